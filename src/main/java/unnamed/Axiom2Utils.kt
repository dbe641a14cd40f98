/*
 * Answers display and permission questions for the current device by reading shared state from the
 * Axiom2DataManager singleton: device id, user name, subsystem list and remote permissions. It
 * also keeps a per-user notice cache in SharedPreferences. isCurrentDeviceNoticeOn and
 * addCurrentDeviceToCache share that cache: a file named "username_" plus the user name, with a
 * JSON list of DeviceNetworkNotice stored under the "devices" key. The write path decodes the
 * list, appends to it and stores it back; the read path only decodes it.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.constant.SubStatusEnum
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.util.JsonUtils
import com.hikvision.hikconnect.R as AppResources

object Axiom2Utils {

    /**
     * 获取用户名
     */
    fun getUserDisplayName(userName: String?, cloudUserManageListResp: CloudUserManageListResp): String? {
        // Only the first entry whose stored user name equals userName is used; with no match, user
        // is null and every step below falls through to userName.
        val user = cloudUserManageListResp.list?.firstOrNull { it.cloudUserManage?.userName == userName }
        // Fallback order is nickname, phone, email, then the raw userName; for example, an empty
        // nickname with a non-empty phone yields the phone.
        return (user?.cloudUserManage?.userNickName)?.takeIf { it.isNotEmpty() }
            ?: (user?.cloudUserManage?.phoneNum)?.takeIf { it.isNotEmpty() }
            ?: (user?.cloudUserManage?.emailAddress)?.takeIf { it.isNotEmpty() }
            ?: userName
    }

    /**
     * 获取第一个非空字符串，处理所有空值情况
     * 依次检查 emailAddress、userNickName、phoneNum
     * @param userName 用户ID
     * @param userNickName 用户昵称
     * @param phoneNum 手机号
     * @param emailAddress 邮箱地址
     * @return 第一个非空字符串，若全为空则返回userName
     */
    @JvmOverloads
    fun pickNonEmpty(
        userName: String?,
        userNickName: String?,
        phoneNum: String?,
        emailAddress: String? = null
    ): String? {
        // Unlike getUserDisplayName, the email wins over the nickname here, so the two methods can
        // show different names for the same user.
        return emailAddress?.takeIf { it.isNotEmpty() }
            ?: userNickName?.takeIf { it.isNotEmpty() }
            ?: phoneNum?.takeIf { it.isNotEmpty() }
            ?: userName
    }

    /**
     * 是否有子系统处于离家或在家布防状态
     */
    fun hasAwayOrStaySubStatus(): Boolean {
        val subsystemList = Axiom2DataManager.getInstance().subList
        // True as soon as one subsystem is away or stay; an empty subsystem list gives false.
        return subsystemList.firstOrNull { it.status == SubStatusEnum.away || it.status == SubStatusEnum.stay } != null
    }


    /**
     * 参数配置是否开启
     */
    fun isParameterConfigEnabled(): Boolean {
        val macAddress = Axiom2DataManager.getInstance().deviceId
        // With no permission record for this device the answer is true; a record whose
        // parameterConfig is null gives false.
        val permission = Axiom2DataManager.getInstance().getRemotePermission(macAddress) ?: return true
        return permission.parameterConfig ?: false
    }

    /** Whether the detectors' tests (signal strength, zone walk) may be run: they need the configuration right. */
    fun isDeviceTestEnabled(): Boolean = isParameterConfigEnabled()

    /**
     * Uses the name of the first subsystem with this id; with no such subsystem, or a null name,
     * it formats the fallback string with the id.
     */
    fun getSubsystemName(subsystemId: Int, context: Context): String {
        return Axiom2DataManager.getInstance().subList
            .firstOrNull { it.id == subsystemId }
            ?.name ?: context.getString(AppResources.string.subsystem_name_format, subsystemId)
    }

    /** Opens a web page (a peripheral's user guide) in the app's web screen; an empty url opens nothing. */
    fun goToH5Page(context: Context, url: String?) {
        // A null or empty url returns without navigating; otherwise the service found through
        // ARouter opens the page.
        if (!url.isNullOrEmpty()) {
            ARouter.getInstance().navigation(Axiom2Service::class.java).gotoWebActivity(context, url)
        }
    }

    /**
     * 参数配置功能是否开启或是云应用
     */
    fun isParameterConfigOrCloudApp(): Boolean {
        val macAddress = Axiom2DataManager.getInstance().deviceId
        val getParameterConfig = Axiom2DataManager.getInstance().getRemotePermission(macAddress)?.parameterConfig
        // Elvis binds tighter than ||, so this reads (parameterConfig ?: false) || appType == 2;
        // unlike isParameterConfigEnabled, a missing permission record counts as false here.
        return getParameterConfig ?: false ||
                ARouter.getInstance().navigation(Axiom2Service::class.java).appType == 2
    }

    /**
     * 按 ID 分组，每组内按 sortIndex 排序后拼接返回
     */
    fun groupAndSort(
        cameraList: List<HCCameraInfo>
    ): List<HCCameraInfo> {
        val result = mutableListOf<HCCameraInfo>()

        // groupBy keeps ids in first-appearance order, and sortedBy is stable; for example, A(3),
        // B(1), A(2) becomes A(2), A(3), B(1).
        cameraList
            .groupBy { it.id }
            .forEach { (_, group) ->
                result += group.sortedBy { it.sortIndex }
            }
        return result
    }

    /**
     * 当前设备在缓存中的通知标记
     */
    fun isCurrentDeviceNoticeOn(context: Context): Boolean {
        val username = Axiom2DataManager.getInstance().userName
        val deviceId = Axiom2DataManager.getInstance().deviceId
        val sharedPreferences = context.getSharedPreferences("username_$username", Context.MODE_PRIVATE)
        val networkDevices = sharedPreferences.getString("devices", "")
        // Nothing stored for this user means no device has been marked, so the answer is false.
        if (networkDevices.isNullOrEmpty()) {
            return false
        } else {
            val list = JsonUtils.fromJson(networkDevices, object : TypeToken<List<DeviceNetworkNotice>>() {}.type)
                    as List<DeviceNetworkNotice>
            // Only the first entry for this device id decides the result.
            val find = list.find { it.deviceId == deviceId }
            return if (find != null) {
                find.noticed
            } else {
                false
            }
        }
    }

    fun addCurrentDeviceToCache(context: Context) {
        val username = Axiom2DataManager.getInstance().userName
        val deviceId = Axiom2DataManager.getInstance().deviceId
        val sharedPreferences = context.getSharedPreferences("username_$username", Context.MODE_PRIVATE)
        val networkDevices = sharedPreferences.getString("devices", "")
        // Starts from an empty list when nothing is stored yet, so the first call creates the
        // cache.
        var list: MutableList<DeviceNetworkNotice> = if (networkDevices.isNullOrEmpty()) {
            mutableListOf<DeviceNetworkNotice>()
        } else {
            JsonUtils.fromJson(networkDevices, object : TypeToken<MutableList<DeviceNetworkNotice>>() {}.type)
                    as MutableList<DeviceNetworkNotice>
        }
        // A new entry is appended on every call without looking for an existing one for this
        // device.
        list.add(DeviceNetworkNotice(deviceId))
        // apply() writes in the background; a read right after still sees the new value through
        // the same SharedPreferences instance.
        sharedPreferences.edit().putString("devices", JsonUtils.toJson(list)).apply()
    }

}
