package com.hikvision.hikconnect.sdk.data.sharedpreference

/**
 * How a stored preference value is encrypted: not at all, with a key of the installation, with a
 * key of the installation and the logged-in user, or with a key of a host or a channel.
 */
enum class EncryptType {
    NO_ENCRYPT,
    SYSTEM_LEVEL,
    USER_LEVEL,
    HOST,
    CHANNEL
}
