/*
 * Declares a getter and setter pair for each persisted field of OpenCameraInfo, in the
 * realmGet$/realmSet$ naming that Realm's generated proxy implements; numeric fields are plain int
 * and text fields String.
 */
package unnamed;

import com.hikvision.hikconnect.opendevice.VideoQualityInfosEntity;
import io.realm.RealmList;

/**
 * Field accessors of the Realm model OpenCameraInfo, as its generated proxy com_hikvision_hikconnect_opendevice_OpenCameraInfoRealmProxy reads and writes them.
 */
public interface OpenCameraInfoRealmInterface {
    String realmGet$cameraId();
    void realmSet$cameraId(String value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$capability();
    void realmSet$capability(String value);
    int realmGet$cameraNo();
    void realmSet$cameraNo(int value);
    int realmGet$videoLevel();
    void realmSet$videoLevel(int value);
    int realmGet$permission();
    void realmSet$permission(int value);
    int realmGet$type();
    void realmSet$type(int value);
    int realmGet$streamBiz();
    void realmSet$streamBiz(int value);
    int realmGet$forceStreamType();
    void realmSet$forceStreamType(int value);
    /**
     * isShared is kept as a String, not a boolean, so it is read and set as text.
     */
    String realmGet$isShared();
    void realmSet$isShared(String value);
    int realmGet$status();
    void realmSet$status(int value);
    /**
     * A RealmList of VideoQualityInfosEntity: a list of linked Realm objects, not plain values.
     */
    RealmList<VideoQualityInfosEntity> realmGet$videoQualityInfos();
    void realmSet$videoQualityInfos(RealmList<VideoQualityInfosEntity> value);
}
