/*
 * Toggles preview playback, using presenter.playingIndex as shared state. If something is playing,
 * it is stopped first. Tapping the same index then leaves playback stopped and resets the index to
 * -1, while another index starts that model. Each start emits true, and the player's completion
 * callback later emits false.
 */
package com.hikvision.hikconnect.audioprocess.config

import com.hikvision.audio.AudioCodecParam
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import unnamed.AudioPlayer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Starts playing [model], or stops the current playback first; emits whether it is playing.
 */
class PlaySubscriber(
    private val presenter: CustomAudioConfigPresenter,
    private val index: Int,
    private val codecParam: AudioCodecParam,
    private val model: PcmModel
) : ObservableOnSubscribe<Boolean> {

    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (AudioPlayer.isPlaying()) {
            AudioPlayer.stop {
                // This comparison runs inside the stop callback, after the previous playback has
                // ended.
                if (presenter.playingIndex != index) {
                    presenter.playingIndex = index
                    emitter.onNext(true)
                    AudioPlayer.play(codecParam, model.filePath) {
                        emitter.onNext(false)
                    }
                } else {
                    presenter.playingIndex = -1
                    emitter.onNext(false)
                }
            }
        } else {
            presenter.playingIndex = index
            emitter.onNext(true)
            AudioPlayer.play(codecParam, model.filePath) {
                emitter.onNext(false)
            }
        }
    }
}
