/*
 * Shows and edits the thermometry alarm settings of one device, one list row per channel, in a
 * RecyclerView. onCreate copies the intent extras into the ViewModel, starts loading the rows from
 * the cached camera selection, and wires the adapter's click callback so that each AlarmType
 * either opens a threshold dialog or sends a toggle request through the ViewModel. Each click
 * first stores the clicked row in viewModel.selectedItem, and every LiveData observer later writes
 * its result into that row. Toggle requests show a blocking loading dialog that their observer
 * hides. A DeviceEnableState event posted through EventBus can close the screen.
 */
package com.hikvision.hikconnect.thermometry.set

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.constant.Constant
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.thermometry.entity.ThermometryDeviceCapability
import com.hikvision.hikconnect.thermometry.set.ThermometrySettingAdapter.AlarmType
import com.ys.devicemgr.DeviceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppAlertDialog
import unnamed.CameraSelectionCache
import unnamed.DeviceEnableState
import unnamed.FaceAlarmSwitchCache
import unnamed.KeyboardUtils
import unnamed.LoadingDialog
import unnamed.PreferenceKeys
import com.hikvision.hikconnect.R
import unnamed.HcResult
import unnamed.ThermometryCapCache
import unnamed.ThermometrySettingBinding

/**
 * Registered under this ARouter path, so it is opened by path and its extras come from the caller.
 */
@Route(path = "/thermometry/setting")
class ThermometrySettingActivity : AppCompatActivity() {

    /**
     * 加载提示框
     */
    private var loadingDialog: LoadingDialog? = null

    private lateinit var viewModel: ThermometrySettingViewModel

    /**
     * Read from the "channel_name" extra and passed only to the adapter.
     */
    private var channelMode: Boolean = false

    /**
     * 列表适配器
     */
    private lateinit var adapter: ThermometrySettingAdapter
    private lateinit var binding: ThermometrySettingBinding

    /**
     * Set from the required "deviceSerial" extra; it is also the key for the camera, capability
     * and threshold caches.
     */
    private var deviceSerial = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Follows the global Constant.isLandscapeMode flag instead of the sensor.
        requestedOrientation = if (Constant.isLandscapeMode) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView<ThermometrySettingBinding>(
                this, R.layout.activity_thermometry_setting)
        viewModel = ViewModelProvider(this).get(ThermometrySettingViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Registered here and unregistered in onDestroy, so events are only delivered while the
        // activity exists.
        EventBus.getDefault().register(this)

        //获取设备序列号
        deviceSerial = intent.getStringExtra("deviceSerial")!!
        // -1 when the caller passes no "user_id" extra.
        val channelNo = intent.getIntExtra("user_id", -1)
        // May be null; the item loading and each capability-dependent click branch check it before
        // use.
        val device = intent.getParcelableExtra<ThermometryDeviceCapability>(
                "thermometry_capability")

        channelMode = intent.getBooleanExtra("channel_name", false)
        viewModel.apply {
            this.deviceSerial = this@ThermometrySettingActivity.deviceSerial
            this.channelNo = channelNo
            this.capability = device
            // Requires the device to be held locally as DeviceInfoExt; otherwise this cast throws
            // and the screen fails to open.
            this.deviceInfo = DeviceManager.getDevice(this@ThermometrySettingActivity.deviceSerial).local() as DeviceInfoExt
        }

        binding.titleBar.addBackButton()

        // The callback stores the clicked row before dispatching, because the observers below
        // update viewModel.selectedItem rather than receiving the row with the result.
        adapter = ThermometrySettingAdapter(this, channelMode) { alarmType, item ->
            viewModel.selectedItem = item
            when (alarmType) {
                AlarmType.LOW_TEMPERATURE_ALARM -> {
                    showTemperatureDialog(item.lowTemperature, alarmType, item.channelIndex) {
                        viewModel.setLowTemperatureThreshold(it)
                    }
                }
                AlarmType.TEMPERATURE_ALARM -> {
                    // The dialog always opens for non-BrightEyes devices; a BrightEyes device
                    // opens it only when hasCustomThreshold() is false.
                    val needSetThreshold = viewModel.capability?.isBrightEyesDevice != true
                    if (needSetThreshold || !viewModel.hasCustomThreshold()) {
                        showTemperatureDialog(item.alarmTemperature, alarmType, item.channelIndex) {
                            // With a null capability the confirmed value is dropped and no request
                            // is sent.
                            viewModel.capability?.let { capability ->
                                if (capability.isBrightEyesDevice) {
                                    viewModel.setBrightEyesAlarmTemperature(it, item.channelIndex)
                                } else {
                                    viewModel.setThermalAlarmTemperature(it, item.channelIndex)
                                }
                            }
                        }
                    }
                }
                AlarmType.ABNORMAL_ALARM -> {
                    // The loading dialog opened here is hidden by the alarmSubscribeData observer
                    // on success or failure.
                    showLoading("")
                    viewModel.setAbnormalAlarm(item.channelIndex, !item.abnormalAlarmEnabled)
                }
                AlarmType.MASK_DETECTOR_ALARM -> {
                    showLoading("")
                    // Each toggle requests the opposite of the row's current state, e.g. an
                    // enabled row sends false.
                    val enabled = !item.maskDetectorEnabled
                    // The request is sent only when the device is BrightEyes and supports mask
                    // detection.
                    viewModel.capability?.let { capability ->
                        if (capability.isBrightEyesDevice && capability.supportMaskDetection) {
                            viewModel.setMaskDetection(enabled)
                        }
                    }
                }
                AlarmType.WITHOUT_MASK_ALARM -> {
                    showLoading("")
                    viewModel.setWithoutMaskAlarm(item.channelIndex, !item.withoutMaskAlarmEnabled)
                }
                AlarmType.RELOAD -> {
                    //重新获取该通道配置
                    adapter.setLoading(item, true)
                    viewModel.reloadItem(item.channelIndex)
                }
                AlarmType.REAL_TIME_FACE_ALARM -> {
                    showLoading("")
                    val enabled = !item.realTimeFaceAlarmEnabled
                    // The face alarm switch never goes to the device: it is saved in a local map
                    // keyed by serial plus channel index, e.g. "ABC" and 2 give "ABC2".
                    try {
                        // 按 序列号+通道号 本地保存实时人脸报警开关
                        val map = FaceAlarmSwitchCache.getSwitchMap()
                        map[viewModel.deviceSerial + item.channelIndex] = enabled
                        FaceAlarmSwitchCache.instance.save(map)
                        // Posting the result to brightEyesData reuses that observer, which updates
                        // the row and hides the loading dialog.
                        viewModel.brightEyesData.value = HcResult.Success(enabled)
                    } catch (e: Exception) {
                        viewModel.brightEyesData.value = HcResult.Failure("errorCodeType")
                    }
                }
                else -> {
                }
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        //加载列表数据
        showLoading(getString(R.string.loading))
        // Rows are loaded only when a capability exists and the camera cache has a non-empty list
        // for this serial; in every other case the loading dialog is hidden at once.
        viewModel.capability?.let { capability ->
            val deviceInfo = DeviceManager.getDevice(viewModel.deviceSerial).local() as DeviceInfoExt
            val cameras = CameraSelectionCache.getCache()[viewModel.deviceSerial]
            if (!cameras.isNullOrEmpty()) {
                val items = ArrayList<ThermometrySettingItemViewModel>()
                // BrightEyes devices with mask detection, BrightEyes devices without it, and
                // thermal devices each use their own loader, all filling the same items list.
                if (capability.isBrightEyesDevice) {
                    if (capability.supportMaskDetection) {
                        viewModel.loadMaskDetectionItems(deviceInfo, cameras, capability, items)
                    } else {
                        viewModel.loadBrightEyesItems(deviceInfo, cameras, capability, items)
                    }
                } else {
                    viewModel.loadThermalItems(cameras, deviceInfo, items)
                }
            } else {
                hideLoading()
            }
        } ?: hideLoading()
        // Success replaces the whole list; failure swaps the list for the fault page instead of
        // retrying.
        viewModel.itemsData.observe(this,  (Observer {
            if (it is HcResult.Success) {
                hideLoading()
                adapter.itemViewModels.clear()
                adapter.itemViewModels.addAll(it.value)
                adapter.notifyDataSetChanged()
            } else if (it is HcResult.Failure) {
                hideLoading()
                findViewById<View>(R.id.page_fault_layout).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            }
        }))

        // Threshold results update only the last clicked row, converted to Float; the threshold
        // dialogs show no loading dialog, so none is hidden here.
        viewModel.lowThresholdData.observe(this, (Observer {

            if (it is HcResult.Success) {
                adapter.setThresholdValue(AlarmType.TEMPERATURE_ALARM, viewModel.selectedItem, it.value.toFloat())
            } else if (it is HcResult.Failure) {
                Utils.showToast(this, R.string.add_camera_fail_server_exception)
            }
        }))

        viewModel.highThresholdData.observe(this, (Observer {
            if (it is HcResult.Success) {
                adapter.setThresholdValue(AlarmType.LOW_TEMPERATURE_ALARM, viewModel.selectedItem, it.value.toFloat())
            } else if (it is HcResult.Failure) {
                Utils.showToast(this, R.string.add_camera_fail_server_exception)
            }
        }))

        // Toggle observers share one pattern: on success they set the alarm flag on the selected
        // row, on failure they show a toast, and they always hide the loading dialog opened by the
        // click.
        viewModel.maskDetectionData.observe(this,  (Observer {
            if (it is HcResult.Success) {
                adapter.setAlarmEnabled(AlarmType.MASK_DETECTOR_ALARM, viewModel.selectedItem, it.value)
                hideLoading()
            } else if (it is HcResult.Failure) {
                Utils.showToast(this, R.string.add_camera_fail_server_exception)
                hideLoading()
            }
        }))

        viewModel.alarmSubscribeData.observe(this,  (Observer {
            if (it is HcResult.Success) {
                adapter.setAlarmEnabled(AlarmType.ABNORMAL_ALARM, viewModel.selectedItem, it.value)
                hideLoading()
            } else if (it is HcResult.Failure) {
                Utils.showToast(this, R.string.add_camera_fail_server_exception)
                hideLoading()
            }
        }))

        viewModel.receiveAlarmData.observe(this,  (Observer {
            if (it is HcResult.Success) {
                adapter.setAlarmEnabled(AlarmType.WITHOUT_MASK_ALARM, viewModel.selectedItem, it.value)
                hideLoading()
            } else if (it is HcResult.Failure) {
                Utils.showToast(this, R.string.add_camera_fail_server_exception)
                hideLoading()
            }
        }))

        viewModel.brightEyesData.observe(this,  (Observer {
            if (it is HcResult.Success) {
                adapter.setAlarmEnabled(AlarmType.REAL_TIME_FACE_ALARM, viewModel.selectedItem, it.value)
                hideLoading()
            } else if (it is HcResult.Failure) {
                Utils.showToast(this, R.string.add_camera_fail_server_exception)
                hideLoading()
            }
        }))

        // A reload copies only the alarm temperature and two alarm flags into the selected row,
        // then shows its config and ends its loading state; failure only ends the loading state.
        viewModel.itemData.observe(this,  (Observer {
            if (it is HcResult.Success) {
                val selected = viewModel.selectedItem
                val updated = it.value
                if (selected != null) {
                    selected.alarmTemperature = updated.alarmTemperature
                    selected.abnormalAlarmEnabled = updated.abnormalAlarmEnabled
                    selected.withoutMaskAlarmEnabled = updated.withoutMaskAlarmEnabled
                    selected.configVisible = true
                    selected.isLoading = false
                    adapter.notifyDataSetChanged()
                }
            } else if (it is HcResult.Failure) {
                adapter.setLoading(viewModel.selectedItem, false)
            }
        }))
    }

    /**
     * 显示正在加载
     *
     * @param msg
     */
    private fun showLoading(msg: String) {
        // Any earlier dialog is dismissed first, so at most one is held in loadingDialog.
        hideLoading()
        loadingDialog = LoadingDialog(this).apply {
            // Not cancelable, so the user waits for the observer to hide it.
            setCancelable(false)
            setLoadingText(msg)
            show()
        }
    }

    /**
     * Safe to call repeatedly; several paths call it more than once per request.
     */
    private fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because it shows a dialog; an enabled event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceEnableState) {
        if (!event.enabled) {
            AppAlertDialog.Builder(this)
                    .setTitle(R.string.temperature_measurement_disabled_title)
                    .setMessage(R.string.tmt_service_disable_tip)
                    .setPositiveButton(R.string.i_know) { dialog, which ->
                        finish()
                        dialog.dismiss()
                    }
                    .create().show()
        }
    }

    /**
     * Shows an input dialog for a temperature threshold, derives the allowed range from the
     * capability caches, and calls function with the parsed value only after every check passes.
     */
    private fun showTemperatureDialog(
            temperature: Float, alarmType: AlarmType, channel: Int, function: (Float) -> Unit) {
        val view = LayoutInflater.from(this).inflate(R.layout.thermometry_temperature_dialog, null, false)
        val tips = view.findViewById<TextView>(R.id.temperature_range_point)
        val editText = view.findViewById<EditText>(R.id.temperatureEt)
        val hasIntroduction = viewModel.capability?.isBrightEyesDevice == true
        tips.visibility = if (hasIntroduction) View.VISIBLE else View.GONE
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Live input filter: "36.55" becomes "36.5" (one decimal kept), "." becomes "0.", and
            // "05" becomes "0". Each setText calls this method again, but the rewritten text
            // passes these checks, so the cycle ends.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var value = s
                if (value.toString().contains(".")) {
                    if (value.length - 1 - value.toString().indexOf(".") > 1) {
                        value = value.toString().subSequence(0, value.toString().indexOf(".") + 2)
                        editText.setText(value)
                        editText.setSelection(value.length)
                    }
                }
                if (value.toString().trim { it <= ' ' } == ".") {
                    value = "0" + value
                    editText.setText(value)
                    editText.setSelection(2)
                }

                if (value.toString().startsWith("0")) {
                    if (value.toString().trim { it <= ' ' }.length > 1) {
                        if (value.toString().substring(1, 2) != ".") {
                            editText.setText(value.subSequence(0, 1))
                            editText.setSelection(1)
                        }
                    }
                }
            }
        })

        // BrightEyes devices name the low or high threshold; other devices show one generic alarm
        // threshold title.
        val title: String = if (hasIntroduction) {
            if (alarmType == AlarmType.LOW_TEMPERATURE_ALARM) {
                "${getString(R.string.tmt_low_temperature_threshold)}(\u2103)"
            } else {
                "${getString(R.string.tmt_high_temperature_threshold)}(\u2103)"
            }
        } else {
            "${getString(R.string.tmt_alarm_threshold)}(\u2103)"
        }
        // Each branch below replaces these defaults; the confirm button checks input against the
        // result.
        var temperatureMinLimit = 0f
        var temperatureMaxLimit = 0f
        var temperatureLimit = ""
        if (hasIntroduction) {
            if (alarmType == AlarmType.LOW_TEMPERATURE_ALARM) {
                // A BrightEyes low threshold needs this serial's config capability with both
                // lowest bounds set; a missing one throws here.
                val acsConfigCap = ThermometryCapCache.store.acsConfigCaps[viewModel.deviceSerial]
                temperatureMinLimit = acsConfigCap?.lowestThermalThreshold?.min!!
                temperatureMaxLimit = acsConfigCap.lowestThermalThreshold.max!!
                // With a custom threshold above the minimum, the country value becomes the maximum
                // and is written back into the cached capability, so later dialogs keep it.
                // Example: range 30~40 and country 37.3 give 30~37.3. An empty preference counts
                // as 0, which is not above a positive minimum, so the range stays.
                if (viewModel.hasCustomThreshold()) {
                    val countryValue = PreferenceKeys.countryTemperatureThreshold.get()
                    val country = if (countryValue.isNullOrEmpty()) 0f else countryValue.toFloat()
                    if (country - acsConfigCap.lowestThermalThreshold.min!! > 0) {
                        acsConfigCap.lowestThermalThreshold.max = country
                        temperatureMinLimit = acsConfigCap.lowestThermalThreshold.min!!
                        temperatureMaxLimit = country
                    }
                }
                temperatureLimit = "$temperatureMinLimit~$temperatureMaxLimit"
                tips.text = getString(R.string.tmt_input_temperature_range, temperatureLimit)
            } else {
                // The high threshold takes the device's range for it.
                val range = ThermometryCapCache.store.acsConfigCaps[viewModel.deviceSerial]?.highestThermalThreshold
                // Without a cached high range both limits are 0, so only 0 passes the range check.
                temperatureMinLimit = range?.min ?: 0f
                temperatureMaxLimit = range?.max ?: 0f
                tips.text = getString(R.string.tmt_input_temperature_range, "$temperatureMinLimit~$temperatureMaxLimit")
            }
        } else {
            // The region capability is keyed by serial plus channel. When it is missing the tip is
            // hidden and the range is unbounded, from -Float.MAX_VALUE to Float.MAX_VALUE.
            val regionCap = ThermometryCapCache.store.regionCaps[viewModel.deviceSerial + channel]
            tips.visibility = if (regionCap != null) View.VISIBLE else View.GONE
            temperatureMinLimit = regionCap?.alarmTemperature?.min ?: -Float.MAX_VALUE
            temperatureMaxLimit = regionCap?.alarmTemperature?.max ?: Float.MAX_VALUE
            temperatureLimit = "$temperatureMinLimit~$temperatureMaxLimit"
            tips.text = getString(R.string.tmt_input_temperature_range, temperatureLimit)

            // A custom threshold inside the region range becomes the new minimum and is also
            // written into the cached capability. Example: region 30~45 and country 37.3 give
            // 37.3~45.
            if (viewModel.hasCustomThreshold()) {
                val country = PreferenceKeys.countryTemperatureThreshold.get()?.toFloat()
                if (country != null && regionCap != null && country <= regionCap.alarmTemperature!!.max!! && country >= regionCap.alarmTemperature!!.min!!) {
                    regionCap.alarmTemperature!!.min = country
                    temperatureMinLimit = country
                    temperatureMaxLimit = regionCap.alarmTemperature!!.max!!
                    tips.text = getString(R.string.tmt_input_temperature_range, "$temperatureMinLimit~$temperatureMaxLimit")
                }
            }
        }

        // Prefills the current value with the cursor at its end.
        editText.setText(temperature.toString())
        editText.setSelection(temperature.toString().length)
        val builder = AppAlertDialog.Builder(this)
        builder.titleText = title
        builder.contentView = view
        builder.setNegativeButton(R.string.kCancel) { _, _ ->

                }
                .setPositiveButton(R.string.kConfirm) { dialog, _ ->

                    val name = editText.text.toString()
                    val trimmedName = name.trim()

                    // Each failed check shows a toast and returns before the dismiss below.
                    if (trimmedName.isEmpty()) {
                        Utils.showToast(this, R.string.tmt_please_input_temerature)
                        return@setPositiveButton
                    }

                    // Bounds are inclusive: with 30~37.3, both 30 and 37.3 pass and 37.4 fails.
                    if (trimmedName.toFloat() < temperatureMinLimit || trimmedName.toFloat() > temperatureMaxLimit) {
                        Utils.showToast(this, R.string.temp_not_in_limit)
                        return@setPositiveButton
                    }

                    // For BrightEyes devices the two thresholds must stay strictly ordered against
                    // the selected row. Example: with a high of 37.3, a low of 37.3 is rejected
                    // and 37.2 passes.
                    if (hasIntroduction) {
                        if (alarmType == AlarmType.LOW_TEMPERATURE_ALARM) {
                            if (trimmedName.toFloat() >= viewModel.selectedItem!!.alarmTemperature) {
                                Utils.showToast(this, R.string.tmt_low_temperature_less_high_temperature)
                                return@setPositiveButton
                            }
                        } else {
                            if (trimmedName.toFloat() <= viewModel.selectedItem!!.lowTemperature) {
                                Utils.showToast(this, R.string.tmt_high_temperature_higher_low_temperature)
                                return@setPositiveButton
                            }
                        }
                    }
                    // The value is handed to the caller before the dialog closes.
                    function(trimmedName.toFloat())
                    dialog.dismiss()
                }
                .create().show()

        // Focus and the soft keyboard are requested 500 ms after show() so the edit text is in the
        // displayed dialog.
        Handler().postDelayed({
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            KeyboardUtils.showSoftInput(editText)
        }, 500)
    }
}
