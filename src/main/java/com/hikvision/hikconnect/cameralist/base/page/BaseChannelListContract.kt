/*
 * Declares the calls between a channel list page and its presenter in two tiers. View and
 * Presenter hold what every page needs: checked cameras, loading, empty and error states, and data
 * refresh. ChannelListView and ChannelListPresenter add the refresh container, adapter hooks, row
 * actions and refresh control for pages built on BaseChannelListFragment. Each page contract picks
 * the tier it extends; the line home and search contracts stay on the base tier.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.content.Context
import android.view.View as AndroidView
import android.view.ViewGroup
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import unnamed.CameraItem
import unnamed.DeviceItem
import unnamed.Favorite
import unnamed.MvpContract

/**
 * 监控点列表契约：列表页（首页、搜索、选择列表）与其 presenter 之间的调用。
 */
interface BaseChannelListContract {

    /** What the presenters call on a channel list page. */
    interface View : MvpContract.View2 {
        /**
         * Nullable; the presenters here return early or add nothing when it is null, for example
         * when building a favourites header.
         */
        fun getContext(): Context?
        fun getCheckedCameras(): MutableList<CameraItem>
        /**
         * Selection pages test this on each tap to choose between unchecking the camera and
         * checking it.
         */
        fun isCameraChecked(item: CameraItem): Boolean
        fun onCameraCheckChanged(camera: CameraItem?)
        fun onRefreshChannelsNotify()
        fun refreshList()
        fun showLoading()
        fun showLoginRequired()
        fun showEmptyState()
        fun clearItems()
        fun notifyDataChanged()
        fun showRetryDialog()
        fun showError(code: Int)
        fun resetRefreshState()
    }

    /** The list page itself: its views and the actions of its rows. */
    interface ChannelListView : View {
        fun getRefreshView(): PullToRefreshBase<*>?
        fun getListContainer(): ViewGroup?

        val pullToRefresh: PullToRefreshBase<*>?
            get() = getRefreshView()
        val channelContainer: ViewGroup?
            get() = getListContainer()

        fun initAdapter()
        fun addHeaderView(view: AndroidView?)
        fun addFooterView(view: AndroidView?)
        /**
         * In the expandable list page, checked true expands the group at position and false
         * collapses it.
         */
        fun updateItemState(position: Int, checked: Boolean)
        fun updateEmptyState()
        fun showEmptyList()
        fun updateScrollingEnabled()
        fun getDefaultCheckedCameras(): MutableList<CameraItem>
        fun canSelectDevice(device: DeviceItem): Boolean
        fun onTextUpdate(text: String?)
        fun onDeviceCameraLoad(device: DeviceItem)

        fun onFavoriteItemsSelected(favorite: Favorite)
        fun openFavoriteSettings(favorite: Favorite)
        fun onShareFavorite(favorite: Favorite)
        fun onPlayMemoryChannels()
        fun onFlowGroupClick()
        fun onThermometryClick()
        fun onBannerItemClick(url: String)
        fun onBannerCloseClick()

        fun showDeviceDisabledDialog()
        fun onDeviceSettingClick(device: DeviceItem)
        fun onDeviceVerifyClick(device: DeviceItem)
        fun onDeviceDefenceClick(device: DeviceItem)
        fun onDeviceAlarmClick(device: DeviceItem)
        fun onDeviceFlowClick(device: DeviceItem)
        fun onSwitchClick(device: DeviceItem)
        fun onRemoteOpenDoor(no: Int, device: DeviceInfoEx, camera: CameraInfoEx)
        fun onEntranceGuardClick(device: DeviceItem)
        fun onEntranceGuardDeviceClick(device: DeviceItem)
        fun onShareDeviceClick(device: DeviceItem)
        fun onDeviceChannelClick(device: DeviceItem)
        fun onAcuSenceClick(device: DeviceItem)
        fun onChannelClick(device: DeviceItem?, camera: CameraItem)
        fun onDeviceSelectedToPlay(device: DeviceItem)
        fun onDeviceChannelSelected(device: DeviceItem, index: Int)
        fun onToggleAlarm(device: DeviceInfoEx)

        fun onLoginError(code: Int)
        fun onLoginClick()
        fun onUserTransferring()
    }

    interface Presenter : MvpContract.Presenter {
        fun getItems(): List<Any>
        fun indexOfDevice(deviceId: String, currentItems: List<Any>): Int
        /**
         * On the selection page, true makes a tap on the device row uncheck all its cameras
         * instead of checking them.
         */
        fun hasCheckedCamera(deviceItem: DeviceItem): Boolean
        fun refreshData()
        fun navigateConvergence(function: (Boolean) -> Unit)
        fun start()
        fun requestRemote()
        /**
         * The expandable list page calls this from onIdle.
         */
        fun markMainReady()
        fun markCacheLoaded(isHit: Boolean)
    }

    /** The presenter of a page built on BaseChannelListFragment. */
    interface ChannelListPresenter : Presenter {
        fun setLoading(loading: Boolean)
        fun resetRefreshInterval()
        fun setOnRefreshDone(callback: (Boolean) -> Unit)
        fun stopRefresh()
        /**
         * A refresh reported by a row arrives here through the expandable list page's onRefresh.
         */
        fun refresh()
        fun checkDeviceSelectable(device: DeviceItem): Boolean
    }
}
