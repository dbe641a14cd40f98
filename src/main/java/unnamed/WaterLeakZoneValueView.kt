/*
 * Connects the generic zone value view to the presenter's water-leak detector: it works on a copy
 * of the presenter's item and hands the saved copy and its row back to the presenter.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 1001..1100 of the zone settings screen: a WaterLeak detector's settings. */
class WaterLeakZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<WaterLeakItem>(context, option, presenter) {

    /**
     * Null when there is no presenter or it holds no item.
     */
    override fun copyDetector() = presenter?.waterLeakItem?.copy()

    override fun capability() = presenter?.waterLeakCap

    override fun save(detector: WaterLeakItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
