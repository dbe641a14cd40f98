package com.hikvision.hikconnect.reactnative.activity

import android.os.Bundle
import android.widget.TextView
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.videogo.ezhybridnativesdk.EZReactContextManager

/**
 * Debug page: the native modules that the React Native host offers the pages' bundles, by the
 * names their scripts call them.
 */
class ReactNativeBundleActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EZReactContextManager.getReactContext(this)
        val text = TextView(this)
        text.text = EZReactContextManager.getNativeModuleNames().joinToString("\n")
        setContentView(text)
    }
}
