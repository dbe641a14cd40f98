/*
 * Connects the generic zone value rows to the presenter's MagnetShock detector. It supplies the
 * item and its capability, and hands a saved item and its row back.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 901..1000 of the zone settings screen: a MagnetShock detector's settings. */
class MagnetShockZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<MagnetShockItem>(context, option, presenter) {

    /**
     * Null when there is no presenter or the presenter holds no MagnetShock item.
     */
    override fun copyDetector() = presenter?.magnetShockItem?.copy()

    override fun capability() = presenter?.magnetShockCap

    /**
     * With no presenter the save is dropped silently.
     */
    override fun save(detector: MagnetShockItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
