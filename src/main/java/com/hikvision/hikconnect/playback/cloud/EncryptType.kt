package com.hikvision.hikconnect.playback.cloud

/**
 * How a cloud host channel's recordings are encrypted: with the host's key (HOST) or with the source
 * channel's own key (CHANNEL). The preference encryption enum holds both values.
 */
typealias EncryptType = com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType
