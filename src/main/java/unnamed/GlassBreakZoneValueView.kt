/*
 * Fills the generic zone value rows with the GlassBreak detector. The presenter supplies an
 * editable copy and the capability, and it takes the chosen value back. Without a presenter, both
 * come back null and saving does nothing.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 801..900 of the zone settings screen: a GlassBreak detector's settings. */
class GlassBreakZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<GlassBreakDetectorItem>(context, option, presenter) {

    override fun copyDetector() = presenter?.glassBreakDetectorItem?.copy()

    override fun capability() = presenter?.glassBreakDetectorCap

    override fun save(detector: GlassBreakDetectorItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
