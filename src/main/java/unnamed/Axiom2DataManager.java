package unnamed;

import com.hikvision.hikconnect.axiom2.constant.SubStatusEnum;
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap;
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp;
import com.hikvision.hikconnect.axiom2.http.bean.OutputInfo;
import com.hikvision.hikconnect.axiom2.http.bean.RemotePermission;
import com.hikvision.hikconnect.axiom2.http.bean.SubSysStatusResp;
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigItem;
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The session with the current hub (2nd-generation alarm panel): which hub, who is signed in to
 * it and with what rights, and what the screens last loaded from it (areas, zone states, relays,
 * the output being edited). One instance per process; reset() forgets everything (account change).
 */
public final class Axiom2DataManager {

    private static final Axiom2DataManager INSTANCE = new Axiom2DataManager();

    private String deviceId;
    private boolean shared;
    private boolean cloudEnabled;
    private String userName;
    private String password;
    private String nonce;
    private String userLevel;
    private int zoneAlarmEventTimeIntervalFilterCfg;
    private final Map<String, LoginCredentials> credentials = new HashMap<>();
    private final Map<String, RemotePermission> remotePermissions = new HashMap<>();
    private final List<SubsysCacheItem> subsysCacheItems = new ArrayList<>();
    private final List<SubsysConfigItem> subsysConfigList = new ArrayList<>();
    private final List<SubSystemInfo> subList = new ArrayList<>();
    private final Map<Integer, ZoneStatusResp> zoneStatusMap = new HashMap<>();
    private final List<AlarmHostStatusResp.RelayInfo> relays = new ArrayList<>();
    private OutputInfo outputInfo;

    private Axiom2DataManager() {
    }

    public static Axiom2DataManager getInstance() {
        return INSTANCE;
    }

    /** Forgets the hub, the user and everything loaded from the hub. */
    public synchronized void reset() {
        deviceId = null;
        shared = false;
        cloudEnabled = false;
        userName = null;
        password = null;
        nonce = null;
        userLevel = null;
        zoneAlarmEventTimeIntervalFilterCfg = 0;
        credentials.clear();
        remotePermissions.clear();
        subsysCacheItems.clear();
        subsysConfigList.clear();
        subList.clear();
        zoneStatusMap.clear();
        relays.clear();
        outputInfo = null;
    }

    // ---- the hub

    /** The current hub's serial. */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSerial() {
        return deviceId;
    }

    /** The current hub's own serial, to tell its own cameras from the app's. */
    public String getOwnSerial() {
        return deviceId;
    }

    /** The key of the per-hub, per-user caches. */
    public String getCacheKey() {
        return deviceId + "_" + userName;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    /** A hub shared with this account: its settings are shown but not changed. */
    public boolean isReadOnly() {
        return shared;
    }

    public void setCloudEnabled(boolean cloudEnabled) {
        this.cloudEnabled = cloudEnabled;
    }

    public boolean isCloudEnabled() {
        return cloudEnabled;
    }

    /** Whether the hub's capabilities announce the newer status protocol. */
    public boolean isNewVersion() {
        AlarmHostCap cap = Axiom2CacheManager.getInstance().getAlarmHostCap(deviceId);
        return cap != null && cap.getSecurityCPCap() != null
                && cap.getSecurityCPCap().getProtocolOptimizationVersion() != null;
    }

    public boolean needsAlarmHostCap() {
        return Axiom2CacheManager.getInstance().getAlarmHostCap(deviceId) == null;
    }

    public boolean isLocalUserSupported() {
        AlarmHostCap cap = Axiom2CacheManager.getInstance().getAlarmHostCap(deviceId);
        return cap != null && cap.getSecurityCPCap() != null
                && Boolean.TRUE.equals(cap.getSecurityCPCap().isSptLocalUser());
    }

    // ---- the signed-in user

    public String getUserName() {
        return userName;
    }

    public void setUsername(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    /** The user's level on the hub (UserLevelEnum name), as the user check gave it. */
    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public boolean isOperator() {
        return "Operator".equalsIgnoreCase(userLevel);
    }

    public boolean isAddUserRestricted() {
        return isOperator();
    }

    public boolean canAddDevice() {
        return !isOperator() && !shared;
    }

    public synchronized void saveCredentials(String deviceId, LoginCredentials loginCredentials) {
        credentials.put(deviceId, loginCredentials);
    }

    public synchronized LoginCredentials getCredentials(String deviceId) {
        return credentials.get(deviceId);
    }

    /** Whether the signed-in user has been verified on the current hub. */
    public synchronized boolean isConfigured() {
        return deviceId != null && credentials.containsKey(deviceId);
    }

    public synchronized void saveRemotePermission(String deviceId, RemotePermission permission) {
        remotePermissions.put(deviceId, permission);
    }

    /** The user's remote permissions on that hub; null when none were loaded. */
    public synchronized RemotePermission getRemotePermission(String deviceId) {
        return remotePermissions.get(deviceId);
    }

    // ---- areas

    /** The areas' state as last loaded: id, in use, name. */
    public synchronized List<SubsysCacheItem> getSubSysCacheList() {
        return new ArrayList<>(subsysCacheItems);
    }

    public List<SubsysCacheItem> getSubsysCacheItems() {
        return getSubSysCacheList();
    }

    public List<SubsysCacheItem> getSubsysItems() {
        return getSubSysCacheList();
    }

    /** Keeps the areas' status (from the status resource). */
    public synchronized void setSubsysItems(List<SubSysStatusResp> statusList) {
        subsysCacheItems.clear();
        for (SubSysStatusResp status : statusList) {
            SubsysCacheItem item = status.convert();
            item.setStatus(status.arming);
            subsysCacheItems.add(item);
        }
    }

    public void saveSubsysStatusList(List<SubSysStatusResp> statusList) {
        setSubsysItems(statusList);
    }

    /** Keeps the areas' configuration (names, linked zones). */
    public synchronized void setSubsystemList(List<SubsysConfigItem> configList) {
        subsysConfigList.clear();
        if (configList != null) {
            subsysConfigList.addAll(configList);
        }
    }

    public void saveSubsystems(List<SubsysConfigItem> configList) {
        setSubsystemList(configList);
    }

    public synchronized void saveSubsysConfigList(List<SubsysConfigItem.SubsysConfigInfo> configList) {
        subsysConfigList.clear();
        for (SubsysConfigItem.SubsysConfigInfo info : configList) {
            SubsysConfigItem item = new SubsysConfigItem();
            item.subSys = info;
            subsysConfigList.add(item);
        }
    }

    public synchronized List<SubsysConfigItem> getSubsysConfigList() {
        return new ArrayList<>(subsysConfigList);
    }

    /** The areas the main screen shows, with their arming state. */
    public synchronized List<SubSystemInfo> getSubList() {
        return new ArrayList<>(subList);
    }

    public synchronized void setSubList(List<SubSystemInfo> list) {
        subList.clear();
        subList.addAll(list);
    }

    public List<SubSystemInfo> getSubSystemInfos() {
        return getSubList();
    }

    /** The area's name: from its configuration, else from its status; null when unknown. */
    public synchronized String getSubsystemName(int id) {
        for (SubsysConfigItem item : subsysConfigList) {
            if (item.subSys != null && item.subSys.id != null && item.subSys.id == id && item.subSys.name != null) {
                return item.subSys.name;
            }
        }
        for (SubsysCacheItem item : subsysCacheItems) {
            if (item.getId() == id) {
                return item.getName();
            }
        }
        return null;
    }

    public String getSubSystemName(int id) {
        return getSubsystemName(id);
    }

    public String getSubsysName(int id) {
        return getSubsystemName(id);
    }

    public String getSubsystemNameById(int id) {
        return getSubsystemName(id);
    }

    /** Whether any area is armed (away or stay). */
    public synchronized boolean isAnyArmed() {
        for (SubSystemInfo info : subList) {
            if (info.getStatus() == SubStatusEnum.away || info.getStatus() == SubStatusEnum.stay) {
                return true;
            }
        }
        return false;
    }

    // ---- zones, relays, outputs

    public synchronized Map<Integer, ZoneStatusResp> getZoneStatusMap() {
        return new HashMap<>(zoneStatusMap);
    }

    public Map<Integer, ZoneStatusResp> getZoneStatuses() {
        return getZoneStatusMap();
    }

    public synchronized void saveZoneStatuses(List<ZoneStatusResp> zones) {
        zoneStatusMap.clear();
        for (ZoneStatusResp zone : zones) {
            zoneStatusMap.put(zone.id, zone);
        }
    }

    /** The hub's relay outputs as last loaded. */
    public synchronized List<AlarmHostStatusResp.RelayInfo> getRelays() {
        return new ArrayList<>(relays);
    }

    public List<AlarmHostStatusResp.RelayInfo> getRelayList() {
        return getRelays();
    }

    public synchronized void setRelays(List<AlarmHostStatusResp.RelayInfo> list) {
        relays.clear();
        relays.addAll(list);
    }

    /** The output that the relay settings and scenario screens edit together. */
    public OutputInfo getOutputInfo() {
        return outputInfo;
    }

    public void setOutputInfo(OutputInfo outputInfo) {
        this.outputInfo = outputInfo;
    }

    public void updateOutputInfo(OutputInfo outputInfo) {
        this.outputInfo = outputInfo;
    }

    public int getZoneAlarmEventTimeIntervalFilterCfg() {
        return zoneAlarmEventTimeIntervalFilterCfg;
    }

    public void setZoneAlarmEventTimeIntervalFilterCfg(int seconds) {
        zoneAlarmEventTimeIntervalFilterCfg = seconds;
    }
}
