/*
 * Binds each DeviceInfo in a RecyclerView list to one row of item_device_axiom2_component: the
 * device picture, name, subsystem label, signal, battery, security badges, offline shade, play
 * button and output switch. All binding happens in convert, which reads only the item and the
 * Axiom2Service looked up through ARouter. Every branch sets the visibility of every view it owns,
 * so a reused row does not keep badges from the item it showed before. Clicks go through
 * LiveViewClickListener and OutputSwitchClickListener, which call the ItemActionListener given to
 * the constructor; the adapter changes no data itself.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.constant.BatteryLevelEnum
import com.hikvision.hikconnect.axiom2.constant.DetectorContactStatusEnum
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.constant.ExtDeviceModelEnum
import com.hikvision.hikconnect.axiom2.constant.ScenarioTypeEnum
import com.hikvision.hikconnect.axiom2.constant.SignalLevelEnum
import com.hikvision.hikconnect.axiom2.constant.SirenColorTypeEnum
import com.hikvision.hikconnect.axiom2.constant.WirelessDeviceStatus
import com.hikvision.hikconnect.axiom2.http.bean.constant.ChargeStatus
import com.hikvision.hikconnect.axiom2.http.bean.constant.OutputStatus
import com.hikvision.hikconnect.axiom2.http.bean.constant.RelatorType
import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneStatus
import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneType
import com.hikvision.hikconnect.axiom2.main.model.DeviceInfo
import com.hikvision.hikconnect.R

/**
 * listener is internal so that the separate click listener classes can reach it through the
 * adapter they are given.
 */
class DeviceAxiom2Adapter(list: List<DeviceInfo>, internal val listener: ItemActionListener) :
         BaseRecyclerAdapter<Any>(R.layout.item_device_axiom2_component, list) {

    /**
     * Looked up once per adapter; convert uses it on every bind to resolve a linked camera and to
     * check whether live view is supported.
     */
    private val axiom2Service = ARouter.getInstance().navigation(Axiom2Service::class.java)

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        // This cast throws ClassCastException for an item that is not a DeviceInfo. A null item
        // has no model and reaches the typeEnum fallback below, which throws, so every row needs a
        // DeviceInfo.
        val info = item as DeviceInfo?
        val imageDevice = holder!!.getView<ImageView>(R.id.iv_device)
        val imageSignal = holder.getView<ImageView>(R.id.iv_signal)
        val imageBattery = holder.getView<ImageView>(R.id.iv_battery)
        val name = holder.getView<TextView>(R.id.tv_device_name)
        val subsystemName = holder.getView<TextView>(R.id.tv_subsystem_name)
        val zoneType = holder.getView<ImageView>(R.id.iv_zonetype)
        val bypass = holder.getView<ImageView>(R.id.iv_stay_arm)
        val alarm = holder.getView<ImageView>(R.id.iv_alarm)
        val tamper = holder.getView<ImageView>(R.id.iv_tamper)
        val status = holder.getView<ImageView>(R.id.iv_door_status)
        val view_shadow = holder.getView<View>(R.id.view_shadow)
        val play = holder.getView<ImageView>(R.id.iv_play)
        val play_old = holder.getView<ImageView>(R.id.iv_play_old)
        val output = holder.getView<ImageView>(R.id.iv_switch_output)
        val output_status = holder.getView<TextView>(R.id.tv_output_status)
        val type = info?.model
        // A model found in ExtDeviceModelEnum picks the picture and the door or water badge. An
        // empty or unknown model uses the generic typeEnum image and hides the badge.
        if (!type.isNullOrEmpty()) {
            var extDevType = ExtDeviceModelEnum.findByModel(type)
            if (extDevType == null) {
                // The fallback needs typeEnum; a DeviceInfo with neither a known model nor a
                // typeEnum throws NullPointerException here.
                imageDevice.setImageResource(info?.typeEnum?.smallImgResId
                        ?: throw NullPointerException())
                status.visibility = View.GONE
            } else {
                when (extDevType) {
                    // These two siren models show the picture for their reported sirenColor when
                    // SirenColorTypeEnum.fromColor maps it. A null or unmapped color falls back to
                    // the model's own image.
                    ExtDeviceModelEnum.DS_PS1_E_WE,ExtDeviceModelEnum.DS_PS1_E_WB -> {
                        var sirenColor = SirenColorTypeEnum.fromColor(info?.sirenColor)
                        if (sirenColor != null) {
                            imageDevice.setImageResource(sirenColor.normalImgId)
                        } else{
                            imageDevice.setImageResource(extDevType.smallImg)
                        }
                    }
                    else->{
                        imageDevice.setImageResource(extDevType.smallImg)
                    }
                }

                when (extDevType) {
                    // For these door-contact models a TRIGGER or BREAK_DOWN status shows the
                    // gate-open badge. That check comes first, so a device that also reports a
                    // water alarm still shows gate-open. Other known models show only the
                    // water-leak badge, and only when waterDetectorAlarm equals the name of
                    // DetectorContactStatusEnum.yes.
                    ExtDeviceModelEnum.DS_PDMCS_EG2_WE,ExtDeviceModelEnum.DS_PDMC_EG2_WE,
                    ExtDeviceModelEnum.DS_PDMCK_EG2_WE,ExtDeviceModelEnum.DS_PDMCK_EG2_WB,
                    ExtDeviceModelEnum.DS_PDMCS_EG2_WB,ExtDeviceModelEnum.DS_PDMC_EG2_WB ->{
                        if(info?.status == ZoneStatus.TRIGGER.status
                            ||info?.status == ZoneStatus.BREAK_DOWN.status){
                            status.visibility = View.VISIBLE
                            status.setImageResource(R.drawable.axiom2_status_gate_open)
                        }else if(info?.waterDetectorAlarm == DetectorContactStatusEnum.yes.name){
                            status.visibility = View.VISIBLE
                            status.setImageResource(R.drawable.axiom2_status_water_leak)
                        }else{
                            status.visibility = View.GONE
                        }
                    }
                    else->{
                        if(info?.waterDetectorAlarm == DetectorContactStatusEnum.yes.name){
                            status.visibility = View.VISIBLE
                            status.setImageResource(R.drawable.axiom2_status_water_leak)
                        }else{
                            status.visibility = View.GONE
                        }
                    }
                }
            }

        } else {
            imageDevice.setImageResource(info?.typeEnum?.smallImgResId
                    ?: throw NullPointerException())
            status.visibility = View.GONE
        }

        name.text = info?.name

        val subsysName = info?.subSysName
        val subsysId = info?.subSysId
        // The label becomes INVISIBLE, keeping its space, only when both the name and the id are
        // null or empty. A non-null name wins; otherwise the format string is filled with the
        // first entry of subSysId.
        if (subsysName.isNullOrEmpty() && subsysId.isNullOrEmpty()) {
            subsystemName.visibility = View.INVISIBLE
        } else {
            subsystemName.visibility = View.VISIBLE
            subsystemName.text = subsysName ?: context.getString(R.string.subsystem_name_format, subsysId?.get(0))
        }

        // Only an explicit false shows the polling icon. Null or true falls through to the signal
        // strength, which SignalLevelEnum.fromSignalStrength maps to an icon; with no signal the
        // icon is hidden.
        if (info?.pollingOptionEnable == false) {
            imageSignal.visibility = View.VISIBLE
            imageSignal.setImageResource(R.drawable.detecor_status_polling_enable_ax2)
        } else {
            if (info?.signal != null) {
                imageSignal.visibility = View.VISIBLE
                imageSignal.setImageResource(SignalLevelEnum.fromSignalStrength(info?.signal!!).resId)
            } else {
                imageSignal.visibility = View.GONE
            }
        }

        val chargeBoolean = info?.charge
        val chargeValue = info?.chargeValue
        // A numeric chargeValue takes priority and is mapped by BatteryLevelEnum.fromPercent.
        // Otherwise a charge string equal to the lowPower name shows LEVEL_1, and any other
        // non-null string shows LEVEL_5.
        if (chargeValue != null) {
            imageBattery.visibility = View.VISIBLE
            imageBattery.setImageResource(BatteryLevelEnum.fromPercent(chargeValue).resId)
        }else if (chargeBoolean != null) {
            imageBattery.visibility = View.VISIBLE
            if (chargeBoolean == ChargeStatus.lowPower.name) {
                imageBattery.setImageResource(BatteryLevelEnum.LEVEL_1.resId)
            } else {
                imageBattery.setImageResource(BatteryLevelEnum.LEVEL_5.resId)
            }
        } else {
            imageBattery.visibility = View.GONE
        }

        //security icon
        if (info?.typeEnum == ExtDevType.Detector) {
            // Zone type, bypass and alarm badges apply only to detectors. The bypass flag drives
            // the iv_stay_arm view. Each flag shows its badge only when it is exactly true, so
            // null hides it.
            val type = info.zoneType
            if (type.isNullOrEmpty()) {
                zoneType.visibility = View.GONE
            } else if (type == ZoneType.DELAY.value) {
                zoneType.visibility = View.VISIBLE
                zoneType.setImageResource(R.drawable.axiom2_device_status_delay)
            } else if (type == ZoneType.TWO_FOUR_NO_SOUND.value
                    || type == ZoneType.EMERGENCY.value
                    || type == ZoneType.MEDICAL.value
                    || type == ZoneType.FIRE.value
                    || type == ZoneType.GAS.value
                    || type == ZoneType.TIMEOUT.value
                    || type == ZoneType.TWO_FOUR.value) {
                zoneType.visibility = View.VISIBLE
                zoneType.setImageResource(R.drawable.axiom2_device_status_24h)
            } else {
                if (type == ZoneType.NON_ALARM.value) {
                    zoneType.visibility = View.VISIBLE
                    zoneType.setImageResource(R.drawable.axiom2_status_shield)
                } else {
                    zoneType.visibility = View.GONE
                }
            }

            if (info.bypass == true) {
                bypass.visibility = ImageView.VISIBLE
            } else {
                bypass.visibility = View.GONE
            }

            if (info.alarm == true) {
                alarm.visibility = ImageView.VISIBLE
            } else {
                alarm.visibility = View.GONE
            }

            if (info.tamperEvident == true) {
                tamper.visibility = View.VISIBLE
            } else {
                tamper.visibility = View.GONE
            }

        } else {
            // Non-detectors never show zone, bypass or alarm badges, but the tamper badge still
            // follows tamperEvident for every device type.
            alarm.visibility = View.GONE
            bypass.visibility = View.GONE
            zoneType.visibility = View.GONE
            if (info?.tamperEvident == true) {
                tamper.visibility = View.VISIBLE
            } else {
                tamper.visibility = View.GONE
            }
        }

        //offline
        if (info?.status == OutputStatus.offline.name) {
            // The shade covers the row of any device whose status equals the offline name of
            // OutputStatus, whatever its type.
            view_shadow.visibility = View.VISIBLE
        } else {
            view_shadow.visibility = View.GONE
        }

        //play
        val relatedChanList = info?.relatedChanList
        // Only the first related channel is considered. It resolves to a camera only when its
        // relator is the app name and cameraSeq is non-empty; any other case leaves cameraInfo2
        // null.
        var cameraInfo2: HCCameraInfo? = null
        if(!relatedChanList.isNullOrEmpty()){
            val relatedChanResp = relatedChanList[0].RelatedChan
            if (relatedChanResp != null && relatedChanResp.relator == RelatorType.app.name) {
                val cameraSeq = relatedChanResp.cameraSeq
                if(!cameraSeq.isNullOrEmpty()){
                    cameraInfo2 = axiom2Service.getHCCamera(cameraSeq, relatedChanResp.relatedChan)
                }
            }
        }
        // The play button appears only for an available camera when the service supports live
        // view; in every other case both play views are GONE.
        if (cameraInfo2 != null && cameraInfo2.available) {
            if (axiom2Service.isSupportLiveView) {
                play.visibility = View.VISIBLE
                // play_old is INVISIBLE here rather than GONE, so it still takes layout space
                // beside the visible play button.
                play_old.visibility = View.INVISIBLE
                play.setOnClickListener(LiveViewClickListener(this, cameraInfo2))
                } else {
                play.visibility = View.GONE
                play_old.visibility = View.GONE
                // The listener is cleared whenever play is hidden, so a recycled row cannot open
                // the camera of the item it showed before.
                play.setOnClickListener(null)
                }
            } else {
        play.visibility = View.GONE
        play_old.visibility = View.GONE
        play.setOnClickListener(null)
        }

        //output switch
        if(info?.typeEnum == ExtDevType.OutputModule){
            // The switch is offered only for an output module whose scenarioType contains the
            // Manual type and that is not offline.
            val scenarioType = info.scenarioType
            if (scenarioType != null && scenarioType.contains(ScenarioTypeEnum.Manual.type)&&info.status != OutputStatus.offline.name) {
                output.visibility = View.VISIBLE
                // The listener captures this info, so a click acts on the outputStatus as it was
                // when the row was bound.
                output.setOnClickListener(OutputSwitchClickListener(this, info))
                // Any outputStatus other than OFF, including null, shows the on image.
                if (info.outputStatus == WirelessDeviceStatus.OFF.status) {
                    output.setImageResource(R.drawable.autologin_off)
                } else {
                    output.setImageResource(R.drawable.autologin_on)
                }
            }else{
                output.visibility = View.GONE
            }
        }else{
            output.visibility = View.GONE
        }

        //output status
        if(info?.typeEnum == ExtDevType.OutputModule) {
        // Unlike the switch image, the text shows only for an exact ON or OFF status and is hidden
        // for any other value.
        if(info.outputStatus == WirelessDeviceStatus.ON.status){
            output_status.visibility = View.VISIBLE
            output_status.setText(R.string.ax2_status_on)
        }else if(info.outputStatus == WirelessDeviceStatus.OFF.status){
            output_status.visibility = View.VISIBLE
            output_status.setText(R.string.ax2_status_off)
        }else{
            output_status.visibility = View.GONE
        }
        }else{
            output_status.visibility = View.GONE
        }
    }


    /**
     * switchOutput receives the requested state: true asks to open an output that was OFF when
     * bound.
     */
    interface ItemActionListener{
        fun switchOutput(outputId: Int, open: Boolean)
        fun openLiveView(cameraSeq: String, relatedChan: Int)
    }

}
