/*
 * Builds, once per fragment instance, a device list that cannot scroll by itself, a footer holding
 * an add icon, and a subsystem label, and passes user actions on to the hosting Axiom2MainActivity
 * and its presenter. The device id and the add permission are read from Axiom2DataManager when the
 * fragment is constructed. Tapping add opens the QR capture screen; when alarm host capabilities
 * are needed and not yet cached, they are fetched on an IO thread, cached, and the capture screen
 * opens only after a result arrives. Output switching, item clicks and the action sheet cast the
 * activity to Axiom2MainActivity, so these paths throw under any other host.
 */
package com.hikvision.hikconnect.axiom2.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.add.qrcode.activity.QrCodeCaptureActivity
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BaseFragment
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.extdev.RemoteCtrlSettingActivity
import com.hikvision.hikconnect.axiom2.external.ExternalDeviceActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap
import com.hikvision.hikconnect.axiom2.http.bean.ControlOutputReq
import com.hikvision.hikconnect.axiom2.http.bean.OutputCtrlReq
import com.hikvision.hikconnect.axiom2.http.bean.constant.OutputCtrl
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.axiom2.widget.LinearLayoutManagerForScrollable
import java.io.Serializable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.BaseRecyclerAdapter
import unnamed.BaseView
import unnamed.DeviceAxiom2Adapter
import unnamed.FeatureFlags
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DeviceFragment : BaseFragment(), DeviceAxiom2Adapter.ItemActionListener {
    
    // 设备列表
    var deviceRecyclerView: RecyclerView? = null
    // adapter
    var presenter: DeviceAxiom2Adapter? = null
    private var rootView: View? = null
    private var layoutManager: LinearLayoutManagerForScrollable? = null
    var scrollable = true
    private var addIcon: ImageView? = null
    /**
     * Fixed in init, so it reflects Axiom2DataManager's answer at construction time, not at the
     * time of a later click.
     */
    private val canAddDevice: Boolean
    // 添加子系统的footView
    var footerView: View? = null
    var subsysText: TextView? = null

    private val deviceId: String

    /**
     * Both values are read once here, so the fragment must be created after Axiom2DataManager
     * holds the device this screen is for.
     */
    init {
        canAddDevice = Axiom2DataManager.getInstance().canAddDevice()
        deviceId = Axiom2DataManager.getInstance().deviceId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation and wiring happen only on the first call; later calls return the same cached
        // view with its listeners and layout manager already set.
        if (rootView == null) {
            rootView = inflater.inflate(AppResources.layout.fragment_device_axiom2_component, container, false)
            // Inflated without a parent, so it is not attached anywhere here; it is only held in
            // footerView for other code to place.
            footerView = inflater.inflate(AppResources.layout.sub_sys_dev_footer_layout_axiom2_component, null)
            addIcon = footerView?.findViewById(AppResources.id.iv_add)
            subsysText = rootView?.findViewById(AppResources.id.tv_subsys)
            subsysText?.setOnClickListener(ActionSheetClickListener(this))

            deviceRecyclerView = rootView?.findViewById(AppResources.id.rv_device)
            // The !! throws if the fragment is not attached to an activity when the view is
            // created.
            layoutManager = LinearLayoutManagerForScrollable(activity!!)
            // The list starts with its own scrolling and nested scrolling both off;
            // setScrollEnabled switches the two together.
            layoutManager?.scrollEnabled = false
            deviceRecyclerView?.layoutManager = layoutManager
            deviceRecyclerView?.setHasFixedSize(true)
            deviceRecyclerView?.isNestedScrollingEnabled = false

            FeatureFlags.isEnabled()
            // The icon is hidden and gets no listener unless canAddDevice was true at
            // construction.
            addIcon?.visibility = if (canAddDevice) View.VISIBLE else View.GONE
            if (canAddDevice) addIcon?.setOnClickListener(AddDeviceClickListener(this))
        }
        return rootView
    }

    /**
     * Before onCreateView both references are null, so calling this early changes nothing.
     */
    fun setScrollEnabled(scrollEnabled: Boolean) {
        layoutManager?.scrollEnabled = scrollEnabled
        deviceRecyclerView?.isNestedScrollingEnabled = scrollEnabled
    }

    override fun openLiveView(type: String, channel: Int) {
        ARouter.getInstance().navigation(Axiom2Service::class.java).gotoLiveView(activity, type, channel)
    }

    /**
     * Shows the waiting dialog, builds a request whose sch is the OPEN or CLOSE value, and
     * subscribes through the main presenter with a callback that receives open and outputNo.
     */
    override fun switchOutput(outputNo: Int, open: Boolean) {
        val presenter = (activity as Axiom2MainActivity).presenter
        presenter.mainView.showWaitingDialog()
        val req = ControlOutputReq()
        req.OutputsCtrl = OutputCtrlReq()
        req.OutputsCtrl.sch = if (open) OutputCtrl.OPEN.value else OutputCtrl.CLOSE.value
        presenter.subscribe(
            Axiom2HttpUtil.ctrlOutput(presenter.mDeviceId, outputNo, req),
            Axiom2MainPresenter.Axiom2MainPresenterCallback(presenter, open, outputNo, presenter.mainView)
        )
    }

    companion object {
        fun getDeviceId(fragment: DeviceFragment): String {
            return fragment.deviceId
        }

        /**
         * A cache hit opens the capture screen at once; on a miss the waiting dialog is shown and
         * the capabilities are fetched on Schedulers.io with the result observed on the main
         * thread.
         */
        fun handleAddClick(fragment: DeviceFragment) {
            val alarmHostCap = Axiom2CacheManager.getInstance().getAlarmHostCap(fragment.deviceId)
            if (alarmHostCap == null) {
                fragment.showWaitingDialog()
                Axiom2HttpUtil.getAlarmHostCap(getDeviceId(fragment))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AlarmHostCapSubscriber(fragment, fragment))
            } else {
                val intent = Intent(fragment.activity, QrCodeCaptureActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * When needsAlarmHostCap is false the capability check is skipped and the capture screen opens
     * directly.
     */
    class AddDeviceClickListener(private val fragment: DeviceFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (Axiom2DataManager.getInstance().needsAlarmHostCap()) {
                handleAddClick(fragment)
            } else {
                val intent = Intent(fragment.activity, QrCodeCaptureActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * The fragment serves both as the target and as the PresenterView; onNext caches the result
     * even when it is null, then opens the capture screen.
     */
    class AlarmHostCapSubscriber(val fragment: DeviceFragment, presenterView: BaseView.PresenterView) : Axiom2Subscriber<AlarmHostCap>(presenterView) {
        override fun onNext(result: AlarmHostCap?) {
            Axiom2CacheManager.getInstance().setAlarmHostCap(getDeviceId(fragment), result)
            val intent = Intent(fragment.activity, QrCodeCaptureActivity::class.java)
            fragment.startActivity(intent)
        }

        /**
         * The dialog is dismissed after super.onFinish, so it closes once the request ends,
         * whatever its outcome.
         */
        override fun onFinish() {
            super.onFinish()
            fragment.dismissWaitingDialog()
        }
    }

    /**
     * The dialog is created on the first click, stored on the activity and reused afterwards, so
     * its items are those the activity held at that first click.
     */
    class ActionSheetClickListener(private val fragment: DeviceFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            val activity = fragment.activity as Axiom2MainActivity

            if (activity.actionSheetDialog == null) {
                activity.actionSheetDialog = ActionSheetListDialog(
                    activity, activity.actionSheetItems, activity
                )
            }

            activity.actionSheetDialog?.show()
        }
    }

    /**
     * Positions at or past deviceList.size are ignored. A remote control opens its own settings
     * screen unless remoteCtrlAsExternalDevice is set; any other device opens
     * ExternalDeviceActivity with request code 1001, started from presenter.context.
     */
    class DeviceItemClickListener(private val fragment: DeviceFragment) : BaseRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            val activity = (fragment.activity) as (Axiom2MainActivity)
            val presenter = activity.presenter
            if (position < presenter.deviceList.size) {
                val info = presenter.deviceList[position]
                if (info.getTypeEnum() == ExtDevType.RemoteControl && !presenter.remoteCtrlAsExternalDevice) {
                    RemoteCtrlSettingActivity.start(info.getId(), presenter.context, 2, info.name, null)
                    return
                }
                val intent = Intent(presenter.context, ExternalDeviceActivity::class.java)
                intent.putExtra("dev_type_key", info.getTypeEnum().name)
                intent.putExtra("dev_id_key", info.getId())
                // A missing detector type is sent as a null extra rather than left out.
                intent.putExtra("detector_type_key", if (info.getDetectorType() == null) null else info.getDetectorType()!!.name)
                intent.putExtra("model_key", info.model)
                // The cast throws if the item is not Serializable.
                intent.putExtra("intent_external_device_info", info as Serializable)
                (presenter.context as Activity).startActivityForResult(intent, 1001)
            }
        }
    }
}
