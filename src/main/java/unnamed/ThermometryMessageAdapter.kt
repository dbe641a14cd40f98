/*
 * Binds a fixed list of temperature messages to rows of one layout, each showing temperature,
 * time, mask state, device name and face picture. Taps on a row go to itemClickListener. Views are
 * looked up by id on every bind, through the item view rather than fields on the holder. In
 * thermalAbnormal and mask, null and -1 both give the unknown display.
 */
package unnamed

import com.bumptech.glide.Glide
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageBean
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.R

class ThermometryMessageAdapter(
    private val context: Context,
    private val messageList: List<ThermometryMessageBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    // 异常体温颜色
    private val abnormalColor: Int = Color.parseColor("#FF5353")

    // 正常体温颜色
    private val normalColor: Int = Color.parseColor("#4C4C4C")

    // 未戴口罩颜色
    private val warningColor: Int = Color.parseColor("#FF952C")

    // 默认文字颜色
    private val unknownColor: Int = Color.parseColor("#969696")

    /**
     * Receives the message and the position the row was bound at; while null, taps are ignored.
     */
    var itemClickListener: ((ThermometryMessageBean, Int) -> Unit)? = null

    /**
     * getContainerView returns the row's root view to meet the ViewFinder contract.
     */
    inner class MessageViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), ViewFinder {
        override fun getContainerView(): View {
            return itemView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.adapter_thermometry_message_list, parent, false)
        return MessageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MessageViewHolder
        val itemView = viewHolder.itemView
        val message = messageList[position]

        // 设置体温
        if (message.thermalAbnormal == null || message.thermalAbnormal != -1) {
            if (message.thermalAbnormal != null) {
                val temperatureView = itemView.findViewById<TextView>(R.id.tv_message_temperature)
                temperatureView.text = message.temperatureLabel
                temperatureView.setTextColor(if (message.thermalAbnormal == 0) normalColor else abnormalColor)
            } else {
                itemView.findViewById<TextView>(R.id.tv_message_temperature).text = "-"
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv_message_temperature).text = "-"
        }

        // 设置时间
        itemView.findViewById<TextView>(R.id.tv_message_time).text = DateTimeUtil.formatTime(message.occurTime)

        // 设置口罩状态
        val maskTextView = itemView.findViewById<TextView>(R.id.tv_message_event)
        // The last expression of each branch is the drawable id for the label's start icon. 1
        // means mask worn, with the grey colour. Any other non-null value except -1 means no mask,
        // with the warning colour. Null or -1 show the unknown text and icon.
        val maskIconRes = if (message.mask == null || message.mask != -1) {
            if (message.mask != null) {
                maskTextView.setText(
                    if (message.mask == 1) R.string.tmt_wear_mask else R.string.tmt_no_wear_mask
                )
                maskTextView.setTextColor(if (message.mask == 1) unknownColor else warningColor)
                if (message.mask == 1) R.drawable.icon_thermometry_mask else R.drawable.icon_thermometry_no_mask
            } else {
                maskTextView.setText(R.string.tmt_unknown_wear_mask)
                maskTextView.setTextColor(unknownColor)
                R.drawable.icon_mask_unknown
            }
        } else {
            maskTextView.setText(R.string.tmt_unknown_wear_mask)
            maskTextView.setTextColor(unknownColor)
            R.drawable.icon_mask_unknown
        }
        // Relative placement puts the icon on the start side, which is the right side in
        // right-to-left layouts.
        maskTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(maskIconRes, 0, 0, 0)

        // 设置设备名称
        val deviceNameTextView = itemView.findViewById<TextView>(R.id.tv_message_device_name)
        deviceNameTextView.text = message.deviceName

        // 加载用户头像
        Glide.with(context).load(message.faceURL)
            .placeholder(R.drawable.icon_user_screenshot)
            .into(itemView.findViewById<ImageView>(R.id.iv_message_photo))

        // 设置点击事件（传递item和position）
        itemView.findViewById<RelativeLayout>(R.id.messageRootLayout).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Passes the message and the position captured when this row was last bound.
                    itemClickListener?.invoke(message, position)
                }
            })
        }
    }
}
