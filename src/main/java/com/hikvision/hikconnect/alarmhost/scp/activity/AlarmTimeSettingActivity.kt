package com.hikvision.hikconnect.alarmhost.scp.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.R as AppResources

/**
 * A time setting of an older (scp) alarm host (AlarmHostService.openScpAlarmTimeSetting): the time of kind key_des_type,
 * in seconds, starting from key_origin_value; the time set goes back to the caller under key_origin_value.
 */
class AlarmTimeSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_axiom_time_setting)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.setting)
        titleBar.addBackButton()
        val value = findViewById<EditText>(AppResources.id.et_time_value)
        value.setText(intent.getIntExtra("key_origin_value", 0).toString())
        findViewById<View>(AppResources.id.btn_time_confirm).setOnClickListener {
            val seconds = value.text.toString().toIntOrNull() ?: return@setOnClickListener
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("key_des_type", intent.getIntExtra("key_des_type", 0))
                .putExtra("key_origin_value", seconds))
            finish()
        }
    }
}
