/*
 * Builds a scrolling list of checkboxes in code, one for each entry of
 * DebugSettings.playTypeDisable.
 */
package com.ys.ezplayer.debug

import android.app.Activity
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import com.hikvision.hikconnect.R

/** Test screen: one switch per play path of DebugSettings.playTypeDisable. */
class PlayTypeSettingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The string array needs at least as many labels as playTypeDisable has entries (six), or
        // labels[index] throws.
        val labels = resources.getStringArray(R.array.player_play_type_disable)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        for (index in DebugSettings.playTypeDisable.indices) {
            val box = CheckBox(this)
            box.text = labels[index]
            box.isChecked = DebugSettings.playTypeDisable[index]
            // Writes straight into the shared array, so a change takes effect at once and lasts
            // only while the process lives.
            box.setOnCheckedChangeListener { _, checked -> DebugSettings.playTypeDisable[index] = checked }
            list.addView(box)
        }
        val scroll = ScrollView(this)
        scroll.addView(list)
        setContentView(scroll)
    }
}
