/*
 * Lets the user rename one camera channel of a device and sends the change to the server. onCreate
 * finds the device and the channel from the intent extras and wires the title bar, the keyboard
 * Done action and a clear button to one save routine. NameTextWatcher checks each edit for
 * forbidden characters and a 32-byte limit, and it turns the save button on or off. saveCameraName
 * builds the names of every channel, sends them in one batch, and on success stores the new name
 * and returns it to the caller.
 */
package com.hikvision.hikconnect.devicesetting.camera

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.eventbus.UpdateChannelListEvent
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.device.IDeviceBiz
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.devicemgr.DeviceManager
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_modify_camera_name.*
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern
import com.hikvision.hikconnect.R

class ModifyCameraNameActivity : BaseActivity() {

    /**
     * Both fields are set in onCreate before any listener is attached. Each failure path finishes
     * the activity before the listeners exist.
     */
    private lateinit var mDeviceInfo: DeviceInfoExt
    private lateinit var mCameraInfo: CameraInfoExt

    private val requestCode = 100
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_modify_camera_name)


        // The screen shows a failure toast and closes in three cases: no serial, an unknown
        // device, or no matching channel. When the extra is absent, the channel defaults to 1.
        val deviceSerial = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
        val channelNo = intent.getIntExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", 1)
        if(!deviceSerial.isNullOrEmpty()) {
            DeviceManager.getDevice(deviceSerial).local<DeviceInfoExt>()?.let { deviceInfoExt ->
                mDeviceInfo  = deviceInfoExt
            } ?: run {
                showToast(R.string.hc_public_operational_fail)
                finish()
                return
            }

            val tempCameraInfo = DeviceManager.getCameraInfoIgnoreSignal(deviceSerial).find { cameraInfo -> cameraInfo.channelNo == channelNo}
            if(tempCameraInfo != null){
                mCameraInfo = tempCameraInfo
            } else {
                showToast(R.string.hc_public_operational_fail)
                finish()
                return
            }

        } else {
            showToast(R.string.hc_public_operational_fail)
            finish()
            return
        }

        title_bar.setTitle(R.string.title_modify_camera_name)
        title_bar.addBackButton(View.OnClickListener {
            onBackPressed()
        })
        title_bar.addRightButton(R.drawable.title_confirm, 0, View.OnClickListener {
            saveCameraName(this)
        })

        // Only IME_ACTION_DONE saves and consumes the event. Other actions return false, so the
        // default handling still runs.
        et_camera_name.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveCameraName(this)
                true
            } else {
                false
            }
        }

        name_del.setOnClickListener { et_camera_name.setText(null) }
        // The watcher is attached before the first setText, so the stored name goes through the
        // same filtering and sets the first state of the save button.
        et_camera_name.addTextChangedListener(NameTextWatcher(et_camera_name, mCameraInfo))
        et_camera_name.setText(mCameraInfo.cameraInfo.cameraName)
    }

    inner class NameTextWatcher(private val cameraNameEt: EditText, private var cameraInfo: CameraInfoExt) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val str = s.toString()
            // A match cuts out the character just before start + count. Example: typing '?' at
            // index 3 of 'cam1' gives start 3, count 1 and end 4, so 'cam?1' becomes 'cam1' and
            // the cursor lands at 3.
            if (Pattern.compile("^.*[\\\\/:\\*\\?\"<>\\|'%&,]+.*\$").matcher(str).matches()) {
                // setText re-enters onTextChanged, so removing the last inserted character repeats
                // until the text passes both checks.
                val end = start + count
                cameraNameEt.setText(str.substring(0, end - 1) + str.substring(end))
                cameraNameEt.setSelection((end - 1).coerceAtMost(cameraNameEt.text.length))
                Utils.showToast(this@ModifyCameraNameActivity,  R.string.camera_name_contain_illegel_word)
            } else {
                // The limit counts encoded bytes in the platform default charset, not characters.
                // The final character of the whole string is dropped, wherever the cursor was.
                if(str.toByteArray().size > 32) {
                    cameraNameEt.setText(str.substring(0, str.length - 1))
                    cameraNameEt.setSelection(cameraNameEt.text.toString().length)
                    Utils.showToast(this@ModifyCameraNameActivity,  R.string.device_rename_limit_tip)
                }
            }
            // The title-bar confirm button is enabled only while the field holds text.
            title_bar.findViewById<View>(R.id.title_bar_right_save).isEnabled = cameraNameEt.text.isNotEmpty()
        }

    }

    companion object {

        /**
         * The method lives in the companion object, so it reads the fields of the activity passed
         * in. A name that is empty after trimming only shows a toast.
         */
        fun saveCameraName(activity: ModifyCameraNameActivity){
            val newName = activity.et_camera_name.text.toString().trim()
            if(!TextUtils.isEmpty(newName)) {
                if (!NetworkManager.getInstance().getNetworkState().isConnected) {
                    activity.showToast(R.string.offline_warn_text)
                    return
                } else {
                    // Each channel becomes 'channelNo#name'. The edited channel gets newName, and
                    // the others keep cameraInfoEx.cameraName.
                    val cameraNameList: MutableList<String> = mutableListOf<String>()
                    val cameraInfoList = DeviceManager.getCameraInfoIgnoreSignal( activity.mDeviceInfo.deviceSerial)
                    for(cameraInfo in cameraInfoList){
                        if(cameraInfo.channelNo == activity.mCameraInfo.channelNo){
                            cameraNameList.add(""+ cameraInfo.channelNo + "#" + newName)
                        }else{
                            cameraNameList.add(""+ cameraInfo.channelNo + "#" + cameraInfo.cameraInfoEx.cameraName)
                        }
                    }

                    activity.showWaitingDialog()
                    // The map step joins the entries with commas, so '1#Lobby' and '2#Door' become
                    // '1#Lobby,2#Door'. flatMap passes that string to batchUpdateName with the
                    // device name and serial.
                    Observable.just(cameraNameList)
                            .map { s ->
                                val sb = StringBuilder()
                                for (i in s.indices) {
                                    if (i != 0) {
                                        sb.append(",")
                                    }
                                    sb.append(s[i])
                                }
                                sb.toString()
                            }.flatMap({s ->
                                BizFactory.create(IDeviceBiz::class.java).batchUpdateName(activity.mDeviceInfo.deviceInfo.name, activity.mDeviceInfo.deviceInfo.deviceSerial, s)
                            }, false)
                            .compose(Utils.applySchedulers())
                            .subscribe({
                                // The local camera record is written and saved only after the
                                // server accepts the batch. On error, the record is left as it
                                // was.
                                activity.dismissWaitingDialog()
                                activity.mCameraInfo.cameraInfo.cameraName = newName
                                activity.mCameraInfo.cameraInfo.save()
                                // ACUSENCE devices also get UpdateChannelListEvent. Every device
                                // gets RefreshChannelListViewEvent.
                                if(activity.mDeviceInfo.deviceModel == DeviceModel.ACUSENCE) {
                                    EventBus.getDefault().post(UpdateChannelListEvent())
                                }
                                EventBus.getDefault().post(RefreshChannelListViewEvent())
                                activity.intent.putExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_INFO", newName)
                                activity.setResult(Activity.RESULT_OK, activity.intent)
                                activity.finish()
                            },{
                                activity.dismissWaitingDialog()
                                activity.showToast(R.string.detail_modify_fail)
                            })
                }
            } else {
                activity.showToast(R.string.kErrorDeviceNameNull)
                return
            }
        }
    }
}
