/*
 * Connects the shared row handling of ZoneValueView to the presenter's glass break detector: its
 * settings are copied for editing, its capabilities supply the choices, and each change goes back
 * to the presenter.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 1201..1300 of the zone settings screen: a WirelessGlassBreak detector's settings. */
class WirelessGlassBreakZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<WirelessGlassBreakItem>(context, option, presenter) {

    /**
     * A copy, so an edit made by ZoneValueView leaves the presenter's item as it was until saved;
     * null, with no presenter or no item, makes the switch and click handlers return.
     */
    override fun copyDetector() = presenter?.wirelessGlassBreakItem?.copy()

    /**
     * Null here makes onItemClick return before building any choices.
     */
    override fun capability() = presenter?.wirelessGlassBreakCap

    override fun save(detector: WirelessGlassBreakItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
