/*
 * Shows the signal strength of a solar IPC device as one of four text labels. Availability and
 * polling come from SolarIPCHolder. The first time updateVisibility finds the device available, it
 * calls startPolling once, guarded by fetched. When the parent's poll succeeds, it calls back into
 * fetchSignalState, which sends an ISAPI GET for the dial status through deviceApi.isapi, parses
 * the XML reply into Dialstatus and maps signalStrength to a label.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.bean.device.TransmissionResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.Dialstatus
import com.hikvision.hikconnect.sdk.util.XmlUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DefaultObserver
import org.json.JSONException
import com.hikvision.hikconnect.R
import unnamed.HolderCallback
import unnamed.HolderType

/**
 * 信号强度
 */
@HolderType(SettingType.TYPE_SIGNAL_STATE)
class SignalStateHolder(
    parent: View,
    callback: HolderCallback?,
    disposable: CompositeDisposable
) : SolarIPCHolder(
    parent, callback, disposable
) {

    private var signalText: TextView? = null
    /**
     * Set after the first startPolling so later visibility updates do not start another poll
     * timer; nothing in this class clears it, so it stays set for the holder's lifetime.
     */
    private var fetched = false

    override fun findViews() {
        signalText = getViewById(R.id.device_setting_signal_tv) as TextView?
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_device_setting_signal_state
    }

    override fun updateVisibility() {
        if (isDeviceAvailable) {
            setContentVisible(true)
            if (!fetched) {
                startPolling()
                fetched = true
            }
        } else {
            setContentVisible(false)
        }
    }

    override fun fetchSignalState() {
        callback?.deviceInfoExt?.let { deviceInfoExt ->
            callback?.let { holderCallback ->
                val activity: BaseActivity = holderCallback.activity

                // The blocking execute runs inside fromCallable, so the request is sent only when
                // subscribeTo subscribes, and the response is cast to TransmissionResp.
                val observable = Observable.fromCallable {
                    deviceApi.isapi(
                        deviceInfoExt.deviceSerial,
                        19713,
                        "GET /ISAPI/System/Network/WirelessDial/Interfaces/1/dialstatus\r\n"
                    ).execute() as TransmissionResp
                }
                subscribeTo(observable, object : DefaultObserver<Any>() {
                    override fun onComplete() {

                    }

                    override fun onNext(any: Any) {
                        val resp = any as TransmissionResp

                        // Only a resultCode of 0 updates the text; any other code leaves the label
                        // as it was.
                        if (resp.resultCode == 0) {
                            val dialStatus: Dialstatus
                            try {
                                // resp.data carries the XML body, which XmlUtils.fromXml turns
                                // into a Dialstatus.
                                dialStatus = XmlUtils.fromXml(resp.data, Dialstatus::class.java)
                                signalText?.let {
                                    // signalStrength is bucketed as 1 to 20 weak, 21 to 80 middle
                                    // and 81 to 100 strong; any other value, including 0, a
                                    // negative number or one above 100, shows the break label. For
                                    // example, 55 gives middle and 0 gives break.
                                    it.text = activity.getString(
                                        when (dialStatus.signalStrength) {
                                            in 1..20 -> {
                                                R.string.device_setting_signal_weak
                                            }

                                            in 21..80 -> {
                                                R.string.device_setting_signal_middle
                                            }

                                            in 81..100 -> {
                                                R.string.device_setting_signal_strong
                                            }

                                            else -> {
                                                R.string.device_setting_signal_break
                                            }
                                        }

                                    )

                                }
                            } catch (e: JSONException) {
                                // Only JSONException is caught here; other exceptions from parsing
                                // are not handled in this block.
                                e.printStackTrace()
                            }

                        }
                    }

                    // Request errors are ignored, and the label keeps its previous text.
                    override fun onError(e: Throwable) {

                    }

                })
            }
        }
    }

    /**
     * Both poll hooks are empty here, so a failed poll leaves the label unchanged and nothing is
     * shown when polling starts.
     */
    override fun onPollFailed() {
    }

    override fun onPollStart() {
    }
}
