/*
 * Debug variant of the player's ConfigParam answers. The log switch is a constant false, and the
 * other three switches return private fields that start false and are never set here. The
 * gray-config switch and the stream timeout come from the same shared flag and config stores that
 * ConfigParamImpl reads.
 */
package com.hikvision.hikconnect.player.init

import com.hikvision.hikconnect.sdk.pre.model.config.GrayConfigType

import unnamed.ConfigParam
import unnamed.FeatureFlags
import unnamed.RawStreamSettings

class DebugConfigParamImpl : ConfigParam {
    private var debugLogEnabled: Boolean = false
    private var debugTraceEnabled: Boolean = false
    private var debugStatsEnabled: Boolean = false

    override fun isLogEnabled(): Boolean {
        // Takes the RawStreamSettings instance lock while answering, yet the answer is always false.
        synchronized(RawStreamSettings) {
            return false
        }
    }

    override fun isTraceEnabled(): Boolean {
        return debugLogEnabled
    }

    override fun isStatsEnabled(): Boolean {
        return debugTraceEnabled
    }

    override fun isCryptoEnabled(): Boolean {
        return debugStatsEnabled
    }

    override fun isGrayConfigEnabled(): Boolean {
        return FeatureFlags.hardDecodeFirst.get() as Boolean
    }

    override fun getStreamTimeoutConfig(): String {
        return GrayConfigType.STREAM_TIMEOUT_CONFIG.get()
    }
}
