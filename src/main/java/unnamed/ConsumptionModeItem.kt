/*
 * Row state for the list: one mode, its title and description, and a selected flag.
 */
package unnamed

import com.hikvision.hikconnect.devicesetting.widget.ConsumptionModeEnum

class ConsumptionModeItem(val mode: ConsumptionModeEnum) {
    val title get() = mode.title

    val description get() = mode.description

    var selected = false
}
