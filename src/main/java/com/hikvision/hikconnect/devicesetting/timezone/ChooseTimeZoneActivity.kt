package com.hikvision.hikconnect.devicesetting.timezone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import java.util.TimeZone

/**
 * Picks a time zone: the opener passes the position of the current one under "timeZone" and gets
 * the chosen position back under the same key.
 */
class ChooseTimeZoneActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_time_zone

    override fun deviceText(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.setting_page_text).visibility = View.GONE
        val zones = TimeZone.getAvailableIDs()
        val list = findViewById<ListView>(R.id.setting_page_list)
        list.visibility = View.VISIBLE
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, zones)
        val current = intent.getIntExtra("timeZone", -1)
        if (current in zones.indices) {
            list.setItemChecked(current, true)
            list.setSelection(current)
        }
        list.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra("timeZone", position))
            finish()
        }
    }
}
