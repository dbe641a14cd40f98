/*
 * Receives a time picked in a TimePickerDialog and formats it as hour and minute joined by a
 * colon. It writes that text into whichever of four schedule text views opened the dialog. It also
 * copies it into the begin or end time of the matching entry in the activity's scheduleConfigs.
 * Views marked One map to index 0 and views marked Two to index 1.
 */
package com.hikvision.hikconnect.axiom2.extdev.extset.scenario

import android.app.TimePickerDialog
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.R.id as ViewIds

/**
 * Time set listener for TimePickerDialog.
 */
private class TimeSetListener(private val activity: ScenarioAddActivity, private val view: View?) :
        TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(picker: TimePicker?, hourOfDay: Int, minute: Int) {
        val timeStr = StringUtils.twoDigits(hourOfDay) + ":" + StringUtils.twoDigits(minute)

        // A null view, or an id matching no branch, changes nothing here; only the save button
        // state is refreshed.
        when (view?.id) {
            ViewIds.scheduleTimeStartOneTv -> {
                // Makes sure there is an entry at index 0 before get(0). If scheduleConfigs is
                // null, the safe calls leave the config untouched and only the text view changes.
                activity.ensureOneScheduleSegment()
                val timeStartOneTextView = activity.findViewById<TextView>(ViewIds.scheduleTimeStartOneTv)
                timeStartOneTextView.text = timeStr

                val timeSegment = activity.scheduleConfigs?.get(0)
                        ?.timeSegment
                timeSegment?.beginTime = timeStr
            }
            ViewIds.scheduleTimeEndOneTv -> {
                activity.ensureOneScheduleSegment()
                val timeEndOneTextView = activity.findViewById<TextView>(ViewIds.scheduleTimeEndOneTv)
                timeEndOneTextView.text = timeStr

                val timeSegment = activity.scheduleConfigs?.get(0)
                        ?.timeSegment
                timeSegment?.endTime = timeStr
            }
            ViewIds.scheduleTimeStartTwoTv -> {
                // The second segment needs index 1, so this ensure step must come before get(1).
                activity.ensureTwoScheduleSegments()
                val timeStartTwoTextView = activity.findViewById<TextView>(ViewIds.scheduleTimeStartTwoTv)
                timeStartTwoTextView.text = timeStr

                val timeSegment = activity.scheduleConfigs?.get(1)
                        ?.timeSegment
                timeSegment?.beginTime = timeStr
            }
            ViewIds.scheduleTimeEndTwoTv -> {
                activity.ensureTwoScheduleSegments()
                val timeEndTwoTextView = activity.findViewById<TextView>(ViewIds.scheduleTimeEndTwoTv)
                timeEndTwoTextView.text = timeStr

                val timeSegment = activity.scheduleConfigs?.get(1)
                        ?.timeSegment
                timeSegment?.endTime = timeStr
            }
        }

        // Runs after every pick, whichever branch was taken.
        activity.updateSaveButtonState()
    }
}
