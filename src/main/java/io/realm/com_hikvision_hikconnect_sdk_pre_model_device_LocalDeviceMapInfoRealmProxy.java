/*
 * Backs a LocalDeviceMapInfo with a database row that has two columns: a string primary key,
 * deviceSerial, and a non-null long, localDeviceId. The static helpers do several jobs: they
 * describe that schema, build or update managed objects from a JSONObject or a JsonReader, and
 * copy unmanaged objects into a Realm through copyOrUpdate, copy and update. They also write rows
 * directly through native Table calls in insert and insertOrUpdate, and make unmanaged copies in
 * createDetachedCopy. Wherever a proxy is constructed, the shared object context from BaseRealm.f
 * is first given the realm, row and column info, and a() is called on it afterwards.
 * LocalDeviceMapInfoColumnInfo carries the column indexes that every row read and write uses.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.device.LocalDeviceMapInfo;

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
import unnamed.LocalDeviceMapInfoRealmProxyInterface;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy extends LocalDeviceMapInfo
        implements LocalDeviceMapInfoRealmProxyInterface, RealmObjectProxy {

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes used by every getter and setter; it stays null until
     * realm$injectObjectContext copies it from the object context.
     */
    private com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo columnInfo;
    /**
     * Holds the realm, the row and two flags for this proxy; it is null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<LocalDeviceMapInfo> proxyState;

    com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * The early return means only the first call takes effect. That call reads the column info and
     * four values from the context found in BaseRealm.f, so the context must already be filled by
     * objectContext.a(realm, row, columnInfo, ...), as newProxyInstance and copyOrUpdate do around
     * the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo) context.c;
        proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the string stored in the deviceSerial column of the backing row; e() is called on the
     * realm before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    /**
     * The primary key never changes through this setter. When proxyState.b is set, the call
     * returns without doing anything. Otherwise it calls e() on the realm and then always throws
     * RealmException.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            // Primary Key fields are not allowed to be changed
            // once an object has been created.
            return;
        } else {
            proxyState.e.e();
            throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$localDeviceId() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.localDeviceIdIndex);
    }

    /**
     * When proxyState.b is false, the value is written straight into the backing row. When it is
     * true, the value is written through the row's table only if proxyState.f is also set. With
     * both flags set to true and false, the call does nothing.
     */
    @Override
    public void realmSet$localDeviceId(long value) {
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.localDeviceIdIndex, value);
        } else if (proxyState.f) {
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.localDeviceIdIndex, row.getIndex(), value);
        }
    }

    /**
     * The count 2 passed to the builder matches the two properties added: deviceSerial as STRING
     * and localDeviceId as INTEGER. The table name "LocalDeviceMapInfo" must match the one
     * LocalDeviceMapInfoColumnInfo and getSimpleClassName use.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("LocalDeviceMapInfo", 2);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("localDeviceId", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "LocalDeviceMapInfo";
    }

    /**
     * With update set, the method first looks for an existing row keyed by deviceSerial. Because
     * JSONObject.isNull is also true for an absent key, a JSON object without deviceSerial looks
     * up a row with a null key. If no row is found, the has() check below still throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static LocalDeviceMapInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                   boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        LocalDeviceMapInfo obj = null;
        if (update) {
            Table table = realm.b(LocalDeviceMapInfo.class);
            com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo columnInfo = (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo) realm.g.c(LocalDeviceMapInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex = -1L;
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // A found row is wrapped in a new proxy. The context is filled just before the
            // constructor, and a() runs in finally so it is called even if construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(LocalDeviceMapInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. The object is then created through
        // realm.a with the key value, which may be null, and an empty exclude list.
        if (obj == null) {
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy) realm.a(LocalDeviceMapInfo.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy) realm.a(LocalDeviceMapInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }

        final LocalDeviceMapInfoRealmProxyInterface objProxy = (LocalDeviceMapInfoRealmProxyInterface) obj;
        // localDeviceId is optional in the JSON. If it is absent, the field keeps whatever value
        // it already has. An explicit null throws, because the column is non-nullable. For
        // example, {"deviceSerial":"A","localDeviceId":7} sets 7 on the row keyed "A".
        if (json.has("localDeviceId")) {
            if (json.isNull("localDeviceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localDeviceId' to null.");
            } else {
                objProxy.realmSet$localDeviceId((long) json.getLong("localDeviceId"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged LocalDeviceMapInfo from the stream and then hands it to realm.a with no
     * import flags. Unknown names are skipped. A null deviceSerial is accepted, but a null
     * localDeviceId throws after its value has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static LocalDeviceMapInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final LocalDeviceMapInfo obj = new LocalDeviceMapInfo();
        final LocalDeviceMapInfoRealmProxyInterface objProxy = (LocalDeviceMapInfoRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial((String) null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("localDeviceId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$localDeviceId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localDeviceId' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check happens only after endObject, so the whole object is read before a missing
        // deviceSerial is reported.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        return realm.a(obj, new ImportFlag[0]);

    }

    /**
     * Wraps an existing row in a proxy. The column info comes from realm.k(), and a() is called on
     * the context right after construction. Unlike the JSON path, there is no finally here, so a()
     * is skipped if the constructor throws.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(LocalDeviceMapInfo.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy obj = new com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * A proxy whose realm has a different c value than this realm is rejected. A proxy whose realm
     * g() string equals this realm's is returned as is, with nothing copied. Every other object
     * goes through the cache, then an optional key lookup, and then either update or copy.
     */
    public static LocalDeviceMapInfo copyOrUpdate(Realm realm, com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo columnInfo, LocalDeviceMapInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
            if (otherRealm != null) {
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cache maps source objects to proxies already produced in this operation, so a source
        // object reached twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalDeviceMapInfo) cachedRealmObject;
        }

        LocalDeviceMapInfo realmObject = null;
        boolean canUpdate = update;
        // Updating needs an existing row with the same deviceSerial. For example, with update=true
        // and key "A" already stored, the row is wrapped, cached and handed to update. With key
        // "B" absent, canUpdate turns false and copy creates a new row.
        if (canUpdate) {
            Table table = realm.b(LocalDeviceMapInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            String value = ((LocalDeviceMapInfoRealmProxyInterface) object).realmGet$deviceSerial();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update is chosen only when a matching row was found. copy still receives the original
        // update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source object's two values and returns a proxy for it. A cache
     * hit returns the earlier copy instead, so no second row is created.
     */
    public static LocalDeviceMapInfo copy(Realm realm, com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo columnInfo, LocalDeviceMapInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalDeviceMapInfo) cachedRealmObject;
        }

        LocalDeviceMapInfoRealmProxyInterface realmObjectSource = (LocalDeviceMapInfoRealmProxyInterface) newObject;
        Table table = realm.b(LocalDeviceMapInfo.class);
        // The builder is sized by maxColumnIndex from the column info and carries the caller's
        // import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.localDeviceIdIndex, realmObjectSource.realmGet$localDeviceId());

        // Create the underlying object and cache it.
        com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object's values straight into the table and returns the row index. An object
     * already managed by a realm with the same g() string is not written at all; its current row
     * index is returned instead.
     */
    public static long insert(Realm realm, LocalDeviceMapInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return objectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(LocalDeviceMapInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo columnInfo = (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo) realm.g.c(LocalDeviceMapInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        LocalDeviceMapInfoRealmProxyInterface objectInterface = (LocalDeviceMapInfoRealmProxyInterface) object;
        String primaryKeyValue = objectInterface.realmGet$deviceSerial();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No row with this key leads to a new row created with the key. When a row with the key
        // already exists, Table.a is called with the key value and that row is not written as a
        // new one. This is the step where insert differs from insertOrUpdate.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before localDeviceId is written. The final false argument is
        // passed through to nativeSetLong unchanged.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.localDeviceIdIndex, rowIndex, objectInterface.realmGet$localDeviceId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in the cache are skipped, so a repeated object is
     * processed once. Objects managed by the same realm only get their existing row index
     * recorded. Every other object follows the same lookup, create-or-Table.a and write steps as
     * the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(LocalDeviceMapInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo columnInfo = (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo) realm.g.c(LocalDeviceMapInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        LocalDeviceMapInfo object = null;
        while (objects.hasNext()) {
            object = (LocalDeviceMapInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, objectProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                LocalDeviceMapInfoRealmProxyInterface objectInterface = (LocalDeviceMapInfoRealmProxyInterface) object;
                String primaryKeyValue = objectInterface.realmGet$deviceSerial();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.localDeviceIdIndex, rowIndex, objectInterface.realmGet$localDeviceId(), false);
            }
        }
    }

    /**
     * Same as insert, except that an existing row with the same key is reused. Its localDeviceId
     * is overwritten; for example, storing key "A" with 9 over a row "A" holding 3 leaves 9 in
     * that row.
     */
    public static long insertOrUpdate(Realm realm, LocalDeviceMapInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return objectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(LocalDeviceMapInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo columnInfo = (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo) realm.g.c(LocalDeviceMapInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        LocalDeviceMapInfoRealmProxyInterface objectInterface = (LocalDeviceMapInfoRealmProxyInterface) object;
        String primaryKeyValue = objectInterface.realmGet$deviceSerial();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.localDeviceIdIndex, rowIndex, objectInterface.realmGet$localDeviceId(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. It has the same cache skip and same-realm shortcut as the bulk
     * insert, and it reuses any row that already has the key instead of calling Table.a.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(LocalDeviceMapInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo columnInfo = (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo) realm.g.c(LocalDeviceMapInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        LocalDeviceMapInfo object = null;
        while (objects.hasNext()) {
            object = (LocalDeviceMapInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, objectProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                LocalDeviceMapInfoRealmProxyInterface objectInterface = (LocalDeviceMapInfoRealmProxyInterface) object;
                String primaryKeyValue = objectInterface.realmGet$deviceSerial();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.localDeviceIdIndex, rowIndex, objectInterface.realmGet$localDeviceId(), false);
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the source is null. Each cache entry is
     * built with the depth it was recorded at (field a) and the unmanaged copy (field b).
     */
    public static LocalDeviceMapInfo createDetachedCopy(LocalDeviceMapInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached.
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        LocalDeviceMapInfo unmanagedObject;
        if (cachedObject == null) {
            // Object does not exist. Create a new one.
            unmanagedObject = new LocalDeviceMapInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The unmanaged object in the cache might be an old version and needs to be updated.

            // If we have updated the object, or we don't need to update we just return it
            if (currentDepth >= cachedObject.a) {
                return (LocalDeviceMapInfo) cachedObject.b;
            }
            unmanagedObject = (LocalDeviceMapInfo) cachedObject.b; // Reuse cached object
            cachedObject.a = currentDepth; // Reset current depth
        }

        // Deep copy of all fields.
        LocalDeviceMapInfoRealmProxyInterface unmanagedCopy = (LocalDeviceMapInfoRealmProxyInterface) unmanagedObject;
        LocalDeviceMapInfoRealmProxyInterface realmSource = (LocalDeviceMapInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$localDeviceId(realmSource.realmGet$localDeviceId());

        return unmanagedObject;
    }

    /**
     * Puts the new object's deviceSerial and localDeviceId into a builder for the table and calls
     * builder.a(). It then returns the existing proxy that was passed in, not a new one, and it
     * does not use the cache.
     */
    static LocalDeviceMapInfo update(Realm realm, com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy.LocalDeviceMapInfoColumnInfo columnInfo, LocalDeviceMapInfo realmObject, LocalDeviceMapInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        LocalDeviceMapInfoRealmProxyInterface realmObjectSource = (LocalDeviceMapInfoRealmProxyInterface) newObject;
        Table table = realm.b(LocalDeviceMapInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.localDeviceIdIndex, realmObjectSource.realmGet$localDeviceId());
        builder.a();
        return realmObject;
    }

    /**
     * A proxy that fails RealmObject.isValid prints "Invalid object". Otherwise the output looks
     * like LocalDeviceMapInfo = proxy[{deviceSerial:A},{localDeviceId:7}], with "null" printed for
     * a missing key.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalDeviceMapInfo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("localDeviceId:");
        stringBuilder.append(realmGet$localDeviceId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines the realm's g() string, the table name and the row index, in that order,
     * with the usual 17 and 31 factors. The long row index is folded by XOR-ing its upper 32 bits
     * into the lower ones before the cast to int. The same three values decide equals, so equal
     * proxies hash alike.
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
     * Two proxies are equal only if they are of the same class, their realms give equal g()
     * strings, their tables have equal names and both point at the same row index. Field values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy aLocalDeviceMapInfo = (com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aLocalDeviceMapInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aLocalDeviceMapInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.getIndex() == aLocalDeviceMapInfo.proxyState.c.getIndex();

    }

    public static final class ClassNameHelper {}

    /**
     * Looks up the column indexes by name in the "LocalDeviceMapInfo" schema. super(2) matches the
     * two columns.
     */
    static final class LocalDeviceMapInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long localDeviceIdIndex;
        long maxColumnIndex;

        LocalDeviceMapInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("LocalDeviceMapInfo");
            this.deviceSerialIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.localDeviceIdIndex = a("localDeviceId", "localDeviceId", objectSchemaInfo);
            // maxColumnIndex is read from the native schema and sizes the OsObjectBuilder in copy
            // and update.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies all three indexes from src to dst. Both arguments must be
         * LocalDeviceMapInfoColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LocalDeviceMapInfoColumnInfo src = (LocalDeviceMapInfoColumnInfo) rawSrc;
            final LocalDeviceMapInfoColumnInfo dst = (LocalDeviceMapInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.localDeviceIdIndex = src.localDeviceIdIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
}
