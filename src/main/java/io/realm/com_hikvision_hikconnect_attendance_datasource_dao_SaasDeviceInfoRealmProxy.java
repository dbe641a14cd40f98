/*
 * Binds the SaasDeviceInfo model to a Realm table of six columns keyed by the string deviceSerial.
 * Each proxy instance wraps one Row held in proxyState and reads or writes columns through indexes
 * in SaasDeviceInfoColumnInfo, which are resolved once by name from the schema. The static methods
 * move data in several ways: from a JSONObject or a JsonReader, by copying an unmanaged object or
 * updating its existing row, or by writing straight into the native table through insert and
 * insertOrUpdate. createDetachedCopy moves data back out into a plain SaasDeviceInfo. Every place
 * here that constructs a proxy first fills the thread-local RealmObjectContext, because
 * realm$injectObjectContext takes all its state from there.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo;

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

import unnamed.DeviceInfoSource;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

/**
 * Managed subclass of SaasDeviceInfo whose getters and setters go to the bound native row rather
 * than to inherited fields; equality and hashing follow the row's position, not its values.
 */
public class com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy extends SaasDeviceInfo
    implements DeviceInfoSource, RealmObjectProxy {

    /**
     * Holds one cached column index per persisted field, so accessors never look a column up by
     * name; the 6 passed to super matches the six columns registered in
     * createExpectedObjectSchemaInfo.
     */
    static final class SaasDeviceInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long onlineIndex;
        long deviceNameIndex;
        long openDoorRemoteIndex;
        long previewRemoteIndex;
        long doorStatusIndex;
        /**
         * Highest column index reported by the native schema; copy and update size their
         * OsObjectBuilder with it.
         */
        long maxColumnIndexValue;

        SaasDeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // Each index below is whatever the live schema reports for that name, not the
            // declaration order of the Java fields.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SaasDeviceInfo");
            this.deviceSerialIndex = this.a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.onlineIndex = this.a("online", "online", objectSchemaInfo);
            this.deviceNameIndex = this.a("deviceName", "deviceName", objectSchemaInfo);
            this.openDoorRemoteIndex = this.a("openDoorRemote", "openDoorRemote", objectSchemaInfo);
            this.previewRemoteIndex = this.a("previewRemote", "previewRemote", objectSchemaInfo);
            this.doorStatusIndex = this.a("doorStatus", "doorStatus", objectSchemaInfo);
            this.maxColumnIndexValue = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Copies every cached index from src into dst. Both arguments must be
         * SaasDeviceInfoColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            final SaasDeviceInfoColumnInfo srcInfo = (SaasDeviceInfoColumnInfo) src;
            final SaasDeviceInfoColumnInfo dstInfo = (SaasDeviceInfoColumnInfo) dst;
            dstInfo.deviceSerialIndex = srcInfo.deviceSerialIndex;
            dstInfo.onlineIndex = srcInfo.onlineIndex;
            dstInfo.deviceNameIndex = srcInfo.deviceNameIndex;
            dstInfo.openDoorRemoteIndex = srcInfo.openDoorRemoteIndex;
            dstInfo.previewRemoteIndex = srcInfo.previewRemoteIndex;
            dstInfo.doorStatusIndex = srcInfo.doorStatusIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load and describes the table shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private SaasDeviceInfoColumnInfo columnInfo;
    private ProxyState<SaasDeviceInfo> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from a prepared RealmObjectContext when this runs.
     */
    com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Runs at most once per instance, since the early return keeps a proxyState that is already
     * bound. It copies the column info and four values out of the current thread's
     * RealmObjectContext. Callers must therefore fill that context with the target row before
     * constructing the proxy and call its no-arg a() afterwards, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (SaasDeviceInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<SaasDeviceInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    /**
     * The key column is never written through a proxy. When proxyState.b is set the value is
     * ignored; otherwise a RealmException is thrown after the e() call, so changing a key means
     * creating a new object.
     */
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
    public int realmGet$online() {
        // The column is stored as a 64-bit long. The cast keeps only the low 32 bits, so a stored
        // value of 4294967297 would read back as 1.
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.onlineIndex);
    }

    /**
     * There are two write paths. When proxyState.b is set, the value goes through the table's a
     * call for this row, and it is dropped entirely unless proxyState.f is also set. Otherwise the
     * row is written directly after the e() call. The int widens to long without loss.
     */
    @Override
    public void realmSet$online(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.onlineIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.onlineIndex, value);
        }
    }

    @Override
    public String realmGet$deviceName() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceNameIndex);
    }

    /**
     * Uses the same two paths as the int setters, but a null maps to the table's two-argument a
     * call or to setNull. deviceName is the only non-key field the schema leaves without the last
     * flag, and it is the one setter here that accepts null.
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
            } else {
                row.getTable().a(columnInfo.deviceNameIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.deviceNameIndex);
            } else {
                proxyState.c.setString(columnInfo.deviceNameIndex, value);
            }
        }
    }

    @Override
    public int realmGet$openDoorRemote() {
        // Reads the column as long and narrows it to int, like the other int getters.
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.openDoorRemoteIndex);
    }

    @Override
    public void realmSet$openDoorRemote(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.openDoorRemoteIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.openDoorRemoteIndex, value);
        }
    }

    @Override
    public int realmGet$previewRemote() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.previewRemoteIndex);
    }

    @Override
    public void realmSet$previewRemote(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.previewRemoteIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.previewRemoteIndex, value);
        }
    }

    @Override
    public int realmGet$doorStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.doorStatusIndex);
    }

    @Override
    public void realmSet$doorStatus(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.doorStatusIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.doorStatusIndex, value);
        }
    }

    /**
     * Registers the six columns under the names that SaasDeviceInfoColumnInfo later resolves. Only
     * deviceSerial has the first two flags set, and only the four int columns have the last flag
     * set. Those four are exactly the fields both JSON importers refuse to set to null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("SaasDeviceInfo", 6);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("online", RealmFieldType.INTEGER, false, false, true);
        builder.a("deviceName", RealmFieldType.STRING, false, false, false);
        builder.a("openDoorRemote", RealmFieldType.INTEGER, false, false, true);
        builder.a("previewRemote", RealmFieldType.INTEGER, false, false, true);
        builder.a("doorStatus", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the single instance built at class load, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh index lookups against the given schema; each call reads the schema again.
     */
    public static SaasDeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SaasDeviceInfoColumnInfo(schemaInfo);
    }

    /**
     * Matches the table name that SaasDeviceInfoColumnInfo and the schema builder use.
     */
    public static String getSimpleClassName() {
        return "SaasDeviceInfo";
    }

    public static final class ClassNameHelper {
    }

    @SuppressWarnings("cast")
    public static SaasDeviceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        SaasDeviceInfo obj = null;
        if (update) {
            Table table = realm.b(SaasDeviceInfo.class);
            // Takes the key column from the column info the realm holds for this class, not from a
            // parameter as copyOrUpdate does.
            long pkColumnIndex = ((SaasDeviceInfoColumnInfo) realm.g.c(SaasDeviceInfo.class)).deviceSerialIndex;
            long rowIndex;
            if (json.isNull("deviceSerial")) {
                // A JSON null key uses the table's g lookup on the key column and a string key
                // uses its a lookup; a result of -1 means no row matched.
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    // The proxy constructor reads its row from this context, so the context is
                    // filled just before construction and reset in the finally block even if
                    // construction throws.
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(SaasDeviceInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Without an existing row, the key decides creation: an explicit null key still
            // creates an object, but a missing key throws.
            if (json.has("deviceSerial")) {
                if (json.isNull("deviceSerial")) {
                    obj = (com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy) realm.a(SaasDeviceInfo.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy) realm.a(SaasDeviceInfo.class, json.getString("deviceSerial"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
        }
        // obj is now either the matched row or a newly created one. For example,
        // {"deviceSerial":"A1","online":1} with update true and an existing A1 row changes only
        // online.
        DeviceInfoSource objProxy = (DeviceInfoSource) obj;
        if (json.has("online")) {
            if (json.isNull("online")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'online' to null.");
            } else {
                // org.json's getInt accepts a number or a numeric string and throws JSONException
                // otherwise; the exception propagates out of this method.
                objProxy.realmSet$online((int) json.getInt("online"));
            }
        }
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                // A JSON null clears the name, since deviceName is the nullable column.
                objProxy.realmSet$deviceName(null);
            } else {
                objProxy.realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        if (json.has("openDoorRemote")) {
            if (json.isNull("openDoorRemote")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'openDoorRemote' to null.");
            } else {
                objProxy.realmSet$openDoorRemote((int) json.getInt("openDoorRemote"));
            }
        }
        if (json.has("previewRemote")) {
            if (json.isNull("previewRemote")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'previewRemote' to null.");
            } else {
                objProxy.realmSet$previewRemote((int) json.getInt("previewRemote"));
            }
        }
        if (json.has("doorStatus")) {
            if (json.isNull("doorStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'doorStatus' to null.");
            } else {
                objProxy.realmSet$doorStatus((int) json.getInt("doorStatus"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SaasDeviceInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final SaasDeviceInfo obj = new SaasDeviceInfo();
        DeviceInfoSource objProxy = (DeviceInfoSource) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                // Set for a null key too: a present null counts as supplying the key; only a
                // missing name fails the check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("online")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'online' to null.");
                } else {
                    objProxy.realmSet$online((int) reader.nextInt());
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                }
            } else if (name.equals("openDoorRemote")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'openDoorRemote' to null.");
                } else {
                    objProxy.realmSet$openDoorRemote((int) reader.nextInt());
                }
            } else if (name.equals("previewRemote")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'previewRemote' to null.");
                } else {
                    objProxy.realmSet$previewRemote((int) reader.nextInt());
                }
            } else if (name.equals("doorStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'doorStatus' to null.");
                } else {
                    objProxy.realmSet$doorStatus((int) reader.nextInt());
                }
            } else {
                // skipValue consumes the whole value of an unknown name, nested objects and arrays
                // included, so the loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // The result of realm.a is returned instead of obj, so callers receive whatever realm.a
        // produces from the unmanaged object, with no import flags.
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Binds a new proxy to the given row by filling the thread-local context, constructing, and
     * then calling the context's no-arg a().
     */
    private static com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(SaasDeviceInfo.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy obj = new com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed object for object in realm. A proxy whose realm has the same g() string is
     * returned as is; one whose realm has a different c value is rejected, per the message, as
     * belonging to another thread. Otherwise the cache returns an object already handled in this
     * pass. Failing that, when update is true and a row with the same deviceSerial exists, update
     * overwrites it; in every other case copy inserts a new row.
     */
    public static SaasDeviceInfo copyOrUpdate(Realm realm, SaasDeviceInfoColumnInfo columnInfo, SaasDeviceInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        // Fetched before the cache check because the update branch below binds a proxy through it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SaasDeviceInfo) cachedRealmObject;
        }

        SaasDeviceInfo realmObject = null;
        // Starts as update and is cleared when no row holds the key, which sends the final choice
        // to copy; when update is false no search is made at all.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(SaasDeviceInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            String value = ((DeviceInfoSource)object).realmGet$deviceSerial();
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
                    realmObject =  new com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy();
                    // Cached before update runs, so a second reference to the same source in this
                    // pass resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all six values through the source's getters, writes them into a new row through
     * OsObjectBuilder, and binds a proxy to the Row returned by builder.b(). The source is cached
     * against the result, so a repeated source yields the same copy instead of a second row.
     */
    public static SaasDeviceInfo copy(Realm realm, SaasDeviceInfoColumnInfo columnInfo, SaasDeviceInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SaasDeviceInfo) cachedRealmObject;
        }

        DeviceInfoSource realmObjectSource = (DeviceInfoSource) newObject;

        Table table = realm.b(SaasDeviceInfo.class);
        // The builder carries the caller's import flags along with the column count.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.onlineIndex, realmObjectSource.realmGet$online());
        builder.a(columnInfo.deviceNameIndex, realmObjectSource.realmGet$deviceName());
        builder.a(columnInfo.openDoorRemoteIndex, realmObjectSource.realmGet$openDoorRemote());
        builder.a(columnInfo.previewRemoteIndex, realmObjectSource.realmGet$previewRemote());
        builder.a(columnInfo.doorStatusIndex, realmObjectSource.realmGet$doorStatus());

        com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes object straight into the native table and returns its row index. A proxy that already
     * belongs to this realm just returns its own row index. Otherwise the row with the same
     * deviceSerial is found, or created with that key when the lookup gives -1. Then every int
     * column is written, but deviceName only when it is non-null.
     */
    public static long insert(Realm realm, SaasDeviceInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(SaasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        SaasDeviceInfoColumnInfo columnInfo = (SaasDeviceInfoColumnInfo) realm.g.c(SaasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceInfoSource source = (DeviceInfoSource)object;
        String primaryKeyValue = source.realmGet$deviceSerial();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only when the key already has a row; Table.a receives the key before any
            // field is written.
            Table.a((Object) primaryKeyValue);
        }
        // Cached before the field writes; the cache is how callers learn the row index chosen for
        // each source.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.onlineIndex, rowIndex, source.realmGet$online(), false);
        String realmGet$deviceName = source.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.openDoorRemoteIndex, rowIndex, source.realmGet$openDoorRemote(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.previewRemoteIndex, rowIndex, source.realmGet$previewRemote(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.doorStatusIndex, rowIndex, source.realmGet$doorStatus(), false);
        return rowIndex;
    }

    /**
     * Applies the same per-object steps as the single insert, but fetches the table, native
     * pointer and column info once for the whole batch. Any object already in the cache is
     * skipped, so a repeated element is written once, and row indexes reach the caller only
     * through the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(SaasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        SaasDeviceInfoColumnInfo columnInfo = (SaasDeviceInfoColumnInfo) realm.g.c(SaasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        SaasDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (SaasDeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // Objects already in this realm are recorded with their own row index and not
                    // written again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((DeviceInfoSource) object).realmGet$deviceSerial();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.onlineIndex, rowIndex, ((DeviceInfoSource) object).realmGet$online(), false);
                String realmGet$deviceName = ((DeviceInfoSource) object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.openDoorRemoteIndex, rowIndex, ((DeviceInfoSource) object).realmGet$openDoorRemote(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.previewRemoteIndex, rowIndex, ((DeviceInfoSource) object).realmGet$previewRemote(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.doorStatusIndex, rowIndex, ((DeviceInfoSource) object).realmGet$doorStatus(), false);
            }
        }
    }

    /**
     * Differs from insert in two ways. A row that already holds the key is reused with no extra
     * call, and a null deviceName is written as null where insert leaves that column unwritten.
     * The row therefore ends up matching object in all six columns.
     */
    public static long insertOrUpdate(Realm realm, SaasDeviceInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(SaasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        SaasDeviceInfoColumnInfo columnInfo = (SaasDeviceInfoColumnInfo) realm.g.c(SaasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        DeviceInfoSource source = (DeviceInfoSource)object;
        String primaryKeyValue = source.realmGet$deviceSerial();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.onlineIndex, rowIndex, source.realmGet$online(), false);
        String realmGet$deviceName = source.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
        } else {
            // Explicitly clears the name so that a previously stored value does not survive the
            // update.
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.openDoorRemoteIndex, rowIndex, source.realmGet$openDoorRemote(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.previewRemoteIndex, rowIndex, source.realmGet$previewRemote(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.doorStatusIndex, rowIndex, source.realmGet$doorStatus(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and column info are fetched once, cached objects are
     * skipped, and a null deviceName is written as null for each object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(SaasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        SaasDeviceInfoColumnInfo columnInfo = (SaasDeviceInfoColumnInfo) realm.g.c(SaasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        SaasDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (SaasDeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((DeviceInfoSource) object).realmGet$deviceSerial();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.onlineIndex, rowIndex, ((DeviceInfoSource) object).realmGet$online(), false);
                String realmGet$deviceName = ((DeviceInfoSource) object).realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, realmGet$deviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.openDoorRemoteIndex, rowIndex, ((DeviceInfoSource) object).realmGet$openDoorRemote(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.previewRemoteIndex, rowIndex, ((DeviceInfoSource) object).realmGet$previewRemote(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.doorStatusIndex, rowIndex, ((DeviceInfoSource) object).realmGet$doorStatus(), false);
            }
        }
    }

    /**
     * Builds an unmanaged SaasDeviceInfo holding the six values of realmObject. Past maxDepth, or
     * for a null input, the result is null; with currentDepth 2 and maxDepth 1 nothing is copied.
     * The cache records the depth each copy was made at. A revisit at the same or a deeper level
     * returns that copy unchanged, while one cached at 3 and reached again at 1 is refilled and
     * stored with depth 1.
     */
    public static SaasDeviceInfo createDetachedCopy(SaasDeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        SaasDeviceInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SaasDeviceInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (SaasDeviceInfo) cachedObject.b;
            } else {
                unmanagedObject = (SaasDeviceInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        DeviceInfoSource unmanagedCopy = (DeviceInfoSource) unmanagedObject;
        DeviceInfoSource realmSource = (DeviceInfoSource) realmObject;
        // The copy goes through the plain object's setters. Every column is a string or an int, so
        // depth only affects the early return and the cache.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$online(realmSource.realmGet$online());
        unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());
        unmanagedCopy.realmSet$openDoorRemote(realmSource.realmGet$openDoorRemote());
        unmanagedCopy.realmSet$previewRemote(realmSource.realmGet$previewRemote());
        unmanagedCopy.realmSet$doorStatus(realmSource.realmGet$doorStatus());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject, including a null
     * deviceName, and returns realmObject, the managed proxy, not newObject. The deviceSerial
     * entry carries the same key that located the row in copyOrUpdate.
     */
    static SaasDeviceInfo update(Realm realm, SaasDeviceInfoColumnInfo columnInfo, SaasDeviceInfo realmObject, SaasDeviceInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        DeviceInfoSource realmObjectSource = (DeviceInfoSource) newObject;

        Table table = realm.b(SaasDeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.onlineIndex, realmObjectSource.realmGet$online());
        builder.a(columnInfo.deviceNameIndex, realmObjectSource.realmGet$deviceName());
        builder.a(columnInfo.openDoorRemoteIndex, realmObjectSource.realmGet$openDoorRemote());
        builder.a(columnInfo.previewRemoteIndex, realmObjectSource.realmGet$previewRemote());
        builder.a(columnInfo.doorStatusIndex, realmObjectSource.realmGet$doorStatus());

        // Unlike copy, no Row is taken from the builder here; its no-arg a() is called and the
        // already bound proxy is returned.
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SaasDeviceInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{online:");
        stringBuilder.append(realmGet$online());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName() != null ? realmGet$deviceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openDoorRemote:");
        stringBuilder.append(realmGet$openDoorRemote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previewRemote:");
        stringBuilder.append(realmGet$previewRemote());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{doorStatus:");
        stringBuilder.append(realmGet$doorStatus());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the bound state; copyOrUpdate and the insert methods read its realm and row through
     * this.
     */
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
        // The getClass comparison means a plain SaasDeviceInfo never equals a proxy, even when the
        // values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy aSaasDeviceInfo = (com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aSaasDeviceInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aSaasDeviceInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aSaasDeviceInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
