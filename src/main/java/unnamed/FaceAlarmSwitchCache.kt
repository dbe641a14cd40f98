package unnamed

import com.google.gson.reflect.TypeToken
import com.hikvision.hikconnect.sdk.data.sharedpreference.EncryptType

/**
 * The temperature screens' "real-time face alarm" switch of each channel, kept on the phone under
 * the device serial followed by the channel number. A channel without an entry counts as on.
 */
class FaceAlarmSwitchCache private constructor() {

    private val switches: MapPreference<String, Boolean> = MapPreference.factory.createLocalDefault(
        "THERMOMETRY_FACE_ALARM_SWITCH", EncryptType.NO_ENCRYPT, object : TypeToken<HashMap<String, Boolean>>() {}.type)

    fun save(map: Map<String, Boolean>) {
        switches.write(HashMap(map))
    }

    companion object {
        val instance = FaceAlarmSwitchCache()

        fun getSwitchMap(): HashMap<String, Boolean> = HashMap(instance.switches.read() ?: emptyMap())
    }
}
