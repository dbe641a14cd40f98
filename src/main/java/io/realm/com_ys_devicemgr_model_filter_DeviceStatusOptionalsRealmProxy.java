/*
 * Stores DeviceStatusOptionals objects in a table named "DeviceStatusOptionals" with fifteen
 * columns, eight integer and seven string, and gives managed instances accessors that read and
 * write one native row. DeviceStatusOptionalsColumnInfo resolves each field's column index once
 * per schema, and those indexes are shared by the getters and setters, copy, the insert variants
 * and the JSON importers. Plain objects enter the table through copyOrUpdate/copy
 * (OsObjectBuilder, then newProxyInstance), through insert/insertOrUpdate (native writes into a
 * fresh row) or through the two JSON readers. createDetachedCopy fills a plain object from a
 * managed one. A proxy gets columnInfo and proxyState from the context returned by
 * BaseRealm.f.get(), which newProxyInstance fills before construction.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.DeviceStatusOptionals;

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

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import unnamed.com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface;

public class com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy extends DeviceStatusOptionals
        implements RealmObjectProxy, com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface {

    /**
     * Built once when the class initializes, by createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo returns this same instance on every call instead of rebuilding
     * it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static final class ClassNameHelper {}

    /**
     * Holds the column index of each of the fifteen persisted fields for one schema, so accessors
     * address a cell by a stored long instead of looking up the field name on every read or write.
     */
    static final class DeviceStatusOptionalsColumnInfo extends ColumnInfo {
        /**
         * Each index is filled by the constructor from the field of the same name. The setters,
         * copy and insert helpers all read these, so a new persisted field needs an index here, a
         * line in the constructor and a line in the index-copy method below.
         */
        long tzCodeIndex;
        long timeZoneIndex;
        long timeFormatIndex;
        long languageIndex;
        long daylightSavingTimeIndex;
        long acsDoorStatusIndex;
        long acsPasswdIndex;
        long acsOpenTimeIndex;
        long lockNumIndex;
        long funcKeyEnableIndex;
        long warnToneDelayTimeIndex;
        long batteryWorkStatusIndex;
        long certificationStdIndex;
        long alarmLightIndex;
        long powerRemainingIndex;
        /**
         * Taken from the native schema rather than counted here; copy passes it to OsObjectBuilder
         * together with the table.
         */
        long maxColumnIndex;

        DeviceStatusOptionalsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 15 passed up matches the number of indexes assigned below and the property count
            // given to the schema builder in createExpectedObjectSchemaInfo; the three have to
            // change together.
            super(15);
            // Every lookup below goes against this one object schema, registered under the same
            // name that getSimpleClassName returns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeviceStatusOptionals");
            // The field name is passed twice, and for every field here both positions hold the
            // same string.
            this.tzCodeIndex = this.a("tzCode", "tzCode", objectSchemaInfo);
            this.timeZoneIndex = this.a("timeZone", "timeZone", objectSchemaInfo);
            this.timeFormatIndex = this.a("timeFormat", "timeFormat", objectSchemaInfo);
            this.languageIndex = this.a("language", "language", objectSchemaInfo);
            this.daylightSavingTimeIndex = this.a("daylightSavingTime", "daylightSavingTime", objectSchemaInfo);
            this.acsDoorStatusIndex = this.a("acsDoorStatus", "acsDoorStatus", objectSchemaInfo);
            this.acsPasswdIndex = this.a("acsPasswd", "acsPasswd", objectSchemaInfo);
            this.acsOpenTimeIndex = this.a("acsOpenTime", "acsOpenTime", objectSchemaInfo);
            this.lockNumIndex = this.a("lockNum", "lockNum", objectSchemaInfo);
            this.funcKeyEnableIndex = this.a("funcKeyEnable", "funcKeyEnable", objectSchemaInfo);
            this.warnToneDelayTimeIndex = this.a("warnToneDelayTime", "warnToneDelayTime", objectSchemaInfo);
            this.batteryWorkStatusIndex = this.a("batteryWorkStatus", "batteryWorkStatus", objectSchemaInfo);
            this.certificationStdIndex = this.a("certificationStd", "certificationStd", objectSchemaInfo);
            this.alarmLightIndex = this.a("alarmLight", "alarmLight", objectSchemaInfo);
            this.powerRemainingIndex = this.a("powerRemaining", "powerRemaining", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            DeviceStatusOptionalsColumnInfo src = (DeviceStatusOptionalsColumnInfo)rawSrc;
            DeviceStatusOptionalsColumnInfo dst = (DeviceStatusOptionalsColumnInfo)rawDst;
            dst.tzCodeIndex = src.tzCodeIndex;
            dst.timeZoneIndex = src.timeZoneIndex;
            dst.timeFormatIndex = src.timeFormatIndex;
            dst.languageIndex = src.languageIndex;
            dst.daylightSavingTimeIndex = src.daylightSavingTimeIndex;
            dst.acsDoorStatusIndex = src.acsDoorStatusIndex;
            dst.acsPasswdIndex = src.acsPasswdIndex;
            dst.acsOpenTimeIndex = src.acsOpenTimeIndex;
            dst.lockNumIndex = src.lockNumIndex;
            dst.funcKeyEnableIndex = src.funcKeyEnableIndex;
            dst.warnToneDelayTimeIndex = src.warnToneDelayTimeIndex;
            dst.batteryWorkStatusIndex = src.batteryWorkStatusIndex;
            dst.certificationStdIndex = src.certificationStdIndex;
            dst.alarmLightIndex = src.alarmLightIndex;
            dst.powerRemainingIndex = src.powerRemainingIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext, from the context's c value. Every getter and
     * setter dereferences it, so a proxy whose context was never injected fails with
     * NullPointerException on its first field access.
     */
    private com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo columnInfo;
    /**
     * Also assigned only in realm$injectObjectContext. Its row c and its member e are used by all
     * accessors, and hashCode and equals identify the object by e.g(), the row's table name and
     * the row index.
     */
    private ProxyState<DeviceStatusOptionals> proxyState;

    /**
     * The body dereferences proxyState, which no field initializer sets, so
     * realm$injectObjectContext must already have run by the time this body executes; otherwise
     * construction ends in NullPointerException.
     */
    com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy() {
        this.proxyState.a();
    }

    /**
     * Copies the current context into this proxy. newProxyInstance fills that context immediately
     * before constructing the proxy, so the values read here are the ones given for the row being
     * wrapped.
     */
    public void realm$injectObjectContext() {
        // Makes the method idempotent: a second call keeps the state from the first instead of
        // replacing it with whatever the context holds by then.
        if (this.proxyState != null) {
            return;
        }
        // The context supplies the column info (c) and the four values copied into the new proxy
        // state below.
        BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo)context.c;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Reads the integer column as a long and narrows it to int. Every getter in this class calls
     * e.e() on the proxy state before it touches the row.
     */
    public int realmGet$tzCode() {
        this.proxyState.e.e();
        // The narrowing keeps the low 32 bits: a stored 4294967297 (2^32 + 1) comes back as 1, and
        // 2147483648 comes back as -2147483648. Values written through the int setter always fit.
        return (int)this.proxyState.c.getLong(this.columnInfo.tzCodeIndex);
    }

    /**
     * Every setter in this class has the same three outcomes. When proxyState.b is false the value
     * goes straight to the row after e.e(). When b is true and f is true it is written through the
     * row's table at the row's index. When b is true and f is false the call returns without
     * storing anything.
     */
    public void realmSet$tzCode(int value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.tzCodeIndex, (long)value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.tzCodeIndex, row.getIndex(), (long)value);
        }

    }

    /**
     * String columns accept null in the schema, so this may return null; toString prints such a
     * value as the text "null".
     */
    public String realmGet$timeZone() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.timeZoneIndex);
    }

    /**
     * Same three-way branching as realmSet$tzCode, with null handled separately on both write
     * paths because string cells may hold null.
     */
    public void realmSet$timeZone(String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            // A null value clears the cell with setNull instead of being passed to setString.
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.timeZoneIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.timeZoneIndex, value);
            }
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            if (value == null) {
                // Chosen only for null: this two-argument table write carries no value, unlike the
                // three-argument one below.
                row.getTable().a(this.columnInfo.timeZoneIndex, row.getIndex());
            } else {
                row.getTable().a(this.columnInfo.timeZoneIndex, row.getIndex(), value);
            }
        }

    }

    /**
     * Same long-to-int narrowing as realmGet$tzCode.
     */
    public int realmGet$timeFormat() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.timeFormatIndex);
    }

    /**
     * Same branching as realmSet$tzCode; the int widens to long without loss, so -1 is stored as
     * -1L.
     */
    public void realmSet$timeFormat(int value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.timeFormatIndex, (long)value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.timeFormatIndex, row.getIndex(), (long)value);
        }

    }

    public String realmGet$language() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.languageIndex);
    }

    /**
     * Same null-aware branching as realmSet$timeZone, writing to the language column.
     */
    public void realmSet$language(String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.languageIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.languageIndex, value);
            }
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().a(this.columnInfo.languageIndex, row.getIndex());
            } else {
                row.getTable().a(this.columnInfo.languageIndex, row.getIndex(), value);
            }
        }

    }

    /**
     * An integer column like tzCode, so it cannot hold null; the JSON readers reject null for it.
     */
    public int realmGet$daylightSavingTime() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.daylightSavingTimeIndex);
    }

    public void realmSet$daylightSavingTime(int value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.daylightSavingTimeIndex, (long)value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.daylightSavingTimeIndex, row.getIndex(), (long)value);
        }

    }

    /**
     * Read from an integer column; the value is returned exactly as stored, with no mapping
     * applied here.
     */
    public int realmGet$acsDoorStatus() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.acsDoorStatusIndex);
    }

    public void realmSet$acsDoorStatus(int value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.acsDoorStatusIndex, (long)value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.acsDoorStatusIndex, row.getIndex(), (long)value);
        }

    }

    /**
     * Stored as an integer column, not a string, so it is read with getLong and narrowed like
     * every other int field.
     */
    public int realmGet$acsPasswd() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.acsPasswdIndex);
    }

    public void realmSet$acsPasswd(int value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.acsPasswdIndex, (long)value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.acsPasswdIndex, row.getIndex(), (long)value);
        }

    }

    public int realmGet$acsOpenTime() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.acsOpenTimeIndex);
    }

    /**
     * No range check is made; any int, negative included, is written as given.
     */
    public void realmSet$acsOpenTime(int value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.acsOpenTimeIndex, (long)value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.acsOpenTimeIndex, row.getIndex(), (long)value);
        }

    }

    /**
     * lockNum is a string column, not an integer one, so the JSON readers take it with getString
     * or nextString and a numeric JSON value arrives as its text.
     */
    public String realmGet$lockNum() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.lockNumIndex);
    }

    /**
     * Same null-aware branching as the other string setters, targeting lockNumIndex.
     */
    public void realmSet$lockNum(String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.lockNumIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.lockNumIndex, value);
            }
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().a(this.columnInfo.lockNumIndex, row.getIndex());
            } else {
                row.getTable().a(this.columnInfo.lockNumIndex, row.getIndex(), value);
            }
        }

    }

    public int realmGet$funcKeyEnable() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.funcKeyEnableIndex);
    }

    /**
     * Same three-way branching as realmSet$tzCode, targeting funcKeyEnableIndex.
     */
    public void realmSet$funcKeyEnable(int value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.funcKeyEnableIndex, (long)value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.funcKeyEnableIndex, row.getIndex(), (long)value);
        }

    }

    public int realmGet$warnToneDelayTime() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.warnToneDelayTimeIndex);
    }

    /**
     * No range check is made here; any int the caller passes, negative included, reaches the
     * column.
     */
    public void realmSet$warnToneDelayTime(int value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.warnToneDelayTimeIndex, (long)value);
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            row.getTable().a(this.columnInfo.warnToneDelayTimeIndex, row.getIndex(), (long)value);
        }

    }

    /**
     * A string column, so the value may be null; it is stored as given, with no parsing into a
     * number.
     */
    public String realmGet$batteryWorkStatus() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.batteryWorkStatusIndex);
    }

    public void realmSet$batteryWorkStatus(String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.batteryWorkStatusIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.batteryWorkStatusIndex, value);
            }
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().a(this.columnInfo.batteryWorkStatusIndex, row.getIndex());
            } else {
                row.getTable().a(this.columnInfo.batteryWorkStatusIndex, row.getIndex(), value);
            }
        }

    }

    public String realmGet$certificationStd() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.certificationStdIndex);
    }

    /**
     * Same null-aware branching as realmSet$timeZone, targeting certificationStdIndex.
     */
    public void realmSet$certificationStd(String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.certificationStdIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.certificationStdIndex, value);
            }
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().a(this.columnInfo.certificationStdIndex, row.getIndex());
            } else {
                row.getTable().a(this.columnInfo.certificationStdIndex, row.getIndex(), value);
            }
        }

    }

    public String realmGet$alarmLight() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.alarmLightIndex);
    }

    /**
     * Same null-aware branching as the other string setters, targeting alarmLightIndex.
     */
    public void realmSet$alarmLight(String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.alarmLightIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.alarmLightIndex, value);
            }
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().a(this.columnInfo.alarmLightIndex, row.getIndex());
            } else {
                row.getTable().a(this.columnInfo.alarmLightIndex, row.getIndex(), value);
            }
        }

    }

    /**
     * A string column, read as text; nothing here converts it to a number.
     */
    public String realmGet$powerRemaining() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.powerRemainingIndex);
    }

    /**
     * Last of the string setters; same null handling on both write paths as realmSet$timeZone.
     */
    public void realmSet$powerRemaining(String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.e();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.powerRemainingIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.powerRemainingIndex, value);
            }
        } else if (this.proxyState.f) {
            Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().a(this.columnInfo.powerRemainingIndex, row.getIndex());
            } else {
                row.getTable().a(this.columnInfo.powerRemainingIndex, row.getIndex(), value);
            }
        }

    }

    /**
     * Describes the expected table: its name and fifteen properties, listed in the same order as
     * the index fields. Each integer property passes true as the last flag and each string
     * property passes false; the JSON readers mirror this split, rejecting null for every integer
     * field and accepting it for every string field.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 15 is the property count and matches the super(15) in the column-info constructor.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("DeviceStatusOptionals", 15);
        builder.a("tzCode", RealmFieldType.INTEGER, false, false, true);
        builder.a("timeZone", RealmFieldType.STRING, false, false, false);
        builder.a("timeFormat", RealmFieldType.INTEGER, false, false, true);
        builder.a("language", RealmFieldType.STRING, false, false, false);
        builder.a("daylightSavingTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("acsDoorStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("acsPasswd", RealmFieldType.INTEGER, false, false, true);
        builder.a("acsOpenTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("lockNum", RealmFieldType.STRING, false, false, false);
        builder.a("funcKeyEnable", RealmFieldType.INTEGER, false, false, true);
        builder.a("warnToneDelayTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("batteryWorkStatus", RealmFieldType.STRING, false, false, false);
        builder.a("certificationStd", RealmFieldType.STRING, false, false, false);
        builder.a("alarmLight", RealmFieldType.STRING, false, false, false);
        builder.a("powerRemaining", RealmFieldType.STRING, false, false, false);
        // The result is kept in expectedObjectSchemaInfo, so this method runs once per class
        // initialization.
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh indexes from the given schema on every call; nothing here caches them.
     */
    public static com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo(schemaInfo);
    }

    /**
     * Has to equal the name used for the schema lookup and in createExpectedObjectSchemaInfo,
     * since all three refer to the same table.
     */
    public static String getSimpleClassName() {
        return "DeviceStatusOptionals";
    }

    /**
     * Creates the object first, then applies each key present in json through the proxy setters.
     * Keys absent from json leave the values the new object was created with, and keys other than
     * the fifteen field names are never read.
     */
    public static DeviceStatusOptionals createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The object exists before any key is examined; every check below runs afterwards on this
        // instance.
        DeviceStatusOptionals obj = realm.a(DeviceStatusOptionals.class, Collections.emptyList());
        com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface objProxy = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)obj;

        // has() is true even when the value is JSON null, which is why each branch then tests
        // isNull: for an integer field null throws IllegalArgumentException, for a string field it
        // stores null.
        if (json.has("tzCode")) {
            if (json.isNull("tzCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tzCode' to null.");
            }

            // getInt throws JSONException when the value cannot be read as a number; org.json also
            // converts a numeric string or a fraction, so "8" gives 8 and 8.9 gives 8.
            objProxy.realmSet$tzCode(json.getInt("tzCode"));
        }

        if (json.has("timeZone")) {
            if (json.isNull("timeZone")) {
                objProxy.realmSet$timeZone((String)null);
            } else {
                // getString returns the string form of any non-null value, so a JSON number 5 is
                // stored as "5".
                objProxy.realmSet$timeZone(json.getString("timeZone"));
            }
        }

        if (json.has("timeFormat")) {
            if (json.isNull("timeFormat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timeFormat' to null.");
            }

            objProxy.realmSet$timeFormat(json.getInt("timeFormat"));
        }

        if (json.has("language")) {
            if (json.isNull("language")) {
                objProxy.realmSet$language((String)null);
            } else {
                objProxy.realmSet$language(json.getString("language"));
            }
        }

        if (json.has("daylightSavingTime")) {
            if (json.isNull("daylightSavingTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'daylightSavingTime' to null.");
            }

            objProxy.realmSet$daylightSavingTime(json.getInt("daylightSavingTime"));
        }

        if (json.has("acsDoorStatus")) {
            if (json.isNull("acsDoorStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'acsDoorStatus' to null.");
            }

            objProxy.realmSet$acsDoorStatus(json.getInt("acsDoorStatus"));
        }

        if (json.has("acsPasswd")) {
            if (json.isNull("acsPasswd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'acsPasswd' to null.");
            }

            objProxy.realmSet$acsPasswd(json.getInt("acsPasswd"));
        }

        if (json.has("acsOpenTime")) {
            if (json.isNull("acsOpenTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'acsOpenTime' to null.");
            }

            objProxy.realmSet$acsOpenTime(json.getInt("acsOpenTime"));
        }

        // A null lockNum is stored as null, as for every string field; only the integer fields
        // reject null.
        if (json.has("lockNum")) {
            if (json.isNull("lockNum")) {
                objProxy.realmSet$lockNum((String)null);
            } else {
                objProxy.realmSet$lockNum(json.getString("lockNum"));
            }
        }

        if (json.has("funcKeyEnable")) {
            if (json.isNull("funcKeyEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'funcKeyEnable' to null.");
            }

            objProxy.realmSet$funcKeyEnable(json.getInt("funcKeyEnable"));
        }

        if (json.has("warnToneDelayTime")) {
            if (json.isNull("warnToneDelayTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'warnToneDelayTime' to null.");
            }

            objProxy.realmSet$warnToneDelayTime(json.getInt("warnToneDelayTime"));
        }

        if (json.has("batteryWorkStatus")) {
            if (json.isNull("batteryWorkStatus")) {
                objProxy.realmSet$batteryWorkStatus((String)null);
            } else {
                objProxy.realmSet$batteryWorkStatus(json.getString("batteryWorkStatus"));
            }
        }

        if (json.has("certificationStd")) {
            if (json.isNull("certificationStd")) {
                objProxy.realmSet$certificationStd((String)null);
            } else {
                objProxy.realmSet$certificationStd(json.getString("certificationStd"));
            }
        }

        if (json.has("alarmLight")) {
            if (json.isNull("alarmLight")) {
                objProxy.realmSet$alarmLight((String)null);
            } else {
                objProxy.realmSet$alarmLight(json.getString("alarmLight"));
            }
        }

        if (json.has("powerRemaining")) {
            if (json.isNull("powerRemaining")) {
                objProxy.realmSet$powerRemaining((String)null);
            } else {
                objProxy.realmSet$powerRemaining(json.getString("powerRemaining"));
            }
        }

        // Returns the object created at the start, now holding every value applied above.
        return obj;
    }

    /**
     * JsonReader requires API level 11, which the annotation declares.
     */
    @TargetApi(11)
    public static DeviceStatusOptionals createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Builds a plain in-memory instance and hands it to the realm only after the whole JSON
        // object has been read, unlike the JSONObject variant, which creates the object first.
        DeviceStatusOptionals obj = new DeviceStatusOptionals();
        com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface objProxy = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)obj;
        // The reader has to be positioned at the start of an object; beginObject throws
        // IllegalStateException otherwise.
        reader.beginObject();

        // The outer loop body always returns after one pass, so it runs once; the inner loop
        // consumes every name/value pair of the object.
        while(true) {
            while(reader.hasNext()) {
                // A repeated name is simply applied again, so the last occurrence wins:
                // {"tzCode":1,"tzCode":2} leaves tzCode at 2.
                String name = reader.nextName();
                if (name.equals("tzCode")) {
                    // For an integer field the null token is consumed with skipValue and then
                    // rejected; the exception ends the import before the object is handed to the
                    // realm.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'tzCode' to null.");
                    }

                    // nextInt throws NumberFormatException when the token cannot be read exactly
                    // as an int, for example 1.5.
                    objProxy.realmSet$tzCode(reader.nextInt());
                } else if (name.equals("timeZone")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$timeZone((String)null);
                    } else {
                        // nextString also accepts a number token and returns its text, so 12
                        // arrives as "12".
                        objProxy.realmSet$timeZone(reader.nextString());
                    }
                } else if (name.equals("timeFormat")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'timeFormat' to null.");
                    }

                    objProxy.realmSet$timeFormat(reader.nextInt());
                } else if (name.equals("language")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$language((String)null);
                    } else {
                        objProxy.realmSet$language(reader.nextString());
                    }
                } else if (name.equals("daylightSavingTime")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'daylightSavingTime' to null.");
                    }

                    objProxy.realmSet$daylightSavingTime(reader.nextInt());
                } else if (name.equals("acsDoorStatus")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'acsDoorStatus' to null.");
                    }

                    objProxy.realmSet$acsDoorStatus(reader.nextInt());
                } else if (name.equals("acsPasswd")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'acsPasswd' to null.");
                    }

                    objProxy.realmSet$acsPasswd(reader.nextInt());
                } else if (name.equals("acsOpenTime")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'acsOpenTime' to null.");
                    }

                    objProxy.realmSet$acsOpenTime(reader.nextInt());
                } else if (name.equals("lockNum")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$lockNum((String)null);
                    } else {
                        objProxy.realmSet$lockNum(reader.nextString());
                    }
                } else if (name.equals("funcKeyEnable")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'funcKeyEnable' to null.");
                    }

                    objProxy.realmSet$funcKeyEnable(reader.nextInt());
                } else if (name.equals("warnToneDelayTime")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'warnToneDelayTime' to null.");
                    }

                    objProxy.realmSet$warnToneDelayTime(reader.nextInt());
                } else if (name.equals("batteryWorkStatus")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$batteryWorkStatus((String)null);
                    } else {
                        objProxy.realmSet$batteryWorkStatus(reader.nextString());
                    }
                } else if (name.equals("certificationStd")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$certificationStd((String)null);
                    } else {
                        objProxy.realmSet$certificationStd(reader.nextString());
                    }
                } else if (name.equals("alarmLight")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$alarmLight((String)null);
                    } else {
                        objProxy.realmSet$alarmLight(reader.nextString());
                    }
                } else if (name.equals("powerRemaining")) {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        objProxy.realmSet$powerRemaining((String)null);
                    } else {
                        objProxy.realmSet$powerRemaining(reader.nextString());
                    }
                } else {
                    // A name matching none of the fields has its whole value skipped, nested
                    // objects and arrays included.
                    reader.skipValue();
                }
            }

            // Consumes the closing brace; reached only once hasNext reports no more names.
            reader.endObject();
            // The filled plain object is handed to the realm here, and the method returns what
            // that call returns rather than obj itself.
            return realm.a(obj, new ImportFlag[0]);
        }
    }

    /**
     * Wraps an existing row in a new proxy of this class.
     */
    private static com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The context is loaded with the realm, the row and the column info registered for
        // DeviceStatusOptionals before construction, because realm$injectObjectContext reads
        // exactly these values from it.
        objectContext.a(realm, row, realm.k().c(DeviceStatusOptionals.class), false, Collections.emptyList());
        com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy obj = new com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy();
        // Runs after the constructor has taken the values out of the context.
        objectContext.a();
        return obj;
    }

    /**
     * Returns object itself when it already belongs to a realm with the same g() value, a cached
     * copy when this operation already copied it, and otherwise a copy in a new row.
     */
    public static DeviceStatusOptionals copyOrUpdate(Realm realm, com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo columnInfo, DeviceStatusOptionals object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy whose state has a non-null e enters these checks; a plain
        // DeviceStatusOptionals goes straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            // Compares the c member of both realms by reference; when they differ the call fails
            // with IllegalArgumentException, whose message says the object belongs to a realm on
            // another thread.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A match on g() returns the same instance and makes no copy.
            if (otherRealm.g().equals(realm.g())) {
                return object;
            }
        }
        BaseRealm.f.get();
        // The cache maps each source object to the copy already made during this operation, so a
        // source reached twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceStatusOptionals)cachedRealmObject;
        }
        // Nothing matched, so the object is written into a new row by copy.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all fifteen values into an OsObjectBuilder, creates the row in one step, wraps it
     * with newProxyInstance and records the pair in cache before returning the proxy.
     */
    public static DeviceStatusOptionals copy(Realm realm, com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo columnInfo, DeviceStatusOptionals newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check so that callers using copy directly also get at most one copy
        // per source object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceStatusOptionals)cachedRealmObject;
        } else {
            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface newObjectProxy = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)newObject;
            Table table = realm.b(DeviceStatusOptionals.class);
            // The builder is sized by maxColumnIndex and receives the import flags as passed in.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            // Integer values are boxed before being handed to the builder; string values go in as
            // they are, null included.
            builder.a(columnInfo.tzCodeIndex, Integer.valueOf(newObjectProxy.realmGet$tzCode()));
            builder.a(columnInfo.timeZoneIndex, newObjectProxy.realmGet$timeZone());
            builder.a(columnInfo.timeFormatIndex, Integer.valueOf(newObjectProxy.realmGet$timeFormat()));
            builder.a(columnInfo.languageIndex, newObjectProxy.realmGet$language());
            builder.a(columnInfo.daylightSavingTimeIndex, Integer.valueOf(newObjectProxy.realmGet$daylightSavingTime()));
            builder.a(columnInfo.acsDoorStatusIndex, Integer.valueOf(newObjectProxy.realmGet$acsDoorStatus()));
            builder.a(columnInfo.acsPasswdIndex, Integer.valueOf(newObjectProxy.realmGet$acsPasswd()));
            builder.a(columnInfo.acsOpenTimeIndex, Integer.valueOf(newObjectProxy.realmGet$acsOpenTime()));
            builder.a(columnInfo.lockNumIndex, newObjectProxy.realmGet$lockNum());
            builder.a(columnInfo.funcKeyEnableIndex, Integer.valueOf(newObjectProxy.realmGet$funcKeyEnable()));
            builder.a(columnInfo.warnToneDelayTimeIndex, Integer.valueOf(newObjectProxy.realmGet$warnToneDelayTime()));
            builder.a(columnInfo.batteryWorkStatusIndex, newObjectProxy.realmGet$batteryWorkStatus());
            builder.a(columnInfo.certificationStdIndex, newObjectProxy.realmGet$certificationStd());
            builder.a(columnInfo.alarmLightIndex, newObjectProxy.realmGet$alarmLight());
            builder.a(columnInfo.powerRemainingIndex, newObjectProxy.realmGet$powerRemaining());
            // The row is created only here, after every value has been queued; nothing reaches the
            // table before this call.
            Row row = builder.b();
            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Recorded after the row exists, so a later lookup of newObject returns this proxy.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes object into a new row without creating a proxy and returns the row index. If object
     * is already managed by a realm with the same g(), its existing index is returned and nothing
     * is written.
     */
    public static long insert(Realm realm, DeviceStatusOptionals object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            // This single-object form does not look in cache before creating a row; the batch form
            // below does.
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        } else {
            // The table pointer and column info are looked up once and reused for all fifteen
            // writes.
            Table table = realm.b(DeviceStatusOptionals.class);
            long tableNativePtr = table.getNativePtr();
            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo columnInfo = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo)realm.g.c(DeviceStatusOptionals.class);
            // A new row is created unconditionally for any object that reached this branch.
            long rowIndex = OsObject.createRow(table);
            // Recorded before the field writes, so the object is already mapped to its row when
            // the values are written.
            cache.put(object, rowIndex);
            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface objectProxy = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object;
            // Integer values are widened and written with nativeSetLong; an acsOpenTime of 30 is
            // stored as 30L.
            Table.nativeSetLong(tableNativePtr, columnInfo.tzCodeIndex, rowIndex, (long)objectProxy.realmGet$tzCode(), false);
            String realmGet$timeZone = objectProxy.realmGet$timeZone();
            // A null string is not written, so that cell keeps whatever the fresh row was created
            // with; insertOrUpdate writes an explicit null instead.
            if (realmGet$timeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, realmGet$timeZone, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.timeFormatIndex, rowIndex, (long)objectProxy.realmGet$timeFormat(), false);
            String realmGet$language = objectProxy.realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.daylightSavingTimeIndex, rowIndex, (long)objectProxy.realmGet$daylightSavingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.acsDoorStatusIndex, rowIndex, (long)objectProxy.realmGet$acsDoorStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.acsPasswdIndex, rowIndex, (long)objectProxy.realmGet$acsPasswd(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.acsOpenTimeIndex, rowIndex, (long)objectProxy.realmGet$acsOpenTime(), false);
            String realmGet$lockNum = objectProxy.realmGet$lockNum();
            if (realmGet$lockNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lockNumIndex, rowIndex, realmGet$lockNum, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.funcKeyEnableIndex, rowIndex, (long)objectProxy.realmGet$funcKeyEnable(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.warnToneDelayTimeIndex, rowIndex, (long)objectProxy.realmGet$warnToneDelayTime(), false);
            String realmGet$batteryWorkStatus = objectProxy.realmGet$batteryWorkStatus();
            if (realmGet$batteryWorkStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.batteryWorkStatusIndex, rowIndex, realmGet$batteryWorkStatus, false);
            }

            String realmGet$certificationStd = objectProxy.realmGet$certificationStd();
            if (realmGet$certificationStd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.certificationStdIndex, rowIndex, realmGet$certificationStd, false);
            }

            String realmGet$alarmLight = objectProxy.realmGet$alarmLight();
            if (realmGet$alarmLight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alarmLightIndex, rowIndex, realmGet$alarmLight, false);
            }

            String realmGet$powerRemaining = objectProxy.realmGet$powerRemaining();
            if (realmGet$powerRemaining != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.powerRemainingIndex, rowIndex, realmGet$powerRemaining, false);
            }

            // The returned index is the same one stored in cache for object.
            return rowIndex;
        }
    }

    /**
     * Inserts each object from the iterator, looking up the table and column info once for the
     * whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(DeviceStatusOptionals.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo columnInfo = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo)realm.g.c(DeviceStatusOptionals.class);

        while(objects.hasNext()) {
            DeviceStatusOptionals object = (DeviceStatusOptionals)objects.next();
            // Objects already in cache, from earlier in this batch or put there by the caller, are
            // skipped, so a duplicate in the iterator produces one row.
            if (!cache.containsKey(object)) {
                // A managed object from the same realm contributes its existing row index to cache
                // and is not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                } else {
                    // Every other object gets a new row; the writes below follow the single-object
                    // insert, leaving null strings unwritten.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.tzCodeIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$tzCode(), false);
                    String realmGet$timeZone = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$timeZone();
                    if (realmGet$timeZone != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, realmGet$timeZone, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.timeFormatIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$timeFormat(), false);
                    String realmGet$language = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$language();
                    if (realmGet$language != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.daylightSavingTimeIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$daylightSavingTime(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.acsDoorStatusIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$acsDoorStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.acsPasswdIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$acsPasswd(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.acsOpenTimeIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$acsOpenTime(), false);
                    String realmGet$lockNum = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$lockNum();
                    if (realmGet$lockNum != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lockNumIndex, rowIndex, realmGet$lockNum, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.funcKeyEnableIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$funcKeyEnable(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.warnToneDelayTimeIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$warnToneDelayTime(), false);
                    String realmGet$batteryWorkStatus = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$batteryWorkStatus();
                    if (realmGet$batteryWorkStatus != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.batteryWorkStatusIndex, rowIndex, realmGet$batteryWorkStatus, false);
                    }

                    String realmGet$certificationStd = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$certificationStd();
                    if (realmGet$certificationStd != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.certificationStdIndex, rowIndex, realmGet$certificationStd, false);
                    }

                    String realmGet$alarmLight = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$alarmLight();
                    if (realmGet$alarmLight != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.alarmLightIndex, rowIndex, realmGet$alarmLight, false);
                    }

                    String realmGet$powerRemaining = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$powerRemaining();
                    if (realmGet$powerRemaining != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.powerRemainingIndex, rowIndex, realmGet$powerRemaining, false);
                    }
                }
            }
        }

    }

    /**
     * Same shape as the single-object insert, including a new row for every object not already in
     * this realm, except that null strings are written as explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, DeviceStatusOptionals object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        } else {
            Table table = realm.b(DeviceStatusOptionals.class);
            long tableNativePtr = table.getNativePtr();
            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo columnInfo = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo)realm.g.c(DeviceStatusOptionals.class);
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface objectProxy = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object;
            // Integer fields are written the same way as in insert; only the string handling
            // differs.
            Table.nativeSetLong(tableNativePtr, columnInfo.tzCodeIndex, rowIndex, (long)objectProxy.realmGet$tzCode(), false);
            String realmGet$timeZone = objectProxy.realmGet$timeZone();
            if (realmGet$timeZone != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, realmGet$timeZone, false);
            } else {
                // Null goes in through nativeSetNull, so every string column is written on both
                // paths, null or not.
                Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.timeFormatIndex, rowIndex, (long)objectProxy.realmGet$timeFormat(), false);
            String realmGet$language = objectProxy.realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.daylightSavingTimeIndex, rowIndex, (long)objectProxy.realmGet$daylightSavingTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.acsDoorStatusIndex, rowIndex, (long)objectProxy.realmGet$acsDoorStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.acsPasswdIndex, rowIndex, (long)objectProxy.realmGet$acsPasswd(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.acsOpenTimeIndex, rowIndex, (long)objectProxy.realmGet$acsOpenTime(), false);
            String realmGet$lockNum = objectProxy.realmGet$lockNum();
            if (realmGet$lockNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lockNumIndex, rowIndex, realmGet$lockNum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lockNumIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.funcKeyEnableIndex, rowIndex, (long)objectProxy.realmGet$funcKeyEnable(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.warnToneDelayTimeIndex, rowIndex, (long)objectProxy.realmGet$warnToneDelayTime(), false);
            String realmGet$batteryWorkStatus = objectProxy.realmGet$batteryWorkStatus();
            if (realmGet$batteryWorkStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.batteryWorkStatusIndex, rowIndex, realmGet$batteryWorkStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.batteryWorkStatusIndex, rowIndex, false);
            }

            String realmGet$certificationStd = objectProxy.realmGet$certificationStd();
            if (realmGet$certificationStd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.certificationStdIndex, rowIndex, realmGet$certificationStd, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.certificationStdIndex, rowIndex, false);
            }

            String realmGet$alarmLight = objectProxy.realmGet$alarmLight();
            if (realmGet$alarmLight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.alarmLightIndex, rowIndex, realmGet$alarmLight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alarmLightIndex, rowIndex, false);
            }

            String realmGet$powerRemaining = objectProxy.realmGet$powerRemaining();
            if (realmGet$powerRemaining != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.powerRemainingIndex, rowIndex, realmGet$powerRemaining, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.powerRemainingIndex, rowIndex, false);
            }

            return rowIndex;
        }
    }

    /**
     * Batch form of insertOrUpdate: skips objects already in cache, records managed same-realm
     * objects by their existing index, and writes every other object into a new row with explicit
     * nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(DeviceStatusOptionals.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo columnInfo = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy.DeviceStatusOptionalsColumnInfo)realm.g.c(DeviceStatusOptionals.class);

        while(objects.hasNext()) {
            DeviceStatusOptionals object = (DeviceStatusOptionals)objects.next();
            // The cache check makes a duplicate in the iterator produce a single row.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                } else {
                    long rowIndex = OsObject.createRow(table);
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.tzCodeIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$tzCode(), false);
                    String realmGet$timeZone = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$timeZone();
                    if (realmGet$timeZone != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, realmGet$timeZone, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.timeFormatIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$timeFormat(), false);
                    String realmGet$language = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$language();
                    if (realmGet$language != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.daylightSavingTimeIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$daylightSavingTime(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.acsDoorStatusIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$acsDoorStatus(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.acsPasswdIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$acsPasswd(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.acsOpenTimeIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$acsOpenTime(), false);
                    String realmGet$lockNum = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$lockNum();
                    if (realmGet$lockNum != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lockNumIndex, rowIndex, realmGet$lockNum, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lockNumIndex, rowIndex, false);
                    }

                    Table.nativeSetLong(tableNativePtr, columnInfo.funcKeyEnableIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$funcKeyEnable(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.warnToneDelayTimeIndex, rowIndex, (long)((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$warnToneDelayTime(), false);
                    String realmGet$batteryWorkStatus = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$batteryWorkStatus();
                    if (realmGet$batteryWorkStatus != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.batteryWorkStatusIndex, rowIndex, realmGet$batteryWorkStatus, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.batteryWorkStatusIndex, rowIndex, false);
                    }

                    String realmGet$certificationStd = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$certificationStd();
                    if (realmGet$certificationStd != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.certificationStdIndex, rowIndex, realmGet$certificationStd, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.certificationStdIndex, rowIndex, false);
                    }

                    String realmGet$alarmLight = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$alarmLight();
                    if (realmGet$alarmLight != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.alarmLightIndex, rowIndex, realmGet$alarmLight, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.alarmLightIndex, rowIndex, false);
                    }

                    String realmGet$powerRemaining = ((com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)object).realmGet$powerRemaining();
                    if (realmGet$powerRemaining != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.powerRemainingIndex, rowIndex, realmGet$powerRemaining, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.powerRemainingIndex, rowIndex, false);
                    }
                }
            }
        }

    }

    /**
     * Builds a plain DeviceStatusOptionals holding the managed object's current values. It returns
     * null when realmObject is null or currentDepth exceeds maxDepth; cache maps each source to
     * its copy and the depth at which that copy was made.
     */
    public static DeviceStatusOptionals createDetachedCopy(DeviceStatusOptionals realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
            DeviceStatusOptionals unmanagedObject;
            // First visit: the copy is created and registered with its depth before its fields are
            // filled.
            if (cachedObject == null) {
                unmanagedObject = new DeviceStatusOptionals();
                cache.put(realmObject, new RealmObjectProxy.a<>(currentDepth, unmanagedObject));
            } else {
                // A copy made at this depth or shallower is reused as is. Example: recorded at
                // depth 1 and met again at depth 2, 2 >= 1 returns the cached copy untouched.
                if (currentDepth >= cachedObject.a) {
                    return (DeviceStatusOptionals)cachedObject.b;
                }

                // Reaching here means the object is now met shallower than before, say recorded at
                // 3 and now at 1; the same copy is refilled and its recorded depth lowered to 1.
                unmanagedObject = (DeviceStatusOptionals)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface unmanagedCopy = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)unmanagedObject;
            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface realmSource = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface)realmObject;
            // Every field is copied by value through the accessors; there are no object links, so
            // currentDepth is not passed on to any nested call.
            unmanagedCopy.realmSet$tzCode(realmSource.realmGet$tzCode());
            unmanagedCopy.realmSet$timeZone(realmSource.realmGet$timeZone());
            unmanagedCopy.realmSet$timeFormat(realmSource.realmGet$timeFormat());
            unmanagedCopy.realmSet$language(realmSource.realmGet$language());
            unmanagedCopy.realmSet$daylightSavingTime(realmSource.realmGet$daylightSavingTime());
            unmanagedCopy.realmSet$acsDoorStatus(realmSource.realmGet$acsDoorStatus());
            unmanagedCopy.realmSet$acsPasswd(realmSource.realmGet$acsPasswd());
            unmanagedCopy.realmSet$acsOpenTime(realmSource.realmGet$acsOpenTime());
            unmanagedCopy.realmSet$lockNum(realmSource.realmGet$lockNum());
            unmanagedCopy.realmSet$funcKeyEnable(realmSource.realmGet$funcKeyEnable());
            unmanagedCopy.realmSet$warnToneDelayTime(realmSource.realmGet$warnToneDelayTime());
            unmanagedCopy.realmSet$batteryWorkStatus(realmSource.realmGet$batteryWorkStatus());
            unmanagedCopy.realmSet$certificationStd(realmSource.realmGet$certificationStd());
            unmanagedCopy.realmSet$alarmLight(realmSource.realmGet$alarmLight());
            unmanagedCopy.realmSet$powerRemaining(realmSource.realmGet$powerRemaining());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Lists every field in declaration order. An object that fails RealmObject.isValid gets the
     * fixed text "Invalid object" instead, and none of its accessors run.
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            // With tzCode 8 and timeZone null the result begins "DeviceStatusOptionals =
            // proxy[{tzCode:8},{timeZone:null}," and ends with "]".
            StringBuilder stringBuilder = new StringBuilder("DeviceStatusOptionals = proxy[");
            stringBuilder.append("{tzCode:");
            stringBuilder.append(this.realmGet$tzCode());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{timeZone:");
            // A null string prints as the text "null", the same output a string holding "null"
            // would give.
            stringBuilder.append(this.realmGet$timeZone() != null ? this.realmGet$timeZone() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{timeFormat:");
            stringBuilder.append(this.realmGet$timeFormat());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{language:");
            stringBuilder.append(this.realmGet$language() != null ? this.realmGet$language() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{daylightSavingTime:");
            stringBuilder.append(this.realmGet$daylightSavingTime());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{acsDoorStatus:");
            stringBuilder.append(this.realmGet$acsDoorStatus());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{acsPasswd:");
            stringBuilder.append(this.realmGet$acsPasswd());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{acsOpenTime:");
            stringBuilder.append(this.realmGet$acsOpenTime());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{lockNum:");
            stringBuilder.append(this.realmGet$lockNum() != null ? this.realmGet$lockNum() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{funcKeyEnable:");
            stringBuilder.append(this.realmGet$funcKeyEnable());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{warnToneDelayTime:");
            stringBuilder.append(this.realmGet$warnToneDelayTime());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{batteryWorkStatus:");
            stringBuilder.append(this.realmGet$batteryWorkStatus() != null ? this.realmGet$batteryWorkStatus() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{certificationStd:");
            stringBuilder.append(this.realmGet$certificationStd() != null ? this.realmGet$certificationStd() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{alarmLight:");
            stringBuilder.append(this.realmGet$alarmLight() != null ? this.realmGet$alarmLight() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{powerRemaining:");
            stringBuilder.append(this.realmGet$powerRemaining() != null ? this.realmGet$powerRemaining() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Built from the same three values equals compares: the realm's g() string, the row's table
     * name and the row index, so equal proxies get equal hashes.
     */
    public int hashCode() {
        String realmName = this.proxyState.e.g();
        String tableName = this.proxyState.c.getTable().b();
        long rowIndex = this.proxyState.c.getIndex();
        int result = 17;
        // Combines values with the multiplier 31, starting from 17; a null string contributes 0.
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5 ^ 0 = 5, and index 2^32 gives (2^32
        // ^ 1) narrowed to int, which is 1.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal when they share the class, the g() string of their realm (both null
     * also counts), the table name and the row index; field values are never compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy aDeviceStatusOptionals = (com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy)o;
            String path = this.proxyState.e.g();
            String otherPath = aDeviceStatusOptionals.proxyState.e.g();
            // A null path matches only a null otherPath; the table-name check below follows the
            // same rule.
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.c.getTable().b();
            String otherTableName = aDeviceStatusOptionals.proxyState.c.getTable().b();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            // Final check, reached only after the realm and table matched: rows 4 and 4 are equal,
            // rows 4 and 5 are not.
            return this.proxyState.c.getIndex() == aDeviceStatusOptionals.proxyState.c.getIndex();
        } else {
            return false;
        }
    }
}
