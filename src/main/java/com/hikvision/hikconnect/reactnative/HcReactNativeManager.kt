package com.hikvision.hikconnect.reactnative

import android.app.Application
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.hikvision.hikconnect.reactnative.bridge.HcAxiom2BizModule
import com.hikvision.hikconnect.reactnative.bridge.HcConvergedCloudBizModule
import com.videogo.ezhybridnativesdk.EZReactContextManager

/**
 * Hands the app's native modules to the React Native host: the pages call "HCAX2Bridge" and
 * "ConvergedCloudBridge" from their scripts once the host has built its context from this package.
 */
object HcReactNativeManager : ReactPackage {

    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
        EZReactContextManager.addPackage(this)
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(HcAxiom2BizModule(reactContext), HcConvergedCloudBizModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
