package com.hikvision.hikconnect.test.stream

import android.os.Bundle
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import com.hikvision.hikconnect.sdk.widget.TitleBar
import unnamed.RawStreamSettings

/**
 * Test screen with two switches: save the raw stream of live plays, and of cloud downloads. Both
 * show the kept options on create and again after every switch click.
 */
class SaveRawStreamActivity: BaseActivity() {
    /**
     * Internal so the click listener classes can reach them.
     */
    internal var livePlayEnabled: Boolean = false
    internal var cloudDownloadEnabled: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_stream)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setBackClickListener(BackClickListener(this@SaveRawStreamActivity))

        // Runs before the listeners are attached, so the switches first show the kept options.
        resetSwitches()

        val livePlaySwitch = findViewById<HikSwitchButton>(R.id.switch_live_play)
        livePlaySwitch.setOnClickListener(LivePlayClickListener(this@SaveRawStreamActivity))

        val cloudDownloadSwitch = findViewById<HikSwitchButton>(R.id.switch_cloud_download)
        cloudDownloadSwitch.setOnClickListener(CloudDownloadClickListener(this@SaveRawStreamActivity))
    }

    internal fun resetSwitches() {
        // Both options are read under the shared lock
        cloudDownloadEnabled = RawStreamSettings.instance.saveDownloadSource
        livePlayEnabled = RawStreamSettings.instance.savePlaySource
        // The views are redrawn only after both fields are set.
        val livePlaySwitch = findViewById<HikSwitchButton>(R.id.switch_live_play)
        HikSwitchButton.setCheckedState(livePlaySwitch, livePlayEnabled)
        val cloudDownloadSwitch = findViewById<HikSwitchButton>(R.id.switch_cloud_download)
        HikSwitchButton.setCheckedState(cloudDownloadSwitch, cloudDownloadEnabled)
    }


}
