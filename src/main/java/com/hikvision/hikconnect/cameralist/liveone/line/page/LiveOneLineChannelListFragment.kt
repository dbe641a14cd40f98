/*
 * Single-pick variant of the live selection list. A camera tap, or a device tap standing for the
 * device's first camera, becomes one device-camera pair sent straight to the PairCallback; no
 * checked set is kept and no refresh follows. It reuses the parent's presenter, arguments key and
 * done callback, and replaces only the row delegates, the tap handlers and the multi-select
 * report.
 */
package com.hikvision.hikconnect.cameralist.liveone.line.page

import android.os.Bundle
import com.hikvision.hikconnect.cameralist.base.multiadapter.expandlistview.BaseExpandMultiItemAdapter
import com.hikvision.hikconnect.cameralist.home.line.adapter.manager.TitlePhoneLineExViewManager
import com.hikvision.hikconnect.cameralist.live.line.page.LiveLineChannelListFragment
import com.hikvision.hikconnect.others.CameraListUtils
import com.hikvision.hikconnect.sdk.arouter.CameraListService
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.elvoro.iVMS.entity.LocalDevice
import unnamed.CameraChildItem
import unnamed.CameraItem
import unnamed.CameraListAdapter
import unnamed.DeviceItem
import unnamed.SearchLineItem
import unnamed.SelectChildDelegate
import unnamed.SelectDeviceDelegate

/**
 * 单通道选择列表（实况或回放的换通道）：点选一个通道即交给 PairCallback；已在播放的通道标出。
 */
class LiveOneLineChannelListFragment : LiveLineChannelListFragment() {

    private var pairCallback: CameraListService.PairCallback? = null

    override fun createAdapter(): BaseExpandMultiItemAdapter = CameraListAdapter(emptyList())

    /**
     * Same row types as the parent, with the select delegates in place of the checkbox ones.
     */
    override fun initAdapterManagers() {
        adapter().registerManager(SearchLineItem::class.java, TitlePhoneLineExViewManager())
        adapter().registerManager(DeviceInfoEx::class.java, SelectDeviceDelegate(this))
        adapter().registerManager(LocalDevice::class.java, SelectDeviceDelegate(this))
        adapter().registerChildManager(CameraChildItem::class.java, SelectChildDelegate(this))
    }

    override fun onChannelClick(device: DeviceItem?, camera: CameraItem) {
        // Unlike the parent, nothing is checked and onRefreshChannelsNotify is not called; each
        // tap yields one pick.
        pairCallback?.onPicked(CameraListUtils.cameraInfoToPair(camera))
    }

    /** A device without channel rows stands for its only camera. */
    override fun onDeviceSelectedToPlay(device: DeviceItem) {
        // With an empty camera list nothing is picked.
        device.cameraListObj.firstOrNull()?.let { onChannelClick(device, it) }
    }

    /**
     * Empty, so the parent's multi-select report never reaches a SelectionCallback.
     */
    override fun onSelectionChanged(channels: List<CameraItem>) {
    }

    companion object {
        @JvmStatic
        fun newInstance(timeSelection: ArrayList<SimpleDeviceCameraPair>, isPlayBack: Boolean,
                        pairCallback: CameraListService.PairCallback, doneCallback: CameraListService.DoneCallback?): LiveOneLineChannelListFragment {
            val fragment = LiveOneLineChannelListFragment()
            // Same key as the parent's newInstance.
            fragment.arguments = Bundle().apply { putParcelableArrayList(EXTRA_SELECTED, timeSelection) }
            fragment.pairCallback = pairCallback
            fragment.doneCallback = doneCallback
            return fragment
        }
    }
}
