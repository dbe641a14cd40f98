/*
 * Turns saved channel records, favorites and camera objects into one another and renders device
 * icons, permission labels and feedback links for the device and camera lists. Each lookup reads
 * the current state of two sources on every call: ChannelManager for local devices and
 * DeviceManager for SDK devices, which are consulted only while UserManager reports SDK mode. A
 * type or deviceType of 1 selects the SDK path keyed by serial and channel number; any other value
 * selects the local path keyed by database id, channel type and channel number.
 * SimpleDeviceCameraPair carries either key between the conversion methods, and findCameraInfo
 * resolves it back to a camera.
 */
package com.hikvision.hikconnect.others

import android.content.Context

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.elvoro.iVMS.entity.MemoryChannel
import com.ys.devicemgr.DeviceManager

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.CameraItem
import unnamed.ChannelManager
import unnamed.ConfigStore
import unnamed.DeviceItem
import unnamed.Favorite
import unnamed.FavoriteDeviceItem
import com.hikvision.hikconnect.R
import unnamed.UserManager

/**
 * A camera list helper using;
 * LocalDevice;
 * CameraInfoEx;
 * DeviceInfoEx;
 */
class CameraListUtils {

    /**
     * The helpers keep no state of their own, so results depend only on their arguments and what
     * the managers hold at the moment of the call.
     */
    companion object {

        /**
         * Keeps a channel only when both its device and its camera still resolve, so stale entries
         * are dropped and the input order is kept. Outside SDK mode getDeviceBySerial returns
         * null, so every type-1 channel is dropped.
         */
        fun filterValidChannels(source: List<MemoryChannel>): List<MemoryChannel> {
            val result = mutableListOf<MemoryChannel>()
            for (channel in source) {
                val type = channel.deviceType
                val isSdkChannel = type == 1
                var device: DeviceItem? = null
                var camera: CameraItem? = null
                if (isSdkChannel) {
                    val serial = channel.deviceSerialNo
                    // The device's deviceInfoEx is taken only to test for presence; the channel
                    // itself is what gets added.
                    device = getDeviceBySerial(serial)?.deviceInfoEx
                    camera = getCameraBySerial(serial, channel.channelNo)?.cameraInfoEx
                } else {
                    val deviceDbId = channel.deviceDbId
                    device = ChannelManager.getInstance().getDeviceByDbId(deviceDbId)
                    val channelNum = channel.channelNo
                    val channelType = channel.channelType
                    // A null device leaves camera null, which the check below also rejects.
                    camera = device?.getChannelByTypeAndNo(channelType, channelNum)
                }
                if (camera != null && device != null) {
                    result.add(channel)
                }
            }
            return result
        }

        // 各  lan 和 sdk device
        fun getAllDevices(): List<DeviceItem> {
            // Local devices are read before the mode check so both branches share them.
            val localDevices = ChannelManager.getInstance().localDevices
            return if (UserManager.isSdkMode()) {
                val result = mutableListOf<DeviceItem>()
                // In SDK mode local devices come first and SDK devices after them, so callers see
                // a stable grouping.
                val sdkDevices = DeviceManager.getDevice()
                sdkDevices.forEach { result.add(it.deviceInfoEx) }
                val list = mutableListOf<DeviceItem>()
                list.addAll(localDevices)
                list.addAll(result)
                return list
            } else {
                // Outside SDK mode the list obtained from ChannelManager is returned itself, not a
                // new list.
                localDevices
            }
        }

        /**
         * Ignores the SDK-mode flag and always asks DeviceManager, unlike getAllDevices.
         */
        fun getSdkDevices(): List<DeviceItem> {
            val result = mutableListOf<DeviceItem>()
            val sdkDevices = DeviceManager.getDevice()
            sdkDevices.forEach { result.add(it.deviceInfoEx) }
            return result
        }

        /**
         * Returns null outside SDK mode without asking DeviceManager, and callers treat that the
         * same as an unknown serial.
         */
        fun getDeviceBySerial(serial: String): DeviceInfoExt? {
            return if (UserManager.isSdkMode()) {
                DeviceManager.getDevice(serial).local()
            } else {
                null
            }
        }

        /**
         * Same mode gate as getDeviceBySerial, keyed by serial and channel number.
         */
        fun getCameraBySerial(serial: String, channelNo: Int): CameraInfoExt? {
            return if (UserManager.isSdkMode()) {
                DeviceManager.getCamera(serial, channelNo).local()
            } else {
                null
            }
        }

        // 各计算 lan 和 sdk
        fun getAllCameras(): List<CameraItem> {
            val result = mutableListOf<CameraItem>()
            // Result order matches getAllDevices: local channels first, then every camera of each
            // SDK device in device order.
            val localChannels = ChannelManager.getInstance().localChannels
            if (UserManager.isSdkMode()) {
                val sdkCameras = mutableListOf<CameraItem>()
                val sdkDevices = DeviceManager.getDevice()
                sdkDevices.forEach {
                    val cameras = mutableListOf<CameraItem>()
                    it.getCameraInfoExts().forEach { camera -> cameras.add(camera.cameraInfoEx) }
                    sdkCameras.addAll(cameras)
                }
                result.addAll(localChannels)
                result.addAll(sdkCameras)
            } else {
                // Returns the ChannelManager list itself, so the shared result list is only used
                // in SDK mode.
                return localChannels
            }
            return result
        }


        /**
         * Builds a JSON array with one object per resolvable favorite camera, shaped as
         * {"subSerial": deviceId, "channels": [channelNo]}. Two cameras of the same device give
         * two objects, not one object with two channels.
         */
        fun toFavoriteJson(favorite: Favorite): String {
            val cameraList = mutableListOf<CameraItem>()
            for (favoriteItem in favorite.items()) {
                // Only items of type 1 are handled; items of any other type add nothing to the
                // output.
                when (favoriteItem.type) {
                    1 -> { // 监控点
                        val camera = if (favoriteItem.type == 1) {
                            val serial = favoriteItem.deviceSerial
                            // Unknown serials, or any item outside SDK mode, resolve to null and
                            // are left out.
                            getCameraBySerial(serial, favoriteItem.channelNo)?.cameraInfoEx
                        } else { // 设备
                            val device = ChannelManager.getInstance().getDeviceByDbId(favoriteItem.deviceDbId)
                            device?.getChannelByNo(favoriteItem.channelNo)
                        }
                        if (camera != null) {
                            cameraList.add(camera)
                        }
                    }
                }
            }

            // With no resolvable camera the method returns before any JSON is built, so callers
            // get an empty string rather than an empty array.
            if (cameraList.size == 0) {
                return ""
            }

            val json = JSONArray()
            try {
                cameraList.forEach { camera ->
                    val deviceJson = JSONObject()
                    deviceJson.put("subSerial", camera.deviceId)
                    val channels = JSONArray()
                    channels.put(camera.channelNo)
                    deviceJson.put("channels", channels)
                    json.put(deviceJson)
                }
            } catch (e: JSONException) {
                // A JSONException stops the loop, and the objects added before it are still
                // returned.
                e.printStackTrace()
            }
            return json.toString()
        }




        // 无法取出 设备名称
        fun toDeviceCameraPairs(source: List<MemoryChannel>): ArrayList<SimpleDeviceCameraPair> {
            // Makes one pair per channel in the same order without any lookup, so the output
            // always has the input's size even for channels that no longer exist.
            val list = ArrayList<SimpleDeviceCameraPair>()
            for (channel in source) {
                val item: SimpleDeviceCameraPair
                if (channel.deviceType == 1) {
                    val serial = channel.deviceSerialNo
                    val channelNo = channel.channelNo
                    item = SimpleDeviceCameraPair(serial, channelNo)
                } else {
                    val dbId = channel.deviceDbId
                    val channelNo = channel.channelNo
                    val channelType = channel.channelType
                    item = SimpleDeviceCameraPair(dbId, channelNo, channelType)
                }
                list.add(item)
            }
            return list
        }

        /**
         * Pairs built from serials take the SDK lookup; pairs built from a database id take the
         * local lookup by channel type and number.
         */
        private fun findCameraInfo(pair: SimpleDeviceCameraPair): CameraItem? {
            return if (pair.isLocal) {
                val device = ChannelManager.getInstance().getDeviceByDbId(pair.deviceDbId)
                device?.getChannelByTypeAndNo(pair.channelType, pair.channelNo)
            } else {
                getCameraBySerial(pair.deviceSerial, pair.channelNo)?.cameraInfoEx
            }
        }

        /**
         * Pairs that do not resolve are skipped, so the result can be shorter than the input and
         * its indices need not match the pairs'.
         */
        fun toCameraInfos(pairs: List<SimpleDeviceCameraPair>): List<CameraItem> {
            val result = ArrayList<CameraItem>()
            for (pair in pairs) {
                val info = findCameraInfo(pair)
                if (info != null) {
                    result.add(info)
                }
            }
            return result
        }

        /**
         * Same pairing rule as toDeviceCameraPairs, applied to favorite items: type 1 gives a
         * serial pair, anything else a database-id pair with channel type.
         */
        fun favoritesToPairs(items: List<FavoriteDeviceItem>): ArrayList<SimpleDeviceCameraPair> {
            val list = ArrayList<SimpleDeviceCameraPair>()
            for (favoriteItem in items) {
                val item: SimpleDeviceCameraPair
                if (favoriteItem.type == 1) {
                    val serial = favoriteItem.deviceSerial
                    val channelNo = favoriteItem.channelNo
                    item = SimpleDeviceCameraPair(serial, channelNo)
                } else {
                    val dbId = favoriteItem.deviceDbId
                    val channelNo = favoriteItem.channelNo
                    val channelType = favoriteItem.channelType
                    item = SimpleDeviceCameraPair(dbId, channelNo, channelType)
                }
                list.add(item)
            }
            return list
        }

        /**
         * Inverse of findCameraInfo for a list. For non-SDK cameras deviceId holds the database id
         * as text and is parsed with toLong, which throws NumberFormatException if it is not a
         * whole decimal number.
         */
        fun cameraInfosToPairs(infos: List<CameraItem>): ArrayList<SimpleDeviceCameraPair> {
            val list = ArrayList<SimpleDeviceCameraPair>()
            for (camera in infos) {
                val item: SimpleDeviceCameraPair
                if (camera.deviceType == 1) {
                    val serial = camera.deviceId
                    val channelNo = camera.channelNo
                    item = SimpleDeviceCameraPair(serial, channelNo)
                } else {
                    val dbId = (camera.deviceId).toLong()
                    val channelNo = camera.channelNo
                    val channelType = camera.channelType
                    item = SimpleDeviceCameraPair(dbId, channelNo, channelType)
                }
                list.add(item)
            }
            return list
        }

        /**
         * Single-camera form of cameraInfosToPairs with the same parsing rule, so a camera and its
         * pair resolve back to each other through findCameraInfo.
         */
        fun cameraInfoToPair(info: CameraItem): SimpleDeviceCameraPair {
            if (info.deviceType == 1) {
                val serial = info.deviceId
                val channelNo = info.channelNo
                return SimpleDeviceCameraPair(serial, channelNo)
            } else {
                val dbId = (info.deviceId).toLong()
                val channelNo = info.channelNo
                val channelType = info.channelType
                return SimpleDeviceCameraPair(dbId, channelNo, channelType)
            }
        }

        /**
         * 根据设备类型和在线状态返回设备列表图标
         */
        fun getDeviceIconRes(device: DeviceItem): Int {
            // Local devices are told apart only by channel count: more than one camera gives the
            // recorder icon, one or none gives the camera icon, each in an online or offline
            // variant.
            val isLocal = device.isLocal
            if (isLocal) {
                return if (device.cameraListSize > 1) {
                    if (device.isOnline) {
                        R.drawable.new_home_dvr
                    } else {
                        R.drawable.new_home_dvr_offline
                    }
                } else {
                    if (device.isOnline) {
                        R.drawable.new_home_ipc
                    } else {
                        R.drawable.new_home_ipc_offline
                    }
                }
            } else {
                // Non-local devices must be DeviceInfoEx, or the cast below throws
                // ClassCastException. Checks run top to bottom and the first match wins, so group
                // checks such as ALARM_HOST take effect before the single-model checks after them.
                val model = device.enumModel
                val status = device.isOnline
                val ext = device as DeviceInfoEx
                val modelName = ext.getModel()
                if (DeviceModelGroup.ALARM_HOST.isBelong(model)) {
                    return if (status) {
                        R.drawable.new_home_alarmhost
                    } else {
                        R.drawable.new_home_alarmhost_offline
                    }
                } else if (model == DeviceModel.PYRONIX) {
                    // This model has a single icon regardless of online state.
                    return R.drawable.new_home_pyronix
                } else if (model == DeviceModel.ALARM_BOX) {
                    return if (status) {
                        R.drawable.home_line_alarm_box
                    } else {
                        R.drawable.home_line_alarm_box_offline
                    }
                } else if (model == DeviceModel.VIS) { // 对讲，门口机，VMS_VIS
                    // Among VIS devices, a model name containing this substring shows the doorbell
                    // icons; other VIS devices show the intercom icons.
                    if (modelName.isNotEmpty() && modelName.contains("DS-KB8113")) {
                        return if (status) {
                            R.drawable.home_doorbell_list
                        } else {
                            R.drawable.home_doorbell_list_dis
                        }
                    } else {
                        return if (status) {
                            R.drawable.new_home_video_intercom
                        } else {
                            R.drawable.new_home_video_intercom_offline
                        }
                    }
                } else if (DeviceModelGroup.HIK_DOORBELL.isBelong(model) || DeviceModelGroup.YS_DOORBELL.isBelong(model)) { // 门铃
                    return if (status) {
                        R.drawable.home_doorbell_list
                    } else {
                        R.drawable.home_doorbell_list_dis
                    }
                } else if (DeviceModelGroup.ENTRANCE_DOOR.isBelong(model)) { //门禁
                    return if (status) {
                        R.drawable.new_home_entrance
                    } else {
                        R.drawable.new_home_entrance_offline
                    }
                } else if (model == DeviceModel.W2S) {
                    return if (status) {
                        R.drawable.home_w2s
                    } else {
                        R.drawable.home_w2s_offline
                    }
                } else if (model == DeviceModel.CLOUD_NET_SWITCH) {
                    return if (status) {
                        R.drawable.home_line_net_switch
                    } else {
                        R.drawable.home_line_net_switch_offline
                    }
                } else if (ext.getSupportChannelNum() > 1) {
                    if (model == DeviceModel.DVR) {
                        return if (status) {
                            R.drawable.new_home_dvr
                        } else {
                            R.drawable.new_home_dvr_offline
                        }
                    } else if (model == DeviceModel.NVR) {
                        return if (status) {
                            R.drawable.new_home_nvr
                        } else {
                            R.drawable.new_home_nvr_offline
                        }
                    } else if (model == DeviceModel.CLOUD_HOST) {
                        return if (status) {
                            // CLOUD_HOST and ACUSENCE reuse the NVR icons.
                            R.drawable.new_home_nvr
                        } else {
                            R.drawable.new_home_nvr_offline
                        }
                    } else if (model == DeviceModel.ACUSENCE) {
                        return if (status) {
                            R.drawable.new_home_nvr
                        } else {
                            R.drawable.new_home_nvr_offline
                        }
                    }
                } else {
                    if (model == DeviceModel.IPC) {
                        return if (status) {
                            R.drawable.new_home_ipc
                        } else {
                            R.drawable.new_home_ipc_offline
                        }
                    }
                }
                // Default for every unmatched model: the camera icon with its online or offline
                // variant.
                return if (status) {
                    R.drawable.new_home_ipc
                } else {
                    R.drawable.new_home_ipc_offline
                }
            }
        }

        /**
         * 反馈表单
         */
        fun getFeedbackFormUrl(): String {
            // The area id comes from the locally held area domain and picks one of six fixed form
            // links; any other id yields an empty string.
            val domain = ConfigStore.getAreaDomainHolder().local() as AreaDomain
            val areaId = domain.getAreaId()
            return when (areaId) {
                141 -> "https://forms.example/feedback1"
                142 -> "https://forms.example/feedback2"
                244 -> "https://forms.example/feedback3"
                247 -> "https://forms.example/feedback4"
                314 -> "https://forms.example/feedback5"
                315 -> "https://forms.example/feedback6"
                else -> ""
            }
        }

        /**
         * 按权限位拼接权限名称，以 / 分隔
         */
        fun getPermissionText(permission: Int, ctx: Context): String {
            // The preview label is always first, whatever the bits, and each set bit below adds
            // "/label" in a fixed order. For example, permission 6 (2 | 4) gives preview, playback
            // and alarm joined by slashes. Bit 1 is never tested.
            val sb = StringBuilder(ctx.getString(R.string.permission_preview))
            if (permission.and(2) == 2) {
                sb.append("/").append(ctx.getString(R.string.permission_playback))
            }
            if (permission.and(4) == 4) {
                sb.append("/").append(ctx.getString(R.string.permission_alarm))
            }
            if (permission.and(8) == 8) {
                sb.append("/").append(ctx.getString(R.string.permission_talk))
            }
            // 0x100 is bit 8 (256), and the next two masks are bit 16 (65536) and bit 17 (131072).
            if (permission.and(0x100) == 256) {
                sb.append("/").append(ctx.getString(R.string.permission_ptz))
            }
            if (permission.and(65536) == 65536) {
                sb.append("/").append(ctx.getString(R.string.event_call))
            }
            if (permission.and(131072) == 131072) {
                sb.append("/").append(ctx.getString(R.string.action_opendoor))
            }
            return sb.toString()
        }


    }
}
