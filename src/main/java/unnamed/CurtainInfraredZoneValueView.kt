/*
 * Fits the generic zone value row to the curtain infrared detector: it edits a copy of the
 * presenter's detector item, reads the presenter's capability, and hands a saved detector back to
 * the presenter. With no presenter each of these gives null or does nothing.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 601..700 of the zone settings screen: a CurtainInfrared detector's settings. */
class CurtainInfraredZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<CurtainInfraredDetectorItem>(context, option, presenter) {

    override fun copyDetector() = presenter?.curtainInfraredDetectorItem?.copy()

    override fun capability() = presenter?.curtainInfraredDetectorCap

    override fun save(detector: CurtainInfraredDetectorItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
