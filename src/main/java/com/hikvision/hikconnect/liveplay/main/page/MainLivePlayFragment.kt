/*
 * Plays the channels from its arguments, one window per channel, through the PlayFragment base.
 * Components are registered in onCreateView. onViewCreated then builds live sources, sets up the
 * layout and adapter, selects the start window and wires the buttons. Buttons act on the selected
 * window through component controllers, and the window button switches between one and four
 * windows. updateSources and getSelectedPairs let the live-play service replace and read the
 * channel list.
 */
package com.hikvision.hikconnect.liveplay.main.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.playui.base.page.ComponentManager
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.page.PlayLayout
import com.hikvision.hikconnect.playui.base.page.ScrollPlayLayout
import com.hikvision.hikconnect.playui.base.page.WindowMode
import com.hikvision.hikconnect.playui.base.page.layoutmanager.WindowModeLayoutManager
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.playui.common.PlayStatus
import com.hikvision.hikconnect.playui.common.source.LivePlaySource
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import unnamed.CapturePlayComponent
import unnamed.DeviceCameraItem
import unnamed.IntercomController
import unnamed.IntercomControllerCallback
import unnamed.IntercomPlayComponent
import unnamed.LimitPlayComponent
import unnamed.LivePlayController
import unnamed.LockPlayComponent
import unnamed.MirrorComponent
import unnamed.NoiseCancellingComponent
import unnamed.PlaySourceAdapter
import unnamed.PtzPlayComponent
import unnamed.QualityComponent
import unnamed.RecordComponent
import unnamed.RecordPlayComponent
import unnamed.SupplementLightFactory
import unnamed.TrafficComponentFactory
import unnamed.ZoomComponent

/**
 * Live view of the channels in its arguments, one window each, the given one selected. The
 * buttons work on the selected window; the window count switches between one and four. Plays are
 * limited in time as the entrance live view's are (a battery camera's ends before its keep-alive).
 */
class MainLivePlayFragment : PlayFragment(), View.OnClickListener {

    /**
     * Set in onViewCreated; onClick reads it, and the buttons exist only after that.
     */
    private lateinit var layoutManager: WindowModeLayoutManager

    /**
     * Valid only while the view exists, since requireView throws otherwise.
     */
    override fun getPlayLayout(): PlayLayout = requireView().findViewById<ScrollPlayLayout>(R.id.play_layout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Components are registered before the view is inflated, and each one gets this fragment
        // as its host.
        componentManager = ComponentManager(this).apply {
            addComponents(LimitPlayComponent(this@MainLivePlayFragment), QualityComponent(this@MainLivePlayFragment),
                    ZoomComponent(this@MainLivePlayFragment), CapturePlayComponent(this@MainLivePlayFragment),
                    RecordPlayComponent(this@MainLivePlayFragment), IntercomPlayComponent(this@MainLivePlayFragment),
                    PtzPlayComponent(this@MainLivePlayFragment), MirrorComponent(this@MainLivePlayFragment),
                    SupplementLightFactory(this@MainLivePlayFragment), NoiseCancellingComponent(this@MainLivePlayFragment),
                    object : TrafficComponentFactory(this@MainLivePlayFragment) {}, LockPlayComponent(this@MainLivePlayFragment))
        }
        return inflater.inflate(R.layout.main_live_play_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pairs = arguments?.getParcelableArrayList<SimpleDeviceCameraPair>(EXTRA_CAMERA_LIST)
        val sources = createSources(pairs)
        layoutManager = WindowModeLayoutManager(requireContext())
        // More than one channel starts in FOUR mode, so 3 channels start in FOUR; one channel or
        // none starts in ONE.
        layoutManager.windowMode = if (sources.size > 1) WindowMode.FOUR else WindowMode.ONE
        setupPlayLayout(layoutManager, PlaySourceAdapter(requireContext()))
        playSourceAdapter.setSources(sources)
        // This is a position in the argument list, which still holds channels that createSources
        // dropped.
        val original = arguments?.getInt(EXTRA_CAMERA_INDEX) ?: 0
        // The position is re-based onto the sources. If the chosen pair cannot be resolved, -1
        // selects nothing; otherwise the resolvable pairs before it are counted. For pairs A, B
        // (unresolvable) and C with position 2, the source index is 1, which is C.
        val index = if (pairs?.getOrNull(original)?.let { DeviceCameraItem.FACTORY.fromPair(it) } == null) -1
                else pairs.orEmpty().take(original).count { DeviceCameraItem.FACTORY.fromPair(it) != null }
        // getOrNull covers -1 and an empty source list.
        sources.getOrNull(index)?.let {
            playSourceAdapter.selectSource(it)
            playLayout.scrollToPosition(index)
        }
        // All eight buttons share onClick, which tells them apart by id.
        for (id in intArrayOf(R.id.live_play_btn, R.id.live_sound_btn, R.id.live_capture_btn, R.id.live_record_btn,
                R.id.live_quality_btn, R.id.live_window_btn, R.id.live_talk_btn, R.id.live_ptz_btn)) {
            view.findViewById<View>(id).setOnClickListener(this)
        }
    }

    /** Channels that can no longer be found are left out. */
    private fun createSources(pairs: List<SimpleDeviceCameraPair>?): List<PlaySource> {
        // Each resolved channel gets its own LivePlaySource, in the order of the pairs.
        return pairs.orEmpty().mapNotNull { DeviceCameraItem.FACTORY.fromPair(it) }.map { item ->
            LivePlaySource().apply { deviceCamera = item }
        }
    }

    /** Sources of the channels shown, in their order. */
    fun getSelectedPairs(): List<SimpleDeviceCameraPair> =
            playSourceAdapter.getSources().mapNotNull { it.deviceCamera?.toDeviceCameraPair() }

    /** Shows these channels instead. */
    fun updateSources(pairs: List<SimpleDeviceCameraPair>) {
        // Pairs that cannot be resolved are dropped, as at start.
        playSourceAdapter.setSources(createSources(pairs))
    }

    override fun onClick(v: View) {
        // Null when no window is selected; the play and sound buttons then do nothing.
        val context = selectedPlayContext
        when (v.id) {
            R.id.live_play_btn -> context?.let {
                // While playing or loading, this stops the window; in any other state it only
                // calls setAudioEnabled(true).
                if (it.playStatus == PlayStatus.PLAYING || it.playStatus == PlayStatus.LOADING) it.stop() else it.setAudioEnabled(true)
            }
            R.id.live_sound_btn -> context?.let { it.setAudioEnabled(!it.isAudioEnabled) }
            // Capture runs only while the selected window is playing.
            R.id.live_capture_btn -> controller<LivePlayController>(ComponentKey.CAPTURE)
                    ?.takeIf { it.playStatus == PlayStatus.PLAYING }?.capture()
            R.id.live_record_btn -> controller<RecordComponent>(ComponentKey.RECORD)?.let {
                // A running recording is stopped whatever the status; a new one starts only while
                // playing.
                if (it.isRecording) it.stopRecord(true) else if (it.playStatus == PlayStatus.PLAYING) it.startRecord()
            }
            R.id.live_talk_btn -> controller<IntercomController>(ComponentKey.INTERCOM)?.let {
                // The talk callback is added on each tap, so the button label follows talk start,
                // pause and stop.
                it.addCallback(talkListener)
                // A running talk is stopped silently; a new one starts only while playing.
                if (it.talking) it.stopTalkSilently() else if (it.playStatus == PlayStatus.PLAYING) it.startTalk(1)
            }
            // Quality and PTZ open their component's own page; nothing happens when the component
            // is missing.
            R.id.live_quality_btn -> componentManager.getComponent(ComponentKey.QUALITY)?.showFragment()
            R.id.live_ptz_btn -> componentManager.getComponent(ComponentKey.PTZ)?.showFragment()
            R.id.live_window_btn -> {
                // ONE switches to FOUR, and any other mode switches to ONE.
                layoutManager.windowMode = if (layoutManager.windowMode == WindowMode.ONE) WindowMode.FOUR else WindowMode.ONE
                playSourceAdapter.notifyDataSetChanged()
            }
        }
    }

    /** The talk button tells whether the selected window talks. */
    private val talkListener = object : IntercomControllerCallback {
        override fun onStarted() = showTalk()

        override fun onPaused() = showTalk()

        override fun onStopped() = showTalk()
    }

    /**
     * The talking state is read from the controller, not from the callback, and nothing happens
     * once the view is gone.
     */
    private fun showTalk() {
        val talking = controller<IntercomController>(ComponentKey.INTERCOM)?.talking == true
        view?.findViewById<Button>(R.id.live_talk_btn)?.setText(if (talking) R.string.live_talk_stop else R.string.live_talk)
    }

    /** The controller of a component in the selected window. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> controller(key: ComponentKey): T? = componentManager.getComponent(key)?.controller as? T

    companion object {
        /**
         * Keys shared with the service and the activity, for both the intent extras and the
         * fragment arguments.
         */
        const val EXTRA_CAMERA_LIST = "com.hikvision.hikconnect.EXTRA_CAMERA_LIST"
        const val EXTRA_CAMERA_INDEX = "com.hikvision.hikconnect.EXTRA_CAMERA_INDEX"

        /**
         * index is a position in pairs; onViewCreated re-bases it onto the channels that can be
         * resolved.
         */
        fun newInstance(pairs: ArrayList<SimpleDeviceCameraPair>, index: Int): MainLivePlayFragment {
            return MainLivePlayFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_CAMERA_LIST, pairs)
                    putInt(EXTRA_CAMERA_INDEX, index)
                }
            }
        }
    }
}
