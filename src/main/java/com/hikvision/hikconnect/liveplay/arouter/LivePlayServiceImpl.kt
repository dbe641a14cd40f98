/*
 * Serves the live-play service calls. Each open method turns its input into a list of
 * SimpleDeviceCameraPair and sends it, with a start position, to the "/liveplay/main" route
 * through ARouter. Cloud devices are looked up in DeviceManager to list their channels by serial,
 * and local channels keep their local device id and channel type. The query and update methods act
 * only on a MainLivePlayFragment whose view exists. When there is none, they do nothing or return
 * an empty list or null.
 */
package com.hikvision.hikconnect.liveplay.arouter

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvoro.iVMS.entity.channel.LocalChannel
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayFragment
import com.hikvision.hikconnect.sdk.arouter.LivePlayService
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import unnamed.CameraItem
import unnamed.DeviceItem

/**
 * Opens the live view ("/liveplay/main") on channels given in the callers' forms, and serves the
 * camera list's floating player (a MainLivePlayFragment).
 */
@Route(path = "/liveplay/service")
class LivePlayServiceImpl : LivePlayService {

    override fun init(context: Context?) {
    }

    private fun open(context: Context, pairs: ArrayList<SimpleDeviceCameraPair>, index: Int) {
        // index is a position in the pair list, not a channel number.
        ARouter.getInstance().build("/liveplay/main")
                .withParcelableArrayList(MainLivePlayFragment.EXTRA_CAMERA_LIST, pairs)
                .withInt(MainLivePlayFragment.EXTRA_CAMERA_INDEX, index)
                .navigation(context)
    }

    /**
     * A local channel is keyed by local device id, channel number and channel type; any other
     * camera is keyed by device serial and channel number.
     */
    private fun pairOf(camera: CameraItem): SimpleDeviceCameraPair =
            if (camera is LocalChannel) {
                SimpleDeviceCameraPair(camera.localDeviceId, camera.channelNo, camera.channelType)
            } else {
                SimpleDeviceCameraPair(camera.deviceId, camera.channelNo)
            }

    /** The channels of a cloud device, in their order. */
    private fun pairsOf(serial: String): ArrayList<SimpleDeviceCameraPair> {
        // When the lookup yields null, an empty list is returned, and callers then open or build a
        // player with no channels.
        val device = DeviceManager.getDevice(serial).local<DeviceInfoExt?>() ?: return ArrayList()
        return device.getCameraInfoExts().mapTo(ArrayList()) { SimpleDeviceCameraPair(serial, it.getChannelNo()) }
    }

    /** Every channel of every device of the user. */
    override fun openLivePlay(context: Context) {
        val pairs = ArrayList<SimpleDeviceCameraPair>()
        // Channels of all listed devices are joined in device order, and the first one is
        // selected.
        for (device in DeviceManager.getDevice()) {
            pairs.addAll(pairsOf(device.getDeviceSerial()))
        }
        open(context, pairs, 0)
    }

    override fun openLiveByCamera(context: Context, deviceItem: DeviceItem) {
        open(context, deviceItem.cameraListObj.mapTo(ArrayList()) { pairOf(it) }, 0)
    }

    override fun openLiveByItem(context: Context, cameraItem: CameraItem) {
        open(context, arrayListOf(pairOf(cameraItem)), 0)
    }

    override fun openLiveItems(context: Context, cameraItem: List<CameraItem>, index: Int) {
        open(context, cameraItem.mapTo(ArrayList()) { pairOf(it) }, index)
    }

    /** index is the channel number to select; an unknown one selects the first channel. */
    override fun openLiveBySerial(context: Context, serial: String, index: Int) {
        val pairs = pairsOf(serial)
        // indexOfFirst gives -1 when no channel has that number, and coerceAtLeast turns that into
        // 0. For channels 1, 2 and 5, index 5 selects position 2 and index 3 selects position 0.
        open(context, pairs, pairs.indexOfFirst { it.channelNo == index }.coerceAtLeast(0))
    }

    override fun openLiveList(context: Context, pair: ArrayList<SimpleDeviceCameraPair>, isPlayBack: Boolean) {
        // The given pairs are opened as they are, at position 0.
        open(context, pair, 0)
    }

    override fun switchLive(context: Context, serial: String, type: Int) {
        // type is passed on as the channel number to select.
        openLiveBySerial(context, serial, type)
    }

    /**
     * Empty unless the fragment is a MainLivePlayFragment with a view, so any other fragment never
     * reports playing.
     */
    private fun Fragment?.shownPairs(): List<SimpleDeviceCameraPair> =
            (this as? MainLivePlayFragment)?.takeIf { it.view != null }?.getSelectedPairs().orEmpty()

    /**
     * Any cloud channel with the device's serial matches; local channels are not counted.
     */
    override fun isPlaying(fragment: Fragment, device: DeviceItem): Boolean =
            fragment.shownPairs().any { !it.isLocal && it.deviceSerial == device.deviceSerial }

    override fun isPlayingPair(fragment: Fragment, simpleDeviceCameraPair: SimpleDeviceCameraPair): Boolean =
            fragment.shownPairs().any { it.sameChannel(simpleDeviceCameraPair) }

    /**
     * Two pairs match only when they are the same kind with the same channel number. Local pairs
     * must then share the local id and type, and cloud pairs the serial.
     */
    private fun SimpleDeviceCameraPair.sameChannel(other: SimpleDeviceCameraPair): Boolean =
            isLocal == other.isLocal && channelNo == other.channelNo && if (isLocal) {
                deviceDbId == other.deviceDbId && channelType == other.channelType
            } else {
                deviceSerial == other.deviceSerial
            }

    /**
     * The player starts on the device's first channel.
     */
    override fun createPlayFragment(serial: String): Fragment = MainLivePlayFragment.newInstance(pairsOf(serial), 0)

    override fun createPlayFragmentByList(selectedList: ArrayList<SimpleDeviceCameraPair>): Fragment =
            MainLivePlayFragment.newInstance(selectedList, 0)

    /**
     * Nothing happens when the fragment is not a MainLivePlayFragment or its view is gone.
     */
    override fun updateLiveList(context: Fragment, selectedList: ArrayList<SimpleDeviceCameraPair>) {
        (context as? MainLivePlayFragment)?.takeIf { it.view != null }?.updateSources(selectedList)
    }

    /** Shows the given channels in the floating player and returns what it shows. */
    override fun getSelectedPairs(fragment: Fragment, cameraOnly: ArrayList<SimpleDeviceCameraPair>): List<SimpleDeviceCameraPair>? {
        // null, not an empty list, tells callers there was no live player to update.
        val player = (fragment as? MainLivePlayFragment)?.takeIf { it.view != null } ?: return null
        player.updateSources(cameraOnly)
        // The list is read back after the update, so channels that could not be resolved are left
        // out.
        return player.getSelectedPairs()
    }
}
