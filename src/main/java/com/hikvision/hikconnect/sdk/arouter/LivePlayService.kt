/*
 * Declares an ARouter provider that starts live view from a device, a camera item, a camera list,
 * a serial with a channel, or device-camera pairs. It also builds play fragments from a serial or
 * a pair list. isPlaying, updateLiveList, getSelectedPairs and isPlayingPair each take a Fragment
 * as their first argument and work against it.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import unnamed.CameraItem
import unnamed.DeviceItem

/**
 * The defaults here (index 0, isPlayBack true, channelNo 1) apply to every implementation, because
 * overrides cannot restate them.
 */
interface LivePlayService: IProvider {

    /**
     * 开启实况
     */
    fun openLivePlay(context: Context)
    /**
     * 开启实况参数为设备信息
     */
    fun openLiveByCamera(context: Context, deviceItem: DeviceItem)
    /**
     * 开启实况参数为通道项
     */
    fun openLiveByItem(context: Context, cameraItem: CameraItem)
    /**
     * 开启实况参数为通道数组
     */
    fun openLiveItems(context: Context, cameraItem: List<CameraItem>, index:Int = 0)
    /**
     * 开启实况参数为设备序列号
     */
    fun openLiveBySerial(context: Context, serial: String, channelNo: Int)

    /**
     * 开启实况参数为通道对象数组
     */
    fun openLiveList(context: Context, pair: ArrayList<SimpleDeviceCameraPair>, isPlayBack: Boolean = true)

    /**
     * Returns a Boolean for a DeviceItem checked against the given fragment; isPlayingPair does
     * the same for a SimpleDeviceCameraPair.
     */
    fun isPlaying(fragment: Fragment, device: DeviceItem): Boolean
    /**
     * 切换实况
     */
    fun switchLive(context: Context, serial: String, channelNo: Int = 1)

    fun createPlayFragment(serial: String): Fragment

    fun updateLiveList(fragment: Fragment, selectedList: ArrayList<SimpleDeviceCameraPair>)

    fun createPlayFragmentByList(selectedList: ArrayList<SimpleDeviceCameraPair>): Fragment

    /**
     * The result is nullable, so a caller must handle null as well as an empty list.
     */
    fun getSelectedPairs(fragment: Fragment, pairs:ArrayList<SimpleDeviceCameraPair>):List<SimpleDeviceCameraPair>?

    fun isPlayingPair(fragment: Fragment, simpleDeviceCameraPair: SimpleDeviceCameraPair): Boolean

    /**
     * The empty companion object gives extension members a place on LivePlayService.Companion.
     */
    companion object
}
