/*
 * Shows a device's signal strength, passed in as an intent extra. start writes the device id, type
 * and strength into the intent, storing a null id or a null strength as -1. onCreate shows a
 * negative strength as unknown. Otherwise it maps the strength to a SignalLevelEnum level and
 * shows that level's icon, the number and a quality text.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.SignalLevelEnum
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * The signal strength test of a zone's detector or of a peripheral: the strength last reported by
 * the hub, its level and what it means for the link.
 */
class SignalTestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_signal_test_axiom2)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.signal_strength_test_label)
        titleBar.addBackButton()
        // A missing extra reads as -1.
        val signal = intent.getIntExtra(SIGNAL_KEY, -1)
        // Any negative value counts as unknown, including the -1 that start stores for null.
        if (signal < 0) {
            // no strength known for the device
            findViewById<TextView>(AppResources.id.tv_signal_strength).text = "--"
            findViewById<TextView>(AppResources.id.tv_signal_quality).setText(AppResources.string.device_setting_signal_break)
            // Returning here skips the icon, so the layout's own image stays.
            return
        }
        val level = SignalLevelEnum.fromSignalStrength(signal)
        findViewById<ImageView>(AppResources.id.iv_signal_level).setImageResource(level.resId)
        findViewById<TextView>(AppResources.id.tv_signal_strength).text = signal.toString()
        // The when is an expression with no else branch, so these four branches cover every
        // SignalLevelEnum constant.
        findViewById<TextView>(AppResources.id.tv_signal_quality).setText(when (level) {
            SignalLevelEnum.NONE -> AppResources.string.device_setting_signal_break
            SignalLevelEnum.LEVEL_1 -> AppResources.string.device_setting_signal_weak
            SignalLevelEnum.LEVEL_2 -> AppResources.string.device_setting_signal_middle
            SignalLevelEnum.LEVEL_3 -> AppResources.string.device_setting_signal_strong
        })
    }

    companion object {
        const val DEV_ID_KEY = "dev_id_key"
        const val DEV_TYPE_KEY = "dev_type_key"
        const val SIGNAL_KEY = "signal_strength"

        /** devType is a TestDevType name; signal is the strength last shown (-1 or null: unknown). */
        @JvmStatic
        fun start(activity: Activity, devId: Int?, devType: String, signal: Int?) {
            val intent = Intent(activity, SignalTestActivity::class.java)
            // A null id is stored as -1.
            intent.putExtra(DEV_ID_KEY, devId ?: -1)
            intent.putExtra(DEV_TYPE_KEY, devType)
            // A null strength is stored as -1, which onCreate shows as unknown.
            intent.putExtra(SIGNAL_KEY, signal ?: -1)
            activity.startActivity(intent)
        }
    }
}
