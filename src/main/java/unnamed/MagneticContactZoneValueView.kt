/*
 * Connects the generic zone value rows to the presenter's MagneticContact detector. It supplies
 * that item and its capability, and hands a saved item with its row back to the presenter.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 201..300 of the zone settings screen: a MagneticContact detector's settings. */
class MagneticContactZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<MagneticContactItem>(context, option, presenter) {

    /**
     * Null when there is no presenter or it holds no MagneticContact item.
     */
    override fun copyDetector() = presenter?.magneticContactItem?.copy()

    override fun capability() = presenter?.magneticContactCap

    /**
     * With no presenter the save does nothing.
     */
    override fun save(detector: MagneticContactItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
