/*
 * Binds a CardAlarmMessageInfo to an AlarmViewHolder within the BaseViewHolderManager recycler.
 * getLayoutId names the row layout, createViewHolder wraps the inflated row, and bind writes the
 * alarm text and wires the click. Taps on the row go to the shared OnDeviceOperateListener's
 * onAlarmClick.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.thermometry.list.adapter.model.CardAlarmMessageInfo
import com.hikvision.hikconnect.thermometry.multiadapter.recycler.BaseViewHolderManager
import com.hikvision.hikconnect.R

class AlarmMessageManager(private val listener: OnDeviceOperateListener,
                          private val context: Context) : BaseViewHolderManager() {
    override fun getLayoutId(): Int {
        return R.layout.alarm_message_layout
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return AlarmViewHolder(inflateItemView(parent))
    }

    override fun bind(data: Any, viewHolder: BaseViewHolder) {
        val viewHolder: AlarmViewHolder = viewHolder as AlarmViewHolder
        val cardAlarmMessageInfo: CardAlarmMessageInfo = data as CardAlarmMessageInfo
        val alarmTime = cardAlarmMessageInfo.alarmTime
        if (alarmTime == null) {
            viewHolder.alarmTimeText.setText(R.string.no_alarm_tip)
        } else {
            val stringBuilder = StringBuilder()
            viewHolder.alarmTimeText.visibility = View.VISIBLE
            val timeStr = DateTimeUtil.formatDateTime(alarmTime)
            var maskText = ""
            // The mask text is added only when withoutMask is true.
            if (cardAlarmMessageInfo.withoutMask) {
                maskText = context.getString(R.string.tmt_no_wear_mask)
            }
            var abnormalText = ""
            // The temperature text is added when thermalAbnormal is false.
            if (!cardAlarmMessageInfo.thermalAbnormal) {
                abnormalText = context.getString(R.string.person_temp_abnormal)
            }
            // The parts are always joined by two spaces, even when empty, so a time with neither
            // flag ends in two trailing spaces.
            stringBuilder.append(timeStr).append(" ").append(maskText).append(" ").append(abnormalText)
            viewHolder.alarmTimeText.text = stringBuilder.toString()
        }
        // A new listener is set on every bind, replacing the one left on a recycled row.
        viewHolder.alarmItemLayout.setOnClickListener(AlarmClickListener())
    }

    inner class AlarmClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onAlarmClick()
        }
    }

}
