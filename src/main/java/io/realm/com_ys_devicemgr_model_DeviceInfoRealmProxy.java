/*
 * Backs the DeviceInfo model with a table row keyed by the deviceSerial string: each instance
 * sends its realmGet$/realmSet$ accessors to a Row held in ProxyState, using column indexes that
 * DeviceInfoColumnInfo resolves by property name. Static helpers import from JSONObject,
 * JsonReader, unmanaged objects or iterators, and detach managed rows into plain objects. Every
 * one of them recurses into the ShareInfo proxy for the deviceShareInfo link. The copy and insert
 * helpers also share a cache map, so an object reached twice maps to one row. New proxies are
 * built between paired objectContext.a calls that supply their row, realm and column info.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.camera.ShareInfo;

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
import unnamed.DeviceInfoRealmAccessor;
import io.realm.internal.Row;

/**
 * Each instance stands for one stored DeviceInfo row and is built only by this class's own code,
 * because the constructor is package-private. equals and hashCode identify an instance by realm
 * path, table name and row index, not by field values. The overridden accessors never touch fields
 * inherited from DeviceInfo; they always go through proxyState and columnInfo.
 */
@SuppressWarnings({"unchecked", "cast"})
public class com_ys_devicemgr_model_DeviceInfoRealmProxy extends DeviceInfo
    implements RealmObjectProxy, DeviceInfoRealmAccessor {

    // Holds one column index per persisted property, plus maxColumnIndex, all resolved by name
    // against a live schema. Accessors and helpers take every position from these fields, so
    // column positions come from the schema and not from the order in which the fields are
    // declared here.
    static final class DeviceInfoColumnInfo extends ColumnInfo {
        /**
         * Read from the native schema only after all 23 columns are registered. It is handed to
         * each OsObjectBuilder in copy and update, and copy below carries it across together with
         * the column indexes.
         */
        long maxColumnIndex;
        long deviceSerialColumn;
        long nameColumn;
        long fullSerialColumn;
        long devicePicPrefixColumn;
        long versionColumn;
        long supportExtColumn;
        long ezDeviceCapabilityColumn;
        long statusColumn;
        long userDeviceCreateTimeColumn;
        long casIpColumn;
        long casPortColumn;
        long deviceTypeColumn;
        long customTypeColumn;
        long deviceCategoryColumn;
        long deviceSubCategoryColumn;
        long channelNumberColumn;
        long offlineTimeColumn;
        long offlineNotifyColumn;
        long instructionBookColumn;
        long deviceDomainColumn;
        long deviceShareInfoColumn;
        long orderColumn;
        long deleteColumn;

        DeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 matches both the number of addColumnDetails calls below and the number of
            // properties declared in createExpectedObjectSchemaInfo. Adding or removing a field
            // means changing all three places together.
            super(23);
            // Looked up under "DeviceInfo", the same string that getSimpleClassName returns and
            // that createExpectedObjectSchemaInfo registers. The three strings have to stay
            // identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeviceInfo");
            // Every getter and setter later passes the index stored here to the Row. A field that
            // no line assigns keeps Java's default of 0 and would address whichever column has
            // index 0.
            this.deviceSerialColumn = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            this.fullSerialColumn = addColumnDetails("fullSerial", "fullSerial", objectSchemaInfo);
            this.devicePicPrefixColumn = addColumnDetails("devicePicPrefix", "devicePicPrefix", objectSchemaInfo);
            this.versionColumn = addColumnDetails("version", "version", objectSchemaInfo);
            this.supportExtColumn = addColumnDetails("supportExt", "supportExt", objectSchemaInfo);
            this.ezDeviceCapabilityColumn = addColumnDetails("ezDeviceCapability", "ezDeviceCapability", objectSchemaInfo);
            this.statusColumn = addColumnDetails("status", "status", objectSchemaInfo);
            this.userDeviceCreateTimeColumn = addColumnDetails("userDeviceCreateTime", "userDeviceCreateTime", objectSchemaInfo);
            this.casIpColumn = addColumnDetails("casIp", "casIp", objectSchemaInfo);
            this.casPortColumn = addColumnDetails("casPort", "casPort", objectSchemaInfo);
            this.deviceTypeColumn = addColumnDetails("deviceType", "deviceType", objectSchemaInfo);
            this.customTypeColumn = addColumnDetails("customType", "customType", objectSchemaInfo);
            this.deviceCategoryColumn = addColumnDetails("deviceCategory", "deviceCategory", objectSchemaInfo);
            this.deviceSubCategoryColumn = addColumnDetails("deviceSubCategory", "deviceSubCategory", objectSchemaInfo);
            this.channelNumberColumn = addColumnDetails("channelNumber", "channelNumber", objectSchemaInfo);
            this.offlineTimeColumn = addColumnDetails("offlineTime", "offlineTime", objectSchemaInfo);
            this.offlineNotifyColumn = addColumnDetails("offlineNotify", "offlineNotify", objectSchemaInfo);
            this.instructionBookColumn = addColumnDetails("instructionBook", "instructionBook", objectSchemaInfo);
            this.deviceDomainColumn = addColumnDetails("deviceDomain", "deviceDomain", objectSchemaInfo);
            this.deviceShareInfoColumn = addColumnDetails("deviceShareInfo", "deviceShareInfo", objectSchemaInfo);
            this.orderColumn = addColumnDetails("order", "order", objectSchemaInfo);
            this.deleteColumn = addColumnDetails("delete", "delete", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Overwrites every index in dst from src, including maxColumnIndex. A column added to the
         * class but left out of this list would keep dst's previous index for that column, so this
         * list must match the field declarations above.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is column info for a
            // different model class. Callers must pass two DeviceInfoColumnInfo instances.
            final DeviceInfoColumnInfo src = (DeviceInfoColumnInfo) rawSrc;
            final DeviceInfoColumnInfo dst = (DeviceInfoColumnInfo) rawDst;
            dst.deviceSerialColumn = src.deviceSerialColumn;
            dst.nameColumn = src.nameColumn;
            dst.fullSerialColumn = src.fullSerialColumn;
            dst.devicePicPrefixColumn = src.devicePicPrefixColumn;
            dst.versionColumn = src.versionColumn;
            dst.supportExtColumn = src.supportExtColumn;
            dst.ezDeviceCapabilityColumn = src.ezDeviceCapabilityColumn;
            dst.statusColumn = src.statusColumn;
            dst.userDeviceCreateTimeColumn = src.userDeviceCreateTimeColumn;
            dst.casIpColumn = src.casIpColumn;
            dst.casPortColumn = src.casPortColumn;
            dst.deviceTypeColumn = src.deviceTypeColumn;
            dst.customTypeColumn = src.customTypeColumn;
            dst.deviceCategoryColumn = src.deviceCategoryColumn;
            dst.deviceSubCategoryColumn = src.deviceSubCategoryColumn;
            dst.channelNumberColumn = src.channelNumberColumn;
            dst.offlineTimeColumn = src.offlineTimeColumn;
            dst.offlineNotifyColumn = src.offlineNotifyColumn;
            dst.instructionBookColumn = src.instructionBookColumn;
            dst.deviceDomainColumn = src.deviceDomainColumn;
            dst.deviceShareInfoColumn = src.deviceShareInfoColumn;
            dst.orderColumn = src.orderColumn;
            dst.deleteColumn = src.deleteColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    // Built once when the class is initialized. Every call to getExpectedObjectSchemaInfo returns
    // this same instance rather than building a new one.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Both fields stay null until realm$injectObjectContext fills them. Every accessor
    // dereferences them without a null check, so an instance that skipped that step fails on its
    // first get or set.
    private DeviceInfoColumnInfo columnInfo;
    private ProxyState<DeviceInfo> proxyState;

    // proxyState must already be non-null when this body runs, because the field has no
    // initializer and nothing in the constructor sets it. The only assignment in this class is in
    // realm$injectObjectContext.
    com_ys_devicemgr_model_DeviceInfoRealmProxy() {
        proxyState.a();
    }

    // Only the first call binds anything: once proxyState exists, later calls return at once and
    // keep the original row and realm. The call reads whatever the current context holds at that
    // moment. The shown callers construct proxies only between a five-argument objectContext.a
    // call and the matching no-argument one.
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast assumes the context carries column info for DeviceInfo. The shown callers pass
        // realm.g.c(DeviceInfo.class), realm.k().c(DeviceInfo.class), or the columnInfo handed to
        // copyOrUpdate.
        this.columnInfo = (DeviceInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<DeviceInfo>(this);
        // The field names do not line up. Context fields a, b, d and e go to proxyState e, c, f
        // and g, and context c went to columnInfo above. The setters branch on f, and the
        // deviceShareInfo setter checks g.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$deviceSerial() {
        // Like every getter in this class, it calls proxyState.e.e() before touching the row and
        // only then reads the column by its cached index.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialColumn);
    }

    // deviceSerial is the primary key and cannot be changed through a proxy. When proxyState.b is
    // set the call does nothing; otherwise it always ends in a RealmException. New rows receive
    // the key only at creation: through realm.a in the JSON paths, OsObjectBuilder in copy, or
    // OsObject.createRowWithPrimaryKey in the insert paths.
    @Override
    public void realmSet$deviceSerial(String value) {
        if (proxyState.b) {
            // Primary Key
            return;
        }
        // proxyState.e.e() still runs before the throw, so anything it raises takes precedence
        // over the RealmException.
        proxyState.e.e();

        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.nameColumn);
    }

    @Override
    public void realmSet$name(String value) {
        // There are two write paths. If proxyState.b is set, the write happens only when
        // proxyState.f is also set, and it goes through the row's Table by row index; if f is
        // clear, the value is dropped without an error. If b is not set, the write goes straight
        // to the Row after proxyState.e.e(). Every string setter below repeats this layout.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // Null goes to a separate two-argument Table.a instead of the three-argument form that
            // takes the string. A new nullable string field needs the same split.
            if (value == null) {
                row.getTable().a(columnInfo.nameColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.nameColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.nameColumn);
        } else {
            proxyState.c.setString(columnInfo.nameColumn, value);
        }
    }

    @Override
    public String realmGet$fullSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.fullSerialColumn);
    }

    // Same two-path write as realmSet$name. Although it looks like a serial, fullSerial is not the
    // key: this setter never throws, so the value may change after the row exists.
    @Override
    public void realmSet$fullSerial(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.fullSerialColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.fullSerialColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.fullSerialColumn);
        } else {
            proxyState.c.setString(columnInfo.fullSerialColumn, value);
        }
    }

    @Override
    public String realmGet$devicePicPrefix() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.devicePicPrefixColumn);
    }

    // createOrUpdateUsingJsonObject calls this with null when the JSON holds an explicit null. A
    // null here therefore clears the stored value rather than keeping the old one.
    @Override
    public void realmSet$devicePicPrefix(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.devicePicPrefixColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.devicePicPrefixColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.devicePicPrefixColumn);
        } else {
            proxyState.c.setString(columnInfo.devicePicPrefixColumn, value);
        }
    }

    @Override
    public String realmGet$version() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.versionColumn);
    }

    // Writes from createOrUpdateUsingJsonObject reach this setter only for keys present in the
    // JSON. An update whose JSON has no "version" key keeps the previous value.
    @Override
    public void realmSet$version(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.versionColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.versionColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.versionColumn);
        } else {
            proxyState.c.setString(columnInfo.versionColumn, value);
        }
    }

    @Override
    public String realmGet$supportExt() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.supportExtColumn);
    }

    @Override
    public void realmSet$supportExt(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.supportExtColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.supportExtColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.supportExtColumn);
        } else {
            proxyState.c.setString(columnInfo.supportExtColumn, value);
        }
    }

    @Override
    public String realmGet$ezDeviceCapability() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.ezDeviceCapabilityColumn);
    }

    @Override
    public void realmSet$ezDeviceCapability(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.ezDeviceCapabilityColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.ezDeviceCapabilityColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.ezDeviceCapabilityColumn);
        } else {
            proxyState.c.setString(columnInfo.ezDeviceCapabilityColumn, value);
        }
    }

    // Integer columns are read as long and narrowed to int, which keeps only the low 32 bits. A
    // stored 4294967297 (2^32 + 1) would come back as 1.
    @Override
    public int realmGet$status() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.statusColumn);
    }

    @Override
    public void realmSet$status(int value) {
        // Primitive setters have no null branch. The int is widened to long for the direct Row
        // write, and passed as it is to Table.a in the proxyState.b path.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.statusColumn, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.statusColumn, (long) value);
    }

    @Override
    public String realmGet$userDeviceCreateTime() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.userDeviceCreateTimeColumn);
    }

    // This is a string column, not a date type. The value is written exactly as given, and no
    // parsing or range check happens anywhere in this class.
    @Override
    public void realmSet$userDeviceCreateTime(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.userDeviceCreateTimeColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.userDeviceCreateTimeColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.userDeviceCreateTimeColumn);
        } else {
            proxyState.c.setString(columnInfo.userDeviceCreateTimeColumn, value);
        }
    }

    @Override
    public String realmGet$casIp() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.casIpColumn);
    }

    @Override
    public void realmSet$casIp(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.casIpColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.casIpColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.casIpColumn);
        } else {
            proxyState.c.setString(columnInfo.casIpColumn, value);
        }
    }

    // Uses the same long-to-int narrowing as status. casPort is non-nullable: both JSON importers
    // throw on a JSON null for it instead of calling the setter.
    @Override
    public int realmGet$casPort() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.casPortColumn);
    }

    @Override
    public void realmSet$casPort(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.casPortColumn, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.casPortColumn, (long) value);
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
            final Row row = proxyState.c;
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
    public String realmGet$customType() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.customTypeColumn);
    }

    @Override
    public void realmSet$customType(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.customTypeColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.customTypeColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.customTypeColumn);
        } else {
            proxyState.c.setString(columnInfo.customTypeColumn, value);
        }
    }

    @Override
    public String realmGet$deviceCategory() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceCategoryColumn);
    }

    // None of the string setters check content. Empty strings and any length are passed on to the
    // row as given.
    @Override
    public void realmSet$deviceCategory(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceCategoryColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceCategoryColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceCategoryColumn);
        } else {
            proxyState.c.setString(columnInfo.deviceCategoryColumn, value);
        }
    }

    @Override
    public String realmGet$deviceSubCategory() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSubCategoryColumn);
    }

    @Override
    public void realmSet$deviceSubCategory(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceSubCategoryColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceSubCategoryColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceSubCategoryColumn);
        } else {
            proxyState.c.setString(columnInfo.deviceSubCategoryColumn, value);
        }
    }

    @Override
    public int realmGet$channelNumber() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.channelNumberColumn);
    }

    @Override
    public void realmSet$channelNumber(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.channelNumberColumn, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.channelNumberColumn, (long) value);
    }

    // Stored as a string like userDeviceCreateTime, and nothing in this class converts it to a
    // time value.
    @Override
    public String realmGet$offlineTime() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.offlineTimeColumn);
    }

    @Override
    public void realmSet$offlineTime(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.offlineTimeColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.offlineTimeColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.offlineTimeColumn);
        } else {
            proxyState.c.setString(columnInfo.offlineTimeColumn, value);
        }
    }

    @Override
    public int realmGet$offlineNotify() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.offlineNotifyColumn);
    }

    @Override
    public void realmSet$offlineNotify(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.offlineNotifyColumn, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.offlineNotifyColumn, (long) value);
    }

    @Override
    public String realmGet$instructionBook() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.instructionBookColumn);
    }

    @Override
    public void realmSet$instructionBook(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.instructionBookColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.instructionBookColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.instructionBookColumn);
        } else {
            proxyState.c.setString(columnInfo.instructionBookColumn, value);
        }
    }

    @Override
    public String realmGet$deviceDomain() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceDomainColumn);
    }

    @Override
    public void realmSet$deviceDomain(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceDomainColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceDomainColumn, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceDomainColumn);
        } else {
            proxyState.c.setString(columnInfo.deviceDomainColumn, value);
        }
    }

    @Override
    public ShareInfo realmGet$deviceShareInfo() {
        proxyState.e.e();
        // A cleared link reads back as null with no lookup. Otherwise proxyState.e.a builds the
        // returned ShareInfo from the linked row index, passing an empty string list as the last
        // argument.
        if (proxyState.c.isNullLink(columnInfo.deviceShareInfoColumn)) {
            return null;
        }
        return proxyState.e.a(ShareInfo.class, proxyState.c.getLink(columnInfo.deviceShareInfoColumn), Collections.<String>emptyList());
    }

    @Override
    public void realmSet$deviceShareInfo(ShareInfo value) {
        // In the proxyState.b path, the link is written through the row's Table using the target's
        // row index and a trailing true flag. The write is skipped entirely when proxyState.g
        // contains "deviceShareInfo", the same string that createOrUpdateUsingJsonObject adds to
        // excludeFields.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }

            Row row = proxyState.c;

            if (proxyState.g.contains("deviceShareInfo")) {
                return;
            }

            // Unmanaged objects are copied into the Realm before linking
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.e).a(value, new ImportFlag[]{});
            }

            if (value == null) {
                // In both paths, a null value clears the link through nullifyLink. This method
                // deletes no ShareInfo row; the object it pointed to stays in its own table.
                row.nullifyLink(columnInfo.deviceShareInfoColumn);
            } else {
                // proxyState.a is given the target before its row index is read. By this point
                // value must be a RealmObjectProxy, as the cast on the next line requires.
                proxyState.a(value);
                row.getTable().a(columnInfo.deviceShareInfoColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().c.getIndex(), true);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.deviceShareInfoColumn);
            return;
        }
        // The direct path copies no unmanaged value into the realm. value must already be a
        // RealmObjectProxy for the cast below to succeed.
        proxyState.a(value);
        proxyState.c.setLink(columnInfo.deviceShareInfoColumn, ((RealmObjectProxy) value).realmGet$proxyState().c.getIndex());
    }

    // Stored as a 64-bit integer but returned as a byte, so only the low 8 bits survive. A stored
    // 300 reads back as 44, and a stored 200 as -56.
    @Override
    public byte realmGet$order() {
        proxyState.e.e();
        return (byte) proxyState.c.getLong(columnInfo.orderColumn);
    }

    @Override
    public void realmSet$order(byte value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.orderColumn, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        // Widening a byte to long keeps its sign. Setting -56 stores -56, not 200.
        proxyState.c.setLong(columnInfo.orderColumn, (long) value);
    }

    @Override
    public boolean realmGet$delete() {
        proxyState.e.e();
        return proxyState.c.getBoolean(columnInfo.deleteColumn);
    }

    // "delete" is just a boolean property here. Setting it to true removes no row, and nothing in
    // this class reads it to skip objects.
    @Override
    public void realmSet$delete(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.deleteColumn, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setBoolean(columnInfo.deleteColumn, value);
    }

    // Declares the 23 properties in the same order as DeviceInfoColumnInfo. Of the three boolean
    // flags, only deviceSerial has the first two set, and it is the key every lookup uses. The
    // third flag is set for exactly six fields: status, casPort, channelNumber, offlineNotify,
    // order and delete. These are the fields the JSON importers refuse to set to null.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("DeviceInfo", 23);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("fullSerial", RealmFieldType.STRING, false, false, false);
        builder.a("devicePicPrefix", RealmFieldType.STRING, false, false, false);
        builder.a("version", RealmFieldType.STRING, false, false, false);
        builder.a("supportExt", RealmFieldType.STRING, false, false, false);
        builder.a("ezDeviceCapability", RealmFieldType.STRING, false, false, false);
        builder.a("status", RealmFieldType.INTEGER, false, false, true);
        builder.a("userDeviceCreateTime", RealmFieldType.STRING, false, false, false);
        builder.a("casIp", RealmFieldType.STRING, false, false, false);
        builder.a("casPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("deviceType", RealmFieldType.STRING, false, false, false);
        builder.a("customType", RealmFieldType.STRING, false, false, false);
        builder.a("deviceCategory", RealmFieldType.STRING, false, false, false);
        builder.a("deviceSubCategory", RealmFieldType.STRING, false, false, false);
        builder.a("channelNumber", RealmFieldType.INTEGER, false, false, true);
        builder.a("offlineTime", RealmFieldType.STRING, false, false, false);
        builder.a("offlineNotify", RealmFieldType.INTEGER, false, false, true);
        builder.a("instructionBook", RealmFieldType.STRING, false, false, false);
        builder.a("deviceDomain", RealmFieldType.STRING, false, false, false);
        // The link property uses a different overload: it names its target class "ShareInfo"
        // instead of taking the three flags.
        builder.a("deviceShareInfo", RealmFieldType.OBJECT, "ShareInfo");
        builder.a("order", RealmFieldType.INTEGER, false, false, true);
        builder.a("delete", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Builds fresh column info from the given schema on every call. Unlike
    // getExpectedObjectSchemaInfo, it caches nothing.
    public static DeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeviceInfoColumnInfo(schemaInfo);
    }

    // Returns the same string used for the schema lookup in DeviceInfoColumnInfo and for the
    // expected schema built above; all three must stay identical.
    public static String getSimpleClassName() {
        return "DeviceInfo";
    }

    public static final class ClassNameHelper {
    }

    // Works in two phases. First it finds or creates the managed row keyed by deviceSerial; then
    // it applies each JSON key that is present, in a fixed order, through the proxy setters. Keys
    // missing from the JSON leave the row's current values alone. Keys with other names are
    // ignored, because only the listed names are checked. The result is always a proxy bound to
    // the row.
    public static DeviceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Starts empty and gains "deviceShareInfo" only when the JSON carries that key, just
        // before a new row is created. It is handed to realm.a and plays no part when an existing
        // row is updated.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_ys_devicemgr_model_DeviceInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.b(DeviceInfo.class);
            DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.g.c(DeviceInfo.class);
            long pkColumnKey = columnInfo.deviceSerialColumn;
            long rowIndex;
            // org.json's isNull is also true for a key that is absent. With update set, a JSON
            // that lacks deviceSerial is therefore looked up like a null key, and it throws below
            // only if no row matches.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnKey);
            } else {
                rowIndex = table.a(pkColumnKey, json.getString("deviceSerial"));
            }
            // -1 means no row holds that key. The request then falls through to creating a new row
            // below, so update=true still inserts.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The constructor runs between the five-argument objectContext.a and the
                // no-argument one. The latter sits in finally, so it runs even if construction
                // throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(DeviceInfo.class), false, Collections.<String> emptyList());
                    obj = new com_ys_devicemgr_model_DeviceInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON without a deviceSerial key is
        // rejected; an explicit JSON null is accepted and passed to realm.a as a null primary key.
        if (obj == null) {
            if (json.has("deviceShareInfo")) {
                excludeFields.add("deviceShareInfo");
            }
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (com_ys_devicemgr_model_DeviceInfoRealmProxy) realm.a(DeviceInfo.class, null, excludeFields);
                } else {
                    obj = (com_ys_devicemgr_model_DeviceInfoRealmProxy) realm.a(DeviceInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // From here on, every setter writes straight to the managed row. A later
        // IllegalArgumentException for a null non-nullable field leaves the fields handled before
        // it already written.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$name(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("fullSerial")) {
            if (json.isNull("fullSerial")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$fullSerial(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$fullSerial((String) json.getString("fullSerial"));
            }
        }
        if (json.has("devicePicPrefix")) {
            if (json.isNull("devicePicPrefix")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$devicePicPrefix(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$devicePicPrefix((String) json.getString("devicePicPrefix"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$version(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("supportExt")) {
            if (json.isNull("supportExt")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$supportExt(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$supportExt((String) json.getString("supportExt"));
            }
        }
        if (json.has("ezDeviceCapability")) {
            if (json.isNull("ezDeviceCapability")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$ezDeviceCapability(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$ezDeviceCapability((String) json.getString("ezDeviceCapability"));
            }
        }
        // status is non-nullable, so an explicit null throws here. getInt throws a JSONException
        // for text that cannot be read as a number.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("userDeviceCreateTime")) {
            if (json.isNull("userDeviceCreateTime")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$userDeviceCreateTime(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$userDeviceCreateTime((String) json.getString("userDeviceCreateTime"));
            }
        }
        if (json.has("casIp")) {
            if (json.isNull("casIp")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$casIp(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$casIp((String) json.getString("casIp"));
            }
        }
        if (json.has("casPort")) {
            if (json.isNull("casPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'casPort' to null.");
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$casPort((int) json.getInt("casPort"));
            }
        }
        if (json.has("deviceType")) {
            if (json.isNull("deviceType")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceType(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceType((String) json.getString("deviceType"));
            }
        }
        if (json.has("customType")) {
            if (json.isNull("customType")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$customType(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$customType((String) json.getString("customType"));
            }
        }
        if (json.has("deviceCategory")) {
            if (json.isNull("deviceCategory")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceCategory(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceCategory((String) json.getString("deviceCategory"));
            }
        }
        if (json.has("deviceSubCategory")) {
            if (json.isNull("deviceSubCategory")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceSubCategory(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceSubCategory((String) json.getString("deviceSubCategory"));
            }
        }
        if (json.has("channelNumber")) {
            if (json.isNull("channelNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNumber' to null.");
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$channelNumber((int) json.getInt("channelNumber"));
            }
        }
        if (json.has("offlineTime")) {
            if (json.isNull("offlineTime")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$offlineTime(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$offlineTime((String) json.getString("offlineTime"));
            }
        }
        if (json.has("offlineNotify")) {
            if (json.isNull("offlineNotify")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'offlineNotify' to null.");
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$offlineNotify((int) json.getInt("offlineNotify"));
            }
        }
        if (json.has("instructionBook")) {
            if (json.isNull("instructionBook")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$instructionBook(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$instructionBook((String) json.getString("instructionBook"));
            }
        }
        if (json.has("deviceDomain")) {
            if (json.isNull("deviceDomain")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceDomain(null);
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceDomain((String) json.getString("deviceDomain"));
            }
        }
        if (json.has("deviceShareInfo")) {
            // An explicit null clears the link on an updated row. For a new row, the field was
            // added to excludeFields before the row was created.
            if (json.isNull("deviceShareInfo")) {
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceShareInfo(null);
            } else {
                // The nested object goes through ShareInfoRealmProxy with the same realm and the
                // same update flag, so it is created or updated under the same rules before being
                // linked. The managed ShareInfo it returns is what gets linked.
                ShareInfo deviceShareInfoObj = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceShareInfo"), update);
                ((DeviceInfoRealmAccessor) obj).realmSet$deviceShareInfo(deviceShareInfoObj);
            }
        }
        // The (byte) cast keeps the low 8 bits of the JSON int. 200 is stored as -56, and 256 as
        // 0.
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$order((byte) json.getInt("order"));
            }
        }
        if (json.has("delete")) {
            if (json.isNull("delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delete' to null.");
            } else {
                ((DeviceInfoRealmAccessor) obj).realmSet$delete((boolean) json.getBoolean("delete"));
            }
        }
        // Returns the proxy even when the JSON held nothing but the key. In that case a new row
        // carries only its key and whatever realm.a gave the other columns.
        return obj;
    }

    // Reads one JSON object, token by token, into a new DeviceInfo, and hands it to realm.a only
    // after the whole object is consumed. Unlike the JSONObject variant, it takes no update flag
    // and looks up no existing row itself. Names that are not listed are skipped. A repeated name
    // calls the setter again, so the last value wins.
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static DeviceInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final DeviceInfo obj = new DeviceInfo();
        final DeviceInfoRealmAccessor objProxy = (DeviceInfoRealmAccessor) obj;
        // Set whenever the deviceSerial name appears, even with a null value. Only a name that is
        // missing altogether makes the check after endObject throw.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // A null token must be consumed with skipValue before the loop moves on. Otherwise
                // the reader would still be on the value when nextName runs for the next property,
                // and nextName would fail.
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceSerial(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$name(null);
                }
            } else if (name.equals("fullSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$fullSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$fullSerial(null);
                }
            } else if (name.equals("devicePicPrefix")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$devicePicPrefix((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$devicePicPrefix(null);
                }
            } else if (name.equals("version")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$version((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$version(null);
                }
            } else if (name.equals("supportExt")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$supportExt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$supportExt(null);
                }
            } else if (name.equals("ezDeviceCapability")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$ezDeviceCapability((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$ezDeviceCapability(null);
                }
            } else if (name.equals("status")) {
                // For non-nullable fields, the null is skipped first and then rejected, so the
                // reader has moved past the bad value when the exception leaves. The partly filled
                // DeviceInfo is abandoned with it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("userDeviceCreateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$userDeviceCreateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$userDeviceCreateTime(null);
                }
            } else if (name.equals("casIp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$casIp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$casIp(null);
                }
            } else if (name.equals("casPort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'casPort' to null.");
                } else {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$casPort((int) reader.nextInt());
                }
            } else if (name.equals("deviceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceType(null);
                }
            } else if (name.equals("customType")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$customType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$customType(null);
                }
            } else if (name.equals("deviceCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceCategory(null);
                }
            } else if (name.equals("deviceSubCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceSubCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceSubCategory(null);
                }
            } else if (name.equals("channelNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNumber' to null.");
                } else {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$channelNumber((int) reader.nextInt());
                }
            } else if (name.equals("offlineTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$offlineTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$offlineTime(null);
                }
            } else if (name.equals("offlineNotify")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'offlineNotify' to null.");
                } else {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$offlineNotify((int) reader.nextInt());
                }
            } else if (name.equals("instructionBook")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$instructionBook((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$instructionBook(null);
                }
            } else if (name.equals("deviceDomain")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceDomain((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceDomain(null);
                }
            } else if (name.equals("deviceShareInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceShareInfo(null);
                } else {
                    // The nested call reads the ShareInfo value from the same reader. This loop
                    // then continues with whatever name follows it.
                    ShareInfo deviceShareInfoObj = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$deviceShareInfo(deviceShareInfoObj);
                }
            } else if (name.equals("order")) {
                // nextInt is narrowed to a byte just as in the JSONObject path. 300 becomes 44.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                } else {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$order((byte) reader.nextInt());
                }
            } else if (name.equals("delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'delete' to null.");
                } else {
                    ((DeviceInfoRealmAccessor) objProxy).realmSet$delete((boolean) reader.nextBoolean());
                }
            } else {
                // skipValue discards the whole value of an unknown name, including nested objects
                // and arrays, so the loop stays aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after endObject. Every other field has therefore been read
        // before a missing deviceSerial is reported.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // realm.a receives the filled DeviceInfo with an empty flag array. Its result, not obj, is
        // what the caller gets back.
        return realm.a(obj, new ImportFlag[]{});
    }

    // Binds a new proxy to an existing row. It points the shared context at the given row and the
    // realm's DeviceInfo column info, runs the constructor, then calls objectContext.a() to close
    // the bracket. copy uses it for the row that builder.b() creates.
    private static com_ys_devicemgr_model_DeviceInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(DeviceInfo.class), false, Collections.<String>emptyList());
        com_ys_devicemgr_model_DeviceInfoRealmProxy obj = new com_ys_devicemgr_model_DeviceInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    // Turns any DeviceInfo into a managed one. An object already managed by a realm with the same
    // path string from g() is returned untouched, and one from a realm whose c field differs is
    // rejected. Otherwise the cache is checked. With update set, the row holding the same
    // deviceSerial is looked up: a hit goes to update with a proxy bound to that row, and a miss,
    // or update=false, goes to copy.
    public static DeviceInfo copyOrUpdate(Realm realm, DeviceInfoColumnInfo columnInfo, DeviceInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            // A proxy whose state holds no realm skips both checks. It goes on to the cache and
            // key lookup like an unmanaged object.
            if (otherRealm != null) {
                // Checked before the path comparison, so a proxy from another thread is rejected
                // even when its path matches.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path string from g(): the object already belongs to this realm. It is
                // returned without copying or updating, even when update is set.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to the managed result of this import. A DeviceInfo reached
        // twice through links is handled once, and a cycle stops here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceInfo) cachedRealmObject;
        }
        com_ys_devicemgr_model_DeviceInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(DeviceInfo.class);
            long pkColumnKey = columnInfo.deviceSerialColumn;
            String value = ((DeviceInfoRealmAccessor) object).realmGet$deviceSerial();
            long rowIndex;
            if (value == null) {
                // A null deviceSerial is looked up with table.g and a non-null one with table.a.
                // Both paths end in the same -1 test.
                rowIndex = table.g(pkColumnKey);
            } else {
                rowIndex = table.a(pkColumnKey, value);
            }
            // No row has this key, so the object goes to copy. copy still receives the original
            // update flag and passes it on to the nested ShareInfo.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ys_devicemgr_model_DeviceInfoRealmProxy();
                    // Cached before update runs, so nested copyOrUpdate calls that reach the same
                    // source object get this proxy back instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new row from newObject's values. copyOrUpdate sends objects here when update is
    // false or the key lookup found no row. The cache check at the top makes a second call with
    // the same source return the first result.
    public static DeviceInfo copy(Realm realm, DeviceInfoColumnInfo columnInfo, DeviceInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceInfo) cachedRealmObject;
        }

        DeviceInfoRealmAccessor newObjectSource = (DeviceInfoRealmAccessor) newObject;

        Table table = realm.b(DeviceInfo.class);
        // Values are only collected until builder.b() runs below. The row therefore appears with
        // every scalar field, the key included, already in place.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialColumn, newObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.nameColumn, newObjectSource.realmGet$name());
        builder.a(columnInfo.fullSerialColumn, newObjectSource.realmGet$fullSerial());
        builder.a(columnInfo.devicePicPrefixColumn, newObjectSource.realmGet$devicePicPrefix());
        builder.a(columnInfo.versionColumn, newObjectSource.realmGet$version());
        builder.a(columnInfo.supportExtColumn, newObjectSource.realmGet$supportExt());
        builder.a(columnInfo.ezDeviceCapabilityColumn, newObjectSource.realmGet$ezDeviceCapability());
        // Primitives are boxed before being handed to builder.a. As primitives they always carry a
        // value, so status, casPort, channelNumber, offlineNotify, order and delete are always
        // written and never null.
        builder.a(columnInfo.statusColumn, Integer.valueOf(newObjectSource.realmGet$status()));
        builder.a(columnInfo.userDeviceCreateTimeColumn, newObjectSource.realmGet$userDeviceCreateTime());
        builder.a(columnInfo.casIpColumn, newObjectSource.realmGet$casIp());
        builder.a(columnInfo.casPortColumn, Integer.valueOf(newObjectSource.realmGet$casPort()));
        builder.a(columnInfo.deviceTypeColumn, newObjectSource.realmGet$deviceType());
        builder.a(columnInfo.customTypeColumn, newObjectSource.realmGet$customType());
        builder.a(columnInfo.deviceCategoryColumn, newObjectSource.realmGet$deviceCategory());
        builder.a(columnInfo.deviceSubCategoryColumn, newObjectSource.realmGet$deviceSubCategory());
        builder.a(columnInfo.channelNumberColumn, Integer.valueOf(newObjectSource.realmGet$channelNumber()));
        builder.a(columnInfo.offlineTimeColumn, newObjectSource.realmGet$offlineTime());
        builder.a(columnInfo.offlineNotifyColumn, Integer.valueOf(newObjectSource.realmGet$offlineNotify()));
        builder.a(columnInfo.instructionBookColumn, newObjectSource.realmGet$instructionBook());
        builder.a(columnInfo.deviceDomainColumn, newObjectSource.realmGet$deviceDomain());
        // order is passed as a Byte that keeps the field's sign: -56 stays -56.
        builder.a(columnInfo.orderColumn, Byte.valueOf(newObjectSource.realmGet$order()));
        builder.a(columnInfo.deleteColumn, Boolean.valueOf(newObjectSource.realmGet$delete()));

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.b();
        com_ys_devicemgr_model_DeviceInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ShareInfo deviceShareInfoObj = newObjectSource.realmGet$deviceShareInfo();
        if (deviceShareInfoObj == null) {
            realmObjectCopy.realmSet$deviceShareInfo(null);
        } else {
            // Links are resolved in this order: a null link is cleared, a source already in the
            // cache reuses its managed copy, and anything else is imported recursively with the
            // same update flag and the shared cache. Within one call, a ShareInfo shared by
            // several devices thus becomes one row.
            ShareInfo cachedshareInfo = (ShareInfo) cache.get(deviceShareInfoObj);
            if (cachedshareInfo != null) {
                realmObjectCopy.realmSet$deviceShareInfo(cachedshareInfo);
            } else {
                realmObjectCopy.realmSet$deviceShareInfo(com_ys_devicemgr_model_camera_ShareInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_ShareInfoRealmProxy.ShareInfoColumnInfo) realm.g.c(ShareInfo.class), deviceShareInfoObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    // Writes object's values straight into the table through native calls and returns the row
    // index; no proxy is created. An object already managed by a realm with the same path is not
    // rewritten, and its existing index is returned. Null strings are skipped, not written, while
    // primitives are always written.
    public static long insert(Realm realm, DeviceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(DeviceInfo.class);
        // Every column write below goes through this native pointer and the static Table methods,
        // with no Row or proxy in between.
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.g.c(DeviceInfo.class);
        long pkColumnKey = columnInfo.deviceSerialColumn;
        String primaryKeyValue = ((DeviceInfoRealmAccessor) object).realmGet$deviceSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            // Null keys and string keys use separate native searches. Both report -1 when nothing
            // matches, which the test below relies on.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // When a row already holds the key, this method calls Table.a with the key instead of
        // writing into that row. insertOrUpdate leaves out this call and reuses the found row.
        if (rowIndex == -1L) {
            // The new row is created with the key already set; the writes below fill in the
            // remaining columns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the link below is followed, so any lookup of this object in the shared
        // cache during the nested insert already sees its row index.
        cache.put(object, rowIndex);
        // For strings, null means nothing is written, so the column keeps whatever the newly
        // created row started with.
        String realmGet$name = ((DeviceInfoRealmAccessor) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        String realmGet$fullSerial = ((DeviceInfoRealmAccessor) object).realmGet$fullSerial();
        if (realmGet$fullSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullSerialColumn, rowIndex, realmGet$fullSerial, false);
        }
        String realmGet$devicePicPrefix = ((DeviceInfoRealmAccessor) object).realmGet$devicePicPrefix();
        if (realmGet$devicePicPrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixColumn, rowIndex, realmGet$devicePicPrefix, false);
        }
        String realmGet$version = ((DeviceInfoRealmAccessor) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version, false);
        }
        String realmGet$supportExt = ((DeviceInfoRealmAccessor) object).realmGet$supportExt();
        if (realmGet$supportExt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportExtColumn, rowIndex, realmGet$supportExt, false);
        }
        String realmGet$ezDeviceCapability = ((DeviceInfoRealmAccessor) object).realmGet$ezDeviceCapability();
        if (realmGet$ezDeviceCapability != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ezDeviceCapabilityColumn, rowIndex, realmGet$ezDeviceCapability, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$status(), false);
        String realmGet$userDeviceCreateTime = ((DeviceInfoRealmAccessor) object).realmGet$userDeviceCreateTime();
        if (realmGet$userDeviceCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDeviceCreateTimeColumn, rowIndex, realmGet$userDeviceCreateTime, false);
        }
        String realmGet$casIp = ((DeviceInfoRealmAccessor) object).realmGet$casIp();
        if (realmGet$casIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.casIpColumn, rowIndex, realmGet$casIp, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.casPortColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$casPort(), false);
        String realmGet$deviceType = ((DeviceInfoRealmAccessor) object).realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
        }
        String realmGet$customType = ((DeviceInfoRealmAccessor) object).realmGet$customType();
        if (realmGet$customType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customTypeColumn, rowIndex, realmGet$customType, false);
        }
        String realmGet$deviceCategory = ((DeviceInfoRealmAccessor) object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryColumn, rowIndex, realmGet$deviceCategory, false);
        }
        String realmGet$deviceSubCategory = ((DeviceInfoRealmAccessor) object).realmGet$deviceSubCategory();
        if (realmGet$deviceSubCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSubCategoryColumn, rowIndex, realmGet$deviceSubCategory, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNumberColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$channelNumber(), false);
        String realmGet$offlineTime = ((DeviceInfoRealmAccessor) object).realmGet$offlineTime();
        if (realmGet$offlineTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineTimeColumn, rowIndex, realmGet$offlineTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.offlineNotifyColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$offlineNotify(), false);
        String realmGet$instructionBook = ((DeviceInfoRealmAccessor) object).realmGet$instructionBook();
        if (realmGet$instructionBook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionBookColumn, rowIndex, realmGet$instructionBook, false);
        }
        String realmGet$deviceDomain = ((DeviceInfoRealmAccessor) object).realmGet$deviceDomain();
        if (realmGet$deviceDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceDomainColumn, rowIndex, realmGet$deviceDomain, false);
        }
        // The target row index comes from the cache when this ShareInfo was already handled in the
        // same run, or from a recursive insert otherwise. The link then stores that index.
        ShareInfo deviceShareInfoObj = ((DeviceInfoRealmAccessor) object).realmGet$deviceShareInfo();
        if (deviceShareInfoObj != null) {
            Long cacheshareInfo = cache.get(deviceShareInfoObj);
            if (cacheshareInfo == null) {
                cacheshareInfo = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insert(realm, deviceShareInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceShareInfoColumn, rowIndex, cacheshareInfo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$order(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$delete(), false);
        return rowIndex;
    }

    // Batch form of insert. The table, column info and key column are resolved once, and then each
    // object is handled as in the single-object insert. Objects already in the cache are skipped,
    // which also drops repeats within the iterator. Managed objects of the same realm path are
    // only recorded with their row index. Nothing is returned; callers read the row indexes back
    // from the cache.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.g.c(DeviceInfo.class);
        long pkColumnKey = columnInfo.deviceSerialColumn;
        DeviceInfo object = null;
        // Every element is cast to DeviceInfo, so an iterator carrying another model type throws
        // ClassCastException at that element.
        while (objects.hasNext()) {
            object = (DeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((DeviceInfoRealmAccessor) object).realmGet$deviceSerial();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((DeviceInfoRealmAccessor) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                }
                String realmGet$fullSerial = ((DeviceInfoRealmAccessor) object).realmGet$fullSerial();
                if (realmGet$fullSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullSerialColumn, rowIndex, realmGet$fullSerial, false);
                }
                String realmGet$devicePicPrefix = ((DeviceInfoRealmAccessor) object).realmGet$devicePicPrefix();
                if (realmGet$devicePicPrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixColumn, rowIndex, realmGet$devicePicPrefix, false);
                }
                String realmGet$version = ((DeviceInfoRealmAccessor) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version, false);
                }
                String realmGet$supportExt = ((DeviceInfoRealmAccessor) object).realmGet$supportExt();
                if (realmGet$supportExt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supportExtColumn, rowIndex, realmGet$supportExt, false);
                }
                String realmGet$ezDeviceCapability = ((DeviceInfoRealmAccessor) object).realmGet$ezDeviceCapability();
                if (realmGet$ezDeviceCapability != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ezDeviceCapabilityColumn, rowIndex, realmGet$ezDeviceCapability, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$status(), false);
                String realmGet$userDeviceCreateTime = ((DeviceInfoRealmAccessor) object).realmGet$userDeviceCreateTime();
                if (realmGet$userDeviceCreateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDeviceCreateTimeColumn, rowIndex, realmGet$userDeviceCreateTime, false);
                }
                String realmGet$casIp = ((DeviceInfoRealmAccessor) object).realmGet$casIp();
                if (realmGet$casIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.casIpColumn, rowIndex, realmGet$casIp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.casPortColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$casPort(), false);
                String realmGet$deviceType = ((DeviceInfoRealmAccessor) object).realmGet$deviceType();
                if (realmGet$deviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
                }
                String realmGet$customType = ((DeviceInfoRealmAccessor) object).realmGet$customType();
                if (realmGet$customType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customTypeColumn, rowIndex, realmGet$customType, false);
                }
                String realmGet$deviceCategory = ((DeviceInfoRealmAccessor) object).realmGet$deviceCategory();
                if (realmGet$deviceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryColumn, rowIndex, realmGet$deviceCategory, false);
                }
                String realmGet$deviceSubCategory = ((DeviceInfoRealmAccessor) object).realmGet$deviceSubCategory();
                if (realmGet$deviceSubCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSubCategoryColumn, rowIndex, realmGet$deviceSubCategory, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNumberColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$channelNumber(), false);
                String realmGet$offlineTime = ((DeviceInfoRealmAccessor) object).realmGet$offlineTime();
                if (realmGet$offlineTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineTimeColumn, rowIndex, realmGet$offlineTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.offlineNotifyColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$offlineNotify(), false);
                String realmGet$instructionBook = ((DeviceInfoRealmAccessor) object).realmGet$instructionBook();
                if (realmGet$instructionBook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.instructionBookColumn, rowIndex, realmGet$instructionBook, false);
                }
                String realmGet$deviceDomain = ((DeviceInfoRealmAccessor) object).realmGet$deviceDomain();
                if (realmGet$deviceDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceDomainColumn, rowIndex, realmGet$deviceDomain, false);
                }
                ShareInfo deviceShareInfoObj = ((DeviceInfoRealmAccessor) object).realmGet$deviceShareInfo();
                if (deviceShareInfoObj != null) {
                    Long cacheshareInfo = cache.get(deviceShareInfoObj);
                    if (cacheshareInfo == null) {
                        cacheshareInfo = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insert(realm, deviceShareInfoObj, cache);
                    }
                    // The same link write as in the single-object form, made here through table.a
                    // with the unboxed index instead of nativeSetLink.
                    table.a(columnInfo.deviceShareInfoColumn, rowIndex, cacheshareInfo.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$order(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$delete(), false);
            }
        }
    }

    // Upserts by deviceSerial. A found row is reused and every column is overwritten, nulls
    // included, so the row ends up matching object. A missing row is first created with the key.
    // Returns the row index, and, like insert, leaves objects managed by the same realm path
    // untouched.
    public static long insertOrUpdate(Realm realm, DeviceInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.g.c(DeviceInfo.class);
        long pkColumnKey = columnInfo.deviceSerialColumn;
        String primaryKeyValue = ((DeviceInfoRealmAccessor) object).realmGet$deviceSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No Table.a call for an existing row here: the found index is reused directly.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((DeviceInfoRealmAccessor) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null string is written as null. This clears any value the existing
            // row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        String realmGet$fullSerial = ((DeviceInfoRealmAccessor) object).realmGet$fullSerial();
        if (realmGet$fullSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullSerialColumn, rowIndex, realmGet$fullSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullSerialColumn, rowIndex, false);
        }
        String realmGet$devicePicPrefix = ((DeviceInfoRealmAccessor) object).realmGet$devicePicPrefix();
        if (realmGet$devicePicPrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixColumn, rowIndex, realmGet$devicePicPrefix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.devicePicPrefixColumn, rowIndex, false);
        }
        String realmGet$version = ((DeviceInfoRealmAccessor) object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionColumn, rowIndex, false);
        }
        String realmGet$supportExt = ((DeviceInfoRealmAccessor) object).realmGet$supportExt();
        if (realmGet$supportExt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.supportExtColumn, rowIndex, realmGet$supportExt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.supportExtColumn, rowIndex, false);
        }
        String realmGet$ezDeviceCapability = ((DeviceInfoRealmAccessor) object).realmGet$ezDeviceCapability();
        if (realmGet$ezDeviceCapability != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ezDeviceCapabilityColumn, rowIndex, realmGet$ezDeviceCapability, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ezDeviceCapabilityColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$status(), false);
        String realmGet$userDeviceCreateTime = ((DeviceInfoRealmAccessor) object).realmGet$userDeviceCreateTime();
        if (realmGet$userDeviceCreateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDeviceCreateTimeColumn, rowIndex, realmGet$userDeviceCreateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userDeviceCreateTimeColumn, rowIndex, false);
        }
        String realmGet$casIp = ((DeviceInfoRealmAccessor) object).realmGet$casIp();
        if (realmGet$casIp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.casIpColumn, rowIndex, realmGet$casIp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.casIpColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.casPortColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$casPort(), false);
        String realmGet$deviceType = ((DeviceInfoRealmAccessor) object).realmGet$deviceType();
        if (realmGet$deviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, false);
        }
        String realmGet$customType = ((DeviceInfoRealmAccessor) object).realmGet$customType();
        if (realmGet$customType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customTypeColumn, rowIndex, realmGet$customType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customTypeColumn, rowIndex, false);
        }
        String realmGet$deviceCategory = ((DeviceInfoRealmAccessor) object).realmGet$deviceCategory();
        if (realmGet$deviceCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryColumn, rowIndex, realmGet$deviceCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryColumn, rowIndex, false);
        }
        String realmGet$deviceSubCategory = ((DeviceInfoRealmAccessor) object).realmGet$deviceSubCategory();
        if (realmGet$deviceSubCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSubCategoryColumn, rowIndex, realmGet$deviceSubCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSubCategoryColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNumberColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$channelNumber(), false);
        String realmGet$offlineTime = ((DeviceInfoRealmAccessor) object).realmGet$offlineTime();
        if (realmGet$offlineTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineTimeColumn, rowIndex, realmGet$offlineTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineTimeColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.offlineNotifyColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$offlineNotify(), false);
        String realmGet$instructionBook = ((DeviceInfoRealmAccessor) object).realmGet$instructionBook();
        if (realmGet$instructionBook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.instructionBookColumn, rowIndex, realmGet$instructionBook, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.instructionBookColumn, rowIndex, false);
        }
        String realmGet$deviceDomain = ((DeviceInfoRealmAccessor) object).realmGet$deviceDomain();
        if (realmGet$deviceDomain != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceDomainColumn, rowIndex, realmGet$deviceDomain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceDomainColumn, rowIndex, false);
        }
        // A null link is cleared with nativeNullifyLink. A non-null one is resolved through the
        // cache or a recursive insertOrUpdate, so the nested ShareInfo is upserted as well.
        ShareInfo deviceShareInfoObj = ((DeviceInfoRealmAccessor) object).realmGet$deviceShareInfo();
        if (deviceShareInfoObj != null) {
            Long cacheshareInfo = cache.get(deviceShareInfoObj);
            if (cacheshareInfo == null) {
                cacheshareInfo = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insertOrUpdate(realm, deviceShareInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deviceShareInfoColumn, rowIndex, cacheshareInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceShareInfoColumn, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$order(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$delete(), false);
        return rowIndex;
    }

    // Batch form of insertOrUpdate, with the same steps for each object and the table, column info
    // and key column resolved once before the loop. Cached objects are skipped. Two objects that
    // the cache treats as different but that share a deviceSerial both write to one row, and the
    // later one overwrites the earlier.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(DeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        DeviceInfoColumnInfo columnInfo = (DeviceInfoColumnInfo) realm.g.c(DeviceInfo.class);
        long pkColumnKey = columnInfo.deviceSerialColumn;
        DeviceInfo object = null;
        while (objects.hasNext()) {
            object = (DeviceInfo) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((DeviceInfoRealmAccessor) object).realmGet$deviceSerial();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((DeviceInfoRealmAccessor) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
                }
                String realmGet$fullSerial = ((DeviceInfoRealmAccessor) object).realmGet$fullSerial();
                if (realmGet$fullSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullSerialColumn, rowIndex, realmGet$fullSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullSerialColumn, rowIndex, false);
                }
                String realmGet$devicePicPrefix = ((DeviceInfoRealmAccessor) object).realmGet$devicePicPrefix();
                if (realmGet$devicePicPrefix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.devicePicPrefixColumn, rowIndex, realmGet$devicePicPrefix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.devicePicPrefixColumn, rowIndex, false);
                }
                String realmGet$version = ((DeviceInfoRealmAccessor) object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionColumn, rowIndex, realmGet$version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionColumn, rowIndex, false);
                }
                String realmGet$supportExt = ((DeviceInfoRealmAccessor) object).realmGet$supportExt();
                if (realmGet$supportExt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.supportExtColumn, rowIndex, realmGet$supportExt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.supportExtColumn, rowIndex, false);
                }
                String realmGet$ezDeviceCapability = ((DeviceInfoRealmAccessor) object).realmGet$ezDeviceCapability();
                if (realmGet$ezDeviceCapability != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ezDeviceCapabilityColumn, rowIndex, realmGet$ezDeviceCapability, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ezDeviceCapabilityColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$status(), false);
                String realmGet$userDeviceCreateTime = ((DeviceInfoRealmAccessor) object).realmGet$userDeviceCreateTime();
                if (realmGet$userDeviceCreateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDeviceCreateTimeColumn, rowIndex, realmGet$userDeviceCreateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userDeviceCreateTimeColumn, rowIndex, false);
                }
                String realmGet$casIp = ((DeviceInfoRealmAccessor) object).realmGet$casIp();
                if (realmGet$casIp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.casIpColumn, rowIndex, realmGet$casIp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.casIpColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.casPortColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$casPort(), false);
                String realmGet$deviceType = ((DeviceInfoRealmAccessor) object).realmGet$deviceType();
                if (realmGet$deviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, realmGet$deviceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceTypeColumn, rowIndex, false);
                }
                String realmGet$customType = ((DeviceInfoRealmAccessor) object).realmGet$customType();
                if (realmGet$customType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customTypeColumn, rowIndex, realmGet$customType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customTypeColumn, rowIndex, false);
                }
                String realmGet$deviceCategory = ((DeviceInfoRealmAccessor) object).realmGet$deviceCategory();
                if (realmGet$deviceCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceCategoryColumn, rowIndex, realmGet$deviceCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceCategoryColumn, rowIndex, false);
                }
                String realmGet$deviceSubCategory = ((DeviceInfoRealmAccessor) object).realmGet$deviceSubCategory();
                if (realmGet$deviceSubCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSubCategoryColumn, rowIndex, realmGet$deviceSubCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSubCategoryColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNumberColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$channelNumber(), false);
                String realmGet$offlineTime = ((DeviceInfoRealmAccessor) object).realmGet$offlineTime();
                if (realmGet$offlineTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineTimeColumn, rowIndex, realmGet$offlineTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offlineTimeColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.offlineNotifyColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$offlineNotify(), false);
                String realmGet$instructionBook = ((DeviceInfoRealmAccessor) object).realmGet$instructionBook();
                if (realmGet$instructionBook != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.instructionBookColumn, rowIndex, realmGet$instructionBook, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.instructionBookColumn, rowIndex, false);
                }
                String realmGet$deviceDomain = ((DeviceInfoRealmAccessor) object).realmGet$deviceDomain();
                if (realmGet$deviceDomain != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceDomainColumn, rowIndex, realmGet$deviceDomain, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceDomainColumn, rowIndex, false);
                }
                ShareInfo deviceShareInfoObj = ((DeviceInfoRealmAccessor) object).realmGet$deviceShareInfo();
                if (deviceShareInfoObj != null) {
                    Long cacheshareInfo = cache.get(deviceShareInfoObj);
                    if (cacheshareInfo == null) {
                        cacheshareInfo = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insertOrUpdate(realm, deviceShareInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.deviceShareInfoColumn, rowIndex, cacheshareInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceShareInfoColumn, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.orderColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$order(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteColumn, rowIndex, ((DeviceInfoRealmAccessor) object).realmGet$delete(), false);
            }
        }
    }

    // Builds an unmanaged DeviceInfo from a managed one, going one level deeper each time it
    // follows the deviceShareInfo link. It returns null for a null source or once currentDepth
    // exceeds maxDepth. For example, with maxDepth 0 the DeviceInfo at depth 0 is copied, and the
    // ShareInfo call receives currentDepth 1 against maxDepth 0.
    public static DeviceInfo createDetachedCopy(DeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        DeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DeviceInfo();
            // Registered before any field is copied. A cycle that comes back to this object
            // through the link finds the entry at a greater or equal depth and returns the same
            // copy.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy unless it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (DeviceInfo) cachedObject.b;
            }
            // A shallower visit refills the same copy and lowers its recorded depth, so a link cut
            // off earlier can now be followed. Example: first reached at depth 2 with maxDepth 2,
            // its link was dropped at depth 3; reached again at depth 1, its fields are copied
            // again and the link is taken at depth 2.
            unmanagedObject = (DeviceInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        DeviceInfoRealmAccessor unmanagedCopy = (DeviceInfoRealmAccessor) unmanagedObject;
        DeviceInfoRealmAccessor realmSource = (DeviceInfoRealmAccessor) realmObject;
        // unmanagedCopy is a plain DeviceInfo rather than a proxy. This call therefore does not
        // reach the proxy's key setter, which throws RealmException.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$fullSerial(realmSource.realmGet$fullSerial());
        unmanagedCopy.realmSet$devicePicPrefix(realmSource.realmGet$devicePicPrefix());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$supportExt(realmSource.realmGet$supportExt());
        unmanagedCopy.realmSet$ezDeviceCapability(realmSource.realmGet$ezDeviceCapability());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$userDeviceCreateTime(realmSource.realmGet$userDeviceCreateTime());
        unmanagedCopy.realmSet$casIp(realmSource.realmGet$casIp());
        unmanagedCopy.realmSet$casPort(realmSource.realmGet$casPort());
        unmanagedCopy.realmSet$deviceType(realmSource.realmGet$deviceType());
        unmanagedCopy.realmSet$customType(realmSource.realmGet$customType());
        unmanagedCopy.realmSet$deviceCategory(realmSource.realmGet$deviceCategory());
        unmanagedCopy.realmSet$deviceSubCategory(realmSource.realmGet$deviceSubCategory());
        unmanagedCopy.realmSet$channelNumber(realmSource.realmGet$channelNumber());
        unmanagedCopy.realmSet$offlineTime(realmSource.realmGet$offlineTime());
        unmanagedCopy.realmSet$offlineNotify(realmSource.realmGet$offlineNotify());
        unmanagedCopy.realmSet$instructionBook(realmSource.realmGet$instructionBook());
        unmanagedCopy.realmSet$deviceDomain(realmSource.realmGet$deviceDomain());

        // Deep copy of deviceShareInfo
        unmanagedCopy.realmSet$deviceShareInfo(com_ys_devicemgr_model_camera_ShareInfoRealmProxy.createDetachedCopy(realmSource.realmGet$deviceShareInfo(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$delete(realmSource.realmGet$delete());

        // Returns the instance that the cache also holds, so repeat visits hand out one shared
        // copy.
        return unmanagedObject;
    }

    // Overwrites the row bound to realmObject with every value from newObject, nulls included, and
    // returns realmObject itself. Unlike copy, the link goes into the same builder as the scalars.
    // A nested ShareInfo is always imported with update set to true, whatever flag the original
    // caller used.
    static DeviceInfo update(Realm realm, DeviceInfoColumnInfo columnInfo, DeviceInfo realmObject, DeviceInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DeviceInfoRealmAccessor realmObjectSource = (DeviceInfoRealmAccessor) newObject;
        Table table = realm.b(DeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The key is passed again along with the other values. It is the same deviceSerial that
        // copyOrUpdate used to find this row.
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.nameColumn, realmObjectSource.realmGet$name());
        builder.a(columnInfo.fullSerialColumn, realmObjectSource.realmGet$fullSerial());
        builder.a(columnInfo.devicePicPrefixColumn, realmObjectSource.realmGet$devicePicPrefix());
        builder.a(columnInfo.versionColumn, realmObjectSource.realmGet$version());
        builder.a(columnInfo.supportExtColumn, realmObjectSource.realmGet$supportExt());
        builder.a(columnInfo.ezDeviceCapabilityColumn, realmObjectSource.realmGet$ezDeviceCapability());
        builder.a(columnInfo.statusColumn, Integer.valueOf(realmObjectSource.realmGet$status()));
        builder.a(columnInfo.userDeviceCreateTimeColumn, realmObjectSource.realmGet$userDeviceCreateTime());
        builder.a(columnInfo.casIpColumn, realmObjectSource.realmGet$casIp());
        builder.a(columnInfo.casPortColumn, Integer.valueOf(realmObjectSource.realmGet$casPort()));
        builder.a(columnInfo.deviceTypeColumn, realmObjectSource.realmGet$deviceType());
        builder.a(columnInfo.customTypeColumn, realmObjectSource.realmGet$customType());
        builder.a(columnInfo.deviceCategoryColumn, realmObjectSource.realmGet$deviceCategory());
        builder.a(columnInfo.deviceSubCategoryColumn, realmObjectSource.realmGet$deviceSubCategory());
        builder.a(columnInfo.channelNumberColumn, Integer.valueOf(realmObjectSource.realmGet$channelNumber()));
        builder.a(columnInfo.offlineTimeColumn, realmObjectSource.realmGet$offlineTime());
        builder.a(columnInfo.offlineNotifyColumn, Integer.valueOf(realmObjectSource.realmGet$offlineNotify()));
        builder.a(columnInfo.instructionBookColumn, realmObjectSource.realmGet$instructionBook());
        builder.a(columnInfo.deviceDomainColumn, realmObjectSource.realmGet$deviceDomain());

        ShareInfo deviceShareInfoObj = realmObjectSource.realmGet$deviceShareInfo();
        if (deviceShareInfoObj == null) {
            // A null link takes the one-argument builder.a call. A non-null link is passed as a
            // managed ShareInfo, taken from the cache or from a nested copyOrUpdate.
            builder.a(columnInfo.deviceShareInfoColumn);
        } else {
            ShareInfo cachedshareInfo = (ShareInfo) cache.get(deviceShareInfoObj);
            if (cachedshareInfo != null) {
                builder.a(columnInfo.deviceShareInfoColumn, cachedshareInfo);
            } else {
                builder.a(columnInfo.deviceShareInfoColumn, com_ys_devicemgr_model_camera_ShareInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_ShareInfoRealmProxy.ShareInfoColumnInfo) realm.g.c(ShareInfo.class), deviceShareInfoObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.orderColumn, Byte.valueOf(realmObjectSource.realmGet$order()));
        builder.a(columnInfo.deleteColumn, Boolean.valueOf(realmObjectSource.realmGet$delete()));

        // Write the collected values into the existing row
        builder.a();
        return realmObject;
    }

    // Renders every field in declaration order inside "DeviceInfo = proxy[...]", each as
    // {name:value} separated by commas, for example "{deviceSerial:null},{name:null},...". The
    // link appears only as the word ShareInfo or null, never its contents. An object that fails
    // RealmObject.isValid prints just "Invalid object". Each nullable getter is called twice, once
    // for the null test and once for the value.
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DeviceInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullSerial:");
        stringBuilder.append(realmGet$fullSerial() != null ? realmGet$fullSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{devicePicPrefix:");
        stringBuilder.append(realmGet$devicePicPrefix() != null ? realmGet$devicePicPrefix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{supportExt:");
        stringBuilder.append(realmGet$supportExt() != null ? realmGet$supportExt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ezDeviceCapability:");
        stringBuilder.append(realmGet$ezDeviceCapability() != null ? realmGet$ezDeviceCapability() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userDeviceCreateTime:");
        stringBuilder.append(realmGet$userDeviceCreateTime() != null ? realmGet$userDeviceCreateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{casIp:");
        stringBuilder.append(realmGet$casIp() != null ? realmGet$casIp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{casPort:");
        stringBuilder.append(realmGet$casPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceType:");
        stringBuilder.append(realmGet$deviceType() != null ? realmGet$deviceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customType:");
        stringBuilder.append(realmGet$customType() != null ? realmGet$customType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceCategory:");
        stringBuilder.append(realmGet$deviceCategory() != null ? realmGet$deviceCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSubCategory:");
        stringBuilder.append(realmGet$deviceSubCategory() != null ? realmGet$deviceSubCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNumber:");
        stringBuilder.append(realmGet$channelNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineTime:");
        stringBuilder.append(realmGet$offlineTime() != null ? realmGet$offlineTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offlineNotify:");
        stringBuilder.append(realmGet$offlineNotify());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{instructionBook:");
        stringBuilder.append(realmGet$instructionBook() != null ? realmGet$instructionBook() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceDomain:");
        stringBuilder.append(realmGet$deviceDomain() != null ? realmGet$deviceDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceShareInfo:");
        stringBuilder.append(realmGet$deviceShareInfo() != null ? "ShareInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delete:");
        stringBuilder.append(realmGet$delete());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Exposes the bound state so the static helpers can read this object's realm and row.
    // copyOrUpdate, insert and insertOrUpdate all reach it through the RealmObjectProxy cast.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so equal proxies always hash alike.
        // Expanded, result = 17·31³ + 31²·h(realm) + 31·h(table) + h(row) = 506447 + 961·h(realm)
        // + 31·h(table) + h(row), all in wrapping int arithmetic.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Index 5 gives 5, while 4294967297 (2^32 + 1)
        // gives (int)(4294967297 ^ 1) = (int)4294967296 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Two proxies are equal when they share the realm path from g(), the table name and the row
    // index, whatever their field values. An unmanaged DeviceInfo is a different class, so it
    // never equals a proxy.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_DeviceInfoRealmProxy aDeviceInfo = (com_ys_devicemgr_model_DeviceInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aDeviceInfo.proxyState.e.g();
        // Two null paths count as equal to each other, but not to a non-null path. Table names are
        // compared the same way below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aDeviceInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last. It is the only check that tells apart two rows of the
        // same table under the same realm path.
        if (proxyState.c.getIndex() != aDeviceInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
