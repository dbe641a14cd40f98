package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AcsWorkStatusRes
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.EntraceDoorParamSet
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.NormalIsapiRes
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.entracedoor.DoorAlarmDataInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest
import java.util.UUID

/**
 * Access-control requests to a device over the cloud's ISAPI pass-through (JSON form): door remote
 * control and the device's working state (door contacts); and the device's settings (getSetting, setSetting).
 */
object DeviceRequests {

    /** The key under which the cloud passes an ISAPI request on to the device. */
    private const val ISAPI_API_KEY = 19713

    private val gson = Gson()

    /**
     * Sends cmd ("open", "close", "alwaysOpen", "alwaysClose") to a door, from 1; the device answers
     * with a status (statusCode 1 = done). secKey is the door's password where the device asks one.
     */
    @JvmStatic
    fun controlDoor(deviceSerial: String, doorNo: Int, cmd: String, secKey: String?): DataRequest<NormalIsapiRes, YSNetSDKException> =
        object : BaseDataRequest<NormalIsapiRes, YSNetSDKException>() {
            override fun rawRemote(data: NormalIsapiRes?): NormalIsapiRes {
                val door = JsonObject().apply {
                    addProperty("cmd", cmd)
                    if (!secKey.isNullOrEmpty()) addProperty("password", secKey)
                }
                val body = JsonObject().apply { add("RemoteControlDoor", door) }
                val answer = isapi(deviceSerial, "PUT /ISAPI/AccessControl/RemoteControl/door/$doorNo?format=json\r\n$body")
                return gson.fromJson(answer, NormalIsapiRes::class.java) ?: NormalIsapiRes()
            }
        }

    /**
     * The device's working state; a device that has cameras (channel 1 or more) is asked with its
     * channel.
     */
    @JvmStatic
    fun getAcsWorkStatus(deviceSerial: String, channelNo: Int): DataRequest<AcsWorkStatusRes, YSNetSDKException> =
        object : BaseDataRequest<AcsWorkStatusRes, YSNetSDKException>() {
            override fun rawRemote(data: AcsWorkStatusRes?): AcsWorkStatusRes? {
                val query = if (channelNo > 0) "format=json&channel=$channelNo" else "format=json"
                val answer = isapi(deviceSerial, "GET /ISAPI/AccessControl/AcsWorkStatus?$query\r\n")
                val json = gson.fromJson(answer, JsonObject::class.java) ?: return null
                return if (json.has("AcsWorkStatus")) gson.fromJson(json.get("AcsWorkStatus"), AcsWorkStatusRes::class.java) else null
            }
        }

    /**
     * The device's event log (the device's AcsEvent search for every type from the first entry, InfoList of log
     * entries); an answer without AcsEvent (the device's refusal) throws.
     */
    @JvmStatic
    fun getDoorAlarms(deviceSerial: String): DataRequest<List<DoorAlarmDataInfo>, YSNetSDKException> =
        object : BaseDataRequest<List<DoorAlarmDataInfo>, YSNetSDKException>() {
            override fun rawRemote(data: List<DoorAlarmDataInfo>?): List<DoorAlarmDataInfo> {
                val cond = JsonObject().apply {
                    addProperty("searchID", UUID.randomUUID().toString().replace("-", ""))
                    addProperty("searchResultPosition", 0)
                    addProperty("maxResults", 1000)
                    addProperty("major", 0)
                    addProperty("minor", 0)
                }
                val body = JsonObject().apply { add("AcsEventCond", cond) }
                val answer = isapi(deviceSerial, "POST /ISAPI/AccessControl/AcsEvent?format=json\r\n$body")
                val json = gson.fromJson(answer, JsonObject::class.java)
                val event = json?.getAsJsonObject("AcsEvent") ?: throw YSNetSDKException("refused", YSNetSDKException.SERVER_ERROR)
                val list = event.getAsJsonArray("InfoList") ?: return emptyList()
                return list.map { gson.fromJson(it, DoorAlarmDataInfo::class.java) }
            }
        }

    /**
     * A door's settings (open duration, remote-open password), doors from 1; an answer without them (the device's
     * refusal, a notSupport status) throws.
     */
    @JvmStatic
    fun getDoorParam(deviceSerial: String, doorNo: Int): DataRequest<EntraceDoorParamSet, YSNetSDKException> =
        object : BaseDataRequest<EntraceDoorParamSet, YSNetSDKException>() {
            override fun rawRemote(data: EntraceDoorParamSet?): EntraceDoorParamSet {
                val answer = isapi(deviceSerial, "GET /ISAPI/AccessControl/Door/param/$doorNo?format=json\r\n")
                val json = gson.fromJson(answer, JsonObject::class.java)
                if (json == null || !json.has("DoorParam")) {
                    throw YSNetSDKException("refused", YSNetSDKException.SERVER_ERROR)
                }
                return gson.fromJson(json.get("DoorParam"), EntraceDoorParamSet::class.java)
            }
        }

    /** One of the device's settings (an ISAPI resource in JSON form, under its root name); null when the device holds none. */
    @JvmStatic
    fun getSetting(deviceSerial: String, path: String, root: String): JsonObject? {
        val json = gson.fromJson(isapi(deviceSerial, "GET $path?format=json\r\n"), JsonObject::class.java)
        return if (json != null && json.has(root)) json.getAsJsonObject(root) else null
    }

    /**
     * Changes one of the device's settings: the setting as the device holds it (or an empty one) is changed and sent
     * back; the device's refusal (a status other than 1) throws.
     */
    @JvmStatic
    fun setSetting(deviceSerial: String, path: String, root: String, change: (JsonObject) -> Unit) {
        val setting = getSetting(deviceSerial, path, root) ?: JsonObject()
        change(setting)
        val body = JsonObject().apply { add(root, setting) }
        val answer = gson.fromJson(isapi(deviceSerial, "PUT $path?format=json\r\n$body"), NormalIsapiRes::class.java)
        if (answer == null || answer.statusCode != 1) {
            throw YSNetSDKException("refused", YSNetSDKException.SERVER_ERROR)
        }
    }

    /** Passes one ISAPI request (request line, CRLF, body) to the device; its answer. */
    @JvmStatic
    fun isapi(deviceSerial: String, request: String): String? {
        val resp = RetrofitFactory.getRetrofit().create(DeviceApi::class.java)
            .isapi(deviceSerial, ISAPI_API_KEY, request).execute()
        if (resp.resultCode != 0) {
            throw YSNetSDKException(resp.resultDes, resp.resultCode)
        }
        return resp.data
    }
}
