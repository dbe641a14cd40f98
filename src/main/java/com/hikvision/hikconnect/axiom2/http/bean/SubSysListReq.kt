/*
 * Builds the request body that names subsystems by id, optionally setting preventFaultArm on each
 * one. One overload takes a single id, where -1 means every enabled subsystem in the
 * Axiom2DataManager cache. The other overload takes an explicit id list.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import unnamed.Axiom2DataManager

/**
 * 分区列表请求
 */

class SubSysListReq {
    var SubSysList: List<SubSysListItem>? = null


    companion object {
        /**
         * id -1 selects every enabled cached subsystem, and any other id gives a one-item list.
         * Example: cached ids 1, 2, 3 with 2 disabled gives entries for 1 and 3.
         */
        fun generateReq(id: Int, prevent: Boolean? = null): SubSysListReq {
            val req = SubSysListReq()
            if(-1 == id) {
                // The cache is read at call time, so an empty cache produces an empty SubSysList.
                val list = Axiom2DataManager.getInstance().subSysCacheList
                    .filter {
                    it.enabled
                }
                req.SubSysList = list.map { it ->
                    val item = SubSysListItem()
                    item.SubSys = SubSysInfo()
                    item.SubSys.id = it.id
                    // When prevent is null, preventFaultArm is never assigned and keeps whatever
                    // SubSysInfo sets by default.
                    prevent?.let { p ->
                        item.SubSys.preventFaultArm = p
                    }
                    item
                }

            }else{
                val item = SubSysListItem()
                item.SubSys = SubSysInfo()
                item.SubSys.id = id
                prevent?.let { p ->
                    item.SubSys.preventFaultArm = p
                }
                req.SubSysList = arrayListOf(item)

            }
            return req
        }
        /**
         * Makes one entry per id in the given order and keeps duplicates. An empty list gives an
         * empty SubSysList without reading the cache.
         */
        fun generateReq(ids: List<Int>, prevent: Boolean? = null): SubSysListReq {
            val req = SubSysListReq()
            req.SubSysList = ids.map {
                val item = SubSysListItem()
                item.SubSys = SubSysInfo()
                item.SubSys.id = it
                prevent?.let {p ->
                    item.SubSys.preventFaultArm = p
                }
                item
            }
            return req
        }
    }
}
