/*
 * Error path for the download of a cached file. It removes the URL entries matching customUrl from
 * the model and saves it, adds a failure entry, and calls configCustomAudio so this channel still
 * counts toward the total.
 */
package com.hikvision.hikconnect.audioprocess.config

import android.annotation.SuppressLint
import android.util.Log
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigRequest
import unnamed.CustomAudioLoader
import io.reactivex.functions.Consumer

class ConfigDownloadErrorConsumer(
    private val presenter: CustomAudioConfigPresenter,
    private val pcmModel: PcmModel?,
    private val customUrl: String,
    private val deviceId: String,
    private val channelCount: Int
) : Consumer<Throwable> {

    @SuppressLint("LongLogTag")
    override fun accept(t: Throwable) {
        Log.d(
            "CustomAudioManagePresenter",
            "handleConfig cacheUrl downloadFile throwable"
        )
        // 下载失败
        if (pcmModel != null) {
            pcmModel.urlModels.removeAll { urlModel ->
                urlModel.fileUrlHttp == customUrl
                    || urlModel.fileUrl == customUrl
            }
            CustomAudioLoader.saveModel(pcmModel)
        }
        // 失败
        presenter.configRequest.CustomAudioInfoList.add(
            CustomAudioConfigRequest.CustomAudioConfigReqParam().apply {
                // The entry has no name, URL or channel. It only counts toward the channel total
                // and is filtered out before the request is sent.
                localProcessStatus = false
            }
        )
        presenter.configCustomAudio(deviceId, channelCount)
    }
}
