package unnamed

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorItem
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter

/** The rows 701..800 of the zone settings screen: a IndoorDualTechnology detector's settings. */
class IndoorDualTechnologyZoneValueView(context: Context, option: ListItem, presenter: DefendZoneSettingListPresenter?) :
    ZoneValueView<IndoorDualTechnologyDetectorItem>(context, option, presenter) {

    override fun copyDetector() = presenter?.indoorDualTechnologyDetectorItem?.copy()

    override fun capability() = presenter?.indoorDualTechnologyDetectorCap

    override fun save(detector: IndoorDualTechnologyDetectorItem, row: ListItem) {
        presenter?.onDetectorItemSelected(detector, row)
    }
}
