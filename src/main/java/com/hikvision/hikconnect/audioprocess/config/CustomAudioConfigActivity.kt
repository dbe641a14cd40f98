/*
 * Activity that hosts CustomAudioConfigFragment. It copies the device serial and the audio
 * parameter list from its intent into the fragment's arguments, and relays every activity result
 * to all attached fragments.
 */
package com.hikvision.hikconnect.audioprocess.config

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.hikvision.hikconnect.sdk.app.BaseActivity

import com.hikvision.hikconnect.R

class CustomAudioConfigActivity : BaseActivity() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_fragment)

        // May be null when the extra is absent; it is passed on to the fragment unchanged.
        val audioParams = intent.getParcelableArrayListExtra<Parcelable>("EXTRA_AUDIO_PARAM")

        // A missing serial becomes an empty string.
        val deviceSerial = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL") ?: ""
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = CustomAudioConfigFragment()
        val bundle = Bundle()
        bundle.putString("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", deviceSerial)
        bundle.putParcelableArrayList("EXTRA_AUDIO_PARAM", audioParams)
        fragment.arguments = bundle
        fragmentTransaction.add(R.id.content_layout, fragment).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // takeIf turns an empty fragment list into null, so forEach is skipped. Otherwise each
        // fragment receives every result, whatever its requestCode.
        supportFragmentManager.fragments
            .takeIf {
                !it.isNullOrEmpty()
            }
            ?.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
    }
}
