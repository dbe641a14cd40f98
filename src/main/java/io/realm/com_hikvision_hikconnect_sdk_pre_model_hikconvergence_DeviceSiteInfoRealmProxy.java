/*
 * Binds the DeviceSiteInfo model to a Realm table of five columns keyed by the string
 * deviceSerial, and moves its data between plain objects, JSON and stored rows. Instance getters
 * and setters read and write the bound row through the column indices held in
 * DeviceSiteInfoColumnInfo and the row and flags held in proxyState. A proxy gets that state from
 * the shared BaseRealm object context. The static helpers fill that context, construct the proxy,
 * then make the context's no-argument call. The copy, insert and insertOrUpdate paths look rows up
 * by deviceSerial and create a new row only when the lookup returns -1.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DeviceSiteInfo;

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

import unnamed.DeviceSiteInfoRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Subclass of DeviceSiteInfo whose accessors are backed by a table row rather than Java fields.
 * The instanceof RealmObjectProxy checks in the static helpers tell such instances apart from
 * plain DeviceSiteInfo objects.
 */
public class com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy extends DeviceSiteInfo
        implements RealmObjectProxy, DeviceSiteInfoRealmInterface {

    /**
     * Caches the native column index of each of the five fields, resolved by name from the
     * DeviceSiteInfo schema, so accessors need no name lookup per call.
     */
    static final class DeviceSiteInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long siteIdIndex;
        long convergedCloudIndex;
        long trustStatusIndex;
        long groupPushStatusIndex;
        /**
         * Highest column index in the schema, passed to OsObjectBuilder when rows are built in
         * copy and update.
         */
        long maxColumnIndex;

        DeviceSiteInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five addColumnDetails calls below and the five columns declared in
            // createExpectedObjectSchemaInfo; keep all three in step when adding a field.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeviceSiteInfo");
            // Both name arguments are identical in every call, so each Java field name and its
            // column name are the same string.
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.siteIdIndex = addColumnDetails("siteId", "siteId", objectSchemaInfo);
            this.convergedCloudIndex = addColumnDetails("convergedCloud", "convergedCloud", objectSchemaInfo);
            this.trustStatusIndex = addColumnDetails("trustStatus", "trustStatus", objectSchemaInfo);
            this.groupPushStatusIndex = addColumnDetails("groupPushStatus", "groupPushStatus", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final DeviceSiteInfoColumnInfo srcInfo = (DeviceSiteInfoColumnInfo)src;
            final DeviceSiteInfoColumnInfo dstInfo = (DeviceSiteInfoColumnInfo)dst;
            dstInfo.deviceSerialIndex = srcInfo.deviceSerialIndex;
            dstInfo.siteIdIndex = srcInfo.siteIdIndex;
            dstInfo.convergedCloudIndex = srcInfo.convergedCloudIndex;
            dstInfo.trustStatusIndex = srcInfo.trustStatusIndex;
            dstInfo.groupPushStatusIndex = srcInfo.groupPushStatusIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once at class load and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares five columns, matching the count given to the builder. deviceSerial is the only
        // one with its first two flags true, and the three INTEGER columns are the only ones with
        // the last flag true; those integer columns are also the ones the JSON importers refuse to
        // set to null.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("DeviceSiteInfo", 5);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("siteId", RealmFieldType.STRING, false, false, false);
        builder.a("convergedCloud", RealmFieldType.INTEGER, false, false, true);
        builder.a("trustStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("groupPushStatus", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor dereferences them, so a
     * proxy is only usable after injection.
     */
    private DeviceSiteInfoColumnInfo columnInfo;
    private ProxyState<DeviceSiteInfo> proxyState;

    com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy() {
        this.proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection takes effect at most once per proxy; a second call keeps the existing state
        // rather than reading the context again.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast assumes whoever filled the context stored this class's column info, as
        // newProxyInstance and the JSON and copy paths do with DeviceSiteInfo's column info.
        this.columnInfo = (DeviceSiteInfoColumnInfo)context.c;

        // Copies four entries of the context into the new state; the accessors below use the
        // copied e and c entries, and the setters also test f.
        this.proxyState = new ProxyState<DeviceSiteInfo>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$siteId() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.siteIdIndex);
    }

    @Override
    public void realmSet$siteId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.siteIdIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.siteIdIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.siteIdIndex);
            } else {
                proxyState.c.setString(columnInfo.siteIdIndex, value);
            }
        }
    }

    @Override
    public int realmGet$convergedCloud() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.convergedCloudIndex);
    }

    @Override
    public void realmSet$convergedCloud(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.convergedCloudIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.convergedCloudIndex, value);
        }
    }

    @Override
    public int realmGet$trustStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.trustStatusIndex);
    }

    @Override
    public void realmSet$trustStatus(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.trustStatusIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.trustStatusIndex, value);
        }
    }

    @Override
    public int realmGet$groupPushStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.groupPushStatusIndex);
    }

    @Override
    public void realmSet$groupPushStatus(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.groupPushStatusIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.groupPushStatusIndex, value);
        }
    }

    /**
     * Returns the one schema built at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the column indices afresh from the given schema, so the result matches
     * that schema rather than a cached one.
     */
    public static DeviceSiteInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceSiteInfoColumnInfo(schemaInfo);
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update set, it first wraps the
     * row whose deviceSerial equals the JSON value; only when none matches, or update is false, is
     * a new object created with the key. Other fields are written only when present, so against an
     * existing row {"deviceSerial":"A1","trustStatus":2} changes trustStatus alone and keeps
     * siteId, convergedCloud and groupPushStatus.
     */
    public static DeviceSiteInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.b(DeviceSiteInfo.class);
            long pkColumnIndex = ((DeviceSiteInfoColumnInfo) realm.g.c(DeviceSiteInfo.class)).deviceSerialIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is missing, so a JSON without
            // deviceSerial takes the null search here; it then updates a row with a null key if
            // one exists, and otherwise fails below with IllegalArgumentException.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // -1 means no row matched. On a match the proxy is bound to that row through the
            // object context, and the finally makes the context's closing call even when
            // construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(DeviceSiteInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Only reached when no existing row was wrapped. A present-but-null key creates an
            // object with a null key; a missing key throws before any field is written.
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy) realm.a(DeviceSiteInfo.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy) realm.a(DeviceSiteInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        final DeviceSiteInfoRealmInterface objProxy = (DeviceSiteInfoRealmInterface) obj;
        // siteId accepts null, but each int field below throws IllegalArgumentException on an
        // explicit null; fields already set before the throw stay written.
        if (json.has("siteId")) {
            if (json.isNull("siteId")) {
                objProxy.realmSet$siteId(null);
            } else {
                objProxy.realmSet$siteId((String) json.getString("siteId"));
            }
        }
        if (json.has("convergedCloud")) {
            if (json.isNull("convergedCloud")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'convergedCloud' to null.");
            } else {
                // org.json's getInt also accepts a numeric string, so "3" stores 3 just as the
                // number 3 does.
                objProxy.realmSet$convergedCloud((int) json.getInt("convergedCloud"));
            }
        }
        if (json.has("trustStatus")) {
            if (json.isNull("trustStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trustStatus' to null.");
            } else {
                objProxy.realmSet$trustStatus((int) json.getInt("trustStatus"));
            }
        }
        if (json.has("groupPushStatus")) {
            if (json.isNull("groupPushStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupPushStatus' to null.");
            } else {
                objProxy.realmSet$groupPushStatus((int) json.getInt("groupPushStatus"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static DeviceSiteInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final DeviceSiteInfo obj = new DeviceSiteInfo();
        // obj is a plain DeviceSiteInfo, not this proxy, so these setters are the model's own and
        // the throwing primary-key setter above is not involved.
        final DeviceSiteInfoRealmInterface objProxy = (DeviceSiteInfoRealmInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // For a null value the token is consumed with skipValue before the setter, so the
                // reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                // An explicit null still counts as finding the key; only an absent name fails the
                // check after endObject.
                foundPrimaryKey = true;
            } else if (name.equals("siteId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$siteId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$siteId(null);
                }
            } else if (name.equals("convergedCloud")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$convergedCloud((int) reader.nextInt());
                } else {
                    // Null is rejected for all three int fields, unlike siteId; the value is
                    // consumed before the throw.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'convergedCloud' to null.");
                }
            } else if (name.equals("trustStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$trustStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'trustStatus' to null.");
                }
            } else if (name.equals("groupPushStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupPushStatus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupPushStatus' to null.");
                }
            } else {
                // Unknown names are skipped together with their values, nested objects or arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // An empty ImportFlag array is passed, so no import flags apply.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Wraps an existing row in a proxy. It fills the object context with the realm, the row and
     * DeviceSiteInfo's column info, constructs the proxy, then makes the context's closing call.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(DeviceSiteInfo.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy proxyObject = new com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Returns a managed DeviceSiteInfo for the given object. A proxy whose realm has the same g()
     * value is returned as is; one whose realm has a different c value throws. Otherwise the cache
     * is checked. Then, with update set, an existing row with the same deviceSerial is wrapped and
     * updated from the object; without a matching row the call falls back to copy.
     */
    public static DeviceSiteInfo copyOrUpdate(Realm realm, DeviceSiteInfoColumnInfo columnInfo, DeviceSiteInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // The cache maps source objects to proxies already produced in this operation, so an
        // object met twice yields one row and one proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceSiteInfo) cachedRealmObject;
        }

        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.b(DeviceSiteInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            String value = ((DeviceSiteInfoRealmInterface) object).realmGet$deviceSerial();
            long rowIndex;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // No row has this key, so update is switched off and the object is copied into a new
            // row instead.
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy();
                    // Cached before update runs so later lookups of the same source object in this
                    // operation reuse this proxy.
                    cache.put(object, (RealmObjectProxy) obj);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (update) {
            return update(realm, columnInfo, obj, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object. All five values, the key included, go into an
     * OsObjectBuilder sized by maxColumnIndex. The row from builder.b() is wrapped by
     * newProxyInstance, and the proxy is cached under the source object. No lookup for an existing
     * row with the same key happens here.
     */
    public static DeviceSiteInfo copy(Realm realm, DeviceSiteInfoColumnInfo columnInfo, DeviceSiteInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceSiteInfo) cachedRealmObject;
        }

        DeviceSiteInfoRealmInterface realmObjectSource = (DeviceSiteInfoRealmInterface) newObject;

        Table table = realm.b(DeviceSiteInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.siteIdIndex, realmObjectSource.realmGet$siteId());
        builder.a(columnInfo.convergedCloudIndex, realmObjectSource.realmGet$convergedCloud());
        builder.a(columnInfo.trustStatusIndex, realmObjectSource.realmGet$trustStatus());
        builder.a(columnInfo.groupPushStatusIndex, realmObjectSource.realmGet$groupPushStatus());

        // Create the underlying object and cache it
        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table and returns its row index. An object already managed
     * by a realm whose g() equals this one's returns its own row index with nothing written.
     * Otherwise the row is found by deviceSerial, or created when absent, and the three int
     * columns are written every time.
     */
    public static long insert(Realm realm, DeviceSiteInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(DeviceSiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceSiteInfoColumnInfo columnInfo = (DeviceSiteInfoColumnInfo) realm.g.c(DeviceSiteInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceSiteInfoRealmInterface object2 = (DeviceSiteInfoRealmInterface) object;
        long rowIndex;
        String primaryKeyValue = object2.realmGet$deviceSerial();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 from the native search means no row has the key, so a row is created with the key
        // already set.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // siteId is written only when non-null, so a null siteId leaves whatever the row already
        // held; insertOrUpdate writes null instead.
        String realmGet$siteId = object2.realmGet$siteId();
        if (realmGet$siteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteIdIndex, rowIndex, realmGet$siteId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.convergedCloudIndex, rowIndex, object2.realmGet$convergedCloud(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trustStatusIndex, rowIndex, object2.realmGet$trustStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupPushStatusIndex, rowIndex, object2.realmGet$groupPushStatus(), false);
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, with the table, its pointer and the column info
     * fetched once for the whole batch. Objects already in the cache are skipped, so one repeated
     * in the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(DeviceSiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceSiteInfoColumnInfo columnInfo = (DeviceSiteInfoColumnInfo) realm.g.c(DeviceSiteInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceSiteInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceSiteInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // A managed object from this realm is recorded with its existing row index and
                    // not written.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                } else {
                    DeviceSiteInfoRealmInterface object2 = (DeviceSiteInfoRealmInterface) object;
                    long rowIndex;
                    String primaryKeyValue = object2.realmGet$deviceSerial();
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
                    String realmGet$siteId = object2.realmGet$siteId();
                    if (realmGet$siteId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.siteIdIndex, rowIndex, realmGet$siteId, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.convergedCloudIndex, rowIndex, object2.realmGet$convergedCloud(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.trustStatusIndex, rowIndex, object2.realmGet$trustStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupPushStatusIndex, rowIndex, object2.realmGet$groupPushStatus(), false);
                }
            }
        }
    }

    /**
     * Like insert, but the found or created row always gets every non-key column from the object,
     * including null for siteId.
     */
    public static long insertOrUpdate(Realm realm, DeviceSiteInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(DeviceSiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceSiteInfoColumnInfo columnInfo = (DeviceSiteInfoColumnInfo) realm.g.c(DeviceSiteInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceSiteInfoRealmInterface object2 = (DeviceSiteInfoRealmInterface) object;
        long rowIndex;
        String primaryKeyValue = object2.realmGet$deviceSerial();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$siteId = object2.realmGet$siteId();
        if (realmGet$siteId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.siteIdIndex, rowIndex, realmGet$siteId, false);
        } else {
            // An explicit null clears a siteId left by an earlier write; for example, a row
            // holding "S1" ends with null when the object's siteId is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.siteIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.convergedCloudIndex, rowIndex, object2.realmGet$convergedCloud(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.trustStatusIndex, rowIndex, object2.realmGet$trustStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupPushStatusIndex, rowIndex, object2.realmGet$groupPushStatus(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table data is fetched once, cached objects are skipped, and
     * each remaining object is written with the same overwrite rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(DeviceSiteInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceSiteInfoColumnInfo columnInfo = (DeviceSiteInfoColumnInfo) realm.g.c(DeviceSiteInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceSiteInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceSiteInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                } else {
                    DeviceSiteInfoRealmInterface object2 = (DeviceSiteInfoRealmInterface) object;
                    long rowIndex;
                    String primaryKeyValue = object2.realmGet$deviceSerial();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$siteId = object2.realmGet$siteId();
                    if (realmGet$siteId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.siteIdIndex, rowIndex, realmGet$siteId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.siteIdIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.convergedCloudIndex, rowIndex, object2.realmGet$convergedCloud(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.trustStatusIndex, rowIndex, object2.realmGet$trustStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.groupPushStatusIndex, rowIndex, object2.realmGet$groupPushStatus(), false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain DeviceSiteInfo. The cache records, for each source,
     * the copy and the smallest depth it was made at. Returns null past maxDepth or for a null
     * source.
     */
    public static DeviceSiteInfo createDetachedCopy(DeviceSiteInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        DeviceSiteInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceSiteInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is, while a deeper one is
            // refilled and its depth lowered. For example, with an entry cached at 2, a request at
            // 1 copies the fields again and the entry becomes 1; a request at 3 returns the cached
            // copy unchanged.
            if (currentDepth >= cachedObject.a) {
                return (DeviceSiteInfo) cachedObject.b;
            }
            unmanagedObject = (DeviceSiteInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        DeviceSiteInfoRealmInterface unmanagedCopy = (DeviceSiteInfoRealmInterface) unmanagedObject;
        DeviceSiteInfoRealmInterface realmSource = (DeviceSiteInfoRealmInterface) realmObject;
        // All five fields are plain values, so depth only decides whether the copy is refilled,
        // not how far it reaches.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$siteId(realmSource.realmGet$siteId());
        unmanagedCopy.realmSet$convergedCloud(realmSource.realmGet$convergedCloud());
        unmanagedCopy.realmSet$trustStatus(realmSource.realmGet$trustStatus());
        unmanagedCopy.realmSet$groupPushStatus(realmSource.realmGet$groupPushStatus());
        return unmanagedObject;
    }

    /**
     * Puts all five values from newObject, the key included, into a builder for the table with the
     * given flags and finishes with the builder's no-argument call. Returns realmObject, the proxy
     * already bound to the matched row, rather than a new one.
     */
    static DeviceSiteInfo update(Realm realm, DeviceSiteInfoColumnInfo columnInfo, DeviceSiteInfo realmObject, DeviceSiteInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DeviceSiteInfoRealmInterface realmObjectSource = (DeviceSiteInfoRealmInterface) newObject;

        Table table = realm.b(DeviceSiteInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.siteIdIndex, realmObjectSource.realmGet$siteId());
        builder.a(columnInfo.convergedCloudIndex, realmObjectSource.realmGet$convergedCloud());
        builder.a(columnInfo.trustStatusIndex, realmObjectSource.realmGet$trustStatus());
        builder.a(columnInfo.groupPushStatusIndex, realmObjectSource.realmGet$groupPushStatus());
        builder.a();

        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.isValid is false the row is not read and "Invalid object" is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, DeviceSiteInfo =
        // proxy[{deviceSerial:A1},{siteId:null},{convergedCloud:0},{trustStatus:1},{groupPushStatus:0}].
        // Each string getter runs twice, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("DeviceSiteInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{siteId:");
        stringBuilder.append(realmGet$siteId() != null ? realmGet$siteId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{convergedCloud:");
        stringBuilder.append(realmGet$convergedCloud());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trustStatus:");
        stringBuilder.append(realmGet$trustStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupPushStatus:");
        stringBuilder.append(realmGet$groupPushStatus());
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
        // Built from the same three values equals compares: the e.g() string, the table name and
        // the row index. Equal proxies therefore hash alike.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by XOR of its halves, as Long.hashCode does;
        // for example, index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy aDeviceSiteInfo = (com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aDeviceSiteInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aDeviceSiteInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aDeviceSiteInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Returns "DeviceSiteInfo", the same model name the schema and column info use.
     */
    public static String getSimpleClassName() {
        return "DeviceSiteInfo";
    }

    public static final class ClassNameHelper {
    }
}
