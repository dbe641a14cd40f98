/*
 * Maps the CloudInfo model onto a table named "CloudInfo" with five columns, keyed by the string
 * field key. It provides the row-backed accessors plus static routines that copy, insert, update
 * and JSON-import CloudInfo values into that table, and detach them back out. Instances read and
 * write their row through proxyState and columnInfo, which stay null until
 * realm$injectObjectContext fills them from the current object context, so no accessor may run
 * before that call. The static routines find a row by primary key, where a null key searches for
 * the null entry, then create a row or use the found one and write the other four columns. Column
 * positions come from CloudInfoColumnInfo, and the cache maps passed through every call keep one
 * source object from being written or copied twice.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.CloudInfo;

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

import unnamed.CloudInfoRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

public class com_ys_devicemgr_model_filter_CloudInfoRealmProxy extends CloudInfo implements CloudInfoRealmProxyInterface, RealmObjectProxy {

    /**
     * Built once when the class loads and shared by every instance; it describes the five columns
     * that CloudInfoColumnInfo later resolves by name.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column positions for this object's table, taken from the object context during injection;
     * null until then.
     */
    private CloudInfoColumnInfo columnInfo;
    private ProxyState<CloudInfo> proxyState;

    com_ys_devicemgr_model_filter_CloudInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when already injected, so a repeated call keeps the first context rather
        // than rebinding the proxy to whatever context is current.
        if (proxyState != null) {
            return;
        }
        // Every value copied below comes from the same context object, which the static factories
        // fill just before they construct a proxy and clear right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (CloudInfoColumnInfo) context.c;

        proxyState = new ProxyState<CloudInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$key() {
        proxyState.e.e();
        // The getter reads the column straight from the bound row, so each call sees the current
        // stored value rather than a cached copy.
        return proxyState.c.getString(columnInfo.keyColumn);
    }

    @Override
    public void realmSet$key(String value) {
        // The primary key is never written through an accessor: with proxyState.b set the call
        // does nothing, otherwise it always throws. This holds even when the new value equals the
        // current key.
        if (proxyState.b) {

        } else {
            proxyState.e.e();
            throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialColumn);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // With proxyState.b set the write goes through the row's Table by row index, and it only
        // happens when proxyState.f is also set; otherwise it is silently dropped.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // A null string is stored as a column null rather than rejected; the schema entry for
            // deviceSerial is the one non-key column whose last flag is false, matching this.
            if (value == null) {
                row.getTable().a(columnInfo.deviceSerialColumn, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.deviceSerialColumn, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        // On this path a null value is passed to setNull instead of to setString, the same split
        // as the branch above.
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceSerialColumn);
            return;
        }
        proxyState.c.setString(columnInfo.deviceSerialColumn, value);
    }

    @Override
    public int realmGet$channelNo() {
        proxyState.e.e();
        // Integer columns are read as long and narrowed with a cast, so a stored value outside int
        // range wraps. For example, 4294967297 comes back as 1.
        return (int) proxyState.c.getLong(columnInfo.channelNoColumn);
    }

    @Override
    public void realmSet$channelNo(int value) {
        // Same two-path write as deviceSerial, but with no null branch because the parameter is a
        // primitive int, widened to long on both paths.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.channelNoColumn, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.channelNoColumn, value);
    }

    @Override
    public int realmGet$status() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.statusColumn);
    }

    @Override
    public void realmSet$status(int value) {
        // Mirrors realmSet$channelNo for the status column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.statusColumn, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.statusColumn, value);
    }

    @Override
    public int realmGet$validDays() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.validDaysColumn);
    }

    @Override
    public void realmSet$validDays(int value) {
        // Mirrors realmSet$channelNo for the validDays column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.validDaysColumn, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.validDaysColumn, value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The name "CloudInfo" must match getSimpleClassName and the lookup in
        // CloudInfoColumnInfo, and the count 5 matches the five fields added below.
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("CloudInfo", 5);
        // Only key gets true for the first two flags. The last flag is true for exactly the three
        // integer fields, which the JSON importers refuse to set to null, and false for the two
        // string fields, which accept null.
        builder.a("key", RealmFieldType.STRING, true, true, false);
        builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("channelNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("status", RealmFieldType.INTEGER, false, false, true);
        builder.a("validDays", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static CloudInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CloudInfoColumnInfo(schemaInfo);
    }

    public static CloudInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so an object created below is built with nothing skipped.
        final List<String> excludeFields = Collections.emptyList();
        com_ys_devicemgr_model_filter_CloudInfoRealmProxy obj = null;
        // In update mode an existing row with the same key is looked up first. A JSON null key
        // searches for the null entry with table.g, and any other key searches by string.
        if (update) {
            Table table = realm.b(CloudInfo.class);
            long pkColumnIndex = ((CloudInfoColumnInfo)realm.g.c(CloudInfo.class)).keyColumn;
            long rowIndex;
            if (json.isNull("key")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("key"));
            }
            // A result of -1 means no row matched, so obj stays null and the creation path below
            // runs instead.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
                // The context is filled only for the constructor call and always cleared in the
                // finally block, even if construction throws.
                try {
                    context.a(realm, table.d(rowIndex), realm.g.c(CloudInfo.class), false, Collections.<String> emptyList());
                    obj = new com_ys_devicemgr_model_filter_CloudInfoRealmProxy();
                } finally {
                    context.a();
                }
            }
        }
        // Reached when update is false or no row matched. The key must be present, possibly as
        // null, because it is passed to realm.a as the primary key of the new object; a missing
        // key throws before anything is created.
        if (obj == null) {
            if (json.has("key")) {
                if (json.isNull("key")) {
                    obj = (com_ys_devicemgr_model_filter_CloudInfoRealmProxy) realm.a(CloudInfo.class, null, excludeFields);
                } else {
                    obj = (com_ys_devicemgr_model_filter_CloudInfoRealmProxy) realm.a(CloudInfo.class, json.getString("key"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
            }
        }

        // Each remaining field is applied only when its name appears in the JSON, so absent fields
        // keep their current or default value. For example, {"key":"A","status":2} changes status
        // and leaves channelNo and validDays as they were.
        final CloudInfoRealmProxyInterface objProxy = (CloudInfoRealmProxyInterface) obj;
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                objProxy.realmSet$deviceSerial(null);
            } else {
                objProxy.realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("channelNo")) {
            // An explicit JSON null for an integer field throws. This happens after the object was
            // found or created above, so earlier fields may already have been written when the
            // exception is raised.
            if (json.isNull("channelNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
            } else {
                objProxy.realmSet$channelNo((int) json.getInt("channelNo"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("validDays")) {
            if (json.isNull("validDays")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'validDays' to null.");
            } else {
                objProxy.realmSet$validDays((int) json.getInt("validDays"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CloudInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject variant, the stream is read into a plain unmanaged CloudInfo
        // first, and the table is only touched by realm.a once the whole object has been read.
        final CloudInfo obj = new CloudInfo();
        final CloudInfoRealmProxyInterface objProxy = (CloudInfoRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                // The key may be null, but its presence is still recorded, because a missing key
                // is rejected after the loop.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$key((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$key(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
            } else if (name.equals("channelNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$channelNo((int) reader.nextInt());
                } else {
                    // The null token is consumed before throwing so the reader is not left
                    // pointing at it, but the import still aborts.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
            } else if (name.equals("validDays")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$validDays((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'validDays' to null.");
                }
            } else {
                // Unknown names are skipped with their whole value, so extra JSON fields, nested
                // ones included, are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream without "key" is fully consumed before the
        // error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Wraps an existing Row in a new proxy: the shared context is filled with this Row and its
     * column info from otherRealm, used for one construction, then cleared with objectContext.a().
     */
    private static com_ys_devicemgr_model_filter_CloudInfoRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(otherRealm, row, otherRealm.k().c(CloudInfo.class), false, Collections.<String> emptyList());
        com_ys_devicemgr_model_filter_CloudInfoRealmProxy obj = new com_ys_devicemgr_model_filter_CloudInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    public static CloudInfo copyOrUpdate(Realm realm, CloudInfoColumnInfo columnInfo, CloudInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed proxy from another realm instance whose c field differs from this realm's is
        // rejected. One whose g() string equals this realm's is already stored here and is
        // returned unchanged, without a copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache is checked before any table lookup, so an object met earlier in the same copy
        // call resolves to the same managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CloudInfo) cachedRealmObject;
        }

        CloudInfo realmObject = null;
        boolean canUpdate = update;
        // When updating, a row with a matching key is turned into a proxy and cached. If no row
        // matches, canUpdate falls back to false and a fresh copy is made, so update mode still
        // inserts new keys.
        if (canUpdate) {
            Table table = realm.b(CloudInfo.class);
            long pkColumnIndex = columnInfo.keyColumn;
            long rowIndex;
            String value = ((CloudInfoRealmProxyInterface) object).realmGet$key();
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
                    realmObject = new com_ys_devicemgr_model_filter_CloudInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // The original update flag, not canUpdate, is passed on to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static CloudInfo copy(Realm realm, CloudInfoColumnInfo columnInfo, CloudInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit returns the earlier copy, so the same source never produces two rows within one
        // cache.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CloudInfo) cachedRealmObject;
        }

        CloudInfoRealmProxyInterface realmObjectSource = (CloudInfoRealmProxyInterface) newObject;

        Table table = realm.b(CloudInfo.class);
        // maxColumnIndex sizes the builder so that it can hold every column position in the table.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.keyColumn, realmObjectSource.realmGet$key());
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoColumn, realmObjectSource.realmGet$channelNo());
        builder.a(columnInfo.statusColumn, realmObjectSource.realmGet$status());
        builder.a(columnInfo.validDaysColumn, realmObjectSource.realmGet$validDays());

        // builder.b() yields the new Row; all five values, including the key, were set before it,
        // so the row is written in one step.
        Row row = builder.b();
        com_ys_devicemgr_model_filter_CloudInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The source object is cached against its new proxy before returning, so later references
        // to the same source reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, CloudInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same g() string is not written again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(CloudInfo.class);
        long tableNativePtr = table.getNativePtr();
        CloudInfoColumnInfo columnInfo = (CloudInfoColumnInfo) realm.g.c(CloudInfo.class);
        long pkColumnIndex = columnInfo.keyColumn;
        long rowIndex;
        Object primaryKeyValue = ((CloudInfoRealmProxyInterface) object).realmGet$key();
        // A null key looks up the null entry with nativeFindFirstNull, and any other key uses
        // nativeFindFirstString.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A missing key gets a new row created with that key. A found key instead goes through
        // Table.a with the key value before the columns below are written.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // The row index is cached before the columns are written, so other objects in the same
        // batch that hit this object in the cache get the same row.
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((CloudInfoRealmProxyInterface) object).realmGet$deviceSerial();
        // A null deviceSerial is skipped here, leaving the column as it is, whereas insertOrUpdate
        // writes an explicit null.
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, realmGet$deviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.validDaysColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$validDays(), false);
        return rowIndex;
    }

    /**
     * Batch form of the single-object insert. The table, its native pointer and the column info
     * are fetched once for the whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CloudInfo.class);
        long tableNativePtr = table.getNativePtr();
        CloudInfoColumnInfo columnInfo = (CloudInfoColumnInfo) realm.g.c(CloudInfo.class);
        long pkColumnIndex = columnInfo.keyColumn;
        CloudInfo object = null;
        while (objects.hasNext()) {
            object = (CloudInfo) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // A same-realm managed object records its own row index in the cache and is
                    // otherwise left untouched.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((CloudInfoRealmProxyInterface) object).realmGet$key();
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
                String realmGet$deviceSerial = ((CloudInfoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, realmGet$deviceSerial, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.validDaysColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$validDays(), false);
            }
        }
    }

    /**
     * Same flow as insert, except that a found key is simply reused, with no extra Table.a call,
     * and every column is overwritten.
     */
    public static long insertOrUpdate(Realm realm, CloudInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(CloudInfo.class);
        long tableNativePtr = table.getNativePtr();
        CloudInfoColumnInfo columnInfo = (CloudInfoColumnInfo) realm.g.c(CloudInfo.class);
        long pkColumnIndex = columnInfo.keyColumn;
        long rowIndex;
        Object primaryKeyValue = ((CloudInfoRealmProxyInterface) object).realmGet$key();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = ((CloudInfoRealmProxyInterface) object).realmGet$deviceSerial();
        // A null deviceSerial is written as an explicit null, so updating an existing row clears
        // any value stored there.
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, realmGet$deviceSerial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$channelNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.validDaysColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$validDays(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skipping of duplicates and
     * same-realm objects as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(CloudInfo.class);
        long tableNativePtr = table.getNativePtr();
        CloudInfoColumnInfo columnInfo = (CloudInfoColumnInfo) realm.g.c(CloudInfo.class);
        long pkColumnIndex = columnInfo.keyColumn;
        CloudInfo object = null;
        while (objects.hasNext()) {
            object = (CloudInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((CloudInfoRealmProxyInterface) object).realmGet$key();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = ((CloudInfoRealmProxyInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, realmGet$deviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.channelNoColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$channelNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$status(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.validDaysColumn, rowIndex, ((CloudInfoRealmProxyInterface) object).realmGet$validDays(), false);
            }
        }
    }

    public static CloudInfo createDetachedCopy(CloudInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Returns null past maxDepth or for a null source. With depth 0 and maxDepth 0 a copy is
        // still made, because only currentDepth greater than maxDepth stops it.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        CloudInfo unmanagedObject;
        // The cache records the depth at which each source was copied. For example, a source
        // cached at depth 2 and met again at depth 3 returns the cached copy as is. Met at depth
        // 1, the cached object is reused, its recorded depth drops to 1, and its fields are copied
        // again.
        if (cachedObject == null) {
            unmanagedObject = new CloudInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (CloudInfo) cachedObject.b;
            }
            unmanagedObject = (CloudInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        CloudInfoRealmProxyInterface unmanagedCopy = (CloudInfoRealmProxyInterface) unmanagedObject;
        CloudInfoRealmProxyInterface realmSource = (CloudInfoRealmProxyInterface) realmObject;
        // The key is set on a plain unmanaged CloudInfo. This is an ordinary model object, not
        // this proxy, so the rule that the primary key cannot be changed does not apply here.
        unmanagedCopy.realmSet$key(realmSource.realmGet$key());
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$channelNo(realmSource.realmGet$channelNo());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$validDays(realmSource.realmGet$validDays());

        return unmanagedObject;
    }

    /**
     * Writes every value from newObject, the key included, into the builder, then returns the
     * existing realmObject proxy rather than creating a new one. The cache and update flag are not
     * consulted here.
     */
    static CloudInfo update(Realm realm, CloudInfoColumnInfo columnInfo, CloudInfo realmObject, CloudInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CloudInfoRealmProxyInterface realmObjectSource = (CloudInfoRealmProxyInterface) newObject;
        Table table = realm.b(CloudInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.keyColumn, realmObjectSource.realmGet$key());
        builder.a(columnInfo.deviceSerialColumn, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.channelNoColumn, realmObjectSource.realmGet$channelNo());
        builder.a(columnInfo.statusColumn, realmObjectSource.realmGet$status());
        builder.a(columnInfo.validDaysColumn, realmObjectSource.realmGet$validDays());
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy whose row is no longer valid is reported as "Invalid object" without touching
        // any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, key "A", a null deviceSerial, channelNo 1, status 0 and validDays 30 give
        // CloudInfo = proxy[{key:A},{deviceSerial:null},{channelNo:1},{status:0},{validDays:30}].
        StringBuilder stringBuilder = new StringBuilder("CloudInfo = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelNo:");
        stringBuilder.append(realmGet$channelNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{validDays:");
        stringBuilder.append(realmGet$validDays());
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
        // The hash combines the same three values that equals compares, so proxies for the same
        // row hash alike.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        // Worked example: with both strings null the result is 17*31=527, then 527*31=16337, and a
        // row index of 5 adds 5^0=5 for 16342. The XOR with the upper 32 bits keeps large indexes
        // from hashing only on their low half.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal; a plain CloudInfo with
        // the same field values is not.
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_CloudInfoRealmProxy aCloudInfo = (com_ys_devicemgr_model_filter_CloudInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aCloudInfo.proxyState.e.g();
        // Null-tolerant string comparison: two null values match, but a null and a non-null value
        // do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aCloudInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Identity is the row rather than the field values. Two proxies with equal fields but
        // different row indexes are unequal.
        if (proxyState.c.getIndex() != aCloudInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that the schema builder and CloudInfoColumnInfo use.
     */
    public static String getSimpleClassName() {
        return "CloudInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Holds the resolved position of each CloudInfo column plus the largest column index, looked
     * up once by name from the schema and then reused by every accessor and static writer.
     */
    static final class CloudInfoColumnInfo extends ColumnInfo {
        long keyColumn;
        long deviceSerialColumn;
        long channelNoColumn;
        long statusColumn;
        long validDaysColumn;
        long maxColumnIndex;

        CloudInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the number of fields registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CloudInfo");
            this.keyColumn = a("key", "key", objectSchemaInfo);
            this.deviceSerialColumn = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.channelNoColumn = a("channelNo", "channelNo", objectSchemaInfo);
            this.statusColumn = a("status", "status", objectSchemaInfo);
            this.validDaysColumn = a("validDays", "validDays", objectSchemaInfo);
            // Read from the native schema object, this value later sizes each OsObjectBuilder used
            // by copy and update.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            final CloudInfoColumnInfo srcInfo = (CloudInfoColumnInfo) src;
            final CloudInfoColumnInfo dstInfo = (CloudInfoColumnInfo) dst;
            dstInfo.keyColumn = srcInfo.keyColumn;
            dstInfo.deviceSerialColumn = srcInfo.deviceSerialColumn;
            dstInfo.channelNoColumn = srcInfo.channelNoColumn;
            dstInfo.statusColumn = srcInfo.statusColumn;
            dstInfo.validDaysColumn = srcInfo.validDaysColumn;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;

        }
    }
}
