/*
 * Handles a finished download of a cached custom-audio file for one channel. A non-null file that
 * passes isCacheFileValid adds a successful config entry with the given name, URL and channel.
 * Otherwise the URL entries matching customUrl are removed from the model, the model is saved, and
 * a failure entry is added. Either way configCustomAudio is called, and it only proceeds once
 * every channel has added its entry.
 */
package com.hikvision.hikconnect.audioprocess.config

import android.annotation.SuppressLint
import android.util.Log
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigRequest
import java.io.File
import unnamed.CustomAudioLoader
import io.reactivex.functions.Consumer

class ConfigDownloadConsumer(
    private val presenter: CustomAudioConfigPresenter,
    private val customName: String,
    private val customUrl: String,
    private val channelId: String,
    private val pcmModel: PcmModel?,
    private val deviceId: String,
    private val channelCount: Int
) : Consumer<File> {

    @SuppressLint("LongLogTag")
    override fun accept(file: File?) {
        if (file != null && presenter.isCacheFileValid(file)) {
            Log.d("CustomAudioManagePresenter", "handleConfig cacheUrl downloadFile ok")
            // 下载成功
            presenter.configRequest.CustomAudioInfoList.add(
                CustomAudioConfigRequest.CustomAudioConfigReqParam().apply {
                    this.customAudioName = customName
                    this.customAudioURL = customUrl
                    channels = listOf(channelId.toInt())
                    localProcessStatus = true
                }
            )
        } else {
            Log.d("CustomAudioManagePresenter", "handleConfig cacheUrl downloadFile NULL")
            // 下载失败
            if (pcmModel != null) {
                // Matching on either URL field removes the cached entry whichever field held it,
                // so findCachedUrl will not offer that URL again.
                pcmModel.urlModels.removeAll { urlModel ->
                    urlModel.fileUrlHttp == customUrl
                        || urlModel.fileUrl == customUrl
                }
                CustomAudioLoader.saveModel(pcmModel)
            }
            // 失败
            presenter.configRequest.CustomAudioInfoList.add(
                CustomAudioConfigRequest.CustomAudioConfigReqParam().apply {
                    localProcessStatus = false
                }
            )
        }
        presenter.configCustomAudio(deviceId, channelCount)
    }
}
