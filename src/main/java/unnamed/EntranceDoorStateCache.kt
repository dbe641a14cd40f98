/*
 * Keeps a shared map from device serial to door card state, read by EntranceDeviceManager when it
 * binds rows. State 1 means remote opening is available and 2 means it is not. updateState gives 2
 * when the device is offline or its openDoorRemote is not 1, so an online device with
 * openDoorRemote 1 gets 1.
 */
package unnamed

import com.hikvision.hikconnect.attendance.data.SaasDeviceInfoEx

object EntranceDoorStateCache {
    @JvmStatic
    val states: HashMap<String, Int> = HashMap()

    @JvmStatic
    fun clearStates() {
        // After clearing, every row falls back to the loading state until its serial is written
        // again.
        this.states.clear()
    }

    @JvmStatic
    fun markUnavailable(ex: SaasDeviceInfoEx) {
        this.states[ex.deviceSerial] = 2
    }

    @JvmStatic
    fun updateState(ex: SaasDeviceInfoEx) {
        val state = if (!ex.isOnline) {
            2
        } else if (ex.saasDeviceInfo.openDoorRemote != 1) {
            2
        } else {
            1
        }
        this.states[ex.deviceSerial] = state
    }
}
