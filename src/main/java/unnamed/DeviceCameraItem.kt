/*
 * Wraps a device and one of its channels as one item, either a local entry (channel device type 0,
 * built from LocalDevice and LocalChannel) or a cloud entry whose objects are already DeviceInfoEx
 * and CameraInfoEx. The constructor brings both cases into deviceInfoEx and cameraInfoEx,
 * converting local objects once and reusing them through companion-level caches. The capability
 * checks branch on isLocal and, for cloud entries, on share state and share permissions. The
 * nested Factory creates items directly or rebuilds them from a SimpleDeviceCameraPair, which
 * toDeviceCameraPair produces from the same identity fields that equals and hashCode compare.
 */
package unnamed

import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.util.Utils
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.entity.channel.LocalChannel
import com.ys.devicemgr.DeviceManager
import java.util.concurrent.atomic.AtomicLong

class DeviceCameraItem private constructor(
    val device: DeviceItem,
    val channel: CameraItem
) {

    companion object {
        @JvmField
        val FACTORY = Factory()

        private val TAG = DeviceCameraItem::class.simpleName

        /**
         * Keyed by local database id and by a device-id/type/number string, so repeated items for
         * the same local device or channel share one converted object; nothing in this class
         * removes entries.
         */
        private val deviceInfoCache = HashMap<Long, DeviceInfoEx>()
        private val cameraInfoCache = HashMap<String, CameraInfoEx>()

        private val refCounts = HashMap<DeviceCameraItem, Int>()

        private val nextId = AtomicLong(1L)
    }

    private val id = nextId.getAndIncrement()

    val isLocal = channel.getDeviceType() == 0

    val deviceInfoEx: DeviceInfoEx

    var cameraInfoEx: CameraInfoEx

    val displayName: String
        get() {
            // Example: a local device "NVR" with channel "Door" shows as "NVR-Door", while a cloud
            // channel shows only its camera name.
            if(isLocal) {
                return "${device.getDeviceName()}-${channel.getCameraName()}"
            }
            else {
                return channel.getCameraName()
            }
        }

    init {
        if(isLocal) {
            // Smart cast: a local item whose device is not a LocalDevice throws ClassCastException
            // here.
            device as LocalDevice
            deviceInfoEx = deviceInfoCache.getOrPut(device.getDbId()) { device.toDeviceInfoEx() }
            Logger.log(TAG, "deviceInfoEx=$deviceInfoEx")
        }
        else {
            deviceInfoEx = device as DeviceInfoEx
        }

        if(isLocal) {
            channel as LocalChannel
            // Key format is deviceID-channelType-channelNo, so channels of the same type and
            // number on different devices get separate cache entries.
            val cameraKey = "${device.getDeviceID()}-${channel.getChannelType()}-${channel.getChannelNo()}"
            cameraInfoEx = cameraInfoCache.getOrPut(cameraKey) { channel.getCameraInfoEx() }
            Logger.log(TAG, "cameraInfoEx=$cameraInfoEx")
        }
        else {
            cameraInfoEx = channel as CameraInfoEx
        }
    }

    fun isOnline(): Boolean {
        if(isLocal) {
            // A local item counts as online if either the local device or its converted info
            // reports online.
            return device.isOnline() || deviceInfoEx.isOnline()
        }
        else {
            return device.isOnline()
        }
    }

    fun isShared(): Boolean {
        if(isLocal) {
            return false
        }
        else {
            channel as CameraInfoEx
            // Only share states 2 and 5 count as shared, and a local item is never shared.
            return channel.getIsShared() == 2 || channel.getIsShared() == 5
        }
    }

    fun canTalk(): Boolean {
        if(isLocal) {
            return true
        }
        else {
            device as DeviceInfoEx
            if(isShared()) {
                // Talk needs device support value 1 or 3; a shared channel also needs talk
                // permission 1, and a local item may always talk.
                return if(device.getDeviceSupport().getSupportTalk() == 1 || device.getDeviceSupport().getSupportTalk() == 3) {
                    channel as CameraInfoEx
                    channel.getSharePermission().getTalkPermission() == 1
                } else {
                    false
                }
            }
            else {
                return device.getDeviceSupport().getSupportTalk() == 1 || device.getDeviceSupport().getSupportTalk() == 3
            }
        }
    }

    /** The supplement light: neither a local nor a shared channel has it, whatever the device reports. */
    fun supportsSupplementLight(): Boolean =
        !isLocal && !isShared() && deviceInfoEx.deviceSupport.supportSupplementLight == 1

    //判断当前设备/通道的视频画质是否允许被设置
    fun isQualityAllowed(): Boolean {
        if(isLocal) {
            return true
        }
        // VIS and W2S models never allow a quality change, even when not shared; a shared channel
        // also needs quality permission 1.
        return if (deviceInfoEx.getEnumModel() == DeviceModel.VIS || deviceInfoEx.getEnumModel() == DeviceModel.W2S) {
            false
        } else if (isShared()) {
            channel as CameraInfoEx
            channel.getSharePermission().getQualityPermission() == 1
        } else {
            true
        }
    }

    fun canUnlock(): Boolean {
        if(isLocal) {
            return false
        }
        else {
            device as DeviceInfoEx
            if(isShared()) {
                // Unlock needs support value 1; a shared channel also needs unlock permission 1,
                // and a local item never unlocks.
                return if(device.getDeviceSupport().getSupportUnLock() == 1) {
                    channel as CameraInfoEx
                    channel.getSharePermission().getUnlockPermission() == 1
                } else {
                    false
                }
            }
            else {
                return device.getDeviceSupport().getSupportUnLock() == 1
            }
        }
    }

    fun hasQuickplayWay(): Boolean {
        if(isLocal) {
            return false
        }
        else {
            val supportQuickplayWay = (device as DeviceInfoEx).getDeviceSupport().getSupportQuickplayWay()
            if(supportQuickplayWay.isNullOrEmpty()) {
                return false
            }
            // Examples: "0" gives false, "2" gives true, "x" gives false, and "0,0" gives true,
            // because any list of two or more entries counts without its values being checked.
            val result = supportQuickplayWay.split(",")
            if(result.isEmpty()) {
                return false
            }
            else if(result.size == 1) {
                if(result[0].isEmpty()) {
                    return false
                }
                return Utils.isNumeric(result[0]) && result[0].toInt() != 0
            }
            else {
                return true
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other is DeviceCameraItem) {
            // A local item never equals a cloud one; local items match on database id, channel
            // number and channel type, cloud items on serial and channel number.
            if(isLocal == other.isLocal) {
                if(isLocal) {
                    return device.getDeviceDbID() == other.device.getDeviceDbID()
                        && channel.getChannelNo() == other.channel.getChannelNo()
                        && channel.getChannelType() == other.channel.getChannelType()
                }
                else {
                    return device.getDeviceSerial() == other.device.getDeviceSerial()
                        && channel.getChannelNo() == other.channel.getChannelNo()
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var hashCode = 17
        if(isLocal) {
            hashCode = 31 * hashCode + device.getDeviceDbID().toInt()
            hashCode = 31 * hashCode + channel.getChannelNo()
            hashCode = 31 * hashCode + channel.getChannelType()
            return hashCode
        }
        else {
            // The cloud hash uses the same fields as equals, so equal items always hash alike.
            hashCode = 31 * 3 + device.getDeviceSerial().hashCode()
            hashCode = 31 * hashCode + channel.getChannelNo()
            return hashCode
        }
    }

    fun toDeviceCameraPair(): SimpleDeviceCameraPair {
        if(isLocal) {
            // The pair carries the same fields that equals compares, so fromPair on it yields an
            // equal item as long as the device can still be found.
            return SimpleDeviceCameraPair(device.getDeviceDbID(), channel.getChannelNo(), channel.getChannelType())
        }
        else {
            return SimpleDeviceCameraPair(device.getDeviceSerial(), channel.getChannelNo())
        }
    }

    class Factory {
        fun create(device: DeviceItem, channel: CameraItem): DeviceCameraItem {
            return DeviceCameraItem(device, channel)
        }

        fun fromPair(pair: SimpleDeviceCameraPair): DeviceCameraItem? {
            if(pair.isLocal()) {
                return findLocal(pair.getDeviceDbId(), pair.getChannelNo(), pair.getChannelType())
            }
            else {
                return fromSerial(pair.getDeviceSerial(), pair.getChannelNo())
            }
        }

        private fun findLocal(dbId: Long, channelNo: Int, channelType: Int): DeviceCameraItem? {
            // Returns null when ChannelManager has no device for the id or that device has no
            // channel of this type and number.
            val localDevice = ChannelManager.instance.getDeviceByDbId(dbId)
            val localChannel = localDevice?.getChannelByTypeAndNo(channelType, channelNo)
            return if(localChannel != null) create(localDevice, localChannel) else null
        }

        fun fromSerial(serial: String, channelNo: Int): DeviceCameraItem? {
            val deviceRequest = DeviceManager.getDevice(serial)
            // Reads only locally cached device data and returns null when the device or the
            // channel is not there.
            val device = deviceRequest.local<DeviceInfoExt?>()
            val camera: CameraInfoExt? = device?.getCameraInfoExt(channelNo)
            return if(camera != null) create(device!!.getDeviceInfoEx(), camera.getCameraInfoEx()) else null
        }
    }
}
