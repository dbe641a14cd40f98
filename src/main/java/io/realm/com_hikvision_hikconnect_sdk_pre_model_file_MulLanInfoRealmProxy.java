/*
 * Backs a MulLanInfo record (string key version, strings downloadUrl and fileMd5, int updateType)
 * with a row of a Realm table, reading and writing each field through that row at the column
 * indexes held in MulLanInfoColumnInfo. A proxy gets its realm, row and column indexes from the
 * context object that the static factories fill just before calling the constructor, and
 * realm$injectObjectContext copies them into a ProxyState. The static methods move data into the
 * table along several routes: from a JSONObject or a JsonReader, by copying or updating an object
 * through OsObjectBuilder, or by writing through native table calls in insert and insertOrUpdate.
 * When update is requested, and always in insert and insertOrUpdate, the row is first looked up by
 * its version value, and a new row is made only when none matches. createDetachedCopy goes the
 * other way and fills plain MulLanInfo objects from managed ones.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.ColumnInfo;
import unnamed.MulLanInfoRealmProxyInterface;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy extends com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo
        implements RealmObjectProxy, MulLanInfoRealmProxyInterface {

    /**
     * Holds the column index of each MulLanInfo field in the "MulLanInfo" table, resolved by field
     * name from the schema, so getters, setters and the native writes never hard-code positions.
     */
    static final class MulLanInfoColumnInfo extends ColumnInfo {
        long versionIndex;
        long downloadUrlIndex;
        long fileMd5Index;
        long updateTypeIndex;
        long maxColumnIndexValue;

        MulLanInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four columns registered below and the field count given to the
            // schema builder in createExpectedObjectSchemaInfo.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MulLanInfo");
            this.versionIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.downloadUrlIndex = addColumnDetails("downloadUrl", "downloadUrl", objectSchemaInfo);
            this.fileMd5Index = addColumnDetails("fileMd5", "fileMd5", objectSchemaInfo);
            this.updateTypeIndex = addColumnDetails("updateType", "updateType", objectSchemaInfo);
            // Read from the native schema rather than counted here; copy and update pass it to
            // OsObjectBuilder alongside the column indexes.
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Overwrites every index in rawDst with the one in rawSrc, maxColumnIndexValue included.
         * Both arguments must be MulLanInfoColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MulLanInfoColumnInfo src = (MulLanInfoColumnInfo) rawSrc;
            final MulLanInfoColumnInfo dst = (MulLanInfoColumnInfo) rawDst;
            dst.versionIndex = src.versionIndex;
            dst.downloadUrlIndex = src.downloadUrlIndex;
            dst.fileMd5Index = src.fileMd5Index;
            dst.updateTypeIndex = src.updateTypeIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every getter and setter
     * dereferences them.
     */
    private MulLanInfoColumnInfo columnInfo;
    private ProxyState<com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo> proxyState;

    com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Does nothing once proxyState is set, so repeated calls keep the first context. Otherwise it
     * reads the context object that newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject fill with objectContext.a(realm, row, columnInfo, ...) just
     * before constructing a proxy. This is why those callers fill the context first, construct the
     * proxy second, and call the no-argument a() last.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (MulLanInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    /**
     * Calls proxyState.e.e() before the read, as every getter here does, then reads the string at
     * the column that MulLanInfoColumnInfo found by name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$version() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.versionIndex);
    }

    /**
     * Never writes value to the row. When proxyState.b is true the call returns with no effect.
     * When it is false, the method calls proxyState.e.e() and throws RealmException, so the key
     * stays as it was when the row was created.
     */
    @Override
    public void realmSet$version(String value) {
        // The primary key can only be set while the object is under construction.
        if (!proxyState.b) {
            proxyState.e.e();
            throw new RealmException("Primary key field 'version' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$downloadUrl() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.downloadUrlIndex);
    }

    /**
     * Takes one of two write routes, chosen by proxyState.b. When it is true, the value goes
     * through the row's Table with the three-argument a call, or the two-argument a call for null,
     * and it is skipped silently when proxyState.f is false. When it is false, proxyState.e.e()
     * runs first, and then the Row itself receives setNull or setString.
     */
    @Override
    public void realmSet$downloadUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.downloadUrlIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.downloadUrlIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.downloadUrlIndex);
                return;
            }
            proxyState.c.setString(columnInfo.downloadUrlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileMd5() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.fileMd5Index);
    }

    /**
     * Follows the same two routes as realmSet$downloadUrl, on the fileMd5 column. A null value is
     * stored as a null cell, not as an empty string.
     */
    @Override
    public void realmSet$fileMd5(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.fileMd5Index, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.fileMd5Index, row.getIndex(), value);
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.fileMd5Index);
                return;
            }
            proxyState.c.setString(columnInfo.fileMd5Index, value);
        }
    }

    /**
     * The column holds a long, and the cast keeps only its low 32 bits: a stored 4294967297 (2^32
     * + 1) reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$updateType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.updateTypeIndex);
    }

    /**
     * Uses the same routing as the string setters but has no null case, since an int cannot be
     * null. The else branch widens value to long before calling setLong.
     */
    @Override
    public void realmSet$updateType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.updateTypeIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.updateTypeIndex, (long) value);
        }
    }

    /**
     * Registers the four properties in the same order as MulLanInfoColumnInfo. Only version has
     * the first two flags set, and only updateType has the last one set; updateType is also the
     * field that both JSON readers refuse to set to null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("MulLanInfo", 4);
        builder.a("version", RealmFieldType.STRING, true, true, false);
        builder.a("downloadUrl", RealmFieldType.STRING, false, false, false);
        builder.a("fileMd5", RealmFieldType.STRING, false, false, false);
        builder.a("updateType", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Receives the whole schema; the constructor picks the MulLanInfo entry out of it by name.
     */
    public static MulLanInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MulLanInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the schema lookup in MulLanInfoColumnInfo and for the schema
     * built in createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "MulLanInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * With update set, this first looks for a row whose version equals the JSON value and wraps
     * any row it finds in a proxy. Otherwise, or when no row matches, it has realm.a create an
     * object with that key. After that, only the fields present in the JSON are written, so absent
     * keys leave the values of a found row as they were.
     */
    @SuppressWarnings("cast")
    public static com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo obj = null;
        if (update) {
            Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
            MulLanInfoColumnInfo columnInfo = (MulLanInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
            long pkColumnIndex = columnInfo.versionIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is also true when the key is missing. So with update set and no
            // version in the JSON, this searches for the row whose key is null, and the has check
            // below throws only if no such row exists.
            if (json.isNull("version")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("version"));
            }
            // A result of -1 means no row has that key; obj then stays null, and the creation
            // branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The context must hold this realm, row and column info while the constructor
                // runs. The finally block makes sure the no-argument a() is still called if
                // construction throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // This check uses has rather than isNull, so an explicit JSON null is accepted and
            // passed to realm.a as a null key, while a missing key throws
            // IllegalArgumentException.
            if (!json.has("version")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'version'.");
            }
            if (json.isNull("version")) {
                obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy) realm.a(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class, null, excludeFields);
            } else {
                obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy) realm.a(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class, json.getString("version"), excludeFields);
            }
        }
        final MulLanInfoRealmProxyInterface objProxy = (MulLanInfoRealmProxyInterface) obj;
        // Each field below is written only if its key is present. An explicit null stores null,
        // and a missing key leaves the field untouched.
        if (json.has("downloadUrl")) {
            if (json.isNull("downloadUrl")) {
                objProxy.realmSet$downloadUrl(null);
            } else {
                objProxy.realmSet$downloadUrl((String) json.getString("downloadUrl"));
            }
        }
        if (json.has("fileMd5")) {
            if (json.isNull("fileMd5")) {
                objProxy.realmSet$fileMd5(null);
            } else {
                objProxy.realmSet$fileMd5((String) json.getString("fileMd5"));
            }
        }
        // updateType may be absent from the JSON but may not be null. JSONObject.getInt also
        // accepts a numeric string such as "2".
        if (json.has("updateType")) {
            if (json.isNull("updateType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateType' to null.");
            } else {
                objProxy.realmSet$updateType((int) json.getInt("updateType"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain MulLanInfo from the stream, then hands it to realm.a with no import flags and
     * returns what that call returns. Unlike the JSONObject path, it never looks up an existing
     * row itself, and it skips keys it does not know.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo obj = new com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo();
        final MulLanInfoRealmProxyInterface objProxy = (MulLanInfoRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                // A NULL token must be consumed with skipValue before the next nextName call;
                // otherwise the reader would still be positioned on a value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                } else {
                    objProxy.realmSet$version((String) reader.nextString());
                }
                // The flag is set for a null key too, so {"version": null} passes the check after
                // endObject, while an object with no version key throws.
                jsonHasPrimaryKey = true;
            } else if (name.equals("downloadUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$downloadUrl(null);
                } else {
                    objProxy.realmSet$downloadUrl((String) reader.nextString());
                }
            } else if (name.equals("fileMd5")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fileMd5(null);
                } else {
                    objProxy.realmSet$fileMd5((String) reader.nextString());
                }
            } else if (name.equals("updateType")) {
                // The NULL is consumed before the exception is thrown, but the reader is left
                // inside the object and endObject is never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateType' to null.");
                } else {
                    objProxy.realmSet$updateType((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their values, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'version'.");
        }
        return realm.a(obj, new ImportFlag[] {});
    }

    /**
     * Used by copy to turn the Row that OsObjectBuilder returns into the proxy that is cached and
     * returned. The context is filled before the constructor runs and released with the
     * no-argument a() after it.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class), false, Collections.<String>emptyList());
        io.realm.com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy obj = new io.realm.com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Throws when object is a proxy whose realm's c field differs from this realm's, and returns
     * object unchanged when its realm's g() equals this realm's. Otherwise a cached result for
     * object is returned if there is one. With update set, a row matching object's version is
     * wrapped, cached and overwritten through update; in every other case copy builds a new row.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo copyOrUpdate(Realm realm, MulLanInfoColumnInfo columnInfo, com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            // A proxy whose proxyState.e is null skips these checks and is handled like a plain
            // object by the cache and copy steps.
            if (cachedProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps each source object to the proxy made for it. A source passed again with
        // the same cache gets back the first proxy instead of producing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo) cachedRealmObject;
        }

        com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
            long pkColumnIndex = columnInfo.versionIndex;
            String value = ((MulLanInfoRealmProxyInterface) object).realmGet$version();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // When no row matches, canUpdate is cleared so the final line takes the copy branch
            // even though update was requested; copy still receives the original update flag.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Returns the cached proxy if newObject already has one. Otherwise every field, including the
     * key, goes into an OsObjectBuilder sized by maxColumnIndexValue and given flags. builder.b()
     * yields the new Row, which newProxyInstance wraps and which is cached against newObject
     * before it is returned.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo copy(Realm realm, MulLanInfoColumnInfo columnInfo, com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo) cachedRealmObject;
        }

        MulLanInfoRealmProxyInterface realmObjectSource = (MulLanInfoRealmProxyInterface) newObject;

        Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.versionIndex, realmObjectSource.realmGet$version());
        builder.a(columnInfo.downloadUrlIndex, realmObjectSource.realmGet$downloadUrl());
        builder.a(columnInfo.fileMd5Index, realmObjectSource.realmGet$fileMd5());
        builder.a(columnInfo.updateTypeIndex, realmObjectSource.realmGet$updateType());

        // Create the underlying object and cache it
        Row row = builder.b();
        com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object's fields through native table calls and returns the row index, without
     * creating a proxy. A proxy already in this realm (same g()) simply returns its own row index.
     * Otherwise the row is found by version, or created with that key. downloadUrl and fileMd5 are
     * written only when they are non-null, so on a found row a null leaves the stored value in
     * place, while updateType is always written.
     */
    public static long insert(Realm realm, com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        long tableNativePtr = table.getNativePtr();
        MulLanInfoColumnInfo columnInfo = (MulLanInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        long pkColumnIndex = columnInfo.versionIndex;
        String primaryKeyValue = ((MulLanInfoRealmProxyInterface) object).realmGet$version();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this key already exists: the key is passed to Table.a and, if that call
            // returns, the field writes below go to the existing row.
            Table.a((Object) primaryKeyValue);
        }
        // The source object is recorded with its row index before the field writes, so the
        // caller's map holds every row that was touched.
        cache.put(object, rowIndex);
        String realmGet$downloadUrl = ((MulLanInfoRealmProxyInterface) object).realmGet$downloadUrl();
        if (realmGet$downloadUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downloadUrlIndex, rowIndex, realmGet$downloadUrl, false);
        }
        String realmGet$fileMd5 = ((MulLanInfoRealmProxyInterface) object).realmGet$fileMd5();
        if (realmGet$fileMd5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileMd5Index, rowIndex, realmGet$fileMd5, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTypeIndex, rowIndex, ((MulLanInfoRealmProxyInterface)object).realmGet$updateType(), false);
        return rowIndex;
    }

    /**
     * Runs the single-object insert steps for each element but reads the table, native pointer and
     * column info only once. Objects already in cache are skipped, so a repeated element is
     * written once. A proxy already in this realm is cached under its own row index, and nothing
     * is written for it.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        long tableNativePtr = table.getNativePtr();
        MulLanInfoColumnInfo columnInfo = (MulLanInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        long pkColumnIndex = columnInfo.versionIndex;
        com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo object = null;
        while (objects.hasNext()) {
            object = (com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((MulLanInfoRealmProxyInterface) object).realmGet$version();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$downloadUrl = ((MulLanInfoRealmProxyInterface) object).realmGet$downloadUrl();
                if (realmGet$downloadUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.downloadUrlIndex, rowIndex, realmGet$downloadUrl, false);
                }
                String realmGet$fileMd5 = ((MulLanInfoRealmProxyInterface) object).realmGet$fileMd5();
                if (realmGet$fileMd5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileMd5Index, rowIndex, realmGet$fileMd5, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTypeIndex, rowIndex, ((MulLanInfoRealmProxyInterface)object).realmGet$updateType(), false);
            }
        }
    }

    /**
     * Uses the same lookup as insert, but a found row is reused with no Table.a call, and a null
     * downloadUrl or fileMd5 is written as null through nativeSetNull. For example, a stored
     * fileMd5 of "x" is cleared by insertOrUpdate when the object's fileMd5 is null, while insert
     * with the same object leaves "x" in place.
     */
    public static long insertOrUpdate(Realm realm, com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        long tableNativePtr = table.getNativePtr();
        MulLanInfoColumnInfo columnInfo = (MulLanInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        long pkColumnIndex = columnInfo.versionIndex;
        String primaryKeyValue = ((MulLanInfoRealmProxyInterface) object).realmGet$version();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$downloadUrl = ((MulLanInfoRealmProxyInterface) object).realmGet$downloadUrl();
        if (realmGet$downloadUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downloadUrlIndex, rowIndex, realmGet$downloadUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.downloadUrlIndex, rowIndex, false);
        }
        String realmGet$fileMd5 = ((MulLanInfoRealmProxyInterface) object).realmGet$fileMd5();
        if (realmGet$fileMd5 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileMd5Index, rowIndex, realmGet$fileMd5, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileMd5Index, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTypeIndex, rowIndex, ((MulLanInfoRealmProxyInterface)object).realmGet$updateType(), false);
        return rowIndex;
    }

    /**
     * The per-element form of insertOrUpdate, with the same skipping as the batch insert: cached
     * objects are passed over, and proxies of this realm are only recorded under their own row
     * index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        long tableNativePtr = table.getNativePtr();
        MulLanInfoColumnInfo columnInfo = (MulLanInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        long pkColumnIndex = columnInfo.versionIndex;
        com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo object = null;
        while (objects.hasNext()) {
            object = (com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((MulLanInfoRealmProxyInterface) object).realmGet$version();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$downloadUrl = ((MulLanInfoRealmProxyInterface) object).realmGet$downloadUrl();
                if (realmGet$downloadUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.downloadUrlIndex, rowIndex, realmGet$downloadUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.downloadUrlIndex, rowIndex, false);
                }
                String realmGet$fileMd5 = ((MulLanInfoRealmProxyInterface) object).realmGet$fileMd5();
                if (realmGet$fileMd5 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileMd5Index, rowIndex, realmGet$fileMd5, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileMd5Index, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTypeIndex, rowIndex, ((MulLanInfoRealmProxyInterface)object).realmGet$updateType(), false);
            }
        }
    }

    /**
     * Builds a plain MulLanInfo from a managed one, returning null past maxDepth or for null
     * input. The cache pairs each source with the depth at which it was copied and with its copy.
     * A source met again at the same or a greater depth returns the existing copy. A source met at
     * a smaller depth reuses the copy, lowers the recorded depth and copies the fields again; for
     * example, an entry cached at depth 3 and met at depth 1 becomes depth 1.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo createDetachedCopy(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo) cachedObject.b;
            } else {
                unmanagedObject = (com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        MulLanInfoRealmProxyInterface unmanagedCopy = (MulLanInfoRealmProxyInterface) unmanagedObject;
        MulLanInfoRealmProxyInterface realmSource = (MulLanInfoRealmProxyInterface) realmObject;
        // These are MulLanInfo's own setters, reached through the interface cast on a plain
        // instance, so version is copied along with the other fields.
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$downloadUrl(realmSource.realmGet$downloadUrl());
        unmanagedCopy.realmSet$fileMd5(realmSource.realmGet$fileMd5());
        unmanagedCopy.realmSet$updateType(realmSource.realmGet$updateType());
        return unmanagedObject;
    }

    /**
     * Writes all four values of newObject, including the key, through an OsObjectBuilder and its
     * no-argument a(). It then returns realmObject, the proxy that copyOrUpdate made for the
     * matched row, rather than a new proxy.
     */
    static com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo update(Realm realm, MulLanInfoColumnInfo columnInfo, com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo realmObject, com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        MulLanInfoRealmProxyInterface realmObjectSource = (MulLanInfoRealmProxyInterface) newObject;
        Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.versionIndex, realmObjectSource.realmGet$version());
        builder.a(columnInfo.downloadUrlIndex, realmObjectSource.realmGet$downloadUrl());
        builder.a(columnInfo.fileMd5Index, realmObjectSource.realmGet$fileMd5());
        builder.a(columnInfo.updateTypeIndex, realmObjectSource.realmGet$updateType());
        builder.a();
        return realmObject;
    }

    /**
     * Reads every field through the getters, so each read passes through proxyState.e.e(), and a
     * null string prints as null. For version "1", nulls elsewhere and updateType 0, the result is
     * MulLanInfo = proxy[{version:1},{downloadUrl:null},{fileMd5:null},{updateType:0}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that RealmObject.isValid rejects is never read, so no getter runs on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MulLanInfo = proxy[");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadUrl:");
        stringBuilder.append(realmGet$downloadUrl() != null ? realmGet$downloadUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileMd5:");
        stringBuilder.append(realmGet$fileMd5() != null ? realmGet$fileMd5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateType:");
        stringBuilder.append(realmGet$updateType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike. With both
     * names null and row index 5, the result is 17*31*31 + 5 = 16342. The fold rowIndex ^
     * (rowIndex >>> 32) mixes in the high half, so row 4294967299 contributes (int) 4294967298,
     * which is 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their realms' g() strings, their table names and their row
     * indexes all match, so two separate proxy instances for the same row compare equal. An object
     * of any other class, including a plain MulLanInfo, is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy aMulLanInfo = (com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aMulLanInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aMulLanInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aMulLanInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
