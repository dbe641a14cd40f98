/*
 * Configures custom audio for a device's channels. Each channel's audio is either reused from a
 * cached upload or encoded, given a header, size-checked and uploaded, and each outcome appends
 * one entry to the shared configRequest. configCustomAudio acts as a join point: it does nothing
 * until the entry count reaches the channel count, then sends only the successful entries in one
 * API call and maps the reply onto channelParams for the view. The presenter also loads the stored
 * PCM models for the list and holds playingIndex, which PlaySubscriber reads and writes to toggle
 * preview playback.
 */
package com.hikvision.hikconnect.audioprocess.config

import android.annotation.SuppressLint
import android.util.Log
import com.hikconnect.lib.audioprocess.AudioParam
import com.hikvision.hikconnect.audioprocess.config.channel.model.ChannelAudioParam
import com.hikvision.hikconnect.audioprocess.config.widget.CustomAudioConfigResultModel
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.audioprocess.process.AudioProcessDelegate
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.data.file.upload.UploadResp
import com.hikvision.hikconnect.sdk.pre.http.api.CustomAudioApi
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigRequest
import io.reactivex.Observable
import java.io.File
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AudioConfigContract
import unnamed.CustomAudioLoader
import unnamed.CustomAudioPaths
import unnamed.FileUploader
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.schedulers.Schedulers

class CustomAudioConfigPresenter(internal val view: AudioConfigContract.AudioConfigView) :
    BasePresenter(view), AudioConfigContract.AudioConfigPresenter {

    /**
     * Built on first access, which happens inside the fromCallable of configCustomAudio.
     */
    private val customAudioApi: CustomAudioApi by lazy {
        RetrofitFactory.retrofit().create(CustomAudioApi::class.java)
    }

    internal val audioProcessDelegate by lazy {
        AudioProcessDelegate()
    }

    /**
     * Shared accumulator for the run. The download consumers and handleEncodeProcess each add one
     * entry per channel, and configCustomAudio compares its size with the channel count to tell
     * when all channels have reported.
     */
    internal val configRequest by lazy {
        CustomAudioConfigRequest()
    }
    /**
     * configCustomAudio builds one result row per entry here, in this order, whether or not that
     * channel produced a successful entry.
     */
    internal val channelParams = arrayListOf<ChannelAudioParam>()

    @SuppressLint("CheckResult")
    override fun loadPcmModels() {
        Observable.create(PcmModelListSubscriber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Preselects the first model; PcmModelListSubscriber only emits a non-empty list,
                // so index 0 exists.
                it[0].isSelected = true
                view.showPcmModels(it)
            }, {
                // Reached when no models are stored, which PcmModelListSubscriber signals as an
                // error. The list is emptied instead of keeping old rows.
                view.adapter.models.clear()
                view.refreshView()
            })
    }

    /**
     * Index of the model whose preview is playing, or -1 when none is playing. PlaySubscriber
     * compares it with the tapped index to decide whether to switch or stop.
     */
    internal var playingIndex = -1

    /**
     * Returns the uploaded URL already saved for the same codec, sample rate and bitrate,
     * or an empty string if there is none.
     */
    internal fun findCachedUrl(
        audioParam: AudioParam,
        model: PcmModel,
        useFileUrl: Boolean,
        onFound: (PcmModel) -> Unit
    ): String {
        val savedModel = CustomAudioLoader.loadModel(model.id) ?: return ""
        if (savedModel.urlModels.isNullOrEmpty()) {
            return ""
        }
        // The first entry whose codec type, sample rate and bitrate all match wins. onFound
        // receives the freshly loaded model, not the argument, before the URL is returned. For
        // example, of two entries that differ only in bitrate, the one equal to audioParam.bitrate
        // is returned.
        savedModel.urlModels.forEach { urlModel ->
            if (urlModel.audioParam.codecType == audioParam.codecType
                && urlModel.audioParam.sampleRate == audioParam.sampleRate
                && urlModel.audioParam.bitrate == audioParam.bitrate
            ) {
                onFound(savedModel)
                return if (useFileUrl) urlModel.fileUrl else urlModel.fileUrlHttp
            }
        }
        return ""
    }

    /**
     * Encodes the file, adds the header, checks the size limit and uploads it;
     * every outcome adds one entry to the config request.
     */
    @SuppressLint("LongLogTag")
    internal fun handleEncodeProcess(
        deviceId: String,
        channel: ChannelAudioParam,
        audioParam: AudioParam,
        filePath: String,
        channelCount: Int,
        model: PcmModel
    ) {
        // The timestamp keeps files from successive runs for the same codec and channel from
        // sharing a name.
        val encodedPath = CustomAudioPaths.getEncodedPath(
            channel.codec + "-" + channel.channelNo + "-" + System.currentTimeMillis()
        )
        val encodeResult = audioProcessDelegate.encode(audioParam, filePath, encodedPath)
        audioProcessDelegate.release()
        if (encodeResult) {
            val dataPath = CustomAudioPaths.getDataPath(
                channel.codec + "-" + channel.channelNo + "-" + System.currentTimeMillis()
            )
            // addHeader runs first, so the size limit is checked on the headed file, which is the
            // file that gets uploaded.
            if (audioProcessDelegate.addHeader(audioParam, encodedPath, dataPath)
                && isWithinSizeLimit(dataPath, channel)
            ) {
                // The upload completes later on the main thread, so the entry and the
                // configCustomAudio call happen in the callback. The return below keeps the
                // failure entry after this block from also being added.
                uploadFile(dataPath) { resp ->
                    if (resp != null
                        && !resp.fileUrlHttp.isBlank()
                        && !resp.fileUrl.isBlank()
                    ) {
                        // Reached only when both URLs are non-blank. Both are stored below, and
                        // findCachedUrl may later return either one.
                        Log.d("CustomAudioManagePresenter", "handleEncodeProcess ok")
                        configRequest.CustomAudioInfoList.add(
                            CustomAudioConfigRequest.CustomAudioConfigReqParam().apply {
                                this.customAudioName = model.name
                                this.customAudioURL =
                                    if (channel.enabled) resp.fileUrl else resp.fileUrlHttp
                                channels = listOf(channel.id.toInt())
                                localProcessStatus = true
                            }
                        )
                        // remember the upload so it is not needed again
                        val urlModel = PcmModel.UrlModel()
                        urlModel.id = System.currentTimeMillis().toString()
                        urlModel.fileUrlHttp = resp.fileUrlHttp
                        urlModel.fileUrl = resp.fileUrl
                        urlModel.audioParam = audioParam
                        model.urlModels.add(urlModel)
                        // Clears the UI flags before saving so the stored model holds no selection
                        // or playback state.
                        model.isSelected = false
                        model.isPlaying = false
                        CustomAudioLoader.saveModel(model)
                    } else {
                        Log.d("CustomAudioManagePresenter", "handleEncodeProcess failed")
                        configRequest.CustomAudioInfoList.add(
                            CustomAudioConfigRequest.CustomAudioConfigReqParam().apply {
                                localProcessStatus = false
                            }
                        )
                    }
                    // Called on success and failure alike, because configCustomAudio waits until
                    // every channel has added its entry.
                    configCustomAudio(deviceId, channelCount)
                }
                return
            }
            Log.d("CustomAudioManagePresenter", "handleEncodeProcess addHeader or file size failed")
            // Failure entries carry no name, URL or channel. The localProcessStatus filter in
            // configCustomAudio drops them, so they only count toward the total.
            configRequest.CustomAudioInfoList.add(
                CustomAudioConfigRequest.CustomAudioConfigReqParam().apply {
                    localProcessStatus = false
                }
            )
            configCustomAudio(deviceId, channelCount)
            return
        }
        Log.d("CustomAudioManagePresenter", "handleEncodeProcess encode failed")
        configRequest.CustomAudioInfoList.add(
            CustomAudioConfigRequest.CustomAudioConfigReqParam().apply {
                localProcessStatus = false
            }
        )
        configCustomAudio(deviceId, channelCount)
    }

    internal fun isCacheFileValid(file: File): Boolean {
        try {
            // A missing file, a file shorter than 2048 bytes, or any exception counts as a failed
            // download.
            if (file.exists() && file.length() >= 2048L) {
                return true
            }
        } catch (e: Throwable) {
        }
        return false
    }

    private fun isWithinSizeLimit(
        path: String,
        channel: ChannelAudioParam
    ): Boolean {
        val file = File(path)
        var withinLimit = false
        try {
            // The limit is format times 1024 bytes: format "512" gives 524288. A non-numeric
            // format throws, is caught, and fails the check.
            val limit = channel.format.toInt() * 1024
            if (file.exists() && file.length() <= limit) {
                withinLimit = true
            }
        } catch (e: Throwable) {
        }
        return withinLimit
    }

    @SuppressLint("LongLogTag")
    internal fun configCustomAudio(deviceId: String, channelCount: Int) {
        // Join point. With channelCount 3, the first two calls return here and the third proceeds,
        // so each channel path must add exactly one entry before calling.
        if (configRequest.CustomAudioInfoList.size < channelCount) {
            return
        }
        Log.d("CustomAudioManagePresenter", "configCustomAudio configRequest size: " + configRequest.CustomAudioInfoList.size)
        CustomAudioPaths.clearEncodedDir()
        // Only successful entries are sent. If none succeeded, no request is made and every
        // channel shows status "0".
        val resultConfigParams = configRequest.CustomAudioInfoList.filter {
            it.localProcessStatus == true
        }
        Log.d("CustomAudioManagePresenter", "configCustomAudio resultConfigParams size: " + resultConfigParams.size)
        if (resultConfigParams.isEmpty()) {
            view.dismissWaitingDialog()
            val resultModels = arrayListOf<CustomAudioConfigResultModel>()
            channelParams.forEach {
                val cm = CustomAudioConfigResultModel()
                cm.id = it.id
                cm.name = ""
                cm.channelName = it.name
                cm.status = "0"
                resultModels.add(cm)
            }
            view.showConfigs(resultModels)
            return
        }
        Observable
            .fromCallable {
                customAudioApi.configCustomAudio(
                    deviceId,
                    0x4D01,
                    CustomAudioConfigRequest().apply {
                        this.CustomAudioInfoList.addAll(resultConfigParams)
                    })
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.dismissWaitingDialog()
                // An empty or missing result list is handled like a failure: every channel gets
                // status "0".
                if (it.CustomAudioResult.isNullOrEmpty()) {
                    val resultModels = arrayListOf<CustomAudioConfigResultModel>()
                    channelParams.forEach { cp ->
                        val cm = CustomAudioConfigResultModel()
                        cm.id = cp.id
                        cm.name = ""
                        cm.channelName = cp.name
                        cm.status = "0"
                        resultModels.add(cm)
                    }
                    view.showConfigs(resultModels)
                    return@subscribe
                }
                val resultModels = arrayListOf<CustomAudioConfigResultModel>()
                // transform result
                channelParams.forEach { cp ->
                    var status = "0"
                    // A channel takes the channelStatus of any result whose first channel equals
                    // its id, and the last match wins. Channels with no match keep "0". For
                    // example, results for channels 1 and 3, with channel ids 1, 2 and 3, leave
                    // channel 2 at "0".
                    it.CustomAudioResult
                        .forEach { result ->
                            if (result.channels != null && cp.id == result.channels[0]) {
                                status = result.channelStatus
                            }
                        }
                    val cm = CustomAudioConfigResultModel()
                    cm.id = cp.id
                    cm.name = ""
                    cm.channelName = cp.name
                    cm.status = status
                    resultModels.add(cm)
                }
                view.showConfigs(resultModels)
            }, {
                view.dismissWaitingDialog()
                val resultModels = arrayListOf<CustomAudioConfigResultModel>()
                channelParams.forEach { cp ->
                    val cm = CustomAudioConfigResultModel()
                    cm.id = cp.id
                    cm.name = ""
                    cm.channelName = cp.name
                    cm.status = "0"
                    resultModels.add(cm)
                }
                view.showConfigs(resultModels)
            })
            .let { addDisposable(it) }

    }

    @SuppressLint("CheckResult")
    private fun uploadFile(path: String, callback: (UploadResp?) -> Unit) {
        val file = File(path)
        FileUploader.upload(
            file,
            mutableMapOf(
                "bizType" to "3"
            )
        )
            .build()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(it)
            }, {
                // Upload errors become callback(null), so handleEncodeProcess handles them in the
                // same branch as a response without URLs.
                callback(null)
            })
            .let { addDisposable(it) }
    }

    companion object

}
