/*
 * Backs the CasDeviceInfo model with a database table of four columns keyed by the string
 * deviceSerial. The proxy reads and writes its fields through a row, and static helpers build the
 * schema, import JSON, copy or update unmanaged objects, bulk-insert rows and make detached
 * copies. CasDeviceInfoColumnInfo resolves column indexes once from the schema, and every accessor
 * and insert helper uses those indexes. A proxy takes its realm, row and column info from the
 * object context in realm$injectObjectContext. Callers therefore call objectContext.a with the
 * realm and row before constructing a proxy, and objectContext.a() after it, as newProxyInstance
 * and copyOrUpdate do.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.sdk.pre.model.device.CasDeviceInfo;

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

import unnamed.com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy extends CasDeviceInfo
        implements RealmObjectProxy, com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes used by every accessor, taken from the object context in
     * realm$injectObjectContext; null until that runs.
     */
    private CasDeviceInfoColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that method returns early once this is set.
     */
    private ProxyState<CasDeviceInfo> proxyState;

    /**
     * Holds the column index of each CasDeviceInfo field, looked up by name from the schema.
     * Adding a field means adding it here, in a(ColumnInfo, ColumnInfo) and in createExpectedObjectSchemaInfo.
     */
    static final class CasDeviceInfoColumnInfo extends ColumnInfo {
        long deviceSerialColumn;
        long operationCodeColumn;
        long keyColumn;
        long encryptTypeColumn;
        /**
         * Read from the native schema rather than counted here; copy and update pass it to
         * OsObjectBuilder.
         */
        long maxColumnIndex;

        CasDeviceInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four columns resolved below and the count given to the schema
            // builder in createExpectedObjectSchemaInfo.
            super(4);
            // Uses the same class name that getSimpleClassName returns; each field is then
            // resolved by name against this entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CasDeviceInfo");
            this.deviceSerialColumn = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.operationCodeColumn = a("operationCode", "operationCode", objectSchemaInfo);
            this.keyColumn = a("key", "key", objectSchemaInfo);
            this.encryptTypeColumn = a("encryptType", "encryptType", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            // Copies every index, maxColumnIndex included, so the destination takes the source's
            // layout; both arguments must be CasDeviceInfoColumnInfo or the casts throw
            // ClassCastException.
            final CasDeviceInfoColumnInfo srcInfo = (CasDeviceInfoColumnInfo) src;
            final CasDeviceInfoColumnInfo dstInfo = (CasDeviceInfoColumnInfo) dst;
            dstInfo.deviceSerialColumn = srcInfo.deviceSerialColumn;
            dstInfo.operationCodeColumn = srcInfo.operationCodeColumn;
            dstInfo.keyColumn = srcInfo.keyColumn;
            dstInfo.encryptTypeColumn = srcInfo.encryptTypeColumn;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Package-private: the static helpers below create instances, each filling the object context
     * with objectContext.a before the call and calling objectContext.a() after it.
     */
    com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: a second call keeps the first realm, row and column info.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The context values are copied into the proxy state one by one, so the proxy keeps them
        // after the caller calls objectContext.a() again.
        columnInfo = (CasDeviceInfoColumnInfo) context.c;
        proxyState = new ProxyState<CasDeviceInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$deviceSerial() {
        // Each accessor calls e() on the owning realm before it touches the row.
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialColumn);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // While the proxy state's b flag is set the call does nothing; otherwise it always throws,
        // so the primary key of a row is never rewritten through this proxy.
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$operationCode() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.operationCodeColumn);
    }

    @Override
    public void realmSet$operationCode(String value) {
        // With b set, a clear f flag makes the call a no-op; with f set, the value is written
        // through the row's table by column and row index, using the two-argument a for null and
        // the three-argument a otherwise.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.operationCodeColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.operationCodeColumn, row.getIndex(), value);
            }
        } else {
            // Otherwise the value goes straight into the row: null is written with setNull and any
            // other string with setString.
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.operationCodeColumn);
            } else {
                proxyState.c.setString(columnInfo.operationCodeColumn, value);
            }
        }
    }

    @Override
    public String realmGet$key() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.keyColumn);
    }

    @Override
    public void realmSet$key(String value) {
        // Same branching as realmSet$operationCode, applied to the key column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.keyColumn, row.getIndex());
            } else {
                row.getTable().a(columnInfo.keyColumn, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.keyColumn);
            } else {
                proxyState.c.setString(columnInfo.keyColumn, value);
            }
        }
    }

    @Override
    public int realmGet$encryptType() {
        proxyState.e.e();
        // The column holds a long and the cast keeps only the low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) proxyState.c.getLong(columnInfo.encryptTypeColumn);
    }

    @Override
    public void realmSet$encryptType(int value) {
        // There is no null branch because the field is a primitive int; the value widens to long
        // when written.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().a(columnInfo.encryptTypeColumn, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.encryptTypeColumn, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares four properties in the order deviceSerial, operationCode, key, encryptType; the
        // count 4 must match these calls and CasDeviceInfoColumnInfo.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("CasDeviceInfo", 4);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("operationCode", RealmFieldType.STRING, false, false, false);
        builder.a("key", RealmFieldType.STRING, false, false, false);
        builder.a("encryptType", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The returned info resolves indexes from the schema passed in, not from
     * expectedObjectSchemaInfo.
     */
    public static CasDeviceInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CasDeviceInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CasDeviceInfo";
    }

    public static final class ClassNameHelper {
    }

    @SuppressWarnings("cast")
    public static CasDeviceInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from this JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy obj = null;
        // With update set, an existing row with the same deviceSerial is looked for first: a JSON
        // null key is searched with table.g, a string key with table.a, and -1 means no match.
        if (update) {
            Table table = realm.b(CasDeviceInfo.class);
            final long pkColumnIndex = ((CasDeviceInfoColumnInfo)realm.g.c(CasDeviceInfo.class)).deviceSerialColumn;
            long rowIndex = -1L;
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            if (rowIndex != -1L) {
                // The finally block makes objectContext.a() run even if the constructor throws.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(CasDeviceInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched; a missing deviceSerial key throws, while
        // an explicit JSON null is passed to realm.a as a null key.
        if (obj == null) {
            if (!json.has("deviceSerial")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
            if (json.isNull("deviceSerial")) {
                obj =
                    (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy) realm.a(CasDeviceInfo.class, null, excludeFields);
            } else {
                obj =
                    (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy) realm.a(CasDeviceInfo.class, json.getString("deviceSerial"), excludeFields);
            }
        }
        // Only keys present in the JSON are applied, so an update keeps the stored values of
        // absent fields; a present null clears a string field.
        final com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface objProxy = (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) obj;
        if (json.has("operationCode")) {
            if (json.isNull("operationCode")) {
                objProxy.realmSet$operationCode(null);
            } else {
                objProxy.realmSet$operationCode((String) json.getString("operationCode"));
            }
        }
        if (json.has("key")) {
            if (json.isNull("key")) {
                objProxy.realmSet$key(null);
            } else {
                objProxy.realmSet$key((String) json.getString("key"));
            }
        }
        if (json.has("encryptType")) {
            if (json.isNull("encryptType")) {
                // encryptType is a primitive int and cannot hold null, so a JSON null fails
                // instead of being skipped.
                throw new IllegalArgumentException("Trying to set non-nullable field 'encryptType' to null.");
            } else {
                objProxy.realmSet$encryptType((int) json.getInt("encryptType"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CasDeviceInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // The object is built unmanaged from the stream and only then handed to realm.a, so the
        // setters called here are the model's own and not this proxy's.
        final CasDeviceInfo obj = new CasDeviceInfo();
        final com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface objProxy = (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) obj;
        reader.beginObject();
        // Set when deviceSerial appears at all, even as null; fields may arrive in any order, so
        // the check waits until endObject.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                // A null token has to be consumed with skipValue, or the next nextName call would
                // land on the value instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("operationCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$operationCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$operationCode(null);
                }
            } else if (name.equals("key")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
            } else if (name.equals("encryptType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$encryptType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null is consumed first, then the whole import stops with this exception.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'encryptType' to null.");
                }
            } else {
                // Unknown names are skipped together with their values, nested objects and arrays
                // included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        // An empty flag array is passed, so no ImportFlag applies to this copy.
        return realm.a(obj, new ImportFlag[0]);
    }

    private static com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Fills the object context with the realm, the row and the CasDeviceInfo column info,
        // builds the proxy, then calls objectContext.a().
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(CasDeviceInfo.class), false, Collections.<String> emptyList());
        com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy proxyObject = new com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy();
        objectContext.a();
        return proxyObject;
    }

    public static CasDeviceInfo copyOrUpdate(Realm realm, CasDeviceInfoColumnInfo columnInfo, CasDeviceInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy already bound to a realm is checked first: a realm whose c differs from this one
        // throws, and one whose g() equals this realm's is returned unchanged with nothing copied.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().e != null) {
                final BaseRealm realm$realm = objProxy.realmGet$proxyState().e;
                if (realm$realm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // The cache maps each source object to its managed counterpart, so an object reached twice
        // in one operation is handled once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CasDeviceInfo) cachedRealmObject;
        }

        com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy realmObject = null;
        // If no row has the deviceSerial, update is turned off and the object is copied as a new
        // row, so calling with update set still inserts missing objects.
        if (update) {
            Table table = realm.b(CasDeviceInfo.class);
            final long pkColumnIndex = columnInfo.deviceSerialColumn;
            String value = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy();
                    // Cached before update runs, so a later lookup of the same source object in
                    // this pass returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // update writes the source's values over the found row; copy creates a new row.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static CasDeviceInfo copy(Realm realm, CasDeviceInfoColumnInfo columnInfo, CasDeviceInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CasDeviceInfo) cachedRealmObject;
        }

        com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface realmObjectSource = (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) newObject;

        Table table = realm.b(CasDeviceInfo.class);
        // All four values, the primary key included, go into one builder, and newProxyInstance
        // wraps the row that builder.b() returns.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.operationCodeColumn, realmObjectSource.realmGet$operationCode());
        builder.a(columnInfo.keyColumn, realmObjectSource.realmGet$key());
        builder.a(columnInfo.encryptTypeColumn, realmObjectSource.realmGet$encryptType());

        com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Cached under the source object so later references to it map to the same row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    public static long insert(Realm realm, CasDeviceInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm (equal g()) is not written again; its current
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(CasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        CasDeviceInfoColumnInfo columnInfo = (CasDeviceInfoColumnInfo) realm.g.c(CasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        String primaryKeyValue = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = -1L;
        // A null key is searched with nativeFindFirstNull and a string key with
        // nativeFindFirstString; -1 means no row has that key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row with that key; when a row already has it, the key is passed
        // to Table.a and no row is created here.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached under the source object before the remaining fields are written.
        cache.put(object, rowIndex);
        String realmGet$operationCode = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$operationCode();
        // Null strings are skipped here, while insertOrUpdate writes them as nulls.
        if (realmGet$operationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operationCodeColumn, rowIndex, realmGet$operationCode, false);
        }
        String realmGet$key = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        }
        // encryptType is always written, with the int widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.encryptTypeColumn, rowIndex, ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$encryptType(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column indexes once, then applies the same per-object
     * steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        CasDeviceInfoColumnInfo columnInfo = (CasDeviceInfoColumnInfo) realm.g.c(CasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        CasDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (CasDeviceInfo) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written once; the caller owns the cache, which may hold entries from earlier calls.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // A managed object of this realm is recorded with its existing row index and
                    // not rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = -1L;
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
                String realmGet$operationCode = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$operationCode();
                if (realmGet$operationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operationCodeColumn, rowIndex, realmGet$operationCode, false);
                }
                String realmGet$key = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.encryptTypeColumn, rowIndex, ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$encryptType(), false);
            }
        }
    }

    /**
     * Differs from insert in two ways: a row that already has the key is reused without calling
     * Table.a, and null strings are written as nulls, so the three non-key columns end up matching
     * the object.
     */
    public static long insertOrUpdate(Realm realm, CasDeviceInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(CasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        CasDeviceInfoColumnInfo columnInfo = (CasDeviceInfoColumnInfo) realm.g.c(CasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        String primaryKeyValue = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is overwritten in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$operationCode = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$operationCode();
        if (realmGet$operationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operationCodeColumn, rowIndex, realmGet$operationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.operationCodeColumn, rowIndex, false);
        }
        String realmGet$key = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.encryptTypeColumn, rowIndex, ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$encryptType(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps and the same cache skip as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CasDeviceInfo.class);
        long tableNativePtr = table.getNativePtr();
        CasDeviceInfoColumnInfo columnInfo = (CasDeviceInfoColumnInfo) realm.g.c(CasDeviceInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialColumn;
        CasDeviceInfo object = null;
        while (objects.hasNext()) {
            object = (CasDeviceInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$deviceSerial();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$operationCode = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$operationCode();
                if (realmGet$operationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.operationCodeColumn, rowIndex, realmGet$operationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.operationCodeColumn, rowIndex, false);
                }
                String realmGet$key = ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.encryptTypeColumn, rowIndex, ((com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) object).realmGet$encryptType(), false);
            }
        }
    }

    public static CasDeviceInfo createDetachedCopy(CasDeviceInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Going past maxDepth returns null, for example currentDepth 3 with maxDepth 2; a null
        // input returns null too.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        CasDeviceInfo unmanagedObject;
        // On the first visit a fresh unmanaged object is cached together with the depth at which
        // it was reached.
        if (cachedObject == null) {
            unmanagedObject = new CasDeviceInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reaching a cached copy at a smaller depth, for example 1 after 2, records the
            // smaller depth and refills the same instance.
            if (currentDepth >= cachedObject.a) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                return (CasDeviceInfo) cachedObject.b;
            }
            unmanagedObject = (CasDeviceInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface unmanagedCopy = (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) unmanagedObject;
        com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface realmSource = (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) realmObject;
        // All four fields are plain values, so the copy needs no recursion and currentDepth is not
        // passed further.
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$operationCode(realmSource.realmGet$operationCode());
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$encryptType(realmSource.realmGet$encryptType());

        return unmanagedObject;
    }

    static CasDeviceInfo update(Realm realm, CasDeviceInfoColumnInfo columnInfo, CasDeviceInfo realmObject, CasDeviceInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes all four values of newObject, including the primary key, through a builder; the
        // realmObject passed in is returned, and no new proxy is made.
        com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface realmObjectSource = (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface) newObject;
        Table table = realm.b(CasDeviceInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.operationCodeColumn, realmObjectSource.realmGet$operationCode());
        builder.a(columnInfo.keyColumn, realmObjectSource.realmGet$key());
        builder.a(columnInfo.encryptTypeColumn, realmObjectSource.realmGet$encryptType());
        builder.a();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @SuppressWarnings("all")
    @Override
    public int hashCode() {
        // Combines the realm's g(), the table name b() and the row index, the same three values
        // equals compares, so equal proxies hash alike.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int; for index 5 the high half is 0, so this term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality is row identity: two proxies are equal when realm g(), table name and row index
        // all match, whatever their field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy aCasDeviceInfo = (com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy)o;

        final String path = proxyState.e.g();
        final String otherPath = aCasDeviceInfo.proxyState.e.g();
        // Null-safe comparison, in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        final String tableName = proxyState.c.getTable().b();
        final String otherTableName = aCasDeviceInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aCasDeviceInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
