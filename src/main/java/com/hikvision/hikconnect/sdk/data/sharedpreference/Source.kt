package com.hikvision.hikconnect.sdk.data.sharedpreference

/**
 * Where a preference is kept: in the app's preference files, in memory for the life of the
 * process, or in the separate file for secrets.
 */
enum class Source {
    LOCAL,
    MEMORY,
    SECURITY
}
