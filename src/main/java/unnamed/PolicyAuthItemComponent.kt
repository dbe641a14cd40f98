/*
 * Renders one device's permission policies as a row of checkbox sections and writes the user's
 * toggles back into the same DevicesEntity. createViewHolder inflates the layout into a
 * PolicyViewHolder. bindViewHolder hides every section, reveals one per ExpPolicyEntity by its
 * type code 0 to 5, tags each checkbox with its policy and then attaches listeners. Each toggle
 * goes through updatePolicy, which flips the tagged policy's isSelected, keeps data.curPolicy in
 * step and then calls onCheckedChanged, so that callback must be assigned before the user can
 * touch a checkbox.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.convergence.page.model.BaseSaaSDeviceItemComponent
import com.hikvision.hikconnect.library.view.recyclerview.widget.DensityUtil
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.ExpPolicyEntity
import com.hikvision.hikconnect.R

/**
 * mode comes from the caller; when it equals 1, every revealed policy checkbox is hidden.
 */
class PolicyAuthItemComponent(private val context: Context, private val mode: Int) : BaseSaaSDeviceItemComponent() {

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * Caches the row's views once per inflated layout. Going by bindViewHolder, the six sections
     * serve policy types 0 preview, 1 remote config, 2 arc control, 3 playback, 4 attendance and 5
     * third attendance.
     */
    class PolicyViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val deviceName: TextView = rootView.findViewById(R.id.tv_device_name)
        val itemLayout: View = rootView.findViewById(R.id.saas_device_auth_item_layout)
        val marginLayout: View = rootView.findViewById(R.id.margin_layout)
        val previewCheck: CheckBox = rootView.findViewById(R.id.previewCb)
        val remoteConfigCheck: CheckBox = rootView.findViewById(R.id.remoteConfigurationCb)
        val arcControlCheck: CheckBox = rootView.findViewById(R.id.arcControlCb)
        val playbackCheck: CheckBox = rootView.findViewById(R.id.playbackCb)
        val attendanceCheck: CheckBox = rootView.findViewById(R.id.attendanceControlCb)
        val thirdAttendanceCheck: CheckBox = rootView.findViewById(R.id.thirdAttendanceControlCb)

        val liveTimeText: TextView = rootView.findViewById(R.id.live_time_textview)
        val configTimeText: TextView = rootView.findViewById(R.id.config_time_textview)
        val replayTimeText: TextView = rootView.findViewById(R.id.replay_time_textview)
        val arcMoreIcon: ImageView = rootView.findViewById(R.id.ic_arc_more)
        val arcPolicyText: TextView = rootView.findViewById(R.id.site_device_policy_arc)
        val attendanceMoreIcon: ImageView = rootView.findViewById(R.id.ic_attendance_more)
        private val attendancePolicyText: TextView = rootView.findViewById(R.id.tv_policy_attendance)
        val thirdAttendanceMoreIcon: ImageView = rootView.findViewById(R.id.ic_third_attendance_more)
        private val thirdAttendancePolicyText: TextView = rootView.findViewById(R.id.tv_third_policy_attendance)

        val previewLayout: LinearLayout = rootView.findViewById(R.id.policy_preview_layout)
        val configLayout: LinearLayout = rootView.findViewById(R.id.policy_config_layout)
        val arcLayout: LinearLayout = rootView.findViewById(R.id.policy_arc_layout)
        val replayLayout: LinearLayout = rootView.findViewById(R.id.policy_replay_layout)
        val attendanceLayout: LinearLayout = rootView.findViewById(R.id.policy_attendance_layout)
        val thirdAttendanceLayout: LinearLayout = rootView.findViewById(R.id.third_policy_attendance_layout)
    }

    /**
     * Invoked after each checkbox change has been applied to the data; because it is lateinit,
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onCheckedChanged: () -> Unit

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: DevicesEntity) {
        if (holder is PolicyViewHolder) {
            holder.deviceName.text = data.deviceName
            // Listeners are cleared before isChecked is set below, so restoring state on a
            // recycled holder does not run updatePolicy against the previous or the current item.
            holder.previewCheck.setOnCheckedChangeListener(null)
            holder.remoteConfigCheck.setOnCheckedChangeListener(null)
            holder.playbackCheck.setOnCheckedChangeListener(null)
            holder.arcControlCheck.setOnCheckedChangeListener(null)
            holder.attendanceCheck.setOnCheckedChangeListener(null)
            holder.thirdAttendanceCheck.setOnCheckedChangeListener(null)
            // All sections start hidden because a recycled holder may still show sections from an
            // earlier device; only the types present in expPolicy are shown again.
            holder.previewLayout.visibility = View.GONE
            holder.configLayout.visibility = View.GONE
            holder.arcLayout.visibility = View.GONE
            holder.replayLayout.visibility = View.GONE
            holder.attendanceLayout.visibility = View.GONE
            holder.thirdAttendanceLayout.visibility = View.GONE

            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val policyList = data.expPolicy

            // A row with no policies, whether the list is null or empty, gets a 0.5dp bottom
            // margin, and any other row gets 10dp, each converted to pixels for this context;
            // marginLayout is hidden either way.
            if (policyList == null || policyList.isEmpty()) {
                layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(context, 0.5f))
                holder.itemLayout.layoutParams = layoutParams
                holder.marginLayout.visibility = View.GONE
            } else {
                layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(context, 10f))
                holder.itemLayout.layoutParams = layoutParams
                holder.marginLayout.visibility = View.GONE
            }

            policyList?.let { list ->
                for (policy in list) {
                    // Maps timeType to a period label. Values 0, 1, 2 and 3 format hour_key with
                    // 1, 2, 4 and 8, so timeType 2 yields the hour_key text for 4. Any other
                    // value, including the -1 that updatePolicy assigns, uses the permanent label.
                    val duration = when (policy.timeType) {
                        0 -> context.resources.getString(R.string.hour_key, 1)
                        1 -> context.resources.getString(R.string.hour_key, 2)
                        2 -> context.resources.getString(R.string.hour_key, 4)
                        3 -> context.resources.getString(R.string.hour_key, 8)
                        else -> context.resources.getString(R.string.site_device_permission_permanent)
                    }

                    // Each known type code fills its own section and an unknown type is skipped.
                    // If the list holds two policies of one type, the later one wins, since it
                    // overwrites the same views and tag.
                    when (policy.type) {
                        0 -> {
                            holder.previewCheck.isChecked = policy.isSelected == 1
                            // The tag links the checkbox to this policy, so updatePolicy edits it
                            // in place instead of creating a new entry.
                            holder.previewCheck.tag = policy
                            holder.liveTimeText.text = context.getString(R.string.saas_detail_period) + duration
                            holder.previewLayout.visibility = View.VISIBLE
                            // mode 1 hides only the checkbox; the section and its period text stay
                            // visible.
                            holder.previewCheck.visibility = if (mode == 1) View.GONE else View.VISIBLE
                        }
                        1 -> {
                            holder.remoteConfigCheck.isChecked = policy.isSelected == 1
                            holder.remoteConfigCheck.tag = policy
                            holder.configTimeText.text = context.getString(R.string.saas_detail_period) + duration
                            holder.configLayout.visibility = View.VISIBLE
                            holder.remoteConfigCheck.visibility = if (mode == 1) View.GONE else View.VISIBLE
                        }
                        2 -> {
                            holder.arcControlCheck.isChecked = policy.isSelected == 1
                            holder.arcControlCheck.tag = policy
                            // Arc control has no period text; tapping its more icon or its policy
                            // text calls onDevicesChanged on the inherited listener when one is
                            // set.
                            holder.arcMoreIcon.setOnClickListener { listener?.onDevicesChanged() }
                            holder.arcPolicyText.setOnClickListener { listener?.onDevicesChanged() }
                            holder.arcLayout.visibility = View.VISIBLE
                            holder.arcControlCheck.visibility = if (mode == 1) View.GONE else View.VISIBLE
                        }
                        3 -> {
                            holder.playbackCheck.isChecked = policy.isSelected == 1
                            holder.playbackCheck.tag = policy
                            holder.replayTimeText.text = context.getString(R.string.saas_detail_period) + duration
                            holder.replayLayout.visibility = View.VISIBLE
                            holder.playbackCheck.visibility = if (mode == 1) View.GONE else View.VISIBLE
                        }
                        4 -> {
                            holder.attendanceCheck.isChecked = policy.isSelected == 1
                            holder.attendanceCheck.tag = policy
                            // Attendance sections show neither a period nor the more icon.
                            holder.attendanceMoreIcon.visibility = View.GONE
                            holder.attendanceLayout.visibility = View.VISIBLE
                            holder.attendanceCheck.visibility = if (mode == 1) View.GONE else View.VISIBLE
                        }
                        5 -> {
                            holder.thirdAttendanceCheck.isChecked = policy.isSelected == 1
                            holder.thirdAttendanceCheck.tag = policy
                            holder.thirdAttendanceMoreIcon.visibility = View.GONE
                            holder.thirdAttendanceLayout.visibility = View.VISIBLE
                            holder.thirdAttendanceCheck.visibility = if (mode == 1) View.GONE else View.VISIBLE
                        }
                    }
                }
            }

            // Listeners are attached only after all state is restored, and they capture this
            // binding's data. Each passes the same type code used in the when above, so playback
            // passes 3 and arc control passes 2.
            holder.previewCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                updatePolicy(this, isChecked, buttonView, data, 0)
            }
            holder.remoteConfigCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                updatePolicy(this, isChecked, buttonView, data, 1)
            }
            holder.playbackCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                updatePolicy(this, isChecked, buttonView, data, 3)
            }
            holder.arcControlCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                updatePolicy(this, isChecked, buttonView, data, 2)
            }
            holder.attendanceCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                updatePolicy(this, isChecked, buttonView, data, 4)
            }
            holder.thirdAttendanceCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                updatePolicy(this, isChecked, buttonView, data, 5)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because the RecyclerView adds the view itself.
        val view: View = LayoutInflater.from(context).inflate(R.layout.saas_device_auth_item, parent, false)
        return PolicyViewHolder(view)
    }

    companion object {
        /**
         * Applies one checkbox change to the model. Unchecking a tagged box sets its policy's
         * isSelected to 0, and checking one sets it to 1. Checking a box with no tag creates a
         * policy of this type with timeType -1, appends it to data.expPolicy and tags the box, so
         * later toggles reuse it.
         */
        private fun updatePolicy(component: PolicyAuthItemComponent, isChecked: Boolean, buttonView: CompoundButton, data: DevicesEntity?, type: Int) {
            if (!isChecked) {
                if (buttonView.tag != null) {
                    (buttonView.tag as ExpPolicyEntity).isSelected = 0
                }
            } else {
                if (buttonView.tag != null) {
                    (buttonView.tag as ExpPolicyEntity).isSelected = 1
                } else {
                    val policy = ExpPolicyEntity()
                    policy.type = type
                    policy.timeType = -1
                    policy.isSelected = 1
                    // With null data or a null expPolicy list, the new policy is kept only as the
                    // tag.
                    data?.expPolicy?.add(policy)
                    buttonView.tag = policy
                }
            }

            // curPolicy is rebuilt from a copy: [0, 2] becomes [0] when arc control (2) is
            // unchecked, and [0, 2, 3] when playback (3) is checked. The contains checks keep a
            // type from being added twice, and remove drops the value, not an index.
            val policyArr = ArrayList<Int>()
            data?.curPolicy?.forEach { policyArr.add(it) }

            if (isChecked) {
                if (!policyArr.contains(type)) policyArr.add(type)
            } else {
                if (policyArr.contains(type)) policyArr.remove(type)
            }
            // Skipped when data is null, but onCheckedChanged still fires.
            data?.curPolicy = policyArr.toIntArray()
            component.onCheckedChanged()
        }
    }
}
