/*
 * Maps the AlarmNodisturbInfo model onto a table with a string primary key column, deviceSerial,
 * and two integer columns, alarmEnable and callingEnable. The nested column-info class resolves
 * each column index from the schema once. Instance getters and setters then read and write the
 * bound Row through those cached indexes. Static helpers bring data in from a JSONObject, a
 * streaming JsonReader or an existing object (copyOrUpdate, copy, update, insert, insertOrUpdate),
 * and createDetachedCopy copies a stored object back out to a plain AlarmNodisturbInfo. Proxies
 * are built by filling the shared object context with objectContext.a(...) before construction, so
 * that realm$injectObjectContext can read it, and calling objectContext.a() afterwards; identity
 * maps passed in as cache keep one result per source object within an operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.AlarmNodisturbInfo;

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

import unnamed.AlarmNodisturbInfoRealmProxyInterface;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

@SuppressWarnings("all")
public class com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy extends AlarmNodisturbInfo
    implements AlarmNodisturbInfoRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the column index of each of the three fields, looked up by name in the
     * AlarmNodisturbInfo object schema, plus the schema's maximum column index, which copy and
     * update hand to OsObjectBuilder.
     */
    static final class AlarmNodisturbInfoColumnInfo extends ColumnInfo {
        long deviceSerialIndex;
        long alarmEnableIndex;
        long callingEnableIndex;
        long maxColumnIndex;

        AlarmNodisturbInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 3 matches the three addColumnDetails calls below; a new field needs both a
            // new call and a larger count.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AlarmNodisturbInfo");
            this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.alarmEnableIndex = addColumnDetails("alarmEnable", "alarmEnable", objectSchemaInfo);
            this.callingEnableIndex = addColumnDetails("callingEnable", "callingEnable", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Overwrites all four indexes of dst with those of src; both arguments must be of this
         * class or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final AlarmNodisturbInfoColumnInfo srcInfo = (AlarmNodisturbInfoColumnInfo) src;
            final AlarmNodisturbInfoColumnInfo dstInfo = (AlarmNodisturbInfoColumnInfo) dst;
            dstInfo.deviceSerialIndex = srcInfo.deviceSerialIndex;
            dstInfo.alarmEnableIndex = srcInfo.alarmEnableIndex;
            dstInfo.callingEnableIndex = srcInfo.callingEnableIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext assigns them, so every getter, setter,
     * hashCode and equals depends on that call having run first.
     */
    private com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo columnInfo;
    private ProxyState<AlarmNodisturbInfo> proxyState;

    com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Runs its body at most once per instance: a non-null proxyState means the state is already
     * set, so repeat calls return at once. Otherwise it takes the column info and the remaining
     * state from the object context that callers fill with objectContext.a(...) just before
     * constructing a proxy, as newProxyInstance and copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast succeeds only if the context was filled with column info of this nested class.
        this.columnInfo = (com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<AlarmNodisturbInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deviceSerial() {
        // Calls e() on the BaseRealm held in proxyState before each read, then reads the string at
        // the cached deviceSerial column of the bound Row.
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // The key never changes through this setter: when proxyState.b is set the call returns
        // without effect, and otherwise it throws RealmException after calling e(). Imports
        // therefore supply the key at creation, as createOrUpdateUsingJsonObject does through
        // realm.a.
        if (proxyState.b) {
            // Primary Key
            return;
        }
        proxyState.e.e();
        throw new RealmException("Primary key field 'deviceSerial' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$alarmEnable() {
        proxyState.e.e();
        // The column is read as a long and cast to int, which keeps only the low 32 bits, so a
        // stored 4294967297 reads back as 1.
        return (int) proxyState.c.getLong(columnInfo.alarmEnableIndex);
    }

    @Override
    public void realmSet$alarmEnable(int value) {
        // When proxyState.b is set, the value is written straight to the table at this row's
        // index, but only if proxyState.f is set too; with f clear, the value is dropped without
        // any error. In every other case e() is called and the value is written through the Row.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.alarmEnableIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.alarmEnableIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$callingEnable() {
        // Same read path as realmGet$alarmEnable, including the narrowing from long to int.
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.callingEnableIndex);
    }

    @Override
    public void realmSet$callingEnable(int value) {
        // Same two write paths as realmSet$alarmEnable, applied to the callingEnable column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.callingEnableIndex, row.getIndex(), value);
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.callingEnableIndex, value);
    }

    /**
     * Built once when the class is initialized, so getExpectedObjectSchemaInfo returns the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 3 matches the three fields added below. deviceSerial is the only STRING column
        // and the only one passed true in the second and third flag positions, while both integer
        // columns pass true only in the last position.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("AlarmNodisturbInfo", 3);
        builder.a("deviceSerial", RealmFieldType.STRING, true, true, false);
        builder.a("alarmEnable", RealmFieldType.INTEGER, false, false, true);
        builder.a("callingEnable", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // The same name is used for the schema lookup in the column-info constructor and for the
        // schema builder above.
        return "AlarmNodisturbInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * With update true, looks for an existing row by deviceSerial and wraps a match in a new
     * proxy. When no row matches, or update is false, a new object is created with the key. After
     * that only the integer fields present in the JSON are set, so absent ones keep their stored
     * or default values; an explicit null in either integer field throws IllegalArgumentException.
     */
    public static AlarmNodisturbInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Always empty here; it is passed to realm.a when a new object is created.
        final List<String> excludeFields = Collections.emptyList();
        io.realm.com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.b(AlarmNodisturbInfo.class);
            com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo columnInfo = (AlarmNodisturbInfoColumnInfo) realm.g.c(AlarmNodisturbInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            long rowIndex;
            // JSONObject.isNull is also true when the name is missing, so a JSON object without
            // deviceSerial searches for a row whose key is null.
            if (json.isNull("deviceSerial")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("deviceSerial"));
            }
            // -1 means no row matched; obj then stays null and the creation path below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                // The try/finally makes objectContext.a() follow the filling call even when
                // constructing the proxy throws.
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(AlarmNodisturbInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        if (obj == null) {
            // Reached only when no existing row was wrapped. For example, {"alarmEnable":1} with
            // update true updates a row whose key is null if one exists; the same JSON with no
            // such row, or with update false, throws here.
            if (!json.has("deviceSerial")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
            }
            if (json.isNull("deviceSerial")) {
                obj = (io.realm.com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy) realm.a(AlarmNodisturbInfo.class, null, excludeFields);
            } else {
                obj = (io.realm.com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy) realm.a(AlarmNodisturbInfo.class, json.getString("deviceSerial"), excludeFields);
            }
        }
        final AlarmNodisturbInfoRealmProxyInterface objProxy = (AlarmNodisturbInfoRealmProxyInterface) obj;
        if (json.has("alarmEnable")) {
            if (json.isNull("alarmEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alarmEnable' to null.");
            } else {
                // getInt throws JSONException when the value cannot be coerced to a number, and
                // that exception can come after the row has already been found or created.
                objProxy.realmSet$alarmEnable((int) json.getInt("alarmEnable"));
            }
        }
        if (json.has("callingEnable")) {
            if (json.isNull("callingEnable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'callingEnable' to null.");
            } else {
                objProxy.realmSet$callingEnable((int) json.getInt("callingEnable"));
            }
        }
        return obj;
    }

    /**
     * Fills a new plain AlarmNodisturbInfo from the next JSON object in the stream and passes it
     * to realm.a with no import flags. Unknown names are skipped, so extra fields in the stream
     * are tolerated, and fields missing from the stream keep the values a new AlarmNodisturbInfo
     * starts with.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AlarmNodisturbInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final AlarmNodisturbInfo obj = new AlarmNodisturbInfo();
        final AlarmNodisturbInfoRealmProxyInterface objProxy = (AlarmNodisturbInfoRealmProxyInterface) obj;
        // Tracks whether the name appeared, not its value: {"deviceSerial":null} still counts as
        // present and passes the check after the loop.
        boolean hasDeviceSerial = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    // The null token is consumed before null is stored, so the reader stays
                    // positioned on the next name.
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial((String) null);
                }
                hasDeviceSerial = true;
            } else if (name.equals("alarmEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, leaving the reader just past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'alarmEnable' to null.");
                } else {
                    objProxy.realmSet$alarmEnable((int) reader.nextInt());
                }
            } else if (name.equals("callingEnable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'callingEnable' to null.");
                } else {
                    objProxy.realmSet$callingEnable((int) reader.nextInt());
                }
            } else {
                // Skips the whole value under an unknown name, nested objects and arrays included,
                // so the loop resumes at the next name of this object.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the position of deviceSerial
        // within the object does not matter.
        if (!hasDeviceSerial) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'deviceSerial'.");
        }
        return realm.a(obj, new ImportFlag[0]);
    }

    /**
     * Fills the object context with realm, row and the column info from realm.k(), then constructs
     * the proxy that realm$injectObjectContext binds from that context. Unlike the other call
     * sites, this one has no try/finally, so objectContext.a() is skipped if construction throws.
     */
    private static com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(AlarmNodisturbInfo.class), false, Collections.<String> emptyList());
        io.realm.com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy obj = new io.realm.com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns object unchanged when it is a proxy whose BaseRealm has the same g() value as realm.
     * A proxy whose BaseRealm has a different c from realm's throws instead. Then the cache is
     * checked, so a source seen earlier in the same operation maps to the same result. With update
     * true, a row with the same deviceSerial is wrapped and overwritten through update; otherwise,
     * or when no row matches, copy builds a new row.
     */
    public static AlarmNodisturbInfo copyOrUpdate(Realm realm,
        com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo columnInfo, AlarmNodisturbInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no BaseRealm skips both checks and is handled like a plain object.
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AlarmNodisturbInfo) cachedRealmObject;
        }

        com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy realmObject = null;
        // canUpdate starts as update and becomes false when no row has the key, which routes the
        // call to copy. copy still receives the original update argument.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(AlarmNodisturbInfo.class);
            long pkColumnIndex = columnInfo.deviceSerialIndex;
            String value = ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$deviceSerial();
            long rowIndex;
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy();
                    // Caching before update runs means any later lookup of the same source in this
                    // operation gets the proxy of the existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all three field values of newObject into one OsObjectBuilder on the
     * AlarmNodisturbInfo table and wraps the Row returned by builder.b() with newProxyInstance.
     * The result is cached under newObject, so copying the same source again with the same cache
     * returns the first proxy and builds no second row.
     */
    public static AlarmNodisturbInfo copy(Realm realm, com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo columnInfo, AlarmNodisturbInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AlarmNodisturbInfo) cachedRealmObject;
        }

        AlarmNodisturbInfoRealmProxyInterface realmObjectSource = (AlarmNodisturbInfoRealmProxyInterface) newObject;

        Table table = realm.b(AlarmNodisturbInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.alarmEnableIndex, realmObjectSource.realmGet$alarmEnable());
        builder.a(columnInfo.callingEnableIndex, realmObjectSource.realmGet$callingEnable());

        // The cache entry is added only after the row exists, so a throw while building leaves no
        // entry for newObject.
        Row row = builder.b();
        io.realm.com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Stores object without building a proxy and returns its row index. A proxy whose BaseRealm
     * has the same g() value as realm returns its current row index unchanged. Otherwise the key
     * column is searched with the null search for a null key or the string search for any other
     * key, and a new row is created with that key when the search returns -1. When a row is found,
     * Table.a(primaryKeyValue) is called instead, which is the only step that sets this method
     * apart from insertOrUpdate.
     */
    public static long insert(Realm realm, AlarmNodisturbInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().e != null
            && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(AlarmNodisturbInfo.class);
        long tableNativePtr = table.getNativePtr();
        AlarmNodisturbInfoColumnInfo columnInfo = (AlarmNodisturbInfoColumnInfo) realm.g.c(AlarmNodisturbInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
        // The row is recorded in the cache before the column writes, so the mapping is already
        // there even if a later write throws.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.alarmEnableIndex, rowIndex, ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$alarmEnable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.callingEnableIndex, rowIndex, ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$callingEnable(), false);
        return rowIndex;
    }

    /**
     * Follows the same per-object steps as the single insert, but looks up the table, native
     * pointer and column info once for the whole iterator. Objects already in the cache are
     * skipped, so a source that appears twice in the iterator is written once. A proxy from this
     * realm only has its existing row index recorded. Every element must be an AlarmNodisturbInfo,
     * or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(AlarmNodisturbInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo columnInfo = (AlarmNodisturbInfoColumnInfo) realm.g.c(AlarmNodisturbInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        AlarmNodisturbInfo object = null;
        while (objects.hasNext()) {
            object = (AlarmNodisturbInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.alarmEnableIndex, rowIndex, ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$alarmEnable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.callingEnableIndex, rowIndex, ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$callingEnable(), false);
            }
        }
    }

    /**
     * Works like insert, except that a row already holding this deviceSerial is reused without
     * calling Table.a, and its two integer columns are overwritten. For example, storing key "A"
     * with alarmEnable 1 and then key "A" with alarmEnable 0 leaves one row with alarmEnable 0.
     */
    public static long insertOrUpdate(Realm realm, AlarmNodisturbInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().e != null
            && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(AlarmNodisturbInfo.class);
        long tableNativePtr = table.getNativePtr();
        AlarmNodisturbInfoColumnInfo columnInfo = (AlarmNodisturbInfoColumnInfo) realm.g.c(AlarmNodisturbInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        String primaryKeyValue = ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
        Table.nativeSetLong(tableNativePtr, columnInfo.alarmEnableIndex, rowIndex, ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$alarmEnable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.callingEnableIndex, rowIndex, ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$callingEnable(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it caches the table lookups once per call, skips sources
     * already in the cache and reuses any row whose key already exists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(AlarmNodisturbInfo.class);
        long tableNativePtr = table.getNativePtr();
        AlarmNodisturbInfoColumnInfo columnInfo = (AlarmNodisturbInfoColumnInfo) realm.g.c(AlarmNodisturbInfo.class);
        long pkColumnIndex = columnInfo.deviceSerialIndex;
        AlarmNodisturbInfo object = null;
        while (objects.hasNext()) {
            object = (AlarmNodisturbInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().e != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                String primaryKeyValue = ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$deviceSerial();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.alarmEnableIndex, rowIndex, ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$alarmEnable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.callingEnableIndex, rowIndex, ((AlarmNodisturbInfoRealmProxyInterface) object).realmGet$callingEnable(), false);
            }
        }
    }

    /**
     * Copies a stored object into a plain AlarmNodisturbInfo, returning null when realmObject is
     * null or currentDepth exceeds maxDepth. Each cache entry is built from currentDepth and the
     * copy. If cachedObject.a is 2 and currentDepth is 3, the earlier copy is returned as is. If
     * currentDepth is 1, the same copy is reused, cachedObject.a becomes 1 and the fields are
     * copied again.
     */
    public static AlarmNodisturbInfo createDetachedCopy(AlarmNodisturbInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        AlarmNodisturbInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AlarmNodisturbInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (AlarmNodisturbInfo) cachedObject.b;
            } else {
                unmanagedObject = (AlarmNodisturbInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        AlarmNodisturbInfoRealmProxyInterface unmanagedCopy = (AlarmNodisturbInfoRealmProxyInterface) unmanagedObject;
        AlarmNodisturbInfoRealmProxyInterface realmSource = (AlarmNodisturbInfoRealmProxyInterface) realmObject;

        // Deep copy of deviceSerial
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        // Deep copy of alarmEnable
        unmanagedCopy.realmSet$alarmEnable(realmSource.realmGet$alarmEnable());
        // Deep copy of callingEnable
        unmanagedCopy.realmSet$callingEnable(realmSource.realmGet$callingEnable());

        return unmanagedObject;
    }

    /**
     * Writes all three values of newObject, the key included, into an OsObjectBuilder on the table
     * and then calls builder.a(). Unlike copy, it does not wrap a new Row but returns realmObject,
     * the proxy that copyOrUpdate bound to the existing row.
     */
    static AlarmNodisturbInfo update(Realm realm, com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy.AlarmNodisturbInfoColumnInfo columnInfo, AlarmNodisturbInfo realmObject, AlarmNodisturbInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        AlarmNodisturbInfoRealmProxyInterface realmObjectSource = (AlarmNodisturbInfoRealmProxyInterface) newObject;
        Table table = realm.b(AlarmNodisturbInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.alarmEnableIndex, realmObjectSource.realmGet$alarmEnable());
        builder.a(columnInfo.callingEnableIndex, realmObjectSource.realmGet$callingEnable());
        builder.a();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, before any getter runs.
     * Otherwise each field is read through its getter, and a null deviceSerial is written as the
     * text null. For example, key "A", alarmEnable 1 and callingEnable 0 give AlarmNodisturbInfo =
     * proxy[{deviceSerial:A},{alarmEnable:1},{callingEnable:0}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlarmNodisturbInfo = proxy[");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmEnable:");
        stringBuilder.append(realmGet$alarmEnable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callingEnable:");
        stringBuilder.append(realmGet$callingEnable());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null for an instance whose realm$injectObjectContext has not run, and copyOrUpdate
     * and insert dereference the result without checking.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares, namely the BaseRealm's g() string, the
     * table's b() string and the row index, so equal proxies always hash alike. The index is
     * folded as rowIndex ^ (rowIndex >>> 32), which for rowIndex 5 simply adds 5.
     */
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

    /**
     * Proxies are equal only when they have the same class, the same g() string on their
     * BaseRealm, the same b() string on their table and the same row index. Field values are never
     * compared, so two rows holding identical values are unequal. Because getClass must match, a
     * plain AlarmNodisturbInfo never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy aAlarmNodisturbInfo = (com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aAlarmNodisturbInfo.proxyState.e.g();
        // Null-aware comparison: two null strings count as a match, while one null string and one
        // non-null string do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aAlarmNodisturbInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aAlarmNodisturbInfo.proxyState.c.getIndex()) return false;

        return true;
    }
}
