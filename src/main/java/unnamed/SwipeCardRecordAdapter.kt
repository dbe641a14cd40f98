/*
 * Shows one swipe-card record per row: its event time formatted by DateTimeUtil and the device
 * name.
 */
package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.HistoryInfo
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.R

class SwipeCardRecordAdapter(list: List<HistoryInfo>) : BaseRecyclerAdapter<HistoryInfo>(R.layout.adapter_swap_card_record, list) {

    private val records: List<HistoryInfo> = list

    override fun convert(holder: ItemViewHolder, item: HistoryInfo?) {
        // A null item leaves the row's views as they were.
        item?.let {
            holder.setText(R.id.timeTv, DateTimeUtil.formatDateTime(it.eventTime))
                .setText(R.id.deviceTv, it.deviceName)
        }
    }
}
