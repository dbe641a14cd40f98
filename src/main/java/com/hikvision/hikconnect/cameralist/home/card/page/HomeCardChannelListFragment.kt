/*
 * Shows the home page's card list, where registerViewManagers ties each item class to a manager
 * that inflates and binds its card. Cards report user actions through CameraListListener and the
 * banner reports through CallbackListener, and each report is forwarded to a page action or to the
 * presenter. When a device's camera load starts, finishes or fails, checkLoadMore redraws the list
 * only if that device's card is on screen, using the layout manager kept by createLayoutManager.
 * Expand state lives in presenter.expandStates, keyed by device serial, and toggleExpand flips it
 * before redrawing.
 */
package com.hikvision.hikconnect.cameralist.home.card.page

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.manager.CameraListLinearLayoutManager
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.BaseMultiItemAdapter
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListRecyclerViewFragment
import com.hikvision.hikconnect.cameralist.home.base.adapter.model.HomePhoneRecentInfo
import com.hikvision.hikconnect.cameralist.home.card.adapter.holder.CardLineViewManager
import com.hikvision.hikconnect.cameralist.home.card.adapter.manager.CardDeviceDividerHolderManager
import com.hikvision.hikconnect.cameralist.home.card.adapter.model.CardDeviceDividerModel
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.arouter.PlaybackService
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.R as AppResources
import unnamed.BannerInfo
import unnamed.CollectionItem
import unnamed.ReminderInfo
import unnamed.SearchLineItem
import unnamed.DeviceItem
import unnamed.DeviceLockHolder
import unnamed.DeviceSharingHolder
import unnamed.DeviceDetailHolder
import unnamed.DeviceSettingsHolder
import unnamed.DeviceHealthHolder
import unnamed.DeviceEventHolder
import unnamed.DeviceStatusHolder
import unnamed.DeviceAlarmHolder
import unnamed.DeviceEnableHolder
import unnamed.DeviceOnlineHolder
import unnamed.DeviceHostedHolder
import unnamed.DeviceEnabledHolder
import unnamed.CameraSelectionHolder
import unnamed.CameraListHolder
import unnamed.EntranceCardManager
import unnamed.DoorbellCardManager
import unnamed.CloudHostCardManager
import unnamed.AlarmHostAdapter
import unnamed.PyronixCardManager
import unnamed.VisDeviceCardDelegate
import unnamed.DeviceCardAdapter
import unnamed.AxiomCardManager
import unnamed.CallbackListener
import unnamed.CameraItem
import unnamed.CameraListListener
import unnamed.Favorite
import unnamed.NetSwitchCardManager
import unnamed.DrainageBannerManager
import unnamed.RecentPhoneManager
import unnamed.CollectionCardManager
import unnamed.ValueAddedServiceManager
import unnamed.IpcCardManager
import unnamed.DvrCardManager
import unnamed.TwoChannelManager
import unnamed.FourChannelCardManager
import unnamed.MultiMoreManager
import java.util.Calendar

/**
 * 首页-卡片视图
 */
class HomeCardChannelListFragment : BaseChannelListRecyclerViewFragment(), HomeCardChannelListContract.View,
        CameraListListener, CallbackListener {

    /**
     * Created on first access with this fragment as its view; it holds expandStates and serves
     * refresh requests.
     */
    override val presenter: HomeCardChannelListPresenter by lazy { HomeCardChannelListPresenter(this) }

    private var hasLoaded = false

    private var layoutManager: CameraListLinearLayoutManager? = null

    val isLoading: Boolean
        get() = hasLoaded

    val isExpandAll: Boolean
        get() = true

    /**
     * Pairs each item class the list may hold with the manager that inflates and binds its card,
     * and the card managers receive this fragment and its context.
     */
    override fun registerViewManagers() {
        this@HomeCardChannelListFragment.let {
            // context!! throws NullPointerException when the fragment is not attached, so
            // registration must happen while it is.
            adapter.register(DeviceLockHolder::class.java, EntranceCardManager(it, context!!))
            adapter.register(DeviceSharingHolder::class.java, DoorbellCardManager(it, context!!))
            adapter.register(DeviceDetailHolder::class.java, AxiomCardManager(it, context!!))
            adapter.register(DeviceSettingsHolder::class.java, AlarmHostAdapter(it, context!!))
            adapter.register(DeviceHealthHolder::class.java, PyronixCardManager(it, context!!))
            adapter.register(DeviceEventHolder::class.java, VisDeviceCardDelegate(it, context!!))
            adapter.register(DeviceStatusHolder::class.java, DeviceCardAdapter(it, context!!))
            adapter.register(DeviceAlarmHolder::class.java, CloudHostCardManager(it, context!!))
            adapter.register(DeviceEnableHolder::class.java, NetSwitchCardManager(it, context!!))
            // The line and divider managers need neither the fragment nor a context, because they
            // only inflate a layout and set at most one text.
            adapter.register(SearchLineItem::class.java, CardLineViewManager())

            adapter.register(BannerInfo::class.java, DrainageBannerManager(this@HomeCardChannelListFragment, context!!))
            adapter.register(HomePhoneRecentInfo::class.java, RecentPhoneManager(it, context!!))
            adapter.register(CollectionItem::class.java, CollectionCardManager(context!!, it))
            adapter.register(CardDeviceDividerModel::class.java, CardDeviceDividerHolderManager())
            adapter.register(ReminderInfo::class.java, ValueAddedServiceManager(this@HomeCardChannelListFragment, context!!))

            adapter.register(DeviceOnlineHolder::class.java, IpcCardManager(it, context!!))
            adapter.register(DeviceHostedHolder::class.java, DvrCardManager(it, context!!))
            adapter.register(CameraSelectionHolder::class.java, TwoChannelManager(it, context!!))
            adapter.register(CameraListHolder::class.java, FourChannelCardManager(it, context!!))
            adapter.register(DeviceEnabledHolder::class.java, MultiMoreManager(it, context!!))
        }
    }

    /**
     * Keeps the manager in a field so checkLoadMore can read the visible range; until this runs
     * the field is null and checkLoadMore does nothing.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        layoutManager = CameraListLinearLayoutManager(context)
        return layoutManager as CameraListLinearLayoutManager
    }

    /**
     * Each of the three load callbacks lets the base class handle the event first, then redraws
     * only if the device's card is visible.
     */
    override fun onLoadCameraStart(serial: String) {
        super.onLoadCameraStart(serial)
        checkLoadMore(serial)
    }

    override fun onLoadCamera(serial: String, infos: MutableList<CameraInfoExt>?) {
        super.onLoadCamera(serial, infos)
        checkLoadMore(serial)
    }

    override fun onLoadCameraError(serial: String, e: Exception?) {
        super.onLoadCameraError(serial, e)
        checkLoadMore(serial)
    }

    /**
     * Refreshes only when the device's row is on screen, where start <= index <= end. With rows
     * 3..8 visible, index 5 or 8 refreshes, while index 9 or 2 does not.
     */
    private fun checkLoadMore(serial: String) {
        val start = layoutManager?.findFirstVisibleItemPosition()
        val end = layoutManager?.findLastVisibleItemPosition()
        // indexOf gives -1 for a serial with no card, which lies below any visible start of 0 or
        // more, so such a device never triggers a refresh.
        val index = adapter.indexOf(serial)
        // These are null only while createLayoutManager has not run yet.
        if (start == null || end == null) {
            return
        }
        if (start > index) {
            return
        }
        if (end < index) {
            return
        }
        refreshList()
    }

    /**
     * Flips the stored flag and redraws, so a false entry becomes true and a second call restores
     * false. The !! throws NullPointerException when expandStates has no entry for the serial, so
     * the entry must exist before the first toggle.
     */
    fun toggleExpand(serial: String) {
        var state = presenter.expandStates[serial]
        presenter.expandStates[serial] = !state!!
        refreshList()
    }

    /**
     * Checks run in order: a device with no cameras gets a toast, a false canPlayLive does
     * nothing, a cloud host opens playback, and any other device opens live view only when online.
     */
    fun onDeviceClick(item: DeviceItem) {
        if (item.cameraListSize <= 0) {
            // 提示该设备无可关联资源
            Utils.showToast(context, AppResources.string.channel_not_link)
            return
        }

        if (canPlayLive()) {
            if (item.enumModel == DeviceModel.CLOUD_HOST) {
                //主机跳转回放页
                val activity = activity
                if (activity != null) {
                    // The playback service is looked up through ARouter on each click, and the
                    // start time passed is the millisecond value of the calendar that
                    // DateTimeUtil.beginDateCalendar builds from the current moment.
                    val playbackService = ARouter.getInstance().navigation(PlaybackService::class.java)
                    val currentCldr = Calendar.getInstance()
                    val cldr = DateTimeUtil.beginDateCalendar(currentCldr.time)
                    val mStartTime = cldr.timeInMillis
                    playbackService.openPlaybackAt(activity, mStartTime, item.cameraListObj)
                }
            } else {
                //设备跳直播
                if (item.isOnline) {
                    // Offline devices get no feedback here; the !! throws if livePlayService is
                    // null, and requireActivity throws if the fragment is detached.
                    livePlayService!!.openLiveItems(requireActivity(), item.cameraListObj)
                }
            }
        }
    }

    /** Adapter position of the device's card; -1 when the device has none. */
    private fun BaseMultiItemAdapter.indexOf(serial: String): Int {
        // items holds no header rows, so a match is shifted by headerItems.size; with 2 headers
        // and the device at items index 3, the adapter position is 5. Only the first matching card
        // counts.
        val index = items.indexOfFirst { cardDevice(it)?.deviceSerial == serial }
        return if (index < 0) -1 else headerItems.size + index
    }

    /**
     * Pulls the DeviceItem out of a device card, where DeviceEventHolder exposes it as
     * iDeviceInfo. Every other item gives null, including the banner, divider and line rows and
     * the CameraSelectionHolder, CameraListHolder and DeviceEnabledHolder cards, so indexOf cannot
     * find a serial through them.
     */
    private fun cardDevice(item: Any): DeviceItem? = when (item) {
        is DeviceLockHolder -> item.device
        is DeviceSharingHolder -> item.device
        is DeviceDetailHolder -> item.device
        is DeviceSettingsHolder -> item.device
        is DeviceHealthHolder -> item.device
        is DeviceEventHolder -> item.iDeviceInfo
        is DeviceStatusHolder -> item.device
        is DeviceAlarmHolder -> item.device
        is DeviceEnableHolder -> item.device
        is DeviceOnlineHolder -> item.device
        is DeviceHostedHolder -> item.device
        else -> null
    }

    // The cards report through CameraListListener; each report is handed to the page's action.
    override fun onGroupSelected(groupItem: Favorite) = onFavoriteItemsSelected(groupItem)

    /**
     * Camera selection goes to onRemoteOpenDoor, with the group position and both info objects
     * passed through unchanged.
     */
    override fun onCameraSelected(groupPos: Int, deviceInfoEx: DeviceInfoEx, cameraInfo: CameraInfoEx) =
        onRemoteOpenDoor(groupPos, deviceInfoEx, cameraInfo)

    /**
     * Channel toggles and, further down, add-device requests are ignored on this page.
     */
    override fun onChannelToggled(groupPosition: Int, isExpanded: Boolean) {}

    override fun onDeviceInfo(deviceInfo: DeviceInfoEx) = onToggleAlarm(deviceInfo)

    override fun onRefresh() = presenter.refresh()

    /**
     * No camera on this page can ever be selected.
     */
    override fun isCameraSelectable(camera: CameraItem): Boolean = false

    override fun onSearch(searchFilter: String) = onTextUpdate(searchFilter)

    override fun onGroupDelete(favorite: Favorite) = openFavoriteSettings(favorite)

    override fun onGroupShare(favorite: Favorite) = onShareFavorite(favorite)

    override fun onAddDevice() {}

    override fun onDeviceDetail(device: DeviceItem) = onDeviceDefenceClick(device)

    override fun onDeviceOpen(device: DeviceItem) = onDeviceAlarmClick(device)

    override fun onDeviceClose(device: DeviceItem) = onDeviceFlowClick(device)

    override fun onDeviceRename(device: DeviceItem) = onEntranceGuardClick(device)

    override fun onDeviceSettings(device: DeviceItem) = onDeviceSettingClick(device)

    override fun onDeviceUpgrade(device: DeviceItem) = onEntranceGuardDeviceClick(device)

    override fun onDeviceReboot(device: DeviceItem) = onShareDeviceClick(device)

    override fun onDeviceReset(device: DeviceItem) = onDeviceCameraLoad(device)

    override fun onDeviceShare(device: DeviceItem) = onDeviceVerifyClick(device)

    /**
     * A delete report is handled like a tap on the device, through onDeviceClick and its checks.
     */
    override fun onDeviceDelete(device: DeviceItem) = onDeviceClick(device)

    override fun isDeviceOnline(device: DeviceItem): Boolean = device.isOnline

    /**
     * Expand and collapse both flip the same flag, so each assumes expandStates matches what the
     * card currently shows.
     */
    override fun onDeviceExpand(device: DeviceItem) = toggleExpand(device.deviceSerial)

    override fun onDeviceCollapse(device: DeviceItem) = toggleExpand(device.deviceSerial)

    override fun onCameraClicked(device: DeviceItem, camera: CameraItem) = onChannelClick(device, camera)

    /**
     * Cloud network switches go to onSwitchClick, and every other model goes to onAcuSenceClick.
     */
    override fun onDeviceLongPress(device: DeviceItem) =
        if (device.enumModel == DeviceModel.CLOUD_NET_SWITCH) onSwitchClick(device) else onAcuSenceClick(device)

    // The banner row reports through CallbackListener.
    override fun onSelected(result: String) = onBannerItemClick(result)

    override fun onDismiss() = onBannerCloseClick()

    /**
     * Created on the first lookup; it maps view ids to views found under the fragment's root view.
     */
    private var findViewCache: HashMap<Int, View?>? = null

    override fun findView(id: Int): View? {
        var viewCache = findViewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.findViewCache = viewCache
        }
        var view: View? = null
        // A missing entry and a stored null both read as null, so ids that found no view are
        // searched again on every call.
        val cache: View? = viewCache.get(id)
        if (cache != null) {
            view = cache
        } else {
            // Without a root view, null is returned and nothing is cached.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache.put(id, view)
        }
        return view
    }

    override fun clearViewCache() {
        findViewCache?.clear()
    }

    /**
     * Clears the cache once the view is destroyed, so a later view hierarchy never receives views
     * from the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
