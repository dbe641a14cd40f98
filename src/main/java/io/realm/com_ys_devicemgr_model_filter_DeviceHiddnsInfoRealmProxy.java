/*
 * Maps DeviceHiddnsInfo objects onto a Realm table: each object has a string deviceSerial key and
 * seven int columns. Instances are managed views. realm$injectObjectContext takes the column
 * indices and row from the thread-local object context, and from then on every getter and setter
 * reads or writes that row directly. The static helpers move data the other way. insert and
 * insertOrUpdate write plain objects into the table through native calls, copy and copyOrUpdate
 * build rows through OsObjectBuilder and return proxies, and the two JSON methods parse input and
 * then feed the same paths. Lookups go through the deviceSerial column, and a null key is searched
 * with its own call. The cache maps passed in let batch and nested calls reuse the row or proxy
 * already produced for an object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.DeviceHiddnsInfo;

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

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Each field is reached through the realmGet$/realmSet$ pairs below. On a managed instance these
 * go to the underlying Row instead of Java fields, so code holding a DeviceHiddnsInfo reference
 * gets stored values without knowing which kind it has.
 */
public class com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy extends DeviceHiddnsInfo
        implements RealmObjectProxy, unnamed.DeviceHiddnsInfoRealmProxyInterface {

    /**
     * Holds the table column index of each of the eight properties, plus the table's maximum
     * column index. The static copy paths and every proxy of this class share one instance, so all
     * indices must be resolved against the same schema.
     */
    static final class DeviceHiddnsInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long upnpMappingModeIndex;
        long hiddnsHttpPortIndex;
        long localHiddnsHttpPortIndex;
        long mappingHiddnsHttpPortIndex;
        long hiddnsCmdPortIndex;
        long localHiddnsCmdPortIndex;
        long mappingHiddnsCmdPortIndex;
        long maxColumnIndex;

        /**
         * Passes 8 to the super constructor to match the eight properties resolved below. If a
         * property is added to the schema, both this count and the lookups must grow with it.
         */
        DeviceHiddnsInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            // Looks the type up by the same name returned by getSimpleClassName and used in
            // createExpectedObjectSchemaInfo. These three strings must stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DeviceHiddnsInfo");
            // Each index is resolved by property name. The names here must match the ones
            // registered in createExpectedObjectSchemaInfo, or the lookup will not find the
            // column.
            this.deviceSerialIndex = this.a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.upnpMappingModeIndex = this.a("upnpMappingMode", "upnpMappingMode", objectSchemaInfo);
            this.hiddnsHttpPortIndex = this.a("hiddnsHttpPort", "hiddnsHttpPort", objectSchemaInfo);
            this.localHiddnsHttpPortIndex = this.a("localHiddnsHttpPort", "localHiddnsHttpPort", objectSchemaInfo);
            this.mappingHiddnsHttpPortIndex = this.a("mappingHiddnsHttpPort", "mappingHiddnsHttpPort", objectSchemaInfo);
            this.hiddnsCmdPortIndex = this.a("hiddnsCmdPort", "hiddnsCmdPort", objectSchemaInfo);
            this.localHiddnsCmdPortIndex = this.a("localHiddnsCmdPort", "localHiddnsCmdPort", objectSchemaInfo);
            this.mappingHiddnsCmdPortIndex = this.a("mappingHiddnsCmdPort", "mappingHiddnsCmdPort", objectSchemaInfo);
            // OsObjectBuilder uses maxColumnIndex in copy and update to size its work. It comes
            // from the native schema object, not from the count of eight above.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        // Copies all column indices from one column info to another.
        @Override
        public final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is a ColumnInfo of another
            // model type, so the caller must pair infos of this class only.
            DeviceHiddnsInfoColumnInfo src = (DeviceHiddnsInfoColumnInfo)rawSrc;
            DeviceHiddnsInfoColumnInfo dst = (DeviceHiddnsInfoColumnInfo)rawDst;
            dst.deviceSerialIndex = src.deviceSerialIndex;
            dst.upnpMappingModeIndex = src.upnpMappingModeIndex;
            dst.hiddnsHttpPortIndex = src.hiddnsHttpPortIndex;
            dst.localHiddnsHttpPortIndex = src.localHiddnsHttpPortIndex;
            dst.mappingHiddnsHttpPortIndex = src.mappingHiddnsHttpPortIndex;
            dst.hiddnsCmdPortIndex = src.hiddnsCmdPortIndex;
            dst.localHiddnsCmdPortIndex = src.localHiddnsCmdPortIndex;
            dst.mappingHiddnsCmdPortIndex = src.mappingHiddnsCmdPortIndex;
            // maxColumnIndex is copied along with the eight property indices, so the destination
            // stays usable by OsObjectBuilder.
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Stays null until realm$injectObjectContext runs. Every getter and setter dereferences it, so
     * a proxy is usable only after injection.
     */
    private com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo columnInfo;
    /**
     * Also set only by realm$injectObjectContext. Its e, c, b and f fields drive every accessor
     * below, and hashCode, equals and toString read it as well.
     */
    private ProxyState<DeviceHiddnsInfo> proxyState;
    /**
     * Built once when the class initialises and shared by all callers of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The helpers in this class call this constructor only between filling the thread-local object
     * context and clearing it, so the proxy's state can be drawn from that context.
     */
    com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy() {
        this.proxyState.a();
    }

    /**
     * Returns early when proxyState is already set. Repeated calls are therefore harmless, and a
     * proxy keeps the context it was first given even if the thread-local later holds a different
     * one.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread object context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before constructing a proxy. Outside that window
        // the values here belong to whatever the thread last set.
        BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast fails if the context's c field holds column info for another model class.
        this.columnInfo = (com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo)context.c;
        this.proxyState = new ProxyState(this);
        // Four context fields are copied into the proxy state. Field e is a BaseRealm (see
        // copyOrUpdate), and field c is the Row the accessors read and write.
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    /**
     * Reads the key straight from the row at deviceSerialIndex after first calling e() on the
     * proxy state's realm, as every getter here does.
     */
    @Override
    public String realmGet$deviceSerial() {
        this.proxyState.e.e();
        return this.proxyState.c.getString(this.columnInfo.deviceSerialIndex);
    }

    /**
     * When the proxy state's b flag is set, the call returns without storing anything. Otherwise
     * the key of a managed object is immutable, and this always throws, even if the value equals
     * the current one.
     */
    @Override
    public void realmSet$deviceSerial(String value) {
        if (this.proxyState.b) {
            return;
        }

        this.proxyState.e.e();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    /**
     * The column is read as a long and narrowed to int. A stored value outside int range would
     * wrap: for example 4294967297L becomes 1.
     */
    @Override
    public int realmGet$upnpMappingMode() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.upnpMappingModeIndex);
    }

    /**
     * There are three paths. If b and f are both set, the value goes to the row's table through
     * its a method, using the row's index. If b is set and f is not, nothing is written. Otherwise
     * the realm's e() runs first and the long is set on the row. The six other int setters follow
     * the same shape.
     */
    @Override
    public void realmSet$upnpMappingMode(int value) {
        if (this.proxyState.b) {
            if (this.proxyState.f) {
                Row row = this.proxyState.c;
                // The int is widened to long before the write, so reading it back through the
                // getter returns the same int.
                row.getTable().a(this.columnInfo.upnpMappingModeIndex, row.getIndex(), (long)value);
            }
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.upnpMappingModeIndex, (long)value);
        }
    }

    /**
     * Same read pattern as realmGet$upnpMappingMode: e() on the realm, then getLong narrowed to
     * int.
     */
    @Override
    public int realmGet$hiddnsHttpPort() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.hiddnsHttpPortIndex);
    }

    /**
     * Same three-way write as realmSet$upnpMappingMode, on hiddnsHttpPortIndex.
     */
    @Override
    public void realmSet$hiddnsHttpPort(int value) {
        if (this.proxyState.b) {
            if (this.proxyState.f) {
                Row row = this.proxyState.c;
                row.getTable().a(this.columnInfo.hiddnsHttpPortIndex, row.getIndex(), (long)value);
            }
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.hiddnsHttpPortIndex, (long)value);
        }
    }

    /**
     * Narrowed from the stored long, like the other int getters.
     */
    @Override
    public int realmGet$localHiddnsHttpPort() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.localHiddnsHttpPortIndex);
    }

    /**
     * Same three-way write as the other int setters, on localHiddnsHttpPortIndex.
     */
    @Override
    public void realmSet$localHiddnsHttpPort(int value) {
        if (this.proxyState.b) {
            if (this.proxyState.f) {
                Row row = this.proxyState.c;
                row.getTable().a(this.columnInfo.localHiddnsHttpPortIndex, row.getIndex(), (long)value);
            }
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.localHiddnsHttpPortIndex, (long)value);
        }
    }

    /**
     * Narrowed from the stored long, like the other int getters.
     */
    @Override
    public int realmGet$mappingHiddnsHttpPort() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.mappingHiddnsHttpPortIndex);
    }

    /**
     * Same three-way write as the other int setters, on mappingHiddnsHttpPortIndex.
     */
    @Override
    public void realmSet$mappingHiddnsHttpPort(int value) {
        if (this.proxyState.b) {
            if (this.proxyState.f) {
                Row row = this.proxyState.c;
                row.getTable().a(this.columnInfo.mappingHiddnsHttpPortIndex, row.getIndex(), (long)value);
            }
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.mappingHiddnsHttpPortIndex, (long)value);
        }
    }

    /**
     * Narrowed from the stored long, like the other int getters.
     */
    @Override
    public int realmGet$hiddnsCmdPort() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.hiddnsCmdPortIndex);
    }

    /**
     * Same three-way write as the other int setters, on hiddnsCmdPortIndex.
     */
    @Override
    public void realmSet$hiddnsCmdPort(int value) {
        if (this.proxyState.b) {
            if (this.proxyState.f) {
                Row row = this.proxyState.c;
                row.getTable().a(this.columnInfo.hiddnsCmdPortIndex, row.getIndex(), (long)value);
            }
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.hiddnsCmdPortIndex, (long)value);
        }
    }

    /**
     * Narrowed from the stored long, like the other int getters.
     */
    @Override
    public int realmGet$localHiddnsCmdPort() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.localHiddnsCmdPortIndex);
    }

    /**
     * Same three-way write as the other int setters, on localHiddnsCmdPortIndex.
     */
    @Override
    public void realmSet$localHiddnsCmdPort(int value) {
        if (this.proxyState.b) {
            if (this.proxyState.f) {
                Row row = this.proxyState.c;
                row.getTable().a(this.columnInfo.localHiddnsCmdPortIndex, row.getIndex(), (long)value);
            }
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.localHiddnsCmdPortIndex, (long)value);
        }
    }

    /**
     * Narrowed from the stored long, like the other int getters.
     */
    @Override
    public int realmGet$mappingHiddnsCmdPort() {
        this.proxyState.e.e();
        return (int)this.proxyState.c.getLong(this.columnInfo.mappingHiddnsCmdPortIndex);
    }

    /**
     * Same three-way write as the other int setters, on mappingHiddnsCmdPortIndex.
     */
    @Override
    public void realmSet$mappingHiddnsCmdPort(int value) {
        if (this.proxyState.b) {
            if (this.proxyState.f) {
                Row row = this.proxyState.c;
                row.getTable().a(this.columnInfo.mappingHiddnsCmdPortIndex, row.getIndex(), (long)value);
            }
        } else {
            this.proxyState.e.e();
            this.proxyState.c.setLong(this.columnInfo.mappingHiddnsCmdPortIndex, (long)value);
        }
    }

    /**
     * Declares eight properties, matching the capacity passed to the builder. deviceSerial is the
     * only STRING and the only one with the flag pattern true, true, false. The seven INTEGER
     * columns all get false, false, true. The rest of this class treats deviceSerial as the
     * primary key, and treats the integers as non-nullable when reading JSON.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("DeviceHiddnsInfo", 8);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("upnpMappingMode", RealmFieldType.INTEGER, false, false, true);
        builder.a("hiddnsHttpPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("localHiddnsHttpPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("mappingHiddnsHttpPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("hiddnsCmdPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("localHiddnsCmdPort", RealmFieldType.INTEGER, false, false, true);
        builder.a("mappingHiddnsCmdPort", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the shared static instance rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh column info resolved against the given schema. Proxies and the static
     * helpers then read that instance through the realm.
     */
    public static com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name used in the column info constructor and in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "DeviceHiddnsInfo";
    }

    /**
     * Writes one object into the table and returns its row index. A proxy already managed by a
     * realm with the same g() value short-circuits: its current row index is returned and nothing
     * is written.
     */
    public static long insert(Realm realm, DeviceHiddnsInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        } else {
            // Everything after this point writes through native calls on the raw table pointer
            // instead of through proxies, so no managed object is created for the inserted row.
            Table table = realm.b(DeviceHiddnsInfo.class);
            long tableNativePtr = table.getNativePtr();
            com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo columnInfo = (com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo)realm.g.c(DeviceHiddnsInfo.class);
            long primaryKeyColumnIndex = columnInfo.deviceSerialIndex;
            String primaryKeyValue = ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$deviceSerial();
            long rowIndex;
            // A null key is allowed. It is searched with nativeFindFirstNull, because the string
            // search takes a non-null value.
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // A result of -1 means no row has this key, so a new row is created with the key
            // already set. Example: inserting serial "A" into an empty table creates row 0 and
            // then fills its seven int columns.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            } else {
                // This is where insert differs from insertOrUpdate: when the key already exists,
                // insert passes the key to Table.a before the columns of that found row are set.
                Table.a((Object) primaryKeyValue);
            }
            // The mapping is recorded before the column writes. A later batch call that meets the
            // same object then skips it instead of searching again.
            cache.put(object, rowIndex);
            // The last argument of each nativeSetLong call is false. Each getter's int is widened
            // to long, and the seven writes cover every non-key column.
            Table.nativeSetLong(tableNativePtr, columnInfo.upnpMappingModeIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$upnpMappingMode(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$hiddnsHttpPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localHiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$localHiddnsHttpPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mappingHiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$mappingHiddnsHttpPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$hiddnsCmdPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localHiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$localHiddnsCmdPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mappingHiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$mappingHiddnsCmdPort(), false);
            return rowIndex;
        }
    }

    /**
     * Batch form of insert. The table, pointer and column info are fetched once for the whole
     * iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(DeviceHiddnsInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo columnInfo = (com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo)realm.g.c(DeviceHiddnsInfo.class);
        long primaryKeyColumnIndex = columnInfo.deviceSerialIndex;

        while(objects.hasNext()) {
            RealmModel object = objects.next();
            // Objects already in the cache are skipped. If the iterator yields the same instance
            // twice, it is written only once.
            if (!cache.containsKey(object)) {
                // A proxy from a realm with the same g() value is only recorded at its existing
                // row index. None of its columns are rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                } else {
                    // From here on, each object follows the same key lookup, create-or-check and
                    // seven column writes as the single-object insert.
                    String primaryKeyValue = ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$deviceSerial();
                    long rowIndex;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                    } else {
                        // As in the single-object insert, an existing key goes through Table.a
                        // before the found row's columns are set.
                        Table.a((Object) primaryKeyValue);
                    }

                    // Recorded before the column writes, matching the single-object path.
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.upnpMappingModeIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$upnpMappingMode(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.hiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$hiddnsHttpPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.localHiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$localHiddnsHttpPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.mappingHiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$mappingHiddnsHttpPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.hiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$hiddnsCmdPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.localHiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$localHiddnsCmdPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.mappingHiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$mappingHiddnsCmdPort(), false);
                }
            }
        }

    }

    /**
     * Same flow as insert, except that a found row is written over directly. Calling it twice with
     * serial "A" leaves one row holding the second call's seven ints.
     */
    public static long insertOrUpdate(Realm realm, DeviceHiddnsInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        } else {
            Table table = realm.b(DeviceHiddnsInfo.class);
            long tableNativePtr = table.getNativePtr();
            com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo columnInfo = (com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo)realm.g.c(DeviceHiddnsInfo.class);
            long primaryKeyColumnIndex = columnInfo.deviceSerialIndex;
            String primaryKeyValue = ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$deviceSerial();
            long rowIndex;
            // A null key is searched with nativeFindFirstNull, as in insert.
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
            }
            // Only a missing key creates a row. Otherwise rowIndex stays as the match, and the
            // seven writes below replace that row's values.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
            }

            // The cache entry is written before the columns, so batch callers skip this object on
            // later encounters.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.upnpMappingModeIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$upnpMappingMode(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$hiddnsHttpPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localHiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$localHiddnsHttpPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mappingHiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$mappingHiddnsHttpPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$hiddnsCmdPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.localHiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$localHiddnsCmdPort(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mappingHiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$mappingHiddnsCmdPort(), false);
            return rowIndex;
        }
    }

    /**
     * Batch form of insertOrUpdate. The lookup state is shared across the loop, and objects
     * already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(DeviceHiddnsInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo columnInfo = (com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo)realm.g.c(DeviceHiddnsInfo.class);
        long primaryKeyColumnIndex = columnInfo.deviceSerialIndex;

        while(objects.hasNext()) {
            RealmModel object = objects.next();
            if (!cache.containsKey(object)) {
                // Same-realm proxies are only cached at their current row index. Their columns are
                // not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                } else {
                    String primaryKeyValue = ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$deviceSerial();
                    long rowIndex;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnIndex, primaryKeyValue);
                    }
                    // A row is created only when the key is absent. An existing row is reused and
                    // overwritten below.
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, primaryKeyValue);
                    }

                    // Recorded before the column writes, as in the single-object version.
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.upnpMappingModeIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$upnpMappingMode(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.hiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$hiddnsHttpPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.localHiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$localHiddnsHttpPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.mappingHiddnsHttpPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$mappingHiddnsHttpPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.hiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$hiddnsCmdPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.localHiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$localHiddnsCmdPort(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.mappingHiddnsCmdPortIndex, rowIndex, (long) ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$mappingHiddnsCmdPort(), false);
                }
            }
        }

    }

    /**
     * Builds a plain, unmanaged DeviceHiddnsInfo holding the proxy's current values. Null comes
     * back when currentDepth exceeds maxDepth or the input is null. For example, with maxDepth 0,
     * depth 0 copies the object and depth 1 returns null.
     */
    public static DeviceHiddnsInfo createDetachedCopy(DeviceHiddnsInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.a<RealmModel> cachedObject = (RealmObjectProxy.a)cache.get(realmObject);
            DeviceHiddnsInfo unmanagedObject;
            // On the first visit, a new plain object is created and cached with the depth it was
            // reached at. Later visits through the cache return that same instance.
            if (cachedObject == null) {
                unmanagedObject = new DeviceHiddnsInfo();
                cache.put(realmObject, new RealmObjectProxy.a(currentDepth, unmanagedObject));
            } else {
                // A cached copy made at the same or a shallower depth is returned as is. Example:
                // if it was cached at depth 1 and is now reached at depth 3, the depth-1 copy is
                // returned unchanged.
                if (currentDepth >= cachedObject.a) {
                    return (DeviceHiddnsInfo)cachedObject.b;
                }

                // If the object is reached again at a shallower depth (for example cached at 2,
                // now at 1), the same instance is reused, its recorded depth is lowered, and the
                // fields below are refilled.
                unmanagedObject = (DeviceHiddnsInfo)cachedObject.b;
                cachedObject.a = currentDepth;
            }

            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)unmanagedObject).realmSet$deviceSerial(((unnamed.DeviceHiddnsInfoRealmProxyInterface)realmObject).realmGet$deviceSerial());
            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)unmanagedObject).realmSet$upnpMappingMode(((unnamed.DeviceHiddnsInfoRealmProxyInterface)realmObject).realmGet$upnpMappingMode());
            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)unmanagedObject).realmSet$hiddnsHttpPort(((unnamed.DeviceHiddnsInfoRealmProxyInterface)realmObject).realmGet$hiddnsHttpPort());
            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)unmanagedObject).realmSet$localHiddnsHttpPort(((unnamed.DeviceHiddnsInfoRealmProxyInterface)realmObject).realmGet$localHiddnsHttpPort());
            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)unmanagedObject).realmSet$mappingHiddnsHttpPort(((unnamed.DeviceHiddnsInfoRealmProxyInterface)realmObject).realmGet$mappingHiddnsHttpPort());
            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)unmanagedObject).realmSet$hiddnsCmdPort(((unnamed.DeviceHiddnsInfoRealmProxyInterface)realmObject).realmGet$hiddnsCmdPort());
            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)unmanagedObject).realmSet$localHiddnsCmdPort(((unnamed.DeviceHiddnsInfoRealmProxyInterface)realmObject).realmGet$localHiddnsCmdPort());
            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)unmanagedObject).realmSet$mappingHiddnsCmdPort(((unnamed.DeviceHiddnsInfoRealmProxyInterface)realmObject).realmGet$mappingHiddnsCmdPort());
            // All eight fields, the key included, were copied through the interface setters on the
            // plain object, so the result has no link back to the realm.
            return unmanagedObject;
        } else {
            // Also reached when realmObject is null, whatever the depth.
            return null;
        }
    }

    /**
     * Writes every field of newObject, the key included, into the table through an OsObjectBuilder
     * sized by maxColumnIndex and given the caller's flags. The final builder.a() call comes after
     * all eight value calls. The proxy passed in as realmObject is returned, not a new one.
     */
    static DeviceHiddnsInfo update(Realm realm, com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo columnInfo, DeviceHiddnsInfo realmObject, DeviceHiddnsInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.b(DeviceHiddnsInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialIndex, ((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$deviceSerial());
        // The int fields are boxed with Integer.valueOf for the builder, in the same column order
        // as copy.
        builder.a(columnInfo.upnpMappingModeIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$upnpMappingMode()));
        builder.a(columnInfo.hiddnsHttpPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$hiddnsHttpPort()));
        builder.a(columnInfo.localHiddnsHttpPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$localHiddnsHttpPort()));
        builder.a(columnInfo.mappingHiddnsHttpPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$mappingHiddnsHttpPort()));
        builder.a(columnInfo.hiddnsCmdPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$hiddnsCmdPort()));
        builder.a(columnInfo.localHiddnsCmdPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$localHiddnsCmdPort()));
        builder.a(columnInfo.mappingHiddnsCmdPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$mappingHiddnsCmdPort()));
        // Must run after every column value has been added. A value added after this call would
        // not be part of it.
        builder.a();
        return realmObject;
    }

    /**
     * Finds or creates the managed object for the JSON key, then applies only the int fields that
     * are present. When update is false, an existing key is never looked up here.
     */
    public static DeviceHiddnsInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        List<String> excludeFields = Collections.emptyList();
        com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.b(DeviceHiddnsInfo.class);
            long pkColumnIndex = ((com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo)realm.g.c(DeviceHiddnsInfo.class)).deviceSerialIndex;
            long rowIndex = -1L;
            // org.json's isNull is true both for an explicit null and for a missing key. An update
            // with no deviceSerial therefore searches for the null-key row, and if there is none
            // it reaches the missing-key error further down.
            if (json.isNull("deviceSerial")) {
                // table.g handles the null key and table.a the string key. As in the native paths,
                // -1 means no row.
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }

            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();

                // The proxy is constructed while the thread-local context holds this row. The
                // finally block clears the context even if construction throws, so no later proxy
                // picks up this row by mistake.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(DeviceHiddnsInfo.class), false, Collections.emptyList());
                    obj = new com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        // Reached when update is false or no row matched. In both cases a new object is requested
        // from realm.a with the key taken from the JSON.
        if (obj == null) {
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy)realm.a(DeviceHiddnsInfo.class, null, excludeFields);
                } else {
                    obj = (com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy)realm.a(DeviceHiddnsInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                // A JSON object with no deviceSerial field fails here, before any other field is
                // read.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }

        // Each int field has three outcomes: absent leaves the current value, null throws, and any
        // other value is read with getInt and stored. Fields are applied in order, so a null in a
        // later field throws after earlier fields have already been written to the managed object.
        if (json.has("upnpMappingMode")) {
            if (json.isNull("upnpMappingMode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'upnpMappingMode' to null.");
            }

            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$upnpMappingMode(json.getInt("upnpMappingMode"));
        }

        // Same absent, null or value handling as upnpMappingMode.
        if (json.has("hiddnsHttpPort")) {
            if (json.isNull("hiddnsHttpPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hiddnsHttpPort' to null.");
            }

            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$hiddnsHttpPort(json.getInt("hiddnsHttpPort"));
        }

        // Same absent, null or value handling as upnpMappingMode.
        if (json.has("localHiddnsHttpPort")) {
            if (json.isNull("localHiddnsHttpPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localHiddnsHttpPort' to null.");
            }

            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$localHiddnsHttpPort(json.getInt("localHiddnsHttpPort"));
        }

        // Same absent, null or value handling as upnpMappingMode.
        if (json.has("mappingHiddnsHttpPort")) {
            if (json.isNull("mappingHiddnsHttpPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mappingHiddnsHttpPort' to null.");
            }

            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$mappingHiddnsHttpPort(json.getInt("mappingHiddnsHttpPort"));
        }

        // Same absent, null or value handling as upnpMappingMode.
        if (json.has("hiddnsCmdPort")) {
            if (json.isNull("hiddnsCmdPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hiddnsCmdPort' to null.");
            }

            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$hiddnsCmdPort(json.getInt("hiddnsCmdPort"));
        }

        // Same absent, null or value handling as upnpMappingMode.
        if (json.has("localHiddnsCmdPort")) {
            if (json.isNull("localHiddnsCmdPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localHiddnsCmdPort' to null.");
            }

            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$localHiddnsCmdPort(json.getInt("localHiddnsCmdPort"));
        }

        // Same absent, null or value handling as upnpMappingMode.
        if (json.has("mappingHiddnsCmdPort")) {
            if (json.isNull("mappingHiddnsCmdPort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mappingHiddnsCmdPort' to null.");
            }

            ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$mappingHiddnsCmdPort(json.getInt("mappingHiddnsCmdPort"));
        }

        // When the object came from realm.a, it is already a proxy through the cast at its
        // creation, so this cast only widens the type back to the model class.
        return (DeviceHiddnsInfo)obj;
    }

    /**
     * Unlike the JSONObject path, this streams the input into a plain DeviceHiddnsInfo first and
     * hands it to the realm only after the whole object has been read and the key checked.
     */
    @TargetApi(11)
    public static DeviceHiddnsInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        DeviceHiddnsInfo obj = new DeviceHiddnsInfo();
        // Tracks whether the deviceSerial name was seen at all. An explicit null counts as
        // present, but a missing name does not.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();

        // The outer loop body runs once: after the inner loop drains the object's names, it either
        // throws or returns.
        while(true) {
            while(reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("deviceSerial")) {
                    // The key may be a string or null. For null, the token is consumed with
                    // skipValue so the reader moves on to the next name.
                    if (reader.peek() != JsonToken.NULL) {
                        ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$deviceSerial((String)reader.nextString());
                    } else {
                        reader.skipValue();
                        ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$deviceSerial((String)null);
                    }

                    jsonHasPrimaryKey = true;
                } else if (name.equals("upnpMappingMode")) {
                    // For each int field the null token is skipped before throwing, which leaves
                    // the reader past the value. A non-null value is read with nextInt, which
                    // throws if the token cannot be read as an int.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'upnpMappingMode' to null.");
                    }

                    ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$upnpMappingMode((int)reader.nextInt());
                } else if (name.equals("hiddnsHttpPort")) {
                    // Same null rejection and nextInt read as upnpMappingMode.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'hiddnsHttpPort' to null.");
                    }

                    ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$hiddnsHttpPort((int)reader.nextInt());
                } else if (name.equals("localHiddnsHttpPort")) {
                    // Same null rejection and nextInt read as upnpMappingMode.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'localHiddnsHttpPort' to null.");
                    }

                    ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$localHiddnsHttpPort((int)reader.nextInt());
                } else if (name.equals("mappingHiddnsHttpPort")) {
                    // Same null rejection and nextInt read as upnpMappingMode.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'mappingHiddnsHttpPort' to null.");
                    }

                    ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$mappingHiddnsHttpPort((int)reader.nextInt());
                } else if (name.equals("hiddnsCmdPort")) {
                    // Same null rejection and nextInt read as upnpMappingMode.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'hiddnsCmdPort' to null.");
                    }

                    ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$hiddnsCmdPort((int)reader.nextInt());
                } else if (name.equals("localHiddnsCmdPort")) {
                    // Same null rejection and nextInt read as upnpMappingMode.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'localHiddnsCmdPort' to null.");
                    }

                    ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$localHiddnsCmdPort((int)reader.nextInt());
                } else if (name.equals("mappingHiddnsCmdPort")) {
                    // Same null rejection and nextInt read as upnpMappingMode.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        throw new IllegalArgumentException("Trying to set non-nullable field 'mappingHiddnsCmdPort' to null.");
                    }

                    ((unnamed.DeviceHiddnsInfoRealmProxyInterface)obj).realmSet$mappingHiddnsCmdPort((int)reader.nextInt());
                } else {
                    // Names that match no property are skipped along with their whole value, so
                    // extra JSON fields do not cause a failure.
                    reader.skipValue();
                }
            }

            // The object must be closed before the key check, so the reader is left after this
            // object even when the check fails.
            reader.endObject();
            if (!jsonHasPrimaryKey) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }

            // The plain object is passed to realm.a with an empty flag array, and the object
            // returned from that call is what the caller receives.
            return (DeviceHiddnsInfo)realm.a(obj, new ImportFlag[0]);
        }
    }

    /**
     * Returns a managed object for the input. A proxy already in this realm is returned as is.
     * With update set, a row with the same key is overwritten; otherwise a new row is copied in.
     */
    public static DeviceHiddnsInfo copyOrUpdate(Realm realm, com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo columnInfo, DeviceHiddnsInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject;
        // Only proxies that already carry a realm are checked here. Plain objects, and proxies
        // whose state has no realm, go straight to the cache and key steps.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null) {
            BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().e;
            // The realms' c fields are compared by reference, and a mismatch always raises the
            // thread error before any path comparison.
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }

            // A proxy whose realm has the same g() value is returned untouched, so nothing is
            // written and the cache is not consulted.
            if (otherRealm.g().equals(realm.g())) {
                return object;
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // An object already handled in this call chain returns its earlier proxy, so the same
        // input never produces two rows.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (DeviceHiddnsInfo)cachedRealmObject;
        } else {
            com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy realmObject2 = null;
            // canUpdate starts as the caller's update flag and is cleared only when the key is not
            // found, so a missing key falls back to copy.
            boolean canUpdate = update;
            if (update) {
                Table table = realm.b(DeviceHiddnsInfo.class);
                long pkColumnIndex = columnInfo.deviceSerialIndex;
                String value = ((unnamed.DeviceHiddnsInfoRealmProxyInterface)object).realmGet$deviceSerial();
                long rowIndex;
                if (value == null) {
                    // A null key is looked up with table.g and a string key with table.a, matching
                    // the JSON path.
                    rowIndex = table.g(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // The proxy for the found row is created under the filled thread-local
                    // context. It is put in the cache before update runs. The finally block clears
                    // the context even if construction fails.
                    try {
                        objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject2 = new com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy();
                        cache.put(object, realmObject2);
                    } finally {
                        objectContext.a();
                    }
                }
            }

            if (canUpdate) {
                // update writes the input's values over the existing row and returns realmObject2,
                // the proxy created just above.
                realmObject = update(realm, columnInfo, realmObject2, object, cache, flags);
            } else {
                // The update flag is passed on to copy unchanged, even though the lookup here
                // found no row.
                realmObject = copy(realm, columnInfo, object, update, cache, flags);
            }

            return (DeviceHiddnsInfo)realmObject;
        }
    }

    /**
     * Creates a new row from newObject through OsObjectBuilder, key included, and wraps it in a
     * proxy. An input already in the cache returns its earlier proxy instead.
     */
    public static DeviceHiddnsInfo copy(Realm realm, com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy.DeviceHiddnsInfoColumnInfo columnInfo, DeviceHiddnsInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeviceHiddnsInfo)cachedRealmObject;
        } else {
            Table table = realm.b(DeviceHiddnsInfo.class);
            // The builder is sized by maxColumnIndex and given the caller's flags. The eight
            // values are added by column index, so the order of the calls does not decide the
            // column.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
            builder.a(columnInfo.deviceSerialIndex, ((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$deviceSerial());
            builder.a(columnInfo.upnpMappingModeIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$upnpMappingMode()));
            builder.a(columnInfo.hiddnsHttpPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$hiddnsHttpPort()));
            builder.a(columnInfo.localHiddnsHttpPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$localHiddnsHttpPort()));
            builder.a(columnInfo.mappingHiddnsHttpPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$mappingHiddnsHttpPort()));
            builder.a(columnInfo.hiddnsCmdPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$hiddnsCmdPort()));
            builder.a(columnInfo.localHiddnsCmdPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$localHiddnsCmdPort()));
            builder.a(columnInfo.mappingHiddnsCmdPortIndex, Integer.valueOf(((unnamed.DeviceHiddnsInfoRealmProxyInterface)newObject).realmGet$mappingHiddnsCmdPort()));
            // builder.b() yields the Row that newProxyInstance wraps. The proxy is then cached
            // under the input object, so repeat calls for the same input return it.
            com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy realmObject = newProxyInstance(realm, builder.b());
            cache.put(newObject, realmObject);
            return (DeviceHiddnsInfo)realmObject;
        }
    }

    /**
     * Fills the thread-local context with this row and with the column info the realm holds for
     * DeviceHiddnsInfo, constructs the proxy, and clears the context. The constructor must run
     * between the fill and the clear.
     */
    private static com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(DeviceHiddnsInfo.class), false, Collections.emptyList());
        com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy obj = new com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Gives "Invalid object" for a proxy that RealmObject.isValid rejects. Otherwise it gives a
     * form like DeviceHiddnsInfo = proxy[{deviceSerial:A},{upnpMappingMode:0},...], with all eight
     * fields in schema order. Each value is read live through the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        StringBuilder stringBuilder = new StringBuilder("DeviceHiddnsInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        // The key getter is called twice when the key is non-null, once for the test and once for
        // the value. A null key prints as the word null.
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upnpMappingMode:");
        stringBuilder.append(realmGet$upnpMappingMode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hiddnsHttpPort:");
        stringBuilder.append(realmGet$hiddnsHttpPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localHiddnsHttpPort:");
        stringBuilder.append(realmGet$localHiddnsHttpPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mappingHiddnsHttpPort:");
        stringBuilder.append(realmGet$mappingHiddnsHttpPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hiddnsCmdPort:");
        stringBuilder.append(realmGet$hiddnsCmdPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localHiddnsCmdPort:");
        stringBuilder.append(realmGet$localHiddnsCmdPort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mappingHiddnsCmdPort:");
        stringBuilder.append(realmGet$mappingHiddnsCmdPort());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run. The static helpers read this state
     * from other proxies to find their realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm's g() string, the table name and the row index, the same three values
     * equals compares. Example: start at 17, then 31 times 17 is 527 plus the first hash, and so
     * on. The row index is folded into an int by XOR with its upper 32 bits, so index 5
     * contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    /**
     * Two proxies are equal only if both are this exact class and share the realm g() string, the
     * table name and the row index. A plain DeviceHiddnsInfo is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o == null || this.getClass() != o.getClass()) {
                return false;
            }

            com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy aDeviceHiddnsInfo = (com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy)o;
            String path = this.proxyState.e.g();
            String otherPath = aDeviceHiddnsInfo.proxyState.e.g();
            // A null path matches only another null path. This keeps the comparison symmetric
            // without calling equals on null.
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.c.getTable().b();
            String otherTableName = aDeviceHiddnsInfo.proxyState.c.getTable().b();
            // Table names are compared with the same null handling as the paths above.
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            // The row index is compared last, after the realm path and table name match. The
            // result is consistent with hashCode, which mixes in the same three values.
            return this.proxyState.c.getIndex() == aDeviceHiddnsInfo.proxyState.c.getIndex();
        }
    }

    /**
     * Has no members apart from an empty public constructor, and nothing in this class refers to
     * it.
     */
    public static final class ClassNameHelper {
        public ClassNameHelper() {
        }
    }
}
