/*
 * Pairs an operation option list with a time range, both nullable, for repeater learning.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class RepeatersMatchCap {

    var operation : OptionListResp ? = null

    var time : RangeResp ? = null
}
