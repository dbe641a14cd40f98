/*
 * Builds the subsystem list request body. generateReq either turns -1 into one item for each
 * enabled subsystem cached in AxiomHubDataManager, or wraps the single id it is given.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import com.hikvision.hikconnect.axiom2.http.bean.SubSysInfo
import com.hikvision.hikconnect.axiom2.http.bean.SubSysListItem
import unnamed.AxiomHubDataManager

class SubSysListReq {
    var SubSysList: List<SubSysListItem>? = null

    companion object {
        /**
         * 生成请求对象
         *
         * @param id 子系统 ID, -1 表示所有已启用的子系统
         */
        fun generateReq(id: Int, prevent: Boolean? = null): SubSysListReq {
            val req = SubSysListReq()
            // Reads the cached subsystem list at call time; if no subsystem is enabled, the
            // request carries an empty list rather than null.
            if (id == -1) {
                val subSysListResp = AxiomHubDataManager.getInstance().subsysList
                val subSysList = subSysListResp.filter { it.enabled }.map {
                    SubSysListItem().apply {
                        SubSys = SubSysInfo().apply {
                            this.id = it.id
                            // preventFaultArm is set only when prevent is non-null, so the default
                            // leaves SubSysInfo's own value untouched.
                            prevent?.let { preventFaultArm = it }
                        }
                    }
                }
                req.SubSysList = subSysList
            } else {
                // Any other id, including other negative values, is sent as given, without
                // checking that it exists or is enabled.
                val listItem = SubSysListItem()
                listItem.SubSys = SubSysInfo().apply {
                    this.id = id
                    prevent?.let { preventFaultArm = it }
                }
                req.SubSysList = arrayListOf(listItem)
            }
            return req
        }
    }
}
