/*
 * Plan row holder with only the plan type and date text views, looked up once at construction.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R

class PlanViewHolder(itemView: View) : CloudPlanViewHolder(itemView) {
    val planTypeText: TextView = itemView.findViewById(R.id.tv_plan_type)
    val dateText: TextView = itemView.findViewById(R.id.tv_date)
}
