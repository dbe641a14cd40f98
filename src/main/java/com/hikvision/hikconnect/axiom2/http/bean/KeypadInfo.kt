/*
 * Holds one keypad's actual configuration under the key "Keypad", the value-side counterpart of
 * KeypadCapResp's ranges and option lists. Switches arrive as Boolean, counts and intervals as
 * Int, and partitions as Int lists. The LED schedule is a SetLEDCFG whose mutable timeCFGList
 * holds TimeCFGListItem wrappers, each around one TimeSegment. Both the item and the segment offer
 * copy(), so a schedule entry can be duplicated and edited without changing the original object.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 *@Description 键盘信息
 */

class KeypadInfo {

    @SerializedName(value = "Keypad")
    var keypad: Keypad? = null

    class Keypad {
        /**
         * 键盘编号
         */
        var id: Int? = null

        /**
         * 键盘名称
         */
        var name: String? = null

        /**
         * 键盘状态
         */
        var related: Boolean? = null

        /**
         * 同步状态
         */
        var asynStatus: String? = null

        /**
         * 键盘属性
         */
        var keypadAttrib: String? = null

        /**
         * 键盘设备编号
         */
        var seq: String? = null

        /**
         * 分区编号
         */
        var subSystem: List<Int>? = null

        /**
         * A second list of partition numbers beside subSystem; it is a separate key, and its
         * contents may differ from subSystem's.
         */
        var supportLinkageSubSystemList: List<Int>? = null
        /**
         * 检测时间
         */
        var checkTime: Int? = null

        /**
         * 刷卡使能
         */
        var swipingCardEnabled: Boolean? = null

        /**
         * 按键布撤防
         */
        var armByKeyEnabled: Boolean? = null

        /**
         * 蜂鸣器
         */
        var buzzerEnabled: Boolean? = null

        /**
         * 报警语音提示
         */
        var alarmVoicePromptEnabled: Boolean? = null

        /**
         * 无密码布撤防
         */
        var armWithoutKeyPasswordEnabled: Boolean? = null

        /**
         * 心跳间隔
         */
        var heartBeatInterval: Int? = null

        /**
         * 医疗报警静音
         */
        var muteMedicalAlarmEnabled: Boolean? = null

        /**
         * Same key "SetLEDCFG" as in KeypadCapResp, but here it holds a list of concrete segments
         * instead of a single segment template.
         */
        @SerializedName("SetLEDCFG")
        var setLEDCFG: SetLEDCFG? = null
    }

    class SetLEDCFG {
        /**
         * JSON key "TimeCFGList"; ArrayList is mutable, so segments can be added or removed
         * in place.
         */
        @SerializedName("TimeCFGList")
        var timeCFGList: ArrayList<TimeCFGListItem>? = null
    }

    class TimeCFGListItem {
        @SerializedName("TimeSegment")
        var timeSegment: TimeSegment? = null

        /**
         * Gives the new item its own segment through TimeSegment.copy(), so changes to the copy's
         * times never reach this item. A null segment stays null.
         */
        fun copy(): TimeCFGListItem {
            val copy = TimeCFGListItem()
            copy.timeSegment = timeSegment?.copy()
            return copy
        }
    }

    class TimeSegment {
        var id: Int? = null
        var enabled: Boolean? = null
        var beginTime: String? = null
        var endTime: String? = null
        /**
         * Field-by-field copy. Int, Boolean and String values cannot be mutated, so the result
         * shares no mutable state with the original.
         */
        fun copy(): TimeSegment {
            val copy = TimeSegment()
            copy.id = id
            copy.enabled = enabled
            copy.beginTime = beginTime
            copy.endTime = endTime
            return copy
        }
    }
}
