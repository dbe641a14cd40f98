/*
 * Binds the OpenCasDeviceInfo model to a five-column table keyed by the string column
 * deviceSerial, and gives each field a getter and setter that read and write the bound row. A
 * nested column-info class resolves each field's column index once from the schema, and every
 * static path here (JSON import, copy, update, insert, insertOrUpdate, detached copy) addresses
 * cells through those indices. Each proxy constructed in this file is created right after
 * objectContext.a(realm, row, columnInfo, ...) is called on the object from BaseRealm.f.get(),
 * with the no-argument objectContext.a() called afterwards, because realm$injectObjectContext
 * builds the proxy's state from that object. Equality and hashing compare where a row lives, not
 * the values it holds.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.openplayer.data.OpenCasDeviceInfo;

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

import unnamed.com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * The realmGet$ and realmSet$ methods implement the proxy interface, and the static paths below
 * reach fields through casts to that interface rather than through OpenCasDeviceInfo's own
 * members.
 */
public class com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy extends OpenCasDeviceInfo
    implements com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface, RealmObjectProxy {

    /**
     * Caches the column index of each of the five fields, looked up by name once per schema, so
     * accessors and bulk writers can address cells by index instead of by name.
     */
    static final class OpenCasDeviceInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long operationCodeIndex;
        long keyIndex;
        long encryptTypeIndex;
        long accessTokenIndex;
        /**
         * Highest column index the native schema reports for this table; copy and update pass it
         * to each OsObjectBuilder they create.
         */
        long maxColumnIndex;

        OpenCasDeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five addColumnDetails calls below and the count given to the
            // schema builder in createExpectedObjectSchemaInfo; keep all three in step when a
            // field is added or removed.
            super(5);
            // The table is looked up under "OpenCasDeviceInfo", the same string getSimpleClassName
            // returns and the schema builder declares.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("OpenCasDeviceInfo");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.operationCodeIndex = addColumnDetails("operationCode", "operationCode", objectSchemaInfo);
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.encryptTypeIndex = addColumnDetails("encryptType", "encryptType", objectSchemaInfo);
            this.accessTokenIndex = addColumnDetails("accessToken", "accessToken", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final OpenCasDeviceInfoColumnInfo srcInfo = (OpenCasDeviceInfoColumnInfo) src;
            final OpenCasDeviceInfoColumnInfo dstInfo = (OpenCasDeviceInfoColumnInfo) dst;
            dstInfo.deviceSerialIndex = srcInfo.deviceSerialIndex;
            dstInfo.operationCodeIndex = srcInfo.operationCodeIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.encryptTypeIndex = srcInfo.encryptTypeIndex;
            dstInfo.accessTokenIndex = srcInfo.accessTokenIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by every getExpectedObjectSchemaInfo
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this field and proxyState stay null until realm$injectObjectContext runs, and every
     * accessor dereferences them, so a proxy used before injection fails with a
     * NullPointerException.
     */
    private OpenCasDeviceInfoColumnInfo columnInfo;
    private ProxyState<OpenCasDeviceInfo> proxyState;

    /**
     * The body dereferences proxyState, which has no initializer, so realm$injectObjectContext
     * must already have assigned it by the time this line runs.
     */
    com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast requires the context to hold an OpenCasDeviceInfoColumnInfo; the callers in
        // this file supply one from realm.g.c(OpenCasDeviceInfo.class), realm.k().c(...) or their
        // columnInfo argument.
        this.columnInfo = (OpenCasDeviceInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<OpenCasDeviceInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }

        proxyState.e.e();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$operationCode() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.operationCodeIndex);
    }

    @Override
    public void realmSet$operationCode(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.operationCodeIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.operationCodeIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.operationCodeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.operationCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.keyIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.keyIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.keyIndex);
            return;
        }
        proxyState.c.setString(columnInfo.keyIndex, value);
    }

    @Override
    public int realmGet$encryptType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.encryptTypeIndex);
    }

    @Override
    public void realmSet$encryptType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            row.getTable().a(columnInfo.encryptTypeIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.encryptTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$accessToken() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.accessTokenIndex);
    }

    @Override
    public void realmSet$accessToken(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.accessTokenIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.accessTokenIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.accessTokenIndex);
            return;
        }
        proxyState.c.setString(columnInfo.accessTokenIndex, value);
    }

    /**
     * Declares the five columns in the same order as the column-info class. deviceSerial, the
     * primary key according to the exceptions in this file, is the only column passed true in the
     * second and third flag positions, and encryptType, whose null input both JSON paths reject,
     * is the only one passed true in the last.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("OpenCasDeviceInfo", 5);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("operationCode", RealmFieldType.STRING, false, false, false);
        builder.a("key", RealmFieldType.STRING, false, false, false);
        builder.a("encryptType", RealmFieldType.INTEGER, false, false, true);
        builder.a("accessToken", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves indices afresh against the given schema; nothing is cached here, so
     * callers keep the result.
     */
    public static OpenCasDeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OpenCasDeviceInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OpenCasDeviceInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Turns one JSONObject into an OpenCasDeviceInfo obtained from realm. With update true, a row
     * whose deviceSerial matches is reused; otherwise a new object comes from realm.a with the
     * key, and an object without a deviceSerial entry is rejected. Only keys present in the JSON
     * are written, so absent fields keep whatever the row already holds.
     */
    @SuppressWarnings("cast")
    public static OpenCasDeviceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.b(OpenCasDeviceInfo.class);
            OpenCasDeviceInfoColumnInfo columnInfo = (OpenCasDeviceInfoColumnInfo) realm.g.c(OpenCasDeviceInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so with update true a JSON
            // object lacking deviceSerial looks up the row whose key is null; if one exists it is
            // updated and the missing-key exception below is never reached.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // -1 means no row matched; obj then stays null and the create branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The no-argument objectContext.a() sits in finally so it runs even when
                // constructing the proxy throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(OpenCasDeviceInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        // Reached when update is false or no row matched; an explicit JSON null is accepted as a
        // key and passed to realm.a as null, and only a missing key throws.
        if (obj == null) {
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (io.realm.com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy) realm.a(OpenCasDeviceInfo.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy) realm.a(OpenCasDeviceInfo.class, (Object) json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }

        // Fields are applied in this order, so a null encryptType throws after operationCode and
        // key have already been written to obj, leaving those two changes in place.
        if (json.has("operationCode")) {
            if (json.isNull("operationCode")) {
                ((com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) obj).realmSet$operationCode(null);
            } else {
                ((com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) obj).realmSet$operationCode((String) json.getString("operationCode"));
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                ((com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) obj).realmSet$key(null);
            } else {
                ((com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) obj).realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("encryptType")) {
            if (json.isNull("encryptType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'encryptType' to null.");
            } else {
                ((com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) obj).realmSet$encryptType((int) json.getInt("encryptType"));
            }
        }
        if (json.has("accessToken")) {
            if (json.isNull("accessToken")) {
                ((com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) obj).realmSet$accessToken(null);
            } else {
                ((com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) obj).realmSet$accessToken((String) json.getString("accessToken"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static OpenCasDeviceInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        OpenCasDeviceInfo obj = new OpenCasDeviceInfo();
        final com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface objProxy = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) obj;
        // Tracks whether the key appeared at all; an explicit null counts, so {"deviceSerial":
        // null} passes the check after the loop while {} throws.
        boolean hasDeviceSerial = false;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // For a null token the value must still be consumed with skipValue before the next
                // nextName, otherwise the reader would be left on the value rather than the next
                // name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                hasDeviceSerial = true;
            } else if (name.equals("operationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$operationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$operationCode(null);
                }
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
            } else if (name.equals("encryptType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$encryptType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'encryptType' to null.");
                }
            } else if (name.equals("accessToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$accessToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$accessToken(null);
                }
            } else {
                // Unknown fields, including nested objects or arrays, are consumed whole by
                // skipValue so the loop stays aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check comes only after the entire object has been read, so a missing
        // deviceSerial is reported once the stream has already advanced past it.
        if (!hasDeviceSerial) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        return realm.a((OpenCasDeviceInfo) obj);
    }

    /**
     * Wraps an existing row in a proxy: objectContext.a is called with the realm, the row and this
     * class's column info from realm.k() right before construction, and with no arguments right
     * after.
     */
    private static com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(OpenCasDeviceInfo.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy proxyObject = new io.realm.com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns an object bound to realm for the given one. A proxy already attached to a realm
     * whose g() equals realm.g() is returned unchanged, and one whose realm's c differs from
     * realm.c throws. A source already in cache returns its earlier result; otherwise, with update
     * true and a row holding the same key, update overwrites that row, and in every other case
     * copy creates a new one.
     */
    public static OpenCasDeviceInfo copyOrUpdate(Realm realm, OpenCasDeviceInfoColumnInfo columnInfo, OpenCasDeviceInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies with a non-null proxyState.e go through the checks below; any other
            // object falls through to the cache and copy logic.
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // cache maps each source object to its result for the whole operation, so a hit returns
        // the earlier result without touching the table.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OpenCasDeviceInfo) cachedRealmObject;
        }

        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(OpenCasDeviceInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex;
            String value = ((com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
            // A null deviceSerial is looked up with table.g and a non-null one with table.a; -1
            // from either means no row.
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // No row holds this key, so the call falls back to copy and creates one even
                // though update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy();
                    // The proxy for the existing row is cached before update runs, so further
                    // references to the same source resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's five field values through OsObjectBuilder, wraps the row
     * returned by builder.b() with newProxyInstance and caches the proxy under newObject. The
     * cache check repeats the one in copyOrUpdate because copy is also public and may be called
     * directly.
     */
    public static OpenCasDeviceInfo copy(Realm realm, OpenCasDeviceInfoColumnInfo columnInfo, OpenCasDeviceInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OpenCasDeviceInfo) cachedRealmObject;
        }

        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface realmObjectSource = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) newObject;

        Table table = realm.b(OpenCasDeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.operationCodeIndex, realmObjectSource.realmGet$operationCode());
        builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
        builder.a(columnInfo.encryptTypeIndex, Integer.valueOf(realmObjectSource.realmGet$encryptType()));
        builder.a(columnInfo.accessTokenIndex, realmObjectSource.realmGet$accessToken());

        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Caching right after creation means a second copy of the same source in this operation
        // returns this proxy instead of building another row with the same key.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without creating a proxy and returns its row
     * index. An object already attached to this realm (same g()) is not rewritten; its current row
     * index is returned. Otherwise the row is found by primary key or created with it, recorded in
     * cache, and only non-null strings are written, so a null field leaves that column as it was.
     */
    public static long insert(Realm realm, OpenCasDeviceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(OpenCasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenCasDeviceInfoColumnInfo columnInfo = (OpenCasDeviceInfoColumnInfo) realm.g.c(OpenCasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface object_primary_key = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) object;
        String primaryKeyValue = object_primary_key.realmGet$deviceSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this key already exists; the key is passed to Table.a, and if that call
            // returns, the fields below are written into the existing row.
            Table.a((Object) primaryKeyValue);
        }
        // The cache maps each object to its row index; the bulk insert below checks it to skip
        // objects it has already handled.
        cache.put(object, rowIndex);
        String realmGet$operationCode = object_primary_key.realmGet$operationCode();
        if (realmGet$operationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operationCodeIndex, rowIndex, realmGet$operationCode, false);
        }
        String realmGet$key = object_primary_key.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        // encryptType is written unconditionally because, as a primitive, it has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.encryptTypeIndex, rowIndex, object_primary_key.realmGet$encryptType(), false);
        String realmGet$accessToken = object_primary_key.realmGet$accessToken();
        if (realmGet$accessToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are resolved once for
     * the whole iterator. Objects already in cache are skipped, so an object repeated in the
     * iterator is written once, and objects attached to this realm are only recorded with their
     * current row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(OpenCasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenCasDeviceInfoColumnInfo columnInfo = (OpenCasDeviceInfoColumnInfo) realm.g.c(OpenCasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        OpenCasDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (OpenCasDeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface object_primary_key = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) object;
                String primaryKeyValue = object_primary_key.realmGet$deviceSerial();
                long rowIndex;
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
                String realmGet$operationCode = object_primary_key.realmGet$operationCode();
                if (realmGet$operationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operationCodeIndex, rowIndex, realmGet$operationCode, false);
                }
                String realmGet$key = object_primary_key.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.encryptTypeIndex, rowIndex, object_primary_key.realmGet$encryptType(), false);
                String realmGet$accessToken = object_primary_key.realmGet$accessToken();
                if (realmGet$accessToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
                }
            }
        }
    }

    /**
     * Same steps as insert, except that an existing row with the key is reused without calling
     * Table.a, and null strings are written as explicit nulls, so every column ends up matching
     * the object. Where insert leaves a row's stored accessToken untouched for an object whose
     * accessToken is null, this method clears it.
     */
    public static long insertOrUpdate(Realm realm, OpenCasDeviceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(OpenCasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenCasDeviceInfoColumnInfo columnInfo = (OpenCasDeviceInfoColumnInfo) realm.g.c(OpenCasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface object_primary_key = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) object;
        String primaryKeyValue = object_primary_key.realmGet$deviceSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$operationCode = object_primary_key.realmGet$operationCode();
        if (realmGet$operationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operationCodeIndex, rowIndex, realmGet$operationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.operationCodeIndex, rowIndex, false);
        }
        String realmGet$key = object_primary_key.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.encryptTypeIndex, rowIndex, object_primary_key.realmGet$encryptType(), false);
        String realmGet$accessToken = object_primary_key.realmGet$accessToken();
        if (realmGet$accessToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate with the same per-object steps and the same cache skip as the bulk
     * insert above.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(OpenCasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenCasDeviceInfoColumnInfo columnInfo = (OpenCasDeviceInfoColumnInfo) realm.g.c(OpenCasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        OpenCasDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (OpenCasDeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface object_primary_key = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) object;
                String primaryKeyValue = object_primary_key.realmGet$deviceSerial();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$operationCode = object_primary_key.realmGet$operationCode();
                if (realmGet$operationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operationCodeIndex, rowIndex, realmGet$operationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.operationCodeIndex, rowIndex, false);
                }
                String realmGet$key = object_primary_key.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.encryptTypeIndex, rowIndex, object_primary_key.realmGet$encryptType(), false);
                String realmGet$accessToken = object_primary_key.realmGet$accessToken();
                if (realmGet$accessToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth, for example currentDepth 1 with maxDepth 0. The cache stores
     * each copy with the depth it was made at, so one source yields one copy per traversal.
     */
    public static OpenCasDeviceInfo createDetachedCopy(OpenCasDeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        OpenCasDeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OpenCasDeviceInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned as is: cached at depth 1
            // and reached again at depth 2, it comes back unchanged. Reached at a shallower depth,
            // say cached at 3 and now at 1, the same object is refilled below and its recorded
            // depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (OpenCasDeviceInfo) cachedObject.b;
            }
            unmanagedObject = (OpenCasDeviceInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface unmanagedCopy = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) unmanagedObject;
        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface realmSource = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$operationCode(realmSource.realmGet$operationCode());
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$encryptType(realmSource.realmGet$encryptType());
        unmanagedCopy.realmSet$accessToken(realmSource.realmGet$accessToken());

        return unmanagedObject;
    }

    /**
     * Writes newObject's five values through an OsObjectBuilder and its no-argument a(), then
     * returns realmObject, the proxy copyOrUpdate built for the matching row, rather than a new
     * proxy.
     */
    static OpenCasDeviceInfo update(Realm realm, OpenCasDeviceInfoColumnInfo columnInfo, OpenCasDeviceInfo realmObject, OpenCasDeviceInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface realmObjectSource = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface) newObject;
        Table table = realm.b(OpenCasDeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.operationCodeIndex, realmObjectSource.realmGet$operationCode());
        builder.a(columnInfo.keyIndex, realmObjectSource.realmGet$key());
        builder.a(columnInfo.encryptTypeIndex, Integer.valueOf(realmObjectSource.realmGet$encryptType()));
        builder.a(columnInfo.accessTokenIndex, realmObjectSource.realmGet$accessToken());
        builder.a();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy aOpenCasDeviceInfo = (com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aOpenCasDeviceInfo.proxyState.e.g();
        // Null-safe comparison: both values null counts as a match, and exactly one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aOpenCasDeviceInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aOpenCasDeviceInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
