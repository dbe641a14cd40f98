/*
 * Holds the in-memory flow group list and a per-group cache of name lookups. fetchGroupList
 * queries groups and turns a non-"0" error code into FlowApiException. The returned groups go
 * through loadGroupDetails, which resolves names one group at a time via GroupDetailLoader, and
 * then GroupListStorer replaces groupEntities with the result. Name responses enter
 * groupDeviceResponses through cacheGroupResponse and are read by isGroupResolved and
 * fillDisplayNames, so a response must be cached before its names can be filled.
 */
package unnamed

import com.hikvision.hikconnect.flow.control.bean.FlowGroupListInfoBean
import com.hikvision.hikconnect.flow.control.error.FlowApiException
import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity
import com.hikvision.hikconnect.flow.control.param.GroupConfigParam
import com.hikvision.hikconnect.flow.control.param.RequestFlowGroupParam
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.GroupDeviceResp
import com.ys.devicemgr.DeviceManager
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import io.reactivex.Observable
import java.util.ArrayList
import java.util.HashMap
import com.hikvision.hikconnect.R

object FlowGroupManager {

    /**
     * Built on the first getHikConvergenceApi call and reused afterwards, so the factory runs once
     * here.
     */
    private val hikConvergenceApiLazy = lazy { ConvergenceApiFactory.instance }

    private val groupEntities = ArrayList<FlowGroupEntity>()

    /**
     * Returns the live list, not a copy; replaceGroupEntities and setGroupEnabled change what
     * callers already hold, unlike copyGroupList.
     */
    fun getGroupEntities(): ArrayList<FlowGroupEntity> = groupEntities

    /**
     * GroupResponseMapper stores entries here under each group's ezvizGroupId.
     */
    private val groupDeviceResponses = HashMap<String, GroupDeviceResp>()

    /**
     * loadChannelNames becomes GroupDetailLoader's force flag; when true, groups whose names are
     * already cached skip the network lookup.
     */
    fun fetchGroupList(param: RequestFlowGroupParam, loadChannelNames: Boolean): Observable<List<FlowGroupEntity>> {
        val flowApi = FlowApiProvider.createFlowApi()
        return flowApi.queryFlowGroups(param)
                .flatMap({ resp ->
                    if (resp.errorCode == "0") {
                        val groupListInfo = resp.data as FlowGroupListInfoBean
                        val validGroups = groupListInfo.groupList
                        if (validGroups != null) {
                            loadGroupDetails(validGroups, loadChannelNames)
                        } else {
                            Observable.just<List<FlowGroupEntity>>(getGroupEntities())
                        }
                    } else {
                        Observable.error<List<FlowGroupEntity>>(FlowApiException(resp.message, resp.errorCode))
                    }
                }, false)
                .flatMap(GroupListStorer.getInstance(), false)
    }

    fun copyGroupList(): List<FlowGroupEntity> = groupEntities.toList()

    fun findGroup(groupId: String): FlowGroupEntity? {
        return groupEntities.find { it.groupId == groupId }
    }

    fun updateGroupConfig(groupId: String, param: GroupConfigParam): Observable<Boolean> {
        val flowApi = FlowApiProvider.createFlowApi()
        return flowApi.setGroupConfig(groupId, param).flatMap(SaasResultMapper.getInstance(), false)
    }

    fun setGroupEnabled(enabled: Boolean, groupId: String) {
        // Every entry with a matching groupId is updated in place; an unknown id changes nothing.
        groupEntities.forEach { group ->
            if (group.groupId == groupId) {
                group.enabled = enabled
            }
        }
    }

    // Resolves the names of every group one after another and collects them into a single list
    fun loadGroupDetails(list: List<FlowGroupEntity>?, forceRefresh: Boolean): Observable<List<FlowGroupEntity>> {
        // concatMap runs one lookup at a time in input order; toList emits once at the end, and
        // any error fails the whole list.
        return Observable
                .fromIterable(list)
                .concatMap(GroupDetailLoader(list, forceRefresh))
                .toList()
                .toObservable()
    }

    fun replaceGroupEntities(list: List<FlowGroupEntity>) {
        // Clearing and refilling keeps the same list instance, so references from getGroupEntities
        // stay current.
        groupEntities.clear()
        groupEntities.addAll(list)
    }

    fun fillDisplayNames(groupId: String, entity: FlowGroupEntity) {
        // With no cached response both maps are empty and every lookup falls back; "" is never
        // cached.
        val deviceNames = groupDeviceResponses[groupId]?.deviceNames ?: HashMap()
        val groupNames = groupDeviceResponses[groupId]?.groupNames ?: HashMap()

        val realGroupName = if (groupNames.isNullOrEmpty() || groupNames[entity.ezvizGroupId] == null) {
            ""
        } else {
            groupNames[entity.ezvizGroupId]!!
        }
        entity.siteName = realGroupName

        entity.deviceList?.let { deviceList ->
            if (deviceList.isNullOrEmpty()) return@let

            deviceList.forEach {

                val realDeviceName = if (deviceNames.isNullOrEmpty() || deviceNames[it.deviceSerial] == null) {
                    it.deviceSerial
                } else {
                    deviceNames[it.deviceSerial]!!
                }

                it.deviceName = realDeviceName

                it.channelList?.let { channelList ->
                    if (channelList.isNullOrEmpty()) return@let

                    channelList.forEach { channel ->
                        val camera = DeviceManager.getCamera(it.deviceSerial, channel.channelNo).local() as CameraInfoExt?
                        if (camera == null) {
                            channel.channelName = LocalInfo.getInstance().context.getString(R.string.heat_image_channel) + channel.channelNo
                        } else {
                            val cameraInfo = camera.cameraInfo
                            channel.channelName = cameraInfo.cameraName
                        }
                    }
                }
            }
        }

    }

    // True when the cached response already holds the names needed for this group
    fun isGroupResolved(group: FlowGroupEntity): Boolean {
        val groupId = group.groupId
        val deviceList = group.deviceList
        val deviceNames = groupDeviceResponses[groupId]?.deviceNames
        val groupNames = groupDeviceResponses[groupId]?.groupNames
        // Groups without devices need only group names; otherwise both maps must be non-empty,
        // e.g. empty device names give false.
        if (groupDeviceResponses[groupId] != null) {
            val nameFlag = !groupNames.isNullOrEmpty()
            val deviceFlag = !deviceNames.isNullOrEmpty()
            return if (deviceList.isNullOrEmpty()) {
                nameFlag
            } else {
                nameFlag && deviceFlag
            }
        } else {
            return false
        }
    }

    fun getHikConvergenceApi(): HikConvergenceApi = hikConvergenceApiLazy.value

    fun cacheGroupResponse(groupId: String, response: GroupDeviceResp?) {
        // An empty id or null response is ignored, so it never clears an entry; a new response
        // replaces the old one.
        if (groupId.isNotEmpty() && response != null) {
            groupDeviceResponses[groupId] = response
        }
    }
}
