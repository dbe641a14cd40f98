package com.hikvision.hikconnect.convergence.page

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.hikvision.hikconnect.convergence.event.ShowSaasServiceEvent
import com.hikvision.hikconnect.convergence.widget.ServiceFunctionView
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import com.hikvision.hikconnect.sdk.arouter.reactnative.SaasReactService
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.ConvergenceContract
import unnamed.PreferenceKeys
import com.hikvision.hikconnect.R
import unnamed.SaasCountryAbilityManager
import unnamed.ServiceEntryBinder
import unnamed.ServiceMessageBizManager
import org.greenrobot.eventbus.Subscribe

/**
 * Lists the service entries and shows the access control entry's state based on the country
 * ability response.
 */
class ConvergenceFragment : BaseConvergenceFragment(), ConvergenceContract.ConvergenceView {

    private var currentEmployee: AttendanceEmployeeAuthResp.AttendanceEmployee? = null

    /**
     * The presenter is built on first use with this fragment as its view.
     */
    private val presenterLazy = lazy { ConvergencePresenter(this) }

    private val employeeList: MutableList<AttendanceEmployeeAuthResp.AttendanceEmployee> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注册EventBus
        EventBus.getDefault().register(this)
        val viewMessage : ServiceFunctionView =
            view.findViewById(R.id.view_service_message)
        viewMessage.bindFunction(R.drawable.icon_type_service, getString(R.string.convergence_service_message_entrance)
        ) {
            ARouter.getInstance().build(
                "/msg/serviceTab"
            ).navigation()
        }

        val viewDevice : ServiceFunctionView = view.findViewById(R.id.view_device_management)
        viewDevice.bindFunction(R.drawable.icon_type_convergence_device_manage, getString(R.string.convergence_device_management_entrance)) {
            // Taps are ignored when the fragment is not attached to an activity.
            activity?.let {
                val reactService = ARouter.getInstance().navigation(SaasReactService::class.java)
                reactService.toSaasDeviceManagementPage(it)
            }
        }

        val viewDeviceTo : ServiceFunctionView = view.findViewById(R.id.view_device_to_be_management)
        viewDeviceTo.bindFunction(R.drawable.icon_type_convergence_device_tobe_manage, getString(R.string.convergence_device_to_be_management_entrance)) {
            activity?.let {
                val reactNativeService = ARouter.getInstance().navigation(SaasReactService::class.java)
                reactNativeService.toSaasDeviceToBeManagementPage(it)
            }
        }

        // Taps only open the guard home while currentEmployee is set, which happens only when the
        // last response had systemStatus 1 or an unlisted status. Expired, unavailable and
        // admin-list states leave the tap doing nothing.
        view!!.findViewById<View>(R.id.saas_access_control_service).setOnClickListener {
            if (currentEmployee != null) {
                val service = ARouter.getInstance().navigation(EntranceGuardService::class.java)
                service.openAttendanceStatistics(requireActivity())
            }
        }
        // Kept for updateEmployeeView. Every use there is null-safe.
        accessControlServiceView = view!!.findViewById<View>(R.id.saas_access_control_service)
        }

    override fun onResume() {
        super.onResume()
        // onResume refreshes only a visible fragment. Show and hide transactions do not call
        // onResume, so onHiddenChanged covers them.
        if (isVisible) {
            onLoadingChanged(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onLoadingChanged(true)
        }
    }



    override fun onLoadingChanged(refreshing: Boolean) {
        // Only a true value triggers a reload. False does nothing.
        if (!refreshing) {
            return
        }

        val viewFlowTemp = requireView().findViewById<View>(R.id.view_flow_temperature_entrance)
        // A missing preference counts as unsupported.
        ServiceEntryBinder.bindServiceEntries(
            viewFlowTemp,
            PreferenceKeys.isSupportFlowService.get() ?: false,
            PreferenceKeys.isSupportTempService.get() ?: false,
            context
        )

        // 初始化消息推送功能区域
        val context = requireContext()
        val viewMessage = requireView().findViewById<ServiceFunctionView>(R.id.view_service_message)
        ServiceMessageBizManager.showLatestMessage(context, viewMessage)
        // 拉取未读消息
        val unreadCount = ServiceMessageBizManager.fetchUnreadCount() { unreadText->
            if (!isVisible) return@fetchUnreadCount
            val viewMessage = requireView().findViewById<ServiceFunctionView>(R.id.view_service_message)
            if (unreadText.isNullOrBlank() || unreadText == "0") {
                viewMessage.findViewById<TextView>(R.id.tv_convergence_service_function_red_point).visibility = View.GONE
            } else {
                viewMessage.findViewById<TextView>(R.id.tv_convergence_service_function_red_point).run {
                    visibility = View.VISIBLE
                    text = unreadText
                }
            }
        }
        // Kept in the presenter's subscriptions.
        presenter.addDisposable(unreadCount);

        // The to-be-managed entry is shown or hidden from the presenter's boolean result.
        presenter.checkToBeManagementEntrance {
            if (!isVisible) return@checkToBeManagementEntrance
            val viewDeviceTo = requireView().findViewById<ServiceFunctionView>(R.id.view_device_to_be_management)
            if (it) {
                viewDeviceTo.visibility = View.VISIBLE
            } else {
                viewDeviceTo.visibility = View.GONE
            }
        }

        // Cleared before each reload, so a tap during the refresh does nothing until a new
        // response sets it again.
        currentEmployee = null
    SaasCountryAbilityManager.loadCountryAbility(true, { resp ->
        synchronized(this@ConvergenceFragment) {
            if (!isVisible) {
                return@loadCountryAbility
            }
            updateEmployeeView(resp)
        }
    })
    }

    /**
     * Runs on the main thread and rebinds the flow and temperature entries from the current
     * preferences, the same way a reload does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShowSaasServiceEvent) {
        val viewFlowTemp = requireView().findViewById<View>(R.id.view_flow_temperature_entrance)
        ServiceEntryBinder.bindServiceEntries(
            viewFlowTemp,
            PreferenceKeys.isSupportFlowService.get() ?: false,
            PreferenceKeys.isSupportTempService.get() ?: false,
            context
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending country ability callbacks after the view is gone.
        SaasCountryAbilityManager.disposeAll()
        EventBus.getDefault().unregister(this)
    }

    companion object

    private val presenter by presenterLazy
    var accessControlServiceView: View? = null

    private fun updateEmployeeView(resp: AttendanceEmployeeAuthResp?) {
        // Emptied on every call so repeated refreshes never pile up admins from earlier responses.
        employeeList.clear()
        // No data at all hides the access control entry.
        if (resp == null || resp.data == null || resp.data.isEmpty()) {
            currentEmployee = null
            accessControlServiceView?.visibility = View.GONE
        } else if (resp.errorCode == "LAP012018") {
            requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_detail).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_exception_layout).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_access_control_service_function).run { imageAlpha = 100 }
            requireView().findViewById<TextView>(R.id.tv_access_control_service_function_title).setTextColor(
                resources.getColor(R.color.c13))
            for (i in resp.data.indices) {
                if (resp.data[i].employeeType == 0) employeeList.add(resp.data[i])
            }
            requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_content1).visibility = View.VISIBLE
            // One admin fills only the first row. With more than one, the first two are shown and
            // any others are ignored.
            if (employeeList.size == 1) {
                currentEmployee = null
                requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin2).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_content2).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.cloud_attendance_system_exception_tips).text =
                    getString(R.string.cloud_attendance_system_exception_tips2)
                requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin1).setText(employeeList[0].systemName)
                val email: String? = employeeList[0].email
                val phone: String? = employeeList[0].phone
                val contactTextView = requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin_contact1)
                if (email.isNullOrEmpty()) {
                    if(phone.isNullOrEmpty()) {
                        contactTextView.setText(email)
                    }else{
                        contactTextView.setText(phone)
                    }

                } else {
                    if(phone.isNullOrEmpty()) {
                        contactTextView.setText(email)
                    }else{
                        contactTextView.setText(email+", "+ phone)
                    }

                }
                accessControlServiceView?.visibility = View.VISIBLE
            } else if (employeeList.size > 1) {
                currentEmployee = null
                requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin2).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_content2).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.cloud_attendance_system_exception_tips).text =
                    getString(R.string.cloud_attendance_system_exception_tips1)
                requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin1).setText(employeeList[0].systemName)
                var email: String? = employeeList[0].email
                var phone: String? = employeeList[0].phone
                var contactTextView = requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin_contact1)
                if (email.isNullOrEmpty()) {
                    if(phone.isNullOrEmpty()) {
                        contactTextView.setText(email)
                    }else{
                        contactTextView.setText(phone)
                    }

                } else {
                    if(phone.isNullOrEmpty()) {
                        contactTextView.setText(email)
                    }else{
                        contactTextView.setText(email +", "+ phone)
                    }
                }

                requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin2).setText(employeeList[1].systemName)
                contactTextView = requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin_contact2)
                contactTextView.setText(employeeList[1].email)
                email = employeeList[1].email
                phone = employeeList[1].phone
                if (email.isNullOrEmpty()) {
                    if(phone.isNullOrEmpty()) {
                        contactTextView.setText(email)
                    }else{
                        contactTextView.setText(phone)
                    }

                } else {
                    if(phone.isNullOrEmpty()) {
                        contactTextView.setText(email)
                    }else{
                        contactTextView.setText(email +", "+ phone)
                    }
                }
                accessControlServiceView?.visibility = View.VISIBLE
            }
        } else if (resp.data[0] != null) {
            currentEmployee = resp.data[0]
            when (currentEmployee!!.systemStatus) {
                2 -> {
                    //系统到期
                    requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_detail).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_exception_layout).visibility = View.VISIBLE
                    // imageAlpha runs from 0 to 255. 100 draws the icon at about 39% opacity to
                    // mark it inactive, and the available state restores it to 255.
                    requireView().findViewById<ImageView>(R.id.iv_access_control_service_function).run { imageAlpha = 100 }
                    requireView().findViewById<TextView>(R.id.tv_access_control_service_function_title).setTextColor(
                        resources.getColor(R.color.c13))
                    requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin2).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_content2).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_content1).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin1).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.cloud_attendance_system_exception_tips).text =
                        getString(R.string.cloud_attendacne_system_expired)
                    requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin1).setText(currentEmployee!!.systemName)
                    accessControlServiceView?.visibility = View.VISIBLE
                    // Cleared only after its name is written, so the expired entry stays visible
                    // but taps do nothing.
                    currentEmployee = null
                }
                1 -> {
                    //系统可用
                    requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_detail).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_exception_layout).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin2).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_content2).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.cloud_attendance_system_admin1).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.cloud_attendance_system_content1).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_access_control_service_function).run { imageAlpha = 255 }
                    requireView().findViewById<TextView>(R.id.tv_access_control_service_function_title).setTextColor(
                        resources.getColor(R.color.c4))
                    requireView().findViewById<TextView>(R.id.tv_access_control_name).setText(currentEmployee!!.systemName)
                    // The same drawable is the error fallback, so a failed load still shows the
                    // logo, cropped to a circle.
                    Glide.with(this)
                        .load(R.drawable.img_logo_attendance)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .error(R.drawable.img_logo_attendance)
                        .into(requireView().findViewById<ImageView>(R.id.iv_system_logo))
                    accessControlServiceView?.visibility = View.VISIBLE
                }
                0 -> {
                    //不可用
                    currentEmployee = null
                    accessControlServiceView?.visibility = View.GONE
                }
            }
        }
    }
}
