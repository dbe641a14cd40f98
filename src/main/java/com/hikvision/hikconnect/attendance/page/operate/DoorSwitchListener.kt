/*
 * Toggles the door with a single button: it picks the command from the current status and sends it
 * through the fragment's presenter. The callback reads the status again to tell whether the result
 * belongs to a close or an open. On success it flips doorStatus, relabels the button, saves the
 * device, shows a toast and posts a refresh event. On failure it only shows the matching toast.
 */
package com.hikvision.hikconnect.attendance.page.operate

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo
import com.hikvision.hikconnect.attendance.event.RefreshAttendanceDevicePageEvent
import org.greenrobot.eventbus.EventBus
import unnamed.DeviceDoorStore
import com.hikvision.hikconnect.R

internal class DoorSwitchListener(
        private val deviceInfo: SaasDeviceInfo,
        private val fragment: AttendanceEntranceOperateFragment) : View.OnClickListener {
    override fun onClick(v: View) {

        // 2 closes an open door, 1 opens a closed one
        val next = if (deviceInfo.doorStatus == 1) 2 else 1

        // Example: with doorStatus 1 the command is 2, and on success the status becomes 0 and the
        // button reads open door.
        AttendanceEntranceOperateFragment.getPresenterFrom(fragment).updateDoorState(deviceInfo.deviceSerial, next) {
            // A result that arrives while the fragment is hidden is dropped, so the status is not
            // flipped.
            if (!fragment.isVisible) return@updateDoorState
            // The branch follows doorStatus as it stands when the result arrives, and the
            // always-open and always-close listeners also write this shared object.
            if (deviceInfo.doorStatus == 1) {
                if (it) {
                    fragment.requireView().findViewById<TextView>(R.id.tv_attendance_door_switch).setText(R.string.action_opendoor)
                    // Setting 0 makes the next click pick command 1.
                    deviceInfo.doorStatus = 0
                    DeviceDoorStore.save(deviceInfo)

                    fragment.showToast(R.string.closedoor_success)
                    EventBus.getDefault().post(RefreshAttendanceDevicePageEvent())
                } else {
                    fragment.showToast(R.string.closedoor_fail)
                }
            } else {
                if (it) {
                    fragment.requireView().findViewById<TextView>(R.id.tv_attendance_door_switch).setText(R.string.action_close_door)
                    // Setting 1 makes the next click pick command 2.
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
}
