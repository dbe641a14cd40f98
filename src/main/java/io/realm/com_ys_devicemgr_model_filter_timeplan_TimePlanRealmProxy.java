/*
 * Backs the TimePlan model with a Realm row that has two nullable string columns, startTime and
 * endTime, so that getters and setters read and write that row through column indices held in
 * TimePlanColumnInfo. Each proxy gets its columnInfo and proxyState from the shared context
 * returned by BaseRealm.f.get(). newProxyInstance fills that context before it calls the
 * constructor. Static helpers declare the expected schema, build objects from JSON, copy unmanaged
 * objects into a Realm, write rows directly through native Table calls, and build detached copies.
 * The copy, insert and detach paths each thread a caller-supplied cache map through their calls,
 * so a source object seen again yields the result recorded for it earlier.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.filter.timeplan.TimePlan;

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
import unnamed.TimePlanAccessor;

public class com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy extends TimePlan
        implements RealmObjectProxy, TimePlanAccessor {

    /**
     * Holds the column indices for startTime and endTime, looked up by name in the "TimePlan"
     * object schema, plus the schema's max column index; every accessor reads these indices on
     * each get and set.
     */
    static final class TimePlanColumnInfo extends ColumnInfo {
        long startTimeIndex;
        long endTimeIndex;
        long maxColumnIndex;

        TimePlanColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 passed to the superclass matches the two fields resolved by name just below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TimePlan");
            this.startTimeIndex = a("startTime", "startTime", objectSchemaInfo);
            this.endTimeIndex = a("endTime", "endTime", objectSchemaInfo);
            // maxColumnIndex is later used by copy to size the OsObjectBuilder.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void a(ColumnInfo src, ColumnInfo dst) {
            final TimePlanColumnInfo srcInfo = (TimePlanColumnInfo) src;
            final TimePlanColumnInfo dstInfo = (TimePlanColumnInfo) dst;

            dstInfo.startTimeIndex = srcInfo.startTimeIndex;
            dstInfo.endTimeIndex = srcInfo.endTimeIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the shared context; null before that.
     */
    private TimePlanColumnInfo columnInfo;
    private ProxyState<TimePlan> proxyState;

    com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return means only the first call takes effect, so a proxy keeps the context it
        // was given first even if the shared context changes later.
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The column indices come from the context filled by newProxyInstance; accessors will fail
        // if they run before this assignment.
        columnInfo = (TimePlanColumnInfo) context.c;

        proxyState = new ProxyState<TimePlan>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$startTime() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.startTimeIndex);
    }

    @Override
    public void realmSet$startTime(String value) {
        // When proxyState.b is set, the write goes through the row's table by row index rather
        // than through the Row setters, and nothing is written at all unless proxyState.f is also
        // set. A null value uses the two-argument table call and a non-null value uses the
        // three-argument one.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.startTimeIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.startTimeIndex, row.getIndex(), value);
            }
            return;
        }

        // Otherwise the value is written directly on the row: null goes through setNull, and any
        // other string, including an empty one, goes through setString.
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.startTimeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.startTimeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$endTime() {
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.endTimeIndex);
    }

    @Override
    public void realmSet$endTime(String value) {
        // Follows the same two-path scheme as realmSet$startTime, targeting endTimeIndex instead.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.endTimeIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.endTimeIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.endTimeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.endTimeIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Both columns are declared as STRING, and their names must match the ones
        // TimePlanColumnInfo looks up, or the index lookups will not line up with this schema.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("TimePlan", 2);
        builder.a("startTime", RealmFieldType.STRING, false, false, false);
        builder.a("endTime", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static TimePlanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TimePlanColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static TimePlan createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TimePlan obj = null;

        // A new object is always created through realm.a with an empty list, and the json is only
        // read after that.
        obj = realm.a(TimePlan.class, Collections.emptyList());
        final TimePlanAccessor objProxy = (TimePlanAccessor) obj;
        // Only keys present in the json are applied: for {"startTime":"08:00"}, startTime becomes
        // "08:00" and endTime keeps whatever the new object already holds, while
        // {"startTime":null} sets it to null explicitly.
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                objProxy.realmSet$startTime(null);
            } else {
                objProxy.realmSet$startTime((String) json.getString("startTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                objProxy.realmSet$endTime(null);
            } else {
                objProxy.realmSet$endTime((String) json.getString("endTime"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static TimePlan createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Fields are first filled on a plain TimePlan, and the whole object is handed to realm.a
        // only after the JSON object is fully consumed.
        TimePlan obj = new TimePlan();
        final TimePlanAccessor objProxy = (TimePlanAccessor) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("startTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$startTime((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader is positioned at the next
                    // name; calling nextName without it would fail on the pending value.
                    reader.skipValue();
                    objProxy.realmSet$startTime(null);
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endTime(null);
                }
            } else {
                // Unknown keys are skipped with their whole value, so extra fields in the stream
                // do not abort the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj, new ImportFlag[0]);
    }

    private static com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The context must hold this realm, the row and TimePlan's column info before the
        // constructor runs, because realm$injectObjectContext reads them from the same
        // BaseRealm.f.get() object.
        objectContext.a(realm, row, realm.k().c(TimePlan.class), false, Collections.emptyList());
        com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy obj = new com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy();
        objectContext.a();
        return obj;
    }

    public static TimePlan copyOrUpdate(Realm realm, TimePlanColumnInfo columnInfo, TimePlan object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().e;
                // A managed object whose Realm has a different c than the target is rejected with
                // IllegalArgumentException rather than copied.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm whose g() equals the target's is returned
                // as is, with no copy made.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TimePlan) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TimePlan copy(Realm realm, TimePlanColumnInfo columnInfo, TimePlan newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checking the cache first means a source object referenced more than once within one copy
        // call maps to the single proxy created for it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TimePlan) cachedRealmObject;
        }

        TimePlanAccessor realmObjectSource = (TimePlanAccessor) newObject;
        Table table = realm.b(TimePlan.class);
        // Values are added by column index, and builder.b() produces the new row that the returned
        // proxy will wrap.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.startTimeIndex, realmObjectSource.realmGet$startTime());
        builder.a(columnInfo.endTimeIndex, realmObjectSource.realmGet$endTime());

        Row row = builder.b();
        com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The source is cached only after the row exists, so later lookups in the same pass return
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, TimePlan object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm (its Realm's g() equals realm.g()) is not
        // written again; its existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(TimePlan.class);
        long tableNativePtr = table.getNativePtr();
        TimePlanColumnInfo columnInfo = (TimePlanColumnInfo) realm.g.c(TimePlan.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is recorded before any fields are written, mapping the source object to
        // its new row index.
        cache.put(object, rowIndex);
        String realmGet$startTime = ((TimePlanAccessor) object).realmGet$startTime();
        // A null field is skipped here, so that column keeps whatever value the freshly created
        // row starts with.
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        }
        String realmGet$endTime = ((TimePlanAccessor) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, native pointer and column info are fetched once and then reused for every
        // object in the iterator.
        Table table = realm.b(TimePlan.class);
        long tableNativePtr = table.getNativePtr();
        TimePlanColumnInfo columnInfo = (TimePlanColumnInfo) realm.g.c(TimePlan.class);
        TimePlan object = null;
        while (objects.hasNext()) {
            object = (TimePlan) objects.next();
            // Objects already in the cache are skipped entirely, so a duplicate in the iterator
            // produces no second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // A managed object from this Realm only records its existing row index and
                    // gets no new row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$startTime = ((TimePlanAccessor) object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                }
                String realmGet$endTime = ((TimePlanAccessor) object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
                }
            }
        }
    }

    /**
     * Like the single-object insert, this always creates a new row for an object this Realm does
     * not already manage, but it also writes null explicitly with nativeSetNull instead of leaving
     * a null field untouched.
     */
    public static long insertOrUpdate(Realm realm, TimePlan object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(TimePlan.class);
        long tableNativePtr = table.getNativePtr();
        TimePlanColumnInfo columnInfo = (TimePlanColumnInfo) realm.g.c(TimePlan.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$startTime = ((TimePlanAccessor) object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        String realmGet$endTime = ((TimePlanAccessor) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: it skips cached objects, records the row index of objects this
     * Realm already manages, and writes both columns for every other object, with explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(TimePlan.class);
        long tableNativePtr = table.getNativePtr();
        TimePlanColumnInfo columnInfo = (TimePlanColumnInfo) realm.g.c(TimePlan.class);
        TimePlan object = null;
        while (objects.hasNext()) {
            object = (TimePlan) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$startTime = ((TimePlanAccessor) object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
                String realmGet$endTime = ((TimePlanAccessor) object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeIndex, rowIndex, realmGet$endTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimeIndex, rowIndex, false);
                }
            }
        }
    }

    public static TimePlan createDetachedCopy(TimePlan realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        // Depth is checked before the cache: with maxDepth 0, a call at currentDepth 0 copies the
        // object and a call at currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        TimePlan unmanagedObject;
        // Example: an object first cached at depth 2 and met again at depth 1 reuses the same
        // unmanaged instance, lowers its recorded depth to 1 and has its fields copied again,
        // while a second visit at depth 3 returns the cached instance unchanged.
        if (cachedObject == null) {
            unmanagedObject = new TimePlan();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (TimePlan) cachedObject.b;
            } else {
                unmanagedObject = (TimePlan) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        TimePlanAccessor unmanagedCopy = (TimePlanAccessor) unmanagedObject;
        TimePlanAccessor realmSource = (TimePlanAccessor) realmObject;
        unmanagedCopy.realmSet$startTime(realmSource.realmGet$startTime());
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checking validity first avoids reading fields from a row that is no longer valid;
        // otherwise the output looks like TimePlan = proxy[{startTime:08:00},{endTime:null}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TimePlan = proxy[");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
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
        // The hash is based on the row's identity (the Realm's g() value, the table name and the
        // row index), not on field values, which keeps it consistent with equals.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR-ing its high and low halves, so row
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two proxies are equal when they have the same class, the same g() value, the same table
        // name and the same row index; startTime and endTime are never compared.
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy aTimePlan = (com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aTimePlan.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aTimePlan.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aTimePlan.proxyState.c.getIndex()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // Matches the object schema name "TimePlan" used in createExpectedObjectSchemaInfo and
        // TimePlanColumnInfo.
        return "TimePlan";
    }

    public static final class ClassNameHelper {}
}
