/*
 * Shows a mixed list of passenger-flow rows in a RecyclerView, picking a holder for each model
 * class and sending taps to a GroupActionListener. getItemViewType maps report, title and empty
 * models to 2, 3 and 1, and every other model to the default 0, which onCreateViewHolder inflates
 * as a group item. onBindViewHolder fills each holder from the model at the same index. It wires
 * taps either to the listener, passing that index, or to dialogs built by the companion helpers.
 * The adapter reads groupModels on every call and never modifies it.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupEmptyModel
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupModel
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupReportModel
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupTitleModel
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.R

/**
 * groupModels is indexed by adapter position for both the view type and the binding, so the class
 * of each entry decides which holder its row gets.
 */
class PassengerFlowGroupAdapter(private val groupModels: ArrayList<Any>, private val listener: GroupActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both callbacks receive the position captured at bind time. onItemClick is also fired by the
     * empty row's refresh icon and by a tap on the report row.
     */
    interface GroupActionListener {
        /**
         * 点击item的回调
         *
         * @param position
         */
        fun onItemClick(position: Int)

        /**
         * 设置icon点击回调
         *
         * @param position
         */
        fun onSettingClick(position: Int)
    }

    /**
     * viewType comes from getItemViewType. Any value other than 1, 2 or 3, including the default
     * 0, gets a group item holder. Every layout is inflated with attachToRoot false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            3 -> {
                TitleViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.flow_group_title,
                        viewGroup,
                        false
                    )
                )
            }
            2 -> {
                ReportViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.flow_group_report,
                        viewGroup,
                        false
                    )
                )
            }
            1 -> {
                FlowGroupEmptyViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.flow_group_empty,
                        viewGroup,
                        false
                    )
                )
            }
            else -> {
                FlowGroupViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(
                        R.layout.flow_group_item,
                        viewGroup,
                        false
                    )
                )
            }
        }
    }

    /**
     * FlowGroupModel and any other class not listed here fall through to RecyclerView.Adapter's
     * default type, which is 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (groupModels[position]) {
            is FlowGroupReportModel -> 2
            is FlowGroupTitleModel -> 3
            is FlowGroupEmptyModel -> 1
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return groupModels.size
    }

    /**
     * Branches on the holder's class and then casts the model at i to the type that holder was
     * created for, so each list entry must match the holder type its class produced.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val flowGroupModel = groupModels[i]
        when (viewHolder) {
            is FlowGroupEmptyViewHolder -> {
                viewHolder.refreshIcon.setOnClickListener {
                    listener.onItemClick(i)
                }
                val refreshRootLayoutParams = viewHolder.refreshRoot.layoutParams
                // The row height is half of the value Utils.getScreenHeight returns for this context. The params
                // object is assigned back so the new height is applied.
                refreshRootLayoutParams.height = Utils.getScreenHeight(viewHolder.refreshIcon.context) / 2
                viewHolder.refreshRoot.layoutParams = refreshRootLayoutParams
            }
            is ReportViewHolder -> {
                flowGroupModel as FlowGroupReportModel
                // Both branches set visibility because holders are recycled, and a holder hidden
                // for an earlier row must be shown again.
                if (flowGroupModel.reportText.isEmpty()) {
                    viewHolder.alarmTime.visibility = View.GONE
                } else {
                    viewHolder.alarmTime.visibility = View.VISIBLE
                    viewHolder.alarmTime.text = flowGroupModel.reportText
                }
                viewHolder.itemView.setOnClickListener {
                    listener.onItemClick(i)
                }
            }
            is TitleViewHolder -> {

            }
            is FlowGroupViewHolder -> {
                flowGroupModel as FlowGroupModel
                viewHolder.nameText.text = flowGroupModel.groupName
                viewHolder.siteNameText.text = flowGroupModel.siteName
                // Remaining capacity is threshold minus currentNum, clamped at zero. For example,
                // threshold 50 and currentNum 53 give -3, which is shown as 0 in the second
                // colour; threshold 50 and currentNum 20 show 30 in the first colour.
                var enableNum = flowGroupModel.threshold - flowGroupModel.currentNum
                if (enableNum < 0) {
                    enableNum = 0
                }
                if (enableNum > 0) {
                    viewHolder.enterableNumText.setTextColor(Color.parseColor("#86E384"))
                } else {
                    viewHolder.enterableNumText.setTextColor(Color.parseColor("#ff5353"))
                }
                viewHolder.enterableNumText.text = enableNum.toString()
                viewHolder.enteredNumText.text = flowGroupModel.currentNum.toString()
                viewHolder.settingIcon.visibility = View.VISIBLE
                //设置按钮点击
                viewHolder.settingIcon.setOnClickListener {
                    listener.onSettingClick(i)
                }
                // These three checks only decide the icon's visibility at bind time. The dialog
                // built on tap runs them again, so its text reflects the model at the moment of
                // the tap.
                val hasOfflineChannel = flowGroupModel.hasOfflineChannel()
                val hasExpiredChannel = flowGroupModel.hasExpiredChannel()
                val hasPermissionInvalid = flowGroupModel.hasPermissionInvalid()
                //是否可以点击查看离线列表
                val showDialog = hasOfflineChannel || hasExpiredChannel || hasPermissionInvalid
                //不存在离线，过期，权限失效通道时，不显示异常小图标
                viewHolder.exceptionIcon.visibility = if (showDialog) View.VISIBLE else View.GONE
                viewHolder.exceptionIcon.setOnClickListener {
                    val dialog = buildExceptionDialog(it.context, flowGroupModel)
                    dialog.show()
                }
                // A tap opens the group through onItemClick, unless every channel of every device
                // has an expired value of 2. In that case a message dialog is shown and the
                // listener is not called.
                viewHolder.itemView.setOnClickListener {
                    //判断是否所有通道都过期
                    var allDeviceExpired = false
                    // allDeviceExpired starts as true only when hasExpiredChannel holds. The first
                    // channel whose expired value is not 2 sets it to false, and every later
                    // iteration returns at once. For example, channels with values 2, 2 and 1 end
                    // with false, so the tap goes through; a group with no expired channel skips
                    // the scan.
                    if (flowGroupModel.hasExpiredChannel()) {
                        allDeviceExpired = true
                        flowGroupModel.deviceList!!.forEachIndexed { index, flowGroupDevice ->
                            if (!allDeviceExpired) {
                                return@forEachIndexed
                            }
                            flowGroupDevice.channelList!!.forEach {
                                if (!allDeviceExpired) {
                                    return@forEach
                                }
                                if (it.expired != 2) {
                                    allDeviceExpired = false
                                }
                            }
                        }
                    }
                    if (allDeviceExpired) {
                        val message = it.context.getString(R.string.flow_c_group_all_channel_expare)
                        val dialog = buildMessageDialog(it.context, message)
                        dialog.show()
                        return@setOnClickListener
                    }
                    listener.onItemClick(i)
                }

                //是否可用，如果不可用不显示异常小图标
                val disableGroup = !flowGroupModel.enabled
                // A disabled group hides the exception icon whatever the checks above decided, and
                // it shows maskView. The mask's listener is set on every bind but only gets taps
                // while the mask is visible.
                if (disableGroup) {
                    viewHolder.exceptionIcon.visibility = View.GONE
                }
                viewHolder.maskView.visibility = if (disableGroup) View.VISIBLE else View.GONE
                viewHolder.maskView.setOnClickListener {
                    val message = it.context.getString(R.string.flow_c_group_disable)
                    val dialog = buildMessageDialog(it.context, message)
                    dialog.show()
                }

                //设备列表是否为空
                if (flowGroupModel.deviceList == null || flowGroupModel.deviceList.isNullOrEmpty()) {
                    // With no devices, the counts area is replaced by noDeviceText. Tapping that
                    // text explains the empty state in a message dialog.
                    viewHolder.noDeviceText.visibility = View.VISIBLE
                    viewHolder.contentPartView.visibility = View.GONE
                } else {
                    viewHolder.noDeviceText.visibility = View.GONE
                    viewHolder.contentPartView.visibility = View.VISIBLE
                }
                viewHolder.noDeviceText.setOnClickListener {
                    val message = it.context.getString(R.string.flow_c_group_no_device_tips)
                    val dialog = buildMessageDialog(it.context,message)
                    dialog.show()
                }

            }
        }
    }

    private companion object {
        /**
         * The message starts with a fixed description, followed by one section for each problem
         * the model reports, in this order: offline, expired, permission invalid.
         */
        fun buildExceptionDialog(context: Context, flowGroupModel: FlowGroupModel): AlertDialog {
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(context.getString(R.string.flow_c_group_device_exception_describe))
            val hasOfflineChannel = flowGroupModel.hasOfflineChannel()
            if (hasOfflineChannel) {
                stringBuilder.append("\n\n")
                flowGroupModel.appendOffline(context, stringBuilder)
            }
            val hasExpiredChannel = flowGroupModel.hasExpiredChannel()
            if (hasExpiredChannel) {
                // The blank-line separator is added only before the first section present. For
                // example, with no offline channels but with expired and permission-invalid ones,
                // "\n\n" goes before the expired section only.
                if (!hasOfflineChannel) {
                    stringBuilder.append("\n\n")
                }
                flowGroupModel.appendExpired(context, stringBuilder)
            }
            val hasPermissionInvalid = flowGroupModel.hasPermissionInvalid()
            if (hasPermissionInvalid) {
                if (!hasOfflineChannel && !hasExpiredChannel) {
                    stringBuilder.append("\n\n")
                }
                flowGroupModel.appendPermissionInvalid(context, stringBuilder)
            }
            // Because setCancelable is false, the back key and outside touches do not close the
            // dialog, and only the positive button's listener dismisses it.
            val dialog = AlertDialog.Builder(context)
                .setTitle(R.string.device_error)
                .setMessage(stringBuilder)
                .setPositiveButton(R.string.i_know, ErrorDismissListener.instance)
                .setCancelable(false)
                .create()
            return dialog
        }

        /**
         * 构造一个错误弹框
         *
         * @param context  上下文
         * @param errorMsg 错误内容
         * @return AlertDialog
         */
        fun buildMessageDialog(context: Context, errorMsg: String?): android.app.AlertDialog {
            // Builds the same kind of non-cancelable dialog but without a title; it is used for
            // the all-expired, disabled and no-device messages.
            return android.app.AlertDialog.Builder(context)
                .setMessage(errorMsg)
                .setPositiveButton(R.string.i_know, MessageDismissListener.instance)
                .setCancelable(false)
                .create()
        }


    }

    /**
     * Keeps no state, so one companion instance is shared by every message dialog built here.
     */
    private class MessageDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {
            val instance = MessageDismissListener()
        }
    }

    /**
     * Keeps no state, so one companion instance serves every exception dialog.
     */
    private class ErrorDismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        companion object {
            val instance = ErrorDismissListener()
        }
    }

}
