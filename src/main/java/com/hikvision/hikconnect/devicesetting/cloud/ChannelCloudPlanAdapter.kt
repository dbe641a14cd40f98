/*
 * Shows the cloud-storage plan state of device channels as a RecyclerView list. Each item in
 * dataList is one row, and the item's location picks one of three row layouts: top, center or
 * bottom. getItemViewType returns that location's ordinal, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the holder from the same item. Callers fill the
 * public dataList and set onSwitchListener, and they must notify the adapter themselves after
 * changing the list. Tapping the bottom row's switch does not change any data; it only reports the
 * requested new state to the listener.
 */
package com.hikvision.hikconnect.devicesetting.cloud

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.cloud.CloudPlanType
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import unnamed.BaseViewHolder
import unnamed.CloudChannelAdapterData
import unnamed.CloudChannelViewHolder
import unnamed.LocalInfo
import unnamed.PlanViewHolder
import com.hikvision.hikconnect.R
import unnamed.SwitchViewHolder

class ChannelCloudPlanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder extends BaseViewHolder. A row is filled only when its view
        // type and its holder class agree.
        val viewHolder: BaseViewHolder = holder as BaseViewHolder
        var view = getItemViewType(position)
        if (view == ViewType.Top.ordinal && viewHolder is CloudChannelViewHolder) {
            val channelData = dataList[position]
            viewHolder.channelNameText.text = channelData.channelName
            if (channelData.isExpired) {
                viewHolder.expiredTipText.visibility = View.VISIBLE
            } else {
                viewHolder.expiredTipText.visibility = View.GONE
            }
            // The divider is shown only for a channel that has an active, unexpired plan.
            if (channelData.isExpired || channelData.planType == CloudPlanType.NULL) {
                viewHolder.divideLine.visibility = View.GONE
            } else {
                viewHolder.divideLine.visibility = View.VISIBLE
            }
            // WEEK passes "7" and MONTH passes "30" into the cloud_plan string, and an expired
            // plan switches to the gray icon. Any other plan type leaves the holder's views as
            // they were last bound.
            when (channelData.planType) {
                CloudPlanType.WEEK -> {
                    viewHolder.planTypeIcon.visibility = View.VISIBLE
                    viewHolder.planTypeText.text = LocalInfo.getInstance().context.getString(R.string.cloud_plan, "7")
                    if (channelData.isExpired) {
                        viewHolder.planTypeIcon.setImageResource(R.drawable.icon_gray_cloud_plan7)
                    } else {
                        viewHolder.planTypeIcon.setImageResource(R.drawable.icon_cloud_plan7)
                    }
                    viewHolder.dateText.visibility = View.VISIBLE
                    viewHolder.dateText.text = channelData.expirationDate
                }
                CloudPlanType.MONTH -> {
                    viewHolder.planTypeIcon.visibility = View.VISIBLE
                    viewHolder.planTypeText.text = LocalInfo.getInstance().context.getString(R.string.cloud_plan, "30")
                    if (channelData.isExpired) {
                        viewHolder.planTypeIcon.setImageResource(R.drawable.icon_gray_cloud_plan30)
                    } else {
                        viewHolder.planTypeIcon.setImageResource(R.drawable.icon_cloud_plan30)
                    }
                    viewHolder.dateText.visibility = View.VISIBLE
                    viewHolder.dateText.text = channelData.expirationDate
                }
                // With no plan, the icon is hidden and the date shows "-".
                CloudPlanType.NULL -> {
                    viewHolder.planTypeIcon.visibility = View.GONE
                    viewHolder.planTypeText.setText(R.string.not_opened)
                    viewHolder.dateText.text = "-"
                }
                else -> {
                }
            }
        } else {
            // Center rows show the same plan text and date as top rows, but have no icon, expiry
            // tip or divider.
            if (view == ViewType.Center.ordinal && viewHolder is PlanViewHolder) {
                val channelData = dataList[position]
                when (channelData.planType) {
                    CloudPlanType.WEEK -> {
                        viewHolder.planTypeText.text = LocalInfo.getInstance().context.getString(R.string.cloud_plan, "7")
                        viewHolder.dateText.visibility = View.VISIBLE
                        viewHolder.dateText.text = channelData.expirationDate
                    }
                    CloudPlanType.MONTH -> {
                        viewHolder.planTypeText.text = LocalInfo.getInstance().context.getString(R.string.cloud_plan, "30")
                        viewHolder.dateText.visibility = View.VISIBLE
                        viewHolder.dateText.text = channelData.expirationDate
                    }
                    CloudPlanType.NULL -> {
                        viewHolder.planTypeText.setText(R.string.not_opened)
                        viewHolder.dateText.text = "-"
                    }
                    else -> {
                    }
                }
            } else {
                if (view == ViewType.Bottom.ordinal && viewHolder is SwitchViewHolder) {
                    val channelData = dataList[position]
                    // The switch always reflects the item's enable flag, even when its container
                    // is hidden.
                    HikSwitchButton.setChecked(viewHolder.switchButton, channelData.enable)
                    if (channelData.isExpired || channelData.planType == CloudPlanType.NULL) {
                        // The listener is cleared so a recycled holder cannot report taps for an
                        // item bound to it earlier.
                        viewHolder.switchButton.setOnClickListener(null)
                        viewHolder.container.visibility = View.GONE
                    } else {
                        viewHolder.container.visibility = View.VISIBLE
                        // The lambda captures the item bound at this moment. If enable is true, a
                        // tap calls the listener with (channelNo, false).
                        viewHolder.switchButton.setOnClickListener {
                            //isEnable -> !isEnable
                            onSwitchListener?.invoke(channelData.channelNo, !channelData.enable)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.Top.ordinal) {
            CloudChannelViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.device_cloud_plan_top_item, viewGroup, false))
        } else if (viewType == ViewType.Center.ordinal) {
            PlanViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.device_cloud_plan_center_item, viewGroup, false))
        } else {
            SwitchViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.device_cloud_plan_bottom_item, viewGroup, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each item must have a location, because `!!` throws otherwise. The ordinals must stay in
        // the same order as the ViewType values compared above.
        return dataList[position].location!!.ordinal
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * While this is null, switch taps have no effect.
     */
    var onSwitchListener: ((channelNo: Int, checked: Boolean) -> Unit)? = null
    /**
     * The adapter displays this list directly and does not copy it.
     */
    val dataList: ArrayList<CloudChannelAdapterData> = ArrayList()
}
