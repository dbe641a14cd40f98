/*
 * Applies the states emitted by PlaySubscriber to the list. True marks only the model at index as
 * playing, false clears every flag, and the adapter is refreshed either way.
 */
package com.hikvision.hikconnect.audioprocess.config

import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import io.reactivex.functions.Consumer

class PlayStateConsumer(
    private val presenter: CustomAudioConfigPresenter,
    private val index: Int
) : Consumer<Boolean> {

    override fun accept(isPlaying: Boolean) {
        if (isPlaying) {
            presenter.view.adapter.models.forEach {
                it.isPlaying = false
            }
            presenter.view.adapter.models[index].isPlaying = true
        } else {
            presenter.view.adapter.models.forEach {
                it.isPlaying = false
            }
        }
        presenter.view.adapter.notifyDataSetChanged()
    }
}
