/*
 * Renders one settings row per thermometry channel in a RecyclerView and routes taps back to its
 * owner. The owner fills itemViewModels directly, then calls setThresholdValue, setAlarmEnabled or
 * setLoading to change a model in place, and each of these redraws the whole list.
 * onBindViewHolder shows either a row's config panel or its reload panel, chosen by configVisible
 * and isLoading. Taps on thresholds, switches and retry reach alarmListener with an AlarmType and
 * the row's model, and any device call is left to the caller.
 */
package com.hikvision.hikconnect.thermometry.set

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import com.hikvision.hikconnect.R

class ThermometrySettingAdapter(
    private val context: Context,
    private val showChannel: Boolean,
    val alarmListener:(alarmType: AlarmType,
                       model: ThermometrySettingItemViewModel)->Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and binding; after changing it directly, the caller has to
     * notify the adapter itself.
     */
    val itemViewModels = ArrayList<ThermometrySettingItemViewModel>()

    fun setThresholdValue(
        type: AlarmType, model: ThermometrySettingItemViewModel?, value: Float
    ) {
        if (model == null) return
        // Only TEMPERATURE_ALARM sets the alarm threshold; every other type, including switch
        // types and RELOAD, writes lowTemperature.
        when (type) {
            AlarmType.TEMPERATURE_ALARM -> model.alarmTemperature = value
            else -> model.lowTemperature = value
        }
        // Redraws the full list, since the model's row index is never looked up.
        notifyDataSetChanged()
    }

    fun setAlarmEnabled(
        type: AlarmType, model: ThermometrySettingItemViewModel?, enabled: Boolean
    ) {
        if (model == null) return
        // Threshold types and RELOAD fall to the empty branch and change nothing, but the list is
        // still redrawn.
        when (type) {
            AlarmType.ABNORMAL_ALARM -> model.abnormalAlarmEnabled = enabled
            AlarmType.MASK_DETECTOR_ALARM -> model.maskDetectorEnabled = enabled
            AlarmType.WITHOUT_MASK_ALARM -> model.withoutMaskAlarmEnabled = enabled
            AlarmType.REAL_TIME_FACE_ALARM -> model.realTimeFaceAlarmEnabled = enabled
            else -> {
            }
        }
        notifyDataSetChanged()
    }

    fun setLoading(model: ThermometrySettingItemViewModel?, loading: Boolean) {
        if (model == null) return
        model.isLoading = loading
        // Hiding the config panel makes the row show its reload panel: a spinner while loading,
        // otherwise the connect-fail text and retry link. Nothing here sets configVisible back to
        // true.
        model.configVisible = false
        notifyDataSetChanged()
    }

    /**
     * Every row uses one layout and one holder type; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.thermometry_setting_item, parent, false)
        return SettingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemViewModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SettingViewHolder.
        val settingHolder = holder as SettingViewHolder
        val configModel = itemViewModels[position]
        if (configModel.configVisible) {
            settingHolder.configLayout.visibility = View.VISIBLE
            settingHolder.reloadLayout.visibility = View.GONE
            // The low-threshold row and its divider appear only in high-temperature threshold
            // mode.
            if (configModel.highTemperatureThreshold) {
                settingHolder.lowThresholdLayout.visibility = View.VISIBLE
                settingHolder.line.visibility = View.VISIBLE
            } else {
                settingHolder.lowThresholdLayout.visibility = View.GONE
                settingHolder.line.visibility = View.GONE
            }
            if (configModel.maskDetectionVisible) {
                settingHolder.maskDetectionLayout.visibility = View.VISIBLE
            } else {
                settingHolder.maskDetectionLayout.visibility = View.GONE
            }

            // Both receive rows follow the single receiveVisible flag.
            settingHolder.receiveAbnormalTemperatureLayout.visibility =
                if(configModel.receiveVisible) View.VISIBLE else View.GONE
            settingHolder.receiveWithoutMaskLayout.visibility =
                if (configModel.receiveVisible) View.VISIBLE else View.GONE

            // One decimal place in the default locale; for example, 36.84f shows as 36.8 where the
            // decimal mark is a dot.
            settingHolder.lowTemperatureTv.text =
                String.format("%.1f", configModel.lowTemperature)
            settingHolder.alarmTemperatureTv.text =
                String.format("%.1f", configModel.alarmTemperature)

            // Each bind sets the switches from the model, so after a redraw the model decides what
            // they show, not the last tap.
            settingHolder.maskDetectionSwitch.setSwitchChecked(configModel.maskDetectorEnabled, true)
            settingHolder.abnormalAlarmSwitch.setSwitchChecked(configModel.abnormalAlarmEnabled)
            settingHolder.withoutMaskSwitch.setSwitchChecked(configModel.withoutMaskAlarmEnabled)
            settingHolder.realTimeSwitch.setSwitchChecked(configModel.realTimeFaceAlarmEnabled)

            // The threshold label also follows the threshold mode.
            if (configModel.highTemperatureThreshold) {
                settingHolder.alarmThresholdTv.setText(R.string.tmt_high_temperature_threshold)
            } else {
                settingHolder.alarmThresholdTv.setText(R.string.tmt_alarm_threshold)
            }
        } else {
            settingHolder.configLayout.visibility = View.GONE
            settingHolder.reloadLayout.visibility = View.VISIBLE
            if (configModel.isLoading) {
                settingHolder.progressBar.visibility = View.VISIBLE
                settingHolder.connectFailTv.visibility = View.GONE
                settingHolder.retryTextView.visibility = View.GONE
            } else {
                settingHolder.progressBar.visibility = View.GONE
                settingHolder.connectFailTv.visibility = View.VISIBLE
                settingHolder.retryTextView.visibility = View.VISIBLE
            }
        }

        // showChannel is fixed for the adapter, so the name is shown on every row or on none.
        if (showChannel) {
            settingHolder.channelNameTv.visibility = View.VISIBLE
        } else {
            settingHolder.channelNameTv.visibility = View.GONE
        }
        settingHolder.channelNameTv.text = configModel.channelName
    }

    /**
     * Inner class, so its click handlers can reach the adapter's itemViewModels and alarmListener;
     * all views are looked up once per holder.
     */
    inner class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lowThresholdLayout: LinearLayout = itemView.findViewById(R.id.low_threshold_layout)
        val line: View = itemView.findViewById(R.id.line)
        val maskDetectionLayout: LinearLayout =
            itemView.findViewById(R.id.mask_detection_layout)
        val lowTemperatureTv: TextView = itemView.findViewById(R.id.low_temperature_tv)
        val channelNameTv: TextView = itemView.findViewById(R.id.channel_name_tv)
        /**
         * Private because only its click listener uses it; the text it shows is alarmThresholdTv.
         */
        private val alarmThresholdLayout: LinearLayout =
            itemView.findViewById(R.id.alarm_threshold_layout)
        val alarmTemperatureTv: TextView = itemView.findViewById(R.id.alarm_temperature_tv)
        val abnormalAlarmSwitch: HikSwitchButton = itemView.findViewById(R.id.abnormal_alarm_switch)
        val maskDetectionSwitch: HikSwitchButton =
            itemView.findViewById(R.id.mask_detection_switch)
        val withoutMaskSwitch: HikSwitchButton = itemView.findViewById(R.id.without_mask_switch)
        val configLayout: LinearLayout = itemView.findViewById(R.id.config_layout)
        val reloadLayout: LinearLayout = itemView.findViewById(R.id.reload_layout)
        val retryTextView: TextView = itemView.findViewById(R.id.retryTv)
        val alarmThresholdTv: TextView = itemView.findViewById(R.id.alarm_threshold_tv)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        val connectFailTv: TextView = itemView.findViewById(R.id.connect_fail_tv)
        val receiveAbnormalTemperatureLayout: LinearLayout =
            itemView.findViewById(R.id.receive_abnormal_temperature_layout)
        val receiveWithoutMaskLayout: LinearLayout =
            itemView.findViewById(R.id.receive_without_mask_layout)
        val realTimeSwitch: HikSwitchButton = itemView.findViewById(R.id.real_time_switch)

        /**
         * Listeners are set once per holder and look up the model at tap time by adapterPosition,
         * so a recycled holder reports the row it currently shows.
         */
        init {
            lowThresholdLayout.setOnClickListener {
                notifyAlarm(AlarmType.LOW_TEMPERATURE_ALARM)
            }
            alarmThresholdLayout.setOnClickListener {
                notifyAlarm(AlarmType.TEMPERATURE_ALARM)
            }
            abnormalAlarmSwitch.setOnClickListener {
                notifyAlarm(AlarmType.ABNORMAL_ALARM)
            }
            maskDetectionSwitch.setOnClickListener {
                notifyAlarm(AlarmType.MASK_DETECTOR_ALARM)
            }
            withoutMaskSwitch.setOnClickListener {
                notifyAlarm(AlarmType.WITHOUT_MASK_ALARM)
            }

            // Retry goes through the same callback with RELOAD, so the owner tells a reload apart
            // by its type.
            retryTextView.setOnClickListener {
                notifyAlarm(AlarmType.RELOAD)
            }

            realTimeSwitch.setOnClickListener {
                notifyAlarm(AlarmType.REAL_TIME_FACE_ALARM)
            }

        }

        /** Hands the tapped row's model on; a row already gone from the list (position -1) hands nothing. */
        private fun notifyAlarm(type: AlarmType) {
            itemViewModels.getOrNull(adapterPosition)?.let { model -> alarmListener(type, model) }
        }


    }

    /**
     * Tells the owner which control was tapped, and selects the field that setThresholdValue and
     * setAlarmEnabled change.
     */
    enum class AlarmType {
        LOW_TEMPERATURE_ALARM,
        TEMPERATURE_ALARM,
        ABNORMAL_ALARM,
        MASK_DETECTOR_ALARM,
        WITHOUT_MASK_ALARM,
        REAL_TIME_FACE_ALARM,
        RELOAD
    }
}
