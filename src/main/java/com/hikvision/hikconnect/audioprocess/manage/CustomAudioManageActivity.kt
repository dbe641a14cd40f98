/*
 * Hosts the custom audio management screen as a single fragment and forwards activity and
 * permission results to every attached fragment, since those callbacks otherwise reach only the
 * activity. start launches the screen from a given context.
 */
package com.hikvision.hikconnect.audioprocess.manage

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.hikvision.hikconnect.sdk.app.BaseActivity

import com.hikvision.hikconnect.R

class CustomAudioManageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_fragment)
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content_layout, CustomAudioManageFragment()).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            // Every fragment receives every result, so each must check the request code to find
            // its own.
            for (fragment in fragments) {
                //透传给Fragment
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragmentList = supportFragmentManager.fragments
        if (fragmentList.isNotEmpty()) {
            // Same forwarding as for activity results.
            for (fragment in fragmentList) {
                //透传给Fragment
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CustomAudioManageActivity::class.java))
        }
    }
}
