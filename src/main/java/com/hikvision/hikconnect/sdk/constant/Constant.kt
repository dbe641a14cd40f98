package com.hikvision.hikconnect.sdk.constant

/** Facts of the device and build that the screens lay themselves out by: a phone held upright. */
object Constant {

    /** A tablet build; the phone layouts are used. */
    const val IS_PAD = false

    @JvmField
    val isPad = IS_PAD

    /** Card lists put four channels in a row on a tablet, two on a phone. */
    @JvmField
    val useFourChannelRows = IS_PAD

    /** Screens that a tablet shows in landscape. */
    const val IS_LANDSCAPE = false

    @JvmField
    val isLandscape = IS_LANDSCAPE

    @JvmField
    val isLandscapeMode = IS_LANDSCAPE

    /** Large screens centre the play window instead of keeping it 16:9. */
    @JvmField
    val isLargeScreen = IS_PAD

    /** Playback opens in full screen. */
    @JvmField
    val isFullScreen = IS_PAD

    /** The wait dialog shows a progress text. */
    @JvmField
    val showProgressText = false

    @JvmField
    val CPU_CORES = Runtime.getRuntime().availableProcessors()

    const val MAX_THREAD_COUNT = 3

    /** The app's version code; versions from 1700000000 on take several main streams. */
    const val VERSION_CODE = 1700000000L
}
