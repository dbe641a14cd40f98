/*
 * Binds the CameraInfo model to a Realm table: each proxy instance wraps one row, and its
 * realmGet$/realmSet$ accessors read and write columns at positions that the nested
 * CameraInfoColumnInfo resolves once from the schema. The static methods build the expected schema
 * and fill rows from a JSONObject or a streaming JsonReader. They also copy unmanaged objects in
 * (copyOrUpdate, copy, update), write rows through native table calls without making proxies
 * (insert, insertOrUpdate), and make unmanaged copies out (createDetachedCopy). A proxy gets its
 * realm and row from the thread's BaseRealm.objectContext, so the creation paths here set that
 * context just before calling the constructor and clear it afterwards. Links to VtmInfo,
 * ChannelInfo, ShareInfo and the VideoQualityInfo list are handed to the matching proxy classes,
 * and one identity cache is shared for the whole operation so each source object maps to a single
 * row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ys.devicemgr.model.camera.CameraInfo;
import com.ys.devicemgr.model.camera.ChannelInfo;
import com.ys.devicemgr.model.camera.ShareInfo;
import com.ys.devicemgr.model.camera.VideoQualityInfo;
import com.ys.devicemgr.model.camera.VtmInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CameraInfoRealmInterface;

/**
 * 设备摄像头信息
 */
@SuppressWarnings("all")
public class com_ys_devicemgr_model_camera_CameraInfoRealmProxy extends CameraInfo
  implements RealmObjectProxy, CameraInfoRealmInterface {

  /**
   * Holds the table column position of each of the 13 CameraInfo properties. They are looked up by
   * name once per schema, so the accessors index the row directly instead of searching by name on
   * every call.
   */
  static final class CameraInfoColumnInfo extends ColumnInfo {
    long keyIndex;
    long cameraIdIndex;
    long cameraNameIndex;
    long channelNoIndex;
    long cameraCoverIndex;
    long deviceSerialIndex;
    long isShowIndex;
    long videoLevelIndex;
    long videoQualityInfosIndex;
    long vtmInfoIndex;
    long streamBizUrlIndex;
    long deviceChannelInfoIndex;
    long cameraShareInfoIndex;
    /**
     * Largest column index in the schema info. copy and update pass it to OsObjectBuilder, so the
     * builder has a slot for every column.
     */
    long maxColumnIndex;

    CameraInfoColumnInfo(OsSchemaInfo schemaInfo) {
      // 13 matches the number of addColumnDetails calls below. Each call takes the Java field name
      // and the column name, which are the same here, and returns the column index that the
      // matching field keeps.
      super(13);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CameraInfo");
      this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
      this.cameraIdIndex = addColumnDetails("cameraId", "cameraId", objectSchemaInfo);
      this.cameraNameIndex = addColumnDetails("cameraName", "cameraName", objectSchemaInfo);
      this.channelNoIndex = addColumnDetails("channelNo", "channelNo", objectSchemaInfo);
      this.cameraCoverIndex = addColumnDetails("cameraCover", "cameraCover", objectSchemaInfo);
      this.deviceSerialIndex = addColumnDetails("deviceSerial", "deviceSerial", objectSchemaInfo);
      this.isShowIndex = addColumnDetails("isShow", "isShow", objectSchemaInfo);
      this.videoLevelIndex = addColumnDetails("videoLevel", "videoLevel", objectSchemaInfo);
      this.videoQualityInfosIndex = addColumnDetails("videoQualityInfos", "videoQualityInfos", objectSchemaInfo);
      this.vtmInfoIndex = addColumnDetails("vtmInfo", "vtmInfo", objectSchemaInfo);
      this.streamBizUrlIndex = addColumnDetails("streamBizUrl", "streamBizUrl", objectSchemaInfo);
      this.deviceChannelInfoIndex = addColumnDetails("deviceChannelInfo", "deviceChannelInfo", objectSchemaInfo);
      this.cameraShareInfoIndex = addColumnDetails("cameraShareInfo", "cameraShareInfo", objectSchemaInfo);
      this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Overwrites every index in dst with the one from src, including maxColumnIndex. Both
      // arguments must really be CameraInfoColumnInfo, or the casts throw ClassCastException
      // before anything is copied.
      final CameraInfoColumnInfo src = (CameraInfoColumnInfo) rawSrc;
      final CameraInfoColumnInfo dst = (CameraInfoColumnInfo) rawDst;
      dst.keyIndex = src.keyIndex;
      dst.cameraIdIndex = src.cameraIdIndex;
      dst.cameraNameIndex = src.cameraNameIndex;
      dst.channelNoIndex = src.channelNoIndex;
      dst.cameraCoverIndex = src.cameraCoverIndex;
      dst.deviceSerialIndex = src.deviceSerialIndex;
      dst.isShowIndex = src.isShowIndex;
      dst.videoLevelIndex = src.videoLevelIndex;
      dst.videoQualityInfosIndex = src.videoQualityInfosIndex;
      dst.vtmInfoIndex = src.vtmInfoIndex;
      dst.streamBizUrlIndex = src.streamBizUrlIndex;
      dst.deviceChannelInfoIndex = src.deviceChannelInfoIndex;
      dst.cameraShareInfoIndex = src.cameraShareInfoIndex;
      dst.maxColumnIndex = src.maxColumnIndex;
    }
  }

  /**
   * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
   * every call and never rebuilds it.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column positions for the Realm this proxy belongs to. realm$injectObjectContext takes them
   * from the thread's object context, and every accessor indexes the row with them.
   */
  private CameraInfoColumnInfo columnInfo;
  /**
   * Realm, row, default-value flag and excluded field names of this object. It stays null until
   * realm$injectObjectContext runs, and every accessor dereferences it without a check.
   */
  private ProxyState<CameraInfo> proxyState;
  /**
   * Wrapper over the row's videoQualityInfos list. It is built on the first
   * realmGet$videoQualityInfos call and returned unchanged on later calls.
   */
  private RealmList<VideoQualityInfo> videoQualityInfosRealmList;

  com_ys_devicemgr_model_camera_CameraInfoRealmProxy() {
    // Expects realm$injectObjectContext to have filled proxyState from the thread's object context
    // before this body runs. That is why the callers here set the context just before calling new
    // and clear it afterwards. After this line the setters stop treating writes as field defaults.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs its body at most once per object: a second call finds proxyState already set and
    // returns. It copies realm, row, column info, the default-value flag and the excluded field
    // names out of BaseRealm.objectContext for the current thread, so the context must already be
    // set when this runs.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (CameraInfoColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<CameraInfo>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$key() {
    proxyState.getRealm$realm().checkIfValid();
    // checkIfValid on the owning Realm runs before the row is read, so a closed Realm fails here
    // rather than inside the row access. The key column is a nullable STRING, so this can return
    // null.
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.keyIndex);
  }

  public void realmSet$key(String value) {
    // During construction a value assigned to key as a field default is dropped, because the key
    // is supplied separately when the row is created (see the createObjectInternal calls in
    // createOrUpdateUsingJsonObject).
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // The primary key cannot be changed once the object is managed.
    proxyState.getRealm$realm().checkIfValid();
    // Reached by every call made after construction, even one that passes the key the row already
    // holds. Because checkIfValid runs first, a closed Realm is reported instead of this
    // exception.
    throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public String realmGet$cameraId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cameraIdIndex);
  }

  public void realmSet$cameraId(String value) {
    // Two modes. While the object is still being constructed, the value is a field default: it is
    // written only if acceptDefaultValue is set, and it goes through Table with the trailing true
    // that marks it as a default. After construction it is an ordinary write to the row. A null
    // clears the column, which the schema allows because cameraId is not required.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.cameraIdIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cameraIdIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // Null is written as a null cell instead of an empty string, so realmGet$cameraId returns
      // null afterwards.
      proxyState.getRow$realm().setNull(columnInfo.cameraIdIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.cameraIdIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$cameraName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cameraNameIndex);
  }

  public void realmSet$cameraName(String value) {
    // Same two-mode write as realmSet$cameraId, applied to the cameraName column, which is also
    // nullable.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.cameraNameIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cameraNameIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cameraNameIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.cameraNameIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public int realmGet$channelNo() {
    proxyState.getRealm$realm().checkIfValid();
    // The column holds 64-bit integers and the int cast keeps only the low 32 bits: a stored
    // 4294967298 would read back as 2. Values written through this class come from int parameters
    // or getters, so they fit.
    return (int) proxyState.getRow$realm().getLong(columnInfo.channelNoIndex);
  }

  public void realmSet$channelNo(int value) {
    // There is no null branch: channelNo is a required INTEGER column and an int can't be null.
    // The int widens to long on write, so -1 is stored as -1L and reads back as -1.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.channelNoIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.channelNoIndex, (long) value);
  }

  @SuppressWarnings("cast")
  public String realmGet$cameraCover() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cameraCoverIndex);
  }

  public void realmSet$cameraCover(String value) {
    // Same two-mode write as realmSet$cameraId, applied to the nullable cameraCover column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.cameraCoverIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.cameraCoverIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cameraCoverIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.cameraCoverIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$deviceSerial() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceSerialIndex);
  }

  public void realmSet$deviceSerial(String value) {
    // Same two-mode write as realmSet$cameraId, applied to the nullable deviceSerial column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.deviceSerialIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.deviceSerialIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.deviceSerialIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.deviceSerialIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public int realmGet$isShow() {
    proxyState.getRealm$realm().checkIfValid();
    // Returns the stored integer as it is. No code here limits isShow to particular values, so any
    // int written by a setter or an importer comes back unchanged.
    return (int) proxyState.getRow$realm().getLong(columnInfo.isShowIndex);
  }

  public void realmSet$isShow(int value) {
    // Same construction/default handling as realmSet$channelNo. The required integer column always
    // receives a value, with 0 as Java's default for an unset int.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.isShowIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.isShowIndex, (long) value);
  }

  @SuppressWarnings("cast")
  public int realmGet$videoLevel() {
    proxyState.getRealm$realm().checkIfValid();
    // Read with the same int cast as channelNo, so only the low 32 bits of the stored value come
    // back.
    return (int) proxyState.getRow$realm().getLong(columnInfo.videoLevelIndex);
  }

  public void realmSet$videoLevel(int value) {
    // Same construction/default handling as realmSet$channelNo, writing the videoLevel column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.videoLevelIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.videoLevelIndex, (long) value);
  }

  public RealmList<VideoQualityInfo> realmGet$videoQualityInfos() {
    // The first call wraps the row's OsList in a RealmList and caches it in
    // videoQualityInfosRealmList, so later calls return that same instance. The wrapper reads
    // through the OsList rather than holding a snapshot, so it follows later writes to the list.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (videoQualityInfosRealmList != null) {
      return videoQualityInfosRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
      videoQualityInfosRealmList = new RealmList<VideoQualityInfo>(VideoQualityInfo.class, osList, proxyState.getRealm$realm());
      return videoQualityInfosRealmList;
    }
  }

  public void realmSet$videoQualityInfos(RealmList<VideoQualityInfo> value) {
    // During construction, a non-null list that is itself unmanaged is rebuilt. Null items and
    // items already managed are kept as they are, and each unmanaged item is copied in with
    // copyToRealm, so the write path below can read a row index from every element. Execution then
    // continues to the same write path used after construction.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // if the list contains unmanaged RealmObjects, convert them to managed.
      if (proxyState.getExcludeFields$realm().contains("videoQualityInfos")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) this.proxyState.getRealm$realm();
        final RealmList<VideoQualityInfo> original = value;
        value = new RealmList<VideoQualityInfo>();
        for (VideoQualityInfo item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    // Equal sizes reuse the existing slots through setRow; any other size empties the list and
    // refills it. For example, 3 stored and 3 new gives setRow for indexes 0, 1 and 2, while 3
    // stored and 2 new removes all 3 and adds 2. Each element goes through checkValidObject before
    // its row index is read from its proxy state.
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videoQualityInfosIndex);
    // Lists of equal length are overwritten element by element.
    if (value != null && value.size() == osList.size()) {
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        VideoQualityInfo linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      // removeAll runs before the null check, so realmSet$videoQualityInfos(null) leaves the
      // stored list empty rather than keeping its old rows.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        VideoQualityInfo linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  public VtmInfo realmGet$vtmInfo() {
    proxyState.getRealm$realm().checkIfValid();
    // A null link returns null. Otherwise the linked VtmInfo row is looked up through the Realm on
    // every call; unlike the list field, nothing is cached in this proxy.
    if (proxyState.getRow$realm().isNullLink(columnInfo.vtmInfoIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(VtmInfo.class, proxyState.getRow$realm().getLink(columnInfo.vtmInfoIndex), false, Collections.<String>emptyList());
  }

  public void realmSet$vtmInfo(VtmInfo value) {
    // During construction an unmanaged value is first copied in with copyToRealm so that the link
    // can point at a row; disabled defaults and an excluded field return early. After construction
    // no copy is made: the value goes straight to checkValidObject and its row index is read from
    // its proxy state.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("vtmInfo")) {
        return;
      }
      if (value != null) {
        final boolean isManaged = RealmObject.isManaged(value);
        if (!isManaged) {
          value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
        }
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // Null clears only the link column; the VtmInfo row it pointed at stays in its table.
        row.nullifyLink(columnInfo.vtmInfoIndex);
      } else {
        proxyState.checkValidObject(value);
        // The trailing true marks the link as a default value written during construction, like
        // the scalar setters do.
        row.getTable().setLink(columnInfo.vtmInfoIndex, row.getIndex(), (((RealmObjectProxy) value).realmGet$proxyState().getRow$realm()).getIndex(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.vtmInfoIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.vtmInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$streamBizUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.streamBizUrlIndex);
  }

  public void realmSet$streamBizUrl(String value) {
    // Same two-mode write as realmSet$cameraId, applied to the nullable streamBizUrl column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.streamBizUrlIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.streamBizUrlIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.streamBizUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.streamBizUrlIndex, value);
    }
  }

  public ChannelInfo realmGet$deviceChannelInfo() {
    proxyState.getRealm$realm().checkIfValid();
    // Same null check and per-call lookup as realmGet$vtmInfo, for the ChannelInfo link.
    if (proxyState.getRow$realm().isNullLink(columnInfo.deviceChannelInfoIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(ChannelInfo.class, proxyState.getRow$realm().getLink(columnInfo.deviceChannelInfoIndex), false, Collections.<String>emptyList());
  }

  public void realmSet$deviceChannelInfo(ChannelInfo value) {
    // Same pattern as realmSet$vtmInfo: during construction an unmanaged ChannelInfo is copied in
    // first, and afterwards the value is linked as given.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("deviceChannelInfo")) {
        return;
      }
      if (value != null) {
        final boolean isManaged = RealmObject.isManaged(value);
        if (!isManaged) {
          value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
        }
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.deviceChannelInfoIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.deviceChannelInfoIndex, row.getIndex(), (((RealmObjectProxy) value).realmGet$proxyState().getRow$realm()).getIndex(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.deviceChannelInfoIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.deviceChannelInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  public ShareInfo realmGet$cameraShareInfo() {
    proxyState.getRealm$realm().checkIfValid();
    // Same null check and per-call lookup as realmGet$vtmInfo, for the ShareInfo link.
    if (proxyState.getRow$realm().isNullLink(columnInfo.cameraShareInfoIndex)) {
      return null;
    }
    return proxyState.getRealm$realm().get(ShareInfo.class, proxyState.getRow$realm().getLink(columnInfo.cameraShareInfoIndex), false, Collections.<String>emptyList());
  }

  public void realmSet$cameraShareInfo(ShareInfo value) {
    // Same pattern as realmSet$vtmInfo, applied to the cameraShareInfo link column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("cameraShareInfo")) {
        return;
      }
      if (value != null) {
        final boolean isManaged = RealmObject.isManaged(value);
        if (!isManaged) {
          value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
        }
      }

      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.cameraShareInfoIndex);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.cameraShareInfoIndex, row.getIndex(), (((RealmObjectProxy) value).realmGet$proxyState().getRow$realm()).getIndex(), true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.cameraShareInfoIndex);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.cameraShareInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Reserves room for 13 persisted properties and no computed ones. The properties are declared
    // in the same order as the column lookups in CameraInfoColumnInfo.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CameraInfo", 13, 0);
    // flags: primary key, indexed, required
    builder.addPersistedProperty("key", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("cameraId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("cameraName", RealmFieldType.STRING, false, false, false);
    // The three integers are marked required (last flag true) and the strings and links nullable.
    // This is why the importers below reject JSON null for channelNo, isShow and videoLevel but
    // accept it for every other field.
    builder.addPersistedProperty("channelNo", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("cameraCover", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("deviceSerial", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("isShow", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("videoLevel", RealmFieldType.INTEGER, false, false, true);
    // The list and the three object links name their target class by its schema name rather than
    // its Java class.
    builder.addPersistedLinkProperty("videoQualityInfos", RealmFieldType.LIST, "VideoQualityInfo");
    builder.addPersistedLinkProperty("vtmInfo", RealmFieldType.OBJECT, "VtmInfo");
    builder.addPersistedProperty("streamBizUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("deviceChannelInfo", RealmFieldType.OBJECT, "ChannelInfo");
    builder.addPersistedLinkProperty("cameraShareInfo", RealmFieldType.OBJECT, "ShareInfo");
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static CameraInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    // Each call builds a new CameraInfoColumnInfo by looking up column names in the given schema.
    // The result is tied to that schema.
    return new CameraInfoColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    // This name is used for the schema entry and the column lookups above, not the Java name of
    // the proxy class.
    return "CameraInfo";
  }

  public static final class ClassNameHelper {}

  @SuppressWarnings("cast")
  public static CameraInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // Link fields that appear in the JSON are added to excludeFields, so their setters skip
    // default handling while the new object is constructed; the code below then writes them from
    // the JSON. A capacity of 4 covers the four link fields.
    final List<String> excludeFields = new ArrayList<String>(4);
    if (json.has("videoQualityInfos")) {
      excludeFields.add("videoQualityInfos");
    }
    if (json.has("vtmInfo")) {
      excludeFields.add("vtmInfo");
    }
    if (json.has("deviceChannelInfo")) {
      excludeFields.add("deviceChannelInfo");
    }
    if (json.has("cameraShareInfo")) {
      excludeFields.add("cameraShareInfo");
    }
    com_ys_devicemgr_model_camera_CameraInfoRealmProxy obj = null;
    // With update, an existing row with the same key is wrapped in a proxy instead of a new row
    // being created. The object context is set only around the constructor and is cleared in
    // finally even if construction throws.
    if (update) {
      Table table = realm.getTable(CameraInfo.class);
      long pkColumnIndex = ((CameraInfoColumnInfo) realm.getSchema().getColumnInfo(CameraInfo.class)).keyIndex;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is also true when "key" is missing altogether, so an update without a
      // key looks for a row whose key is null.
      if (json.isNull("key")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("key"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CameraInfo.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_ys_devicemgr_model_camera_CameraInfoRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // A new row is created when there is no match or update is false. A JSON object with no "key"
    // name throws, while an explicit "key": null creates a row with a null key.
    if (obj == null) {
      if (json.has("key")) {
        if (json.isNull("key")) {
          obj = (io.realm.com_ys_devicemgr_model_camera_CameraInfoRealmProxy) realm.createObjectInternal(CameraInfo.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_ys_devicemgr_model_camera_CameraInfoRealmProxy) realm.createObjectInternal(CameraInfo.class, json.getString("key"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
      }
    }
    // A field is written only when its name is present, so names missing from the JSON leave an
    // updated row's old values in place. An explicit null clears a nullable string. obj has
    // finished construction at this point, so these setters write straight to the row.
    if (json.has("cameraId")) {
      if (json.isNull("cameraId")) {
        ((CameraInfoRealmInterface) obj).realmSet$cameraId(null);
      } else {
        ((CameraInfoRealmInterface) obj).realmSet$cameraId((String) json.getString("cameraId"));
      }
    }
    if (json.has("cameraName")) {
      if (json.isNull("cameraName")) {
        ((CameraInfoRealmInterface) obj).realmSet$cameraName(null);
      } else {
        ((CameraInfoRealmInterface) obj).realmSet$cameraName((String) json.getString("cameraName"));
      }
    }
    if (json.has("channelNo")) {
      if (json.isNull("channelNo")) {
        // A required integer column can't hold null, so JSON null ends the import with an
        // exception. Any fields already handled above have been written by then.
        throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
      } else {
        ((CameraInfoRealmInterface) obj).realmSet$channelNo((int) json.getInt("channelNo"));
      }
    }
    if (json.has("cameraCover")) {
      if (json.isNull("cameraCover")) {
        ((CameraInfoRealmInterface) obj).realmSet$cameraCover(null);
      } else {
        ((CameraInfoRealmInterface) obj).realmSet$cameraCover((String) json.getString("cameraCover"));
      }
    }
    if (json.has("deviceSerial")) {
      if (json.isNull("deviceSerial")) {
        ((CameraInfoRealmInterface) obj).realmSet$deviceSerial(null);
      } else {
        ((CameraInfoRealmInterface) obj).realmSet$deviceSerial((String) json.getString("deviceSerial"));
      }
    }
    if (json.has("isShow")) {
      if (json.isNull("isShow")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isShow' to null.");
      } else {
        ((CameraInfoRealmInterface) obj).realmSet$isShow((int) json.getInt("isShow"));
      }
    }
    if (json.has("videoLevel")) {
      if (json.isNull("videoLevel")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
      } else {
        ((CameraInfoRealmInterface) obj).realmSet$videoLevel((int) json.getInt("videoLevel"));
      }
    }
    // For a non-null array, the current list is cleared and each element is imported by the
    // VideoQualityInfo proxy with the same update flag, then appended in array order; an empty
    // array leaves the list empty. JSON null goes through realmSet$videoQualityInfos(null), which
    // also empties the list.
    if (json.has("videoQualityInfos")) {
      if (json.isNull("videoQualityInfos")) {
        ((CameraInfoRealmInterface) obj).realmSet$videoQualityInfos(null);
      } else {
        ((CameraInfoRealmInterface) obj).realmGet$videoQualityInfos().clear();
        JSONArray array = json.getJSONArray("videoQualityInfos");
        for (int i = 0; i < array.length(); i++) {
          // getJSONObject throws JSONException if an array element is not an object, for example a
          // bare number or string.
          JSONObject item = array.getJSONObject(i);
          VideoQualityInfo videoQualityInfosItem = com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
          ((CameraInfoRealmInterface) obj).realmGet$videoQualityInfos().add(videoQualityInfosItem);
        }
      }
    }
    if (json.has("vtmInfo")) {
      if (json.isNull("vtmInfo")) {
        ((CameraInfoRealmInterface) obj).realmSet$vtmInfo(null);
      } else {
        // The nested object is imported by its own proxy with the same update flag and then
        // linked, so with update a VtmInfo whose key already exists is reused. JSON null only
        // clears the link.
        VtmInfo vtmInfoObj = com_ys_devicemgr_model_camera_VtmInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vtmInfo"), update);
        ((CameraInfoRealmInterface) obj).realmSet$vtmInfo(vtmInfoObj);
      }
    }
    if (json.has("streamBizUrl")) {
      if (json.isNull("streamBizUrl")) {
        ((CameraInfoRealmInterface) obj).realmSet$streamBizUrl(null);
      } else {
        ((CameraInfoRealmInterface) obj).realmSet$streamBizUrl((String) json.getString("streamBizUrl"));
      }
    }
    if (json.has("deviceChannelInfo")) {
      if (json.isNull("deviceChannelInfo")) {
        ((CameraInfoRealmInterface) obj).realmSet$deviceChannelInfo(null);
      } else {
        // Same import-then-link step as vtmInfo, done by the ChannelInfo proxy.
        ChannelInfo deviceChannelInfoObj = com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deviceChannelInfo"), update);
        ((CameraInfoRealmInterface) obj).realmSet$deviceChannelInfo(deviceChannelInfoObj);
      }
    }
    if (json.has("cameraShareInfo")) {
      if (json.isNull("cameraShareInfo")) {
        ((CameraInfoRealmInterface) obj).realmSet$cameraShareInfo(null);
      } else {
        // Same import-then-link step as vtmInfo, done by the ShareInfo proxy.
        ShareInfo cameraShareInfoObj = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("cameraShareInfo"), update);
        ((CameraInfoRealmInterface) obj).realmSet$cameraShareInfo(cameraShareInfoObj);
      }
    }
    // Returns the managed proxy, either the existing row's or the newly created one, never a
    // detached copy.
    return obj;
  }

  @SuppressWarnings("cast")
  @TargetApi(11)
  public static CameraInfo createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Reads one JSON object into an unmanaged CameraInfo, taking fields in whatever order the
    // stream gives them, and copies it into the Realm only at the end. Nested values are read from
    // the same reader by the matching proxies, so each call must consume exactly its own value.
    boolean jsonHasPrimaryKey = false;
    final CameraInfo obj = new CameraInfo();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("key")) {
        // The next token is peeked first because a JSON null has to be consumed with skipValue;
        // otherwise nextString would fail on it and the reader would stay on the null token.
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$key((String) reader.nextString());
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$key(null);
        }
        // Set for a string key and for a null key alike. Only a missing "key" name triggers the
        // exception after the loop.
        jsonHasPrimaryKey = true;
      } else if (name.equals("cameraId")) {
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$cameraId((String) reader.nextString());
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$cameraId(null);
        }
      } else if (name.equals("cameraName")) {
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$cameraName((String) reader.nextString());
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$cameraName(null);
        }
      } else if (name.equals("channelNo")) {
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$channelNo((int) reader.nextInt());
        } else {
          reader.skipValue();
          // The null is consumed before throwing, so the reader stands after the value when the
          // exception propagates.
          throw new IllegalArgumentException("Trying to set non-nullable field 'channelNo' to null.");
        }
      } else if (name.equals("cameraCover")) {
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$cameraCover((String) reader.nextString());
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$cameraCover(null);
        }
      } else if (name.equals("deviceSerial")) {
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$deviceSerial((String) reader.nextString());
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$deviceSerial(null);
        }
      } else if (name.equals("isShow")) {
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$isShow((int) reader.nextInt());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isShow' to null.");
        }
      } else if (name.equals("videoLevel")) {
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$videoLevel((int) reader.nextInt());
        } else {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'videoLevel' to null.");
        }
      } else if (name.equals("videoQualityInfos")) {
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$videoQualityInfos(new RealmList<VideoQualityInfo>());
          reader.beginArray();
          while (reader.hasNext()) {
            VideoQualityInfo item = com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.createUsingJsonStream(realm, reader);
            ((CameraInfoRealmInterface) obj).realmGet$videoQualityInfos().add(item);
          }
          reader.endArray();
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$videoQualityInfos(null);
        }
      } else if (name.equals("vtmInfo")) {
        if (reader.peek() != JsonToken.NULL) {
          // The VtmInfo proxy reads the nested object from the same reader and leaves it
          // positioned at the next name in this object.
          VtmInfo vtmInfoObj = com_ys_devicemgr_model_camera_VtmInfoRealmProxy.createUsingJsonStream(realm, reader);
          ((CameraInfoRealmInterface) obj).realmSet$vtmInfo(vtmInfoObj);
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$vtmInfo(null);
        }
      } else if (name.equals("streamBizUrl")) {
        if (reader.peek() != JsonToken.NULL) {
          ((CameraInfoRealmInterface) obj).realmSet$streamBizUrl((String) reader.nextString());
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$streamBizUrl(null);
        }
      } else if (name.equals("deviceChannelInfo")) {
        if (reader.peek() != JsonToken.NULL) {
          ChannelInfo deviceChannelInfoObj = com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.createUsingJsonStream(realm, reader);
          ((CameraInfoRealmInterface) obj).realmSet$deviceChannelInfo(deviceChannelInfoObj);
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$deviceChannelInfo(null);
        }
      } else if (name.equals("cameraShareInfo")) {
        if (reader.peek() != JsonToken.NULL) {
          ShareInfo cameraShareInfoObj = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.createUsingJsonStream(realm, reader);
          ((CameraInfoRealmInterface) obj).realmSet$cameraShareInfo(cameraShareInfoObj);
        } else {
          reader.skipValue();
          ((CameraInfoRealmInterface) obj).realmSet$cameraShareInfo(null);
        }
      } else {
        // Unknown names are skipped together with their whole value, including nested arrays or
        // objects, so extra JSON fields are ignored.
        reader.skipValue();
      }
    }
    reader.endObject();
    // This is checked only after the whole object has been read, so the reader is already past
    // endObject when the exception is thrown.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'key'.");
    }
    // Returns the managed copy made by copyToRealm, not obj itself, which stays an unmanaged
    // object.
    return realm.copyToRealm(obj);
  }

  private static com_ys_devicemgr_model_camera_CameraInfoRealmProxy newProxyInstance(BaseRealm realm,
      Row row) {
    // Wraps an existing row in a new proxy. The thread-local context carries the realm, row and
    // column info into realm$injectObjectContext during construction and is cleared right after,
    // so a later construction on this thread doesn't pick up this row.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CameraInfo.class), false, Collections.<String>emptyList());
    io.realm.com_ys_devicemgr_model_camera_CameraInfoRealmProxy obj = new io.realm.com_ys_devicemgr_model_camera_CameraInfoRealmProxy();
    objectContext.clear();
    return obj;
  }

  public static CameraInfo copyOrUpdate(Realm realm, CameraInfoColumnInfo columnInfo,
      CameraInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // A proxy whose Realm is on another thread is rejected. A proxy from a Realm with the same
    // path is returned as it is, because it already has a row there. A proxy with no Realm falls
    // through and is copied like an unmanaged object.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies created earlier in the same operation, so an object
    // reached twice, or through a cycle, ends up as a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CameraInfo) cachedRealmObject;
    }

    com_ys_devicemgr_model_camera_CameraInfoRealmProxy realmObject = null;
    boolean canUpdate = update;
    // With update, the key decides what happens. A matching row is wrapped, cached and then
    // overwritten by update. With no match, canUpdate becomes false and copy creates a new row.
    // For example, key "a" already stored leads to update, while key "b" not stored leads to copy.
    if (canUpdate) {
      Table table = realm.getTable(CameraInfo.class);
      long pkColumnIndex = columnInfo.keyIndex;
      String value = ((CameraInfoRealmInterface) object).realmGet$key();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      if (rowIndex != Table.NO_MATCH) {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_ys_devicemgr_model_camera_CameraInfoRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      // copy still receives the caller's update flag, so nested objects can be updated by key even
      // when this object itself is new.
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  public static CameraInfo copy(Realm realm, CameraInfoColumnInfo columnInfo, CameraInfo newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Same cache check as in copyOrUpdate, because copy is public and can be reached without going
    // through copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CameraInfo) cachedRealmObject;
    }

    CameraInfoRealmInterface realmObjectSource = (CameraInfoRealmInterface) newObject;

    Table table = realm.getTable(CameraInfo.class);
    // Scalar columns, the key included, are collected in an OsObjectBuilder and written in one
    // createNewObject call. The links are set on the proxy once the row exists.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.keyIndex, realmObjectSource.realmGet$key());
    builder.addString(columnInfo.cameraIdIndex, realmObjectSource.realmGet$cameraId());
    builder.addString(columnInfo.cameraNameIndex, realmObjectSource.realmGet$cameraName());
    builder.addInteger(columnInfo.channelNoIndex, realmObjectSource.realmGet$channelNo());
    builder.addString(columnInfo.cameraCoverIndex, realmObjectSource.realmGet$cameraCover());
    builder.addString(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
    builder.addInteger(columnInfo.isShowIndex, realmObjectSource.realmGet$isShow());
    builder.addInteger(columnInfo.videoLevelIndex, realmObjectSource.realmGet$videoLevel());
    builder.addString(columnInfo.streamBizUrlIndex, realmObjectSource.realmGet$streamBizUrl());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    com_ys_devicemgr_model_camera_CameraInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<VideoQualityInfo> videoQualityInfosList = realmObjectSource.realmGet$videoQualityInfos();
    // A null source list leaves the new row's list untouched. Otherwise the list is cleared and
    // filled in source order, reusing cached copies and passing each other item to
    // VideoQualityInfo's copyOrUpdate with the same update flag and cache.
    if (videoQualityInfosList != null) {
      RealmList<VideoQualityInfo> videoQualityInfosRealmList = realmObjectCopy.realmGet$videoQualityInfos();
      videoQualityInfosRealmList.clear();
      for (int i = 0; i < videoQualityInfosList.size(); i++) {
        VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
        VideoQualityInfo cachevideoQualityInfos = (VideoQualityInfo) cache.get(videoQualityInfosItem);
        if (cachevideoQualityInfos != null) {
          videoQualityInfosRealmList.add(cachevideoQualityInfos);
        } else {
          videoQualityInfosRealmList.add(com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) realm.getSchema().getColumnInfo(VideoQualityInfo.class), videoQualityInfosItem, update, cache, flags));
        }
      }
    }

    // Each single link follows the same steps: null clears it, a cached copy is reused, and any
    // other object is copied or updated first. realmObjectCopy has finished construction, so
    // realmSet$ writes straight to the row.
    VtmInfo vtmInfoObj = realmObjectSource.realmGet$vtmInfo();
    if (vtmInfoObj == null) {
      realmObjectCopy.realmSet$vtmInfo(null);
    } else {
      VtmInfo cachevtmInfo = (VtmInfo) cache.get(vtmInfoObj);
      if (cachevtmInfo != null) {
        realmObjectCopy.realmSet$vtmInfo(cachevtmInfo);
      } else {
        realmObjectCopy.realmSet$vtmInfo(com_ys_devicemgr_model_camera_VtmInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_VtmInfoRealmProxy.VtmInfoColumnInfo) realm.getSchema().getColumnInfo(VtmInfo.class), vtmInfoObj, update, cache, flags));
      }
    }

    ChannelInfo deviceChannelInfoObj = realmObjectSource.realmGet$deviceChannelInfo();
    if (deviceChannelInfoObj == null) {
      realmObjectCopy.realmSet$deviceChannelInfo(null);
    } else {
      ChannelInfo cachedeviceChannelInfo = (ChannelInfo) cache.get(deviceChannelInfoObj);
      if (cachedeviceChannelInfo != null) {
        realmObjectCopy.realmSet$deviceChannelInfo(cachedeviceChannelInfo);
      } else {
        realmObjectCopy.realmSet$deviceChannelInfo(com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.ChannelInfoColumnInfo) realm.getSchema().getColumnInfo(ChannelInfo.class), deviceChannelInfoObj, update, cache, flags));
      }
    }

    ShareInfo cameraShareInfoObj = realmObjectSource.realmGet$cameraShareInfo();
    if (cameraShareInfoObj == null) {
      realmObjectCopy.realmSet$cameraShareInfo(null);
    } else {
      ShareInfo cachecameraShareInfo = (ShareInfo) cache.get(cameraShareInfoObj);
      if (cachecameraShareInfo != null) {
        realmObjectCopy.realmSet$cameraShareInfo(cachecameraShareInfo);
      } else {
        realmObjectCopy.realmSet$cameraShareInfo(com_ys_devicemgr_model_camera_ShareInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_ShareInfoRealmProxy.ShareInfoColumnInfo) realm.getSchema().getColumnInfo(ShareInfo.class), cameraShareInfoObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes one object straight to the table without making a proxy and returns its row index. An
   * object already managed by this Realm is not rewritten; only its index is returned. A key that
   * already exists is passed to Table.throwDuplicatePrimaryKeyException instead of the row being
   * reused.
   */
  public static long insert(Realm realm, CameraInfo object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(CameraInfo.class);
    long tableNativePtr = table.getNativePtr();
    CameraInfoColumnInfo columnInfo = (CameraInfoColumnInfo) realm.getSchema().getColumnInfo(CameraInfo.class);
    long pkColumnIndex = columnInfo.keyIndex;
    Object primaryKeyValue = ((CameraInfoRealmInterface) object).realmGet$key();
    long rowIndex = Table.NO_MATCH;
    // A null key is looked up with nativeFindFirstNull, so it is checked against existing null
    // keys just like any other key value.
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The row is cached before any links are written, so a child that links back to this object
    // finds its index instead of inserting it again.
    cache.put(object, rowIndex);
    String realmGet$cameraId = ((CameraInfoRealmInterface)object).realmGet$cameraId();
    // A null string is skipped rather than written, because this row was just created here and has
    // no old value to clear; insertOrUpdate writes null explicitly instead.
    if (realmGet$cameraId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cameraIdIndex, rowIndex, realmGet$cameraId, false);
    }
    String realmGet$cameraName = ((CameraInfoRealmInterface)object).realmGet$cameraName();
    if (realmGet$cameraName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, realmGet$cameraName, false);
    }
    // Integers are always written. The final false marks them as explicit values rather than
    // defaults, which is the opposite of the flag the setters use during construction.
    Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$channelNo(), false);
    String realmGet$cameraCover = ((CameraInfoRealmInterface)object).realmGet$cameraCover();
    if (realmGet$cameraCover != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, realmGet$cameraCover, false);
    }
    String realmGet$deviceSerial = ((CameraInfoRealmInterface)object).realmGet$deviceSerial();
    if (realmGet$deviceSerial != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$isShow(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$videoLevel(), false);

    RealmList<VideoQualityInfo> videoQualityInfosList = ((CameraInfoRealmInterface) object).realmGet$videoQualityInfos();
    if (videoQualityInfosList != null) {
      // Items are appended to the new row's list in source order. Each item is looked up in the
      // cache first, so an item that appears twice, or that was inserted earlier in this batch, is
      // linked again rather than inserted again.
      OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
      for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
        if (cacheItemIndexvideoQualityInfos == null) {
          cacheItemIndexvideoQualityInfos = com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
        }
        videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
      }
    }

    // A null link is left unset. Otherwise the target's row index comes from the cache or from
    // inserting the target through its own proxy.
    VtmInfo vtmInfoObj = ((CameraInfoRealmInterface) object).realmGet$vtmInfo();
    if (vtmInfoObj != null) {
      Long cachevtmInfo = cache.get(vtmInfoObj);
      if (cachevtmInfo == null) {
        cachevtmInfo = com_ys_devicemgr_model_camera_VtmInfoRealmProxy.insert(realm, vtmInfoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex, cachevtmInfo, false);
    }
    String realmGet$streamBizUrl = ((CameraInfoRealmInterface)object).realmGet$streamBizUrl();
    if (realmGet$streamBizUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
    }
    // Same cache-or-insert linking as vtmInfo, for the ChannelInfo target.
    ChannelInfo deviceChannelInfoObj = ((CameraInfoRealmInterface) object).realmGet$deviceChannelInfo();
    if (deviceChannelInfoObj != null) {
      Long cachedeviceChannelInfo = cache.get(deviceChannelInfoObj);
      if (cachedeviceChannelInfo == null) {
        cachedeviceChannelInfo = com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.insert(realm, deviceChannelInfoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.deviceChannelInfoIndex, rowIndex, cachedeviceChannelInfo, false);
    }
    // Same cache-or-insert linking as vtmInfo, for the ShareInfo target.
    ShareInfo cameraShareInfoObj = ((CameraInfoRealmInterface) object).realmGet$cameraShareInfo();
    if (cameraShareInfoObj != null) {
      Long cachecameraShareInfo = cache.get(cameraShareInfoObj);
      if (cachecameraShareInfo == null) {
        cachecameraShareInfo = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insert(realm, cameraShareInfoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.cameraShareInfoIndex, rowIndex, cachecameraShareInfo, false);
    }
    return rowIndex;
  }

  /**
   * Iterator form of insert: the table, its native pointer and the column info are looked up once
   * for the whole batch. Objects already in the cache are skipped, and objects already managed by
   * this Realm are only recorded in it. Each remaining object goes through the same steps as the
   * single-object insert.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CameraInfo.class);
    long tableNativePtr = table.getNativePtr();
    CameraInfoColumnInfo columnInfo = (CameraInfoColumnInfo) realm.getSchema().getColumnInfo(CameraInfo.class);
    long pkColumnIndex = columnInfo.keyIndex;
    CameraInfo object = null;
    while (objects.hasNext()) {
      object = (CameraInfo) objects.next();
      // One cache is shared across the whole iterator, so an object listed twice, or already
      // inserted as another object's child, is written only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
          if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        Object primaryKeyValue = ((CameraInfoRealmInterface) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before its strings and links are written, for the same cycle reason as in the
        // single insert.
        cache.put(object, rowIndex);
        String realmGet$cameraId = ((CameraInfoRealmInterface)object).realmGet$cameraId();
        if (realmGet$cameraId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cameraIdIndex, rowIndex, realmGet$cameraId, false);
        }
        String realmGet$cameraName = ((CameraInfoRealmInterface)object).realmGet$cameraName();
        if (realmGet$cameraName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, realmGet$cameraName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$channelNo(), false);
        String realmGet$cameraCover = ((CameraInfoRealmInterface)object).realmGet$cameraCover();
        if (realmGet$cameraCover != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, realmGet$cameraCover, false);
        }
        String realmGet$deviceSerial = ((CameraInfoRealmInterface)object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$isShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$videoLevel(), false);

        RealmList<VideoQualityInfo> videoQualityInfosList = ((CameraInfoRealmInterface) object).realmGet$videoQualityInfos();
        if (videoQualityInfosList != null) {
          // A new OsList is opened for each row, because each object's list belongs to that
          // object's own row.
          OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
          for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
            Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
            if (cacheItemIndexvideoQualityInfos == null) {
              cacheItemIndexvideoQualityInfos = com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.insert(realm, videoQualityInfosItem, cache);
            }
            videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
          }
        }

        VtmInfo vtmInfoObj = ((CameraInfoRealmInterface) object).realmGet$vtmInfo();
        if (vtmInfoObj != null) {
          Long cachevtmInfo = cache.get(vtmInfoObj);
          if (cachevtmInfo == null) {
            cachevtmInfo = com_ys_devicemgr_model_camera_VtmInfoRealmProxy.insert(realm, vtmInfoObj, cache);
          }
          table.setLink(columnInfo.vtmInfoIndex, rowIndex, cachevtmInfo, false);
        }
        String realmGet$streamBizUrl = ((CameraInfoRealmInterface)object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        }
        ChannelInfo deviceChannelInfoObj = ((CameraInfoRealmInterface) object).realmGet$deviceChannelInfo();
        if (deviceChannelInfoObj != null) {
          Long cachedeviceChannelInfo = cache.get(deviceChannelInfoObj);
          if (cachedeviceChannelInfo == null) {
            cachedeviceChannelInfo = com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.insert(realm, deviceChannelInfoObj, cache);
          }
          table.setLink(columnInfo.deviceChannelInfoIndex, rowIndex, cachedeviceChannelInfo, false);
        }
        ShareInfo cameraShareInfoObj = ((CameraInfoRealmInterface) object).realmGet$cameraShareInfo();
        if (cameraShareInfoObj != null) {
          Long cachecameraShareInfo = cache.get(cameraShareInfoObj);
          if (cachecameraShareInfo == null) {
            cachecameraShareInfo = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insert(realm, cameraShareInfoObj, cache);
          }
          table.setLink(columnInfo.cameraShareInfoIndex, rowIndex, cachecameraShareInfo, false);
        }
      }
    }
  }

  /**
   * Like insert, except that an existing row with the same key is reused and overwritten instead
   * of being reported as a duplicate. Every non-key column is written, with null strings and null
   * links cleared explicitly, so nothing from the row's old contents remains unless the object
   * carries it.
   */
  public static long insertOrUpdate(Realm realm, CameraInfo object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(CameraInfo.class);
    long tableNativePtr = table.getNativePtr();
    CameraInfoColumnInfo columnInfo = (CameraInfoColumnInfo) realm.getSchema().getColumnInfo(CameraInfo.class);
    long pkColumnIndex = columnInfo.keyIndex;
    Object primaryKeyValue = ((CameraInfoRealmInterface) object).realmGet$key();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    // Cached before the links are written, so a nested object that links back resolves to this
    // row.
    cache.put(object, rowIndex);
    String realmGet$cameraId = ((CameraInfoRealmInterface)object).realmGet$cameraId();
    if (realmGet$cameraId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cameraIdIndex, rowIndex, realmGet$cameraId, false);
    } else {
      // Unlike insert, null is written here because the row may already exist and hold an older
      // string.
      Table.nativeSetNull(tableNativePtr, columnInfo.cameraIdIndex, rowIndex, false);
    }
    String realmGet$cameraName = ((CameraInfoRealmInterface)object).realmGet$cameraName();
    if (realmGet$cameraName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, realmGet$cameraName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$channelNo(), false);
    String realmGet$cameraCover = ((CameraInfoRealmInterface)object).realmGet$cameraCover();
    if (realmGet$cameraCover != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, realmGet$cameraCover, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, false);
    }
    String realmGet$deviceSerial = ((CameraInfoRealmInterface)object).realmGet$deviceSerial();
    if (realmGet$deviceSerial != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$isShow(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$videoLevel(), false);

    // The OsList is opened before the size check so that a list of equal size can be overwritten
    // slot by slot. For example, 2 stored and 2 new gives setRow(0) and setRow(1); 2 stored and 3
    // new gives removeAll and then 3 addRow calls; null gives removeAll and nothing added. Items
    // not found in the cache go through VideoQualityInfo's insertOrUpdate.
    OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
    RealmList<VideoQualityInfo> videoQualityInfosList = ((CameraInfoRealmInterface) object).realmGet$videoQualityInfos();
    if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosOsList.size()) {
      int objectCount = videoQualityInfosList.size();
      for (int i = 0; i < objectCount; i++) {
        VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
        Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
        if (cacheItemIndexvideoQualityInfos == null) {
          cacheItemIndexvideoQualityInfos = com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
        }
        videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
      }
    } else {
      videoQualityInfosOsList.removeAll();
      if (videoQualityInfosList != null) {
        for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
          Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
          if (cacheItemIndexvideoQualityInfos == null) {
            cacheItemIndexvideoQualityInfos = com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
          }
          videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
        }
      }
    }

    VtmInfo vtmInfoObj = ((CameraInfoRealmInterface) object).realmGet$vtmInfo();
    if (vtmInfoObj != null) {
      Long cachevtmInfo = cache.get(vtmInfoObj);
      if (cachevtmInfo == null) {
        cachevtmInfo = com_ys_devicemgr_model_camera_VtmInfoRealmProxy.insertOrUpdate(realm, vtmInfoObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex, cachevtmInfo, false);
    } else {
      // A null link is cleared so that the row doesn't keep pointing at an earlier target.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex);
    }
    String realmGet$streamBizUrl = ((CameraInfoRealmInterface)object).realmGet$streamBizUrl();
    if (realmGet$streamBizUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
    }
    ChannelInfo deviceChannelInfoObj = ((CameraInfoRealmInterface) object).realmGet$deviceChannelInfo();
    if (deviceChannelInfoObj != null) {
      Long cachedeviceChannelInfo = cache.get(deviceChannelInfoObj);
      if (cachedeviceChannelInfo == null) {
        cachedeviceChannelInfo = com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.insertOrUpdate(realm, deviceChannelInfoObj, cache);
      }
      // Same cached-or-insertOrUpdate linking as vtmInfo, with the link nullified when the object
      // has no ChannelInfo.
      Table.nativeSetLink(tableNativePtr, columnInfo.deviceChannelInfoIndex, rowIndex, cachedeviceChannelInfo, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceChannelInfoIndex, rowIndex);
    }
    ShareInfo cameraShareInfoObj = ((CameraInfoRealmInterface) object).realmGet$cameraShareInfo();
    if (cameraShareInfoObj != null) {
      Long cachecameraShareInfo = cache.get(cameraShareInfoObj);
      if (cachecameraShareInfo == null) {
        cachecameraShareInfo = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insertOrUpdate(realm, cameraShareInfoObj, cache);
      }
      // Same cached-or-insertOrUpdate linking as vtmInfo, with the link nullified when the object
      // has no ShareInfo.
      Table.nativeSetLink(tableNativePtr, columnInfo.cameraShareInfoIndex, rowIndex, cachecameraShareInfo, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.cameraShareInfoIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * Iterator form of insertOrUpdate, sharing one table lookup and one cache for the batch. If two
   * objects in the batch carry the same key, both resolve to the same row and the later object's
   * values overwrite the earlier ones.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CameraInfo.class);
    long tableNativePtr = table.getNativePtr();
    CameraInfoColumnInfo columnInfo = (CameraInfoColumnInfo) realm.getSchema().getColumnInfo(CameraInfo.class);
    long pkColumnIndex = columnInfo.keyIndex;
    CameraInfo object = null;
    while (objects.hasNext()) {
      object = (CameraInfo) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
          if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        Object primaryKeyValue = ((CameraInfoRealmInterface) object).realmGet$key();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A new row is created only when no row holds this key; otherwise the existing rowIndex is
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$cameraId = ((CameraInfoRealmInterface)object).realmGet$cameraId();
        if (realmGet$cameraId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cameraIdIndex, rowIndex, realmGet$cameraId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cameraIdIndex, rowIndex, false);
        }
        String realmGet$cameraName = ((CameraInfoRealmInterface)object).realmGet$cameraName();
        if (realmGet$cameraName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, realmGet$cameraName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cameraNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.channelNoIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$channelNo(), false);
        String realmGet$cameraCover = ((CameraInfoRealmInterface)object).realmGet$cameraCover();
        if (realmGet$cameraCover != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, realmGet$cameraCover, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cameraCoverIndex, rowIndex, false);
        }
        String realmGet$deviceSerial = ((CameraInfoRealmInterface)object).realmGet$deviceSerial();
        if (realmGet$deviceSerial != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, realmGet$deviceSerial, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.deviceSerialIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$isShow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoLevelIndex, rowIndex, ((CameraInfoRealmInterface)object).realmGet$videoLevel(), false);

        OsList videoQualityInfosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videoQualityInfosIndex);
        RealmList<VideoQualityInfo> videoQualityInfosList = ((CameraInfoRealmInterface) object).realmGet$videoQualityInfos();
        // Same equal-size overwrite or clear-and-refill rule as in the single-object
        // insertOrUpdate, applied to the list of each object in the batch.
        if (videoQualityInfosList != null && videoQualityInfosList.size() == videoQualityInfosOsList.size()) {
          int objectCount = videoQualityInfosList.size();
          for (int i = 0; i < objectCount; i++) {
            VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
            Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
            if (cacheItemIndexvideoQualityInfos == null) {
              cacheItemIndexvideoQualityInfos = com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
            }
            videoQualityInfosOsList.setRow(i, cacheItemIndexvideoQualityInfos);
          }
        } else {
          videoQualityInfosOsList.removeAll();
          if (videoQualityInfosList != null) {
            for (VideoQualityInfo videoQualityInfosItem : videoQualityInfosList) {
              Long cacheItemIndexvideoQualityInfos = cache.get(videoQualityInfosItem);
              if (cacheItemIndexvideoQualityInfos == null) {
                cacheItemIndexvideoQualityInfos = com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.insertOrUpdate(realm, videoQualityInfosItem, cache);
              }
              videoQualityInfosOsList.addRow(cacheItemIndexvideoQualityInfos);
            }
          }
        }

        VtmInfo vtmInfoObj = ((CameraInfoRealmInterface) object).realmGet$vtmInfo();
        if (vtmInfoObj != null) {
          Long cachevtmInfo = cache.get(vtmInfoObj);
          if (cachevtmInfo == null) {
            cachevtmInfo = com_ys_devicemgr_model_camera_VtmInfoRealmProxy.insertOrUpdate(realm, vtmInfoObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex, cachevtmInfo, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.vtmInfoIndex, rowIndex);
        }
        String realmGet$streamBizUrl = ((CameraInfoRealmInterface)object).realmGet$streamBizUrl();
        if (realmGet$streamBizUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, realmGet$streamBizUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.streamBizUrlIndex, rowIndex, false);
        }
        ChannelInfo deviceChannelInfoObj = ((CameraInfoRealmInterface) object).realmGet$deviceChannelInfo();
        if (deviceChannelInfoObj != null) {
          Long cachedeviceChannelInfo = cache.get(deviceChannelInfoObj);
          if (cachedeviceChannelInfo == null) {
            cachedeviceChannelInfo = com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.insertOrUpdate(realm, deviceChannelInfoObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.deviceChannelInfoIndex, rowIndex, cachedeviceChannelInfo, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.deviceChannelInfoIndex, rowIndex);
        }
        ShareInfo cameraShareInfoObj = ((CameraInfoRealmInterface) object).realmGet$cameraShareInfo();
        if (cameraShareInfoObj != null) {
          Long cachecameraShareInfo = cache.get(cameraShareInfoObj);
          if (cachecameraShareInfo == null) {
            cachecameraShareInfo = com_ys_devicemgr_model_camera_ShareInfoRealmProxy.insertOrUpdate(realm, cameraShareInfoObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.cameraShareInfoIndex, rowIndex, cachecameraShareInfo, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.cameraShareInfoIndex, rowIndex);
        }
      }
    }
  }

  /**
   * Builds an unmanaged copy of an object, following links up to maxDepth levels below the
   * starting depth. The cache is shared with the child proxies, so an object reached several
   * times, or through a cycle, maps to one copy. It returns null for null input or when
   * currentDepth is already past maxDepth.
   */
  public static CameraInfo createDetachedCopy(CameraInfo realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.a<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.a<RealmModel> cachedObject = cache.get(realmObject);
    CameraInfo unmanagedObject;
    // On the first visit a new CameraInfo is registered in the cache before any field is copied,
    // so a cycle that leads back to this object finds it there.
    if (cachedObject == null) {
      unmanagedObject = new CameraInfo();
      cache.put(realmObject, new RealmObjectProxy.a<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (CameraInfo) cachedObject.b;
      }
      unmanagedObject = (CameraInfo) cachedObject.b;
      // When this path continues, the earlier instance is refilled in place rather than replaced,
      // so references to it that were already handed out stay valid.
      cachedObject.a = currentDepth;
    }
    CameraInfoRealmInterface unmanagedCopy = (CameraInfoRealmInterface) unmanagedObject;
    CameraInfoRealmInterface realmSource = (CameraInfoRealmInterface) realmObject;
    unmanagedCopy.realmSet$key(realmSource.realmGet$key());
    unmanagedCopy.realmSet$cameraId(realmSource.realmGet$cameraId());
    unmanagedCopy.realmSet$cameraName(realmSource.realmGet$cameraName());
    unmanagedCopy.realmSet$channelNo(realmSource.realmGet$channelNo());
    unmanagedCopy.realmSet$cameraCover(realmSource.realmGet$cameraCover());
    unmanagedCopy.realmSet$deviceSerial(realmSource.realmGet$deviceSerial());
    unmanagedCopy.realmSet$isShow(realmSource.realmGet$isShow());
    unmanagedCopy.realmSet$videoLevel(realmSource.realmGet$videoLevel());

    // Deep copy of videoQualityInfos
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null, not to an empty list. For example, maxDepth 0
      // gives a copy with its scalar fields filled and videoQualityInfos null.
      unmanagedCopy.realmSet$videoQualityInfos(null);
    } else {
      RealmList<VideoQualityInfo> managedvideoQualityInfosList = realmSource.realmGet$videoQualityInfos();
      // The new list is attached before items are added. Each item is copied at currentDepth + 1
      // with the shared cache and appended in the order of the managed list.
      RealmList<VideoQualityInfo> unmanagedvideoQualityInfosList = new RealmList<VideoQualityInfo>();
      unmanagedCopy.realmSet$videoQualityInfos(unmanagedvideoQualityInfosList);
      int nextDepth = currentDepth + 1;
      int size = managedvideoQualityInfosList.size();
      for (int i = 0; i < size; i++) {
        VideoQualityInfo item = com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.createDetachedCopy(managedvideoQualityInfosList.get(i), nextDepth, maxDepth, cache);
        unmanagedvideoQualityInfosList.add(item);
      }
    }

    // Deep copy of vtmInfo
    unmanagedCopy.realmSet$vtmInfo(com_ys_devicemgr_model_camera_VtmInfoRealmProxy.createDetachedCopy(realmSource.realmGet$vtmInfo(), currentDepth + 1, maxDepth, cache));
    // The single links around this line are not checked against the depth limit here: each child
    // call receives currentDepth + 1 and maxDepth and does its own check.
    unmanagedCopy.realmSet$streamBizUrl(realmSource.realmGet$streamBizUrl());

    // Deep copy of deviceChannelInfo
    unmanagedCopy.realmSet$deviceChannelInfo(com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.createDetachedCopy(realmSource.realmGet$deviceChannelInfo(), currentDepth + 1, maxDepth, cache));

    // Deep copy of cameraShareInfo
    unmanagedCopy.realmSet$cameraShareInfo(com_ys_devicemgr_model_camera_ShareInfoRealmProxy.createDetachedCopy(realmSource.realmGet$cameraShareInfo(), currentDepth + 1, maxDepth, cache));
    // Returns the unmanaged instance, which is the same object that was registered in the cache.
    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every field of newObject, the key included, and
   * returns realmObject. Nested objects always go through copyOrUpdate with update true, whatever
   * the caller's flag, so linked rows with matching keys are updated as well.
   */
  static CameraInfo update(Realm realm, CameraInfoColumnInfo columnInfo, CameraInfo realmObject,
      CameraInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    CameraInfoRealmInterface realmObjectSource = (CameraInfoRealmInterface) newObject;
    Table table = realm.getTable(CameraInfo.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
    builder.addString(columnInfo.keyIndex, realmObjectSource.realmGet$key());
    builder.addString(columnInfo.cameraIdIndex, realmObjectSource.realmGet$cameraId());
    builder.addString(columnInfo.cameraNameIndex, realmObjectSource.realmGet$cameraName());
    builder.addInteger(columnInfo.channelNoIndex, realmObjectSource.realmGet$channelNo());
    builder.addString(columnInfo.cameraCoverIndex, realmObjectSource.realmGet$cameraCover());
    builder.addString(columnInfo.deviceSerialIndex, realmObjectSource.realmGet$deviceSerial());
    builder.addInteger(columnInfo.isShowIndex, realmObjectSource.realmGet$isShow());
    builder.addInteger(columnInfo.videoLevelIndex, realmObjectSource.realmGet$videoLevel());

    RealmList<VideoQualityInfo> videoQualityInfosList = realmObjectSource.realmGet$videoQualityInfos();
    if (videoQualityInfosList != null) {
      RealmList<VideoQualityInfo> videoQualityInfosManagedCopy = new RealmList<VideoQualityInfo>();
      for (int i = 0; i < videoQualityInfosList.size(); i++) {
        VideoQualityInfo videoQualityInfosItem = videoQualityInfosList.get(i);
        VideoQualityInfo cachevideoQualityInfos = (VideoQualityInfo) cache.get(videoQualityInfosItem);
        if (cachevideoQualityInfos != null) {
          videoQualityInfosManagedCopy.add(cachevideoQualityInfos);
        } else {
          videoQualityInfosManagedCopy.add(com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy.VideoQualityInfoColumnInfo) realm.getSchema().getColumnInfo(VideoQualityInfo.class), videoQualityInfosItem, true, cache, flags));
        }
      }
      builder.addObjectList(columnInfo.videoQualityInfosIndex, videoQualityInfosManagedCopy);
    } else {
      // A null source list is written as an empty list, which empties the stored list.
      builder.addObjectList(columnInfo.videoQualityInfosIndex, new RealmList<VideoQualityInfo>());
    }

    VtmInfo vtmInfoObj = realmObjectSource.realmGet$vtmInfo();
    if (vtmInfoObj == null) {
      // addNull clears the link column, so a missing VtmInfo in newObject removes the old link.
      builder.addNull(columnInfo.vtmInfoIndex);
    } else {
      VtmInfo cachevtmInfo = (VtmInfo) cache.get(vtmInfoObj);
      if (cachevtmInfo != null) {
        builder.addObject(columnInfo.vtmInfoIndex, cachevtmInfo);
      } else {
        builder.addObject(columnInfo.vtmInfoIndex, com_ys_devicemgr_model_camera_VtmInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_VtmInfoRealmProxy.VtmInfoColumnInfo) realm.getSchema().getColumnInfo(VtmInfo.class), vtmInfoObj, true, cache, flags));
      }
    }
    builder.addString(columnInfo.streamBizUrlIndex, realmObjectSource.realmGet$streamBizUrl());

    ChannelInfo deviceChannelInfoObj = realmObjectSource.realmGet$deviceChannelInfo();
    if (deviceChannelInfoObj == null) {
      builder.addNull(columnInfo.deviceChannelInfoIndex);
    } else {
      ChannelInfo cachedeviceChannelInfo = (ChannelInfo) cache.get(deviceChannelInfoObj);
      if (cachedeviceChannelInfo != null) {
        builder.addObject(columnInfo.deviceChannelInfoIndex, cachedeviceChannelInfo);
      } else {
        builder.addObject(columnInfo.deviceChannelInfoIndex, com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_ChannelInfoRealmProxy.ChannelInfoColumnInfo) realm.getSchema().getColumnInfo(ChannelInfo.class), deviceChannelInfoObj, true, cache, flags));
      }
    }

    ShareInfo cameraShareInfoObj = realmObjectSource.realmGet$cameraShareInfo();
    if (cameraShareInfoObj == null) {
      builder.addNull(columnInfo.cameraShareInfoIndex);
    } else {
      ShareInfo cachecameraShareInfo = (ShareInfo) cache.get(cameraShareInfoObj);
      if (cachecameraShareInfo != null) {
        builder.addObject(columnInfo.cameraShareInfoIndex, cachecameraShareInfo);
      } else {
        builder.addObject(columnInfo.cameraShareInfoIndex, com_ys_devicemgr_model_camera_ShareInfoRealmProxy.copyOrUpdate(realm, (com_ys_devicemgr_model_camera_ShareInfoRealmProxy.ShareInfoColumnInfo) realm.getSchema().getColumnInfo(ShareInfo.class), cameraShareInfoObj, true, cache, flags));
      }
    }

    // All columns are applied in one updateExistingObject call, after every nested object already
    // has a row to link to.
    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid object, for example a deleted row or a closed Realm, prints "Invalid object"
    // instead of reading any columns.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as CameraInfo = proxy[{key:k1},{cameraId:null},...], with every field
    // wrapped in braces and separated by commas.
    StringBuilder stringBuilder = new StringBuilder("CameraInfo = proxy[");
    stringBuilder.append("{key:");
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cameraId:");
    stringBuilder.append(realmGet$cameraId() != null ? realmGet$cameraId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cameraName:");
    stringBuilder.append(realmGet$cameraName() != null ? realmGet$cameraName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{channelNo:");
    stringBuilder.append(realmGet$channelNo());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cameraCover:");
    stringBuilder.append(realmGet$cameraCover() != null ? realmGet$cameraCover() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deviceSerial:");
    stringBuilder.append(realmGet$deviceSerial() != null ? realmGet$deviceSerial() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isShow:");
    stringBuilder.append(realmGet$isShow());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{videoLevel:");
    stringBuilder.append(realmGet$videoLevel());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{videoQualityInfos:");
    // The list is shown only by its size, for example RealmList<VideoQualityInfo>[3], and each
    // link only by its target class name or null, so the output never reads the linked rows'
    // fields.
    stringBuilder.append("RealmList<VideoQualityInfo>[").append(realmGet$videoQualityInfos().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{vtmInfo:");
    stringBuilder.append(realmGet$vtmInfo() != null ? "VtmInfo" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{streamBizUrl:");
    stringBuilder.append(realmGet$streamBizUrl() != null ? realmGet$streamBizUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deviceChannelInfo:");
    stringBuilder.append(realmGet$deviceChannelInfo() != null ? "ChannelInfo" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cameraShareInfo:");
    stringBuilder.append(realmGet$cameraShareInfo() != null ? "ShareInfo" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Other proxies and the static methods here read this to get the object's Realm and row index,
    // for example when linking to it or checking whether it is already managed.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Identity comes from the Realm path, the table name and the row index, not from field values,
    // which matches equals. The long row index is folded as rowIndex ^ (rowIndex >>> 32): index 5
    // gives 5, and 4294967296 (1L << 32) gives 4294967297, whose low 32 bits are 1.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of exactly this class can be equal, so an unmanaged CameraInfo is never
    // equal to a proxy, even if its fields match.
    if (o == null || getClass() != o.getClass()) return false;

    com_ys_devicemgr_model_camera_CameraInfoRealmProxy aCameraInfo = (com_ys_devicemgr_model_camera_CameraInfoRealmProxy)o;

    final String path = proxyState.getRealm$realm().getPath();
    final String otherPath = aCameraInfo.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    final String tableName = proxyState.getRow$realm().getTable().getName();
    final String otherTableName = aCameraInfo.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies for the same row of the same table in the same file are equal even when they
    // were created separately, for example by two newProxyInstance calls.
    if (proxyState.getRow$realm().getIndex() != aCameraInfo.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
