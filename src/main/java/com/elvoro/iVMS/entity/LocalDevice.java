/*
 * Represents a device reached directly by address and port, holding its connection settings,
 * channels, alarm outputs and abilities, and presenting them through the DeviceItem interface.
 * Channels live in two lists guarded by one lock: every added channel goes into the full list, and
 * those enabled when added also go into the enabled list that the camera-list methods read. Login
 * state sits in a lazily created DeviceLoginInfo shared by login, the login id and the retry
 * counter. toDbBean and fromDbBean copy fields to and from the database bean, while the
 * verify-code password is kept in a map keyed by device serial.
 */
package com.elvoro.iVMS.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.hikvision.hikconnect.sdk.device.DeviceAbility;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.device.DeviceLoginInfo;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel;
import com.hikvision.hikconnect.sdk.util.DevPwdUtil;
import com.hikvision.hikconnect.sdk.util.Utils;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_NETCFG_V30;
import com.elvoro.iVMS.base.ByteArrayUtil;
import com.elvoro.iVMS.base.constant.DeviceConstant;
import com.elvoro.iVMS.database.bean.DBLocalDevice;
import com.elvoro.iVMS.entity.channel.BaseChannel;
import com.elvoro.iVMS.entity.channel.LocalChannel;
import com.elvoro.iVMS.ui.control.playback.quality.PlaybackConvertDeviceCompress;
import com.ys.devicemgr.DeviceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.CameraItem;
import unnamed.DeviceItem;
import unnamed.DeviceLoginManager;
import unnamed.DeviceUpgradeManager;
import unnamed.HostResolver;
import unnamed.VerifyCodeSettings;

public class LocalDevice extends BaseDevice implements DeviceItem {
    public String password;
    private int reservedValue;
    private int dbPort;
    public String ipAddress = "";
    /**
     * Device service port, 8000 by default; together with ipAddress it identifies the device in
     * isSameDevice and seeds the login info.
     */
    public int port = 8000;
    public int channelNum = 0;
    /**
     * Registration mode; toDbBean stores it as its numeric mode value and fromDbBean maps that
     * value back through getMode.
     */
    public DeviceConstant.REG_MODE_TYPE_ENUM regModeType = DeviceConstant.REG_MODE_TYPE_ENUM.DDNS;
    public int startChannel = 1;
    public int ipChannelNum = 0;
    /**
     * First digital channel number, 33 by default; toDeviceInfoEx narrows it to a byte.
     */
    public int startDigitalChannel = 33;
    public int serverIndex;
    public int sessionId = -1;
    public int channelMode = 0;
    public String domain = "";
    public String address = "";
    /**
     * Used with address and domain when the device is exported for the DDNS and IPSERVER
     * registration modes.
     */
    public int serverPort = 7071;
    /**
     * Stays -1 until set; getHttpPort and getLocalHttpPort both return it unchanged.
     */
    public int httpPort = -1;
    /**
     * All channels in insertion order, duplicates included; enabledChannels holds the subset whose
     * enabled flag was true when added, and every method shown here touches both lists only under
     * channelLock.
     */
    private final ArrayList<LocalChannel> channels = new ArrayList<>();
    private final ArrayList<LocalChannel> enabledChannels = new ArrayList<>();
    private final Object channelLock = new Object();
    /**
     * Alarm outputs, with alarmOutputLock as their lock object; getAlarmOutputs hands back this
     * list itself, not a copy.
     */
    public final ArrayList<OutputAlarmConfig> alarmOutputs = new ArrayList<>();
    public final Object alarmOutputLock = new Object();
    public int extraFlag = 0;
    public int unusedIndex = -1;
    private int unusedCounter = 0;
    public DeviceConstant.DDNS_DEVICE_SERVER_STATUS ddnsServerStatus = DeviceConstant.DDNS_DEVICE_SERVER_STATUS.NORMAL;
    public final LocalDeviceAbility deviceAbility = new LocalDeviceAbility();
    public final PlaybackConvertDeviceCompress playbackCompress = new PlaybackConvertDeviceCompress();
    public long lastActiveTime = 0L;
    public String extraInfo = null;
    private int ptzSpeed = 5;
    private int deviceNum = 1;

    private DeviceLoginInfo loginInfo = null;

    /**
     * Creates the login info on the first call from the resolved address and the current port,
     * then returns that same object; changing ipAddress or port afterwards does not alter it.
     */
    public final DeviceLoginInfo getLoginInfo() {
        if (this.loginInfo == null) {
            this.loginInfo = DeviceLoginInfo.obtain(this.getIpAddress(), this.port);
        }
        return this.loginInfo;
    }

    @Override
    public final void setDbId(long dbId) {
        this.dbId = dbId;
    }

    @Override
    public final String getFullSerialValue() {
        return fullSerial;
    }

    @Override
    public final void setFullSerialValue(String fullSerial) {
        this.fullSerial = fullSerial;
    }

    public final void setRegMode(DeviceConstant.REG_MODE_TYPE_ENUM type) {
        this.regModeType = type;
    }

    /**
     * Resolves the stored ipAddress through HostResolver on every call, so callers get the
     * resolved form, while toDbBean and isSameDevice use the raw string.
     */
    public final String getIpAddress() {
        return HostResolver.resolve(this.ipAddress, true);
    }

    @Override
    public final String getLoginName() {
        return this.loginName;
    }

    @Override
    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final int getStartIpChannel() {
        return startDigitalChannel;
    }

    public final void setLoginParam(int loginParam) {
        this.getLoginInfo().setLoginParam(loginParam);
    }

    public final int getServerIndex() {
        return this.serverIndex;
    }

    /**
     * Increments the retry counter on the shared login info, creating that object first if needed.
     */
    public final void increaseRetryCount() {
        this.getLoginInfo().retryCount = this.getLoginInfo().retryCount + 1;
    }

    public final int getSessionId() {
        return sessionId;
    }

    public final void setPtzSpeed(int ptzSpeed) {
        this.ptzSpeed = ptzSpeed;
    }

    public final int getPtzSpeed() {
        return ptzSpeed;
    }

    /**
     * Reads the verify code from the serial-keyed map rather than the password field; with a null
     * or empty serial it returns the empty string.
     */
    public final String getPassword() {
        return TextUtils.isEmpty(getDeviceSerial()) ? "" : VerifyCodeSettings.localDeviceVerifyCode.get(getDeviceSerial());
    }

    /**
     * Always keeps the value in the field, but only with a serial does it reach the map, and only
     * when the device manager has a local record and the value is non-empty does it also update
     * the SDK device info and DevPwdUtil.
     */
    public final void setPassword(String password) {
        this.password = password;
        if (!TextUtils.isEmpty(getDeviceSerial())) {
            VerifyCodeSettings.localDeviceVerifyCode.put(getDeviceSerial(), password);
            DeviceInfoExt device = (DeviceInfoExt) DeviceManager.getDevice(getDeviceSerial()).local();
            if (device != null && !TextUtils.isEmpty(password)) {
                device.getDeviceInfoEx().setPassword(password);
                DevPwdUtil.updatePassword(getDeviceSerial(), password, device.getDeviceSupport().getSupportChangeSafePasswd());
            }
        }
    }

    /**
     * Two devices match when both are LocalDevice with equal raw ipAddress strings and equal
     * ports; name, serial and channels are ignored.
     */
    public final boolean isSameDevice(BaseDevice other) {
        if (!(other instanceof LocalDevice)) {
            return false;
        } else {
            LocalDevice otherDevice = (LocalDevice)other;
            return this.ipAddress.equals(otherDevice.ipAddress) && this.port == otherDevice.port;
        }
    }

    public final void clearChannels() {
        synchronized (this.channelLock) {
            this.channels.clear();
            this.enabledChannels.clear();
        }

    }

    /**
     * A null or empty list is ignored; otherwise enabled channels are copied to enabledChannels
     * before the whole list is appended, all under one lock so a reader holding that lock never
     * sees one list updated without the other.
     */
    public final void addChannels(ArrayList<LocalChannel> channels) {
        if (channels != null && !channels.isEmpty()) {
            synchronized (this.channelLock) {
                for (LocalChannel ch : channels) {
                    if (ch.enabled) {
                        this.enabledChannels.add(ch);
                    }
                }
                this.channels.addAll(channels);
            }
        }
    }

    /**
     * Casts to LocalChannel, so any other BaseChannel subtype throws; no duplicate check is made
     * and the result is always true.
     */
    public final boolean addChannel(BaseChannel channel) {
        synchronized (this.channelLock) {
            LocalChannel local = (LocalChannel)channel;
            if (local.enabled) {
                this.enabledChannels.add(local);
            }

            this.channels.add(local);
            return true;
        }
    }

    /**
     * Linear scan returning the first channel with that number, or null if none; with duplicate
     * numbers the earliest added wins.
     */
    public final LocalChannel getChannelByNo(int channelNo) {
        synchronized (this.channelLock) {
            Iterator iterator = this.channels.iterator();

            LocalChannel ch;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                ch = (LocalChannel) iterator.next();
            } while (ch.getChannelNo() != channelNo);

            return ch;
        }
    }

    /**
     * Same scan, but both the channel type and the number must match.
     */
    public final LocalChannel getChannelByTypeAndNo(int channelType, int channelNo) {
        synchronized (channelLock) {
            Iterator iterator = channels.iterator();

            LocalChannel ch;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                ch = (LocalChannel) iterator.next();
            } while (channelType != ch.getChannelType() || ch.getChannelNo() != channelNo);

            return ch;
        }
    }

    /**
     * Returns a shallow copy made under the lock, so callers can iterate or change the list
     * without affecting the device's own list.
     */
    public final ArrayList<LocalChannel> getChannels() {
        synchronized (channelLock) {
            return (ArrayList) channels.clone();
        }
    }

    public final int getChannelCount() {
        synchronized (channelLock) {
            return channels.size();
        }
    }

    /**
     * Starts from a copy of the enabled channels; when the channel-zero preference is off it
     * removes only the first channel reporting hasChannelZero, and the break right after removal
     * keeps the iterator from advancing past a structural change.
     */
    public final ArrayList<LocalChannel> getChannelsWithoutZero() {
        synchronized (channelLock) {
            ArrayList<LocalChannel> channels = (ArrayList) enabledChannels.clone();
            if (!AppPreferences.CHANNEL_ZERO_ENABLED.get().booleanValue()) {
                Iterator iterator = channels.iterator();

                while (iterator.hasNext()) {
                    LocalChannel cam = (LocalChannel) iterator.next();
                    if (cam.hasChannelZero()) {
                        channels.remove(cam);
                        break;
                    }
                }
            }

            return channels;
        }
    }

    public final ArrayList<OutputAlarmConfig> getAlarmOutputs() {
        synchronized (alarmOutputLock) {
            return this.alarmOutputs;
        }
    }

    /**
     * Re-enters channelLock through getChannelsWithoutZero, which Java allows because monitors are
     * reentrant.
     */
    public final int getChannelCountNoZero() {
        synchronized (channelLock) {
            return getChannelsWithoutZero().size();
        }
    }

    /**
     * Copies the persistent fields into a new database bean; the password comes from the
     * serial-keyed verify-code map via getPassword, not from the password field.
     */
    public final DBLocalDevice toDbBean() {
        DBLocalDevice info = new DBLocalDevice();
        info.ipAddress = this.ipAddress;
        info.dbPort = this.dbPort;
        info.channelNum = this.channelNum;
        info.startChannel = this.startChannel;
        info.address = this.address;
        info.domain = this.domain;
        info.serverPort = this.serverPort;
        info.localId = this.dbLocalId;
        info.reservedValue = this.reservedValue;
        info.httpPort = this.httpPort;
        info.setId(this.getDbId());
        info.ipChannelNum = this.ipChannelNum;
        info.startDigitalChannel = this.startDigitalChannel;
        info.extraFlag = this.extraFlag;
        info.setName(this.getName());
        info.loginPassword = this.getLoginPassword();
        info.port = this.port;
        info.regMode = this.regModeType.getModeValue();
        info.setFullSerial(this.fullSerial);
        info.setLoginName(this.loginName);
        info.channelMode = this.channelMode;
        info.deviceNum = this.deviceNum;
        info.extraInfo = this.extraInfo;
        info.ptzSpeed = this.ptzSpeed;
        info.password = this.getPassword();
        return info;
    }

    /**
     * Restores the fields written by toDbBean except the verify-code password, which getPassword
     * keeps reading from the map by serial; channels and login info are left untouched.
     */
    public final void fromDbBean(DBLocalDevice info) {
        this.ipAddress = info.ipAddress;
        this.dbPort = info.dbPort;
        this.channelNum = info.channelNum;
        this.startChannel = info.startChannel;
        this.address = info.address;
        this.domain = info.domain;
        this.serverPort = info.serverPort;
        this.dbLocalId = info.localId;
        this.reservedValue = info.reservedValue;
        this.httpPort = info.httpPort;
        this.dbId = info.getId();
        this.ipChannelNum = info.ipChannelNum;
        this.startDigitalChannel = info.startDigitalChannel;
        this.extraFlag = info.extraFlag;
        this.setName(info.getName());
        this.setLoginPassword(info.loginPassword);
        this.port = info.port;
        this.regModeType = DeviceConstant.REG_MODE_TYPE_ENUM.getMode(info.regMode);
        this.fullSerial = info.getFullSerial();
        this.loginName = info.getLoginName();
        this.channelMode = info.channelMode;
        this.deviceNum = info.deviceNum;
        this.extraInfo = info.extraInfo;
        this.ptzSpeed = info.ptzSpeed;
    }

    @Override
    public String getDeviceName() {
        return this.getName();
    }

    /**
     * Wraps the filtered enabled-channel list in a new list so callers receive it typed as
     * CameraItem.
     */
    @Override
    public List<? extends CameraItem> getCameraListObj() {
        synchronized (this.channelLock) {
            List<LocalChannel> res = new ArrayList<>();
            res.addAll(this.getChannelsWithoutZero());
            return res;
        }
    }

    @Override
    public int getCameraListSize() {
        return this.getChannelCountNoZero();
    }

    @Override
    public boolean isOnline() {
        return this.isConnected();
    }

    @Override
    public int getSupportChannelNum() {
        return this.getCameraListSize();
    }

    /**
     * More than one visible channel means NVR, otherwise IPC; for example 4 channels give NVR,
     * while 0 or 1 give IPC, though isIPCDevice is true only for exactly 1.
     */
    @Override
    public DeviceModel getEnumModel() {
        return this.getCameraListSize() > 1 ? DeviceModel.NVR : DeviceModel.IPC;
    }

    @Override
    public String getDeviceID() {
        return Long.toString(this.getDbId());
    }

    @Override
    public long getDeviceDbID() {
        return this.getDbId();
    }

    /**
     * Also drops channels of type 3 from a list that already excludes channel zero when the
     * preference is off.
     */
    @Override
    public List<? extends CameraItem> getCameraListNoZero() {
        List<? extends CameraItem> listObj = this.getCameraListObj();
        List<CameraItem> result = new ArrayList<>();
        for (CameraItem item: listObj) {
            if (item.getChannelType() != 3) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Derives the serial from fullSerial on every call; getPassword and setPassword rely on it
     * being non-empty.
     */
    @Override
    public String getDeviceSerial() {
        return Utils.parseDeviceSerial(this.fullSerial);
    }

    @Override
    public String getDeviceIP() {
        return this.getIpAddress();
    }

    @Override
    public boolean isLocal() {
        return true;
    }

    @Override
    public boolean isShared() {
        return false;
    }

    @Override
    public String getShareOwner() {
        return null;
    }

    @Override
    public boolean isEN() {
        return false;
    }

    @Override
    public boolean isHealthCheckEnable() {
        return false;
    }

    @Override
    public boolean isHosted() {
        return false;
    }

    @Override
    public boolean isTempEnable() {
        return false;
    }

    @Override
    public boolean isTenant() {
        return false;
    }

    @Override
    public String getLocalDeviceIp() {
        return this.getIpAddress();
    }

    public final LocalDeviceAbility getAbility() {
        return this.deviceAbility;
    }

    @Override
    public boolean isEnable() {
        return true;
    }

    @Override
    public boolean isSharing() {
        return false;
    }

    @Override
    public boolean supportShare() {
        return false;
    }

    public final PlaybackConvertDeviceCompress getPlaybackCompress() {
        return this.playbackCompress;
    }

    @Override
    public int getLoginID() {
        return this.getLoginInfo().loginId;
    }

    /**
     * Hands the device to DeviceLoginManager, then reports the login id left in the shared login
     * info; isSameLan treats -1 as failure.
     */
    @Override
    public int login() {
        DeviceLoginManager.getInstance().login(this);
        return this.getLoginID();
    }

    @Override
    public void logout() {
        DeviceLoginManager.getInstance().logout(this);
    }

    @Override
    public int getHttpPort() {
        return this.httpPort;
    }

    @Override
    public int getLocalHttpPort() {
        return this.httpPort;
    }

    @Override
    public boolean requestHttpPort() {
        return DeviceLoginManager.getInstance().requestHttpPort(this);
    }

    /**
     * Returns false right away if login yields -1, without calling logout; once logged in, the
     * finally block always logs out, also when the config read fails.
     */
    @Override
    public boolean isSameLan() {
        int loginId = this.login();
        boolean sameLan = false;
        if (loginId == -1) {
            return false;
        }
        try {
            NET_DVR_NETCFG_V30 netCfg = new NET_DVR_NETCFG_V30();
            // read the device's network configuration
            if (!HCNetSDK.getInstance().NET_DVR_GetDVRConfig(this.getLoginInfo().loginId, 1000, 0, netCfg)) {
                return false;
            }
            // The IPv4 fields are byte arrays, trimmed through ByteArrayUtil before conversion so
            // the strings can be compared with the resolved address.
            byte[] ethernetIp0 = ByteArrayUtil.trim(netCfg.struEtherNet[0].struDVRIP.sIpV4);
            String ethernetIpStr0 = new String(ethernetIp0);
            byte[] ethernetIp1 = ByteArrayUtil.trim(netCfg.struEtherNet[1].struDVRIP.sIpV4);
            String ethernetIpStr1 = new String(ethernetIp1);
            byte[] pppoeIp = ByteArrayUtil.trim(netCfg.struPPPoE.struPPPoEIP.sIpV4);
            String pppoeIpStr = new String(pppoeIp);
            // A null address, or one equal to the PPPoE address, leaves the result false;
            // otherwise the address must equal one of the two Ethernet addresses to give true.
            if (this.getIpAddress() != null && !this.getIpAddress().equals(pppoeIpStr)) {
                if (!this.getIpAddress().equals(ethernetIpStr0) && !this.getIpAddress().equals(ethernetIpStr1)) {
                    return sameLan;
                }
                sameLan = true;
            }
        } finally {
            this.logout();
        }
        return sameLan;
    }

    /**
     * True only for exactly one visible channel.
     */
    @Override
    public boolean isIPCDevice() {
        return this.getCameraListSize() == 1;
    }

    @Override
    public boolean isShowRedDot() {
        return DeviceUpgradeManager.getInstance().canUpdate(this);
    }

    /**
     * Builds an SDK view of the device; channel counts and start numbers are narrowed to bytes, so
     * a channelNum of 300 becomes 44 (300 minus 256), while the default digital start of 33 is
     * unchanged.
     */
    public final DeviceInfoEx toDeviceInfoEx() {
        DeviceInfoEx deviceInfoEx = new DeviceInfoEx();
        deviceInfoEx.setDeviceID(this.getDeviceSerial());
        deviceInfoEx.setDeviceIP(this.getIpAddress());
        deviceInfoEx.setLocalDeviceIp(this.getIpAddress());
        deviceInfoEx.getNetDeviceInfo().byChanNum = (byte) this.channelNum;
        deviceInfoEx.getNetDeviceInfo().byStartChan = (byte) this.startChannel;
        deviceInfoEx.setHttpPort(this.httpPort);
        deviceInfoEx.setLocalDeviceId(this.getDbId());
        deviceInfoEx.getNetDeviceInfo().byIPChanNum = (byte) this.ipChannelNum;
        deviceInfoEx.getNetDeviceInfo().byStartDChan = (byte) this.startDigitalChannel;
        deviceInfoEx.setDeviceName(this.getName());
        deviceInfoEx.setDevicePort(this.port);
        deviceInfoEx.setLocalDevicePort(this.port);
        deviceInfoEx.setFullSerial(this.fullSerial);
        deviceInfoEx.setLoginName(this.loginName);
        deviceInfoEx.setLoginPassword(this.getLoginPassword());
        deviceInfoEx.setPtzSpeed(this.ptzSpeed);
        deviceInfoEx.setPassword(this.getPassword());
        // Copies the ability fields into a new DeviceAbility rather than passing deviceAbility
        // itself.
        DeviceAbility ability = new DeviceAbility();
        ability.primaryAbility = this.deviceAbility.primaryAbility;
        ability.setAbilities(this.deviceAbility.getAbilities());
        ability.secondaryAbility = this.deviceAbility.secondaryAbility;
        ability.extraAbility = this.deviceAbility.extraAbility;
        deviceInfoEx.setDeviceAbility(ability);
        return deviceInfoEx;
    }

    @Override
    public String getFullSerial() {
        return this.fullSerial;
    }

    /**
     * One alarm output with its number, on/off state and name, made Parcelable so it can be passed
     * in a Parcel.
     */
    public static class OutputAlarmConfig implements Parcelable {
        public static final Creator<OutputAlarmConfig> CREATOR = new Creator() {
            @Override
            public OutputAlarmConfig[] newArray(int size) {
                return new OutputAlarmConfig[size];
            }

            @Override
            public OutputAlarmConfig createFromParcel(Parcel source) {
                return new OutputAlarmConfig(source);
            }
        };
        /**
         * Set to true by the public constructor; it stays false only for objects read from a
         * parcel that carried false.
         */
        private boolean valid = false;
        public boolean enabled = false;
        public String name = null;
        public int outputNo = -1;

        public OutputAlarmConfig(int index, boolean on, String name) {
            this.outputNo = index;
            this.valid = true;
            this.enabled = on;
            this.name = name;
        }

        /**
         * Reads in exactly the order writeToParcel writes: valid, enabled, name, outputNo;
         * changing one side without the other would misread every later field.
         */
        protected OutputAlarmConfig(Parcel in) {
            this.valid = in.readByte() != 0;
            this.enabled = in.readByte() != 0;
            this.name = in.readString();
            this.outputNo = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean is written as one byte, 1 or 0, matching the non-zero test in the
            // parcel constructor.
            dest.writeByte((byte)(this.valid ? 1 : 0));
            dest.writeByte((byte)(this.enabled ? 1 : 0));
            dest.writeString(this.name);
            dest.writeInt(this.outputNo);
        }
    }
}
