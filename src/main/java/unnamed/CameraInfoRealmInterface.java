/*
 * Declares one realmGet$ and one realmSet$ of matching type for each of the thirteen stored camera
 * fields. The Realm proxy implements these pairs to read and write the stored object.
 */
package unnamed;

import com.ys.devicemgr.model.camera.ChannelInfo;
import com.ys.devicemgr.model.camera.ShareInfo;
import com.ys.devicemgr.model.camera.VideoQualityInfo;
import com.ys.devicemgr.model.camera.VtmInfo;
import io.realm.RealmList;

/**
 * Field accessors of the Realm model CameraInfo, as its generated proxy com_ys_devicemgr_model_camera_CameraInfoRealmProxy reads and writes them.
 */
public interface CameraInfoRealmInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$cameraId();
    void realmSet$cameraId(String value);
    String realmGet$cameraName();
    void realmSet$cameraName(String value);
    /**
     * The three int fields (channel number, show flag and video level) are primitives, so they
     * cannot hold null.
     */
    int realmGet$channelNo();
    void realmSet$channelNo(int value);
    String realmGet$cameraCover();
    void realmSet$cameraCover(String value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$isShow();
    void realmSet$isShow(int value);
    int realmGet$videoLevel();
    void realmSet$videoLevel(int value);
    /**
     * From here on, four fields hold a list of another model type or another model object, not
     * plain values.
     */
    RealmList<VideoQualityInfo> realmGet$videoQualityInfos();
    void realmSet$videoQualityInfos(RealmList<VideoQualityInfo> value);
    VtmInfo realmGet$vtmInfo();
    void realmSet$vtmInfo(VtmInfo value);
    String realmGet$streamBizUrl();
    void realmSet$streamBizUrl(String value);
    ChannelInfo realmGet$deviceChannelInfo();
    void realmSet$deviceChannelInfo(ChannelInfo value);
    ShareInfo realmGet$cameraShareInfo();
    void realmSet$cameraShareInfo(ShareInfo value);
}
