/*
 * Maps OpenDeviceInfo objects onto rows of a Realm table: the nested column-info class resolves
 * the column index of each of the 41 persisted fields, and every realmGet$ and realmSet$ accessor
 * reads or writes the proxy's row through those indices. Data comes in through static entry
 * points. copyOrUpdate finds a stored row by its deviceSerial key and passes it to update, or
 * creates a row with copy, while insertOrUpdate writes straight into the table by row index. Data
 * goes back out through createDetachedCopy, which fills a plain OpenDeviceInfo. A proxy only works
 * after realm$injectObjectContext has filled columnInfo and proxyState from the shared context
 * that newProxyInstance prepares. The cache maps passed to the static methods make each source
 * object produce one row or one copy per call chain.
 */
package io.realm;

import com.hikvision.hikconnect.opendevice.OpenDeviceInfo;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy of OpenDeviceInfo, in the form of the other generated proxies of this package.
 */
public class com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy extends OpenDeviceInfo implements RealmObjectProxy {

    /**
     * Built once, when the class is initialised, by calling createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this same instance on every call, so the schema
     * description is never rebuilt per request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one column index per persisted field, looked up by field name in the schema, plus
     * maxColumnIndex, which copy and update give to OsObjectBuilder. Every accessor and static
     * writer of the outer class takes its column positions from here. Adding a persisted field
     * therefore means adding an index field here, a lookup in the constructor, a line in
     * a(ColumnInfo, ColumnInfo), an entry in createExpectedObjectSchemaInfo and the two counts of
     * 41, then its accessors and its lines in copy, update, insertOrUpdate and createDetachedCopy.
     */
    static final class OpenDeviceInfoColumnInfo extends ColumnInfo {
        /**
         * Column of the deviceSerial field, the only column that copyOrUpdate and insertOrUpdate
         * search when looking for an existing row.
         */
        long deviceSerialIndex;
        long domainIndex;
        long accessTokenIndex;
        long appKeyIndex;
        long casIpIndex;
        long casPortIndex;
        long ppvsAddrIndex;
        long ppvsPortIndex;
        long vtmIpIndex;
        long vtmPortIndex;
        long ttsIpIndex;
        long ttsPortIndex;
        long releaseVersionIndex;
        long supportExtShortIndex;
        long ezDeviceSupportExtIndex;
        long supportExtIndex;
        long deviceStatusIndex;
        long cloudServiceStatusIndex;
        long supportChannelNumsIndex;
        long deviceIPIndex;
        long localDevicePortIndex;
        long devicePortIndex;
        long deviceNameIndex;
        long encryptPwdIndex;
        long belongNoIndex;
        long isEncryptIndex;
        long localIpIndex;
        long maskIpIndex;
        long netTypeIndex;
        long httpPortIndex;
        long cmdPortIndex;
        long streamPortIndex;
        long localHttpPortIndex;
        long localCmdPortIndex;
        long localStreamPortIndex;
        long upnpIndex;
        long belongDeviceIndex;
        long belongSerialIndex;
        long belongStateIndex;
        long belongAddedIndex;
        long deleteIndex;
        /**
         * Not counted by this class but read from the native schema after all lookups are done;
         * copy and update pass it to the OsObjectBuilder constructor.
         */
        long maxColumnIndex;

        /**
         * Resolves each field's column once, from the OpenDeviceInfo entry of the given schema;
         * the 41 passed to super equals both the number of lookups below and the number of index
         * fields above, and the three must stay equal.
         */
        OpenDeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(41);
            // The string here, the one returned by getSimpleClassName and the one given to the
            // builder in createExpectedObjectSchemaInfo are all "OpenDeviceInfo" and have to stay
            // in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("OpenDeviceInfo");
            // Each lookup passes the Java field name twice, once for each string parameter,
            // together with the schema object; the long it returns is kept as that field's column
            // index.
            this.deviceSerialIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.domainIndex = a("domain", "domain", objectSchemaInfo);
            this.accessTokenIndex = a("accessToken", "accessToken", objectSchemaInfo);
            this.appKeyIndex = a("appKey", "appKey", objectSchemaInfo);
            this.casIpIndex = a("casIp", "casIp", objectSchemaInfo);
            this.casPortIndex = a("casPort", "casPort", objectSchemaInfo);
            this.ppvsAddrIndex = a("ppvsAddr", "ppvsAddr", objectSchemaInfo);
            this.ppvsPortIndex = a("ppvsPort", "ppvsPort", objectSchemaInfo);
            this.vtmIpIndex = a("vtmIp", "vtmIp", objectSchemaInfo);
            this.vtmPortIndex = a("vtmPort", "vtmPort", objectSchemaInfo);
            this.ttsIpIndex = a("ttsIp", "ttsIp", objectSchemaInfo);
            this.ttsPortIndex = a("ttsPort", "ttsPort", objectSchemaInfo);
            this.releaseVersionIndex = a("releaseVersion", "releaseVersion", objectSchemaInfo);
            this.supportExtShortIndex = a("supportExtShort", "supportExtShort", objectSchemaInfo);
            this.ezDeviceSupportExtIndex = a("ezDeviceSupportExt", "ezDeviceSupportExt", objectSchemaInfo);
            this.supportExtIndex = a("supportExt", "supportExt", objectSchemaInfo);
            this.deviceStatusIndex = a("deviceStatus", "deviceStatus", objectSchemaInfo);
            this.cloudServiceStatusIndex = a("cloudServiceStatus", "cloudServiceStatus", objectSchemaInfo);
            this.supportChannelNumsIndex = a("supportChannelNums", "supportChannelNums", objectSchemaInfo);
            this.deviceIPIndex = a("deviceIP", "deviceIP", objectSchemaInfo);
            this.localDevicePortIndex = a("localDevicePort", "localDevicePort", objectSchemaInfo);
            this.devicePortIndex = a("devicePort", "devicePort", objectSchemaInfo);
            this.deviceNameIndex = a("deviceName", "deviceName", objectSchemaInfo);
            this.encryptPwdIndex = a("encryptPwd", "encryptPwd", objectSchemaInfo);
            this.belongNoIndex = a("belongNo", "belongNo", objectSchemaInfo);
            this.isEncryptIndex = a("isEncrypt", "isEncrypt", objectSchemaInfo);
            this.localIpIndex = a("localIp", "localIp", objectSchemaInfo);
            this.maskIpIndex = a("maskIp", "maskIp", objectSchemaInfo);
            this.netTypeIndex = a("netType", "netType", objectSchemaInfo);
            this.httpPortIndex = a("httpPort", "httpPort", objectSchemaInfo);
            this.cmdPortIndex = a("cmdPort", "cmdPort", objectSchemaInfo);
            this.streamPortIndex = a("streamPort", "streamPort", objectSchemaInfo);
            this.localHttpPortIndex = a("localHttpPort", "localHttpPort", objectSchemaInfo);
            this.localCmdPortIndex = a("localCmdPort", "localCmdPort", objectSchemaInfo);
            this.localStreamPortIndex = a("localStreamPort", "localStreamPort", objectSchemaInfo);
            this.upnpIndex = a("upnp", "upnp", objectSchemaInfo);
            this.belongDeviceIndex = a("belongDevice", "belongDevice", objectSchemaInfo);
            this.belongSerialIndex = a("belongSerial", "belongSerial", objectSchemaInfo);
            this.belongStateIndex = a("belongState", "belongState", objectSchemaInfo);
            this.belongAddedIndex = a("belongAdded", "belongAdded", objectSchemaInfo);
            this.deleteIndex = a("delete", "delete", objectSchemaInfo);
            // Read after the lookups, through nativeGetMaxColumnIndex applied to the schema
            // object's a field.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies every index from rawSrc into rawDst, maxColumnIndex included, so rawDst ends up
         * resolving the same columns as rawSrc. Both arguments are cast to
         * OpenDeviceInfoColumnInfo first, so column info of another class throws
         * ClassCastException before any field is written.
         */
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            OpenDeviceInfoColumnInfo src = (OpenDeviceInfoColumnInfo) rawSrc;
            OpenDeviceInfoColumnInfo dst = (OpenDeviceInfoColumnInfo) rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.domainIndex = src.domainIndex;
            dst.accessTokenIndex = src.accessTokenIndex;
            dst.appKeyIndex = src.appKeyIndex;
            dst.casIpIndex = src.casIpIndex;
            dst.casPortIndex = src.casPortIndex;
            dst.ppvsAddrIndex = src.ppvsAddrIndex;
            dst.ppvsPortIndex = src.ppvsPortIndex;
            dst.vtmIpIndex = src.vtmIpIndex;
            dst.vtmPortIndex = src.vtmPortIndex;
            dst.ttsIpIndex = src.ttsIpIndex;
            dst.ttsPortIndex = src.ttsPortIndex;
            dst.releaseVersionIndex = src.releaseVersionIndex;
            dst.supportExtShortIndex = src.supportExtShortIndex;
            dst.ezDeviceSupportExtIndex = src.ezDeviceSupportExtIndex;
            dst.supportExtIndex = src.supportExtIndex;
            dst.deviceStatusIndex = src.deviceStatusIndex;
            dst.cloudServiceStatusIndex = src.cloudServiceStatusIndex;
            dst.supportChannelNumsIndex = src.supportChannelNumsIndex;
            dst.deviceIPIndex = src.deviceIPIndex;
            dst.localDevicePortIndex = src.localDevicePortIndex;
            dst.devicePortIndex = src.devicePortIndex;
            dst.deviceNameIndex = src.deviceNameIndex;
            dst.encryptPwdIndex = src.encryptPwdIndex;
            dst.belongNoIndex = src.belongNoIndex;
            dst.isEncryptIndex = src.isEncryptIndex;
            dst.localIpIndex = src.localIpIndex;
            dst.maskIpIndex = src.maskIpIndex;
            dst.netTypeIndex = src.netTypeIndex;
            dst.httpPortIndex = src.httpPortIndex;
            dst.cmdPortIndex = src.cmdPortIndex;
            dst.streamPortIndex = src.streamPortIndex;
            dst.localHttpPortIndex = src.localHttpPortIndex;
            dst.localCmdPortIndex = src.localCmdPortIndex;
            dst.localStreamPortIndex = src.localStreamPortIndex;
            dst.upnpIndex = src.upnpIndex;
            dst.belongDeviceIndex = src.belongDeviceIndex;
            dst.belongSerialIndex = src.belongSerialIndex;
            dst.belongStateIndex = src.belongStateIndex;
            dst.belongAddedIndex = src.belongAddedIndex;
            dst.deleteIndex = src.deleteIndex;
            // Without this line dst would keep its old maxColumnIndex while all other indices
            // changed.
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext, from the shared context; every getter and setter
     * goes through it to find its column.
     */
    private OpenDeviceInfoColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext; before that it is null, so
     * realmGet$proxyState returns null and any accessor, hashCode or equals would throw
     * NullPointerException.
     */
    private ProxyState<OpenDeviceInfo> proxyState;

    /**
     * Calls a() on proxyState, which has no initialiser and is assigned only in
     * realm$injectObjectContext, so that method must already have run for this instance when the
     * body starts; newProxyInstance fills the context before it constructs a proxy.
     */
    com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Copies the shared context returned by BaseRealm.f.get() into this proxy. The early return
     * makes every call after the first a no-op, so the values current at the first call stay in
     * effect even if the shared context is later filled for another object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The same object that newProxyInstance fills before construction; only its current values
        // are taken, the context itself is not kept.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The context's c field is cast to OpenDeviceInfoColumnInfo, so a context filled for
        // another class throws ClassCastException here.
        this.columnInfo = (OpenDeviceInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<OpenDeviceInfo>(this);
        // context.a becomes proxyState.e, on which each accessor calls e() and whose g() value
        // equals and hashCode compare; context.b becomes proxyState.c, the Row that every accessor
        // reads and writes; context d and e go to proxyState f and g.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Calls e() on proxyState.e before the read, as every getter below does, then returns the
     * string in the deviceSerial column of the row held in proxyState.c. The row is read on each
     * call, so the result is the stored value at that moment, not one cached in this object.
     */
    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    /**
     * Never changes the stored key. When proxyState.b is set the value is ignored and the call
     * returns quietly; otherwise, after the same e() call the getters make, it always throws
     * RealmException, even when value equals the key already stored.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            return;
        }
        proxyState.e.e();
        // Reached whenever proxyState.b is clear, whatever the value, null included.
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null, which is what every string setter stores when given
     * null.
     */
    @Override
    public String realmGet$domain() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.domainIndex);
    }

    /**
     * Has two write paths, repeated by every setter below. With proxyState.b set, nothing is
     * written unless proxyState.f is set too, in which case the value goes to the row's table by
     * row index, null through the two-argument a and a string through the three-argument one. With
     * proxyState.b clear, e() is called on proxyState.e and the row in proxyState.c is written
     * directly, with setNull for null and setString otherwise.
     */
    @Override
    public void realmSet$domain(String value) {
        if (proxyState.b) {
            // With proxyState.b set but proxyState.f clear, the value is dropped without any
            // error, and the column keeps its old value.
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // Null gets its own call, without a value argument, rather than going to the string
            // overload.
            if (value == null) {
                row.getTable().a(columnInfo.domainIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.domainIndex, row.getIndex(), value);
            return;
        }
        // The same call each getter makes before it touches the row.
        proxyState.e.e();
        // Only this branch writes null; setString is reached only with a non-null value.
        if (value == null) {
            proxyState.c.setNull(columnInfo.domainIndex);
            return;
        }
        proxyState.c.setString(columnInfo.domainIndex, value);
    }

    /**
     * Reads the accessToken column anew on every call; nothing is held in the proxy between calls.
     */
    @Override
    public String realmGet$accessToken() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.accessTokenIndex);
    }

    /**
     * Same two write paths as realmSet$domain, for the accessToken column; null clears the column
     * instead of being skipped.
     */
    @Override
    public void realmSet$accessToken(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.accessTokenIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.accessTokenIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.accessTokenIndex);
            return;
        }
        proxyState.c.setString(columnInfo.accessTokenIndex, value);
    }

    /**
     * Returns the appKey column as stored, null when it was set from null.
     */
    @Override
    public String realmGet$appKey() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.appKeyIndex);
    }

    /**
     * appKey follows the realmSet$domain pattern; on the direct path the value is written at once
     * to the row in proxyState.c.
     */
    @Override
    public void realmSet$appKey(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.appKeyIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.appKeyIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.appKeyIndex);
            return;
        }
        proxyState.c.setString(columnInfo.appKeyIndex, value);
    }

    /**
     * Reads the casIp column; like every string getter it can return null.
     */
    @Override
    public String realmGet$casIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.casIpIndex);
    }

    /**
     * Same pattern as realmSet$domain; no format check is made on the value, which is stored
     * exactly as passed.
     */
    @Override
    public void realmSet$casIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.casIpIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.casIpIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.casIpIndex);
            return;
        }
        proxyState.c.setString(columnInfo.casIpIndex, value);
    }

    /**
     * The column holds a long and the getter narrows it with a cast. Every value written through
     * this class comes from an int and fits, but a larger stored long would be cut to its low 32
     * bits: for example 4294967297 reads back as 1.
     */
    @Override
    public int realmGet$casPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.casPortIndex);
    }

    /**
     * Integer setters have no null branch, because the parameter is a primitive int. The value
     * goes unchanged to the table's three-argument a on the first path and widens to long for
     * setLong on the direct path.
     */
    @Override
    public void realmSet$casPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // As with the string setters, this path addresses the row by getIndex() through its
            // table rather than calling the row's setter.
            row.getTable().a(columnInfo.casPortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.casPortIndex, value);
    }

    /**
     * Reads ppvsAddr; returns null when the column holds null.
     */
    @Override
    public String realmGet$ppvsAddr() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.ppvsAddrIndex);
    }

    /**
     * ppvsAddr uses the realmSet$domain pattern, and passing null clears the stored text.
     */
    @Override
    public void realmSet$ppvsAddr(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ppvsAddrIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.ppvsAddrIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ppvsAddrIndex);
            return;
        }
        proxyState.c.setString(columnInfo.ppvsAddrIndex, value);
    }

    /**
     * Narrowed from long, as in realmGet$casPort.
     */
    @Override
    public int realmGet$ppvsPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.ppvsPortIndex);
    }

    /**
     * No range check is made: negative values or values above 65535 are stored as given.
     */
    @Override
    public void realmSet$ppvsPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.ppvsPortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.ppvsPortIndex, value);
    }

    /**
     * Reads the vtmIp column of the current row.
     */
    @Override
    public String realmGet$vtmIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.vtmIpIndex);
    }

    /**
     * Same two paths as realmSet$domain; on the proxyState.b path with proxyState.f clear the
     * value is ignored.
     */
    @Override
    public void realmSet$vtmIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.vtmIpIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.vtmIpIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.vtmIpIndex);
            return;
        }
        proxyState.c.setString(columnInfo.vtmIpIndex, value);
    }

    /**
     * Returns vtmPort narrowed from the stored long.
     */
    @Override
    public int realmGet$vtmPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.vtmPortIndex);
    }

    /**
     * The int is stored as is, with no bounds check, on both write paths.
     */
    @Override
    public void realmSet$vtmPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.vtmPortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.vtmPortIndex, value);
    }

    /**
     * Reads the ttsIp column; null when the column was cleared.
     */
    @Override
    public String realmGet$ttsIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.ttsIpIndex);
    }

    /**
     * Follows realmSet$domain: a null value clears the ttsIp column on either path.
     */
    @Override
    public void realmSet$ttsIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ttsIpIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.ttsIpIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ttsIpIndex);
            return;
        }
        proxyState.c.setString(columnInfo.ttsIpIndex, value);
    }

    /**
     * Returns ttsPort narrowed from the stored long.
     */
    @Override
    public int realmGet$ttsPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.ttsPortIndex);
    }

    /**
     * Widened to long on the direct path, passed as an int on the table path; there is no null
     * case.
     */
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

    /**
     * Returns releaseVersion exactly as stored, with no parsing.
     */
    @Override
    public String realmGet$releaseVersion() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.releaseVersionIndex);
    }

    /**
     * releaseVersion is stored as text by the realmSet$domain pattern; null clears it.
     */
    @Override
    public void realmSet$releaseVersion(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.releaseVersionIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.releaseVersionIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.releaseVersionIndex);
            return;
        }
        proxyState.c.setString(columnInfo.releaseVersionIndex, value);
    }

    /**
     * supportExtShort, ezDeviceSupportExt and supportExt are three separate string columns with
     * their own indices; each getter reads only its own column.
     */
    @Override
    public String realmGet$supportExtShort() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.supportExtShortIndex);
    }

    /**
     * Writing supportExtShort leaves ezDeviceSupportExt and supportExt unchanged; null clears only
     * this column.
     */
    @Override
    public void realmSet$supportExtShort(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.supportExtShortIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.supportExtShortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.supportExtShortIndex);
            return;
        }
        proxyState.c.setString(columnInfo.supportExtShortIndex, value);
    }

    /**
     * Reads only the ezDeviceSupportExt column.
     */
    @Override
    public String realmGet$ezDeviceSupportExt() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.ezDeviceSupportExtIndex);
    }

    /**
     * Same two paths as realmSet$domain, writing only the ezDeviceSupportExt column.
     */
    @Override
    public void realmSet$ezDeviceSupportExt(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ezDeviceSupportExtIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.ezDeviceSupportExtIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ezDeviceSupportExtIndex);
            return;
        }
        proxyState.c.setString(columnInfo.ezDeviceSupportExtIndex, value);
    }

    /**
     * Reads only the supportExt column.
     */
    @Override
    public String realmGet$supportExt() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.supportExtIndex);
    }

    /**
     * Same two paths as realmSet$domain, writing only the supportExt column.
     */
    @Override
    public void realmSet$supportExt(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.supportExtIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.supportExtIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.supportExtIndex);
            return;
        }
        proxyState.c.setString(columnInfo.supportExtIndex, value);
    }

    /**
     * Any stored int is returned; this class gives deviceStatus values no meaning and checks no
     * range.
     */
    @Override
    public int realmGet$deviceStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.deviceStatusIndex);
    }

    /**
     * Stores whatever int is passed, with the same two paths as realmSet$casPort.
     */
    @Override
    public void realmSet$deviceStatus(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.deviceStatusIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.deviceStatusIndex, value);
    }

    /**
     * Returns cloudServiceStatus narrowed from the stored long.
     */
    @Override
    public int realmGet$cloudServiceStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.cloudServiceStatusIndex);
    }

    /**
     * Same two paths as realmSet$casPort; there is no validation of the value.
     */
    @Override
    public void realmSet$cloudServiceStatus(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.cloudServiceStatusIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.cloudServiceStatusIndex, value);
    }

    /**
     * Returns supportChannelNums narrowed from the stored long; zero and negative values come back
     * as stored.
     */
    @Override
    public int realmGet$supportChannelNums() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.supportChannelNumsIndex);
    }

    /**
     * A negative or zero count is stored like any other int.
     */
    @Override
    public void realmSet$supportChannelNums(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.supportChannelNumsIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.supportChannelNumsIndex, value);
    }

    /**
     * Reads deviceIP as text; no address parsing happens here.
     */
    @Override
    public String realmGet$deviceIP() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceIPIndex);
    }

    /**
     * Stored as plain text with no format check; null clears the column.
     */
    @Override
    public void realmSet$deviceIP(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceIPIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.deviceIPIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceIPIndex);
            return;
        }
        proxyState.c.setString(columnInfo.deviceIPIndex, value);
    }

    /**
     * Returns localDevicePort; localDevicePort and devicePort are separate columns.
     */
    @Override
    public int realmGet$localDevicePort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.localDevicePortIndex);
    }

    /**
     * Writes only localDevicePort; devicePort is left as it was.
     */
    @Override
    public void realmSet$localDevicePort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.localDevicePortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.localDevicePortIndex, value);
    }

    /**
     * Returns devicePort narrowed from the stored long.
     */
    @Override
    public int realmGet$devicePort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.devicePortIndex);
    }

    /**
     * Writes only devicePort, through the same two paths as realmSet$casPort.
     */
    @Override
    public void realmSet$devicePort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.devicePortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.devicePortIndex, value);
    }

    /**
     * Reads deviceName; null when the column holds null.
     */
    @Override
    public String realmGet$deviceName() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceNameIndex);
    }

    /**
     * deviceName follows the realmSet$domain pattern.
     */
    @Override
    public void realmSet$deviceName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceNameIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.deviceNameIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceNameIndex);
            return;
        }
        proxyState.c.setString(columnInfo.deviceNameIndex, value);
    }

    /**
     * Returns encryptPwd exactly as stored; this class applies no transformation when reading it.
     */
    @Override
    public String realmGet$encryptPwd() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.encryptPwdIndex);
    }

    /**
     * The string is stored exactly as passed, with no transformation in this class; null clears
     * the column.
     */
    @Override
    public void realmSet$encryptPwd(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.encryptPwdIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.encryptPwdIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.encryptPwdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.encryptPwdIndex, value);
    }

    /**
     * Returns belongNo narrowed from the stored long.
     */
    @Override
    public int realmGet$belongNo() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.belongNoIndex);
    }

    /**
     * Same two paths as realmSet$casPort.
     */
    @Override
    public void realmSet$belongNo(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.belongNoIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.belongNoIndex, value);
    }

    /**
     * isEncrypt is an INTEGER column, not BOOLEAN, so any int can be stored and read back, not
     * just 0 and 1.
     */
    @Override
    public int realmGet$isEncrypt() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.isEncryptIndex);
    }

    /**
     * No check limits the value to 0 or 1; any int is written.
     */
    @Override
    public void realmSet$isEncrypt(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.isEncryptIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.isEncryptIndex, value);
    }

    /**
     * Reads localIp as text.
     */
    @Override
    public String realmGet$localIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.localIpIndex);
    }

    /**
     * localIp is stored as text with no format check; null clears it.
     */
    @Override
    public void realmSet$localIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.localIpIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.localIpIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.localIpIndex);
            return;
        }
        proxyState.c.setString(columnInfo.localIpIndex, value);
    }

    /**
     * Reads maskIp as text.
     */
    @Override
    public String realmGet$maskIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.maskIpIndex);
    }

    /**
     * maskIp follows the realmSet$domain pattern, null included.
     */
    @Override
    public void realmSet$maskIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.maskIpIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.maskIpIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.maskIpIndex);
            return;
        }
        proxyState.c.setString(columnInfo.maskIpIndex, value);
    }

    /**
     * Returns netType narrowed from the stored long.
     */
    @Override
    public int realmGet$netType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.netTypeIndex);
    }

    /**
     * Any int is stored; this class defines no set of allowed netType values.
     */
    @Override
    public void realmSet$netType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.netTypeIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.netTypeIndex, value);
    }

    /**
     * httpPort, cmdPort and streamPort each have their own column, separate from their local*
     * counterparts.
     */
    @Override
    public int realmGet$httpPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.httpPortIndex);
    }

    /**
     * Writes only httpPort; localHttpPort is untouched.
     */
    @Override
    public void realmSet$httpPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.httpPortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.httpPortIndex, value);
    }

    /**
     * Returns cmdPort narrowed from the stored long.
     */
    @Override
    public int realmGet$cmdPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.cmdPortIndex);
    }

    /**
     * Writes only cmdPort; localCmdPort is untouched.
     */
    @Override
    public void realmSet$cmdPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.cmdPortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.cmdPortIndex, value);
    }

    /**
     * Returns streamPort narrowed from the stored long.
     */
    @Override
    public int realmGet$streamPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.streamPortIndex);
    }

    /**
     * Writes only streamPort; localStreamPort is untouched.
     */
    @Override
    public void realmSet$streamPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.streamPortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.streamPortIndex, value);
    }

    /**
     * Returns localHttpPort narrowed from the stored long.
     */
    @Override
    public int realmGet$localHttpPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.localHttpPortIndex);
    }

    /**
     * Same two paths as realmSet$casPort, for the localHttpPort column.
     */
    @Override
    public void realmSet$localHttpPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.localHttpPortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.localHttpPortIndex, value);
    }

    /**
     * Returns localCmdPort narrowed from the stored long.
     */
    @Override
    public int realmGet$localCmdPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.localCmdPortIndex);
    }

    /**
     * Same two paths as realmSet$casPort, for the localCmdPort column.
     */
    @Override
    public void realmSet$localCmdPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.localCmdPortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.localCmdPortIndex, value);
    }

    /**
     * Returns localStreamPort narrowed from the stored long.
     */
    @Override
    public int realmGet$localStreamPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.localStreamPortIndex);
    }

    /**
     * Same two paths as realmSet$casPort, for the localStreamPort column.
     */
    @Override
    public void realmSet$localStreamPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.localStreamPortIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.localStreamPortIndex, value);
    }

    /**
     * upnp is another INTEGER column; nothing here limits it to particular values.
     */
    @Override
    public int realmGet$upnp() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.upnpIndex);
    }

    /**
     * Any int is written, on either path.
     */
    @Override
    public void realmSet$upnp(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.upnpIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.upnpIndex, value);
    }

    /**
     * Reads belongDevice; null when the column was cleared.
     */
    @Override
    public String realmGet$belongDevice() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.belongDeviceIndex);
    }

    /**
     * belongDevice follows the realmSet$domain pattern.
     */
    @Override
    public void realmSet$belongDevice(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.belongDeviceIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.belongDeviceIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.belongDeviceIndex);
            return;
        }
        proxyState.c.setString(columnInfo.belongDeviceIndex, value);
    }

    /**
     * Reads belongSerial, a plain string column; unlike deviceSerial it is not searched by any
     * method here.
     */
    @Override
    public String realmGet$belongSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.belongSerialIndex);
    }

    /**
     * Unlike realmSet$deviceSerial this setter can change the value freely, null included.
     */
    @Override
    public void realmSet$belongSerial(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.belongSerialIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.belongSerialIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.belongSerialIndex);
            return;
        }
        proxyState.c.setString(columnInfo.belongSerialIndex, value);
    }

    /**
     * Returns belongState narrowed from the stored long.
     */
    @Override
    public int realmGet$belongState() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.belongStateIndex);
    }

    /**
     * Same two paths as realmSet$casPort.
     */
    @Override
    public void realmSet$belongState(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.belongStateIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.belongStateIndex, value);
    }

    /**
     * belongAdded is an INTEGER column, so values other than 0 and 1 are kept and returned as
     * stored.
     */
    @Override
    public int realmGet$belongAdded() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.belongAddedIndex);
    }

    /**
     * Any int is written, with no check.
     */
    @Override
    public void realmSet$belongAdded(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.belongAddedIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.belongAddedIndex, value);
    }

    /**
     * Read with getBoolean, matching the single BOOLEAN entry in createExpectedObjectSchemaInfo.
     */
    @Override
    public boolean realmGet$delete() {
        proxyState.e.e();
        return proxyState.c.getBoolean(columnInfo.deleteIndex);
    }

    /**
     * Follows the integer setter shape, with no null case; the direct path uses the row's
     * setBoolean.
     */
    @Override
    public void realmSet$delete(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.deleteIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.deleteIndex, value);
    }

    /**
     * Describes the 41 persisted fields in schema order; the count given to the builder must equal
     * the number of entries. deviceSerial is the only entry whose first two flags are true. The
     * other strings have all three flags false, while the integer and boolean entries have only
     * the third one set. Being private, it is called only from the static field initialiser.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("OpenDeviceInfo", 41);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("domain", RealmFieldType.STRING, false, false, false);
        builder.a("accessToken", RealmFieldType.STRING, false, false, false);
        builder.a("appKey", RealmFieldType.STRING, false, false, false);
        builder.a("casIp", RealmFieldType.STRING, false, false, false);
        builder.a("casPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("ppvsAddr", RealmFieldType.STRING, false, false, false);
        builder.a("ppvsPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("vtmIp", RealmFieldType.STRING, false, false, false);
        builder.a("vtmPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("ttsIp", RealmFieldType.STRING, false, false, false);
        builder.a("ttsPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("releaseVersion", RealmFieldType.STRING, false, false, false);
        builder.a("supportExtShort", RealmFieldType.STRING, false, false, false);
        builder.a("ezDeviceSupportExt", RealmFieldType.STRING, false, false, false);
        builder.a("supportExt", RealmFieldType.STRING, false, false, false);
        builder.a("deviceStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("cloudServiceStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("supportChannelNums", RealmFieldType.INTEGER, false, false, true);
        builder.a("deviceIP", RealmFieldType.STRING, false, false, false);
        builder.a("localDevicePort", RealmFieldType.INTEGER, false, false, true);
        builder.a("devicePort", RealmFieldType.INTEGER, false, false, true);
        builder.a("deviceName", RealmFieldType.STRING, false, false, false);
        builder.a("encryptPwd", RealmFieldType.STRING, false, false, false);
        builder.a("belongNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("isEncrypt", RealmFieldType.INTEGER, false, false, true);
        builder.a("localIp", RealmFieldType.STRING, false, false, false);
        builder.a("maskIp", RealmFieldType.STRING, false, false, false);
        builder.a("netType", RealmFieldType.INTEGER, false, false, true);
        builder.a("httpPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("cmdPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("streamPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("localHttpPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("localCmdPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("localStreamPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("upnp", RealmFieldType.INTEGER, false, false, true);
        builder.a("belongDevice", RealmFieldType.STRING, false, false, false);
        builder.a("belongSerial", RealmFieldType.STRING, false, false, false);
        builder.a("belongState", RealmFieldType.INTEGER, false, false, true);
        builder.a("belongAdded", RealmFieldType.INTEGER, false, false, true);
        builder.a("delete", RealmFieldType.BOOLEAN, false, false, true);
        // The finished description is returned by the builder's a() once all entries are added.
        return builder.a();
    }

    /**
     * Returns the instance built at class initialisation, the same object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh OpenDeviceInfoColumnInfo on every call by looking each field up in
     * schemaInfo; nothing is cached here.
     */
    public static OpenDeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OpenDeviceInfoColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the class name that the column info lookup and the schema builder use.
     */
    public static String getSimpleClassName() {
        return "OpenDeviceInfo";
    }

    /**
     * Wraps an existing row in a new proxy. The shared context from BaseRealm.f.get() is first
     * filled with the realm, the row, this class's column info from realm.k(), false and an empty
     * list. realm$injectObjectContext reads the proxy's state from that same object, so this fill
     * has to come before construction; the no-argument a() runs once the proxy exists.
     */
    static com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(OpenDeviceInfo.class), false, java.util.Collections.<String>emptyList());
        com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy proxy = new com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy();
        objectContext.a();
        return proxy;
    }

    /** The managed object for the object: the object itself when managed here, else a copy or the stored object updated. */
    public static OpenDeviceInfo copyOrUpdate(Realm realm, OpenDeviceInfoColumnInfo columnInfo, OpenDeviceInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object whose proxyState.e is set and whose g() value equals this realm's g() is
        // returned unchanged, with no copy and no cache entry; a proxy from another realm goes on
        // and is treated like a plain object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return object;
        }
        // The cache maps source objects to proxies already made by an earlier step that shares
        // this map, so an object met twice gets one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OpenDeviceInfo) cachedRealmObject;
        }
        OpenDeviceInfo realmObject = null;
        // Only with update set is a stored row looked for; without it, every object not caught
        // above goes to copy.
        if (update) {
            Table table = realm.b(OpenDeviceInfo.class);
            String key = object.realmGet$deviceSerial();
            // A null key is matched with nativeFindFirstNull and any other key with
            // nativeFindFirstString on the deviceSerial column; NO_MATCH means no row has that
            // value.
            long rowIndex = key == null ? Table.nativeFindFirstNull(table.getNativePtr(), columnInfo.deviceSerialIndex) : Table.nativeFindFirstString(table.getNativePtr(), columnInfo.deviceSerialIndex, key);
            if (rowIndex != Table.NO_MATCH) {
                // The found row is wrapped and cached before update runs, so a later lookup of the
                // same source object in this map returns this proxy.
                realmObject = newProxyInstance(realm, table.d(rowIndex));
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        // For example, with update true and a stored row holding the object's deviceSerial, update
        // writes the values and returns that row's proxy; with update true and no such row, or
        // with update false, copy creates a new row.
        return realmObject != null ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers every field of newObject, keyed by column index, in an OsObjectBuilder over the
     * OpenDeviceInfo table, then calls b() on the builder and wraps the returned row with
     * newProxyInstance. The source is read only through its realmGet$ methods, so it may be a
     * plain object or a proxy of another realm.
     */
    public static OpenDeviceInfo copy(Realm realm, OpenDeviceInfoColumnInfo columnInfo, OpenDeviceInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.b(OpenDeviceInfo.class), columnInfo.maxColumnIndex, flags);
        // The key column is filled first, from the same getter copyOrUpdate used for its lookup.
        builder.a(columnInfo.deviceSerialIndex, newObject.realmGet$deviceSerial());
        builder.a(columnInfo.domainIndex, newObject.realmGet$domain());
        builder.a(columnInfo.accessTokenIndex, newObject.realmGet$accessToken());
        builder.a(columnInfo.appKeyIndex, newObject.realmGet$appKey());
        builder.a(columnInfo.casIpIndex, newObject.realmGet$casIp());
        // Integer and boolean values are boxed before being handed to the builder; string values
        // go in as they are, null included.
        builder.a(columnInfo.casPortIndex, Integer.valueOf(newObject.realmGet$casPort()));
        builder.a(columnInfo.ppvsAddrIndex, newObject.realmGet$ppvsAddr());
        builder.a(columnInfo.ppvsPortIndex, Integer.valueOf(newObject.realmGet$ppvsPort()));
        builder.a(columnInfo.vtmIpIndex, newObject.realmGet$vtmIp());
        builder.a(columnInfo.vtmPortIndex, Integer.valueOf(newObject.realmGet$vtmPort()));
        builder.a(columnInfo.ttsIpIndex, newObject.realmGet$ttsIp());
        builder.a(columnInfo.ttsPortIndex, Integer.valueOf(newObject.realmGet$ttsPort()));
        builder.a(columnInfo.releaseVersionIndex, newObject.realmGet$releaseVersion());
        builder.a(columnInfo.supportExtShortIndex, newObject.realmGet$supportExtShort());
        builder.a(columnInfo.ezDeviceSupportExtIndex, newObject.realmGet$ezDeviceSupportExt());
        builder.a(columnInfo.supportExtIndex, newObject.realmGet$supportExt());
        builder.a(columnInfo.deviceStatusIndex, Integer.valueOf(newObject.realmGet$deviceStatus()));
        builder.a(columnInfo.cloudServiceStatusIndex, Integer.valueOf(newObject.realmGet$cloudServiceStatus()));
        builder.a(columnInfo.supportChannelNumsIndex, Integer.valueOf(newObject.realmGet$supportChannelNums()));
        builder.a(columnInfo.deviceIPIndex, newObject.realmGet$deviceIP());
        builder.a(columnInfo.localDevicePortIndex, Integer.valueOf(newObject.realmGet$localDevicePort()));
        builder.a(columnInfo.devicePortIndex, Integer.valueOf(newObject.realmGet$devicePort()));
        builder.a(columnInfo.deviceNameIndex, newObject.realmGet$deviceName());
        builder.a(columnInfo.encryptPwdIndex, newObject.realmGet$encryptPwd());
        builder.a(columnInfo.belongNoIndex, Integer.valueOf(newObject.realmGet$belongNo()));
        builder.a(columnInfo.isEncryptIndex, Integer.valueOf(newObject.realmGet$isEncrypt()));
        builder.a(columnInfo.localIpIndex, newObject.realmGet$localIp());
        builder.a(columnInfo.maskIpIndex, newObject.realmGet$maskIp());
        builder.a(columnInfo.netTypeIndex, Integer.valueOf(newObject.realmGet$netType()));
        builder.a(columnInfo.httpPortIndex, Integer.valueOf(newObject.realmGet$httpPort()));
        builder.a(columnInfo.cmdPortIndex, Integer.valueOf(newObject.realmGet$cmdPort()));
        builder.a(columnInfo.streamPortIndex, Integer.valueOf(newObject.realmGet$streamPort()));
        builder.a(columnInfo.localHttpPortIndex, Integer.valueOf(newObject.realmGet$localHttpPort()));
        builder.a(columnInfo.localCmdPortIndex, Integer.valueOf(newObject.realmGet$localCmdPort()));
        builder.a(columnInfo.localStreamPortIndex, Integer.valueOf(newObject.realmGet$localStreamPort()));
        builder.a(columnInfo.upnpIndex, Integer.valueOf(newObject.realmGet$upnp()));
        builder.a(columnInfo.belongDeviceIndex, newObject.realmGet$belongDevice());
        builder.a(columnInfo.belongSerialIndex, newObject.realmGet$belongSerial());
        builder.a(columnInfo.belongStateIndex, Integer.valueOf(newObject.realmGet$belongState()));
        builder.a(columnInfo.belongAddedIndex, Integer.valueOf(newObject.realmGet$belongAdded()));
        builder.a(columnInfo.deleteIndex, Boolean.valueOf(newObject.realmGet$delete()));
        // b() is called only after all 41 values have been added.
        com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy managedCopy = newProxyInstance(realm, builder.b());
        // Caching newObject against the new proxy lets later calls with the same map return this
        // proxy instead of creating another row.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Sends every field of newObject, the key included, through a fresh OsObjectBuilder and
     * finishes with the builder's no-argument a(). realmObject is neither read nor written here;
     * it is returned unchanged, so the caller gets the proxy that copyOrUpdate found for the
     * stored row.
     */
    static OpenDeviceInfo update(Realm realm, OpenDeviceInfoColumnInfo columnInfo, OpenDeviceInfo realmObject, OpenDeviceInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.b(OpenDeviceInfo.class), columnInfo.maxColumnIndex, flags);
        // The key value given to the builder is the same one copyOrUpdate used to find
        // realmObject.
        builder.a(columnInfo.deviceSerialIndex, newObject.realmGet$deviceSerial());
        builder.a(columnInfo.domainIndex, newObject.realmGet$domain());
        builder.a(columnInfo.accessTokenIndex, newObject.realmGet$accessToken());
        builder.a(columnInfo.appKeyIndex, newObject.realmGet$appKey());
        builder.a(columnInfo.casIpIndex, newObject.realmGet$casIp());
        builder.a(columnInfo.casPortIndex, Integer.valueOf(newObject.realmGet$casPort()));
        builder.a(columnInfo.ppvsAddrIndex, newObject.realmGet$ppvsAddr());
        builder.a(columnInfo.ppvsPortIndex, Integer.valueOf(newObject.realmGet$ppvsPort()));
        builder.a(columnInfo.vtmIpIndex, newObject.realmGet$vtmIp());
        builder.a(columnInfo.vtmPortIndex, Integer.valueOf(newObject.realmGet$vtmPort()));
        builder.a(columnInfo.ttsIpIndex, newObject.realmGet$ttsIp());
        builder.a(columnInfo.ttsPortIndex, Integer.valueOf(newObject.realmGet$ttsPort()));
        builder.a(columnInfo.releaseVersionIndex, newObject.realmGet$releaseVersion());
        builder.a(columnInfo.supportExtShortIndex, newObject.realmGet$supportExtShort());
        builder.a(columnInfo.ezDeviceSupportExtIndex, newObject.realmGet$ezDeviceSupportExt());
        builder.a(columnInfo.supportExtIndex, newObject.realmGet$supportExt());
        builder.a(columnInfo.deviceStatusIndex, Integer.valueOf(newObject.realmGet$deviceStatus()));
        builder.a(columnInfo.cloudServiceStatusIndex, Integer.valueOf(newObject.realmGet$cloudServiceStatus()));
        builder.a(columnInfo.supportChannelNumsIndex, Integer.valueOf(newObject.realmGet$supportChannelNums()));
        builder.a(columnInfo.deviceIPIndex, newObject.realmGet$deviceIP());
        builder.a(columnInfo.localDevicePortIndex, Integer.valueOf(newObject.realmGet$localDevicePort()));
        builder.a(columnInfo.devicePortIndex, Integer.valueOf(newObject.realmGet$devicePort()));
        builder.a(columnInfo.deviceNameIndex, newObject.realmGet$deviceName());
        builder.a(columnInfo.encryptPwdIndex, newObject.realmGet$encryptPwd());
        builder.a(columnInfo.belongNoIndex, Integer.valueOf(newObject.realmGet$belongNo()));
        builder.a(columnInfo.isEncryptIndex, Integer.valueOf(newObject.realmGet$isEncrypt()));
        builder.a(columnInfo.localIpIndex, newObject.realmGet$localIp());
        builder.a(columnInfo.maskIpIndex, newObject.realmGet$maskIp());
        builder.a(columnInfo.netTypeIndex, Integer.valueOf(newObject.realmGet$netType()));
        builder.a(columnInfo.httpPortIndex, Integer.valueOf(newObject.realmGet$httpPort()));
        builder.a(columnInfo.cmdPortIndex, Integer.valueOf(newObject.realmGet$cmdPort()));
        builder.a(columnInfo.streamPortIndex, Integer.valueOf(newObject.realmGet$streamPort()));
        builder.a(columnInfo.localHttpPortIndex, Integer.valueOf(newObject.realmGet$localHttpPort()));
        builder.a(columnInfo.localCmdPortIndex, Integer.valueOf(newObject.realmGet$localCmdPort()));
        builder.a(columnInfo.localStreamPortIndex, Integer.valueOf(newObject.realmGet$localStreamPort()));
        builder.a(columnInfo.upnpIndex, Integer.valueOf(newObject.realmGet$upnp()));
        builder.a(columnInfo.belongDeviceIndex, newObject.realmGet$belongDevice());
        builder.a(columnInfo.belongSerialIndex, newObject.realmGet$belongSerial());
        builder.a(columnInfo.belongStateIndex, Integer.valueOf(newObject.realmGet$belongState()));
        builder.a(columnInfo.belongAddedIndex, Integer.valueOf(newObject.realmGet$belongAdded()));
        builder.a(columnInfo.deleteIndex, Boolean.valueOf(newObject.realmGet$delete()));
        // Called after all 41 values are in; unlike copy, no proxy is built from its result.
        builder.a();
        return realmObject;
    }

    /**
     * Writes object into the table column by column through the static native setters and returns
     * the row index, without creating any proxy. A proxy whose realm g() value equals this realm's
     * is not written at all, and its current row index is returned instead.
     */
    public static long insertOrUpdate(Realm realm, OpenDeviceInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(OpenDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        // Column info comes from realm.g, looked up by class, instead of being passed in as in
        // copyOrUpdate.
        OpenDeviceInfoColumnInfo columnInfo = (OpenDeviceInfoColumnInfo) realm.g.c(OpenDeviceInfo.class);
        String key = object.realmGet$deviceSerial();
        // Same key lookup as copyOrUpdate: nativeFindFirstNull for a null deviceSerial,
        // nativeFindFirstString otherwise.
        long rowIndex = key == null ? Table.nativeFindFirstNull(table.getNativePtr(), columnInfo.deviceSerialIndex) : Table.nativeFindFirstString(table.getNativePtr(), columnInfo.deviceSerialIndex, key);
        // A new row, with the key already set, is created only when no row holds the key. An
        // existing row is overwritten field by field below, so two objects with the same
        // deviceSerial end up in one row holding the values of whichever was written last.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.deviceSerialIndex, key);
        }
        // Recorded before the fields are written, so the iterator overload skips this object if it
        // comes up again.
        cache.put(object, rowIndex);
        // Each string getter is called twice, once for the null test and once for the value; a
        // null in the object becomes null in the row rather than leaving the old stored value.
        if (object.realmGet$domain() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.domainIndex, rowIndex, object.realmGet$domain(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.domainIndex, rowIndex, false);
        }
        if (object.realmGet$accessToken() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, object.realmGet$accessToken(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, false);
        }
        if (object.realmGet$appKey() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appKeyIndex, rowIndex, object.realmGet$appKey(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appKeyIndex, rowIndex, false);
        }
        if (object.realmGet$casIp() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.casIpIndex, rowIndex, object.realmGet$casIp(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.casIpIndex, rowIndex, false);
        }
        // Integer fields have no null case and are always written, widened from int to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.casPortIndex, rowIndex, object.realmGet$casPort(), false);
        if (object.realmGet$ppvsAddr() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ppvsAddrIndex, rowIndex, object.realmGet$ppvsAddr(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ppvsAddrIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ppvsPortIndex, rowIndex, object.realmGet$ppvsPort(), false);
        if (object.realmGet$vtmIp() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vtmIpIndex, rowIndex, object.realmGet$vtmIp(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vtmIpIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.vtmPortIndex, rowIndex, object.realmGet$vtmPort(), false);
        if (object.realmGet$ttsIp() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ttsIpIndex, rowIndex, object.realmGet$ttsIp(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ttsIpIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ttsPortIndex, rowIndex, object.realmGet$ttsPort(), false);
        if (object.realmGet$releaseVersion() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.releaseVersionIndex, rowIndex, object.realmGet$releaseVersion(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.releaseVersionIndex, rowIndex, false);
        }
        if (object.realmGet$supportExtShort() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportExtShortIndex, rowIndex, object.realmGet$supportExtShort(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportExtShortIndex, rowIndex, false);
        }
        if (object.realmGet$ezDeviceSupportExt() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ezDeviceSupportExtIndex, rowIndex, object.realmGet$ezDeviceSupportExt(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ezDeviceSupportExtIndex, rowIndex, false);
        }
        if (object.realmGet$supportExt() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportExtIndex, rowIndex, object.realmGet$supportExt(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportExtIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceStatusIndex, rowIndex, object.realmGet$deviceStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudServiceStatusIndex, rowIndex, object.realmGet$cloudServiceStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.supportChannelNumsIndex, rowIndex, object.realmGet$supportChannelNums(), false);
        if (object.realmGet$deviceIP() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIPIndex, rowIndex, object.realmGet$deviceIP(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIPIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.localDevicePortIndex, rowIndex, object.realmGet$localDevicePort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.devicePortIndex, rowIndex, object.realmGet$devicePort(), false);
        if (object.realmGet$deviceName() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, object.realmGet$deviceName(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
        }
        if (object.realmGet$encryptPwd() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encryptPwdIndex, rowIndex, object.realmGet$encryptPwd(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.encryptPwdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.belongNoIndex, rowIndex, object.realmGet$belongNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptIndex, rowIndex, object.realmGet$isEncrypt(), false);
        if (object.realmGet$localIp() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localIpIndex, rowIndex, object.realmGet$localIp(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localIpIndex, rowIndex, false);
        }
        if (object.realmGet$maskIp() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.maskIpIndex, rowIndex, object.realmGet$maskIp(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maskIpIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.netTypeIndex, rowIndex, object.realmGet$netType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.httpPortIndex, rowIndex, object.realmGet$httpPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cmdPortIndex, rowIndex, object.realmGet$cmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.streamPortIndex, rowIndex, object.realmGet$streamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localHttpPortIndex, rowIndex, object.realmGet$localHttpPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localCmdPortIndex, rowIndex, object.realmGet$localCmdPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.localStreamPortIndex, rowIndex, object.realmGet$localStreamPort(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.upnpIndex, rowIndex, object.realmGet$upnp(), false);
        if (object.realmGet$belongDevice() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.belongDeviceIndex, rowIndex, object.realmGet$belongDevice(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.belongDeviceIndex, rowIndex, false);
        }
        if (object.realmGet$belongSerial() != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.belongSerialIndex, rowIndex, object.realmGet$belongSerial(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.belongSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.belongStateIndex, rowIndex, object.realmGet$belongState(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.belongAddedIndex, rowIndex, object.realmGet$belongAdded(), false);
        // delete is the only field written with nativeSetBoolean.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteIndex, rowIndex, object.realmGet$delete(), false);
        // Either the matched existing row or the one just created.
        return rowIndex;
    }

    /**
     * Writes each object from the iterator with the single-object insertOrUpdate, skipping any
     * already present as a key in cache, so an object listed twice is written once. Every element
     * is cast to OpenDeviceInfo, so an element of another model class throws ClassCastException at
     * that point, after the earlier elements have been written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            OpenDeviceInfo object = (OpenDeviceInfo) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds a plain OpenDeviceInfo holding the current values of realmObject, or returns null
     * when realmObject is null or currentDepth exceeds maxDepth, for example at depth 3 with
     * maxDepth 2. For each source object the cache keeps the depth it was last copied at, in a,
     * and the copy, in b.
     */
    public static OpenDeviceInfo createDetachedCopy(OpenDeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        OpenDeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OpenDeviceInfo();
            // The entry is stored before the fields are copied, so any later visit to the same
            // source during this call finds it.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, for an object first copied at depth 2, a visit at depth 2 or 3 returns
            // the cached copy as it is, while a visit at depth 1 falls through, sets a to 1 and
            // copies the fields again into the same object.
            if (currentDepth >= cachedObject.a) {
                return (OpenDeviceInfo) cachedObject.b;
            }
            unmanagedObject = (OpenDeviceInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All 41 fields are copied through the plain object's realmSet$ methods, the key first.
        unmanagedObject.realmSet$deviceSerial(realmObject.realmGet$deviceSerial());
        unmanagedObject.realmSet$domain(realmObject.realmGet$domain());
        unmanagedObject.realmSet$accessToken(realmObject.realmGet$accessToken());
        unmanagedObject.realmSet$appKey(realmObject.realmGet$appKey());
        unmanagedObject.realmSet$casIp(realmObject.realmGet$casIp());
        unmanagedObject.realmSet$casPort(realmObject.realmGet$casPort());
        unmanagedObject.realmSet$ppvsAddr(realmObject.realmGet$ppvsAddr());
        unmanagedObject.realmSet$ppvsPort(realmObject.realmGet$ppvsPort());
        unmanagedObject.realmSet$vtmIp(realmObject.realmGet$vtmIp());
        unmanagedObject.realmSet$vtmPort(realmObject.realmGet$vtmPort());
        unmanagedObject.realmSet$ttsIp(realmObject.realmGet$ttsIp());
        unmanagedObject.realmSet$ttsPort(realmObject.realmGet$ttsPort());
        unmanagedObject.realmSet$releaseVersion(realmObject.realmGet$releaseVersion());
        unmanagedObject.realmSet$supportExtShort(realmObject.realmGet$supportExtShort());
        unmanagedObject.realmSet$ezDeviceSupportExt(realmObject.realmGet$ezDeviceSupportExt());
        unmanagedObject.realmSet$supportExt(realmObject.realmGet$supportExt());
        unmanagedObject.realmSet$deviceStatus(realmObject.realmGet$deviceStatus());
        unmanagedObject.realmSet$cloudServiceStatus(realmObject.realmGet$cloudServiceStatus());
        unmanagedObject.realmSet$supportChannelNums(realmObject.realmGet$supportChannelNums());
        unmanagedObject.realmSet$deviceIP(realmObject.realmGet$deviceIP());
        unmanagedObject.realmSet$localDevicePort(realmObject.realmGet$localDevicePort());
        unmanagedObject.realmSet$devicePort(realmObject.realmGet$devicePort());
        unmanagedObject.realmSet$deviceName(realmObject.realmGet$deviceName());
        unmanagedObject.realmSet$encryptPwd(realmObject.realmGet$encryptPwd());
        unmanagedObject.realmSet$belongNo(realmObject.realmGet$belongNo());
        unmanagedObject.realmSet$isEncrypt(realmObject.realmGet$isEncrypt());
        unmanagedObject.realmSet$localIp(realmObject.realmGet$localIp());
        unmanagedObject.realmSet$maskIp(realmObject.realmGet$maskIp());
        unmanagedObject.realmSet$netType(realmObject.realmGet$netType());
        unmanagedObject.realmSet$httpPort(realmObject.realmGet$httpPort());
        unmanagedObject.realmSet$cmdPort(realmObject.realmGet$cmdPort());
        unmanagedObject.realmSet$streamPort(realmObject.realmGet$streamPort());
        unmanagedObject.realmSet$localHttpPort(realmObject.realmGet$localHttpPort());
        unmanagedObject.realmSet$localCmdPort(realmObject.realmGet$localCmdPort());
        unmanagedObject.realmSet$localStreamPort(realmObject.realmGet$localStreamPort());
        unmanagedObject.realmSet$upnp(realmObject.realmGet$upnp());
        unmanagedObject.realmSet$belongDevice(realmObject.realmGet$belongDevice());
        unmanagedObject.realmSet$belongSerial(realmObject.realmGet$belongSerial());
        unmanagedObject.realmSet$belongState(realmObject.realmGet$belongState());
        unmanagedObject.realmSet$belongAdded(realmObject.realmGet$belongAdded());
        unmanagedObject.realmSet$delete(realmObject.realmGet$delete());
        return unmanagedObject;
    }

    /**
     * Null until realm$injectObjectContext has run for this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the g() value of proxyState.e, the string from the row's getTable().b() and the row
     * index, the same three values equals compares, so equal proxies hash alike. Field values play
     * no part, so a change to a stored field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();
        // Seed 17 and multiplier 31; a null string contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: for 5 the term is 5, and for 4294967299, which is
        // 2^32 + 3, it is (2^32 + 3) ^ 1 = 2^32 + 2, which the int cast reduces to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class, the g() values of their proxyState.e
     * match, their tables' b() strings match and they point at the same row index. Two distinct
     * proxy objects for one row are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared rather than instanceof, so a plain OpenDeviceInfo is never equal
        // to a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy other = (com_hikvision_hikconnect_opendevice_OpenDeviceInfoRealmProxy) o;
        String path = proxyState.e.g();
        String otherPath = other.proxyState.e.g();
        // Null on both sides counts as a match; null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        String tableName = proxyState.c.getTable().b();
        String otherTableName = other.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Compared last, after the two strings have matched.
        return proxyState.c.getIndex() == other.proxyState.c.getIndex();
    }
}
