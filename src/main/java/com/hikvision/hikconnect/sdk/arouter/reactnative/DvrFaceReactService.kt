package com.hikvision.hikconnect.sdk.arouter.reactnative

import com.alibaba.android.arouter.facade.template.IProvider

/** The recorder face-library React pages, told the result of a face upload and the device's reply. */
interface DvrFaceReactService : IProvider {

    fun captureComplete(type: Int, code: Int, responseJson: String)
}
