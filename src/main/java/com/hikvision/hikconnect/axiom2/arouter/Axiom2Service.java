package com.hikvision.hikconnect.axiom2.arouter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import io.reactivex.Observable;
import unnamed.BaseView;
import unnamed.HCCameraInfo;

/**
 * What the hub screens need from the app around them: which app this is, the account's devices
 * and cameras (delete, rename, play live), the account's user, web pages, and how the app shows
 * ISAPI errors. ARouter hands it out (navigation(Axiom2Service.class)).
 */
public interface Axiom2Service extends IProvider {

    /** The signed-in account, as the hub screens compare it with the hub's users. */
    class HCUserInfo {
        public final String userName;

        public HCUserInfo(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }

    /** 1: the consumer app; 2: the installer (professional) app. */
    int getAppType();

    boolean isSupportSite();

    boolean isSupportLiveView();

    /** Whether the hub's connection (line) status can be shown. */
    boolean supportLine();

    /** Whether the hub is managed by an installer's service. */
    boolean getHikProStatus(String deviceId);

    /** Removes the hub from the account; emits once done. */
    Observable<Object> getDeleteDeviceObservable(String deviceId, boolean shared);

    /** After the hub was removed: the app forgets it and returns to the device list. */
    void deleteDeviceSuccess(Activity activity, String deviceId);

    /** Renames the hub on the account (blocking); returns the cloud's answer. */
    Object updateDeviceName(Activity activity, String deviceId, String name);

    Observable<Object> getLineStatusObservable(String deviceId);

    /** The status that getLineStatusObservable's item stands for. */
    int getLineStatus(Object result);

    void gotoLiveView(Activity activity, String cameraSeq, int channelNo);

    void gotoWebActivity(Context context, String url);

    void gotoMainTab(Activity activity, boolean refresh);

    HCUserInfo getHCUserInfo();

    /** How the account signed in: 1 by user name or phone, 2 by email. */
    int getLoginMode();

    /** Emits the account's cameras. */
    Observable<List<HCCameraInfo>> getAllHCCameraList();

    List<HCCameraInfo> getHCCameraList(String cameraSeq);

    HCCameraInfo getHCCamera(String cameraSeq, int channelNo);

    /** The error code of a failed hub request, -1 when it carries none. */
    int getISAPIError(Throwable e);

    /** Tells the user why a hub request failed. */
    void handleISAPIError(Throwable e, BaseView.PresenterView view, boolean toast);

    /** Whether a failed user deletion nevertheless deleted the users (a batch whose entries all succeeded). */
    boolean deleteCloudUser(Throwable e);
}
