package unnamed

import com.hikvision.hikconnect.axiom2.setting.model.SettingTypeEnum

/** A line of the hub's settings menu: a group (SettingItem) or one of its entries (SettingEntry). */
abstract class SettingNode(val type: SettingTypeEnum) {
    var enabled = true
    var subtitle: String? = null
}
