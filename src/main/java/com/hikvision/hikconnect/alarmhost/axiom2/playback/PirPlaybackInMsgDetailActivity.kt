package com.hikvision.hikconnect.alarmhost.axiom2.playback

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import com.hikvision.hikconnect.R as AppResources

/**
 * Plays the clip that a PIR camera detector recorded for an alarm message (extras device_id_key,
 * alarm_time_key, url_key; opened from the message's detail): the device's name and the alarm's
 * time, then the clip, which says when it is loading, failed or ended (a tap plays it again).
 */
class PirPlaybackInMsgDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_pir_playback_axiom2)
        val deviceId = intent.getStringExtra("device_id_key")
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(deviceId?.let { (DeviceManager.getDevice(it).local<Any>() as? DeviceInfoExt)?.deviceInfo?.name } ?: deviceId)
        titleBar.addBackButton()
        findViewById<TextView>(AppResources.id.tv_alarm_time).text = intent.getStringExtra("alarm_time_key")
        val state = findViewById<TextView>(AppResources.id.tv_play_state)
        val url = intent.getStringExtra("url_key")
        if (url.isNullOrEmpty()) {
            state.setText(AppResources.string.play_failed)
            return
        }
        val video = findViewById<VideoView>(AppResources.id.video_view)
        state.setText(AppResources.string.axiom2_clip_loading)
        video.setMediaController(MediaController(this))
        video.setOnPreparedListener {
            state.text = ""
            video.start()
        }
        video.setOnCompletionListener {
            state.setText(AppResources.string.axiom2_clip_replay)
            video.setOnClickListener {
                state.text = ""
                video.start()
            }
        }
        video.setOnErrorListener { _, _, _ ->
            state.setText(AppResources.string.play_failed)
            true
        }
        video.setVideoURI(Uri.parse(url))
    }
}
