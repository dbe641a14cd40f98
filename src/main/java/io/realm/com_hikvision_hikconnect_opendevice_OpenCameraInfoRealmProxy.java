/*
 * Backs the OpenCameraInfo model with a Realm row. Each realmGet$/realmSet$ accessor reads or
 * writes one column of the Row held in proxyState, using column indexes that the nested
 * OpenCameraInfoColumnInfo resolves by name. The static methods bring data in from JSONObject
 * trees, JsonReader streams or unmanaged objects, and most of them first look for an existing row
 * by the cameraId key; createDetachedCopy turns a managed object back into a plain one. proxyState
 * is assigned only in realm$injectObjectContext, from the thread-local BaseRealm.f context. So
 * each place here that constructs a proxy fills that context with objectContext.a(...) first and
 * clears it with objectContext.a() afterwards. The videoQualityInfos list stores links to
 * VideoQualityInfosEntity rows, and each element is handed to that entity's own proxy methods.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.hikvision.hikconnect.opendevice.OpenCameraInfo;
import com.hikvision.hikconnect.opendevice.VideoQualityInfosEntity;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.internal.ColumnInfo;
import unnamed.OpenCameraInfoRealmInterface;
import io.realm.internal.Row;

public class com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy extends OpenCameraInfo
    implements RealmObjectProxy, OpenCameraInfoRealmInterface {

    /**
     * Holds the column index of each persisted field of the "OpenCameraInfo" table, looked up once
     * by name, so accessors and importers address columns by number on each access.
     */
    static final class OpenCameraInfoColumnInfo extends ColumnInfo {
        long cameraIdIndex;
        long deviceSerialIndex;
        long capabilityIndex;
        long cameraNoIndex;
        long videoLevelIndex;
        long permissionIndex;
        long typeIndex;
        long streamBizIndex;
        long forceStreamTypeIndex;
        long isSharedIndex;
        long statusIndex;
        long videoQualityInfosIndex;
        /**
         * Largest column index reported by the native object schema; copy and update pass it to
         * OsObjectBuilder when staging a row's values.
         */
        long maxColumnIndex;

        OpenCameraInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 given to the superclass equals the number of columns resolved below and the
            // property count declared in createExpectedObjectSchemaInfo, so adding a field means
            // changing all three together.
            super(12);
            // Every index below comes from this one object schema and is only meaningful for it;
            // another schema needs its own instance, or a copy made through a(other, dst).
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("OpenCameraInfo");
            // The field name is passed twice with the same value, and each call's result is kept
            // in the matching index field.
            this.cameraIdIndex = a("cameraId", "cameraId", objectSchemaInfo);
            this.deviceSerialIndex = a("deviceSerial", "deviceSerial", objectSchemaInfo);
            this.capabilityIndex = a("capability", "capability", objectSchemaInfo);
            this.cameraNoIndex = a("cameraNo", "cameraNo", objectSchemaInfo);
            this.videoLevelIndex = a("videoLevel", "videoLevel", objectSchemaInfo);
            this.permissionIndex = a("permission", "permission", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.streamBizIndex = a("streamBiz", "streamBiz", objectSchemaInfo);
            this.forceStreamTypeIndex = a("forceStreamType", "forceStreamType", objectSchemaInfo);
            this.isSharedIndex = a("isShared", "isShared", objectSchemaInfo);
            this.statusIndex = a("status", "status", objectSchemaInfo);
            this.videoQualityInfosIndex = a("videoQualityInfos", "videoQualityInfos", objectSchemaInfo);
            this.maxColumnIndex = OsObjectSchemaInfo.nativeGetMaxColumnIndex(objectSchemaInfo.a);
        }

        @Override
        public final void a(ColumnInfo other, ColumnInfo dst) {
            final OpenCameraInfoColumnInfo src = (OpenCameraInfoColumnInfo) other;
            final OpenCameraInfoColumnInfo dstInfo = (OpenCameraInfoColumnInfo) dst;
            dstInfo.cameraIdIndex = src.cameraIdIndex;
            dstInfo.deviceSerialIndex = src.deviceSerialIndex;
            dstInfo.capabilityIndex = src.capabilityIndex;
            dstInfo.cameraNoIndex = src.cameraNoIndex;
            dstInfo.videoLevelIndex = src.videoLevelIndex;
            dstInfo.permissionIndex = src.permissionIndex;
            dstInfo.typeIndex = src.typeIndex;
            dstInfo.streamBizIndex = src.streamBizIndex;
            dstInfo.forceStreamTypeIndex = src.forceStreamTypeIndex;
            dstInfo.isSharedIndex = src.isSharedIndex;
            dstInfo.statusIndex = src.statusIndex;
            dstInfo.videoQualityInfosIndex = src.videoQualityInfosIndex;
            dstInfo.maxColumnIndex = src.maxColumnIndex;
        }
    }
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled from the thread-local context in realm$injectObjectContext; every accessor takes its
     * column indexes from here.
     */
    private OpenCameraInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; after that the method returns early, so the first
     * injected context stays for the life of the proxy.
     */
    private ProxyState<OpenCameraInfo> proxyState;
    /**
     * Lazily built wrapper around the row's link list, reused by later calls of
     * realmGet$videoQualityInfos.
     */
    private RealmList<VideoQualityInfosEntity> videoQualityInfosRealmList;

    com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy() {
        // Dereferences proxyState, so it must be non-null when this line runs; the only assignment
        // shown is in realm$injectObjectContext, which reads the thread-local BaseRealm.f context.
        proxyState.a();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes repeated calls harmless and keeps the existing state instead of
        // overwriting it with whatever context is current on the thread.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before constructing a proxy; its c field
        // supplies the column info, and a, b, d and e go into the new ProxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (OpenCameraInfoColumnInfo) context.c;

        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public String realmGet$cameraId() {
        // Every getter calls proxyState.e.e() before touching the row, so the same precondition
        // applies to each field read.
        proxyState.e.e();
        // cameraId is a nullable String column, so a stored null comes back as null.
        return proxyState.c.getString(columnInfo.cameraIdIndex);
    }

    @Override
    public void realmSet$cameraId(String value) {
        // When proxyState.b is set the call is ignored. Otherwise any value, even the current one,
        // reaches the RealmException below, so cameraId can only be given when the row is created.
        if (proxyState.b) {
            // Primary Key
            return;
        }
        // Reached only when proxyState.b is clear; the check still runs before the exception is
        // thrown.
        proxyState.e.e();
        throw new RealmException("Primary key field 'cameraId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$deviceSerial() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.deviceSerialIndex);
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        // There are two write paths. When proxyState.b is set, the value goes to the row's Table
        // by column and row index, but only if proxyState.f is also set. Otherwise it goes
        // straight to the Row after proxyState.e.e(). A null uses the two-argument Table.a or
        // Row.setNull, and a value uses the three-argument Table.a or Row.setString.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.deviceSerialIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.deviceSerialIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.deviceSerialIndex);
            return;
        }
        proxyState.c.setString(columnInfo.deviceSerialIndex, value);
    }

    @Override
    public String realmGet$capability() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.capabilityIndex);
    }

    @Override
    public void realmSet$capability(String value) {
        // Same two write paths and null handling as realmSet$deviceSerial, applied to the
        // capability column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.capabilityIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.capabilityIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.capabilityIndex);
            return;
        }
        proxyState.c.setString(columnInfo.capabilityIndex, value);
    }

    @Override
    public int realmGet$cameraNo() {
        proxyState.e.e();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range wraps; for example 4294967297 reads back as 1.
        return (int) proxyState.c.getLong(columnInfo.cameraNoIndex);
    }

    @Override
    public void realmSet$cameraNo(int value) {
        // Same two write paths as the String setters, with no null case because an int cannot be
        // null; the int is widened to the stored long.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.cameraNoIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.cameraNoIndex, value);
    }

    @Override
    public int realmGet$videoLevel() {
        proxyState.e.e();
        // Same long-to-int narrowing as realmGet$cameraNo.
        return (int) proxyState.c.getLong(columnInfo.videoLevelIndex);
    }

    @Override
    public void realmSet$videoLevel(int value) {
        // Same two write paths as realmSet$cameraNo, for the videoLevel column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.videoLevelIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.videoLevelIndex, value);
    }

    @Override
    public int realmGet$permission() {
        proxyState.e.e();
        // Same long-to-int narrowing as realmGet$cameraNo, for the permission column.
        return (int) proxyState.c.getLong(columnInfo.permissionIndex);
    }

    @Override
    public void realmSet$permission(int value) {
        // Same two write paths as realmSet$cameraNo, for the permission column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.permissionIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.permissionIndex, value);
    }

    @Override
    public int realmGet$type() {
        proxyState.e.e();
        // Same narrowing as the other int getters, for the type column.
        return (int) proxyState.c.getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        // Same two write paths as realmSet$cameraNo, for the type column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.typeIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.typeIndex, value);
    }

    @Override
    public int realmGet$streamBiz() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.streamBizIndex);
    }

    @Override
    public void realmSet$streamBiz(int value) {
        // Same two write paths as realmSet$cameraNo, for the streamBiz column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.streamBizIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.streamBizIndex, value);
    }

    @Override
    public int realmGet$forceStreamType() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.forceStreamTypeIndex);
    }

    @Override
    public void realmSet$forceStreamType(int value) {
        // Same two write paths as realmSet$cameraNo, for the forceStreamType column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.forceStreamTypeIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.forceStreamTypeIndex, value);
    }

    @Override
    public String realmGet$isShared() {
        proxyState.e.e();
        return proxyState.c.getString(columnInfo.isSharedIndex);
    }

    @Override
    public void realmSet$isShared(String value) {
        // Same two write paths and null handling as realmSet$deviceSerial, for the isShared
        // column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().a(columnInfo.isSharedIndex, row.getIndex());
            } else {
                row.getTable().a(columnInfo.isSharedIndex, row.getIndex(), value);
            }
            return;
        }
        proxyState.e.e();
        if (value == null) {
            proxyState.c.setNull(columnInfo.isSharedIndex);
            return;
        }
        proxyState.c.setString(columnInfo.isSharedIndex, value);
    }

    @Override
    public int realmGet$status() {
        proxyState.e.e();
        return (int) proxyState.c.getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        // Same two write paths as realmSet$cameraNo, for the status column.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().a(columnInfo.statusIndex, row.getIndex(), value);
            return;
        }
        proxyState.e.e();
        proxyState.c.setLong(columnInfo.statusIndex, value);
    }

    @Override
    public RealmList<VideoQualityInfosEntity> realmGet$videoQualityInfos() {
        // Runs before the cache check, so the precondition holds even when the cached list is
        // returned.
        proxyState.e.e();
        // use the cached value if available
        if (videoQualityInfosRealmList != null) {
            return videoQualityInfosRealmList;
        } else {
            // Only the first call builds the wrapper, over the row's link-list column and bound to
            // the same BaseRealm; later calls return it without fetching the OsList again.
            OsList osList = proxyState.c.getModelList(columnInfo.videoQualityInfosIndex);
            videoQualityInfosRealmList = new RealmList<VideoQualityInfosEntity>(VideoQualityInfosEntity.class, osList, proxyState.e);
            return videoQualityInfosRealmList;
        }
    }

    @Override
    public void realmSet$videoQualityInfos(RealmList<VideoQualityInfosEntity> value) {
        // When proxyState.b is set, the setter does nothing if proxyState.f is clear or if
        // "videoQualityInfos" is among the names in proxyState.g. Otherwise an incoming list for
        // which value.b() is false is replaced by a new RealmList: null and managed elements are
        // kept as they are, and each unmanaged element is replaced by the result of realm.a(item).
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("videoQualityInfos")) {
                return;
            }
            if (value != null && !value.b()) {
                // The BaseRealm in proxyState.e is cast to Realm, so this branch expects a Realm
                // instance and not another BaseRealm subtype.
                Realm realm = (Realm) this.proxyState.e;
                RealmList<VideoQualityInfosEntity> original = value;
                value = new RealmList<VideoQualityInfosEntity>();
                for (VideoQualityInfosEntity item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        // From here both paths change the contents of the row's existing OsList; the list object
        // itself is never replaced.
        proxyState.e.e();
        OsList osList = proxyState.c.getModelList(columnInfo.videoQualityInfosIndex);
        int objects = (value != null) ? value.size() : 0;
        // Equal sizes mean each position is overwritten in place; any other size empties the list
        // and refills it. Example: the row holds 3 links and value has 3, so positions 0 to 2 are
        // set; if value has 2, all 3 links are removed and 2 are appended.
        if (value != null && value.size() == OsList.nativeSize(osList.a)) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                // Each element goes through proxyState.a before its Row index is read, and it must
                // be a RealmObjectProxy for the cast on the next line to succeed.
                this.proxyState.a(linkedObject);
                long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getIndex();
                osList.a(i, linkedObjectRowIndex);
            }
        } else {
            // A null value lands here because its size counts as 0 in the check above, so setting
            // null empties the stored list and then returns.
            OsList.nativeRemoveAll(osList.a);
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                this.proxyState.a(linkedObject);
                long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getIndex();
                osList.a(linkedObjectRowIndex);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the 12 persisted properties in the order the column info resolves them; the
        // name "OpenCameraInfo" matches the lookup in OpenCameraInfoColumnInfo and
        // getSimpleClassName.
        OsObjectSchemaInfo.a builder = new OsObjectSchemaInfo.a("OpenCameraInfo", 12);
        // Only cameraId has the first two flags set; it is the column that copyOrUpdate, insert,
        // insertOrUpdate and the JSON importers search by.
        builder.a("cameraId", RealmFieldType.STRING, true, true, false);
        // The last flag is false for the String properties, which the importers accept as null,
        // and true for the int properties, which they reject as null.
        builder.a("deviceSerial", RealmFieldType.STRING, false, false, false);
        builder.a("capability", RealmFieldType.STRING, false, false, false);
        builder.a("cameraNo", RealmFieldType.INTEGER, false, false, true);
        builder.a("videoLevel", RealmFieldType.INTEGER, false, false, true);
        builder.a("permission", RealmFieldType.INTEGER, false, false, true);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("streamBiz", RealmFieldType.INTEGER, false, false, true);
        builder.a("forceStreamType", RealmFieldType.INTEGER, false, false, true);
        builder.a("isShared", RealmFieldType.STRING, false, false, false);
        builder.a("status", RealmFieldType.INTEGER, false, false, true);
        // The list property names its element table "VideoQualityInfosEntity" instead of a column
        // type, so that schema must exist as well.
        builder.a("videoQualityInfos", RealmFieldType.LIST, "VideoQualityInfosEntity");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with a given schema; the indexes it returns belong to that schema only.
     */
    public static OpenCameraInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OpenCameraInfoColumnInfo(schemaInfo);
    }

    /**
     * On the update path it looks up an existing row by cameraId and wraps it; otherwise it
     * requires a cameraId key and creates a row with that key. After that, only keys present in
     * json are written, so absent keys leave stored values as they were. Example: update is true,
     * a row "c1" exists and json is {"cameraId":"c1","status":2}; only status changes.
     */
    public static OpenCameraInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects fields to leave out when a row is created. Only videoQualityInfos can be added,
        // and only when json has that key, because the list is filled separately further down.
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        OpenCameraInfo obj = null;
        if (update) {
            Table table = realm.b(OpenCameraInfo.class);
            OpenCameraInfoColumnInfo columnInfo = (OpenCameraInfoColumnInfo) realm.g.c(OpenCameraInfo.class);
            long pkColumnIndex = columnInfo.cameraIdIndex;
            long rowIndex;
            // JSONObject.isNull is also true when the key is absent, so a json without cameraId
            // searches here for the row with a null key through table.g; a string key is searched
            // with table.a.
            if (json.isNull("cameraId")) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("cameraId"));
            }
            // -1 means no row matched. The wrapping runs in try/finally so the thread-local
            // context is cleared even if construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.d(rowIndex), realm.g.c(OpenCameraInfo.class), false, Collections.<String> emptyList());
                    obj = new com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row matched. Here a missing cameraId key is rejected
        // with IllegalArgumentException, while an explicit JSON null creates the row with a null
        // key.
        if (obj == null) {
            // Excluded because the list is rebuilt element by element at the end of this method.
            if (json.has("videoQualityInfos")) {
                excludeFields.add("videoQualityInfos");
            }
            if (json.has("cameraId")) {
                if (json.isNull("cameraId")) {
                    obj = (com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy) realm.a(OpenCameraInfo.class, null, excludeFields);
                } else {
                    obj = (com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy) realm.a(OpenCameraInfo.class, json.getString("cameraId"), excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cameraId'.");
            }
        }
        final OpenCameraInfoRealmInterface objProxy = (OpenCameraInfoRealmInterface) obj;
        // String fields accept JSON null and store null; a key that is absent is not touched at
        // all.
        if (json.has("deviceSerial")) {
            if (json.isNull("deviceSerial")) {
                objProxy.realmSet$deviceSerial(null);
            } else {
                objProxy.realmSet$deviceSerial((String) json.getString("deviceSerial"));
            }
        }
        if (json.has("capability")) {
            if (json.isNull("capability")) {
                objProxy.realmSet$capability(null);
            } else {
                objProxy.realmSet$capability((String) json.getString("capability"));
            }
        }
        // Int fields reject JSON null with IllegalArgumentException. Earlier keys have already
        // been written to the row by then, so a failure part-way leaves a partly updated object.
        if (json.has("cameraNo")) {
            if (json.isNull("cameraNo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cameraNo' to null.");
            }
            objProxy.realmSet$cameraNo((int) json.getInt("cameraNo"));
        }
        if (json.has("videoLevel")) {
            if (json.isNull("videoLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
            }
            objProxy.realmSet$videoLevel((int) json.getInt("videoLevel"));
        }
        if (json.has("permission")) {
            if (json.isNull("permission")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
            }
            objProxy.realmSet$permission((int) json.getInt("permission"));
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            objProxy.realmSet$type((int) json.getInt("type"));
        }
        if (json.has("streamBiz")) {
            if (json.isNull("streamBiz")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'streamBiz' to null.");
            }
            objProxy.realmSet$streamBiz((int) json.getInt("streamBiz"));
        }
        if (json.has("forceStreamType")) {
            if (json.isNull("forceStreamType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forceStreamType' to null.");
            }
            objProxy.realmSet$forceStreamType((int) json.getInt("forceStreamType"));
        }
        if (json.has("isShared")) {
            if (json.isNull("isShared")) {
                objProxy.realmSet$isShared(null);
            } else {
                objProxy.realmSet$isShared((String) json.getString("isShared"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            }
            objProxy.realmSet$status((int) json.getInt("status"));
        }
        if (json.has("videoQualityInfos")) {
            if (json.isNull("videoQualityInfos")) {
                // JSON null goes to the setter as null, which empties the stored link list.
                objProxy.realmSet$videoQualityInfos(null);
            } else {
                // The stored list is cleared and rebuilt from the array in order. Each element is
                // created or updated through the VideoQualityInfosEntity proxy with this call's
                // update flag, and the result is appended.
                objProxy.realmGet$videoQualityInfos().clear();
                JSONArray array = json.getJSONArray("videoQualityInfos");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    VideoQualityInfosEntity realmObject = com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$videoQualityInfos().add(realmObject);
                }
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OpenCameraInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills a plain, unmanaged OpenCameraInfo while reading; the Realm is not written until
        // realm.a(obj) at the end.
        OpenCameraInfo obj = new OpenCameraInfo();
        final OpenCameraInfoRealmInterface objProxy = (OpenCameraInfoRealmInterface) obj;
        // Set when the key is seen at all, even with a null value, so {"cameraId":null} passes the
        // check after the loop.
        boolean jsonHasPrimaryKey = false;
        // Names are handled in the order the stream gives them; a name that appears twice is
        // applied twice, and the later value wins.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cameraId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cameraId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cameraId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("deviceSerial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceSerial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceSerial(null);
                }
            } else if (name.equals("capability")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$capability((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$capability(null);
                }
            } else if (name.equals("cameraNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cameraNo((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null token is consumed before the throw, but the exception still ends
                    // the whole read, and the object never reaches realm.a.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cameraNo' to null.");
                }
            } else if (name.equals("videoLevel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoLevel((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
                }
            } else if (name.equals("permission")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$permission((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'permission' to null.");
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
            } else if (name.equals("streamBiz")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$streamBiz((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'streamBiz' to null.");
                }
            } else if (name.equals("forceStreamType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$forceStreamType((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'forceStreamType' to null.");
                }
            } else if (name.equals("isShared")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isShared((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isShared(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                }
            } else if (name.equals("videoQualityInfos")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh RealmList is set before the array is read, and each element parsed
                    // by the VideoQualityInfosEntity proxy is appended in stream order; an empty
                    // array leaves an empty list.
                    objProxy.realmSet$videoQualityInfos(new RealmList<VideoQualityInfosEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VideoQualityInfosEntity item = com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$videoQualityInfos().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videoQualityInfos(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the object ends, so the key may appear anywhere among the fields.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cameraId'.");
        }
        // The unmanaged object is passed to realm.a, and its return value is what the caller
        // receives.
        return realm.a(obj);
    }

    private static com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Puts the row and this class's column info into the thread-local context, where
        // realm$injectObjectContext reads them, builds the proxy, and then clears the context with
        // objectContext.a().
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        objectContext.a(realm, row, realm.k().c(OpenCameraInfo.class), false, Collections.<String>emptyList());
        com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy obj = new com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns object unchanged if it already belongs to a Realm with the same g() path. Otherwise
     * it returns the proxy cached for it, updates the row with the same cameraId when update is
     * true and such a row exists, or creates a new row with copy.
     */
    public static OpenCameraInfo copyOrUpdate(Realm realm, OpenCameraInfoColumnInfo columnInfo, OpenCameraInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().e;
                // Compares the c fields of the two BaseRealm instances, and rejects a mismatch
                // with IllegalArgumentException before anything is written.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.g().equals(realm.g())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to proxies already produced in this operation, so an
        // object reached twice, for example through two lists, ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OpenCameraInfo) cachedRealmObject;
        }
        OpenCameraInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // The key is taken from the source object itself; a null key searches for the row
            // whose key is null.
            Table table = realm.b(OpenCameraInfo.class);
            long pkColumnIndex = columnInfo.cameraIdIndex;
            long rowIndex;
            Object primaryKeyValue = ((OpenCameraInfoRealmInterface) object).realmGet$cameraId();
            if (primaryKeyValue == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, (String) primaryKeyValue);
            }
            // With no matching row there is nothing to update, so the call goes to copy, which
            // still passes the original update flag on to the list elements.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The wrapper is cached before update runs, so a reference back to this object
                    // met while updating its list resolves to the same proxy.
                    objectContext.a(realm, table.d(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source's scalar values, then fills its link list. cameraId is
     * staged along with the other fields, so the new row carries the source's key.
     */
    public static OpenCameraInfo copy(Realm realm, OpenCameraInfoColumnInfo columnInfo, OpenCameraInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OpenCameraInfo) cachedRealmObject;
        }
        OpenCameraInfoRealmInterface realmObjectSource = (OpenCameraInfoRealmInterface) newObject;
        Table table = realm.b(OpenCameraInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.cameraIdIndex, realmObjectSource.realmGet$cameraId());
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.capabilityIndex, realmObjectSource.realmGet$capability());
        builder.a(columnInfo.cameraNoIndex, realmObjectSource.realmGet$cameraNo());
        builder.a(columnInfo.videoLevelIndex, realmObjectSource.realmGet$videoLevel());
        builder.a(columnInfo.permissionIndex, realmObjectSource.realmGet$permission());
        builder.a(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.a(columnInfo.streamBizIndex, realmObjectSource.realmGet$streamBiz());
        builder.a(columnInfo.forceStreamTypeIndex, realmObjectSource.realmGet$forceStreamType());
        builder.a(columnInfo.isSharedIndex, realmObjectSource.realmGet$isShared());
        builder.a(columnInfo.statusIndex, realmObjectSource.realmGet$status());

        // Create the underlying object and cache it before setting any object/objectlists (this
        // will allow us to handle circular references correctly)
        com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Cached before the list is filled, so an element that leads back to newObject gets this
        // proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<VideoQualityInfosEntity> videoQualityInfosList = realmObjectSource.realmGet$videoQualityInfos();
        // A null source list leaves the new row's list untouched. Otherwise the list is cleared
        // and filled in source order: cached elements are reused, and the others go through the
        // VideoQualityInfosEntity proxy's copyOrUpdate with this call's update flag.
        if (videoQualityInfosList != null) {
            RealmList<VideoQualityInfosEntity> videoQualityInfosRealmList = realmObjectCopy.realmGet$videoQualityInfos();
            videoQualityInfosRealmList.clear();
            for (int i = 0; i < videoQualityInfosList.size(); i++) {
                VideoQualityInfosEntity videoQualityInfosItem = videoQualityInfosList.get(i);
                VideoQualityInfosEntity cacheVideoQualityInfos = (VideoQualityInfosEntity) cache.get(videoQualityInfosItem);
                if (cacheVideoQualityInfos != null) {
                    videoQualityInfosRealmList.add((VideoQualityInfosEntity) cacheVideoQualityInfos);
                } else {
                    videoQualityInfosRealmList.add(com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.VideoQualityInfosEntityColumnInfo) realm.g.c(VideoQualityInfosEntity.class), videoQualityInfosItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an object straight into the table without building proxies and returns its row index.
     * An object already managed by a Realm with the same g() path is not written; only its current
     * index is returned.
     */
    public static long insert(Realm realm, OpenCameraInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(OpenCameraInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenCameraInfoColumnInfo columnInfo = (OpenCameraInfoColumnInfo) realm.g.c(OpenCameraInfo.class);
        long pkColumnIndex = columnInfo.cameraIdIndex;
        OpenCameraInfoRealmInterface object2 = (OpenCameraInfoRealmInterface) object;
        long rowIndex;
        String primaryKeyValue = object2.realmGet$cameraId();
        // The native search gives the row index of an existing key, or -1 when there is none, in
        // which case a row is created with that key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When a row with the key already exists, the key is passed to Table.a and no new row
            // is created here.
            Table.a((Object) primaryKeyValue);
        }
        // Recorded before the list is written, so list elements that lead back to this object
        // reuse the row index instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = object2.realmGet$deviceSerial();
        // Null Strings are skipped, so the column keeps whatever the row already holds; the int
        // columns are written unconditionally.
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        String realmGet$capability = object2.realmGet$capability();
        if (realmGet$capability != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.capabilityIndex, rowIndex, realmGet$capability, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cameraNoIndex, rowIndex, object2.realmGet$cameraNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, object2.realmGet$videoLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, object2.realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object2.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.streamBizIndex, rowIndex, object2.realmGet$streamBiz(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, object2.realmGet$forceStreamType(), false);
        String realmGet$isShared = object2.realmGet$isShared();
        if (realmGet$isShared != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isSharedIndex, rowIndex, realmGet$isShared, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object2.realmGet$status(), false);

        RealmList<VideoQualityInfosEntity> videoQualityInfosList = object2.realmGet$videoQualityInfos();
        if (videoQualityInfosList != null) {
            // Elements are appended to the row's link list without clearing it first. Each
            // uncached element is inserted through the VideoQualityInfosEntity proxy, and its row
            // index is appended.
            OsList videoQualityInfosOsList = new OsList(table.d(rowIndex), columnInfo.videoQualityInfosIndex);
            for (VideoQualityInfosEntity videoQualityInfosItem : videoQualityInfosList) {
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    cacheItemIndexvideoQualityInfos = com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.insert(realm, videoQualityInfosItem, cache);
                }
                videoQualityInfosOsList.a(cacheItemIndexvideoQualityInfos.longValue());
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insert steps to each object the iterator yields. The table, its
     * native pointer and the column info are fetched once for the batch, and objects already in
     * the cache are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(OpenCameraInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenCameraInfoColumnInfo columnInfo = (OpenCameraInfoColumnInfo) realm.g.c(OpenCameraInfo.class);
        long pkColumnIndex = columnInfo.cameraIdIndex;
        OpenCameraInfo object = null;
        while (objects.hasNext()) {
            object = (OpenCameraInfo) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by the same Realm is only recorded in the cache with
                // its current row index.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((OpenCameraInfoRealmInterface) object).realmGet$cameraId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = ((OpenCameraInfoRealmInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                }
                String realmGet$capability = ((OpenCameraInfoRealmInterface) object).realmGet$capability();
                if (realmGet$capability != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.capabilityIndex, rowIndex, realmGet$capability, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cameraNoIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$cameraNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$videoLevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$permission(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.streamBizIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$streamBiz(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$forceStreamType(), false);
                String realmGet$isShared = ((OpenCameraInfoRealmInterface) object).realmGet$isShared();
                if (realmGet$isShared != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isSharedIndex, rowIndex, realmGet$isShared, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$status(), false);

                RealmList<VideoQualityInfosEntity> videoQualityInfosList = ((OpenCameraInfoRealmInterface) object).realmGet$videoQualityInfos();
                if (videoQualityInfosList != null) {
                    OsList videoQualityInfosOsList = new OsList(table.d(rowIndex), columnInfo.videoQualityInfosIndex);
                    for (VideoQualityInfosEntity videoQualityInfosItem : videoQualityInfosList) {
                        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                        if (cacheItemIndexvideoQualityInfos == null) {
                            cacheItemIndexvideoQualityInfos = com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.insert(realm, videoQualityInfosItem, cache);
                        }
                        videoQualityInfosOsList.a(cacheItemIndexvideoQualityInfos.longValue());
                    }
                }

            }
        }
    }

    /**
     * Like insert, but it writes every column: null Strings are stored as null, and the link list
     * is made to match the source list, so the row ends up equal to the object whatever it held
     * before.
     */
    public static long insertOrUpdate(Realm realm, OpenCameraInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex();
        }
        Table table = realm.b(OpenCameraInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenCameraInfoColumnInfo columnInfo = (OpenCameraInfoColumnInfo) realm.g.c(OpenCameraInfo.class);
        long pkColumnIndex = columnInfo.cameraIdIndex;
        OpenCameraInfoRealmInterface object2 = (OpenCameraInfoRealmInterface) object;
        long rowIndex;
        String primaryKeyValue = object2.realmGet$cameraId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no Table.a branch here: an existing row with the key is simply reused and
        // overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$deviceSerial = object2.realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
            // An explicit null write, unlike insert, so a field that is null in the object becomes
            // null in the row.
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        String realmGet$capability = object2.realmGet$capability();
        if (realmGet$capability != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.capabilityIndex, rowIndex, realmGet$capability, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.capabilityIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cameraNoIndex, rowIndex, object2.realmGet$cameraNo(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, object2.realmGet$videoLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, object2.realmGet$permission(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object2.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.streamBizIndex, rowIndex, object2.realmGet$streamBiz(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, object2.realmGet$forceStreamType(), false);
        String realmGet$isShared = object2.realmGet$isShared();
        if (realmGet$isShared != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isSharedIndex, rowIndex, realmGet$isShared, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isSharedIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, object2.realmGet$status(), false);

        // Rebuilt with the same rule as realmSet$videoQualityInfos: equal sizes overwrite each
        // position, any other size clears and appends, and a null source list only clears.
        // Example: the row has 2 links and the source has 3, so the list is cleared and 3 are
        // appended.
        OsList videoQualityInfosOsList = new OsList(table.d(rowIndex), columnInfo.videoQualityInfosIndex);
        RealmList<VideoQualityInfosEntity> videoQualityInfosList = object2.realmGet$videoQualityInfos();
        if (videoQualityInfosList != null && videoQualityInfosList.size() == OsList.nativeSize(videoQualityInfosOsList.a)) {
            int objects = videoQualityInfosList.size();
            for (int i = 0; i < objects; i++) {
                VideoQualityInfosEntity videoQualityInfosItem = videoQualityInfosList.get(i);
                Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                if (cacheItemIndexvideoQualityInfos == null) {
                    // Uncached elements are written with the VideoQualityInfosEntity proxy's
                    // insertOrUpdate, so their rows are overwritten too, not only linked.
                    cacheItemIndexvideoQualityInfos = com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                }
                videoQualityInfosOsList.a(i, cacheItemIndexvideoQualityInfos.longValue());
            }
        } else {
            OsList.nativeRemoveAll(videoQualityInfosOsList.a);
            if (videoQualityInfosList != null) {
                for (VideoQualityInfosEntity videoQualityInfosItem : videoQualityInfosList) {
                    Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                    if (cacheItemIndexvideoQualityInfos == null) {
                        cacheItemIndexvideoQualityInfos = com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                    }
                    videoQualityInfosOsList.a(cacheItemIndexvideoQualityInfos.longValue());
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same steps per object. The table and column info are
     * looked up once, and objects already in the cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.b(OpenCameraInfo.class);
        long tableNativePtr = table.getNativePtr();
        OpenCameraInfoColumnInfo columnInfo = (OpenCameraInfoColumnInfo) realm.g.c(OpenCameraInfo.class);
        long pkColumnIndex = columnInfo.cameraIdIndex;
        OpenCameraInfo object = null;
        while (objects.hasNext()) {
            object = (OpenCameraInfo) objects.next();
            if(!cache.containsKey(object)) {
                if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().e != null && ((RealmObjectProxy)object).realmGet$proxyState().e.g().equals(realm.g())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((OpenCameraInfoRealmInterface) object).realmGet$cameraId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$deviceSerial = ((OpenCameraInfoRealmInterface) object).realmGet$deviceSerial();
                if (realmGet$deviceSerial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
                }
                String realmGet$capability = ((OpenCameraInfoRealmInterface) object).realmGet$capability();
                if (realmGet$capability != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.capabilityIndex, rowIndex, realmGet$capability, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.capabilityIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cameraNoIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$cameraNo(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$videoLevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.permissionIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$permission(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.streamBizIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$streamBiz(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.forceStreamTypeIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$forceStreamType(), false);
                String realmGet$isShared = ((OpenCameraInfoRealmInterface) object).realmGet$isShared();
                if (realmGet$isShared != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isSharedIndex, rowIndex, realmGet$isShared, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isSharedIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((OpenCameraInfoRealmInterface) object).realmGet$status(), false);

                OsList videoQualityInfosOsList = new OsList(table.d(rowIndex), columnInfo.videoQualityInfosIndex);
                RealmList<VideoQualityInfosEntity> videoQualityInfosList = ((OpenCameraInfoRealmInterface) object).realmGet$videoQualityInfos();
                if (videoQualityInfosList != null && videoQualityInfosList.size() == OsList.nativeSize(videoQualityInfosOsList.a)) {
                    // Named objects2 because the iterator parameter already uses the name objects
                    // in this method's scope.
                    int objects2 = videoQualityInfosList.size();
                    for (int i = 0; i < objects2; i++) {
                        VideoQualityInfosEntity videoQualityInfosItem = videoQualityInfosList.get(i);
                        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                        if (cacheItemIndexvideoQualityInfos == null) {
                            cacheItemIndexvideoQualityInfos = com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                        }
                        videoQualityInfosOsList.a(i, cacheItemIndexvideoQualityInfos.longValue());
                    }
                } else {
                    OsList.nativeRemoveAll(videoQualityInfosOsList.a);
                    if (videoQualityInfosList != null) {
                        for (VideoQualityInfosEntity videoQualityInfosItem : videoQualityInfosList) {
                            Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
                            if (cacheItemIndexvideoQualityInfos == null) {
                                cacheItemIndexvideoQualityInfos = com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
                            }
                            videoQualityInfosOsList.a(cacheItemIndexvideoQualityInfos.longValue());
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns an unmanaged OpenCameraInfo holding realmObject's values, following the list down to
     * maxDepth. It returns null when realmObject is null or currentDepth is beyond maxDepth.
     */
    public static OpenCameraInfo createDetachedCopy(OpenCameraInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache entry pairs the depth a copy was filled at, in field a, with the copy, in field
        // b. A copy filled at the same or a shallower depth is returned as it is. Reaching it at a
        // shallower depth refills it and lowers the recorded depth. Example: filled at depth 2 and
        // met again at depth 1, it is refilled because depth 1 can follow its list one level
        // further.
        RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
        OpenCameraInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OpenCameraInfo();
            cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (OpenCameraInfo) cachedObject.b;
            }
            unmanagedObject = (OpenCameraInfo) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        OpenCameraInfoRealmInterface unmanagedCopy = (OpenCameraInfoRealmInterface) unmanagedObject;
        OpenCameraInfoRealmInterface realmSource = (OpenCameraInfoRealmInterface) realmObject;
        // The key is copied too, so the detached object keeps the same cameraId as its source row.
        unmanagedCopy.realmSet$cameraId(realmSource.realmGet$cameraId());
        unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
        unmanagedCopy.realmSet$capability(realmSource.realmGet$capability());
        unmanagedCopy.realmSet$cameraNo(realmSource.realmGet$cameraNo());
        unmanagedCopy.realmSet$videoLevel(realmSource.realmGet$videoLevel());
        unmanagedCopy.realmSet$permission(realmSource.realmGet$permission());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$streamBiz(realmSource.realmGet$streamBiz());
        unmanagedCopy.realmSet$forceStreamType(realmSource.realmGet$forceStreamType());
        unmanagedCopy.realmSet$isShared(realmSource.realmGet$isShared());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        // Deep copy of videoQualityInfos
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null instead of being copied; below it, a new list is
            // filled with copies one level deeper. Example: maxDepth 0 gives the scalars and a
            // null list, while maxDepth 1 also copies each VideoQualityInfosEntity at depth 1.
            unmanagedCopy.realmSet$videoQualityInfos(null);
        } else {
            RealmList<VideoQualityInfosEntity> managedvideoQualityInfosList = realmSource.realmGet$videoQualityInfos();
            RealmList<VideoQualityInfosEntity> unmanagedvideoQualityInfosList = new RealmList<VideoQualityInfosEntity>();
            // The new list is attached to the copy before it is filled, so the copy already refers
            // to it while elements are added.
            unmanagedCopy.realmSet$videoQualityInfos(unmanagedvideoQualityInfosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideoQualityInfosList.size();
            for (int i = 0; i < size; i++) {
                // Elements share this call's cache, so one VideoQualityInfosEntity that appears
                // twice becomes a single unmanaged copy.
                VideoQualityInfosEntity item = com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.createDetachedCopy(managedvideoQualityInfosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideoQualityInfosList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Stages every column of newObject into an OsObjectBuilder, including cameraId and the full
     * list, then calls builder.a(). The result is realmObject, the wrapper that copyOrUpdate built
     * for the matched row.
     */
    static OpenCameraInfo update(Realm realm, OpenCameraInfoColumnInfo columnInfo, OpenCameraInfo realmObject, OpenCameraInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OpenCameraInfoRealmInterface realmObjectSource = (OpenCameraInfoRealmInterface) newObject;
        Table table = realm.b(OpenCameraInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.cameraIdIndex, realmObjectSource.realmGet$cameraId());
        builder.a(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
        builder.a(columnInfo.capabilityIndex, realmObjectSource.realmGet$capability());
        builder.a(columnInfo.cameraNoIndex, realmObjectSource.realmGet$cameraNo());
        builder.a(columnInfo.videoLevelIndex, realmObjectSource.realmGet$videoLevel());
        builder.a(columnInfo.permissionIndex, realmObjectSource.realmGet$permission());
        builder.a(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.a(columnInfo.streamBizIndex, realmObjectSource.realmGet$streamBiz());
        builder.a(columnInfo.forceStreamTypeIndex, realmObjectSource.realmGet$forceStreamType());
        builder.a(columnInfo.isSharedIndex, realmObjectSource.realmGet$isShared());
        builder.a(columnInfo.statusIndex, realmObjectSource.realmGet$status());

        RealmList<VideoQualityInfosEntity> videoQualityInfosList = realmObjectSource.realmGet$videoQualityInfos();
        // Elements come from the cache first; otherwise they go through the element proxy's
        // copyOrUpdate with update fixed to true, whatever flag the original caller used.
        if (videoQualityInfosList != null) {
            RealmList<VideoQualityInfosEntity> videoQualityInfosManagedCopy = new RealmList<VideoQualityInfosEntity>();
            for (int i = 0; i < videoQualityInfosList.size(); i++) {
                VideoQualityInfosEntity videoQualityInfosItem = videoQualityInfosList.get(i);
                VideoQualityInfosEntity cachevideoQualityInfos = (VideoQualityInfosEntity) cache.get(videoQualityInfosItem);
                if (cachevideoQualityInfos != null) {
                    videoQualityInfosManagedCopy.add(cachevideoQualityInfos);
                } else {
                    videoQualityInfosManagedCopy.add(com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.copyOrUpdate(realm, (com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy.VideoQualityInfosEntityColumnInfo) realm.g.c(VideoQualityInfosEntity.class), videoQualityInfosItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.videoQualityInfosIndex, videoQualityInfosManagedCopy);
        } else {
            // A null source list is staged as an empty list, so updating with null empties the
            // stored links.
            builder.a(columnInfo.videoQualityInfosIndex, new RealmList<VideoQualityInfosEntity>());
        }

        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints "Invalid object" instead of reading its columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as OpenCameraInfo =
        // proxy[{cameraId:c1},{deviceSerial:null},...,{videoQualityInfos:RealmList<VideoQualityInfosEntity>[2]}];
        // null Strings print as "null" and the list shows only its size.
        StringBuilder stringBuilder = new StringBuilder("OpenCameraInfo = proxy[");
        stringBuilder.append("{cameraId:");
        stringBuilder.append(realmGet$cameraId() != null ? realmGet$cameraId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSerial:");
        stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capability:");
        stringBuilder.append(realmGet$capability() != null ? realmGet$capability() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cameraNo:");
        stringBuilder.append(realmGet$cameraNo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLevel:");
        stringBuilder.append(realmGet$videoLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{permission:");
        stringBuilder.append(realmGet$permission());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{streamBiz:");
        stringBuilder.append(realmGet$streamBiz());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forceStreamType:");
        stringBuilder.append(realmGet$forceStreamType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isShared:");
        stringBuilder.append(realmGet$isShared() != null ? realmGet$isShared() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoQualityInfos:");
        stringBuilder.append("RealmList<VideoQualityInfosEntity>[").append(realmGet$videoQualityInfos().size()).append("]");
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
        // Combines the g() path string, the table name and the row index, the same three things
        // equals compares, so proxies that are equal also hash alike.
        String realmName = proxyState.e.g();
        String tableName = proxyState.c.getTable().b();
        long rowIndex = proxyState.c.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits by XOR of its upper and lower halves; for index 5
        // this term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal; a plain OpenCameraInfo
        // never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy aOpenCameraInfo = (com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy)o;

        String path = proxyState.e.g();
        String otherPath = aOpenCameraInfo.proxyState.e.g();
        // Two proxies are equal when they point at the same row index of the same table in the
        // Realm with the same g() path, whatever their field values.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.c.getTable().b();
        String otherTableName = aOpenCameraInfo.proxyState.c.getTable().b();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getIndex() != aOpenCameraInfo.proxyState.c.getIndex()) return false;

        return true;
    }

    /**
     * Matches the table name "OpenCameraInfo" used in the schema and in the column lookups.
     */
    public static String getSimpleClassName() {
        return "OpenCameraInfo";
    }

    public static final class ClassNameHelper {
    }
}
