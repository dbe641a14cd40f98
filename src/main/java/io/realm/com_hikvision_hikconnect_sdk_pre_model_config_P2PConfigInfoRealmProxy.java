/*
 * Maps the Realm model P2PConfigInfo onto a table with a string primary key area, a long
 * expireTime, a nullable string ticket and a secret link to a P2PSecret row. Each instance wraps
 * one row through proxyState, which realm$injectObjectContext fills from the shared context in
 * BaseRealm.f before any accessor runs. The static helpers move data in two directions: JSON and
 * unmanaged objects become rows, and rows become unmanaged objects through createDetachedCopy. All
 * of them find columns through P2PConfigInfoColumnInfo. They hand the secret link to the P2PSecret
 * proxy with the same cache, so an object reached twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.config.P2PConfigInfo;
import com.hikvision.hikconnect.sdk.pre.model.config.P2PSecret;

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
import unnamed.P2PConfigInfoInterface;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy extends P2PConfigInfo
    implements RealmObjectProxy, P2PConfigInfoInterface {

    /**
     * Maps each of the four stored properties to the column index that the live schema reports. It
     * also keeps the highest column index, which the OsObjectBuilder constructors in copy and
     * update receive.
     */
    static final class P2PConfigInfoColumnInfo extends ColumnInfo {
        long areaIndex;
        long expireTimeIndex;
        long ticketIndex;
        long secretIndex;
        long maxColumnIndexValue;

        /**
         * Looks up the "P2PConfigInfo" object schema and records one index per property. super(4)
         * sizes the base for these four columns, so adding a property means raising that count and
         * adding a matching addColumnDetails call.
         */
        P2PConfigInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("P2PConfigInfo");
            this.areaIndex = addColumnDetails("area", "area", objectSchemaInfo);
            this.expireTimeIndex = addColumnDetails("expireTime", "expireTime", objectSchemaInfo);
            this.ticketIndex = addColumnDetails("ticket", "ticket", objectSchemaInfo);
            this.secretIndex = addColumnDetails("secret", "secret", objectSchemaInfo);
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies every index field, including maxColumnIndexValue, from src to dst. Both arguments
         * must be P2PConfigInfoColumnInfo or the casts throw ClassCastException. A new index field
         * must be added here too, or dst keeps its old value.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final P2PConfigInfoColumnInfo src = (P2PConfigInfoColumnInfo) rawSrc;
            final P2PConfigInfoColumnInfo dst = (P2PConfigInfoColumnInfo) rawDst;
            dst.areaIndex = src.areaIndex;
            dst.expireTimeIndex = src.expireTimeIndex;
            dst.ticketIndex = src.ticketIndex;
            dst.secretIndex = src.secretIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the properties in the order area, expireTime, ticket, secret, matching the count 4
     * given to the builder. secret is an OBJECT property that names the "P2PSecret" class, so that
     * class has to be in the same schema.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("P2PConfigInfo", 4);
        builder.a("area", RealmFieldType.STRING, true, true, false);
        builder.a("expireTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("ticket", RealmFieldType.STRING, false, false, false);
        builder.a("secret", RealmFieldType.OBJECT, "P2PSecret");
        return builder.a();
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * proxyState, so calling one earlier throws NullPointerException.
     */
    private P2PConfigInfoColumnInfo columnInfo;
    private ProxyState<P2PConfigInfo> proxyState;

    /**
     * The body calls a method on proxyState, so proxyState must already be assigned when it runs.
     * realm$injectObjectContext is the only method here that assigns it.
     */
    com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Does its setup at most once: a second call sees proxyState set and returns. It copies the
     * column info and four more values from the shared context in BaseRealm.f into a new
     * ProxyState. The caller must therefore fill that context first, as newProxyInstance and the
     * update paths do before they construct a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (P2PConfigInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<P2PConfigInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Reads the primary key from the Row held in proxyState.c, at the column index stored in
     * columnInfo. proxyState.e.e() is called first, as in every accessor here.
     */
    @Override
    public String realmGet$area() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.areaIndex);
    }

    /**
     * The primary key is never written through the proxy. When proxyState.b is false the call
     * throws RealmException. When it is true the value is ignored and nothing is stored.
     */
    @Override
    public void realmSet$area(String value) {
        // Primary Key
        if (!proxyState.b) {
            proxyState.e.e();
            throw new io.realm.exceptions.RealmException("Primary key field 'area' cannot be changed after object was created.");
        }
    }

    @Override
    public long realmGet$expireTime() {
        proxyState.e.e();
        return (long) proxyState.c.getLong(columnInfo.expireTimeIndex);
    }

    /**
     * Has three outcomes. With proxyState.b and proxyState.f both true, the value goes to the
     * row's table by column and row index. With proxyState.b true and proxyState.f false, the
     * value is dropped. Otherwise proxyState.e.e() runs and the value is set on the row directly.
     */
    @Override
    public void realmSet$expireTime(long value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.expireTimeIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.expireTimeIndex, value);
    }

    @Override
    public String realmGet$ticket() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.ticketIndex);
    }

    /**
     * Follows the same three branches as realmSet$expireTime, except that null is accepted. A null
     * value takes the table's two-argument a call or setNull instead of a string write.
     */
    @Override
    public void realmSet$ticket(String value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ticketIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.ticketIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ticketIndex);
            return;
        }
        proxyState.c.setString(columnInfo.ticketIndex, value);
    }

    /**
     * A null link returns null. Otherwise a P2PSecret is obtained from proxyState.e for the linked
     * row index, with an empty list as the last argument.
     */
    @Override
    public P2PSecret realmGet$secret() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.secretIndex)) {
            return null;
        }
        return proxyState.e.a(P2PSecret.class, proxyState.c.getLink(columnInfo.secretIndex), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$secret(P2PSecret value) {
        if (proxyState.b) {
            // default value of the field is used
            if (!proxyState.f) {
                return;
            }
            // When "secret" is listed in proxyState.g, the value is ignored entirely, before any
            // conversion takes place.
            if (proxyState.g.contains("secret")) {
                return;
            }
            // An unmanaged P2PSecret is first passed through ((Realm) proxyState.e).a, which
            // requires proxyState.e to be a Realm in this branch. A managed value is used as it
            // is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.e).a(value, new ImportFlag[0]);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.secretIndex);
                return;
            }
            proxyState.a(value);
            // Stores the link as the target's row index, read from the target proxy's own
            // ProxyState. The value must be a RealmObjectProxy at this point or the cast fails.
            row.getTable().a(columnInfo.secretIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().c.getIndex(), true);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.secretIndex);
            return;
        }
        proxyState.a(value);
        // Stores the target's row index as the link, as the other branch does, after
        // proxyState.e.e() has run.
        proxyState.c.setLink(columnInfo.secretIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getIndex());
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema, so the indices come from that schema rather than from
     * expectedObjectSchemaInfo.
     */
    public static P2PConfigInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new P2PConfigInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "P2PConfigInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Fills a managed P2PConfigInfo from a JSONObject. With update true it first looks for an
     * existing row whose area equals the JSON value. Because org.json's isNull is also true when
     * "area" is absent, a missing key looks up the null-key row. Example: with update true,
     * {"area":"eu","expireTime":10} and an existing "eu" row, that row is wrapped and expireTime
     * becomes 10. ticket and secret stay as they were, because their keys are absent.
     */
    public static P2PConfigInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        P2PConfigInfo obj = null;
        if (update) {
            Table table = realm.b(P2PConfigInfo.class);
            P2PConfigInfoColumnInfo columnInfo = (P2PConfigInfoColumnInfo) realm.g.c(P2PConfigInfo.class);
            long pkColumnIndex = columnInfo.areaIndex;
            long rowIndex;
            if (json.isNull("area")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("area"));
            }
            // -1 is the value the code treats as no matching row. In that case the object is
            // created below, as if update were false.
            if (rowIndex != -1L) {
                // The context is filled so the proxy constructor can take its row and column info
                // from it. It is reset in finally, even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(P2PConfigInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Creating a new object requires the "area" key, though its value may be null. "secret"
        // goes into excludeFields when the JSON has it, and is then set afterwards from the nested
        // object.
        if (obj == null) {
            if (json.has("secret")) {
                excludeFields.add("secret");
            }
            if (json.has("area")) {
                if (json.isNull("area")) {
                    obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy) realm.a(P2PConfigInfo.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy) realm.a(P2PConfigInfo.class, json.getString("area"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'area'.");
            }
        }

        final P2PConfigInfoInterface objProxy = (P2PConfigInfoInterface) obj;
        // An absent key leaves its field untouched. Only expireTime rejects an explicit null,
        // because it is a primitive long column.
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
        if (json.has("secret")) {
            if (json.isNull("secret")) {
                objProxy.realmSet$secret(null);
            } else {
                // The nested object goes through the P2PSecret proxy with the same update flag, so
                // it may also reuse an existing row. The result is then linked here.
                P2PSecret secretObj = com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("secret"), update);
                objProxy.realmSet$secret(secretObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged P2PConfigInfo, then passes it to realm.a and
     * returns the result. Keys may come in any order, and unknown names are skipped with
     * skipValue. The "area" key must appear, even with a null value. Otherwise
     * IllegalArgumentException is thrown, but only after the whole object has been read.
     */
    @TargetApi(11)
    public static P2PConfigInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final P2PConfigInfo obj = new P2PConfigInfo();
        final P2PConfigInfoInterface objProxy = (P2PConfigInfoInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("area")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$area((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$area(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("expireTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expireTime((long) reader.nextLong());
                } else {
                    // The null token is consumed before the exception is thrown.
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
                    // The reader sits at the start of the nested object, which the P2PSecret proxy
                    // reads in full. This leaves the reader at the next name of this object.
                    P2PSecret secretObj = com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.createUsingJsonStream(realm, reader);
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
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'area'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Fills the shared context with this row and the class's column info, constructs the proxy,
     * then resets the context with objectContext.a().
     */
    private static com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(P2PConfigInfo.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy proxyObject = new com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns the object itself when it already belongs to this Realm. It returns a cached proxy
     * when the source was seen earlier in this operation, and otherwise a row updated in place or
     * a new row. Example: with update true, area "eu" and an existing "eu" row, the row is
     * wrapped, cached and rewritten by update. With no such row, canUpdate turns false and copy
     * creates one.
     */
    public static P2PConfigInfo copyOrUpdate(Realm realm, P2PConfigInfoColumnInfo columnInfo, P2PConfigInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                io.realm.BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                // Objects whose Realm has a different c value are rejected before anything is
                // written.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cache maps each source object to the proxy made for it, so an object reached twice
        // in one operation yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (P2PConfigInfo) cachedRealmObject;
        }

        P2PConfigInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(P2PConfigInfo.class);
            long pkColumnIndex = columnInfo.areaIndex;
            String value = ((P2PConfigInfoInterface) object).realmGet$area();
            long rowIndex;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy();
                    // The proxy is cached before update runs, so nested copies that reach the same
                    // source object get this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates the new row from the primitive and string fields first, then wraps and caches it,
     * and only after that resolves secret. A P2PSecret met again in the same operation comes from
     * the cache instead of being copied twice.
     */
    public static P2PConfigInfo copy(Realm realm, P2PConfigInfoColumnInfo columnInfo, P2PConfigInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (P2PConfigInfo) cachedRealmObject;
        }

        P2PConfigInfoInterface realmObjectSource = (P2PConfigInfoInterface) newObject;
        Table table = realm.b(P2PConfigInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.areaIndex, realmObjectSource.realmGet$area());
        builder.a(columnInfo.expireTimeIndex, Long.valueOf(realmObjectSource.realmGet$expireTime()));
        builder.a(columnInfo.ticketIndex, realmObjectSource.realmGet$ticket());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.b();
        com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        P2PSecret secretObj = realmObjectSource.realmGet$secret();
        if (secretObj == null) {
            realmObjectCopy.realmSet$secret(null);
        } else {
            P2PSecret cachesecret = (P2PSecret) cache.get(secretObj);
            if (cachesecret != null) {
                realmObjectCopy.realmSet$secret(cachesecret);
            } else {
                // An uncached secret is copied or updated by its own proxy, with the same update
                // flag, cache and flags.
                realmObjectCopy.realmSet$secret(com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.P2PSecretColumnInfo) realm.g.c(P2PSecret.class), secretObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table and returns its row index, without creating a proxy.
     * An object already managed by a Realm with an equal g() value only returns its current index.
     */
    public static long insert(Realm realm, P2PConfigInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(P2PConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        P2PConfigInfoColumnInfo columnInfo = (P2PConfigInfoColumnInfo) realm.g.c(P2PConfigInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        String primaryKeyValue = ((P2PConfigInfoInterface) object).realmGet$area();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Creates a new row with the key when none matches. When a row with that key is found, the
        // key is handed to Table.a, and the fields below are then written into the found row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the link is written, so the nested insert can look up this object's row
        // through the cache.
        cache.put(object, rowIndex);
        long columnIndex = columnInfo.expireTimeIndex;
        P2PConfigInfoInterface proxy = (P2PConfigInfoInterface) object;
        Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, proxy.realmGet$expireTime(), false);
        String realmGet$ticket = proxy.realmGet$ticket();
        // A null ticket is skipped, which leaves the column as it was, whereas insertOrUpdate
        // writes null. The same holds for a null secret.
        if (realmGet$ticket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
        }

        P2PSecret secretObj = proxy.realmGet$secret();
        if (secretObj != null) {
            // A secret already written in this batch reuses its cached row index instead of being
            // inserted again.
            Long cachesecret = cache.get(secretObj);
            if (cachesecret == null) {
                cachesecret = com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.insert(realm, secretObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.secretIndex, rowIndex, cachesecret, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are looked up once for all objects.
     * Objects already in the cache are skipped. Objects managed by this Realm only have their
     * index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(P2PConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        P2PConfigInfoColumnInfo columnInfo = (P2PConfigInfoColumnInfo) realm.g.c(P2PConfigInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        P2PConfigInfo object = null;
        while (objects.hasNext()) {
            object = (P2PConfigInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((P2PConfigInfoInterface) object).realmGet$area();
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
                long columnIndex = columnInfo.expireTimeIndex;
                P2PConfigInfoInterface proxy = (P2PConfigInfoInterface) object;
                Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, proxy.realmGet$expireTime(), false);
                String realmGet$ticket = proxy.realmGet$ticket();
                if (realmGet$ticket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
                }

                P2PSecret secretObj = proxy.realmGet$secret();
                if (secretObj != null) {
                    Long cachesecret = cache.get(secretObj);
                    if (cachesecret == null) {
                        cachesecret = com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.insert(realm, secretObj, cache);
                    }
                    // Sets the link through table.a, using the same column, row and target index
                    // that the single insert passes to nativeSetLink.
                    table.a(columnInfo.secretIndex, rowIndex, cachesecret.longValue(), false);
                }
            }
        }
    }

    /**
     * Works like insert, but a found row is reused without the Table.a call. A null ticket is
     * written as null and a null secret as a cleared link, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, P2PConfigInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(P2PConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        P2PConfigInfoColumnInfo columnInfo = (P2PConfigInfoColumnInfo) realm.g.c(P2PConfigInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        String primaryKeyValue = ((P2PConfigInfoInterface) object).realmGet$area();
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
        long columnIndex = columnInfo.expireTimeIndex;
        P2PConfigInfoInterface proxy = (P2PConfigInfoInterface) object;
        Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, proxy.realmGet$expireTime(), false);
        String realmGet$ticket = proxy.realmGet$ticket();
        if (realmGet$ticket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketIndex, rowIndex, false);
        }

        P2PSecret secretObj = proxy.realmGet$secret();
        if (secretObj != null) {
            Long cachesecret = cache.get(secretObj);
            if (cachesecret == null) {
                cachesecret = com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.insertOrUpdate(realm, secretObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.secretIndex, rowIndex, cachesecret, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.secretIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert. Each object
     * still gets its own key lookup.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(P2PConfigInfo.class);
        long tableNativePtr = table.getNativePtr();
        P2PConfigInfoColumnInfo columnInfo = (P2PConfigInfoColumnInfo) realm.g.c(P2PConfigInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        P2PConfigInfo object = null;
        while (objects.hasNext()) {
            object = (P2PConfigInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((P2PConfigInfoInterface) object).realmGet$area();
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
                long columnIndex = columnInfo.expireTimeIndex;
                P2PConfigInfoInterface proxy = (P2PConfigInfoInterface) object;
                Table.nativeSetLong(tableNativePtr, columnIndex, rowIndex, proxy.realmGet$expireTime(), false);
                String realmGet$ticket = proxy.realmGet$ticket();
                if (realmGet$ticket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ticketIndex, rowIndex, realmGet$ticket, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ticketIndex, rowIndex, false);
                }

                P2PSecret secretObj = proxy.realmGet$secret();
                if (secretObj != null) {
                    Long cachesecret = cache.get(secretObj);
                    if (cachesecret == null) {
                        cachesecret = com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.insertOrUpdate(realm, secretObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.secretIndex, rowIndex, cachesecret, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.secretIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, following secret one level deeper per step. Any depth above
     * maxDepth yields null. So with maxDepth 0, the copy keeps area, expireTime and ticket but
     * gets a null secret, because depth 1 is greater than 0.
     */
    public static P2PConfigInfo createDetachedCopy(P2PConfigInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the depth at which each object was copied. Met again at the same or a
        // greater depth, the earlier copy is returned as it is. Met at a smaller depth, the same
        // instance is refilled and its depth lowered, so links that were cut off before can now be
        // followed. Example: an object copied at depth 2 with maxDepth 2 has a null secret; met
        // again at depth 1, its secret is copied at depth 2.
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        P2PConfigInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new P2PConfigInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (P2PConfigInfo)cachedObject.b;
            }
            unmanagedObject = (P2PConfigInfo)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        P2PConfigInfoInterface unmanagedCopy = (P2PConfigInfoInterface) unmanagedObject;
        P2PConfigInfoInterface realmSource = (P2PConfigInfoInterface) realmObject;
        unmanagedCopy.realmSet$area(realmSource.realmGet$area());
        unmanagedCopy.realmSet$expireTime(realmSource.realmGet$expireTime());
        unmanagedCopy.realmSet$ticket(realmSource.realmGet$ticket());

        // Deep copy of secret
        unmanagedCopy.realmSet$secret(com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.createDetachedCopy(realmSource.realmGet$secret(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row from newObject, including area, which equals the
     * row's key because the row was found by it. A null secret clears the link, and an uncached
     * one is copied or updated by its proxy with update true. Returns the proxy that was passed
     * in.
     */
    static P2PConfigInfo update(Realm realm, P2PConfigInfoColumnInfo columnInfo, P2PConfigInfo realmObject, P2PConfigInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        P2PConfigInfoInterface realmObjectSource = (P2PConfigInfoInterface) newObject;
        Table table = realm.b(P2PConfigInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.areaIndex, realmObjectSource.realmGet$area());
        builder.a(columnInfo.expireTimeIndex, Long.valueOf(realmObjectSource.realmGet$expireTime()));
        builder.a(columnInfo.ticketIndex, realmObjectSource.realmGet$ticket());

        P2PSecret secretObj = realmObjectSource.realmGet$secret();
        if (secretObj == null) {
            builder.a(columnInfo.secretIndex);
        } else {
            P2PSecret cachesecret = (P2PSecret) cache.get(secretObj);
            if (cachesecret != null) {
                builder.a(columnInfo.secretIndex, cachesecret);
            } else {
                builder.a(columnInfo.secretIndex, com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy.P2PSecretColumnInfo) realm.g.c(P2PSecret.class), secretObj, true, cache, flags));
            }
        }

        builder.a();
        return realmObject;
    }

    /**
     * Prints each field in order, showing secret only as "P2PSecret" or "null", never its
     * contents. Example: area "eu", expireTime 10, and a null ticket and secret give P2PConfigInfo
     * = proxy[{area:eu},{expireTime:10},{ticket:null},{secret:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("P2PConfigInfo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("area:");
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
        stringBuilder.append(realmGet$secret() != null ? "P2PSecret" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: proxyState.e.g(), the table's b() name
     * and the row index, so equal proxies hash equally. The index is folded to 32 bits. For
     * example, 4294967297 becomes 4294967297 ^ 1 = 4294967296, which casts to 0.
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
     * Two proxies are equal when they share the class, the proxyState.e.g() value, the table name
     * and the row index. Field values are never compared, so two distinct rows with the same
     * content are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy aP2PConfigInfo = (com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aP2PConfigInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aP2PConfigInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.getIndex() == aP2PConfigInfo.proxyState.c.getIndex();
    }
}
