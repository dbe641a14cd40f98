/*
 * Stores the VideoQualityInfosEntity model in Realm through a proxy subclass whose getters and
 * setters read and write three columns of a native row: a nullable string and two ints. The nested
 * ColumnInfo resolves each column's index by name against the schema, and every accessor and
 * insert helper uses those indices. Static helpers create rows from JSON objects, JSON streams,
 * unmanaged instances or iterators, and build detached copies back out. Per-instance state lives
 * in proxyState, which realm$injectObjectContext fills once from the thread-local BaseRealm.f
 * context; newProxyInstance fills that context before it constructs a proxy. The copy and insert
 * helpers take an identity cache map, so an object reached twice maps to one row or one proxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.opendevice.VideoQualityInfosEntity;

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
import unnamed.VideoQualityInfosEntityRealmInterface;

/**
 * Subclasses the model so a managed instance can be used wherever the model is expected, and
 * overrides the three field accessors so reads and writes go through the row held in proxyState.
 */
public class com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy extends VideoQualityInfosEntity
        implements RealmObjectProxy, VideoQualityInfosEntityRealmInterface {

    /**
     * Holds the native column index of each persisted field, looked up by column name. Every
     * accessor and insert helper passes these indices to the row or table.
     */
    static final class VideoQualityInfosEntityColumnInfo extends ColumnInfo {

        long videoQualityNameIndex;
        long streamTypeIndex;
        long videoLevelIndex;
        long maxColumnIndex;

        VideoQualityInfosEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns registered below and the count given to the schema
            // builder in createExpectedObjectSchemaInfo, so adding a field means changing both.
            super(3);
            // The lookup is by this class name string, which must match the one in
            // createExpectedObjectSchemaInfo and getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("VideoQualityInfosEntity");
            this.videoQualityNameIndex = addColumnDetails("videoQualityName", "videoQualityName", objectSchemaInfo);
            this.streamTypeIndex = addColumnDetails("streamType", "streamType", objectSchemaInfo);
            this.videoLevelIndex = addColumnDetails("videoLevel", "videoLevel", objectSchemaInfo);
            // Within this class it is read only by copy, where it sizes the OsObjectBuilder.
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VideoQualityInfosEntityColumnInfo src = (VideoQualityInfosEntityColumnInfo) rawSrc;
            final VideoQualityInfosEntityColumnInfo dst = (VideoQualityInfosEntityColumnInfo) rawDst;
            dst.videoQualityNameIndex = src.videoQualityNameIndex;
            dst.streamTypeIndex = src.streamTypeIndex;
            dst.videoLevelIndex = src.videoLevelIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private VideoQualityInfosEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and every accessor, equals and hashCode
     * dereference it.
     */
    private ProxyState<VideoQualityInfosEntity> proxyState;

    com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen once per instance: a second call keeps the first context instead
        // of rebinding the proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it holds whatever newProxyInstance, or another caller on
        // the same thread, last stored with objectContext.a.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (VideoQualityInfosEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<VideoQualityInfosEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$videoQualityName() {
        // Calls proxyState.e.e() first, the same call the setters make before a direct row write,
        // then fetches the string by the column index resolved in ColumnInfo.
        proxyState.e.e();
        return (java.lang.String) proxyState.c.getString(columnInfo.videoQualityNameIndex);
    }

    @Override
    public void realmSet$videoQualityName(String value) {
        // When proxyState.b is set, the write goes through the row's table with the row index, and
        // it is dropped entirely if proxyState.f is false. Otherwise the write goes straight to
        // the row after proxyState.e.e().
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // A null name is written with the two-argument table call and a non-null one with the
            // three-argument overload.
            if (value == null) {
                row.getTable().a(columnInfo.videoQualityNameIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.videoQualityNameIndex, row.getIndex(), value);
            }
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.videoQualityNameIndex);
            } else {
                proxyState.c.setString(columnInfo.videoQualityNameIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$streamType() {
        proxyState.e.e();
        // The column is read as a long and narrowed to int, so a stored value outside int range
        // keeps only its low 32 bits. For example, 4294967303 (2^32 + 7) reads back as 7.
        return (int) proxyState.c.getLong(columnInfo.streamTypeIndex);
    }

    @Override
    public void realmSet$streamType(int value) {
        // Branches the same way as the string setter, but an int cannot be null, so there is no
        // null case. The int widens to long for the row.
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

    @SuppressWarnings("cast")
    @Override
    public int realmGet$videoLevel() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.videoLevelIndex);
    }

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
     * Registers the three columns in the order and under the names ColumnInfo looks up, and the 3
     * is the field count. The trailing flag is true only for the two int fields, which matches the
     * JSON readers rejecting null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("VideoQualityInfosEntity", 3);
        builder.a("videoQualityName", RealmFieldType.STRING, false, false, false);
        builder.a("streamType", RealmFieldType.INTEGER, false, false, true);
        builder.a("videoLevel", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static VideoQualityInfosEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VideoQualityInfosEntityColumnInfo(schemaInfo);
    }

    /**
     * Creates the managed object through realm.a before reading any JSON, then sets only the keys
     * that are present, so a missing key leaves that field at its default.
     */
    public static VideoQualityInfosEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        VideoQualityInfosEntity obj = realm.a(VideoQualityInfosEntity.class, excludeFields);
        final VideoQualityInfosEntityRealmInterface objProxy = (VideoQualityInfosEntityRealmInterface) obj;
        // has and isNull are checked separately, so an explicit JSON null clears the name while an
        // absent key leaves it untouched.
        if (json.has("videoQualityName")) {
            if (json.isNull("videoQualityName")) {
                objProxy.realmSet$videoQualityName(null);
            } else {
                objProxy.realmSet$videoQualityName((String) json.getString("videoQualityName"));
            }
        }
        if (json.has("streamType")) {
            if (json.isNull("streamType")) {
                // The int columns cannot take null, so a JSON null ends the import with
                // IllegalArgumentException instead of storing a value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'streamType' to null.");
            } else {
                objProxy.realmSet$streamType((int) json.getInt("streamType"));
            }
        }
        if (json.has("videoLevel")) {
            if (json.isNull("videoLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
            } else {
                objProxy.realmSet$videoLevel((int) json.getInt("videoLevel"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static VideoQualityInfosEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Unlike the JSONObject variant, this fills a new unmanaged instance first and hands it to
        // the Realm only at the end, so a bad value stops parsing before realm.a is reached.
        final VideoQualityInfosEntity obj = new VideoQualityInfosEntity();
        final VideoQualityInfosEntityRealmInterface objProxy = (VideoQualityInfosEntityRealmInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("videoQualityName")) {
                // peek is checked before reading because nextString rejects a null token. A null
                // is consumed with skipValue so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoQualityName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videoQualityName(null);
                }
            } else if (name.equals("streamType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$streamType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'streamType' to null.");
                }
            } else if (name.equals("videoLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoLevel((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the payload do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // When hasNext returns false the reader sits on the closing brace, which endObject
        // consumes. The filled unmanaged object then goes to realm.a with no import flags, and
        // that call's result is returned.
        return realm.a(obj, new ImportFlag[0]);
    }

    private static com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // Fills the thread-local context with the realm, the new row and this class's ColumnInfo
        // before the constructor runs, because realm$injectObjectContext reads that same context
        // to set up proxyState.
        objectContext.a(realm, row, realm.k().c(VideoQualityInfosEntity.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy obj;
        obj = new com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is already a proxy whose Realm has the same g() as
     * this one. Otherwise it reuses an earlier copy from cache, and only then makes a new row
     * through copy.
     */
    public static VideoQualityInfosEntity copyOrUpdate(Realm realm, VideoQualityInfosEntityColumnInfo columnInfo, VideoQualityInfosEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().e;
            if (otherRealm != null) {
                // The c comparison comes before the g() comparison, so a proxy whose Realm differs
                // in c is rejected even when its g() matches.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache is keyed by the source object, so copying a graph that reaches the same object
        // twice yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VideoQualityInfosEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Checks the cache again so direct calls also reuse earlier copies. It then writes the three
     * values into an OsObjectBuilder sized by maxColumnIndex, wraps the row from builder.b() with
     * newProxyInstance, and records the result under the source object.
     */
    public static VideoQualityInfosEntity copy(Realm realm, VideoQualityInfosEntityColumnInfo columnInfo, VideoQualityInfosEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VideoQualityInfosEntity) cachedRealmObject;
        }

        // Reads the source only through the interface accessors, so either an unmanaged model or a
        // proxy can be copied.
        VideoQualityInfosEntityRealmInterface realmObjectSource = (VideoQualityInfosEntityRealmInterface) newObject;

        Table table = realm.b(VideoQualityInfosEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.videoQualityNameIndex, realmObjectSource.realmGet$videoQualityName());
        builder.a(columnInfo.streamTypeIndex, realmObjectSource.realmGet$streamType());
        builder.a(columnInfo.videoLevelIndex, realmObjectSource.realmGet$videoLevel());


        com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Caching the result lets later references to newObject in the same operation resolve to
        // this copy instead of creating another row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * If the object is already managed by a Realm with the same g(), returns its existing row
     * index without writing anything. Otherwise it creates one new row and writes the fields
     * straight through the native table pointer.
     */
    public static long insert(Realm realm, VideoQualityInfosEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(VideoQualityInfosEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoQualityInfosEntityColumnInfo columnInfo = (VideoQualityInfosEntityColumnInfo) realm.g.c(VideoQualityInfosEntity.class);
        long rowIndex = OsObject.createRow(table);
        // The row is cached before the fields are written, so the map already holds object's row
        // while the rest of the method runs.
        cache.put(object, rowIndex);
        String realmGet$videoQualityName = ((VideoQualityInfosEntityRealmInterface)object).realmGet$videoQualityName();
        // A null name is not written at all, leaving the new row's column at its default;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$videoQualityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoQualityNameIndex, rowIndex, realmGet$videoQualityName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.streamTypeIndex, rowIndex, ((VideoQualityInfosEntityRealmInterface)object).realmGet$streamType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((VideoQualityInfosEntityRealmInterface)object).realmGet$videoLevel(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, its pointer and the ColumnInfo once for the whole batch, then handles
     * each object as the single-object insert does.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(VideoQualityInfosEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoQualityInfosEntityColumnInfo columnInfo = (VideoQualityInfosEntityColumnInfo) realm.g.c(VideoQualityInfosEntity.class);
        VideoQualityInfosEntity object = null;
        while (objects.hasNext()) {
            object = (VideoQualityInfosEntity) objects.next();
            // Objects already in cache are skipped, so an iterator yielding [x, y, x] of unmanaged
            // objects produces two rows, not three.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    // A proxy from a Realm with the same g() is recorded under its existing row
                    // index, and no row is created for it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$videoQualityName = ((VideoQualityInfosEntityRealmInterface) object).realmGet$videoQualityName();
                if (realmGet$videoQualityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoQualityNameIndex, rowIndex, realmGet$videoQualityName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.streamTypeIndex, rowIndex, ((VideoQualityInfosEntityRealmInterface) object).realmGet$streamType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((VideoQualityInfosEntityRealmInterface) object).realmGet$videoLevel(), false);
            }
        }
    }

    /**
     * Follows the same flow as insert, except that the name column is written whether or not the
     * name is null.
     */
    public static long insertOrUpdate(Realm realm, VideoQualityInfosEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(VideoQualityInfosEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoQualityInfosEntityColumnInfo columnInfo = (VideoQualityInfosEntityColumnInfo) realm.g.c(VideoQualityInfosEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$videoQualityName = ((VideoQualityInfosEntityRealmInterface)object).realmGet$videoQualityName();
        if (realmGet$videoQualityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoQualityNameIndex, rowIndex, realmGet$videoQualityName, false);
        } else {
            // This explicit null write is the only difference from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.videoQualityNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.streamTypeIndex, rowIndex, ((VideoQualityInfosEntityRealmInterface)object).realmGet$streamType(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((VideoQualityInfosEntityRealmInterface)object).realmGet$videoLevel(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache check and same-Realm check as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.b(VideoQualityInfosEntity.class);
        long tableNativePtr = table.getNativePtr();
        VideoQualityInfosEntityColumnInfo columnInfo = (VideoQualityInfosEntityColumnInfo) realm.g.c(VideoQualityInfosEntity.class);
        VideoQualityInfosEntity object = null;
        while (objects.hasNext()) {
            object = (VideoQualityInfosEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().e != null && ((RealmObjectProxy) object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$videoQualityName = ((VideoQualityInfosEntityRealmInterface)object).realmGet$videoQualityName();
                if (realmGet$videoQualityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoQualityNameIndex, rowIndex, realmGet$videoQualityName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoQualityNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.streamTypeIndex, rowIndex, ((VideoQualityInfosEntityRealmInterface)object).realmGet$streamType(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((VideoQualityInfosEntityRealmInterface)object).realmGet$videoLevel(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy that can be read without the Realm. Returns null when the depth
     * limit is exceeded or the source is null; with maxDepth 0, a call at depth 0 copies and a
     * call at depth 1 returns null.
     */
    public static VideoQualityInfosEntity createDetachedCopy(VideoQualityInfosEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        VideoQualityInfosEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VideoQualityInfosEntity();
            // The new copy is cached before its fields are filled, recording the depth at which it
            // was first reached.
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (VideoQualityInfosEntity) cachedObject.b;
            } else {
                unmanagedObject = (VideoQualityInfosEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        VideoQualityInfosEntityRealmInterface unmanagedCopy = (VideoQualityInfosEntityRealmInterface) unmanagedObject;
        VideoQualityInfosEntityRealmInterface realmSource = (VideoQualityInfosEntityRealmInterface) realmObject;
        // Deep copy of videoQualityName
        unmanagedCopy.realmSet$videoQualityName(realmSource.realmGet$videoQualityName());
        // Deep copy of streamType
        unmanagedCopy.realmSet$streamType(realmSource.realmGet$streamType());
        // Deep copy of videoLevel
        unmanagedCopy.realmSet$videoLevel(realmSource.realmGet$videoLevel());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints this fixed text instead of reading its row through the
        // accessors.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With name "HD", streamType 1 and videoLevel 2, the result is VideoQualityInfosEntity =
        // proxy[{videoQualityName:HD},{streamType:1},{videoLevel:2}]. A null name prints as null.
        StringBuilder stringBuilder = new StringBuilder("VideoQualityInfosEntity = proxy[");
        stringBuilder.append("{videoQualityName:");
        stringBuilder.append(realmGet$videoQualityName() != null ? realmGet$videoQualityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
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
        // Lets the static helpers inspect another instance's state through the RealmObjectProxy
        // interface, as copyOrUpdate and insert do.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares: proxyState.e.g(), the table's b() and
        // the row index. Two proxies on one row therefore hash alike whatever their field
        // contents.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the index into the low ones before narrowing. With both
        // strings null and index 5, the result goes from 17 to 527, then 16337, then 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged
        // VideoQualityInfosEntity holding the same values is not.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy aVideoQualityInfosEntity = (com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aVideoQualityInfosEntity.proxyState.e.g();
        // Two null paths count as a match, while a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aVideoQualityInfosEntity.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality depends on which stored row the proxies point to, not on field values, so two
        // proxies on different rows with identical contents are unequal.
        if (proxyState.c.getIndex() != aVideoQualityInfosEntity.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Must match the class name used in the schema lookups above.
     */
    public static String getSimpleClassName() {
        return "VideoQualityInfosEntity";
    }

    public static final class ClassNameHelper {}

}
