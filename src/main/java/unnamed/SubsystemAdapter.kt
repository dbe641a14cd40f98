/*
 * Binds each SubSystemInfo to a row showing its name and arm state. An alarming subsystem
 * overrides its normal status text and icon with the alarm ones.
 */
package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources

class SubsystemAdapter(list: List<SubSystemInfo>) : BaseRecyclerAdapter<Any>(AppResources.layout.item_subsys_axiom2_component, list) {
    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val subsysInfo = item as SubSystemInfo?
        val subsysNname = holder!!.getView<TextView>(AppResources.id.tv_subsystem_name)
        val subsysStatName = holder.getView<TextView>(AppResources.id.tv_status)
        val subsysStatusImage = holder.getView<ImageView>(AppResources.id.iv_arm_status)

        val subsysName = subsysInfo?.name
        if (subsysName.isNullOrEmpty()) {
            // A null or empty name falls back to the format string filled with the subsystem id.
            subsysNname.text = context.getString(AppResources.string.subsystem_name_format, subsysInfo?.id)
        } else {
            subsysNname.text = subsysName
        }

        if (subsysInfo?.alarming == true) {
            subsysStatName.setText(AppResources.string.alarming)
            subsysStatusImage.setImageResource(AppResources.drawable.axiom2_subsys_alarm)
        } else {
            // When the subsystem is not alarming, both resources come from status. A null status,
            // or a null item, throws NullPointerException here.
            subsysStatName.setText(subsysInfo?.status?.textResId ?: throw NullPointerException())
            subsysStatusImage.setImageResource(subsysInfo.status.imgResId)
        }
    }
}
