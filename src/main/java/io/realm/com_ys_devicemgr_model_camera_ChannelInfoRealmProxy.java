/*
 * Maps the ChannelInfo model onto a table of four integer columns (privacyStatus, powerStatus,
 * globalStatus, signalStatus), and supplies the proxy subclass whose accessors read and write a
 * database row instead of Java fields. ChannelInfoColumnInfo resolves the column indices from the
 * live schema, while createExpectedObjectSchemaInfo declares what that schema should contain. An
 * instance works only after realm$injectObjectContext has filled proxyState and columnInfo,
 * because the accessors, hashCode and equals all dereference them. The static helpers bring data
 * in through JSON parsing, OsObjectBuilder copies and direct native inserts, and
 * createDetachedCopy copies managed rows back out into plain ChannelInfo objects. The bulk helpers
 * share a caller-supplied cache map, so an object met twice in one operation resolves to the same
 * row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.camera.ChannelInfo;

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

import unnamed.ChannelInfoRealmProxyInterface;
import io.realm.internal.Row;

public class com_ys_devicemgr_model_camera_ChannelInfoRealmProxy extends ChannelInfo
    implements ChannelInfoRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the native column index of each ChannelInfo property for one schema, so the accessors
     * never look columns up by name on every call.
     */
    static final class ChannelInfoColumnInfo extends io.realm.internal.ColumnInfo {
        long privacyStatusIndex;
        long powerStatusIndex;
        long globalStatusIndex;
        long signalStatusIndex;
        /**
         * Highest column index of the ChannelInfo table; copy() passes it to OsObjectBuilder to
         * size the row being built.
         */
        long maxColumnIndex;

        /**
         * The 4 passed to super matches the four addColumnDetails calls below; adding a property
         * means raising both together.
         */
        ChannelInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo
                    .a("ChannelInfo");
            this.privacyStatusIndex = addColumnDetails("privacyStatus",
                    "privacyStatus", objectSchemaInfo);
            this.powerStatusIndex = addColumnDetails("powerStatus",
                    "powerStatus", objectSchemaInfo);
            this.globalStatusIndex = addColumnDetails("globalStatus",
                    "globalStatus", objectSchemaInfo);
            this.signalStatusIndex = addColumnDetails("signalStatus",
                    "signalStatus", objectSchemaInfo);
            // Read only after the four columns are registered, so it reflects the schema that was
            // just resolved.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final ChannelInfoColumnInfo src = (ChannelInfoColumnInfo) rawSrc;
            final ChannelInfoColumnInfo dst = (ChannelInfoColumnInfo) rawDst;
            dst.privacyStatusIndex = src.privacyStatusIndex;
            dst.powerStatusIndex = src.powerStatusIndex;
            dst.globalStatusIndex = src.globalStatusIndex;
            dst.signalStatusIndex = src.signalStatusIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, taken from the shared context rather than
     * rebuilt per object.
     */
    private ChannelInfoColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, so realmGet$proxyState returns null on a
     * proxy that was never injected.
     */
    private ProxyState<ChannelInfo> proxyState;

    com_ys_devicemgr_model_camera_ChannelInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must be filled before this call; newProxyInstance does that by calling
        // objectContext.a(realm, row, ...) before constructing the proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (ChannelInfoColumnInfo) context.c;

        // Copies four context fields into the new ProxyState; the getters and setters below depend
        // on e, c, b and f being set here.
        this.proxyState = new ProxyState<ChannelInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public int realmGet$privacyStatus() {
        proxyState.e.e();
        // The stored long is narrowed to int, so values beyond int range wrap: 4294967297 (2^32 +
        // 1) comes back as 1.
        return (int) proxyState.c.getLong(columnInfo.privacyStatusIndex);
    }

    @Override
    public void realmSet$privacyStatus(int value) {
        // When b is true and f is false, the method returns without storing anything, so the call
        // has no effect.
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                // Addresses the cell by column index and row index through the Table instead of
                // through Row.setLong.
                row.getTable().a(columnInfo.privacyStatusIndex, row.getIndex(), value);
            }
            return;
        }

        // Same call the getters make before touching the row; it runs only on the direct-write
        // path.
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.privacyStatusIndex, value);
    }

    @Override
    public int realmGet$powerStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.powerStatusIndex);
    }

    @Override
    public void realmSet$powerStatus(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().a(columnInfo.powerStatusIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.powerStatusIndex, value);
    }

    @Override
    public int realmGet$globalStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.globalStatusIndex);
    }

    @Override
    public void realmSet$globalStatus(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().a(columnInfo.globalStatusIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.globalStatusIndex, value);
    }

    @Override
    public int realmGet$signalStatus() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.signalStatusIndex);
    }

    @Override
    public void realmSet$signalStatus(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                row.getTable().a(columnInfo.signalStatusIndex, row.getIndex(), value);
            }
            return;
        }

        proxyState.e.e();
        proxyState.c.setLong(columnInfo.signalStatusIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The class name and the count of 4 must match getSimpleClassName and the property count
        // used in ChannelInfoColumnInfo.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("ChannelInfo", 4);
        // Every property is declared INTEGER with the same three boolean flags; the JSON parsers
        // reject null for each of them.
        builder.a("privacyStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("powerStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("globalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.a("signalStatus", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the instance built at class initialisation, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves indices against the given runtime schema, which must contain a "ChannelInfo" class
     * with the four columns.
     */
    public static ChannelInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChannelInfoColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name passed to schemaInfo.a and to the schema builder, or the lookups
     * no longer line up.
     */
    public static String getSimpleClassName() {
        return "ChannelInfo";
    }

    public static final class ClassNameHelper {
    }

    /**
     * Starts from the object returned by realm.a(ChannelInfo.class, excludeFields) and sets only
     * the keys present in json; the update argument is never read.
     */
    public static ChannelInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list is passed along with the class to realm.a.
        final List<String> excludeFields = Collections.<String> emptyList();
        ChannelInfo obj = realm.a(ChannelInfo.class, excludeFields);
        final ChannelInfoRealmProxyInterface objProxy = (ChannelInfoRealmProxyInterface) obj;
        // Keys are handled in a fixed order, so for {"privacyStatus": 1, "powerStatus": null}
        // privacyStatus is set to 1 before the exception for powerStatus is thrown.
        if (json.has("privacyStatus")) {
            if (json.isNull("privacyStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'privacyStatus' to null.");
            }
            // JSONObject.getInt accepts numbers and numeric strings and throws JSONException for
            // other values; a double such as 2.9 is truncated to 2.
            objProxy.realmSet$privacyStatus((int) json.getInt("privacyStatus"));
        }
        if (json.has("powerStatus")) {
            if (json.isNull("powerStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'powerStatus' to null.");
            }
            objProxy.realmSet$powerStatus((int) json.getInt("powerStatus"));
        }
        if (json.has("globalStatus")) {
            if (json.isNull("globalStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'globalStatus' to null.");
            }
            objProxy.realmSet$globalStatus((int) json.getInt("globalStatus"));
        }
        if (json.has("signalStatus")) {
            if (json.isNull("signalStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'signalStatus' to null.");
            }
            objProxy.realmSet$signalStatus((int) json.getInt("signalStatus"));
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ChannelInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain, unmanaged ChannelInfo first and only hands it to the realm once the
        // whole JSON object has been read.
        ChannelInfo obj = new ChannelInfo();
        final ChannelInfoRealmProxyInterface objProxy = (ChannelInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Key names are matched exactly and case-sensitively; a key that appears twice simply
            // overwrites the earlier value.
            if (name.equals("privacyStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader is not left
                    // positioned on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'privacyStatus' to null.");
                } else {
                    objProxy.realmSet$privacyStatus((int) reader.nextInt());
                }
            } else if (name.equals("powerStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'powerStatus' to null.");
                } else {
                    objProxy.realmSet$powerStatus((int) reader.nextInt());
                }
            } else if (name.equals("globalStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'globalStatus' to null.");
                } else {
                    objProxy.realmSet$globalStatus((int) reader.nextInt());
                }
            } else if (name.equals("signalStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'signalStatus' to null.");
                } else {
                    objProxy.realmSet$signalStatus((int) reader.nextInt());
                }
            } else {
                // Unknown keys, including nested objects or arrays, are skipped whole, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Passes an empty ImportFlag array; the parsed object is handed over only after endObject
        // succeeds.
        return realm.a(obj, new ImportFlag[0]);
    }

    private static com_ys_devicemgr_model_camera_ChannelInfoRealmProxy newProxyInstance(BaseRealm realm,
                                                                                       Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // Passes false and an empty exclusion list along with the realm, the row and the
        // ChannelInfo column info.
        objectContext.a(realm, row, realm.k().c(ChannelInfo.class), false, Collections.<String>emptyList());
        com_ys_devicemgr_model_camera_ChannelInfoRealmProxy obj = new com_ys_devicemgr_model_camera_ChannelInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    public static ChannelInfo copyOrUpdate(Realm realm, ChannelInfoColumnInfo columnInfo,
                                           ChannelInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                           Set<ImportFlag> flags) {
        // Only proxies can already belong to a realm; a plain ChannelInfo skips straight to the
        // cache lookup.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = cachedRealmObjectProxy.realmGet$proxyState().e;
            if (otherRealm != null) {
                // Compares the c fields of the two realms and throws IllegalArgumentException when
                // they differ, before any name comparison.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // When both realms report equal g() values, the existing object is returned as is
                // and nothing is copied.
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        BaseRealm.f.get();
        // A source already copied earlier in this operation resolves to that earlier copy, so it
        // gets no second row.
        RealmObjectProxy cachedRealmObjectProxy = cache.get(object);
        if (cachedRealmObjectProxy != null) {
            return (ChannelInfo) cachedRealmObjectProxy;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds one new row from the source's four values, wraps it in a proxy and records the
     * source-to-copy pair in cache; the update argument is never read.
     */
    public static ChannelInfo copy(Realm realm, ChannelInfoColumnInfo columnInfo,
                                   ChannelInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                   Set<ImportFlag> flags) {
        // Repeats the cache check, so calling copy directly without copyOrUpdate still cannot
        // duplicate a source object.
        RealmObjectProxy cachedRealmObjectProxy = cache.get(newObject);
        if (cachedRealmObjectProxy != null) {
            return (ChannelInfo) cachedRealmObjectProxy;
        }

        final ChannelInfoRealmProxyInterface realmObjectSource = (ChannelInfoRealmProxyInterface) newObject;

        Table table = realm.b(ChannelInfo.class);
        // maxColumnIndex sizes the builder; the flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.privacyStatusIndex, Integer.valueOf(realmObjectSource.realmGet$privacyStatus()));
        builder.a(columnInfo.powerStatusIndex, Integer.valueOf(realmObjectSource.realmGet$powerStatus()));
        builder.a(columnInfo.globalStatusIndex, Integer.valueOf(realmObjectSource.realmGet$globalStatus()));
        builder.a(columnInfo.signalStatusIndex, Integer.valueOf(realmObjectSource.realmGet$signalStatus()));

        // Create the underlying object and cache it
        com_ys_devicemgr_model_camera_ChannelInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Storing the pair here lets later references to the same source object in this operation
        // reuse this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object with direct native setters and returns its row index; no proxy is created
     * for the result.
     */
    public static long insert(Realm realm, ChannelInfo object, Map<RealmModel, Long> cache) {
        // Short-circuits only when the object is a proxy whose realm's g() equals this realm's;
        // its existing row index is returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(ChannelInfo.class);
        long tableNativePtr = table.getNativePtr();
        ChannelInfoColumnInfo columnInfo = (ChannelInfoColumnInfo) realm.g.c(ChannelInfo.class);
        // A new row is created for every object that passes the check above, even if an equal row
        // already exists.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the values are written, so the map already refers to this
        // row while its columns are filled.
        cache.put(object, rowIndex);
        ChannelInfoRealmProxyInterface objectSource = (ChannelInfoRealmProxyInterface) object;
        // Each getter result is widened back to long; the trailing false argument is the same for
        // all four columns.
        Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusIndex, rowIndex, objectSource.realmGet$privacyStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.powerStatusIndex, rowIndex, objectSource.realmGet$powerStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusIndex, rowIndex, objectSource.realmGet$globalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.signalStatusIndex, rowIndex, objectSource.realmGet$signalStatus(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once, then reuses them for every object
     * in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ChannelInfo.class);
        long tableNativePtr = table.getNativePtr();
        ChannelInfoColumnInfo columnInfo = (ChannelInfoColumnInfo) realm.g.c(ChannelInfo.class);
        ChannelInfo object = null;
        while (objects.hasNext()) {
            object = (ChannelInfo) objects.next();
            // Objects already present in cache are skipped, so an iterator yielding a, a, b
            // creates only two rows.
            if (cache.containsKey(object)) {
                continue;
            }
            // Proxies already managed by this realm are recorded with their existing row index and
            // get no new row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                continue;
            }
            // Rows are created and filled one object at a time, so a failure partway leaves the
            // earlier objects inserted.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            ChannelInfoRealmProxyInterface objectSource = (ChannelInfoRealmProxyInterface) object;
            Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusIndex, rowIndex, objectSource.realmGet$privacyStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.powerStatusIndex, rowIndex, objectSource.realmGet$powerStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusIndex, rowIndex, objectSource.realmGet$globalStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.signalStatusIndex, rowIndex, objectSource.realmGet$signalStatus(), false);
        }
    }

    /**
     * Same steps as the single-object insert: outside the same-realm proxy case it creates a new
     * row and writes all four columns, with no lookup for a row to update.
     */
    public static long insertOrUpdate(Realm realm, ChannelInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(ChannelInfo.class);
        long tableNativePtr = table.getNativePtr();
        ChannelInfoColumnInfo columnInfo = (ChannelInfoColumnInfo) realm.g.c(ChannelInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        ChannelInfoRealmProxyInterface objectSource = (ChannelInfoRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusIndex, rowIndex, objectSource.realmGet$privacyStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.powerStatusIndex, rowIndex, objectSource.realmGet$powerStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusIndex, rowIndex, objectSource.realmGet$globalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.signalStatusIndex, rowIndex, objectSource.realmGet$signalStatus(), false);
        return rowIndex;
    }

    /**
     * Same loop as the bulk insert, including the cache skip and the same-realm shortcut; every
     * other object gets a fresh row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(ChannelInfo.class);
        long tableNativePtr = table.getNativePtr();
        ChannelInfoColumnInfo columnInfo = (ChannelInfoColumnInfo) realm.g.c(ChannelInfo.class);
        ChannelInfo object = null;
        while (objects.hasNext()) {
            object = (ChannelInfo) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            ChannelInfoRealmProxyInterface objectSource = (ChannelInfoRealmProxyInterface) object;
            Table.nativeSetLong(tableNativePtr, columnInfo.privacyStatusIndex, rowIndex, objectSource.realmGet$privacyStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.powerStatusIndex, rowIndex, objectSource.realmGet$powerStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.globalStatusIndex, rowIndex, objectSource.realmGet$globalStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.signalStatusIndex, rowIndex, objectSource.realmGet$signalStatus(), false);
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth; with maxDepth 0,
     * depth 0 is copied and depth 1 yields null.
     */
    public static ChannelInfo createDetachedCopy(ChannelInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        ChannelInfo unmanagedObject;
        // The first visit creates the plain object and records it in cache with the depth at which
        // it was met.
        if (cachedObject == null) {
            unmanagedObject = new ChannelInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Met before at the same or a shallower depth, e.g. cached at 1 and now reached at
                // 2, so the existing copy is returned without recopying.
                return (ChannelInfo) cachedObject.b;
            } else {
                unmanagedObject = (ChannelInfo) cachedObject.b;
                // Met before only deeper, e.g. cached at 3 and now reached at 1, so the cached
                // depth drops to 1 and the fields are copied again into the same instance.
                cachedObject.a = currentDepth;
            }
        }
        ChannelInfoRealmProxyInterface unmanagedCopy = (ChannelInfoRealmProxyInterface) unmanagedObject;
        ChannelInfoRealmProxyInterface realmSource = (ChannelInfoRealmProxyInterface) realmObject;

        // Deep copy of privacyStatus
        unmanagedCopy.realmSet$privacyStatus(realmSource.realmGet$privacyStatus());

        // Deep copy of powerStatus
        unmanagedCopy.realmSet$powerStatus(realmSource.realmGet$powerStatus());

        // Deep copy of globalStatus
        unmanagedCopy.realmSet$globalStatus(realmSource.realmGet$globalStatus());

        // Deep copy of signalStatus
        unmanagedCopy.realmSet$signalStatus(realmSource.realmGet$signalStatus());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like ChannelInfo =
        // proxy[{privacyStatus:1},{powerStatus:0},{globalStatus:2},{signalStatus:3}], with the
        // fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("ChannelInfo = proxy[");
        stringBuilder.append("{privacyStatus:");
        stringBuilder.append(realmGet$privacyStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{powerStatus:");
        stringBuilder.append(realmGet$powerStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{globalStatus:");
        stringBuilder.append(realmGet$globalStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signalStatus:");
        stringBuilder.append(realmGet$signalStatus());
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
        String realmName = this.proxyState.e.g();
        String tableName = this.proxyState.c.getTable().b();
        long rowIndex = this.proxyState.c.getIndex();

        // Standard 17/31 combination; a null name contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits; row 5 contributes 5, and row 2^32 contributes
        // 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses exact class equality, so a plain ChannelInfo never equals a proxy even if all four
        // values match.
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_camera_ChannelInfoRealmProxy aChannelInfo = (com_ys_devicemgr_model_camera_ChannelInfoRealmProxy)o;

        String path = this.proxyState.e.g();
        String otherPath = aChannelInfo.proxyState.e.g();
        // Null-safe comparison: two null values count as equal, while null against non-null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.c.getTable().b();
        String otherTableName = aChannelInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // With matching realm and table, the row index alone decides; the four column values are
        // never compared.
        if (this.proxyState.c.getIndex() != aChannelInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
