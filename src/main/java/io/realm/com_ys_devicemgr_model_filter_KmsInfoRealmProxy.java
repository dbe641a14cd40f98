/*
 * Maps a KmsInfo model object onto a row of the "KmsInfo" table, which has three columns:
 * deviceSerial, the string key, a nullable string secretKey, and an int version. KmsInfoColumnInfo
 * resolves the column indexes once. Each proxy takes those indexes and its ProxyState from the
 * BaseRealm.f context, and its getters and setters then work on that row. Static helpers bring
 * data in from a JSONObject, from a JsonReader, from an unmanaged object (copyOrUpdate leading to
 * copy or update), or straight into the native table (insert and insertOrUpdate).
 * createDetachedCopy goes the other way. Methods taking a cache map use it so that an object met
 * twice in one call maps to the same row or proxy.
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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Proxy 代理模式（结构型）。
 * 由于继承了该类，可以认为该类就是模型类本身。
 */
@SuppressWarnings("all")
public class com_ys_devicemgr_model_filter_KmsInfoRealmProxy extends com.ys.devicemgr.model.filter.KmsInfo
    implements RealmObjectProxy, com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface {

    /**
     * Holds the table column index of each of the three fields, plus the table's highest column
     * index, which copy and update pass to OsObjectBuilder. A proxy reaches its fields only
     * through these numbers, so they have to match the "KmsInfo" schema the instance was resolved
     * from.
     */
    static final class KmsInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long secretKeyIndex;
        long versionIndex;
        long maxColumnIndex;

        /**
         * Resolves every index from the "KmsInfo" object schema info, passing each field name
         * twice to the inherited helper a. super(3) matches the three fields resolved here.
         */
        KmsInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("KmsInfo");
            this.deviceSerialIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.secretKeyIndex = a("secretKey", "secretKey", objectSchemaInfo);
            this.versionIndex = a("version", "version", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies all four indexes from src into dst, and both must be KmsInfoColumnInfo or the
         * casts throw ClassCastException. Any index field added to the class needs its own line
         * here, or dst keeps its old value.
         */
        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            final KmsInfoColumnInfo srcInfo = (KmsInfoColumnInfo) src;
            final KmsInfoColumnInfo dstInfo = (KmsInfoColumnInfo) dst;
            dstInfo.deviceSerialIndex = srcInfo.deviceSerialIndex;
            dstInfo.secretKeyIndex = srcInfo.secretKeyIndex;
            dstInfo.versionIndex = srcInfo.versionIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private KmsInfoColumnInfo columnInfo;   //各字段在表中的列索引

    /**
     * Set only by realm$injectObjectContext. Every accessor, toString, hashCode and equals
     * dereferences it, so they only work on a proxy whose context has been injected.
     */
    private ProxyState<com.ys.devicemgr.model.filter.KmsInfo> proxyState;

    com_ys_devicemgr_model_filter_KmsInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Runs its body at most once, because a second call sees proxyState already set and keeps the
     * first realm and row. It copies the column info and four values out of the BaseRealm.f
     * context. The helpers below pass the realm, row and column info to objectContext.a around
     * building a proxy.
     */
    @Override
    //从上下文初始化 Realm、行对象及列信息
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (KmsInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<com.ys.devicemgr.model.filter.KmsInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Like every getter here, it calls proxyState.e.e() first and then reads the row held in
     * proxyState.c at this field's column index.
     */
    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    /**
     * Never changes the key. When proxyState.b is set the call has no effect; otherwise it calls
     * proxyState.e.e() and throws RealmException. Code that needs a different deviceSerial must
     * create another object.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            // Primary Key 主键不允许修改
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$secretKey() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.secretKeyIndex);
    }

    /**
     * Takes one of two paths. When proxyState.b is set, it writes only if proxyState.f is also
     * set, going through the row's table with the row index and using the shorter overload for
     * null. When b is clear, it calls proxyState.e.e() and writes on the row itself, with setNull
     * for null and setString otherwise.
     */
    @Override
    public void realmSet$secretKey(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.secretKeyIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.secretKeyIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.secretKeyIndex);
            } else {
                proxyState.c.setString(columnInfo.secretKeyIndex, value);
            }
        }
    }

    /**
     * The column is read as a long and narrowed to int, so a stored value outside the int range
     * wraps: 4294967297 (2^32 + 1) comes back as 1.
     */
    @Override
    public int realmGet$version() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.versionIndex);
    }

    /**
     * Follows the same two paths as realmSet$secretKey but has no null case, since the argument is
     * an int. With proxyState.b set, it writes through the table only when proxyState.f is set;
     * otherwise setLong widens the value.
     */
    @Override
    public void realmSet$version(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.versionIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.versionIndex, value);
        }
    }

    /**
     * Declares the three properties in the same order KmsInfoColumnInfo resolves them.
     * deviceSerial is the only one with its first two flags true, and version is the only one with
     * its third flag true; version is also the one field that the JSON paths refuse to set to
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("KmsInfo", 3);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("secretKey", RealmFieldType.STRING, false, false, false);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Gives callers the KmsInfoColumnInfo that copyOrUpdate, copy and update take as their
     * columnInfo argument.
     */
    public static KmsInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new KmsInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name that createExpectedObjectSchemaInfo and KmsInfoColumnInfo use.
     */
    public static String getSimpleClassName() {
        return "KmsInfo";
    }

    public static final class ClassNameHelper {
    }
    //一些对JsonObject的转Realm操作
    public static com.ys.devicemgr.model.filter.KmsInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // With update false, or when no row has the JSON key, a new object is created. With update
        // true and a match, the existing row is wrapped and then overwritten field by field.
        // Example: {"deviceSerial":"A1","version":2} with update true and a stored A1 row keeps
        // that row's secretKey and sets version to 2.
        com.ys.devicemgr.model.filter.KmsInfo obj = null;
        if (update) {
            Table table = realm.b(com.ys.devicemgr.model.filter.KmsInfo.class);
            KmsInfoColumnInfo columnInfo = (KmsInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.KmsInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex;
            // A null key is looked up with table.g and a string key with table.a, and -1 means no
            // match, which leaves obj null and falls through to creation. json.isNull is also true
            // when the name is absent, so a missing deviceSerial is searched like a null one.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            if (rowIndex != -1L) {
                // The context receives this row and column info before the proxy is constructed,
                // and objectContext.a() runs in finally so it is reset even if construction
                // throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(com.ys.devicemgr.model.filter.KmsInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ys_devicemgr_model_filter_KmsInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // 没有找到已有对象时，按主键创建新对象
        if (obj == null) {
            // Creation needs the key to be present. An explicit JSON null passes null as the key,
            // while an absent key throws here even though the update lookup above already ran.
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (io.realm.com_ys_devicemgr_model_filter_KmsInfoRealmProxy) realm.a(com.ys.devicemgr.model.filter.KmsInfo.class, null, Collections.<String> emptyList());
                } else {
                    obj = (io.realm.com_ys_devicemgr_model_filter_KmsInfoRealmProxy) realm.a(com.ys.devicemgr.model.filter.KmsInfo.class, json.getString("deviceSerial"), Collections.<String> emptyList());
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // 给模型中的字段赋值
        com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface objProxy = (com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) obj;
        // An absent field leaves the object's current value alone, and an explicit null clears
        // secretKey. version rejects null because its setter takes a primitive int.
        if (json.has("secretKey")) {
            if (json.isNull("secretKey")) {
                objProxy.realmSet$secretKey(null);
            } else {
                objProxy.realmSet$secretKey((String) json.getString("secretKey"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
            } else {
                objProxy.realmSet$version((int) json.getInt("version"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.ys.devicemgr.model.filter.KmsInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts from a plain KmsInfo rather than this proxy type, so realmSet$deviceSerial below
        // reaches KmsInfo's own setter, not the proxy override that throws RealmException.
        com.ys.devicemgr.model.filter.KmsInfo obj = new com.ys.devicemgr.model.filter.KmsInfo();
        com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface objProxy = (com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) obj;
        // Set whenever the name appears, even with a null value, so {"deviceSerial":null} passes
        // the check after the loop.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    // The null token has to be consumed with skipValue first, or the next nextName
                    // call would find a value where a name is expected.
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("secretKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$secretKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$secretKey(null);
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
                } else {
                    objProxy.realmSet$version((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped whole, nested objects and arrays included, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key is checked only after the whole object has been read, so a missing key still
        // costs a full parse, and the unmanaged object is then discarded.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // Hands the filled unmanaged object to realm.a with an empty ImportFlag array and returns
        // what it gives back.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Wraps an existing row in a new proxy. It passes the realm, the row and this class's column
     * info from realm.k() to objectContext.a, constructs the proxy, then calls objectContext.a()
     * to reset the context.
     */
    private static com_ys_devicemgr_model_filter_KmsInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(com.ys.devicemgr.model.filter.KmsInfo.class), false, Collections.<String>emptyList());
        io.realm.com_ys_devicemgr_model_filter_KmsInfoRealmProxy obj = new io.realm.com_ys_devicemgr_model_filter_KmsInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Works in order. An object already managed by a realm with the same g() path is returned
     * unchanged, while one whose realm has a different c throws. A source already handled in this
     * call comes from cache. With update true, a stored row with the same deviceSerial is wrapped,
     * cached and overwritten by update; otherwise copy inserts a new row.
     */
    public static com.ys.devicemgr.model.filter.KmsInfo copyOrUpdate(Realm realm, KmsInfoColumnInfo columnInfo, com.ys.devicemgr.model.filter.KmsInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ys.devicemgr.model.filter.KmsInfo) cachedRealmObject;
        }

        com.ys.devicemgr.model.filter.KmsInfo realmObject = null;
        // canUpdate drops to false when no row matches, so update true with an unknown key still
        // creates the row through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(com.ys.devicemgr.model.filter.KmsInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex;
            String value = ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
                    realmObject = new io.realm.com_ys_devicemgr_model_filter_KmsInfoRealmProxy();
                    // Caching the source before update runs means a repeat of the same source in
                    // this call returns this proxy instead of being looked up again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts the source as a new row. Values of all three fields go into an OsObjectBuilder sized
     * by maxColumnIndex, builder.b() yields the Row, and newProxyInstance wraps it.
     */
    public static com.ys.devicemgr.model.filter.KmsInfo copy(Realm realm, KmsInfoColumnInfo columnInfo, com.ys.devicemgr.model.filter.KmsInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ys.devicemgr.model.filter.KmsInfo) cachedRealmObject;
        }

        com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface unmanagedSource = (com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) newObject;

        Table table = realm.b(com.ys.devicemgr.model.filter.KmsInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialIndex, unmanagedSource.realmGet$deviceSerial());
        builder.a(columnInfo.secretKeyIndex, unmanagedSource.realmGet$secretKey());
        builder.a(columnInfo.versionIndex, Integer.valueOf(unmanagedSource.realmGet$version()));

        // Create the underlying object and cache it
        com_ys_devicemgr_model_filter_KmsInfoRealmProxy realmObject = newProxyInstance(realm, builder.b());
        // Keyed by the unmanaged source, so a later cache hit in the same operation returns this
        // proxy instead of building a second row with the same key.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Writes the object straight into the native table and returns its row index without creating
     * a proxy. An object already managed by a realm with the same g() path just returns its own
     * row index.
     */
    public static long insert(Realm realm, com.ys.devicemgr.model.filter.KmsInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(com.ys.devicemgr.model.filter.KmsInfo.class);
        long tableNativePtr = table.getNativePtr();
        KmsInfoColumnInfo columnInfo = (KmsInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.KmsInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        long rowIndex;
        String primaryKeyValue = ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$deviceSerial();
        // A null key is searched with nativeFindFirstNull, and -1 means absent, in which case a
        // row is created with that key. When a row already exists, the key is passed to Table.a, a
        // step insertOrUpdate leaves out.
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
        String realmGet$secretKey = ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$secretKey();
        // A null secretKey is not written at all, so the column keeps whatever the row holds.
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$secretKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secretKeyIndex, rowIndex, realmGet$secretKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$version(), false);
        return rowIndex;
    }

    /**
     * Repeats the single insert's per-object steps, with the table pointer and column info fetched
     * once for the whole loop. Objects already in cache are skipped, so an object listed twice is
     * written once. Objects managed by a realm with the same path are cached with their own row
     * index and not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.ys.devicemgr.model.filter.KmsInfo.class);
        long tableNativePtr = table.getNativePtr();
        KmsInfoColumnInfo columnInfo = (KmsInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.KmsInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.ys.devicemgr.model.filter.KmsInfo object = null;
        while (objects.hasNext()) {
            object = (com.ys.devicemgr.model.filter.KmsInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }

                long rowIndex;
                String primaryKeyValue = ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
                String realmGet$secretKey = ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$secretKey();
                if (realmGet$secretKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secretKeyIndex, rowIndex, realmGet$secretKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$version(), false);
            }
        }
    }

    /**
     * Works like insert, except that a found row is reused without the Table.a call and secretKey
     * is always written, using nativeSetNull for null. Example: a stored row A1 with secretKey "k"
     * and an input A1 with null secretKey ends with secretKey null.
     */
    public static long insertOrUpdate(Realm realm, com.ys.devicemgr.model.filter.KmsInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(com.ys.devicemgr.model.filter.KmsInfo.class);
        long tableNativePtr = table.getNativePtr();
        KmsInfoColumnInfo columnInfo = (KmsInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.KmsInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        long rowIndex;
        String primaryKeyValue = ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$deviceSerial();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$secretKey = ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$secretKey();
        if (realmGet$secretKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secretKeyIndex, rowIndex, realmGet$secretKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secretKeyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$version(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and managed-object skips as the bulk
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.ys.devicemgr.model.filter.KmsInfo.class);
        long tableNativePtr = table.getNativePtr();
        KmsInfoColumnInfo columnInfo = (KmsInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.KmsInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.ys.devicemgr.model.filter.KmsInfo object = null;
        while (objects.hasNext()) {
            object = (com.ys.devicemgr.model.filter.KmsInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$deviceSerial();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$secretKey = ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$secretKey();
                if (realmGet$secretKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.secretKeyIndex, rowIndex, realmGet$secretKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.secretKeyIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, ((com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) object).realmGet$version(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged KmsInfo, returning null for a null input or
     * when currentDepth exceeds maxDepth. The cache records each copy with the shallowest depth it
     * was reached at. A hit at the same or a deeper depth returns the cached copy as is, while a
     * shallower hit reuses that object, lowers its depth and refills it. Example: cached at 3 and
     * reached again at 1, the entry drops to 1.
     */
    public static com.ys.devicemgr.model.filter.KmsInfo createDetachedCopy(com.ys.devicemgr.model.filter.KmsInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        com.ys.devicemgr.model.filter.KmsInfo unmanagedObject;
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new com.ys.devicemgr.model.filter.KmsInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (com.ys.devicemgr.model.filter.KmsInfo) cachedObject.b;
            } else {
                unmanagedObject = (com.ys.devicemgr.model.filter.KmsInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface unmanagedCopy = (com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) unmanagedObject;
        com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface realmSource = (com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) realmObject;
        // These setters run on a plain KmsInfo, so the key can be set here even though the proxy
        // setter refuses it.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$secretKey(realmSource.realmGet$secretKey());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all three values of newObject, key included,
     * through an OsObjectBuilder and builder.a(). It returns realmObject itself, so the caller
     * keeps the proxy that copyOrUpdate built.
     */
    static com.ys.devicemgr.model.filter.KmsInfo update(Realm realm, KmsInfoColumnInfo columnInfo, com.ys.devicemgr.model.filter.KmsInfo realmObject, com.ys.devicemgr.model.filter.KmsInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface realmObjectSource = (com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface) newObject;
        Table table = realm.b(com.ys.devicemgr.model.filter.KmsInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.secretKeyIndex, realmObjectSource.realmGet$secretKey());
        builder.a(columnInfo.versionIndex, Integer.valueOf(realmObjectSource.realmGet$version()));
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints as "Invalid object" without reading its row. Otherwise a row
        // with deviceSerial A1, null secretKey and version 2 prints as KmsInfo =
        // proxy[{deviceSerial:A1},{secretKey:null},{version:2}]. Each nullable getter runs twice.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("KmsInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secretKey:");
        stringBuilder.append(realmGet$secretKey() != null ? realmGet$secretKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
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
        // Combines the same three inputs that equals compares, realm path, table name and row
        // index, so equal proxies hash alike. The long index is folded by XOR of its two halves:
        // 0x100000002 gives 1 ^ 2 = 3.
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
        // Equal only when both are the same class and point at the same realm path, table name and
        // row index. Field values are never compared, so two rows holding identical data are
        // unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_KmsInfoRealmProxy aKmsInfo = (com_ys_devicemgr_model_filter_KmsInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aKmsInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aKmsInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aKmsInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
