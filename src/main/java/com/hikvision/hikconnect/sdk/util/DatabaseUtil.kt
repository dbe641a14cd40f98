package com.hikvision.hikconnect.sdk.util

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.hikvision.hikconnect.sdk.filesmgt.Image

/**
 * The records of the pictures and videos that the app saves to the album (Image.Table, which
 * ImageProvider serves): one row a file, with the camera, device serial and channel it came from,
 * its time, its key or start time, whether it came from the cloud, and whether it is complete.
 * A recording's row starts incomplete and is completed when the file is finished; a cancelled
 * one is deleted.
 */
object DatabaseUtil {

    private const val TABLE = Image.Table.NAME
    private const val VIDEO = 1

    /** The album database, one per app. */
    class DbHelper(context: Context) : SQLiteOpenHelper(context.applicationContext, "local_file.db", null, 1) {

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (${Image.Table.ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${Image.Table.CAMERA_ID} TEXT," +
                    " ${Image.Table.DEVICE_ID} TEXT, ${Image.Table.CHANNEL_NO} INTEGER, ${Image.Table.OSD_TIME} INTEGER," +
                    " ${Image.Table.TYPE} INTEGER, ${Image.Table.FILE_PATH} TEXT UNIQUE, ${Image.Table.THUMB_PATH} TEXT," +
                    " ${Image.Table.USER} TEXT, key_value INTEGER, time_text TEXT, start_time INTEGER, end_time INTEGER," +
                    " packet_size INTEGER, cloud INTEGER, complete INTEGER)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    @Volatile
    private var helper: DbHelper? = null

    @JvmStatic
    fun getHelper(context: Context): DbHelper =
        helper ?: synchronized(this) { helper ?: DbHelper(context).also { helper = it } }

    private fun insert(context: Context, values: ContentValues): Boolean =
        getHelper(context).writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L

    private fun row(cameraId: String?, deviceSerial: String?, path: String, timeText: String?, keyValue: Long, cloud: Int) =
        ContentValues().apply {
            put(Image.Table.FILE_PATH, path)
            put(Image.Table.CAMERA_ID, cameraId)
            put(Image.Table.DEVICE_ID, deviceSerial)
            put(Image.Table.TYPE, VIDEO)
            put(Image.Table.OSD_TIME, System.currentTimeMillis())
            put("time_text", timeText)
            put("key_value", keyValue)
            put("cloud", cloud)
            put("complete", 0)
        }

    /** A recording of a cloud range: its channel and its start and end times. */
    @JvmStatic
    fun insertRecordFile(
        context: Context, cameraId: String?, deviceSerial: String?, channelNo: Int, encryptKey: Long,
        path: String, recordTs: String?, startTime: Long, endTime: Long
    ): Boolean = insert(context, row(cameraId, deviceSerial, path, recordTs, encryptKey, 1).apply {
        put(Image.Table.CHANNEL_NO, channelNo)
        put("start_time", startTime)
        put("end_time", endTime)
    })

    @JvmStatic
    fun addVideoRecord(
        context: Context, cameraId: String?, deviceSerial: String?, channelNo: Int, from: Long,
        path: String, startTimeStr: String?, to: Long, packetSize: Long
    ): Boolean = insert(context, row(cameraId, deviceSerial, path, startTimeStr, from, 1).apply {
        put(Image.Table.CHANNEL_NO, channelNo)
        put("start_time", from)
        put("end_time", to)
        put("packet_size", packetSize)
    })

    /** A picture or recording; cloud is 1 for one taken from the cloud, 0 for a local one. */
    @JvmStatic
    fun insertMediaFile(
        context: Context, cameraId: String?, deviceSerial: String?, encryptKey: Long, path: String,
        recordTs: String?, cloud: Int
    ): Boolean = insert(context, row(cameraId, deviceSerial, path, recordTs, encryptKey, cloud))

    @JvmStatic
    fun addFileRecord(
        context: Context, cameraId: String?, deviceSerial: String?, from: Long, path: String,
        startTimeStr: String?, cloud: Int
    ): Boolean = insertMediaFile(context, cameraId, deviceSerial, from, path, startTimeStr, cloud)

    @JvmStatic
    fun deleteMediaFile(context: Context, path: String): Boolean =
        getHelper(context).writableDatabase.delete(TABLE, "${Image.Table.FILE_PATH} = ?", arrayOf(path)) > 0

    @JvmStatic
    fun deleteFileRecord(context: Context, path: String): Boolean = deleteMediaFile(context, path)

    @JvmStatic
    fun completeMediaFile(context: Context, path: String): Boolean = updateLocalFile(getHelper(context), path)

    @JvmStatic
    fun completeFileRecord(context: Context, path: String): Boolean = completeMediaFile(context, path)

    /** Marks the file's row complete; false when there is no such row. */
    @JvmStatic
    fun updateLocalFile(dbHelper: SQLiteOpenHelper?, path: String?): Boolean {
        if (dbHelper == null || path == null) {
            return false
        }
        val values = ContentValues().apply { put("complete", 1) }
        return dbHelper.writableDatabase.update(TABLE, values, "${Image.Table.FILE_PATH} = ?", arrayOf(path)) > 0
    }

    /** Forgets every record, as at sign-out; the files stay in the album folder. */
    @JvmStatic
    fun clearDatabase(context: Context) {
        getHelper(context).writableDatabase.delete(TABLE, null, null)
    }
}
