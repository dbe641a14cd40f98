/*
 * Wrapper placing a single thermometry message under the "log" key.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.thermometry

class ThermometryMessageResult {
    var log: ThermometryMessageBean? = null
}
