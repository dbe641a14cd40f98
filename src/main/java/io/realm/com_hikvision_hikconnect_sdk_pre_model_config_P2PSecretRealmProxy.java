/*
 * Backs P2PSecret objects with a table row: the getters and setters read and write the int columns
 * version and saltIndex, the long column expireTime and the nullable string column data through
 * the Row held in proxyState.c, at column indexes found by P2PSecretColumnInfo. Static helpers
 * move values between JSON, plain P2PSecret instances and rows. JSON values go through the
 * setters, copy fills an OsObjectBuilder and wraps the new row in a proxy, insert and
 * insertOrUpdate write columns through the native table pointer, and createDetachedCopy copies a
 * row back into a plain instance. The cache maps passed to these helpers let a source object seen
 * before reuse its earlier result. equals and hashCode agree on the realm's g() string, the table
 * name and the row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.config.P2PSecret;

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

import unnamed.P2PSecretRealmAccessor;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy extends P2PSecret
        implements RealmObjectProxy, P2PSecretRealmAccessor {

    /**
     * Holds the column index of each P2PSecret field in the live schema, so accessors never look
     * columns up by name. The constructor asks the schema for each of the four named fields, and
     * super(4) matches that count. A new field needs a line both in the constructor and in copy,
     * or copied infos would keep a stale index.
     */
    static final class P2PSecretColumnInfo extends io.realm.internal.ColumnInfo {
        long versionColumnIndex;
        long saltIndexColumnIndex;
        long expireTimeColumnIndex;
        long dataColumnIndex;
        long maxColumnIndex;

        P2PSecretColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("P2PSecret");
            this.versionColumnIndex = addColumnDetails("version", "version", objectSchemaInfo);
            this.saltIndexColumnIndex = addColumnDetails("saltIndex", "saltIndex", objectSchemaInfo);
            this.expireTimeColumnIndex = addColumnDetails("expireTime", "expireTime", objectSchemaInfo);
            this.dataColumnIndex = addColumnDetails("data", "data", objectSchemaInfo);
            // maxColumnIndex comes from the native schema rather than from the four indexes above;
            // copy passes it to OsObjectBuilder as the builder's column bound.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final P2PSecretColumnInfo srcInfo = (P2PSecretColumnInfo) src;
            final P2PSecretColumnInfo dstInfo = (P2PSecretColumnInfo) dst;
            dstInfo.versionColumnIndex = srcInfo.versionColumnIndex;
            dstInfo.saltIndexColumnIndex = srcInfo.saltIndexColumnIndex;
            dstInfo.expireTimeColumnIndex = srcInfo.expireTimeColumnIndex;
            dstInfo.dataColumnIndex = srcInfo.dataColumnIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    private com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.P2PSecretColumnInfo columnInfo;
    private ProxyState<P2PSecret> proxyState;
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy() {
        proxyState.a();
    }

    /**
     * Runs its body only once: after proxyState is set, later calls return at once. It takes the
     * column info and the proxy state's e, c, f and g values from the context returned by
     * BaseRealm.f.get(), so that context must already be filled, as newProxyInstance does before
     * it constructs a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.P2PSecretColumnInfo)context.c;
        this.proxyState = new ProxyState<P2PSecret>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$version() {
        proxyState.e.e();
        // The column is read as a long and cast to int, which keeps only the low 32 bits; a stored
        // 4294967297 would read back as 1.
        return (int) proxyState.c.getLong(columnInfo.versionColumnIndex);
    }

    @Override
    public void realmSet$version(int value) {
        // Two write paths. When proxyState.b is set, the value goes through the row's table at the
        // row's index, and the write is dropped entirely unless proxyState.f is also set.
        // Otherwise e() is called on proxyState.e and the Row is written directly. The other three
        // setters follow the same pattern.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.versionColumnIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.versionColumnIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$saltIndex() {
        proxyState.e.e();
        // Same long-to-int narrowing as realmGet$version.
        return (int) proxyState.c.getLong(columnInfo.saltIndexColumnIndex);
    }

    @Override
    public void realmSet$saltIndex(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.saltIndexColumnIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.saltIndexColumnIndex, value);
    }

    @Override
    public long realmGet$expireTime() {
        proxyState.e.e();
        // No cast here: expireTime keeps the full 64-bit value stored in the column.
        return proxyState.c.getLong(columnInfo.expireTimeColumnIndex);
    }

    @Override
    public void realmSet$expireTime(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.expireTimeColumnIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.expireTimeColumnIndex, value);
    }

    @Override
    public String realmGet$data() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.dataColumnIndex);
    }

    @Override
    public void realmSet$data(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // data is the only nullable field, so both write paths branch on null: the table path
            // calls the two-argument a() overload with no value, and the direct path calls setNull
            // instead of setString.
            if (value == null) {
                row.getTable().a(columnInfo.dataColumnIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.dataColumnIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.dataColumnIndex);
            return;
        }
        proxyState.c.setString(columnInfo.dataColumnIndex, value);
    }

    /**
     * Describes the table as four fields in the same order as P2PSecretColumnInfo. The three
     * INTEGER fields pass true as the last flag and data passes false, in line with the rest of
     * the code, which rejects null for the integers and accepts it for data.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("P2PSecret", 4);
        builder.a("version", RealmFieldType.INTEGER, false, false, true);
        builder.a("saltIndex", RealmFieldType.INTEGER, false, false, true);
        builder.a("expireTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("data", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static P2PSecretColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new P2PSecretColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "P2PSecret";
    }

    public static final class ClassNameHelper {}

    /**
     * Obtains the object from realm.a before any field is read, then sets only the keys present in
     * json; absent keys leave the object's values untouched. A null for version, saltIndex or
     * expireTime throws IllegalArgumentException after realm.a has already run, while a null data
     * is stored as null.
     */
    public static P2PSecret createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        P2PSecret obj = realm.a(P2PSecret.class, excludeFields);
        final P2PSecretRealmAccessor objProxy = (P2PSecretRealmAccessor) obj;
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
            }
            objProxy.realmSet$version((int) json.getInt("version"));
        }
        if (json.has("saltIndex")) {
            if (json.isNull("saltIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'saltIndex' to null.");
            }
            objProxy.realmSet$saltIndex((int) json.getInt("saltIndex"));
        }
        if (json.has("expireTime")) {
            if (json.isNull("expireTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
            }
            // getLong keeps the full range of expireTime, whereas version and saltIndex go through
            // getInt.
            objProxy.realmSet$expireTime((long) json.getLong("expireTime"));
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                objProxy.realmSet$data((String) json.getString("data"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static P2PSecret createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final P2PSecret obj = new P2PSecret();
        final P2PSecretRealmAccessor objProxy = (P2PSecretRealmAccessor) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is past the value
                    // when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
                } else {
                    objProxy.realmSet$version((int) reader.nextInt());
                }
            } else if (name.equals("saltIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'saltIndex' to null.");
                } else {
                    objProxy.realmSet$saltIndex((int) reader.nextInt());
                }
            } else if (name.equals("expireTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
                } else {
                    objProxy.realmSet$expireTime((long) reader.nextLong());
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                } else {
                    objProxy.realmSet$data((String) reader.nextString());
                }
            } else {
                // Unknown names have their value skipped so the loop stays aligned on the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * The order matters: the shared context from BaseRealm.f.get() is loaded with the realm, the
     * row and the column info from realm.k().c(P2PSecret.class) before the proxy is constructed,
     * and the no-argument a() is called only once the proxy exists.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(P2PSecret.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy proxyObject = new com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns object itself when it is a proxy whose state's e has the same g() string as this
     * realm. It throws when that e differs from this realm in its c field, compared by reference.
     * Otherwise it reuses a cached copy, or calls copy to write a new row.
     */
    public static P2PSecret copyOrUpdate(Realm realm, P2PSecretColumnInfo columnInfo, P2PSecret object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm =  proxy.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (P2PSecret) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads the four values through the accessor interface, so newObject may be a plain instance
     * or a proxy of another realm. The builder produces a new row from those values, and the proxy
     * wrapping it is cached under newObject so a second reference to the same source in one call
     * maps to the same copy.
     */
    public static P2PSecret copy(Realm realm, P2PSecretColumnInfo columnInfo, P2PSecret newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (P2PSecret) cachedRealmObject;
        }

        final P2PSecretRealmAccessor realmObjectSource = (P2PSecretRealmAccessor) newObject;

        Table table = realm.b(P2PSecret.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.versionColumnIndex, Integer.valueOf(realmObjectSource.realmGet$version()));
        builder.a(columnInfo.saltIndexColumnIndex, Integer.valueOf(realmObjectSource.realmGet$saltIndex()));
        builder.a(columnInfo.expireTimeColumnIndex, Long.valueOf(realmObjectSource.realmGet$expireTime()));
        builder.a(columnInfo.dataColumnIndex, realmObjectSource.realmGet$data());

        com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Skips writing when the object is already a proxy in this realm (same e.g() string) and
     * returns its existing row index. Otherwise it creates a row, records it in cache, and sets
     * the three integer columns through the native table pointer. When data is null, nothing is
     * written to that column.
     */
    public static long insert(Realm realm, P2PSecret object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(P2PSecret.class);
        long tableNativePtr = table.getNativePtr();
        P2PSecretColumnInfo columnInfo = (P2PSecretColumnInfo)realm.g.c(P2PSecret.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        P2PSecretRealmAccessor accessor = (P2PSecretRealmAccessor) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.versionColumnIndex, rowIndex, accessor.realmGet$version(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.saltIndexColumnIndex, rowIndex, accessor.realmGet$saltIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeColumnIndex, rowIndex, accessor.realmGet$expireTime(), false);
        String realmGet$data = accessor.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataColumnIndex, rowIndex, realmGet$data, false);
        }
        return rowIndex;
    }

    /**
     * The batch form resolves the table, its native pointer and the column info once, before the
     * loop. Objects already in cache are skipped, so a duplicate in the iterator is written only
     * once. An object already in this realm is cached with its existing row index and gets no new
     * row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(P2PSecret.class);
        long tableNativePtr = table.getNativePtr();
        P2PSecretColumnInfo columnInfo = (P2PSecretColumnInfo)realm.g.c(P2PSecret.class);
        P2PSecret object = null;
        while (objects.hasNext()) {
            object = (P2PSecret) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                P2PSecretRealmAccessor accessor = (P2PSecretRealmAccessor) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.versionColumnIndex, rowIndex, accessor.realmGet$version(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.saltIndexColumnIndex, rowIndex, accessor.realmGet$saltIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeColumnIndex, rowIndex, accessor.realmGet$expireTime(), false);
                String realmGet$data = accessor.realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataColumnIndex, rowIndex, realmGet$data, false);
                }
            }
        }
    }

    /**
     * Same steps as insert, except that a null data is written to the column explicitly with
     * nativeSetNull rather than left unwritten.
     */
    public static long insertOrUpdate(Realm realm, P2PSecret object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(P2PSecret.class);
        long tableNativePtr = table.getNativePtr();
        P2PSecretColumnInfo columnInfo = (P2PSecretColumnInfo)realm.g.c(P2PSecret.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        P2PSecretRealmAccessor accessor = (P2PSecretRealmAccessor) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.versionColumnIndex, rowIndex, accessor.realmGet$version(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.saltIndexColumnIndex, rowIndex, accessor.realmGet$saltIndex(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeColumnIndex, rowIndex, accessor.realmGet$expireTime(), false);
        String realmGet$data = accessor.realmGet$data();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataColumnIndex, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same cache and same-realm skips as the batch insert, with
     * nativeSetNull for a null data.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(P2PSecret.class);
        long tableNativePtr = table.getNativePtr();
        P2PSecretColumnInfo columnInfo = (P2PSecretColumnInfo)realm.g.c(P2PSecret.class);
        P2PSecret object = null;
        while (objects.hasNext()) {
            object = (P2PSecret) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                P2PSecretRealmAccessor accessor = (P2PSecretRealmAccessor) object;
                Table.nativeSetLong(tableNativePtr, columnInfo.versionColumnIndex, rowIndex, accessor.realmGet$version(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.saltIndexColumnIndex, rowIndex, accessor.realmGet$saltIndex(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeColumnIndex, rowIndex, accessor.realmGet$expireTime(), false);
                String realmGet$data = accessor.realmGet$data();
                if (realmGet$data != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dataColumnIndex, rowIndex, realmGet$data, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataColumnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. The cache pairs each source with the depth
     * it was copied at, in field a, and the copy, in field b. A source already copied at a depth
     * no deeper than the current one returns that copy as is. For example, a source cached at
     * depth 2 and reached again at depth 1 reuses the same instance, has its depth lowered to 1,
     * and has its fields copied again.
     */
    public static P2PSecret createDetachedCopy(P2PSecret realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        P2PSecret unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new P2PSecret();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (P2PSecret) cachedObject.b;
            } else {
                unmanagedObject = (P2PSecret) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        P2PSecretRealmAccessor unmanagedCopy = (P2PSecretRealmAccessor) unmanagedObject;
        final P2PSecretRealmAccessor realmSource = (P2PSecretRealmAccessor) realmObject;

        // Deep copy of version
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());

        // Deep copy of saltIndex
        unmanagedCopy.realmSet$saltIndex(realmSource.realmGet$saltIndex());

        // Deep copy of expireTime
        unmanagedCopy.realmSet$expireTime(realmSource.realmGet$expireTime());

        // Deep copy of data
        unmanagedCopy.realmSet$data(realmSource.realmGet$data());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that is no longer valid prints "Invalid object" rather than reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For version 1, saltIndex 2, expireTime 0 and a null data, this builds "P2PSecret =
        // proxy[{version:1},{saltIndex:2},{expireTime:0},{data:null}]".
        StringBuilder stringBuilder = new StringBuilder("P2PSecret = proxy[");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saltIndex:");
        stringBuilder.append(realmGet$saltIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expireTime:");
        stringBuilder.append(realmGet$expireTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? realmGet$data() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies share a hash. The row
     * index is folded from 64 to 32 bits by XOR with its high half. With a null realm string, a
     * null table name and row 5, this gives 17, then 527, then 16337, then 506452.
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
     * Two proxies are equal only when they are of this exact class and have the same realm g()
     * string (two nulls count as equal), the same table name and the same row index; field values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy aP2PSecret = (com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aP2PSecret.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aP2PSecret.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.c.getIndex() != aP2PSecret.proxyState.c.getIndex()) return false;

        return true;
    }
}
