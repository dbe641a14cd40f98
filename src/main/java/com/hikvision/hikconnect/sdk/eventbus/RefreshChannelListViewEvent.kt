package com.hikvision.hikconnect.sdk.eventbus

import unnamed.CameraItem

/**
 * Asks the channel list to reload. type 2 carries cameras that were removed, type 3 one removed
 * camera, type 4 starts a refresh; 0 and the other types just reload.
 */
class RefreshChannelListViewEvent @JvmOverloads constructor(val type: Int = 0) {

    var cameras: List<CameraItem> = emptyList()
        private set

    var camera: Any? = null
        private set

    constructor(cameras: List<CameraItem>?) : this(2) {
        this.cameras = cameras ?: emptyList()
    }

    constructor(camera: CameraItem?) : this(3) {
        this.camera = camera
    }
}
