package com.hikvision.hikconnect.devicesetting.deviceupgrade

/**
 * The answer of a request made in the background, given on the main thread.
 */
interface Callback<T> {
    fun onSuccess(t: T)

    fun onError(e: ExtException)
}
