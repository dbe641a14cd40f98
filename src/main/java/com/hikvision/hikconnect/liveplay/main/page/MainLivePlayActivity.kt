/*
 * Hosts the live view. It reads the pair list and start position from its intent, titles the bar
 * with the selected channel's name, and adds a MainLivePlayFragment with the same arguments.
 */
package com.hikvision.hikconnect.liveplay.main.page

import android.os.Bundle
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.sdk.widget.TitleBar
import unnamed.DeviceCameraItem

/**
 * The live view page ("/liveplay/main"): the channels of its intent in a MainLivePlayFragment.
 */
class MainLivePlayActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_live_play_activity)
        // A missing list becomes an empty one, so the page still opens, with no windows.
        val pairs = intent.getParcelableArrayListExtra<SimpleDeviceCameraPair>(MainLivePlayFragment.EXTRA_CAMERA_LIST)
                ?: ArrayList()
        val index = intent.getIntExtra(MainLivePlayFragment.EXTRA_CAMERA_INDEX, 0)
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.addBackButton()
        // A position out of range, or a channel that cannot be resolved, falls back to the generic
        // live-view title.
        val selected = pairs.getOrNull(index)?.let { DeviceCameraItem.FACTORY.fromPair(it) }
        if (selected != null) {
            titleBar.setTitle(selected.displayName)
        } else {
            titleBar.setTitle(R.string.live_view)
        }
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.live_play_fragment, MainLivePlayFragment.newInstance(pairs, index))
                    .commit()
        }
    }
}
