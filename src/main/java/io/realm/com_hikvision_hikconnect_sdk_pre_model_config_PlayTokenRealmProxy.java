/*
 * Maps the PlayToken model onto a Realm table with a string primary key column "token" and a
 * non-nullable integer column "time". Proxy instances read and write a Row taken from the context
 * returned by BaseRealm.f.get(), which the static helpers fill through objectContext.a(...) before
 * calling the constructor and clear with objectContext.a() afterwards. The static helpers build
 * managed objects from a JSONObject or a JsonReader, copy or update plain PlayToken objects into a
 * Realm, write rows directly through native Table calls, and produce detached copies. ColumnInfo
 * holds the column indexes resolved from the schema, and both the accessors and the static helpers
 * address columns through it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.config.PlayToken;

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

import unnamed.PlayTokenRealmInterface;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy extends PlayToken
        implements PlayTokenRealmInterface, RealmObjectProxy {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this proxy, copied from the object context in realm$injectObjectContext
     * rather than looked up per call.
     */
    private ColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; the null check there is what makes the
     * injection happen only once.
     */
    private ProxyState<PlayToken> proxyState;

    /**
     * Only constructed by helpers in this class, each of which first fills the object context with
     * a row and column info so injection has something to copy.
     */
    com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy() {
        proxyState.a();
    }

    /**
     * Copies the column info plus the realm, row and two flags from the current object context
     * into a new ProxyState. A second call returns early, so an existing proxy is never rebound to
     * whatever row the context holds later.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (ColumnInfo) context.c;
        this.proxyState = new ProxyState<PlayToken>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Calls e() on the BaseRealm held by the proxy state, then reads the string at the token
     * column of the bound Row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$token() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.tokenColumnIndex);
    }

    /**
     * Token is the primary key, so a managed proxy never takes a new value here: when proxyState.b
     * is true the call returns without writing, otherwise it throws RealmException. The key is
     * given when the row is created, as in the realm.a(...) calls of createOrUpdateUsingJsonObject
     * and the builder in copy.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$token(String value) {
        if (proxyState.b) {
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'token' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$time() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.timeColumnIndex);
    }

    /**
     * Has two write paths. When proxyState.b is true the value goes through the row's Table with
     * the column and row index, and is dropped if proxyState.f is false; otherwise e() is called
     * on the realm and the long is set directly on the Row.
     */
    @SuppressWarnings("cast")
    @Override
    public void realmSet$time(long value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            Row row = proxyState.c;
            row.getTable().a(columnInfo.timeColumnIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.timeColumnIndex, (long) value);
        }
    }

    /**
     * The capacity 2 equals the number of properties added: token as STRING and time as INTEGER,
     * each with its own set of three boolean flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("PlayToken", 2);
        builder.a("token", RealmFieldType.STRING, true, true, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the indexes of both columns against the given schema; see ColumnInfo.
     */
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PlayToken";
    }

    public static final class ClassNameHelper {
    }

    /**
     * In update mode the row is looked up by key first: a null JSON token searches with table.g,
     * otherwise table.a with the string, and -1 means no match. A matching row is wrapped in a
     * proxy; with no match, or when update is false, a new object is created with the key, and a
     * JSON object without "token" throws IllegalArgumentException. Example:
     * {"token":"abc","time":5} with update true and an existing "abc" row returns a proxy for that
     * row with time set to 5.
     */
    @SuppressWarnings("cast")
    public static PlayToken createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        PlayToken obj = null;
        if (update) {
            Table table = realm.b(PlayToken.class);
            ColumnInfo columnInfo = (ColumnInfo) realm.g.c(PlayToken.class);
            long pkColumnIndex = columnInfo.tokenColumnIndex;
            long rowIndex = -1L;
            if (json.isNull("token")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("token"));
            }
            // The finally clears the context even if construction throws, so a later proxy can't
            // pick up this row.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(PlayToken.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            if (json.has("token")) {
                if (json.isNull("token")) {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy) realm.a(PlayToken.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy) realm.a(PlayToken.class, json.getString("token"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'token'.");
            }
        }
        final PlayTokenRealmInterface objProxy = (PlayTokenRealmInterface) obj;
        // "time" is optional: if absent the field keeps whatever the created or found row already
        // holds, but an explicit null is rejected because the column is non-nullable.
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
     * Fills a plain, unmanaged PlayToken from the stream, ignoring unknown names, then hands it to
     * realm.a with no import flags. Both checks end in IllegalArgumentException: a null "time"
     * fails as soon as it is read, while a missing "token" is only detected after the whole object
     * has been consumed.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PlayToken createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final PlayToken obj = new PlayToken();
        final PlayTokenRealmInterface objProxy = (PlayTokenRealmInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // A JSON null token is accepted and stored as null on the unmanaged object;
                    // only the absence of the name fails.
                    objProxy.realmSet$token((String) null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$time((long) reader.nextLong());
                } else {
                    // The null is consumed before throwing so the reader is past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'token'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Fills the context with the row and the PlayToken column info from realm.k(), constructs the
     * proxy so it injects that state, and clears the context again.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(PlayToken.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy obj = new com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is already a proxy whose realm has the same g()
     * value, and throws when the realms' c fields differ. Otherwise the cache is consulted, then
     * in update mode a row with the same token is searched; a match is updated, a miss falls back
     * to copy. Example: update true and token "abc" absent from the table gives rowIndex -1, so
     * canUpdate becomes false and copy creates the row.
     */
    public static PlayToken copyOrUpdate(Realm realm, ColumnInfo columnInfo, PlayToken object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PlayToken) cachedRealmObject;
        }

        PlayToken realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(PlayToken.class);
            long pkColumnIndex = columnInfo.tokenColumnIndex;
            String value = ((PlayTokenRealmInterface) object).realmGet$token();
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
                    realmObject = new com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy();
                    // The source object is cached before update runs, so the same source met again
                    // in this operation maps to the one proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row: both values are collected in an OsObjectBuilder sized by maxColumnIndex,
     * builder.b() yields the Row, and the proxy wrapping it is cached under the source object.
     */
    public static PlayToken copy(Realm realm, ColumnInfo columnInfo, PlayToken newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PlayToken) cachedRealmObject;
        }

        PlayTokenRealmInterface realmObjectSource = (PlayTokenRealmInterface) newObject;

        Table table = realm.b(PlayToken.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.tokenColumnIndex, realmObjectSource.realmGet$token());
        builder.a(columnInfo.timeColumnIndex, realmObjectSource.realmGet$time());

        // The token value given to the builder becomes the row's primary key; the proxy setter
        // could not change it afterwards.
        Row row = builder.b();
        com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing row index for a proxy of the same realm. Otherwise it finds the row by
     * key with native calls, creating it when none exists and calling Table.a(value) when one
     * does, then records the index in the cache and writes time. Example: token "abc" not found
     * gives -1, so createRowWithPrimaryKey makes the row and its index is returned.
     */
    public static long insert(Realm realm, PlayToken object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(PlayToken.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.g.c(PlayToken.class);
        long pkColumnIndex = columnInfo.tokenColumnIndex;
        PlayTokenRealmInterface primaryKeyValue = (PlayTokenRealmInterface) object;
        long rowIndex = -1L;
        Object value = primaryKeyValue.realmGet$token();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)value);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        } else {
            Table.a(value);
        }
        cache.put(object, rowIndex);
        // Time is written after the row exists in both branches, so a found row also gets the
        // object's time.
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, primaryKeyValue.realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, with the table, pointer and column info fetched
     * once for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(PlayToken.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.g.c(PlayToken.class);
        long pkColumnIndex = columnInfo.tokenColumnIndex;
        PlayToken object = null;
        while (objects.hasNext()) {
            object = (PlayToken) objects.next();
            // Objects already in the cache are skipped, so an object occurring twice in the
            // sequence is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                PlayTokenRealmInterface primaryKeyValue = (PlayTokenRealmInterface) object;
                long rowIndex = -1L;
                Object value = primaryKeyValue.realmGet$token();
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)value);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                } else {
                    Table.a(value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, primaryKeyValue.realmGet$time(), false);
            }
        }
    }

    /**
     * Differs from insert only in that a row found by key gets no Table.a(value) call: it is
     * reused and its time overwritten.
     */
    public static long insertOrUpdate(Realm realm, PlayToken object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(PlayToken.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.g.c(PlayToken.class);
        long pkColumnIndex = columnInfo.tokenColumnIndex;
        PlayTokenRealmInterface primaryKeyValue = (PlayTokenRealmInterface) object;
        long rowIndex = -1L;
        Object value = primaryKeyValue.realmGet$token();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)value);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, primaryKeyValue.realmGet$time(), false);
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate; cached objects are skipped and same-realm proxies are
     * recorded with their current row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(PlayToken.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.g.c(PlayToken.class);
        long pkColumnIndex = columnInfo.tokenColumnIndex;
        PlayToken object = null;
        while (objects.hasNext()) {
            object = (PlayToken) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                PlayTokenRealmInterface primaryKeyValue = (PlayTokenRealmInterface) object;
                long rowIndex = -1L;
                Object value = primaryKeyValue.realmGet$token();
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)value);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, value);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeColumnIndex, rowIndex, primaryKeyValue.realmGet$time(), false);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache keeps each source with the depth
     * it was copied at: a visit at the same or greater depth reuses the copy, a shallower visit
     * lowers the recorded depth and refills the fields. Example: maxDepth 1 and currentDepth 2
     * gives null; cached at depth 1 and now met at depth 0, the depth becomes 0 and both fields
     * are copied again.
     */
    public static PlayToken createDetachedCopy(PlayToken realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        PlayToken unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PlayToken();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PlayToken) cachedObject.b;
            } else {
                unmanagedObject = (PlayToken) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        PlayTokenRealmInterface unmanagedCopy = (PlayTokenRealmInterface) unmanagedObject;
        PlayTokenRealmInterface realmSource = (PlayTokenRealmInterface) realmObject;

        // Deep copy of token
        unmanagedCopy.realmSet$token(realmSource.realmGet$token());

        // Deep copy of time
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());

        return unmanagedObject;
    }

    /**
     * Collects both values from the source in an OsObjectBuilder and finishes with builder.a(),
     * then returns the managed proxy that was found, not a new object. The token added is the key
     * the row was found by.
     */
    static PlayToken update(Realm realm, ColumnInfo columnInfo, PlayToken realmObject, PlayToken newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        PlayTokenRealmInterface realmObjectSource = (PlayTokenRealmInterface) newObject;
        Table table = realm.b(PlayToken.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.tokenColumnIndex, realmObjectSource.realmGet$token());
        builder.a(columnInfo.timeColumnIndex, realmObjectSource.realmGet$time());
        builder.a();
        return realmObject;
    }

    /**
     * Gives "Invalid object" when RealmObject.isValid is false; otherwise for example PlayToken =
     * proxy[{token:abc},{time:5}], with a null token printed as null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlayToken = proxy[");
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
     * Hashes the same three values equals compares: the realm's g() string, the table's b() name
     * and the row index, combined with multiplier 31 from seed 17. The index is folded as rowIndex
     * ^ (rowIndex >>> 32) so its high 32 bits also count.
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
     * Two proxies are equal when they are of this class and share the realm's g() value, the table
     * name and the row index, so separate proxy instances for one row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy aPlayToken = (com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aPlayToken.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aPlayToken.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.getIndex() == aPlayToken.proxyState.c.getIndex();
    }

    /**
     * Per-schema column indexes shared by the proxies and the static helpers; maxColumnIndex sizes
     * every OsObjectBuilder.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        long tokenColumnIndex;
        long timeColumnIndex;
        long maxColumnIndex;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 2 matches the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlayToken");
            // Each index is resolved by field name and column name in the "PlayToken" object
            // schema taken from the given schema info.
            this.tokenColumnIndex = a("token", "token", objectSchemaInfo);
            this.timeColumnIndex = a("time", "time", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies all three indexes from src into dst; both must be this ColumnInfo type or the
         * casts throw ClassCastException.
         */
        @Override
        public final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final ColumnInfo src = (ColumnInfo) rawSrc;
            final ColumnInfo dst = (ColumnInfo) rawDst;
            dst.tokenColumnIndex = src.tokenColumnIndex;
            dst.timeColumnIndex = src.timeColumnIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }
}
