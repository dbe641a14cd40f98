/*
 * Connects the OpenPlayTokenInfo model to a three-column Realm table keyed by the token string,
 * with a long time and a nullable accessToken. Each instance wraps one row: its getters and
 * setters read and write that row through the column positions in OpenPlayTokenInfoColumnInfo and
 * the row held by ProxyState. The static methods move data in from a JSONObject or a JsonReader,
 * by copying or updating from another object, or by writing straight into the native table in
 * insert and insertOrUpdate, and they find rows by token. createDetachedCopy moves data out into a
 * plain object. A proxy gets its state from the per-thread BaseRealm.f context, which a caller
 * fills before constructing it and clears afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.openplayer.data.OpenPlayTokenInfo;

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

import unnamed.OpenPlayTokenInfoRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Each instance is bound to one table row through proxyState, and identity in equals and hashCode
 * follows that row rather than the Java object.
 */
public class com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy extends OpenPlayTokenInfo
    implements RealmObjectProxy, OpenPlayTokenInfoRealmInterface {

    /**
     * Holds the native column positions of the "OpenPlayTokenInfo" table, looked up by field name
     * when the schema is read; every row access in this class goes through these positions, so
     * they must come from the same schema as the row being read.
     */
    static final class OpenPlayTokenInfoColumnInfo extends ColumnInfo {
        long tokenIndex;
        long timeIndex;
        long accessTokenIndex;
        long maxColumnIndex;

        OpenPlayTokenInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 3 matches the three fields registered below and in
            // createExpectedObjectSchemaInfo; adding a field means raising both.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("OpenPlayTokenInfo");
            this.tokenIndex = this.a("token", "token", objectSchemaInfo);
            this.timeIndex = this.a("time", "time", objectSchemaInfo);
            this.accessTokenIndex = this.a("accessToken", "accessToken", objectSchemaInfo);
            // maxColumnIndex is later passed to every OsObjectBuilder created in copy and update.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        // Copies all column indices from src to dst
        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            final OpenPlayTokenInfoColumnInfo srcInfo = (OpenPlayTokenInfoColumnInfo) src;
            final OpenPlayTokenInfoColumnInfo dstInfo = (OpenPlayTokenInfoColumnInfo) dst;
            dstInfo.tokenIndex = srcInfo.tokenIndex;
            dstInfo.timeIndex = srcInfo.timeIndex;
            dstInfo.accessTokenIndex = srcInfo.accessTokenIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; the getters, setters, hashCode
     * and equals dereference proxyState without a null check.
     */
    private OpenPlayTokenInfoColumnInfo columnInfo;
    private ProxyState<OpenPlayTokenInfo> proxyState;

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns the same instance on
     * each call.
     */
    private final static OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy() {
        // Dereferences proxyState, so the context must already be injected when this line runs;
        // the factories below fill the thread-local context with objectContext.a(...) before
        // calling this constructor.
        this.proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so the state set up the first time is never replaced.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before constructing a proxy; the cast requires
        // its column info to belong to this table.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (OpenPlayTokenInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<OpenPlayTokenInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$token() {
        // Each getter calls proxyState.e.e() before reading row c, then reads by the column
        // position from columnInfo.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.tokenIndex);
    }

    @Override
    public void realmSet$token(String value) {
        // While proxyState.b is set this call does nothing; in every other case it runs
        // proxyState.e.e() and then throws, so token can only be supplied when a row is first
        // created, as copy and the JSON factories do.
        if (proxyState.b) {
            // Primary Key
            return;
        }

        proxyState.e.e();
        throw new RealmException("Primary key field 'token' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$time() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(long value) {
        // Three paths: with proxyState.b set but f unset the value is dropped; with both set it is
        // written through the row's table by column and row index; otherwise e.e() runs and the
        // long is set on row c directly.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.timeIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.timeIndex, value);
        }
    }

    @Override
    public String realmGet$accessToken() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.accessTokenIndex);
    }

    @Override
    public void realmSet$accessToken(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // A null value takes the table call without a value argument, while any string goes to
            // the one that carries it; the else branch below makes the same split between setNull
            // and setString.
            if (value == null) {
                row.getTable().a(columnInfo.accessTokenIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.accessTokenIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.accessTokenIndex);
            } else {
                proxyState.c.setString(columnInfo.accessTokenIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the three fields in the same order as the column lookups in
        // OpenPlayTokenInfoColumnInfo: token and accessToken as STRING, time as INTEGER.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("OpenPlayTokenInfo", 3);
        builder.a("token", RealmFieldType.STRING, true, true, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        builder.a("accessToken", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static OpenPlayTokenInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OpenPlayTokenInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OpenPlayTokenInfo";
    }

    public static final class ClassNameHelper {}

    public static OpenPlayTokenInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        OpenPlayTokenInfo obj = null;
        // With update set, an existing row is looked up by the JSON token first; a JSON null token
        // is looked up through table.g instead of a string match, and -1 means no row matched.
        if (update) {
            Table table = realm.b(OpenPlayTokenInfo.class);
            OpenPlayTokenInfoColumnInfo columnInfo = (OpenPlayTokenInfoColumnInfo) realm.g.c(OpenPlayTokenInfo.class);
            long pkColumnIndex = columnInfo.tokenIndex;
            long rowIndex;
            if (json.isNull("token")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("token"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    // The context must be filled before the proxy constructor runs, and it is
                    // cleared in finally so a failure cannot leave it set for the next object on
                    // this thread.
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(OpenPlayTokenInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; a new object is created with the token
        // as its key, or an IllegalArgumentException is thrown if the JSON lacks "token" entirely.
        // Example: {"token":"x","time":5} with update false creates a row keyed "x", sets time to
        // 5 and leaves accessToken untouched because that key is absent.
        if (obj == null) {
            if (json.has("token")) {
                if (json.isNull("token")) {
                    obj = (com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy) realm.a(OpenPlayTokenInfo.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy) realm.a(OpenPlayTokenInfo.class, json.getString("token"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'token'.");
            }
        }
        final OpenPlayTokenInfoRealmInterface objProxy = (OpenPlayTokenInfoRealmInterface) obj;
        // Each field is written only when its key is present, so an update keeps stored values for
        // absent keys; a null time is rejected while a null accessToken is stored as null.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                objProxy.realmSet$time((long) json.getLong("time"));
            }
        }
        if (json.has("accessToken")) {
            if (json.isNull("accessToken")) {
                objProxy.realmSet$accessToken(null);
            } else {
                objProxy.realmSet$accessToken((String) json.getString("accessToken"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OpenPlayTokenInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on a new OpenPlayTokenInfo and handed to realm.a only at the end,
        // so a stream that fails halfway adds nothing through this method.
        OpenPlayTokenInfo obj = new OpenPlayTokenInfo();
        final OpenPlayTokenInfoRealmInterface objProxy = (OpenPlayTokenInfoRealmInterface) obj;
        reader.beginObject();
        boolean tokenFound = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("token")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed with skipValue before setting, which keeps the
                    // reader positioned at the next name.
                    reader.skipValue();
                    objProxy.realmSet$token(null);
                } else {
                    objProxy.realmSet$token((String) reader.nextString());
                }
                tokenFound = true;
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    objProxy.realmSet$time((long) reader.nextLong());
                }
            } else if (name.equals("accessToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$accessToken(null);
                } else {
                    objProxy.realmSet$accessToken((String) reader.nextString());
                }
            } else {
                // Unknown names have their values skipped, so extra JSON fields are ignored rather
                // than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a missing token is reported only once the whole
        // object has been read; a token given as null still counts as found.
        if (!tokenFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'token'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    private static com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // Fills the thread-local context with the realm, the row and this table's column info so
        // the constructor's realm$injectObjectContext can pick them up, then clears it for the
        // next object.
        objectContext.a(realm, row, realm.k().c(OpenPlayTokenInfo.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy obj = new com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    public static OpenPlayTokenInfo copyOrUpdate(Realm realm, OpenPlayTokenInfoColumnInfo columnInfo, OpenPlayTokenInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that already has a realm is checked first: one whose realm's c differs from
        // this realm's c is refused, and one whose realm's g() string equals this realm's is
        // returned as is, without copying.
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
        // The cache maps source objects to their managed copies within one call tree, so the same
        // source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OpenPlayTokenInfo) cachedRealmObject;
        }

        OpenPlayTokenInfo realmObject = null;
        boolean canUpdate = update;
        // With update set, the source's token picks the row; -1 turns the call into a plain copy,
        // while a match gets a proxy on that row, cached before update overwrites its fields.
        // Example: with update true, token "x" already stored leads to update, and token "y" not
        // stored leads to copy.
        if (canUpdate) {
            Table table = realm.b(OpenPlayTokenInfo.class);
            long pkColumnIndex = columnInfo.tokenIndex;
            String value = ((OpenPlayTokenInfoRealmInterface) object).realmGet$token();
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
                    realmObject = new com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static OpenPlayTokenInfo copy(Realm realm, OpenPlayTokenInfoColumnInfo columnInfo, OpenPlayTokenInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OpenPlayTokenInfo) cachedRealmObject;
        }

        OpenPlayTokenInfoRealmInterface realmObjectSource = (OpenPlayTokenInfoRealmInterface) newObject;

        Table table = realm.b(OpenPlayTokenInfo.class);
        // The builder collects all three values and builder.b() yields the new row; the copy is
        // cached before returning so later references to newObject reuse it.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.a(columnInfo.tokenIndex, realmObjectSource.realmGet$token());
        builder.a(columnInfo.timeIndex, Long.valueOf(realmObjectSource.realmGet$time()));
        builder.a(columnInfo.accessTokenIndex, realmObjectSource.realmGet$accessToken());

        com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(Realm realm, OpenPlayTokenInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm with the same g() string is not written again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().e != null
            && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        long rowIndex;
        Table table = realm.b(OpenPlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenPlayTokenInfoColumnInfo columnInfo = (OpenPlayTokenInfoColumnInfo) realm.g.c(OpenPlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        String primaryKeyValue = ((OpenPlayTokenInfoRealmInterface) object).realmGet$token();
        // Looks up the row by key, with a null key matched by nativeFindFirstNull; -1 means no
        // such row, and a new row with that key is created.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with the key already exists, the key is passed to Table.a instead of a
            // second row being created.
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the field values are written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((OpenPlayTokenInfoRealmInterface) object).realmGet$time(), false);
        String realmGet$accessToken = ((OpenPlayTokenInfoRealmInterface) object).realmGet$accessToken();
        // A null accessToken leaves the column as it is; insertOrUpdate writes null explicitly
        // instead.
        if (realmGet$accessToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long rowIndex;
        Table table = realm.b(OpenPlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenPlayTokenInfoColumnInfo columnInfo = (OpenPlayTokenInfoColumnInfo) realm.g.c(OpenPlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        OpenPlayTokenInfo object = null;
        while (objects.hasNext()) {
            object = (OpenPlayTokenInfo) objects.next();
            // Objects already in the cache are skipped, so one that appears twice in the iterator
            // is handled once; a managed object of the same realm is only recorded with its row
            // index.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                } else {
                    String primaryKeyValue = ((OpenPlayTokenInfoRealmInterface) object).realmGet$token();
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
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((OpenPlayTokenInfoRealmInterface) object).realmGet$time(), false);
                    String realmGet$accessToken = ((OpenPlayTokenInfoRealmInterface) object).realmGet$accessToken();
                    if (realmGet$accessToken != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
                    }
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, OpenPlayTokenInfo object, Map<RealmModel,Long> cache) {
        // Same lookup as insert, except that an existing row is reused without the Table.a call
        // and both time and accessToken are overwritten.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().e != null
            && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        long rowIndex;
        Table table = realm.b(OpenPlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenPlayTokenInfoColumnInfo columnInfo = (OpenPlayTokenInfoColumnInfo) realm.g.c(OpenPlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        String primaryKeyValue = ((OpenPlayTokenInfoRealmInterface) object).realmGet$token();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((OpenPlayTokenInfoRealmInterface) object).realmGet$time(), false);
        String realmGet$accessToken = ((OpenPlayTokenInfoRealmInterface) object).realmGet$accessToken();
        if (realmGet$accessToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
        } else {
            // Writing null here clears a previously stored accessToken so the row matches the
            // object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        long rowIndex;
        Table table = realm.b(OpenPlayTokenInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenPlayTokenInfoColumnInfo columnInfo = (OpenPlayTokenInfoColumnInfo) realm.g.c(OpenPlayTokenInfo.class);
        long pkColumnIndex = columnInfo.tokenIndex;
        OpenPlayTokenInfo object = null;
        while (objects.hasNext()) {
            object = (OpenPlayTokenInfo) objects.next();
            // Mirrors the batch insert loop: cached objects are skipped, managed objects of this
            // realm are only recorded, and every other object is written with update behaviour,
            // explicit nulls included.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                } else {
                    String primaryKeyValue = ((OpenPlayTokenInfoRealmInterface) object).realmGet$token();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((OpenPlayTokenInfoRealmInterface) object).realmGet$time(), false);
                    String realmGet$accessToken = ((OpenPlayTokenInfoRealmInterface) object).realmGet$accessToken();
                    if (realmGet$accessToken != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$accessToken, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    public static OpenPlayTokenInfo createDetachedCopy(OpenPlayTokenInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Returns null beyond maxDepth or for a null object. Example: currentDepth 2 with maxDepth
        // 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        OpenPlayTokenInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OpenPlayTokenInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at the same or a shallower depth is returned unchanged; when the
            // current depth is shallower, the cached object is reused, its stored depth lowered to
            // currentDepth and its fields refilled. Example: cached at depth 1, a request at depth
            // 2 returns it as is, while a request at depth 0 refills it.
            if (currentDepth >= cachedObject.a) {
                return (OpenPlayTokenInfo) cachedObject.b;
            }
            unmanagedObject = (OpenPlayTokenInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        OpenPlayTokenInfoRealmInterface unmanagedCopy = (OpenPlayTokenInfoRealmInterface) unmanagedObject;
        OpenPlayTokenInfoRealmInterface realmSource = (OpenPlayTokenInfoRealmInterface) realmObject;
        // Token is copied like the other fields because the target is a new OpenPlayTokenInfo
        // rather than a proxy, so this class's throwing realmSet$token is not involved.
        unmanagedCopy.realmSet$token(realmSource.realmGet$token());
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());
        unmanagedCopy.realmSet$accessToken(realmSource.realmGet$accessToken());
        return unmanagedObject;
    }

    static OpenPlayTokenInfo update(Realm realm, OpenPlayTokenInfoColumnInfo columnInfo, OpenPlayTokenInfo realmObject, OpenPlayTokenInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OpenPlayTokenInfoRealmInterface realmObjectSource = (OpenPlayTokenInfoRealmInterface) newObject;
        Table table = realm.b(OpenPlayTokenInfo.class);
        // All three values, the key included, are staged in a builder sized by maxColumnIndex;
        // after builder.a() the proxy passed in is returned rather than a new one, so callers keep
        // the proxy that copyOrUpdate cached.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.tokenIndex, realmObjectSource.realmGet$token());
        builder.a(columnInfo.timeIndex, Long.valueOf(realmObjectSource.realmGet$time()));
        builder.a(columnInfo.accessTokenIndex, realmObjectSource.realmGet$accessToken());
        builder.a();
        return realmObject;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // Checked first because every getter below reads from the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: token "x", time 5 and no accessToken give OpenPlayTokenInfo =
        // proxy[{token:x},{time:5},{accessToken:null}].
        StringBuilder stringBuilder = new StringBuilder("OpenPlayTokenInfo = proxy[");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessToken:");
        stringBuilder.append(realmGet$accessToken() != null ? realmGet$accessToken() : "null");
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

        // Combines the realm's g() string, the table name and the row index with the 17/31 scheme;
        // the long row index is folded into an int by XOR of its two halves, so row 5 contributes
        // 5. These are the same inputs equals compares, so equal proxies hash alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this proxy class can be equal; a plain OpenPlayTokenInfo never
        // is.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy aOpenPlayTokenInfo = (com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy)o;

        // Two proxies are equal when their realm g() strings, table names and row indexes all
        // match, so separate instances for the same row compare equal; a null string matches only
        // a null on the other side.
        String path = proxyState.e.g();
        String otherPath = aOpenPlayTokenInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aOpenPlayTokenInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aOpenPlayTokenInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
