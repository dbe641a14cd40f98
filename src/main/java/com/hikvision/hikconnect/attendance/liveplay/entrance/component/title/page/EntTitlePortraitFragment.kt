/*
 * Portrait title bar for the entrance live view. It inflates a fixed layout, shows the device name
 * of the current live source as the title, and wires the left button to close the activity. A
 * Playable callback registered in onViewCreated shows or hides the container when the component is
 * shown or hidden; every other callback in it does nothing. onViewCreated calls
 * onPlaySourceChanged once with the current playSource, so the title is filled before any later
 * source change arrives.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.component.title.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.common.source.LivePlaySource
import com.hikvision.hikconnect.playui.common.source.PlaySource

import unnamed.LocalInfo
import unnamed.Playable
import com.hikvision.hikconnect.R

open class EntTitlePortraitFragment : ComponentFragment() {

    /**
     * requireView throws IllegalStateException when the fragment has no view, so this must only be
     * called while the view exists.
     */
    fun containerLayout() = requireView().findViewById<ViewGroup>(R.id.container)

    private val visibilityListener = object : Playable {
        override fun onStyleStateUpdated(styleState: Int) {}
        override fun onStyleStateChanged(styleState: Int) {}
        override fun onReset() {}
        override fun onRefresh() {}
        override fun onRelease() {}
        override fun onShow() {
            // The isAdded check skips show and hide calls that arrive after the fragment has left
            // its activity.
            if (isAdded) {
                containerLayout().visibility = View.VISIBLE
            }
        }

        override fun onHide() {
            if (isAdded) {
                containerLayout().visibility = View.GONE
            }
        }

        override fun onStateChanged(state: Int) {}
        override fun onEffectiveChanged(isEffective: Boolean) {}
        override fun onAttached() {}
        override fun onDetached() {}
    }

    /**
     * This is final, so subclasses keep this layout, which every R.id lookup in this class depends
     * on.
     */
    final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ent_title_portrait_layout, parent, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered for as long as the view lives (ComponentFragment removes it in onDestroyView).
        registerCallback(visibilityListener)
        onPlaySourceChanged(null, playSource)
        requireView().findViewById<ImageButton>(R.id.left_btn).setOnClickListener(CloseClickListener(this))
    }

    @SuppressLint("SetTextI18n")
    override fun onPlaySourceChanged(old: PlaySource?, now: PlaySource?) {
        // Returns early when there is no view yet or any more; onViewCreated replays the current
        // source, so a change that is skipped before the view exists is not lost.
        val view = view ?: return
        if (now is LivePlaySource) {
            // Falls back to the preview_channel string when the camera, device or name is null.
            // For example, a null deviceCamera shows that generic text.
            val title = now.deviceCamera?.device?.deviceName
                ?: LocalInfo.getInstance().getContext().getString(
                    R.string.preview_channel
                )
            view.findViewById<TextView>(R.id.title_tv).text = title
        }
    }
}
