/*
 * Logs a playback error and leaves the adapter's playing flags unchanged.
 */
package com.hikvision.hikconnect.audioprocess.config

import android.util.Log
import io.reactivex.functions.Consumer

object PlayErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Log.e("CustomAudioManagePresenter", "play error")
    }
}
