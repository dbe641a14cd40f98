/*
 * Builds the rows of a list of service messages, one row per SaasMessageInfo, and sends a tap on a
 * row to the matching detail page. onBindItemView first resets each reused row to a default look.
 * It then chooses the field labels, title, detail text and status icon from the message's
 * pushStatus, with setAcceptanceIcon giving the accept state for transfer and trust requests. A
 * tap marks an unread message as read on the server, in the model and in the shared
 * SaasUnreadCounter, then routes through ARouter's ConvergencePageService. setMessages replaces
 * the whole list and redraws it.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.arouter.ConvergencePageService
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import com.hikvision.hikconnect.R

/**
 * Adapter over the base class's items list; context supplies colors and strings while binding and
 * is also passed to the page service when a row is tapped.
 */
class MessageServiceAdapter(internal val context: Context) : BaseRecycleViewAdapter<SaasMessageInfo>() {

    /**
     * attachToRoot is false because the list attaches the row itself; passing parent still lets
     * the layout's own size and margin settings take effect.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.message_service_item, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemView(holder: BaseRecycleViewAdapter.ItemViewHolder, position: Int, viewType: Int) {
        // Binds one row. Each call runs findViewById again for every field rather than caching the
        // views in the holder.
        val ezMsgShareInfo = items[position]

        val nowTime = System.currentTimeMillis()

        val createTime = ezMsgShareInfo.createTime

        // Rows are reused for other messages, so every color, visibility and enabled flag that a
        // branch below may change is first set back to its default. Without this, a row could keep
        // the look of the message it showed before.
        holder.itemView.findViewById<TextView>(R.id.red_dot_iv).visibility = View.VISIBLE

        holder.itemView.findViewById<TextView>(R.id.title_tv).setTextColor(context.resources.getColor(R.color.c4))
        holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).setTextColor(context.resources.getColor(R.color.c4))
        holder.itemView.findViewById<TextView>(R.id.managed_equipment_key_tv).setTextColor(context.resources.getColor(R.color.c13))
        holder.itemView.findViewById<TextView>(R.id.managed_equipment_tv).setTextColor(context.resources.getColor(R.color.c13))
        holder.itemView.findViewById<TextView>(R.id.site_key_tv).setTextColor(context.resources.getColor(R.color.c13))
        holder.itemView.findViewById<TextView>(R.id.founder_key_tv).setTextColor(context.resources.getColor(R.color.c13))
        holder.itemView.findViewById<TextView>(R.id.founder_tv).setTextColor(context.resources.getColor(R.color.c13))
        holder.itemView.findViewById<TextView>(R.id.time_tv).setTextColor(context.resources.getColor(R.color.c5))
        holder.itemView.findViewById<LinearLayout>(R.id.message_item_container_layout).isEnabled = true

        /** 赋值 */
        holder.itemView.findViewById<TextView>(R.id.site_key_tv).text = context.resources.getString(R.string.site) + ": "
        // pushStatus is an integer code that is compared against PushStatus.type values; it picks
        // both the labels here and the branch of the when below.
        val status = ezMsgShareInfo.pushStatus

        // Only the two label captions depend on the status. A transfer to a new owner labels the
        // person as the originator, an employee invitation labels an inviter and the attendance
        // system, and every other status uses the device and installer captions.
        if (status == PushStatus.TRANSFER_OWNER.type) {
            holder.itemView.findViewById<TextView>(R.id.managed_equipment_key_tv).text = context.resources.getString(R.string.authorize_device) + ": "
            holder.itemView.findViewById<TextView>(R.id.founder_key_tv).text = context.resources.getString(R.string.originator_left) + ": "
        } else if (status == PushStatus.ADD_EMPLOYEE.type) {
            holder.itemView.findViewById<TextView>(R.id.managed_equipment_key_tv).text = context.resources.getString(R.string.access_control_service_inviter) + ": "
            holder.itemView.findViewById<TextView>(R.id.founder_key_tv).text = context.resources.getString(R.string.cloud_attendance_system) + ": "
        } else {
            holder.itemView.findViewById<TextView>(R.id.managed_equipment_key_tv).text = context.resources.getString(R.string.authorize_device) + ": "
            holder.itemView.findViewById<TextView>(R.id.founder_key_tv).text = context.resources.getString(R.string.installer) + ": "
        }

        // A read status of 0 means unread and shows the dot; any other value hides it. This
        // repeats the check done by the click handler, which sets the status to 1.
        if (ezMsgShareInfo.getReadStatus() == 0) {
            holder.itemView.findViewById<TextView>(R.id.red_dot_iv).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.red_dot_iv).visibility = View.INVISIBLE
        }

        val fromConvertedTime = ezMsgShareInfo.createTime
        // A new formatter is made on each bind, so the text follows whatever the default locale is
        // at that moment. The pattern gives the date as year-month-day and the time in 24-hour
        // hours and minutes.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // createTime goes straight into Date(long), so it is read as milliseconds since the epoch.
        // A value in seconds would show a time close to the start of the epoch.
        val fromDate = Date(fromConvertedTime)
        val fromTime = sdf.format(fromDate)

        // deviceNames is the default device text, and only the ADD_EMPLOYEE branch replaces it,
        // with inviteName.
        holder.itemView.findViewById<TextView>(R.id.time_tv).text = fromTime
        // 关联设备
        holder.itemView.findViewById<TextView>(R.id.managed_equipment_tv).text = ezMsgShareInfo.deviceNames
        // 创建人
        holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.phone


        // The first branch whose type equals status runs. Every branch sets the title and the
        // founder text, and every branch except the else also sets the alert text's and device
        // block's visibility. The three request types pass their icon to setAcceptanceIcon, and
        // the others pick an icon directly.
        when (status) {
            // Device ownership transfer: the person shown is ownerAccount, and the icon shows
            // whether the request was accepted.
            PushStatus.TRANSFER_OWNER.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.saas_device_transfer_application)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.ownerAccount
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                setAcceptanceIcon(ezMsgShareInfo, holder)
            }

            // Delivery to a group: it shows companyName and uses the acceptance icon like the
            // ownership transfer branch.
            PushStatus.TRANSFER_GROUP.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.saas_device_delivery_application)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                setAcceptanceIcon(ezMsgShareInfo, holder)
            }

            // A trust request is narrowed to one of three titles by looking at the expiry policies
            // of its devices. The result is also written back to the model as 1 or 0.
            PushStatus.TRUST_RESOURCE.type -> {
                var isAttendance = false
                var isThirdAttendance = false
                val devices = ezMsgShareInfo.devices
                // A null or empty device list leaves both flags false, so the generic trust title
                // is used.
                if (!devices.isNullOrEmpty()) {
                    // a device with a single expiry policy of type 4 or 5 marks an attendance request
                    for (device in devices) {
                        if (device.expPolicy != null) {
                            // Only a device with exactly one policy counts. For example, a device
                            // whose policies have types 4 and 5 is ignored, while one with the
                            // single type 5 sets isThirdAttendance.
                            if (device.expPolicy.isNotEmpty() && device.expPolicy.size == 1) {
                                if (device.expPolicy[0].type == 4) {
                                    isAttendance = true
                                    // A type of 4 cannot also be 5, so continue only skips a check
                                    // that would fail anyway. Both flags can still end up true
                                    // from different devices.
                                    continue
                                }
                                if (device.expPolicy[0].type == 5) {
                                    isThirdAttendance = true
                                }
                            }
                        }
                    }
                }
                ezMsgShareInfo.setIsAttendance(if (isAttendance) 1 else 0)
                ezMsgShareInfo.setIsThirdAttendance(if (isThirdAttendance) 1 else 0)
                // isAttendance takes priority. With one device of type 5 and another of type 4,
                // both flags are true and the title is the attendance authority request.
                if (isAttendance) {
                    holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.saas_attendance_service_authority_request)
                } else if (isThirdAttendance) {
                    holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.attendance_service_permission_request_key)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.saas_trust_permission_application)
                }
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                setAcceptanceIcon(ezMsgShareInfo, holder)
            }

            // A resource release is marked as ARC when any device's release policy list contains
            // 2. The result is stored on the model with setIsArc.
            PushStatus.RELEASE_RESOURCE.type -> {
                var isArc = false
                val devices = ezMsgShareInfo.devices
                if (!devices.isNullOrEmpty()) {
                    // release policy 2 marks an ARC resource
                    for (device in devices) {
                        if (device.relPolicy != null) {
                            if (device.relPolicy.isNotEmpty()) {
                                // toList() copies the policy values into a list so that contains
                                // can be used. For example, a relPolicy of 1 and 2 sets isArc and
                                // picks the ARC release title.
                                if (device.relPolicy.toList().contains(2)) {
                                    isArc = true
                                }
                            }
                        }
                    }
                }
                ezMsgShareInfo.setIsArc(if (isArc) 1 else 0)
                if (isArc) {
                    holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.release_arc_resource_info)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.release_resource_info)
                }
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                // Release messages get the plain notice icon, not the accept, reject or pending
                // icons.
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            // Capability enable and disable notices differ only in their title string and share
            // the company, device block and notice icon.
            PushStatus.ENABLE_CAPABILITIES.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.enable_capabilitie_info)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            PushStatus.DISABLE_CAPABILITIES.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.disable_capabilitie_info)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            // In the passenger-flow and temperature branches the device block is hidden and the
            // alert line shows the formatted detail instead.
            PushStatus.FLOW_ENABLE.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.passenger_flow_enabled_title)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.GONE
                // The string resource is formatted with the flow group name. If flowGroupInfo or
                // its groupName is null, "-" is used, so the placeholder never shows a null.
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).text = context.resources.getString(R.string.already_open_flow_device, ezMsgShareInfo.flowGroupInfo?.groupName ?: "-")
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            PushStatus.FLOW_DISABLE.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.passenger_flow_disabled_title)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.GONE
                // Same as the enable branch, with the disabled wording and the same "-" fallback
                // for a missing group name.
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).text = context.resources.getString(R.string.flow_been_forbidden_by_provider, ezMsgShareInfo.flowGroupInfo?.groupName ?: "-")
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            PushStatus.TEMP_ENABLE.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.temperature_measurement_enabled_title)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.GONE
                // Temperature notices format the alert with deviceNames, not a group name, and
                // have no fallback.
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).text = context.resources.getString(R.string.already_open_temp_device, ezMsgShareInfo.deviceNames)
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            PushStatus.TEMP_DISABLE.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.temperature_measurement_disabled_title)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).text = context.resources.getString(R.string.temp_been_forbidden_by_provider, ezMsgShareInfo.deviceNames)
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            // A password reset request shows the expired icon once isResetExpired is true, and the
            // notice icon before that.
            PushStatus.RESET_DEVICE_PWD.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.retrive_password_reset)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                if (ezMsgShareInfo.isResetExpired) {
                    holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_expired)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
                }
            }

            // The reset result messages, success and failure, differ only in their title.
            PushStatus.RESET_DEVICE_PWD_SUCCESSED.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.reset_pwd_success)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            PushStatus.RESET_DEVICE_PWD_FAILED.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.reset_pwd_failed)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            // An employee invitation shows systemName as the founder and inviteName in the device
            // field, matching the captions chosen above for this status.
            PushStatus.ADD_EMPLOYEE.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.saas_access_control_service_title)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.systemName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.managed_equipment_tv).text = ezMsgShareInfo.inviteName
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            PushStatus.ADD_EMPLOYEE.type -> {
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.saas_access_control_service_title)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.systemName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.managed_equipment_tv).text = ezMsgShareInfo.inviteName
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }

            else -> {
                // Any status not matched above falls here, with companyName and the notice icon.
                holder.itemView.findViewById<TextView>(R.id.title_tv).text = context.resources.getString(R.string.tmt_unknown_wear_mask)
                holder.itemView.findViewById<TextView>(R.id.founder_tv).text = ezMsgShareInfo.companyName
                holder.itemView.findViewById<TextView>(R.id.founder_key_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.added_value_service_alert).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.managed_equipment_layout).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_notice)
            }
        }

        // A new listener replaces the old one on each bind, so a reused row opens the message it
        // now shows. The lambda captures this row's ezMsgShareInfo.
        holder.itemView.findViewById<LinearLayout>(R.id.message_item_container_layout).setOnClickListener {
            // The read update happens only once per message. After setReadStatus(1), later taps
            // skip the request and the counter change.
            if (ezMsgShareInfo.getReadStatus() == 0) {
                // The request runs asynchronously and its result callback is empty, so success and
                // failure are treated the same here.
                SaasMessageRepository.setMessageRead(ezMsgShareInfo.id).asyncGet(object : AsyncListener<Any, Exception>() {
                    override fun onResult(result: Any?, from: From?) {}
                })
                // The model and the shared counter change right away, without waiting for the
                // request. For example, with 3 unread, tapping an unread row sets unreadCount to 2
                // and tells the listeners through UnreadCountNotifier.
                ezMsgShareInfo.setReadStatus(1)
                SaasUnreadCounter.unreadCount = SaasUnreadCounter.unreadCount - 1
                UnreadCountNotifier.getInstance().notifyChanged()
            }
            // The dot is hidden directly because the list is not redrawn after a tap.
            holder.itemView.findViewById<TextView>(R.id.red_dot_iv).visibility = View.INVISIBLE
            // These statuses open the generic message page. Statuses missing from this list and
            // not ADD_EMPLOYEE only do the read handling above and do not navigate.
            if (ezMsgShareInfo.pushStatus == PushStatus.TRANSFER_GROUP.type
                    || ezMsgShareInfo.pushStatus == PushStatus.TRUST_RESOURCE.type
                    || ezMsgShareInfo.pushStatus == PushStatus.TRANSFER_OWNER.type
                    || ezMsgShareInfo.pushStatus == PushStatus.RELEASE_RESOURCE.type
                    || ezMsgShareInfo.pushStatus == PushStatus.ENABLE_CAPABILITIES.type
                    || ezMsgShareInfo.pushStatus == PushStatus.DISABLE_CAPABILITIES.type
                    || ezMsgShareInfo.pushStatus == PushStatus.RESET_DEVICE_PWD.type
                    || ezMsgShareInfo.pushStatus == PushStatus.RESET_DEVICE_PWD_SUCCESSED.type
                    || ezMsgShareInfo.pushStatus == PushStatus.RESET_DEVICE_PWD_FAILED.type
                    || ezMsgShareInfo.pushStatus == PushStatus.TEMP_ENABLE.type
                    || ezMsgShareInfo.pushStatus == PushStatus.TEMP_DISABLE.type
                    || ezMsgShareInfo.pushStatus == PushStatus.FLOW_ENABLE.type
                    || ezMsgShareInfo.pushStatus == PushStatus.FLOW_DISABLE.type) {
                // The event carries the status, the message id and -1 as its third value. It is
                // posted before the page opens.
                EventBus.getDefault().post(SaasMessageEvent(ezMsgShareInfo.pushStatus, ezMsgShareInfo.id, -1))
                ARouter.getInstance().navigation(ConvergencePageService::class.java).openMessage(context, ezMsgShareInfo)
            } else if (ezMsgShareInfo.pushStatus == PushStatus.ADD_EMPLOYEE.type) {
                // Null names are passed on as empty strings because openAttendanceDetail is called
                // with non-null values here.
                ARouter.getInstance().navigation(ConvergencePageService::class.java)
                        .openAttendanceDetail(context, ezMsgShareInfo.systemName ?: "", ezMsgShareInfo.inviteName ?: "")
            }
        }
    }

    /**
     * A null list is ignored and the current rows stay. Any other list, empty included, replaces
     * all items and redraws the whole list.
     */
    fun setMessages(list: List<SaasMessageInfo>?) {
        if (list == null) {
            return
        }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()

    }

    /**
     * Sets the status icon for the three request types. Only a consumed value of 1 counts as
     * answered. Any other value shows the pending icon and leaves the icon's visibility as it was.
     */
    private fun setAcceptanceIcon(ezMsgShareInfo: SaasMessageInfo, holder: BaseRecycleViewAdapter.ItemViewHolder) {
        if (ezMsgShareInfo.consumed == 1) {
            holder.itemView.findViewById<ImageView>(R.id.message_service_type).visibility = View.VISIBLE
            // acceptance is compared as text. "true" means accepted, "false" means rejected, and
            // null or any other text, such as "TRUE", shows the unknown icon.
            if (ezMsgShareInfo.acceptance == null) {
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_accept_unknown)
            } else if ("true" == ezMsgShareInfo.acceptance) {
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_accept)
            } else if ("false" == ezMsgShareInfo.acceptance) {
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_rejected)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_accept_unknown)
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.message_service_type).setImageResource(R.drawable.icon_service_accepting)
        }
    }

    companion object
}
