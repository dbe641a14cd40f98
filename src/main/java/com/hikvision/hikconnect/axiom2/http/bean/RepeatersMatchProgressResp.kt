/*
 * Gson response for repeater learning progress: an overall status and remaining time, then a match
 * list whose entries each hold their own status and a list of external devices.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/**
 * 中继器学习-进度
 */
class RepeatersMatchProgressResp : BaseResponseStatusResp(){

    @SerializedName("RepeatersMatchProgress")
    var repeatersMatchProgress : RepeatersMatchProgress ? = null;


    /**
     * Only MatchList is renamed; status and remainingTime use their property names as keys.
     */
    data class RepeatersMatchProgress(
        var status : String ? = null,
        var remainingTime : Int ? = null,
        @SerializedName("MatchList") var matchList : List<MatchInfo> ? = null
    )

    /**
     * The JSON key List is bound to extDevList.
     */
    data class MatchInfo(
        var id : Int ? = null,
        @SerializedName("List") var extDevList : List<ExtDevInfo> ? = null,
        var status : String ? = null
    )


    /**
     * One external device learned through a repeater.
     */
    data class ExtDevInfo(
        var id : Int ? = null,
        var type : String ? = null,
        var name : String ? = null,
        var model : String ? = null
    )
}
