/*
 * A dialog that runs one command on a hub and then closes itself. It reads the hub's areas, stores
 * them in Axiom2DataManager, and sends the command chosen by mode. The device id and mode come
 * only from the arguments set by newInstance. The single request is held in disposable, which
 * onDestroy disposes. The result or error text is shown as a toast before the dialog is dismissed.
 */
package com.hikvision.hikconnect.alarmhost.axiom2.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BaseDialog
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.SubSysListReq
import com.hikvision.hikconnect.axiom2.http.bean.constant.ArmWay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.Axiom2DataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * The quick operation on all areas of a hub from its device card: 1 disarm, 2 arm away, 3 clear
 * the alarm. Shows the operation while it runs, then tells how it went and goes away.
 */
@Route(path = "/alarmHost/axiom2Operate")
class DeviceOperateDialogFragment : BaseDialog() {

    companion object {
        /**
         * newInstance writes the arguments under these keys and the getters below read them back.
         */
        private const val KEY_DEVICE_ID = "device_id_key"
        private const val KEY_MODE = "operate_mode_key"

        @JvmStatic
        fun newInstance(deviceId: String?, mode: Int): DeviceOperateDialogFragment {
            val fragment = DeviceOperateDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_DEVICE_ID, deviceId)
                putInt(KEY_MODE, mode)
            }
            return fragment
        }
    }

    private var disposable: Disposable? = null

    /**
     * Both getters read the arguments on each access. Missing arguments give "" and 0, and mode 0
     * falls to the else branches, so it clears the alarm.
     */
    private val deviceId: String
        get() = arguments?.getString(KEY_DEVICE_ID) ?: ""

    private val mode: Int
        get() = arguments?.getInt(KEY_MODE) ?: 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // Back presses and outside taps do not close the dialog; only finish does, once the
        // request has succeeded or failed.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.layout.dialog_hub_operate_axiom2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(AppResources.id.operate_text).setText(when (mode) {
            1 -> AppResources.string.host_disarming
            2 -> AppResources.string.host_out_organizedefence
            else -> AppResources.string.axiom2_clear_alarm
        })
        // onViewCreated runs again when the view is rebuilt on the same fragment. The check keeps
        // the command from being sent a second time.
        if (disposable == null) {
            operate()
        }
    }

    /** Reads the hub's areas, then operates on those in use. */
    private fun operate() {
        val id = deviceId
        // flatMap sends the command only after the area status has been read. If that read fails,
        // the error goes straight to the error handler and no command is sent.
        val request = Axiom2HttpUtil.getSubsysStatus(id).flatMap { resp ->
            Axiom2DataManager.getInstance().setSubsysItems(resp.SubSysList?.mapNotNull { it.SubSys } ?: emptyList())
            val req = SubSysListReq.generateReq(-1)
            val operation: Observable<BaseResponseStatusResp> = when (mode) {
                1 -> Axiom2HttpUtil.disarm(id, req)
                2 -> Axiom2HttpUtil.arm(id, ArmWay.AWAY, req)
                else -> Axiom2HttpUtil.clearAlarm(id, req)
            }
            operation
        }
        // The requests run on the io scheduler, while the toast and the dismiss run on the main
        // thread.
        disposable = request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The reply body is ignored. The text is chosen by the same mode test as the
                // command, e.g. mode 2 gives the away-armed text.
                finish(when (mode) {
                    1 -> AppResources.string.axiom2_disarmed
                    2 -> AppResources.string.axiom2_away_armed
                    else -> AppResources.string.axiom2_alarm_cleared
                })
            }, { e -> finish(Axiom2Subscriber.errorText(e)) })
    }

    private fun finish(textResId: Int) {
        // When the dialog is no longer attached to an activity, no toast is shown.
        activity?.let { Toast.makeText(it, textResId, Toast.LENGTH_SHORT).show() }
        // dismissAllowingStateLoss can still close the dialog after its state has been saved. The
        // isAdded check skips the dismiss when the fragment is already gone.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing means neither result callback runs on a destroyed fragment.
        disposable?.dispose()
    }
}
