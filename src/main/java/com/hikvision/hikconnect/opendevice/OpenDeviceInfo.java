/*
 * Holds one persisted device record: serial, server addresses and ports, LAN addresses and ports,
 * and status and ownership values, stored through Realm with the serial as primary key. The plain
 * getters and setters and the paired realmGet$/realmSet$ accessors all read and write the same
 * private fields. getDeviceInfoEx turns a record into an OpenDeviceInfoEx, which is built once per
 * serial and then kept in a static map that every instance shares. clearCache and clearAllCache
 * drop entries from that map, so the next getDeviceInfoEx rebuilds from the current field values.
 * save hands the record to OpenDeviceRepository.
 */
package com.hikvision.hikconnect.opendevice;

import com.hikvision.hikconnect.sdk.proguard.ProguardFree;
import com.ys.devicemgr.model.DataModel;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

import unnamed.OpenDeviceRepository;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Ignore;

@RealmClass
public class OpenDeviceInfo implements ProguardFree,DataModel,RealmModel {
    /**
     * A plain new OpenDeviceInfo() fails the instanceof test and does nothing. When Realm
     * instantiates its RealmObjectProxy subclass, the proxy receives its object context here,
     * before any field access.
     */
    public OpenDeviceInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * This key identifies the row in Realm and is also the key of deviceInfoExMap. Two instances
     * with equal serials therefore share one cached OpenDeviceInfoEx, even if their other fields
     * differ.
     */
    @PrimaryKey
    private String deviceSerial;       //设备序列号
    private String  domain;//所属域
    private String accessToken;     //设备认证
    private String appKey;//秘钥
    private String casIp;//cas服务器Ip
    private int casPort;//cas服务器端口
    private String ppvsAddr;        //ppvs地址
    private int ppvsPort;	//ppvs端口
    private String vtmIp;            //vtm服务器ip
    private int vtmPort;  //vtm端口
    private String ttsIp;//tts语音服务器 ip
    private int ttsPort;//tts语音服务器 端口
    private String releaseVersion;//版本信息
    private String supportExtShort;
    private String ezDeviceSupportExt;  //设备支持的综合能力
    private String supportExt;
    private int deviceStatus;//设备在线状态
    private int cloudServiceStatus; //云服务状态
    /**
     * buildDeviceInfoEx does not read this value: it always sets the channel count to 1. A value
     * stored here reaches only getSupportChannelNums and Realm.
     */
    private int supportChannelNums;
    private String deviceIP;             //设备ip
    private int localDevicePort;         //本地设备端口号
    private int devicePort;         //设备端口号
    private String deviceName;       //设备名称
    /**
     * Stored and returned unchanged. buildDeviceInfoEx does not copy it, and neither does it copy
     * isEncrypt.
     */
    private String encryptPwd;
    private int belongNo;           //用户设备归属
    private int isEncrypt; //是否加密
    private String localIp;//局域网地址
    private String maskIp;//掩码地址
    private int netType;//网络类型
    private int httpPort;//http端口
    private int cmdPort;//命令端口
    private int streamPort;//流端口
    private int localHttpPort;//局域网 http端口
    private int localCmdPort;//局域网命令端口
    private int localStreamPort;//局域网流端口
    /**
     * Copied into OpenDeviceInfoEx by buildDeviceInfoEx, together with the LAN and WAN port
     * fields.
     */
    private int upnp;
    private String belongDevice;   //所属设备
    /**
     * belongSerial, belongState and belongAdded, like belongNo and belongDevice, are only stored
     * and returned. None of them is copied into OpenDeviceInfoEx.
     */
    private String belongSerial;
    private int belongState;
    private int belongAdded;

    boolean delete;

    /**
     * Returns the stored flag; nothing in this class reads it. isDelete/setDelete are the only
     * plain accessors for it.
     */
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * accessToken, appKey and domain are not copied by buildDeviceInfoEx. They are available on
     * the OpenDeviceInfoEx side only through the OpenDeviceInfo reference passed to its
     * constructor.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPpvsAddr(String ppvsAddr) {
        this.ppvsAddr = ppvsAddr;
    }

    public void setBelongNo(int belongNo) {
        this.belongNo = belongNo;
    }

    public void setVtmIp(String vtmIp) {
        this.vtmIp = vtmIp;
    }

    public void setPpvsPort(int ppvsPort) {
        this.ppvsPort = ppvsPort;
    }

    public void setEncryptPwd(String encryptPwd) {
        this.encryptPwd = encryptPwd;
    }

    /**
     * Changing the status here does not touch an OpenDeviceInfoEx that is already cached.
     * getDeviceInfoEx keeps returning the old status until clearCache or clearAllCache removes the
     * entry.
     */
    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setLocalDevicePort(int localDevicePort) {
        this.localDevicePort = localDevicePort;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setSupportExtShort(String supportExtShort) {
        this.supportExtShort = supportExtShort;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public void setTtsIp(String ttsIp) {
        this.ttsIp = ttsIp;
    }

    public void setBelongDevice(String belongDevice) {
        this.belongDevice = belongDevice;
    }

    public void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    public void setStreamPort(int streamPort) {
        this.streamPort = streamPort;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public void setLocalCmdPort(int localCmdPort) {
        this.localCmdPort = localCmdPort;
    }

    public void setLocalStreamPort(int localStreamPort) {
        this.localStreamPort = localStreamPort;
    }

    public void setVtmPort(int vtmPort) {
        this.vtmPort = vtmPort;
    }

    public void setCmdPort(int cmdPort) {
        this.cmdPort = cmdPort;
    }

    public void setUpnp(int upnp) {
        this.upnp = upnp;
    }

    public void setTtsPort(int ttsPort) {
        this.ttsPort = ttsPort;
    }

    public void setBelongState(int belongState) {
        this.belongState = belongState;
    }

    public void setLocalHttpPort(int localHttpPort) {
        this.localHttpPort = localHttpPort;
    }

    public void setEzDeviceSupportExt(String ezDeviceSupportExt) {
        this.ezDeviceSupportExt = ezDeviceSupportExt;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public void setSupportExt(String supportExt) {
        this.supportExt = supportExt;
    }

    public void setBelongAdded(int belongAdded) {
        this.belongAdded = belongAdded;
    }

    public void setSupportChannelNums(int supportChannelNums) {
        this.supportChannelNums = supportChannelNums;
    }

    public void setCasIp(String casIp) {
        this.casIp = casIp;
    }

    public void setCloudServiceStatus(int cloudServiceStatus) {
        this.cloudServiceStatus = cloudServiceStatus;
    }

    public void setMaskIp(String maskIp) {
        this.maskIp = maskIp;
    }

    public void setBelongSerial(String belongSerial) {
        this.belongSerial = belongSerial;
    }

    public void setCasPort(int casPort) {
        this.casPort = casPort;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    /**
     * ppvs, vtm and tts addresses and ports are persisted but left out of buildDeviceInfoEx.
     */
    public String getPpvsAddr() {
        return ppvsAddr;
    }

    public int getBelongNo() {
        return belongNo;
    }

    public String getVtmIp() {
        return vtmIp;
    }

    public int getPpvsPort() {
        return ppvsPort;
    }

    public String getEncryptPwd() {
        return encryptPwd;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public int getLocalDevicePort() {
        return localDevicePort;
    }

    public String getLocalIp() {
        return localIp;
    }

    public String getSupportExtShort() {
        return supportExtShort;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public String getTtsIp() {
        return ttsIp;
    }

    public String getBelongDevice() {
        return belongDevice;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public int getStreamPort() {
        return streamPort;
    }

    public int getNetType() {
        return netType;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public int getLocalCmdPort() {
        return localCmdPort;
    }

    public int getLocalStreamPort() {
        return localStreamPort;
    }

    public int getVtmPort() {
        return vtmPort;
    }

    public int getCmdPort() {
        return cmdPort;
    }

    public int getUpnp() {
        return upnp;
    }

    public int getTtsPort() {
        return ttsPort;
    }

    public int getBelongState() {
        return belongState;
    }

    public int getLocalHttpPort() {
        return localHttpPort;
    }

    public String getEzDeviceSupportExt() {
        return ezDeviceSupportExt;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public String getSupportExt() {
        return supportExt;
    }

    public int getBelongAdded() {
        return belongAdded;
    }

    public int getSupportChannelNums() {
        return supportChannelNums;
    }

    public String getCasIp() {
        return casIp;
    }

    public int getCloudServiceStatus() {
        return cloudServiceStatus;
    }

    public String getMaskIp() {
        return maskIp;
    }

    public String getBelongSerial() {
        return belongSerial;
    }

    public int getCasPort() {
        return casPort;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    /**
     * deviceName is copied into OpenDeviceInfoEx only when that object is built. A later
     * setDeviceName has no effect on an entry already in deviceInfoExMap.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String name) {
        this.deviceName = name;
    }

    //设备扩展类
    @Ignore
    private static HashMap<String,OpenDeviceInfoEx> deviceInfoExMap = new HashMap<>();
    /**
     * Returns the shared OpenDeviceInfoEx for this serial, building it on first use. Repeated
     * calls for the same serial return the same object until the cache entry is cleared. Changes
     * made to these fields after the first call are not reflected in the returned object.
     */
    public OpenDeviceInfoEx getDeviceInfoEx() {
        return getDeviceInfoExInternal();
    }

    /**
     * Every access to the static HashMap happens under the OpenDeviceInfo.class lock, here and in
     * both clear methods. That makes the get, build and put sequence atomic: two threads asking
     * for the same serial get one instance, not two.
     */
    private OpenDeviceInfoEx getDeviceInfoExInternal() {
        synchronized (OpenDeviceInfo.class) {
            // HashMap accepts a null key, so records whose serial is still null all share a single
            // entry keyed by null.
            OpenDeviceInfoEx deviceInfoEx = deviceInfoExMap.get(getDeviceSerial());
            // A hit returns the cached object as is. Nothing compares it with the current field
            // values, so a stale entry stays until it is removed.
            if (deviceInfoEx!=null) {
                return deviceInfoEx;
            }
            // Building happens inside the lock, so a concurrent caller for any serial waits until
            // this object is complete and stored. The entry is put under getDeviceSerial() read
            // again at this point, which matches the lookup key unless the serial changes between
            // the two reads.
            deviceInfoEx = buildDeviceInfoEx();
            deviceInfoExMap.put(getDeviceSerial(), deviceInfoEx);
            return deviceInfoEx;
        }
    }

    /**
     * Builds a snapshot of this record's identity, server and network fields. The new object also
     * keeps a reference to this record through its constructor.
     */
    private OpenDeviceInfoEx buildDeviceInfoEx() {
        OpenDeviceInfoEx deviceInfoEx = new OpenDeviceInfoEx(this);
        deviceInfoEx.setDeviceID(this.getDeviceSerial());
        // Fields are copied one by one at build time; later setter calls on this record do not
        // reach the built object.
        deviceInfoEx.setDeviceName(this.getDeviceName());
        deviceInfoEx.setDeviceStatus(getDeviceStatus());
        // model, fullSerial, fullModel, userDeviceCreateTime and type have no counterpart in this
        // record. Each is set to an empty string.
        deviceInfoEx.setModel("");
        deviceInfoEx.setCasIp(this.getCasIp());
        deviceInfoEx.setVersion(this.getReleaseVersion());
        deviceInfoEx.setCasPort(this.getCasPort());
        deviceInfoEx.setFullSerial("");
        deviceInfoEx.setFullModel("");
        deviceInfoEx.setUserDeviceCreateTime("");
        deviceInfoEx.setType("");
        // Forced to 1 regardless of supportChannelNums. For example, a record with
        // supportChannelNums = 4 still yields an OpenDeviceInfoEx reporting one channel.
        deviceInfoEx.setSupportChannelNum(1);

        // Copies the WAN address and ports, then the LAN address and ports, then netType and upnp.
        // localIp becomes the LAN device IP of OpenDeviceInfoEx.
        deviceInfoEx.setDeviceIP(this.getDeviceIP());
        deviceInfoEx.setDevicePort(this.getDevicePort());
        deviceInfoEx.setLocalDevicePort(this.getLocalDevicePort());
        deviceInfoEx.setHttpPort(this.getHttpPort());
        deviceInfoEx.setLocalHttpPort(this.getLocalHttpPort());
        deviceInfoEx.setLocalDeviceIp(this.getLocalIp());
        deviceInfoEx.setNetType(this.getNetType());
        deviceInfoEx.setCmdPort(this.getCmdPort());
        deviceInfoEx.setStreamPort(this.getStreamPort());
        deviceInfoEx.setLocalCmdPort(this.getLocalCmdPort());
        deviceInfoEx.setLocalStreamPort(this.getLocalStreamPort());
        deviceInfoEx.setUpnp(this.getUpnp());
        // Runs after every field above is set, so anything it reads from deviceInfoEx is already
        // filled in.
        deviceInfoEx.resetCameraInfos();
        return deviceInfoEx;
    }

    /**
     * Empties the map for all serials at once. Objects already handed out stay usable, but later
     * getDeviceInfoEx calls build new ones.
     */
    public static void clearAllCache() {
        synchronized (OpenDeviceInfo.class) {
            deviceInfoExMap.clear();
        }
    }

    /**
     * Removes only this record's serial. The next getDeviceInfoEx call for that serial rebuilds
     * from the fields as they stand then. If the serial was changed after the entry was built, the
     * entry under the old serial remains.
     */
    public void clearCache() {
        synchronized (OpenDeviceInfo.class) {
            deviceInfoExMap.remove(getDeviceSerial());
        }
    }

    /**
     * Implements DataModel.save by passing this record to OpenDeviceRepository.saveDeviceInfo and
     * calling local() on the result. The value returned by local() is discarded.
     */
    @Override
    public void save(){
        OpenDeviceRepository.saveDeviceInfo(this).local();
    }

    /**
     * The realmGet$/realmSet$ pairs follow Realm's accessor naming. On an instance that is not a
     * proxy, they read and write the same private fields as the public getters and setters above.
     */
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
    }

    public String realmGet$domain() {
        return domain;
    }

    public void realmSet$domain(String value) {
        this.domain = value;
    }

    public String realmGet$accessToken() {
        return accessToken;
    }

    public void realmSet$accessToken(String value) {
        this.accessToken = value;
    }

    public String realmGet$appKey() {
        return appKey;
    }

    public void realmSet$appKey(String value) {
        this.appKey = value;
    }

    public String realmGet$casIp() {
        return casIp;
    }

    public void realmSet$casIp(String value) {
        this.casIp = value;
    }

    /**
     * Port accessors take and return plain int, so an unset port reads as 0.
     */
    public int realmGet$casPort() {
        return casPort;
    }

    public void realmSet$casPort(int value) {
        this.casPort = value;
    }

    public String realmGet$ppvsAddr() {
        return ppvsAddr;
    }

    public void realmSet$ppvsAddr(String value) {
        this.ppvsAddr = value;
    }

    public int realmGet$ppvsPort() {
        return ppvsPort;
    }

    public void realmSet$ppvsPort(int value) {
        this.ppvsPort = value;
    }

    public String realmGet$vtmIp() {
        return vtmIp;
    }

    public void realmSet$vtmIp(String value) {
        this.vtmIp = value;
    }

    public int realmGet$vtmPort() {
        return vtmPort;
    }

    public void realmSet$vtmPort(int value) {
        this.vtmPort = value;
    }

    public String realmGet$ttsIp() {
        return ttsIp;
    }

    public void realmSet$ttsIp(String value) {
        this.ttsIp = value;
    }

    public int realmGet$ttsPort() {
        return ttsPort;
    }

    public void realmSet$ttsPort(int value) {
        this.ttsPort = value;
    }

    public String realmGet$releaseVersion() {
        return releaseVersion;
    }

    public void realmSet$releaseVersion(String value) {
        this.releaseVersion = value;
    }

    public String realmGet$supportExtShort() {
        return supportExtShort;
    }

    public void realmSet$supportExtShort(String value) {
        this.supportExtShort = value;
    }

    public String realmGet$ezDeviceSupportExt() {
        return ezDeviceSupportExt;
    }

    public void realmSet$ezDeviceSupportExt(String value) {
        this.ezDeviceSupportExt = value;
    }

    public String realmGet$supportExt() {
        return supportExt;
    }

    public void realmSet$supportExt(String value) {
        this.supportExt = value;
    }

    public int realmGet$deviceStatus() {
        return deviceStatus;
    }

    public void realmSet$deviceStatus(int value) {
        this.deviceStatus = value;
    }

    public int realmGet$cloudServiceStatus() {
        return cloudServiceStatus;
    }

    public void realmSet$cloudServiceStatus(int value) {
        this.cloudServiceStatus = value;
    }

    /**
     * Realm-side accessor for supportChannelNums. It is independent of the fixed channel count of
     * 1 that buildDeviceInfoEx writes.
     */
    public int realmGet$supportChannelNums() {
        return supportChannelNums;
    }

    public void realmSet$supportChannelNums(int value) {
        this.supportChannelNums = value;
    }

    public String realmGet$deviceIP() {
        return deviceIP;
    }

    public void realmSet$deviceIP(String value) {
        this.deviceIP = value;
    }

    public int realmGet$localDevicePort() {
        return localDevicePort;
    }

    public void realmSet$localDevicePort(int value) {
        this.localDevicePort = value;
    }

    public int realmGet$devicePort() {
        return devicePort;
    }

    public void realmSet$devicePort(int value) {
        this.devicePort = value;
    }

    public String realmGet$deviceName() {
        return deviceName;
    }

    public void realmSet$deviceName(String value) {
        this.deviceName = value;
    }

    public String realmGet$encryptPwd() {
        return encryptPwd;
    }

    public void realmSet$encryptPwd(String value) {
        this.encryptPwd = value;
    }

    public int realmGet$belongNo() {
        return belongNo;
    }

    public void realmSet$belongNo(int value) {
        this.belongNo = value;
    }

    public int realmGet$isEncrypt() {
        return isEncrypt;
    }

    public void realmSet$isEncrypt(int value) {
        this.isEncrypt = value;
    }

    public String realmGet$localIp() {
        return localIp;
    }

    public void realmSet$localIp(String value) {
        this.localIp = value;
    }

    public String realmGet$maskIp() {
        return maskIp;
    }

    public void realmSet$maskIp(String value) {
        this.maskIp = value;
    }

    public int realmGet$netType() {
        return netType;
    }

    public void realmSet$netType(int value) {
        this.netType = value;
    }

    public int realmGet$httpPort() {
        return httpPort;
    }

    public void realmSet$httpPort(int value) {
        this.httpPort = value;
    }

    public int realmGet$cmdPort() {
        return cmdPort;
    }

    public void realmSet$cmdPort(int value) {
        this.cmdPort = value;
    }

    public int realmGet$streamPort() {
        return streamPort;
    }

    public void realmSet$streamPort(int value) {
        this.streamPort = value;
    }

    public int realmGet$localHttpPort() {
        return localHttpPort;
    }

    public void realmSet$localHttpPort(int value) {
        this.localHttpPort = value;
    }

    public int realmGet$localCmdPort() {
        return localCmdPort;
    }

    public void realmSet$localCmdPort(int value) {
        this.localCmdPort = value;
    }

    public int realmGet$localStreamPort() {
        return localStreamPort;
    }

    public void realmSet$localStreamPort(int value) {
        this.localStreamPort = value;
    }

    public int realmGet$upnp() {
        return upnp;
    }

    public void realmSet$upnp(int value) {
        this.upnp = value;
    }

    public String realmGet$belongDevice() {
        return belongDevice;
    }

    public void realmSet$belongDevice(String value) {
        this.belongDevice = value;
    }

    public String realmGet$belongSerial() {
        return belongSerial;
    }

    public void realmSet$belongSerial(String value) {
        this.belongSerial = value;
    }

    public int realmGet$belongState() {
        return belongState;
    }

    public void realmSet$belongState(int value) {
        this.belongState = value;
    }

    public int realmGet$belongAdded() {
        return belongAdded;
    }

    public void realmSet$belongAdded(int value) {
        this.belongAdded = value;
    }

    /**
     * Realm-side accessors for the delete flag. They read and write the same field as
     * isDelete/setDelete.
     */
    public boolean realmGet$delete() {
        return delete;
    }

    public void realmSet$delete(boolean value) {
        this.delete = value;
    }
}
