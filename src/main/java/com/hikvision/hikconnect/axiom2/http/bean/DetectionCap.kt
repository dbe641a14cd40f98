/*
 * Capability holder giving the allowed option lists for detection module and operation.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class DetectionCap {
    /**
     * 模块
     */
    var module: OptionListResp? = null
    var operation: OptionListResp? = null
}
