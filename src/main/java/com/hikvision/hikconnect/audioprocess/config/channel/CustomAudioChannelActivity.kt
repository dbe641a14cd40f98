/*
 * Hosts a CustomAudioChannelFragment in the shared fragment container and passes it the device
 * serial from the launching intent. The fragment starts its next screen through this activity, so
 * results arrive here first and are passed on to every attached fragment.
 */
package com.hikvision.hikconnect.audioprocess.config.channel

import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.app.BaseActivity

import com.hikvision.hikconnect.R

@Route(path = "/audio/process/customAudioChannelActivity")
class CustomAudioChannelActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_fragment)
        // A missing serial becomes an empty string, so the fragment always receives a non-null
        // argument.
        val deviceSerial = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL") ?: ""
        val fragment = CustomAudioChannelFragment()
        val bundle = Bundle()
        bundle.putString("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", deviceSerial)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().add(R.id.content_layout, fragment).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward results to the hosted fragments
        val fragmentList = supportFragmentManager.fragments
        if (fragmentList.isNotEmpty()) {
            for (f in fragmentList) {
                f.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
