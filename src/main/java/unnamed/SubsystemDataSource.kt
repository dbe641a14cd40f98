package unnamed

import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.SubSysStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigItem
import io.reactivex.Observable

/**
 * Subsystem names come from the config list and states from the status list, so each method takes
 * both.
 */
interface SubsystemDataSource {

    /**
     *  获取所有子系统的状态请求
     */
    fun buildStatusRequests(siteId: String): List<Observable<BaseResponseStatusResp>>

    /**
     *  @param configList   子系统名称列表
     *  @param statusList   子系统状态列表
     *  @param allSubsys    子系统列表
     */
    fun updateSubsystems(configList: List<SubsysConfigItem.SubsysConfigInfo>, statusList: List<SubSysStatusResp>, allSubsys: MutableList<SubSystemInfo>)

    /**
     *  @param subsysConfigList         所有子系统名称列表
     *  @param subsysStatusList         所有系统子系统状态列表
     *  @param subsystemId              子系统ID
     */
    fun setSubsysConfig(subsysConfigList: List<SubsysConfigItem.SubsysConfigInfo>, subsysStatusList: List<SubSysStatusResp>, subsystemId: Int, status: String)

    /**
     *  获取子系统名称
     *
     *  @param allSubsysConfig      子系统名称列表
     *  @param allSubsysStatus      子系统状态列表
     *  @param subsystemId          子系统ID
     */
    fun formatSubsysName(allSubsysConfig: List<SubsysConfigItem.SubsysConfigInfo>, allSubsysStatus: List<SubSysStatusResp>, subsystemId: List<Int>?): String?

}
