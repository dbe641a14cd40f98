package com.hikvision.hikconnect.alarmhost.axiom2.playback

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * Plays the clip that a PIR camera detector recorded for an alarm message (extras device_id_key,
 * alarm_time_key, url_key; opened from the message's detail).
 */
class PirPlaybackInMsgDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_pir_playback_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(intent.getStringExtra("device_id_key"))
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_alarm_time).text = intent.getStringExtra("alarm_time_key")
        val url = intent.getStringExtra("url_key")
        if (!url.isNullOrEmpty()) {
            val video = findViewById<VideoView>(AppResources.id.video_view)
            video.setMediaController(MediaController(this))
            video.setVideoURI(Uri.parse(url))
            video.setOnPreparedListener { video.start() }
        }
    }
}
