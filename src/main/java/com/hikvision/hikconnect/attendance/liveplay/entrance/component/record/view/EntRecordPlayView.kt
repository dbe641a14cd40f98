/*
 * Supplies the record and capture overlay for the entrance live view. It inflates its own layout
 * when constructed and gives the RecordPlayView base class the record icon, watermark, capture
 * image, tip and layout views, each looked up by id in that layout.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.component.record.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.hikvision.hikconnect.playui.base.component.record.view.RecordPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView

import com.hikvision.hikconnect.R

class EntRecordPlayView(playView: PlayView) :
    RecordPlayView(playView) {

    override fun getLayerLevel() = 11

    /**
     * Init runs after the RecordPlayView constructor has finished, so the content layout exists
     * only from this point on; the id getters below return views only from that layout.
     */
    init {
        setContentView(R.layout.ent_record_play_view)
    }

    override fun getRecordIcon(): ImageView? = findViewById(R.id.record_icon)

    override fun getCaptureWaterMark(): ImageView? =findViewById(R.id.capture_water_mark)

    override fun getCaptureImage(): ImageView? = findViewById(R.id.capture_image)

    override fun getCaptureTip(): TextView? = findViewById(R.id.capture_tip)

    override fun getCaptureImageLayout(): ViewGroup? = findViewById(R.id.capture_image_layout)

    override fun getCaptureLayout(): ViewGroup? = findViewById(R.id.capture_layout)

}
