/*
 * Combines a device and one of its channels, either local or remote, into one value whose getters
 * answer naming, online and feature questions the same way for both kinds. For local pairs, the
 * constructor converts the device and channel into DeviceInfoEx and CameraInfoEx once and keeps
 * them in companion caches. For remote pairs, it casts the objects it was given. When a remote
 * channel is shared, each capability getter combines the device support flag with the share
 * permission. Equality and hashing use only identity fields, so pairs can key the mountTypes map
 * that the fisheye consumers fill in. Companion factories rebuild pairs from simple pairs, memory
 * channels or serials, and clearCaches empties all three maps.
 */
package unnamed

import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.elvoro.iVMS.business.liveview.fisheyemounttype.FishEyeMountBusiness
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.entity.MemoryChannel
import com.elvoro.iVMS.entity.channel.LocalChannel
import com.ys.devicemgr.DeviceManager
import io.reactivex.Observable
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicLong

/**
 * 设备与通道的组合（本地设备或远程设备）
 */
class DeviceCameraPair private constructor(val device: DeviceItem, val channel: CameraItem) {
    /**
     * Each instance takes the next value from a shared counter that starts at 1, so two equal
     * pairs still have different ids; equals and hashCode ignore the id.
     */
    val id = idCounter.andIncrement
    /**
     * A deviceType of 0 marks a local pair; the casts in the following initializers rely on this
     * flag matching the real types of device and channel.
     */
    val isLocal: Boolean = channel.deviceType == 0
    val deviceInfoEx: DeviceInfoEx = if (isLocal) {
        val localDevice = device as LocalDevice
        // The conversion runs once per deviceDbId, and later local pairs for the same device reuse
        // the same DeviceInfoEx object until clearCaches runs.
        var ret = deviceCache[localDevice.deviceDbId]
        if (ret == null) {
            ret = localDevice.toDeviceInfoEx()
            deviceCache[localDevice.deviceDbId] = ret
        }
        Logger.log(TAG, "deviceInfoEx=$ret")
        ret
    } else {
        device as DeviceInfoEx
    }
    /**
     * Declared var, so a caller can replace this pair's camera object; the object in cameraCache
     * is left as it was.
     */
    var cameraInfoEx: CameraInfoEx = if (isLocal) {
        val localChannel = channel as LocalChannel
        // The key joins the device ID, channel type and channel number, for example "D1-0-2" for
        // device D1, type 0, channel 2, so channels of different types with the same number stay
        // apart.
        val key =
            device.deviceID + "-" + localChannel.channelType + "-" + localChannel.channelNo
        var ret = cameraCache[key]
        if (ret == null) {
            ret = localChannel.cameraInfoEx
            cameraCache[key] = ret
        }
        Logger.log(TAG, "cameraInfoEx=$ret")
        ret
    } else {
        channel as CameraInfoEx
    }

    val displayName: String
        get() = if (isLocal) {
            // Local names are prefixed with the device name and a hyphen; remote names use only
            // the name from LTSDisplayNameTools.
            device.deviceName + "-" + LTSDisplayNameTools.getDisplayName(
                this.channel.cameraName,
                device.fullSerial
            )
        } else {
            LTSDisplayNameTools.getDisplayName(
                this.channel.cameraName,
                this.device.fullSerial
            )
        }

    val isOnline: Boolean
        get() = if (isLocal) {
            // A local device counts as online if either the local item or its converted
            // DeviceInfoEx reports it; the converted object may be a cached one from an earlier
            // pair.
            device.isOnline || deviceInfoEx.isOnline
        } else {
            device.isOnline
        }

    val isShared: Boolean
        get() {
            if (isLocal) {
                return false
            } else {
                // Only the values 2 and 5 count as shared; any other value, including 0, treats
                // the channel as owned, and the getters below then skip the share permission
                // checks.
                return (((channel as CameraInfoEx).isShared == 2)
                        || ((channel as CameraInfoEx).isShared == 5))
            }
        }

    /**
     * 鱼眼视频支持与否的 Getter
     *
     * 本地设备没有权限区分；远程设备区分共享的权限和功能支持的权限。
     */
    val isSupportFishEye: Boolean
        get() = if (isLocal) {
            true
        } else {
            (device as DeviceInfoEx).deviceSupport.supportFishEye == 1
        }

    /**
     * 语音对讲功能支持与否的 Getter
     */
    val isSupportTalk: Boolean
        get() = if (isLocal) {
            true
        } else {
            if (isShared) {
                // A supportTalk value of 1 or 3 means talk is supported; a shared channel also
                // needs talkPermission set to 1.
                if (((device as DeviceInfoEx).deviceSupport.supportTalk == 1 || (device as DeviceInfoEx).deviceSupport.supportTalk == 3)
                    && (channel as CameraInfoEx).sharePermission.talkPermission == 1
                ) {
                    true
                } else {
                    false
                }
            } else {
                (device as DeviceInfoEx).deviceSupport.supportTalk == 1 || (device as DeviceInfoEx).deviceSupport.supportTalk == 3
            }
        }

    /**
     * 画质（码流）支持与否的 Getter
     */
    val isQualityAllowed: Boolean
        get() {
            if (isLocal) {
                return true
            }
            // VIS and W2S models never allow a quality change, even on owned channels; this check
            // runs before the share permission check.
            if (deviceInfoEx.enumModel == DeviceModel.VIS || deviceInfoEx.enumModel == DeviceModel.W2S) {
                return false
            }
            if (isShared) {
                if ((channel as CameraInfoEx).sharePermission.qualityPermission != 1) {
                    return false
                }
            }
            return true
        }

    /**
     * 远程开锁支持与否的 Getter
     */
    val isSupportUnlock: Boolean
        get() {
            if (isLocal) {
                return false
            }
            if (isShared) {
                // A shared channel needs both device support and the share's unlock permission; an
                // owned channel needs only device support. The zoom, preset and focus getters
                // follow the same pattern.
                return (device as DeviceInfoEx).deviceSupport.supportUnLock == 1 && (channel as CameraInfoEx).sharePermission.unlockPermission == 1
            }
            return (device as DeviceInfoEx).deviceSupport.supportUnLock == 1
        }

    /**
     * 镜头变倍支持与否的 Getter
     */
    val isSupportPtzZoom: Boolean
        get() {
            if (isLocal) {
                return true
            }
            if (isShared) {
                return (device as DeviceInfoEx).deviceSupport.supportPtzZoom == 1 && (channel as CameraInfoEx).sharePermission.ptzZoomPermission == 1
            }
            return (device as DeviceInfoEx).deviceSupport.supportPtzZoom == 1
        }

    /**
     * 预置点支持与否的 Getter
     */
    val isSupportPreset: Boolean
        get() {
            if (isLocal) {
                return true
            }
            if (isShared) {
                return (device as DeviceInfoEx).deviceSupport.supportPreset == 1 && (channel as CameraInfoEx).sharePermission.presetPermission == 1
            }
            return (device as DeviceInfoEx).deviceSupport.supportPreset == 1
        }

    /**
     * 远程对焦与否的 Getter
     */
    val isSupportPtzFocus: Boolean
        get() {
            if (isLocal) {
                return true
            }
            if (isShared) {
                return (device as DeviceInfoEx).deviceSupport.supportPtzFocus == 1 && (channel as CameraInfoEx).sharePermission.ptzFocusPermission == 1
            }
            return (device as DeviceInfoEx).deviceSupport.supportPtzFocus == 1
        }

    /**
     * 远程验证随机码支持与否的 Getter
     */
    val isSupportRemoteAuthRandcode: Boolean
        get() {
            if (isLocal) {
                return false
            }
            // Share status plays no part here: only the device flag decides.
            return (device as DeviceInfoEx).deviceSupport.supportRemoteAuthRandcode == 1
        }

    /**
     * 跟踪（含智能跟踪）支持与否的 Getter
     */
    val isSupportTracking: Boolean
        get() {
            if (isLocal) {
                return false
            }
            // Tracking and supplement light are refused for every shared channel, with no share
            // permission consulted, unlike PTZ zoom, focus and preset.
            if (isShared) {
                return false
            }
            // Either the plain tracking flag or the intelligent tracking flag is enough.
            return (device as DeviceInfoEx).deviceSupport.supportTracking == 1 || (device as DeviceInfoEx).deviceSupport.supportIntelligentTrack == 1
        }

    /**
     * 补光灯支持与否的 Getter
     */
    val isSupportSupplementLight: Boolean
        get() {
            if (isLocal) {
                return false
            }
            if (isShared) {
                return false
            }
            return (device as DeviceInfoEx).deviceSupport.supportSupplementLight == 1
        }

    override fun equals(other: Any?): Boolean {
        if (other is DeviceCameraPair) {
            // A local pair never equals a remote one. Local pairs match on deviceDbID, channelNo
            // and channelType; remote pairs match on serial and channelNo.
            if (isLocal == other.isLocal) {
                return if (isLocal) {
                    ((device.deviceDbID == other.device.deviceDbID) && (channel.channelNo == other.channel.channelNo)
                            && (channel.channelType == other.channel.channelType))
                } else {
                    ((device.deviceSerial == other.device.deviceSerial) && (channel.channelNo == other.channel.channelNo))
                }
            } else {
                return false
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash uses the same fields as equals, so equal pairs land on the same mountTypes
        // entry. For local db id 4, channel 2, type 1: ((4+527)*31+2)*31+1 = 510354. toInt keeps
        // the low 32 bits of the id.
        return if (isLocal) {
            ((device.deviceDbID.toInt() + 527) * 31 + channel.channelNo) * 31 + channel.channelType
        } else {
            (device.deviceSerial.hashCode() + 93) * 31 + channel.channelNo
        }
    }

    /**
     * Carries the same identity fields that equals uses, so fromPair can find the matching pair
     * again.
     */
    fun toPair(): SimpleDeviceCameraPair {
        return if (isLocal) {
            SimpleDeviceCameraPair(
                this.device.deviceDbID,
                this.channel.channelNo,
                this.channel.channelType
            )
        } else {
            SimpleDeviceCameraPair(this.device.deviceSerial, this.channel.channelNo)
        }
    }

    /**
     * 查询鱼眼安装方式，并转换为预览使用的安装类型
     */
    class FishEyeMountCallable(
        private val pair: DeviceCameraPair
    ) : Callable<Any> {
        /**
         * Converts the mount type from FishEyeMountBusiness to the preview type: 0 becomes 3, 1
         * becomes 2, 2 becomes 1, and anything else becomes 0. The value is returned wrapped in an
         * Observable.
         */
        override fun call(): Any {
            return Observable.just(
                when (FishEyeMountBusiness.getInstance().getMountType(pair.deviceInfoEx, pair.cameraInfoEx)) {
                    0 -> 3
                    1 -> 2
                    2 -> 1
                    else -> 0
                }
            )
        }
    }

    class MountTypeConsumer(
        private val pair: DeviceCameraPair, private val view: MvpContract.View2,
        private val callback: ((Int, Boolean) -> Unit)?
    ) : ResultConsumer<Int> {
        override fun accept(mountType: Int) {
            view.dismissWaitingDialog()
            // Stores the type under this pair in the shared map before calling back with true;
            // because lookups use equals, any equal pair finds the value later.
            mountTypes[pair] = mountType
            if (callback != null) callback(mountType, true)
        }
    }

    class MountTypeErrorConsumer(
        private val pair: DeviceCameraPair, private val view: MvpContract.View2,
        private val callback: ((Int, Boolean) -> Unit)?
    ) : ResultConsumer<Int> {
        override fun accept(error: Int) {
            view.dismissWaitingDialog()
            // The error code is ignored. A default of 0 is stored and reported with the same true
            // flag as success, so the flag does not distinguish the two outcomes.
            val def = 0
            mountTypes[pair] = def
            if (callback != null) callback(def, true)
        }
    }

    companion object {
        private val TAG = DeviceCameraPair::class.simpleName

        /**
         * Clear caches
         */
        fun clearCaches() {
            // Pairs that were already built keep their own DeviceInfoEx and CameraInfoEx
            // references; only later pairs convert again.
            deviceCache.clear()
            cameraCache.clear()
            mountTypes.clear()
        }

        /**
         * Returns a pair from a simple pair.
         */
        fun fromPair(pair: SimpleDeviceCameraPair): DeviceCameraPair? {
            return if (pair.isLocal) {
                findLocal(pair.deviceDbId, pair.channelNo, pair.channelType)
            } else {
                fromSerial(pair.deviceSerial, pair.channelNo)
            }
        }

        /**
         * Returns a pair from a memory channel.
         */
        fun fromMemoryChannel(channel: MemoryChannel): DeviceCameraPair? {
            return if (channel.isLocal) {
                findLocal(channel.deviceDbId, channel.channelNo, channel.channelType)
            } else {
                fromSerial(channel.deviceSerialNo, channel.channelNo)
            }
        }

        /**
         * Find a remote device camera pair by serial and channel number.
         */
        fun fromSerial(serial: String, channelNo: Int): DeviceCameraPair? {
            // Returns null when the device is unknown or has no camera with this channel number.
            val deviceInfoExt = DeviceManager.getDevice(serial).local() as DeviceInfoExt?
            val cameraInfoExt =
                if (deviceInfoExt != null) deviceInfoExt.getCameraInfoExt(channelNo) else null
            if (cameraInfoExt != null) {
                // The !! cannot fail here, because cameraInfoExt is only non-null when
                // deviceInfoExt was non-null.
                val deviceInfoEx = deviceInfoExt!!.deviceInfoEx as DeviceItem
                val cameraInfoEx = cameraInfoExt.cameraInfoEx as CameraItem
                return DeviceCameraPair(deviceInfoEx, cameraInfoEx)
            } else {
                return null
            }
        }

        private fun findLocal(id: Long, channelNo: Int, channelType: Int): DeviceCameraPair? {
            // Returns null when no device has this id or the device has no channel with this type
            // and number.
            val device = ChannelManager.getInstance().getDeviceById(id)
            val channel = device?.getChannelByTypeAndNo(channelType, channelNo)
            return if (channel != null) DeviceCameraPair(
                device as DeviceItem,
                channel as CameraItem
            ) else null
        }

        private val idCounter = AtomicLong(1)
        private val deviceCache = HashMap<Long, DeviceInfoEx>()
        private val cameraCache = HashMap<String, CameraInfoEx>()
        /**
         * This map is public and keyed by pair equality, so a fresh pair object for the same
         * channel finds the mount type stored earlier.
         */
        val mountTypes = HashMap<DeviceCameraPair, Int>()
    }
}
