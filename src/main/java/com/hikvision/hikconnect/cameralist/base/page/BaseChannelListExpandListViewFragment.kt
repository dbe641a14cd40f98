package com.hikvision.hikconnect.cameralist.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.BaseExpandMultiItemAdapter
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshExpandableListView
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import unnamed.CameraItem
import unnamed.CameraListListener
import unnamed.DeviceItem
import unnamed.Favorite

/**
 * 列表模式（设备为组、通道为子行的可展开列表）的监控点列表页。
 * The rows report through CameraListListener; each report is handed to the page's own action.
 */
abstract class BaseChannelListExpandListViewFragment : BaseChannelListFragment(), CameraListListener {

    private var adapter: BaseExpandMultiItemAdapter? = null

    /** Pull-down refresh of the list; off unless a page turns it on. */
    open val isRefreshEnabled: Boolean
        get() = false

    /** Taps play (live view); a selection page turns it off. */
    protected open val isLiveMode: Boolean
        get() = true

    abstract fun createAdapter(): BaseExpandMultiItemAdapter

    abstract fun initAdapterManagers()

    abstract fun isSelectable(): Boolean

    fun adapter(): BaseExpandMultiItemAdapter = adapter!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.camera_list_home_expand_list_view_fragment, container, false)
    }

    private fun listView(): ExpandableListView? =
        view?.findViewById<PullToRefreshExpandableListView>(R.id.cameralist_elv)?.refreshableView

    override fun getRefreshView(): PullToRefreshBase<*>? = view?.findViewById<PullToRefreshExpandableListView>(R.id.cameralist_elv)

    override fun getListContainer(): ViewGroup? = view?.findViewById<PullToRefreshExpandableListView>(R.id.cameralist_elv)

    override fun setupRefreshLayout() {
        if (isRefreshEnabled) {
            super.setupRefreshLayout()
        } else {
            pullToRefresh?.mode = IPullToRefresh.Mode.DISABLED
        }
    }

    override fun initViews() {
        initAdapter()
    }

    override fun initAdapter() {
        adapter = createAdapter()
        initAdapterManagers()
        val listView = listView() ?: return
        listView.setGroupIndicator(null)
        listView.setAdapter(adapter)
        // A device row plays (or selects) the device; other rows handle their own clicks.
        listView.setOnGroupClickListener { _, _, groupPosition, _ ->
            val item = adapter?.getGroup(groupPosition)
            if (item is DeviceItem) {
                onDeviceClick(item)
            }
            true
        }
        adapter!!.setItems(presenter.getItems())
    }

    override fun refreshList() {
        adapter?.setItems(presenter.getItems())
    }

    /** Redraws the rows whose state follows the floating player. */
    fun refreshLiveList() {
        adapter?.notifyDataSetChanged()
    }

    open fun refreshFloatDialog() {
        refreshLiveList()
    }

    /** Adds the footer under the list unless it is there already. */
    fun attachFooter(footer: View) {
        val listView = listView() ?: return
        if (listView.footerViewsCount == 0 || footer.parent == null) {
            listView.addFooterView(footer)
        }
    }

    override fun addHeaderView(view: View?) {
        if (view != null) listView()?.addHeaderView(view)
    }

    override fun addFooterView(view: View?) {
        if (view != null) listView()?.addFooterView(view)
    }

    override fun updateItemState(position: Int, checked: Boolean) {
        if (checked) listView()?.expandGroup(position) else listView()?.collapseGroup(position)
    }

    override fun showLoginButton(loginLayout: View?) {
        loginLayout?.visibility = View.VISIBLE
    }

    override fun hideLoginButton(loginLayout: View?) {
        loginLayout?.visibility = View.GONE
    }

    /** The list is on screen and the main thread idle: the page's first draw is done. */
    override fun onIdle() {
        presenter.markMainReady()
    }

    override fun isDefaultCheckSkipped(): Boolean = !isSelectable()

    override fun isEventRegistrationEnabled(): Boolean = true

    /** A tap on a device row. */
    open fun onDeviceClick(deviceInfo: DeviceItem) {
        onDeviceChannelClick(deviceInfo)
    }

    /** The device a row last reported (long press), for the row's menu. */
    open fun onDeviceInfoChanged(deviceInfo: DeviceItem) {
    }

    private fun groupOf(device: DeviceItem): Int = adapter?.getGroupPosition(device.deviceSerial) ?: -1

    override fun onGroupSelected(groupItem: Favorite) = onFavoriteItemsSelected(groupItem)

    override fun onCameraSelected(groupPos: Int, deviceInfoEx: DeviceInfoEx, cameraInfo: CameraInfoEx) =
        onChannelClick(deviceInfoEx, cameraInfo)

    override fun onChannelToggled(groupPosition: Int, isExpanded: Boolean) =
        updateItemState(groupPosition, !isExpanded)

    override fun onDeviceInfo(deviceInfo: DeviceInfoEx) = onDeviceInfoChanged(deviceInfo)

    override fun onRefresh() = presenter.refresh()

    override fun isCameraSelectable(camera: CameraItem): Boolean = isCameraChecked(camera)

    override fun onSearch(searchFilter: String) = onTextUpdate(searchFilter)

    override fun onGroupDelete(favorite: Favorite) = openFavoriteSettings(favorite)

    override fun onGroupShare(favorite: Favorite) = onShareFavorite(favorite)

    override fun onAddDevice() {
        view?.findViewById<View>(R.id.add_device_iv)?.let { onClick(it) }
    }

    override fun onDeviceDetail(device: DeviceItem) = onDeviceSettingClick(device)

    /** A hub row's tap (AlarmHostDeviceViewManager), as the hub cards' open button: the hub's panel. */
    override fun onDeviceOpen(device: DeviceItem) = onDeviceAlarmClick(device)

    override fun onDeviceClose(device: DeviceItem) = onDeviceCollapse(device)

    override fun onDeviceRename(device: DeviceItem) = onDeviceSettingClick(device)

    override fun onDeviceSettings(device: DeviceItem) = onDeviceSettingClick(device)

    override fun onDeviceUpgrade(device: DeviceItem) = onDeviceSettingClick(device)

    /** The rows' share buttons and the row menu's first item report here (as on the cards). */
    override fun onDeviceReboot(device: DeviceItem) = onShareDeviceClick(device)

    override fun onDeviceReset(device: DeviceItem) = onDeviceSettingClick(device)

    override fun onDeviceShare(device: DeviceItem) = onShareDeviceClick(device)

    /** In a selection list the device row picks (or drops) the whole device. */
    override fun onDeviceDelete(device: DeviceItem) = onDeviceSelectedToPlay(device)

    override fun isDeviceOnline(device: DeviceItem): Boolean = device.isOnline

    override fun onDeviceExpand(device: DeviceItem) {
        if (groupOf(device) >= 0) updateItemState(groupOf(device), true)
    }

    override fun onDeviceCollapse(device: DeviceItem) {
        if (groupOf(device) >= 0) updateItemState(groupOf(device), false)
    }

    override fun onCameraClicked(device: DeviceItem, camera: CameraItem) = onChannelClick(device, camera)

    override fun onDeviceLongPress(device: DeviceItem) = onDeviceInfoChanged(device)
}
