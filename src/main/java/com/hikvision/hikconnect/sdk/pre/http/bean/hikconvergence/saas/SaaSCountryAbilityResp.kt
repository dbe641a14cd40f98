/*
 * Country ability response; data and its two lists are created empty up front, yet all three stay
 * nullable.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import java.util.ArrayList

/**
 *description ：国家地区能力集
 */
class SaaSCountryAbilityResp {

    var data: Data? = Data()


    class Data {
        //全部能力集
        var abilityList: List<Int>? = ArrayList()

        //国家地区对应能力集情况列表
        var detailsVos: List<SaasCountryAbility>? = ArrayList()
    }
}
