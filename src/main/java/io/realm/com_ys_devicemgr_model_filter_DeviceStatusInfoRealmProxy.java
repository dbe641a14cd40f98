/*
 * Backs the DeviceStatusInfo model with a Realm row. Each realmGet$ and realmSet$ override reads
 * or writes one column of the row held in proxyState, using column indexes resolved once into
 * DeviceStatusInfoColumnInfo. The static methods move data into and out of the realm:
 * createOrUpdateUsingJsonObject and createUsingJsonStream build rows from JSON, copyOrUpdate picks
 * between copy and update (both fill an OsObjectBuilder), insert and insertOrUpdate write straight
 * through native Table calls, and createDetachedCopy builds plain objects. Each copying path
 * shares a caller-supplied cache keyed by source object, and each hands the optionals link to the
 * matching DeviceStatusOptionals proxy method unless the cache already holds a result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.devicemgr.model.filter.DeviceStatusOptionals;

import io.realm.exceptions.RealmException;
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
import unnamed.DeviceStatusInfoRealmProxyInterface;
import io.realm.internal.Row;

/**
 * The class is both a DeviceStatusInfo and a RealmObjectProxy, so one instance is handed out as a
 * model object while its overridden accessors go to the row through proxyState and never touch the
 * superclass fields.
 */
public class com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy extends DeviceStatusInfo
    implements RealmObjectProxy, DeviceStatusInfoRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, looked up by name in the DeviceStatusInfo
     * object schema. Every accessor and static writer reads its indexes from here instead of
     * resolving names on each call.
     */
    static final class DeviceStatusInfoColumnInfo extends ColumnInfo {
        long deviceSerialColumnIndex;
        long diskNumColumnIndex;
        long diskStateColumnIndex;
        long globalStatusColumnIndex;
        long privacyStatusColumnIndex;
        long pirStatusColumnIndex;
        long isEncryptColumnIndex;
        long encryptPwdColumnIndex;
        long upgradeProcessColumnIndex;
        long upgradeStatusColumnIndex;
        long alarmSoundModeColumnIndex;
        long levelPicUrlColumnIndex;
        long superDeviceSerialColumnIndex;
        long superDeviceChannelNoColumnIndex;
        long optionalsColumnIndex;
        /**
         * Not a column of its own: it comes from nativeGetMaxColumnIndex and is passed as the size
         * argument whenever copy or update creates an OsObjectBuilder.
         */
        long maxColumnIndexValue;

        DeviceStatusInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 15 is the number of addColumnDetails calls below. Adding a persisted field means
            // raising this count, adding a call here, a line in copy below and an entry in
            // createExpectedObjectSchemaInfo, whose builder takes the same count.
            super(15);
            // Fetches the schema by the same table name that getSimpleClassName returns; a
            // mismatch there would make the lookups below run against the wrong schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeviceStatusInfo");
            // Each call passes the Java field name and the column name, which are identical
            // throughout, and the returned index is kept in the matching field for the lifetime of
            // this info object.
            this.deviceSerialColumnIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.diskNumColumnIndex = addColumnDetails("diskNum", "diskNum", objectSchemaInfo);
            this.diskStateColumnIndex = addColumnDetails("diskState", "diskState", objectSchemaInfo);
            this.globalStatusColumnIndex = addColumnDetails("globalStatus", "globalStatus", objectSchemaInfo);
            this.privacyStatusColumnIndex = addColumnDetails("privacyStatus", "privacyStatus", objectSchemaInfo);
            this.pirStatusColumnIndex = addColumnDetails("pirStatus", "pirStatus", objectSchemaInfo);
            this.isEncryptColumnIndex = addColumnDetails("isEncrypt", "isEncrypt", objectSchemaInfo);
            this.encryptPwdColumnIndex = addColumnDetails("encryptPwd", "encryptPwd", objectSchemaInfo);
            this.upgradeProcessColumnIndex = addColumnDetails("upgradeProcess", "upgradeProcess", objectSchemaInfo);
            this.upgradeStatusColumnIndex = addColumnDetails("upgradeStatus", "upgradeStatus", objectSchemaInfo);
            this.alarmSoundModeColumnIndex = addColumnDetails("alarmSoundMode", "alarmSoundMode", objectSchemaInfo);
            this.levelPicUrlColumnIndex = addColumnDetails("levelPicUrl", "levelPicUrl", objectSchemaInfo);
            this.superDeviceSerialColumnIndex = addColumnDetails("superDeviceSerial", "superDeviceSerial", objectSchemaInfo);
            this.superDeviceChannelNoColumnIndex = addColumnDetails("superDeviceChannelNo", "superDeviceChannelNo", objectSchemaInfo);
            this.optionalsColumnIndex = addColumnDetails("optionals", "optionals", objectSchemaInfo);
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Overwrites every index in dst with the one from src, maxColumnIndexValue included. Both
         * arguments must really be DeviceStatusInfoColumnInfo, or the casts throw
         * ClassCastException before anything is copied.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeviceStatusInfoColumnInfo src = (DeviceStatusInfoColumnInfo) rawSrc;
            final DeviceStatusInfoColumnInfo dst = (DeviceStatusInfoColumnInfo) rawDst;
            dst.deviceSerialColumnIndex = src.deviceSerialColumnIndex;
            dst.diskNumColumnIndex = src.diskNumColumnIndex;
            dst.diskStateColumnIndex = src.diskStateColumnIndex;
            dst.globalStatusColumnIndex = src.globalStatusColumnIndex;
            dst.privacyStatusColumnIndex = src.privacyStatusColumnIndex;
            dst.pirStatusColumnIndex = src.pirStatusColumnIndex;
            dst.isEncryptColumnIndex = src.isEncryptColumnIndex;
            dst.encryptPwdColumnIndex = src.encryptPwdColumnIndex;
            dst.upgradeProcessColumnIndex = src.upgradeProcessColumnIndex;
            dst.upgradeStatusColumnIndex = src.upgradeStatusColumnIndex;
            dst.alarmSoundModeColumnIndex = src.alarmSoundModeColumnIndex;
            dst.levelPicUrlColumnIndex = src.levelPicUrlColumnIndex;
            dst.superDeviceSerialColumnIndex = src.superDeviceSerialColumnIndex;
            dst.superDeviceChannelNoColumnIndex = src.superDeviceChannelNoColumnIndex;
            dst.optionalsColumnIndex = src.optionalsColumnIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and handed unchanged to each caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, from the context's c slot. Every accessor reads its
     * column indexes from here, so it must be set before any realmGet$ or realmSet$ call.
     */
    private DeviceStatusInfoColumnInfo columnInfo;
    /**
     * The per-instance handle that every accessor goes through; it is null until
     * realm$injectObjectContext runs, and being private it can be assigned nowhere outside this
     * class.
     */
    private ProxyState<DeviceStatusInfo> proxyState;

    /**
     * Package-private, so only code in io.realm can create a proxy, as the static helpers below
     * do. The body dereferences proxyState, so proxyState must already be non-null when it runs.
     */
    com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early means a second call keeps the first ProxyState and column info instead
        // of replacing them with whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Copies the slots of the current RealmObjectContext into a fresh ProxyState. The static
        // helpers below fill that context for one row just before they construct a proxy, so the
        // values read here describe the row the proxy is being built for.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (DeviceStatusInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<DeviceStatusInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Calls proxyState.e.e() before touching the row, as each accessor on the direct path does,
     * then reads the key column as a string; the key lookups elsewhere in this class accept a null
     * key.
     */
    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialColumnIndex);
    }

    /**
     * The key cannot be edited through a proxy. On the proxyState.b path the call is silently
     * ignored, and on the other path it throws a RealmException, so a different key means creating
     * a different row.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {// Primary Key
            // The primary key is only written when the row is created.
            return;
        } else {
            proxyState.e.e();
            throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
        }
    }

    /**
     * The column is read as a long and narrowed with a cast, so a stored value outside the int
     * range wraps: 4294967297 comes back as 1.
     */
    @Override
    public int realmGet$diskNum() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.diskNumColumnIndex);
    }

    /**
     * Every int setter in this class follows the same shape.
     */
    @Override
    public void realmSet$diskNum(int value) {
        // Two write paths. When proxyState.b is set, the value goes through the row's Table at
        // this row's index and is dropped when proxyState.f is false. Otherwise proxyState.e.e()
        // is called and the row's own setLong is used. Only the direct path makes the
        // proxyState.e.e() call.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // The int is widened to long for the column; getIndex supplies this proxy's row
            // position within the table.
            proxyState.c.getTable().a(columnInfo.diskNumColumnIndex, proxyState.c.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.diskNumColumnIndex, value);
        }
    }

    /**
     * The column is nullable, so callers must expect null as well as text.
     */
    @Override
    public String realmGet$diskState() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.diskStateColumnIndex);
    }

    /**
     * Every nullable string setter in this class follows the same shape.
     */
    @Override
    public void realmSet$diskState(String value) {
        // Strings are nullable. On the proxyState.b path, null goes through the two-argument
        // Table.a overload instead of the value overload. On the direct path it goes through
        // setNull, so null never reaches setString.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (value == null) {
                proxyState.c.getTable().a(columnInfo.diskStateColumnIndex, proxyState.c.getIndex());
            } else {
                proxyState.c.getTable().a(columnInfo.diskStateColumnIndex, proxyState.c.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.diskStateColumnIndex);
            } else {
                proxyState.c.setString(columnInfo.diskStateColumnIndex, value);
            }
        }
    }

    /**
     * Same long-to-int narrowing as realmGet$diskNum.
     */
    @Override
    public int realmGet$globalStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.globalStatusColumnIndex);
    }

    /**
     * Same two-path write as realmSet$diskNum; on the proxyState.b path nothing is written while
     * proxyState.f is false.
     */
    @Override
    public void realmSet$globalStatus(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().a(columnInfo.globalStatusColumnIndex, proxyState.c.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.globalStatusColumnIndex, value);
        }
    }

    /**
     * Same long-to-int narrowing as the other int getters.
     */
    @Override
    public int realmGet$privacyStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.privacyStatusColumnIndex);
    }

    /**
     * Same two-path int write; the int is widened to long for storage.
     */
    @Override
    public void realmSet$privacyStatus(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().a(columnInfo.privacyStatusColumnIndex, proxyState.c.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.privacyStatusColumnIndex, value);
        }
    }

    /**
     * Same long-to-int narrowing as the other int getters.
     */
    @Override
    public int realmGet$pirStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.pirStatusColumnIndex);
    }

    /**
     * Same two-path int write as realmSet$diskNum.
     */
    @Override
    public void realmSet$pirStatus(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().a(columnInfo.pirStatusColumnIndex, proxyState.c.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.pirStatusColumnIndex, value);
        }
    }

    /**
     * Although the Java type is int, the column is a plain integer, so any int value, not just 0
     * and 1, is read back as stored.
     */
    @Override
    public int realmGet$isEncrypt() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.isEncryptColumnIndex);
    }

    /**
     * Same two-path int write; no range check is made, so any int is stored.
     */
    @Override
    public void realmSet$isEncrypt(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().a(columnInfo.isEncryptColumnIndex, proxyState.c.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.isEncryptColumnIndex, value);
        }
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$encryptPwd() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.encryptPwdColumnIndex);
    }

    /**
     * Same nullable-string pattern as realmSet$diskState, with null routed away from the string
     * overloads.
     */
    @Override
    public void realmSet$encryptPwd(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (value == null) {
                proxyState.c.getTable().a(columnInfo.encryptPwdColumnIndex, proxyState.c.getIndex());
            } else {
                proxyState.c.getTable().a(columnInfo.encryptPwdColumnIndex, proxyState.c.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.encryptPwdColumnIndex);
            } else {
                proxyState.c.setString(columnInfo.encryptPwdColumnIndex, value);
            }
        }
    }

    /**
     * Same long-to-int narrowing as the other int getters.
     */
    @Override
    public int realmGet$upgradeProcess() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.upgradeProcessColumnIndex);
    }

    /**
     * Same two-path int write as realmSet$diskNum; no range check is made, so any int is stored.
     */
    @Override
    public void realmSet$upgradeProcess(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().a(columnInfo.upgradeProcessColumnIndex, proxyState.c.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.upgradeProcessColumnIndex, value);
        }
    }

    /**
     * Same long-to-int narrowing as the other int getters.
     */
    @Override
    public int realmGet$upgradeStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.upgradeStatusColumnIndex);
    }

    /**
     * Same two-path int write as realmSet$diskNum.
     */
    @Override
    public void realmSet$upgradeStatus(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().a(columnInfo.upgradeStatusColumnIndex, proxyState.c.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.upgradeStatusColumnIndex, value);
        }
    }

    /**
     * Same long-to-int narrowing as the other int getters.
     */
    @Override
    public int realmGet$alarmSoundMode() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.alarmSoundModeColumnIndex);
    }

    /**
     * Same two-path int write as realmSet$diskNum.
     */
    @Override
    public void realmSet$alarmSoundMode(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().a(columnInfo.alarmSoundModeColumnIndex, proxyState.c.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.alarmSoundModeColumnIndex, value);
        }
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$levelPicUrl() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.levelPicUrlColumnIndex);
    }

    /**
     * Same nullable-string pattern as realmSet$diskState.
     */
    @Override
    public void realmSet$levelPicUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (value == null) {
                proxyState.c.getTable().a(columnInfo.levelPicUrlColumnIndex, proxyState.c.getIndex());
            } else {
                proxyState.c.getTable().a(columnInfo.levelPicUrlColumnIndex, proxyState.c.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.levelPicUrlColumnIndex);
            } else {
                proxyState.c.setString(columnInfo.levelPicUrlColumnIndex, value);
            }
        }
    }

    /**
     * Nullable string column; it is a plain string column and not a link to another row.
     */
    @Override
    public String realmGet$superDeviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.superDeviceSerialColumnIndex);
    }

    /**
     * Same nullable-string pattern as realmSet$diskState.
     */
    @Override
    public void realmSet$superDeviceSerial(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (value == null) {
                proxyState.c.getTable().a(columnInfo.superDeviceSerialColumnIndex, proxyState.c.getIndex());
            } else {
                proxyState.c.getTable().a(columnInfo.superDeviceSerialColumnIndex, proxyState.c.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.superDeviceSerialColumnIndex);
            } else {
                proxyState.c.setString(columnInfo.superDeviceSerialColumnIndex, value);
            }
        }
    }

    /**
     * Same long-to-int narrowing as the other int getters.
     */
    @Override
    public int realmGet$superDeviceChannelNo() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.superDeviceChannelNoColumnIndex);
    }

    /**
     * Same two-path int write as realmSet$diskNum.
     */
    @Override
    public void realmSet$superDeviceChannelNo(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            proxyState.c.getTable().a(columnInfo.superDeviceChannelNoColumnIndex, proxyState.c.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.superDeviceChannelNoColumnIndex, value);
        }
    }

    /**
     * A null link yields null without calling proxyState.e.a. Otherwise the result of
     * proxyState.e.a is returned, called with the DeviceStatusOptionals class, the linked row
     * index from getLink and an empty list.
     */
    @Override
    public DeviceStatusOptionals realmGet$optionals() {
        proxyState.e.e();
        if (proxyState.c.isNullLink(columnInfo.optionalsColumnIndex)) {
            return null;
        }
        return proxyState.e.a(DeviceStatusOptionals.class, proxyState.c.getLink(columnInfo.optionalsColumnIndex), Collections.<String> emptyList());
    }

    /**
     * The only setter for a link column. It needs a managed target, because what it stores is the
     * target's row index rather than the object.
     */
    @Override
    public void realmSet$optionals(DeviceStatusOptionals value) {
        // On the proxyState.b path the link write is skipped both when proxyState.f is false and
        // when the list in proxyState.g, taken from the context in realm$injectObjectContext,
        // contains "optionals".
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("optionals")) {
                return;
            }
            // An unmanaged value is first passed to realm.a with no import flags and replaced by
            // the result, because the write below needs the value's own proxyState and row index.
            // This cast requires proxyState.e to be a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.e;
                value = realm.a(value, new ImportFlag[]{});
            }
            Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.optionalsColumnIndex);
            } else {
                // proxyState.a(value) is called before the link is written on both paths.
                proxyState.a(value);
                // Stores the target's row index in this row's link column through the Table,
                // passing true as the last argument.
                row.getTable().a(columnInfo.optionalsColumnIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().c.getIndex(), true);
            }
        } else {
            // The direct path has no realm.a step, so a non-null value must already be a
            // RealmObjectProxy; otherwise the cast below throws ClassCastException.
            proxyState.e.e();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.optionalsColumnIndex);
            } else {
                proxyState.a(value);
                proxyState.c.setLink(columnInfo.optionalsColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: one entry per persisted field, in the same order as
     * the column info, with optionals declared as an OBJECT link to the DeviceStatusOptionals
     * table. Every INTEGER entry passes true as its last flag and every STRING entry passes false;
     * the string setters are the ones that accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("DeviceStatusInfo", 15);
        // deviceSerial is the only entry that passes true in both the second and third flag
        // positions, and it is the column every key lookup in this class searches.
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("diskNum", RealmFieldType.INTEGER, false, false, true);
        builder.a("diskState", RealmFieldType.STRING, false, false, false);
        builder.a("globalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("privacyStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("pirStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("isEncrypt", RealmFieldType.INTEGER, false, false, true);
        builder.a("encryptPwd", RealmFieldType.STRING, false, false, false);
        builder.a("upgradeProcess", RealmFieldType.INTEGER, false, false, true);
        builder.a("upgradeStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("alarmSoundMode", RealmFieldType.INTEGER, false, false, true);
        builder.a("levelPicUrl", RealmFieldType.STRING, false, false, false);
        builder.a("superDeviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("superDeviceChannelNo", RealmFieldType.INTEGER, false, false, true);
        // The link entry names its target table instead of taking flags; that name must match the
        // table name of the DeviceStatusOptionals schema.
        builder.a("optionals", RealmFieldType.OBJECT, "DeviceStatusOptionals");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from the live schema passed in; the indexes come from that schema,
     * not from the expected one above.
     */
    public static DeviceStatusInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceStatusInfoColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the name used for the schema lookup in DeviceStatusInfoColumnInfo and in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "DeviceStatusInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * With update set, looks a row up by deviceSerial and reuses it if found; otherwise it creates
     * a row keyed by the JSON value. Each other key is applied only when present, so a missing key
     * leaves that column as it was on a reused row.
     */
    public static DeviceStatusInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because "optionals" is the only name that can be added to the list.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.b(DeviceStatusInfo.class);
            long pkColumnIndex = ((DeviceStatusInfoColumnInfo) realm.g.c(DeviceStatusInfo.class)).deviceSerialColumnIndex;
            long rowIndex;
            // A JSON null key is searched with table.g, any other value with table.a on the key as
            // a string, and -1 from either means no match. JSONObject.isNull is also true for an
            // absent name, so JSON without deviceSerial searches for a null key. If nothing
            // matches, the code falls through to the throw below.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            if (rowIndex != -1L) {
                // The context is filled for the found row before the proxy is constructed, and its
                // no-argument a() runs in finally whether or not construction succeeds.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(DeviceStatusInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or when the lookup above found no row.
        if (obj == null) {
            // When the JSON carries optionals, that name goes into the list passed to realm.a, and
            // the link is then set further down from the nested JSON.
            if (json.has("optionals")) {
                excludeFields.add("optionals");
            }
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy) realm.a(DeviceStatusInfo.class, null, excludeFields);
                } else {
                    obj = (com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy) realm.a(DeviceStatusInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                // Creation needs the key to be present in the JSON, although its value may be
                // null. For example, {"diskNum":1} with update true finds no row, since a missing
                // key is searched as null, and then throws here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // An explicit JSON null for an int column throws part way through. Fields applied before
        // it stay written: {"deviceSerial":"A","diskNum":1,"globalStatus":null} creates the row,
        // sets diskNum to 1 and then throws.
        if (json.has("diskNum")) {
            if (json.isNull("diskNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'diskNum' to null.");
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskNum((int) json.getInt("diskNum"));
            }
        }
        // String columns take a JSON null and write it through the setter, clearing any previous
        // value on a reused row.
        if (json.has("diskState")) {
            if (json.isNull("diskState")) {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskState(null);
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$diskState((String) json.getString("diskState"));
            }
        }
        if (json.has("globalStatus")) {
            if (json.isNull("globalStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'globalStatus' to null.");
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$globalStatus((int) json.getInt("globalStatus"));
            }
        }
        if (json.has("privacyStatus")) {
            if (json.isNull("privacyStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'privacyStatus' to null.");
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$privacyStatus((int) json.getInt("privacyStatus"));
            }
        }
        if (json.has("pirStatus")) {
            if (json.isNull("pirStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pirStatus' to null.");
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$pirStatus((int) json.getInt("pirStatus"));
            }
        }
        if (json.has("isEncrypt")) {
            if (json.isNull("isEncrypt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isEncrypt' to null.");
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$isEncrypt((int) json.getInt("isEncrypt"));
            }
        }
        if (json.has("encryptPwd")) {
            if (json.isNull("encryptPwd")) {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$encryptPwd(null);
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$encryptPwd((String) json.getString("encryptPwd"));
            }
        }
        if (json.has("upgradeProcess")) {
            if (json.isNull("upgradeProcess")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'upgradeProcess' to null.");
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$upgradeProcess((int) json.getInt("upgradeProcess"));
            }
        }
        if (json.has("upgradeStatus")) {
            if (json.isNull("upgradeStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'upgradeStatus' to null.");
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$upgradeStatus((int) json.getInt("upgradeStatus"));
            }
        }
        if (json.has("alarmSoundMode")) {
            if (json.isNull("alarmSoundMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSoundMode' to null.");
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$alarmSoundMode((int) json.getInt("alarmSoundMode"));
            }
        }
        if (json.has("levelPicUrl")) {
            if (json.isNull("levelPicUrl")) {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$levelPicUrl(null);
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$levelPicUrl((String) json.getString("levelPicUrl"));
            }
        }
        if (json.has("superDeviceSerial")) {
            if (json.isNull("superDeviceSerial")) {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$superDeviceSerial(null);
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$superDeviceSerial((String) json.getString("superDeviceSerial"));
            }
        }
        if (json.has("superDeviceChannelNo")) {
            if (json.isNull("superDeviceChannelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'superDeviceChannelNo' to null.");
            } else {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$superDeviceChannelNo((int) json.getInt("superDeviceChannelNo"));
            }
        }
        if (json.has("optionals")) {
            if (json.isNull("optionals")) {
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$optionals(null);
            } else {
                // The nested JSON object goes through the DeviceStatusOptionals proxy's own method
                // with the same realm and update flag, and only its result is linked here.
                DeviceStatusOptionals optionalsObj = com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("optionals"), update);
                ((DeviceStatusInfoRealmProxyInterface) obj).realmSet$optionals(optionalsObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged DeviceStatusInfo and then hands it
     * to realm.a. Unlike the JSONObject path there is no update lookup here; each recognised key
     * simply sets the field on the plain object.
     */
    @TargetApi(11)
    public static DeviceStatusInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        DeviceStatusInfo obj = new DeviceStatusInfo();
        DeviceStatusInfoRealmProxyInterface objProxy = (DeviceStatusInfoRealmProxyInterface) obj;
        // Tracks whether deviceSerial appeared at all, since an explicit null still counts as
        // present.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // peek lets a JSON null be consumed with skipValue, because nextString would throw
                // on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("diskNum")) {
                // For int fields the null is skipped before throwing, so the reader moves past the
                // value, but the exception still ends the whole read and nothing is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'diskNum' to null.");
                } else {
                    objProxy.realmSet$diskNum((int) reader.nextInt());
                }
            } else if (name.equals("diskState")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$diskState((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$diskState(null);
                }
            } else if (name.equals("globalStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'globalStatus' to null.");
                } else {
                    objProxy.realmSet$globalStatus((int) reader.nextInt());
                }
            } else if (name.equals("privacyStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'privacyStatus' to null.");
                } else {
                    objProxy.realmSet$privacyStatus((int) reader.nextInt());
                }
            } else if (name.equals("pirStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pirStatus' to null.");
                } else {
                    objProxy.realmSet$pirStatus((int) reader.nextInt());
                }
            } else if (name.equals("isEncrypt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isEncrypt' to null.");
                } else {
                    objProxy.realmSet$isEncrypt((int) reader.nextInt());
                }
            } else if (name.equals("encryptPwd")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$encryptPwd((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$encryptPwd(null);
                }
            } else if (name.equals("upgradeProcess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'upgradeProcess' to null.");
                } else {
                    objProxy.realmSet$upgradeProcess((int) reader.nextInt());
                }
            } else if (name.equals("upgradeStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'upgradeStatus' to null.");
                } else {
                    objProxy.realmSet$upgradeStatus((int) reader.nextInt());
                }
            } else if (name.equals("alarmSoundMode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSoundMode' to null.");
                } else {
                    objProxy.realmSet$alarmSoundMode((int) reader.nextInt());
                }
            } else if (name.equals("levelPicUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$levelPicUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$levelPicUrl(null);
                }
            } else if (name.equals("superDeviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$superDeviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$superDeviceSerial(null);
                }
            } else if (name.equals("superDeviceChannelNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'superDeviceChannelNo' to null.");
                } else {
                    objProxy.realmSet$superDeviceChannelNo((int) reader.nextInt());
                }
            } else if (name.equals("optionals")) {
                // A null optionals is consumed and recorded as null on the plain object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$optionals(null);
                } else {
                    // The nested call consumes the entire optionals object from the same reader
                    // before this loop asks for the next name, so the two methods must agree on
                    // where the object ends.
                    DeviceStatusOptionals optionalsObj = com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$optionals(optionalsObj);
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so JSON without the key is still
        // parsed to the end before failing.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // The object built above is unmanaged; the caller receives whatever realm.a returns for
        // it, not the object itself.
        obj = realm.a(obj, new ImportFlag[]{});
        return obj;
    }

    /**
     * Fills the RealmObjectContext with the realm, the row and this class's column info from
     * realm.k(), constructs the proxy, then calls the context's no-argument a(). The proxy built
     * this way stands for the given row.
     */
    private static com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(DeviceStatusInfo.class), false, Collections.<String>emptyList());
        io.realm.com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy obj = new io.realm.com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Entry point for bringing a DeviceStatusInfo into realm. Objects already managed by it come
     * back unchanged, sources already handled in this operation come from cache, and otherwise
     * update decides between overwriting the row with the same deviceSerial through update and
     * creating one through copy.
     */
    public static DeviceStatusInfo copyOrUpdate(Realm realm, DeviceStatusInfoColumnInfo columnInfo, DeviceStatusInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // A managed object whose realm has a different c value from this realm is rejected
                // with the exception shown.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching g() values mean the object already belongs to this realm, so it is
                // returned with nothing copied and nothing cached.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache is keyed by the source object, so the same source reached twice during one
        // operation yields the same managed proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceStatusInfo) cachedRealmObject;
        }

        DeviceStatusInfo realmObject = null;
        // canUpdate becomes false when no row holds the key, so an update request for an unknown
        // key falls back to copy. For example, update true with deviceSerial "X" absent goes to
        // copy, which still receives update true for the nested object.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(DeviceStatusInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialColumnIndex;
            String value = ((DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
            long rowIndex;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy();
                    // Cached before update runs, so any later request for the same source during
                    // this operation gets this proxy instead of a second lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. All scalar columns go into an OsObjectBuilder, builder.b()
     * returns the Row, newProxyInstance wraps it, and only then is the optionals link set through
     * the new proxy's setter.
     */
    public static DeviceStatusInfo copy(Realm realm, DeviceStatusInfoColumnInfo columnInfo, DeviceStatusInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceStatusInfo) cachedRealmObject;
        }

        DeviceStatusInfoRealmProxyInterface realmObjectSource = (DeviceStatusInfoRealmProxyInterface) newObject;

        Table table = realm.b(DeviceStatusInfo.class);
        // maxColumnIndexValue sizes the builder, and flags are passed on from the caller.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialColumnIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.diskNumColumnIndex, realmObjectSource.realmGet$diskNum());
        builder.a(columnInfo.diskStateColumnIndex, realmObjectSource.realmGet$diskState());
        builder.a(columnInfo.globalStatusColumnIndex, realmObjectSource.realmGet$globalStatus());
        builder.a(columnInfo.privacyStatusColumnIndex, realmObjectSource.realmGet$privacyStatus());
        builder.a(columnInfo.pirStatusColumnIndex, realmObjectSource.realmGet$pirStatus());
        builder.a(columnInfo.isEncryptColumnIndex, realmObjectSource.realmGet$isEncrypt());
        builder.a(columnInfo.encryptPwdColumnIndex, realmObjectSource.realmGet$encryptPwd());
        builder.a(columnInfo.upgradeProcessColumnIndex, realmObjectSource.realmGet$upgradeProcess());
        builder.a(columnInfo.upgradeStatusColumnIndex, realmObjectSource.realmGet$upgradeStatus());
        builder.a(columnInfo.alarmSoundModeColumnIndex, realmObjectSource.realmGet$alarmSoundMode());
        builder.a(columnInfo.levelPicUrlColumnIndex, realmObjectSource.realmGet$levelPicUrl());
        builder.a(columnInfo.superDeviceSerialColumnIndex, realmObjectSource.realmGet$superDeviceSerial());
        builder.a(columnInfo.superDeviceChannelNoColumnIndex, realmObjectSource.realmGet$superDeviceChannelNo());

        // Create the underlying object and cache it before setting any object references,
        // so that objects already copied are found in the cache.
        Row row = builder.b();
        com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The new proxy is keyed by the source object, the same key the cache lookup at the top of
        // this method uses.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        // Finally set the field that references another Realm object
        DeviceStatusOptionals optionalsObj = realmObjectSource.realmGet$optionals();
        if (optionalsObj == null) {
            ((DeviceStatusInfoRealmProxyInterface) realmObjectCopy).realmSet$optionals(null);
        } else {
            // A DeviceStatusOptionals already handled in this operation is linked as is; otherwise
            // it is copied or updated with the caller's update flag and the result is linked.
            DeviceStatusOptionals cacheoptionals = (DeviceStatusOptionals) cache.get(optionalsObj);
            if (cacheoptionals != null) {
                ((DeviceStatusInfoRealmProxyInterface) realmObjectCopy).realmSet$optionals(cacheoptionals);
            } else {
                // The nested column info comes from realm.g instead of a parameter, because
                // callers pass only this class's column info.
                com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo optionalsColumnInfo = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo) realm.g.c(DeviceStatusOptionals.class);
                ((DeviceStatusInfoRealmProxyInterface) realmObjectCopy).realmSet$optionals(com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.copyOrUpdate(realm, optionalsColumnInfo, optionalsObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into its table through native Table calls, without building proxies, and
     * returns its row index. The cache maps each written source to its row index, so a
     * DeviceStatusOptionals child shared by several objects is inserted once.
     */
    public static long insert(Realm realm, DeviceStatusInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm (same g()) is not written; its own row index is
        // returned and nothing is cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(DeviceStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusInfoColumnInfo columnInfo = (DeviceStatusInfoColumnInfo) realm.g.c(DeviceStatusInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumnIndex;
        String primaryKeyValue = ((DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key gets a new row created with that key. When a row with the key already
        // exists, the key is passed to Table.a and no row is created here.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the optionals link is followed, so the child insert below
        // can see this object as already written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.diskNumColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$diskNum(), false);
        // Null strings are skipped rather than written, leaving the column as it is;
        // insertOrUpdate writes an explicit null instead.
        String realmGet$diskState = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$diskState();
        if (realmGet$diskState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diskStateColumnIndex, rowIndex, realmGet$diskState, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$globalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$privacyStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pirStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$pirStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$isEncrypt(), false);
        String realmGet$encryptPwd = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$encryptPwd();
        if (realmGet$encryptPwd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encryptPwdColumnIndex, rowIndex, realmGet$encryptPwd, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.upgradeProcessColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$upgradeProcess(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.upgradeStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$upgradeStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.alarmSoundModeColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$alarmSoundMode(), false);
        String realmGet$levelPicUrl = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$levelPicUrl();
        if (realmGet$levelPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlColumnIndex, rowIndex, realmGet$levelPicUrl, false);
        }
        String realmGet$superDeviceSerial = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
        if (realmGet$superDeviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialColumnIndex, rowIndex, realmGet$superDeviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.superDeviceChannelNoColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceChannelNo(), false);

        // A null optionals leaves the link column untouched. A child already in the cache reuses
        // its row index instead of being inserted again.
        DeviceStatusOptionals optionalsObj = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$optionals();
        if (optionalsObj != null) {
            Long cacheoptionals = cache.get(optionalsObj);
            if (cacheoptionals == null) {
                cacheoptionals = com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.insert(realm, optionalsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.optionalsColumnIndex, rowIndex, cacheoptionals, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched once
     * for the whole iterator, and each element is otherwise handled like the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(DeviceStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusInfoColumnInfo columnInfo = (DeviceStatusInfoColumnInfo) realm.g.c(DeviceStatusInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumnIndex;
        DeviceStatusInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceStatusInfo) objects.next();
            // An object already in cache is skipped without any write, so a duplicate in the
            // iterator, or one written earlier with the same cache, is written once.
            if(!cache.containsKey(object)) {
                // A managed object from this realm is only recorded with its own row index, so
                // later links to it resolve without a write.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.diskNumColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$diskNum(), false);
                String realmGet$diskState = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$diskState();
                if (realmGet$diskState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diskStateColumnIndex, rowIndex, realmGet$diskState, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$globalStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$privacyStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pirStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$pirStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$isEncrypt(), false);
                String realmGet$encryptPwd = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$encryptPwd();
                if (realmGet$encryptPwd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.encryptPwdColumnIndex, rowIndex, realmGet$encryptPwd, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.upgradeProcessColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$upgradeProcess(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.upgradeStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$upgradeStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.alarmSoundModeColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$alarmSoundMode(), false);
                String realmGet$levelPicUrl = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$levelPicUrl();
                if (realmGet$levelPicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlColumnIndex, rowIndex, realmGet$levelPicUrl, false);
                }
                String realmGet$superDeviceSerial = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
                if (realmGet$superDeviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialColumnIndex, rowIndex, realmGet$superDeviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.superDeviceChannelNoColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceChannelNo(), false);

                DeviceStatusOptionals optionalsObj = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$optionals();
                if (optionalsObj != null) {
                    Long cacheoptionals = cache.get(optionalsObj);
                    if (cacheoptionals == null) {
                        cacheoptionals = com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.insert(realm, optionalsObj, cache);
                    }
                    // Links through table.a with the child's row index unboxed to a long.
                    table.a(columnInfo.optionalsColumnIndex, rowIndex, cacheoptionals.longValue(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a found row is overwritten in place. Each nullable string column gets the
     * value or an explicit null, and the optionals link is cleared when the object has none, so
     * afterwards the row matches the object field by field. For example, a row holding encryptPwd
     * "p" ends with null there when written from an object whose encryptPwd is null.
     */
    public static long insertOrUpdate(Realm realm, DeviceStatusInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(DeviceStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusInfoColumnInfo columnInfo = (DeviceStatusInfoColumnInfo) realm.g.c(DeviceStatusInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumnIndex;
        String primaryKeyValue = ((DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, an existing row is reused with no further call; the writes below then
        // overwrite it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.diskNumColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$diskNum(), false);
        String realmGet$diskState = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$diskState();
        // Each nullable string takes one of two branches, so the column is always written, with
        // null when the object has none.
        if (realmGet$diskState != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diskStateColumnIndex, rowIndex, realmGet$diskState, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.diskStateColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$globalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$privacyStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pirStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$pirStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$isEncrypt(), false);
        String realmGet$encryptPwd = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$encryptPwd();
        if (realmGet$encryptPwd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.encryptPwdColumnIndex, rowIndex, realmGet$encryptPwd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.encryptPwdColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.upgradeProcessColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$upgradeProcess(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.upgradeStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$upgradeStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.alarmSoundModeColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$alarmSoundMode(), false);
        String realmGet$levelPicUrl = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$levelPicUrl();
        if (realmGet$levelPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlColumnIndex, rowIndex, realmGet$levelPicUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelPicUrlColumnIndex, rowIndex, false);
        }
        String realmGet$superDeviceSerial = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
        if (realmGet$superDeviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialColumnIndex, rowIndex, realmGet$superDeviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.superDeviceSerialColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.superDeviceChannelNoColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceChannelNo(), false);

        // A child already in the cache keeps its row index; otherwise it goes through the
        // DeviceStatusOptionals insertOrUpdate, so an existing child row with a matching key is
        // overwritten rather than rejected.
        DeviceStatusOptionals optionalsObj = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$optionals();
        if (optionalsObj != null) {
            Long cacheoptionals = cache.get(optionalsObj);
            if (cacheoptionals == null) {
                cacheoptionals = com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, optionalsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.optionalsColumnIndex, rowIndex, cacheoptionals, false);
        } else {
            // Clears the link, so a child linked earlier no longer hangs off this row when the
            // object has no optionals.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.optionalsColumnIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Lookups run once per call, and elements already in cache are
     * skipped exactly as in the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(DeviceStatusInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceStatusInfoColumnInfo columnInfo = (DeviceStatusInfoColumnInfo) realm.g.c(DeviceStatusInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumnIndex;
        DeviceStatusInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceStatusInfo) objects.next();
            // The cache check means each distinct object in the iterator is written at most once,
            // even if it appears several times.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((DeviceStatusInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.diskNumColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$diskNum(), false);
                String realmGet$diskState = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$diskState();
                if (realmGet$diskState != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diskStateColumnIndex, rowIndex, realmGet$diskState, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.diskStateColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$globalStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$privacyStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pirStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$pirStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isEncryptColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$isEncrypt(), false);
                String realmGet$encryptPwd = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$encryptPwd();
                if (realmGet$encryptPwd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.encryptPwdColumnIndex, rowIndex, realmGet$encryptPwd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.encryptPwdColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.upgradeProcessColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$upgradeProcess(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.upgradeStatusColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$upgradeStatus(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.alarmSoundModeColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$alarmSoundMode(), false);
                String realmGet$levelPicUrl = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$levelPicUrl();
                if (realmGet$levelPicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelPicUrlColumnIndex, rowIndex, realmGet$levelPicUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.levelPicUrlColumnIndex, rowIndex, false);
                }
                String realmGet$superDeviceSerial = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceSerial();
                if (realmGet$superDeviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.superDeviceSerialColumnIndex, rowIndex, realmGet$superDeviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.superDeviceSerialColumnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.superDeviceChannelNoColumnIndex, rowIndex, ((DeviceStatusInfoRealmProxyInterface)object).realmGet$superDeviceChannelNo(), false);

                DeviceStatusOptionals optionalsObj = ((DeviceStatusInfoRealmProxyInterface)object).realmGet$optionals();
                if (optionalsObj != null) {
                    Long cacheoptionals = cache.get(optionalsObj);
                    if (cacheoptionals == null) {
                        cacheoptionals = com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.insertOrUpdate(realm, optionalsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.optionalsColumnIndex, rowIndex, cacheoptionals, false);
                } else {
                    // As in the single form, a null optionals clears the link on a reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.optionalsColumnIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged DeviceStatusInfo from a managed one, following the optionals link down
     * to maxDepth. The cache records, for each source, the copy made and the shallowest depth at
     * which it was reached.
     */
    public static DeviceStatusInfo createDetachedCopy(DeviceStatusInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, the result is null, and this is what cuts off the
        // nested copy. With maxDepth 0, the top copy is made at depth 0, the call for optionals at
        // depth 1 returns null, and the copy has no optionals.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        DeviceStatusInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceStatusInfo();
            // Cached before its fields are filled, so a reference back to this source during the
            // nested copy returns this same object.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Reached before at the same or a shallower depth, so the earlier copy already
                // went at least as deep and is returned unchanged.
                return (DeviceStatusInfo) cachedObject.b;
            } else {
                // Reached before only at a deeper level, for example first at depth 2 and now at
                // depth 1. The same object is refilled and its recorded depth lowered to 1, so its
                // children get copied one level further.
                unmanagedObject = (DeviceStatusInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        DeviceStatusInfoRealmProxyInterface unmanagedCopy = (DeviceStatusInfoRealmProxyInterface) unmanagedObject;
        DeviceStatusInfoRealmProxyInterface realmSource = (DeviceStatusInfoRealmProxyInterface) realmObject;
        // The key is copied through the plain model setter, since unmanagedObject is a
        // DeviceStatusInfo built with new, not this proxy.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$diskNum(realmSource.realmGet$diskNum());
        unmanagedCopy.realmSet$diskState(realmSource.realmGet$diskState());
        unmanagedCopy.realmSet$globalStatus(realmSource.realmGet$globalStatus());
        unmanagedCopy.realmSet$privacyStatus(realmSource.realmGet$privacyStatus());
        unmanagedCopy.realmSet$pirStatus(realmSource.realmGet$pirStatus());
        unmanagedCopy.realmSet$isEncrypt(realmSource.realmGet$isEncrypt());
        unmanagedCopy.realmSet$encryptPwd(realmSource.realmGet$encryptPwd());
        unmanagedCopy.realmSet$upgradeProcess(realmSource.realmGet$upgradeProcess());
        unmanagedCopy.realmSet$upgradeStatus(realmSource.realmGet$upgradeStatus());
        unmanagedCopy.realmSet$alarmSoundMode(realmSource.realmGet$alarmSoundMode());
        unmanagedCopy.realmSet$levelPicUrl(realmSource.realmGet$levelPicUrl());
        unmanagedCopy.realmSet$superDeviceSerial(realmSource.realmGet$superDeviceSerial());
        unmanagedCopy.realmSet$superDeviceChannelNo(realmSource.realmGet$superDeviceChannelNo());

        // Deep copy of optionals
        unmanagedCopy.realmSet$optionals(com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.createDetachedCopy(realmSource.realmGet$optionals(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Rewrites each column of the row that copyOrUpdate found, taking the values from newObject in
     * one OsObjectBuilder pass with the link included. It returns realmObject, the proxy for that
     * row, not newObject.
     */
    static DeviceStatusInfo update(Realm realm, DeviceStatusInfoColumnInfo columnInfo, DeviceStatusInfo realmObject, DeviceStatusInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DeviceStatusInfoRealmProxyInterface realmObjectSource = (DeviceStatusInfoRealmProxyInterface) newObject;
        Table table = realm.b(DeviceStatusInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.deviceSerialColumnIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.diskNumColumnIndex, realmObjectSource.realmGet$diskNum());
        builder.a(columnInfo.diskStateColumnIndex, realmObjectSource.realmGet$diskState());
        builder.a(columnInfo.globalStatusColumnIndex, realmObjectSource.realmGet$globalStatus());
        builder.a(columnInfo.privacyStatusColumnIndex, realmObjectSource.realmGet$privacyStatus());
        builder.a(columnInfo.pirStatusColumnIndex, realmObjectSource.realmGet$pirStatus());
        builder.a(columnInfo.isEncryptColumnIndex, realmObjectSource.realmGet$isEncrypt());
        builder.a(columnInfo.encryptPwdColumnIndex, realmObjectSource.realmGet$encryptPwd());
        builder.a(columnInfo.upgradeProcessColumnIndex, realmObjectSource.realmGet$upgradeProcess());
        builder.a(columnInfo.upgradeStatusColumnIndex, realmObjectSource.realmGet$upgradeStatus());
        builder.a(columnInfo.alarmSoundModeColumnIndex, realmObjectSource.realmGet$alarmSoundMode());
        builder.a(columnInfo.levelPicUrlColumnIndex, realmObjectSource.realmGet$levelPicUrl());
        builder.a(columnInfo.superDeviceSerialColumnIndex, realmObjectSource.realmGet$superDeviceSerial());
        builder.a(columnInfo.superDeviceChannelNoColumnIndex, realmObjectSource.realmGet$superDeviceChannelNo());

        DeviceStatusOptionals optionalsObj = realmObjectSource.realmGet$optionals();
        if (optionalsObj == null) {
            // A null optionals gives the builder only the column index. copy, by contrast, passes
            // null through the new proxy's setter.
            builder.a(columnInfo.optionalsColumnIndex);
        } else {
            DeviceStatusOptionals cacheoptionals = (DeviceStatusOptionals) cache.get(optionalsObj);
            if (cacheoptionals != null) {
                builder.a(columnInfo.optionalsColumnIndex, cacheoptionals);
            } else {
                com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo optionalsColumnInfo = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo) realm.g.c(DeviceStatusOptionals.class);
                // The nested DeviceStatusOptionals is always copied with update true here,
                // whatever the caller passed, whereas copy forwards its own update flag.
                builder.a(columnInfo.optionalsColumnIndex, com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.copyOrUpdate(realm, optionalsColumnInfo, optionalsObj, true, cache, flags));
            }
        }

        // Called once, after every column including the link has been handed to the builder.
        builder.a();
        return realmObject;
    }

    /**
     * Prints each field as {name:value} in column order inside "DeviceStatusInfo = proxy[...]",
     * with null strings shown as the word null.
     */
    @Override
    public String toString() {
        // An invalid object prints a fixed marker, so no accessor is called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceStatusInfo = proxy[");
        stringBuilder.append("{").append("deviceSerial").append(":");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("diskNum").append(":");
        stringBuilder.append(realmGet$diskNum());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("diskState").append(":");
        stringBuilder.append(realmGet$diskState() != null ? realmGet$diskState() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("globalStatus").append(":");
        stringBuilder.append(realmGet$globalStatus());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("privacyStatus").append(":");
        stringBuilder.append(realmGet$privacyStatus());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("pirStatus").append(":");
        stringBuilder.append(realmGet$pirStatus());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("isEncrypt").append(":");
        stringBuilder.append(realmGet$isEncrypt());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("encryptPwd").append(":");
        stringBuilder.append(realmGet$encryptPwd() != null ? realmGet$encryptPwd() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("upgradeProcess").append(":");
        stringBuilder.append(realmGet$upgradeProcess());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("upgradeStatus").append(":");
        stringBuilder.append(realmGet$upgradeStatus());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("alarmSoundMode").append(":");
        stringBuilder.append(realmGet$alarmSoundMode());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("levelPicUrl").append(":");
        stringBuilder.append(realmGet$levelPicUrl() != null ? realmGet$levelPicUrl() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("superDeviceSerial").append(":");
        stringBuilder.append(realmGet$superDeviceSerial() != null ? realmGet$superDeviceSerial() : "null");
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("superDeviceChannelNo").append(":");
        stringBuilder.append(realmGet$superDeviceChannelNo());
        stringBuilder.append("}").append(",");
        stringBuilder.append("{").append("optionals").append(":");
        // The linked object is shown only by its type name, never its contents, so the output
        // stays one level deep.
        stringBuilder.append(realmGet$optionals() != null ? "DeviceStatusOptionals" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not field values: the proxyState.e.g() string, the table name and the
     * row index. Two proxies for the same row therefore hash alike, and a change to a field never
     * changes the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index to an int by XOR of its high and low halves. Index 5 adds 5, and
        // index 4294967299 (2^32 + 3) gives 4294967298 after the XOR, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is row identity: same proxy class, same proxyState.e.g() string, same table name
     * and same row index, and column values are never compared. This agrees with hashCode, which
     * mixes the same three values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so a plain DeviceStatusInfo is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy aDeviceStatusInfo = (com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aDeviceStatusInfo.proxyState.e.g();
        // Two null values count as equal here, matching hashCode, where a null string contributes
        // 0.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aDeviceStatusInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the two string checks have passed.
        if (proxyState.c.getIndex() != aDeviceStatusInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
