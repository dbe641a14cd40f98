/*
 * Mutable per-channel configuration result; the adapter shows channelName and interprets status.
 */
package com.hikvision.hikconnect.audioprocess.config.widget

class CustomAudioConfigResultModel {

    var id = ""

    var name = ""

    var channelName = ""

    var status = ""

    companion object
}
