/*
 * Links the Pircam detector rows to the zone settings presenter: it reads the presenter's Pircam
 * item and capability, and hands an edited detector back.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.PircamItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 301..400 of the zone settings screen: a Pircam detector's settings. */
class PircamZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<PircamItem>(context, option, presenter) {

    /**
     * Null when there is no presenter or it holds no Pircam item.
     */
    override fun copyDetector() = presenter?.pircamItem?.copy()

    override fun capability() = presenter?.pircamCap

    override fun save(detector: PircamItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
