package com.hikvision.hikconnect.sdk.pre.model.config

/**
 * Features that the cloud turns on for some users only (gray release), each with the value that
 * holds while the cloud sent none for the user.
 */
enum class GrayConfigType(private val defaultValue: Any) {
    /** The player's stream timeouts, as the raw text the player parses; empty keeps its own. */
    STREAM_TIMEOUT_CONFIG(""),

    /** 1: live view may open the main stream of several cameras at once. */
    MULTIPLE_MAIN_STREAM(0);

    @Suppress("UNCHECKED_CAST")
    fun <T> get(): T = defaultValue as T
}
