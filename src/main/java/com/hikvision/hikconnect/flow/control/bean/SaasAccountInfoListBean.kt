/*
 * Serializable wrapper for a list of AccountInfo entries, null until set.
 */
package com.hikvision.hikconnect.flow.control.bean

import java.io.Serializable

class SaasAccountInfoListBean: Serializable {
    var list: List<AccountInfo>? = null
}
