/*
 * Stores DeviceConnectionInfo objects as rows of a 14-column Realm table keyed by the string
 * deviceSerial, and moves their data in and out of that table. ColumnInfo resolves each field to a
 * column index once; proxy instances then read and write a Row through those indexes, after
 * realm$injectObjectContext copies the realm, row and column info from a per-thread context that
 * callers set up just before constructing a proxy. Static entry points bring data in from a
 * JSONObject, a JsonReader, another object (copyOrUpdate, copy, update) or directly through native
 * Table calls (insert, insertOrUpdate). createDetachedCopy copies data back out into plain
 * objects. Every multi-object path shares a caller-supplied cache map, so each source object is
 * handled once per operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.DeviceConnectionInfo;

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

import unnamed.DeviceConnectionInfoAccessor;
import io.realm.internal.Row;

/**
 * Extends the model so a proxy can be used wherever a DeviceConnectionInfo is expected. Every
 * realmGet$ and realmSet$ override here goes through the Row in proxyState.c instead of Java
 * fields, so a proxy holds no column values of its own and always shows what the row currently
 * holds.
 */
public class com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy extends DeviceConnectionInfo
    implements RealmObjectProxy, DeviceConnectionInfoAccessor {

    /**
     * Holds one long per column, each looked up by name in the constructor. These longs are the
     * column arguments for every Row, Table and OsObjectBuilder call in this file, so the getters,
     * setters and bulk writers all depend on them matching the schema the realm was opened with.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * deviceSerialColumn is the key column: the JSON readers, copyOrUpdate, insert and
         * insertOrUpdate all find rows by comparing against it.
         */
        long deviceSerialColumn;
        long localIpColumn;
        long netIpColumn;
        long localRtspPortColumn;
        long netRtspPortColumn;
        long localCmdPortColumn;
        long netCmdPortColumn;
        long localStreamPortColumn;
        long netStreamPortColumn;
        long localHttpPortColumn;
        long netHttpPortColumn;
        long netTypeColumn;
        long wanIpColumn;
        long isUpnpColumn;
        /**
         * Not a column itself. It is the size bound given to every OsObjectBuilder made here, so
         * copy() below must carry it along with the column indexes.
         */
        long maxColumnIndex;

        ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 passed up matches the fourteen addColumnDetails calls below and the 14 given
            // to the schema builder further down; adding or removing a field means changing all
            // three places together.
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeviceConnectionInfo");
            // Each call pairs a Java field name with the same-named property of the
            // "DeviceConnectionInfo" object schema, and the long it returns is what every accessor
            // for that field passes as its column argument.
            this.deviceSerialColumn = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.localIpColumn = addColumnDetails("localIp", "localIp", objectSchemaInfo);
            this.netIpColumn = addColumnDetails("netIp", "netIp", objectSchemaInfo);
            this.localRtspPortColumn = addColumnDetails("localRtspPort", "localRtspPort", objectSchemaInfo);
            this.netRtspPortColumn = addColumnDetails("netRtspPort", "netRtspPort", objectSchemaInfo);
            this.localCmdPortColumn = addColumnDetails("localCmdPort", "localCmdPort", objectSchemaInfo);
            this.netCmdPortColumn = addColumnDetails("netCmdPort", "netCmdPort", objectSchemaInfo);
            this.localStreamPortColumn = addColumnDetails("localStreamPort", "localStreamPort", objectSchemaInfo);
            this.netStreamPortColumn = addColumnDetails("netStreamPort", "netStreamPort", objectSchemaInfo);
            this.localHttpPortColumn = addColumnDetails("localHttpPort", "localHttpPort", objectSchemaInfo);
            this.netHttpPortColumn = addColumnDetails("netHttpPort", "netHttpPort", objectSchemaInfo);
            this.netTypeColumn = addColumnDetails("netType", "netType", objectSchemaInfo);
            this.wanIpColumn = addColumnDetails("wanIp", "wanIp", objectSchemaInfo);
            this.isUpnpColumn = addColumnDetails("isUpnp", "isUpnp", objectSchemaInfo);
            // Read from the native schema after all columns are registered, so the value reflects
            // the table as opened rather than a count kept in Java.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.ColumnInfo srcInfo = (com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.ColumnInfo) src;
            final com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.ColumnInfo dstInfo = (com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy.ColumnInfo) dst;
            dstInfo.deviceSerialColumn = srcInfo.deviceSerialColumn;
            dstInfo.localIpColumn = srcInfo.localIpColumn;
            dstInfo.netIpColumn = srcInfo.netIpColumn;
            dstInfo.localRtspPortColumn = srcInfo.localRtspPortColumn;
            dstInfo.netRtspPortColumn = srcInfo.netRtspPortColumn;
            dstInfo.localCmdPortColumn = srcInfo.localCmdPortColumn;
            dstInfo.netCmdPortColumn = srcInfo.netCmdPortColumn;
            dstInfo.localStreamPortColumn = srcInfo.localStreamPortColumn;
            dstInfo.netStreamPortColumn = srcInfo.netStreamPortColumn;
            dstInfo.localHttpPortColumn = srcInfo.localHttpPortColumn;
            dstInfo.netHttpPortColumn = srcInfo.netHttpPortColumn;
            dstInfo.netTypeColumn = srcInfo.netTypeColumn;
            dstInfo.wanIpColumn = srcInfo.wanIpColumn;
            dstInfo.isUpnpColumn = srcInfo.isUpnpColumn;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    public static final class ClassNameHelper {}

    /**
     * Built once when the class initialises and shared by every caller of
     * getExpectedObjectSchemaInfo, so the schema description is never rebuilt.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every getter, setter, hashCode
     * and equals dereferences them, so using a proxy before injection ends in a
     * NullPointerException.
     */
    private ColumnInfo columnInfo;
    private ProxyState<DeviceConnectionInfo> proxyState;

    com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection one-shot: a second call keeps the first realm, row and column indexes
        // even if the thread context has changed since.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // context.c is cast straight to this file's ColumnInfo, so a context carrying another
        // model's column info throws ClassCastException here.
        columnInfo = (ColumnInfo) context.c;
        proxyState = new ProxyState<DeviceConnectionInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialColumn);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // Never writes a value. With proxyState.b set it returns and drops the argument; otherwise
        // it calls e() on the realm and throws, so a managed row's deviceSerial cannot be changed
        // through this proxy.
        if (proxyState.b) {
            // The primary key is only taken while the object is being constructed.
            return;
        }
        proxyState.e.e();
        // Thrown whatever value is passed, including the row's current key or null.
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$localIp() {
        proxyState.e.e();
        // May return null: localIp is a nullable string column and realmSet$localIp stores null
        // through a separate call.
        return proxyState.c.getString(columnInfo.localIpColumn);
    }

    @Override
    public void realmSet$localIp(String value) {
        if (proxyState.b) {
            // With proxyState.b set and proxyState.f false the value is discarded without any
            // error, so the caller gets no sign that nothing was stored.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                // The two-argument Table.a (column, index) is the null form; the three-argument
                // overload below carries the string.
                row.getTable().a(columnInfo.localIpColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.localIpColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.localIpColumn);
            } else {
                proxyState.c.setString(columnInfo.localIpColumn, value);
            }
        }
    }

    @Override
    public String realmGet$netIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.netIpColumn);
    }

    @Override
    public void realmSet$netIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.netIpColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.netIpColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.netIpColumn);
            } else {
                proxyState.c.setString(columnInfo.netIpColumn, value);
            }
        }
    }

    @Override
    public int realmGet$localRtspPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.localRtspPortColumn);
    }

    @Override
    public void realmSet$localRtspPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.localRtspPortColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.localRtspPortColumn, value);
        }
    }

    @Override
    public int realmGet$netRtspPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.netRtspPortColumn);
    }

    @Override
    public void realmSet$netRtspPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.netRtspPortColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.netRtspPortColumn, value);
        }
    }

    @Override
    public int realmGet$localCmdPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.localCmdPortColumn);
    }

    @Override
    public void realmSet$localCmdPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.localCmdPortColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.localCmdPortColumn, value);
        }
    }

    @Override
    public int realmGet$netCmdPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.netCmdPortColumn);
    }

    @Override
    public void realmSet$netCmdPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.netCmdPortColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.netCmdPortColumn, value);
        }
    }

    @Override
    public int realmGet$localStreamPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.localStreamPortColumn);
    }

    @Override
    public void realmSet$localStreamPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.localStreamPortColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.localStreamPortColumn, value);
        }
    }

    @Override
    public int realmGet$netStreamPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.netStreamPortColumn);
    }

    @Override
    public void realmSet$netStreamPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.netStreamPortColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.netStreamPortColumn, value);
        }
    }

    @Override
    public int realmGet$localHttpPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.localHttpPortColumn);
    }

    @Override
    public void realmSet$localHttpPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.localHttpPortColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.localHttpPortColumn, value);
        }
    }

    @Override
    public int realmGet$netHttpPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.netHttpPortColumn);
    }

    @Override
    public void realmSet$netHttpPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.netHttpPortColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.netHttpPortColumn, value);
        }
    }

    @Override
    public int realmGet$netType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.netTypeColumn);
    }

    @Override
    public void realmSet$netType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.netTypeColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.netTypeColumn, value);
        }
    }

    @Override
    public String realmGet$wanIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.wanIpColumn);
    }

    @Override
    public void realmSet$wanIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.wanIpColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.wanIpColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.wanIpColumn);
            } else {
                proxyState.c.setString(columnInfo.wanIpColumn, value);
            }
        }
    }

    @Override
    public int realmGet$isUpnp() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.isUpnpColumn);
    }

    @Override
    public void realmSet$isUpnp(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.isUpnpColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.isUpnpColumn, value);
        }
    }

    /**
     * Lists the 14 properties with their RealmFieldType and three boolean flags each. Only
     * deviceSerial has the first two flags set, and the third is true for exactly the nine INTEGER
     * properties, which are also the ones every JSON path here refuses to set to null. The same
     * names are looked up again in ColumnInfo, so a rename has to change both places.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("DeviceConnectionInfo", 14);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("localIp", RealmFieldType.STRING, false, false, false);
        builder.a("netIp", RealmFieldType.STRING, false, false, false);
        builder.a("localRtspPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("netRtspPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("localCmdPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("netCmdPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("localStreamPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("netStreamPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("localHttpPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("netHttpPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("netType", RealmFieldType.INTEGER, false, false, true);
        builder.a("wanIp", RealmFieldType.STRING, false, false, false);
        builder.a("isUpnp", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the one instance built at class initialisation, the same object on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ColumnInfo on each call, with indexes taken from the schemaInfo passed in
     * rather than from expectedObjectSchemaInfo.
     */
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /**
     * Turns one JSONObject into a managed object in two stages: find or obtain the row keyed by
     * deviceSerial, then apply each other field present in the JSON. Absent keys leave stored
     * values untouched, which matters when update finds an existing row. Example: update true and
     * {"deviceSerial":"A1","netType":2} matching a stored row changes only netType; the other 12
     * columns keep their values.
     */
    public static com.ys.devicemgr.model.filter.DeviceConnectionInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Always empty, so no field is excluded in the realm.a calls below.
        final List<String> excludeFields = Collections.emptyList();
        com.ys.devicemgr.model.filter.DeviceConnectionInfo obj = null;
        // Only with update set is an existing row looked up; with it clear, execution always
        // reaches the realm.a calls below, even if a row with the same key exists.
        if (update) {
            Table table = realm.b(DeviceConnectionInfo.class);
            final long pkColumnIndex = ((ColumnInfo) realm.g.c(DeviceConnectionInfo.class)).deviceSerialColumn;
            long rowIndex;
            // org.json isNull is true both for an explicit JSON null and for a missing key, so a
            // JSON object without deviceSerial takes this null-key lookup instead of failing; with
            // update true and a row found, it never reaches the missing-key exception further
            // down.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // -1 means no matching row; obj then stays null and the creation branch below runs as
            // if update were false.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // objectContext.a(...) is called with the found row before the proxy is
                // constructed, and the finally block makes the matching objectContext.a() call
                // happen on both success and failure.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(DeviceConnectionInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Without a found row the key is required: a JSON object lacking deviceSerial throws
            // IllegalArgumentException, while an explicit null is passed on to realm.a as a null
            // key.
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    // The cast expects realm.a to return this proxy class; any other class fails
                    // here with ClassCastException.
                    obj = (io.realm.com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy) realm.a(DeviceConnectionInfo.class, null, excludeFields);
                } else {
                    obj = (io.realm.com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy) realm.a(DeviceConnectionInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // From here on, found and new objects alike are written through the accessor interface, so
        // the proxy setters and their gating apply to every field.
        final DeviceConnectionInfoAccessor objProxy = (DeviceConnectionInfoAccessor) obj;
        // Nullable strings accept JSON null and store null; an absent key skips the setter
        // altogether, which is not the same as writing null.
        if (json.has("localIp")) {
            if (json.isNull("localIp")) {
                objProxy.realmSet$localIp(null);
            } else {
                objProxy.realmSet$localIp((String) json.getString("localIp"));
            }
        }
        if (json.has("netIp")) {
            if (json.isNull("netIp")) {
                objProxy.realmSet$netIp(null);
            } else {
                objProxy.realmSet$netIp((String) json.getString("netIp"));
            }
        }
        // Integer fields reject JSON null with IllegalArgumentException. getInt also accepts
        // numbers of other kinds and numeric strings, so "554" stores 554 and 3.9 stores 3, while
        // a non-numeric value throws JSONException. A throw leaves obj with the fields already
        // written above, since this method undoes nothing.
        if (json.has("localRtspPort")) {
            if (json.isNull("localRtspPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localRtspPort' to null.");
            } else {
                objProxy.realmSet$localRtspPort((int) json.getInt("localRtspPort"));
            }
        }
        if (json.has("netRtspPort")) {
            if (json.isNull("netRtspPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'netRtspPort' to null.");
            } else {
                objProxy.realmSet$netRtspPort((int) json.getInt("netRtspPort"));
            }
        }
        if (json.has("localCmdPort")) {
            if (json.isNull("localCmdPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localCmdPort' to null.");
            } else {
                objProxy.realmSet$localCmdPort((int) json.getInt("localCmdPort"));
            }
        }
        if (json.has("netCmdPort")) {
            if (json.isNull("netCmdPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'netCmdPort' to null.");
            } else {
                objProxy.realmSet$netCmdPort((int) json.getInt("netCmdPort"));
            }
        }
        if (json.has("localStreamPort")) {
            if (json.isNull("localStreamPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localStreamPort' to null.");
            } else {
                objProxy.realmSet$localStreamPort((int) json.getInt("localStreamPort"));
            }
        }
        if (json.has("netStreamPort")) {
            if (json.isNull("netStreamPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'netStreamPort' to null.");
            } else {
                objProxy.realmSet$netStreamPort((int) json.getInt("netStreamPort"));
            }
        }
        if (json.has("localHttpPort")) {
            if (json.isNull("localHttpPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localHttpPort' to null.");
            } else {
                objProxy.realmSet$localHttpPort((int) json.getInt("localHttpPort"));
            }
        }
        if (json.has("netHttpPort")) {
            if (json.isNull("netHttpPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'netHttpPort' to null.");
            } else {
                objProxy.realmSet$netHttpPort((int) json.getInt("netHttpPort"));
            }
        }
        if (json.has("netType")) {
            if (json.isNull("netType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'netType' to null.");
            } else {
                objProxy.realmSet$netType((int) json.getInt("netType"));
            }
        }
        if (json.has("wanIp")) {
            if (json.isNull("wanIp")) {
                objProxy.realmSet$wanIp(null);
            } else {
                objProxy.realmSet$wanIp((String) json.getString("wanIp"));
            }
        }
        // Read with getInt like the ports, so a JSON true or false here is not treated as a number
        // and ends in JSONException.
        if (json.has("isUpnp")) {
            if (json.isNull("isUpnp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isUpnp' to null.");
            } else {
                objProxy.realmSet$isUpnp((int) json.getInt("isUpnp"));
            }
        }
        // Either the found row's proxy or the object from realm.a, after every field present in
        // the JSON has been applied.
        return obj;
    }

    @TargetApi(11)
    public static com.ys.devicemgr.model.filter.DeviceConnectionInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final com.ys.devicemgr.model.filter.DeviceConnectionInfo obj = new com.ys.devicemgr.model.filter.DeviceConnectionInfo();
        // obj's runtime class is DeviceConnectionInfo, not this proxy, so these setter calls run
        // that class's code and the proxy's refusal to change deviceSerial does not apply here.
        final DeviceConnectionInfoAccessor objProxy = (DeviceConnectionInfoAccessor) obj;
        reader.beginObject();
        // Set for any deviceSerial name, including one whose value is null, so
        // {"deviceSerial":null} passes the check after the loop.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            final String name = reader.nextName();
            // Names are compared exactly and case-sensitively, so "DeviceSerial" counts as unknown
            // and is skipped.
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    // skipValue consumes the null token before the setter runs, keeping the reader
                    // aligned on the next name.
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("localIp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$localIp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$localIp(null);
                }
            } else if (name.equals("netIp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$netIp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$netIp(null);
                }
            } else if (name.equals("localRtspPort")) {
                // For integer fields the null token is consumed and then the exception is thrown,
                // so the loop ends with the reader mid-object and obj partly filled. nextInt
                // parses numeric strings too, so "80" gives 80, while 80.5 makes the reader throw
                // NumberFormatException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localRtspPort' to null.");
                } else {
                    objProxy.realmSet$localRtspPort((int) reader.nextInt());
                }
            } else if (name.equals("netRtspPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'netRtspPort' to null.");
                } else {
                    objProxy.realmSet$netRtspPort((int) reader.nextInt());
                }
            } else if (name.equals("localCmdPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localCmdPort' to null.");
                } else {
                    objProxy.realmSet$localCmdPort((int) reader.nextInt());
                }
            } else if (name.equals("netCmdPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'netCmdPort' to null.");
                } else {
                    objProxy.realmSet$netCmdPort((int) reader.nextInt());
                }
            } else if (name.equals("localStreamPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localStreamPort' to null.");
                } else {
                    objProxy.realmSet$localStreamPort((int) reader.nextInt());
                }
            } else if (name.equals("netStreamPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'netStreamPort' to null.");
                } else {
                    objProxy.realmSet$netStreamPort((int) reader.nextInt());
                }
            } else if (name.equals("localHttpPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localHttpPort' to null.");
                } else {
                    objProxy.realmSet$localHttpPort((int) reader.nextInt());
                }
            } else if (name.equals("netHttpPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'netHttpPort' to null.");
                } else {
                    objProxy.realmSet$netHttpPort((int) reader.nextInt());
                }
            } else if (name.equals("netType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'netType' to null.");
                } else {
                    objProxy.realmSet$netType((int) reader.nextInt());
                }
            } else if (name.equals("wanIp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$wanIp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$wanIp(null);
                }
            } else if (name.equals("isUpnp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isUpnp' to null.");
                } else {
                    objProxy.realmSet$isUpnp((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their value, whatever its shape, so
                // extra keys in the JSON are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a missing key is reported even when
        // every other field parsed fine.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // The filled object goes to realm.a with an empty ImportFlag array, and whatever that call
        // returns is the result.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Wraps an existing Row in a new proxy: objectContext.a(...) receives the realm, the row and
     * the column info from realm.k().c for this model, the proxy is constructed, then
     * objectContext.a() is called. copy() uses it on the row its OsObjectBuilder produces.
     */
    private static com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(DeviceConnectionInfo.class), false, Collections.<String> emptyList());
        com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy proxyObject = new io.realm.com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    /**
     * Chooses among three outcomes: return the argument itself if it already belongs to this
     * realm, update the stored row with the same deviceSerial when update is set and such a row
     * exists, or copy into a new row otherwise. Example: update true and key "A1" already stored
     * goes to update(); update true with no such row, or update false, goes to copy().
     */
    public static DeviceConnectionInfo copyOrUpdate(Realm realm, ColumnInfo columnInfo, DeviceConnectionInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().e;
                // An object whose realm has a different c value from this realm is rejected with
                // IllegalArgumentException before anything is cached or written.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An equal g() string on both realms means the object already lives here, so it is
                // returned as is, with no copy and no cache entry.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The shared cache maps a source object to its managed counterpart, so the same source met
        // twice in one operation gives the same result instead of a second copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceConnectionInfo) cachedRealmObject;
        }

        DeviceConnectionInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(DeviceConnectionInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialColumn;
            String value = ((DeviceConnectionInfoAccessor) object).realmGet$deviceSerial();
            long rowIndex;
            if (value == null) {
                // A null deviceSerial is looked up with table.g on the key column and a non-null
                // one with table.a; -1 from either means no row.
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is cached before update() runs, so a repeat of
                    // this source later in the same operation is answered from the cache.
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate is update narrowed by the lookup, true only when a row was found; copy() still
        // receives the caller's original update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all 14 values of newObject into an OsObjectBuilder carrying the caller's flags;
     * builder.b() yields the Row that newProxyInstance wraps. The cache check comes first, so a
     * source already copied in this operation returns its earlier proxy and writes nothing.
     */
    public static DeviceConnectionInfo copy(Realm realm, ColumnInfo columnInfo, DeviceConnectionInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceConnectionInfo) cachedRealmObject;
        }

        DeviceConnectionInfoAccessor realmObjectSource = (DeviceConnectionInfoAccessor) newObject;

        Table table = realm.b(DeviceConnectionInfo.class);
        // Sizing by maxColumnIndex ties the builder to the schema read in ColumnInfo, not to the
        // number of fields listed below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.localIpColumn, realmObjectSource.realmGet$localIp());
        builder.a(columnInfo.netIpColumn, realmObjectSource.realmGet$netIp());
        builder.a(columnInfo.localRtspPortColumn, realmObjectSource.realmGet$localRtspPort());
        builder.a(columnInfo.netRtspPortColumn, realmObjectSource.realmGet$netRtspPort());
        builder.a(columnInfo.localCmdPortColumn, realmObjectSource.realmGet$localCmdPort());
        builder.a(columnInfo.netCmdPortColumn, realmObjectSource.realmGet$netCmdPort());
        builder.a(columnInfo.localStreamPortColumn, realmObjectSource.realmGet$localStreamPort());
        builder.a(columnInfo.netStreamPortColumn, realmObjectSource.realmGet$netStreamPort());
        builder.a(columnInfo.localHttpPortColumn, realmObjectSource.realmGet$localHttpPort());
        builder.a(columnInfo.netHttpPortColumn, realmObjectSource.realmGet$netHttpPort());
        builder.a(columnInfo.netTypeColumn, realmObjectSource.realmGet$netType());
        builder.a(columnInfo.wanIpColumn, realmObjectSource.realmGet$wanIp());
        builder.a(columnInfo.isUpnpColumn, realmObjectSource.realmGet$isUpnp());

        // Cached under the source object, so later references to that source in the same operation
        // resolve to this proxy.
        com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native Table calls without building a proxy and returns
     * its row index. An object already managed by this realm (same g() string) is not rewritten;
     * its current row index is returned. A row is created with OsObject.createRowWithPrimaryKey
     * only when the key lookup finds none.
     */
    public static long insert(Realm realm, DeviceConnectionInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(DeviceConnectionInfo.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.g.c(DeviceConnectionInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        String primaryKeyValue = ((DeviceConnectionInfoAccessor) object).realmGet$deviceSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // The key is passed in at creation, so a new row already holds deviceSerial and none
            // of the field writes below touch that column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with this key already exists, the key goes to Table.a before the field
            // writes below; insertOrUpdate has no such call and simply reuses the row.
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the fields are written, so the cache records the object
        // even if a later native call fails.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written, so that column keeps whatever the row
        // already holds; insertOrUpdate writes null instead.
        String realmGet$localIp = ((DeviceConnectionInfoAccessor) object).realmGet$localIp();
        if (realmGet$localIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIpColumn, rowIndex, realmGet$localIp, false);
        }
        String realmGet$netIp = ((DeviceConnectionInfoAccessor) object).realmGet$netIp();
        if (realmGet$netIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netIpColumn, rowIndex, realmGet$netIp, false);
        }
        // Int fields are always written, widened to long; a primitive has no unset state, so a
        // field left at 0 writes 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.localRtspPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localRtspPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netRtspPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netRtspPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localCmdPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localCmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netCmdPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netCmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localStreamPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localStreamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netStreamPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netStreamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localHttpPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localHttpPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netHttpPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netHttpPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netTypeColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netType(), false);
        String realmGet$wanIp = ((DeviceConnectionInfoAccessor) object).realmGet$wanIp();
        if (realmGet$wanIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wanIpColumn, rowIndex, realmGet$wanIp, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpnpColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$isUpnp(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once before the
     * loop, and each object then goes through the same key lookup and writes. An empty iterator
     * writes nothing. Objects already in cache are skipped, so a duplicate in the iterator, or one
     * handled earlier with the same map, is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(DeviceConnectionInfo.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.g.c(DeviceConnectionInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        DeviceConnectionInfo object = null;
        while (objects.hasNext()) {
            // The cast expects every element to be a DeviceConnectionInfo; any other RealmModel in
            // the iterator throws ClassCastException.
            object = (DeviceConnectionInfo) objects.next();
            if (!cache.containsKey(object)) {
                // A managed object of this realm is only recorded with its existing row index;
                // continue skips every write for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((DeviceConnectionInfoAccessor) object).realmGet$deviceSerial();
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
                String realmGet$localIp = ((DeviceConnectionInfoAccessor) object).realmGet$localIp();
                if (realmGet$localIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localIpColumn, rowIndex, realmGet$localIp, false);
                }
                String realmGet$netIp = ((DeviceConnectionInfoAccessor) object).realmGet$netIp();
                if (realmGet$netIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netIpColumn, rowIndex, realmGet$netIp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.localRtspPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localRtspPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netRtspPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netRtspPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localCmdPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localCmdPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netCmdPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netCmdPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localStreamPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localStreamPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netStreamPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netStreamPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localHttpPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localHttpPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netHttpPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netHttpPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netTypeColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netType(), false);
                String realmGet$wanIp = ((DeviceConnectionInfoAccessor) object).realmGet$wanIp();
                if (realmGet$wanIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wanIpColumn, rowIndex, realmGet$wanIp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpnpColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$isUpnp(), false);
            }
        }
    }

    /**
     * Like insert, but a null string overwrites the stored value with nativeSetNull, so afterwards
     * every column of the row matches the object. Example: with a non-null localIp stored and an
     * object whose localIp is null, the column ends up null here, whereas insert would keep the
     * old string.
     */
    public static long insertOrUpdate(Realm realm, DeviceConnectionInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(DeviceConnectionInfo.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.g.c(DeviceConnectionInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        String primaryKeyValue = ((DeviceConnectionInfoAccessor) object).realmGet$deviceSerial();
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
        String realmGet$localIp = ((DeviceConnectionInfoAccessor) object).realmGet$localIp();
        if (realmGet$localIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIpColumn, rowIndex, realmGet$localIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIpColumn, rowIndex, false);
        }
        String realmGet$netIp = ((DeviceConnectionInfoAccessor) object).realmGet$netIp();
        if (realmGet$netIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.netIpColumn, rowIndex, realmGet$netIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.netIpColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.localRtspPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localRtspPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netRtspPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netRtspPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localCmdPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localCmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netCmdPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netCmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localStreamPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localStreamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netStreamPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netStreamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localHttpPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localHttpPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netHttpPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netHttpPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.netTypeColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netType(), false);
        String realmGet$wanIp = ((DeviceConnectionInfoAccessor) object).realmGet$wanIp();
        if (realmGet$wanIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wanIpColumn, rowIndex, realmGet$wanIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wanIpColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isUpnpColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$isUpnp(), false);
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate with the same per-object rules; when two distinct objects share
     * a deviceSerial, the second finds the row written for the first and overwrites its columns.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(DeviceConnectionInfo.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.g.c(DeviceConnectionInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        DeviceConnectionInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceConnectionInfo) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((DeviceConnectionInfoAccessor) object).realmGet$deviceSerial();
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
                String realmGet$localIp = ((DeviceConnectionInfoAccessor) object).realmGet$localIp();
                if (realmGet$localIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localIpColumn, rowIndex, realmGet$localIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localIpColumn, rowIndex, false);
                }
                String realmGet$netIp = ((DeviceConnectionInfoAccessor) object).realmGet$netIp();
                if (realmGet$netIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.netIpColumn, rowIndex, realmGet$netIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.netIpColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.localRtspPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localRtspPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netRtspPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netRtspPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localCmdPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localCmdPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netCmdPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netCmdPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localStreamPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localStreamPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netStreamPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netStreamPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.localHttpPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$localHttpPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netHttpPortColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netHttpPort(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.netTypeColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$netType(), false);
                String realmGet$wanIp = ((DeviceConnectionInfoAccessor) object).realmGet$wanIp();
                if (realmGet$wanIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wanIpColumn, rowIndex, realmGet$wanIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wanIpColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isUpnpColumn, rowIndex, ((DeviceConnectionInfoAccessor) object).realmGet$isUpnp(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new plain DeviceConnectionInfo through the accessors. Null
     * input, or currentDepth above maxDepth such as depth 3 with max 2, returns null. The cache
     * maps each source to a RealmObjectProxy.a built from the depth and the copy, so a source
     * reached again at the same or a deeper level returns the existing copy, while one reached at
     * a shallower level refills that copy.
     */
    public static com.ys.devicemgr.model.filter.DeviceConnectionInfo createDetachedCopy(com.ys.devicemgr.model.filter.DeviceConnectionInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        com.ys.devicemgr.model.filter.DeviceConnectionInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ys.devicemgr.model.filter.DeviceConnectionInfo();
            // The new copy is cached before its fields are filled, so a repeat of the same source
            // during this call finds it.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Compares against the depth last stored in cachedObject.a. Example: cached at depth 2
            // and reached at depth 1, 1 < 2, so the same copy is refilled and the stored depth
            // becomes 1; reached at depth 3 it is returned as is.
            if (currentDepth >= cachedObject.a) {
                return (com.ys.devicemgr.model.filter.DeviceConnectionInfo) cachedObject.b;
            }
            unmanagedObject = (com.ys.devicemgr.model.filter.DeviceConnectionInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        DeviceConnectionInfoAccessor unmanagedCopy = (DeviceConnectionInfoAccessor) unmanagedObject;
        DeviceConnectionInfoAccessor realmSource = (DeviceConnectionInfoAccessor) realmObject;
        // unmanagedObject is a plain DeviceConnectionInfo, so its own setters run here, and all 14
        // fields are copied, deviceSerial included.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$localIp(realmSource.realmGet$localIp());
        unmanagedCopy.realmSet$netIp(realmSource.realmGet$netIp());
        unmanagedCopy.realmSet$localRtspPort(realmSource.realmGet$localRtspPort());
        unmanagedCopy.realmSet$netRtspPort(realmSource.realmGet$netRtspPort());
        unmanagedCopy.realmSet$localCmdPort(realmSource.realmGet$localCmdPort());
        unmanagedCopy.realmSet$netCmdPort(realmSource.realmGet$netCmdPort());
        unmanagedCopy.realmSet$localStreamPort(realmSource.realmGet$localStreamPort());
        unmanagedCopy.realmSet$netStreamPort(realmSource.realmGet$netStreamPort());
        unmanagedCopy.realmSet$localHttpPort(realmSource.realmGet$localHttpPort());
        unmanagedCopy.realmSet$netHttpPort(realmSource.realmGet$netHttpPort());
        unmanagedCopy.realmSet$netType(realmSource.realmGet$netType());
        unmanagedCopy.realmSet$wanIp(realmSource.realmGet$wanIp());
        unmanagedCopy.realmSet$isUpnp(realmSource.realmGet$isUpnp());
        return unmanagedObject;
    }

    /**
     * Rewrites all 14 columns from newObject, including deviceSerial, which holds the same key
     * used to find the row. builder.a() is called after the values are added, and the method
     * returns the realmObject passed in, so the caller gets the proxy created in copyOrUpdate
     * rather than a new one.
     */
    static DeviceConnectionInfo update(Realm realm, ColumnInfo columnInfo, DeviceConnectionInfo realmObject, DeviceConnectionInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DeviceConnectionInfoAccessor realmObjectSource = (DeviceConnectionInfoAccessor) newObject;
        Table table = realm.b(DeviceConnectionInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.localIpColumn, realmObjectSource.realmGet$localIp());
        builder.a(columnInfo.netIpColumn, realmObjectSource.realmGet$netIp());
        builder.a(columnInfo.localRtspPortColumn, realmObjectSource.realmGet$localRtspPort());
        builder.a(columnInfo.netRtspPortColumn, realmObjectSource.realmGet$netRtspPort());
        builder.a(columnInfo.localCmdPortColumn, realmObjectSource.realmGet$localCmdPort());
        builder.a(columnInfo.netCmdPortColumn, realmObjectSource.realmGet$netCmdPort());
        builder.a(columnInfo.localStreamPortColumn, realmObjectSource.realmGet$localStreamPort());
        builder.a(columnInfo.netStreamPortColumn, realmObjectSource.realmGet$netStreamPort());
        builder.a(columnInfo.localHttpPortColumn, realmObjectSource.realmGet$localHttpPort());
        builder.a(columnInfo.netHttpPortColumn, realmObjectSource.realmGet$netHttpPort());
        builder.a(columnInfo.netTypeColumn, realmObjectSource.realmGet$netType());
        builder.a(columnInfo.wanIpColumn, realmObjectSource.realmGet$wanIp());
        builder.a(columnInfo.isUpnpColumn, realmObjectSource.realmGet$isUpnp());
        builder.a();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that RealmObject.isValid rejects prints the fixed text "Invalid object" before
        // any getter runs, so no row is read for it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape: DeviceConnectionInfo =
        // proxy[{deviceSerial:A1},{localIp:null},...,{isUpnp:0}], each field in braces,
        // comma-separated, with null strings printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("DeviceConnectionInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // every string field is read from the row two times.
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localIp:");
        stringBuilder.append(realmGet$localIp() != null ? realmGet$localIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netIp:");
        stringBuilder.append(realmGet$netIp() != null ? realmGet$netIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localRtspPort:");
        stringBuilder.append(realmGet$localRtspPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netRtspPort:");
        stringBuilder.append(realmGet$netRtspPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localCmdPort:");
        stringBuilder.append(realmGet$localCmdPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netCmdPort:");
        stringBuilder.append(realmGet$netCmdPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localStreamPort:");
        stringBuilder.append(realmGet$localStreamPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netStreamPort:");
        stringBuilder.append(realmGet$netStreamPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localHttpPort:");
        stringBuilder.append(realmGet$localHttpPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netHttpPort:");
        stringBuilder.append(realmGet$netHttpPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{netType:");
        stringBuilder.append(realmGet$netType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wanIp:");
        stringBuilder.append(realmGet$wanIp() != null ? realmGet$wanIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isUpnp:");
        stringBuilder.append(realmGet$isUpnp());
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
        // The getClass comparison means a plain DeviceConnectionInfo is never equal to a proxy,
        // even when every value matches.
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy aDeviceConnectionInfo = (com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aDeviceConnectionInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aDeviceConnectionInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes compare as raw longs, so rows are told apart even when their hashCode values
        // collide.
        if (proxyState.c.getIndex() != aDeviceConnectionInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * The same name used for the schema, the ColumnInfo lookup and the toString prefix.
     */
    public static String getSimpleClassName() {
        return "DeviceConnectionInfo";
    }

}
