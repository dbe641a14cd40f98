/*
 * Loads the stored PCM models on subscription and emits them in one onNext. A null or empty result
 * is signalled as an error, which loadPcmModels turns into an empty list.
 */
package com.hikvision.hikconnect.audioprocess.config

import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import unnamed.CustomAudioLoader
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object PcmModelListSubscriber : ObservableOnSubscribe<List<PcmModel>> {

    override fun subscribe(emitter: ObservableEmitter<List<PcmModel>>) {
        val models = CustomAudioLoader.loadModels()
        if (models.isNullOrEmpty()) {
            emitter.onError(Throwable())
        } else {
            emitter.onNext(models)
        }
    }
}
