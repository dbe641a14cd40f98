package com.hikvision.hikconnect.sdk.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.filesmgt.Image

/** Downloads of recordings to the album, one at a time. A status of 1 means downloading. */
interface PlaybackDownloadService : IProvider {

    fun getDownloadStatus(image: Image): Int

    /** 1 while any download runs. */
    fun getDownloadingStatus(): Int

    fun startDownload(image: Image)

    fun stopDownload()
}
