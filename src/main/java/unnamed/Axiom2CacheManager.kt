/*
 * Stores every capability object in one concurrent map, whose keys join the caller's key and a
 * fixed kind label with a bar. Each getter and setter pair is therefore a thin typed wrapper over
 * read and write. Several kinds have two names that reach the same entry, so a value saved through
 * one name is seen through the other. Storing null removes an entry; otherwise entries stay until
 * clear() empties the whole map.
 */
package unnamed

import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CommonMessageSend
import com.hikvision.hikconnect.axiom2.http.bean.ConfigCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorCap
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorCap
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorCap
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockCap
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactCap
import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedCap
import com.hikvision.hikconnect.axiom2.http.bean.ModuleLockCapResp
import com.hikvision.hikconnect.axiom2.http.bean.OutputCapInfo
import com.hikvision.hikconnect.axiom2.http.bean.OutputModuleCapResp
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonCap
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorCap
import com.hikvision.hikconnect.axiom2.http.bean.PircamCap
import com.hikvision.hikconnect.axiom2.http.bean.RemoteCtrlCapInfo
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactCap
import com.hikvision.hikconnect.axiom2.http.bean.SubsysCapResp
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionCapResp
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakCap
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakCap
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeCap
import com.hikvision.hikconnect.axiom2.http.bean.ZoneCapResp
import java.util.concurrent.ConcurrentHashMap

/**
 * The hubs' capabilities, kept per hub (or per hub and user: the cacheKey) once loaded, since a
 * hub's capabilities don't change while the app runs. Screens read the cache first and ask the hub
 * only for what is missing.
 */
class Axiom2CacheManager private constructor() {

    /**
     * Values of different types share this one map. Only the kind label in the key keeps, for
     * example, a zone capability from being read back as an output capability.
     */
    private val entries = ConcurrentHashMap<String, Any>()

    /**
     * The cast is unchecked and holds only because each kind label is written by setters of a
     * single type. A missing entry gives null. A null key becomes the text "null" in the template:
     * key null with kind zoneCap reads "null|zoneCap" and does not throw.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(key: String?, kind: String): T? = entries["$key|$kind"] as T?

    private fun write(key: String?, kind: String, value: Any?) {
        // ConcurrentHashMap refuses null values, so storing null removes the entry instead, and a
        // later read returns null as if nothing had been loaded.
        if (value == null) entries.remove("$key|$kind") else entries["$key|$kind"] = value
    }

    /** The cache lives in memory for the whole process, so a hub's entries are always at hand. */
    fun loadCache(deviceId: String?) {
    }

    /**
     * With deviceId D this reads the entry "D|alarmHostCap", which stays null until a setter
     * stores a value.
     */
    fun getAlarmHostCap(deviceId: String?): AlarmHostCap? = read(deviceId, "alarmHostCap")
    fun setAlarmHostCap(deviceId: String?, cap: AlarmHostCap?) = write(deviceId, "alarmHostCap", cap)
    /**
     * A second name for setAlarmHostCap that writes the same entry.
     */
    fun saveAlarmHostCap(deviceId: String?, cap: AlarmHostCap?) = setAlarmHostCap(deviceId, cap)

    fun getConfigCap(deviceId: String?): ConfigCapResp? = read(deviceId, "configCap")
    /**
     * Passing null removes the entry, so getConfigCap returns null for that hub afterwards.
     */
    fun saveConfigCap(deviceId: String?, cap: ConfigCapResp?) = write(deviceId, "configCap", cap)

    fun getSubsysCap(deviceId: String?): SubsysCapResp.SubsysCap? = read(deviceId, "subsysCap")
    fun setSubsysCap(deviceId: String?, cap: SubsysCapResp.SubsysCap?) = write(deviceId, "subsysCap", cap)

    fun getZoneCapResp(deviceId: String?): ZoneCapResp? = read(deviceId, "zoneCap")
    fun saveZoneCapResp(deviceId: String?, cap: ZoneCapResp?) = write(deviceId, "zoneCap", cap)
    /**
     * getZoneCap and saveZoneCap are second names over the same zoneCap entry as getZoneCapResp
     * and saveZoneCapResp, so each pair sees the other's writes.
     */
    fun getZoneCap(deviceId: String?): ZoneCapResp? = getZoneCapResp(deviceId)
    fun saveZoneCap(deviceId: String?, cap: ZoneCapResp?) = saveZoneCapResp(deviceId, cap)

    fun getModuleLockCap(deviceId: String?): ModuleLockCapResp.ModuleLockCap? = read(deviceId, "moduleLockCap")
    fun setModuleLockCap(deviceId: String?, cap: ModuleLockCapResp.ModuleLockCap?) = write(deviceId, "moduleLockCap", cap)

    fun getOutputCap(deviceId: String?): OutputCapInfo? = read(deviceId, "outputCap")
    /**
     * A second name for getOutputCap; both read outputCap. getOutputModCap below reads a separate
     * outputModCap entry.
     */
    fun getOutputCapInfo(deviceId: String?): OutputCapInfo? = getOutputCap(deviceId)
    fun saveOutputCap(deviceId: String?, cap: OutputCapInfo?) = write(deviceId, "outputCap", cap)

    fun getOutputModCap(deviceId: String?): OutputModuleCapResp? = read(deviceId, "outputModCap")
    fun saveOutputModCap(deviceId: String?, cap: OutputModuleCapResp?) = write(deviceId, "outputModCap", cap)

    fun getRemoteCtrlCapInfo(deviceId: String?): RemoteCtrlCapInfo? = read(deviceId, "remoteCtrlCap")
    fun setRemoteCtrlCapInfo(deviceId: String?, cap: RemoteCtrlCapInfo?) = write(deviceId, "remoteCtrlCap", cap)

    // ---- notification targets

    fun getSendCloudCap(key: String?): CommonMessageSend? = read(key, "cloudCap")
    /**
     * Unlike the methods above, these take a general key. With a key of the form
     * deviceId_userName, as Axiom2DataManager.getCacheKey() builds it, one hub holds a separate
     * entry for each user. A bare serial and a serial_user key never share an entry.
     */
    fun setCloudCap(key: String?, cap: CommonMessageSend?) = write(key, "cloudCap", cap)

    fun getSendArcCap(key: String?): CommonMessageSend? = read(key, "arcCap")
    fun setSendArcCap(key: String?, cap: CommonMessageSend?) = write(key, "arcCap", cap)

    fun getPhoneAdvancedCap(key: String?): MessageSendPhoneAdvancedCap.PhoneAdvancedCap? = read(key, "phoneAdvancedCap")
    /**
     * A second name for getPhoneAdvancedCap, with the same return type inferred from it.
     */
    fun getMessageSendPhoneAdvancedCap(key: String?) = getPhoneAdvancedCap(key)
    fun setPhoneAdvancedCap(key: String?, cap: MessageSendPhoneAdvancedCap.PhoneAdvancedCap?) =
        write(key, "phoneAdvancedCap", cap)

    // ---- users

    fun getCloudUserManage(deviceId: String?): CloudUserManageCapResp.CloudUserManage? = read(deviceId, "userCap")
    /**
     * getCloudUserManageCap and saveCloudUserManageCap read and write the same userCap entry as
     * the shorter names.
     */
    fun getCloudUserManageCap(deviceId: String?) = getCloudUserManage(deviceId)
    fun setCloudUserManage(deviceId: String?, cap: CloudUserManageCapResp.CloudUserManage?) = write(deviceId, "userCap", cap)
    fun saveCloudUserManageCap(deviceId: String?, cap: CloudUserManageCapResp.CloudUserManage?) = setCloudUserManage(deviceId, cap)

    /**
     * permissionCap, adminPermissionCap and operatorPermissionCap are three separate entries of
     * the same type, so saving one leaves the other two as they were.
     */
    fun getUserPermissionCap(deviceId: String?): UserPermissionCapResp? = read(deviceId, "permissionCap")
    fun saveUserPermissionCap(deviceId: String?, cap: UserPermissionCapResp?) = write(deviceId, "permissionCap", cap)

    fun getAdminUserPermissionCap(deviceId: String?): UserPermissionCapResp? = read(deviceId, "adminPermissionCap")
    fun setAdminUserPermissionCap(deviceId: String?, cap: UserPermissionCapResp?) = write(deviceId, "adminPermissionCap", cap)

    fun getOperatorUserPermissionCap(deviceId: String?): UserPermissionCapResp? = read(deviceId, "operatorPermissionCap")
    fun setOperatorUserPermissionCap(deviceId: String?, cap: UserPermissionCapResp?) =
        write(deviceId, "operatorPermissionCap", cap)

    // ---- detectors

    fun getPircamCap(deviceId: String?): PircamCap? = read(deviceId, "pircamCap")
    /**
     * The detector setters use different verbs (set, save, put, cache), but each one goes through
     * write, so passing null removes the entry in every case.
     */
    fun setPircamCap(deviceId: String?, cap: PircamCap?) = write(deviceId, "pircamCap", cap)

    fun getPanicButtonCap(deviceId: String?): PanicButtonCap? = read(deviceId, "panicButtonCap")
    fun setPanicButtonCap(deviceId: String?, cap: PanicButtonCap?) = write(deviceId, "panicButtonCap", cap)

    fun getMagneticContactCap(deviceId: String?): MagneticContactCap? = read(deviceId, "magneticContactCap")
    fun setMagneticContactCap(deviceId: String?, cap: MagneticContactCap?) = write(deviceId, "magneticContactCap", cap)

    fun getSlimMagneticContactCap(deviceId: String?): SlimMagneticContactCap? = read(deviceId, "slimMagneticContactCap")
    fun setSlimMagneticContactCap(deviceId: String?, cap: SlimMagneticContactCap?) =
        write(deviceId, "slimMagneticContactCap", cap)

    /**
     * Stored under the short label pirCap, which is a different entry from pircamCap, used by the
     * PIR camera methods above.
     */
    fun getPassiveInfraredDetectorCap(deviceId: String?): PassiveInfraredDetectorCap? = read(deviceId, "pirCap")
    fun setPassiveInfraredDetectorCap(deviceId: String?, cap: PassiveInfraredDetectorCap?) = write(deviceId, "pirCap", cap)

    fun getCurtainInfraredDetectorCap(deviceId: String?): CurtainInfraredDetectorCap? = read(deviceId, "curtainCap")
    fun setCurtainInfraredDetectorCap(deviceId: String?, cap: CurtainInfraredDetectorCap?) =
        write(deviceId, "curtainCap", cap)

    fun getIndoorDualTechnologyDetectorCap(deviceId: String?): IndoorDualTechnologyDetectorCap? = read(deviceId, "dualCap")
    fun saveIndoorDualTechnologyDetectorCap(deviceId: String?, cap: IndoorDualTechnologyDetectorCap?) =
        write(deviceId, "dualCap", cap)

    fun getGlassBreakDetectorCap(deviceId: String?): GlassBreakDetectorCap? = read(deviceId, "glassBreakCap")
    fun saveGlassBreakDetectorCap(deviceId: String?, cap: GlassBreakDetectorCap?) = write(deviceId, "glassBreakCap", cap)

    fun getMagnetShockCap(deviceId: String?): MagnetShockCap? = read(deviceId, "magnetShockCap")
    fun putMagnetShockCap(deviceId: String?, cap: MagnetShockCap?) = write(deviceId, "magnetShockCap", cap)

    fun getWaterLeakCap(deviceId: String?): WaterLeakCap? = read(deviceId, "waterLeakCap")
    fun cacheWaterLeakCap(deviceId: String?, cap: WaterLeakCap?) = write(deviceId, "waterLeakCap", cap)

    fun getWirelessGlassBreakCap(deviceId: String?): WirelessGlassBreakCap? = read(deviceId, "wirelessGlassBreakCap")
    fun cacheWirelessGlassBreakCap(deviceId: String?, cap: WirelessGlassBreakCap?) =
        write(deviceId, "wirelessGlassBreakCap", cap)

    fun getWirelessSmokeCap(deviceId: String?): WirelessSmokeCap? = read(deviceId, "wirelessSmokeCap")
    fun cacheWirelessSmokeCap(deviceId: String?, cap: WirelessSmokeCap?) = write(deviceId, "wirelessSmokeCap", cap)

    /** Forgets every hub's capabilities. */
    fun clear() {
        // Drops every key and every kind at once. The only narrower removal is storing null, one
        // kind at a time.
        entries.clear()
    }

    companion object {
        /**
         * Created eagerly when the companion loads, so every caller shares one map.
         */
        private val INSTANCE = Axiom2CacheManager()

        /**
         * Lets Java callers write Axiom2CacheManager.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): Axiom2CacheManager = INSTANCE
    }
}
