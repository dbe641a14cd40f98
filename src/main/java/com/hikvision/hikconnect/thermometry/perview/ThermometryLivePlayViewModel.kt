/*
 * Keeps one face-capture alarm subscription per device channel and republishes its captures
 * through faceCaptures on the main thread. start replaces any running subscription and stores its
 * handle, and stopPlay releases it. onCleared stops the alarm before logging the client out, and
 * -1 means nothing is running.
 */
package com.hikvision.hikconnect.thermometry.perview

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.thermometry.entity.FaceCapture
import com.hikvision.hikconnect.thermometry.entity.ThermometryUnit
import kotlinx.coroutines.launch
import unnamed.AccountInfo
import unnamed.DeviceChannelUtil
import unnamed.DeviceItem
import unnamed.HcCameraThermometry
import unnamed.HcResult

class ThermometryLivePlayViewModel: ViewModel(){

    val faceCaptures = MutableLiveData<FaceCapture>()

    private var client : DeviceItem? = null

    private var playHandle = -1

    private var playChannelNo = -1

    override fun onCleared() {
        stopPlay()
        client?.logout()
    }

    fun start(device: DeviceInfoEx, channelNo: Int, loginId: Int) {
        viewModelScope.launch {
            // Asking again for the device and channel already subscribed does nothing. Any other
            // request first stops the current alarm, so only one handle is held at a time.
            if(playHandle != -1) {
                if(client == device && playChannelNo == channelNo) {
                    return@launch
                }
                stopPlay()
            }
            client = device
            playChannelNo = channelNo

            // Area 141 gets each capture re-judged against a local temperature limit, while every
            // other area gets captures as the device reports them.
            val onCapture: (FaceCapture) -> Unit = if(AccountInfo.getAreaId() == 141) {
                { capture -> filterCapture(this@ThermometryLivePlayViewModel, capture) }
            } else {
                { capture -> postCapture(this@ThermometryLivePlayViewModel, capture) }
            }

            val result = HcCameraThermometry.startAlarm(loginId, DeviceChannelUtil.getLanChannelNo(device, channelNo), onCapture)
            // Only a successful start stores a handle. On failure playHandle stays -1, so the next
            // start call retries even for the same device and channel.
            if(result is HcResult.Success<*>) {
                playHandle = (result.value as Number).toInt()
            }
        }
    }

    companion object{
        /**
         * Hands each capture to the main thread on its own, in order: postValue would keep only the
         * last of the captures that come before the main thread runs.
         */
        private fun MutableLiveData<FaceCapture>.deliver(capture: FaceCapture) {
            Handler(Looper.getMainLooper()).post { value = capture }
        }

        fun postCapture(viewModel: ThermometryLivePlayViewModel, capture: FaceCapture){
            viewModel.faceCaptures.deliver(capture)
        }

        fun filterCapture(viewModel: ThermometryLivePlayViewModel, capture: FaceCapture){
            // Each value is the same limit in its own unit. Example: a Celsius capture at 37.2 is
            // delivered with isAbnormal cleared, and one at 38.0 keeps the device's own flag.
            val thermometryMax = when(capture.unit){
                ThermometryUnit.CELSIUS -> 37.5f
                ThermometryUnit.FAHRENHEIT -> 99.5f
                ThermometryUnit.KELVIN -> 310.6f
            }

            if(capture.faceTemperature <= thermometryMax) {
                viewModel.faceCaptures.deliver(capture.copy(isAbnormal = false))
            } else {
                viewModel.faceCaptures.deliver(capture)
            }
        }
    }

    fun stopPlay(){
        // Resetting to -1 makes a repeated call harmless, so start and onCleared can both call
        // this.
        if(playHandle != -1) {
            HcCameraThermometry.stopAlarm(playHandle)
            playHandle = -1
        }
    }
}
