package com.hikvision.hikconnect.playback.timebar.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playback.timebar.component.main.TimeBarPlaybackMainComponent
import com.hikvision.hikconnect.playui.base.page.ComponentManager
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.page.PlayLayout
import com.hikvision.hikconnect.playui.base.page.ScrollPlayLayout
import com.hikvision.hikconnect.playui.base.page.WindowMode
import com.hikvision.hikconnect.playui.base.page.layoutmanager.WindowModeLayoutManager
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.PlaybackMode
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import unnamed.DeviceCameraItem
import unnamed.LocalDownloadPlayComponent
import unnamed.NoiseCancellingPlayComponent
import unnamed.PlayContext
import unnamed.PlaySourceAdapter
import unnamed.PlaybackCameraBase
import unnamed.PlaybackCameraHolder
import unnamed.PlaybackPresenterImpl
import unnamed.SpeedComponent
import java.util.Calendar

/**
 * Playback along a day's time bar of the cameras in its arguments ("EXTRA_CAMERA_LIST", played
 * from "EXTRA_START_TIME", else from today's start): one window shows the selected camera, and
 * the time-bar page under it (TimeBarPlaybackMainComponent) picks the day and the time.
 */
class TimeBarPlaybackFragment : PlayFragment() {

    private lateinit var mainComponent: TimeBarPlaybackMainComponent

    /** Where the selected camera plays from: its SD card or the cloud (the tab page switches it). */
    val playbackModeLiveData = MutableLiveData<PlaybackMode>()

    /** The windows' layout (one window). */
    val windowModeLiveData = MutableLiveData<WindowMode>()

    /** Told the sources before and after they change (the pages tell themselves the first ones). */
    val sourcesListeners = ArrayList<(List<PlaySource>, List<PlaySource>) -> Unit>()

    val sourceAdapter: PlaySourceAdapter?
        get() = if (view == null) null else playSourceAdapter

    override fun getPlayLayout(): PlayLayout = requireView().findViewById<ScrollPlayLayout>(R.id.play_layout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainComponent = TimeBarPlaybackMainComponent(this)
        componentManager = ComponentManager(this).apply {
            addComponents(SpeedComponent(this@TimeBarPlaybackFragment), mainComponent,
                    NoiseCancellingPlayComponent(this@TimeBarPlaybackFragment), LocalDownloadPlayComponent(this@TimeBarPlaybackFragment))
        }
        return inflater.inflate(R.layout.time_bar_playback_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val start = (arguments?.getSerializable(EXTRA_START_TIME) as? Calendar)
                ?: Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }
        val sources = arguments?.getParcelableArrayList<SimpleDeviceCameraPair>(EXTRA_CAMERA_LIST).orEmpty()
                .mapNotNull { DeviceCameraItem.FACTORY.fromPair(it) }
                .map { item -> PlaybackCameraHolder(item, start.clone() as Calendar).apply { deviceCamera = item } }
        val layoutManager = WindowModeLayoutManager(requireContext())
        layoutManager.windowMode = WindowMode.ONE
        setupPlayLayout(layoutManager, PlaySourceAdapter(requireContext()))
        playSourceAdapter.setSources(sources)
        windowModeLiveData.value = layoutManager.windowMode
        // the components' pages come once the sources are known (the time-bar page shows the
        // cloud's records of those that have them)
        super.onViewCreated(view, savedInstanceState)
    }

    /** Plays the selected camera from its SD card or from the cloud. */
    fun setPlaybackMode(mode: PlaybackMode) {
        if (playbackModeLiveData.value != mode) {
            playbackModeLiveData.value = mode
        }
        val source = selectedSource as? PlaybackCameraBase ?: return
        if (source.playbackMode != mode) {
            source.playbackMode = mode
            refresh()
        }
    }

    override fun createPlayContext(playView: PlayView, source: PlaySource): PlayContext? {
        if (source is PlaybackCameraBase) {
            return PlaybackPresenterImpl(playView)
        }
        return super.createPlayContext(playView, source)
    }

    override fun onSelectedSourceChanged(old: PlaySource?, now: PlaySource?) {
        super.onSelectedSourceChanged(old, now)
        mainComponent.notifySourceChanged(old, now)
    }

    /** Plays the selected camera from this time; another day is searched first. */
    fun seekTo(time: Calendar) {
        val context = selectedPlayContext as? PlaybackPresenterImpl ?: return
        context.seekTo(time)
        mainComponent.notifyCalendarChanged(time, this)
    }

    /** Searches the selected camera's day again and plays it. */
    fun refresh() {
        val source = selectedSource as? PlaybackCameraBase ?: return
        val context = selectedPlayContext ?: return
        context.stop()
        source.remoteFileSearch = null
        context.setAudioEnabled(context.isAudioEnabled)
    }

    companion object {
        const val EXTRA_CAMERA_LIST = "com.hikvision.hikconnect.EXTRA_CAMERA_LIST"
        const val EXTRA_START_TIME = "com.hikvision.hikconnect.EXTRA_START_TIME"
    }
}
