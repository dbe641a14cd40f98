/*
 * Gives ZoneValueView the presenter's smoke detector: a copy of its settings to change, its
 * capabilities for the choice sheets, and the presenter to send each change to.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 1101..1200 of the zone settings screen: a WirelessSmoke detector's settings. */
class WirelessSmokeZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<WirelessSmokeItem>(context, option, presenter) {

    /**
     * Copied so the handlers change a private object; a null presenter or item makes them stop.
     */
    override fun copyDetector() = presenter?.wirelessSmokeItem?.copy()

    override fun capability() = presenter?.wirelessSmokeCap

    /**
     * The row is passed along with the detector.
     */
    override fun save(detector: WirelessSmokeItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
