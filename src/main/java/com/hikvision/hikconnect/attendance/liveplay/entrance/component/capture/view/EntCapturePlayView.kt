/*
 * Builds the capture and record overlay for the entrance live-play screen. It inflates its own
 * layout when constructed, then answers the base CapturePlayView's view getters by id. Every
 * lookup goes through findViewCached, which keeps each found view in a lazily created map, so
 * repeated getter calls skip findViewById.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.component.capture.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.playui.base.component.capture.view.CapturePlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.R

class EntCapturePlayView(playView: PlayView) : CapturePlayView(playView) {

    private var viewCache: HashMap<Int, View>? = null

    init {
        // Inflation must happen before any getter runs. Until then lookups find nothing, and
        // because misses are not cached they return null.
        initContentView(R.layout.ent_record_play_view)
    }

    override fun getRecordIcon(): ImageView? {
        return findViewCached(R.id.record_icon) as ImageView?
    }

    override fun getCaptureWaterMark(): ImageView? {
        return findViewCached(R.id.capture_water_mark) as ImageView?
    }

    override fun getCaptureImage(): ImageView? {
        return findViewCached(R.id.capture_image) as ImageView?
    }

    override fun getCaptureTip(): TextView? {
        return findViewCached(R.id.capture_tip) as TextView?
    }

    override fun getCaptureImageLayout(): ViewGroup? {
        // The cast is to FrameLayout?, so a view of another type under this id throws
        // ClassCastException instead of returning null.
        return findViewCached(R.id.capture_image_layout) as FrameLayout?
    }

    override fun getCaptureLayout(): ViewGroup? {
        return findViewCached(R.id.capture_layout) as LinearLayout?
    }

    /**
     * A null result is never stored, so an id that is missing now is searched again on the next
     * call. A view that was found stays cached for the life of this object.
     */
    override fun findViewCached(id: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache?.get(id)
            ?: findViewById<View>(id)?.also {
                viewCache?.put(id, it)
            }
    }

    override fun getLayerLevel(): Int {
        return 11
    }
}
