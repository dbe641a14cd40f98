/*
 * Gson response listing send-to-ARC settings. Each item of SendARCList wraps one SendARC under the
 * key SendARC. SendARC is a CommonMessageSend with an added id, and convert can overwrite its
 * enable flags from another CommonMessageSend.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class SendArcListResp : BaseResponseStatusResp(){
    /**
     * There is no SerializedName, so the uppercase property names SendARCList and SendARC must
     * match the JSON keys exactly.
     */
    var SendARCList:List<SendArcListItem>?=null

    class SendArcListItem {
        var SendARC:SendARC?=null
    }

    class SendARC : CommonMessageSend() {
        var id:Int?=null

        /**
         * Overwrites this entry's event enable flags with those of common. It leaves id untouched,
         * so the entry keeps its identity while taking on new settings.
         */
        fun convert(common: CommonMessageSend) {
            zoneAlarmTamperEnabled = common.zoneAlarmTamperEnabled
            lifeSecurityEnabled = common.lifeSecurityEnabled
            systemStatusEnabled = common.systemStatusEnabled
            operateEventEnabled = common.operateEventEnabled
            exDevTamperEventEnabled = common.exDevTamperEventEnabled
            hostTamperEventEnabled = common.hostTamperEventEnabled
            emergencyEventEnabled = common.emergencyEventEnabled
            medicalEventEnabled = common.medicalEventEnabled
            gasEventEnabled = common.gasEventEnabled
            fireEventEnabled = common.fireEventEnabled
            hostStatusEventEnabled = common.hostStatusEventEnabled
            exDevStatusEventEnabled = common.exDevStatusEventEnabled
            detectorStatusEventEnabled = common.detectorStatusEventEnabled
            intelligentAlarmEnable = common.intelligentAlarmEnable
            alarmTamperEnabled = common.alarmTamperEnabled
        }
    }
}
