/*
 * Holds the domain, access token and app key as read-only values.
 */
package com.hikvision.hikconnect.openplayer.data.bean

import com.hikvision.hikconnect.sdk.proguard.ProguardFree

class OpenSessionInfo(
    val domain: String,
    val accessToken: String,
    val appKey: String
) : ProguardFree
