package com.hikvision.hikconnect.sdk.constant

/** The build's feature switches: this is the official, non-debug build of the app. */
object Config {

    const val DEBUG = false

    @JvmField
    val isDebug = DEBUG

    /** A build made for a customer under its own brand. */
    const val isCustomBuild = false

    /** The app runs inside a partner's app as an SDK. */
    const val IS_SDK_MODE = false

    /** Firmware upgrade of devices; only an SDK build may turn it off. */
    const val SUPPORT_UPGRADE = true

    /** The site (convergence) service: site and tenant info on the channel list and in the settings. */
    const val hikConvergenceEnabled = true

    /** Adding Pyronix alarm panels is hidden. */
    const val pyronixHidden = false

    /** Binding a LINE account, offered in the areas that use LINE. */
    const val LINE_SUPPORTED = true

    const val HIDE_ACCOUNT_TIPS = false

    const val FORCE_ACCOUNT_TIPS = false

    const val HIDE_COPYRIGHT = false
}
