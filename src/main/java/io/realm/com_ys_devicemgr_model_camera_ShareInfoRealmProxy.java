/*
 * Maps a ShareInfo model onto a Realm table with three columns: two non-nullable integers,
 * isShared and permission, and a nullable string, inviterName. Static members build the expected
 * schema, read objects from a JSONObject or a streaming JsonReader, copy ShareInfo instances into
 * a Realm through OsObjectBuilder, write rows directly with the Table native setters, and build
 * detached unmanaged copies. Each instance is a managed proxy. realm$injectObjectContext fills
 * columnInfo and proxyState from the thread-local BaseRealm.f context, and every accessor then
 * reads or writes the Row in proxyState.c at the column indexes held in ShareInfoColumnInfo.
 * newProxyInstance must fill that context before it constructs a proxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.camera.ShareInfo;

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
import unnamed.com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface;

/**
 * Subclass of ShareInfo whose realmGet$ and realmSet$ overrides send field access through
 * proxyState. The static helpers also cast plain ShareInfo instances, such as new ShareInfo(), to
 * the proxy interface, so ShareInfo itself must implement that interface or those casts throw
 * ClassCastException.
 */
public class com_ys_devicemgr_model_camera_ShareInfoRealmProxy extends ShareInfo
    implements RealmObjectProxy, com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface {

    public static final class ClassNameHelper {
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns the same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so they must be set before any field access.
     */
    private ShareInfoColumnInfo columnInfo;
    private ProxyState<ShareInfo> proxyState;

    /**
     * Resolves each column's index by name from the live schema, so accessors work whatever
     * position the columns hold in the table. maxColumnIndex sizes the OsObjectBuilder in copy.
     */
    static final class ShareInfoColumnInfo extends ColumnInfo {
        long isSharedIndex;
        long permissionIndex;
        long inviterNameIndex;
        long maxColumnIndex;

        ShareInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below.
            super(3);
            // Looked up under "ShareInfo", the same name that getSimpleClassName returns and the
            // schema builder registers.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ShareInfo");
            this.isSharedIndex = addColumnDetails("isShared", "isShared", objectSchemaInfo);
            this.permissionIndex = addColumnDetails("permission", "permission", objectSchemaInfo);
            this.inviterNameIndex = addColumnDetails("inviterName", "inviterName", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ShareInfoColumnInfo src = (ShareInfoColumnInfo) rawSrc;
            final ShareInfoColumnInfo dst = (ShareInfoColumnInfo) rawDst;
            dst.isSharedIndex = src.isSharedIndex;
            dst.permissionIndex = src.permissionIndex;
            dst.inviterNameIndex = src.inviterNameIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    com_ys_devicemgr_model_camera_ShareInfoRealmProxy() {
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (ShareInfoColumnInfo) context.c;
        this.proxyState = new ProxyState<ShareInfo>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public int realmGet$isShared() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.isSharedIndex);
    }

    @Override
    public void realmSet$isShared(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.isSharedIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.isSharedIndex, value);
        }
    }

    @Override
    public int realmGet$permission() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.permissionIndex);
    }

    @Override
    public void realmSet$permission(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.permissionIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            proxyState.c.setLong(columnInfo.permissionIndex, value);
        }
    }

    @Override
    public String realmGet$inviterName() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.inviterNameIndex);
    }

    @Override
    public void realmSet$inviterName(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.inviterNameIndex, row.getIndex());
                return;
            }
            row.getTable().a(columnInfo.inviterNameIndex, row.getIndex(), value);
        } else {
            proxyState.e.e();
            if (value == null) {
                proxyState.c.setNull(columnInfo.inviterNameIndex);
                return;
            }
            proxyState.c.setString(columnInfo.inviterNameIndex, value);
        }
    }

    /**
     * Declares the three columns in the order the column info resolves them. The last flag is true
     * for both integer columns and false for inviterName. Elsewhere in this class, only
     * inviterName gets null handling.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("ShareInfo", 3);
        builder.a("isShared", RealmFieldType.INTEGER, false, false, true);
        builder.a("permission", RealmFieldType.INTEGER, false, false, true);
        builder.a("inviterName", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ShareInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ShareInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ShareInfo";
    }

    /**
     * Gets obj from realm.a(ShareInfo.class, emptyList) and then applies only the keys present in
     * json, so absent keys keep the values obj already has. A JSON null for either integer throws
     * midway, after any earlier field has been set. For example, {"isShared":1,"permission":null}
     * sets isShared to 1 and then throws. getInt also coerces numeric strings, so "2" becomes 2
     * and "2.9" becomes 2.
     */
    public static ShareInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        ShareInfo obj = realm.a(ShareInfo.class, excludeFields);
        final com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface objProxy = (com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) obj;
        if (json.has("isShared")) {
            if (json.isNull("isShared")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
            } else {
                objProxy.realmSet$isShared(json.getInt("isShared"));
            }
        }
        if (json.has("permission")) {
            if (json.isNull("permission")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
            } else {
                objProxy.realmSet$permission(json.getInt("permission"));
            }
        }
        if (json.has("inviterName")) {
            if (json.isNull("inviterName")) {
                objProxy.realmSet$inviterName(null);
            } else {
                objProxy.realmSet$inviterName(json.getString("inviterName"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged ShareInfo and hands it to realm.a(obj) only after endObject, so a null
     * integer or a malformed value throws before anything reaches the Realm. For a null integer,
     * skipValue consumes the null before the throw. Unknown names are skipped with skipValue so
     * the reader stays on the next name.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ShareInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ShareInfo obj = new ShareInfo();
        final com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface objProxy = (com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("isShared")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isShared' to null.");
                } else {
                    objProxy.realmSet$isShared(reader.nextInt());
                }
            } else if (name.equals("permission")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
                } else {
                    objProxy.realmSet$permission(reader.nextInt());
                }
            } else if (name.equals("inviterName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$inviterName(null);
                } else {
                    objProxy.realmSet$inviterName(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj);
    }

    /**
     * Order matters. The thread-local context is filled with the realm, the row and the column
     * info from realm.k().c(ShareInfo.class) before the proxy is constructed, because construction
     * and injection read that context. objectContext.a() runs only once the proxy exists.
     */
    private static com_ys_devicemgr_model_camera_ShareInfoRealmProxy newProxyInstance(
            BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(ShareInfo.class), false, Collections.<String>emptyList());
        com_ys_devicemgr_model_camera_ShareInfoRealmProxy obj = new com_ys_devicemgr_model_camera_ShareInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * A proxy that belongs to a Realm whose c field differs from this realm's c throws
     * IllegalArgumentException. A proxy whose Realm's g() string equals this realm's g() is
     * returned unchanged, with no copy. Otherwise the cache maps each source object to a single
     * copy within one pass, and only unseen objects reach copy.
     */
    public static ShareInfo copyOrUpdate(Realm realm, ShareInfoColumnInfo columnInfo, ShareInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            if (((RealmObjectProxy) object).realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().e;
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        // The value fetched here is not used, and this line has no effect on the result.
        BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShareInfo) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static ShareInfo copy(Realm realm, ShareInfoColumnInfo columnInfo, ShareInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checks the cache again, so callers that reach copy directly also get one copy per source
        // object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShareInfo) cachedRealmObject;
        }

        com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface realmObjectSource = (com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) newObject;

        // The source values are read through the interface and staged in the builder. builder.b()
        // then yields the Row that newProxyInstance wraps. The cache entry is added only after the
        // proxy exists.
        Table table = realm.b(ShareInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.isSharedIndex, realmObjectSource.realmGet$isShared());
        builder.a(columnInfo.permissionIndex, realmObjectSource.realmGet$permission());
        builder.a(columnInfo.inviterNameIndex, realmObjectSource.realmGet$inviterName());

        // Create the underlying object and cache it
        com_ys_devicemgr_model_camera_ShareInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, ShareInfo object, Map<RealmModel,Long> cache) {
        // A managed object from a Realm with the same g() string already has a row, so its row
        // index is returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(ShareInfo.class);
        long tableNativePtr = table.getNativePtr();
        ShareInfoColumnInfo columnInfo = (ShareInfoColumnInfo) realm.g.c(ShareInfo.class);
        long rowIndex = OsObject.createRow(table);
        // The row is cached before any values are written. A null inviterName is skipped, so that
        // column keeps whatever a fresh row from createRow holds.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$isShared(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$permission(), false);
        String realmGet$inviterName = ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$inviterName();
        if (realmGet$inviterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, realmGet$inviterName, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, native pointer and column info are looked up once for the whole iterator.
        // Objects already in the cache are skipped, so an object that appears twice gets one row.
        // Managed objects from the same Realm record their existing row index instead of getting a
        // new row.
        Table table = realm.b(ShareInfo.class);
        long tableNativePtr = table.getNativePtr();
        ShareInfoColumnInfo columnInfo = (ShareInfoColumnInfo) realm.g.c(ShareInfo.class);
        ShareInfo object = null;
        while (objects.hasNext()) {
            object = (ShareInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$isShared(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$permission(), false);
                String realmGet$inviterName = ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$inviterName();
                if (realmGet$inviterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, realmGet$inviterName, false);
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, ShareInfo object, Map<RealmModel,Long> cache) {
        // Unlike insert, a null inviterName is written as an explicit null with nativeSetNull. An
        // unmanaged object still gets a new row from OsObject.createRow.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(ShareInfo.class);
        long tableNativePtr = table.getNativePtr();
        ShareInfoColumnInfo columnInfo = (ShareInfoColumnInfo) realm.g.c(ShareInfo.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$isShared(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$permission(), false);
        String realmGet$inviterName = ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$inviterName();
        if (realmGet$inviterName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, realmGet$inviterName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Works like the bulk insert, with the same cache skip and same-Realm shortcut. The only
        // difference is that a null inviterName is written explicitly with nativeSetNull.
        Table table = realm.b(ShareInfo.class);
        long tableNativePtr = table.getNativePtr();
        ShareInfoColumnInfo columnInfo = (ShareInfoColumnInfo) realm.g.c(ShareInfo.class);
        ShareInfo object = null;
        while (objects.hasNext()) {
            object = (ShareInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.isSharedIndex, rowIndex, ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$isShared(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$permission(), false);
                String realmGet$inviterName = ((com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) object).realmGet$inviterName();
                if (realmGet$inviterName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, realmGet$inviterName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inviterNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null when the depth passes maxDepth or the source is null. With maxDepth 0, depth 0
     * copies and depth 1 returns null. The cache entry stores the depth in a and the copy in b. An
     * entry reached again at the same or a greater depth is returned as it is. One reached at a
     * smaller depth is refilled and its depth lowered. For example, cached at 2 and reached at 1,
     * the fields are refilled and a becomes 1; a later visit at 3 returns it unchanged.
     */
    public static ShareInfo createDetachedCopy(ShareInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        ShareInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShareInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ShareInfo) cachedObject.b;
            } else {
                unmanagedObject = (ShareInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface unmanagedCopy = (com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) unmanagedObject;
        com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface realmSource = (com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$isShared(realmSource.realmGet$isShared());
        unmanagedCopy.realmSet$permission(realmSource.realmGet$permission());
        unmanagedCopy.realmSet$inviterName(realmSource.realmGet$inviterName());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShareInfo = proxy[");
        stringBuilder.append("{isShared:");
        stringBuilder.append(realmGet$isShared());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permission:");
        stringBuilder.append(realmGet$permission());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inviterName:");
        stringBuilder.append(realmGet$inviterName() != null ? realmGet$inviterName() : "null");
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
        if (o == null || getClass() != o.getClass()) return false;

        com_ys_devicemgr_model_camera_ShareInfoRealmProxy aShareInfo = (com_ys_devicemgr_model_camera_ShareInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aShareInfo.proxyState.e.g();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aShareInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aShareInfo.proxyState.c.getIndex()) return false;

        return true;
    }

}
