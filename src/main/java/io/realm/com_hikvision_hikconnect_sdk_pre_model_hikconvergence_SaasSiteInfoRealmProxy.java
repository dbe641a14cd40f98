/*
 * Maps the SaasSiteInfo model onto a Realm table with five nullable string columns: id, ezvId,
 * groupId, devices and describe. createExpectedObjectSchemaInfo declares the columns once, and
 * SaasSiteInfoColumnInfo resolves each one to a column index. Every accessor, copy and insert path
 * then reads or writes the row held in proxyState at those indexes. realm$injectObjectContext must
 * set columnInfo and proxyState before any accessor runs, because every accessor dereferences
 * both. Values reach the columns from a JSONObject, a streamed JsonReader, another object's
 * getters or the static insert methods, whose iterator forms skip any object already present in
 * the shared cache map.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SaasSiteInfoRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SaasSiteInfoRealmProxy extends com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo
    implements SaasSiteInfoRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds one column index per model field, each resolved by name from the "SaasSiteInfo" entry
     * of the schema passed to the constructor. The accessors, copy and all insert methods look up
     * columns only through these indexes, so a field missing here cannot be read or written.
     */
    static final class SaasSiteInfoColumnInfo extends ColumnInfo {
        /**
         * copy passes this value to OsObjectBuilder when it builds a new row.
         */
        long maxColumnIndexValue;
        long idIndex;
        long ezvIdIndex;
        long groupIdIndex;
        long devicesIndex;
        long describeIndex;

        SaasSiteInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 equals the number of columns resolved below and the column count given in
            // createExpectedObjectSchemaInfo. Adding a field means changing both places.
            super(5);
            // The class name "SaasSiteInfo" must match the name used in
            // createExpectedObjectSchemaInfo and returned by getSimpleClassName, or the lookups
            // below cannot resolve.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SaasSiteInfo");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.ezvIdIndex = a("ezvId", "ezvId", objectSchemaInfo);
            this.groupIdIndex = a("groupId", "groupId", objectSchemaInfo);
            this.devicesIndex = a("devices", "devices", objectSchemaInfo);
            this.describeIndex = a("describe", "describe", objectSchemaInfo);
            // Read from native schema data only after all five names have been resolved.
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void a(final ColumnInfo src, final ColumnInfo dst) {
            final SaasSiteInfoColumnInfo srcInfo = (SaasSiteInfoColumnInfo) src;
            final SaasSiteInfoColumnInfo dstInfo = (SaasSiteInfoColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.ezvIdIndex = srcInfo.ezvIdIndex;
            dstInfo.groupIdIndex = srcInfo.groupIdIndex;
            dstInfo.devicesIndex = srcInfo.devicesIndex;
            dstInfo.describeIndex = srcInfo.describeIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. Every call to getExpectedObjectSchemaInfo returns this same
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private SaasSiteInfoColumnInfo columnInfo;
    /**
     * Also null until injection. realmGet$proxyState returns it as is, so it can return null
     * before that point.
     */
    private ProxyState<com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo> proxyState;

    com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SaasSiteInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast throws ClassCastException unless the context holds a SaasSiteInfoColumnInfo.
        this.columnInfo = (SaasSiteInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.idIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.idIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.idIndex);
            return;
        }
        proxyState.c.setString(columnInfo.idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ezvId() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.ezvIdIndex);
    }

    @Override
    public void realmSet$ezvId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ezvIdIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.ezvIdIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ezvIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.ezvIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupId() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.groupIdIndex);
    }

    @Override
    public void realmSet$groupId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.groupIdIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.groupIdIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.groupIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.groupIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$devices() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.devicesIndex);
    }

    @Override
    public void realmSet$devices(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.devicesIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.devicesIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.devicesIndex);
            return;
        }
        proxyState.c.setString(columnInfo.devicesIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$describe() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.describeIndex);
    }

    @Override
    public void realmSet$describe(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.describeIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.describeIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.describeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.describeIndex, value);
    }

    /**
     * Declares the five columns in the same order that SaasSiteInfoColumnInfo resolves them. All
     * are RealmFieldType.STRING and share the same three false flags. The 5 given to the builder
     * must stay equal to the number of columns added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("SaasSiteInfo", 5);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("ezvId", RealmFieldType.STRING, false, false, false);
        builder.a("groupId", RealmFieldType.STRING, false, false, false);
        builder.a("devices", RealmFieldType.STRING, false, false, false);
        builder.a("describe", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new SaasSiteInfoColumnInfo, so the index lookups run again against the
     * given schema.
     */
    public static SaasSiteInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SaasSiteInfoColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the class name used in the schema builder and in the column lookup.
     */
    public static String getSimpleClassName() {
        return "SaasSiteInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Gets obj from realm.a(...) with an empty list, then visits each of the five keys
     * independently. An absent key leaves that column as obj already had it, a JSON null stores
     * null, and any other value is stored through getString. For example,
     * {"id":"7","describe":null} sets id to "7", clears describe and leaves the other three
     * columns alone. The update argument is not read anywhere in the method.
     */
    @SuppressWarnings("cast")
    public static com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo obj = realm.a(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class, Collections.<String>emptyList());
        final SaasSiteInfoRealmProxyInterface objProxy = (SaasSiteInfoRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("ezvId")) {
            if (json.isNull("ezvId")) {
                objProxy.realmSet$ezvId(null);
            } else {
                objProxy.realmSet$ezvId((String) json.getString("ezvId"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId((String) json.getString("groupId"));
            }
        }
        if (json.has("devices")) {
            if (json.isNull("devices")) {
                objProxy.realmSet$devices(null);
            } else {
                objProxy.realmSet$devices((String) json.getString("devices"));
            }
        }
        if (json.has("describe")) {
            if (json.isNull("describe")) {
                objProxy.realmSet$describe(null);
            } else {
                objProxy.realmSet$describe((String) json.getString("describe"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo obj = new com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo();
        final SaasSiteInfoRealmProxyInterface objProxy = (SaasSiteInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("ezvId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ezvId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ezvId(null);
                }
            } else if (name.equals("groupId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupId(null);
                }
            } else if (name.equals("devices")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$devices((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$devices(null);
                }
            } else if (name.equals("describe")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$describe((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$describe(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is whatever realm.a gives back for obj, not the local instance.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * A proxy whose proxyState.e is non-null is checked first. It throws IllegalArgumentException
     * when the c fields of the two realms differ, and it is returned unchanged when both realms
     * report equal g() values. Otherwise a copy already stored in cache for this object is reused,
     * and only then does copy run. The update argument is passed through to copy.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo copyOrUpdate(Realm realm, SaasSiteInfoColumnInfo columnInfo, com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads the five values from the source through its getters and writes them into one new row
     * built by OsObjectBuilder. It then wraps that row in a new proxy. The source is mapped to the
     * proxy in cache before objectContext.a() runs, so later lookups of the same source in this
     * map return this one copy instead of building a second row.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo copy(Realm realm, SaasSiteInfoColumnInfo columnInfo, com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo) cachedRealmObject;
        } else {
            final SaasSiteInfoRealmProxyInterface realmObjectSource = (SaasSiteInfoRealmProxyInterface) newObject;
            final Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            builder.a(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.a(columnInfo.ezvIdIndex, realmObjectSource.realmGet$ezvId());
            builder.a(columnInfo.groupIdIndex, realmObjectSource.realmGet$groupId());
            builder.a(columnInfo.devicesIndex, realmObjectSource.realmGet$devices());
            builder.a(columnInfo.describeIndex, realmObjectSource.realmGet$describe());

            // builder.b() yields the Row that the new proxy is prepared with on the next two
            // lines.
            final Row objectRow = builder.b();
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
            objectContext.a(realm, objectRow, realm.k().c(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class), false, Collections.<String>emptyList());
            com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SaasSiteInfoRealmProxy realmObjectCopy = new com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SaasSiteInfoRealmProxy();
            cache.put(newObject, realmObjectCopy);
            objectContext.a();
            return realmObjectCopy;
        }
    }

    /**
     * A proxy whose proxyState.e.g() equals realm.g() gets its own row index back and nothing is
     * written. Any other object gets a new row, and its index is put in cache before the columns
     * are written. Only non-null strings are written, so a null field leaves that column as the
     * new row has it. This method does not consult cache before creating the row, so calling it
     * twice for the same unmanaged object creates two rows.
     */
    public static long insert(Realm realm, com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        final Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class);
        final long tableNativePtr = table.getNativePtr();
        final SaasSiteInfoColumnInfo columnInfo = (SaasSiteInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((SaasSiteInfoRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$ezvId = ((SaasSiteInfoRealmProxyInterface) object).realmGet$ezvId();
        if (realmGet$ezvId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ezvIdIndex, rowIndex, realmGet$ezvId, false);
        }
        String realmGet$groupId = ((SaasSiteInfoRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
        }
        String realmGet$devices = ((SaasSiteInfoRealmProxyInterface) object).realmGet$devices();
        if (realmGet$devices != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicesIndex, rowIndex, realmGet$devices, false);
        }
        String realmGet$describe = ((SaasSiteInfoRealmProxyInterface) object).realmGet$describe();
        if (realmGet$describe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.describeIndex, rowIndex, realmGet$describe, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, its native pointer and the column info once for the whole iteration.
     * Objects already in cache are skipped, so duplicates in the iterator produce one row. A proxy
     * of the same realm only records its existing index. Every other object gets a new row written
     * the same way as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class);
        final long tableNativePtr = table.getNativePtr();
        final SaasSiteInfoColumnInfo columnInfo = (SaasSiteInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class);
        com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo object = null;
        while (objects.hasNext()) {
            object = (com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((SaasSiteInfoRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$ezvId = ((SaasSiteInfoRealmProxyInterface) object).realmGet$ezvId();
                if (realmGet$ezvId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ezvIdIndex, rowIndex, realmGet$ezvId, false);
                }
                String realmGet$groupId = ((SaasSiteInfoRealmProxyInterface) object).realmGet$groupId();
                if (realmGet$groupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
                }
                String realmGet$devices = ((SaasSiteInfoRealmProxyInterface) object).realmGet$devices();
                if (realmGet$devices != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicesIndex, rowIndex, realmGet$devices, false);
                }
                String realmGet$describe = ((SaasSiteInfoRealmProxyInterface) object).realmGet$describe();
                if (realmGet$describe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.describeIndex, rowIndex, realmGet$describe, false);
                }
            }
        }
    }

    /**
     * Follows the same flow as the single-object insert, so it also always creates a new row for
     * an object not managed by this realm. The difference is that a null field is written with
     * nativeSetNull instead of being skipped. Every one of the five columns is therefore set
     * explicitly.
     */
    public static long insertOrUpdate(Realm realm, com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        final Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class);
        final long tableNativePtr = table.getNativePtr();
        final SaasSiteInfoColumnInfo columnInfo = (SaasSiteInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$id = ((SaasSiteInfoRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$ezvId = ((SaasSiteInfoRealmProxyInterface) object).realmGet$ezvId();
        if (realmGet$ezvId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ezvIdIndex, rowIndex, realmGet$ezvId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ezvIdIndex, rowIndex, false);
        }
        String realmGet$groupId = ((SaasSiteInfoRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdIndex, rowIndex, false);
        }
        String realmGet$devices = ((SaasSiteInfoRealmProxyInterface) object).realmGet$devices();
        if (realmGet$devices != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicesIndex, rowIndex, realmGet$devices, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devicesIndex, rowIndex, false);
        }
        String realmGet$describe = ((SaasSiteInfoRealmProxyInterface) object).realmGet$describe();
        if (realmGet$describe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.describeIndex, rowIndex, realmGet$describe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.describeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The iterator form of insertOrUpdate: it skips cached objects, records the index of proxies
     * from the same realm, and writes each column of every new row as a string or an explicit
     * null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        final Table table = realm.b(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class);
        final long tableNativePtr = table.getNativePtr();
        final SaasSiteInfoColumnInfo columnInfo = (SaasSiteInfoColumnInfo) realm.g.c(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo.class);
        com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo object = null;
        while (objects.hasNext()) {
            object = (com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$id = ((SaasSiteInfoRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$ezvId = ((SaasSiteInfoRealmProxyInterface) object).realmGet$ezvId();
                if (realmGet$ezvId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ezvIdIndex, rowIndex, realmGet$ezvId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ezvIdIndex, rowIndex, false);
                }
                String realmGet$groupId = ((SaasSiteInfoRealmProxyInterface) object).realmGet$groupId();
                if (realmGet$groupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdIndex, rowIndex, false);
                }
                String realmGet$devices = ((SaasSiteInfoRealmProxyInterface) object).realmGet$devices();
                if (realmGet$devices != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicesIndex, rowIndex, realmGet$devices, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devicesIndex, rowIndex, false);
                }
                String realmGet$describe = ((SaasSiteInfoRealmProxyInterface) object).realmGet$describe();
                if (realmGet$describe != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.describeIndex, rowIndex, realmGet$describe, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.describeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or realmObject is null. With maxDepth 0,
     * depth 0 is copied and depth 1 yields null. The cache keeps one unmanaged copy per source,
     * with a depth in cachedObject.a. If the cached depth is at or above the current depth, the
     * cached copy is returned untouched. If the source is reached at a shallower depth, for
     * example 1 after an earlier 2, the same copy is refilled and its depth is lowered to 1.
     */
    public static com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo createDetachedCopy(com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo) cachedObject.b;
            } else {
                unmanagedObject = (com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        // The unmanaged copy is written through the proxy interface's setters, and the source is
        // read through its getters.
        final SaasSiteInfoRealmProxyInterface unmanagedCopy = (SaasSiteInfoRealmProxyInterface) unmanagedObject;
        final SaasSiteInfoRealmProxyInterface realmSource = (SaasSiteInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$ezvId(realmSource.realmGet$ezvId());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$devices(realmSource.realmGet$devices());
        unmanagedCopy.realmSet$describe(realmSource.realmGet$describe());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" without touching any column when RealmObject.isValid(this) is
        // false.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as SaasSiteInfo =
        // proxy[{id:7},{ezvId:null},{groupId:g},{devices:d},{describe:null}]. The getter for each
        // non-null field runs twice.
        StringBuilder stringBuilder = new StringBuilder("SaasSiteInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ezvId:");
        stringBuilder.append(realmGet$ezvId() != null ? realmGet$ezvId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devices:");
        stringBuilder.append(realmGet$devices() != null ? realmGet$devices() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{describe:");
        stringBuilder.append(realmGet$describe() != null ? realmGet$describe() : "null");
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SaasSiteInfoRealmProxy aSaasSiteInfo = (com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SaasSiteInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aSaasSiteInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aSaasSiteInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aSaasSiteInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
