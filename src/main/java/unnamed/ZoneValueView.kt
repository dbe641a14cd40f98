package unnamed

import android.content.Context
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.http.bean.BaseDetectorCap
import com.hikvision.hikconnect.axiom2.http.bean.BaseDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.constant.SensitivityLevelEnum
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog

/**
 * Handles the rows of one detector type on the zone settings screen (SlimMagneticContactZoneValueView ... WirelessGlassBreakZoneValueView, one
 * a block of row ids): a tap on a switch flips it, a tap on a row opens its choices; the change is
 * made on a copy of the detector's settings and sent through the detector's presenter
 * (onDetectorItemSelected), which shows it once the hub accepts it. The rows all detectors share
 * (indicator light, heartbeat interval, sensitivity) are known by their titles.
 */
abstract class ZoneValueView<T : BaseDetectorItem>(
    protected val context: Context,
    protected var option: ListItem,
    protected val presenter: DefendZoneSettingListPresenter?
) : PanicButtonOptionActions {

    /** A copy of the detector's settings as the hub holds them, or null before they are read. */
    protected abstract fun copyDetector(): T?

    protected abstract fun capability(): BaseDetectorCap?

    /** Sends the changed settings for the row. */
    protected abstract fun save(detector: T, row: ListItem)

    override fun updateItem(item: ListItem) {
        option = item
    }

    override fun onSwitch() {
        val detector = copyDetector() ?: return
        val on = option.value != ListItem.ON
        when (option.titleResId) {
            R.string.led_title -> detector.LEDEnabled = on
            else -> return
        }
        show(if (on) ListItem.ON else ListItem.OFF)
        save(detector, option)
    }

    override fun onItemClick() {
        val cap = capability() ?: return
        val choices = arrayListOf<ActionSheetListDialog.ItemInfo>()
        when (option.titleResId) {
            R.string.heart_beat_range_title -> cap.heartBeatInterval?.opt?.forEach {
                choices.add(ActionSheetListDialog.ItemInfo(StringUtils.formatInterval(it ?: 0), it?.toString()))
            }
            R.string.sensitivity_level_title -> cap.sensitivityLevel?.opt?.forEach {
                choices.add(ActionSheetListDialog.ItemInfo(presenter?.getString(SensitivityLevelEnum.getType(it)?.resId), it))
            }
            else -> return
        }
        val presenter = presenter ?: return
        presenter.showActionSheet(choices, option) {
            val detector = copyDetector() ?: return@showActionSheet
            // the sheet leaves the picked value in the row's pendingValue
            val picked = option.pendingValue
            when (option.titleResId) {
                R.string.heart_beat_range_title -> {
                    detector.heartBeatInterval = picked?.toIntOrNull()
                    show(StringUtils.formatInterval(detector.heartBeatInterval ?: 0))
                }
                R.string.sensitivity_level_title -> {
                    detector.sensitivityLevel = picked
                    show(presenter.getString(SensitivityLevelEnum.getType(picked)?.resId))
                }
            }
            save(detector, option)
        }
    }

    private fun show(text: String) {
        option.value = text
        option.pendingValue = text
    }
}
