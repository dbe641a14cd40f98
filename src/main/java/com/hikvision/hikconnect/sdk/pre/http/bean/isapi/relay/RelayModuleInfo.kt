/*
 * Relay output module record, serializable and mapped from JSON, that keeps open and close linkage
 * lists apart. generateOupPutInfo merges the two lists for each linkage type into one OutputInfo,
 * combining and sorting the event lists and filling defaults for null numbers. copy builds a new
 * instance whose linkage lists are new lists over the same element objects.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.relay

import com.google.gson.annotations.SerializedName
import com.hikvision.hikconnect.axiom2.http.bean.constant.LinkageType
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.LinkageEventType
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.OutputInfo

import java.io.Serializable

class RelayModuleInfo : Serializable {
    var name: String? = null

    var id: Int? = null

    var durationConstOutputEnable: Boolean? = null

    // 持续时长
    var duration: Int? = null

    // OutputOpenLinkage
    @SerializedName("OutputOpenLinkage")
    var linkageOpenList: List<LinkageEventType>? = null

    // OutPutCloseLinkage
    @SerializedName("OutPutCloseLinkage")
    var linkageCloseList: List<LinkageEventType>? = null

    var moduleChannel: Int? = null

    var linkageAddress: Int? = null

    var address: Int? = null

    var moduleType: String? = null

    var related: Boolean? = null

    var outputModuleNo: Int? = null

    var channelNo: Int? = null

    /**
     * Walks LinkageType in declaration order, so LinkageList follows that order rather than the
     * order received. A null id becomes 0, a null duration 0, and a null durationConstOutputEnable
     * false.
     */
    fun generateOupPutInfo(): OutputInfo {
        val outputInfo = OutputInfo()
        outputInfo.id = this.id ?: 0
        outputInfo.name = this.name
        outputInfo.LinkageList = ArrayList()
        for (value in LinkageType.values()) {
            // find returns only the first open and first close entry of each type, so later
            // entries of the same type are ignored.
            val close = this.linkageCloseList?.find {  it.linkage == value.value }
            val open = this.linkageOpenList?.find {  it.linkage == value.value }
            // A type present in neither list produces no entry.
            if (close == null && open == null) continue
            val linkage = LinkageEventType()
            linkage.linkage = value.value
            // Any other type gets an entry with only its linkage value set.
            when {
                linkage.linkage == LinkageType.ZONE.value -> {
                    linkage.zoneEvent = ArrayList()
                    if (close?.zoneEvent != null) {
                        linkage.zoneEvent.addAll(close.zoneEvent)
                    }
                    if (open?.zoneEvent != null) {
                        linkage.zoneEvent.addAll(open.zoneEvent)
                    }
                    // Close values are added first, but the sort orders the union and keeps
                    // duplicates: close [3,1] with open [1] gives [1,1,3].
                    linkage.zoneEvent.sort()
                }
                linkage.linkage == LinkageType.ALARM.value -> {
                    linkage.alarmMinorType = ArrayList()
                    if (close?.alarmMinorType != null) {
                        linkage.alarmMinorType.addAll(close.alarmMinorType)
                    }
                    if (open?.alarmMinorType != null) {
                        linkage.alarmMinorType.addAll(open.alarmMinorType)
                    }
                    linkage.alarmMinorType.sort()
                    // Alarm linkages also merge and sort the subsystems of both sides, the same
                    // way as zone events.
                    linkage.subSystem = ArrayList()
                    if (close?.subSystem != null) {
                        linkage.subSystem.addAll(close.subSystem)
                    }
                    if (open?.subSystem != null) {
                        linkage.subSystem.addAll(open.subSystem)
                    }
                    linkage.subSystem.sort()
                }
                linkage.linkage == LinkageType.ARMING.value
                        || linkage.linkage == LinkageType.DISARMING.value -> {
                    linkage.subSystem = ArrayList()
                    if (close?.subSystem != null) {
                        linkage.subSystem.addAll(close.subSystem)
                    }
                    if (open?.subSystem != null) {
                        linkage.subSystem.addAll(open.subSystem)
                    }
                    linkage.subSystem.sort()
                }
            }
            outputInfo.LinkageList.add(linkage)
        }
        outputInfo.durationConstOutputEnable = this.durationConstOutputEnable ?: false
        outputInfo.duration = this.duration ?: 0
        return outputInfo
    }

    /**
     * Scalar fields are assigned directly. Each linkage list is copied into a new ArrayList
     * holding the same LinkageEventType objects, so editing an element shows in both instances,
     * while adding or removing elements does not. A null list stays null.
     */
    fun copy(): RelayModuleInfo {
        val result = RelayModuleInfo()
        result.name = name
        result.id = id
        result.durationConstOutputEnable = durationConstOutputEnable
        result.duration = duration
        linkageOpenList?.let {
            result.linkageOpenList = ArrayList<LinkageEventType>().apply {
                    addAll(it)
            }
        }
        linkageCloseList?.let {
            result.linkageCloseList = ArrayList<LinkageEventType>().apply {
                addAll(it)
            }
        }
        result.moduleChannel = moduleChannel
        result.linkageAddress = linkageAddress
        result.address = address
        result.moduleType = moduleType
        result.related = related
        result.outputModuleNo = outputModuleNo
        result.channelNo = channelNo
        return result
    }

}
