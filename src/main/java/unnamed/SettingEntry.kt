package unnamed

import com.hikvision.hikconnect.axiom2.setting.model.SettingTypeEnum

/** An entry of a group of the hub's settings menu. */
class SettingEntry(type: SettingTypeEnum) : SettingNode(type) {

    companion object {
        @JvmStatic
        fun create(type: SettingTypeEnum) = SettingEntry(type)
    }
}
