/*
 * A Realm model for one camera, keyed by cameraId. Its public getters and setters go through the
 * realmGet$ and realmSet$ accessors, which a Realm proxy subclass overrides to read and write the
 * database. A static cache maps cameraId to an OpenCameraInfoEx wrapper that getCameraInfoEx
 * builds on first use, attaching the owning device's wrapper from OpenDeviceManager when that
 * device is found. A cached wrapper, including the device info attached to it, is reused until a
 * clearCache overload or clearAllCache removes it. A nested converter lets Parceler write the
 * videoQualityInfos list, and save hands the row to OpenDeviceRepository for a local write.
 */
package com.hikvision.hikconnect.opendevice;

import android.os.Parcel;
import android.os.Parcelable;

import com.hikvision.hikconnect.sdk.proguard.ProguardFree;
import com.ys.devicemgr.model.DataModel;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.parceler.converter.CollectionParcelConverter;

import unnamed.OpenDeviceRepository;
import unnamed.OpenCameraInfoRealmInterface;
import unnamed.OpenDeviceManager;
import org.parceler.Parcels;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class OpenCameraInfo implements ProguardFree, DataModel, OpenCameraInfoRealmInterface, RealmModel {
    /**
     * Not set by the constructor, so it stays null until a setter or Realm fills it.
     */
    RealmList<VideoQualityInfosEntity> videoQualityInfos;
    /**
     * Also the key of the static wrapper cache, so two objects with the same id share one wrapper.
     */
    @PrimaryKey String cameraId;
    String deviceSerial;
    String capability;
    int cameraNo;
    int videoLevel;
    int permission;
    int type;
    int streamBiz;
    int forceStreamType;
    String isShared;
    int status;

    /**
     * A proxy gets its Realm context injected before any accessor runs. deviceSerial is then given
     * a non-null start value, while the other String fields stay null.
     */
    public OpenCameraInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial("");
    }

    /**
     * Parcel converter for videoQualityInfos. Items are wrapped by Parcels on write and
     * unwrapped on read. The collection is rebuilt as a RealmList so it fits the model's field
     * type.
     */
    public static class CameraListParcelConverter extends CollectionParcelConverter {
        @Override
        public void itemToParcel(Object input, Parcel parcel) {
            // The cast requires every list item to be a VideoQualityInfosEntity; any other type
            // throws ClassCastException.
            Parcelable parcelable = Parcels.wrap((VideoQualityInfosEntity) input);
            parcel.writeParcelable(parcelable, 0);
        }

        @Override
        public Collection createCollection() {
            // An unmanaged RealmList is returned so that the rebuilt collection can be assigned
            // straight to the RealmList field.
            return new RealmList<VideoQualityInfosEntity>();
        }

        @Override
        public Object itemFromParcel(Parcel parcel) {
            // This converter's class loader is used to resolve the Parcelable class written by
            // itemToParcel.
            Parcelable parcelable = parcel.readParcelable(getClass().getClassLoader());
            return Parcels.unwrap(parcelable);
        }
    }


    public RealmList<VideoQualityInfosEntity> getVideoQualityInfos() {
        return realmGet$videoQualityInfos();
    }

    public void setVideoQualityInfos(RealmList<VideoQualityInfosEntity> videoQualityInfos) {
        realmSet$videoQualityInfos(videoQualityInfos);
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public void setCapability(String capability) {
        realmSet$capability(capability);
    }

    public void setCameraNo(int cameraNo) {
        realmSet$cameraNo(cameraNo);
    }

    public void setCameraId(String cameraId) {
        realmSet$cameraId(cameraId);
    }

    public void setVideoLevel(int videoLevel) {
        realmSet$videoLevel(videoLevel);
    }

    public void setPermission(int permission) {
        realmSet$permission(permission);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setStreamBiz(int streamBiz) {
        realmSet$streamBiz(streamBiz);
    }

    public void setForceStreamType(int forceStreamType) {
        realmSet$forceStreamType(forceStreamType);
    }

    public void setIsShared(String isShared) {
        realmSet$isShared(isShared);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public String getCapability() {
        return realmGet$capability();
    }

    public int getCameraNo() {
        return realmGet$cameraNo();
    }

    public String getCameraId() {
        return realmGet$cameraId();
    }

    public int getVideoLevel() {
        return realmGet$videoLevel();
    }

    public int getPermission() {
        return realmGet$permission();
    }

    public int getType() {
        return realmGet$type();
    }

    public int getStreamBiz() {
        return realmGet$streamBiz();
    }

    public int getForceStreamType() {
        return realmGet$forceStreamType();
    }

    public String getIsShared() {
        return realmGet$isShared();
    }

    public int getStatus() {
        return realmGet$status();
    }

    /**
     * 获取对应的二次封装实体类
     */
    public OpenCameraInfoEx getCameraInfoEx() {
        // Always goes through the cache, so repeated calls for one cameraId return the same object
        // until it is cleared.
        return getOpenCameraInfoExInternal();
    }


    //*********************** OpenCameraInfoEx ****************************************//

    @Ignore
    private static Map<String, OpenCameraInfoEx> cameraInfoExMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * The lookup, build and put all run under the class lock, which the static clearing methods
     * also hold. Concurrent callers for one cameraId therefore see a single wrapper. A null
     * cameraId is allowed and uses HashMap's null-key slot.
     */
    private OpenCameraInfoEx getOpenCameraInfoExInternal() {
        synchronized (OpenCameraInfo.class) {
            OpenCameraInfoEx cameraInfoEx = cameraInfoExMap.get(realmGet$cameraId());
            if (cameraInfoEx == null) {
                cameraInfoEx = buildCameraInfoEx();
                cameraInfoExMap.put(realmGet$cameraId(), cameraInfoEx);
            }
            return cameraInfoEx;
        }
    }

    @JvmStatic
    public static synchronized void clearAllCache() {
        cameraInfoExMap.clear();
    }

    /**
     * Drops only this camera's wrapper. The next getCameraInfoEx rebuilds it from the current
     * fields. It takes the map's own lock, not the class lock: it is called inside a database
     * transaction, while a wrapper is built under the class lock from the database.
     */
    public void clearCache() {
        cameraInfoExMap.remove(realmGet$cameraId());
    }

    /**
     * Ids are collected from a copy of the values first and removed afterwards, so the map is
     * never changed while it is being iterated. For example, with cached cameras A and B on serial
     * S1 and C on S2, clearCache("S1") removes A and B and leaves C. A null argument throws
     * NullPointerException.
     */
    @JvmStatic
    public static synchronized void clearCache(String deviceSerial) {
        ArrayList<String> result = new ArrayList<>();
        for (OpenCameraInfoEx value : new ArrayList<>(OpenCameraInfo.cameraInfoExMap.values())) {
            if (deviceSerial.equals(value.getDeviceSerial())) {
                result.add(value.getCameraID());
            }
        }

        for (String cameraId : result) {
            cameraInfoExMap.remove(cameraId);
        }
    }

    /**
     * If OpenDeviceManager has no device for this serial, the wrapper is cached without device
     * info and stays that way until its entry is cleared.
     */
    private OpenCameraInfoEx buildCameraInfoEx() {
        OpenCameraInfoEx cameraInfoEx = new OpenCameraInfoEx(this);
        OpenDeviceManager openDeviceManager = OpenDeviceManager.INSTANCE;
        OpenDeviceInfo openDevice = openDeviceManager.getOpenDevice(realmGet$deviceSerial());
        if (openDevice != null) {
            cameraInfoEx.setDeviceInfoEx(openDevice.getDeviceInfoEx());        // 这里如果要重复调用setDeviceInfoEx的话，清除OpenCameraInfo.clearCache即可
        }
        return cameraInfoEx;
    }

    @Override
    public void save() {
        // Only local() is invoked on the result, so this call goes no further than the local
        // store.
        OpenDeviceRepository.saveCameraInfo(this).local();
    }

    @Override
    public String realmGet$cameraId() {
        return this.cameraId;
    }
    @Override
    public int realmGet$cameraNo() {
        return this.cameraNo;
    }
    @Override
    public String realmGet$capability() {
        return this.capability;
    }
    @Override
    public String realmGet$deviceSerial() {
        return this.deviceSerial;
    }
    @Override
    public int realmGet$forceStreamType() {
        return this.forceStreamType;
    }
    @Override
    public String realmGet$isShared() {
        return this.isShared;
    }
    @Override
    public int realmGet$permission() {
        return this.permission;
    }
    @Override
    public int realmGet$status() {
        return this.status;
    }
    @Override
    public int realmGet$streamBiz() {
        return this.streamBiz;
    }
    @Override
    public int realmGet$type() {
        return this.type;
    }
    @Override
    public int realmGet$videoLevel() {
        return this.videoLevel;
    }
    @Override
    public RealmList<VideoQualityInfosEntity> realmGet$videoQualityInfos() {
        return this.videoQualityInfos;
    }
    @Override
    public void realmSet$cameraId(String value) {
        this.cameraId = value;
    }
    @Override
    public void realmSet$cameraNo(int value) {
        this.cameraNo = value;
    }
    @Override
    public void realmSet$capability(String value) { this.capability = value; }
    @Override
    public void realmSet$deviceSerial(String value) { this.deviceSerial = value; }
    @Override
    public void realmSet$forceStreamType(int value) {
        this.forceStreamType = value;
    }
    @Override
    public void realmSet$isShared(String value) { this.isShared = value; }
    @Override
    public void realmSet$permission(int value) {
        this.permission = value;
    }
    @Override
    public void realmSet$status(int value) { this.status = value; }
    @Override
    public void realmSet$streamBiz(int value) {
        this.streamBiz = value;
    }
    @Override
    public void realmSet$type(int value) { this.type = value; }
    @Override
    public void realmSet$videoLevel(int value) {
        this.videoLevel = value;
    }
    @Override
    public void realmSet$videoQualityInfos(RealmList<VideoQualityInfosEntity> value) { this.videoQualityInfos = value; }
}
