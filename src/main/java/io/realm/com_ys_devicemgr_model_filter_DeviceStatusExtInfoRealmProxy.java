/*
 * Maps the DeviceStatusExtInfo model onto a Realm table with a string primary key, deviceSerial,
 * and two int columns, unnormalStatus and upgradeAvailable. DeviceStatusExtInfoColumnInfo resolves
 * each column's index from the schema, and every proxy instance reads those indexes to get and set
 * values on its bound Row. A proxy takes its realm, row and column info from the shared object
 * context in BaseRealm.f, so each factory fills that context, constructs the proxy, then clears
 * the context. The static helpers build or find rows by primary key from JSON, unmanaged objects
 * or iterators, and turn managed objects back into unmanaged ones. Every bulk path takes a
 * caller-supplied cache, so an object met twice is written or copied only once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.DeviceStatusExtInfo;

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

import unnamed.com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * 扩展状态信息表
 */
public class com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy extends com.ys.devicemgr.model.filter.DeviceStatusExtInfo
    implements RealmObjectProxy, com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface {

    /**
     * Holds the resolved column indexes for the DeviceStatusExtInfo table. The getters, setters
     * and writers below read these indexes instead of column names.
     */
    static final class DeviceStatusExtInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long unnormalStatusIndex;
        long upgradeAvailableIndex;
        long maxColumnIndex;

        DeviceStatusExtInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 is the number of columns registered below and matches the count given in
            // createExpectedObjectSchemaInfo.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeviceStatusExtInfo");
            this.deviceSerialIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.unnormalStatusIndex = a("unnormalStatus", "unnormalStatus", objectSchemaInfo);
            this.upgradeAvailableIndex = a("upgradeAvailable", "upgradeAvailable", objectSchemaInfo);
            // maxColumnIndex is kept alongside the three indexes because OsObjectBuilder in copy
            // and update is sized from it.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeviceStatusExtInfoColumnInfo src = (DeviceStatusExtInfoColumnInfo) rawSrc;
            final DeviceStatusExtInfoColumnInfo dst = (DeviceStatusExtInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.unnormalStatusIndex = src.unnormalStatusIndex;
            dst.upgradeAvailableIndex = src.upgradeAvailableIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and then shared by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs, and is taken from the object context at
     * that point.
     */
    private DeviceStatusExtInfoColumnInfo columnInfo;
    private ProxyState<DeviceStatusExtInfo> proxyState;

    com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (DeviceStatusExtInfoColumnInfo) context.c;

        proxyState = new ProxyState<DeviceStatusExtInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$deviceSerial() {
        // Calls e() on the owning realm before any read of the row, and every accessor here does
        // the same.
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

    @SuppressWarnings("cast")
    @Override
    public int realmGet$unnormalStatus() {
        proxyState.e.e();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range wraps: 4294967297 (2^32 + 1) reads back as 1.
        return (int) proxyState.c.getLong(columnInfo.unnormalStatusIndex);
    }

    @Override
    public void realmSet$unnormalStatus(int value) {
        // With proxyState.b set, the value is written only when proxyState.f is also true, and
        // then goes through the row's Table by row index instead of through Row.setLong. With f
        // false, the call does nothing.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.unnormalStatusIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        // The normal path writes the int widened to long straight into the bound row.
        proxyState.c.setLong(columnInfo.unnormalStatusIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$upgradeAvailable() {
        proxyState.e.e();
        // Narrowed from long to int the same way as unnormalStatus, with the same wrap for
        // out-of-range stored values.
        return (int) proxyState.c.getLong(columnInfo.upgradeAvailableIndex);
    }

    @Override
    public void realmSet$upgradeAvailable(int value) {
        // Same two-flag logic as realmSet$unnormalStatus, applied to the upgradeAvailable column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.upgradeAvailableIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.upgradeAvailableIndex, value);
    }

    /**
     * Declares the expected table layout: deviceSerial as STRING and the two int fields as
     * INTEGER, in the same order ColumnInfo looks them up. The boolean arguments differ between
     * the key column and the integer columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("DeviceStatusExtInfo", 3);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("unnormalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("upgradeAvailable", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the realm's live schema, so the indexes it returns reflect the actual table
     * rather than the expected layout.
     */
    public static DeviceStatusExtInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceStatusExtInfoColumnInfo(schemaInfo);
    }

    public static DeviceStatusExtInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        DeviceStatusExtInfo obj = null;
        if (update) {
            Table table = realm.b(DeviceStatusExtInfo.class);
            long pkColumnIndex =
                ((DeviceStatusExtInfoColumnInfo) realm.g.c(DeviceStatusExtInfo.class)).deviceSerialIndex;
            // The lookups return -1 when no row matches, and that sentinel decides whether an
            // existing row is reused.
            long rowIndex = -1L;
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            if (rowIndex != -1L) {
                // The context is filled with the found row before the proxy is constructed and
                // cleared in finally, so a failure during construction can't leave a stale row
                // behind for the next proxy.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex),
                        realm.g.c(DeviceStatusExtInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no matching row was found. The key must then be present;
        // an explicit JSON null is passed on as a null key rather than rejected.
        if (obj == null) {
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = realm.a(DeviceStatusExtInfo.class, null, excludeFields);
                } else {
                    obj = realm.a(DeviceStatusExtInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        final com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface objProxy =
            (com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) obj;
        // An absent integer field leaves the column untouched, which on a reused row keeps its
        // stored value, but an explicit null throws because the column is not nullable.
        if (json.has("unnormalStatus")) {
            if (json.isNull("unnormalStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unnormalStatus' to null.");
            } else {
                objProxy.realmSet$unnormalStatus((int) json.getInt("unnormalStatus"));
            }
        }
        if (json.has("upgradeAvailable")) {
            if (json.isNull("upgradeAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'upgradeAvailable' to null.");
            } else {
                objProxy.realmSet$upgradeAvailable((int) json.getInt("upgradeAvailable"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static DeviceStatusExtInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final DeviceStatusExtInfo obj = new DeviceStatusExtInfo();
        final com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface objProxy =
            (com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    // The null token is consumed before the setter runs, so the reader stays
                    // positioned on the next name.
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("unnormalStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unnormalStatus((int) reader.nextInt());
                } else {
                    // The null is skipped before throwing, yet the exception still stops parsing
                    // and leaves the outer JSON stream partly read.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unnormalStatus' to null.");
                }
            } else if (name.equals("upgradeAvailable")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$upgradeAvailable((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'upgradeAvailable' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        return realm.a(obj, new ImportFlag[] {});
    }

    private static com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy newProxyInstance(BaseRealm realm,
        Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(DeviceStatusExtInfo.class), false,
            Collections.<String> emptyList());
        com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy obj =
            new com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    public static DeviceStatusExtInfo copyOrUpdate(Realm realm, DeviceStatusExtInfoColumnInfo columnInfo,
        DeviceStatusExtInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                // The c fields of the two realms are compared by reference, and a mismatch throws
                // before any cache or table access.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache is consulted after the managed check, so an object copied earlier in the same
        // operation maps back to its first copy instead of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceStatusExtInfo) cachedRealmObject;
        }
        DeviceStatusExtInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(DeviceStatusExtInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            String value = ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                .realmGet$deviceSerial();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // No row with this key means nothing to update, so the flow falls through to copy even
            // though update was requested.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false,
                        Collections.<String> emptyList());
                    realmObject = new io.realm.com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy();
                    // The proxy is cached before update runs, so a second reference to the same
                    // source object during this operation resolves to this row.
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

    public static DeviceStatusExtInfo copy(Realm realm, DeviceStatusExtInfoColumnInfo columnInfo,
        DeviceStatusExtInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceStatusExtInfo) cachedRealmObject;
        }
        com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface realmObjectSource =
            (com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) newObject;

        Table table = realm.b(DeviceStatusExtInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // Values are added by column index from the live column info, so a table whose columns are
        // in a different order still receives each value in its own column.
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.unnormalStatusIndex, realmObjectSource.realmGet$unnormalStatus());
        builder.a(columnInfo.upgradeAvailableIndex, realmObjectSource.realmGet$upgradeAvailable());

        com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy realmObjectCopy =
            newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the row index the object was written to, or the row it already occupies when it is
     * managed by a realm whose g() matches. For a key like "SN1", the lookup either finds the
     * existing row or createRowWithPrimaryKey makes one, and both integer columns are then written
     * there.
     */
    public static long insert(Realm realm, DeviceStatusExtInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null
                && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(DeviceStatusExtInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusExtInfoColumnInfo columnInfo =
            (DeviceStatusExtInfoColumnInfo) realm.g.c(DeviceStatusExtInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
            .realmGet$deviceSerial();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // This method differs from insertOrUpdate only in this else branch, where the key of an
        // already existing row is passed to Table.a before the columns are written.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the column writes, so callers sharing the cache see the
        // object as handled even if a later write throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.unnormalStatusIndex, rowIndex,
            ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                .realmGet$unnormalStatus(),
            false);
        Table.nativeSetLong(tableNativePtr, columnInfo.upgradeAvailableIndex, rowIndex,
            ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                .realmGet$upgradeAvailable(),
            false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.b(DeviceStatusExtInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusExtInfoColumnInfo columnInfo =
            (DeviceStatusExtInfoColumnInfo) realm.g.c(DeviceStatusExtInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceStatusExtInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceStatusExtInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().e != null
                    && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                    // An object already managed by this realm is recorded with its existing row
                    // index and not written again.
                    cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                    continue;
                }
            }
            String primaryKeyValue =
                ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                    .realmGet$deviceSerial();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.unnormalStatusIndex, rowIndex,
                ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                    .realmGet$unnormalStatus(),
                false);
            Table.nativeSetLong(tableNativePtr, columnInfo.upgradeAvailableIndex, rowIndex,
                ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                    .realmGet$upgradeAvailable(),
                false);
        }
    }

    /**
     * Same flow as insert but without the existing-key branch. A matching row is simply
     * overwritten with the object's two integer values; otherwise a new row is created with the
     * key.
     */
    public static long insertOrUpdate(Realm realm, DeviceStatusExtInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null
                && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(DeviceStatusExtInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusExtInfoColumnInfo columnInfo =
            (DeviceStatusExtInfoColumnInfo) realm.g.c(DeviceStatusExtInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
            .realmGet$deviceSerial();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.unnormalStatusIndex, rowIndex,
            ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                .realmGet$unnormalStatus(),
            false);
        Table.nativeSetLong(tableNativePtr, columnInfo.upgradeAvailableIndex, rowIndex,
            ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                .realmGet$upgradeAvailable(),
            false);
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.b(DeviceStatusExtInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusExtInfoColumnInfo columnInfo =
            (DeviceStatusExtInfoColumnInfo) realm.g.c(DeviceStatusExtInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceStatusExtInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceStatusExtInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().e != null
                    && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                    continue;
                }
            }
            String primaryKeyValue =
                ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                    .realmGet$deviceSerial();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.unnormalStatusIndex, rowIndex,
                ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                    .realmGet$unnormalStatus(),
                false);
            Table.nativeSetLong(tableNativePtr, columnInfo.upgradeAvailableIndex, rowIndex,
                ((com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) object)
                    .realmGet$upgradeAvailable(),
                false);
        }
    }

    public static DeviceStatusExtInfo createDetachedCopy(DeviceStatusExtInfo realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        DeviceStatusExtInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceStatusExtInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reaching an object at the same or a deeper depth than before reuses the cached copy
            // as is. Reaching it shallower, for example depth 1 after depth 2, keeps the same
            // instance but records depth 1 and refills its fields below.
            if (currentDepth >= cachedObject.a) {
                return (DeviceStatusExtInfo) cachedObject.b;
            } else {
                unmanagedObject = (DeviceStatusExtInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface unmanagedCopy =
            (com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) unmanagedObject;
        com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface realmSource =
            (com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) realmObject;
        // All three fields are scalar values, so the copy has no links to follow and the depth
        // only governs the cutoff above.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$unnormalStatus(realmSource.realmGet$unnormalStatus());
        unmanagedCopy.realmSet$upgradeAvailable(realmSource.realmGet$upgradeAvailable());
        return unmanagedObject;
    }

    static DeviceStatusExtInfo update(Realm realm, DeviceStatusExtInfoColumnInfo columnInfo,
        DeviceStatusExtInfo realmObject, DeviceStatusExtInfo newObject, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface realmObjectSource =
            (com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface) newObject;
        Table table = realm.b(DeviceStatusExtInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.unnormalStatusIndex, realmObjectSource.realmGet$unnormalStatus());
        builder.a(columnInfo.upgradeAvailableIndex, realmObjectSource.realmGet$upgradeAvailable());
        // This a() call on the builder is what performs the write; without it the values collected
        // above are dropped.
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or otherwise invalid object prints a fixed string instead of reading columns
        // that may no longer exist.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as DeviceStatusExtInfo =
        // proxy[{deviceSerial:SN1},{unnormalStatus:0},{upgradeAvailable:1}], with a null key
        // printed as null.
        StringBuilder stringBuilder = new StringBuilder("DeviceStatusExtInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unnormalStatus:");
        stringBuilder.append(realmGet$unnormalStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upgradeAvailable:");
        stringBuilder.append(realmGet$upgradeAvailable());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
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
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; an index
        // below 2^32, such as 5, contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy aDeviceStatusExtInfo = (com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aDeviceStatusExtInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aDeviceStatusExtInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aDeviceStatusExtInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same name used for every schema and column lookup in this class.
     */
    public static String getSimpleClassName() {
        return "DeviceStatusExtInfo";
    }

    public static final class ClassNameHelper {
    }
}
