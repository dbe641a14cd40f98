/*
 * A singleton that checks credentials for a directly connected network device by doing a trial
 * login off the caller's thread and reporting the result through a DeviceResultCallback. Each
 * loginDevice overload writes the credentials onto the given DeviceInfoEx (the second also writes
 * a special IP and port), calls logoutDevice(true), tries to log in, and logs out again on
 * success. The work runs inside an Observable composed with Utils.applySchedulers(). The callback
 * gets (0, true) on success or (derived error code, false) on failure.
 */
package com.hikvision.hikconnect.sdk.devicemgt;

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.exception.BaseException;
import com.hikvision.hikconnect.sdk.exception.HCNetSDKException;
import com.hikvision.hikconnect.sdk.util.Utils;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import unnamed.Logger;
import io.reactivex.ObservableOnSubscribe;

/**
 * 说明: 控制网络设备
 */

public enum  HcNetCtrlInstance {
    INSTANCE;

    /**
     * Receives the outcome of a login check: code is 0 on success, and result is true only when
     * the login returned an id other than -1.
     */
    public interface DeviceResultCallback {
        void deviceResultCallBack(int code, boolean result);
    }

    /**
     * 网络直连设备登录
     */
    public final void loginDevice(final DeviceInfoEx netDeviceInfo, final String userName, final String userPwd, final DeviceResultCallback callback) {
        // The DeviceInfoEx passed in is changed in place, so its new login name and password stay
        // on it after the call, whatever the outcome.
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            int sdkErrorCode;
            int loginId = -1;
            netDeviceInfo.setLoginName(userName);
            netDeviceInfo.setLoginPassword(userPwd);
            netDeviceInfo.logoutDevice(true);
            try {
                loginId = netDeviceInfo.loginDevice();
                // 330000 is the base that is subtracted below, so a login that returns without
                // throwing yields code 0.
                sdkErrorCode = 330000;
            } catch (HCNetSDKException ex) {
                ex.printStackTrace();
                sdkErrorCode = ex.getErrorCode();
            }
            // A login that returns -1 without throwing leaves sdkErrorCode at 330000, so the error
            // is BaseException(0). A thrown code such as 330007 becomes 7.
            if (loginId != -1) {
                // The session is closed right after it opens because this method only checks the
                // login and does not keep the connection.
                netDeviceInfo.logoutDevice();
                Logger.debug("HcNetCtrlInstance", "登录成功。。。。。loginId：" + loginId);
                e.onNext(Boolean.TRUE);
                e.onComplete();
                return;
            }
            e.onError(new BaseException(sdkErrorCode - 330000));
        }).compose(Utils.applySchedulers()).subscribe((Consumer<Boolean>) result -> {
            callback.deviceResultCallBack(0, result);
        }, (Consumer<Throwable>) th -> {
            // Any throwable that is not a BaseException is reported with code 0, the same code a
            // success uses, so callers must check result and not only code.
            callback.deviceResultCallBack(th instanceof BaseException ? ((BaseException) th).getErrorCode() : 0, false);
        });
    }

    /**
     * 网络直连设备登录
     */
    public final void loginDevice(final DeviceInfoEx netDeviceInfo, final String userName, final String userPwd, final String specialLoginIp, final int specialLoginPort, final DeviceResultCallback callback) {
        // Works like the overload above but first stores specialLoginIp and specialLoginPort on
        // the device, so the login attempt can use that address.
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            int sdkErrorCode;
            int loginId = -1;
            netDeviceInfo.setLoginName(userName);
            netDeviceInfo.setLoginPassword(userPwd);
            netDeviceInfo.setSpecialLoginIP(specialLoginIp);
            netDeviceInfo.setSpecialLoginPort(specialLoginPort);
            netDeviceInfo.logoutDevice(true);
            try {
                loginId = netDeviceInfo.loginDevice();
                sdkErrorCode = 330000;
            } catch (HCNetSDKException ex) {
                ex.printStackTrace();
                sdkErrorCode = ex.getErrorCode();
            }
            if (loginId != -1) {
                netDeviceInfo.logoutDevice();
                Logger.debug("HcNetCtrlInstance", "登录成功。。。。。loginId：" + loginId);
                e.onNext(Boolean.TRUE);
                e.onComplete();
                return;
            }
            e.onError(new BaseException(sdkErrorCode - 330000));
        }).compose(Utils.applySchedulers()).subscribe((Consumer<Boolean>) result -> {
            callback.deviceResultCallBack(0, result);
        }, (Consumer<Throwable>) th -> {
            callback.deviceResultCallBack(th instanceof BaseException ? ((BaseException) th).getErrorCode() : 0, false);
        });
    }

}
