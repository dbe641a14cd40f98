/*
 * Holds the settings of a magnet and shock detector as Gson maps them, adding magnet, shock, tilt
 * and alarm-logic fields to those of BaseDetectorItem. copy() builds a separate instance for
 * editing, and the mode helpers read and write alarmLogic as the string "and" or "or".
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class MagnetShockItem : BaseDetectorItem(){
    var magneticEnabled: Boolean? = null
    var shockDetectionEnabled: Boolean? = null // 震动检测
    var shockSensitivityLevel:String? = null // 震动检测灵敏度等级
    var tiltDetectionEnabled: Boolean? = null // 倾斜检测
    var tiltAngle: Int? = null  // 倾斜角度
    var alarmLogic :String? = null // “或”模式 or “与”模式 and

    var sameTriggeredTimeInterval:Int? = null
    @SerializedName("InputList")
    var inputList:List<Input>? = null

    class Input{
        @SerializedName("Input")
        var input:InputItem? = null
    }

    /**
     * Scalars are assigned directly. inputList goes into a new list, so adding or removing entries
     * on the clone leaves this item's list alone, though the Input objects are shared.
     */
    fun copy(): MagnetShockItem {
        var clone = MagnetShockItem()
        super.copy(clone)

        clone.magneticEnabled = magneticEnabled

        clone.shockDetectionEnabled = shockDetectionEnabled
        clone.shockSensitivityLevel = shockSensitivityLevel

        clone.tiltDetectionEnabled = tiltDetectionEnabled
        clone.tiltAngle = tiltAngle
        clone.alarmLogic = alarmLogic
        clone.sameTriggeredTimeInterval = sameTriggeredTimeInterval


        inputList?.let {
            clone.inputList = it.toMutableList()
        }

        return clone
    }

    /**
     * 是否为与模式
     * @return Boolean
     */
    fun andMode():Boolean{
        // A null alarmLogic and "or" both give false.
        return "and" == alarmLogic
    }

    /**
     * 设置报警逻辑
     * @param status Boolean true: 与模式
     */
    fun setAndMode(status:Boolean){
        if(status) {
            setAndModeTrue()
        }else{
            setAndModeFalse()
        }
    }

    fun setAndModeTrue(){
        alarmLogic = "and"
    }
    fun setAndModeFalse(){
        alarmLogic = "or"
    }

}
