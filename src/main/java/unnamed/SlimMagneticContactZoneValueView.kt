/*
 * Fits the SlimMagneticContact detector into ZoneValueView by supplying its copy, its capability
 * and its save step from the presenter.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 101..200 of the zone settings screen: a SlimMagneticContact detector's settings. */
class SlimMagneticContactZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<SlimMagneticContactItem>(context, option, presenter) {

    /**
     * Editing works on a copy, so the presenter's item changes only through save.
     */
    override fun copyDetector() = presenter?.slimMagneticContactItem?.copy()

    override fun capability() = presenter?.slimMagneticContactCap

    override fun save(detector: SlimMagneticContactItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
