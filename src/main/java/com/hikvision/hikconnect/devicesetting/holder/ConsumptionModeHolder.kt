/*
 * Shows and changes a device's consumption mode in one settings row. bindEvents starts polling
 * once if the setting is supported; fetchSignalState then sends two ISAPI GET requests through
 * deviceApi and zips them. CombineFunction fills the mode dialog from the capability list, and
 * ModeFetchObserver stores the current ConsumptionMode in mode and shows its label. Clicking the
 * row opens the dialog with the current mode ticked; a confirmed pick goes to schedulePolling with
 * a ModeSwitchAction, which PUTs a copy of mode with the new devWorkMode and, if the device
 * accepts it, calls reboot. mode is shared by the fetch, the dialog and the switch.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.devicesetting.widget.ConsumptionModeEnum
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.bean.device.TransmissionResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.BaseResponseStatusResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.ConsumptionMode
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.ResponseStatus
import com.hikvision.hikconnect.sdk.pre.http.ext.isapi.apis.AxiomApi
import com.hikvision.hikconnect.sdk.util.JsonUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DefaultObserver
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppAlertDialog
import unnamed.ApiProvider
import io.reactivex.functions.BiFunction
import unnamed.ConsumptionModeDialog
import unnamed.ConsumptionModeItem
import unnamed.HolderCallback
import unnamed.HolderType
import com.hikvision.hikconnect.R

/**
 * 能耗模式
 */
@HolderType(type = SettingType.TYPE_CONSUMPTION_MODE)
class ConsumptionModeHolder(containerView: View, callback: HolderCallback?, compositeDisposable: CompositeDisposable) : SolarIPCHolder(containerView, callback, compositeDisposable) {

    /**
     * Clickable row that opens the mode dialog; its listener is attached only in bindEvents.
     */
    private var layout: View? = null

    /**
     * statusText, progressBar and retryButton are toggled together by onPollStart, showStatus and
     * showWakeupFailure, so that only one of the three is visible at a time.
     */
    private var statusText: TextView? = null
    private var progressBar: ProgressBar? = null
    private var retryButton: ImageView? = null

    /**
     * Built in initViews only when holderCallback is non-null; if it stays null, the dialog is
     * never shown.
     */
    private var modeDialog: ConsumptionModeDialog? = null
    /**
     * Lets bindEvents start polling only on the first bind, so rebinding does not fetch again;
     * after that, only the retry button polls.
     */
    private var initialized = false

    /**
     * Last mode read from the device. It is null until a fetch succeeds, and onClick ignores row
     * clicks while it is null.
     */
    private var mode: ConsumptionMode? = null

    override fun initViews() {

        layout = findViewById(R.id.device_setting_consumption_mode_layout)
        statusText = findViewById(R.id.device_setting_consumption_mode_tv) as TextView?
        progressBar = findViewById(R.id.loading_progress) as ProgressBar?
        retryButton = findViewById(R.id.retry_btn) as ImageView?

        // 弹窗
        holderCallback?.let { callback ->
            val activity = callback.activity
            // Default list of two modes, used until CombineFunction replaces it with the modes the
            // device reports.
            modeDialog = ConsumptionModeDialog(activity).apply {
                setItems(mutableListOf(
                        ConsumptionModeItem(ConsumptionModeEnum.SLEEP_WAKEUP),
                        ConsumptionModeItem(ConsumptionModeEnum.LOW_POWER)
                ))
                // it is the chosen ConsumptionModeEnum, which becomes ModeSwitchAction's
                // targetMode.
                onItemSelected = {
                    AppAlertDialog.Builder(activity).run {
                        title = activity.getString(R.string.device_setting_reboot)
                        message = activity.getString(R.string.device_setting_mode_switch_reboot_tip)
                        // Confirm does not send the change at once; schedulePolling runs
                        // ModeSwitchAction, and the PUT happens in its onSuccess. Cancel leaves
                        // the device unchanged.
                        setPositiveButton(R.string.kConfirm, DialogInterface.OnClickListener { _, _ ->
                            schedulePolling(ModeSwitchAction(this@ConsumptionModeHolder, it))
                        })
                        setNegativeButton(R.string.kCancel, DialogInterface.OnClickListener { _, _ -> })
                        create().show()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_device_setting_consumption_mode
    }

    override fun bindEvents() {
        // Unsupported rows are hidden and get neither click listeners nor polling.
        if (AbstractSettingHolder.isSupported(this)) {
            setVisible(true)
            layout?.setOnClickListener(this)
            retryButton?.setOnClickListener(this)
            if (!initialized) {
                startPolling()
                initialized = true
            }
        } else {
            setVisible(false)
        }
    }

    override fun onClick(v: View?) {
        // A null view returns at once.
        when (v?.id ?: return) {
            R.id.device_setting_consumption_mode_layout -> {
                // 弹窗选择当前模式
                val item = mode ?: return
                modeDialog?.let {
                    // Ticks only the item whose mode equals findByValue of the device's
                    // devWorkMode and clears the rest, so the dialog reflects the latest fetch
                    // rather than the last pick.
                    val modeEnum = ConsumptionModeEnum.findByValue(item.devWorkMode)
                    it.adapter.items.forEach { item ->
                        item.selected = item.mode == modeEnum
                    }
                    // Without this refresh, the updated ticks would not be redrawn before show.
                    it.adapter.notifyDataSetChanged()
                }
                modeDialog?.show()
            }
            // Retry restarts the whole polling flow, including the waiting dialog from
            // onPollStart.
            R.id.retry_btn -> startPolling()
        }
    }

    /**
     * While polling runs, only the progress bar is visible, and a waiting dialog with the wake-up
     * message is shown over the activity.
     */
    override fun onPollStart() {
        statusText?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        retryButton?.visibility = View.GONE

        val msg = holderCallback!!.activity.getString(R.string.device_wakeuping)
        holderCallback!!.activity.showWaitingDialog(msg)
    }

    override fun onPollFailed() {
        showWakeupFailure()
    }

    /**
     * Shared failure view for a failed poll, a failed or unreadable fetch, and a fetch whose
     * current mode is missing.
     */
    private fun showWakeupFailure() {
        statusText?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        retryButton?.visibility = View.VISIBLE
        stopLoading()

        showStatusResource(R.string.device_wakeup_fail)
    }

    /**
     * Does nothing when holderCallback or its deviceInfo is null.
     */
    override fun fetchSignalState() {
        holderCallback?.let { callback ->
            callback.deviceInfo?.let { info ->
                val activity = callback.activity
                // 获取支持能耗模式
                val capObs = Observable.fromCallable {
                    // execute runs inside fromCallable, so each request is sent only when the
                    // zipped observable is subscribed.
                    deviceApi.isapi(info.deviceSerial, DEVICE_NET_INFO_BY_JSON,
                            "GET /ISAPI/System/consumptionMode/capabilities?format=json\r\n")
                            .execute() as TransmissionResp
                }
                // 获取当前能耗模式
                val getObs = Observable.fromCallable {
                    deviceApi.isapi(info.deviceSerial, DEVICE_NET_INFO_BY_JSON,
                            "GET /ISAPI/System/consumptionMode?format=json\r\n")
                            .execute() as TransmissionResp
                }
                // 2个请求都成功了，才显示能耗模式
                val zip = Observable.zip(capObs, getObs, CombineFunction(this))
                // zip emits only after both requests emit. An exception from either request or
                // from CombineFunction reaches ModeFetchObserver.onError and shows the failure
                // view.
                subscribe(zip, ModeFetchObserver(this, activity))
            }
        }
    }

    private class CombineFunction(private val holder: ConsumptionModeHolder) : BiFunction<TransmissionResp, TransmissionResp, TransmissionResp> {

        /**
         * The capability response only updates the dialog. The result is always getResp, so a
         * failed capability request never blocks the display of the current mode.
         */
        override fun apply(capResp: TransmissionResp, getResp: TransmissionResp): TransmissionResp {
            // 解析支持的工作模式
            if (capResp.resultCode == 0) {
                try {
                    val json = JSONObject(capResp.data)
                    // If any level of ConsumptionMode.devWorkMode.@opt is missing, getResp is
                    // returned and the dialog keeps its previous items.
                    val options = json.optJSONObject("ConsumptionMode")?.optJSONObject("devWorkMode")?.optJSONArray("@opt") ?: return getResp
                    val items = mutableListOf<ConsumptionModeItem>()
                    for (index in 0 until options.length()) {
                        // Example: three options, one of which maps to FULL_POWER, give two dialog
                        // items. A non-string element throws a cast error that the JSONException
                        // catch does not handle, so it reaches onError.
                        val modeStr = options[index] as String
                        val mode = ConsumptionModeEnum.findByValue(modeStr)
                        // 过滤掉全功耗
                        if (mode != ConsumptionModeEnum.FULL_POWER) {
                            items.add(ConsumptionModeItem(mode))
                        }
                    }
                    holder.modeDialog?.setItems(items)
                } catch (e: JSONException) {
                    // A parse error is only logged; the dialog keeps its items and getResp is
                    // still returned.
                    e.printStackTrace()
                }
            }
            return getResp
        }
    }

    private class ModeFetchObserver(
            private val holder: ConsumptionModeHolder,
            private val activity: BaseActivity
    ) : DefaultObserver<TransmissionResp>() {
        /**
         * Success needs resultCode 0 and a non-empty ConsumptionMode member. optString gives the
         * object's JSON text, and JsonUtils parses that into ConsumptionMode. Any other case shows
         * the failure view.
         */
        override fun onNext(resp: TransmissionResp) {
            if (resp.resultCode == 0) {
                try {
                    val json = JSONObject(resp.data)
                    val value = json.optString("ConsumptionMode")
                    if (!TextUtils.isEmpty(value)) {
                        val mode = JsonUtils.fromJson(value, ConsumptionMode::class.java)
                        holder.mode = mode
                        // getModeLabel is called only after mode is set on the line above, so its
                        // non-null assertion holds here.
                        holder.showStatus(holder.getModeLabel(activity))
                        return
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            holder.showWakeupFailure()
        }

        override fun onError(e: Throwable) {
            holder.showWakeupFailure()
        }

        override fun onComplete() {
        }
    }

    /**
     * Maps devWorkMode to a label. For example, "sleepOrWakeup" gives the snap label, and any
     * value not listed gives the select label.
     */
    private fun getModeLabel(context: Context): String {
        val modeStr = mode!!.devWorkMode
        return when (modeStr) {
            "lowPowerConsumption" -> context.getString(R.string.device_setting_consumption_mode_low)
            "sleepOrWakeup" -> context.getString(R.string.device_setting_consumption_mode_snap)
            else -> context.getString(R.string.device_setting_consumption_mode_select)
        }
    }

    /**
     * Shows the text only and ends the loading state started for polling.
     */
    private fun showStatus(statusStr: String) {
        statusText?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        retryButton?.visibility = View.GONE

        statusText?.text = statusStr
        stopLoading()
    }

    /**
     * Listener passed to schedulePolling for a mode change: onStart shows loading, onSuccess sends
     * the PUT, and onFailure shows the operation-failed text.
     */
    private class ModeSwitchAction(
            private val holder: ConsumptionModeHolder,
            private val targetMode: ConsumptionModeEnum
    ) : SolarIPCHolder.PollListener {

        override fun onStart() {
            holder.startLoading()
        }

        override fun onSuccess() {
            holder.holderCallback?.let { callback ->
                callback.deviceInfo?.let { info ->
                    val activity = callback.activity
                    val obs = Observable.fromCallable {
                        // Copies mode by a JSON round trip, so only the copy gets the new
                        // devWorkMode. holder.mode changes only after the device confirms.
                        val mode = JsonUtils.fromJson(JsonUtils.toJson(holder.mode!!), ConsumptionMode::class.java) as ConsumptionMode
                        mode.devWorkMode = targetMode.value
                        // The body is the request line followed by the copy wrapped under a
                        // ConsumptionMode key, the same shape that ModeFetchObserver reads.
                        holder.deviceApi.isapi(info.deviceSerial, DEVICE_NET_INFO_BY_JSON,
                                "PUT /ISAPI/System/consumptionMode?format=json\r\n" + "{\"ConsumptionMode\":" + JsonUtils.toJson(mode) + "}")
                                .execute() as TransmissionResp
                    }
                    holder.subscribe(obs, object : DefaultObserver<TransmissionResp>() {
                        override fun onNext(resp: TransmissionResp) {
                            if (resp.resultCode == 0) {
                                // Only resultCode 0 together with statusCode 1 counts as success;
                                // every other outcome shows the operation-failed text.
                                val data = JsonUtils.fromJson(resp.data, BaseResponseStatusResp::class.java) as BaseResponseStatusResp
                                if (data.statusCode == 1) {
                                    holder.mode?.devWorkMode = targetMode.value
                                    // Sets the text directly instead of calling showStatus, so
                                    // loading is not stopped here; RebootResultObserver stops it
                                    // after the reboot request.
                                    holder.statusText?.text = holder.getModeLabel(activity)
                                    // 模式生效需要重启
                                    holder.reboot()
                                    return
                                }
                            }
                            holder.stopLoading()
                            holder.showStatusResource(R.string.hc_public_operational_fail)
                        }

                        override fun onError(e: Throwable) {
                            holder.stopLoading()
                            holder.showStatusResource(R.string.hc_public_operational_fail)
                        }

                        override fun onComplete() {
                        }
                    })
                }
            }
        }

        /**
         * Polling failed before the PUT, so the device's mode is unchanged.
         */
        override fun onFailure() {
            holder.stopLoading()
            holder.showStatusResource(R.string.hc_public_operational_fail)
        }

    }

    /**
     * Sends the reboot through an AxiomApi built from ApiProvider's retrofit, not through
     * deviceApi.
     */
    private fun reboot() {
        holderCallback?.let {
            it.deviceInfo?.let { info ->
                val api = ApiProvider.instance.retrofit().create(AxiomApi::class.java)
                val obs = Observable.fromCallable {
                    api.reboot(info.deviceSerial)
                }
                subscribe(obs, RebootResultObserver(this))
            }
        }
    }

    /**
     * Stops loading on every outcome. A statusCode of 1 reports that the switch is done and the
     * device is rebooting; anything else, or an error, shows the operation-failed text.
     */
    private class RebootResultObserver(private val holder: ConsumptionModeHolder) : DefaultObserver<ResponseStatus>() {
        override fun onNext(status: ResponseStatus) {
            holder.stopLoading()
            if (status.statusCode == 1) {
                holder.also {
                    it.showStatusResource(R.string.device_setting_consumption_mode_switch_done_reboot)
                }
            } else {
                holder.showStatusResource(R.string.hc_public_operational_fail)
            }
        }

        override fun onError(e: Throwable) {
            holder.stopLoading()
            holder.showStatusResource(R.string.hc_public_operational_fail)
        }

        override fun onComplete() {
        }

    }

    companion object {
        /**
         * Passed as the second argument to every deviceApi.isapi call in this holder.
         */
        private const val DEVICE_NET_INFO_BY_JSON = 19713
    }

}
