/*
 * Shows the personnel thermometry list, made of alarm messages and site, device and channel cards,
 * with pull-to-refresh. The view model loads data and builds the card models, and this activity
 * renders them through a multi-type adapter. Device, channel and settings clicks record the
 * selection on the view model and call loginDevice; the resulting connection statuses drive
 * dialogs and navigation through NetworkStatusObserver. The helper classes in this package receive
 * the activity and reach viewModel, adapter and the loading helpers directly, so these members are
 * internal rather than private.
 */
package com.hikvision.hikconnect.thermometry.list

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.constant.Constant
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.hikvision.hikconnect.thermometry.list.adapter.manager.CardDeviceDividerHolderManager
import com.hikvision.hikconnect.thermometry.list.adapter.manager.CardThermometryTitleManager
import com.hikvision.hikconnect.thermometry.list.adapter.model.CardAlarmMessageInfo
import com.hikvision.hikconnect.thermometry.list.adapter.model.CardDeviceDividerModel
import com.hikvision.hikconnect.thermometry.list.adapter.model.ReloadModel
import com.hikvision.hikconnect.thermometry.list.adapter.model.ThermometryDeviceTitleInfo
import com.hikvision.hikconnect.thermometry.message.ThermometryMessageListActivity
import com.hikvision.hikconnect.thermometry.multiadapter.recycler.BaseMultiItemAdapter
import com.hikvision.hikconnect.thermometry.multiadapter.recycler.manager.ThermometryListLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlarmMessageManager
import unnamed.CameraItem
import unnamed.CameraSelectionCache
import unnamed.ChannelFlag
import unnamed.ChannelGroup
import unnamed.ChannelLabel
import unnamed.ChannelNameHolder
import unnamed.ChannelTitle
import unnamed.AppAlertDialog
import unnamed.ConnectionFailDialog
import unnamed.ConvergenceRepository
import unnamed.DeviceEnableState
import unnamed.DeviceItem
import unnamed.DeviceItemManager
import unnamed.DualChannelItem
import unnamed.DualChannelItemManager
import unnamed.FourChannelItemManager
import unnamed.IpcItemManager
import unnamed.KeyboardUtils
import unnamed.LoadingDialog
import unnamed.MoreItemManager
import unnamed.OnDeviceOperateListener
import com.hikvision.hikconnect.R
import unnamed.RealTimeValues
import unnamed.ReloadItemManager
import org.greenrobot.eventbus.Subscribe
import unnamed.TitleItemManager
import unnamed.UserManager

/**
 * Personnel thermometry list page with collapsible site groups
 */
class PersonThermometryActivity : AppCompatActivity(), OnDeviceOperateListener {

    /**
     * Created in onCreate and shared with the observers and callbacks, which read and write
     * selection, ip, port and password on it; any use before onCreate throws.
     */
    internal lateinit var viewModel: PersonThermometryViewModel
    /**
     * Replaced wholesale with buildCards() output after every refresh result, site toggle or
     * enable-state event.
     */
    internal lateinit var adapter: BaseMultiItemAdapter
    /**
     * At most one loading dialog exists at a time; showLoading replaces it and
     * dismissLoadingDialog resets this field to null.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * The order matters: the adapter and list are set up before the LiveData observers are
     * attached, because RefreshResultObserver writes into the adapter and ends the list's refresh
     * state.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adapted to landscape mode
        requestedOrientation = if (Constant.IS_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_person_thermometry)

        viewModel = ViewModelProvider(this).get(PersonThermometryViewModel::class.java)

        // initialize title bar
        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle(R.string.personnel_temperature_measurement)
            addBackButton()
        }
        // initialize pull down refresh
        findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).apply {
            // The header uses the style without a time line; the footer uses the normal style.
            setLoadingLayoutCreator(RefreshLoadingLayoutCreator())
            // Only pull-down refreshes reload; see RefreshCallback.
            setOnRefreshListener(RefreshCallback(this@PersonThermometryActivity))
            // Both ends are enabled as modes, but the footer is switched off here and again after
            // each result, so only the header pull is usable.
            setMode(IPullToRefresh.Mode.BOTH)
            setFooterRefreshEnabled(false)
        }
        // initialize the list
        adapter = BaseMultiItemAdapter()
        // Each card model class that buildCards produces is paired with the manager that renders
        // it; most managers receive this activity, which implements OnDeviceOperateListener.
        adapter.apply {
            registerViewHolderManager(CardAlarmMessageInfo::class.java, AlarmMessageManager(this@PersonThermometryActivity, applicationContext))
            registerViewHolderManager(ThermometryDeviceTitleInfo::class.java, CardThermometryTitleManager())
            registerViewHolderManager(ChannelNameHolder::class.java, DeviceItemManager(this@PersonThermometryActivity, applicationContext))
            registerViewHolderManager(ChannelLabel::class.java, IpcItemManager(this@PersonThermometryActivity, applicationContext))
            registerViewHolderManager(CardDeviceDividerModel::class.java, CardDeviceDividerHolderManager())
            registerViewHolderManager(ReloadModel::class.java, ReloadItemManager(this@PersonThermometryActivity))
            registerViewHolderManager(ChannelTitle::class.java, TitleItemManager(this@PersonThermometryActivity, applicationContext))
            registerViewHolderManager(DualChannelItem::class.java, DualChannelItemManager(this@PersonThermometryActivity, applicationContext))
            registerViewHolderManager(ChannelGroup::class.java, FourChannelItemManager(this@PersonThermometryActivity, applicationContext))
            registerViewHolderManager(ChannelFlag::class.java, MoreItemManager(this@PersonThermometryActivity, applicationContext))
        }
        // refreshableView is nullable, so when it is null the layout manager and adapter are not
        // attached.
        findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).refreshableView?.setLayoutManager(
            ThermometryListLinearLayoutManager(this)
        )
        findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).refreshableView?.setAdapter(adapter)

        // The header spinner is shown because the first loadAlarmMessages call below starts a
        // load; RefreshResultObserver calls onRefreshComplete when resultLiveData emits.
        findViewById<PullToRefreshRecyclerView>(R.id.recyclerView).setRefreshing(true)
        // register EventBus
        EventBus.getDefault().register(this)
        RealTimeValues.init(this)
        // load data
        viewModel.loadAlarmMessages()
        // Observe refresh results and update UI
        viewModel.resultLiveData.observe(this, RefreshResultObserver(this))
        // Observe the network status and handle the UI to pop up or jump
        viewModel.connectStatus.observe(this, NetworkStatusObserver(this))
    }

    /** Device click: log in to the device */
    override fun onDeviceClick(device: DeviceItem) {
        // A device with the temperature service disabled gets only a tip dialog, and no selection
        // or login takes place.
        if (viewModel.isTempDisabled(device)) {
            AlertDialog.Builder(this)
                .setMessage(R.string.tmt_service_disable_tip)
                .setPositiveButton(R.string.i_know, SerialDisabledTipListener)
                .show()
            return
        }
        // The selection must be stored before loginDevice, because NetworkStatusObserver and
        // LoginCallback read it when the status arrives.
        viewModel.selectedDevice = device
        viewModel.settingMode = true
        // Missing user info turns email, phone and username into "", so loginDevice always gets
        // non-null strings.
        val siteId = ConvergenceRepository.getSiteIdByDevice(device.deviceSerial).local()
        val userName = UserManager.getUserInfo()?.email ?: ""
        val exDomainName = UserManager.getUserInfo()?.phone ?: ""
        val username = UserManager.getUserInfo()?.username ?: ""
        viewModel.loginDevice(siteId, userName, exDomainName, username, device.deviceSerial)
    }

    /** Device settings click: log in with the first channel of the device */
    override fun onDeviceSettingClick(device: DeviceItem) {
        if (viewModel.isTempDisabled(device)) {
            AlertDialog.Builder(this)
                .setMessage(R.string.tmt_service_disable_tip)
                .setPositiveButton(R.string.i_know, CameraDisabledTipListener)
                .show()
            return
        }
        // A device that reports zero channels is stopped here, so first() below is only reached
        // when cameraListSize is not zero.
        if (device.cameraListSize == 0) {
            Utils.showToast(this, R.string.channel_not_link)
            return
        }
        viewModel.selectedDevice = device
        // The first channel stands in as the selected camera for the live-view navigation in
        // NetworkStatusObserver.
        viewModel.selectedCamera = device.cameraListObj.first()
        viewModel.settingMode = false
        val siteId = ConvergenceRepository.getSiteIdByDevice(device.deviceSerial).local()
        val userName = UserManager.getUserInfo()?.email ?: ""
        val exDomainName = UserManager.getUserInfo()?.phone ?: ""
        val username = UserManager.getUserInfo()?.username ?: ""
        viewModel.loginDevice(siteId, userName, exDomainName, username, device.deviceSerial)
    }

    /** Channel click: log in with the selected channel */
    override fun onChannelClick(device: DeviceItem, camera: CameraItem) {
        if (viewModel.isTempDisabled(device)) {
            AlertDialog.Builder(this)
                .setMessage(R.string.tmt_service_disable_tip)
                .setPositiveButton(R.string.i_know, DeviceDisabledTipListener)
                .show()
            return
        }
        // Offline channels are rejected with a toast before any selection changes.
        if (!camera.isOnline()) {
            Utils.showToast(this, R.string.offline)
            return
        }
        viewModel.selectedDevice = device
        viewModel.selectedCamera = camera
        viewModel.settingMode = false
        val siteId = ConvergenceRepository.getSiteIdByDevice(device.deviceSerial).local()
        val userName = UserManager.getUserInfo()?.email ?: ""
        val exDomainName = UserManager.getUserInfo()?.phone ?: ""
        val username = UserManager.getUserInfo()?.username ?: ""
        viewModel.loginDevice(siteId, userName, exDomainName, username, device.deviceSerial)
    }

    /** Refresh */
    override fun onRefresh() {
        viewModel.loadAlarmMessages()
    }

    /** Site cell click: toggle its expansion */
    override fun onSiteClick(siteId: String) {
        // siteId must already be a key in expandedDevices; a missing key throws a
        // NullPointerException here. For example, true becomes false and the site collapses.
        val currentState = viewModel.expandedDevices[siteId]!!
        viewModel.expandedDevices[siteId] = !currentState
        // All cards are rebuilt from the view model, so the new expansion state shows without
        // reloading from the network.
        adapter.setDataItems(viewModel.buildCards())
    }

    /** Alarm message click */
    override fun onAlarmClick() {
        startActivity(Intent(this, ThermometryMessageListActivity::class.java))
    }

    /** Device disable click */
    override fun onDeviceDisableClick(device: DeviceItem) {
        // This only shows the tip; nothing happens for a device whose service is enabled.
        if (viewModel.isTempDisabled(device)) {
            AlertDialog.Builder(this)
                .setMessage(R.string.tmt_service_disable_tip)
                .setPositiveButton(R.string.i_know, EventDisabledTipListener)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera selection written by NetworkStatusObserver is process-wide and is emptied
        // when the page closes.
        CameraSelectionCache.getCache().clear()
        // This pairs with the register call in onCreate; otherwise events would keep reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        // Closes any open loading dialog, so none stays attached after the activity is gone.
        dismissLoadingDialog()
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * EventBus delivers this on the main thread, so the adapter can be updated directly; the card
     * list is rebuilt after the flag changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceEnableState) {
        viewModel.setTempEnabled(event.deviceSerial, event.enabled)
        adapter.setDataItems(viewModel.buildCards())
    }

    // ===================== Network Status Helper Methods =====================

    internal fun showLoading(msg: String?) {
        // Any earlier spinner is closed first, so back-to-back calls, such as
        // PasswordConfirmListener followed by a LOADING_DIALOG status, leave one dialog.
        dismissLoadingDialog()
        loadingDialog = LoadingDialog(this)
        // The user cannot cancel it; only dismissLoading, reached through the non-loading
        // statuses, or onDestroy closes it.
        loadingDialog?.setCancelable(false)
        loadingDialog?.setMessage(msg)
        loadingDialog?.show()
    }

    /** Dismisses the loading dialog */
    internal fun dismissLoading() {
        dismissLoadingDialog()
    }

    /** Display network connection failure prompt */
    internal fun showNetworkFail() {
        // Entering a new address goes through ServerAddressCallback and reloads device state;
        // retrying goes through LoginCallback and repeats loginDevice.
        ConnectionFailDialog(this).also {
            it.onInputResult = ServerAddressCallback(this)
            it.onRetry = LoginCallback(this)
        }.show()
    }

    /** Display password input dialog box */
    internal fun showPasswordDialog() {
        // Inflated without a parent; the layout must contain passwordEt, because both button
        // listeners hold that field.
        val view = LayoutInflater.from(this).inflate(R.layout.thermometry_password_dialog, null, false)
        val etPassword = view.findViewById<EditText>(R.id.passwordEt)

        val builder = AppAlertDialog.PasswordDialogBuilder(this)
            .setTitle(R.string.tmt_please_input_password)
        // The custom view is set before the buttons and create(), so the dialog is built with the
        // password field.
        builder.contentView = view
        // Cancel only hides the keyboard, while Confirm checks the input and starts the password
        // load.
        builder.setNegativeButton(R.string.kCancel, PasswordDismissListener(etPassword))
            .setPositiveButton(R.string.kConfirm, PasswordConfirmListener(this, etPassword))
            .create()
            .show()
        // The keyboard is requested after show() so the password field already belongs to a
        // visible window.
        KeyboardUtils.showSoftInput(etPassword)
    }

}
