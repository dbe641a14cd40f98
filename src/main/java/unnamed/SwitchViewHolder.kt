package unnamed

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.hikvision.hikconnect.sdk.widget.HikSwitchButton

/**
 * Views are looked up once; the layout must contain both ids or creation throws.
 */
class SwitchViewHolder(itemView: View) : BaseViewHolder3(itemView) {
    val switchButton: HikSwitchButton = itemView.findViewById(AppResources3.Id.switch_button)
    val container: ConstraintLayout = itemView.findViewById(AppResources3.Id.container)
}
