/*
 * Classifies a device into a DeviceModel from its model string, sub category, category and channel
 * count, and supplies that kind's list and detail drawables through IDeviceModel. The three public
 * getDeviceModel overloads unpack DeviceInfo, SearchDeviceInfo or a bare serial and model into one
 * private matcher, which stores each answer in a companion map keyed by serial. Once a serial is
 * cached, later calls return the cached value whatever arguments they pass, until
 * clearDeviceModelCache removes it; getDeviceModelByTypeId can also write that cache. Constant
 * order matters, since each matching step takes the first constant that fits.
 */
package com.hikvision.hikconnect.sdk.pre.model.device.category

import android.text.TextUtils
import com.hikvision.hikconnect.sdk.devicemgt.add.AddDeviceType
import com.hikvision.hikconnect.sdk.pre.model.device.add.SearchDeviceInfo
import com.ys.devicemgr.DeviceManager
import com.ys.devicemgr.model.DeviceInfo
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt

/**
 * Each constant lists the categories, sub categories and model substrings it claims. A null array
 * means the matching step for that array never selects it.
 */
enum class DeviceModel(
    picGroup: DevicePicGroup,
    private val categorys: Array<String>? = null,
    private val subCategorys: Array<String>? = null,
    private val models: Array<String>? = null,
    //非空代表设备类型关联到具体的添加设备类型
    private val addDeviceTypeId: Int? = null
) : IDeviceModel {

    /**
     * Sub categories must equal the given value as a whole string, ignoring case. So "SCP" does
     * not catch "SCPPHA", which goes on to AXIOM_HYBRID.
     */
    ALARM_HOST(DevicePicGroup.ALARM_HOST, subCategorys = arrayOf("SCP")),
    AXIOM(
        DevicePicGroup.ALARM_HOST,
        models = arrayOf("DS-PWA32-H", "DS-PWA32-L")
    ),
    AXIOM_HYBRID(DevicePicGroup.ALARM_HOST, subCategorys = arrayOf("SCPPHA")),
    AXIOM2(
        DevicePicGroup.ALARM_HOST,
        subCategorys = arrayOf("SCPPWA"),
        addDeviceTypeId = AddDeviceType.ALARM_AX2.id
    ),

    /**
     * ACUSENCE and CLOUD_HOST can only be found through the model step. They take their images
     * from the DVR picture group.
     */
    ACUSENCE(
        DevicePicGroup.DVR,
        models = arrayOf("NVR-8-A-AUS", "NVR-16-A-AUS", "NVR-32-A-AUS", "NVR-64-A-AUS")
    ),

    VIS(DevicePicGroup.VIS, subCategorys = arrayOf("VIS")),

    DISTRIBUTION_ENTRANCE_DOOR(
        DevicePicGroup.ENTRANCE_DOOR,
        models = arrayOf("DS-K1T8003", "DS-K1T804")
    ),


    /**
     * The model step runs before the sub category step. So a type such as "DS-K1T341M" with sub
     * category "DS-K" resolves here rather than to ENTRANCE_DOOR.
     */
    PASSWORD_FREE_ENTRANCE_DOOR(
        DevicePicGroup.ENTRANCE_DOOR,
        models = arrayOf(
            "DS-K1T331",
            "DS-K1T671",
            "DS-K1T931",
            "DS-K1T341",
            "DS-K1T672",
            "DS-K1T641",
            "DS-K1T642",
            "DS-K1T343",
            "DS-K1T680",
            "DS-K1T5671"
        )
    ),
    ENTRANCE_DOOR(
        DevicePicGroup.ENTRANCE_DOOR,
        subCategorys = arrayOf("DS-K")
    ),

    DOORBELL(DevicePicGroup.DOORBELL, subCategorys = arrayOf("DoorBell")),
    GEN2_DOORBELL(
        DevicePicGroup.DOORBELL,
        models = arrayOf("DS-KB8103-WIP")
    ),
    CLOUD_NET_SWITCH(DevicePicGroup.CLOUD_NET_SWITCH, models = arrayOf("DS-3E")),
    DB1(
        DevicePicGroup.DOORBELL,
        subCategorys = arrayOf("DB1"),
        models = arrayOf("CS-DB1", "LTH-7132")
    ),
    WIRELESS_DOORBELL(
        DevicePicGroup.DOORBELL,
        categorys = arrayOf("Wireless Doorbell"),
        models = arrayOf("NDB313-W", "DB313W", "DS-HD1")
    ),
    /**
     * W2S can be matched by model or by sub category; the model step is tried first.
     */
    W2S(DevicePicGroup.W2S, subCategorys = arrayOf("W2S"), models = arrayOf("CS-W2S")),


    /**
     * IPC, DVR and NVR are also the only results the channel-count fallback below can produce.
     */
    IPC(DevicePicGroup.IPC, categorys = arrayOf("HKIPC"), subCategorys = arrayOf("HIKIPC")),
    DVR(DevicePicGroup.DVR, categorys = arrayOf("HKDVR"), subCategorys = arrayOf("HIKDVR")),
    NVR(DevicePicGroup.DVR, categorys = arrayOf("HKNVR"), subCategorys = arrayOf("HIKNVR")),
    CLOUD_HOST(DevicePicGroup.DVR, models = arrayOf("NVR-8-A-Cloud")),

    /**
     * "NLC101-W" is listed both as a sub category and as a model, so a device with that value
     * matches at whichever step supplies it first.
     */
    YS_LC1(
        DevicePicGroup.YS_LC1,
        subCategorys = arrayOf("LC1", "NLC101-W"),
        models = arrayOf("CS-LC1-A0-1B2WPFRL", "NLC101-W")
    ),

    PYRONIX(DevicePicGroup.PYRONIX, models = arrayOf("pyronix")),

    YS_C6N(
        DevicePicGroup.IPC, models = arrayOf( "IPC-P220", "DS-2CV2Q21FD-IDW",
            "IPC-P120-DW")
    ),
    /**
     * OTHER has no match arrays, so none of the matching steps in the private matcher ever returns
     * it.
     */
    ALARM_BOX(DevicePicGroup.ALARM_BOX, subCategorys = arrayOf("PEAB")), OTHER(DevicePicGroup.OTHER);

    /**
     * Drawable ids are copied from the picture group once, when the constant is created; picGroup
     * itself is not kept as a field.
     */
    private val drawable1ResId = picGroup.drawable1ResId
    private val drawable2ResId = picGroup.drawable2ResId
    private val detailDrawableResId = picGroup.detailDrawableResId

    companion object {
        /**
         * Cache shared by every lookup in this companion, keyed by serial. Entries stay until
         * clearDeviceModelCache removes them.
         */
        private val map = HashMap<String, DeviceModel>()

        @JvmStatic
        fun getDeviceModel(deviceInfo: DeviceInfo): DeviceModel {
            // Passes the device's type as the model string and its channel count for the fallback.
            return getDeviceModel(
                deviceInfo.deviceSerial,
                deviceInfo.deviceCategory,
                deviceInfo.deviceSubCategory,
                deviceInfo.deviceType,
                deviceInfo.channelNumber
            )
        }

        @JvmStatic
        fun getDeviceModel(searchDeviceInfo: SearchDeviceInfo): DeviceModel {
            // Search results are keyed by subSerial, so the cache entry is stored under that
            // serial.
            return getDeviceModel(
                searchDeviceInfo.subSerial,
                searchDeviceInfo.deviceCategory,
                searchDeviceInfo.deviceSubCategory,
                searchDeviceInfo.model,
                searchDeviceInfo.availableChannelCount
            )
        }

        @JvmStatic
        fun getDeviceModel(deviceSerial: String, model: String): DeviceModel {
            // With no category, no sub category and channel count 0, an unmatched model resolves
            // to IPC. For example, serial "A1" with model "XYZ" yields IPC and caches it.
            return getDeviceModel(deviceSerial, null, null, model, 0)
        }

        // Matches by model, then sub category, then category, then falls back on the channel count; results are cached per serial
        private fun getDeviceModel(
            deviceSerial: String,
            category: String?,
            subCategory: String?,
            type: String?,
            channelNumber: Int
        ): DeviceModel {
            // A cache hit skips all matching, so a serial first classified from incomplete data
            // keeps that answer until cleared.
            map[deviceSerial]?.let { return it }

            // run with labeled returns lets each step exit with its first match while still
            // reaching the cache write below.
            val model = run {
                if (!TextUtils.isEmpty(type)) {
                    // isEmpty also rejects null, so type!! cannot throw. Each entry's models are
                    // tested as substrings ignoring case, so a type of "ds-3e0106p" matches
                    // CLOUD_NET_SWITCH through "DS-3E".
                    values().firstOrNull { it.models?.any { type!!.contains(it, true) }?:false }
                        ?.let { return@run it }
                }
                if (!TextUtils.isEmpty(subCategory)) {
                    // The sub category and category steps use equality ignoring case, not
                    // substring matching.
                    values().firstOrNull { it.subCategorys?.any { subCategory.equals(it, true) }?:false }
                        ?.let { return@run it }
                }
                if (!TextUtils.isEmpty(category)) {
                    values().firstOrNull { it.categorys?.any { category.equals(it, true) }?:false }
                        ?.let { return@run it }
                }
                // Reached only when no string step matched. A count of 0 or 1 gives IPC without
                // consulting DeviceManager.
                when (channelNumber) {
                    0 -> IPC //DeviceModel.IPC无通道
                    1 -> DeviceModel.IPC //DeviceModel.IPC一个通道
                    else -> {
                        (DeviceManager.getDevice(deviceSerial)?.local() as DeviceInfoExt?)?.run {
                            when (deviceSupport.supportRelatedDevice) {
                                0 -> DeviceModel.IPC //不接入下级
                                1 -> DeviceModel.NVR  //接入下级
                                else -> DeviceModel.DVR // 未知一般是DVR
                            }
                        } ?: DVR// 未知一般是DVR
                    }
                }
            }
            // Every path stores its result here, so fallback guesses are cached the same way as
            // string matches.
            map[deviceSerial] = model
            return model
        }

        @JvmStatic
        fun getDeviceModelBySubCategory(deviceSerial: String, subCategory: String): DeviceModel? {
            // Neither reads nor writes the cache, so the result can differ from an earlier cached
            // getDeviceModel answer. Returns null for an empty sub category or when nothing
            // matches.
            return if (!TextUtils.isEmpty(subCategory)) values().firstOrNull { it.subCategorys?.any { subCategory.equals(it, true) }?:false }
                    else null
        }

        @JvmStatic
        fun getDeviceModelByTypeId(deviceSerial: String, devTypeId: Int): DeviceModel? {
            // When no constant matches, the map is untouched. The return below may then be an
            // older cached value for this serial, or null.
            values().forEach {
                // Only AXIOM2 sets addDeviceTypeId, so passing AddDeviceType.ALARM_AX2.id caches
                // AXIOM2 and overwrites any earlier entry for the serial.
                if (it.addDeviceTypeId != null && it.addDeviceTypeId == devTypeId) {
                    map[deviceSerial] = it
                }
            }
            return map[deviceSerial]
        }

        @JvmStatic
        fun clearDeviceModelCache(deviceSerial: String) {
            // Call this after a device's reported data changes, so the next getDeviceModel
            // classifies it again instead of returning the old entry.
            map.remove(deviceSerial)
        }
    }


    /**
     * These IDeviceModel methods return the ids copied from the picture group at construction.
     */
    override fun getDrawable1ResId() = drawable1ResId

    override fun getDrawable2ResId() = drawable2ResId

    override fun getDetailDrawableResId() = detailDrawableResId
}
