/*
 * Shows one camera channel of a device and lets the user rename it and toggle its Wi-Fi cascade
 * setting. loadCameraInfo reads the device id and channel number from the intent, looks up the
 * local device and the matching channel, and reads the current cascade state. It runs in onCreate
 * and again in onResume, so a name changed in ModifyCameraNameActivity appears on return. Toggling
 * calls WifiCascadeRepository.setChannelCascade on an RxJava IO thread and handles the integer
 * result on the main thread. At most one toggle request is pending at a time, and it is disposed
 * in onDestroy.
 */
package com.hikvision.hikconnect.devicesetting.camera

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.widget.GroupLayout
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.ys.devicemgr.DeviceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import com.hikvision.hikconnect.R
import unnamed.WifiCascadeRepository

open class CameraConfigActivity : BaseActivity() {

    private var deviceInfo: DeviceInfoExt? = null

    /**
     * Set only by loadCameraInfo. It is read only after that method has returned true.
     */
    private lateinit var mCameraInfo: CameraInfoExt

    private var disposable: Disposable? = null

    /**
     * Null means the repository gave no cascade state for this channel, and the cascade views are
     * then hidden. Otherwise it mirrors the switch.
     */
    private var cascadeEnabled : Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_config)

        // On failure the activity is already finishing, so the view setup below, which reads
        // mCameraInfo, is skipped.
        if (!loadCameraInfo()) {
            return
        }

        findViewById<TextView>(R.id.tv_switch_cascade_hint).text = getString(R.string.wifi_nvr_cacase_tips, 15)

        findViewById<TitleBar>(R.id.title_bar).addBackButton(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })


        findViewById<TextView>(R.id.tv_camera_name).text = mCameraInfo.cameraInfo.cameraName

        if (cascadeEnabled == null) {
            findViewById<GroupLayout>(R.id.gl_camera_cascade).visibility = View.GONE
            findViewById<TextView>(R.id.tv_switch_cascade_hint).visibility = View.GONE
        } else {
            HikSwitchButton.setCheckedState(findViewById<HikSwitchButton>(R.id.switch_button), cascadeEnabled!!)
        }

        // Does nothing while cascadeEnabled is null. The switch and the field change only when the
        // result is 1. For example, with true, the request sends false, and result 1 turns the
        // switch off and stores false. Any other result leaves both at true.
        findViewById<HikSwitchButton>(R.id.switch_button).setOnClickListener {
            cascadeEnabled?.let {
                showWaitDialog()
                switchCascade(!it) { result ->
                    dismissWaitDialog()
                    // 1: switched, 2: operated too frequently, anything else: failure
                    if (result == 1) {
                        HikSwitchButton.setCheckedState(findViewById<HikSwitchButton>(R.id.switch_button), !it)
                        cascadeEnabled = !it
                    } else if(result == 2) {
                        showToast(R.string.thermometry_operation_frequently)
                    } else {
                        showToast(R.string.hc_public_operational_fail)
                    }

                }
            }
        }

        // The new name is picked up by the reload in onResume.
        findViewById<LinearLayout>(R.id.ll_camera_name).setOnClickListener {
            val intent = Intent(this, ModifyCameraNameActivity::class.java)
            intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", mCameraInfo.deviceSerial)
            intent.putExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", mCameraInfo.channelNo)
            startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the camera name and cascade state after returning from another screen.
        loadCameraInfo()
        findViewById<TextView>(R.id.tv_camera_name).text = mCameraInfo.cameraInfo.cameraName
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun loadCameraInfo() : Boolean {
        val deviceId = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
        // Falls back to channel 1 when no channel number was passed.
        val channelNo = intent.getIntExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", 1)

        if (deviceId.isNullOrEmpty()) {
            showToast(R.string.hc_public_operational_fail)
            finish()
            return false
        }

        val ysDevice = DeviceManager.getDevice(deviceId)
        // The cast allows null, which happens when the device has no local record.
        val localDevice = ysDevice.local() as DeviceInfoExt?

        if (localDevice == null) {
            showToast(R.string.hc_public_operational_fail)
            finish()
            return false
        }
        deviceInfo = localDevice

        // Picks the channel whose number equals the requested one. If none matches, the user sees
        // a toast and the activity finishes.
        mCameraInfo = DeviceManager.getCameraInfoIgnoreSignal(deviceId).firstOrNull { it.channelNo == channelNo }
            ?: let {
                showToast(R.string.hc_public_operational_fail)
                finish()
                return false
            }

        cascadeEnabled = WifiCascadeRepository.isChannelCascadeEnabled(mCameraInfo.deviceSerial, mCameraInfo.channelNo)

        return true
    }

    private fun switchCascade(enable: Boolean, listener: (result: Int) -> Unit) {
        // Disposing the earlier request stops its result from reaching the listener, so only the
        // latest toggle updates the UI.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }

        // subscribeOn makes the map step, and with it the repository call, run on the IO
        // scheduler.
        disposable = Observable.just(enable)
            .map(object : io.reactivex.functions.Function<Boolean, Int> {
                @Throws(JSONException::class)
                override fun apply(t: Boolean): Int {
                    // Uses the captured enable argument, which is the same value as t.
                    return WifiCascadeRepository.setChannelCascade(mCameraInfo.deviceSerial, mCameraInfo.channelNo, enable)
                }

            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<Int> {
                listener(it)
            }, io.reactivex.functions.Consumer<Throwable> {
                // Any error, including a JSONException from the repository, is reported as -1 and
                // shows the generic failure toast.
                listener(-1)
            })
    }
}
