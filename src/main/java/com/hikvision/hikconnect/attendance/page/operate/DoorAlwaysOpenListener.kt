/*
 * Handles the always-open button by sending command 3 through the fragment's presenter. On success
 * it relabels the switch button, records the door as open, saves the device, shows a toast and
 * posts a refresh event. On failure it only shows a toast.
 */
package com.hikvision.hikconnect.attendance.page.operate

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo
import com.hikvision.hikconnect.attendance.event.RefreshAttendanceDevicePageEvent
import org.greenrobot.eventbus.EventBus
import unnamed.DeviceDoorStore
import com.hikvision.hikconnect.R

internal class DoorAlwaysOpenListener(
        private val deviceInfo: SaasDeviceInfo,
        private val fragment: AttendanceEntranceOperateFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        AttendanceEntranceOperateFragment.getPresenterFrom(fragment).updateDoorState(deviceInfo.deviceSerial, 3) {

            // A result that arrives while the fragment is hidden is dropped, leaving the stored
            // status and the view as they were.
            if (!fragment.isVisible) return@updateDoorState

            if (it) {
                fragment.requireView().findViewById<TextView>(R.id.tv_attendance_door_switch).setText(R.string.action_close_door)
                // Status 1 makes the next switch click send command 2 and the button offer close
                // door.
                deviceInfo.doorStatus = 1
                DeviceDoorStore.save(deviceInfo)

                fragment.showToast(R.string.opendoor_success)
                EventBus.getDefault().post(RefreshAttendanceDevicePageEvent())
            } else {
                fragment.showToast(R.string.opendoor_fail)
            }
        }
    }
}
