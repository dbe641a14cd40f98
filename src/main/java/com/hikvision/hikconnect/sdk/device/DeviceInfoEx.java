/*
 * Wraps a cloud or local device record so app modules can read and change its state in one place.
 * setDeviceInfoExt copies the backing DeviceInfoExt into the inherited DeviceInfo fields, and most
 * later getters and setters read from or write through that same object. The camera list is built
 * lazily from the backing object and cached until it is reset. Direct SDK login is
 * reference-counted per device: loginDevice and logoutDevice must be paired. Their shared
 * DeviceLoginInfo holds the login ID, the count and the lock, and the last non-forced logout is
 * delayed so a quick re-login can reuse the session.
 */
package com.hikvision.hikconnect.sdk.device;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hc.CASClient.CASClient;
import com.hc.CASClient.ST_DEV_INFO;
import com.hc.CASClient.ST_SERVER_INFO;
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx;
import com.hikvision.hikconnect.sdk.exception.CASClientSDKException;
import com.hikvision.hikconnect.sdk.exception.HCNetSDKException;
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.CasDeviceInfo;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel;
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup;
import com.hikvision.hikconnect.sdk.util.ByteUtil;
import com.hikvision.hikconnect.sdk.util.DevPwdUtil;
import com.hikvision.hikconnect.sdk.util.ThreadManager;
import com.hikvision.hikconnect.sdk.util.Utils;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_NETCFG_V30;
import com.ys.devicemgr.model.ability.DeviceCapability;
import com.ys.devicemgr.model.ability.DeviceMapSupport;
import com.ys.devicemgr.model.ability.DeviceSupport;
import com.ys.devicemgr.model.camera.CameraInfo;
import com.ys.devicemgr.model.filter.DeviceHiddnsInfo;
import com.ys.devicemgr.model.filter.DeviceStatusExtInfo;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.devicemgr.model.filter.DeviceSwitchType;
import com.ys.devicemgr.model.filter.DeviceWifiInfo;
import com.ys.devicemgr.model.filter.KmsInfo;
import com.ys.devicemgr.model.filter.SwitchStatusInfo;
import com.ys.devicemgr.model.filter.timeplan.TimePlanInfo;
import com.ys.devicemgr.model.filter.timeplan.TimePlanType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.hikvision.hikconnect.R;
import unnamed.CasDeviceRepository;
import unnamed.ConvergenceRepository;
import unnamed.PreferenceKeys;
import unnamed.CameraItem;
import unnamed.DeviceItem;
import unnamed.DeviceUpgradeManager;
import unnamed.UserManager;
import unnamed.AppManager;
import unnamed.DeviceRefreshHelper;
import unnamed.DeviceCacheManager;
import unnamed.AppPreferences;
import unnamed.LocalInfo;
import unnamed.Logger;

public class DeviceInfoEx extends DeviceInfo implements DeviceItem {


    /**
     * Milliseconds to wait after the last reference is released before the SDK session is really
     * closed.
     */
    private static final long LOGOUT_TIMEOUT = 3000;

    /**
     * Backing model for almost every getter here; many methods dereference it without a null
     * check, so it must be set through the one-argument constructor or setDeviceInfoExt before
     * use.
     */
    private DeviceInfoExt mDeviceInfoExt;

    /**
     * Used for local devices and for remote devices without safe-password support; getPassword and
     * setPassword choose between this and mSafeModePassword.
     */
    private String mPassword = null; //验证码密码
    private String mSafeModePassword = null; //安全模式密码
    private String mLocalSafeModePasswd = null;
    private String mCloudSafeModePasswd = null;
    private String mImagePwd = null;

    private int upgradeProgress = 0;
    private int upgradeErrorCode = 0;
    private String upgradeInputPwd = "";

    /**
     * Stored and returned as set; nothing in this class reads it.
     */
    private int userCount;

    /**
     * 升级中的重启时间（用于容错判断升级响应超时）
     */
    private long upgradeRebootingTime = 0;
    /**
     * CAS连接类型  -1:未知
     */
    private int casConnectType = -1;
    // ptz 速度
    private int mPtzSpeed = 5;
    /**
     * Kept only for callers; nothing in this class reads it.
     */
    private DeviceAbility deviceAbility;

    public DeviceInfoEx() {
        super();
    }

    /**
     * setDeviceInfoExt must run first, because setPassword calls getDeviceSupport and getDeviceID,
     * and both need the backing object and the serial it copies in.
     */
    public DeviceInfoEx(DeviceInfoExt deviceInfoExt) {
        //设置APP各模块使用的对象
        setDeviceInfoExt(deviceInfoExt);
        //设置默认密码
        String userName = UserManager.instance.getUserInfo().getUsername();
        // The default password goes through setPassword, so a remote device with safe-password
        // support stores it as mSafeModePassword and any other device stores it as mPassword.
        setPassword(DevPwdUtil.getDefaultPassword(getDeviceID(), userName, getDeviceSupport().getSupportChangeSafePasswd()));
    }

    /**
     * Overwrites the inherited fields with the new model's values. Connection, status and
     * status-ext fields are copied only when the model has those parts, so old values stay in
     * place when a part is missing.
     */
    public void setDeviceInfoExt(DeviceInfoExt ext) {
        mDeviceInfoExt = ext;
        setDeviceID(mDeviceInfoExt.getDeviceSerial());
        setDeviceName(mDeviceInfoExt.getDeviceInfo().getName());
        setDeviceStatus(mDeviceInfoExt.getDeviceInfo().getStatus());
        setModel(mDeviceInfoExt.getDeviceInfo().getDeviceType());
        setCasIp(mDeviceInfoExt.getDeviceInfo().getRawCasIp());
        setVersion(mDeviceInfoExt.getDeviceInfo().getVersion());
        setCasPort(mDeviceInfoExt.getDeviceInfo().getCasPort());
        setFullSerial(mDeviceInfoExt.getDeviceInfo().getFullSerial());
        setFullModel(mDeviceInfoExt.getDeviceInfo().getDeviceType());
        setUserDeviceCreateTime(mDeviceInfoExt.getDeviceInfo().getUserDeviceCreateTime());
        setType(mDeviceInfoExt.getDeviceInfo().getDeviceCategory());
        setDevicePreUrl(mDeviceInfoExt.getDeviceInfo().getDevicePicPrefix());
        setSupportChannelNum(mDeviceInfoExt.getDeviceInfo().getChannelNumber());
        setOfflineNotify(mDeviceInfoExt.getDeviceInfo().getOfflineNotify());

        // Fills the public (net) and LAN (local) ports and addresses; getDeviceLoginInfo and
        // remoteLogin read mDeviceIP and mLocalDeviceIP from here.
        if (mDeviceInfoExt.getConnectionInfo() != null) {
            setDeviceIP(mDeviceInfoExt.getConnectionInfo().getNetIp());
            setDevicePort(mDeviceInfoExt.getConnectionInfo().getNetRtspPort());
            setLocalDevicePort(mDeviceInfoExt.getConnectionInfo().getLocalRtspPort());
            setHttpPort(mDeviceInfoExt.getConnectionInfo().getNetHttpPort());
            setLocalHttpPort(mDeviceInfoExt.getConnectionInfo().getLocalHttpPort());
            setLocalDeviceIp(mDeviceInfoExt.getConnectionInfo().getLocalIp());
            setNetType(mDeviceInfoExt.getConnectionInfo().getNetType());
            setUpnp(mDeviceInfoExt.getConnectionInfo().getIsUpnp());
            setCmdPort(mDeviceInfoExt.getConnectionInfo().getNetCmdPort());
            setStreamPort(mDeviceInfoExt.getConnectionInfo().getNetStreamPort());
            setLocalCmdPort(mDeviceInfoExt.getConnectionInfo().getLocalCmdPort());
            setLocalStreamPort(mDeviceInfoExt.getConnectionInfo().getLocalStreamPort());
        }
        // Goes through the overridden setUpgradeStatus, so the upgrade reboot timer is started or
        // cleared here too.
        if (mDeviceInfoExt.getStatusInfo() != null) {
            setUpgradeProgress(mDeviceInfoExt.getStatusInfo().getUpgradeProcess());
            setUpgradeStatus(mDeviceInfoExt.getStatusInfo().getUpgradeStatus());
        }
        if (mDeviceInfoExt.getStatusExtInfo() != null) {
            setNeedUpgrade(mDeviceInfoExt.getStatusExtInfo().getUpgradeAvailable());
        }

        // Drops both cached camera lists under the same lock the lazy builders use, so the next
        // getCameraInfos call rebuilds them from the new model.
        synchronized (this) {
            mCameraInfos = null;
            mZeroCameraInfo = null;
        }
    }

    public DeviceInfoExt getDeviceInfoExt() {
        return mDeviceInfoExt;
    }


    /**
     * Cache filled by getCameraInfos; an empty list counts as unfilled and is rebuilt on every
     * call.
     */
    private List<CameraInfoEx> mCameraInfos = null;
    /**
     * Synthetic channel-0 camera, created once and put at the head of the list in multi-screen
     * mode; stays null when the first real camera is shared or already has channel 0.
     */
    private CameraInfoEx mZeroCameraInfo = null;

    public List<CameraInfoEx> getCameraInfos() {
        return getCameraInfos(false);
    }

    /**
     * @param multiFirst 是否多画面优先
     * @return List<CameraInfoEx>
     * 1、设备的支持通道数为0时返回空列表
     * <p>
     * 2、多画面优先且设备支持多画面、第一个镜头不是共享镜头时，在列表首位加入0通道
     */
    public List<CameraInfoEx> getCameraInfos(boolean multiFirst) {
        // Uses super instead of the overridden getSupportChannelNum, because that override calls
        // back into this method through getCameraListSize and would recurse without end.
        if (super.getSupportChannelNum() == 0) {
            return new ArrayList<>();
        }

        // Double-checked build: the outer test skips the lock on the common path, and the inner
        // test stops a second thread from rebuilding after the first has finished.
        if (mCameraInfos == null || mCameraInfos.size() == 0) {
            synchronized (this) {
                if (mCameraInfos == null || mCameraInfos.size() == 0) {
                    {
                        // Always built with multiFirst passed through but the second flag false;
                        // the channel-0 entry is added below, not by the model.
                        mCameraInfos = new ArrayList<>();
                        for (CameraInfoExt ext : mDeviceInfoExt.getCameraInfoExts(multiFirst, false)) {
                            mCameraInfos.add(ext.getCameraInfoEx());
                        }
                    }
                }
            }
        }

        // 确保返回对象不会在其他地方修改 而且防止返回空对象
        List<CameraInfoEx> cameraInfos = mCameraInfos;
        // Returns a copy, so callers may change it without touching the cache; a read of null
        // between a reset and a rebuild gives an empty list instead of null.
        List<CameraInfoEx> list = cameraInfos == null ? new ArrayList<CameraInfoEx>() : new ArrayList<>(cameraInfos);

        // 多画面模式
        if (multiFirst && mDeviceInfoExt.getDeviceSupport().getSupportMultiScreen() == 1 && list.size() > 0) {

            // Example: multi-screen supported and cached cameras on channels 1 and 2 give the
            // returned list [0, 1, 2]; if the first camera is shared, or is itself channel 0, only
            // [1, 2] or [0, 2…] from the model are returned.
            CameraInfoEx cameraInfo = list.get(0);
            if (!cameraInfo.isSharedCamera()) {
                if (mZeroCameraInfo == null) {
                    synchronized (this) {
                        // 第一个镜头的通道号不为0时才创建0通道
                        if (mZeroCameraInfo == null && cameraInfo.getChannelNo() != 0) {
                            // The zero camera shares the device serial as its camera ID, uses
                            // default video level 0, and copies the first camera's VTM info so it
                            // streams through the same server.
                            CameraInfo cameraBean = new CameraInfo((getDeviceID()), 0);
                            cameraBean.setCameraId(getDeviceID());
                            cameraBean.setVideoLevel(0);// 画质设置为缺省画质
                            cameraBean.setCameraName(LocalInfo.getInstance().context.getString(R.string.camera) + " 0@" + getDeviceID());
                            cameraBean.setVtmInfo(cameraInfo.getVtmInfo());
                            mZeroCameraInfo = new CameraInfoExt(cameraBean).getCameraInfoEx();
                        }
                    }
                }

                // Read into a local once so a concurrent resetCameraInfos between the check and
                // the add cannot insert null.
                CameraInfoEx zeroCameraInfo = mZeroCameraInfo;
                if (zeroCameraInfo != null) {
                    list.add(0, zeroCameraInfo);
                }
            }
        }


        return list;
    }

    /**
     * For channel 0 the list is built in multi-screen mode only to create mZeroCameraInfo, which
     * is then returned; it is null when multi-screen is off or the first camera is shared. Other
     * channels use a linear search of the cache, returning null when no camera has that channel.
     */
    public CameraInfoEx getCameraInfo(int channelNo) {
        getCameraInfos(channelNo == 0);
        if (channelNo == 0) {
            return mZeroCameraInfo;
        }

        List<CameraInfoEx> cameraInfos = mCameraInfos;
        if (cameraInfos == null) {
            return null;
        }
        for (CameraInfoEx cameraInfoEx : cameraInfos) {
            if (cameraInfoEx.getChannelNo() == channelNo) {
                return cameraInfoEx;
            }
        }
        return null;
    }

    /**
     * Must be called when the backing model's cameras change outside setDeviceInfoExt; otherwise
     * the old cached list keeps being returned.
     */
    public void resetCameraInfos() {
        synchronized (this) {
            mCameraInfos = null;
            mZeroCameraInfo = null;
        }
    }

    public void setPtzSpeed(int ptzSpeed) {
        mPtzSpeed = ptzSpeed;
    }

    public int getPtzSpeed() {
        return mPtzSpeed;
    }

    public String getDeviceDomain() {
        return mDeviceInfoExt.getDeviceInfo().getDeviceDomain();
    }

    public void setDeviceDomain(String deviceDomain) {
        mDeviceInfoExt.getDeviceInfo().setDeviceDomain(deviceDomain);
    }

    /**
     * Filled in place by every NET_DVR_Login_V30 call; its serial number is checked by checkLogin,
     * and its channel counts drive getLanChannelNo, which reads them under this object's lock.
     */
    private NET_DVR_DEVICEINFO_V30 netDeviceInfo = new NET_DVR_DEVICEINFO_V30();

    public NET_DVR_DEVICEINFO_V30 getNetDeviceInfo() {
        return netDeviceInfo;
    }

    /**
     * The channel-0 entry is included or not according to the user's multi-screen preference at
     * call time.
     */
    @Override
    public List<? extends CameraItem> getCameraListObj() {
        return getCameraInfos(AppPreferences.multiScreenEnabled.get());
    }

    @Override
    public int getCameraListSize() {
        return getCameraInfos().size();
    }

    public TimePlanInfo getTimePlanInfo(TimePlanType type) {
        return mDeviceInfoExt.getTimePlanInfo(type);
    }

    public void setTimePlanInfo(TimePlanType type, TimePlanInfo timePlanInfo) {
        mDeviceInfoExt.setTimePlanInfo(type, timePlanInfo);
    }

    /**
     * Null-safe unlike most delegates, so callers such as checkDeviceSDCard and isEN can run on an
     * instance with no backing model.
     */
    public DeviceStatusInfo getStatusInfo() {
        if (mDeviceInfoExt == null) {
            return null;
        }
        return mDeviceInfoExt.getStatusInfo();
    }

    /**
     * Also copies upgrade progress and status into this object so the reboot timer in
     * setUpgradeStatus sees the server's state.
     */
    public void setStatusInfo(DeviceStatusInfo statusInfo) {
        mDeviceInfoExt.setStatusInfo(statusInfo);
        if (statusInfo != null) {
            setUpgradeProgress(statusInfo.getUpgradeProcess());
            setUpgradeStatus(statusInfo.getUpgradeStatus());
        }
    }

    public DeviceStatusExtInfo getStatusExtInfo() {
        return mDeviceInfoExt.getStatusExtInfo();
    }

    /**
     * Overload taking the extended status; refreshes the upgrade-available flag read by
     * hasUpgrade.
     */
    public void setStatusInfo(DeviceStatusExtInfo statusInfo) {
        mDeviceInfoExt.setStatusExtInfo(statusInfo);
        if (statusInfo != null) {
            setNeedUpgrade(statusInfo.getUpgradeAvailable());
        }
    }

    public DeviceHiddnsInfo getHiddnsInfo() {
        return mDeviceInfoExt.getHiddnsInfo();
    }

    public KmsInfo getKmsInfo() {
        return mDeviceInfoExt.getKmsInfo();
    }

    public DeviceWifiInfo getWifiInfo() {
        return mDeviceInfoExt.getWifiInfo();
    }

    public List<SwitchStatusInfo> getSwitchStatusInfos() {
        return mDeviceInfoExt.getSwitchStatusInfos();
    }

    public void setSwitchStatusInfos(List<SwitchStatusInfo> switchList) {
        mDeviceInfoExt.setSwitchStatusInfos(switchList);
    }

    /**
     * Returns null, not false, when there is no backing model, so callers can tell an unknown
     * state from an off switch.
     */
    public Boolean getSwitchStatus(DeviceSwitchType type) {
        if (mDeviceInfoExt != null) {
            return mDeviceInfoExt.getSwitchStatus(type);
        }
        return null;
    }

    public void setSwitchStatus(DeviceSwitchType type, boolean enable) {
        mDeviceInfoExt.setSwitchStatus(type, enable);
    }

    public DeviceCapability getDeviceCapability() {
        return mDeviceInfoExt.getDeviceCapability();
    }

    public DeviceSupport getDeviceSupport() {
        if (mDeviceInfoExt != null) {
            return mDeviceInfoExt.getDeviceSupport();
        }
        // Fallback so capability checks on an instance without a backing model return a value
        // instead of throwing.
        return new DeviceMapSupport("");
    }

    /**
     * A local device counts as online only while it holds an SDK login ID; a remote one only when
     * the server status is 1.
     */
    @Override
    public boolean isOnline() {
        if (isLocal()) {
            return getLoginID() >= 0;
        }
        return mDeviceStatus == 1;
    }

    /**
     * A local device always counts as not hosted; a remote device is looked up in the locally
     * stored convergence data by serial.
     */
    @Override
    public boolean isHosted() {
        if (isLocal()) {
            return false;
        } else {
            return ConvergenceRepository.isDeviceTrusted(getDeviceSerial()).local();
        }
    }

    private boolean isTenant = false;

    @Override
    public boolean isTenant() {
        return isTenant;
    }

    private boolean isEnable = true;

    @Override
    public boolean isEnable() {
        return isEnable;
    }

    private boolean isReadyARC = false;

    public boolean isReadyARC() {
        return isReadyARC;
    }


    private boolean isOpenAttendanceService = false;

    public boolean isOpenAttendanceService() {
        return isOpenAttendanceService;
    }

    public void setOpenAttendanceService(boolean openAttendanceService) {
        isOpenAttendanceService = openAttendanceService;
    }

    public void setReadyARC(boolean readyARC) {
        isReadyARC = readyARC;
    }

    private boolean tempEnable = true;

    @Override
    public boolean isTempEnable() {
        return tempEnable;
    }

    private boolean healthCheckEnable = false;

    @Override
    public boolean isHealthCheckEnable() {
        return healthCheckEnable;
    }

    public void setTenant(boolean tenant) {
        isTenant = tenant;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setHealthCheckEnable(boolean healthCheckEnable) {
        this.healthCheckEnable = healthCheckEnable;
    }

    public void setTempEnable(boolean tempEnable) {
        this.tempEnable = tempEnable;
    }

    private boolean isOpenFlowService = false;

    public boolean isOpenFlowService() {
        return isOpenFlowService;
    }

    public void setOpenFlowService(boolean openFlowService) {
        isOpenFlowService = openFlowService;
    }

    private boolean isOpenTempService = false;

    public boolean isOpenTempService() {
        return isOpenTempService;
    }

    public void setOpenTempService(boolean openTempService) {
        isOpenTempService = openTempService;
    }

    /**
     * For a remote device with safe-password support, an empty safe-mode password falls back to
     * the verify-code password, so the result is never empty just because the safe one was never
     * set.
     */
    public String getPassword() {
        if (!isLocal() && getDeviceSupport().getSupportChangeSafePasswd() == 1) {
            if (TextUtils.isEmpty(mSafeModePassword)) {
                return getVerifyCodePassword();
            }
            return mSafeModePassword;
        }
        return getVerifyCodePassword();
    }

    /**
     * Writes to the same field getPassword reads for the same device kind, so a value set here is
     * the one returned later.
     */
    public void setPassword(String password) {
        if (!isLocal() && getDeviceSupport().getSupportChangeSafePasswd() == 1) {
            this.mSafeModePassword = password;
        } else {
            setVerifyCodePassword(password);
        }
    }

    /**
     * A local device returns mPassword even when null; a remote one with no password gets a
     * built-in default.
     */
    public String getVerifyCodePassword() {
        if (isLocal()) {
            return mPassword;
        } else if (mPassword != null) {
            return mPassword;
        } else {
            // isSupportV17 always returns true in this class, so this branch yields "ABCDEF"
            // unless a subclass overrides it.
            return isSupportV17() ? "ABCDEF" : "12345";
        }
    }

    public void setVerifyCodePassword(String password) {
        this.mPassword = password;
    }

    public String getLocalSafeModePasswd() {
        return mLocalSafeModePasswd;
    }

    public void setLocalSafeModePasswd(String safeModePasswd) {
        this.mLocalSafeModePasswd = safeModePasswd;
    }

    public String getCloudSafeModePasswd() {
        return mCloudSafeModePasswd;
    }

    /** The password that the device's encrypted pictures were last opened with. */
    public void setImagePwd(String imagePwd) {
        this.mImagePwd = imagePwd;
    }

    public void setCloudSafeModePasswd(String cloudSafeModePasswd) {
        this.mCloudSafeModePasswd = cloudSafeModePasswd;
    }

    public int getCasConnectType() {
        return casConnectType;
    }

    public void setCasConnectType(int casConnectType) {
        this.casConnectType = casConnectType;
    }

    public void setUpgradeProgress(int upgradeProgress) {
        this.upgradeProgress = upgradeProgress;
    }

    public int getUpgradeProgress() {
        return upgradeProgress;
    }

    public int getUpgradeErrorCode() {
        return upgradeErrorCode;
    }

    /**
     * Error 380121 also marks the device status 2 both here and in the backing record, and calls
     * save() on that record.
     */
    public void setUpgradeErrorCode(int upgradeErrorCode) {
        this.upgradeErrorCode = upgradeErrorCode;

        //重新启动错误，更改为离线状态
        if (upgradeErrorCode == 380121) {
            setDeviceStatus(2);
            mDeviceInfoExt.getDeviceInfo().setStatus(2);
            mDeviceInfoExt.getDeviceInfo().save();
        }
    }

    public String getUpgradeInputPwd() {
        return upgradeInputPwd;
    }

    public void setUpgradeInputPwd(String upgradeInputPwd) {
        this.upgradeInputPwd = upgradeInputPwd;
    }

    /**
     * A remote upgrade is offered when the device is online and supports it, and either the server
     * flags an update or the upgrade status is 0 or 1; otherwise DeviceUpgradeManager decides.
     * Example: online, support 1, isNeedUpgrade 0, upgradeStatus 1 gives true.
     */
    public boolean hasUpgrade() {

        //如果远程设备在线并且支持远程升级
        if (isOnline() && getDeviceSupport().getSupportUpgrade() == 1) {
            if (isNeedUpgrade > 0 || (isSupportV17() && (upgradeStatus == 0 || upgradeStatus == 1))) {
                return true;
            }
        }

        //由升级管理判断是否有可用更新
        return DeviceUpgradeManager.getInstance().canUpdate(this);
    }

    /**
     * True only for a device that is not shared, supports DDNS, and lacks a login name or
     * password; the getters may first load them from DeviceCacheManager.
     */
    public boolean needConfigPort() {
        if (!isShared() && getDeviceSupport().getSupportDdns() == 1) {
            String loginName = getLoginName();
            String loginPassword = getLoginPassword();
            return TextUtils.isEmpty(loginName) || TextUtils.isEmpty(loginPassword);
        }
        return false;
    }

    /**
     * All four terms must hold: there are channels, host sharing or the DISTRIBUTION_ENTRANCE_DOOR
     * model; the device is not shared; login mode is 1 or 3; and it is not an ENTRANCE_DOOR
     * outside the ISAPI group.
     */
    @Override
    public boolean supportShare() {
        boolean hasNoConsoleArm = mDeviceInfoExt.getDeviceModel() == DeviceModel.ENTRANCE_DOOR
                && !DeviceModelGroup.ISAPI_ENTRANCE_DOOR.isBelong(mDeviceInfoExt.getDeviceModel());

        boolean hasGoOut = mDeviceInfoExt.getDeviceModel() == DeviceModel.DISTRIBUTION_ENTRANCE_DOOR;

        return (getSupportChannelNum() > 0 || getDeviceSupport().getSupportHostShare() == 1 || hasGoOut)
                && !isShared()  // 不是共享
                && (PreferenceKeys.loginMode.get() == 1 || PreferenceKeys.loginMode.get() == 3)
                && !hasNoConsoleArm; // 非ISAPI的入口门禁不支持共享
    }

    @Override
    public String getDeviceSerial() {
        return getDeviceID();
    }

    @Override
    public DeviceModel getEnumModel() {
        if (isLocal()) {
            return null;
        } else {
            return getDeviceInfoExt().getDeviceModel();
        }
    }

    /**
     * Stamps the time only on a change into status 1, so repeated status-1 updates keep the first
     * timestamp; any other status clears it. Example: 0 then 1 sets the time, a second 1 keeps it,
     * 2 resets it to 0.
     */
    @Override
    public void setUpgradeStatus(int upgradeStatus) {
        if (this.upgradeStatus != upgradeStatus && upgradeStatus == 1) {
            upgradeRebootingTime = Calendar.getInstance().getTimeInMillis();
        } else {
            if (upgradeStatus != 1) {
                upgradeRebootingTime = 0;
            }
        }

        super.setUpgradeStatus(upgradeStatus);
    }

    /**
     * Reports 17 once status 1 has lasted over 300 000 ms, without changing the stored status.
     * Example: stamp at T and query at T + 301 000 ms returns 17; at T + 299 000 ms the stored 1
     * is returned. Math.abs also covers a clock moved backwards.
     */
    @Override
    public int getUpgradeStatus() {
        if (upgradeStatus == 1) {
            Calendar now = Calendar.getInstance();
            if (DeviceModelGroup.HIK_DOORBELL.isBelong(getEnumModel()) || DeviceModelGroup.AXIOM.isBelong(getEnumModel())) {
                if (upgradeRebootingTime > 0 && (Math.abs(now.getTimeInMillis() - upgradeRebootingTime) > 300 * 1000))
                    return 17;
            } else {
                if (upgradeRebootingTime > 0 && (Math.abs(now.getTimeInMillis() - upgradeRebootingTime) > 300 * 1000))
                    return 17;
            }


        }
        return super.getUpgradeStatus();
    }

    @Override
    public boolean isShared() {
        return mDeviceInfoExt.isShared();
    }

    /**
     * With HiDDNS info, its LAN HTTP port wins and 0 maps to 80; otherwise the inherited port is
     * returned.
     */
    @Override
    public int getLocalHttpPort() {
        int httpLan;
        if (getHiddnsInfo() != null) {
            httpLan = getHiddnsInfo().getLocalHiddnsHttpPort() == 0 ? 80 : getHiddnsInfo().getLocalHiddnsHttpPort();
        } else {
            httpLan = super.getLocalHttpPort();
        }
        return httpLan;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * Returns the CasDeviceInfo stored for this serial when there is one. Otherwise, if an
     * operation key is available, it asks the CAS server at this device's CAS address and stores
     * the first result. With no stored entry and an empty key it returns null without contacting
     * the server.
     */
    public CasDeviceInfo getDevOperationCode() throws CASClientSDKException {
        Logger.debug("DeviceInfo", "getDevOperationCode");
        DeviceRefreshHelper.init();

        // DeviceRefreshHelper.init is called just before this read, which depends on it.
        String code = DeviceRefreshHelper.getOperationKey();
        CasDeviceInfo result = CasDeviceRepository.queryCasDeviceInfo(getDeviceID()).local();
        if (result == null && !TextUtils.isEmpty(code)) {

            CASClient casClient = AppManager.getInstance().casClient;
            List<ST_DEV_INFO> devInfoList = new ArrayList<ST_DEV_INFO>();
            ST_SERVER_INFO serverInfo = new ST_SERVER_INFO();
            serverInfo.szServerIP = getCasIp();
            serverInfo.nServerPort = getCasPort();
            // Queries exactly one serial, this device's, with the current session ID, so at most
            // the first returned entry is used.
            boolean success = casClient.getDevOperationCodeEx(serverInfo, code,
                    LocalInfo.getInstance().getSessionId(), new String[]{getDeviceID()}, 1, devInfoList);

            // CAS error codes are offset by 380000 so they do not overlap with the 330000-based
            // SDK login codes used below.
            int errorCode = casClient.getLastError() + 380000;
            Log.d("DeviceInfo", "getDevOperationCode: " + errorCode);
            if (success && devInfoList.size() > 0) {

                result = new CasDeviceInfo(devInfoList.get(0));
                CasDeviceRepository.saveCasDeviceInfo(result).local();
                Log.d("DeviceInfo", "saveCasDeviceInfo");
            }

            // A failed or empty server answer becomes an exception carrying the offset error code,
            // not a null return.
            if (result == null) {
                throw new CASClientSDKException("devInfoList size 0:" + errorCode, errorCode);
            }
        }
        return result;
    }

    /**
     * Checks capability first so a device without disk support is never reported as having a card,
     * even if its stored status says otherwise.
     */
    public boolean checkDeviceSDCard() {
        // 离线时需要确定是否有SD卡，不能只判断在线状态
        if (getDeviceSupport().getSupportDisk() == 0) {
            return false;
        }
        return getStatusInfo() != null && !getStatusInfo().isNoDisk();
    }

    /**
     * Takes the larger of the server's channel count and the cached camera count. Example: server
     * reports 4, model yields 6 cameras, so 6 is returned. When the server reports 0 the camera
     * list is empty, giving 0.
     */
    @Override
    public int getSupportChannelNum() {
        return Math.max(super.getSupportChannelNum(), getCameraListSize());
    }

    @Override
    public boolean isSharing() {
        return mDeviceInfoExt.isSharing();
    }

    @Override
    public List<? extends CameraItem> getCameraListNoZero() {
        return getCameraInfos(false);
    }

    /**
     * 获取局域网通道号
     *
     * @param channel      channel
     * @param isChannelIPC 是否优先IP通道
     * @return 局域网通道号
     */
    public int getLanChannelNo(int channel, boolean isChannelIPC) {
        //小于0时返回1
        if (channel < 0) {
            // Converts a 1-based logical channel into the SDK channel number using the counts and
            // start numbers from the last login; negative input gives 1.
            return 1;
        }
        synchronized (netDeviceInfo) {
            if (isChannelIPC) {
                // IP channels first: numbers up to byIPChanNum map from byStartDChan, the rest map
                // from byStartChan. Example: 4 IP channels starting at 33, analog starting at 1;
                // channel 3 gives 35, channel 5 gives 1.
                if (channel <= netDeviceInfo.byIPChanNum) {
                    return channel + netDeviceInfo.byStartDChan - 1;
                } else if (channel <= netDeviceInfo.byChanNum + netDeviceInfo.byIPChanNum) {
                    return channel + netDeviceInfo.byStartChan - netDeviceInfo.byIPChanNum - 1;
                }
            } else {
                // Analog first: numbers up to byChanNum map from byStartChan, the rest from
                // byStartDChan. Example: 2 analog from 1, IP from 33; channel 1 gives 1, channel 3
                // gives 33.
                if (channel <= netDeviceInfo.byChanNum) {
                    return channel + netDeviceInfo.byStartChan - 1;
                } else if (channel <= netDeviceInfo.byIPChanNum + netDeviceInfo.byChanNum) {
                    return channel + netDeviceInfo.byStartDChan - netDeviceInfo.byChanNum - 1;
                }
            }
        }
        // A channel beyond both ranges, such as before any login filled the counts, is returned
        // unchanged.
        return channel;
    }

    /**
     * Protocol 3 when either V3 capability flag equals 1; otherwise 2.
     */
    public int getP2PVersion() {
        int version = 2;
        if (getDeviceCapability().getV3() == 1 || getDeviceCapability().getV3Sec() == 1) {
            version = 3;
        }
        return version;
    }

    public boolean isSupportV17() {
        return true;
    }

    public DeviceAbility getDeviceAbility() {
        return deviceAbility;
    }

    public void setDeviceAbility(DeviceAbility deviceAbility) {
        this.deviceAbility = deviceAbility;
    }
    @Override
    public String getShareOwner() {
        return mDeviceInfoExt.getInviterName();
    }

    /**
     * Adapts the interface's int contract: any HCNetSDKException becomes -1 instead of
     * propagating.
     */
    @Override
    public int login() {
        try {
            return loginDevice();
        } catch (HCNetSDKException e) {
            return -1;
        }
    }

    @Override
    public void logout() {
        logoutDevice();

    }

    @Override
    public boolean requestHttpPort() {
        return true;
    }

    /**
     * Needs an active login; fetches the network config through the SDK and returns true only when
     * the device IP matches one of the first two Ethernet IPv4 addresses and is not the PPPoE
     * address.
     */
    @Override
    public boolean isSameLan() {
        if (getLoginID() == -1)
            return false;
        NET_DVR_NETCFG_V30 struNetworkParam = new NET_DVR_NETCFG_V30();
        // The trailing bytes of each fixed-size address buffer are trimmed before building
        // strings, so an equals test with the IP string can match.
        if (HCNetSDK.getInstance().NET_DVR_GetDVRConfig(getLoginID(), 1000, 0, struNetworkParam)) {
            String netIpOne = new String(ByteUtil.trimBytes(struNetworkParam.struEtherNet[0].struDVRIP.sIpV4));
            String netIpTwo = new String(ByteUtil.trimBytes(struNetworkParam.struEtherNet[1].struDVRIP.sIpV4));
            String netPppoe = new String(ByteUtil.trimBytes(struNetworkParam.struPPPoE.struPPPoEIP.sIpV4));
            if (getDeviceIP() != null && !getDeviceIP().equals(netPppoe))
                if ((getDeviceIP().equals(netIpOne) || getDeviceIP().equals(netIpTwo))) {
                    return true;
                }
        }

        return false;
    }

    @Override
    public boolean isIPCDevice() {
        return getEnumModel() == DeviceModel.IPC;
    }

    /**
     * False when English-standard support is 0 or no status is known; otherwise the
     * optional-status flag decides.
     */
    @Override
    public boolean isEN() {
        if (getDeviceSupport().getSupportEnStandard() == 0 || getStatusInfo() == null) {
            return false;
        }
        return getStatusInfo().getOptionals().isEnVersion();
    }

    /**
     * A local device never belongs to a site; a remote one does when a non-empty site ID is stored
     * for its serial.
     */
    public boolean isHikConvergenceDevice() {
        if (isLocal()) {//如果是本地直接返回false
            return false;
        } else {
            CharSequence sitId = ConvergenceRepository.getSiteIdByDevice(getDeviceSerial()).local();
            return !TextUtils.isEmpty(sitId);
        }
    }

    public boolean isSupportCloudPlay() {
        return !isLocal() && mDeviceInfoExt.isSupportCloudPlay();
    }

    /**
     * Shared across all instances and kept in sync by setLoginID, so code holding only an SDK
     * login ID can find its device.
     */
    public static Map<Integer, DeviceInfoEx> mLocalLoginDevice = new ConcurrentHashMap<>();

    private String loginName;
    private String loginPassword;
    /**
     * Bound to the main looper; used only to delay logouts, then the real logout is handed to
     * ThreadManager.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private String specialLoginIp = null; //特殊设备登录的ip
    private int specialLoginPort = -1; //特殊设备登录的port

    /**
     * 设备登录状态
     */
    private Boolean mLastLoginStatus;

    /**
     * Set only while loginDevice runs so checkLoginDevice can skip a probe during a login in
     * progress.
     */
    private boolean isLogining = false;
    private DeviceLoginInfo deviceLoginInfo = null;

    /**
     * Created once and then reused. The key is the LAN IP for a local device and the public IP for
     * a remote one, falling back to the special login IP, then the serial. The port is the LAN
     * port (0 means 8000) when local and 0 when remote.
     */
    private DeviceLoginInfo getDeviceLoginInfo() {
        if (deviceLoginInfo == null) {
            String deviceIp = isLocal() ? mLocalDeviceIp : mDeviceIP;
            if (TextUtils.isEmpty(deviceIp) && !isLocal()) {
                deviceIp = specialLoginIp;
            }
            deviceLoginInfo =
                    DeviceLoginInfo.create(TextUtils.isEmpty(deviceIp) ? getDeviceSerial() : deviceIp,
                            isLocal() ? (mLocalDevicePort == 0 ? 8000 : mLocalDevicePort) : 0);
        }
        return deviceLoginInfo;
    }

    public void logoutDevice() {
        logoutDevice(false);
    }

    /**
     * force skips reference counting and closes the SDK session at once; otherwise one reference
     * is released.
     */
    public void logoutDevice(boolean force) {
        if (isLocal()) {
            localLogout(force);
        } else {
            remoteLogout(force);
        }
    }

    /**
     * Reads from the shared login info, so it is -1 until a login succeeds and after the last
     * logout finishes.
     */
    @Override
    public int getLoginID() {
        return getDeviceLoginInfo().loginId;
    }

    /**
     * Keeps mLocalLoginDevice in step: -1 removes the previous ID's entry, any ID ≥ 0 maps to this
     * device; other negative values change neither.
     */
    public void setLoginID(int loginId) {
        int oldLoginId = getDeviceLoginInfo().loginId;
        getDeviceLoginInfo().setLoginId(loginId);
        if (loginId == -1) {
            mLocalLoginDevice.remove(oldLoginId);
        } else if (loginId >= 0) {
            mLocalLoginDevice.put(loginId, DeviceInfoEx.this);
        }
    }

    /**
     * Each successful call adds one reference and must be matched by one logoutDevice call, or the
     * session stays open.
     */
    public int loginDevice() throws HCNetSDKException {
        isLogining = true;
        try {
            if (isLocal()) {
                return localLogin();
            } else {
                return remoteLogin();
            }
        } finally {
            isLogining = false;
        }
    }

    /**
     * A probe: it tries a login, logs any failure, then always releases one reference. After a
     * success this only starts the delayed logout, and it also records the outcome through
     * setLastLoginStatus for remote devices.
     */
    public void checkLoginDevice() {
        if (isLogining) {
            return;
        }
        try {
            loginDevice();
        } catch (HCNetSDKException e) {
            e.printStackTrace();
        } finally {
            logoutDevice();
        }
    }

    /**
     * 本地登录
     *
     * @return 登录ID
     */
    private int localLogin() throws HCNetSDKException {
        // If already logged in, only the count grows and the existing ID is returned; the SDK is
        // called only when no session exists.
        synchronized (getDeviceLoginInfo().lock) {
            if (getDeviceLoginInfo().loginId >= 0) {
                getDeviceLoginInfo().refCount = getDeviceLoginInfo().refCount + 1;
                return getDeviceLoginInfo().loginId;
            } else {
                // Port 0 on the LAN means the SDK default 8000.
                int localDevicePort = (mLocalDevicePort == 0) ? 8000 : mLocalDevicePort;
                HCNetSDK hcNetSDK = AppManager.getInstance().netSdk;
                if (TextUtils.isEmpty(mLocalDeviceIp)) {
                    Logger.error("DeviceInfo", mDeviceID + " localDeviceIp empty");
                    throw new HCNetSDKException(mDeviceID + " localDeviceIp empty", 330017);
                } else if (TextUtils.isEmpty(getLoginName()) || TextUtils.isEmpty(getLoginPassword())) {
                    throw new HCNetSDKException(mDeviceID + " loginName or loginPassword empty", 330017);
                } else {
                    Logger.info("DeviceInfo", mDeviceID + " device start local login");
                    // Fills netDeviceInfo with the device's serial and channel layout; a negative
                    // return means failure.
                    int tempLoginID = hcNetSDK.NET_DVR_Login_V30(mLocalDeviceIp, localDevicePort, loginName, loginPassword, netDeviceInfo);
                    // SDK error codes are offset by 330000; the same offset is used for remote
                    // login errors.
                    if (tempLoginID < 0) {
                        setLoginID(-1);
                        int errorCode = hcNetSDK.NET_DVR_GetLastError() + 330000;
                        throw new HCNetSDKException(mDeviceID + " device local login error", errorCode);
                    } else {
                        // Only a device whose reported serial contains this device's ID is
                        // accepted; on a mismatch the new session is closed and -1 is returned
                        // with no exception.
                        if (checkLogin(true, new String(netDeviceInfo.sSerialNumber))) {
                            Logger.info("DeviceInfo", mDeviceID + " device local login ok " + tempLoginID);
                            setLoginID(tempLoginID);
                            getDeviceLoginInfo().refCount = getDeviceLoginInfo().refCount + 1;
                        } else {
                            // Needed because checkLogin's forced logout acts on the stored login
                            // ID, which is still unset here, so the fresh temporary session must
                            // be closed directly.
                            hcNetSDK.NET_DVR_Logout_V30(tempLoginID);
                        }
                    }
                }
                // -1 after a serial mismatch, otherwise the new login ID.
                return getDeviceLoginInfo().loginId;
            }
        }
    }

    /**
     * 本地登出
     */
    private void localLogout(boolean force) {
        synchronized (getDeviceLoginInfo().lock) {
            if (getDeviceLoginInfo().loginId == -1) {
                return;
            } else {
                // Forced logout ignores the count and closes at once, even with other holders
                // still registered.
                if (force) {
                    localLogoutInternal(true);
                } else {
                    // Releases one reference; when none are left, the real logout is delayed
                    // LOGOUT_TIMEOUT ms. Example: count 1 to 0 schedules it, and a login within
                    // 3000 ms raises it back to 1 so the delayed task returns without logging out.
                    if (getDeviceLoginInfo().refCount >= 0) {
                        getDeviceLoginInfo().refCount = getDeviceLoginInfo().refCount - 1;
                        if (getDeviceLoginInfo().refCount <= 0) {
                            HANDLER.postDelayed(() ->
                                            ThreadManager.getInstance().execute(() ->
                                                    localLogoutInternal(false)
                                            )
                                    ,
                                    LOGOUT_TIMEOUT);
                        }
                    }
                }
            }
        }
    }

    /**
     * 内部本地登出
     *
     * @param force 是否强制退出
     */
    private void localLogoutInternal(boolean force) {
        // Runs under the same lock as login, so a delayed task cannot close a session while a
        // login is reusing it.
        synchronized (getDeviceLoginInfo().lock) {
            // For the delayed path the count is checked again, because a login may have happened
            // while the task waited.
            if (!force) {
                if (getDeviceLoginInfo().refCount > 0) {
                    return;
                }
            }
            // Resets the count to 0 and the ID to -1 together so the next login starts a new
            // session.
            if (getDeviceLoginInfo().loginId >= 0) {
                HCNetSDK.getInstance().NET_DVR_Logout_V30(getDeviceLoginInfo().loginId);
                getDeviceLoginInfo().refCount = 0;
                setLoginID(-1);
            }
        }
    }

    /**
     * 远程登录
     *
     * @return 登录ID
     */
    private int remoteLogin() throws HCNetSDKException {
        // Same reuse rule as localLogin. Exactly one SDK attempt is made: with a special IP it
        // uses that IP and port; otherwise it uses the HiDDNS command port on the public IP when
        // HiDDNS info exists, else the device port. A failed attempt throws at once.
        synchronized (getDeviceLoginInfo().lock) {
            if (isLocal()) {
                return -1;
            }
            if (getDeviceLoginInfo().loginId >= 0) {
                getDeviceLoginInfo().refCount = getDeviceLoginInfo().refCount + 1;
                return getDeviceLoginInfo().loginId;
            } else {
                String deviceIP;
                int type = 0;//type 1：设置特殊登录ip  0：设备ip
                // A non-empty special IP, loaded from DeviceCacheManager when not in memory, takes
                // precedence over mDeviceIP.
                deviceIP = getSpecialLoginIp();
                if (!TextUtils.isEmpty(deviceIP)) {
                    type = 1;
                } else {
                    deviceIP = mDeviceIP;
                    type = 0;
                }
                HCNetSDK hcNetSDK = AppManager.getInstance().netSdk;
                if (TextUtils.isEmpty(deviceIP)) {
                    Logger.error("DeviceInfo", mDeviceID + " deviceIp empty");
                    throw new HCNetSDKException(mDeviceID + " deviceIp empty", 330017);
                } else if (TextUtils.isEmpty(getLoginName()) || TextUtils.isEmpty(getLoginPassword())) {
                    throw new HCNetSDKException(mDeviceID + " loginName or loginPassword empty", 330017);
                } else {
                    int tempLoginID = -1;

                    // 特殊设备登录 IP+端口号
                    if (type == 1) {
                        Logger.info("DeviceInfo", mDeviceID + " device start special ip login");
                        // getSpecialLoginPort may return the cached value or the stored one; this
                        // port is passed to the SDK as is.
                        tempLoginID = hcNetSDK.NET_DVR_Login_V30(deviceIP, getSpecialLoginPort(), loginName, loginPassword, netDeviceInfo);
                        if (tempLoginID < 0) {
                            setLoginID(-1);
                            int errorCode = hcNetSDK.NET_DVR_GetLastError() + 330000;
                            setLastLoginStatus(false);
                            throw new HCNetSDKException(mDeviceID + " device special ip  login error", errorCode);
                        } else {
                            if (checkLogin(false, new String(netDeviceInfo.sSerialNumber))) {
                                Logger.info("DeviceInfo", mDeviceID + " device special ip  login ok " + tempLoginID);
                                setLoginID(tempLoginID);
                                getDeviceLoginInfo().refCount = getDeviceLoginInfo().refCount + 1;
                                setLastLoginStatus(true);
                            } else {
                                hcNetSDK.NET_DVR_Logout_V30(tempLoginID);
                            }

                        }
                    }


                    // 未通过特殊ip登录时尝试hiddns登录
                    if (tempLoginID < 0 && getHiddnsInfo() != null) {
                        // Reached only when no special IP is set, since a special-IP attempt
                        // either throws or leaves tempLoginID ≥ 0.
                        Logger.info("DeviceInfo", mDeviceID + " device start hiddns login");
                        // A HiDDNS command port of 0 falls back to 8000.
                        int cmdPort = getHiddnsInfo().getCurrentModeCmdPort();
                        tempLoginID = hcNetSDK.NET_DVR_Login_V30(deviceIP, cmdPort == 0 ? 8000 : cmdPort, loginName, loginPassword, netDeviceInfo);

                        if (tempLoginID < 0) {
                            setLoginID(-1);
                            int errorCode = hcNetSDK.NET_DVR_GetLastError() + 330000;
                            setLastLoginStatus(false);
                            throw new HCNetSDKException(mDeviceID + " device hiddns login error", errorCode);
                        } else {
                            if (checkLogin(false, new String(netDeviceInfo.sSerialNumber))) {
                                Logger.info("DeviceInfo", mDeviceID + " device hiddns login ok " + tempLoginID);
                                setLoginID(tempLoginID);
                                getDeviceLoginInfo().refCount = getDeviceLoginInfo().refCount + 1;
                                setLastLoginStatus(true);
                            } else {
                                hcNetSDK.NET_DVR_Logout_V30(tempLoginID);
                            }
                        }
                    }

                    // 其他情况
                    if (tempLoginID < 0) {
                        // Reached only with no special IP and no HiDDNS info; a device port of 0
                        // means 8000.
                        Logger.info("DeviceInfo", mDeviceID + " device start remote login");
                        tempLoginID = hcNetSDK.NET_DVR_Login_V30(deviceIP, mDevicePort == 0 ? 8000 : mDevicePort, loginName, loginPassword, netDeviceInfo);
                        if (tempLoginID < 0) {
                            setLoginID(-1);
                            int errorCode = hcNetSDK.NET_DVR_GetLastError() + 330000;
                            setLastLoginStatus(false);

                            throw new HCNetSDKException(mDeviceID + " device remote login error", errorCode);
                        } else {
                            if (checkLogin(false, new String(netDeviceInfo.sSerialNumber))) {
                                Logger.info("DeviceInfo", mDeviceID + " device remote login ok " + tempLoginID);
                                setLoginID(tempLoginID);
                                getDeviceLoginInfo().refCount = getDeviceLoginInfo().refCount + 1;
                                setLastLoginStatus(true);
                            } else {
                                hcNetSDK.NET_DVR_Logout_V30(tempLoginID);
                            }
                        }
                    }
                }
                // The new ID, or -1 after a serial mismatch, which returns without throwing.
                return getDeviceLoginInfo().loginId;
            }
        }
    }

    /**
     * 远程登出
     */
    private void remoteLogout(boolean force) {
        synchronized (getDeviceLoginInfo().lock) {
            if (isLocal() || getDeviceLoginInfo().loginId == -1) {
                return;
            } else {
                if (force) {
                    remoteLogoutInternal(true);
                } else {
                    // Unlike localLogout, a count already at 0 is not decremented, and the delayed
                    // logout is scheduled only when the count reaches exactly 0.
                    if (getDeviceLoginInfo().refCount > 0) {
                        getDeviceLoginInfo().refCount = getDeviceLoginInfo().refCount - 1;
                        if (getDeviceLoginInfo().refCount == 0) {
                            HANDLER.postDelayed(() ->
                                            ThreadManager.getInstance().execute(() ->
                                                    remoteLogoutInternal(false)
                                            )
                                    ,
                                    LOGOUT_TIMEOUT);
                        }
                    }
                }
            }
        }
    }

    /**
     * 内部远程登出
     *
     * @param force 是否强制退出
     */
    private void remoteLogoutInternal(boolean force) {
        synchronized (getDeviceLoginInfo().lock) {
            if (!force) {
                // The delayed logout proceeds only when the count is still exactly 0; a login
                // during the delay keeps the session.
                if (getDeviceLoginInfo().refCount != 0) {
                    return;
                }
            }
            if (getDeviceLoginInfo().loginId >= 0) {
                HCNetSDK.getInstance().NET_DVR_Logout_V30(getDeviceLoginInfo().loginId);
                getDeviceLoginInfo().refCount = 0;
                setLoginID(-1);
            }
        }
    }

    /**
     * 校验登录设备的序列号
     *
     * @param isLocal      是否本地
     * @param serialNumber 序列号
     * @return 是否通过
     */
    private boolean checkLogin(boolean isLocal, String serialNumber) {
        // Matching is by substring after trimming, so a longer serial that contains this device's
        // ID passes. On a mismatch the forced internal logout runs under the already-held lock;
        // Java monitors are re-entrant, so this does not deadlock.
        String trimmedSerial = Utils.trimString(serialNumber);
        if (!trimmedSerial.contains(mDeviceID)) {
            Logger.info("DeviceInfo", mDeviceID + " checkLoginID fail serialNumber2:" + trimmedSerial);
            if (isLocal) {
                localLogoutInternal(true);
            } else {
                remoteLogoutInternal(true);
            }
            return false;
        }
        return true;
    }

    /**
     * Always -1 for this type.
     */
    @Override
    public long getDeviceDbID() {
        return -1;
    }

    /**
     * Persisted to the device cache only for remote devices; a local device keeps it in memory
     * only.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;

        if (!isLocal()) {
            DeviceCacheManager.getInstance();
            DeviceCacheManager.saveLoginName(getDeviceID(), loginName);
        }
    }

    /**
     * An empty in-memory name triggers a cache load on every call until a non-empty value is
     * found.
     */
    public String getLoginName() {
        if (!TextUtils.isEmpty(loginName)) {
            return loginName;
        }

        loginName = DeviceCacheManager.getInstance().loadLoginName(getDeviceID());
        return loginName;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;

        if (!isLocal()) {
            DeviceCacheManager.getInstance();
            DeviceCacheManager.saveLoginPassword(getDeviceID(), loginPassword);
        }
    }


    /**
     * Same lazy cache load as getLoginName; null or empty means "not yet known".
     */
    public String getLoginPassword() {
        if (!TextUtils.isEmpty(loginPassword)) {
            return loginPassword;
        }
        loginPassword = DeviceCacheManager.getInstance().loadLoginPassword(getDeviceID());
        return loginPassword;
    }


    /**
     * Loaded from the cache on each call while the field is empty.
     */
    public String getSpecialLoginIp() {
        if (!TextUtils.isEmpty(specialLoginIp)) {
            return specialLoginIp;
        }

        DeviceCacheManager.getInstance();
        specialLoginIp = DeviceCacheManager.getSpecialLoginIp(getDeviceID());
        return specialLoginIp;
    }

    /**
     * For remote devices, also clears the shared login info so the next getDeviceLoginInfo builds
     * it again with the current addresses.
     */
    public void setSpecialLoginIP(String specialLoginIP) {
        this.specialLoginIp = specialLoginIP;

        if (!isLocal()) {
            DeviceCacheManager.getInstance();
            DeviceCacheManager.saveSpecialLoginIp(getDeviceID(), specialLoginIp);
            deviceLoginInfo = null;
        }
    }

    /**
     * Only values above 0 count as cached; otherwise the stored port is read again on every call.
     */
    public int getSpecialLoginPort() {
        if (specialLoginPort > 0) {
            return specialLoginPort;
        }

        DeviceCacheManager.getInstance();
        specialLoginPort = DeviceCacheManager.getSpecialLoginPort(getDeviceID());
        return specialLoginPort;
    }

    public void setSpecialLoginPort(int specialLoginPort) {
        this.specialLoginPort = specialLoginPort;

        if (!isLocal()) {
            DeviceCacheManager.getInstance();
            DeviceCacheManager.saveSpecialLoginPort(getDeviceID(), specialLoginPort);
        }
    }

    /**
     * Sets the in-memory value and, when the cache has an editor, persists it under the serial
     * plus "_login_status" so it survives a restart.
     */
    private void setLastLoginStatus(boolean isSuccess) {
        this.mLastLoginStatus = isSuccess;
        DeviceCacheManager cacheManager = DeviceCacheManager.getInstance();
        String deviceID = getDeviceID();
        if (cacheManager.editor != null) {
            cacheManager.editor.putBoolean(deviceID + "_login_status", isSuccess);
            cacheManager.editor.commit();
        }
    }

    /**
     * Null means not yet read; the first call loads the stored value, defaulting to false, and
     * later calls reuse it.
     */
    public boolean getLastLoginStatus() {
        if (mLastLoginStatus == null) {
            DeviceCacheManager cacheManager = DeviceCacheManager.getInstance();
            String deviceID = getDeviceID();
            mLastLoginStatus = cacheManager.preferences.getBoolean(deviceID + "_login_status", false);
        }
        return mLastLoginStatus;
    }


    /**
     * Shown only for devices the user owns that are online and have an upgrade available.
     */
    @Override
    public boolean isShowRedDot() {
        return isOnline() && !isShared() && hasUpgrade();
    }

}
