/*
 * Plays the device cameras passed in its arguments as live sources in a scrollable play layout,
 * with thermometry components attached. onViewCreated turns each camera pair into a
 * LivePlaySource, sets up the layout with a window-mode layout manager and the no-cover adapter,
 * then hands the sources over. On resume and on every scroll it schedules a pass on the main
 * thread 100 ms later, which turns audio on for each PlayView child of the layout.
 */
package com.hikvision.hikconnect.thermometry.perview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.page.PlayLayout
import com.hikvision.hikconnect.playui.base.page.ScrollPlayLayout
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.source.LivePlaySource
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.thermometry.perview.component.ThermometryComponentManager
import kotlinx.android.synthetic.main.thermometry_live_play_fragment.*
import unnamed.DeviceCameraItem
import com.hikvision.hikconnect.R

class ThermometryLivePlayFragment : PlayFragment() {

    /**
     * Main-looper handler for the delayed passes; its posted callbacks are never removed, hence
     * the isAdded check in restartPlayback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Filled once in onViewCreated, in the order of the passed pairs; pairs the factory cannot
     * convert are left out.
     */
    private val playSources = ArrayList<PlaySource>()

    override fun getPlayLayout(): PlayLayout {
        return this.scrollPlayLayout
    }

    private val scrollPlayLayout: ScrollPlayLayout
        get() = play_layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.thermometry_live_play_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // component: set before the page's view is handed on, so its panels are added to it
        componentManager = ThermometryComponentManager(this)
        super.onViewCreated(view, savedInstanceState)

        // deviceCameras
        val simpleDeviceCameraPairList = arguments?.getParcelableArrayList<SimpleDeviceCameraPair>(PARAM_DEVICE_CAMERAS)
        if (simpleDeviceCameraPairList != null && simpleDeviceCameraPairList.isNotEmpty()) {
            simpleDeviceCameraPairList.forEach {
                // 转为DeviceCameraItem并放入列表
                DeviceCameraItem.FACTORY.fromPair(it)?.let { item ->
                    val livePlaySource = LivePlaySource().apply {
                        deviceCamera = item
                    }
                    playSources.add(livePlaySource)
                }
            }
        }

        // playLayout
        val layoutManager = ThermometryWindowModeLayoutManager(context!!)
        val playAdapter = ThermometryLivePlayAdapter(context!!)
        setupPlayLayout(layoutManager, playAdapter)

        // 配置项
        playSourceAdapter.setSources(playSources)
        play_layout.setScrollListener(scrollListener)
        scrollPlayLayout.setCanDragChild(false)
    }

    /** Once the selected window is bound its components' controllers exist: the panels are told. */
    override fun bindPlayView(playView: PlayView, source: PlaySource) {
        super.bindPlayView(playView, source)
        // Only the selected source's binding reaches the component panels, and each panel receives
        // null as the previous source.
        if (source == selectedSource) {
            childFragmentManager.fragments.filterIsInstance<ComponentFragment>().forEach { it.onPlaySourceChanged(null, source) }
        }
    }

    override fun onResume() {
        super.onResume()
        // 100毫秒后恢复播放
        mainHandler.postDelayed({
            restartPlayback()
        }, 100)

    }

    fun restartPlayback() {
        // The delayed call can arrive after the fragment was removed, when its layout is gone.
        if (!isAdded) {
            return
        }
        val scrollPlayLayout = scrollPlayLayout
        val childCount = scrollPlayLayout.childCount
        // Only direct children that are PlayViews with a controller get audio enabled; nothing
        // else is restarted here.
        for (i in 0 until childCount) {
            val child = scrollPlayLayout.getChildAt(i)
            if (child is PlayView) {
                val playController = child.playController
                playController?.setAudioEnabled(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    //-----------------------------------Scroll Listener-----------------------------------
    private val scrollListener: ScrollPlayLayout.OnScrollListener = object : ScrollPlayLayout.OnScrollListener {
        override fun onScrolled(offset: Int) {
            // Each scroll event posts its own pass, so a fast scroll can queue several; running it
            // again only sets audio enabled again.
            mainHandler.postDelayed({
                restartPlayback()
            }, 100)
        }
    }

    companion object {
        /**
         * Arguments key; the activity stores the camera list under this constant.
         */
        const val PARAM_DEVICE_CAMERAS = "deviceCameras"
    }
}
