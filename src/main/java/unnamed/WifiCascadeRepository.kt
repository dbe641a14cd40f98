/*
 * Reads and writes a device's NVR cascade inputs by sending ISAPI request text through the user
 * device API, and builds a topology tree from them. fetchCascadeInfo caches its parsed result per
 * serial, and isChannelCascadeEnabled reads only that cache, so it returns null until a fetch has
 * run. buildTopology fetches again and links the entities into chains by channel ID.
 * buildChildNode then turns each chain into nodes under the device's own root node.
 */
package unnamed

import com.hikvision.hikconnect.devicesetting.wifitopo.bean.WifiCascadeInfo
import com.hikvision.hikconnect.devicesetting.wifitopo.bean.WifiCascadeInfo.NVRCascadeInputEntity
import com.hikvision.hikconnect.devicesetting.wifitopo.model.LinkMode
import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.UserDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.ResponseStatus
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.devicemgr.DeviceManager
import org.json.JSONArray
import org.json.JSONObject

object WifiCascadeRepository {

    private val userDeviceApi = RetrofitFactory.getRetrofit().create(UserDeviceApi::class.java)

    private val cascadeCache = hashMapOf<String, WifiCascadeInfo>()

    fun fetchCascadeInfo(deviceSerial: String): WifiCascadeInfo {
        val request = "GET /ISAPI/ContentMgmt/InputProxy/Cascade" + "?format=json\r\n"
        // execute blocks, and failures here are not caught, so they reach the caller, unlike in
        // setChannelCascade.
        val response =
            userDeviceApi.isapi(deviceSerial, 19713.toString(), request)
                .execute() as UserDeviceResp
        val rsp = JsonUtils.fromJson(
            response.data,
            WifiCascadeInfo::class.java
        )
        // Each fetch replaces the cached entry for this serial.
        cascadeCache[deviceSerial] = rsp
        return rsp
    }

    fun isChannelCascadeEnabled(deviceSerial: String, channelNo: Int): Boolean? {
        // Channel numbers are 1-based, so 0 or below yields null.
        if(channelNo <= 0) return null

        val info = cascadeCache[deviceSerial] ?: return null

        val entityList = info.nvrCascadeInput ?: return null
        if (entityList.isEmpty()) return null

        // Device channel IDs are 0-based: channelNo 3 looks up channelID 2.
        val channelId = channelNo - 1
        val entity = entityList.firstOrNull { it.channelID == channelId } ?: return null

        // The flag is text, so only an exact "true" or "false" maps to a Boolean; anything else
        // gives null.
        return when(entity.cascadeEnable) {
            "true" -> true
            "false" -> false
            else -> null
        }
    }

    fun setChannelCascade(deviceSerial: String, channelNo: Int, enable: Boolean): Int {
        // This applies the same 1-based to 0-based shift without checking, so channelNo 0 sends
        // channelID -1.
        val channelId = channelNo - 1
        // For channel 2 enabled, the body is
        // {"NVRCascadeInput":[{"channelID":1,"cascadeEnable":true}]}.
        val json = JSONObject().apply {
            val inputProxyInfo = JSONObject().apply {
                put("channelID", channelId)
                put("cascadeEnable", enable)
            }
            val cascadeList = JSONArray().apply {
                put(inputProxyInfo)
            }
            put("NVRCascadeInput", cascadeList)
        }

        val request = "PUT /ISAPI/ContentMgmt/InputProxy/Cascade" + "?format=json\r\n" + json.toString()
        return try {
            val response =
                userDeviceApi.isapi(deviceSerial, 19713.toString(), request)
                    .execute() as UserDeviceResp

            // format=json: the device answers its status in JSON
            val rsp = JsonUtils.fromJson(
                response.data,
                ResponseStatus::class.java
            )
            // A reply with errorCode 0 yields its statusCode; any other errorCode, or any
            // exception, yields -1.
            if(rsp.errorCode == 0) rsp.statusCode else -1
        } catch (t: Exception) {
            -1
        }
    }

    fun buildTopology(deviceSerial: String): TopologyLevelBuilder? {
        // If there is no local DeviceInfoExt for the serial, there is no topology.
        val ext = (DeviceManager.getDevice(deviceSerial).local() as DeviceInfoExt?) ?: return null
        val info = fetchCascadeInfo(deviceSerial) ?: return null

        // 本机
        val deviceName = ext.deviceInfo.name
        val deviceId = ext.deviceSerial
        val deviceIp = ext.connectionInfo?.localIp ?: ""
        // The device itself is the root node, always online and never WLAN.
        val root = DeviceTopologyNode(deviceName, deviceId, deviceIp, true, false)

        // 从根节点构建
        val infoList = info.nvrCascadeInput
        if (infoList.isNullOrEmpty()) {
            // 返回只有根节点的拓扑
            return TopologyLevelBuilder(root)
        }

        // 将所有的链路节点以key-value的形式放入Map
        // <channelId, CascadeInputEntity>
        val infoMap = hashMapOf<Int, NVRCascadeInputEntity>()
        // Entities are indexed by channelID, and a repeated ID keeps the last entity.
        infoList.forEach {
            infoMap[it.channelID] = it
        }

        // 建立parent与child节点的关联
        infoList.forEach {
            val idList = it.childNodeList
            if (idList.isNullOrEmpty()) return@forEach

            idList.forEach { id ->
                val child = infoMap[id] ?: return@forEach

                // 将child放入parent节点的子节点列表
                if (it.childEntry == null) {
                    it.childEntry = arrayListOf()
                }
                // An entity listed under two parents joins both child lists, but its parentEntry
                // ends as the later parent.
                it.childEntry?.add(child)
                // 将parent放入child节点的parentEntry字段
                child.parentEntry = it
            }
        }

        // 从parent为null的开始创建根节点下面的等级
            val rootLinkList = arrayListOf<NVRCascadeInputEntity>()

        // 放入cascade接口返回的level
        infoList.forEach {
            // 找到所有的数据列表之后, 根据父节点的有无放入LinkList列表
            if (it.parentEntry == null) {
                // Parentless entities start chains, and each one's position in this list becomes
                // its level.
                rootLinkList.add(it)
            }
        }

        // 到这里, rootLinkList放的都是根链路,
        rootLinkList.forEachIndexed { index, entity ->
            buildChildNode(root, entity, index)
        }
        return TopologyLevelBuilder(root)
    }

    /**
     * Creates one node for data, links it under parentNode, recurses into data's children depth
     * first, and returns the new node.
     */
    private fun buildChildNode(
        parentNode: DeviceTopologyNode,
        data: NVRCascadeInputEntity,
        level: Int
    ): DeviceTopologyNode? {

        val name = data.channelName
        // Every node copies its parent's serial, so a whole tree carries the root device's serial.
        val id = parentNode.serial
        val ip = data.ipAddress

        val online = data.isOnline
        val wlan = data.linkMode == LinkMode.WLAN.mode

        val node = DeviceTopologyNode(name, id, ip, online, wlan)

        val link = TopologyLink(level, node, parentNode, node.wlan)

        parentNode.children.add(link)
        // The link goes both ways: the parent lists it in children, and the child points back
        // through parent.
        node.parent = link

        val childList = data.childEntry
        if (childList.isNullOrEmpty()) return node

        childList.forEach {
            // The level passes through unchanged, so all nodes under the second root link get
            // level 1.
            buildChildNode(node, it, level)
        }
        return node
    }
}
