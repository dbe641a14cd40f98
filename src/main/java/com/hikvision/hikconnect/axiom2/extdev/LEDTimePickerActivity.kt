/*
 * Fills two 24-hour TimePickers from the HH:mm extras and returns both times, formatted back to
 * HH:mm, when save is tapped. The companion start method chooses which times to pass in: the ones
 * last picked, or else the keypad's stored first period.
 */
package com.hikvision.hikconnect.axiom2.extdev

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TimePicker
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.http.bean.KeypadInfo
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * Picks the period (begin and end, HH:mm) in which a keypad's backlight is off. The period given,
 * or else the keypad's first one, is shown; the picked one goes back as key_start_time and
 * key_end_time.
 */
class LEDTimePickerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_led_time_picker_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.setting)
        titleBar.addBackButton()

        val begin = findViewById<TimePicker>(AppResources.id.tp_led_begin)
        val end = findViewById<TimePicker>(AppResources.id.tp_led_end)
        begin.setIs24HourView(true)
        end.setIs24HourView(true)
        // An extra that is missing or cannot be read leaves the picker at its own default time.
        show(begin, intent.getStringExtra(KeyPadSettingActivity.KEY_START_TIME))
        show(end, intent.getStringExtra(KeyPadSettingActivity.KEY_END_TIME))
        // Save always returns RESULT_OK. Leaving by the back button sets no result.
        findViewById<Button>(AppResources.id.btn_led_time_save).setOnClickListener {
            setResult(Activity.RESULT_OK, Intent()
                .putExtra(KeyPadSettingActivity.KEY_START_TIME, format(begin))
                .putExtra(KeyPadSettingActivity.KEY_END_TIME, format(end)))
            finish()
        }
    }

    private fun show(picker: TimePicker, time: String?) {
        // Parts that are not numbers are dropped before the size check. "07:30" gives [7, 30].
        // "7:xx" gives only [7], so that picker is left untouched.
        val parts = time?.split(":")?.mapNotNull { it.toIntOrNull() } ?: return
        if (parts.size >= 2) {
            @Suppress("DEPRECATION")
            picker.currentHour = parts[0]
            @Suppress("DEPRECATION")
            picker.currentMinute = parts[1]
        }
    }

    @Suppress("DEPRECATION")
    private fun format(picker: TimePicker) = String.format("%02d:%02d", picker.currentHour, picker.currentMinute)

    companion object {

        @JvmStatic
        fun start(activity: Activity, requestCode: Int, keypadInfo: KeypadInfo, startTime: String?, endTime: String?) {
            // Times passed in win over the stored ones. Each of the two times falls back on its
            // own, so a null startTime with a non-null endTime mixes the stored begin time with
            // the given end time.
            val segment = keypadInfo.keypad?.setLEDCFG?.timeCFGList?.firstOrNull()?.timeSegment
            val intent = Intent(activity, LEDTimePickerActivity::class.java)
                .putExtra(KeyPadSettingActivity.KEY_START_TIME, startTime ?: segment?.beginTime)
                .putExtra(KeyPadSettingActivity.KEY_END_TIME, endTime ?: segment?.endTime)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
