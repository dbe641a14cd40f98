/*
 * Multi-select channel list for live view. Taps on camera and device rows toggle cameras in the
 * page's checked set, subject to the presenter's intercept checks, and every tap ends in
 * onRefreshChannelsNotify. A ChannelSelectionListener set up in initViews passes each change of
 * the checked set to onSelectionChanged, which hands device-camera pairs to the SelectionCallback.
 * newInstance puts the preselected pairs in the arguments; subclasses swap the delegates, the tap
 * handling or the callback.
 */
package com.hikvision.hikconnect.cameralist.live.line.page

import android.os.Bundle
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.BaseExpandMultiItemAdapter
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListExpandListViewFragment
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListFragment
import com.hikvision.hikconnect.cameralist.home.line.adapter.manager.TitlePhoneLineExViewManager
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.arouter.CameraListService
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.elvoro.iVMS.entity.LocalDevice
import unnamed.CameraChildItem
import unnamed.CameraItem
import unnamed.CameraListAdapter
import unnamed.CheckboxChildDelegate
import unnamed.CheckboxDeviceDelegate
import unnamed.DeviceItem
import unnamed.SearchLineItem

/**
 * 通道多选列表（实况）：勾选的通道交给 SelectionCallback；传入的已选通道预先勾选。
 */
open class LiveLineChannelListFragment : BaseChannelListExpandListViewFragment() {

    private var selectionCallback: CameraListService.SelectionCallback? = null
    /**
     * Protected so the single-pick and playback subclasses can set it from their own newInstance.
     */
    protected var doneCallback: CameraListService.DoneCallback? = null

    /**
     * Lazy, so the presenter is made on first use, with CAMERA_LIMIT as its limit.
     */
    override val presenter: LiveLineChannelListPresenter by lazy { LiveLineChannelListPresenter(this, CAMERA_LIMIT) }

    override val isLiveMode: Boolean
        get() = false

    override fun isSelectable() = true

    override fun createAdapter(): BaseExpandMultiItemAdapter = CameraListAdapter(emptyList())

    /**
     * Checkbox delegates for both device classes and for camera child rows.
     */
    override fun initAdapterManagers() {
        adapter().registerManager(SearchLineItem::class.java, TitlePhoneLineExViewManager())
        adapter().registerManager(DeviceInfoEx::class.java, CheckboxDeviceDelegate(this, null))
        adapter().registerManager(LocalDevice::class.java, CheckboxDeviceDelegate(this, null))
        adapter().registerChildManager(CameraChildItem::class.java, CheckboxChildDelegate(this))
    }

    override fun initViews() {
        super.initViews()
        // Assigned after super.initViews() has built the adapter; it routes every change of the
        // checked set to onSelectionChanged, which subclasses override.
        channelSelectionListener = object : BaseChannelListFragment.ChannelSelectionListener {
            override fun onChannelsSelected(channels: List<CameraItem>) = onSelectionChanged(channels)
        }
    }

    protected open fun onSelectionChanged(channels: List<CameraItem>) {
        selectionCallback?.onSelected(CameraListUtils.cameraInfosToPairs(channels))
    }

    /** A camera row checks or unchecks the camera, within the limit. */
    override fun onChannelClick(device: DeviceItem?, camera: CameraItem) {
        if (isCameraChecked(camera)) {
            removeCheckedCamera(camera)
        } else if (!presenter.interceptAddChannelChild(camera)) {
            onCameraCheckChanged(camera)
        }
        onRefreshChannelsNotify()
    }

    /** A device row checks all of its cameras (as many as the limit allows), or unchecks them. */
    override fun onDeviceSelectedToPlay(device: DeviceItem) {
        // Any checked camera counts: with one of three checked, the tap unchecks all three rather
        // than adding the other two.
        if (presenter.hasCheckedCamera(device)) {
            device.cameraListObj.forEach { removeCheckedCamera(it) }
        } else if (!presenter.interceptAddChannel(device)) {
            device.cameraListObj.forEach { onCameraCheckChanged(it) }
        }
        onRefreshChannelsNotify()
    }

    override fun onDeviceClick(deviceInfo: DeviceItem) = onDeviceSelectedToPlay(deviceInfo)

    override fun onFinish() {
        super.onFinish()
        doneCallback?.onDone()
    }

    companion object {
        /** The live view shows at most this many windows. */
        const val CAMERA_LIMIT = 16
        const val EXTRA_SELECTED = "com.hikvision.hikconnectEXTRA_CHANNEL_SELECT_CHANNELLIST"

        @JvmStatic
        fun newInstance(existing: ArrayList<SimpleDeviceCameraPair>, callback: CameraListService.SelectionCallback,
                        doneCallback: CameraListService.DoneCallback?): LiveLineChannelListFragment {
            val fragment = LiveLineChannelListFragment()
            fragment.arguments = Bundle().apply { putParcelableArrayList(EXTRA_SELECTED, existing) }
            // The callbacks live in fields rather than in the arguments; every use is a safe call,
            // so while a field is null its report is dropped.
            fragment.selectionCallback = callback
            fragment.doneCallback = doneCallback
            return fragment
        }
    }
}
