/*
 * Links the PassiveInfrared detector rows to the zone settings presenter. The detector to edit
 * comes from the presenter's item through copy(), and its capability from the presenter. An edited
 * detector goes back through onDetectorItemSelected with its row.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 501..600 of the zone settings screen: a PassiveInfrared detector's settings. */
class PassiveInfraredZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<PassiveInfraredDetectorItem>(context, option, presenter) {

    /**
     * Null when there is no presenter or it holds no PassiveInfrared item.
     */
    override fun copyDetector() = presenter?.passiveInfraredDetectorItem?.copy()

    override fun capability() = presenter?.passiveInfraredDetectorCap

    override fun save(detector: PassiveInfraredDetectorItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
