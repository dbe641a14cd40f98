package com.hikvision.hikconnect.devicesetting.timezone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import java.util.Locale
import java.util.TimeZone

/**
 * Picks a time zone: the opener passes the position of the current one (in zones()) under
 * "timeZone" and gets the chosen position back under the same key.
 */
class ChooseTimeZoneActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_time_zone

    override fun deviceText(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val zones = zones()
        val list = showList()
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

    companion object {
        /** The time zones a device can be set to: each offset from UTC that a zone has, west to east. */
        @JvmStatic
        fun zones(): List<String> = TimeZone.getAvailableIDs().map { TimeZone.getTimeZone(it).rawOffset }
            .distinct().sorted().map {
                val minutes = Math.abs(it) / 60000
                String.format(Locale.ROOT, "UTC%s%02d:%02d", if (it < 0) "-" else "+", minutes / 60, minutes % 60)
            }
    }
}
