/*
 * Every operation goes to the writable database of DatabaseUtil's helper and to the single album
 * table; the URI does not narrow the rows, only the selection does.
 */
package com.hikvision.hikconnect.sdk.filesmgt;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.hikvision.hikconnect.sdk.util.DatabaseUtil;

/** Serves the album's records (DatabaseUtil's table) to the album screens at Image.Table.CONTENT_URI. */
public class ImageProvider extends ContentProvider {

    /**
     * The database is fetched on each call.
     */
    private SQLiteDatabase db() {
        Context context = getContext();
        return DatabaseUtil.getHelper(context).getWritableDatabase();
    }

    @Override
    public boolean onCreate() {
        // No work at start; the database opens on the first request.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db().query(Image.Table.NAME, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // The same directory type is returned for any URI.
        return "vnd.android.cursor.dir/vnd." + Image.AUTHORITY + "." + Image.Table.NAME;
    }

    /** Adds a record; nothing is added without values. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (values == null || values.size() == 0) {
            return null;
        }
        long id = db().insert(Image.Table.NAME, null, values);
        return id < 0 ? null : Uri.withAppendedPath(Image.Table.CONTENT_URI, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows removed; a null selection removes every row.
        return db().delete(Image.Table.NAME, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db().update(Image.Table.NAME, values, selection, selectionArgs);
    }
}
