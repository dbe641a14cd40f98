/*
 * Holds one zone test page: its test model plus mutable scrollable and supportModule flags.
 */
package unnamed

import com.hikvision.hikconnect.axiom2.setting.zone.test.model.ZoneTestMod

data class ZoneTestItem(var testMod: ZoneTestMod?, var scrollable: Boolean = false, var supportModule: Boolean = true)
