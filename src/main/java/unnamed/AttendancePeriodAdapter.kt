/*
 * Binds one attendance period per list row. Each row shows the scheduled on and off times,
 * scheduled versus real working time, and the sign-in and sign-out times. It also shows status
 * badges chosen by the period's result code. convert fills the row on each call, and the private
 * helpers resolve the fallback text and badge colors from mContext.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.PeriodInfo
import com.hikvision.hikconnect.R

/**
 * 考勤时段适配器
 * 显示时段规则和工作时长，根据 result 显示签到签退状态
 */
class AttendancePeriodAdapter(data: List<PeriodInfo>) : BaseRecyclerAdapter<PeriodInfo>(R.layout.adapter_period_item, data) {

    /**
     * A null item returns before touching the row, so the row keeps whatever it showed before.
     */
    override fun convert(holder: ItemViewHolder, item: PeriodInfo?) {
        if (item == null) return

        // onTime and offTime go into the format string as they are stored on PeriodInfo, with no
        // reformatting.
        val fixedTimeStr = mContext.getString(
            R.string.pro_attendance_default_period, item.onTime, item.offTime
        )
        // Both durations go through DurationFormatter. For example, 480 scheduled and 465 real
        // become "8h" and "7h45min", and a null duration shows as "?".
        val durationTimeStr = mContext.getString(
            R.string.pro_attendance_period_desc,
            DurationFormatter.formatDuration(item.scheduleWorkingDuration),
            DurationFormatter.formatDuration(item.realWorkingDuration)
        )

        holder.setText(R.id.ruleTv, mContext.getString(R.string.heat_image_rules) + ":" + fixedTimeStr)
            .setText(R.id.workDetailTv, durationTimeStr)

        // A null or empty sign-in or sign-out time is replaced by the no-swipe-card text, so the
        // time column is never left blank.
        holder.setText(
            R.id.signInTimeTv,
            if (item.signinTime.isNullOrEmpty()) getNoSwipeCardText() else item.signinTime
        )
        holder.setText(
            R.id.signOutTimeTv,
            if (item.signoutTime.isNullOrEmpty()) getNoSwipeCardText() else item.signoutTime
        )

        // Every branch sets the visibility of all three status views, because a reused row would
        // otherwise keep the badges of the item it showed before.
        when (item.result) {
            0 -> { // 正常
                holder.setVisible(R.id.periodStatusTv, false)
                    .setVisible(R.id.signInStatusTv, true)
                    .setVisible(R.id.signOutStatusTv, true)
                    .setTextColor(R.id.signInStatusTv, getNormalColor())
                    .setTextColor(R.id.signOutStatusTv, getNormalColor())
                    .setText(R.id.signInStatusTv, R.string.pro_attendance_normal)
                    .setBackgroundRes(R.id.signInStatusTv, R.drawable.attendance_circle_border_bg_normal)
                    .setText(R.id.signOutStatusTv, R.string.pro_attendance_normal)
                    .setBackgroundRes(R.id.signOutStatusTv, R.drawable.attendance_circle_border_bg_normal)
            }
            // Only the sign-in badge turns abnormal here; the sign-out badge is still set to
            // normal.
            1 -> { // 迟到
                holder.setVisible(R.id.periodStatusTv, false)
                    .setVisible(R.id.signOutStatusTv, true)
                    .setTextColor(R.id.signOutStatusTv, getNormalColor())
                    .setText(R.id.signOutStatusTv, R.string.pro_attendance_normal)
                    .setBackgroundRes(R.id.signOutStatusTv, R.drawable.attendance_circle_border_bg_normal)
                    .setVisible(R.id.signInStatusTv, true)
                    .setTextColor(R.id.signInStatusTv, getAbnormalColor())
                    .setText(R.id.signInStatusTv, R.string.pro_attendance_late)
                    .setBackgroundRes(R.id.signInStatusTv, R.drawable.attendance_circle_border_bg_abnormal)
            }
            // Mirror of the late case: sign-in stays normal and only the sign-out badge shows the
            // leave-early text.
            2 -> { // 早退
                holder.setVisible(R.id.periodStatusTv, false)
                    .setVisible(R.id.signInStatusTv, true)
                    .setTextColor(R.id.signInStatusTv, getNormalColor())
                    .setText(R.id.signInStatusTv, R.string.pro_attendance_normal)
                    .setBackgroundRes(R.id.signInStatusTv, R.drawable.attendance_circle_border_bg_normal)
                    .setVisible(R.id.signOutStatusTv, true)
                    .setTextColor(R.id.signOutStatusTv, getAbnormalColor())
                    .setText(R.id.signOutStatusTv, R.string.pro_attendance_leave_early)
                    .setBackgroundRes(R.id.signOutStatusTv, R.drawable.attendance_circle_border_bg_abnormal)
            }
            // Absence replaces both per-side badges with the single periodStatusTv badge, colored
            // from R.color.c1 rather than by the normal or abnormal helpers.
            3 -> { // 缺勤
                holder.setVisible(R.id.periodStatusTv, true)
                    .setVisible(R.id.signInStatusTv, false)
                    .setVisible(R.id.signOutStatusTv, false)
                    .setTextColor(R.id.periodStatusTv, ContextCompat.getColor(mContext, R.color.c1))
                    .setText(R.id.periodStatusTv, R.string.pro_attendance_absence)
                    .setBackgroundRes(R.id.periodStatusTv, R.drawable.attendance_circle_border_bg_absence)
            }
            // Both badges use the abnormal color and background, with late on sign-in and
            // leave-early on sign-out.
            4 -> { // 迟到+早退
                holder.setVisible(R.id.periodStatusTv, false)
                    .setVisible(R.id.signOutStatusTv, true)
                    .setVisible(R.id.signInStatusTv, true)
                    .setText(R.id.signInStatusTv, R.string.pro_attendance_late)
                    .setTextColor(R.id.signInStatusTv, getAbnormalColor())
                    .setTextColor(R.id.signOutStatusTv, getAbnormalColor())
                    .setBackgroundRes(R.id.signInStatusTv, R.drawable.attendance_circle_border_bg_abnormal)
                    .setText(R.id.signOutStatusTv, R.string.pro_attendance_leave_early)
                    .setBackgroundRes(R.id.signOutStatusTv, R.drawable.attendance_circle_border_bg_abnormal)
            }
            else -> { // 其他状态隐藏状态标签
                // Any other result value hides all three badges, while the times and durations
                // stay shown.
                holder.setVisible(R.id.periodStatusTv, false)
                    .setVisible(R.id.signInStatusTv, false)
                    .setVisible(R.id.signOutStatusTv, false)
            }
        }
    }

    /**
     * Resolved from mContext on each call rather than cached.
     */
    private fun getNoSwipeCardText(): String {
        return mContext.getString(R.string.pro_attendance_no_swap_card)
    }

    /**
     * Badge text color for the late and leave-early sides.
     */
    private fun getAbnormalColor(): Int {
        return ContextCompat.getColor(mContext, R.color.c15)
    }

    /**
     * Badge text color for sides that are on time; both sides use it when the result is 0.
     */
    private fun getNormalColor(): Int {
        return ContextCompat.getColor(mContext, R.color.c17)
    }
}
