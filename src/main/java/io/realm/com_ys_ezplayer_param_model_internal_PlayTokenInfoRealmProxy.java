/*
 * Maps the PlayTokenInfo model, with a string token used as primary key and a long time, onto a
 * stored table and back. A proxy instance reads and writes its row through the proxyState and
 * columnInfo that realm$injectObjectContext copies from the thread-local BaseRealm.f context, so
 * that context has to be filled before a proxy is built. The static methods bring outside data in
 * from four sources: JSON objects, JSON streams, plain objects through copyOrUpdate with copy or
 * update, and direct row writes through insert and insertOrUpdate. Each of these first looks up an
 * existing row by token. createDetachedCopy goes the other way, filling a new plain PlayTokenInfo
 * from a stored one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.ezplayer.param.model.internal.PlayTokenInfo;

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
import unnamed.PlayTokenInfoRealmProxyInterface;
import io.realm.internal.Row;

@SuppressWarnings("all")
public class com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy extends PlayTokenInfo
    implements RealmObjectProxy, PlayTokenInfoRealmProxyInterface {

    /**
     * Holds the column indexes for token and time, read once from the stored schema, plus the
     * highest column index, which copy and update pass to OsObjectBuilder.
     */
    static final class PlayTokenInfoColumnInfo extends ColumnInfo {
        long tokenIndex;
        long timeIndex;
        long maxColumnIndex;

        PlayTokenInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 here matches the two columns, token and time, registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlayTokenInfo");
            this.tokenIndex = addColumnDetails("token", "token", objectSchemaInfo);
            this.timeIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo other, ColumnInfo dest) {
            final PlayTokenInfoColumnInfo src = (PlayTokenInfoColumnInfo) other;
            final PlayTokenInfoColumnInfo target = (PlayTokenInfoColumnInfo) dest;
            target.tokenIndex = src.tokenIndex;
            target.timeIndex = src.timeIndex;
            target.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor below reads
     * through them.
     */
    private PlayTokenInfoColumnInfo columnInfo;
    private ProxyState<PlayTokenInfo> proxyState;

    com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy() {
        // proxyState is only set by realm$injectObjectContext, so that method must already have
        // run when this constructor body executes, or this call fails with a NullPointerException.
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (PlayTokenInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<PlayTokenInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    public String realmGet$token() {
        proxyState.e.e();
        // Reads the token from the row in proxyState.c, at the column index resolved by
        // columnInfo.
        return (java.lang.String) proxyState.c.getString(columnInfo.tokenIndex);
    }

    public void realmSet$token(String value) {
        // Neither branch writes the value: while proxyState.b is true the call returns without
        // effect, and once b is false it always throws RealmException, whatever value is passed.
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'token' cannot be changed after object was created.");
    }

    public long realmGet$time() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.timeIndex);
    }

    public void realmSet$time(long value) {
        // There are three cases. With b false the value goes straight into the row. With b and f
        // both true it is written through the row's table at the row's own index. With b true and
        // f false the call has no effect.
        if (!proxyState.b) {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.timeIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            row.getTable().a(columnInfo.timeIndex, row.getIndex(), value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the two fields in the order token then time, as STRING and INTEGER; the three
        // flag values differ between the two fields in every position.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("PlayTokenInfo", 2);
        builder.a("token", RealmFieldType.STRING, true, true, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PlayTokenInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlayTokenInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PlayTokenInfo";
    }

    public static final class ClassNameHelper {
    }

    @SuppressWarnings("cast")
    public static PlayTokenInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        PlayTokenInfo obj = null;
        if (update) {
            Table table = realm.b(PlayTokenInfo.class);
            PlayTokenInfoColumnInfo columnInfo = (PlayTokenInfoColumnInfo) realm.g.c(PlayTokenInfo.class);
            long pkColumnIndex = columnInfo.tokenIndex;
            long rowIndex;
            if (json.isNull("token")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("token"));
            }
            // A result of -1 means no row matched, so obj stays null and the creation branch below
            // runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The context is filled only around the proxy construction, and objectContext.a()
                // sits in finally so it runs even if construction throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(PlayTokenInfo.class), false, Collections.<String> emptyList());
                    obj = new com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (!json.has("token")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'token'.");
            }
            if (json.isNull("token")) {
                obj = (com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy) realm.a(PlayTokenInfo.class, null, excludeFields);
            } else {
                obj = (com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy) realm.a(PlayTokenInfo.class, json.getString("token"), excludeFields);
            }
        }
        final PlayTokenInfoRealmProxyInterface objProxy = (PlayTokenInfoRealmProxyInterface) obj;
        // A missing time key leaves time as it was, while an explicit JSON null throws.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                objProxy.realmSet$time((long) json.getLong("time"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static PlayTokenInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PlayTokenInfo obj = new PlayTokenInfo();
        final PlayTokenInfoRealmProxyInterface objProxy = (PlayTokenInfoRealmProxyInterface) obj;
        boolean tokenFound = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$token(null);
                }
                tokenFound = true;
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    objProxy.realmSet$time((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!tokenFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'token'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    private static com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The shared context is filled before the proxy is created, because
        // realm$injectObjectContext takes its column info and proxy state values from that same
        // thread-local object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(PlayTokenInfo.class), false, Collections.<String> emptyList());
        com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy obj = new com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a realm with the same g() string, and
     * throws when its realm's c differs from this realm's. Otherwise, with update set, a row
     * matching the object's token is wrapped and overwritten by update; when no row matches,
     * canUpdate turns false and the object is copied into a new row instead.
     */
    public static PlayTokenInfo copyOrUpdate(Realm realm, PlayTokenInfoColumnInfo columnInfo, PlayTokenInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            final BaseRealm realm1 = cachedProxy.realmGet$proxyState().e;
            if (realm1 != null) {
                if (realm1.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm1.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache is checked before any lookup, so an object reached twice in one operation
        // yields the same result instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PlayTokenInfo) cachedRealmObject;
        }

        PlayTokenInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(PlayTokenInfo.class);
            long pkColumnIndex = columnInfo.tokenIndex;
            String value = ((PlayTokenInfoRealmProxyInterface) object).realmGet$token();
            long rowIndex;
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
                    realmObject = new com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy();
                    // The cache entry is made before update runs, so the mapping already exists
                    // while the fields are written.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // copy still receives the caller's update flag, even when no matching row was found.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes both fields of newObject into a new row through OsObjectBuilder, wraps that row via
     * newProxyInstance and records it in the cache, so copying the same object again returns the
     * first result.
     */
    public static PlayTokenInfo copy(Realm realm, PlayTokenInfoColumnInfo columnInfo, PlayTokenInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PlayTokenInfo) cachedRealmObject;
        }

        PlayTokenInfoRealmProxyInterface realmObjectSource = (PlayTokenInfoRealmProxyInterface) newObject;

        Table table = realm.b(PlayTokenInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.tokenIndex, realmObjectSource.realmGet$token());
        builder.a(columnInfo.timeIndex, Long.valueOf(realmObjectSource.realmGet$time()));

        Row row = builder.b();
        com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes straight to the table without creating a proxy and returns the row index; a proxy of
     * the same realm just returns its existing index. Otherwise the row is found by token, null
     * included, or created with that key when none matches. When a row is found, the key is passed
     * to Table.a, the one step where insert differs from insertOrUpdate.
     */
    public static long insert(Realm realm, PlayTokenInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return objectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(PlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        PlayTokenInfoColumnInfo columnInfo = (PlayTokenInfoColumnInfo) realm.g.c(PlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        long rowIndex;
        Object primaryKeyValue = ((PlayTokenInfoRealmProxyInterface) object).realmGet$token();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (String) primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // time is written on every path, to a newly created row and to a found one alike.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((PlayTokenInfoRealmProxyInterface) object).realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, column info and key column once for the whole iterator, then handles
     * each element like the single insert. Elements already in the cache are skipped, and a
     * same-realm proxy only has its row index cached, with nothing written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(PlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        PlayTokenInfoColumnInfo columnInfo = (PlayTokenInfoColumnInfo) realm.g.c(PlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        PlayTokenInfo object = null;
        while (objects.hasNext()) {
            object = (PlayTokenInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, objectProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                long rowIndex;
                Object primaryKeyValue = ((PlayTokenInfoRealmProxyInterface) object).realmGet$token();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (String) primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((PlayTokenInfoRealmProxyInterface) object).realmGet$time(), false);
            }
        }
    }

    /**
     * Same lookup as insert, but a found row is simply reused and its time overwritten. Example:
     * inserting token "a" with time 1, then again with time 2, leaves one row with time 2.
     */
    public static long insertOrUpdate(Realm realm, PlayTokenInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return objectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(PlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        PlayTokenInfoColumnInfo columnInfo = (PlayTokenInfoColumnInfo) realm.g.c(PlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        long rowIndex;
        Object primaryKeyValue = ((PlayTokenInfoRealmProxyInterface) object).realmGet$token();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (String) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((PlayTokenInfoRealmProxyInterface) object).realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; as in the batch insert, cached elements are skipped and each
     * element's row index ends up in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(PlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        PlayTokenInfoColumnInfo columnInfo = (PlayTokenInfoColumnInfo) realm.g.c(PlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        PlayTokenInfo object = null;
        while (objects.hasNext()) {
            object = (PlayTokenInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, objectProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                long rowIndex;
                Object primaryKeyValue = ((PlayTokenInfoRealmProxyInterface) object).realmGet$token();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (String) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((PlayTokenInfoRealmProxyInterface) object).realmGet$time(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. The cache records each source with the
     * depth it was copied at; a later visit at the same or a deeper depth reuses the earlier copy,
     * while a shallower visit refills that same copy and lowers the recorded depth. Example:
     * copied at depth 2, then seen again at depth 1, the copy is refilled and its depth becomes 1.
     */
    public static PlayTokenInfo createDetachedCopy(PlayTokenInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        PlayTokenInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PlayTokenInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (PlayTokenInfo) cachedObject.b;
            }
            unmanagedObject = (PlayTokenInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        PlayTokenInfoRealmProxyInterface unmanagedCopy = (PlayTokenInfoRealmProxyInterface) unmanagedObject;
        PlayTokenInfoRealmProxyInterface realmSource = (PlayTokenInfoRealmProxyInterface) realmObject;

        // Deep copy of token
        unmanagedCopy.realmSet$token(realmSource.realmGet$token());
        // Deep copy of time
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());

        return unmanagedObject;
    }

    /**
     * Sets newObject's token and time on a builder for the existing table, calls builder.a() once
     * both are set, and returns the realmObject proxy passed in, not newObject.
     */
    static PlayTokenInfo update(Realm realm, PlayTokenInfoColumnInfo columnInfo, PlayTokenInfo realmObject, PlayTokenInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        PlayTokenInfoRealmProxyInterface realmObjectSource = (PlayTokenInfoRealmProxyInterface) newObject;
        Table table = realm.b(PlayTokenInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.tokenIndex, realmObjectSource.realmGet$token());
        builder.a(columnInfo.timeIndex, Long.valueOf(realmObjectSource.realmGet$time()));

        builder.a();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlayTokenInfo = proxy[");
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

    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR with its upper half; for example, 2^32+1 gives
        // 2^32 after the XOR and 0 after the cast. With both strings null and index 5, the result
        // is 31*16337+5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy aPlayTokenInfo = (com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aPlayTokenInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aPlayTokenInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aPlayTokenInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
