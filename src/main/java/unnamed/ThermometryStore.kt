/*
 * Keeps in-memory maps keyed by device serial for availability, network info and thermometry
 * capabilities, shared through the single lazily created store instance. hasAvailability checks
 * only whether a serial has an entry, not whether its value is true.
 */
package unnamed

import com.hikvision.hikconnect.thermometry.entity.NetworkInfo
import com.hikvision.hikconnect.thermometry.entity.ThermometryDeviceCapability

class ThermometryStore private constructor() {

    fun hasAvailability(serialNo:String): Boolean {
        return availability.containsKey(serialNo)
    }

    val availability = HashMap<String, Boolean>()
    //热缓存Network相关信息
    val networkInfos = HashMap<String, NetworkInfo>()
    //热缓存测温能力相关信息
    val capabilities = HashMap<String, ThermometryDeviceCapability>()


    companion object {
        val store by lazy {
            ThermometryStore()
        }

    }

}
