/*
 * Maps VideoQualityInfo objects, which hold two int fields named streamType and videoLevel, onto
 * rows of a Realm table named "VideoQualityInfo". The nested ColumnInfo subclass looks up the
 * column keys from the live schema. The proxy's getters and setters read and write its row through
 * those keys, after realm$injectObjectContext has copied the thread-local object context into the
 * proxy. Static helpers build the expected schema, create objects from a JSONObject or a
 * JsonReader, write unmanaged objects as new rows, and copy objects into or out of the Realm.
 * Every managed copy is constructed through newProxyInstance, which fills the thread-local context
 * before calling the constructor so that injection can read it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.camera.VideoQualityInfo;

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
import unnamed.VideoQualityInfoRealmInterface;
import io.realm.internal.Row;

public class com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy extends VideoQualityInfo implements VideoQualityInfoRealmInterface, RealmObjectProxy {

    /**
     * Holds the column keys for this model, resolved by property name against the schema rather
     * than fixed, so the proxy code never hard-codes a column position.
     */
    static final class VideoQualityInfoColumnInfo extends ColumnInfo {
        long streamTypeIndex;
        long videoLevelIndex;
        /**
         * Passed as the size argument to OsObjectBuilder in copy, so it has to cover the highest
         * column key of the table.
         */
        long maxColumnIndex;

        /**
         * Looks up both properties by name in the "VideoQualityInfo" object schema; the 2 passed
         * to super equals the number of columns registered below.
         */
        VideoQualityInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VideoQualityInfo");
            this.streamTypeIndex = addColumnDetails("streamType", "streamType", objectSchemaInfo);
            this.videoLevelIndex = addColumnDetails("videoLevel", "videoLevel", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        /**
         * Overwrites every key in dst with the one from src; both arguments must be this subclass,
         * or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo srcInfo = (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) src;
            final com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo dstInfo = (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) dst;
            dstInfo.streamTypeIndex = srcInfo.streamTypeIndex;
            dstInfo.videoLevelIndex = srcInfo.videoLevelIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Stays null until realm$injectObjectContext runs; that method returns early once it is set,
     * so the context is copied only once per proxy.
     */
    private ProxyState<VideoQualityInfo> proxyState;
    private com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo columnInfo;

    com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy() {
        proxyState.a();
    }

    /**
     * Reads the context that newProxyInstance stored in the thread-local BaseRealm.f just before
     * the constructor ran, and copies its fields into a fresh ProxyState; the context's c field is
     * cast to this model's ColumnInfo, so it must have been filled for VideoQualityInfo.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) context.c;

        proxyState = new ProxyState<VideoQualityInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    
    /**
     * Calls e.e() on the proxy state before touching the row, then narrows the stored long to int;
     * a value outside int range wraps, for example 4294967297L reads back as 1.
     */
    @Override
    public int realmGet$streamType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.streamTypeIndex);
    }

    /**
     * Takes one of two write paths depending on the proxy state's b flag. When b is set and f is
     * clear, the value is dropped without error; when both are set, it is written through the
     * row's table by column key and row index; otherwise e.e() runs first and the int is widened
     * to long for Row.setLong.
     */
    @Override
    public void realmSet$streamType(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.streamTypeIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.streamTypeIndex, value);
        }
    }

    /**
     * Same read path as streamType, against the videoLevel column key.
     */
    @Override
    public int realmGet$videoLevel() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.videoLevelIndex);
    }

    /**
     * Same three-way write logic as realmSet$streamType, aimed at the videoLevel column.
     */
    @Override
    public void realmSet$videoLevel(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.videoLevelIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.videoLevelIndex, value);
        }
    }

    /**
     * Built once when the class loads and returned as is by getExpectedObjectSchemaInfo, so every
     * caller shares one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    public static final class ClassNameHelper {
    }

    /**
     * Declares the "VideoQualityInfo" class with two INTEGER properties; the 2 given to the
     * builder equals the number of properties added, and the names must match those that
     * VideoQualityInfoColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("VideoQualityInfo", 2);
        builder.a("streamType", RealmFieldType.INTEGER, false, false, true);
        builder.a("videoLevel", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same literal used for the schema and for the column lookup, so renaming it in
     * one place alone would break the match.
     */
    public static String getSimpleClassName() {
        return "VideoQualityInfo";
    }

    /**
     * Creates a managed object first via realm.a with no excluded fields, then sets only the keys
     * present in the JSON. For example {"streamType":1} sets streamType to 1 and leaves videoLevel
     * as the new object holds it. A JSON null throws IllegalArgumentException after the object
     * already exists, and a value getInt cannot turn into an int throws JSONException.
     */
    public static VideoQualityInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        VideoQualityInfo realmObj = realm.a(VideoQualityInfo.class, excludeFields);
        final VideoQualityInfoRealmInterface obj = (VideoQualityInfoRealmInterface) realmObj;
        // A missing key is skipped; only an explicit null is rejected, because the column is a
        // primitive int.
        if (json.has("streamType")) {
            if (json.isNull("streamType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'streamType' to null.");
            } else {
                Object value = json.getInt("streamType");
                ((VideoQualityInfoRealmInterface) obj).realmSet$streamType((int)((int) value));
            }
        }
        // Same presence and null handling as streamType, applied to videoLevel.
        if (json.has("videoLevel")) {
            if (json.isNull("videoLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
            } else {
                Object value = json.getInt("videoLevel");
                ((VideoQualityInfoRealmInterface) obj).realmSet$videoLevel((int)((int) value));
            }
        }
        return realmObj;
    }

    /**
     * Fills an unmanaged VideoQualityInfo from the stream and hands it to realm.a with an empty
     * ImportFlag array only after the whole object is read. For example
     * {"videoLevel":2,"extra":true} sets videoLevel to 2, skips "extra", and leaves streamType as
     * the VideoQualityInfo constructor left it.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static VideoQualityInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        VideoQualityInfo realmObj = new VideoQualityInfo();
        final VideoQualityInfoRealmInterface obj = (VideoQualityInfoRealmInterface) realmObj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("streamType")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader is not left sitting
                    // on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'streamType' to null.");
                } else {
                    obj.realmSet$streamType((int) reader.nextInt());
                }
            } else if (name.equals("videoLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
                } else {
                    obj.realmSet$videoLevel((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped, value and all, so extra JSON keys do not stop the
                // import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The stream must hold a complete object by this point; endObject throws IOException on
        // malformed input, and nothing is passed to the Realm in that case.
        return realm.a(realmObj, new ImportFlag[0]);
    }

    /**
     * The order matters: the thread-local context is filled with the realm, the row and the column
     * info from realm.k() before the constructor runs, and a() is called on it only after, so
     * injection inside the proxy sees this object's values.
     */
    private static com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(VideoQualityInfo.class), false, Collections.<String>emptyList());
        com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy obj = new com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the existing row index without writing anything when the object is a proxy whose e
     * is non-null and whose e.g() string equals realm.g(). Otherwise it always creates a new row,
     * records it in the cache, and writes both ints widened to long. Unlike the iterator overload,
     * it does not consult the cache first.
     */
    public static long insert(Realm realm, VideoQualityInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return realmObjectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(VideoQualityInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo columnInfo = (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) realm.g.c(VideoQualityInfo.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is stored before the field writes, keyed by the source object, so
        // callers can map that object to its row.
        cache.put(object, rowIndex);
        long streamTypeIndex = columnInfo.streamTypeIndex;
        long realmGet$streamType_raw = ((VideoQualityInfoRealmInterface)object).realmGet$streamType();
        Table.nativeSetLong(tableNativePtr, streamTypeIndex, rowIndex, realmGet$streamType_raw, false);
        long videoLevelIndex = columnInfo.videoLevelIndex;
        long realmGet$videoLevel_raw = ((VideoQualityInfoRealmInterface)object).realmGet$videoLevel();
        Table.nativeSetLong(tableNativePtr, videoLevelIndex, rowIndex, realmGet$videoLevel_raw, false);
        return rowIndex;
    }

    /**
     * Fetches the table, native pointer and column info once for the whole batch. Objects already
     * in the cache are skipped, so an iterator yielding A, B, A produces two rows, and the cache
     * ends up holding A and B.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(VideoQualityInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo columnInfo = (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) realm.g.c(VideoQualityInfo.class);
        VideoQualityInfo object = null;
        while (objects.hasNext()) {
            object = (VideoQualityInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    // A proxy that already belongs to this realm gets its existing row index
                    // cached and no new row.
                    if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                long streamTypeIndex = columnInfo.streamTypeIndex;
                long realmGet$streamType_raw = ((VideoQualityInfoRealmInterface)object).realmGet$streamType();
                Table.nativeSetLong(tableNativePtr, streamTypeIndex, rowIndex, realmGet$streamType_raw, false);
                long videoLevelIndex = columnInfo.videoLevelIndex;
                long realmGet$videoLevel_raw = ((VideoQualityInfoRealmInterface)object).realmGet$videoLevel();
                Table.nativeSetLong(tableNativePtr, videoLevelIndex, rowIndex, realmGet$videoLevel_raw, false);
            }
        }
    }

    /**
     * Follows the same steps as the single-object insert: an object that is a proxy of this realm
     * returns its row index, and any other object gets a fresh row with both fields written.
     */
    public static long insertOrUpdate(Realm realm, VideoQualityInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                return realmObjectProxy.realmGet$proxyState().c.getIndex();
            }
        }
        Table table = realm.b(VideoQualityInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo columnInfo = (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) realm.g.c(VideoQualityInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        long streamTypeIndex = columnInfo.streamTypeIndex;
        long realmGet$streamType_raw = ((VideoQualityInfoRealmInterface)object).realmGet$streamType();
        Table.nativeSetLong(tableNativePtr, streamTypeIndex, rowIndex, realmGet$streamType_raw, false);
        long videoLevelIndex = columnInfo.videoLevelIndex;
        long realmGet$videoLevel_raw = ((VideoQualityInfoRealmInterface)object).realmGet$videoLevel();
        Table.nativeSetLong(tableNativePtr, videoLevelIndex, rowIndex, realmGet$videoLevel_raw, false);
        return rowIndex;
    }

    /**
     * Follows the same batch steps as the iterator insert, including the cache skip and the
     * same-realm shortcut.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(VideoQualityInfo.class);
        long tableNativePtr = table.getNativePtr();
        com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo columnInfo = (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) realm.g.c(VideoQualityInfo.class);
        VideoQualityInfo object = null;
        while (objects.hasNext()) {
            object = (VideoQualityInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
                    if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.g().equals(realm.g())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().c.getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                long streamTypeIndex = columnInfo.streamTypeIndex;
                long realmGet$streamType_raw = ((VideoQualityInfoRealmInterface)object).realmGet$streamType();
                Table.nativeSetLong(tableNativePtr, streamTypeIndex, rowIndex, realmGet$streamType_raw, false);
                long videoLevelIndex = columnInfo.videoLevelIndex;
                long realmGet$videoLevel_raw = ((VideoQualityInfoRealmInterface)object).realmGet$videoLevel();
                Table.nativeSetLong(tableNativePtr, videoLevelIndex, rowIndex, realmGet$videoLevel_raw, false);
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the source is null. The cache maps each
     * source to an entry built from (currentDepth, copy). If an entry exists and currentDepth is
     * not below its a field, the cached copy in b is returned unchanged. Otherwise the copy is
     * reused, a is lowered, and both fields are copied again. For example, a copy first made at
     * depth 3 and reached again at depth 1 is refilled and stored with depth 1.
     */
    public static VideoQualityInfo createDetachedCopy(VideoQualityInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        VideoQualityInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VideoQualityInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (VideoQualityInfo) cachedObject.b;
            }
            unmanagedObject = (VideoQualityInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final VideoQualityInfoRealmInterface unmanagedObj = (VideoQualityInfoRealmInterface) unmanagedObject;
        final VideoQualityInfoRealmInterface obj = (VideoQualityInfoRealmInterface) realmObject;
        unmanagedObj.realmSet$streamType(((VideoQualityInfoRealmInterface) obj).realmGet$streamType());
        unmanagedObj.realmSet$videoLevel(((VideoQualityInfoRealmInterface) obj).realmGet$videoLevel());
        return unmanagedObject;
    }

    /**
     * Throws IllegalArgumentException when the object's e has a different c field than this realm.
     * It returns the object itself when their g() strings are equal. Otherwise a cached copy is
     * reused if present, and only then is copy called.
     */
    @SuppressWarnings("cast")
    public static VideoQualityInfo copyOrUpdate(Realm realm, com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo columnInfo, VideoQualityInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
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
        BaseRealm.f.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (VideoQualityInfo) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Checks the cache again so a source seen twice maps to one managed copy. It builds the row
     * with OsObjectBuilder, using maxColumnIndex and the caller's flags, and boxes both ints.
     * builder.b() yields the Row handed to newProxyInstance, and the new proxy is cached under the
     * source object.
     */
    public static VideoQualityInfo copy(Realm realm, com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo columnInfo, VideoQualityInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (VideoQualityInfo) realmObject;
        }

        final VideoQualityInfoRealmInterface realmObjectSource = (VideoQualityInfoRealmInterface) newObject;
        Table table = realm.b(VideoQualityInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.streamTypeIndex, Integer.valueOf(realmObjectSource.realmGet$streamType()));
        builder.a(columnInfo.videoLevelIndex, Integer.valueOf(realmObjectSource.realmGet$videoLevel()));

        com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Produces "Invalid object" for an invalid proxy. Otherwise it reads both fields through the
     * getters, so streamType 1 and videoLevel 2 give "VideoQualityInfo =
     * proxy[{streamType:1},{videoLevel:2}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoQualityInfo = proxy[");
        stringBuilder.append("{streamType:");
        stringBuilder.append(realmGet$streamType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLevel:");
        stringBuilder.append(realmGet$videoLevel());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the same three values equals compares, the e.g() string, the table name and the row
     * index, with the 17/31 scheme. The long index is folded by XOR with its upper half, so row 5
     * contributes 5 ^ 0 = 5.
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
     * Requires the exact proxy class, so an unmanaged VideoQualityInfo never equals a proxy. It
     * compares the e.g() string and the table name with null-safe checks, then the row index.
     * Field values are not compared, so two rows holding identical values but with different
     * indices are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy aVideoQualityInfo = (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aVideoQualityInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aVideoQualityInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.c.getIndex() == aVideoQualityInfo.proxyState.c.getIndex();
    }
}
