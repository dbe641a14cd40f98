/*
 * Maps the P2pInfo model onto a Realm table with two columns, a nullable string "ip" and an
 * integer "port" that the JSON readers refuse to set to null. P2pInfoColumnInfo resolves each
 * column's index from the schema once. A proxy instance takes that info, its Row and its BaseRealm
 * from the thread-local object context in realm$injectObjectContext, and its getters and setters
 * then work on that row directly. The static helpers cover the other ways in and out: building
 * objects from a JSONObject or a JsonReader, copying plain objects into a realm through
 * OsObjectBuilder, bulk inserts through native table setters with an identity cache, and detached
 * copies back out.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.P2pInfo;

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
import unnamed.P2pInfoRealmInterface;
import io.realm.internal.Row;

public class com_ys_devicemgr_model_filter_P2pInfoRealmProxy extends P2pInfo
        implements RealmObjectProxy, P2pInfoRealmInterface {

    /**
     * Holds the column indexes for "ip" and "port" as found in the schema, so the accessors
     * address the row by number instead of by name.
     */
    static final class P2pInfoColumnInfo extends ColumnInfo {

        long ipIndex;
        long portIndex;
        /**
         * Highest column index of the P2pInfo table, read from the native schema; copy passes it
         * to OsObjectBuilder.
         */
        long maxColumnIndexValue;

        P2pInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            // Indexes come from the schema entry named P2pInfo, the same name that
            // createExpectedObjectSchemaInfo declares and getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("P2pInfo");
            this.ipIndex = addColumnDetails("ip", "ip", objectSchemaInfo);
            this.portIndex = addColumnDetails("port", "port", objectSchemaInfo);
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo other, ColumnInfo otherInfo) {
            final P2pInfoColumnInfo src = (P2pInfoColumnInfo) other;
            P2pInfoColumnInfo dst = (P2pInfoColumnInfo) otherInfo;
            dst.ipIndex = src.ipIndex;
            dst.portIndex = src.portIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }

    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs, so no accessor may be called
     * before then.
     */
    private P2pInfoColumnInfo columnInfo;
    private ProxyState<P2pInfo> proxyState;

    com_ys_devicemgr_model_filter_P2pInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance: a non-null proxyState means the context was already
        // taken, and a second call would otherwise replace it with whatever the thread-local holds
        // at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The thread-local context is filled by newProxyInstance just before construction, so this
        // must run while that context is still set.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (P2pInfoColumnInfo) context.c;

        proxyState = new ProxyState<P2pInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    public String realmGet$ip() {
        // Each direct row access in this class is preceded by this call on the proxy's BaseRealm.
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.ipIndex);
    }

    public void realmSet$ip(String value) {
        // When proxyState.b is set, the write goes through the row's Table and not the row itself,
        // and if proxyState.f is false the value is silently dropped.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // A null value clears the column through the two-argument Table overload; any other
            // value goes through the overload that takes the string.
            if (value == null) {
                row.getTable().a(columnInfo.ipIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.ipIndex, row.getIndex(),
                        value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.ipIndex);
            } else {
                proxyState.c.setString(columnInfo.ipIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$port() {
        proxyState.e.e();
        // The column is read as a long and cast to int, which keeps only the low 32 bits; values
        // written by realmSet$port always fit, because they start as int.
        return (int) proxyState.c.getLong(columnInfo.portIndex);
    }

    public void realmSet$port(int value) {
        // Same branching as realmSet$ip, but there is no null case because port is a primitive
        // int.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.portIndex, row.getIndex(),
                    value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.portIndex, value);
        }
    }

    /**
     * Declares the two fields by name and type; the names must agree with those P2pInfoColumnInfo
     * looks up, and the count of 2 with the fields added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("P2pInfo", 2);
        builder.a("ip", RealmFieldType.STRING, false, false, false);
        builder.a("port", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static P2pInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new P2pInfoColumnInfo(schemaInfo);
    }

    /**
     * Must match the class name used in the schema and column lookups above.
     */
    public static String getSimpleClassName() {
        return "P2pInfo";
    }

    public static final class ClassNameHelper {}

    public static P2pInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        P2pInfo obj = realm.a(P2pInfo.class, excludeFields);
        final P2pInfoRealmInterface objProxy = (P2pInfoRealmInterface) obj;
        if (json.has("ip")) {
            if (json.isNull("ip")) {
                objProxy.realmSet$ip(null);
            } else {
                objProxy.realmSet$ip((String) json.getString("ip"));
            }
        }
        if (json.has("port")) {
            if (json.isNull("port")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'port' to null.");
            } else {
                objProxy.realmSet$port((int) json.getInt("port"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static P2pInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fills a plain P2pInfo as names arrive, in any order, and hands it to realm.a only after
        // the whole object has been read.
        P2pInfo obj = new P2pInfo();
        final P2pInfoRealmInterface objProxy = (P2pInfoRealmInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ip")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the field is cleared, so the reader moves
                    // past it to the next name.
                    reader.skipValue();
                    objProxy.realmSet$ip(null);
                } else {
                    objProxy.realmSet$ip((String) reader.nextString());
                }
            } else if (name.equals("port")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'port' to null.");
                } else {
                    objProxy.realmSet$port((int) reader.nextInt());
                }
            } else {
                // Unknown names have their values skipped, so extra keys in the stream do not stop
                // parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * A proxy that already belongs to a realm whose g() equals this realm's is returned as is,
     * while one whose realm's c differs from this realm's is rejected. Otherwise a copy already
     * made during this operation is taken from cache, and only if there is none is a new row
     * created through copy.
     */
    public static P2pInfo copyOrUpdate(Realm realm, P2pInfoColumnInfo columnInfo, P2pInfo object,
                                        boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other " +
                            "threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (P2pInfo) cachedProxy;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the source's two values into a new row through OsObjectBuilder and wraps that row in
     * a fresh proxy. The cache is checked again here because copy is public and can be called
     * without copyOrUpdate.
     */
    public static P2pInfo copy(Realm realm, P2pInfoColumnInfo columnInfo, P2pInfo newObject,
                                boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (P2pInfo) cachedRealmObject;
        }

        P2pInfoRealmInterface realmObjectSource = (P2pInfoRealmInterface) newObject;

        Table table = realm.b(P2pInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.ipIndex, realmObjectSource.realmGet$ip());
        builder.a(columnInfo.portIndex, Integer.valueOf(realmObjectSource.realmGet$port()));

        com_ys_devicemgr_model_filter_P2pInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Recording the copy lets a source that appears again in the same operation map to this
        // one row instead of a second one.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes the object as a new row through the raw native setters and returns its row index. An
     * object already managed by a realm with an equal g() is not written again; its existing index
     * is returned instead. A null ip is not written, so that column keeps whatever the new row
     * holds.
     */
    public static long insert(Realm realm, P2pInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(P2pInfo.class);
        long tableNativePtr = table.getNativePtr();
        P2pInfoColumnInfo columnInfo = (P2pInfoColumnInfo) realm.g.c(P2pInfo.class);
        long rowIndex = OsObject.createRow(table);
        // The source is mapped to its row before the fields are written, so callers sharing this
        // cache can find the index.
        cache.put(object, rowIndex);
        P2pInfoRealmInterface objectSource = (P2pInfoRealmInterface) object;
        String realmGet$ip = objectSource.realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
        } 
        Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, objectSource.realmGet$port(), false);
        return rowIndex;
    }

    /**
     * Same steps as the single insert, but the table, its native pointer and the column info are
     * looked up once for the whole iterator. Objects already in cache are skipped, so an object
     * that repeats in the iterator gets one row. Managed objects of the same realm are recorded
     * under their own index with no new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(P2pInfo.class);
        long tableNativePtr = table.getNativePtr();
        P2pInfoColumnInfo columnInfo = (P2pInfoColumnInfo) realm.g.c(P2pInfo.class);
        P2pInfo object = null;
        while (objects.hasNext()) {
            // Each element must be a P2pInfo, or the cast throws ClassCastException partway
            // through, after earlier rows have been written.
            object = (P2pInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                P2pInfoRealmInterface objectSource = (P2pInfoRealmInterface) object;
                String realmGet$ip = objectSource.realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, objectSource.realmGet$port(), false);
            }
        }
    }

    /**
     * Differs from insert only in writing an explicit null to ip when the source value is null. An
     * unmanaged object still gets a new row from createRow here, since no existing row is looked
     * up.
     */
    public static long insertOrUpdate(Realm realm, P2pInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(P2pInfo.class);
        long tableNativePtr = table.getNativePtr();
        P2pInfoColumnInfo columnInfo = (P2pInfoColumnInfo) realm.g.c(P2pInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        P2pInfoRealmInterface objectSource = (P2pInfoRealmInterface) object;
        String realmGet$ip = objectSource.realmGet$ip();
        if (realmGet$ip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
        } else {
            // The explicit null means the column ends up null even if the new row held something
            // else there.
            Table.nativeSetNull(tableNativePtr, columnInfo.ipIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, objectSource.realmGet$port(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and same-realm handling as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(P2pInfo.class);
        long tableNativePtr = table.getNativePtr();
        P2pInfoColumnInfo columnInfo = (P2pInfoColumnInfo) realm.g.c(P2pInfo.class);
        P2pInfo object = null;
        while (objects.hasNext()) {
            object = (P2pInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                P2pInfoRealmInterface objectSource = (P2pInfoRealmInterface) object;
                String realmGet$ip = objectSource.realmGet$ip();
                if (realmGet$ip != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipIndex, rowIndex, realmGet$ip, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ipIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.portIndex, rowIndex, objectSource.realmGet$port(), false);
            }
        }
    }

    /**
     * Makes an unmanaged P2pInfo with the same ip and port, or returns null for a null source or
     * when currentDepth is past maxDepth. The cache keeps, for each source, the shallowest depth
     * at which it was copied. A repeat at the same or a greater depth returns the earlier copy
     * untouched, while a shallower repeat refills that same copy and lowers the stored depth. For
     * example, a source first seen at depth 2 and then at depth 1 reuses the cached object, whose
     * depth becomes 1 and whose fields are copied again.
     */
    public static P2pInfo createDetachedCopy(P2pInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        P2pInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new P2pInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (P2pInfo) cachedObject.b;
            }
            unmanagedObject = (P2pInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        P2pInfoRealmInterface unmanagedCopy = (P2pInfoRealmInterface) unmanagedObject;
        P2pInfoRealmInterface realmSource = (P2pInfoRealmInterface) realmObject;
        unmanagedCopy.realmSet$ip(realmSource.realmGet$ip());
        unmanagedCopy.realmSet$port(realmSource.realmGet$port());

        return unmanagedObject;
    }

    /**
     * Puts the realm, the row and the column info for P2pInfo into the thread-local context before
     * constructing the proxy, so realm$injectObjectContext can take them, and calls a() on the
     * context afterwards.
     */
    private static com_ys_devicemgr_model_filter_P2pInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(P2pInfo.class), false, Collections.<String>emptyList());
        com_ys_devicemgr_model_filter_P2pInfoRealmProxy obj = new com_ys_devicemgr_model_filter_P2pInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("P2pInfo = proxy[");
        stringBuilder.append("{ip:");
        // A null ip is printed as the text null.
        stringBuilder.append(realmGet$ip() != null ? realmGet$ip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{port:");
        stringBuilder.append(realmGet$port());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not its field values: the realm's g() string, the
     * table name and the row index. Two proxies of the same row therefore hash alike even when
     * fetched separately. The 64-bit index is folded to an int by XORing its high and low halves,
     * so an index of 5 contributes 5.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain P2pInfo with the same values is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_P2pInfoRealmProxy aP2pInfo = (com_ys_devicemgr_model_filter_P2pInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aP2pInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aP2pInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Field contents are never compared, so two different rows that hold the same ip and port
        // are unequal, in line with hashCode.
        if (proxyState.c.getIndex() != aP2pInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
