/*
 * Maps the GrayConfig model onto its stored table: grayType is an int key, and switchStatus and
 * desc are strings, each reached through a column index kept in GrayConfigColumnInfo. A proxy
 * instance is bound to one Row by realm$injectObjectContext, which reads the context returned by
 * BaseRealm.f.get(). So every place that builds a proxy fills that context first and calls
 * objectContext.a() afterwards, and the proxy's getters and setters then work on that row. The
 * static methods bring data in from JSON objects, JSON streams, copies of plain objects
 * (copyOrUpdate, copy, update) and direct native row writes (insert, insertOrUpdate), all keyed by
 * grayType and using caches that keep an object from being written twice. createDetachedCopy goes
 * the other way and fills a plain GrayConfig from a bound one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.config.GrayConfig;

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

import unnamed.GrayConfigRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * The proxy to persist the data defined in GrayConfig
 */
public class com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy extends GrayConfig
        implements RealmObjectProxy, GrayConfigRealmInterface {

    /**
     * Holds the column index of each of the three persisted fields, looked up by name in the
     * "GrayConfig" schema, plus the highest column index, which copy and update pass to
     * OsObjectBuilder as its size.
     */
    static final class GrayConfigColumnInfo extends ColumnInfo {
        long grayTypeIndex;
        long switchStatusIndex;
        long descIndex;
        long maxColumnIndex;

        /**
         * The 3 passed to super matches the three names looked up below and the three properties
         * declared in createExpectedObjectSchemaInfo, so adding a field means changing all of
         * these together.
         */
        GrayConfigColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("GrayConfig");
            this.grayTypeIndex = a("grayType", "grayType", objectSchemaInfo);
            this.switchStatusIndex = a("switchStatus", "switchStatus", objectSchemaInfo);
            this.descIndex = a("desc", "desc", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies every index from one instance to another; a new column index field must be added
         * here too, or the destination would keep its old value for that column.
         */
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GrayConfigColumnInfo src = (GrayConfigColumnInfo) rawSrc;
            final GrayConfigColumnInfo dst = (GrayConfigColumnInfo) rawDst;
            dst.grayTypeIndex = src.grayTypeIndex;
            dst.switchStatusIndex = src.switchStatusIndex;
            dst.descIndex = src.descIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands every caller the same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the context's c field; the getters and setters
     * use it to find their columns.
     */
    private GrayConfigColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; it keeps the Row in c, the BaseRealm in e, and
     * the b and f flags that the setters branch on.
     */
    private ProxyState<GrayConfig> proxyState;

    /**
     * Calls proxyState.a() and so needs proxyState to be assigned by realm$injectObjectContext
     * before this body runs, which is why the callers fill the BaseRealm.f context before writing
     * new.
     */
    com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy() {
        proxyState.a();
    }

    /**
     * Binds this proxy to whatever the current context holds; the early return keeps the first
     * binding if the method is called again, so a second call cannot move the proxy to another
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (GrayConfigColumnInfo) context.c;
        this.proxyState = new ProxyState<GrayConfig>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    public int realmGet$grayType() {
        // The BaseRealm in proxyState.e runs e() before every read; the (int) cast round-trips
        // because every write of this column in this file starts from an int.
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.grayTypeIndex);
    }

    /**
     * The key is fixed once the row exists: when proxyState.b is set the call does nothing, and
     * otherwise, after the e() call on the BaseRealm, it ends in a RealmException for every value.
     */
    public void realmSet$grayType(int value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'grayType' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$switchStatus() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.switchStatusIndex);
    }

    /**
     * Has two write paths: when proxyState.b is set, the value goes through the row's Table, and
     * only if proxyState.f is also set, otherwise it is dropped. When b is not set, it is written
     * directly on the Row. Null clears the column in both paths, matching the nullable string
     * declared in the schema.
     */
    public void realmSet$switchStatus(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.switchStatusIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.switchStatusIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.switchStatusIndex);
            return;
        }
        proxyState.c.setString(columnInfo.switchStatusIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$desc() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.descIndex);
    }

    /**
     * Same two-path logic as realmSet$switchStatus, applied to the desc column.
     */
    public void realmSet$desc(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.descIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.descIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.descIndex);
            return;
        }
        proxyState.c.setString(columnInfo.descIndex, value);
    }

    /**
     * Declares the schema this class expects: grayType as INTEGER with all three flags true, and
     * both strings with all three false. The class name and the count of 3 must stay in step with
     * GrayConfigColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("GrayConfig", 3);
        builder.a("grayType", RealmFieldType.INTEGER, true, true, true);
        builder.a("switchStatus", RealmFieldType.STRING, false, false, false);
        builder.a("desc", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a new instance on every call, each holding the indexes resolved from the given
     * schemaInfo.
     */
    public static GrayConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GrayConfigColumnInfo(schemaInfo);
    }

    /**
     * With update set, it looks for an existing row whose key equals json's grayType and binds a
     * proxy to it. Otherwise it creates a row through realm.a with that key, or with null when
     * grayType is JSON null. Fields missing from json stay as they are; fields present as null are
     * cleared. Example: {"grayType":7,"desc":null} with update true and a row 7 present reuses
     * that row, leaves switchStatus unchanged and sets desc to null.
     */
    public static GrayConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy obj = null;
        if (update) {
            Table table = realm.b(GrayConfig.class);
            long pkColumnIndex = ((GrayConfigColumnInfo) realm.g.c(GrayConfig.class)).grayTypeIndex;
            long rowIndex = -1L;
            // org.json's isNull is true both for an absent key and for JSON null, so in either
            // case rowIndex stays -1 and the create branch below decides what happens.
            if (!json.isNull("grayType")) {
                rowIndex = table.b(pkColumnIndex, json.getLong("grayType"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    // The context has to be filled before the constructor runs, because
                    // realm$injectObjectContext reads it; the finally block clears it even if
                    // construction throws.
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(GrayConfig.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Without grayType in json no row can be chosen or created, so the method fails here
            // instead of creating an object with no key.
            if (json.has("grayType")) {
                if (json.isNull("grayType")) {
                    obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy) realm.a(GrayConfig.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy) realm.a(GrayConfig.class, json.getInt("grayType"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'grayType'.");
            }
        }
        final GrayConfigRealmInterface objProxy = (GrayConfigRealmInterface) obj;
        if (json.has("switchStatus")) {
            if (json.isNull("switchStatus")) {
                objProxy.realmSet$switchStatus(null);
            } else {
                objProxy.realmSet$switchStatus((String) json.getString("switchStatus"));
            }
        }
        if (json.has("desc")) {
            if (json.isNull("desc")) {
                objProxy.realmSet$desc(null);
            } else {
                objProxy.realmSet$desc((String) json.getString("desc"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static GrayConfig createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final GrayConfig obj = new GrayConfig();
        final GrayConfigRealmInterface objProxy = (GrayConfigRealmInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("grayType")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader's
                    // position is past the value when the caller catches it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'grayType' to null.");
                } else {
                    objProxy.realmSet$grayType((int) reader.nextInt());
                }
                foundPrimaryKey = true;
            } else if (name.equals("switchStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$switchStatus(null);
                } else {
                    objProxy.realmSet$switchStatus((String) reader.nextString());
                }
            } else if (name.equals("desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$desc(null);
                } else {
                    objProxy.realmSet$desc((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key may appear anywhere in the object, so it can only be checked after the whole
        // object has been read.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'grayType'.");
        }
        return realm.a(obj, new ImportFlag[] {});
    }

    /**
     * Unlike the other callers, it runs no try/finally between filling the context and calling
     * objectContext.a(); the order of context, constructor, clear is what binds the new proxy to
     * row.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(GrayConfig.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy proxyObject = new com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns object unchanged when it is already bound to a BaseRealm with an equal g() value. It
     * rejects objects whose BaseRealm has a different c field, returns a cached result if object
     * was seen before, and otherwise either updates the row with the same key (update true and key
     * found) or creates a new row through copy.
     */
    public static GrayConfig copyOrUpdate(Realm realm, GrayConfigColumnInfo columnInfo, GrayConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        // The cache maps each source object to the proxy made for it, so an object reached twice
        // during one import yields one row instead of two.
        if (cachedRealmObject != null) {
            return (GrayConfig) cachedRealmObject;
        }

        GrayConfig realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(GrayConfig.class);
            long pkColumnIndex = columnInfo.grayTypeIndex;
            long rowIndex = table.b(pkColumnIndex, ((GrayConfigRealmInterface) object).realmGet$grayType());
            if (rowIndex == -1L) {
                // update was asked for but no row has this key, so the method falls through to
                // copy and inserts one.
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy();
                    // Cached before update runs, for the same reason copy caches before returning:
                    // a later lookup of the same source object must find this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all three field values in an OsObjectBuilder sized by maxColumnIndex, turns them
     * into a row with builder.b(), and wraps that row in a new proxy. Null strings are passed
     * through as they are, giving null columns.
     */
    public static GrayConfig copy(Realm realm, GrayConfigColumnInfo columnInfo, GrayConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GrayConfig) cachedRealmObject;
        }

        GrayConfigRealmInterface realmObjectSource = (GrayConfigRealmInterface) newObject;

        Table table = realm.b(GrayConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.grayTypeIndex, Integer.valueOf(realmObjectSource.realmGet$grayType()));
        builder.a(columnInfo.switchStatusIndex, realmObjectSource.realmGet$switchStatus());
        builder.a(columnInfo.descIndex, realmObjectSource.realmGet$desc());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is necessary for cyclic references to work.
        com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes straight to the native table without creating a proxy, and returns the row index,
     * which is also stored in cache. A key already present sends the value to Table.a instead of
     * just reusing that row as insertOrUpdate does. Only non-null strings are written, so a null
     * field leaves the new row's column at its initial value.
     */
    public static long insert(Realm realm, GrayConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already bound to a BaseRealm with an equal g() is not written again; its
            // existing row index is returned.
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(GrayConfig.class);
        long tableNativePtr = table.getNativePtr();
        GrayConfigColumnInfo columnInfo = (GrayConfigColumnInfo) realm.g.c(GrayConfig.class);
        long pkColumnIndex = columnInfo.grayTypeIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((GrayConfigRealmInterface) object).realmGet$grayType();
        // primaryKeyValue is a boxed int taken from the getter, so this branch runs for every
        // object and the table is always searched by key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GrayConfigRealmInterface) object).realmGet$grayType());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GrayConfigRealmInterface) object).realmGet$grayType());
        } else {
            Table.a(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$switchStatus = ((GrayConfigRealmInterface) object).realmGet$switchStatus();
        if (realmGet$switchStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.switchStatusIndex, rowIndex, realmGet$switchStatus, false);
        }
        String realmGet$desc = ((GrayConfigRealmInterface) object).realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the single insert with the same per-object steps. An object already in cache,
     * including one repeated in the iterator, is skipped, so each distinct object is written at
     * most once per call.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(GrayConfig.class);
        long tableNativePtr = table.getNativePtr();
        GrayConfigColumnInfo columnInfo = (GrayConfigColumnInfo) realm.g.c(GrayConfig.class);
        long pkColumnIndex = columnInfo.grayTypeIndex;
        GrayConfig object = null;
        while (objects.hasNext()) {
            object = (GrayConfig) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                    // Recording the bound object's own row lets later references to it in this
                    // batch resolve without a write.
                    cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((GrayConfigRealmInterface) object).realmGet$grayType();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GrayConfigRealmInterface) object).realmGet$grayType());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GrayConfigRealmInterface) object).realmGet$grayType());
            } else {
                Table.a(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$switchStatus = ((GrayConfigRealmInterface) object).realmGet$switchStatus();
            if (realmGet$switchStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.switchStatusIndex, rowIndex, realmGet$switchStatus, false);
            }
            String realmGet$desc = ((GrayConfigRealmInterface) object).realmGet$desc();
            if (realmGet$desc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
            }
        }
    }

    /**
     * Same as insert except that an existing row with the key is reused and overwritten. Null
     * strings are written as nulls, so a stored value is cleared when the incoming object holds
     * null. Example: row 7 holding desc "on" and an object with key 7 and desc null leaves row 7
     * with desc null.
     */
    public static long insertOrUpdate(Realm realm, GrayConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(GrayConfig.class);
        long tableNativePtr = table.getNativePtr();
        GrayConfigColumnInfo columnInfo = (GrayConfigColumnInfo) realm.g.c(GrayConfig.class);
        long pkColumnIndex = columnInfo.grayTypeIndex;
        long rowIndex = -1L;
        Object primaryKeyValue = ((GrayConfigRealmInterface) object).realmGet$grayType();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GrayConfigRealmInterface) object).realmGet$grayType());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GrayConfigRealmInterface) object).realmGet$grayType());
        }
        cache.put(object, rowIndex);
        String realmGet$switchStatus = ((GrayConfigRealmInterface) object).realmGet$switchStatus();
        if (realmGet$switchStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.switchStatusIndex, rowIndex, realmGet$switchStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.switchStatusIndex, rowIndex, false);
        }
        String realmGet$desc = ((GrayConfigRealmInterface) object).realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; like the batch insert, it skips objects already in cache and
     * records bound objects by their existing row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(GrayConfig.class);
        long tableNativePtr = table.getNativePtr();
        GrayConfigColumnInfo columnInfo = (GrayConfigColumnInfo) realm.g.c(GrayConfig.class);
        long pkColumnIndex = columnInfo.grayTypeIndex;
        GrayConfig object = null;
        while (objects.hasNext()) {
            object = (GrayConfig) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, proxy.realmGet$proxyState().c.getIndex());
                    continue;
                }
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((GrayConfigRealmInterface) object).realmGet$grayType();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((GrayConfigRealmInterface) object).realmGet$grayType());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((GrayConfigRealmInterface) object).realmGet$grayType());
            }
            cache.put(object, rowIndex);
            String realmGet$switchStatus = ((GrayConfigRealmInterface) object).realmGet$switchStatus();
            if (realmGet$switchStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.switchStatusIndex, rowIndex, realmGet$switchStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.switchStatusIndex, rowIndex, false);
            }
            String realmGet$desc = ((GrayConfigRealmInterface) object).realmGet$desc();
            if (realmGet$desc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. Example: depth 2
     * with maxDepth 1 gives null. Each source maps to one plain copy plus the depth it was first
     * filled at: a later visit at the same or a deeper level returns that copy as is, while a
     * shallower visit (cached at 3, now at 1) sets the depth to 1 and fills the copy again.
     */
    public static GrayConfig createDetachedCopy(GrayConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        GrayConfig unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GrayConfig();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (GrayConfig) cachedObject.b;
            } else {
                unmanagedObject = (GrayConfig) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        GrayConfigRealmInterface unmanagedCopy = (GrayConfigRealmInterface) unmanagedObject;
        GrayConfigRealmInterface realmSource = (GrayConfigRealmInterface) realmObject;
        // unmanagedObject is a plain GrayConfig, not this proxy, so this call uses GrayConfig's
        // own setter rather than the key check in realmSet$grayType above.
        unmanagedCopy.realmSet$grayType(realmSource.realmGet$grayType());
        unmanagedCopy.realmSet$switchStatus(realmSource.realmGet$switchStatus());
        unmanagedCopy.realmSet$desc(realmSource.realmGet$desc());
        return unmanagedObject;
    }

    /**
     * Writes all three incoming values onto the row already bound to realmObject through
     * builder.a(), including the key, which equals the one the row was found by. It returns
     * realmObject, the proxy made in copyOrUpdate, not newObject.
     */
    static GrayConfig update(Realm realm, GrayConfigColumnInfo columnInfo, GrayConfig realmObject, GrayConfig newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        GrayConfigRealmInterface realmObjectSource = (GrayConfigRealmInterface) newObject;
        Table table = realm.b(GrayConfig.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.grayTypeIndex, Integer.valueOf(realmObjectSource.realmGet$grayType()));
        builder.a(columnInfo.switchStatusIndex, realmObjectSource.realmGet$switchStatus());
        builder.a(columnInfo.descIndex, realmObjectSource.realmGet$desc());
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid is never read here, so printing a deleted or
        // detached object does not touch its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: GrayConfig = proxy[{grayType:3},{switchStatus:null},{desc:on}]; a null
        // string prints the same as the text "null".
        StringBuilder stringBuilder = new StringBuilder("GrayConfig = proxy[");
        stringBuilder.append("{grayType:");
        stringBuilder.append(realmGet$grayType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{switchStatus:");
        stringBuilder.append(realmGet$switchStatus() != null ? realmGet$switchStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:");
        stringBuilder.append(realmGet$desc() != null ? realmGet$desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the same three values that equals compares: the g() name of the BaseRealm, the
     * table name and the row index. Equal proxies therefore hash alike. Example: with both names
     * null and row 5, the result is 31*(31*(31*17)) + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; for indexes
        // below 2^32 this is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy aGrayConfig = (com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aGrayConfig.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aGrayConfig.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aGrayConfig.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same name under which the schema and column info look up this class.
     */
    public static String getSimpleClassName() {
        return "GrayConfig";
    }

    public static final class ClassNameHelper {
    }
}
