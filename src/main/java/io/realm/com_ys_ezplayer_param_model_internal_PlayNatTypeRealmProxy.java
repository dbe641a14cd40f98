/*
 * Binds PlayNatType objects to rows of a Realm table named "PlayNatType", which has a string
 * primary key networkId and an integer natType, and moves data between standalone objects, JSON
 * and that table. A proxy reads and writes its row through proxyState and the column indexes held
 * in PlayNatTypeColumnInfo. Both are filled from the thread-local BaseRealm.f context, so every
 * construction site here sets that context before `new` and calls its a() afterward. Imports go
 * through copyOrUpdate, which picks update for a row whose key already exists or copy for a new
 * one, or through insert and insertOrUpdate, which write by native table pointer and return row
 * indexes instead of proxies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.ezplayer.param.model.internal.PlayNatType;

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
import unnamed.PlayNatTypeRealmInterface;
import io.realm.internal.Row;

public class com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy extends PlayNatType
        implements RealmObjectProxy, PlayNatTypeRealmInterface {

    /**
     * Caches the native column indexes of the two PlayNatType columns so that getters and setters
     * can address the row without looking columns up by name each time.
     */
    static final class PlayNatTypeColumnInfo extends ColumnInfo {

        long networkIdIndex;
        long natTypeIndex;
        long maxColumnIndex;

        /**
         * Resolves both column indexes from the "PlayNatType" entry of the given schema; the 2
         * passed to super matches the two columns registered below.
         */
        PlayNatTypeColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlayNatType");
            this.networkIdIndex = addColumnDetails("networkId", "networkId", objectSchemaInfo);
            this.natTypeIndex = addColumnDetails("natType", "natType", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies all three indexes from one column-info object into another of the same concrete
         * type; the casts throw ClassCastException if either argument is a different ColumnInfo
         * subclass.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlayNatTypeColumnInfo src = (PlayNatTypeColumnInfo) rawSrc;
            final PlayNatTypeColumnInfo dst = (PlayNatTypeColumnInfo) rawDst;
            dst.networkIdIndex = src.networkIdIndex;
            dst.natTypeIndex = src.natTypeIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the thread-local context; until then every
     * accessor that reads columnInfo would fail.
     */
    private PlayNatTypeColumnInfo columnInfo;
    private ProxyState<PlayNatType> proxyState;

    com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy() {
        proxyState.a();
    }

    /**
     * Runs its body at most once per proxy, because the proxyState null check returns early on any
     * later call. It pulls the row, column info and flags from the thread-local context that
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject fill just before
     * constructing a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Must be read before anyone calls a() on this context, or the fields copied below would
        // not describe the row this proxy is meant for.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (PlayNatTypeColumnInfo) context.c;

        this.proxyState = new ProxyState<PlayNatType>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the networkId column of the bound row by its cached index, after the e() call on the
     * BaseRealm held in the proxy state.
     */
    @SuppressWarnings("cast")
    public String realmGet$networkId() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.networkIdIndex);
    }

    /**
     * Never writes the column. When proxyState.b is set the call returns quietly; otherwise it
     * calls e() on the realm and then always throws, so a managed object's key stays fixed once
     * its row exists.
     */
    public void realmSet$networkId(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'networkId' cannot be changed after object was created.");
    }

    /**
     * The column is stored as a long and narrowed with an int cast, which keeps only the low 32
     * bits: a stored 4294967303 (2^32 + 7) comes back as 7.
     */
    @SuppressWarnings("cast")
    public int realmGet$natType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.natTypeIndex);
    }

    /**
     * Has three paths. With proxyState.b set and proxyState.f clear, the value is dropped. With
     * both set, it is written through the row's table at this row index. Without b, it goes
     * straight to the row via setLong after the realm's e() call.
     */
    public void realmSet$natType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.natTypeIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.natTypeIndex, (long) value);
    }

    /**
     * Declares the expected shape of the table: networkId as STRING and natType as INTEGER, each
     * with its own set of three flags; the 2 is the column count.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("PlayNatType", 2);
        builder.a("networkId", RealmFieldType.STRING, true, true, false);
        builder.a("natType", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per schema to get a fresh column-info object; copy above can later move its
     * indexes into another instance.
     */
    public static PlayNatTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlayNatTypeColumnInfo(schemaInfo);
    }

    /**
     * Binds to an existing row when update is true and a row with the JSON's networkId exists;
     * otherwise creates a new row keyed by that networkId. Only natType is then written from the
     * JSON. For {"networkId":"n1","natType":2} with update true and an "n1" row present, the
     * existing row gets natType 2 and no row is added.
     */
    public static PlayNatType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        PlayNatType obj = null;
        if (update) {
            Table table = realm.b(PlayNatType.class);
            long pkColumnIndex = ((PlayNatTypeColumnInfo) realm.g.c(PlayNatType.class)).networkIdIndex;
            long rowIndex;
            // JSONObject.isNull is also true when the key is absent, so with update on and no
            // networkId in the JSON, the lookup searches for a row whose key is null.
            if (json.isNull("networkId")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("networkId"));
            }
            // A row index of -1 means no row matched, in which case obj stays null and the
            // creation branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    // The proxy constructed next reads this context, so it is filled with the
                    // found row first and reset in the finally block even if construction throws.
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(PlayNatType.class), false, Collections.emptyList());
                    obj = new com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // The key check runs only when no existing row was bound, so an update that found a
            // row through the null-key search above passes without a networkId field.
            if (!json.has("networkId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'networkId'.");
            }
            if (json.isNull("networkId")) {
                obj = (com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy) realm.a(PlayNatType.class, null, excludeFields);
            } else {
                obj = (com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy) realm.a(PlayNatType.class, json.getString("networkId"), excludeFields);
            }
        }
        final PlayNatTypeRealmInterface objProxy = (PlayNatTypeRealmInterface) obj;
        // A missing natType key leaves the column untouched, while an explicit JSON null is
        // rejected because the column is non-nullable.
        if (json.has("natType")) {
            if (json.isNull("natType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'natType' to null.");
            } else {
                objProxy.realmSet$natType((int) json.getInt("natType"));
            }
        }
        return obj;
    }

    /**
     * Builds a standalone PlayNatType from a streamed JSON object, ignores unknown keys, and hands
     * the filled object to realm.a with no import flags, returning that call's result.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static PlayNatType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PlayNatType obj = new PlayNatType();
        final PlayNatTypeRealmInterface objProxy = (PlayNatTypeRealmInterface) obj;
        // Set for any networkId entry, including null, so {"networkId":null} passes the key check
        // while an object without that name fails it after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("networkId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$networkId((String) reader.nextString());
                } else {
                    // The null token has to be consumed before the setter call so that the reader
                    // is positioned at the next name.
                    reader.skipValue();
                    objProxy.realmSet$networkId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("natType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'natType' to null.");
                } else {
                    objProxy.realmSet$natType((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'networkId'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Fills the thread-local context with the given row and this class's column info, constructs
     * the proxy that picks them up through realm$injectObjectContext, and then calls the context's
     * a().
     */
    private static com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(PlayNatType.class), false, Collections.emptyList());
        com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy obj = new com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the same object when it is already a proxy in a Realm with the same g() value. It
     * throws if that Realm's c differs from this one's. Objects already mapped in the cache come
     * back as their earlier result. Otherwise, with update on and a row found by networkId, the
     * fields are written through update; in every other case a new row is made by copy.
     */
    public static PlayNatType copyOrUpdate(Realm realm, PlayNatTypeColumnInfo columnInfo, PlayNatType object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to their managed results for the whole import, so an
        // object met twice is copied once and both references end up pointing at the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PlayNatType) cachedRealmObject;
        }

        PlayNatType realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(PlayNatType.class);
            long pkColumnIndex = columnInfo.networkIdIndex;
            long rowIndex;
            String value = ((PlayNatTypeRealmInterface) object).realmGet$networkId();
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // No row holds this key, so the import falls back to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy();
                    // Recorded before update runs so that a later reference to the same source
                    // object inside this import reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes both fields into an OsObjectBuilder, turns it into a Row with b(), wraps that row in
     * a new proxy and caches the proxy against the source object. A repeated source object returns
     * the cached proxy without writing again.
     */
    public static PlayNatType copy(Realm realm, PlayNatTypeColumnInfo columnInfo, PlayNatType newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PlayNatType) cachedRealmObject;
        }

        PlayNatTypeRealmInterface realmObjectSource = (PlayNatTypeRealmInterface) newObject;
        Table table = realm.b(PlayNatType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.networkIdIndex, realmObjectSource.realmGet$networkId());
        builder.a(columnInfo.natTypeIndex, Integer.valueOf(realmObjectSource.realmGet$natType()));

        com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Skips any object that is already a proxy of a Realm with the same g() value and returns its
     * row index. Otherwise it finds or creates the row for the object's networkId, records the
     * index in the cache and writes natType, returning the index.
     */
    public static long insert(Realm realm, PlayNatType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(PlayNatType.class);
        long tableNativePtr = table.getNativePtr();
        PlayNatTypeColumnInfo columnInfo = (PlayNatTypeColumnInfo) realm.g.c(PlayNatType.class);
        long pkColumnIndex = columnInfo.networkIdIndex;
        PlayNatTypeRealmInterface object_playnattyperealminterface = (PlayNatTypeRealmInterface) object;
        String primaryKeyValue = object_playnattyperealminterface.realmGet$networkId();
        long rowIndex;
        if (primaryKeyValue == null) {
            // A null key is searched with the null-specific finder; both finders return -1 when
            // nothing matches.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Unlike insertOrUpdate, a row that already holds this key has the key passed to
            // Table.a before natType is written into that row.
            Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.natTypeIndex, rowIndex, object_playnattyperealminterface.realmGet$natType(), false);
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, over an iterator. Objects already in the cache
     * are skipped, so an object repeated in the sequence is written once, and managed objects from
     * this Realm only get their existing index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(PlayNatType.class);
        long tableNativePtr = table.getNativePtr();
        PlayNatTypeColumnInfo columnInfo = (PlayNatTypeColumnInfo) realm.g.c(PlayNatType.class);
        long pkColumnIndex = columnInfo.networkIdIndex;
        PlayNatType object = null;
        while (objects.hasNext()) {
            object = (PlayNatType) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                PlayNatTypeRealmInterface object_playnattyperealminterface = (PlayNatTypeRealmInterface) object;
                String primaryKeyValue = object_playnattyperealminterface.realmGet$networkId();
                long rowIndex;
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
                Table.nativeSetLong(tableNativePtr, columnInfo.natTypeIndex, rowIndex, object_playnattyperealminterface.realmGet$natType(), false);
            }
        }
    }

    /**
     * Matches insert except that an existing row with the same networkId is reused without the
     * Table.a call and simply has natType overwritten; the key column itself is not rewritten.
     */
    public static long insertOrUpdate(Realm realm, PlayNatType object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(PlayNatType.class);
        long tableNativePtr = table.getNativePtr();
        PlayNatTypeColumnInfo columnInfo = (PlayNatTypeColumnInfo) realm.g.c(PlayNatType.class);
        long pkColumnIndex = columnInfo.networkIdIndex;
        PlayNatTypeRealmInterface object_playnattyperealminterface = (PlayNatTypeRealmInterface) object;
        String primaryKeyValue = object_playnattyperealminterface.realmGet$networkId();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.natTypeIndex, rowIndex, object_playnattyperealminterface.realmGet$natType(), false);
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate. The cache check makes repeated objects a no-op after their
     * first write, and the table pointer and column info are fetched once for the whole loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(PlayNatType.class);
        long tableNativePtr = table.getNativePtr();
        PlayNatTypeColumnInfo columnInfo = (PlayNatTypeColumnInfo) realm.g.c(PlayNatType.class);
        long pkColumnIndex = columnInfo.networkIdIndex;
        PlayNatType object = null;
        while (objects.hasNext()) {
            object = (PlayNatType) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                PlayNatTypeRealmInterface object_playnattyperealminterface = (PlayNatTypeRealmInterface) object;
                String primaryKeyValue = object_playnattyperealminterface.realmGet$networkId();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.natTypeIndex, rowIndex, object_playnattyperealminterface.realmGet$natType(), false);
            }
        }
    }

    /**
     * Produces a standalone PlayNatType holding the managed object's two field values. Null input,
     * or a currentDepth above maxDepth, yields null: with maxDepth 0, a call at depth 1 returns
     * null.
     */
    public static PlayNatType createDetachedCopy(PlayNatType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        final PlayNatType standaloneObject;
        if (cachedObject != null) {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PlayNatType) cachedObject.b;
            } else {
                standaloneObject = (PlayNatType) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            standaloneObject = new PlayNatType();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, standaloneObject));
        }
        final PlayNatTypeRealmInterface standaloneObjectProxy = (PlayNatTypeRealmInterface) standaloneObject;
        final PlayNatTypeRealmInterface realmSource = (PlayNatTypeRealmInterface) realmObject;
        // The target is a plain object rather than a proxy, so the networkId setter here is the
        // model's own and not the throwing primary-key setter above.
        standaloneObjectProxy.realmSet$networkId(realmSource.realmGet$networkId());
        standaloneObjectProxy.realmSet$natType(realmSource.realmGet$natType());
        return standaloneObject;
    }

    /**
     * Writes both fields of newObject into a builder on this table and finishes with builder.a().
     * It then returns the already bound realmObject rather than a new proxy, and the cache entry
     * added by copyOrUpdate stays valid.
     */
    static PlayNatType update(Realm realm, PlayNatTypeColumnInfo columnInfo, PlayNatType realmObject, PlayNatType newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        PlayNatTypeRealmInterface realmObjectSource = (PlayNatTypeRealmInterface) newObject;
        Table table = realm.b(PlayNatType.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.networkIdIndex, realmObjectSource.realmGet$networkId());
        builder.a(columnInfo.natTypeIndex, Integer.valueOf(realmObjectSource.realmGet$natType()));

        builder.a();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because the getters below read the bound row, which an invalid object no
        // longer offers.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlayNatType = proxy[");
        stringBuilder.append("{networkId:");
        stringBuilder.append(realmGet$networkId() != null ? realmGet$networkId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{natType:");
        stringBuilder.append(realmGet$natType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm's g(), the table name and the row index, the same three values equals
     * compares, so equal proxies hash alike. The long index is folded as (int)(i ^ (i >>> 32)):
     * index 5 contributes 5, and 4294967299 (2^32 + 3) gives (2^32 + 3) ^ 1 = 2^32 + 2, which
     * narrows to 2.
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
     * Two proxies are equal when their realms' g() values, their table names and their row indexes
     * all match. The getClass test means a standalone PlayNatType never equals a proxy, even with
     * the same field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy aPlayNatType = (com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aPlayNatType.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aPlayNatType.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.getIndex() == aPlayNatType.proxyState.c.getIndex();
    }

    /**
     * Returns the same name used for the schema lookup in the column-info constructor and for the
     * expected schema.
     */
    public static String getSimpleClassName() {
        return "PlayNatType";
    }

    public static final class ClassNameHelper {}
}
