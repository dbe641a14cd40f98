/*
 * Fills the same subsystem data role as the V1 source, but reads the enabled flag, name and state
 * all from the status response. It still builds both the status and the config request, while its
 * three data methods work on the status list alone. updateSubsystems caches the status list, and
 * renames are applied to status entries in place.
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
 * Description: 子系信息处理V2
 */
class SubsysDispatcherV2 : SubsystemDataSource {

    /**
     * 构建子系统状态和配置请求
     */
    override fun buildStatusRequests(
        deviceId: String
    ): List<Observable<BaseResponseStatusResp>> {
        // Same pair and order as V1: the status request, then the config request.
        val observables = ArrayList<Observable<BaseResponseStatusResp>>()
        observables.add(Axiom2HttpUtil.getSubsysStatus(deviceId) as Observable<BaseResponseStatusResp>)
        observables.add(Axiom2HttpUtil.getSubsysConfig(deviceId) as Observable<BaseResponseStatusResp>)
        return observables
    }

    /**
     * Appends each status entry whose enabled flag is set, in response order, using that entry's
     * own id and name; an unknown arming string makes valueOf throw. Entries with enabled false
     * are left out of the list but are still saved to the cache below.
     */
    override fun updateSubsystems(
        configSubsystems: List<SubsysConfigItem.SubsysConfigInfo>,
        statusSubSystems: List<SubSysStatusResp>,
        subsystemList: MutableList<SubSystemInfo>
    ) {
        statusSubSystems.forEach { subItem ->
            if (subItem.enabled) {
                subsystemList.add(
                        SubSystemInfo(
                                id = subItem.id,
                                status = SubStatusEnum.valueOf(subItem.arming),
                                name = subItem.name,
                                alarmStatus = subItem.alarm
                        )
                )
            }
        }
        // 更新缓存
        Axiom2DataManager.getInstance().saveSubsysStatusList(statusSubSystems)
    }

    /**
     * 格式化子系统名称
     */
    override fun formatSubsysName(
        configSubsystems: List<SubsysConfigItem.SubsysConfigInfo>,
        statusSubsystems: List<SubSysStatusResp>,
        subsysIds: List<Int>?
    ): String? {
        // Name of the first status entry whose id is listed; null when subsysIds is null or no id
        // matches.
        return statusSubsystems.find { it.id in subsysIds ?: emptyList() }?.name
    }

    /**
     * 配置子系统
     */
    override fun setSubsysConfig(
        configSubsystems: List<SubsysConfigItem.SubsysConfigInfo>,
        statusSubSystems: List<SubSysStatusResp>,
        subsysId: Int,
        name: String
    ) {
        // Changes the status object in place, so anything holding the same list sees the new name;
        // an unknown id does nothing.
        statusSubSystems.find { it.id == subsysId }?.let {
            it.name = name
        }
    }
}
