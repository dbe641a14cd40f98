/*
 * Row holder for a switch item that looks up its HikSwitchButton and ConstraintLayout container
 * once; the layout must contain both ids.
 */
package unnamed

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import com.hikvision.hikconnect.R

class SwitchViewHolder(itemView: View) : CloudPlanViewHolder(itemView) {
    val switchButton: HikSwitchButton = itemView.findViewById(R.id.switch_button)
    val container: ConstraintLayout = itemView.findViewById(R.id.container)
}
