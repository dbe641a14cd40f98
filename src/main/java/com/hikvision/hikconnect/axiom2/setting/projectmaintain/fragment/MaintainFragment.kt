/*
 * Shows the device maintenance fragment, whose restart entry opens a confirmation dialog.
 * restartDevice shows loading and sends a reboot request, on the io scheduler, for the device id
 * held by Axiom2DataManager. RebootSubscriber receives the result on the main thread and dismisses
 * the loading view on both paths. On success it shows a toast and navigates to the main tab, and
 * on error it hands the throwable to Axiom2Subscriber.
 */
package com.hikvision.hikconnect.axiom2.setting.projectmaintain.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BaseFragment
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2DataManager
import unnamed.MvpContract
import io.reactivex.schedulers.Schedulers

/**
 * 设备维护Fragment
 */
class MaintainFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(AppResources.layout.fragment_maintain_axiom2_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the view just created, so the lookup cannot throw at this point.
        requireView().findViewById<TextView>(AppResources.id.restartSystemTv).setOnClickListener { showRestartDialog(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{

        fun showRestartDialog(fragment: MaintainFragment){
            val dialog = AlertDialog.Builder(fragment.context)
                .setMessage(AppResources.string.restart_alert)
                .setPositiveButton(AppResources.string.hc_public_confirm,
                    MaintainFragmentConfirmListener(fragment)
                ).setNegativeButton(AppResources.string.hc_public_cancel, null)
                .create()
            dialog?.show()
        }

        /**
         * 重启设备
         */
        fun restartDevice(fragment: MaintainFragment){
            // Both onNext and onError in RebootSubscriber call dismissLoading, which ends this
            // loading state.
            fragment.showLoading()

            val devSn = Axiom2DataManager.getInstance().deviceId
            Axiom2HttpUtil.reboot(devSn) // 重启
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RebootSubscriber(fragment, fragment as MvpContract.PresenterView?))
        }
    }

    class RebootSubscriber(private val fragment: MaintainFragment, view: MvpContract.PresenterView?) : Axiom2Subscriber<Any?>(view) {
        /**
         * Left empty because all success handling runs in onNext.
         */
        override fun onComplete() {}
        override fun onNext(o: Any?) {
            fragment.dismissLoading()
            fragment.showToast(AppResources.string.reboting_device)
            // Navigation goes through the Axiom2Service found via ARouter and leaves the
            // maintenance screen for the main tab once the reboot request succeeds.
            ARouter.getInstance().navigation(Axiom2Service::class.java).gotoMainTab(fragment.activity!!, true)
        }

        override fun onError(e: Throwable) {
            fragment.dismissLoading()
            super.onError(e)
        }
    }
}
