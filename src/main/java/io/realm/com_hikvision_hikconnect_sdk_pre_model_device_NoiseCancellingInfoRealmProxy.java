/*
 * Maps NoiseCancellingInfo objects onto rows of a Realm table with four columns: key, a string
 * primary key, the nullable string deviceSerial, and the integers channelNo and level.
 * createExpectedObjectSchemaInfo describes that table, and NoiseCancellingInfoColumnInfo resolves
 * each field's column index in an opened realm for the getters and setters. newProxyInstance
 * passes realm, row and column info to a new proxy through the thread-local context that
 * realm$injectObjectContext reads. copyOrUpdate, copy, update and insertOrUpdate write plain
 * objects into the table, and createDetachedCopy reads rows back out. equals and hashCode identify
 * a proxy by the realm's g() value, the table's b() value and the row index.
 */
package io.realm;

import com.hikvision.hikconnect.sdk.pre.model.device.NoiseCancellingInfo;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import unnamed.RealmModelAccessor;

/**
 * Managed proxy of NoiseCancellingInfo, in the form of the other generated proxies of this package.
 */
public class com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy extends NoiseCancellingInfo implements RealmObjectProxy, RealmModelAccessor {

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds each field's column index in one opened realm; the getters and setters reach columns
     * only through these indices, never by fixed position.
     */
    static final class NoiseCancellingInfoColumnInfo extends ColumnInfo {
        long keyIndex;
        long deviceSerialIndex;
        long channelNoIndex;
        long levelIndex;
        long maxColumnIndex;

        NoiseCancellingInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the field count and matches the capacity given to the schema builder in
            // createExpectedObjectSchemaInfo, so adding a field means raising both.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NoiseCancellingInfo");
            this.keyIndex = a("key", "key", objectSchemaInfo);
            this.deviceSerialIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoIndex = a("channelNo", "channelNo", objectSchemaInfo);
            this.levelIndex = a("level", "level", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies all five indices from one column info to the other; both arguments are cast to
         * this class, so column info of another model throws ClassCastException.
         */
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            NoiseCancellingInfoColumnInfo src = (NoiseCancellingInfoColumnInfo) rawSrc;
            NoiseCancellingInfoColumnInfo dst = (NoiseCancellingInfoColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.channelNoIndex = src.channelNoIndex;
            dst.levelIndex = src.levelIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every getter and setter
     * dereferences them.
     */
    private NoiseCancellingInfoColumnInfo columnInfo;
    private ProxyState<NoiseCancellingInfo> proxyState;

    com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance fills on this same thread just
        // before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (NoiseCancellingInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<NoiseCancellingInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$key() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // While proxyState.b is set the call is ignored; otherwise it calls proxyState.e.e() and
        // then always throws, because key is the primary key rows are looked up by.
        if (proxyState.b) {
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // While proxyState.b is set, the value is written only if proxyState.f is also set,
        // through the row's table by row index, with null taking the shorter table call; otherwise
        // the value goes straight to the row, so null becomes setNull.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceSerialIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.deviceSerialIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceSerialIndex);
            return;
        }
        proxyState.c.setString(columnInfo.deviceSerialIndex, value);
    }

    @Override
    public int realmGet$channelNo() {
        proxyState.e.e();
        // Stored as a long and narrowed to int here, so a stored value outside int range wraps:
        // 4294967297 reads back as 1.
        return (int) proxyState.c.getLong(columnInfo.channelNoIndex);
    }

    @Override
    public void realmSet$channelNo(int value) {
        // Same two paths as realmSet$deviceSerial, with no null branch since an int cannot be
        // null; the int widens to long on the way in.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.channelNoIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.channelNoIndex, value);
    }

    @Override
    public int realmGet$level() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.levelIndex);
    }

    @Override
    public void realmSet$level(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.levelIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.levelIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("NoiseCancellingInfo", 4);
        // The trailing flag is false for both strings and true for both integers, which fits
        // deviceSerial's setter storing null and the key lookups handling a null key.
        builder.a("key", RealmFieldType.STRING, true, true, false);
        builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("level", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static NoiseCancellingInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new NoiseCancellingInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "NoiseCancellingInfo";
    }

    static com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The context is filled with realm, row and this class's column info before the proxy is
        // constructed, and objectContext.a() is called only afterwards.
        objectContext.a(realm, row, realm.k().c(NoiseCancellingInfo.class), false, java.util.Collections.<String>emptyList());
        com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy proxy = new com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy();
        objectContext.a();
        return proxy;
    }

    /** The managed object for the object: the object itself when managed here, else a copy or the stored object updated. */
    public static NoiseCancellingInfo copyOrUpdate(Realm realm, NoiseCancellingInfoColumnInfo columnInfo, NoiseCancellingInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a realm with the same g() value is returned as is;
        // unmanaged objects and proxies of other realms go on to be copied or merged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return object;
        }
        // The cache is keyed by source object, so a source met twice in one run yields the same
        // managed object rather than a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NoiseCancellingInfo) cachedRealmObject;
        }
        NoiseCancellingInfo realmObject = null;
        // Only with update set is the key looked up, using nativeFindFirstNull for a null key. A
        // hit wraps the existing row and routes to update; a miss, or update false, routes to
        // copy. With update true, a stored key "k1" overwrites that row, while an unstored "k2"
        // creates one.
        if (update) {
            Table table = realm.b(NoiseCancellingInfo.class);
            String key = object.realmGet$key();
            long rowIndex = key == null ? Table.nativeFindFirstNull(table.getNativePtr(), columnInfo.keyIndex) : Table.nativeFindFirstString(table.getNativePtr(), columnInfo.keyIndex, key);
            if (rowIndex != Table.NO_MATCH) {
                realmObject = newProxyInstance(realm, table.d(rowIndex));
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject != null ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static NoiseCancellingInfo copy(Realm realm, NoiseCancellingInfoColumnInfo columnInfo, NoiseCancellingInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // All four values, with the integers boxed, are collected first, and builder.b() creates
        // the row; the new proxy is cached under its source before it is returned.
        OsObjectBuilder builder = new OsObjectBuilder(realm.b(NoiseCancellingInfo.class), columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.keyIndex, newObject.realmGet$key());
        builder.a(columnInfo.deviceSerialIndex, newObject.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoIndex, Integer.valueOf(newObject.realmGet$channelNo()));
        builder.a(columnInfo.levelIndex, Integer.valueOf(newObject.realmGet$level()));
        com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy managedCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    static NoiseCancellingInfo update(Realm realm, NoiseCancellingInfoColumnInfo columnInfo, NoiseCancellingInfo realmObject, NoiseCancellingInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Collects all four values, key included, and applies them with builder.a(); the proxy
        // passed in is returned, not a new one.
        OsObjectBuilder builder = new OsObjectBuilder(realm.b(NoiseCancellingInfo.class), columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.keyIndex, newObject.realmGet$key());
        builder.a(columnInfo.deviceSerialIndex, newObject.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoIndex, Integer.valueOf(newObject.realmGet$channelNo()));
        builder.a(columnInfo.levelIndex, Integer.valueOf(newObject.realmGet$level()));
        builder.a();
        return realmObject;
    }

    /**
     * Writes without creating a proxy and returns a row index. An object already managed here
     * returns its own index; otherwise the row with the same key is reused or created with
     * createRowWithPrimaryKey, and the other three columns are then set.
     */
    public static long insertOrUpdate(Realm realm, NoiseCancellingInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(NoiseCancellingInfo.class);
        long tableNativePtr = table.getNativePtr();
        NoiseCancellingInfoColumnInfo columnInfo = (NoiseCancellingInfoColumnInfo) realm.g.c(NoiseCancellingInfo.class);
        String key = object.realmGet$key();
        long rowIndex = key == null ? Table.nativeFindFirstNull(table.getNativePtr(), columnInfo.keyIndex) : Table.nativeFindFirstString(table.getNativePtr(), columnInfo.keyIndex, key);
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.keyIndex, key);
        }
        // The index is cached before the columns are written, so the iterator overload skips this
        // object if it appears again.
        cache.put(object, rowIndex);
        if (object.realmGet$deviceSerial() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, object.realmGet$deviceSerial(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, object.realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, rowIndex, object.realmGet$level(), false);
        return rowIndex;
    }

    /**
     * Each element is cast to NoiseCancellingInfo, so another model type throws
     * ClassCastException; elements already cached are skipped, so a duplicate is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            NoiseCancellingInfo object = (NoiseCancellingInfo) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null object. The cache records the depth each copy was
     * made at: a visit at the same or greater depth reuses the copy, while a shallower one refills
     * it and lowers the depth, e.g. cached at 2 and met at 1.
     */
    public static NoiseCancellingInfo createDetachedCopy(NoiseCancellingInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        NoiseCancellingInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NoiseCancellingInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (NoiseCancellingInfo) cachedObject.b;
            }
            unmanagedObject = (NoiseCancellingInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // The copy is a plain NoiseCancellingInfo rather than this proxy, so these calls reach the
        // model's own setters, not the proxy setters above.
        unmanagedObject.realmSet$key(realmObject.realmGet$key());
        unmanagedObject.realmSet$deviceSerial(realmObject.realmGet$deviceSerial());
        unmanagedObject.realmSet$channelNo(realmObject.realmGet$channelNo());
        unmanagedObject.realmSet$level(realmObject.realmGet$level());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three parts equals compares, so equal proxies hash alike; the row index is
        // folded to 32 bits by XOR of its halves, e.g. row 2^32 contributes 1.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an unmanaged NoiseCancellingInfo never equals a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy other = (com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy) o;
        String path = proxyState.e.g();
        String otherPath = other.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.c.getTable().b();
        String otherTableName = other.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return proxyState.c.getIndex() == other.proxyState.c.getIndex();
    }
}
