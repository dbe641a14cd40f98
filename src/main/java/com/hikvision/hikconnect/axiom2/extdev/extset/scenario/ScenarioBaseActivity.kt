/*
 * Base activity for the scenario screens. It turns lists of alarm type codes, zone ids and output
 * status codes into comma-joined display text, and sends an output configuration to the device.
 * Both fields are read once from the shared singletons when the activity is created.
 * applyOutputConfig shows loading and sends the request on the IO scheduler. It handles the result
 * on the main thread, where it hides loading and, on success, updates the shared data manager and
 * then runs the caller's callback.
 */
package com.hikvision.hikconnect.axiom2.extdev.extset.scenario

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.AlarmTypeEnum
import com.hikvision.hikconnect.axiom2.constant.OutputModuleStatusEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.ConfigOutputInfo
import com.hikvision.hikconnect.axiom2.http.bean.OutputCapInfo
import com.hikvision.hikconnect.axiom2.http.bean.OutputInfo
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import com.hikvision.hikconnect.R.string as StringIds
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class ScenarioBaseActivity : BaseActivity() {

    /**
     * Read once at construction; applyOutputConfig never reassigns it, even after a successful
     * update.
     */
    var outputInfo: OutputInfo? = Axiom2DataManager.getInstance().outputInfo

    /**
     * Looked up in the cache by the current device id, so it may be null.
     */
    var outputCapInfo: OutputCapInfo? = Axiom2CacheManager.getInstance().getOutputCapInfo(
            Axiom2DataManager.getInstance().deviceId)

    /**
     * Codes that AlarmTypeEnum.fromType does not recognise are skipped, so they leave no empty
     * entry or stray comma. A null or empty list yields an empty string.
     */
    fun getAlarmTypeText(alarmTypes: List<String>?): CharSequence {
        val sb = StringBuilder()
        if (alarmTypes != null) {
            for (alarmType in alarmTypes) {
                val enum = AlarmTypeEnum.fromType(alarmType)
                if (enum != null) {
                    val stringId = enum.stringId
                    // A separator goes only before the second and later entries, so there is no
                    // leading or trailing comma.
                    if (sb.isNotEmpty()) {
                        sb.append(",")
                    }
                    sb.append(getString(stringId))
                }
            }
        }
        return sb.toString()
    }

    fun getZoneNamesText(zoneIds: List<Int>?): String {
        val sb = StringBuilder()
        if (zoneIds != null) {
            for (zoneId in zoneIds) {
                var name: String
                // Unlike the other two helpers, every id yields an entry. An id missing from the
                // status map falls back to the formatted name with a one-based number, e.g. zone
                // id 0 is shown as number 1.
                val statusResp =
                        Axiom2DataManager.getInstance().zoneStatusMap[zoneId] as ZoneStatusResp?
                name = if (statusResp == null) {
                    getString(StringIds.zone_name_format, zoneId + 1)
                } else {
                    statusResp.name
                }
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(name)
            }
        }
        return sb.toString()
    }

    fun getOutputStatusText(outputStatuses: List<String>?): CharSequence {
        val sb = StringBuilder()
        if (outputStatuses != null) {
            for (status in outputStatuses) {
                val enum = OutputModuleStatusEnum.fromStatus(status)
                if (enum != null) {
                    val stringId = enum.stringId
                    if (sb.isNotEmpty()) {
                        sb.append(",")
                    }
                    sb.append(getString(stringId))
                }
            }
        }
        return sb.toString()
    }

    /**
     * Callers' onSuccess runs on the main thread, after loading is hidden and the shared output
     * info is updated. It is not called on error.
     */
    fun applyOutputConfig(output: OutputInfo, onSuccess: () -> Unit) {
        showLoading()

        val config = ConfigOutputInfo()
        config.Output = output

        val deviceId = Axiom2DataManager.getInstance().deviceId

        // The target id comes from the outputInfo field, not from the passed output, and falls
        // back to 0 when that field is null.
        Axiom2HttpUtil.setOutputConfig(deviceId, outputInfo?.id ?: 0, config)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Axiom2Subscriber<Any?>(this) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hideLoading()
                    }

                    override fun onNext(t: Any?) {
                        hideLoading()
                        // The shared data is updated before the callback, so code run by onSuccess
                        // reads the new configuration.
                        Axiom2DataManager.getInstance().updateOutputInfo(output)
                        onSuccess()
                    }
                })
    }
}
