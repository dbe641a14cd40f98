/*
 * Shared base for the channel list screens. It decides which of the list, no-device,
 * not-logged-in, load-failure or loading layouts is visible, and routes taps on devices, channels,
 * favorites, memory channels and banners to other modules through ARouter services. It also keeps
 * the list of checked cameras that selection screens read and change. Device data arrives through
 * the DeviceListListener callbacks of the shared deviceListLoader, and EventBus events trigger
 * redraws through refreshList. Both registrations happen in onViewCreated and are undone in
 * onDestroyView, and only when the subclass's isEventRegistrationEnabled returns true; subclasses
 * also supply the presenter, the login-button hooks, onIdle and the default-check switch.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.favorite.FavoriteSettingActivity
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.arouter.AcuSenceService
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import com.hikvision.hikconnect.sdk.arouter.FlowGroupArouterService
import com.hikvision.hikconnect.sdk.arouter.IHcCommonService
import com.hikvision.hikconnect.sdk.arouter.LivePlayService
import com.hikvision.hikconnect.sdk.arouter.PlaybackService
import com.hikvision.hikconnect.sdk.arouter.SwitchService
import com.hikvision.hikconnect.sdk.arouter.ThermometryArouterService
import com.hikvision.hikconnect.sdk.arouter.deviceadd.AddModuleNavigateService
import com.hikvision.hikconnect.sdk.arouter.localmgt.LocalMgtService
import com.hikvision.hikconnect.sdk.arouter.reactnative.PyronixReactService
import com.hikvision.hikconnect.sdk.arouter.reactnative.ShareReactService
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.constant.Config
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.eventbus.ListRefreshIntervalEvent
import com.hikvision.hikconnect.sdk.eventbus.LogoutEvent
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.eventbus.SetRefreshingChannelListViewEvent
import com.hikvision.hikconnect.sdk.eventbus.UpdateCameraAdapterEvent
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.log.timeconsuming.TimeConsumingEzLogTools
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasDeviceInfoResp
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.CompanyExt
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DeviceSiteInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.BitmapUtils
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.UserTransferringDialog
import com.elvoro.iVMS.base.constant.DeviceConstant
import com.elvoro.iVMS.entity.LocalDevice
import com.elvoro.iVMS.entity.MemoryChannel
import com.ys.devicemgr.DeviceManager
import com.ys.devicemgr.data.datasource.SwitchStatusInfoRepository
import com.ys.devicemgr.loader.DeviceListListener
import com.ys.devicemgr.loader.DeviceListLoader
import com.ys.devicemgr.model.filter.DeviceStatusInfo
import com.ys.devicemgr.model.filter.DeviceSwitchType
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import com.ys.yslog.YsLog

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

import com.hikvision.hikconnect.R
import unnamed.FeatureFlags
import com.hikvision.hikconnect.R as CommonResources
import unnamed.PyronixPushUtil
import unnamed.DeviceStatusHelper
import unnamed.DeviceControlRequest
import unnamed.CallerInfoLoader
import unnamed.ConvergenceRepository
import unnamed.PreferenceKeys
import unnamed.CameraItem
import unnamed.DeviceItem
import unnamed.ConvergenceChangedEvent
import unnamed.FlowGroupState
import unnamed.DeviceEnableState
import unnamed.DeviceSerialsState
import unnamed.RestartResultEvent
import com.bumptech.glide.Glide
import unnamed.LogEvent
import unnamed.AccountState
import unnamed.ActivityLifecycle
import unnamed.LocalInfo
import unnamed.Logger
import unnamed.NotificationChannelHelper
import unnamed.DeviceRegSettings
import unnamed.Favorite
import unnamed.FavoriteDeviceItem
import unnamed.ChannelManager
import unnamed.MemoryChannelManagerHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * 监控点列表页面共有功能
 *
 * 处理普通监控点列表和监控点选择列表共有的业务逻辑。
 */
abstract class BaseChannelListFragment : BaseFragment(), View.OnClickListener,
    BaseChannelListContract.ChannelListView, DeviceListListener {

    /**
     * Inflated in onViewCreated only when event registration is enabled; otherwise it stays null
     * and the login-button hooks receive null.
     */
    private var loginLayout: View? = null
    /**
     * Receives the current checked cameras each time onRefreshChannelsNotify runs; while null,
     * nobody is notified and only the redraw happens.
     */
    var channelSelectionListener: ChannelSelectionListener? = null
    /**
     * Cameras currently checked. It is created in onViewCreated before restoreDefaultChecks fills
     * it, so reading it earlier throws UninitializedPropertyAccessException. Entries are matched
     * by deviceId, channelNo and channelType, never by object identity.
     */
    private lateinit var checkCameraList: MutableList<CameraItem>
    /**
     * Cameras pre-checked from the fragment arguments. restoreDefaultChecks copies them into
     * checkCameraList unless isDefaultCheckSkipped returns true.
     */
    protected lateinit var defaultCheckCameraList: MutableList<CameraItem>
    /**
     * A transparent header row built in onViewCreated: 10dp high, converted to pixels for the
     * screen density.
     */
    private var emptyHeader: TextView? = null
    /**
     * Looked up in onViewCreated; the live-play paths dereference it with !!, so they rely on
     * onViewCreated having run first.
     */
    protected var livePlayService: LivePlayService? = null

    /**
     * Counts onLoadCameraStart callbacks since the fragment was created; nothing resets it.
     */
    private var loadCameraStartCount = 0
    /**
     * Counts onLoadCamera callbacks since the fragment was created; nothing resets it.
     */
    private var loadCameraFinishCount = 0
    /**
     * Counts onLoadDevice calls and is logged with each one, for example the third load logs
     * "onLoadDevice 3".
     */
    private var loadDeviceCount = 0
    /**
     * It stays false for exactly one refresh-listener callback: that callback only sets it back to
     * true and does not reach the presenter.
     */
    private var refreshAllowed = true  // 设备加载完成后置为 false，跳过下一次下拉刷新回调
    /**
     * Length of the canPlayLive window: a play request within 150 ms of an accepted one is
     * dropped.
     */
    private val loadDelayMs = 150L
    /**
     * True while a play request may go through; canPlayLive closes it and a delayed post reopens
     * it after loadDelayMs.
     */
    private var playThrottleOpen = true  //还原标识
    /**
     * Protected so subclasses can keep per-device check state; lookups depend on DeviceItem's
     * equals and hashCode.
     */
    protected val deviceCheckStates = HashMap<DeviceItem, Boolean>()
    /**
     * Shared loader from DeviceManager. This fragment becomes its listener in onViewCreated, and
     * onDeviceCameraLoad asks it for a single device's cameras.
     */
    private val deviceListLoader: DeviceListLoader<DeviceInfoExt, CameraInfoExt> = DeviceManager.getListLoader()

    /**
     * Picks the visible layout from login state, the cached devices, the failure layout and the
     * pending-refresh flag, then clears the flag. Example: logged in, failure layout visible,
     * devices cached, flag false, no pull refresh running. The list is shown and redrawn,
     * showDeviceList runs again in the else branch, and the presenter is told loading is on.
     */
    override fun onResume() {
        super.onResume()
        // Fragments that do not register for events skip everything here, including the idle
        // handler.
        if (!isEventRegistrationEnabled()) return

        // Adds an idle handler holding this fragment to the current thread's message queue; it
        // runs when the queue next becomes idle, after the resume work.
        Looper.myQueue().addIdleHandler(PendingIdleHandler(this))
        // A hidden fragment keeps the idle handler but leaves its layouts alone; onHiddenChanged
        // calls onResume again once it is shown.
        if (isHidden) return

        val allDevices = CameraListUtils.getAllDevices()
        if (LocalInfo.isLoggedIn()) {
            val failLayout = requireView().findViewById<LinearLayout>(R.id.get_device_fail_layout)
            // Recovery from an earlier load failure: with devices now cached, the failure screen
            // is replaced by the list. With none cached, the failure screen stays and the early
            // return also leaves isDeviceRefreshPending untouched.
            if (failLayout.visibility == View.VISIBLE) {
                if (allDevices.isEmpty()) {
                    return
                }
                showDeviceList()
                refreshList()
            }
            // The pending flag asks for a fresh loading state. A running pull refresh is completed
            // first, so that showLoggedInLoading starts a new one from mode BOTH.
            if (LocalInfo.getInstance().isDeviceRefreshPending) {
                if (isPullRefreshing()) resetRefreshState()
                showLoggedInLoading()
            } else {
                // A running pull refresh keeps the current layout; the flag is already false on
                // this path, so returning loses nothing.
                if (isPullRefreshing()) return
                if (allDevices.isEmpty()) showNoDeviceLogin()
                else showDeviceList()
                presenter.setLoading(true)
            }
        } else if (isPullRefreshing()) { // 未登录时检查刷新
            return
        } else {
            //未登录且存在设备
            if (allDevices.isNotEmpty()) {
                // Devices are cached but the user is logged out: a pending refresh shows the
                // loading state, otherwise the cached list is shown with the login header.
                if (LocalInfo.getInstance().isDeviceRefreshPending) {
                    showLoggedInLoading()
                    presenter.setLoading(true)
                } else {
                    showEmptyList()
                    presenter.setLoading(true)
                }
            } else {
                showNotLoginLayout()
                presenter.setLoading(true)
            }
        }
        // The flag is consumed once, so the next resume takes the normal path unless something
        // sets it again. The early returns above skip this line.
        LocalInfo.getInstance().isDeviceRefreshPending = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Sets up registrations, the checked-camera lists from the arguments, the pull-to-refresh and
     * the login header, the click listeners, and then calls initViews. Both camera lists must
     * exist before restoreDefaultChecks runs and before any click or event can read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(isEventRegistrationEnabled()){
            TimeConsumingEzLogTools.startRecord(TimeConsumingEzLogTools.Category.MAIN.getValue())
            // EventBus throws if the same subscriber registers twice, so removal happens per view
            // destruction, in onDestroyView.
            EventBus.getDefault().register(this)
            // From here on, the loader's device and camera callbacks reach this fragment until
            // onDestroyView unregisters it.
            deviceListLoader.registerListener(this)
        }

        livePlayService = ARouter.getInstance().navigation(LivePlayService::class.java)
        checkCameraList = mutableListOf()
        defaultCheckCameraList = mutableListOf()
        arguments?.let {
            // Only screens that pass this extra get default checks. The pairs become camera items
            // and replace the default list's contents; a missing extra leaves the list empty.
            val defaultCheckedList = it.getParcelableArrayList<SimpleDeviceCameraPair>("com.hikvision.hikconnectEXTRA_CHANNEL_SELECT_CHANNELLIST")
            if (defaultCheckedList != null) {
                val cameras = CameraListUtils.toCameraInfos(defaultCheckedList)
                defaultCheckCameraList.clear()
                defaultCheckCameraList.addAll(cameras)
            }
        }
        
        // Runs after the default list is filled, so the pre-checked cameras land in
        // checkCameraList.
        restoreDefaultChecks()
        
        emptyHeader = TextView(context).also {
            val params = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Converts 10dp to pixels on the activity, so the header height follows screen
            // density.
            params.height = Utils.dip2px(requireActivity(), 10f)
            it.setBackgroundColor(Color.TRANSPARENT)
            it.layoutParams = params
        }
        
        // The refresh listener and the login header exist only for registering fragments;
        // elsewhere loginLayout stays null.
        if(isEventRegistrationEnabled()){
            setupRefreshLayout()
            loginLayout = requireActivity().layoutInflater.inflate(R.layout.camera_list_login_btn, null)
            loginLayout?.findViewById<View>(R.id.login_tv)?.setOnClickListener(this)
            loginLayout?.visibility = View.VISIBLE
            // These paddings are raw pixels (80 above and below), not dp.
            loginLayout?.setPadding(0, 80, 0, 80)
            
        }
        // All six ids must exist in the fragment's own layout. A missing one makes findViewById
        // return null, and the listener call then throws.
        requireView().findViewById<ImageView>(R.id.add_device_iv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.login_tv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.retry_btn).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.refresh_layout).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.guest_login_help).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.guest_login_btn).setOnClickListener(this)

        // Subclass setup runs last, so everything prepared above is ready when it starts.
        initViews()
    }

    /**
     * 其它逻辑分别在各页面进行处理
     */
    abstract fun initViews()

    /**
     * Hook for the subclass to show the login header; it receives null when event registration is
     * disabled.
     */
    abstract fun showLoginButton(loginLayout: View?)

    /**
     * Hook for the subclass to hide the login header; showEmptyList calls it right after making
     * the header visible.
     */
    abstract fun hideLoginButton(loginLayout: View?)

    /**
     * Deferred subclass work; IdleTaskQueue.execute calls it.
     */
    abstract fun onIdle()

    private fun isPullRefreshing(): Boolean {
        // Returns false when the pull-to-refresh view is absent, so callers treat a missing view
        // as not refreshing.
        return pullToRefresh?.isRefreshing == true
    }

    /**
     * Ends any refresh animation and reopens both pull directions. onLoadDevice narrows the mode
     * to PULL_FROM_END, and this call restores BOTH.
     */
    override fun resetRefreshState() {
        pullToRefresh?.onRefreshComplete()
        pullToRefresh?.mode = IPullToRefresh.Mode.BOTH
    }

    /**
     * Redraws, stops refreshing, turns off footer refresh, and then picks a layout from the device
     * count and login state. When logged in with devices, it can also open local management once.
     * That needs the showOfficialUserDialog preference set, SDK devices present and loginMode
     * equal to 3; the flag is then cleared, so the second, identical check finds it false.
     */
    override fun updateEmptyState() {
        refreshList()
        resetRefreshState()
        pullToRefresh?.setFooterRefreshEnabled(false)
        val allDevice = CameraListUtils.getAllDevices()

        if (allDevice.isEmpty()) { // 没有设备
            if (LocalInfo.isLoggedIn()) {
                showNoDeviceLogin()
            } else {
                showNotLoginLayout()
            }
        } else {
            // With devices cached, login state decides between the full list and the list with the
            // login header.
            if (LocalInfo.isLoggedIn()) showDeviceList() else showEmptyList()
            var showOfficialUserDialog = PreferenceKeys.showOfficialUserDialog.get() as Boolean
            Logger.debug("BaseChannelListFragment", "showOfficialUserDialog:$showOfficialUserDialog")
            if (showOfficialUserDialog && LocalInfo.isLoggedIn()) {
                val sdkDevices = CameraListUtils.getSdkDevices()
                if (sdkDevices.isNotEmpty()) {
                    val loginMode = PreferenceKeys.loginMode.get()
                    if (loginMode != null && loginMode == 3) {
                        val localMgtService = ARouter.getInstance().navigation(
                            LocalMgtService::class.java
                        )
                        localMgtService.openLocalMgt(context as AppCompatActivity, -1)
                        PreferenceKeys.showOfficialUserDialog.set(false)
                        // Returning here skips the repeated check below; the flag was already
                        // cleared on the line above.
                        return
                    }
                }
            }
            // Read again because the block above may have cleared it. On this pass, a null
            // loginMode ends the method.
            showOfficialUserDialog = PreferenceKeys.showOfficialUserDialog.get() as Boolean
            Logger.debug("BaseChannelListFragment", "showOfficialUserDialog:$showOfficialUserDialog")
            if (showOfficialUserDialog && LocalInfo.isLoggedIn()) {
                val sdkDevices = CameraListUtils.getSdkDevices()
                if (sdkDevices.isNotEmpty()) {
                    val loginMode = PreferenceKeys.loginMode.get() ?: return
                    if (loginMode == 3) {
                        val localMgtService = ARouter.getInstance().navigation(
                            LocalMgtService::class.java
                        )
                        localMgtService.openLocalMgt(context as AppCompatActivity, -1)
                        PreferenceKeys.showOfficialUserDialog.set(false)
                    }
                }
            }
        }
    }

    /**
     * Shows the channel container with the refresh spinner running and hides all three status
     * layouts. It does nothing without the pull-to-refresh view. resetRefreshState runs first, so
     * the mode is BOTH before isRefreshing is set.
     */
    private fun showLoggedInLoading() {
        if (pullToRefresh != null) {
            resetRefreshState()
            showLoginButton(loginLayout)
            requireView().findViewById<LinearLayout>(R.id.no_device_login_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.get_device_fail_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_device_notlogin_layout).visibility = View.GONE
            channelContainer!!.visibility = View.VISIBLE
            pullToRefresh!!.isRefreshing = true
        }
    }

    /**
     * Logged in with no devices: hides the list and the other status layouts and shows only the
     * no-device layout. It does nothing without the pull-to-refresh view.
     */
    private fun showNoDeviceLogin() {
        if (pullToRefresh != null) {
            channelContainer!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_device_notlogin_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.get_device_fail_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_device_login_layout).visibility = View.VISIBLE
            FeatureFlags.isGuestLoginSupported()
            showLoginButton(loginLayout)
        }
    }

    /**
     * Logged out with no devices: only the not-logged-in layout is visible. The login link's
     * listener is set again on each call.
     */
    private fun showNotLoginLayout() {
        if (pullToRefresh != null) {
            requireView().findViewById<TextView>(R.id.login_tv).setOnClickListener(this)
            channelContainer!!.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_device_login_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.get_device_fail_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_device_notlogin_layout).visibility = View.VISIBLE
            showLoginButton(loginLayout)
        }
    }

    /**
     * Logged out with devices cached: the list stays visible with the status layouts hidden.
     * loginLayout is made visible first, and then hideLoginButton lets the subclass decide its
     * final state.
     */
    override fun showEmptyList() {
        if (pullToRefresh != null) {
            channelContainer!!.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.no_device_login_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.get_device_fail_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_device_notlogin_layout).visibility = View.GONE
            loginLayout!!.visibility = View.VISIBLE

            // Footer refresh is switched off only while the view is idle (state RESET); during a
            // refresh it is left as it is.
            if (pullToRefresh!!.state == IPullToRefresh.State.RESET) {
                pullToRefresh!!.setFooterRefreshEnabled(false)
            }
            hideLoginButton(loginLayout)
        }
    }

    /**
     * Filters a favorite group to items whose device and camera still exist, splits those by
     * device enable state, and then plays or warns. Type 1 items are looked up by serial in the
     * cloud cache; other items by device id in ChannelManager. Example: of three items, one is
     * gone, one is disabled and one is enabled. The dialog then names the disabled camera, and the
     * ignore button plays only the enabled one.
     */
    override fun onFavoriteItemsSelected(favorite: Favorite) {
            val favoriteItems = favorite.favoriteItemList
            val available = mutableListOf<FavoriteDeviceItem>()

            // An item counts as available only when both its device and its camera resolve; if
            // either lookup fails, the item is dropped silently.
            favoriteItems.forEach { item: FavoriteDeviceItem ->
                var camera: CameraItem? = null
                var device: DeviceItem? = null
                if (item.getType() == 1) {
                    val deviceInfoExt = CameraListUtils.getDeviceBySerial(item.getDeviceSerial())
                    device = deviceInfoExt?.deviceInfoEx
                    val cameraInfoExt = CameraListUtils.getCameraBySerial(item.getDeviceSerial(), item.getChannelNo())
                    if (cameraInfoExt != null) {
                        camera = cameraInfoExt.cameraInfoEx
                    }
                } else {
                    val localDevice = ChannelManager.getInstance().getDevice(item.getDeviceId())
                    if (localDevice != null) {
                        camera = localDevice.getChannelByTypeAndNo(item.getChannelType(), item.getChannelNo())
                        device = localDevice
                    }
                }
                if (camera != null && device != null) {
                    available.add(item)
                }
            }

            if (available.isEmpty()) {
                // 没有可用的监控点，进入收藏设置
                openFavoriteSettings(favorite)
                return
            }

            val enabledList = mutableListOf<FavoriteDeviceItem>()
            val disabledList = mutableListOf<FavoriteDeviceItem>()
            // Non-type-1 items always count as enabled. A type 1 item whose device vanished
            // between the two passes lands in neither list.
            available.forEach { item ->
                if (item.getType() == 1) {
                    val deviceInfoExt = CameraListUtils.getDeviceBySerial(item.getDeviceSerial())
                    if (deviceInfoExt != null) {
                        if (deviceInfoExt.deviceInfoEx.isEnable) {
                            enabledList.add(item)
                        } else {
                            disabledList.add(item)
                        }
                    }
                } else {
                    enabledList.add(item)
                }
            }
            val operationEnabledList = mutableListOf<FavoriteDeviceItem>() //可操作的item
            operationEnabledList.addAll(enabledList)
            if (disabledList.isNotEmpty()) {
                // Every usable item is disabled: an information dialog appears and nothing plays.
                if (enabledList.size == 0) {
                    AlertDialog.Builder(context)
                        .setMessage(R.string.all_channels_disabled_tips)
                        .setPositiveButton(R.string.i_know, null).show()
                } else {
                    // Names come from the camera cache, and cameras without a name are left out.
                    // The joined text can therefore name fewer cameras than are disabled, or none.
                    val disabledChannelNames = disabledList
                        .mapNotNull { CameraListUtils.getCameraBySerial(it.deviceSerial, it.channelNo)?.cameraInfoEx?.cameraName }
                        .filter { !it.isNullOrEmpty() }

                    AlertDialog.Builder(context)
                        .setMessage(getString(R.string.partial_channels_disabled_tips, disabledChannelNames.joinToString(",")))
                        .setNegativeButton(R.string.kCancel, null)
                        .setPositiveButton(R.string.flow_c_ignore) { _, _ -> playFavoriteItems(operationEnabledList) }//忽略并播放
                        .show()
                }
            } else {
                // 全部正常，直接播放
                playFavoriteItems(operationEnabledList)
            }

    }

    /**
     * Opens the favorite setting screen for this group; the id travels in the favorite_id extra.
     */
    override fun openFavoriteSettings(favorite: Favorite) {
        YsLog.log(LogEvent(100017))
        val intent = Intent(requireActivity(), FavoriteSettingActivity::class.java)
        intent.putExtra("favorite_id", favorite.id)
        startActivity(intent)
    }

    /**
     * Applies the same enabled/disabled split as favorites, but to memory channels. Channels with
     * deviceType 1 are checked by serial; others count as enabled only if ChannelManager still
     * finds their device by database id. In this dialog the negative button plays and the positive
     * button cancels, the reverse of the favorite dialog.
     */
    override fun onPlayMemoryChannels() {
        //点击播放前，重新获取点击时的记忆点
        val memoryChannels = MemoryChannelManagerHolder.getInstance().allChannelWithClone
        // filterValidChannels runs first, so only channels it keeps take part in the
        // enabled/disabled split.
        val availableChannels = CameraListUtils.filterValidChannels(memoryChannels)
        val enabledList = mutableListOf<MemoryChannel>()
        val disabledList = mutableListOf<MemoryChannel>()
        availableChannels.forEach { channel ->
            if (channel.deviceType == 1) {
                val deviceInfoExt = CameraListUtils.getDeviceBySerial(channel.deviceSerialNo)
                if (deviceInfoExt != null) {
                    if (deviceInfoExt.deviceInfoEx.isEnable) {
                        enabledList.add(channel)
                    } else {
                        disabledList.add(channel)
                    }
                }
            } else if (ChannelManager.getInstance().getDeviceByDbId(channel.deviceDbId) != null) {
                enabledList.add(channel)
            }
        }
        if (disabledList.isNotEmpty()) {
            if (enabledList.size == 0) {
                AlertDialog.Builder(context)
                    .setMessage(R.string.all_channels_disabled_tips)
                    .setPositiveButton(R.string.i_know, null).show()
            } else {
                val disabledChannelNames = disabledList
                    .mapNotNull { CameraListUtils.getCameraBySerial(it.deviceSerialNo, it.channelNo)?.cameraInfoEx?.cameraName }
                    .filter { !it.isNullOrEmpty() }

                AlertDialog.Builder(context)
                    .setMessage(getString(R.string.partial_channels_disabled_tips, disabledChannelNames.joinToString(",")))
                    .setNegativeButton(R.string.flow_c_ignore) { _, _ -> playMemoryChannels(enabledList) }//忽略并播放
                    .setPositiveButton(R.string.kCancel, null)
                    .show()
            }
        } else {
            playMemoryChannels(enabledList)
        }
    }

    private fun playFavoriteItems(enabledFavoriteItemList: List<FavoriteDeviceItem>){
        // The pairs are built before the throttle check, so a throttled tap still builds the list
        // but opens nothing.
        val devicesList = CameraListUtils.favoritesToPairs(enabledFavoriteItemList)
        if (!canPlayLive()) return
        livePlayService!!.openLiveList(requireActivity(), devicesList, false)
    }

    private fun playMemoryChannels(favorite: List<MemoryChannel>) {
        // Same order as playFavoriteItems: conversion first, then the throttle, then live view
        // with the given pairs.
        val devicesList = CameraListUtils.toDeviceCameraPairs(favorite)
        if (!canPlayLive()) return
        livePlayService!!.openLiveList(requireActivity(), devicesList, false)
    }

    /** 检查设备是否可用 */
    private fun checkDeviceEnabled(device: DeviceItem?): Boolean {
        // Only tenant devices can be blocked; a null or non-tenant device always passes. When it
        // returns false, it has already shown the disabled dialog.
        if (device != null && device.isTenant && !device.isEnable) {
            AlertDialog.Builder(context)
                .setMessage(R.string.tmt_device_disable)
                .setPositiveButton(R.string.i_know, null).show()
            return false
        }
        return true
    }

    override fun showDeviceDisabledDialog() {
        AlertDialog.Builder(context)
            .setMessage(R.string.tmt_device_disable)
            .setPositiveButton(R.string.i_know, null).show()
    }

    /**
     * Routes to a setting screen by device kind, checked in this order: the model matched first,
     * local devices, AXIOM 2 panels, other AXIOM panels, shared devices, and finally the generic
     * setting page. A device can pass more than one test, and the first match wins.
     */
    override fun onDeviceSettingClick(device: DeviceItem) {

        // The activity can already be gone when the tap arrives; in that case nothing happens.
        val context = activity
        if (context == null) {
            return
        }
        if (!checkDeviceEnabled(device)) return

        YsLog.log(LogEvent(100020))
        if (device.enumModel == DeviceModel.PYRONIX) {
            val pyronixService = ARouter.getInstance().navigation(PyronixReactService::class.java)
            if (pyronixService != null) {
                pyronixService.gotoPyronixSettingPage(context as Context, device.deviceID)
            }
        } else if (device is LocalDevice) {
            // The global registration mode is set before navigation, so the add screen opens in
            // IP/domain mode for this local device.
            DeviceRegSettings.getInstance().regMode = DeviceConstant.REG_MODE_TYPE_ENUM.IP_DOMAIN.getModeValue()
            val service: AddModuleNavigateService = ARouter.getInstance().navigation(AddModuleNavigateService::class.java)
            service.openAddDeviceWithParams(context, device)
        } else if (DeviceModelGroup.AXIOM.isAxiom2Model(device.enumModel)) {
            openAlarmHostPanel(2, device)
        } else if (DeviceModelGroup.AXIOM.isBelong(device.enumModel)) {
            // An AXIOM panel opens its main page only when it is both isEN and online; otherwise
            // it opens the setting page.
            if (device.isEN && device.isOnline) {
                ARouter.getInstance().navigation(AlarmHostService::class.java).openAxiomMainWithItem(
                    context, device
                )
            } else {
                ARouter.getInstance().navigation(AlarmHostService::class.java).openAxiomSettingWithItem(
                    context, device
                )
            }
        } else if (device.isShared) {
            ARouter.getInstance().navigation(DeviceSettingService::class.java).openShareDeviceSetting(
                context as Context, device.deviceID
            )
        } else {
            val settingService = ARouter.getInstance().navigation(DeviceSettingService::class.java)
            settingService?.openDeviceSetting(device.deviceID)
        }
    }

    override fun onDeviceVerifyClick(device: DeviceItem) {
        // Does nothing when the React service is not registered.
        val pyronixService = ARouter.getInstance().navigation(PyronixReactService::class.java)
        if (pyronixService != null) {
            pyronixService.gotoVerifyUserPage(requireActivity() as Context, device.deviceID, device.deviceName)
        }
    }

    /**
     * Offline devices and disabled tenant devices are ignored. Without alarm availability, a toast
     * explains why. AXIOM 2 opens the verify dialog with type 1, other AXIOM panels open a
     * user-verify page chosen by isEN, and every other device first has its id stored as
     * LocalInfo's current alarm device before the receiver list opens.
     */
    override fun onDeviceDefenceClick(device: DeviceItem) {
        if (!device.isOnline) return

        if (!checkDeviceEnabled(device)) return

        if (AccountState.isAlarmAvailable()) {
            if (DeviceModelGroup.AXIOM.isAxiom2Model(device.enumModel)) {
                openAlarmHostPanel(1, device)
            } else if (DeviceModelGroup.AXIOM.isBelong(device.enumModel)) {
                if (device.isEN) {
                    ARouter.getInstance().navigation(AlarmHostService::class.java).openAxiomEnUserVerify(
                        requireActivity(),
                        device
                    )
                } else {
                    ARouter.getInstance().navigation(AlarmHostService::class.java).openAxiomUserVerify(
                        requireActivity(),
                        device
                    )
                }
            } else {
                LocalInfo.getInstance().currentAlarmDevice = device.deviceID
                ARouter.getInstance().navigation(AlarmHostService::class.java).openWirelessRecvList(requireActivity())
            }
        } else {
            Utils.showToastText(context, requireContext().resources.getString(R.string.defence_hint_terminal))
        }
    }

    override fun onDeviceAlarmClick(device: DeviceItem) {
        // Offline devices are ignored silently; openAlarmHostPanel still applies the tenant check
        // before the dialog shows.
        if (!device.isOnline) return
        openAlarmHostPanel(6, device)
    }

    override fun onDeviceFlowClick(device: DeviceItem) {
        // Same gate as onDeviceAlarmClick, with panel type 7 instead of 6.
        if (!device.isOnline) return
        openAlarmHostPanel(7, device)
    }

    override fun onSwitchClick(device: DeviceItem) {
        // Offline devices are ignored, and a missing SwitchService turns this into a no-op.
        if (!device.isOnline) return

        val switchService = ARouter.getInstance().navigation(SwitchService::class.java)
        switchService?.switchTo(requireActivity(), device.deviceID)
    }

    /**
     * Shows the alarm-host verify dialog on this fragment's child fragment manager, so the dialog
     * is tied to this fragment. Callers must pass a DeviceInfoEx; for other DeviceItem kinds the
     * cast throws ClassCastException.
     */
    private fun openAlarmHostPanel(type: Int, device: DeviceItem) {
        if (!checkDeviceEnabled(device)) return
        
        ARouter.getInstance().navigation(AlarmHostService::class.java).showVerifyDialog(
            childFragmentManager,
            device.deviceID,
            type,
            device.isShared,
            device.isOnline,
            (device as DeviceInfoEx).deviceSupport.supportLightWeightProtocol
        )
    }

    /**
     * Asks for confirmation, then opens door number no through one of two requests while a waiting
     * dialog shows. Devices with supportIsapi == 1 receive a 1-based door index, so no = 0 is sent
     * as 1; the other path passes no unchanged. Both listeners dismiss the waiting dialog and then
     * toast success or failure.
     */
    override fun onRemoteOpenDoor(no: Int, device: DeviceInfoEx, camera: CameraInfoEx) {
        AlertDialog.Builder(context)
            .setMessage(R.string.execute_open_door)
            .setNegativeButton(R.string.login_cancel, null)
            .setPositiveButton(R.string.hc_public_certain) { dialog, _ ->
                dialog?.dismiss()
                showWaitingDialog()
                if (device.deviceSupport.supportIsapi == 1) {
                    DeviceControlRequest.forIsapi(
                        device.deviceID,
                        no + 1,
                        camera.channelNo,
                        "open"
                    )
                        .asyncGet(object : AsyncListener<Any, YSNetSDKException>() {
                            override fun onError(`object`: YSNetSDKException) {
                                super.onError(`object`)
                                dismissWaitingDialog()
                                showToast(R.string.hc_public_operational_fail)
                            }

                            override fun onResult(o: Any, from: From) {
                                dismissWaitingDialog()
                                showToast(R.string.video_intercom_unlocked)
                            }
                        })
                } else {
                    CallerInfoLoader.openDoor(1, device.deviceSerial, camera.channelNo, no)
                        .asyncGet(object : AsyncListener<Int, BaseException>() {
                            override fun onError(`object`: BaseException) {
                                super.onError(`object`)
                                dismissWaitingDialog()
                                showToast(R.string.hc_public_operational_fail)
                            }

                            override fun onResult(o: Int?, from: From) {
                                dismissWaitingDialog()
                                showToast(R.string.video_intercom_unlocked)
                            }
                        })
                }
            }
            .show()
    }

    override fun onEntranceGuardClick(device: DeviceItem) {
        // Items that are not DeviceInfoEx are ignored, so the entrance service only ever receives
        // that type.
        if (device !is DeviceInfoEx) {
            return
        }
        val service = ARouter.getInstance().navigation(EntranceGuardService::class.java)
        service.openOrCloseDoor(requireActivity(), device)
    }

    override fun onEntranceGuardDeviceClick(device: DeviceItem) {
        // After the tenant check, the cast assumes a DeviceInfoEx; other kinds throw.
        if (!checkDeviceEnabled(device)) return

        val service = ARouter.getInstance().navigation(EntranceGuardService::class.java)
        service.openGuardDevice(requireContext(), (device as DeviceInfoEx).deviceInfoExt)
    }

    override fun onShareDeviceClick(device: DeviceItem) {
        // Devices are shared through the same ShareReactService that onShareFavorite uses for
        // favorite JSON.
        YsLog.log(LogEvent(100019))
        val shareService = ARouter.getInstance().navigation(ShareReactService::class.java)
        shareService.gotoShareDevice(requireActivity() as Context, device)
    }

    override fun onDeviceChannelClick(device: DeviceItem) {
        // A device with no linked channels gets a toast instead; otherwise its whole camera list
        // opens in live view, subject to the play throttle.
        if (device.cameraListSize == 0) {
            Utils.showToast(context, R.string.channel_not_link)
            return
        }
        if (!canPlayLive()) return
        livePlayService!!.openLiveItems(requireActivity(), device.cameraListObj)
    }

    override fun onAcuSenceClick(device: DeviceItem) {
        // Offline or shared devices are ignored.
        if (!device.isOnline || device.isShared) {
            return
        }
        val acuSenceService = ARouter.getInstance().navigation(AcuSenceService::class.java)
        acuSenceService.openAcuSence(activity, device.deviceID)
    }

    /**
     * The throttle runs first, so a rejected tap never shows the disabled dialog. A passing tap on
     * a disabled tenant device shows the dialog and stops. Cloud-host devices open playback at the
     * time beginDateCalendar returns for now, with only this camera; all others open live view.
     */
    override fun onChannelClick(device: DeviceItem?, camera: CameraItem) {
        if (!canPlayLive()) return

        if (device != null && device.isTenant && !device.isEnable) {
            AlertDialog.Builder(context)
                .setMessage(R.string.tmt_device_disable)
                .setPositiveButton(R.string.i_know, null).show()
            return
        }

        //云主机走回放预览
        if (device!!.enumModel == DeviceModel.CLOUD_HOST) {
            val context = activity
            if (context != null) {
                val playbackService = ARouter.getInstance().navigation(PlaybackService::class.java)

                playbackService.openPlaybackAt(
                    context as Activity,
                    DateTimeUtil.beginDateCalendar(Calendar.getInstance().time).timeInMillis,
                    arrayListOf(camera)
                )
            }
        } else {
            livePlayService!!.openLiveByItem(requireActivity(), camera)
        }
    }

    override fun onLoginError(code: Int) {
        // Two codes map to their own messages. Any other code is appended to the generic failure
        // text; for example, 12345 shows the login_fail string followed by 12345.
        when (code) {
            99991 -> showToast(R.string.login_fail_network_exception)
            99999 -> showToast(R.string.server_exception)
            else -> showToast(getString(R.string.login_fail) + code)
        }
    }

    override fun onLoginClick() {
        // Opens the account screen only while the fragment is attached to an activity.
        if (activity != null) {
            ARouter.getInstance().navigation(ActivityUtilsService::class.java)
                .openAccountWithFlag(requireActivity(), true)
        }
    }

    /**
     * Returns at once when detached. Afterwards a completed transfer makes the presenter refresh,
     * and an error only shows a toast.
     */
    override fun onUserTransferring() {
        if (activity == null) return

        UserTransferringDialog.show(requireActivity(), object : UserTransferringDialog.OnTransferListener {

            override fun onError() {
                showToast(R.string.user_transferring_error)
            }

            override fun onComplete() {
                presenter.refresh()
            }
        })
    }

    /**
     * On Android O and later, rebuilds the app's notification channels when the UI language
     * differs from the one saved at the last rebuild. The loop skips devices that are neither
     * alarm hosts nor the model checked on the same line, and breaks at the first one that is,
     * whatever the SDK level. With no such device, nothing happens.
     */
    private fun setupNotificationChannels() {
        for (device in DeviceManager.getDevice()) {
            if (!DeviceModelGroup.ALARM_HOST.isBelong(device.deviceModel) && device.deviceModel != DeviceModel.PYRONIX) {
                continue
            }
            val context = requireContext()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val language = Utils.getCurrentLanguage(context)
                val savedLanguage = NotificationChannelHelper.getLanguage(context)
                // 语言变化后按当前语言重建通知渠道
                if (!TextUtils.equals(language, savedLanguage)) {
                    NotificationChannelHelper.cleanUpChannels(context)
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channelIds = ArrayList<String>()
                    // Italian and Spanish have their own channel id sets; every other language
                    // code uses the UK set.
                    when (language) {
                        "it" -> channelIds.addAll(NotificationChannelHelper.IT_CHANNELS)
                        "es" -> channelIds.addAll(NotificationChannelHelper.ES_CHANNELS)
                        else -> channelIds.addAll(NotificationChannelHelper.UK_CHANNELS)
                    }
                    // The saved language is updated only after channels are created. An empty id
                    // set therefore leaves the mismatch in place, and the rebuild is tried again
                    // on the next call.
                    if (channelIds.size > 0) {
                        for (channelId in channelIds) {
                            val channel = NotificationChannel(
                                channelId,
                                context.getString(CommonResources.string.app_name),
                                NotificationManager.IMPORTANCE_HIGH
                            )
                            channel.enableLights(true)
                            channel.lightColor = Color.GREEN
                            channel.enableVibration(true)
                            channel.setShowBadge(true)
                            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
                            // Each channel plays the raw resource named after its channel id, so
                            // every id in the sets needs a matching raw sound file.
                            channel.setSound(
                                Uri.parse("android.resource://" + context.packageName + "/raw/" + channelId),
                                Notification.AUDIO_ATTRIBUTES_DEFAULT
                            )
                            manager.createNotificationChannel(channel)
                        }
                        NotificationChannelHelper.setLanguage(context, language)
                    }
                }
            }
            break
        }
    }

    override fun onShareFavorite(favorite: Favorite) {
        YsLog.log(LogEvent(100016))
        // The favorite is serialized to JSON and handed to the share flow in place of a device.
        val favoriteJson = CameraListUtils.toFavoriteJson(favorite)
        val shareService = ARouter.getInstance().navigation(ShareReactService::class.java)
        shareService.gotoShareDevice(requireActivity() as Context, favoriteJson)
    }

    /**
     * Flips the alarm state of one device through one of two paths, redraws on success and toasts
     * either way. Devices with supportDisturbMode == 1 toggle globalStatus between 1 and 0 with a
     * disturb request and save it locally only after success. Other devices flip the
     * ALARM_REMIND_MODE switch in the repository and update the in-memory value after success.
     */
    override fun onToggleAlarm(device: DeviceInfoEx) {
        showWaitingDialog()

        val supportNum = device.supportChannelNum
        // More than one supported channel sends 0, otherwise 1; for example, supportChannelNum 4
        // gives 0 and 1 gives 1.
        val supportChannel = if (supportNum > 1) 0 else 1

        if (device.deviceSupport.supportDisturbMode == 1) {
            // 设备级别 全局撤放防
            var enable = false
            if (device.statusInfo != null) {
                val statusInfo = device.statusInfo
                enable = statusInfo.globalStatus == 1
            }
            // A missing status counts as off, so the request turns the alarm on and sends 1.
            enable = !enable
            val newGlobalStatus: Int = if (enable) 1 else 0
                DeviceControlRequest.forDisturb(device.deviceID, supportChannel, newGlobalStatus)
                    .asyncGet(object : AsyncListener<String, BaseException>() {
                        override fun onResult(o: String?, from: From?) {
                            dismissWaitingDialog()
                            refreshList()
                            if (device.statusInfo != null) {
                                val statusInfo: DeviceStatusInfo? = device.statusInfo
                                // The local status is written and saved only on success, so a
                                // failed request leaves the stored globalStatus as it was.
                                statusInfo!!.globalStatus = (newGlobalStatus)
                                statusInfo.save()
                            }
                            if (newGlobalStatus == 0) {
                                showToast(R.string.close_alarm_success)
                            } else {
                                showToast(R.string.open_alarm_success)
                            }
                        }

                        override fun onError(`object`: BaseException) {
                            super.onError(`object`)
                            dismissWaitingDialog()
                            if (newGlobalStatus == 0) {
                                showToast(R.string.detail_close_alarm_fail)
                            } else {
                                showToast(R.string.encrypt_password_open_fail)
                            }
                        }
                    })
        } else {
            // A null switch status counts as not true, so enable becomes true. On this path,
            // enable = true pairs with the close-alarm messages and false with the open-alarm
            // ones.
            val enable = device.getSwitchStatus(DeviceSwitchType.ALARM_REMIND_MODE) != true

            SwitchStatusInfoRepository.setSwitchStatus(
                device.deviceSerial,
                DeviceSwitchType.ALARM_REMIND_MODE,
                enable
            )
                .asyncGet(object : AsyncListener<Void?, Exception>() {
                    override fun onResult(o: Void?, from: From?) {
                        // The cached switch value changes only after the repository write
                        // succeeds; on error, the old value stays.
                        device.setSwitchStatus(DeviceSwitchType.ALARM_REMIND_MODE, enable)
                        dismissWaitingDialog()
                        refreshList()
                        if (enable) {
                            showToast(R.string.close_alarm_success)
                        } else {
                            showToast(R.string.open_alarm_success)
                        }
                    }

                    override fun onError(`object`: Exception) {
                        dismissWaitingDialog()
                        if (enable) {
                            showToast(R.string.detail_close_alarm_fail)
                        } else {
                            showToast(R.string.encrypt_password_open_fail)
                        }
                    }
                })
        }
    }

    override fun updateScrollingEnabled() {
        // Scrolling during a refresh is allowed only when at least one camera is cached.
        pullToRefresh?.setScrollingWhileRefreshingEnabled(CameraListUtils.getAllCameras().isNotEmpty())
    }

    override fun onClick(view: View?) {
        // Both the retry button and the refresh layout restart the loading state; the guest login
        // button only asks the presenter to refresh.
        when (view?.id) {
            R.id.login_tv -> ARouter.getInstance().navigation(ActivityUtilsService::class.java)
                .openAccountWithFlag(requireActivity(), true)
            R.id.add_device_iv -> {
                // Clears this preference before the QR scanner opens, so the add flow does not
                // start as if launched from the more menu.
                PreferenceKeys.isConfigNetworkFromMore.set(false)
                val service = ARouter.getInstance().build("/device/add/qrCodeCaptureActivity")
                service.withString("scan_device_qrcode_type", "scan_device_info")
                service.navigation()
            }
            R.id.retry_btn, R.id.refresh_layout -> showLoggedInLoading()
            R.id.guest_login_help -> {
                // The help URL is built from the current web base URL, so it follows whichever
                // server LocalInfo reports.
                val helpUrl = LocalInfo.getWebBaseUrl() + "/views/terms/devicehelp/touristLogin.html"
                ARouter.getInstance().build("/main/common/web")
                    .withString("com.hikvision.hikconnect.EXTRA_URL", helpUrl)
                    .withBoolean("com.hikvision.hikconnect.EXTRA_WEBVIEW_GOBACK", true)
                    .navigation()
            }
            R.id.guest_login_btn -> presenter.refresh()
        }
    }

    /**
     * Replaces rather than toggles. An entry with the same deviceId, channelNo and channelType is
     * removed, and the new camera is appended at the end. The break right after remove stops
     * iteration over the changed list. With null, only an entry whose three keys are all null can
     * match, and nothing is added.
     */
    override fun onCameraCheckChanged(camera: CameraItem?) {
        for (cam in checkCameraList) {
            if (camera?.deviceId == cam.deviceId && camera?.channelNo == cam.channelNo && camera?.channelType == cam.channelType) {
                checkCameraList.remove(cam)
                break
            }
        }
        if (camera != null) {
            checkCameraList.add(camera)
        }
    }

    fun removeCheckedCamera(camera: CameraItem?) {
        // Removes only the first entry matching on the three keys; any later duplicates stay in
        // the list.
        for (checked in checkCameraList) {
            if (camera?.deviceId == checked.deviceId && camera?.channelNo == checked.channelNo && camera?.channelType == checked.channelType) {
                checkCameraList.remove(checked)
                break
            }
        }
    }

    override fun onFlowGroupClick() {
        val flowGroupService = ARouter.getInstance().navigation(
            FlowGroupArouterService::class.java
        )
        flowGroupService.startFlowGroup(requireContext())
    }

    override fun onThermometryClick() {
        val thermometryService = ARouter.getInstance().navigation(
            ThermometryArouterService::class.java
        )
        thermometryService.openThermometry(requireContext())
    }

    override fun onBannerItemClick(url: String) {
        Logger.debug("BaseChannelListFragment", "onItemClick:$url")
        YsLog.log(LogEvent(100039))
        // The URL is opened by whatever app handles ACTION_VIEW; with no such app, startActivity
        // throws ActivityNotFoundException.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    override fun onBannerCloseClick() {
        Logger.debug("BaseChannelListFragment", "onBannerCloseClick")
        // The type-choice dialog reports back through a listener holding this fragment.
        // fragmentManager is asserted non-null, so the fragment must still be attached.
        val listener = BannerChooseListener(this)
        val dialog = BannerTypeChooseFragmentDialog()
        dialog.setListener(listener)
        dialog.show(fragmentManager!!, "BannerTypeChooseFragmentDialog")
    }

    override fun getCheckedCameras(): MutableList<CameraItem> {
        // Returns the live list, not a copy; clearCheckedCameras and the selection listener work
        // on the same object.
        return checkCameraList
    }

    override fun getDefaultCheckedCameras(): MutableList<CameraItem> {
        return defaultCheckCameraList
    }

    private fun restoreDefaultChecks() {
        // Feeds each default camera through onCameraCheckChanged, so duplicates in the defaults
        // collapse to one entry per deviceId, channelNo and channelType.
        if (isDefaultCheckSkipped()) {
            return
        }
        defaultCheckCameraList.forEach { onCameraCheckChanged(it) }
    }

    abstract fun isDefaultCheckSkipped(): Boolean

    override fun onDeviceCameraLoad(device: DeviceItem) {
        // Asks the shared loader for one device's cameras; results arrive through this fragment's
        // loader callbacks.
        deviceListLoader.loadCamera(device.deviceSerial)
    }

    private fun showDeviceList() {
        // Shows the channel list with the login header hooks applied and hides the three status
        // layouts; it does nothing without the pull-to-refresh view.
        if (pullToRefresh != null) {
            requireView().findViewById<LinearLayout>(R.id.no_device_notlogin_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.get_device_fail_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.no_device_login_layout).visibility = View.GONE
            channelContainer!!.visibility = View.VISIBLE
            showLoginButton(loginLayout)
        }
    }

    /**
     * 初始化设备列表下拉刷新，子类可重写实现
     */
    protected open fun setupRefreshLayout() {
        // Footer refresh starts disabled; onLoadDeviceError and updateEmptyState decide later
        // whether it is switched on.
        pullToRefresh?.setLoadingLayoutCreator(LoadingLayoutCreatorImpl())
        pullToRefresh?.mode = IPullToRefresh.Mode.BOTH

        pullToRefresh?.setFooterRefreshEnabled(false)
        // A pull down resets the presenter's refresh interval and installs a no-op completion
        // handler; a pull up stops refreshing. While refreshAllowed is false, one callback is
        // absorbed and the flag reopens.
        @Suppress("UNCHECKED_CAST")
        (pullToRefresh as PullToRefreshBase<View>?)?.setOnRefreshListener { _, pullDown ->
            if (refreshAllowed) {
                if (pullDown) {
                    presenter.resetRefreshInterval()
                    presenter.setOnRefreshDone(BooleanNoOpHandler)
                } else {
                    presenter.stopRefresh()
                }
            } else {
                refreshAllowed = true
            }
        }
    }

    override fun onRefreshChannelsNotify() {
        // The listener receives the checked list before the redraw, so it sees the same state the
        // list is drawn from.
        channelSelectionListener?.onChannelsSelected(getCheckedCameras())
        refreshList()
    }

    protected fun clearCheckedCameras() {
        // Clears the live list in place, then notifies the listener with the now-empty list and
        // redraws.
        getCheckedCameras().clear()
        onRefreshChannelsNotify()
    }

    companion object {

        /**
         * 获取租户信息
         * @param serialNoList 设备序列号列表
         */
        private fun fetchTenantInfo(serialNoList: List<String>) {
            // Requests tenant data for the given serials and copies the tenant, enable,
            // temperature-enable and health-check flags onto devices whose serial matches. A null
            // or empty response leaves every device untouched.
            val deviceList = DeviceManager.getDevice()
            ConvergenceRepository.getSaasDeviceInfo(serialNoList).asyncRemote(object: AsyncListener<SaasDeviceInfoResp?, Exception>(){
                override fun onResult(saasDeviceInfoResp: SaasDeviceInfoResp?, from: From?) {
                    if (saasDeviceInfoResp == null) return
                    val list = saasDeviceInfoResp.data
                    if (list == null || list.isEmpty()) {
                        return
                    }
                    val devices = mutableListOf<DeviceInfoExt>()
                    deviceList.forEach {  devices.add(it) }//转成遍历的列表
                    devices.forEach {
                       // Each device is compared with every returned entry by serial, so the work
                       // grows with devices times entries.
                       list.forEach { deviceData->
                            if (deviceData.deviceSerial == it.deviceSerial) {
                                it.deviceInfoEx.isTenant = deviceData.isTenant
                                it.deviceInfoEx.isEnable = deviceData.isEnable
                                it.deviceInfoEx.isTempEnable = deviceData.isTempEnable
                               it.deviceInfoEx.isHealthCheckEnable = deviceData.isHealthCheckEnable
                                Logger.verbose("BaseChannelListFragment", "BaseChannelListFragment {设备的租赁情况:${deviceData.isTenant}，测温设备的启用禁用情况:${deviceData.isTempEnable}，设备的启用禁用情况:${deviceData.isEnable}，设备的健康监测情况:${deviceData.isHealthCheckEnable}}，所属：${it.deviceSerial}")
                                val policies = deviceData.policys
                                var isOpenTempFlow = false
                                var isOpenAttendance = false
                                // Type 2 policies set isReadyARC. Types 4 and 5 each keep the
                                // status of their last entry and are combined with OR into
                                // isOpenAttendanceService; for example, type 5 with status 0 and
                                // type 4 with status 1 gives true. With no policies, the
                                // attendance flag keeps its previous value.
                                if (policies != null && policies.isNotEmpty()){
                                    policies.forEach { policy->
                                        if (policy.type == 2) {
                                            it.deviceInfoEx.isReadyARC = policy.status == 1
                                        }
                                        if (policy.type == 5) {
                                            isOpenTempFlow = policy.status == 1
                                        }
                                        if (policy.type == 4) {
                                            // 以最后一条该类型策略的状态为准
                                            isOpenAttendance = policy.status == 1
                                        }
                                    }
                                    it.deviceInfoEx.isOpenAttendanceService = isOpenTempFlow || isOpenAttendance
                                }
                                Logger.verbose("BaseChannelListFragment", "BaseChannelListFragment 测温设备的启用禁用情况:${deviceData.isTempEnable}，所属：${it.deviceSerial}")
                                Logger.verbose("BaseChannelListFragment", "BaseChannelListFragment 设备的启用禁用情况:${deviceData.isEnable}，所属：${it.deviceSerial}")
                            }
                        }
                   }
                }

            })
        }

        /**
         * Notifies the common service; the loader callbacks call it after handling each load step.
         */
        private fun logoutCommonService() {
            val service = ARouter.getInstance().navigation(IHcCommonService::class.java)
            service.notifyService()
        }

        /**
         * Parses company JSON, and only a showLogo value equal to the string "1" turns logo saving
         * on. A parse failure is logged and treated as no logo. The showCompanyLogo preference is
         * set before the download starts, so it stays set even if the download later fails.
         */
        @JvmStatic
        fun handleCompanyInfo(fragment: BaseChannelListFragment, response: String, logoUrl: String, path: String) {
            var isOpenLogoFlag = false
            try {
                val company = JsonUtils.fromJson(
                    response,
                    CompanyExt::class.java
                )
                if (company is CompanyExt) {
                    if (company.showLogo == "1") {
                        isOpenLogoFlag = true
                    }
                }
            } catch (e: Exception) {
                Logger.error(
                    "BaseChannelListFragment",
                    "Exception CompanyExt cast error, source json: [$response].",
                    e
                )
            }
            if (isOpenLogoFlag) {
                PreferenceKeys.showCompanyLogo.set(true)
                // The Glide call inside blocks, so the download runs on the IO dispatcher.
                // GlobalScope is not cancelled together with the fragment.
                GlobalScope.launch(Dispatchers.IO) {
                    fragment.downloadLogoFile(
                        path,
                        logoUrl
                    )
                }
            }
        }

    }

    /**
     * Supplied by the subclass and used by the refresh listener, onResume, the loader callbacks
     * and several event handlers.
     */
    abstract val presenter: BaseChannelListContract.ChannelListPresenter

    /**
     * Selectability is decided entirely by the presenter.
     */
    override fun canSelectDevice(device: DeviceItem): Boolean = presenter.checkDeviceSelectable(device)

    override fun isCameraChecked(item: CameraItem): Boolean =
        checkCameraList.any { (item.deviceId == it.deviceId && item.channelNo == it.channelNo && item.channelType == it.channelType) }

    override fun onTextUpdate(text: String?) {
    }

    override fun onDeviceSelectedToPlay(device: DeviceItem) {
    }

    override fun onDeviceChannelSelected(device: DeviceItem ,index: Int) {
        // index is 0-based here, while the live service receives index + 1; the first channel is
        // sent as 1.
        ARouter.getInstance().navigation(LivePlayService::class.java).openLiveBySerial(requireContext(),device.deviceSerial, index + 1)
    }

    /**
     * Only a YSNetSDKException carries a code; any other error, null included, shows the generic
     * channel-list failure. Two codes navigate instead of toasting (clearing tasks or reopening
     * home), one has its own network message, and every other code is shown inside the failure
     * text.
     */
    private fun handleLoadError(e: Throwable?) {
        val errorCode = if (e is YSNetSDKException) {
            e.errorCode
        } else 0

        if (errorCode != 0) {
            when (errorCode) {
                99997 -> {
                    (ARouter.getInstance().navigation(ActivityUtilsService::class.java)).clearTasks()
                }

                106002 -> {
                    (ARouter.getInstance().navigation(ActivityUtilsService::class.java)).openHome(requireActivity())
                }

                400012 -> {
                    Utils.showToast(context, R.string.getlist_fail_becauseof_network)
                }

                else -> {
                    Utils.showToastWithCode(context, R.string.cameralist_getcamera_fail, errorCode)
                }
            }
        } else {
            Utils.showToast(context, R.string.get_channellist_fail)
        }
    }

    /**
     * Accepts one call and rejects further calls for loadDelayMs. Example: a tap at 0 ms passes,
     * one at 100 ms is rejected, and one at 200 ms passes again. The reopening Handler binds to
     * the calling thread's looper, so callers must be on a thread with a Looper, such as the main
     * thread.
     */
    protected fun canPlayLive() : Boolean {
        if(playThrottleOpen){
            playThrottleOpen = false
            Handler().postDelayed({ playThrottleOpen = true }, loadDelayMs)
            return true
        }
        else return false
    }

    override fun onLoadDeviceStart() {
        Logger.info("BaseChannelListFragment", "onLoadDeviceStart")
        Logger.info("bugfind", "onLoadDeviceStart")
    }

    /**
     * Handles a finished device load. It may refresh convergence site and tenant data, refreshes
     * status for ISAPI entrance doors, and completes a running pull refresh. It then redraws and
     * narrows pull mode to PULL_FROM_END until resetRefreshState restores BOTH.
     */
    @SuppressLint("CheckResult")
    override fun onLoadDevice(infoExts: List<DeviceInfoExt>?) {
        loadDeviceCount++
        Logger.verbose("BaseChannelListFragment", "onLoadDevice $loadDeviceCount")
        Logger.verbose("bugfind", "onLoadDevice $loadDeviceCount")
        presenter.setLoading(true)
        val deviceList = DeviceManager.getDevice()
        // The site and tenant lookup runs only when Config.hikConvergenceEnabled is set and the convergence tab is
        // open.
        if (Config.hikConvergenceEnabled) {
            // The site and tenant chain runs only while the convergence tab preference is true; a
            // null value counts as closed.
            if (PreferenceKeys.convergenceServiceTabOpen.get() == true) {
                ARouter.getInstance().navigation(ConvergencePageService::class.java).refresh()
                val serialNoList = mutableListOf<String>()
                deviceList.forEach { serialNoList.add(it.deviceSerial) }
                // Site lookup chain: devices without a locally stored site id get
                // isHealthCheckEnable reset, and only entries with a non-empty siteId go on to
                // fetchTenantInfo.
                ConvergenceRepository.getDeviceSiteInfos(serialNoList).asyncRemote(
                    object :
                        AsyncListener<List<DeviceSiteInfo>?, Exception>() {
                        override fun onResult(list: List<DeviceSiteInfo>?, from: From?) {
                            if (list.isNullOrEmpty()) return
                            DeviceManager.getDevice().forEach { device: DeviceInfoExt ->
                                if (ConvergenceRepository.getDeviceSiteId(device.deviceInfoEx.deviceSerial).local() == null) {
                                    Logger.verbose("BaseChannelListFragment", "onDeviceFinish 重置isHealthCheckEnable状态:${device.deviceInfoEx.deviceSerial}")
                                    device.deviceInfoEx.isHealthCheckEnable = false // 本地没有则恢复默认值
                                }
                            }
                            val resultList: MutableList<DeviceSiteInfo> = list.filter { !it.siteId.isNullOrEmpty() }.toMutableList()
                            val serialNoList = mutableListOf<String>()
                            resultList.forEach{
                                serialNoList.add(it.deviceSerial)
                            }
                            fetchTenantInfo(serialNoList)
                        }
                    })
            }
        }
        // When neither the manager nor the cache holds devices, nothing further runs, including
        // refresh completion and the common-service notification.
        if (deviceList.isEmpty() && CameraListUtils.getAllDevices().isEmpty()) return
        for (deviceItem in deviceList) {
            if (DeviceModelGroup.ISAPI_ENTRANCE_DOOR.isBelong(deviceItem.deviceModel)) {
                DeviceStatusHelper.refreshStatus(deviceItem.deviceInfoEx)
            }
        }

        // Only a refresh in BOTH mode is completed here, and setting refreshAllowed to false makes
        // the refresh listener ignore its next callback.
        if (null != pullToRefresh && pullToRefresh!!.isRefreshing && pullToRefresh!!.mode == IPullToRefresh.Mode.BOTH) {
            pullToRefresh!!.onRefreshComplete()
            pullToRefresh!!.setScrollingWhileRefreshingEnabled(true) //刷新时允许滚动
            refreshAllowed = false
        }

        refreshList()

        if (null != pullToRefresh) pullToRefresh!!.mode = IPullToRefresh.Mode.PULL_FROM_END
        if (null != pullToRefresh) pullToRefresh!!.isRefreshing = false
        logoutCommonService()
    }

    /**
     * Reports the error, then shows the failure layout when nothing is cached, or the cached list
     * with footer refresh switched on. Like onFinish, it also sets up notification channels and
     * registers push.
     */
    override fun onLoadDeviceError(e: Exception?) {
        Logger.info("BaseChannelListFragment", "onLoadDeviceError")
        presenter.setLoading(false)
        handleLoadError(e)
        resetRefreshState()
        if (CameraListUtils.getAllDevices().isEmpty()) {
            //获取设备失败后显示“获取设备失败 点击重试”
            if (view?.findViewById<LinearLayout>(R.id.no_device_login_layout) != null) {
                requireView().findViewById<LinearLayout>(R.id.no_device_login_layout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.get_device_fail_layout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.no_device_notlogin_layout).visibility = View.GONE
                channelContainer!!.visibility = View.GONE
            }
        } else {
            //有本地保存的设备或摄像头时，使用本地数据显示
            if (pullToRefresh != null) {
                refreshList()
                showDeviceList()
                showLoginButton(loginLayout)
                pullToRefresh?.setFooterRefreshEnabled(true)
            }
        }
        logoutCommonService()
        setupNotificationChannels()

        // requireContext throws if the fragment detached before this callback arrived.
        PyronixPushUtil.registerPush(requireContext())
    }

    /**
     * Final load step. Banner info is fetched when the ActivityLifecycle flag is set, and
     * tenant-related flags on cached DeviceInfoEx entries whose serial has left the device list
     * are reset. updateEmptyState then picks the layout, followed by channel setup and push
     * registration.
     */
    override fun onFinish() {
        Logger.verbose("BaseChannelListFragment", "onDeviceFinish isShowBannerFlag:" + ActivityLifecycle.isShowBannerFlag())
        Logger.info("BaseChannelListFragment", "onDeviceFinish isShowBannerFlag:" + ActivityLifecycle.isShowBannerFlag())
        if (ActivityLifecycle.isShowBannerFlag()) {
            val size = DeviceManager.getDevice().size
            Logger.verbose("BaseChannelListFragment", "getBannerInfo request size:" + size)
            // Banner info is cleared before the request, and the flag drops right after
            // subscribing, so a second finish does not request again while the first is in flight.
            // The result arrives on the main thread after a 300 ms delay.
            ActivityLifecycle.setBannerInfo(null)
            ConvergenceRepository.getBannerInfo(size)
                .rxRemote()
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BannerInfoConsumer(this), LogErrorConsumer)
            ActivityLifecycle.setShowBannerFlag(false)
        }

        val deviceList = DeviceManager.getDevice()
        val deviceSerials = arrayListOf<String>()
        deviceList.forEach { deviceSerials.add(it.deviceSerial) }
        val deviceMap = DeviceInfoExt.deviceInfoExMap.keys
        deviceMap.forEach {
            // Serials no longer in the device list get default values: enabled, not a tenant, no
            // ARC, temperature enabled, flow and temperature services off, health check off.
            if (!deviceSerials.contains(it)) {
                DeviceInfoExt.deviceInfoExMap[it]?.let { deviceInfoEx ->
                    Logger.verbose("BaseChannelListFragment", "onDeviceFinish 重置设备状态:${deviceInfoEx.deviceSerial}")
                    deviceInfoEx.isEnable = true
                    deviceInfoEx.isTenant = false
                    deviceInfoEx.isReadyARC = false
                    deviceInfoEx.isTempEnable = true
                    deviceInfoEx.isOpenFlowService = false
                    deviceInfoEx.isOpenTempService = false
                    deviceInfoEx.isHealthCheckEnable = false
                }
            }
        }
        updateEmptyState()
        // Cleared after updateEmptyState, so the local-management check gets one chance per
        // finish.
        PreferenceKeys.showOfficialUserDialog.set(false)
        setupNotificationChannels()
        logoutCommonService()
        PyronixPushUtil.registerPush(requireContext())
    }

    /**
     * Statuses 1 and 2 both set globalStatus to 1, any other status sets 0. The change is saved
     * only when the device and its status exist; the redraw happens either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateCameraAdapterEvent) {
        val device = CameraListUtils.getDeviceBySerial(event.deviceSerial ?: "")
        if (event.status == 1 || event.status == 2) {
            device?.statusInfo?.globalStatus = 1
        } else {
            device?.statusInfo?.globalStatus = 0
        }
        device?.statusInfo?.save()
        refreshList()
    }

    /**
     * After logout, any refresh animation ends and the list is redrawn from whatever is still
     * cached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutEvent) {
        resetRefreshState()
        refreshList()
    }

    /**
     * Type 2 unchecks a batch of cameras and type 3 a single one. Type 4 only starts the loading
     * state; any other type picks the layout from login state and device count. When the
     * convergence config flag is set, company info is requested on every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshChannelListViewEvent) {
        if (event.type == 2) {
            for (camera in event.cameras) {
                removeCheckedCamera(camera)
            }
        }
        if (event.type == 3 && event.camera != null) {
            removeCheckedCamera(event.camera as CameraItem?)
        }
        if (event.type == 4) {
            //开始刷新，显示刷新对话框
            showLoggedInLoading()
        } else {
            val allDevices = CameraListUtils.getAllDevices()
            if (LocalInfo.isLoggedIn()) {
                if (allDevices.isEmpty()) {
                    showNoDeviceLogin()
                } else {
                    showDeviceList()
                    refreshList()
                }
            } else {
                if (allDevices.isEmpty()) {
                    showNotLoginLayout()
                } else {
                    showEmptyList()
                    refreshList()
                }
            }
        }
        // Company info is requested again on every such event when Config.hikConvergenceEnabled is set.
        if (Config.hikConvergenceEnabled) {
            ConvergenceRepository.getInstance().asyncGet(CompanyInfoListener(this))
        }
    }

    /**
     * A null event is accepted, and the loading state starts regardless of the payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SetRefreshingChannelListViewEvent?) {
        showLoggedInLoading()
    }

    /**
     * Only these four update states trigger a redraw; any other state, or a null updateInfo, is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RestartResultEvent) {
        val info = event.updateInfo
        if (info != null) {
            val status = info.state
            if (status == 5 || status == 23 || status == 31 || status == 99) {
                refreshList()
            }
        }
    }

    /**
     * Only logged; no state changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FlowGroupState) {
        Logger.verbose("BaseChannelListFragment", "BaseChannelListFragment 禁用客流：" + event.flowGroupId)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceEnableState) {
        Logger.verbose("BaseChannelListFragment", "BaseChannelListFragment 禁用测温：" + event.deviceSerial)
        val devices = mutableListOf<String>()
        devices.add(event.deviceSerial)
        // Tenant data is fetched again for just this one serial.
        fetchTenantInfo(devices)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceSerialsState) {
        Logger.verbose("BaseChannelListFragment", "BaseChannelListFragment 禁用租赁设备：" + event.deviceSerials.size)
        // Resets the refresh interval before redrawing, so the next periodic refresh is scheduled
        // from now.
        presenter.resetRefreshInterval()
        refreshList()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConvergenceChangedEvent) {
        // The convergence cache is cleared only while its tab is open.
        if (PreferenceKeys.convergenceServiceTabOpen.get() == true) {
            val service = ARouter.getInstance().navigation(ConvergencePageService::class.java)
            service.clearCache()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ListRefreshIntervalEvent) {
        // Same pairing as for DeviceSerialsState: the interval restarts, then the list redraws.
        presenter.resetRefreshInterval()
        refreshList()
    }

    /**
     * Blocking: it waits on Glide for the cached file and copies it to path, so it must run off
     * the main thread. An empty path or URL returns false before any request, and any exception
     * also yields false.
     */
    private fun downloadLogoFile(path: String?, logoUrl: String?): Boolean {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(logoUrl)) {
            Logger.debug("BaseChannelListFragment", "logoDownload .. failed.path or url 为空")
            return false
        }
        Logger.debug("BaseChannelListFragment", "logoDownload.path：$path")
        Logger.debug("BaseChannelListFragment", "logoDownload.logoUrl：$logoUrl")
        var isDownloadSuccess: Boolean
        try {
            isDownloadSuccess = BitmapUtils.copyFile(
                Glide.with(this).asFile().load(logoUrl).submit().get(),
                File(path))
        } catch (e: Exception) {
            isDownloadSuccess = false
            e.printStackTrace()
        }
        return isDownloadSuccess
    }
    /**
     * Each camera-load start and finish only bumps its counter and notifies the common service.
     */
    override fun onLoadCameraStart(deviceSerial: String) {
        loadCameraStartCount++
        logoutCommonService()
    }

    override fun onLoadCamera(deviceSerial: String, cameraInfoExts: MutableList<CameraInfoExt>?) {
        loadCameraFinishCount++
        logoutCommonService()
    }

    /**
     * Redraws with whatever is cached before reporting the error.
     */
    override fun onLoadCameraError(deviceSerial: String, e: Exception?) {
        Logger.info("BaseChannelListFragment", "onLoadCameraError")
        Logger.info("bugfind", "onLoadCameraError")
        refreshList()
        logoutCommonService()
        handleLoadError(e)
    }

    /**
     * Mirrors onViewCreated: isEventRegistrationEnabled must return the same value here as there,
     * or the loader and EventBus registrations are left unpaired.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(!isEventRegistrationEnabled()) return
        
        deviceListLoader.unregisterListener(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Hiding calls onPause and onStop directly, and showing calls onResume and then redraws. These
     * lifecycle methods therefore also run on visibility changes, not only on system lifecycle
     * changes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onPause()
            onStop()
        } else {
            onResume()
            refreshList()
        }
        Logger.info("BaseChannelListFragment", "onHiddenChanged hidden : " + hidden)
    }
    /**
     * The contract methods below forward to the helpers above, so presenter calls and event
     * handlers share one code path per layout.
     */
    override fun showLoading() = showLoggedInLoading()

    override fun showLoginRequired() = showNotLoginLayout()

    override fun showEmptyState() = updateEmptyState()

    override fun clearItems() = clearCheckedCameras()

    override fun notifyDataChanged() = refreshList()

    override fun showRetryDialog() = onUserTransferring()

    override fun showError(code: Int) = onLoginError(code)

    /** Redraws the list (after the banner was recorded or closed). */
    fun refresh() = refreshList()

    /** The work run once the main thread is idle after a resume. */
    fun getIdleTaskQueue(): IdleTaskQueue = IdleTaskQueue(this)

    /**
     * Holds the fragment strongly; execute calls the subclass's onIdle.
     */
    class IdleTaskQueue(private val fragment: BaseChannelListFragment) {
        fun execute() = fragment.onIdle()
    }

    /**
     * Written by launchLogoCoroutine and read by saveCompanyLogo. A null URL is stored as empty
     * text, which makes downloadLogoFile return false.
     */
    private var companyLogoUrl = ""

    /** Company info arrived: its logo is saved off the main thread. */
    fun launchLogoCoroutine(companyExt: String, logoUrl: String?) {
        // Stored before the coroutine starts, so saveCompanyLogo finds it when it is called back.
        companyLogoUrl = logoUrl ?: ""
        GlobalScope.launch(Dispatchers.IO) { loadLogoCoroutine(this@BaseChannelListFragment, companyExt) }
    }

    /**
     * Passes along the stored URL; the logo is saved only if the company JSON enables it.
     */
    fun saveCompanyLogo(path: String, companyExt: String) {
        Logger.debug("BaseChannelListFragment", "saveCompanyLogo:$path")
        handleCompanyInfo(this, companyExt, companyLogoUrl, path)
    }

    /**
     * Subclass switch for the loader and EventBus registration, the idle handler and the login
     * header setup. onViewCreated, onResume and onDestroyView all read it.
     */
    abstract fun isEventRegistrationEnabled() : Boolean

    /**
     * Receives the full checked list each time onRefreshChannelsNotify runs, including an empty
     * list after clearCheckedCameras.
     */
    interface ChannelSelectionListener {
        fun onChannelsSelected(channels: List<CameraItem>)
    }
}
