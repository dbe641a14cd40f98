/*
 * Shows one device's door state and wires three buttons that ask the presenter to change it.
 * onViewCreated reads the arguments, loads the device into the presenter and, if the presenter
 * accepts it, publishes the state and labels the switch button. The listeners reach this
 * fragment's presenter through getPresenterFrom and share its device object, while onIndexSelected
 * repaints the state and label from an index passed in.
 */
package com.hikvision.hikconnect.attendance.page.operate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.sdk.app.BaseFragment
import unnamed.DeviceRepository
import unnamed.IndexSelectContract.IndexSelectView
import com.hikvision.hikconnect.R
import unnamed.StatusNotifier

class AttendanceEntranceOperateFragment : BaseFragment(), IndexSelectView {

    /**
     * Built on first use, which is inside onViewCreated, and reused afterwards.
     */
    private val presenter by lazy { AttendanceEntranceOperatePresenter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_attendance_entrance_operate, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val deviceSerial = arguments?.getString("KEY_DEVICE_SERIAL")
        // A missing or blank serial closes the host activity, because no device can be looked up
        // without it.
        if (deviceSerial.isNullOrBlank()) {
            activity?.finish()
            return
        }

        presenter.run {

            attendanceId = arguments?.getString("KEY_ATTENDANCE_ID") ?: ""
            saasDeviceInfo = DeviceRepository.getDeviceBySerial(deviceSerial).local()
            // Because run is inline, this return leaves onViewCreated itself, so an invalid
            // presenter gets a hidden operate row and no click listeners.
            if (!isValid()) {
                requireView().findViewById<LinearLayout>(R.id.ll_attendance_door_operate).visibility = View.GONE
                return
            }

            // A null device or status counts as 0, which, like every value other than 1, shows the
            // closed text.
            val doorState = getDoorStateText(saasDeviceInfo?.doorStatus ?: 0)
            StatusNotifier.setStatus(saasDeviceInfo?.doorStatus ?: 0, doorState)
            // The button offers the opposite action: status 1 shows close door, and any other
            // status, including null, shows open door.
            val doorAction = if (saasDeviceInfo?.doorStatus == 1) {
                getString(R.string.action_close_door)
            } else {
                getString(R.string.action_opendoor)
            }
            requireView().findViewById<TextView>(R.id.tv_attendance_door_switch).text = doorAction
        }

        // All three listeners hold this same object, so a status one of them writes is what the
        // others read.
        val deviceInfo = presenter.saasDeviceInfo ?: return

        requireView().findViewById<TextView>(R.id.tv_attendance_door_always_open).setOnClickListener(DoorAlwaysOpenListener(deviceInfo, this))
        requireView().findViewById<TextView>(R.id.tv_attendance_door_always_close).setOnClickListener(DoorAlwaysCloseListener(deviceInfo, this))
        requireView().findViewById<TextView>(R.id.tv_attendance_door_switch).setOnClickListener(DoorSwitchListener(deviceInfo, this))
    }

    override fun onIndexSelected(index: Int) {
        // Nothing is repainted while the fragment isn't visible, so requireView is not reached
        // then.
        if (!isVisible) return

        val state = getDoorStateText(index)
        StatusNotifier.setStatus(index, state)

        if (index == 1) {
            requireView().findViewById<TextView>(R.id.tv_attendance_door_switch).setText(R.string.action_close_door)
        } else {
            requireView().findViewById<TextView>(R.id.tv_attendance_door_switch).setText(R.string.action_opendoor)
        }
    }

    /**
     * Maps 1 to the open text; any other index, for example 0 or 3, gives the closed text.
     */
    private fun getDoorStateText(index: Int) = when (index) {
        1 -> getString(R.string.acs_door_state_open)
        else -> getString(R.string.acs_door_state_close)
    }

    companion object {
        /**
         * Lets the listeners in this package reach the private presenter, and JvmSynthetic hides
         * it from Java callers.
         */
        @JvmStatic
        @JvmSynthetic
        internal fun getPresenterFrom(fragment: AttendanceEntranceOperateFragment) = fragment.presenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
