/*
 * Maps ServerInfo objects onto rows of a Realm table named ServerInfo with fifteen columns, and
 * uses the string column area as the primary key. Instance getters and setters read and write the
 * row held in proxyState, using column indices that ServerInfoColumnInfo resolves once, so
 * realm$injectObjectContext must run before any accessor is used. Static methods bring data in
 * from several sources: a JSONObject, a JsonReader, an unmanaged or foreign object copied or
 * updated through an OsObjectBuilder, or direct native table writes in insert and insertOrUpdate.
 * createDetachedCopy moves data back out into a plain ServerInfo. equals and hashCode identify a
 * proxy by realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.config.ServerInfo;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ServerInfoRealmInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Extends ServerInfo and implements its accessor interface, so code that holds a ServerInfo
 * reference reaches the table row through the realmGet$ and realmSet$ overrides below.
 */
public class com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy extends ServerInfo
        implements RealmObjectProxy, ServerInfoRealmInterface {

    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext casts it out of the object context. Every accessor
     * reads a column index from it, so any accessor called before injection throws
     * NullPointerException.
     */
    private ServerInfoColumnInfo columnInfo;
    /**
     * Null until injection. Besides the accessors, hashCode, equals and realmGet$proxyState read
     * it, so hashCode and equals throw NullPointerException on a proxy that was never injected.
     */
    private ProxyState<ServerInfo> proxyState;

    /**
     * Holds the native column index of each field, looked up by name against the live schema, so
     * accessors pass a stored long to the row getters and setters.
     */
    static final class ServerInfoColumnInfo extends ColumnInfo {
        long areaIndex;
        long stun1AddrIndex;
        long stun1PortIndex;
        long stun2AddrIndex;
        long stun2PortIndex;
        long pushAddrIndex;
        long pushHttpsPortIndex;
        long ttsAddrIndex;
        long ttsPortIndex;
        long devicePicDomainIndex;
        long dclogUrlIndex;
        long dclogHttpsUrlIndex;
        long sysConfIndex;
        long pushDasDomainIndex;
        long pushDasPortIndex;
        /**
         * Largest column index the schema reports. copy and update size their OsObjectBuilder with
         * it, so it must be kept in step with the schema these indices came from.
         */
        long maxColumnIndexValue;

        /**
         * Passes 15 to the superclass, which matches the fifteen addColumnDetails calls below and
         * the fifteen columns declared in createExpectedObjectSchemaInfo. Adding a field means
         * changing all three together. The table name looked up here must equal
         * getSimpleClassName.
         */
        ServerInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ServerInfo");
            this.areaIndex = addColumnDetails("area", "area", objectSchemaInfo);
            this.stun1AddrIndex = addColumnDetails("stun1Addr", "stun1Addr", objectSchemaInfo);
            this.stun1PortIndex = addColumnDetails("stun1Port", "stun1Port", objectSchemaInfo);
            this.stun2AddrIndex = addColumnDetails("stun2Addr", "stun2Addr", objectSchemaInfo);
            this.stun2PortIndex = addColumnDetails("stun2Port", "stun2Port", objectSchemaInfo);
            this.pushAddrIndex = addColumnDetails("pushAddr", "pushAddr", objectSchemaInfo);
            this.pushHttpsPortIndex = addColumnDetails("pushHttpsPort", "pushHttpsPort", objectSchemaInfo);
            this.ttsAddrIndex = addColumnDetails("ttsAddr", "ttsAddr", objectSchemaInfo);
            this.ttsPortIndex = addColumnDetails("ttsPort", "ttsPort", objectSchemaInfo);
            this.devicePicDomainIndex = addColumnDetails("devicePicDomain", "devicePicDomain", objectSchemaInfo);
            this.dclogUrlIndex = addColumnDetails("dclogUrl", "dclogUrl", objectSchemaInfo);
            this.dclogHttpsUrlIndex = addColumnDetails("dclogHttpsUrl", "dclogHttpsUrl", objectSchemaInfo);
            this.sysConfIndex = addColumnDetails("sysConf", "sysConf", objectSchemaInfo);
            this.pushDasDomainIndex = addColumnDetails("pushDasDomain", "pushDasDomain", objectSchemaInfo);
            this.pushDasPortIndex = addColumnDetails("pushDasPort", "pushDasPort", objectSchemaInfo);
            // Read after all fifteen columns are registered. It comes from the schema object
            // itself, not from the largest of the indices stored above.
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ServerInfoColumnInfo srcInfo = (ServerInfoColumnInfo) src;
            final ServerInfoColumnInfo dstInfo = (ServerInfoColumnInfo) dst;
            dstInfo.areaIndex = srcInfo.areaIndex;
            dstInfo.stun1AddrIndex = srcInfo.stun1AddrIndex;
            dstInfo.stun1PortIndex = srcInfo.stun1PortIndex;
            dstInfo.stun2AddrIndex = srcInfo.stun2AddrIndex;
            dstInfo.stun2PortIndex = srcInfo.stun2PortIndex;
            dstInfo.pushAddrIndex = srcInfo.pushAddrIndex;
            dstInfo.pushHttpsPortIndex = srcInfo.pushHttpsPortIndex;
            dstInfo.ttsAddrIndex = srcInfo.ttsAddrIndex;
            dstInfo.ttsPortIndex = srcInfo.ttsPortIndex;
            dstInfo.devicePicDomainIndex = srcInfo.devicePicDomainIndex;
            dstInfo.dclogUrlIndex = srcInfo.dclogUrlIndex;
            dstInfo.dclogHttpsUrlIndex = srcInfo.dclogHttpsUrlIndex;
            dstInfo.sysConfIndex = srcInfo.sysConfIndex;
            dstInfo.pushDasDomainIndex = srcInfo.pushDasDomainIndex;
            dstInfo.pushDasPortIndex = srcInfo.pushDasPortIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Calls a method on proxyState, which has no initializer, so the field must already hold a
     * ProxyState when this body runs. In the shown code only realm$injectObjectContext assigns it.
     * A value assigned during the superclass constructor survives to this point because no field
     * initializer resets it.
     */
    com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        columnInfo = (ServerInfoColumnInfo) context.c;

        // The new ProxyState receives four values copied from the context. Its c field is the Row
        // that every getter and setter in this class targets, as the Row assignments in the
        // setters show.
        proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$area() {
        // Every getter in this class has this shape: the proxyState.e.e() call, then a typed read
        // of the row in proxyState.c at the stored column index. A null area column comes back as
        // null.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.areaIndex);
    }

    @Override
    public void realmSet$area(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        } else {
            proxyState.e.e();
            throw new RealmException("Primary key field 'area' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$stun1Addr() {
        // Returns null when the stored column holds null, which the setter below and
        // insertOrUpdate can both write.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.stun1AddrIndex);
    }

    @Override
    public void realmSet$stun1Addr(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.stun1AddrIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.stun1AddrIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.stun1AddrIndex);
        } else {
            proxyState.c.setString(columnInfo.stun1AddrIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stun1Port() {
        proxyState.e.e();
        // The column stores a long and the cast keeps only the low 32 bits. A stored 4294967297
        // (2^32 + 1) reads back as 1, and 2147483648 reads back as -2147483648. Values written
        // through the int setter below always fit, because they start as int.
        return (int)proxyState.c.getLong(columnInfo.stun1PortIndex);
    }

    @Override
    public void realmSet$stun1Port(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.stun1PortIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.stun1PortIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$stun2Addr() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.stun2AddrIndex);
    }

    @Override
    public void realmSet$stun2Addr(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.stun2AddrIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.stun2AddrIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.stun2AddrIndex);
        } else {
            proxyState.c.setString(columnInfo.stun2AddrIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$stun2Port() {
        proxyState.e.e();
        return (int)proxyState.c.getLong(columnInfo.stun2PortIndex);
    }

    @Override
    public void realmSet$stun2Port(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.stun2PortIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.stun2PortIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pushAddr() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.pushAddrIndex);
    }

    @Override
    public void realmSet$pushAddr(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.pushAddrIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.pushAddrIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.pushAddrIndex);
        } else {
            proxyState.c.setString(columnInfo.pushAddrIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$pushHttpsPort() {
        proxyState.e.e();
        // Same low-32-bit cast as realmGet$stun1Port.
        return (int)proxyState.c.getLong(columnInfo.pushHttpsPortIndex);
    }

    @Override
    public void realmSet$pushHttpsPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.pushHttpsPortIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.pushHttpsPortIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ttsAddr() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.ttsAddrIndex);
    }

    @Override
    public void realmSet$ttsAddr(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ttsAddrIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.ttsAddrIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ttsAddrIndex);
        } else {
            proxyState.c.setString(columnInfo.ttsAddrIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ttsPort() {
        proxyState.e.e();
        return (int)proxyState.c.getLong(columnInfo.ttsPortIndex);
    }

    @Override
    public void realmSet$ttsPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.ttsPortIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.ttsPortIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$devicePicDomain() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.devicePicDomainIndex);
    }

    @Override
    public void realmSet$devicePicDomain(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.devicePicDomainIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.devicePicDomainIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.devicePicDomainIndex);
        } else {
            proxyState.c.setString(columnInfo.devicePicDomainIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dclogUrl() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.dclogUrlIndex);
    }

    @Override
    public void realmSet$dclogUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.dclogUrlIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.dclogUrlIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.dclogUrlIndex);
        } else {
            proxyState.c.setString(columnInfo.dclogUrlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$dclogHttpsUrl() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.dclogHttpsUrlIndex);
    }

    @Override
    public void realmSet$dclogHttpsUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.dclogHttpsUrlIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.dclogHttpsUrlIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.dclogHttpsUrlIndex);
        } else {
            proxyState.c.setString(columnInfo.dclogHttpsUrlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sysConf() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.sysConfIndex);
    }

    @Override
    public void realmSet$sysConf(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.sysConfIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.sysConfIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.sysConfIndex);
        } else {
            proxyState.c.setString(columnInfo.sysConfIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$pushDasDomain() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.pushDasDomainIndex);
    }

    @Override
    public void realmSet$pushDasDomain(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.pushDasDomainIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.pushDasDomainIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.pushDasDomainIndex);
        } else {
            proxyState.c.setString(columnInfo.pushDasDomainIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$pushDasPort() {
        proxyState.e.e();
        return (int)proxyState.c.getLong(columnInfo.pushDasPortIndex);
    }

    @Override
    public void realmSet$pushDasPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.pushDasPortIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.pushDasPortIndex, value);
    }

    /**
     * Declares the table name and fifteen columns in the same order as ServerInfoColumnInfo. area
     * is the only column with the first two flags set, and it is the column every lookup in this
     * class treats as the primary key. The five INTEGER columns are the only ones with the last
     * flag set, and they are exactly the fields that the JSON readers refuse to set to null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("ServerInfo", 15);
        builder.a("area", RealmFieldType.STRING, true, true, false);
        builder.a("stun1Addr", RealmFieldType.STRING, false, false, false);
        builder.a("stun1Port", RealmFieldType.INTEGER, false, false, true);
        builder.a("stun2Addr", RealmFieldType.STRING, false, false, false);
        builder.a("stun2Port", RealmFieldType.INTEGER, false, false, true);
        builder.a("pushAddr", RealmFieldType.STRING, false, false, false);
        builder.a("pushHttpsPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("ttsAddr", RealmFieldType.STRING, false, false, false);
        builder.a("ttsPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("devicePicDomain", RealmFieldType.STRING, false, false, false);
        builder.a("dclogUrl", RealmFieldType.STRING, false, false, false);
        builder.a("dclogHttpsUrl", RealmFieldType.STRING, false, false, false);
        builder.a("sysConf", RealmFieldType.STRING, false, false, false);
        builder.a("pushDasDomain", RealmFieldType.STRING, false, false, false);
        builder.a("pushDasPort", RealmFieldType.INTEGER, false, false, true);
        // The result is stored in expectedObjectSchemaInfo when the class loads, so this method
        // runs once.
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a fresh ServerInfoColumnInfo and resolves all indices against the given
     * schema; nothing is cached here.
     */
    public static ServerInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ServerInfoColumnInfo(schemaInfo);
    }

    /**
     * Must match the table name used in createExpectedObjectSchemaInfo and in the
     * ServerInfoColumnInfo constructor.
     */
    public static String getSimpleClassName() {
        return "ServerInfo";
    }

    public static final class ClassNameHelper {}

    /**
     * Finds or creates the row for the JSON's area value, then writes each field that the JSON
     * names. With update true and a matching row, that row is reused; otherwise a new object is
     * created, and the JSON must contain area, even if its value is null. An absent key leaves the
     * field untouched, an explicit null clears a string field, and an explicit null for an int
     * field throws. Example: with update true, area "EU" already stored and the JSON
     * {"area":"EU","ttsPort":80}, only ttsPort changes on the existing row.
     */
    @SuppressWarnings("cast")
    public static ServerInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
            throws JSONException {
        ServerInfo obj = null;
        if (update) {
            Table table = realm.b(ServerInfo.class);
            // pkColumnIndex is the area column. A null area is searched with table.g and a string
            // with table.a, and both results are compared to Table.NO_MATCH.
            long pkColumnIndex = ((ServerInfoColumnInfo)realm.g.c(ServerInfo.class)).areaIndex;
            long rowIndex;
            if (json.isNull("area")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("area"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled for the found row just before the proxy is constructed.
                // The no-argument objectContext.a() in the finally block runs even if construction
                // throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(ServerInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON object without area throws here
        // before any field is written, while "area": null passes a null key to realm.a.
        if (obj == null) {
            if (json.has("area")) {
                if (json.isNull("area")) {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy) realm.a(ServerInfo.class, null, Collections.<String>emptyList());
                } else {
                    obj = (com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy) realm.a(ServerInfo.class, json.getString("area"), Collections.<String>emptyList());
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'area'.");
            }
        }
        // Each setter below goes through the proxy obtained above, so these writes land on the
        // stored row. area is not set again here, because it was fixed when the row was found or
        // created. If an int field is null, the fields before it in this sequence are already
        // written when the exception is thrown; for example, a null ttsPort leaves stun1Addr
        // through ttsAddr updated.
        final ServerInfoRealmInterface objProxy = (ServerInfoRealmInterface) obj;
        if (json.has("stun1Addr")) {
            if (json.isNull("stun1Addr")) {
                objProxy.realmSet$stun1Addr(null);
            } else {
                objProxy.realmSet$stun1Addr((String) json.getString("stun1Addr"));
            }
        }
        // A JSON null is rejected with IllegalArgumentException because the field is a primitive
        // int. Any other value goes to getInt, which throws JSONException when it cannot be read
        // as a number.
        if (json.has("stun1Port")) {
            if (json.isNull("stun1Port")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stun1Port' to null.");
            } else {
                objProxy.realmSet$stun1Port((int) json.getInt("stun1Port"));
            }
        }
        if (json.has("stun2Addr")) {
            if (json.isNull("stun2Addr")) {
                objProxy.realmSet$stun2Addr(null);
            } else {
                objProxy.realmSet$stun2Addr((String) json.getString("stun2Addr"));
            }
        }
        if (json.has("stun2Port")) {
            if (json.isNull("stun2Port")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stun2Port' to null.");
            } else {
                objProxy.realmSet$stun2Port((int) json.getInt("stun2Port"));
            }
        }
        if (json.has("pushAddr")) {
            if (json.isNull("pushAddr")) {
                objProxy.realmSet$pushAddr(null);
            } else {
                objProxy.realmSet$pushAddr((String) json.getString("pushAddr"));
            }
        }
        if (json.has("pushHttpsPort")) {
            if (json.isNull("pushHttpsPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushHttpsPort' to null.");
            } else {
                objProxy.realmSet$pushHttpsPort((int) json.getInt("pushHttpsPort"));
            }
        }
        if (json.has("ttsAddr")) {
            if (json.isNull("ttsAddr")) {
                objProxy.realmSet$ttsAddr(null);
            } else {
                objProxy.realmSet$ttsAddr((String) json.getString("ttsAddr"));
            }
        }
        if (json.has("ttsPort")) {
            if (json.isNull("ttsPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ttsPort' to null.");
            } else {
                objProxy.realmSet$ttsPort((int) json.getInt("ttsPort"));
            }
        }
        if (json.has("devicePicDomain")) {
            if (json.isNull("devicePicDomain")) {
                objProxy.realmSet$devicePicDomain(null);
            } else {
                objProxy.realmSet$devicePicDomain((String) json.getString("devicePicDomain"));
            }
        }
        if (json.has("dclogUrl")) {
            if (json.isNull("dclogUrl")) {
                objProxy.realmSet$dclogUrl(null);
            } else {
                objProxy.realmSet$dclogUrl((String) json.getString("dclogUrl"));
            }
        }
        if (json.has("dclogHttpsUrl")) {
            if (json.isNull("dclogHttpsUrl")) {
                objProxy.realmSet$dclogHttpsUrl(null);
            } else {
                objProxy.realmSet$dclogHttpsUrl((String) json.getString("dclogHttpsUrl"));
            }
        }
        if (json.has("sysConf")) {
            if (json.isNull("sysConf")) {
                objProxy.realmSet$sysConf(null);
            } else {
                objProxy.realmSet$sysConf((String) json.getString("sysConf"));
            }
        }
        if (json.has("pushDasDomain")) {
            if (json.isNull("pushDasDomain")) {
                objProxy.realmSet$pushDasDomain(null);
            } else {
                objProxy.realmSet$pushDasDomain((String) json.getString("pushDasDomain"));
            }
        }
        if (json.has("pushDasPort")) {
            if (json.isNull("pushDasPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushDasPort' to null.");
            } else {
                objProxy.realmSet$pushDasPort((int) json.getInt("pushDasPort"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new plain ServerInfo, then passes it to realm.a
     * with an empty ImportFlag array and returns that call's result. Keys are handled in whatever
     * order they arrive, and a key repeated in the stream is read each time, so the last value
     * wins. Unknown keys are skipped with skipValue, so extra fields do not fail the read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ServerInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final ServerInfo obj = new ServerInfo();
        final ServerInfoRealmInterface objProxy = (ServerInfoRealmInterface) obj;
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // An explicit null still counts as having the primary key, so {"area":null} passes the
            // check after the loop; only a missing key fails it.
            if (name.equals("area")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$area((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$area(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("stun1Addr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stun1Addr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stun1Addr(null);
                }
            } else if (name.equals("stun1Port")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails if the token cannot be read as an int, which ends the whole
                    // read with an exception.
                    objProxy.realmSet$stun1Port((int) reader.nextInt());
                } else {
                    // skipValue consumes the null token, and the throw then leaves the rest of the
                    // object unread in the reader.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stun1Port' to null.");
                }
            } else if (name.equals("stun2Addr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stun2Addr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stun2Addr(null);
                }
            } else if (name.equals("stun2Port")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stun2Port((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stun2Port' to null.");
                }
            } else if (name.equals("pushAddr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pushAddr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pushAddr(null);
                }
            } else if (name.equals("pushHttpsPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pushHttpsPort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushHttpsPort' to null.");
                }
            } else if (name.equals("ttsAddr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ttsAddr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ttsAddr(null);
                }
            } else if (name.equals("ttsPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ttsPort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ttsPort' to null.");
                }
            } else if (name.equals("devicePicDomain")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$devicePicDomain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$devicePicDomain(null);
                }
            } else if (name.equals("dclogUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dclogUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dclogUrl(null);
                }
            } else if (name.equals("dclogHttpsUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dclogHttpsUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dclogHttpsUrl(null);
                }
            } else if (name.equals("sysConf")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sysConf((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sysConf(null);
                }
            } else if (name.equals("pushDasDomain")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pushDasDomain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pushDasDomain(null);
                }
            } else if (name.equals("pushDasPort")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pushDasPort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushDasPort' to null.");
                }
            } else {
                // Any name not listed above is skipped together with its whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object is consumed before a missing area is
        // reported. Unlike in createOrUpdateUsingJsonObject, the realm has not been touched when
        // this throws.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'area'.");
        }
        // Until this call obj is a plain ServerInfo. The caller gets the object that realm.a
        // returns, not obj.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Wraps an existing row in a new proxy. objectContext.a is called with the realm, the row and
     * the ServerInfo column info before construction, and the no-argument objectContext.a() after
     * it, so the proxy must be created between the two calls.
     */
    private static com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(ServerInfo.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy obj = new com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Chooses one of four outcomes: return the object unchanged, reuse a cached result, update an
     * existing row, or copy into a new row. A proxy whose realm differs from this one in field c
     * is rejected with IllegalArgumentException. A proxy whose realm has the same g() value is
     * returned as it is. The cache maps each source object to its managed result, so a source seen
     * twice within one operation yields one row.
     */
    public static ServerInfo copyOrUpdate(Realm realm, ServerInfoColumnInfo columnInfo, ServerInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().e;
                if (realm$realm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Compared with equals; equals below treats this same g() value as the realm path.
                if (realm$realm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // Checked after the ownership test, so a proxy rejected above throws even when the cache
        // has an entry for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ServerInfo) cachedRealmObject;
        }

        ServerInfo realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and area "EU", a row whose area is "EU" is wrapped, cached and
        // overwritten by update. With no such row, canUpdate turns false and copy inserts a new
        // row. A null area searches for the row whose area is null.
        if (canUpdate) {
            Table table = realm.b(ServerInfo.class);
            long pkColumnIndex = columnInfo.areaIndex;
            String value = ((ServerInfoRealmInterface) object).realmGet$area();
            long rowIndex;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before update runs, and the finally call runs even if
                    // construction throws.
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // Receives the caller's update flag unchanged, even when the key lookup found no row.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row from all fifteen field values of newObject, area included, and wraps it in
     * a proxy through newProxyInstance. A cache hit returns the earlier result without touching
     * the table. newObject is read only through its realmGet$ accessors, so it can be a plain
     * ServerInfo or a proxy from another realm.
     */
    public static ServerInfo copy(Realm realm, ServerInfoColumnInfo columnInfo, ServerInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ServerInfo) cachedRealmObject;
        }

        ServerInfoRealmInterface realmObjectSource = (ServerInfoRealmInterface) newObject;
        Table table = realm.b(ServerInfo.class);
        // Sized with maxColumnIndexValue and given the caller's flags. Every column is added below
        // before builder.b() supplies the row that newProxyInstance wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.areaIndex, realmObjectSource.realmGet$area());
        builder.a(columnInfo.stun1AddrIndex, realmObjectSource.realmGet$stun1Addr());
        // Int fields are boxed with Integer.valueOf for the builder, so none of the five int
        // columns is ever passed as null.
        builder.a(columnInfo.stun1PortIndex, Integer.valueOf(realmObjectSource.realmGet$stun1Port()));
        builder.a(columnInfo.stun2AddrIndex, realmObjectSource.realmGet$stun2Addr());
        builder.a(columnInfo.stun2PortIndex, Integer.valueOf(realmObjectSource.realmGet$stun2Port()));
        builder.a(columnInfo.pushAddrIndex, realmObjectSource.realmGet$pushAddr());
        builder.a(columnInfo.pushHttpsPortIndex, Integer.valueOf(realmObjectSource.realmGet$pushHttpsPort()));
        builder.a(columnInfo.ttsAddrIndex, realmObjectSource.realmGet$ttsAddr());
        builder.a(columnInfo.ttsPortIndex, Integer.valueOf(realmObjectSource.realmGet$ttsPort()));
        builder.a(columnInfo.devicePicDomainIndex, realmObjectSource.realmGet$devicePicDomain());
        builder.a(columnInfo.dclogUrlIndex, realmObjectSource.realmGet$dclogUrl());
        builder.a(columnInfo.dclogHttpsUrlIndex, realmObjectSource.realmGet$dclogHttpsUrl());
        builder.a(columnInfo.sysConfIndex, realmObjectSource.realmGet$sysConf());
        builder.a(columnInfo.pushDasDomainIndex, realmObjectSource.realmGet$pushDasDomain());
        builder.a(columnInfo.pushDasPortIndex, Integer.valueOf(realmObjectSource.realmGet$pushDasPort()));

        // Create the underlying object and cache it
        com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Cached under the source object, so a later copy or copyOrUpdate with the same map
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object directly into the native table and returns its row index, without creating
     * a proxy. An object already managed by a realm with the same g() value returns its current
     * row index and writes nothing. Otherwise the row is found by area or created with that key.
     */
    public static long insert(Realm realm, ServerInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(ServerInfo.class);
        long tableNativePtr = table.getNativePtr();
        ServerInfoColumnInfo columnInfo = (ServerInfoColumnInfo) realm.g.c(ServerInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        String primaryKeyValue = ((ServerInfoRealmInterface) object).realmGet$area();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached when a row with this key already exists. The key is passed to Table.a, and
            // if that call returns, the field writes below target the found row.
            Table.a((Object) primaryKeyValue);
        }
        // Cached before any field is written, keyed by the source object, so callers can map the
        // object to its row index.
        cache.put(object, rowIndex);
        // A null string is skipped, not written, so the column keeps whatever the row already
        // holds. insertOrUpdate differs here by writing null.
        String realmGet$stun1Addr = ((ServerInfoRealmInterface) object).realmGet$stun1Addr();
        if (realmGet$stun1Addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, realmGet$stun1Addr, false);
        }
        // Ints are written on every call, widened to long for nativeSetLong. The trailing false is
        // passed on every native write in this class.
        Table.nativeSetLong(tableNativePtr, columnInfo.stun1PortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$stun1Port(), false);
        String realmGet$stun2Addr = ((ServerInfoRealmInterface) object).realmGet$stun2Addr();
        if (realmGet$stun2Addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, realmGet$stun2Addr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stun2PortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$stun2Port(), false);
        String realmGet$pushAddr = ((ServerInfoRealmInterface) object).realmGet$pushAddr();
        if (realmGet$pushAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, realmGet$pushAddr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpsPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$pushHttpsPort(), false);
        String realmGet$ttsAddr = ((ServerInfoRealmInterface) object).realmGet$ttsAddr();
        if (realmGet$ttsAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, realmGet$ttsAddr, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ttsPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$ttsPort(), false);
        String realmGet$devicePicDomain = ((ServerInfoRealmInterface) object).realmGet$devicePicDomain();
        if (realmGet$devicePicDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, realmGet$devicePicDomain, false);
        }
        String realmGet$dclogUrl = ((ServerInfoRealmInterface) object).realmGet$dclogUrl();
        if (realmGet$dclogUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, realmGet$dclogUrl, false);
        }
        String realmGet$dclogHttpsUrl = ((ServerInfoRealmInterface) object).realmGet$dclogHttpsUrl();
        if (realmGet$dclogHttpsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dclogHttpsUrlIndex, rowIndex, realmGet$dclogHttpsUrl, false);
        }
        String realmGet$sysConf = ((ServerInfoRealmInterface) object).realmGet$sysConf();
        if (realmGet$sysConf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sysConfIndex, rowIndex, realmGet$sysConf, false);
        }
        String realmGet$pushDasDomain = ((ServerInfoRealmInterface) object).realmGet$pushDasDomain();
        if (realmGet$pushDasDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, realmGet$pushDasDomain, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushDasPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$pushDasPort(), false);
        return rowIndex;
    }

    /**
     * Runs the same steps as the single-object insert for each element, but looks up the table,
     * its pointer and the column info once for the whole batch. Objects already in cache are
     * skipped entirely, so an object that appears twice is written once. Each element is cast to
     * ServerInfo, so any other model type in the iterator throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(ServerInfo.class);
        long tableNativePtr = table.getNativePtr();
        ServerInfoColumnInfo columnInfo = (ServerInfoColumnInfo) realm.g.c(ServerInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        ServerInfo object = null;
        while (objects.hasNext()) {
            object = (ServerInfo) objects.next();
            if(!cache.containsKey(object)) {
                // An element already managed by this realm writes nothing and only has its
                // existing row index recorded.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((ServerInfoRealmInterface) object).realmGet$area();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                // Recorded before the field writes, matching the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$stun1Addr = ((ServerInfoRealmInterface) object).realmGet$stun1Addr();
                if (realmGet$stun1Addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, realmGet$stun1Addr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stun1PortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$stun1Port(), false);
                String realmGet$stun2Addr = ((ServerInfoRealmInterface) object).realmGet$stun2Addr();
                if (realmGet$stun2Addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, realmGet$stun2Addr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stun2PortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$stun2Port(), false);
                String realmGet$pushAddr = ((ServerInfoRealmInterface) object).realmGet$pushAddr();
                if (realmGet$pushAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, realmGet$pushAddr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpsPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$pushHttpsPort(), false);
                String realmGet$ttsAddr = ((ServerInfoRealmInterface) object).realmGet$ttsAddr();
                if (realmGet$ttsAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, realmGet$ttsAddr, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ttsPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$ttsPort(), false);
                String realmGet$devicePicDomain = ((ServerInfoRealmInterface) object).realmGet$devicePicDomain();
                if (realmGet$devicePicDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, realmGet$devicePicDomain, false);
                }
                String realmGet$dclogUrl = ((ServerInfoRealmInterface) object).realmGet$dclogUrl();
                if (realmGet$dclogUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, realmGet$dclogUrl, false);
                }
                String realmGet$dclogHttpsUrl = ((ServerInfoRealmInterface) object).realmGet$dclogHttpsUrl();
                if (realmGet$dclogHttpsUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dclogHttpsUrlIndex, rowIndex, realmGet$dclogHttpsUrl, false);
                }
                String realmGet$sysConf = ((ServerInfoRealmInterface) object).realmGet$sysConf();
                if (realmGet$sysConf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sysConfIndex, rowIndex, realmGet$sysConf, false);
                }
                String realmGet$pushDasDomain = ((ServerInfoRealmInterface) object).realmGet$pushDasDomain();
                if (realmGet$pushDasDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, realmGet$pushDasDomain, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pushDasPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$pushDasPort(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same area is reused without the Table.a step, and
     * every column is written, nulls included. Example: a stored row has ttsAddr "x" and the new
     * object has ttsAddr null; insert would leave "x", while this method stores null.
     */
    public static long insertOrUpdate(Realm realm, ServerInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(ServerInfo.class);
        long tableNativePtr = table.getNativePtr();
        ServerInfoColumnInfo columnInfo = (ServerInfoColumnInfo) realm.g.c(ServerInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        String primaryKeyValue = ((ServerInfoRealmInterface) object).realmGet$area();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no branch for an existing key: the found row index is kept and overwritten
        // field by field below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$stun1Addr = ((ServerInfoRealmInterface) object).realmGet$stun1Addr();
        if (realmGet$stun1Addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, realmGet$stun1Addr, false);
        } else {
            // Writing null here, unlike insert, leaves every nullable column matching the object
            // exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stun1PortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$stun1Port(), false);
        String realmGet$stun2Addr = ((ServerInfoRealmInterface) object).realmGet$stun2Addr();
        if (realmGet$stun2Addr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, realmGet$stun2Addr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stun2PortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$stun2Port(), false);
        String realmGet$pushAddr = ((ServerInfoRealmInterface) object).realmGet$pushAddr();
        if (realmGet$pushAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, realmGet$pushAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpsPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$pushHttpsPort(), false);
        String realmGet$ttsAddr = ((ServerInfoRealmInterface) object).realmGet$ttsAddr();
        if (realmGet$ttsAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, realmGet$ttsAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ttsPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$ttsPort(), false);
        String realmGet$devicePicDomain = ((ServerInfoRealmInterface) object).realmGet$devicePicDomain();
        if (realmGet$devicePicDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, realmGet$devicePicDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, false);
        }
        String realmGet$dclogUrl = ((ServerInfoRealmInterface) object).realmGet$dclogUrl();
        if (realmGet$dclogUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, realmGet$dclogUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, false);
        }
        String realmGet$dclogHttpsUrl = ((ServerInfoRealmInterface) object).realmGet$dclogHttpsUrl();
        if (realmGet$dclogHttpsUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dclogHttpsUrlIndex, rowIndex, realmGet$dclogHttpsUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dclogHttpsUrlIndex, rowIndex, false);
        }
        String realmGet$sysConf = ((ServerInfoRealmInterface) object).realmGet$sysConf();
        if (realmGet$sysConf != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sysConfIndex, rowIndex, realmGet$sysConf, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sysConfIndex, rowIndex, false);
        }
        String realmGet$pushDasDomain = ((ServerInfoRealmInterface) object).realmGet$pushDasDomain();
        if (realmGet$pushDasDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, realmGet$pushDasDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushDasPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$pushDasPort(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache rules as the batch insert: cached objects
     * are skipped, and objects already managed by this realm only record their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(ServerInfo.class);
        long tableNativePtr = table.getNativePtr();
        ServerInfoColumnInfo columnInfo = (ServerInfoColumnInfo) realm.g.c(ServerInfo.class);
        long pkColumnIndex = columnInfo.areaIndex;
        ServerInfo object = null;
        while (objects.hasNext()) {
            object = (ServerInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((ServerInfoRealmInterface) object).realmGet$area();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Each row index is recorded before its fields are overwritten, just as in the
                // single-object form.
                cache.put(object, rowIndex);
                String realmGet$stun1Addr = ((ServerInfoRealmInterface) object).realmGet$stun1Addr();
                if (realmGet$stun1Addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, realmGet$stun1Addr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stun1AddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stun1PortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$stun1Port(), false);
                String realmGet$stun2Addr = ((ServerInfoRealmInterface) object).realmGet$stun2Addr();
                if (realmGet$stun2Addr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, realmGet$stun2Addr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stun2AddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stun2PortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$stun2Port(), false);
                String realmGet$pushAddr = ((ServerInfoRealmInterface) object).realmGet$pushAddr();
                if (realmGet$pushAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, realmGet$pushAddr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pushAddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pushHttpsPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$pushHttpsPort(), false);
                String realmGet$ttsAddr = ((ServerInfoRealmInterface) object).realmGet$ttsAddr();
                if (realmGet$ttsAddr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, realmGet$ttsAddr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ttsAddrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ttsPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$ttsPort(), false);
                String realmGet$devicePicDomain = ((ServerInfoRealmInterface) object).realmGet$devicePicDomain();
                if (realmGet$devicePicDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, realmGet$devicePicDomain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devicePicDomainIndex, rowIndex, false);
                }
                String realmGet$dclogUrl = ((ServerInfoRealmInterface) object).realmGet$dclogUrl();
                if (realmGet$dclogUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, realmGet$dclogUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dclogUrlIndex, rowIndex, false);
                }
                String realmGet$dclogHttpsUrl = ((ServerInfoRealmInterface) object).realmGet$dclogHttpsUrl();
                if (realmGet$dclogHttpsUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dclogHttpsUrlIndex, rowIndex, realmGet$dclogHttpsUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dclogHttpsUrlIndex, rowIndex, false);
                }
                String realmGet$sysConf = ((ServerInfoRealmInterface) object).realmGet$sysConf();
                if (realmGet$sysConf != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sysConfIndex, rowIndex, realmGet$sysConf, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sysConfIndex, rowIndex, false);
                }
                String realmGet$pushDasDomain = ((ServerInfoRealmInterface) object).realmGet$pushDasDomain();
                if (realmGet$pushDasDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, realmGet$pushDasDomain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pushDasDomainIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pushDasPortIndex, rowIndex, ((ServerInfoRealmInterface) object).realmGet$pushDasPort(), false);
            }
        }
    }

    /**
     * Returns a plain ServerInfo holding the current values of realmObject, or null when
     * realmObject is null or currentDepth exceeds maxDepth. Example: with maxDepth 0, a request at
     * depth 0 copies and a request at depth 1 returns null. The cache is keyed by the source
     * object and records the depth at which each copy was made, so callers sharing one map get one
     * copy per source.
     */
    public static ServerInfo createDetachedCopy(ServerInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        ServerInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ServerInfo();
            // The entry records currentDepth with the copy; the fields are filled below in both
            // the new case and the refill case.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Return the cached copy unless it was made at a deeper level; then refill it at this depth.
            if (currentDepth >= cachedObject.a) {
                return (ServerInfo) cachedObject.b;
            }
            // Example: a copy cached at depth 2 and requested again at depth 1 is refilled and has
            // its depth lowered to 1, while a request at depth 3 returns it unchanged.
            unmanagedObject = (ServerInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ServerInfoRealmInterface unmanagedCopy = (ServerInfoRealmInterface) unmanagedObject;
        ServerInfoRealmInterface realmSource = (ServerInfoRealmInterface) realmObject;
        // The setters are called on a plain ServerInfo, so realmSet$area here is ServerInfo's own
        // and not the override that throws. When realmSource is a proxy, each getter reads its
        // live row at this moment.
        unmanagedCopy.realmSet$area(realmSource.realmGet$area());
        unmanagedCopy.realmSet$stun1Addr(realmSource.realmGet$stun1Addr());
        unmanagedCopy.realmSet$stun1Port(realmSource.realmGet$stun1Port());
        unmanagedCopy.realmSet$stun2Addr(realmSource.realmGet$stun2Addr());
        unmanagedCopy.realmSet$stun2Port(realmSource.realmGet$stun2Port());
        unmanagedCopy.realmSet$pushAddr(realmSource.realmGet$pushAddr());
        unmanagedCopy.realmSet$pushHttpsPort(realmSource.realmGet$pushHttpsPort());
        unmanagedCopy.realmSet$ttsAddr(realmSource.realmGet$ttsAddr());
        unmanagedCopy.realmSet$ttsPort(realmSource.realmGet$ttsPort());
        unmanagedCopy.realmSet$devicePicDomain(realmSource.realmGet$devicePicDomain());
        unmanagedCopy.realmSet$dclogUrl(realmSource.realmGet$dclogUrl());
        unmanagedCopy.realmSet$dclogHttpsUrl(realmSource.realmGet$dclogHttpsUrl());
        unmanagedCopy.realmSet$sysConf(realmSource.realmGet$sysConf());
        unmanagedCopy.realmSet$pushDasDomain(realmSource.realmGet$pushDasDomain());
        unmanagedCopy.realmSet$pushDasPort(realmSource.realmGet$pushDasPort());
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, area included, into the row behind realmObject through an
     * OsObjectBuilder, and returns realmObject itself rather than a new proxy. copyOrUpdate calls
     * it only after finding a row whose area matches newObject's, so the area value written equals
     * the stored one.
     */
    static ServerInfo update(Realm realm, ServerInfoColumnInfo columnInfo, ServerInfo realmObject, ServerInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ServerInfoRealmInterface realmObjectSource = (ServerInfoRealmInterface) newObject;
        Table table = realm.b(ServerInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.areaIndex, realmObjectSource.realmGet$area());
        builder.a(columnInfo.stun1AddrIndex, realmObjectSource.realmGet$stun1Addr());
        builder.a(columnInfo.stun1PortIndex, Integer.valueOf(realmObjectSource.realmGet$stun1Port()));
        builder.a(columnInfo.stun2AddrIndex, realmObjectSource.realmGet$stun2Addr());
        builder.a(columnInfo.stun2PortIndex, Integer.valueOf(realmObjectSource.realmGet$stun2Port()));
        builder.a(columnInfo.pushAddrIndex, realmObjectSource.realmGet$pushAddr());
        builder.a(columnInfo.pushHttpsPortIndex, Integer.valueOf(realmObjectSource.realmGet$pushHttpsPort()));
        builder.a(columnInfo.ttsAddrIndex, realmObjectSource.realmGet$ttsAddr());
        builder.a(columnInfo.ttsPortIndex, Integer.valueOf(realmObjectSource.realmGet$ttsPort()));
        builder.a(columnInfo.devicePicDomainIndex, realmObjectSource.realmGet$devicePicDomain());
        builder.a(columnInfo.dclogUrlIndex, realmObjectSource.realmGet$dclogUrl());
        builder.a(columnInfo.dclogHttpsUrlIndex, realmObjectSource.realmGet$dclogHttpsUrl());
        builder.a(columnInfo.sysConfIndex, realmObjectSource.realmGet$sysConf());
        builder.a(columnInfo.pushDasDomainIndex, realmObjectSource.realmGet$pushDasDomain());
        builder.a(columnInfo.pushDasPortIndex, Integer.valueOf(realmObjectSource.realmGet$pushDasPort()));
        // Unlike copy, which hands builder.b() to newProxyInstance, this ends with the no-argument
        // builder.a(), and no proxy is built from the builder.
        builder.a();
        return realmObject;
    }

    /**
     * Checks validity first and returns "Invalid object" without reading any column. Otherwise
     * each field is printed as {name:value} in schema order inside "ServerInfo = proxy[...]", for
     * example "ServerInfo = proxy[{area:EU},{stun1Addr:null},{stun1Port:3478},...]". A null string
     * prints as the text null, so it looks the same as the string "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ServerInfo = proxy[");
        stringBuilder.append("{area:");
        // Each string getter runs twice when its value is non-null, once for the test and once for
        // the append.
        stringBuilder.append(realmGet$area() != null ? realmGet$area() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stun1Addr:");
        stringBuilder.append(realmGet$stun1Addr() != null ? realmGet$stun1Addr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stun1Port:");
        // Int fields are appended directly, so a stored value outside int range shows the
        // truncated number that realmGet$ returns.
        stringBuilder.append(realmGet$stun1Port());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stun2Addr:");
        stringBuilder.append(realmGet$stun2Addr() != null ? realmGet$stun2Addr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stun2Port:");
        stringBuilder.append(realmGet$stun2Port());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushAddr:");
        stringBuilder.append(realmGet$pushAddr() != null ? realmGet$pushAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushHttpsPort:");
        stringBuilder.append(realmGet$pushHttpsPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ttsAddr:");
        stringBuilder.append(realmGet$ttsAddr() != null ? realmGet$ttsAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ttsPort:");
        stringBuilder.append(realmGet$ttsPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devicePicDomain:");
        stringBuilder.append(realmGet$devicePicDomain() != null ? realmGet$devicePicDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dclogUrl:");
        stringBuilder.append(realmGet$dclogUrl() != null ? realmGet$dclogUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dclogHttpsUrl:");
        stringBuilder.append(realmGet$dclogHttpsUrl() != null ? realmGet$dclogHttpsUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sysConf:");
        stringBuilder.append(realmGet$sysConf() != null ? realmGet$sysConf() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushDasDomain:");
        stringBuilder.append(realmGet$pushDasDomain() != null ? realmGet$pushDasDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushDasPort:");
        stringBuilder.append(realmGet$pushDasPort());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null on a proxy that realm$injectObjectContext has not reached. copyOrUpdate, insert
     * and insertOrUpdate read .e from the result, so they need an injected proxy whenever the
     * object is a RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three values that equals compares: the realm's g() value, the table name
     * and the row index, so equal proxies hash alike. Field values are not used, so setting a
     * field leaves the hash unchanged. The row index is folded to an int by XOR of its two halves:
     * index 5 gives 5, and index 4294967296 (2^32) gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        // Worked example: with both names null and row index 0, the steps give 31 * 17 = 527, then
        // 31 * 527 = 16337, then 31 * 16337 = 506447.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table, in a realm
     * with the same g() value. The exact getClass test means a plain ServerInfo is never equal to
     * a proxy, even when its field values match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy aServerInfo = (com_hikvision_hikconnect_sdk_pre_model_config_ServerInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aServerInfo.proxyState.e.g();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aServerInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after the path and table name agree. The same index in a different table
        // or realm does not match.
        if (proxyState.c.getIndex() != aServerInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
