/*
 * Maps the HcPlayTokenInfo model onto a Realm table with a string column "token", used as the key,
 * and an integer column "time". The nested column-info class resolves both column indices from the
 * schema. The proxy's accessors read and write those columns through its ProxyState, which
 * realm$injectObjectContext fills from the context held by BaseRealm.f. The static helpers build
 * managed objects from a JSONObject, from a JsonReader or from unmanaged instances (copy,
 * copyOrUpdate, update), or write rows directly through native Table calls (insert,
 * insertOrUpdate); the insert paths and the update branches look up an existing row by token
 * before creating one. createDetachedCopy goes the other way, producing an unmanaged object, and
 * equals and hashCode identify a proxy by realm, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo;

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
import unnamed.RealmModelMarker;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy extends com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo
    implements RealmObjectProxy, RealmModelMarker {

    /**
     * Holds the column indices of the two fields, found by name in the "HcPlayTokenInfo" schema;
     * every accessor and static writer addresses columns through these values rather than fixed
     * positions.
     */
    static final class HcPlayTokenInfoColumnInfo extends ColumnInfo {
        long tokenIndex;
        long timeIndex;
        long maxColumnIndex;

        HcPlayTokenInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HcPlayTokenInfo");
            this.tokenIndex = addColumnDetails("token", "token", objectSchemaInfo);
            this.timeIndex = addColumnDetails("time", "time", objectSchemaInfo);
            // Read from the native schema after both columns are registered; it is passed as the
            // size of each OsObjectBuilder in copy and update, so it must come from the same
            // schema as the two indices.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Overwrites every index in the destination with the source's, so both resolve the same
         * columns afterwards; both arguments must be HcPlayTokenInfoColumnInfo or the casts throw
         * ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rci, ColumnInfo rci2) {
            final HcPlayTokenInfoColumnInfo src = (HcPlayTokenInfoColumnInfo) rci;
            final HcPlayTokenInfoColumnInfo dst = (HcPlayTokenInfoColumnInfo) rci2;
            dst.tokenIndex = src.tokenIndex;
            dst.timeIndex = src.timeIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and the accessors dereference
     * them without checks.
     */
    private HcPlayTokenInfoColumnInfo columnInfo;
    private ProxyState<com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo> proxyState;

    com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Runs at most once per proxy: a non-null proxyState means a context was already taken, so
     * later calls keep the first binding. The column info and the four proxy-state fields are
     * copied from whatever context BaseRealm.f returns at that moment, which is why the factory
     * methods construct proxies only between the two objectContext.a calls.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (HcPlayTokenInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the string at the token column of the bound row, after the proxyState.e.e() call that
     * every direct read and write in this class makes first.
     */
    @Override
    public java.lang.String realmGet$token() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.tokenIndex);
    }

    /**
     * The token is the key, so this setter never writes: with proxyState.b set it returns
     * silently, otherwise it throws RealmException after proxyState.e.e().
     */
    @Override
    public void realmSet$token(java.lang.String value) {
        if (proxyState.b) {
            // 对于 @PrimaryKey 字段, 我们不需要再重复设置值
            return;
        }
        proxyState.e.e();
        throw new io.realm.exceptions.RealmException("Primary key field 'token' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$time() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.timeIndex);
    }

    /**
     * With proxyState.b set, the value is written only when proxyState.f is true, through the
     * row's table and row index; for example b true and f false drops the value without error.
     * Otherwise the write goes straight to the row's long column.
     */
    @Override
    public void realmSet$time(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.timeIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.timeIndex, value);
        }
    }

    /**
     * Declares token as a STRING column and time as an INTEGER column, two properties in total;
     * these names must match the ones looked up in HcPlayTokenInfoColumnInfo and the keys read by
     * the JSON methods.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("HcPlayTokenInfo", 2);
        builder.a("token", RealmFieldType.STRING, true, true, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new instance holding the indices found in the given schema.
     */
    public static HcPlayTokenInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HcPlayTokenInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "HcPlayTokenInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * With update set, a row whose token matches the JSON is reused; otherwise, or when nothing
     * matches, a new object keyed by the JSON token is created. Since org.json's isNull is also
     * true for an absent key, an update call without "token" first takes the null-key lookup and,
     * when no row is found there, fails on the has check below.
     */
    public static com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when the new object is created.
        final List<String> excludeFields = Collections.emptyList();
        com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo obj = null;
        if (update) {
            final Table table = realm.b(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
            final long pkColumnKey = ((HcPlayTokenInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class)).tokenIndex;
            // -1 is the no-match result both lookups are checked against.
            long rowIndex = -1L;
            if (json.isNull("token")) {
                rowIndex = table.g(pkColumnKey);
            } else {
                Object value = json.getString("token");
                rowIndex = table.a(pkColumnKey, (String) value);
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The proxy is constructed after the first objectContext.a call, and the finally
                // block makes the argument-less objectContext.a call follow even when construction
                // throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached with update false, or when no row matched the token.
        if (obj == null) {
            if (!json.has("token")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'token'.");
            } else if (json.isNull("token")) {
                obj = (io.realm.com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy) realm.a(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class, null, excludeFields);
            } else {
                obj = (io.realm.com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy) realm.a(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class, (String) json.getString("token"), excludeFields);
            }
        }
        final RealmModelMarker objProxy = (RealmModelMarker) obj;
        // time is optional in the JSON: when absent the column is left as it is, while an explicit
        // null is rejected because the field is a primitive long.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                objProxy.realmSet$time((long) json.getLong("time"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain, unmanaged HcPlayTokenInfo while streaming and then hands it to realm.a; this
     * path does no row lookup of its own. Unknown names are skipped, a null token is accepted, a
     * null time throws, and a missing token throws only after the whole object has been consumed.
     * Example: {"time":5,"x":1} sets time 5, skips x, then fails on the missing key.
     */
    @TargetApi(11)
    public static com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo obj = new com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo();
        final RealmModelMarker objProxy = (RealmModelMarker) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$token(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$time((long) reader.nextLong());
                } else {
                    // Consumes the null before throwing, so the reader has already moved past that
                    // value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'token'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Wraps an existing row in a new proxy: the constructor and realm$injectObjectContext pick up
     * the realm, the row and the column info handed to the first objectContext.a call.
     */
    private static com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy proxyObject = new io.realm.com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns a managed counterpart of object. A proxy whose realm's c field differs from this
     * realm's throws, and one whose realm gives the same g() value is returned unchanged.
     * Otherwise the cache is consulted, and with update set the token picks a row: a match means
     * update that row, no match clears canUpdate so a fresh copy is made.
     */
    public static com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo copyOrUpdate(Realm realm, HcPlayTokenInfoColumnInfo columnInfo, com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo) realmObject;
        }

        com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.b(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
            long pkColumnKey = columnInfo.tokenIndex;
            long rowIndex = -1L;
            Object primaryKeyValue = ((RealmModelMarker) object).realmGet$token();
            if (primaryKeyValue == null) {
                rowIndex = table.g(pkColumnKey);
            } else {
                rowIndex = table.a(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex != -1L) {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy();
                    // Cached before update runs, so later lookups of the same source instance
                    // return this proxy.
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObjectCopy, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the unmanaged values through OsObjectBuilder, wraps the row returned
     * by builder.b() in a proxy, and caches it against the source so repeated copies of the same
     * instance return the same proxy.
     */
    public static com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo copy(Realm realm, HcPlayTokenInfoColumnInfo columnInfo, com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo) realmObject;
        }

        RealmModelMarker unmanagedSource = (RealmModelMarker) newObject;
        
        Table table = realm.b(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Both values go into the builder before any row exists; the token is passed like any
        // other column value.
        builder.a(columnInfo.tokenIndex, unmanagedSource.realmGet$token());
        builder.a(columnInfo.timeIndex, Long.valueOf(unmanagedSource.realmGet$time()));

        com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy managedCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object straight through native table calls without creating a proxy and returns its
     * row index. An object already managed by a realm with the same g() value returns its own row
     * index untouched. Otherwise a null token is searched with nativeFindFirstNull and a string
     * with nativeFindFirstString; no match (-1) creates a new keyed row, and time is then written
     * to whichever row was chosen.
     */
    public static long insert(Realm realm, com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return realmObjectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        HcPlayTokenInfoColumnInfo columnInfo = (HcPlayTokenInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        RealmModelMarker unmanagedSource = (RealmModelMarker) object;
        String primaryKeyValue = unmanagedSource.realmGet$token();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // the primary key is already taken
            Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, unmanagedSource.realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Same per-object steps as the single-object insert, with the table, its native pointer and
     * the key column resolved once for the whole batch. Objects already in cache are skipped, so
     * an instance that appears twice in the iterator is written once, and objects managed by this
     * realm only record their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        HcPlayTokenInfoColumnInfo columnInfo = (HcPlayTokenInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        while (objects.hasNext()) {
            com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo object = (com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().c.getIndex());
                    continue;
                }
            }
            RealmModelMarker unmanagedSource = (RealmModelMarker) object;
            String primaryKeyValue = unmanagedSource.realmGet$token();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // the primary key is already taken
                Table.a((Object) primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, unmanagedSource.realmGet$time(), false);
        }
    }

    /**
     * Like insert, but a matching token reuses that row instead of taking the already-taken
     * branch, and its time is overwritten. Example: a row with token "a" and time 1, given an
     * unmanaged object with token "a" and time 7, ends with time 7 in the same row.
     */
    public static long insertOrUpdate(Realm realm, com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return realmObjectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        HcPlayTokenInfoColumnInfo columnInfo = (HcPlayTokenInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        RealmModelMarker unmanagedSource = (RealmModelMarker) object;
        String primaryKeyValue = unmanagedSource.realmGet$token();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, unmanagedSource.realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are passed over and this realm's own managed objects only add their row index to cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        HcPlayTokenInfoColumnInfo columnInfo = (HcPlayTokenInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        while (objects.hasNext()) {
            com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo object = (com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().c.getIndex());
                    continue;
                }
            }
            RealmModelMarker unmanagedSource = (RealmModelMarker) object;
            String primaryKeyValue = unmanagedSource.realmGet$token();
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
            Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, unmanagedSource.realmGet$time(), false);
        }
    }

    /**
     * Returns an unmanaged object holding realmObject's token and time, or null for a null input
     * or when currentDepth exceeds maxDepth. The cache maps each source to its copy and the depth
     * it was made at. Example: a copy cached at depth 2 is returned as is for a request at depth 2
     * or 3, while a request at depth 1 reuses that instance, lowers its recorded depth to 1 and
     * refills both fields.
     */
    public static com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo createDetachedCopy(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // an existing copy made at the same or a shallower depth is reused
            if (currentDepth >= cachedObject.a) {
                return (com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo) cachedObject.b;
            }
            unmanagedObject = (com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        RealmModelMarker unmanagedCopy = (RealmModelMarker) unmanagedObject;
        RealmModelMarker realmSource = (RealmModelMarker) realmObject;
        unmanagedCopy.realmSet$token(realmSource.realmGet$token());
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());
        return unmanagedObject;
    }

    /**
     * Writes both values of newObject into the row already behind realmObject via OsObjectBuilder
     * and builder.a(), and returns realmObject, not newObject; the token match and the cache entry
     * were settled earlier by copyOrUpdate.
     */
    static com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo update(Realm realm, HcPlayTokenInfoColumnInfo columnInfo, com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo realmObject, com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmModelMarker unmanagedSource = (RealmModelMarker) newObject;
        Table table = realm.b(com.hikvision.hikconnect.hcplayer.data.HcPlayTokenInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.a(columnInfo.tokenIndex, unmanagedSource.realmGet$token());
        builder.a(columnInfo.timeIndex, Long.valueOf(unmanagedSource.realmGet$time()));

        builder.a();

        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this proxy; otherwise token "ab"
     * and time 5 give HcPlayTokenInfo = proxy[{token:ab},{time:5}], and a null token prints as
     * null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HcPlayTokenInfo = proxy[");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm's g() value, the table name and the row index, the same three values
     * equals compares, so equal proxies hash alike. The long row index is folded to an int by XOR
     * of its two halves: 0x100000002 gives 2 ^ 1 = 3.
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
     * Two proxies are equal only if they have the same class and share the realm's g() value, the
     * table name (null matching null) and the row index. Field values are never compared, so two
     * rows holding the same token and time are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy aHcPlayTokenInfo = (com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aHcPlayTokenInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aHcPlayTokenInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aHcPlayTokenInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
