/*
 * Maps AreaDomain onto a Realm table row with four columns: integer areaId and the strings
 * areaName, apiDomain and webDomain. Its getters and setters read and write that row instead of
 * Java fields. Static helpers build the expected schema and resolve column indices by name. They
 * create or update rows from a JSONObject, a streaming JsonReader or an unmanaged AreaDomain
 * (copyOrUpdate, copy, update), or write rows directly with native Table calls (insert,
 * insertOrUpdate), and createDetachedCopy goes back to an unmanaged object. Each proxy is
 * constructed right after objectContext.a(realm, row, columnInfo, ...) is called on the
 * thread-local BaseRealm.f context, and realm$injectObjectContext copies that context into the
 * proxy's own state.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain;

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

import unnamed.AreaDomainRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Subclassing AreaDomain lets a proxy stand wherever an AreaDomain is expected; the static helpers
 * cast objects to AreaDomainRealmInterface to reach the realmGet$/realmSet$ accessors on both
 * proxies and plain instances.
 */
public class com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy extends AreaDomain implements RealmObjectProxy, AreaDomainRealmInterface {

    /**
     * Built once when the class loads and returned as the same instance by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static final class ClassNameHelper {
    }

    /**
     * The same "AreaDomain" string is passed to the schema builder and to the column-info lookup,
     * so the three places stay aligned only if changed together.
     */
    public static String getSimpleClassName() {
        return "AreaDomain";
    }

    /**
     * Holds the column index of each persisted field, resolved by name from the live schema, so
     * accessors and insert helpers address columns by number rather than by name.
     */
    static final class AreaDomainColumnInfo extends ColumnInfo {
        long areaIdIndex;
        long areaNameIndex;
        long apiDomainIndex;
        long webDomainIndex;
        /**
         * Read from the native schema info, not counted from the fields above; copy and update
         * pass it to every OsObjectBuilder they create.
         */
        long maxColumnIndex;

        AreaDomainColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 equals the number of fields whose indices are resolved below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AreaDomain");
            // Each field name is passed twice, once per argument, because the Java field and the
            // column share the same name here.
            this.areaIdIndex = a("areaId", "areaId", objectSchemaInfo);
            this.areaNameIndex = a("areaName", "areaName", objectSchemaInfo);
            this.apiDomainIndex = a("apiDomain", "apiDomain", objectSchemaInfo);
            this.webDomainIndex = a("webDomain", "webDomain", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        // Copies the column indices from the first column info into the second
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be AreaDomainColumnInfo; any other ColumnInfo subtype fails this cast
            // with ClassCastException.
            AreaDomainColumnInfo src = (AreaDomainColumnInfo) rawSrc;
            AreaDomainColumnInfo dst = (AreaDomainColumnInfo) rawDst;
            dst.areaIdIndex = src.areaIdIndex;
            dst.areaNameIndex = src.areaNameIndex;
            dst.apiDomainIndex = src.apiDomainIndex;
            dst.webDomainIndex = src.webDomainIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Stays null until realm$injectObjectContext runs; every accessor, equals and hashCode reads
     * it, so injection must happen before any of them.
     */
    private AreaDomainColumnInfo columnInfo;
    /**
     * Same precondition as columnInfo: set only by realm$injectObjectContext.
     */
    private ProxyState<AreaDomain> proxyState;

    com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy keeps the row and realm from its first
        // injection and cannot be rebound.
        if (this.proxyState != null) {
            return;
        }

        // The values read here are the ones newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject pass through objectContext.a(realm, row, columnInfo, ...)
        // just before they construct a proxy; they are copied out because those callers call
        // objectContext.a() right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // context.c is the column-info argument of that call; it is cast to AreaDomainColumnInfo,
        // so a context prepared for another model would throw ClassCastException here.
        this.columnInfo = (AreaDomainColumnInfo) context.c;

        this.proxyState = new ProxyState<AreaDomain>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$areaId() {
        proxyState.e.e();
        // The row returns the integer as long; values written through this class come from an int,
        // so the narrowing cast gives them back unchanged.
        return (int) proxyState.c.getLong(columnInfo.areaIdIndex);
    }

    @Override
    public void realmSet$areaId(int value) {
        // When proxyState.b is set the call does nothing; otherwise it always throws, because
        // areaId is the key a row is created with and is never rewritten through a setter.
        if (proxyState.b) {
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'areaId' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$areaName() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.areaNameIndex);
    }

    @Override
    public void realmSet$areaName(String value) {
        // Two write paths: with proxyState.b set, the value goes straight to the row's table, and
        // nothing happens at all when proxyState.f is false; otherwise proxyState.e.e() runs first
        // and the value goes through the Row itself.
        if (proxyState.b) {
            if (!proxyState.f) {
                // Do nothing
                return;
            }

            Row row = proxyState.c;
            // Null clears the column instead of storing an empty string; the schema registers
            // areaName with all flags false, unlike areaId.
            if (value == null) {
                row.getTable().a(columnInfo.areaNameIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.areaNameIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.areaNameIndex);
            return;
        }
        proxyState.c.setString(columnInfo.areaNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$apiDomain() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.apiDomainIndex);
    }

    @Override
    public void realmSet$apiDomain(String value) {
        // Same two paths and null handling as realmSet$areaName, applied to the apiDomain column.
        if (proxyState.b) {
            if (!proxyState.f) {
                // Do nothing
                return;
            }

            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.apiDomainIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.apiDomainIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.apiDomainIndex);
            return;
        }
        proxyState.c.setString(columnInfo.apiDomainIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$webDomain() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.webDomainIndex);
    }

    @Override
    public void realmSet$webDomain(String value) {
        // Same two paths and null handling as realmSet$areaName, applied to the webDomain column.
        if (proxyState.b) {
            if (!proxyState.f) {
                // Do nothing
                return;
            }

            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.webDomainIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.webDomainIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.webDomainIndex);
            return;
        }
        proxyState.c.setString(columnInfo.webDomainIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 4 equals the number of fields added below; areaId is the only one registered with
        // all three flags true, and the three STRING fields have all flags false.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("AreaDomain", 4);
        builder.a("areaId", RealmFieldType.INTEGER, true, true, true);
        builder.a("areaName", RealmFieldType.STRING, false, false, false);
        builder.a("apiDomain", RealmFieldType.STRING, false, false, false);
        builder.a("webDomain", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema; the indices it resolves are the ones every static helper here
     * uses to reach columns.
     */
    public static AreaDomainColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AreaDomainColumnInfo(schemaInfo);
    }

    public static AreaDomain createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Passed when a new object is created, so no field is excluded from it.
        final List<String> excludeFields = Collections.emptyList();
        com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy obj = null;
        // With update, a row whose areaId matches the JSON value is reused instead of creating a
        // new one; rowIndex stays -1 when none matches.
        if (update) {
            Table table = realm.b(AreaDomain.class);
            long pkColumnIndex = ((AreaDomainColumnInfo) realm.g.c(AreaDomain.class)).areaIdIndex;
            long rowIndex = -1L;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case skips the lookup and leaves rowIndex at -1.
            if (!json.isNull("areaId")) {
                rowIndex = table.b(pkColumnIndex, json.getLong("areaId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(AreaDomain.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy();
                } finally {
                    // Runs even when construction throws, so objectContext.a() is always called
                    // before this method continues.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Example: {"areaId":7} with no matching row creates an object keyed 7,
            // {"areaId":null} passes null as the key, and {} throws IllegalArgumentException
            // before any object is created or any field is set.
            if (json.has("areaId")) {
                if (json.isNull("areaId")) {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy) realm.a(AreaDomain.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy) realm.a(AreaDomain.class, json.getInt("areaId"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'areaId'.");
            }
        }
        // Only keys present in the JSON are written: an explicit null clears the column, while an
        // absent key leaves it untouched, which matters when an existing row is being updated.
        AreaDomainRealmInterface objInterface = (AreaDomainRealmInterface) obj;
        if (json.has("areaName")) {
            if (json.isNull("areaName")) {
                objInterface.realmSet$areaName(null);
            } else {
                objInterface.realmSet$areaName((String) json.getString("areaName"));
            }
        }
        if (json.has("apiDomain")) {
            if (json.isNull("apiDomain")) {
                objInterface.realmSet$apiDomain(null);
            } else {
                objInterface.realmSet$apiDomain((String) json.getString("apiDomain"));
            }
        }
        if (json.has("webDomain")) {
            if (json.isNull("webDomain")) {
                objInterface.realmSet$webDomain(null);
            } else {
                objInterface.realmSet$webDomain((String) json.getString("webDomain"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static AreaDomain createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Values are gathered into an unmanaged AreaDomain, so the realm is not touched until the
        // whole object has been read and the primary key checked.
        AreaDomain obj = new AreaDomain();
        AreaDomainRealmInterface objInterface = (AreaDomainRealmInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("areaId")) {
                // A null areaId is rejected; the null token is consumed first, then the exception
                // is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'areaId' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the number is not
                    // representable as an int, for example 3000000000 or 1.5.
                    objInterface.realmSet$areaId((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("areaName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objInterface.realmSet$areaName(null);
                } else {
                    objInterface.realmSet$areaName((String) reader.nextString());
                }
            } else if (name.equals("apiDomain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objInterface.realmSet$apiDomain(null);
                } else {
                    objInterface.realmSet$apiDomain((String) reader.nextString());
                }
            } else if (name.equals("webDomain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objInterface.realmSet$webDomain(null);
                } else {
                    objInterface.realmSet$webDomain((String) reader.nextString());
                }
            } else {
                // Keys other than the four fields are skipped, nested objects and arrays included,
                // so extra JSON members are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so an object without areaId is read to its end before the
        // exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'areaId'.");
        }
        // The filled unmanaged object is handed to realm.a with an empty import-flag array, and
        // its result is returned.
        return realm.a(obj, new ImportFlag[] {});
    }

    /**
     * Wraps an existing row in a new proxy: the row and this realm's column info for AreaDomain
     * are passed to objectContext.a, the constructor follows, then objectContext.a() is called.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(AreaDomain.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy obj = new com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy();
        objectContext.a();
        return obj;
    }

    public static AreaDomain copyOrUpdate(Realm realm, AreaDomainColumnInfo columnInfo, AreaDomain object, boolean update,
                                          Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that already belongs to a realm is checked first: if the c fields of the two
        // realms differ it throws, and if their g() values are equal the object is returned as is,
        // with no copy or update.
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
        // The cache maps each source object to its managed result for this call, so an object
        // reached twice yields the same proxy and one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AreaDomain) cachedRealmObject;
        }

        AreaDomain realmObject = null;
        boolean canUpdate = update;
        // Example: update true and areaId 5 already stored gives a proxy over that row, whose
        // fields update then overwrites; update true and no row with 5 sets canUpdate false and
        // falls through to copy.
        if (canUpdate) {
            Table table = realm.b(AreaDomain.class);
            long pkColumnIndex = columnInfo.areaIdIndex;
            long rowIndex = table.b(pkColumnIndex, ((AreaDomainRealmInterface) object).realmGet$areaId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy();
                    // Cached before update runs so any later reference to the same source object
                    // resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static AreaDomain copy(Realm realm, AreaDomainColumnInfo columnInfo, AreaDomain newObject, boolean update,
                                  Map<RealmModel,RealmObjectProxy> cache,
                                  Set<ImportFlag> flags) {
        // A source already copied during this call returns its earlier copy instead of building a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AreaDomain) cachedRealmObject;
        }
        AreaDomainRealmInterface realmObjectSource = (AreaDomainRealmInterface) newObject;
        Table table = realm.b(AreaDomain.class);
        // All four values, areaId included, are added to the builder; builder.b() then returns the
        // Row that the new proxy wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.areaIdIndex, realmObjectSource.realmGet$areaId());
        builder.a(columnInfo.areaNameIndex, realmObjectSource.realmGet$areaName());
        builder.a(columnInfo.apiDomainIndex, realmObjectSource.realmGet$apiDomain());
        builder.a(columnInfo.webDomainIndex, realmObjectSource.realmGet$webDomain());

        Row row = builder.b();
        com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registering the copy lets later references to newObject in the same call reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, AreaDomain object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm is not written again; its current row index is
        // returned and the cache is left unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        // Table, native pointer and column info are fetched for each call; the batch overload
        // fetches them once for all objects.
        Table table = realm.b(AreaDomain.class);
        long tableNativePtr = table.getNativePtr();
        AreaDomainColumnInfo columnInfo = (AreaDomainColumnInfo) realm.g.c(AreaDomain.class);
        long pkColumnIndex = columnInfo.areaIdIndex;
        AreaDomainRealmInterface object2 = (AreaDomainRealmInterface) object;
        Integer primaryKeyValue = object2.realmGet$areaId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AreaDomainRealmInterface) object).realmGet$areaId());
        }
        // When no row holds this areaId, a new row keyed by it is created; when one does, the key
        // is passed to Table.a and no row is created here.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((AreaDomainRealmInterface) object).realmGet$areaId());
        } else {
            Table.a(primaryKeyValue);
        }
        // The row index is cached before the string columns are written.
        cache.put(object, rowIndex);
        String realmGet$areaName = object2.realmGet$areaName();
        // Unlike insertOrUpdate, a null string is not written, so the column keeps whatever the
        // row already holds.
        if (realmGet$areaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
        }
        String realmGet$apiDomain = object2.realmGet$apiDomain();
        if (realmGet$apiDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiDomainIndex, rowIndex, realmGet$apiDomain, false);
        }
        String realmGet$webDomain = object2.realmGet$webDomain();
        if (realmGet$webDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webDomainIndex, rowIndex, realmGet$webDomain, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer and column info are resolved once and reused for every object in
        // the batch.
        Table table = realm.b(AreaDomain.class);
        long tableNativePtr = table.getNativePtr();
        AreaDomainColumnInfo columnInfo = (AreaDomainColumnInfo) realm.g.c(AreaDomain.class);
        long pkColumnIndex = columnInfo.areaIdIndex;
        while (objects.hasNext()) {
            // Every element is cast to AreaDomain, so another model type in the iterator throws
            // ClassCastException.
            AreaDomain object = (AreaDomain) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // processed only once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // An object already managed by this realm is only recorded with its existing
                    // row index; nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                } else {
                    AreaDomainRealmInterface object2 = (AreaDomainRealmInterface) object;
                    Integer primaryKeyValue = object2.realmGet$areaId();
                    long rowIndex = -1L;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AreaDomainRealmInterface) object).realmGet$areaId());
                    }
                    // Same create-or-Table.a branch and null-skipping writes as the single-object
                    // insert.
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((AreaDomainRealmInterface) object).realmGet$areaId());
                    } else {
                        Table.a(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$areaName = object2.realmGet$areaName();
                    if (realmGet$areaName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
                    }
                    String realmGet$apiDomain = object2.realmGet$apiDomain();
                    if (realmGet$apiDomain != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.apiDomainIndex, rowIndex, realmGet$apiDomain, false);
                    }
                    String realmGet$webDomain = object2.realmGet$webDomain();
                    if (realmGet$webDomain != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.webDomainIndex, rowIndex, realmGet$webDomain, false);
                    }
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, AreaDomain object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm is returned by row index without writing any
        // field.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(AreaDomain.class);
        long tableNativePtr = table.getNativePtr();
        AreaDomainColumnInfo columnInfo = (AreaDomainColumnInfo) realm.g.c(AreaDomain.class);
        long pkColumnIndex = columnInfo.areaIdIndex;
        AreaDomainRealmInterface object2 = (AreaDomainRealmInterface) object;
        long rowIndex = -1L;
        if (Integer.valueOf(object2.realmGet$areaId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AreaDomainRealmInterface) object).realmGet$areaId());
        }
        // A matching row is reused and overwritten; only a missing areaId leads to a new row
        // created with that key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((AreaDomainRealmInterface) object).realmGet$areaId());
        }
        cache.put(object, rowIndex);
        String realmGet$areaName = object2.realmGet$areaName();
        // Every column is written, nulls included, so the row ends up matching the object: a row
        // holding areaName "East" and an object with null areaName leave the column null.
        if (realmGet$areaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.areaNameIndex, rowIndex, false);
        }
        String realmGet$apiDomain = object2.realmGet$apiDomain();
        if (realmGet$apiDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiDomainIndex, rowIndex, realmGet$apiDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apiDomainIndex, rowIndex, false);
        }
        String realmGet$webDomain = object2.realmGet$webDomain();
        if (realmGet$webDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.webDomainIndex, rowIndex, realmGet$webDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.webDomainIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Resolved once for the whole batch, as in the batch insert.
        Table table = realm.b(AreaDomain.class);
        long tableNativePtr = table.getNativePtr();
        AreaDomainColumnInfo columnInfo = (AreaDomainColumnInfo) realm.g.c(AreaDomain.class);
        long pkColumnIndex = columnInfo.areaIdIndex;
        while (objects.hasNext()) {
            AreaDomain object = (AreaDomain) objects.next();
            // Cached objects are skipped, and objects managed by this realm are only recorded by
            // row index, exactly as in the batch insert.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                } else {
                    AreaDomainRealmInterface object2 = (AreaDomainRealmInterface) object;
                    long rowIndex = -1L;
                    if (Integer.valueOf(object2.realmGet$areaId()) != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AreaDomainRealmInterface) object).realmGet$areaId());
                    }
                    // Same lookup-or-create and null-writing rules as the single-object
                    // insertOrUpdate.
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((AreaDomainRealmInterface) object).realmGet$areaId());
                    }
                    cache.put(object, rowIndex);
                    String realmGet$areaName = object2.realmGet$areaName();
                    if (realmGet$areaName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.areaNameIndex, rowIndex, realmGet$areaName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.areaNameIndex, rowIndex, false);
                    }
                    String realmGet$apiDomain = object2.realmGet$apiDomain();
                    if (realmGet$apiDomain != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.apiDomainIndex, rowIndex, realmGet$apiDomain, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.apiDomainIndex, rowIndex, false);
                    }
                    String realmGet$webDomain = object2.realmGet$webDomain();
                    if (realmGet$webDomain != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.webDomainIndex, rowIndex, realmGet$webDomain, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.webDomainIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    public static AreaDomain createDetachedCopy(AreaDomain realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Example: currentDepth 0 with maxDepth 0 produces a copy, while currentDepth 1 with
        // maxDepth 0 returns null, as does a null realmObject.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry pairs a depth, compared with and set to currentDepth, with the
        // unmanaged copy returned for that source.
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        AreaDomain unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AreaDomain();
            cache.put(realmObject, new RealmObjectProxy.a<>(currentDepth, unmanagedObject));
        } else {
            // Reaching the same source again at an equal or greater depth returns the earlier copy
            // untouched; at a smaller depth the same copy is refilled and its stored depth
            // lowered, for example from 2 to 1.
            if (currentDepth >= cachedObject.a) {
                return (AreaDomain) cachedObject.b;
            }
            unmanagedObject = (AreaDomain) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All four values are copied, so the unmanaged result has no link back to the row.
        AreaDomainRealmInterface unmanagedCopy = (AreaDomainRealmInterface) unmanagedObject;
        AreaDomainRealmInterface realmSource = (AreaDomainRealmInterface) realmObject;
        unmanagedCopy.realmSet$areaId(realmSource.realmGet$areaId());
        unmanagedCopy.realmSet$areaName(realmSource.realmGet$areaName());
        unmanagedCopy.realmSet$apiDomain(realmSource.realmGet$apiDomain());
        unmanagedCopy.realmSet$webDomain(realmSource.realmGet$webDomain());
        return unmanagedObject;
    }

    static AreaDomain update(Realm realm, AreaDomainColumnInfo columnInfo, AreaDomain realmObject, AreaDomain newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AreaDomainRealmInterface realmObjectSource = (AreaDomainRealmInterface) newObject;
        Table table = realm.b(AreaDomain.class);
        // A fresh builder receives all four values, areaId included; builder.a() with no arguments
        // is called instead of builder.b(), and the existing realmObject is returned rather than a
        // new proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.areaIdIndex, realmObjectSource.realmGet$areaId());
        builder.a(columnInfo.areaNameIndex, realmObjectSource.realmGet$areaName());
        builder.a(columnInfo.apiDomainIndex, realmObjectSource.realmGet$apiDomain());
        builder.a(columnInfo.webDomainIndex, realmObjectSource.realmGet$webDomain());
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // RealmObject.isValid is false, for example, once the row has been deleted or the realm
        // closed, and then only the fixed text is returned without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: areaId 3, areaName null, apiDomain "a", webDomain "w" gives AreaDomain =
        // proxy[{areaId:3},{areaName:null},{apiDomain:a},{webDomain:w}]; a null field and the
        // string "null" print alike.
        StringBuilder stringBuilder = new StringBuilder("AreaDomain = proxy[");
        stringBuilder.append("{areaId:");
        stringBuilder.append(realmGet$areaId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{areaName:");
        stringBuilder.append(realmGet$areaName() != null ? realmGet$areaName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiDomain:");
        stringBuilder.append(realmGet$apiDomain() != null ? realmGet$apiDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webDomain:");
        stringBuilder.append(realmGet$webDomain() != null ? realmGet$webDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Static helpers read this to tell whether an object is already managed, and by which realm
     * and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three parts that equals compares, so equal proxies get equal hashes; field
        // values are not included, so editing a field leaves the hash unchanged.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by xoring its high and low halves; for rowIndex 5 the
        // high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain unmanaged AreaDomain never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy aAreaDomain = (com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aAreaDomain.proxyState.e.g();
        // Two proxies are equal only when the realms' g() strings, the table names and the row
        // indices all match, so proxies built separately over the same row compare equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aAreaDomain.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aAreaDomain.proxyState.c.getIndex()) return false;

        return true;
    }

}
