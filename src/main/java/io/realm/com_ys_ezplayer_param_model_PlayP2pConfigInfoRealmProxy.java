/*
 * Maps the PlayP2pConfigInfo model onto a database table with four columns: a string key "area", a
 * long "expireTime", a nullable string "ticket" and a link to a PlayP2pSecret row. Instances of
 * the proxy wrap one row, and their realmGet$/realmSet$ accessors read and write that row through
 * the column indexes held in the nested column-info class. Static helpers bring data in from JSON
 * objects, JSON streams and plain model objects, either through OsObjectBuilder or through direct
 * native table calls, and turn managed rows back into detached plain objects. Every import path
 * locates rows by the "area" value and recurses into the PlayP2pSecret proxy for the secret link,
 * sharing one cache map so an object reached twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.ezplayer.param.model.PlayP2pConfigInfo;
import com.ys.ezplayer.param.model.PlayP2pSecret;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import unnamed.com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface;

@SuppressWarnings("all")
public class com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy extends com.ys.ezplayer.param.model.PlayP2pConfigInfo
    implements RealmObjectProxy, com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface {

    /**
     * Holds the column index of each persisted field for the "PlayP2pConfigInfo" table, so
     * accessors and import helpers can address cells by index instead of by name.
     */
    static final class com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo extends ColumnInfo {
        long areaIndex;
        long expireTimeIndex;
        long ticketIndex;
        long secretIndex;
        /**
         * Upper bound of the table's column indexes, read from the native schema; OsObjectBuilder
         * is sized with it in copy and update.
         */
        long maxColumnIndex;

        /**
         * Resolves each field's index by looking its name up in the schema entry for
         * "PlayP2pConfigInfo"; the field name and the column name are passed as the same string
         * for all four fields.
         */
        com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 is the number of columns registered below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PlayP2pConfigInfo");
            this.areaIndex = addColumnDetails("area", "area", objectSchemaInfo);
            this.expireTimeIndex = addColumnDetails("expireTime", "expireTime", objectSchemaInfo);
            this.ticketIndex = addColumnDetails("ticket", "ticket", objectSchemaInfo);
            this.secretIndex = addColumnDetails("secret", "secret", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies every index, including maxColumnIndex, from one column-info object into another;
         * both arguments must be this exact class or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo src = (com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo) rawSrc;
            final com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo dst = (com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo) rawDst;
            dst.areaIndex = src.areaIndex;
            dst.expireTimeIndex = src.expireTimeIndex;
            dst.ticketIndex = src.ticketIndex;
            dst.secretIndex = src.secretIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class is loaded and then returned unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them; every accessor reads
     * through them.
     */
    private com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo columnInfo;
    private ProxyState<com.ys.ezplayer.param.model.PlayP2pConfigInfo> proxyState;

    /**
     * Calls a() on proxyState, so proxyState must already be non-null when this constructor body
     * runs, otherwise it throws NullPointerException.
     */
    com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Pulls the column info and the values stored in BaseRealm.f into a new ProxyState; the null
     * check makes a second call return without replacing state that is already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Callers such as createOrUpdateUsingJsonObject and newProxyInstance fill this context
        // with objectContext.a(realm, row, columnInfo, ...) right before constructing the proxy,
        // which is where these values come from.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo) context.c;

        proxyState = new ProxyState<com.ys.ezplayer.param.model.PlayP2pConfigInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the key column as a string from the wrapped row.
     */
    @SuppressWarnings("cast")
    public String realmGet$area() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.areaIndex);
    }

    /**
     * The key cannot be changed on a managed object: when proxyState.b is set the call returns
     * without writing, and in every other case it throws RealmException after calling e() on the
     * realm.
     */
    public void realmSet$area(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.e();
        throw new io.realm.exceptions.RealmException("Primary key field 'area' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public long realmGet$expireTime() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.expireTimeIndex);
    }

    /**
     * Two write paths: when proxyState.b is set the value goes through the row's table by row
     * index, and only while proxyState.f is true; otherwise it is written straight to the row.
     */
    public void realmSet$expireTime(long value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.expireTimeIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.expireTimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ticket() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.ticketIndex);
    }

    /**
     * Same two-path write as realmSet$expireTime, but a null value clears the cell instead of
     * storing a string, so ticket is a nullable column.
     */
    public void realmSet$ticket(String value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ticketIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.ticketIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.ticketIndex);
            } else {
                proxyState.c.setString(columnInfo.ticketIndex, value);
            }
        }
    }

    /**
     * Returns null for an empty link; otherwise asks the realm for the PlayP2pSecret object at the
     * linked row index, passing an empty list of excluded fields.
     */
    @SuppressWarnings("cast")
    public com.ys.ezplayer.param.model.PlayP2pSecret realmGet$secret() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.secretIndex)) {
            return null;
        }
        return proxyState.e.a(com.ys.ezplayer.param.model.PlayP2pSecret.class, proxyState.c.getLink(columnInfo.secretIndex), Collections.<String>emptyList());
    }

    /**
     * Links this row to a PlayP2pSecret row, or clears the link when value is null.
     */
    public void realmSet$secret(com.ys.ezplayer.param.model.PlayP2pSecret value) {
        if (proxyState.b) {
            if (!proxyState.f) return;
            // When "secret" is in proxyState.g the setter does nothing on this path, so the link
            // is left as it is.
            if (proxyState.g.contains("secret")) {
                return;
            }
            // Unmanaged objects are copied into the Realm first
            if (value != null && !RealmObject.isManaged(value)) {
                // Needs proxyState.e to be a Realm; the copy returned by realm.a replaces value so
                // the link below points at a row that exists.
                final Realm realm = (Realm) proxyState.e;
                value = realm.a(value, new ImportFlag[0]);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.secretIndex);
            } else {
                // proxyState.a(value) runs before the link is stored, on both paths, with the
                // managed value that is about to be linked.
                proxyState.a(value);
                row.getTable().a(columnInfo.secretIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().c.getIndex(), true);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.secretIndex);
            } else {
                proxyState.a(value);
                proxyState.c.setLink(columnInfo.secretIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: "area" and "ticket" as STRING, "expireTime" as
     * INTEGER and "secret" as an OBJECT column pointing at "PlayP2pSecret"; the boolean arguments
     * differ per column and are passed as given.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 matches the number of properties added below.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("PlayP2pConfigInfo", 4);
        builder.a("area", RealmFieldType.STRING, true, true, false);
        builder.a("expireTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("ticket", RealmFieldType.STRING, false, false, false);
        builder.a("secret", RealmFieldType.OBJECT, "PlayP2pSecret");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the opened schema to resolve actual column indexes for this model.
     */
    public static com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo(schemaInfo);
    }

    /**
     * Imports one JSON object; with update true an existing row with the same "area" is reused and
     * overwritten, otherwise a new row is created, and any key not present in the JSON leaves that
     * column as it is.
     */
    public static com.ys.ezplayer.param.model.PlayP2pConfigInfo createOrUpdateUsingJsonObject(Realm realm,
                                                                                              JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because "secret" is the only field that may be excluded at creation time.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy obj = null;
        // Lookup by key only happens when update is true; with update false a duplicate "area"
        // goes straight to creation.
        if (update) {
            Table table = realm.b(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
            final long pkColumnIndex = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo) realm.g.c(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class)).areaIndex;
            long rowIndex;
            // A JSON null key is searched with the null-value lookup, so a row whose key is null
            // can be matched too.
            if (json.isNull("area")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("area"));
            }
            // -1 means no row with this primary key
            if (rowIndex != -1L) {
                // The context is filled with the found row so the proxy constructor can pick it
                // up, and objectContext.a() in the finally block runs even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; the new row is created with the key
        // value at once.
        if (obj == null) {
            // "secret" is excluded at creation when the JSON carries it, because it is set
            // separately below from the nested object.
            if (json.has("secret")) {
                excludeFields.add("secret");
            }
            if (json.has("area")) {
                if (json.isNull("area")) {
                    obj = (io.realm.com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy) realm.a(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy) realm.a(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class, json.getString("area"), excludeFields);
                }
            } else {
                // Without "area" no row can be created, e.g. {"expireTime":100} fails here
                // whatever update is.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'area'.");
            }
        }

        final com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface objProxy = (com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) obj;
        // expireTime is a primitive long, so an explicit JSON null throws, while a missing key
        // just leaves the column unchanged.
        if (json.has("expireTime")) {
            if (json.isNull("expireTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
            } else {
                objProxy.realmSet$expireTime((long) json.getLong("expireTime"));
            }
        }
        if (json.has("ticket")) {
            if (json.isNull("ticket")) {
                objProxy.realmSet$ticket(null);
            } else {
                objProxy.realmSet$ticket((String) json.getString("ticket"));
            }
        }
        // A nested object is imported first by the PlayP2pSecret proxy with the same update flag,
        // then linked; an explicit null clears the link.
        if (json.has("secret")) {
            if (json.isNull("secret")) {
                objProxy.realmSet$secret(null);
            } else {
                com.ys.ezplayer.param.model.PlayP2pSecret secretObj = com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("secret"), update);
                objProxy.realmSet$secret(secretObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain unmanaged PlayP2pConfigInfo, then copies it
     * into the realm in one step at the end.
     */
    @TargetApi(11)
    public static com.ys.ezplayer.param.model.PlayP2pConfigInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The plain model object is cast to the proxy interface so the same realmSet$ calls can
        // fill it.
        final com.ys.ezplayer.param.model.PlayP2pConfigInfo obj = new com.ys.ezplayer.param.model.PlayP2pConfigInfo();
        final com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface objProxy = (com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may come in any order; unknown keys are consumed by skipValue so the reader stays
        // aligned with the next name.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("area")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$area((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$area(null);
                }
                // Set for a null key too, so {"area":null} counts as having the key, while an
                // absent "area" fails after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("expireTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expireTime((long) reader.nextLong());
                } else {
                    // The null token is consumed before throwing; parsing stops there and nothing
                    // is written to the realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
                }
            } else if (name.equals("ticket")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ticket((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ticket(null);
                }
            } else if (name.equals("secret")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The nested object is read from the same reader by the PlayP2pSecret proxy,
                    // which leaves the reader positioned after that object.
                    com.ys.ezplayer.param.model.PlayP2pSecret secretObj = com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$secret(secretObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$secret(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object is read before a missing key is
        // reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'area'.");
        }
        // Passes no import flags; the copy returned by the realm, not obj, is what callers get.
        return realm.a(obj, new ImportFlag[] {});
    }

    /**
     * Builds a proxy for an existing row: fills the object context with the row and this model's
     * column info, constructs the proxy, then calls objectContext.a().
     */
    private static com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class), false, Collections.<String>emptyList());
        io.realm.com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy obj = new io.realm.com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the managed object for the given one: the same object if it already belongs to this
     * realm, a cached copy if one was made earlier in this operation, the matching row updated in
     * place when update is true and a row with the same "area" exists, or else a new copy.
     */
    public static com.ys.ezplayer.param.model.PlayP2pConfigInfo copyOrUpdate(Realm realm, com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo columnInfo, com.ys.ezplayer.param.model.PlayP2pConfigInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // The check compares field c of the two realms; when they differ the object is
                // rejected with IllegalArgumentException before anything is written.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same value from g() on both realms means the object is already stored here, so
                // it is returned without copying.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to their managed copies; it lets linked objects that point
        // back at each other be copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ys.ezplayer.param.model.PlayP2pConfigInfo) cachedRealmObject;
        }

        com.ys.ezplayer.param.model.PlayP2pConfigInfo realmObject = null;
        // canUpdate falls back to false when no row matches the key, so update true on a new key
        // still creates a row through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
            final long pkColumnIndex = columnInfo.areaIndex;
            String value = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) object).realmGet$area();
            long rowIndex;
            // A null key is searched with the null-value lookup, as in
            // createOrUpdateUsingJsonObject.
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
                    realmObject = new io.realm.com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy();
                    // Cached before update runs so a link that leads back to this object during
                    // the update reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // For example, update true with key "cn" present runs update on that row; update true with
        // "cn" absent, or update false, runs copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object: scalar columns go through OsObjectBuilder first,
     * then the secret link is set on the resulting proxy.
     */
    public static com.ys.ezplayer.param.model.PlayP2pConfigInfo copy(Realm realm, com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo columnInfo, com.ys.ezplayer.param.model.PlayP2pConfigInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ys.ezplayer.param.model.PlayP2pConfigInfo) cachedRealmObject;
        }

        com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface realmObjectSource = (com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) newObject;

        Table table = realm.b(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        // The builder is sized by maxColumnIndex and receives the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.areaIndex, realmObjectSource.realmGet$area());
        // The primitive expireTime is boxed because the builder takes it as an object value.
        builder.a(columnInfo.expireTimeIndex, Long.valueOf(realmObjectSource.realmGet$expireTime()));
        builder.a(columnInfo.ticketIndex, realmObjectSource.realmGet$ticket());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.b();
        com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add any object fields that should be handled as references
        com.ys.ezplayer.param.model.PlayP2pSecret secretObj = realmObjectSource.realmGet$secret();
        // The secret link is resolved in three ways: null clears it, a cached managed copy is
        // reused, otherwise the PlayP2pSecret proxy copies or updates it with the same update flag
        // and cache.
        if (secretObj == null) {
            realmObjectCopy.realmSet$secret(null);
        } else {
            com.ys.ezplayer.param.model.PlayP2pSecret cachesecret = (com.ys.ezplayer.param.model.PlayP2pSecret) cache.get(secretObj);
            if (cachesecret != null) {
                realmObjectCopy.realmSet$secret(cachesecret);
            } else {
                realmObjectCopy.realmSet$secret(com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.copyOrUpdate(realm, (com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.PlayP2pSecretColumnInfo) realm.g.c(com.ys.ezplayer.param.model.PlayP2pSecret.class), secretObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building proxies and returns its row
     * index; the cache maps each written object to its row index.
     */
    public static long insert(Realm realm, com.ys.ezplayer.param.model.PlayP2pConfigInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm is not written again; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo columnInfo = (com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo) realm.g.c(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        String primaryKeyValue = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) object).realmGet$area();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 means no row has this key, so a new row is created with the key; when the key already
        // exists Table.a is called with the key value.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the link is written, so a chain of links that returns to
        // this object finds it in the cache instead of inserting again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface)object).realmGet$expireTime(), false);
        String realmGet$ticket = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface)object).realmGet$ticket();
        // A null ticket is not written at all, so a null on the object leaves the cell as it was.
        if (realmGet$ticket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
        }

        com.ys.ezplayer.param.model.PlayP2pSecret secretObj = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) object).realmGet$secret();
        // A null secret leaves the link cell as it was; otherwise the secret is inserted first
        // unless the cache already holds its row index.
        if (secretObj != null) {
            Long cacheItemIndexsecret = cache.get(secretObj);
            if (cacheItemIndexsecret == null) {
                cacheItemIndexsecret = com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.insert(realm, secretObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.secretIndex, rowIndex, cacheItemIndexsecret, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: the table, column info and key index are looked up once, and objects
     * already present in the cache are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo columnInfo = (com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo) realm.g.c(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        com.ys.ezplayer.param.model.PlayP2pConfigInfo object = null;
        while (objects.hasNext()) {
            object = (com.ys.ezplayer.param.model.PlayP2pConfigInfo) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this realm is only recorded with its current row index and
                // then skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) object).realmGet$area();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface)object).realmGet$expireTime(), false);
                String realmGet$ticket = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface)object).realmGet$ticket();
                if (realmGet$ticket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
                }

                com.ys.ezplayer.param.model.PlayP2pSecret secretObj = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) object).realmGet$secret();
                if (secretObj != null) {
                    Long cacheItemIndexsecret = cache.get(secretObj);
                    if (cacheItemIndexsecret == null) {
                        cacheItemIndexsecret = com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.insert(realm, secretObj, cache);
                    }
                    // This form stores the link through table.a with the cached or newly inserted
                    // row index.
                    table.a(columnInfo.secretIndex, rowIndex, cacheItemIndexsecret.longValue(), false);
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten: the key row is reused
     * without further call, a null ticket clears the cell and a null secret clears the link.
     */
    public static long insertOrUpdate(Realm realm, com.ys.ezplayer.param.model.PlayP2pConfigInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo columnInfo = (com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo) realm.g.c(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        String primaryKeyValue = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) object).realmGet$area();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; unlike insert there is no call on the found-key path.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface)object).realmGet$expireTime(), false);
        String realmGet$ticket = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface)object).realmGet$ticket();
        // Writing null when ticket is null makes the row match the object fully, e.g. ticket "t1"
        // stored earlier becomes null if the new object has no ticket.
        if (realmGet$ticket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketIndex, rowIndex, false);
        }

        com.ys.ezplayer.param.model.PlayP2pSecret secretObj = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) object).realmGet$secret();
        // The secret is written through the PlayP2pSecret proxy's insertOrUpdate, so it is also
        // overwritten rather than only inserted.
        if (secretObj != null) {
            Long cacheItemIndexsecret = cache.get(secretObj);
            if (cacheItemIndexsecret == null) {
                cacheItemIndexsecret = com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.insertOrUpdate(realm, secretObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.secretIndex, rowIndex, cacheItemIndexsecret, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.secretIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules; entries already in the cache
     * are skipped, which also stops the same object from being written twice.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo columnInfo = (com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo) realm.g.c(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        com.ys.ezplayer.param.model.PlayP2pConfigInfo object = null;
        while (objects.hasNext()) {
            object = (com.ys.ezplayer.param.model.PlayP2pConfigInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) object).realmGet$area();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface)object).realmGet$expireTime(), false);
                String realmGet$ticket = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface)object).realmGet$ticket();
                if (realmGet$ticket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ticketIndex, rowIndex, false);
                }

                com.ys.ezplayer.param.model.PlayP2pSecret secretObj = ((com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) object).realmGet$secret();
                if (secretObj != null) {
                    Long cacheItemIndexsecret = cache.get(secretObj);
                    if (cacheItemIndexsecret == null) {
                        cacheItemIndexsecret = com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.insertOrUpdate(realm, secretObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.secretIndex, rowIndex, cacheItemIndexsecret, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.secretIndex, rowIndex);
                }

            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed object, following links down to maxDepth; beyond
     * that depth, or for a null input, it returns null.
     */
    public static com.ys.ezplayer.param.model.PlayP2pConfigInfo createDetachedCopy(com.ys.ezplayer.param.model.PlayP2pConfigInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // With maxDepth 0 the object itself is copied at depth 0, but its secret is requested at
        // depth 1 and comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        com.ys.ezplayer.param.model.PlayP2pConfigInfo unmanagedObject;
        // On first sight the new copy is cached with currentDepth before its fields are filled, so
        // a link cycle back to this object hits the cache.
        if (cachedObject == null) {
            unmanagedObject = new com.ys.ezplayer.param.model.PlayP2pConfigInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (com.ys.ezplayer.param.model.PlayP2pConfigInfo) cachedObject.b;
            } else {
                unmanagedObject = (com.ys.ezplayer.param.model.PlayP2pConfigInfo) cachedObject.b;
                // The stored depth is lowered to currentDepth; e.g. an object first met at depth 2
                // and met again at depth 1 is refilled and recorded at 1.
                cachedObject.a = currentDepth;
            }
        }
        com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface unmanagedCopy = (com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) unmanagedObject;
        com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface realmSource = (com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$area(realmSource.realmGet$area());
        unmanagedCopy.realmSet$expireTime(realmSource.realmGet$expireTime());
        unmanagedCopy.realmSet$ticket(realmSource.realmGet$ticket());

        // Deep copy of secret
        unmanagedCopy.realmSet$secret(com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.createDetachedCopy(realmSource.realmGet$secret(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed realmObject with all values of newObject, including the
     * secret link, and returns realmObject.
     */
    static com.ys.ezplayer.param.model.PlayP2pConfigInfo update(Realm realm, com_ys_ezplayer_param_model_PlayP2pConfigInfoColumnInfo columnInfo, com.ys.ezplayer.param.model.PlayP2pConfigInfo realmObject, com.ys.ezplayer.param.model.PlayP2pConfigInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface realmObjectSource = (com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface) newObject;
        Table table = realm.b(com.ys.ezplayer.param.model.PlayP2pConfigInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.areaIndex, realmObjectSource.realmGet$area());
        builder.a(columnInfo.expireTimeIndex, Long.valueOf(realmObjectSource.realmGet$expireTime()));
        builder.a(columnInfo.ticketIndex, realmObjectSource.realmGet$ticket());

        com.ys.ezplayer.param.model.PlayP2pSecret secretObj = realmObjectSource.realmGet$secret();
        if (secretObj == null) {
            // A null secret on the source clears the link through the builder.
            builder.a(columnInfo.secretIndex);
        } else {
            com.ys.ezplayer.param.model.PlayP2pSecret cachesecret = (com.ys.ezplayer.param.model.PlayP2pSecret) cache.get(secretObj);
            if (cachesecret != null) {
                builder.a(columnInfo.secretIndex, cachesecret);
            } else {
                // Nested secrets are always passed update true here, whatever flag the caller used
                // in copyOrUpdate.
                builder.a(columnInfo.secretIndex, com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.copyOrUpdate(realm, (com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy.PlayP2pSecretColumnInfo) realm.g.c(com.ys.ezplayer.param.model.PlayP2pSecret.class), secretObj, true, cache, flags));
            }
        }

        // All values are collected on the builder first and applied by this single call at the
        // end.
        builder.a();

        return realmObject;
    }

    /**
     * Gives a readable summary; an object that RealmObject.isValid rejects prints "Invalid object"
     * instead of reading its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlayP2pConfigInfo = proxy[");
        stringBuilder.append("{area:");
        stringBuilder.append(realmGet$area() != null ? realmGet$area() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expireTime:");
        stringBuilder.append(realmGet$expireTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticket:");
        stringBuilder.append(realmGet$ticket() != null ? realmGet$ticket() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secret:");
        // The linked secret is shown only by its type name, e.g. "PlayP2pConfigInfo =
        // proxy[{area:cn},{expireTime:100},{ticket:null},{secret:PlayP2pSecret}]".
        stringBuilder.append(realmGet$secret() != null ? "PlayP2pSecret" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: the string from the realm's g(), the
     * table's b() and the row index.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        // Starts at 17 and multiplies by 31 per component; a null string adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits: index 5 gives 5, while index 4294967297 (2^32 +
        // 1) gives (int) 4294967296, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same realm; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so a plain PlayP2pConfigInfo is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy aPlayP2pConfigInfo = (com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aPlayP2pConfigInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.c.getTable().b();
        String otherTableName = aPlayP2pConfigInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after the string comparisons, as the row index is only meaningful within
        // one table.
        if (proxyState.c.getIndex() != aPlayP2pConfigInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same name that is used for the schema entry and the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "PlayP2pConfigInfo";
    }

    public static final class ClassNameHelper {
    }
}
