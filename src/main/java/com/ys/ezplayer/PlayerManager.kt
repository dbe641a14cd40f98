/*
 * Serves as the one-time setup entry point and a thin facade over stream clients, MP4 conversion
 * and preconnection. initOnApplicationCreate must run first. It marks both this object and
 * PlayerEventCallback as initialised, registers activity lifecycle callbacks, fills GlobalHolder
 * from the builder and starts native and network helpers. Every other method checks that flag and
 * then delegates.
 */
package com.ys.ezplayer

import android.app.Application
import com.ez.stream.EZStreamClient
import com.hik.stunclient.StunClient
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayerBuilder
import com.ys.ezplayer.common.ActivityLifecycleCallbacks
import com.ys.ezplayer.common.GlobalHolder
import com.ys.ezplayer.common.GlobalParamHolder
import com.ys.ezplayer.common.NetworkHelper
import com.ys.ezplayer.common.RemoteParamHolder
import com.ys.ezplayer.common.StreamClientManager
import com.ys.ezplayer.preconnect.Preconnect
import com.ys.ezplayer.utils.LogHelper
import com.ys.ezplayer.utils.TransformUtils

object PlayerManager {

    private var inited = false

    @JvmStatic
    fun initOnApplicationCreate(application: Application, builder: PlayerBuilder) {
        // Both init flags are set before the builder is validated.
        inited = true
        PlayerEventCallback.init()
        application.registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks())
        GlobalHolder.application = application
        // Each required builder value is checked in turn. decoderFactory becomes configParam,
        // streamFactory is wrapped in GlobalParamHolder, and sourceFactory is wrapped in
        // RemoteParamHolder. A null value throws IllegalArgumentException, and any fields assigned
        // before the failing one stay set.
        GlobalHolder.configParam = builder.decoderFactory
                ?: throw  IllegalArgumentException("configParam can't be null")
        GlobalHolder.globalParam = GlobalParamHolder(builder.streamFactory
                ?: throw  IllegalArgumentException("globalParam can't be null"))
        GlobalHolder.remoteParam = RemoteParamHolder(builder.sourceFactory
                ?: throw  IllegalArgumentException("remoteParam can't be null"))
        // Empty converter maps are rejected because GlobalHolder's conversion looks up converters
        // by class name and throws when none is found.
        if (builder.deviceSourceMap.isEmpty()) {
            throw  IllegalArgumentException("deviceInfoConverter must be add")
        } else {
            GlobalHolder.deviceConverters = builder.deviceSourceMap
        }
        if (builder.cameraSourceMap.isEmpty()) {
            throw  IllegalArgumentException("cameraInfoConverter must be add")
        } else {
            GlobalHolder.cameraConverters = builder.cameraSourceMap
        }
        // If the STUN native library cannot be linked, only a warning is logged and initialisation
        // continues.
        try {
            StunClient.getInstance().init()
        } catch (e: UnsatisfiedLinkError) {
            LogHelper.w("PlayerComponent", e)
        }
        NetworkHelper.init(application)
    }

    /**
     * Guards every facade call, so use before initOnApplicationCreate fails with
     * IllegalStateException.
     */
    private fun checkState() {
        if (!inited) {
            throw IllegalStateException("must init by method initOnApplicationCreate")
        }
    }

    @JvmStatic
    fun setSSLTryCount(value: Int) {
        checkState()
        StreamClientManager.getInstance().setSSLTryCount(value)
    }

    /**
     * Clients created here should be released through destroyClient on the same
     * StreamClientManager.
     */
    @JvmStatic
    fun createCASClient(): EZStreamClient {
        checkState()
        return StreamClientManager.getInstance().createCASClient()
    }

    @JvmStatic
    fun destroyClient(client: EZStreamClient) {
        checkState()
        StreamClientManager.getInstance().destroyClient(client)
    }

    @JvmStatic
    fun transToMp4(srcFilePath: String, destFilePath: String, deleteSrcFile: Boolean): Boolean {
        checkState()
        return TransformUtils.transToMp4(srcFilePath, destFilePath, deleteSrcFile)
    }

    /**
     * Same conversion as the overload above, with an extra secretKey that may be null.
     */
    @JvmStatic
    fun transToMp4(srcFilePath: String, destFilePath: String,
                   secretKey: String?, deleteSrcFile: Boolean): Boolean {
        checkState()
        return TransformUtils.transToMp4(
                srcFilePath, destFilePath, secretKey, deleteSrcFile)
    }

    @JvmStatic
    fun startCachePreconnect() {
        checkState()
        Preconnect.startCachePreconnect()
    }
}
