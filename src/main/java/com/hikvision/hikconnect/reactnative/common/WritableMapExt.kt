package com.hikvision.hikconnect.reactnative.common

import com.facebook.react.bridge.WritableMap

/** Puts the value and hands the map on, so a page's answer is built in one chain. */
fun WritableMap.withString(key: String, value: String?): WritableMap = apply { putString(key, value) }

fun WritableMap.withInt(key: String, value: Int): WritableMap = apply { putInt(key, value) }
