/*
 * Presenter for the custom audio list: it loads stored PCM models on an IO thread and hands them
 * to the view on the main thread, plays one model at a time, and handles the end of a recording.
 * Playback runs through PlaySubscriber, whose true and false emissions PlayStateConsumer turns
 * into the adapter's isPlaying flags; selectedPosition is the shared record of which item is
 * playing. Recording outcomes go through DurationCallback, DeleteCacheAction and
 * StopAndDeleteAction, each of which reads cacheFileName and closes the record dialog via
 * dismissDialog.
 */
package com.hikvision.hikconnect.audioprocess.manage

import android.annotation.SuppressLint
import android.util.Log

import com.hikvision.audio.AudioCodecParam
import com.hikvision.hikconnect.audioprocess.manage.model.PcmModel
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.util.DateTimeUtil

import io.reactivex.Observable

import java.io.File

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AudioPlayer
import io.reactivex.functions.Consumer
import unnamed.CustomAudioListener.CustomAudioBaseListener
import unnamed.CustomAudioContract.CustomAudioCallback
import unnamed.CustomAudioLoader
import unnamed.CustomAudioRecordDialog
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import com.hikvision.hikconnect.R
import io.reactivex.schedulers.Schedulers

class CustomAudioManagePresenter(internal val view: CustomAudioCallback) :
    BasePresenter(view), CustomAudioBaseListener {

    /**
     * Open record dialog, or null when none is shown; dismissDialog clears it.
     */
    internal var dialog: CustomAudioRecordDialog? = null

    /**
     * Index of the item currently playing, -1 when none; PlaySubscriber reads and writes it to
     * tell a repeat tap from a new selection.
     */
    private var selectedPosition = -1
    /**
     * Path of the file being recorded; the recording callbacks read it to delete or rename that
     * file.
     */
    internal var cacheFileName = ""
    internal var playing = false

    /**
     * Loads the stored PCM models in the background; an empty result is reported as a failure.
     */
    @SuppressLint("CheckResult")
    fun loadPcmModels() {
        Observable.create(ObservableOnSubscribe<List<PcmModel>> {
            val models = CustomAudioLoader.loadModels()
            // Null and empty lists both go to the error path, so the view shows the load-failed
            // state instead of an empty list.
            if (models.isNullOrEmpty()) {
                it.onError(Throwable())
            } else {
                it.onNext(models)
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<PcmModel>> { models ->
                view.showPcmModels(models)
            }, Consumer<Throwable> {
                view.showLoadFailed()
            })
    }

    /**
     * Emits true when playback of the item starts and false when it stops.
     * If audio is already playing it is stopped first; selecting the playing item again only stops it.
     */
    class PlaySubscriber(
        private val presenter: CustomAudioManagePresenter, private val position: Int,
        private val audioParam: AudioCodecParam, private val model: PcmModel
    ) : ObservableOnSubscribe<Boolean> {
        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            // Playback is stopped asynchronously; the new selection is decided only inside the
            // stop callback, after the old audio has ended.
            if (AudioPlayer.isPlaying()) {
                AudioPlayer.stop {
                    // Example: item 2 playing, tap item 5 gives stop, select 5, emit true and
                    // start it; tap item 2 again gives stop, reset to -1, emit false.
                    if (presenter.selectedPosition != position) {
                        presenter.selectedPosition = position
                        emitter.onNext(true)
                        AudioPlayer.play(audioParam, model.path) {
                            // Fires when this clip finishes, so the list clears its playing
                            // marker.
                            emitter.onNext(false)
                        }
                    } else {
                        presenter.selectedPosition = -1
                        emitter.onNext(false)
                    }
                }
            } else {
                presenter.selectedPosition = position
                emitter.onNext(true)
                AudioPlayer.play(audioParam, model.path) {
                    emitter.onNext(false)
                }
            }
        }
    }

    /**
     * Marks only the item at [position] as playing, or none when playback stopped.
     */
    class PlayStateConsumer(
        private val presenter: CustomAudioManagePresenter,
        private val position: Int
    ) : Consumer<Boolean> {
        override fun accept(play: Boolean) {
            if (play) {
                // Resetting every flag first leaves at most one item marked; position must still
                // be a valid index into the adapter's items when the emission arrives.
                for (model in presenter.view.adapter.items) {
                    model.isPlaying = false
                }
                presenter.view.adapter.items[position].isPlaying = true;
            } else {
                for (model in presenter.view.adapter.items) {
                    model.isPlaying = false
                }
            }
            presenter.view.adapter.notifyDataSetChanged()
        }
    }

    object PlayErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            // Only a fixed message is logged; the throwable is not included.
            Log.e("CustomAudioManagePresenter", "play error")
        }
    }

    class RefreshAction(private val presenter: CustomAudioManagePresenter) : () -> Unit {
        /**
         * Lets a caller pass the list reload as a plain function value.
         */
        override fun invoke() {
            presenter.loadPcmModels()
        }
    }

    private fun dismissDialog() {
        view.updateRecordButton(false)
        playing = false
        // dismissAllowingStateLoss avoids an exception if the host state has already been saved.
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    class DurationCallback(
        private val presenter: CustomAudioManagePresenter,
        private val path: String
    ) : (Long) -> Unit {
        override fun invoke(duration: Long) {
            // The duration check runs only once AudioPlayer reports the duration is ready.
            AudioPlayer.onDurationReady {
                presenter.dismissDialog()
                //大于等于3秒才保存
                if (duration < 3) {
                    // A too-short recording is discarded: the cached file is deleted if it exists.
                    presenter.view.showToast(R.string.custom_voice_duration_too_short)
                    val cacheName = presenter.cacheFileName
                    val file = File(cacheName)
                    if (file.isFile) {
                        file.delete()
                    }
                } else {
                    //获取缓存文件名
                    val cacheFileName = presenter.cacheFileName
                    val fileName = File(cacheFileName).name
                    // The cache name must contain .pcm; everything before its first occurrence
                    // becomes the suggested name, e.g. rec01.pcm gives rec01.
                    val index = fileName.indexOf(".pcm")
                    val name = fileName.substring(0, index)
                    presenter.view.showRenameDialog(path, name, cacheFileName, duration.toString(), true)
                }
            }
        }
    }

    class DeleteCacheAction(private val presenter: CustomAudioManagePresenter) : () -> Unit {
        /**
         * Closes the dialog and removes the cached recording, leaving nothing behind.
         */
        override fun invoke() {
            presenter.dismissDialog()
            val cacheName = presenter.cacheFileName
            val file = File(cacheName)
            if (file.isFile) {
                file.delete()
            }
        }
    }

    class StopAndDeleteAction(private val presenter: CustomAudioManagePresenter) : () -> Unit {
        /**
         * Performs the same steps as DeleteCacheAction.
         */
        override fun invoke() {
            presenter.dismissDialog()
            val cacheName = presenter.cacheFileName
            val file = File(cacheName)
            if (file.isFile) {
                file.delete()
            }
        }
    }

    companion object {
        // Falls back to the current time in milliseconds when no time string is available
        internal fun createCacheFileName(): String {
            // isNullOrBlank covers a null as well as a blank result from the time utility.
            var fileName = DateTimeUtil.getCurrentTimeString()
            if (fileName.isNullOrBlank()) {
                fileName = System.currentTimeMillis().toString()
            }
            return fileName
        }
    }

}
