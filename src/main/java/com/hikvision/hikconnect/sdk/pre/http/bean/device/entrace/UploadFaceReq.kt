package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

/**
 * Saves an uploaded face picture as the employee's, by the key the upload was given.
 */
class UploadFaceReq {
    var key: String? = null
}
