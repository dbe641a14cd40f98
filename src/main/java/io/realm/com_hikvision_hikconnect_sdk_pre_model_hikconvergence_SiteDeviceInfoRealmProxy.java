/*
 * Maps the SiteDeviceInfo model onto a table of eight columns keyed by the string deviceSerial.
 * The nested column-info class resolves each column index from the schema. The instance getters
 * and setters then read and write their bound row through those indices. Static helpers bring data
 * in: JSON objects and streams, unmanaged objects through copyOrUpdate (which picks update or
 * copy), and the insert and insertOrUpdate paths that write cells through the table's native
 * pointer. createDetachedCopy goes the other way. Each proxy gets its realm, row and column info
 * from BaseRealm.f's context, so callers set that context before constructing a proxy and call its
 * no-argument a() afterward.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SiteDeviceInfo;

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

import unnamed.SiteDeviceInfoRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy extends SiteDeviceInfo
        implements SiteDeviceInfoRealmInterface, RealmObjectProxy {

    /**
     * Holds one long column index per field. The instance accessors use the copy reached through
     * context.c, and the static import helpers use the one cast from
     * realm.g.c(SiteDeviceInfo.class).
     */
    static final class SiteDeviceInfoColumnInfo extends ColumnInfo {
        long deviceSerialColumn;
        long deviceNameColumn;
        long deviceTypeColumn;
        long statusColumn;
        long defenceColumn;
        long deviceVersionColumn;
        long policyIdColumn;
        long expectPolicyIdColumn;
        /**
         * Not a column of its own: copy and update pass it to each OsObjectBuilder constructor, so
         * it has to stay in step with the eight indices and is copied along with them below.
         */
        long maxColumnIndexValue;

        SiteDeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed here matches the eight columns registered below and the 8 given to the
            // schema builder in createExpectedObjectSchemaInfo, so adding a field means changing
            // all three counts.
            super(8);
            // The "SiteDeviceInfo" string here is the same one used by the schema builder and
            // returned by getSimpleClassName; the three are kept identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SiteDeviceInfo");
            // register each column and keep its index
            this.deviceSerialColumn = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.deviceNameColumn = a("deviceName", "deviceName", objectSchemaInfo);
            this.deviceTypeColumn = a("deviceType", "deviceType", objectSchemaInfo);
            this.statusColumn = a("status", "status", objectSchemaInfo);
            this.defenceColumn = a("defence", "defence", objectSchemaInfo);
            this.deviceVersionColumn = a("deviceVersion", "deviceVersion", objectSchemaInfo);
            this.policyIdColumn = a("policyId", "policyId", objectSchemaInfo);
            this.expectPolicyIdColumn = a("expectPolicyId", "expectPolicyId", objectSchemaInfo);
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        // copies all column indices from the source info into the destination info
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is the column info of another
            // model. Every index field plus maxColumnIndexValue is assigned, so a column field
            // added later but left out here would keep its old value in dst.
            final SiteDeviceInfoColumnInfo src = (SiteDeviceInfoColumnInfo) rawSrc;
            final SiteDeviceInfoColumnInfo dst = (SiteDeviceInfoColumnInfo) rawDst;
            dst.deviceSerialColumn = src.deviceSerialColumn;
            dst.deviceNameColumn = src.deviceNameColumn;
            dst.deviceTypeColumn = src.deviceTypeColumn;
            dst.statusColumn = src.statusColumn;
            dst.defenceColumn = src.defenceColumn;
            dst.deviceVersionColumn = src.deviceVersionColumn;
            dst.policyIdColumn = src.policyIdColumn;
            dst.expectPolicyIdColumn = src.expectPolicyIdColumn;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and then handed out by getExpectedObjectSchemaInfo,
     * so every caller gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every getter and setter
     * dereferences them, so an accessor used before that fails with NullPointerException.
     */
    private SiteDeviceInfoColumnInfo columnInfo;
    private ProxyState<SiteDeviceInfo> proxyState;

    /**
     * proxyState is dereferenced in the body, so realm$injectObjectContext must already have run
     * with the context set up. All three construction sites in this class (newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject) call objectContext.a(realm, row, columnInfo,
     * false, emptyList) first.
     */
    com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy() {
        // marks construction as finished
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first injected context: once proxyState exists, later calls
        // leave the bound row and column info untouched.
        if (proxyState != null) {
            return;
        }
        // The context is only read here, not cleared. Its c is cast to this class's column info,
        // so the caller must have passed column info of SiteDeviceInfo, or the cast throws.
        BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (SiteDeviceInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<SiteDeviceInfo>(this);
        // Four context fields are copied onto proxyState: a into e (a BaseRealm, as the read in
        // copyOrUpdate shows), b into c (the Row every getter reads), d into f, and e into g.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$deviceSerial() {
        // Every accessor calls proxyState.e.e() before touching the row, so that call runs on each
        // get and set, and anything it throws stops the access before a read or write.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialColumn);
    }

    /**
     * Past the b check this setter always ends in RealmException, so a managed proxy's key can
     * never be changed. createUsingJsonStream and createDetachedCopy call realmSet$deviceSerial on
     * plain SiteDeviceInfo instances, so they reach the model's own setter rather than this one.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.e.e();
        // Primary key field 'deviceSerial' cannot be changed after object was created.
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$deviceName() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceNameColumn);
    }

    @Override
    public void realmSet$deviceName(String value) {
        // When proxyState.b is set, the write bypasses the Row. If f is not set, the value is
        // dropped; otherwise a null goes to the two-argument Table.a overload and a string to the
        // three-argument one, both addressed by column index and row.getIndex(). Without b,
        // setNull or setString is used on the Row. realmSet$deviceType and realmSet$deviceVersion
        // have the same shape.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceNameColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceNameColumn, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceNameColumn);
        } else {
            proxyState.c.setString(columnInfo.deviceNameColumn, value);
        }
    }

    @Override
    public String realmGet$deviceType() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceTypeColumn);
    }

    @Override
    public void realmSet$deviceType(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceTypeColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceTypeColumn, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceTypeColumn);
        } else {
            proxyState.c.setString(columnInfo.deviceTypeColumn, value);
        }
    }

    @Override
    public int realmGet$status() {
        proxyState.e.e();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967298
        // (2^32 + 2) reads back as 2; defence, policyId and expectPolicyId are read the same way.
        return (int) proxyState.c.getLong(columnInfo.statusColumn);
    }

    @Override
    public void realmSet$status(int value) {
        // The int setters have no null case. The int widens to a long on both branches, so -1 is
        // stored as the long -1 and reads back as -1.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.statusColumn, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.statusColumn, value);
    }

    @Override
    public int realmGet$defence() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.defenceColumn);
    }

    @Override
    public void realmSet$defence(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.defenceColumn, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.defenceColumn, value);
    }

    @Override
    public String realmGet$deviceVersion() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceVersionColumn);
    }

    @Override
    public void realmSet$deviceVersion(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceVersionColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceVersionColumn, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceVersionColumn);
        } else {
            proxyState.c.setString(columnInfo.deviceVersionColumn, value);
        }
    }

    @Override
    public int realmGet$policyId() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.policyIdColumn);
    }

    @Override
    public void realmSet$policyId(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.policyIdColumn, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.policyIdColumn, value);
    }

    @Override
    public int realmGet$expectPolicyId() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.expectPolicyIdColumn);
    }

    @Override
    public void realmSet$expectPolicyId(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.expectPolicyIdColumn, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.expectPolicyIdColumn, value);
    }

    /**
     * Declares the eight properties with the same names, in the same order, as the column info.
     * deviceSerial is the only one with true in the first two flags. The last flag is true exactly
     * for the four INTEGER properties, which are also the only fields the JSON importers reject
     * when null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("SiteDeviceInfo", 8);
        // arguments: name, type, primary key, indexed, required
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("deviceName", RealmFieldType.STRING, false, false, false);
        builder.a("deviceType", RealmFieldType.STRING, false, false, false);
        builder.a("status", RealmFieldType.INTEGER, false, false, true);
        builder.a("defence", RealmFieldType.INTEGER, false, false, true);
        builder.a("deviceVersion", RealmFieldType.STRING, false, false, false);
        builder.a("policyId", RealmFieldType.INTEGER, false, false, true);
        builder.a("expectPolicyId", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new column info from the given schema; nothing here keeps or reuses it.
     */
    public static SiteDeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SiteDeviceInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SiteDeviceInfo";
    }

    /**
     * Works in two phases: find or create the target object by deviceSerial, then apply the
     * remaining keys in a fixed order. A key missing from json leaves that field as it is. JSON
     * null clears the three string fields and throws IllegalArgumentException for the four int
     * fields. Because fields are written one at a time, a null "policyId" throws only after
     * deviceName, deviceType, status, defence and deviceVersion from the same JSON have been
     * applied.
     */
    public static SiteDeviceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        SiteDeviceInfo obj = null;
        if (update) {
            Table table = realm.b(SiteDeviceInfo.class);
            SiteDeviceInfoColumnInfo columnInfo = (SiteDeviceInfoColumnInfo) realm.g.c(SiteDeviceInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialColumn;
            long rowIndex;
            // org.json's isNull is true for an explicit null and also for a missing key. So in
            // update mode, JSON without "deviceSerial" searches through table.g for the row with a
            // null key instead of failing here. The has check below rejects the missing key only
            // when no such row exists.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // -1 means no row holds the key. obj then stays null and the object is created below
            // as if update were false: update=true with an absent key "B7" creates a new "B7"
            // object.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The no-argument objectContext.a() sits in finally, so it runs after the
                // constructor whether or not the constructor throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(SiteDeviceInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached only when no existing row was bound. A missing key is an error, while an
            // explicit null passes null to realm.a: {"deviceSerial":null} goes through and {}
            // throws.
            if (!json.has("deviceSerial")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
            if (json.isNull("deviceSerial")) {
                obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy) realm.a(SiteDeviceInfo.class, null, excludeFields);
            } else {
                obj = (io.realm.com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy) realm.a(SiteDeviceInfo.class, json.getString("deviceSerial"), excludeFields);
            }
        }

        final SiteDeviceInfoRealmInterface objProxy = (SiteDeviceInfoRealmInterface) obj;
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                objProxy.realmSet$deviceName(null);
            } else {
                objProxy.realmSet$deviceName(json.getString("deviceName"));
            }
        }
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                objProxy.realmSet$deviceType(null);
            } else {
                objProxy.realmSet$deviceType(json.getString("deviceType"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status(json.getInt("status"));
            }
        }
        if (json.has("defence")) {
            if (json.isNull("defence")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'defence' to null.");
            } else {
                objProxy.realmSet$defence(json.getInt("defence"));
            }
        }
        if (json.has("deviceVersion")) {
            if (json.isNull("deviceVersion")) {
                objProxy.realmSet$deviceVersion(null);
            } else {
                objProxy.realmSet$deviceVersion(json.getString("deviceVersion"));
            }
        }
        if (json.has("policyId")) {
            if (json.isNull("policyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'policyId' to null.");
            } else {
                objProxy.realmSet$policyId(json.getInt("policyId"));
            }
        }
        if (json.has("expectPolicyId")) {
            if (json.isNull("expectPolicyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expectPolicyId' to null.");
            } else {
                objProxy.realmSet$expectPolicyId(json.getInt("expectPolicyId"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static SiteDeviceInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final SiteDeviceInfo obj = new SiteDeviceInfo();
        final SiteDeviceInfoRealmInterface objProxy = (SiteDeviceInfoRealmInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial(reader.nextString());
                } else {
                    // skipValue consumes the NULL token before the setter or the throw, so on the
                    // non-throwing branches the reader moves on to the next name as the loop
                    // expects.
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                // Set on both branches, so an explicit null key counts as present; only an absent
                // key trips the check after endObject.
                jsonHasPrimaryKey = true;
            } else if (name.equals("deviceName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceName(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceType(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceType(null);
                }
            } else if (name.equals("status")) {
                // JsonReader.nextInt throws NumberFormatException for a value such as 3.5, which
                // cannot be represented exactly as an int, so the int fields fail on fractional
                // input.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
            } else if (name.equals("defence")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$defence(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'defence' to null.");
                }
            } else if (name.equals("deviceVersion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceVersion(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceVersion(null);
                }
            } else if (name.equals("policyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$policyId(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'policyId' to null.");
                }
            } else if (name.equals("expectPolicyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expectPolicyId(reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expectPolicyId' to null.");
                }
            } else {
                // Unrecognised names are skipped together with their whole value, nested objects
                // and arrays included, so extra keys in the stream are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * The order is fixed: the context's a(realm, row, columnInfo, false, emptyList) comes before
     * the constructor, whose realm$injectObjectContext reads it, and the no-argument a() comes
     * after.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(SiteDeviceInfo.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy proxyObject = new com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Has three early exits, checked in order. A proxy whose realm (proxyState.e) has a different
     * c from this realm's throws IllegalArgumentException. A proxy whose realm's g() equals this
     * realm's g() is returned unchanged. A source already in cache returns its earlier result, so
     * one source yields one managed object per cache map. Otherwise the key decides: with update
     * and an existing row, a proxy bound to that row is passed to update; otherwise copy creates a
     * row.
     */
    public static SiteDeviceInfo copyOrUpdate(Realm realm, SiteDeviceInfoColumnInfo columnInfo, SiteDeviceInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose e is null skips both checks and is treated like any unmanaged object.
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SiteDeviceInfo) cachedRealmObject;
        }

        SiteDeviceInfo realmObject = null;
        // canUpdate starts as update and drops to false when no row holds the key. For example,
        // update=true with deviceSerial "C3" absent sends the object to copy, which still receives
        // the original update flag.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(SiteDeviceInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialColumn;
            long rowIndex;
            String primaryKeyValue = ((SiteDeviceInfoRealmInterface) object).realmGet$deviceSerial();
            if (primaryKeyValue == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex != -1L) {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy();
                    // Cached before update runs, so a repeated reference to the same source within
                    // this import resolves to this proxy instead of doing another lookup.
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
     * Reads the eight values through the source's getters, boxing the ints with Integer.valueOf,
     * and puts them into the builder. builder.b() yields the Row that newProxyInstance wraps. The
     * early cache check means a source copied earlier with the same cache map returns its first
     * copy and no second row is built.
     */
    public static SiteDeviceInfo copy(Realm realm, SiteDeviceInfoColumnInfo columnInfo, SiteDeviceInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SiteDeviceInfo) cachedRealmObject;
        }

        SiteDeviceInfoRealmInterface realmObjectSource = (SiteDeviceInfoRealmInterface) newObject;
        Table table = realm.b(SiteDeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.deviceNameColumn, realmObjectSource.realmGet$deviceName());
        builder.a(columnInfo.deviceTypeColumn, realmObjectSource.realmGet$deviceType());
        builder.a(columnInfo.statusColumn, Integer.valueOf(realmObjectSource.realmGet$status()));
        builder.a(columnInfo.defenceColumn, Integer.valueOf(realmObjectSource.realmGet$defence()));
        builder.a(columnInfo.deviceVersionColumn, realmObjectSource.realmGet$deviceVersion());
        builder.a(columnInfo.policyIdColumn, Integer.valueOf(realmObjectSource.realmGet$policyId()));
        builder.a(columnInfo.expectPolicyIdColumn, Integer.valueOf(realmObjectSource.realmGet$expectPolicyId()));

        // Create the underlying object and cache it
        Row row = builder.b();
        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes cells through the table's native pointer instead of through a proxy. A proxy whose
     * realm's g() equals this realm's g() returns its row index with nothing written. A new key
     * gets a row from createRowWithPrimaryKey, and an existing key is passed to Table.a. Null
     * strings are skipped rather than written, while the four ints are always written.
     */
    public static long insert(Realm realm, SiteDeviceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(SiteDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        SiteDeviceInfoColumnInfo columnInfo = (SiteDeviceInfoColumnInfo) realm.g.c(SiteDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        String primaryKeyValue = ((SiteDeviceInfoRealmInterface) object).realmGet$deviceSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            // A null key is matched with nativeFindFirstNull and a string key with
            // nativeFindFirstString; both results are tested against -1 below to tell "no row"
            // apart.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // Only the key is given when the row is created; every other column is set afterward
            // by the calls below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // the primary key is already in use
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached under the source object before any cell is written; the iterator
        // overload checks the same map to skip objects already handled.
        cache.put(object, rowIndex);
        String realmGet$deviceName = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, realmGet$deviceName, false);
        }
        String realmGet$deviceType = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.defenceColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$defence(), false);
        String realmGet$deviceVersion = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceVersion();
        if (realmGet$deviceVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceVersionColumn, rowIndex, realmGet$deviceVersion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.policyIdColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$policyId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expectPolicyIdColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$expectPolicyId(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole batch, then repeats
     * the single-object steps for each element. Elements already present as cache keys are
     * skipped, so a source that appears twice is written once. Each element is cast to
     * SiteDeviceInfo, so an element of another model throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(SiteDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        SiteDeviceInfoColumnInfo columnInfo = (SiteDeviceInfoColumnInfo) realm.g.c(SiteDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        SiteDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (SiteDeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // A proxy with a matching g() only records its own row index in cache and is
                    // not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((SiteDeviceInfoRealmInterface) object).realmGet$deviceSerial();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // the primary key is already in use
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceName = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, realmGet$deviceName, false);
                }
                String realmGet$deviceType = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceType();
                if (realmGet$deviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.defenceColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$defence(), false);
                String realmGet$deviceVersion = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceVersion();
                if (realmGet$deviceVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceVersionColumn, rowIndex, realmGet$deviceVersion, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.policyIdColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$policyId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expectPolicyIdColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$expectPolicyId(), false);
            }
        }
    }

    /**
     * Uses the same lookup as insert, but an existing key's row is reused without calling Table.a,
     * and every column is written, null strings included through nativeSetNull. A row keyed "A1"
     * with deviceName "Cam", given an unmanaged object with key "A1" and deviceName null, ends
     * with deviceName null and its four int columns set to the object's values.
     */
    public static long insertOrUpdate(Realm realm, SiteDeviceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(SiteDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        SiteDeviceInfoColumnInfo columnInfo = (SiteDeviceInfoColumnInfo) realm.g.c(SiteDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        String primaryKeyValue = ((SiteDeviceInfoRealmInterface) object).realmGet$deviceSerial();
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
        String realmGet$deviceName = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, false);
        }
        String realmGet$deviceType = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.defenceColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$defence(), false);
        String realmGet$deviceVersion = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceVersion();
        if (realmGet$deviceVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceVersionColumn, rowIndex, realmGet$deviceVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceVersionColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.policyIdColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$policyId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expectPolicyIdColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$expectPolicyId(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache-key skip as the insert iterator. Each
     * element overwrites every column of its row, so when two distinct objects share a key, the
     * later one's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(SiteDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        SiteDeviceInfoColumnInfo columnInfo = (SiteDeviceInfoColumnInfo) realm.g.c(SiteDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        SiteDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (SiteDeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((SiteDeviceInfoRealmInterface) object).realmGet$deviceSerial();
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
                String realmGet$deviceName = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, realmGet$deviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColumn, rowIndex, false);
                }
                String realmGet$deviceType = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceType();
                if (realmGet$deviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.defenceColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$defence(), false);
                String realmGet$deviceVersion = ((SiteDeviceInfoRealmInterface)object).realmGet$deviceVersion();
                if (realmGet$deviceVersion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceVersionColumn, rowIndex, realmGet$deviceVersion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceVersionColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.policyIdColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$policyId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.expectPolicyIdColumn, rowIndex, ((SiteDeviceInfoRealmInterface)object).realmGet$expectPolicyId(), false);
            }
        }
    }

    /**
     * Produces an unmanaged SiteDeviceInfo holding the source's eight values. The model has no
     * links, so depth only gates this call: with maxDepth 0, currentDepth 0 copies and
     * currentDepth 1 returns null. The cache maps each managed source to an entry made from
     * (currentDepth, copy), so one source yields one copy.
     */
    public static SiteDeviceInfo createDetachedCopy(SiteDeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        SiteDeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SiteDeviceInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // The cached copy is returned untouched when currentDepth is not below the entry's
                // a. For example, with a = 2 and currentDepth 1 the code goes on, sets a to 1 and
                // refills the same instance.
                return (SiteDeviceInfo) cachedObject.b;
            }
            unmanagedObject = (SiteDeviceInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        SiteDeviceInfoRealmInterface unmanagedCopy = (SiteDeviceInfoRealmInterface) unmanagedObject;
        SiteDeviceInfoRealmInterface realmSource = (SiteDeviceInfoRealmInterface) realmObject;
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$defence(realmSource.realmGet$defence());
        unmanagedCopy.realmSet$deviceVersion(realmSource.realmGet$deviceVersion());
        unmanagedCopy.realmSet$policyId(realmSource.realmGet$policyId());
        unmanagedCopy.realmSet$expectPolicyId(realmSource.realmGet$expectPolicyId());

        return unmanagedObject;
    }

    /**
     * Puts all eight of newObject's values into a builder for the table, the unchanged key and
     * null strings included, then calls builder.a(). It returns realmObject itself, the proxy
     * bound in copyOrUpdate, so the caller never gets a second proxy.
     */
    static SiteDeviceInfo update(Realm realm, SiteDeviceInfoColumnInfo columnInfo, SiteDeviceInfo realmObject, SiteDeviceInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        SiteDeviceInfoRealmInterface realmObjectSource = (SiteDeviceInfoRealmInterface) newObject;
        Table table = realm.b(SiteDeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.deviceNameColumn, realmObjectSource.realmGet$deviceName());
        builder.a(columnInfo.deviceTypeColumn, realmObjectSource.realmGet$deviceType());
        builder.a(columnInfo.statusColumn, Integer.valueOf(realmObjectSource.realmGet$status()));
        builder.a(columnInfo.defenceColumn, Integer.valueOf(realmObjectSource.realmGet$defence()));
        builder.a(columnInfo.deviceVersionColumn, realmObjectSource.realmGet$deviceVersion());
        builder.a(columnInfo.policyIdColumn, Integer.valueOf(realmObjectSource.realmGet$policyId()));
        builder.a(columnInfo.expectPolicyIdColumn, Integer.valueOf(realmObjectSource.realmGet$expectPolicyId()));
        // writes the collected values into the existing row
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid yields "Invalid object" without reading any
        // column. A valid one gives, for example, SiteDeviceInfo =
        // proxy[{deviceSerial:A1},{deviceName:null},{deviceType:IPC},{status:1},...], with null
        // strings spelled out as null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SiteDeviceInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName() != null ? realmGet$deviceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType() != null ? realmGet$deviceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defence:");
        stringBuilder.append(realmGet$defence());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceVersion:");
        stringBuilder.append(realmGet$deviceVersion() != null ? realmGet$deviceVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{policyId:");
        stringBuilder.append(realmGet$policyId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expectPolicyId:");
        stringBuilder.append(realmGet$expectPolicyId());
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
        // Built from the same three values equals compares (proxyState.e.g(), the table name from
        // b() and the row index), so objects equal under equals hash alike. With both strings null
        // and rowIndex 5, the result is 31*(31*(31*17)) + 5 = 506452.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded by xoring its high and low halves: 5 gives 5, and 2^32 + 5
        // gives 4 (1 xor 5).
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so an unmanaged SiteDeviceInfo never equals a proxy,
        // even with identical field values. The two string pairs below are compared null-safely,
        // with two nulls counting as equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy aSiteDeviceInfo = (com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aSiteDeviceInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aSiteDeviceInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aSiteDeviceInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    public static final class ClassNameHelper {}
}
