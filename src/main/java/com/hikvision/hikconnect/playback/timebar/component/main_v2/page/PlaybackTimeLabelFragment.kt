/*
 * Shows the current playback time as text: the fragment inflates its layout and finishes the
 * activity if the page controller is missing or the fragment was restored. After that, its only
 * visible behaviour is updating the time label in onTimeChanged; the playback progress and state
 * callbacks do nothing.
 */
package com.hikvision.hikconnect.playback.timebar.component.main_v2.page

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.R as AppResourceIds
import unnamed.Callback
import unnamed.PlayComponent
import java.util.Calendar

class PlaybackTimeLabelFragment : PlaybackTimeComponentFragment(), PlayComponent.TimeListener, Callback {

    companion object Factory {
        /**
         * The stored component is not the one getComponentFragment returns. That method reads
         * parentFragment instead.
         */
        fun newInstance(componentFragment: ComponentFragment): PlaybackTimeLabelFragment {
            val fragment = PlaybackTimeLabelFragment()
            fragment.componentFragment = componentFragment
            return fragment
        }
    }

    @JvmField
    var componentFragment: ComponentFragment? = null

    /**
     * The fragment must be added as a child of a ComponentFragment, or every delegated getter
     * returns null.
     */
    override fun getComponentFragment(): ComponentFragment? = parentFragment as? ComponentFragment

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(AppResourceIds.layout.playback_time_label_component, container, false)
    }

    override fun onViewInit(view: View, savedInstanceState: Bundle?) {
        super.onViewInit(view, savedInstanceState)
        // When the controller is missing or the fragment was restored, the hosting activity is
        // closed.
        if (isPageControllerMissing()) {
            activity?.finish()
        }

    }

    override fun onPlaySourceChanged(source: PlaySource?, source2: PlaySource?) {

    }

    override fun onTimeChanged(time: Calendar, sender: Any?) {
        // A time can arrive after the fragment is detached. This guard skips the view lookup in
        // that case.
        if (!isAdded) {
            return
        }
        // The label uses a 24-hour clock pattern with seconds, so 2:05:09 PM is shown as 14:05:09.
        view?.findViewById<TextView>(AppResourceIds.id.time_bar_text)?.text = DateFormat.format("kk:mm:ss", time)
    }

    override fun onDetached() {

    }

    /**
     * The playback callbacks below are left empty, so the label changes only through
     * onTimeChanged.
     */
    override fun onProgressChanged(int: Int) {

    }

    override fun onLoadingChanged(boolean: Boolean) {

    }

    override fun onStateChanged(int: Int) {

    }

    override fun onErrorChanged(int: Int) {

    }

    override fun onPlayStarted() {

    }

    override fun onPlayPaused() {

    }

    override fun onPlayStopped() {

    }

    override fun onPlayResumed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
