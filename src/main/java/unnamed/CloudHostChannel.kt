/*
 * Maps one cloud-box channel to its source device serial, its channel and its encryption type.
 */
package unnamed

import com.hikvision.hikconnect.playback.cloud.EncryptType

data class CloudHostChannel(
    val hostSerial: String,
    val hostChannel: Int,
    val serial: String,
    val channel: Int,
    val encryptType: EncryptType
)
