/*
 * Process-wide holder of capability objects keyed by string, reached through the lazily built
 * store instance.
 */
package unnamed

import com.hikvision.hikconnect.thermometry.entity.AcsConfigCap
import com.hikvision.hikconnect.thermometry.entity.ThermometryRegionCap

class ThermometryCapCache private constructor() {

    companion object {
        /**
         * lazy's default mode synchronizes creation, so only one instance is built; the HashMaps
         * themselves have no locking.
         */
        val store: ThermometryCapCache by lazy { ThermometryCapCache() }
    }

    val acsConfigCaps: HashMap<String, AcsConfigCap> = hashMapOf()
    val regionCaps: HashMap<String, ThermometryRegionCap> = hashMapOf()
}
