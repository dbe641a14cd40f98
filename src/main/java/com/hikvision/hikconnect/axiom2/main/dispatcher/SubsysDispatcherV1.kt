/*
 * Builds and interprets subsystem data with the configuration as the source of truth.
 * buildStatusRequests returns a status request and a config request. updateSubsystems takes the
 * parsed config and status lists and lists only subsystems that are enabled in config and also
 * have a status entry, then caches the config list. formatSubsysName and setSubsysConfig read and
 * write names in the config list and leave the status list alone.
 */
package com.hikvision.hikconnect.axiom2.main.dispatcher

import com.hikvision.hikconnect.axiom2.constant.SubStatusEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.SubSysStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigItem
import io.reactivex.Observable
import unnamed.Axiom2DataManager
import unnamed.SubSystemInfo
import unnamed.SubsystemDataSource

/**
 * Description: 子系统数据处理V1
 */
class SubsysDispatcherV1 : SubsystemDataSource {
    /**
     * 构建子系统状态和配置请求
     */
    override fun buildStatusRequests(
        deviceId: String
    ): List<Observable<BaseResponseStatusResp>> {
        // The list holds status first, then config; the unchecked casts widen each typed request
        // to the common response base type.
        val observables = ArrayList<Observable<BaseResponseStatusResp>>()
        observables.add(Axiom2HttpUtil.getSubsysStatus(deviceId) as Observable<BaseResponseStatusResp>)
        observables.add(Axiom2HttpUtil.getSubsysConfig(deviceId) as Observable<BaseResponseStatusResp>)
        return observables
    }

    /**
     * Appends to the caller's list without clearing it. An enabled config entry with no status of
     * the same id is left out, and an arming value that names no SubStatusEnum constant makes
     * valueOf throw. Example: config ids 1 enabled, 2 disabled and 3 enabled, with status for ids
     * 1 and 2, yields only id 1.
     */
    override fun updateSubsystems(
        configSubsystems: List<SubsysConfigItem.SubsysConfigInfo>,
        statusSubSystems: List<SubSysStatusResp>,
        subsystemList: MutableList<SubSystemInfo>
    ) {
        // 以配置为主
        configSubsystems.forEach { configItem ->
            if (configItem.enabled == true) {
                // 启用状态
                statusSubSystems.find { it.id == configItem.id }?.let { statusBean ->
                    subsystemList.add(
                            SubSystemInfo(
                                    id = configItem.id!!,
                                    status = SubStatusEnum.valueOf(statusBean.arming),
                                    name = configItem.name,
                                    alarmStatus = statusBean.alarm
                            )
                    )
                }
            }
        }

        // 更新缓存
        Axiom2DataManager.getInstance().saveSubsysConfigList(configSubsystems)
    }

    /**
     * 格式化子系统名称
     */
    override fun formatSubsysName(
        configSubsystems: List<SubsysConfigItem.SubsysConfigInfo>,
        statusSubsystems: List<SubSysStatusResp>,
        subsysIds: List<Int>?
    ): String? {
        // Returns the first config entry, in config order rather than subsysIds order, whose id is
        // listed; a null or unmatched subsysIds gives null.
        val bean = configSubsystems.find { it.id in subsysIds ?: emptyList<Int>() }
        return bean?.name
    }

    /**
     * 配置子系统
     * @param subsysId 要设置的子系统id
     * @param name 名称
     */
    override fun setSubsysConfig(
        configSubsystems: List<SubsysConfigItem.SubsysConfigInfo>,
        statusSubSystems: List<SubSysStatusResp>,
        subsysId: Int,
        name: String
    ) {
        // Renames the matching config entry in place; an unknown id changes nothing and no request
        // is sent here.
        val bean = configSubsystems.find { it.id == subsysId }
        bean?.name = name
    }
}
