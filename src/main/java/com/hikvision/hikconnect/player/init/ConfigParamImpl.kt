/*
 * Answers the player's ConfigParam queries. The log, trace, stats and crypto switches return
 * private fields that start false, and nothing in this class changes them. The gray-config switch
 * and the stream timeout are read from shared flag and config stores on each call.
 */
package com.hikvision.hikconnect.player.init

import com.hikvision.hikconnect.sdk.pre.model.config.GrayConfigType

import unnamed.ConfigParam
import unnamed.FeatureFlags

class ConfigParamImpl : ConfigParam {
    private var logEnabled: Boolean = false
    private var traceEnabled: Boolean = false
    private var statsEnabled: Boolean = false
    private var cryptoEnabled: Boolean = false

    override fun isLogEnabled(): Boolean {
        return logEnabled
    }

    override fun isTraceEnabled(): Boolean {
        return traceEnabled
    }

    override fun isStatsEnabled(): Boolean {
        return statsEnabled
    }

    override fun isCryptoEnabled(): Boolean {
        return cryptoEnabled
    }

    override fun isGrayConfigEnabled(): Boolean {
        // The cast throws if the flag holds anything other than a Boolean.
        return FeatureFlags.hardDecodeFirst.get() as Boolean
    }

    override fun getStreamTimeoutConfig(): String {
        return GrayConfigType.STREAM_TIMEOUT_CONFIG.get()
    }
}
