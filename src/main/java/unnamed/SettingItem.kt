package unnamed

import com.hikvision.hikconnect.axiom2.setting.model.SettingTypeEnum

/** A group of the hub's settings menu, with its entries. */
class SettingItem(type: SettingTypeEnum) : SettingNode(type) {

    val children = ArrayList<SettingNode>()

    fun addChild(child: SettingNode) {
        children.add(child)
    }

    companion object {
        @JvmStatic
        fun create(type: SettingTypeEnum) = SettingItem(type)
    }
}
