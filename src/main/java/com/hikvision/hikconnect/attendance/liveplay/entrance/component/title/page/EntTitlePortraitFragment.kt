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

import unnamed.ComponentBase
import unnamed.ComponentState
import unnamed.LocalInfo
import unnamed.Playable
import com.hikvision.hikconnect.R as R2

open class EntTitlePortraitFragment : ComponentFragment(), ComponentState.TimeListener {

    private var component: ComponentBase? = null

    /**
     * requireView() throws if the fragment has no view, so callers check isAdded first.
     */
    fun containerLayout() = requireView().findViewById<ViewGroup>(R2.id.container)

    override fun getComponent(): ComponentBase? = super.getComponent()

    override fun setComponent(component: ComponentBase?) {
        if (this.component != component) {
            this.component?.removeComponentListener(visibilityListener)
            super.setComponent(component)
            addComponentListener(visibilityListener)
        }
    }

    /**
     * Copies the component's show and hide onto the container and ignores every other callback.
     */
    private val visibilityListener = object : Playable {
        override fun onStyleStateUpdated(styleState: Int) {}
        override fun onStyleStateChanged(styleState: Int) {}
        override fun onReset() {}
        override fun onRefresh() {}
        override fun onRelease() {}
        override fun onShow() {
            // Skipped once the fragment is detached, so no view lookup is made on a fragment with
            // no view.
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


    final override fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Added once for each created view and removed in onDestroyView, so the add and remove
        // calls stay paired.
        sourceNotifier?.addSourceListener(this)
        return inflater.inflate(R2.layout.ent_title_portrait_layout, parent, false)

    }

    final override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onContentViewCreated(view, savedInstanceState)
        // Fills in the title for the current source with no previous source, so the new view shows
        // it at once.
        onPlaySourceChanged(null, currentPlaySource())
        // The back button closes the whole activity, not just this fragment.
        requireView().findViewById<ImageButton>(R2.id.left_btn).setOnClickListener(CloseClickListener(this))
    }

    @SuppressLint("SetTextI18n")
    override fun onPlaySourceChanged(old: PlaySource?, source: PlaySource?) {
        // Other source types leave the title as it is. If the camera, its device or the device
        // name is null, the preview_channel string is used.
        if (source is LivePlaySource) {
            val title = source.camera?.device?.deviceName
                ?: LocalInfo.getInstance().getContext().getString(
                    R2.string.preview_channel
                )
            requireView().findViewById<TextView>(R2.id.title_tv).text = title
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sourceNotifier?.removeSourceListener(this)
    }
}
