/*
 * Shows the home device list as an expandable list and sends taps on devices and channels either
 * to a floating live player placed below the list or to full live and playback screens. The
 * HOME_DIALOG preference picks the mode. When it is true, clicks feed camera pairs into a child
 * player fragment kept in floatFragment, and a transparent footer as tall as that player is added
 * to the list. A layout listener clears floatFragment and the footer once the child fragment
 * manager no longer holds the player. A long press stores the pressed device in currentDevice for
 * onContextItemSelected, and camera-loading callbacks refresh the live list only for devices whose
 * group is on screen.
 */
package com.hikvision.hikconnect.cameralist.home.line.page

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListExpandListViewFragment
import com.hikvision.hikconnect.cameralist.home.base.adapter.model.HomePhoneRecentInfo
import com.hikvision.hikconnect.cameralist.home.line.adapter.HomeLineChannelListAdapter
import com.hikvision.hikconnect.cameralist.home.line.adapter.manager.TitlePhoneLineExViewManager
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshExpandableListView
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.arouter.LivePlayService
import com.hikvision.hikconnect.sdk.arouter.PlaybackService
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.SwipeDragLayout
import com.elvoro.iVMS.entity.LocalDevice

import java.util.ArrayList
import java.util.Calendar

import com.hikvision.hikconnect.R as AppResources
import unnamed.CameraChildItem
import unnamed.CameraFilter
import unnamed.CameraItem
import unnamed.BannerInfo
import unnamed.CollectionItem
import unnamed.SearchLineItem
import unnamed.ReminderInfo
import unnamed.DeviceItem
import unnamed.ViewTypeResolver
import unnamed.DefaultDeviceViewManager
import unnamed.AlarmHostDeviceViewManager
import unnamed.PyronixDeviceViewManager
import unnamed.EntranceDoorDeviceViewManager
import unnamed.AxiomDeviceViewManager
import unnamed.VisDeviceViewManager
import unnamed.DoorbellDeviceViewManager
import unnamed.ReservedDeviceViewManager
import unnamed.CloudNetSwitchDeviceViewManager
import unnamed.BannerViewManager
import unnamed.CameraChildViewManager
import unnamed.RecentViewManager
import unnamed.CollectionViewManager
import unnamed.ReminderViewManager
import unnamed.AppPreferences
import unnamed.LocalInfo

/**
 * Serves as its own CameraFilter and presenter view; initAdapterManagers passes this into the view
 * managers, so rows call back into the click methods below.
 */
class HomeLineChannelListFragment : BaseChannelListExpandListViewFragment(), CameraFilter,
    HomeLineChannelListContract.View {

    /**
     * Fixed at false, so isSelectable() always reports false.
     */
    private val isSelectable = false

    private var footerView: TextView? = null
    /**
     * Null while no floating player exists; showLivePlayer sets it, and the layout listener clears
     * it when the child fragment is gone.
     */
    private var floatFragment: Fragment? = null

    /**
     * Last device passed to onDeviceInfoChanged; onContextItemSelected acts on it and ignores menu
     * clicks while it is still null.
     */
    private var currentDevice: DeviceItem? = null


    override val isRefreshEnabled: Boolean
        get() = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is discarded; this fragment's own layout is inflated
        // and returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            AppResources.layout.camera_list_home_expand_list_view_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layout = view.findViewById<FrameLayout>(AppResources.id.float_dialog_layout)
        // Once the floating player fragment is no longer attached, drop it and its footer spacer
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // isAdded guards childFragmentManager and requireView, which throw once the fragment
            // is detached or has no view.
            if (floatFragment != null && isAdded) {
                if (childFragmentManager.findFragmentById(floatFragment!!.id) == null) {
                    // onStop is called by hand so the player stops before its reference is
                    // dropped.
                    floatFragment!!.onStop()
                    floatFragment = null
                    if (footerView != null) {
                        requireView().findViewById<PullToRefreshExpandableListView>(
                            AppResources.id.cameralist_elv
                        ).getRefreshableView()?.removeFooterView(footerView)
                        footerView = null
                    }
                }
            }
        }
        // The listener fires on each layout pass of the float container, which is how the removal
        // of the child fragment gets noticed.
        layout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Registering the inner list rather than the pull-to-refresh wrapper makes long presses
        // deliver ExpandableListContextMenuInfo to onCreateContextMenu.
        registerForContextMenu(view.findViewById<PullToRefreshExpandableListView>(AppResources.id.cameralist_elv).refreshableView)
    }

    /** A long press on a device row offers the menu that onContextItemSelected answers. */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // Any other kind of menu info, or none at all, leaves the menu empty.
        val position = (menuInfo as? ExpandableListView.ExpandableListContextMenuInfo)?.packedPosition ?: return
        // Child rows get no menu; only group rows go on.
        if (ExpandableListView.getPackedPositionType(position) != ExpandableListView.PACKED_POSITION_TYPE_GROUP) return
        val device = (v as ExpandableListView).expandableListAdapter
            .getGroup(ExpandableListView.getPackedPositionGroup(position)) as? DeviceItem ?: return
        // Records the pressed device so the later item selection knows which device to act on.
        onDeviceInfoChanged(device)
        // Item ids 0 and 1 are the ids onContextItemSelected switches on.
        menu.add(0, 0, 0, AppResources.string.live_share)
        menu.add(0, 1, 1, AppResources.string.setting)
    }

    /**
     * Built lazily on first access and bound to this fragment as its view.
     */
    override val presenter: HomeLineChannelListPresenter by lazy {
        HomeLineChannelListPresenter(this)
    }


    override fun isSelectable(): Boolean {
        return isSelectable
    }

    /**
     * Offline devices and devices with a negative camera count do nothing; a count of zero only
     * shows a toast.
     */
    override fun onDeviceClick(deviceInfo: DeviceItem) {
        if (!deviceInfo.isOnline) return
        if (deviceInfo.cameraListSize == 0) {
            Utils.showToast(context, AppResources.string.channel_not_link)
        } else if (deviceInfo.cameraListSize > 0) {
            // 列表两种模式
            val isPlayerMode = AppPreferences.HOME_DIALOG.get() == true

            // In player mode a cloud host opens playback. Other models update the floating player
            // if it already plays this device; otherwise showLivePlayer creates the player or
            // hands it the new cameras.
            if (isPlayerMode) {
                if (deviceInfo.enumModel == DeviceModel.CLOUD_HOST) {
                    val cameraItems: List<CameraItem> = deviceInfo.cameraListObj
                    startPlayback(cameraItems)
                } else {
                    val cameraItems: List<CameraItem> = deviceInfo.cameraListObj
                    // floatFragment is checked first, so isPlaying is never asked about a missing
                    // player.
                    if (floatFragment != null && livePlayService!!.isPlaying(floatFragment!!, deviceInfo)) {
                        updateLivePlayer(cameraItems)
                    } else {
                        showLivePlayer(cameraItems)
                    }
                }
            } else {
                // Outside player mode a device click does nothing unless isLiveMode is set.
                if (isLiveMode) {
                    if (deviceInfo.enumModel == DeviceModel.CLOUD_HOST) {
                        val cameraItems: List<CameraItem> = deviceInfo.cameraListObj
                        startPlayback(cameraItems)
                    } else {
                        livePlayService!!.openLiveItems(requireActivity(), deviceInfo.cameraListObj)
                    }
                }
            }
        }
    }

    /**
     * Does nothing once the fragment has no activity; the playback service is looked up through
     * ARouter on every call.
     */
    private fun startPlayback(cameraItems: List<CameraItem>) {
        if (activity != null) {
            val playbackService = ARouter.getInstance().navigation(PlaybackService::class.java)
            val calendar = Calendar.getInstance()
            val startTime = DateTimeUtil.beginDateCalendar(calendar.time)
            playbackService.openPlaybackAt(activity!!, startTime.timeInMillis, cameraItems)
        }
    }

    /**
     * A disabled tenant device shows a dialog and stops. VIS models switch live by serial and
     * channel, and a cloud host in live mode opens playback for this one camera; both return
     * before the camera's online check.
     */
    override fun onChannelClick(deviceInfo: DeviceItem?, cameraItem: CameraItem) {
        if (deviceInfo != null && deviceInfo.isTenant && !deviceInfo.isEnable) {
            AlertDialog.Builder(context).setMessage(AppResources.string.tmt_device_disable)
                .setPositiveButton(
                    AppResources.string.i_know
                ) { dialog, _ -> dialog.dismiss() }
                .show()
            return
        }
        if (DeviceModel.VIS == deviceInfo!!.enumModel) {
            livePlayService!!.switchLive(
                activity!!,
                cameraItem.deviceSerial,
                cameraItem.channelNo
            )
            return
        } else if (deviceInfo.enumModel == DeviceModel.CLOUD_HOST && isLiveMode) {
            val cameraItems = arrayListOf(cameraItem)
            startPlayback(cameraItems)
            return
        }
        // The online check applies to every case that reaches here.
        if (!cameraItem.isOnline) return
        // 列表两种模式
        val isPlayerMode = AppPreferences.HOME_DIALOG.get() == true
        // Player mode works on a one-item list. If the camera is already playing, the player's
        // list is updated; otherwise showLivePlayer creates the player or hands it the camera.
        if (isPlayerMode) {
            val infos: MutableList<CameraItem> = ArrayList()
            infos.add(cameraItem)
            if (isCameraVisible(cameraItem)) {
                updateLivePlayer(infos)
            } else {
                showLivePlayer(infos)
            }
        } else {
            if (isLiveMode) {
                if (deviceInfo != null && deviceInfo.isTenant && !deviceInfo.isEnable) {
                    AlertDialog.Builder(context).setMessage(AppResources.string.tmt_device_disable)
                        .setPositiveButton(
                            AppResources.string.i_know
                        ) { dialog, _ -> dialog.dismiss() }
                        .show()
                    return
                }
                livePlayService!!.openLiveByItem(requireActivity(), cameraItem)
            }
        }
    }

    /**
     * After the base refresh, this passes the existing footer to attachFooter, but only when both
     * the list view and a footer exist.
     */
    override fun refreshFloatDialog() {
        super.refreshFloatDialog()
        if (view?.findViewById<PullToRefreshExpandableListView>(AppResources.id.cameralist_elv) != null) {
            if (footerView != null) {
                attachFooter(footerView!!)
            }
        }
    }

    /**
     * Camera child rows and each kind of group item get their own view manager. The two device
     * classes share one list of nine managers and pick one through a resolver.
     */
    override fun initAdapterManagers() {
        adapter().registerChildManager(CameraChildItem::class.java, CameraChildViewManager(this, this))
        adapter().registerManager(SearchLineItem::class.java, TitlePhoneLineExViewManager())

        adapter().registerManager(BannerInfo::class.java, BannerViewManager(this))
        adapter().registerManager(HomePhoneRecentInfo::class.java, RecentViewManager(this))//最近访问
        adapter().registerManager(
            CollectionItem::class.java,
            CollectionViewManager(this)
        )
        adapter().registerManager(ReminderInfo::class.java, ReminderViewManager(this))

        //设备
        val vms: MutableList<Any> = ArrayList()
        vms.add(DefaultDeviceViewManager(this, this))
        vms.add(AlarmHostDeviceViewManager(this, this))
        vms.add(PyronixDeviceViewManager(this, this))
        vms.add(EntranceDoorDeviceViewManager(this, this))
        vms.add(AxiomDeviceViewManager(this, this))
        vms.add(VisDeviceViewManager(this, this))
        vms.add(DoorbellDeviceViewManager(this, this))
        vms.add(ReservedDeviceViewManager(this, this))
        vms.add(CloudNetSwitchDeviceViewManager(this, this))
        // DeviceInfoEx rows are typed by their model through DeviceInfoViewTypeResolver.
        adapter().registerManager(
            DeviceInfoEx::class.java,
            DeviceInfoViewTypeResolver(vms, vms)
        )
        // LocalDevice rows always get type 0.
        adapter().registerManager(
            LocalDevice::class.java,
            FallbackViewTypeResolver(vms, vms)
        )
    }

    override fun createAdapter(): HomeLineChannelListAdapter {
        return HomeLineChannelListAdapter()
    }

    private class DeviceInfoViewTypeResolver(vms: MutableList<Any>, viewManagers: MutableList<Any>) :
        ViewTypeResolver(viewManagers) {

        /**
         * The checks run in order, so a model that matches several groups gets the first number.
         * No model returns 7, and unmatched models fall back to 0.
         */
        override fun getViewType(obj: Any): Int {
            val deviceInfo = obj as DeviceInfoEx
            if (deviceInfo.enumModel == DeviceModel.ALARM_HOST) {
                return 1
            } else if (deviceInfo.enumModel == DeviceModel.PYRONIX) {
                return 2
            } else if (DeviceModelGroup.ENTRANCE_DOOR.isBelong(deviceInfo.enumModel)) {//门禁
                return 3
            } else if (DeviceModelGroup.AXIOM.isBelong(deviceInfo.enumModel)) {
                return 4
            } else if (DeviceModel.VIS == deviceInfo.enumModel) {
                return 5
            } else if (DeviceModelGroup.DOORBELL.isBelong(deviceInfo.enumModel)) {//门铃
                return 6
            } else if (DeviceModel.CLOUD_NET_SWITCH == deviceInfo.enumModel) {
                return 8
            } else {
                return 0
            }
        }
    }

    private class FallbackViewTypeResolver(vms: MutableList<Any>, viewManagers: MutableList<Any>) :
        ViewTypeResolver(viewManagers) {

        override fun getViewType(obj: Any): Int {
            return 0
        }
    }

    /**
     * The first call creates the player fragment, places it in float_dialog_layout, sizes the
     * footer and refreshes after a 50 ms delay, because commit() runs the transaction
     * asynchronously. Later calls pass the new pairs to the existing player and refresh at once.
     */
    private fun showLivePlayer(cameraItems: List<CameraItem>) {
        val infos = CameraListUtils.cameraInfosToPairs(cameraItems)
        if (floatFragment == null) {
            floatFragment = livePlayService!!.createPlayFragmentByList(infos)
            childFragmentManager.beginTransaction().replace(AppResources.id.float_dialog_layout, floatFragment!!)
                .commit()
            adjustFooterHeight()
            Handler().postDelayed({
                refreshLiveList()
            }, 50L)
        } else {
            livePlayService!!.getSelectedPairs(floatFragment!!, infos)
            refreshLiveList()
        }
    }

    /**
     * Requires a non-null floatFragment; both callers first confirm that the player is playing.
     */
    private fun updateLivePlayer(cameraItems: List<CameraItem>) {
        val infos = CameraListUtils.cameraInfosToPairs(cameraItems)
        livePlayService!!.updateLiveList(floatFragment!!, infos)
        refreshLiveList()
    }

    /**
     * Closes any open swipe rows and stops the floating player together with the fragment.
     */
    override fun onStop() {
        super.onStop()
        SwipeDragLayout.closeAll()
        floatFragment?.onStop()
    }

    /**
     * Returns false for a null camera or when no player exists; otherwise it asks the service
     * whether the camera's pair is playing.
     */
    override fun isCameraVisible(cameraItem: CameraItem?): Boolean {
        val camera = CameraListUtils.cameraInfoToPair(cameraItem ?: return false)
        return floatFragment?.let { livePlayService!!.isPlayingPair(it, camera) } == true
    }

    /**
     * A device counts as selectable only while the floating player is playing it.
     */
    override fun isDeviceSelectable(deviceInfo: DeviceItem): Boolean {
        return floatFragment?.let { livePlayService!!.isPlaying(it, deviceInfo) } == true
    }

    // Adds a transparent footer as tall as the floating player so the list can scroll past it
    private fun adjustFooterHeight() {
        // Runs 200 ms later so the float container has been laid out and has a height to copy into
        // the footer.
        Handler().postDelayed(Runnable {
            // The view may already be gone when the delay ends.
            if (view == null) return@Runnable
            val params = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT
            )
            val layout = requireView().findViewById<FrameLayout>(AppResources.id.float_dialog_layout)
            params.height = layout.height
            // The footer is created and added once; later calls only resize it.
            if (footerView == null) {
                footerView = TextView(LocalInfo.getInstance().context)
                footerView!!.setBackgroundColor(0x00000000)
                requireView().findViewById<PullToRefreshExpandableListView>(
                    AppResources.id.cameralist_elv
                ).refreshableView?.addFooterView(
                    footerView
                )
            }
            footerView!!.layoutParams = params
        }, 200)
    }

    /**
     * All three camera-loading callbacks refresh only through refreshIfVisible.
     */
    override fun onLoadCameraStart(deviceSerial: String) {
        super.onLoadCameraStart(deviceSerial)
        refreshIfVisible(deviceSerial)
    }

    override fun onLoadCamera(deviceSerial: String, cameras: MutableList<CameraInfoExt>?) {
        super.onLoadCamera(deviceSerial, cameras)
        refreshIfVisible(deviceSerial)
    }

    override fun onLoadCameraError(deviceSerial: String, e: Exception?) {
        super.onLoadCameraError(deviceSerial, e)
        refreshIfVisible(deviceSerial)
    }

    private fun refreshIfVisible(deviceSerial: String) {
        // Refreshes only when the device's group lies inside the visible rows, so groups scrolled
        // out of view cost nothing. For example, with rows 3 to 10 visible, group 5 refreshes and
        // group 2 returns early. A group equal to the last visible row also refreshes.
        val start = requireView().findViewById<PullToRefreshExpandableListView>(AppResources.id.cameralist_elv).refreshableView?.firstVisiblePosition
        val end = requireView().findViewById<PullToRefreshExpandableListView>(AppResources.id.cameralist_elv).refreshableView?.lastVisiblePosition
        // Group position of the device whose camera load started, finished or failed.
        val groupPos = adapter().getGroupPosition(deviceSerial)
        if (start != null && end != null) {
            if (start > groupPos)
                return
            if (end >= groupPos) refreshLiveList()
        }
    }


    /**
     * Also called from onCreateContextMenu, so a long press replaces the stored device.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceItem) {
        super.onDeviceInfoChanged(deviceInfo)
        currentDevice = deviceInfo
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // Nothing happens until a device has been reported. Item id 0 shares the device (onDeviceReboot
        // is what the rows' share buttons call), and any other id opens its settings.
        if (currentDevice != null) {
            when(itemId) {
                0 -> onDeviceReboot(currentDevice!!)
                else -> onDeviceSettings(currentDevice!!)
            }
        }
        // The base result is returned whether or not a device was handled.
        return super.onContextItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
