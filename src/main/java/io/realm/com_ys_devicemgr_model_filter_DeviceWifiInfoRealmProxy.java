/*
 * Maps the DeviceWifiInfo model onto a database table of eight columns keyed by the string
 * deviceSerial, and converts objects between that table, JSON and plain unmanaged copies. A proxy
 * is bound to one table row through its ProxyState, whose owning BaseRealm and Row serve every
 * field getter and setter. The static methods bring data in: JSON objects and streams, copy and
 * update through an OsObjectBuilder, and insert or insertOrUpdate through direct native table
 * writes. Every path that binds a proxy to a row first fills the object context from BaseRealm.f
 * and then constructs the proxy; realm$injectObjectContext copies that context into the new
 * proxy's state. createDetachedCopy goes the other way and fills a plain DeviceWifiInfo from a
 * managed one.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonToken;

import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import io.realm.internal.ColumnInfo;
import unnamed.DeviceWifiInfoRealmInterface;
import io.realm.internal.Row;

/**
 * Extends the model class so callers can hold a proxy as a DeviceWifiInfo, while each realmGet$
 * and realmSet$ override reads or writes the bound row instead of plain Java fields.
 */
public class com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy extends com.ys.devicemgr.model.filter.DeviceWifiInfo
    implements DeviceWifiInfoRealmInterface, io.realm.internal.RealmObjectProxy {

    /**
     * Holds the resolved column index of each of the eight persisted fields for one schema, so the
     * accessors and the bulk writers address columns by index and never by name on each call.
     */
    static final class DeviceWifiInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long netNameIndex;
        long netTypeIndex;
        long addressIndex;
        long maskIndex;
        long gatewayIndex;
        long signalIndex;
        long ssidIndex;
        /**
         * Used as the column-count argument of every OsObjectBuilder created in copy and update,
         * sizing the builder for this table.
         */
        long maxColumnIndex;

        DeviceWifiInfoColumnInfo(io.realm.internal.OsSchemaInfo schemaInfo) {
            // The 8 is the number of persisted columns, matching the eight lookups below and the
            // capacity given in createExpectedObjectSchemaInfo; adding a field means changing all
            // three.
            super(8);
            // The class name passed here must equal the one used by createExpectedObjectSchemaInfo
            // and getSimpleClassName, or the lookup would not find this table's schema.
            io.realm.internal.OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeviceWifiInfo");
            this.deviceSerialIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.netNameIndex = a("netName", "netName", objectSchemaInfo);
            this.netTypeIndex = a("netType", "netType", objectSchemaInfo);
            this.addressIndex = a("address", "address", objectSchemaInfo);
            this.maskIndex = a("mask", "mask", objectSchemaInfo);
            this.gatewayIndex = a("gateway", "gateway", objectSchemaInfo);
            this.signalIndex = a("signal", "signal", objectSchemaInfo);
            this.ssidIndex = a("ssid", "ssid", objectSchemaInfo);
            // Read from the native schema after the eight named lookups, so it reflects the table
            // as stored rather than a count kept in Java.
            this.maxColumnIndex = io.realm.internal.OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        // Copies all column indices from the source to the destination
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this subclass, so passing column info of a different
            // model fails with ClassCastException before any index is copied.
            final DeviceWifiInfoColumnInfo src = (DeviceWifiInfoColumnInfo) rawSrc;
            final DeviceWifiInfoColumnInfo dst = (DeviceWifiInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.netNameIndex = src.netNameIndex;
            dst.netTypeIndex = src.netTypeIndex;
            dst.addressIndex = src.addressIndex;
            dst.maskIndex = src.maskIndex;
            dst.gatewayIndex = src.gatewayIndex;
            dst.signalIndex = src.signalIndex;
            dst.ssidIndex = src.ssidIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo.
     */
    private static final io.realm.internal.OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; each getter and setter indexes the row through it, so
     * a proxy used before injection fails with a NullPointerException.
     */
    private DeviceWifiInfoColumnInfo columnInfo;
    /**
     * Carries the owning BaseRealm in field e and the bound Row in field c, as the casts in
     * copyOrUpdate and the getString calls below show; equals and hashCode also derive their
     * result from these two.
     */
    private ProxyState<com.ys.devicemgr.model.filter.DeviceWifiInfo> proxyState;

    com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Copies the realm, row, column info and two further values from the current object context
     * into a fresh ProxyState, so a proxy built while the context is filled ends up bound to that
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection run at most once per proxy; a second call keeps the existing state
        // instead of rebinding to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }

        // The same context object is filled by newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject just before they construct a proxy, so it must be read
        // here before anything else changes it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (DeviceWifiInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<com.ys.devicemgr.model.filter.DeviceWifiInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Every getter follows one pattern: call e() on the owning realm held in proxyState.e, then
     * read the column at the index from columnInfo on the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$deviceSerial() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    /**
     * The primary key cannot be reassigned through a proxy; the only way deviceSerial reaches a
     * row is through the builder in copy and update, or through createRowWithPrimaryKey in insert
     * and insertOrUpdate.
     */
    @Override
    public void realmSet$deviceSerial(java.lang.String value) {
        if (proxyState.b) {
            // We can skip the set for primary keys because they should not be changed.
            return;
        } else {
            // Outside the proxyState.b branch every call ends in this RealmException, whatever the
            // value, including a value equal to the current key.
            proxyState.e.e();
            throw new io.realm.exceptions.RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$netName() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.netNameIndex);
    }

    /**
     * The string setters share one shape: with proxyState.b set they write through the row's Table
     * by row index (or return untouched when proxyState.f is clear), otherwise they write directly
     * on the bound Row.
     */
    @Override
    public void realmSet$netName(java.lang.String value) {
        if (proxyState.b) {
            // With proxyState.b set and proxyState.f clear, the assignment is dropped silently and
            // the column keeps its previous value.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // A null value goes through the two-argument Table call and a non-null one through the
            // three-argument overload, so null is stored as a null cell rather than passed as a
            // string.
            if (value == null) {
                row.getTable().a(columnInfo.netNameIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.netNameIndex, row.getIndex(), value);
            return;
        }

        // The direct path always calls e() on the owning realm before touching the row, like the
        // getters do.
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.netNameIndex);
            return;
        }
        proxyState.c.setString(columnInfo.netNameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$netType() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.netTypeIndex);
    }

    /**
     * Same branch structure as realmSet$netName, writing to the netType column.
     */
    @Override
    public void realmSet$netType(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.netTypeIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.netTypeIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.netTypeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.netTypeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$address() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.addressIndex);
    }

    /**
     * Same branch structure as realmSet$netName, writing to the address column.
     */
    @Override
    public void realmSet$address(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.addressIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.addressIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.addressIndex);
            return;
        }
        proxyState.c.setString(columnInfo.addressIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$mask() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.maskIndex);
    }

    /**
     * Same branch structure as realmSet$netName, writing to the mask column.
     */
    @Override
    public void realmSet$mask(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.maskIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.maskIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.maskIndex);
            return;
        }
        proxyState.c.setString(columnInfo.maskIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$gateway() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.gatewayIndex);
    }

    /**
     * Same branch structure as realmSet$netName, writing to the gateway column.
     */
    @Override
    public void realmSet$gateway(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.gatewayIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.gatewayIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.gatewayIndex);
            return;
        }
        proxyState.c.setString(columnInfo.gatewayIndex, value);
    }

    /**
     * The column holds a long and is narrowed to int; a stored -60 reads back as -60, but a stored
     * value beyond int range keeps only its low 32 bits, so 4294967297 would read as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$signal() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.signalIndex);
    }

    /**
     * Unlike the string setters there is no null branch, since an int cannot be null and the
     * column is declared required.
     */
    @Override
    public void realmSet$signal(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.signalIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        // The int is widened to long for storage, which the cast in realmGet$signal undoes.
        proxyState.c.setLong(columnInfo.signalIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public java.lang.String realmGet$ssid() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.ssidIndex);
    }

    @Override
    public void realmSet$ssid(java.lang.String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ssidIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.ssidIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ssidIndex);
            return;
        }
        proxyState.c.setString(columnInfo.ssidIndex, value);
    }

    /**
     * The builder receives the class name and a capacity of 8, one entry per column added below in
     * the argument order named in the comment: name, type, primary key, indexed, required.
     */
    private static io.realm.internal.OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        io.realm.internal.OsObjectSchemaInfo.a builder = new io.realm.internal.OsObjectSchemaInfo.a("DeviceWifiInfo", 8);
        // Arguments: name, type, primary key, indexed, required
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        // Every string column other than the key is neither indexed nor required, so each may hold
        // null; the setters and insertOrUpdate rely on this when they store null.
        builder.a("netName", RealmFieldType.STRING, false, false, false);
        builder.a("netType", RealmFieldType.STRING, false, false, false);
        builder.a("address", RealmFieldType.STRING, false, false, false);
        builder.a("mask", RealmFieldType.STRING, false, false, false);
        builder.a("gateway", RealmFieldType.STRING, false, false, false);
        // signal is the one required column, which is why both JSON readers reject a null signal
        // with IllegalArgumentException instead of storing it.
        builder.a("signal", RealmFieldType.INTEGER, false, false, true);
        builder.a("ssid", RealmFieldType.STRING, false, false, false);
        // The built info is what expectedObjectSchemaInfo caches for the life of the class.
        return builder.a();
    }

    /**
     * Returns the shared instance built at class load, not a new copy on each call.
     */
    public static io.realm.internal.OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new column info by resolving indices against the given schema; nothing is
     * cached here.
     */
    public static DeviceWifiInfoColumnInfo createColumnInfo(io.realm.internal.OsSchemaInfo schemaInfo) {
        return new DeviceWifiInfoColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the name used in the column info constructor and in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "DeviceWifiInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * With update true it first looks for an existing row with the JSON's deviceSerial and binds a
     * proxy to it; otherwise, or when no row matches, it creates a new row with that key. Only the
     * fields present in the JSON are then written, so absent keys leave the row's values as they
     * were.
     */
    @SuppressWarnings("cast")
    public static com.ys.devicemgr.model.filter.DeviceWifiInfo createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update)
        throws org.json.JSONException {
        // No fields are excluded, so every field of the created object is handled normally when a
        // new row is made.
        final java.util.List<String> excludeFields = Collections.<String> emptyList();
        com.ys.devicemgr.model.filter.DeviceWifiInfo obj = null;
        if (update) {
            Table table = realm.b(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
            DeviceWifiInfoColumnInfo columnInfo = (DeviceWifiInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex;
            // JSONObject.isNull is also true when the key is missing, so with update set and no
            // deviceSerial in the JSON the lookup searches for the row whose key is null.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // -1 is treated as "no matching row"; in that case obj stays null and the creation
            // branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
                // The context is filled with the matched row and column info, then the proxy is
                // constructed, so that realm$injectObjectContext can pick up this row.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(com.ys.devicemgr.model.filter.DeviceWifiInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy();
                } finally {
                    // Sits in finally so the no-argument context call runs even when construction
                    // throws, before control leaves this block.
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Creating a row needs the key: a JSON object lacking deviceSerial entirely is
            // rejected, while an explicit JSON null is accepted and creates a row with a null key.
            if (!json.has("deviceSerial")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
            if (json.isNull("deviceSerial")) {
                obj = (io.realm.com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy) realm.a(com.ys.devicemgr.model.filter.DeviceWifiInfo.class, null, excludeFields);
            } else {
                obj = (io.realm.com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy) realm.a(com.ys.devicemgr.model.filter.DeviceWifiInfo.class, json.getString("deviceSerial"), excludeFields);
            }
        }

        // From here on both the found and the newly created object are written through the same
        // proxy setters, so the setter branch rules apply to JSON input too.
        final DeviceWifiInfoRealmInterface objProxy = (DeviceWifiInfoRealmInterface) obj;
        // Each optional string follows the same rule: an absent key is skipped, an explicit null
        // clears the column, and any other value is written as a string.
        if (json.has("netName")) {
            if (json.isNull("netName")) {
                objProxy.realmSet$netName(null);
            } else {
                objProxy.realmSet$netName((java.lang.String) json.getString("netName"));
            }
        }
        if (json.has("netType")) {
            if (json.isNull("netType")) {
                objProxy.realmSet$netType(null);
            } else {
                objProxy.realmSet$netType((java.lang.String) json.getString("netType"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((java.lang.String) json.getString("address"));
            }
        }
        if (json.has("mask")) {
            if (json.isNull("mask")) {
                objProxy.realmSet$mask(null);
            } else {
                objProxy.realmSet$mask((java.lang.String) json.getString("mask"));
            }
        }
        if (json.has("gateway")) {
            if (json.isNull("gateway")) {
                objProxy.realmSet$gateway(null);
            } else {
                objProxy.realmSet$gateway((java.lang.String) json.getString("gateway"));
            }
        }
        // For example {"signal": null} throws here, while a JSON without a signal key leaves the
        // column unchanged.
        if (json.has("signal")) {
            if (json.isNull("signal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signal' to null.");
            } else {
                objProxy.realmSet$signal((int) json.getInt("signal"));
            }
        }
        if (json.has("ssid")) {
            if (json.isNull("ssid")) {
                objProxy.realmSet$ssid(null);
            } else {
                objProxy.realmSet$ssid((java.lang.String) json.getString("ssid"));
            }
        }
        // The returned object is the managed proxy bound to the found or created row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain DeviceWifiInfo, then hands it to the
     * realm through realm.a; unlike the JSONObject variant there is no lookup of an existing row
     * here.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.ys.devicemgr.model.filter.DeviceWifiInfo createUsingJsonStream(Realm realm, android.util.JsonReader reader)
        throws java.io.IOException {
        // Set when the deviceSerial name is seen, even with a null value, so a JSON null key
        // passes the check after the loop but a missing key does not.
        boolean jsonHasPrimaryKey = false;
        // A plain model instance is filled here, so the realmSet$ calls below use the model's own
        // setters and not the proxy's row writers.
        final com.ys.devicemgr.model.filter.DeviceWifiInfo obj = new com.ys.devicemgr.model.filter.DeviceWifiInfo();
        final DeviceWifiInfoRealmInterface objProxy = (DeviceWifiInfoRealmInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // The token is peeked first because nextString cannot consume a JSON null; null
                // values are skipped explicitly and the field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader stays positioned on the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("netName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$netName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$netName(null);
                }
            } else if (name.equals("netType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$netType((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$netType(null);
                }
            } else if (name.equals("address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$address((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                }
            } else if (name.equals("mask")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mask((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mask(null);
                }
            } else if (name.equals("gateway")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$gateway((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$gateway(null);
                }
            } else if (name.equals("signal")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signal((int) reader.nextInt());
                } else {
                    // The null token is consumed before throwing, although the exception stops
                    // reading the rest of the object anyway.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'signal' to null.");
                }
            } else if (name.equals("ssid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ssid((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ssid(null);
                }
            } else {
                // Names this model does not know are skipped whole, including nested objects or
                // arrays, so extra JSON fields do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been consumed before the missing
        // key is reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // An empty ImportFlag array is passed, so no import flags apply to this call.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Fills the object context with the realm, the given row and the column info from realm.k(),
     * then constructs the proxy, so realm$injectObjectContext binds it to that row; copy uses this
     * for rows the builder has just created.
     */
    private static com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(com.ys.devicemgr.model.filter.DeviceWifiInfo.class), false, Collections.<String>emptyList());
        io.realm.com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy obj = new io.realm.com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is already a proxy of a realm whose g() string
     * matches; otherwise reuses a copy made earlier in the same call from cache, updates the row
     * with the same key when update is set and such a row exists, or falls back to copy.
     */
    public static com.ys.devicemgr.model.filter.DeviceWifiInfo copyOrUpdate(Realm realm, DeviceWifiInfoColumnInfo columnInfo, com.ys.devicemgr.model.filter.DeviceWifiInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            // Only proxies that belong to a realm are checked; a plain DeviceWifiInfo or a proxy
            // without a realm goes straight to the cache lookup.
            if (cachedRealmObjectProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObjectProxy.realmGet$proxyState().e;
                // Proxies whose realm has a different c value than the target realm are rejected
                // outright instead of being copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When the g() strings match, the object is already managed by this realm and is
                // returned as-is, with no copy and no update.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cache maps each source object to the proxy made for it, so an object met twice
        // during one copy operation yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ys.devicemgr.model.filter.DeviceWifiInfo) cachedRealmObject;
        }

        com.ys.devicemgr.model.filter.DeviceWifiInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            DeviceWifiInfoRealmInterface proxy = (DeviceWifiInfoRealmInterface) object;
            String value = proxy.realmGet$deviceSerial();
            long rowIndex;
            // A null key is looked up with the null search, so a model with no deviceSerial can
            // still match, and update, an existing row whose key is null.
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // No row with this key: canUpdate drops to false and the call goes to copy even though
            // the caller asked for update.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the matched row is created under a filled context and cached
                    // before update runs, and the context call in finally runs even if
                    // construction fails.
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update writes the source's values into the matched row; copy builds a new row and proxy
        // from them.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Makes a new row with every field of newObject through an OsObjectBuilder, wraps the row from
     * builder.b() in a proxy and caches it under newObject; a source already in the cache returns
     * its earlier copy and creates no row.
     */
    public static com.ys.devicemgr.model.filter.DeviceWifiInfo copy(Realm realm, DeviceWifiInfoColumnInfo columnInfo, com.ys.devicemgr.model.filter.DeviceWifiInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ys.devicemgr.model.filter.DeviceWifiInfo) cachedRealmObject;
        }

        DeviceWifiInfoRealmInterface realmObjectSource = (DeviceWifiInfoRealmInterface) newObject;

        Table table = realm.b(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        // The builder is sized by maxColumnIndex and carries the caller's flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.netNameIndex, realmObjectSource.realmGet$netName());
        builder.a(columnInfo.netTypeIndex, realmObjectSource.realmGet$netType());
        builder.a(columnInfo.addressIndex, realmObjectSource.realmGet$address());
        builder.a(columnInfo.maskIndex, realmObjectSource.realmGet$mask());
        builder.a(columnInfo.gatewayIndex, realmObjectSource.realmGet$gateway());
        // signal is boxed here because the builder receives it as an object, while the string
        // fields are passed as they are, nulls included.
        builder.a(columnInfo.signalIndex, Integer.valueOf(realmObjectSource.realmGet$signal()));
        builder.a(columnInfo.ssidIndex, realmObjectSource.realmGet$ssid());

        // Create the underlying object and cache it
        com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Cached right after creation so a later copy of the same source in this operation returns
        // this proxy instead of a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the native table and returns its row index. A proxy already
     * in this realm returns its current row index without writing; otherwise the row with the same
     * key is found or created, and each field is written by column index.
     */
    public static long insert(Realm realm, com.ys.devicemgr.model.filter.DeviceWifiInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Same-realm test by equal g() strings, as in copyOrUpdate, but without the c
            // comparison that copyOrUpdate makes.
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceWifiInfoColumnInfo columnInfo = (DeviceWifiInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        long rowIndex;
        Object primaryKeyValue = ((DeviceWifiInfoRealmInterface) object).realmGet$deviceSerial();
        // A null key searches for the row whose key is null; any other value is cast to String,
        // matching the string key column.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A -1 result means no row has this key, so a row is created carrying it; otherwise the
        // existing row is reused.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert, unlike insertOrUpdate, passes the key to Table.a when a row with that key
            // already exists, before any field is written.
            Table.a(primaryKeyValue);
        }
        // The object is recorded with its row index before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$netName = ((DeviceWifiInfoRealmInterface) object).realmGet$netName();
        // insert skips null strings, so a null field leaves whatever the row already held in that
        // column; insertOrUpdate writes null in the same case.
        if (realmGet$netName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netNameIndex, rowIndex, realmGet$netName, false);
        }
        String realmGet$netType = ((DeviceWifiInfoRealmInterface) object).realmGet$netType();
        if (realmGet$netType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netTypeIndex, rowIndex, realmGet$netType, false);
        }
        String realmGet$address = ((DeviceWifiInfoRealmInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$mask = ((DeviceWifiInfoRealmInterface) object).realmGet$mask();
        if (realmGet$mask != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maskIndex, rowIndex, realmGet$mask, false);
        }
        String realmGet$gateway = ((DeviceWifiInfoRealmInterface) object).realmGet$gateway();
        if (realmGet$gateway != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gatewayIndex, rowIndex, realmGet$gateway, false);
        }
        // signal is written on every call because an int has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.signalIndex, rowIndex, ((DeviceWifiInfoRealmInterface) object).realmGet$signal(), false);
        String realmGet$ssid = ((DeviceWifiInfoRealmInterface) object).realmGet$ssid();
        if (realmGet$ssid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ssidIndex, rowIndex, realmGet$ssid, false);
        }
        return rowIndex;
    }

    /**
     * The bulk form of insert: the table, pointer, column info and key column are looked up once
     * and shared by every object in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceWifiInfoColumnInfo columnInfo = (DeviceWifiInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.ys.devicemgr.model.filter.DeviceWifiInfo object = null;
        while (objects.hasNext()) {
            object = (com.ys.devicemgr.model.filter.DeviceWifiInfo) objects.next();
            // Objects already in the cache, including duplicates earlier in this same iterator,
            // are skipped and keep their first row index.
            if(!cache.containsKey(object)) {
                // A proxy of this realm is only recorded with its row index; none of its fields
                // are rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((DeviceWifiInfoRealmInterface) object).realmGet$deviceSerial();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$netName = ((DeviceWifiInfoRealmInterface) object).realmGet$netName();
                if (realmGet$netName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netNameIndex, rowIndex, realmGet$netName, false);
                }
                String realmGet$netType = ((DeviceWifiInfoRealmInterface) object).realmGet$netType();
                if (realmGet$netType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netTypeIndex, rowIndex, realmGet$netType, false);
                }
                String realmGet$address = ((DeviceWifiInfoRealmInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                }
                String realmGet$mask = ((DeviceWifiInfoRealmInterface) object).realmGet$mask();
                if (realmGet$mask != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maskIndex, rowIndex, realmGet$mask, false);
                }
                String realmGet$gateway = ((DeviceWifiInfoRealmInterface) object).realmGet$gateway();
                if (realmGet$gateway != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gatewayIndex, rowIndex, realmGet$gateway, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.signalIndex, rowIndex, ((DeviceWifiInfoRealmInterface) object).realmGet$signal(), false);
                String realmGet$ssid = ((DeviceWifiInfoRealmInterface) object).realmGet$ssid();
                if (realmGet$ssid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ssidIndex, rowIndex, realmGet$ssid, false);
                }
            }
        }
    }

    /**
     * Like insert, but each nullable string is written on every call, as null when the object's
     * field is null, so the stored row ends up matching the object completely; an existing row
     * with the same key is reused without the Table.a call that insert makes.
     */
    public static long insertOrUpdate(Realm realm, com.ys.devicemgr.model.filter.DeviceWifiInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null && proxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return proxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceWifiInfoColumnInfo columnInfo = (DeviceWifiInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        long rowIndex;
        Object primaryKeyValue = ((DeviceWifiInfoRealmInterface) object).realmGet$deviceSerial();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is simply overwritten field by field.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$netName = ((DeviceWifiInfoRealmInterface) object).realmGet$netName();
        if (realmGet$netName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netNameIndex, rowIndex, realmGet$netName, false);
        } else {
            // Writing null here clears any earlier value; for example an object with a null mask
            // turns a stored mask into null, which insert would have left in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.netNameIndex, rowIndex, false);
        }
        String realmGet$netType = ((DeviceWifiInfoRealmInterface) object).realmGet$netType();
        if (realmGet$netType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netTypeIndex, rowIndex, realmGet$netType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.netTypeIndex, rowIndex, false);
        }
        String realmGet$address = ((DeviceWifiInfoRealmInterface) object).realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        String realmGet$mask = ((DeviceWifiInfoRealmInterface) object).realmGet$mask();
        if (realmGet$mask != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maskIndex, rowIndex, realmGet$mask, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maskIndex, rowIndex, false);
        }
        String realmGet$gateway = ((DeviceWifiInfoRealmInterface) object).realmGet$gateway();
        if (realmGet$gateway != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gatewayIndex, rowIndex, realmGet$gateway, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gatewayIndex, rowIndex, false);
        }
        // The same unconditional long write as in insert, since signal is required.
        Table.nativeSetLong(tableNativePtr, columnInfo.signalIndex, rowIndex, ((DeviceWifiInfoRealmInterface) object).realmGet$signal(), false);
        String realmGet$ssid = ((DeviceWifiInfoRealmInterface) object).realmGet$ssid();
        if (realmGet$ssid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ssidIndex, rowIndex, realmGet$ssid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ssidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate, sharing one table lookup for the whole iterator and
     * skipping objects already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceWifiInfoColumnInfo columnInfo = (DeviceWifiInfoColumnInfo) realm.g.c(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        com.ys.devicemgr.model.filter.DeviceWifiInfo object = null;
        while (objects.hasNext()) {
            object = (com.ys.devicemgr.model.filter.DeviceWifiInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((DeviceWifiInfoRealmInterface) object).realmGet$deviceSerial();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$netName = ((DeviceWifiInfoRealmInterface) object).realmGet$netName();
                if (realmGet$netName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netNameIndex, rowIndex, realmGet$netName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.netNameIndex, rowIndex, false);
                }
                String realmGet$netType = ((DeviceWifiInfoRealmInterface) object).realmGet$netType();
                if (realmGet$netType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netTypeIndex, rowIndex, realmGet$netType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.netTypeIndex, rowIndex, false);
                }
                String realmGet$address = ((DeviceWifiInfoRealmInterface) object).realmGet$address();
                if (realmGet$address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
                }
                String realmGet$mask = ((DeviceWifiInfoRealmInterface) object).realmGet$mask();
                if (realmGet$mask != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.maskIndex, rowIndex, realmGet$mask, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.maskIndex, rowIndex, false);
                }
                String realmGet$gateway = ((DeviceWifiInfoRealmInterface) object).realmGet$gateway();
                if (realmGet$gateway != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gatewayIndex, rowIndex, realmGet$gateway, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gatewayIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.signalIndex, rowIndex, ((DeviceWifiInfoRealmInterface) object).realmGet$signal(), false);
                String realmGet$ssid = ((DeviceWifiInfoRealmInterface) object).realmGet$ssid();
                if (realmGet$ssid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ssidIndex, rowIndex, realmGet$ssid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ssidIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain DeviceWifiInfo holding the field values of a managed one. The cache stores
     * each copy with the depth it was made at, so an object met again at the same or a greater
     * depth reuses its copy and one met at a smaller depth is filled again.
     */
    public static com.ys.devicemgr.model.filter.DeviceWifiInfo createDetachedCopy(com.ys.devicemgr.model.filter.DeviceWifiInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, nothing is copied; for example with maxDepth 0 a
        // call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        com.ys.devicemgr.model.filter.DeviceWifiInfo unmanagedObject;
        // First meeting: a new plain object is made and cached together with the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.ys.devicemgr.model.filter.DeviceWifiInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (com.ys.devicemgr.model.filter.DeviceWifiInfo) cachedObject.b;
            }
            // For example a copy cached at depth 2 and met again at depth 1 keeps its object,
            // records depth 1, and has its fields set again below.
            unmanagedObject = (com.ys.devicemgr.model.filter.DeviceWifiInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        DeviceWifiInfoRealmInterface unmanagedCopy = (DeviceWifiInfoRealmInterface) unmanagedObject;
        DeviceWifiInfoRealmInterface realmSource = (DeviceWifiInfoRealmInterface) realmObject;
        // These calls go to the plain model's setters, so the primary key can be set here although
        // the proxy's realmSet$deviceSerial would refuse it.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$netName(realmSource.realmGet$netName());
        unmanagedCopy.realmSet$netType(realmSource.realmGet$netType());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$mask(realmSource.realmGet$mask());
        unmanagedCopy.realmSet$gateway(realmSource.realmGet$gateway());
        unmanagedCopy.realmSet$signal(realmSource.realmGet$signal());
        unmanagedCopy.realmSet$ssid(realmSource.realmGet$ssid());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, including nulls and the key, into the row already bound to
     * realmObject, and returns that same proxy; copyOrUpdate calls this only after finding a row
     * whose key equals newObject's.
     */
    static com.ys.devicemgr.model.filter.DeviceWifiInfo update(Realm realm, DeviceWifiInfoColumnInfo columnInfo, com.ys.devicemgr.model.filter.DeviceWifiInfo realmObject, com.ys.devicemgr.model.filter.DeviceWifiInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DeviceWifiInfoRealmInterface realmObjectSource = (DeviceWifiInfoRealmInterface) newObject;
        Table table = realm.b(com.ys.devicemgr.model.filter.DeviceWifiInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The key is passed with the other fields; it equals the key of the matched row, since
        // copyOrUpdate found that row by this value.
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.netNameIndex, realmObjectSource.realmGet$netName());
        builder.a(columnInfo.netTypeIndex, realmObjectSource.realmGet$netType());
        builder.a(columnInfo.addressIndex, realmObjectSource.realmGet$address());
        builder.a(columnInfo.maskIndex, realmObjectSource.realmGet$mask());
        builder.a(columnInfo.gatewayIndex, realmObjectSource.realmGet$gateway());
        builder.a(columnInfo.signalIndex, Integer.valueOf(realmObjectSource.realmGet$signal()));
        builder.a(columnInfo.ssidIndex, realmObjectSource.realmGet$ssid());
        // The no-argument builder call is used here, where copy uses b() and wraps the row it
        // returns; no new proxy is made here.
        builder.a();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid; otherwise lists every field, for
     * example DeviceWifiInfo =
     * proxy[{deviceSerial:abc},{netName:null},...,{signal:-60},{ssid:null}].
     */
    @Override
    public java.lang.String toString() {
        // Checked first so that no getter runs on a proxy that is not valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DeviceWifiInfo = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("deviceSerial:");
        // Each nullable string is read twice, once for the test and once to append, and null is
        // shown as the text null.
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netName:");
        stringBuilder.append(realmGet$netName() != null ? realmGet$netName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netType:");
        stringBuilder.append(realmGet$netType() != null ? realmGet$netType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mask:");
        stringBuilder.append(realmGet$mask() != null ? realmGet$mask() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gateway:");
        stringBuilder.append(realmGet$gateway() != null ? realmGet$gateway() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signal:");
        stringBuilder.append(realmGet$signal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ssid:");
        stringBuilder.append(realmGet$ssid() != null ? realmGet$ssid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, the realm's g() string, the table name
     * and the row index, so equal proxies always get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        // With both strings null and row index 5 the steps give 31*17 = 527, then 31*527 = 16337,
        // then 31*16337 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half onto its low half before
        // the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class, have equal g() strings on their
     * realms, the same table name and the same row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of instanceof, so a plain DeviceWifiInfo is never equal to
        // a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy aDeviceWifiInfo = (com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aDeviceWifiInfo.proxyState.e.g();
        // Two null strings count as equal here; a null on one side only makes the proxies unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aDeviceWifiInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, as the cheapest test left once realm and table agree.
        if (proxyState.c.getIndex() != aDeviceWifiInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
