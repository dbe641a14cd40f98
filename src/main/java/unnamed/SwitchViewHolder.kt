package unnamed

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import com.hikvision.hikconnect.R as AppResources3

/**
 * Views are looked up once; the layout must contain both ids or creation throws.
 */
class SwitchViewHolder(itemView: View) : CloudPlanViewHolder(itemView) {
    val switchButton: HikSwitchButton = itemView.findViewById(AppResources3.id.switch_button)
    val container: ConstraintLayout = itemView.findViewById(AppResources3.id.container)
}
