/*
 * Callback for the zone-type picker. When the chosen ZoneType's value differs from the current
 * zoneType, it stores it in a copy of the zone config, sets the list item's text to that type's
 * string resource, and saves both through the presenter. Picking the current type, or having no
 * presenter config, saves nothing.
 */
package unnamed

import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneType

class ZoneTypeSelectAction(private val editor: ZoneSettingEditor) : Function1<ZoneType, Unit> {

    override fun invoke(type: ZoneType) {
        editor.let {
            val presenter = it.presenter
            val zoneConfig = presenter?.zoneConfig

            if (presenter != null && zoneConfig != null) {
                val oldType = zoneConfig.zoneType
                val newType = type.value
                if (newType != oldType) {
                    var saveConfig = zoneConfig!!.copy()
                    saveConfig.zoneType = type.value
                    it.settingItem.value = editor.getResString(ZoneType.getZoneType(saveConfig.zoneType).resId)
                    presenter.saveZoneConfig(saveConfig, editor.settingItem)
                }
            }
        }
    }
}
