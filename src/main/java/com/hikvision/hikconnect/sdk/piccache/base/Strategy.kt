package com.hikvision.hikconnect.sdk.piccache.base

/** Where a cached picture is read from: the copy in memory, or the file on disk (which then refreshes memory). */
enum class Strategy {
    MEMORY, DISK
}
