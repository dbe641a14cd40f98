/*
 * Wraps thermometry, access-control, network and alarm calls for a camera behind suspend functions
 * that return HcResult. Configuration calls send a path, a method and an optional XML or JSON body
 * through SdkRequestHelper.stdXmlConfig. Each then checks the native success flag, then any
 * ResponseStatus in the status buffer, and only then parses the output buffer; the JSON calls
 * share SdkRequestHelper.mapper and its lock. Network and port lookups send a raw request line
 * through userDeviceApi, while account and subscription calls go through thermometryAlarmApi.
 * startAlarm installs an AlarmCallback and opens an alarm channel whose handle must later go to
 * stopAlarm, which also drops the stored callback.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.hcnetsdk.jna.HCNetSDKByJNA
import com.hcnetsdk.jna.HCNetSDKJNAInstance
import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.util.XmlUtils
import com.hikvision.hikconnect.thermometry.entity.AcsConfig
import com.hikvision.hikconnect.thermometry.entity.AcsConfigCap
import com.hikvision.hikconnect.thermometry.entity.AdminAccessProtocolList
import com.hikvision.hikconnect.thermometry.entity.BondList
import com.hikvision.hikconnect.thermometry.entity.FaceCapture
import com.hikvision.hikconnect.thermometry.entity.FaceThermometryCap
import com.hikvision.hikconnect.thermometry.entity.FaceThermometryRegionList
import com.hikvision.hikconnect.thermometry.entity.MaskDetection
import com.hikvision.hikconnect.thermometry.entity.MaskDetectionCap
import com.hikvision.hikconnect.thermometry.entity.NetworkCap
import com.hikvision.hikconnect.thermometry.entity.NetworkInterfaceList
import com.hikvision.hikconnect.thermometry.entity.ResponseStatus
import com.hikvision.hikconnect.thermometry.entity.ThermometryEvent
import com.hikvision.hikconnect.thermometry.entity.ThermometryRegion
import com.hikvision.hikconnect.thermometry.entity.ThermometryRegionCap
import com.hikvision.hikconnect.thermometry.entity.ThermometryUnit
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatus
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatusReq
import com.hikvision.hikconnect.thermometry.entity.http.HCAccountInfo
import com.hikvision.hikconnect.thermometry.entity.http.HCAccountReq
import com.hikvision.hikconnect.thermometry.entity.http.HCAccountSetReq
import com.hikvision.hikconnect.thermometry.sdkapi.Method
import com.neutral.netsdk.HCNetSDK
import com.sun.jna.Pointer
import java.io.IOException
import java.util.Calendar
import kotlin.concurrent.withLock
import kotlinx.coroutines.withContext

object HcCameraThermometry {
    /**
     * Tag for the Logger output of startAlarm, stopAlarm and AlarmCallback.
     */
    private const val TAG = "SdkApi"

    /**
     * Both service proxies are built once, from the shared Retrofit instance, when the object is
     * first used. userDeviceApi carries the request-line calls and thermometryAlarmApi carries the
     * account and subscription calls.
     */
    private val userDeviceApi = RetrofitFactory.getRetrofit().create(UserDeviceApi::class.java)
    private val thermometryAlarmApi = RetrofitFactory.getRetrofit().create(ThermometryAlarmApi::class.java)

    /**
     * Sends the regions as XML with PUT. Returns Success(Unit) once the native call and any
     * ResponseStatus both report success; the reply body is not parsed.
     */
    suspend fun setFaceThermometryRegions(
        userId: Int,
        channelId: Int,
        regions: List<ThermometryRegion>
    ): HcResult<Unit> {
        // Dispatchers.IO moves the blocking native request off the caller's thread, so callers may
        // use any dispatcher.
        return withContext(Dispatchers.IO) {
            val url = "/ISAPI/Thermal/channels/$channelId/faceThermometry/regions"
            // toMutableList copies the caller's list into the request entity before it is
            // serialised to XML.
            val body = SdkRequestHelper.toXml(FaceThermometryRegionList(regions.toMutableList()))
            val method = Method.PUT
            SdkRequestHelper.log("requestXml() called with: url = [ $url ], method = [ $method ], param[$body]")
            // stdXmlConfig returns the native output structure and a success flag. The structure's
            // lpStatusBuffer, lpOutBuffer and dwReturnedXMLSize are read below.
            val (output, success) = SdkRequestHelper.stdXmlConfig(method, url, body, userId)
            // The last error is read straight after the request and before any parsing. It is used
            // only when success is false.
            val lastError = HCNetSDK.a().NET_DVR_GetLastError()
            if (!success) {
                return@withContext HcResult.Failure("HCNetSDK", lastError)
            }
            // getString(0) reads the native status buffer as a NUL-terminated string from offset
            // zero.
            val statusString = output.lpStatusBuffer.getString(0)
            SdkRequestHelper.log("statusString: $statusString")
            // An empty status buffer gives null, which counts as success. Only a parsed status
            // whose statusCode is not 1 fails the call. Example: statusCode 4 with errorCode e
            // becomes Failure("ResponseStatus", e, subStatusCode).
            val status = if (statusString.isEmpty()) null else XmlUtils.fromXml(statusString, ResponseStatus::class.java)
            if (status != null && status.statusCode != 1) {
                SdkRequestHelper.log("request: url response status $status")
                return@withContext HcResult.Failure("ResponseStatus", status.errorCode, status.subStatusCode)
            }
            if (Unit::class.java == Unit::class.java) {
                return@withContext HcResult.Success(Unit)
            }
            SdkRequestHelper.log("requestXml: size = ${output.dwReturnedXMLSize} \n${output.lpOutBuffer.getString(0)}")
            try {
                HcResult.Success(XmlUtils.fromXml(output.lpOutBuffer.getString(0), Unit::class.java))
            } catch (e: Exception) {
                SdkRequestHelper.log(e.message ?: "")
                HcResult.Failure("Exception", -1, null, e)
            }
        }
    }

    /**
     * Reads the region list with GET, parses the output buffer as FaceThermometryRegionList and
     * returns its inner list. A reply that carries no list gives an empty list, not a failure.
     */
    suspend fun getFaceThermometryRegions(userId: Int, channelId: Int): HcResult<List<ThermometryRegion>> {
        return withContext(Dispatchers.IO) {
            val url = "/ISAPI/Thermal/channels/$channelId/faceThermometry/regions"
            val method = Method.GET
            val body: String? = null
            SdkRequestHelper.log("requestXml() called with: url = [ $url ], method = [ $method ], param[$body]")
            val (output, success) = SdkRequestHelper.stdXmlConfig(method, url, body, userId)
            val lastError = HCNetSDK.a().NET_DVR_GetLastError()
            // The intermediate result keeps the entity type, so the when below can unwrap it in
            // one place. Failures from the native call, the status check or XML parsing all pass
            // through unchanged.
            val result: HcResult<FaceThermometryRegionList> = if (!success) {
                HcResult.Failure("HCNetSDK", lastError)
            } else {
                val statusString = output.lpStatusBuffer.getString(0)
                SdkRequestHelper.log("statusString: $statusString")
                val status = if (statusString.isEmpty()) null else XmlUtils.fromXml(statusString, ResponseStatus::class.java)
                if (status != null && status.statusCode != 1) {
                    SdkRequestHelper.log("request: url response status $status")
                    HcResult.Failure("ResponseStatus", status.errorCode, status.subStatusCode)
                } else if (FaceThermometryRegionList::class.java == Unit::class.java) {
                    HcResult.Success(Unit) as HcResult<FaceThermometryRegionList>
                } else {
                    SdkRequestHelper.log("requestXml: size = ${output.dwReturnedXMLSize} \n${output.lpOutBuffer.getString(0)}")
                    // A parse error from XmlUtils is logged and returned as Failure("Exception",
                    // -1, null, e) rather than thrown.
                    try {
                        HcResult.Success(XmlUtils.fromXml(output.lpOutBuffer.getString(0), FaceThermometryRegionList::class.java))
                    } catch (e: Exception) {
                        SdkRequestHelper.log(e.message ?: "")
                        HcResult.Failure("Exception", -1, null, e)
                    }
                }
            }
            // orEmpty turns a missing region list into an empty list.
            when (result) {
                is HcResult.Success -> HcResult.Success(result.value.faceThermometryRegionList.orEmpty())
                is HcResult.Failure -> result
            }
        }
    }

    /**
     * Uses the same request flow as getFaceThermometryRegions, against the capabilities path. The
     * reply is parsed as FaceThermometryCap, and its faceThermometryRegionList is returned, or an
     * empty list when that field is absent.
     */
    suspend fun getFaceThermometryRegionCaps(userId: Int, channelId: Int): HcResult<List<ThermometryRegionCap>> {
        return withContext(Dispatchers.IO) {
            val url = "/ISAPI/Thermal/channels/$channelId/faceThermometry/capabilities"
            val method = Method.GET
            val body: String? = null
            SdkRequestHelper.log("requestXml() called with: url = [ $url ], method = [ $method ], param[$body]")
            val (output, success) = SdkRequestHelper.stdXmlConfig(method, url, body, userId)
            val lastError = HCNetSDK.a().NET_DVR_GetLastError()
            val result: HcResult<FaceThermometryCap> = if (!success) {
                HcResult.Failure("HCNetSDK", lastError)
            } else {
                val statusString = output.lpStatusBuffer.getString(0)
                SdkRequestHelper.log("statusString: $statusString")
                val status = if (statusString.isEmpty()) null else XmlUtils.fromXml(statusString, ResponseStatus::class.java)
                if (status != null && status.statusCode != 1) {
                    SdkRequestHelper.log("request: url response status $status")
                    HcResult.Failure("ResponseStatus", status.errorCode, status.subStatusCode)
                } else if (FaceThermometryCap::class.java == Unit::class.java) {
                    HcResult.Success(Unit) as HcResult<FaceThermometryCap>
                } else {
                    SdkRequestHelper.log("requestXml: size = ${output.dwReturnedXMLSize} \n${output.lpOutBuffer.getString(0)}")
                    try {
                        HcResult.Success(XmlUtils.fromXml(output.lpOutBuffer.getString(0), FaceThermometryCap::class.java))
                    } catch (e: Exception) {
                        SdkRequestHelper.log(e.message ?: "")
                        HcResult.Failure("Exception", -1, null, e)
                    }
                }
            }
            when (result) {
                is HcResult.Success -> HcResult.Success(result.value.faceThermometryRegionList.orEmpty())
                is HcResult.Failure -> result
            }
        }
    }

    /**
     * Fetches the access-control config as JSON. The path asks for format=json, and both the
     * status and the body are read with the shared Jackson mapper instead of XmlUtils.
     */
    suspend fun getAcsConfig(userId: Int): HcResult<AcsConfig> {
        return withContext(Dispatchers.IO) {
            val url = "/ISAPI/AccessControl/AcsCfg?format=json"
            val method = Method.GET
            val body: String? = null
            SdkRequestHelper.log("requestJson() called with: url = [ $url ], method = [ $method ], param[$body]")
            // The same stdXmlConfig transport carries the JSON request; only the parsing differs
            // from the XML calls.
            val (output, success) = SdkRequestHelper.stdXmlConfig(method, url, body, userId)
            val lastError = HCNetSDK.a().NET_DVR_GetLastError()
            if (!success) {
                return@withContext HcResult.Failure("HCNetSDK", lastError)
            }
            val statusString = output.lpStatusBuffer.getString(0)
            SdkRequestHelper.log("statusString: $statusString")
            // The mapper is shared, and configure changes it for every user of it. The flag change
            // and the read therefore happen within one hold of the lock. Status JSON is always
            // read with root unwrapping turned off.
            val status = if (statusString.isEmpty()) null else SdkRequestHelper.lock.withLock {
                SdkRequestHelper.mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false)
                SdkRequestHelper.mapper.readValue(statusString, ResponseStatus::class.java)
            }
            if (status != null && status.statusCode != 1) {
                SdkRequestHelper.log("request: url response status $status")
                return@withContext HcResult.Failure("ResponseStatus", status.errorCode, status.subStatusCode)
            }
            if (AcsConfig::class.java == Unit::class.java) {
                return@withContext HcResult.Success(Unit) as HcResult<AcsConfig>
            }
            SdkRequestHelper.log("requestXml: size = ${output.dwReturnedXMLSize} \n${output.lpOutBuffer.getString(0)}")
            try {
                // When isRootWrapped returns true for the type, Jackson expects the body as a
                // single outer field whose value is the config object, and it binds that inner
                // value. When it returns false, Jackson binds the whole body.
                val config = SdkRequestHelper.lock.withLock {
                    SdkRequestHelper.mapper.configure(
                        DeserializationFeature.UNWRAP_ROOT_VALUE,
                        SdkRequestHelper.isRootWrapped(AcsConfig::class.java)
                    )
                    SdkRequestHelper.mapper.readValue<AcsConfig>(
                        output.lpOutBuffer.getString(0),
                        object : TypeReference<AcsConfig>() {}
                    )
                }
                HcResult.Success(config)
            } catch (e: Exception) {
                SdkRequestHelper.log(e.message ?: "")
                HcResult.Failure("Exception", -1, null, e)
            }
        }
    }

    /**
     * The config is serialised to JSON before the request. A serialisation error is thrown from
     * here and not turned into a HcResult.
     */
    suspend fun setAcsConfig(userId: Int, config: AcsConfig): HcResult<Unit> {
        return withContext(Dispatchers.IO) {
            // toJson runs before any request, so a config that cannot be serialised never reaches
            // the device.
            val params = SdkRequestHelper.toJson(config)
            val url = "/ISAPI/AccessControl/AcsCfg?format=json"
            val method = Method.PUT
            SdkRequestHelper.log("requestJson() called with: url = [ $url ], method = [ $method ], param[$params]")
            val (output, success) = SdkRequestHelper.stdXmlConfig(method, url, params, userId)
            val lastError = HCNetSDK.a().NET_DVR_GetLastError()
            if (!success) {
                return@withContext HcResult.Failure("HCNetSDK", lastError)
            }
            val statusString = output.lpStatusBuffer.getString(0)
            SdkRequestHelper.log("statusString: $statusString")
            // The status is read under the same lock, with unwrapping off, as in the getter.
            val status = if (statusString.isEmpty()) null else SdkRequestHelper.lock.withLock {
                SdkRequestHelper.mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false)
                SdkRequestHelper.mapper.readValue(statusString, ResponseStatus::class.java)
            }
            if (status != null && status.statusCode != 1) {
                SdkRequestHelper.log("request: url response status $status")
                return@withContext HcResult.Failure("ResponseStatus", status.errorCode, status.subStatusCode)
            }
            // Once the status check passes, the call reports Success(Unit) without parsing the
            // reply body.
            if (Unit::class.java == Unit::class.java) {
                return@withContext HcResult.Success(Unit)
            }
            SdkRequestHelper.log("requestXml: size = ${output.dwReturnedXMLSize} \n${output.lpOutBuffer.getString(0)}")
            try {
                val value = SdkRequestHelper.lock.withLock {
                    SdkRequestHelper.mapper.configure(
                        DeserializationFeature.UNWRAP_ROOT_VALUE,
                        SdkRequestHelper.isRootWrapped(Unit::class.java)
                    )
                    SdkRequestHelper.mapper.readValue<Unit>(
                        output.lpOutBuffer.getString(0),
                        object : TypeReference<Unit>() {}
                    )
                }
                HcResult.Success(value)
            } catch (e: Exception) {
                SdkRequestHelper.log(e.message ?: "")
                HcResult.Failure("Exception", -1, null, e)
            }
        }
    }

    /**
     * Reads the access-control capability document as JSON. It uses the same status check and
     * locked mapper steps as getAcsConfig.
     */
    suspend fun getAcsConfigCap(userId: Int): HcResult<AcsConfigCap> {
        return withContext(Dispatchers.IO) {
            val url = "/ISAPI/AccessControl/AcsCfg/capabilities?format=json"
            val method = Method.GET
            val body: String? = null
            SdkRequestHelper.log("requestJson() called with: url = [ $url ], method = [ $method ], param[$body]")
            val (output, success) = SdkRequestHelper.stdXmlConfig(method, url, body, userId)
            val lastError = HCNetSDK.a().NET_DVR_GetLastError()
            if (!success) {
                return@withContext HcResult.Failure("HCNetSDK", lastError)
            }
            val statusString = output.lpStatusBuffer.getString(0)
            SdkRequestHelper.log("statusString: $statusString")
            val status = if (statusString.isEmpty()) null else SdkRequestHelper.lock.withLock {
                SdkRequestHelper.mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false)
                SdkRequestHelper.mapper.readValue(statusString, ResponseStatus::class.java)
            }
            if (status != null && status.statusCode != 1) {
                SdkRequestHelper.log("request: url response status $status")
                return@withContext HcResult.Failure("ResponseStatus", status.errorCode, status.subStatusCode)
            }
            if (AcsConfigCap::class.java == Unit::class.java) {
                return@withContext HcResult.Success(Unit) as HcResult<AcsConfigCap>
            }
            SdkRequestHelper.log("requestXml: size = ${output.dwReturnedXMLSize} \n${output.lpOutBuffer.getString(0)}")
            try {
                // The root-wrapping flag is set for AcsConfigCap inside the lock, just before the
                // read that depends on it.
                val cap = SdkRequestHelper.lock.withLock {
                    SdkRequestHelper.mapper.configure(
                        DeserializationFeature.UNWRAP_ROOT_VALUE,
                        SdkRequestHelper.isRootWrapped(AcsConfigCap::class.java)
                    )
                    SdkRequestHelper.mapper.readValue<AcsConfigCap>(
                        output.lpOutBuffer.getString(0),
                        object : TypeReference<AcsConfigCap>() {}
                    )
                }
                HcResult.Success(cap)
            } catch (e: Exception) {
                SdkRequestHelper.log(e.message ?: "")
                HcResult.Failure("Exception", -1, null, e)
            }
        }
    }

    /**
     * Reads the mask-detection capability document as JSON. It follows the same steps as
     * getAcsConfigCap.
     */
    suspend fun getMaskDetectionCap(userId: Int): HcResult<MaskDetectionCap> {
        return withContext(Dispatchers.IO) {
            val url = "/ISAPI/AccessControl/maskDetection/capabilities?format=json"
            val method = Method.GET
            val body: String? = null
            SdkRequestHelper.log("requestJson() called with: url = [ $url ], method = [ $method ], param[$body]")
            val (output, success) = SdkRequestHelper.stdXmlConfig(method, url, body, userId)
            val lastError = HCNetSDK.a().NET_DVR_GetLastError()
            if (!success) {
                return@withContext HcResult.Failure("HCNetSDK", lastError)
            }
            val statusString = output.lpStatusBuffer.getString(0)
            SdkRequestHelper.log("statusString: $statusString")
            val status = if (statusString.isEmpty()) null else SdkRequestHelper.lock.withLock {
                SdkRequestHelper.mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false)
                SdkRequestHelper.mapper.readValue(statusString, ResponseStatus::class.java)
            }
            if (status != null && status.statusCode != 1) {
                SdkRequestHelper.log("request: url response status $status")
                return@withContext HcResult.Failure("ResponseStatus", status.errorCode, status.subStatusCode)
            }
            if (MaskDetectionCap::class.java == Unit::class.java) {
                return@withContext HcResult.Success(Unit) as HcResult<MaskDetectionCap>
            }
            SdkRequestHelper.log("requestXml: size = ${output.dwReturnedXMLSize} \n${output.lpOutBuffer.getString(0)}")
            try {
                val cap = SdkRequestHelper.lock.withLock {
                    SdkRequestHelper.mapper.configure(
                        DeserializationFeature.UNWRAP_ROOT_VALUE,
                        SdkRequestHelper.isRootWrapped(MaskDetectionCap::class.java)
                    )
                    SdkRequestHelper.mapper.readValue<MaskDetectionCap>(
                        output.lpOutBuffer.getString(0),
                        object : TypeReference<MaskDetectionCap>() {}
                    )
                }
                HcResult.Success(cap)
            } catch (e: Exception) {
                SdkRequestHelper.log(e.message ?: "")
                HcResult.Failure("Exception", -1, null, e)
            }
        }
    }

    /**
     * Reads the current mask-detection settings from the path that setMaskDetection writes with
     * PUT.
     */
    suspend fun getMaskDetection(userId: Int): HcResult<MaskDetection> {
        return withContext(Dispatchers.IO) {
            val url = "/ISAPI/AccessControl/maskDetection?format=json"
            val method = Method.GET
            val body: String? = null
            SdkRequestHelper.log("requestJson() called with: url = [ $url ], method = [ $method ], param[$body]")
            val (output, success) = SdkRequestHelper.stdXmlConfig(method, url, body, userId)
            val lastError = HCNetSDK.a().NET_DVR_GetLastError()
            if (!success) {
                return@withContext HcResult.Failure("HCNetSDK", lastError)
            }
            val statusString = output.lpStatusBuffer.getString(0)
            SdkRequestHelper.log("statusString: $statusString")
            val status = if (statusString.isEmpty()) null else SdkRequestHelper.lock.withLock {
                SdkRequestHelper.mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false)
                SdkRequestHelper.mapper.readValue(statusString, ResponseStatus::class.java)
            }
            if (status != null && status.statusCode != 1) {
                SdkRequestHelper.log("request: url response status $status")
                return@withContext HcResult.Failure("ResponseStatus", status.errorCode, status.subStatusCode)
            }
            if (MaskDetection::class.java == Unit::class.java) {
                return@withContext HcResult.Success(Unit) as HcResult<MaskDetection>
            }
            SdkRequestHelper.log("requestXml: size = ${output.dwReturnedXMLSize} \n${output.lpOutBuffer.getString(0)}")
            try {
                // Configure and read stay inside one lock hold, so another caller cannot change
                // the unwrap flag between them.
                val detection = SdkRequestHelper.lock.withLock {
                    SdkRequestHelper.mapper.configure(
                        DeserializationFeature.UNWRAP_ROOT_VALUE,
                        SdkRequestHelper.isRootWrapped(MaskDetection::class.java)
                    )
                    SdkRequestHelper.mapper.readValue<MaskDetection>(
                        output.lpOutBuffer.getString(0),
                        object : TypeReference<MaskDetection>() {}
                    )
                }
                HcResult.Success(detection)
            } catch (e: Exception) {
                SdkRequestHelper.log(e.message ?: "")
                HcResult.Failure("Exception", -1, null, e)
            }
        }
    }

    /**
     * Serialises the settings with toJson before the request, so a serialisation error is thrown
     * from this call rather than turned into a HcResult. Success(Unit) is returned once the native
     * call and the status check pass.
     */
    suspend fun setMaskDetection(userId: Int, detection: MaskDetection): HcResult<Unit> {
        return withContext(Dispatchers.IO) {
            val params = SdkRequestHelper.toJson(detection)
            val url = "/ISAPI/AccessControl/maskDetection?format=json"
            val method = Method.PUT
            SdkRequestHelper.log("requestJson() called with: url = [ $url ], method = [ $method ], param[$params]")
            val (output, success) = SdkRequestHelper.stdXmlConfig(
                method,
                url,
                params,
                userId
            )
            val lastError = HCNetSDK.a().NET_DVR_GetLastError()
            if (!success) {
                return@withContext HcResult.Failure("HCNetSDK", lastError)
            }
            val statusString = output.lpStatusBuffer.getString(0)
            SdkRequestHelper.log("statusString: $statusString")
            // The status JSON is read with unwrapping off, under the shared lock.
            val status = if (statusString.isEmpty()) null else SdkRequestHelper.lock.withLock {
                SdkRequestHelper.mapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false)
                SdkRequestHelper.mapper.readValue(statusString, ResponseStatus::class.java)
            }
            if (status != null && status.statusCode != 1) {
                SdkRequestHelper.log("request: url response status $status")
                return@withContext HcResult.Failure("ResponseStatus", status.errorCode, status.subStatusCode)
            }
            if (Unit::class.java == Unit::class.java) {
                return@withContext HcResult.Success(Unit)
            }
            SdkRequestHelper.log("requestXml: size = ${output.dwReturnedXMLSize} \n${output.lpOutBuffer.getString(0)}")
            try {
                val value = SdkRequestHelper.lock.withLock {
                    SdkRequestHelper.mapper.configure(
                        DeserializationFeature.UNWRAP_ROOT_VALUE,
                        SdkRequestHelper.isRootWrapped(Unit::class.java)
                    )
                    SdkRequestHelper.mapper.readValue<Unit>(
                        output.lpOutBuffer.getString(0),
                        object : TypeReference<Unit>() {}
                    )
                }
                HcResult.Success(value)
            } catch (e: Exception) {
                SdkRequestHelper.log(e.message ?: "")
                HcResult.Failure("Exception", -1, null, e)
            }
        }
    }

    /**
     * Asks the device through userDeviceApi, passing a raw request line (method, path, CRLF) as
     * the body. The reply data is parsed as NetworkCap XML, and its isSupportBond is returned.
     */
    suspend fun isBondSupported(deviceSerial: String): HcResult<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val body = "GET /ISAPI/System/Network/capabilities\r\n"
                // execute runs the call synchronously on the IO thread. Any exception, whether
                // from the network or from XML parsing, becomes Failure("Exception") with no error
                // code; only a stack trace is printed.
                val networkCapabilities = userDeviceApi
                    .isapi(deviceSerial, "19713", body)
                    .execute()
                val capabilities = XmlUtils.fromXml(networkCapabilities.data, NetworkCap::class.java)
                HcResult.Success(capabilities.isSupportBond)
            } catch (e: Exception) {
                e.printStackTrace()
                HcResult.Failure("Exception")
            }
        }
    }

    /**
     * Returns the IPv4 address of the first bond entry.
     */
    suspend fun getBondIpAddress(deviceSerial: String): HcResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                val body = "GET /ISAPI/System/Network/Bond\r\n"
                val bondResp = userDeviceApi
                    .isapi(deviceSerial, "19713", body)
                    .execute()
                val bondList = XmlUtils.fromXml(bondResp.data, BondList::class.java)
                // A missing bond list or address hits !! and throws NullPointerException, and an
                // empty list makes first() throw NoSuchElementException. Both are caught below and
                // returned as Failure("Exception").
                val bond = bondList.bondList!!.first()
                val ipv4 = bond.ipAddress!!.ipAddress!!
                HcResult.Success(ipv4)
            } catch (e: Exception) {
                e.printStackTrace()
                HcResult.Failure("Exception")
            }
        }
    }

    /**
     * Uses the same flow as getBondIpAddress for the interfaces path. Only the first listed
     * interface is used, whatever order the device returns them in.
     */
    suspend fun getNetworkInterfaceIpAddress(deviceSerial: String): HcResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                val body = "GET /ISAPI/System/Network/interfaces\r\n"
                val bondResp = userDeviceApi
                    .isapi(deviceSerial, "19713", body)
                    .execute()
                val bondList = XmlUtils.fromXml(bondResp.data, NetworkInterfaceList::class.java)
                // An empty interface list makes first() throw; a missing address throws from !!.
                // Either way the catch returns Failure("Exception").
                val ni = bondList.networkInterface.first()
                val ipv4 = ni.ipAddress!!.ipAddress!!
                HcResult.Success(ipv4)
            } catch (e: Exception) {
                e.printStackTrace()
                HcResult.Failure("Exception")
            }
        }
    }

    /**
     * Returns the portNo of the admin-access entry whose protocol is exactly "DEV_MANAGE".
     */
    suspend fun getAdminAccessPortNo(deviceSerial: String): HcResult<Int> {
        return withContext(Dispatchers.IO) {
            try {
                val body = "GET /ISAPI/Security/adminAccesses\r\n"
                val adminAccessResp = userDeviceApi
                    .isapi(deviceSerial, "19713", body)
                    .execute()
                val xml = adminAccessResp.data
                val adminAccesses = XmlUtils.fromXml(xml, AdminAccessProtocolList::class.java)
                // The raw XML is logged only after parsing succeeds, so a reply that fails to
                // parse is never logged here.
                Logger.log("SdkApi", xml)
                // If no entry matches, first throws NoSuchElementException, and the call returns
                // Failure("Exception").
                val devAccess = adminAccesses.adminAccessProtocol!!.first {
                    it.protocol == "DEV_MANAGE"
                }
                val port = devAccess.portNo
                HcResult.Success(port)
            } catch (e: Exception) {
                e.printStackTrace()
                HcResult.Failure("Exception")
            }
        }
    }

    /**
     * Returns the response's data field. The type is nullable, so a call can succeed with
     * Success(null).
     */
    suspend fun searchHcAccount(req: HCAccountReq): HcResult<HCAccountInfo?> {
        return withContext(Dispatchers.IO) {
            // toHcResult converts the HTTP call into a HcResult. On success only the data field is
            // kept; failures pass through.
            val result = thermometryAlarmApi
                .searchHcAccount(req)
                .toHcResult()
            when (result) {
                is HcResult.Success -> HcResult.Success(result.value.data)
                is HcResult.Failure -> result
            }
        }
    }

    /**
     * Sends the account settings. On success the response body is dropped and only Unit is
     * returned.
     */
    suspend fun setHcAccount(req: HCAccountSetReq): HcResult<Unit> {
        return withContext(Dispatchers.IO) {
            val result = thermometryAlarmApi
                .setHcAccount(req)
                .toHcResult()
            when (result) {
                is HcResult.Success -> HcResult.Success(Unit)
                is HcResult.Failure -> result
            }
        }
    }

    /**
     * Sends the HTTP alarm subscription and keeps only success or failure. It opens no native
     * channel; startAlarm does that.
     */
    suspend fun subscribeAlarm(req: AlarmSubscribeReq): HcResult<Unit> {
        return withContext(Dispatchers.IO) {
            val result = thermometryAlarmApi
                .subscribeAlarm(req)
                .toHcResult()
            when (result) {
                is HcResult.Success -> HcResult.Success(Unit)
                is HcResult.Failure -> result
            }
        }
    }

    /**
     * Returns the subscription status from the data field, which may be null even on success.
     */
    suspend fun getAlarmSubscribeStatus(req: AlarmSubscribeStatusReq): HcResult<AlarmSubscribeStatus?> {
        return withContext(Dispatchers.IO) {
            val result = thermometryAlarmApi
                .getAlarmSubscribeStatus(req)
                .toHcResult()
            when (result) {
                is HcResult.Success -> HcResult.Success(result.value.data)
                is HcResult.Failure -> result
            }
        }
    }

    /**
     * Strong reference to the callback handed to native code. JNA may garbage-collect a callback
     * object that nothing references, so it is kept here until stopAlarm clears it. Each
     * startAlarm replaces the stored one.
     */
    private var alarmCallback: AlarmCallback? = null

    /**
     * Installs an AlarmCallback filtered to channelId, then opens an alarm channel for userId and
     * returns its handle. The callback is in place before the channel opens. The returned handle
     * is what stopAlarm needs.
     */
    suspend fun startAlarm(
        userId: Int,
        channelId: Int,
        onAlarm: (FaceCapture) -> Unit
    ): HcResult<Int> {
        return withContext(Dispatchers.IO) {
            alarmCallback = AlarmCallback(channelId, onAlarm)
            // pUser is null because the callback object carries its channel and handler itself.
            val result = HCNetSDKJNAInstance.getInstance().NET_DVR_SetDVRMessageCallBack_V30(
                alarmCallback,
                null
            ).also {
                // A false result returns early with the error taken from the other HCNetSDK
                // singleton; the stored alarmCallback stays set.
                if (!it) return@withContext HcResult.Failure(
                    "HCNetSDK",
                    com.hikvision.netsdk.HCNetSDK.getInstance().NET_DVR_GetLastError()
                )
            }
            Logger.e(TAG, "startAlarm:result $result")
            // dwSize is set to the structure's own size. write() copies the Kotlin field values
            // into native memory, which is what the pointer passed below exposes.
            val alarmSetupParam = HCNetSDKByJNA.NET_DVR_SETUPALARM_PARAM().apply {
                dwSize = size()
                byAlarmInfoType = 1
                byDeployType = 1
                write()
            }
            val alarmHandle = HCNetSDKJNAInstance.getInstance().NET_DVR_SetupAlarmChan_V41(
                userId,
                alarmSetupParam.pointer
            )
            // A negative handle means the channel did not open. For example, -1 returns Failure
            // with the SDK's last error.
            if (alarmHandle < 0) {
                val lastError = com.hikvision.netsdk.HCNetSDK.getInstance().NET_DVR_GetLastError()
                Logger.e(TAG, "startAlarm:handle $alarmHandle error = $lastError")
                return@withContext HcResult.Failure("HCNetSDK", lastError)
            }
            Logger.e(TAG, "startAlarm:handle $alarmHandle")
            HcResult.Success(alarmHandle)
        }
    }

    /**
     * Closes the channel for a handle from startAlarm and drops the stored callback whatever the
     * close result. It is not a suspend function, so it runs on the caller's thread.
     */
    fun stopAlarm(handle: Int) {
        val stopResult = HCNetSDKJNAInstance.getInstance().NET_DVR_CloseAlarmChan_V30(handle)
        alarmCallback = null
        Logger.e(TAG, "stopAlarm: $stopResult")
    }

    /**
     * Native message callback that turns two command types into FaceCapture values for one channel
     * and hands them to onAlarm. Other commands and other channels are ignored. onAlarm runs on
     * the thread that delivers the native callback, not on a coroutine dispatcher.
     */
    class AlarmCallback(
        private val channelId: Int,
        private val onAlarm: (FaceCapture) -> Unit
    ) : HCNetSDKByJNA.FMSGCallBack {
        @Throws(IOException::class)
        override fun invoke(
            lCommand: Int,
            pAlarmer: HCNetSDKByJNA.NET_DVR_ALARMER,
            pAlarmInfo: Pointer?,
            dwBufLen: Int,
            pUser: Pointer?
        ) {
            // The command is logged in hex; 0x6009, for example, prints as 6009.
            Logger.e(TAG, "NET_DVR_SetDVRMessageCallBack_V30: ${lCommand.toString(16)}")
            if (lCommand == 0x6009) {
                // 人脸体温
                pAlarmInfo ?: return
                // The structure is built over the native pointer, and read() copies the native
                // bytes into its fields before they are used.
                val alarmInfo = HCNetSDKByJNA.NET_DVR_ALARM_ISAPI_INFO(pAlarmInfo)
                alarmInfo.read()
                // pAlarmData is read as a NUL-terminated JSON string and parsed as
                // ThermometryEvent with the shared mapper, under its lock.
                val faceMeasurementBytes = alarmInfo.pAlarmData.getString(0)
                val alarm = SdkRequestHelper.lock.withLock {
                    SdkRequestHelper.mapper.configure(
                        DeserializationFeature.UNWRAP_ROOT_VALUE,
                        SdkRequestHelper.isRootWrapped(ThermometryEvent::class.java)
                    )
                    SdkRequestHelper.mapper.readValue(faceMeasurementBytes, ThermometryEvent::class.java)
                }
                Logger.e(TAG, "NET_DVR_SetDVRMessageCallBack_V30: $alarm")
                // Events for any other channel, and events without
                // faceTemperatureMeasurementEvent, are dropped without calling onAlarm.
                if (alarm.channelId != channelId) return
                val event = alarm.faceTemperatureMeasurementEvent ?: return
                // The unit falls back to CELSIUS when the event does not carry one.
                val thermometryUnit = event.thermometryUnit ?: ThermometryUnit.CELSIUS
                val currTemperature = event.currTemperature
                // byPicturesNumber is a signed byte, and masking with 0xFF reads it as unsigned. A
                // byte of -1 therefore counts as 255 pictures, not -1.
                val picCount = alarmInfo.byPicturesNumber.toInt() and 0xFF
                if (picCount == 0 || alarmInfo.pPicPackData == null) return
                // toArray(picCount) lays picCount structures back to back from pPicPackData, and
                // each needs read() before its fields hold data.
                val picData = HCNetSDKByJNA.NET_DVR_ALARM_ISAPI_PICDATA(alarmInfo.pPicPackData)
                    .toArray(picCount) as Array<HCNetSDKByJNA.NET_DVR_ALARM_ISAPI_PICDATA>
                for (pic in picData) {
                    pic.read()
                }
                // The last picture in the pack is used as the face image; with 3 pictures, index 2
                // is taken.
                val fullPic = picData[picCount - 1]
                if (fullPic.pPicData == null || fullPic.dwPicLen < 0) return
                // getByteArray copies dwPicLen bytes out of native memory into a Kotlin array.
                val icon = fullPic.pPicData.getByteArray(0, fullPic.dwPicLen)
                // isNoMask is true only for the exact string "no"; any other value, null included,
                // gives false.
                val noMask = event.mask == "no"
                val isAlarm = event.isAbnormalTemperature
                val createTime = alarm.dateTime
                val capture = FaceCapture(
                    facePicture = icon,
                    isNoMask = noMask,
                    unit = thermometryUnit,
                    isAbnormal = isAlarm,
                    faceTemperature = currTemperature,
                    time = createTime
                )
                onAlarm(capture)
            } else if (lCommand == 0x1112) {
                // 人脸抓拍结果
                val fr = HCNetSDKByJNA.NET_VCA_FACESNAP_RESULT(pAlarmInfo)
                // The face-snap result is read from pAlarmInfo before its fields are used.
                fr.read()
                Logger.e(TAG, "0x1112 NET_DVR_SetDVRMessageCallBack_V30: $fr")
                // The nested struDevInfo is read explicitly before its byChannel is used.
                fr.struDevInfo.read()
                // A non-zero extended channel takes priority. For example, wDevInfoIvmsChannelEx 0
                // and byChannel 2 give channel 2.
                val channel = if (fr.wDevInfoIvmsChannelEx.toInt() != 0)
                    fr.wDevInfoIvmsChannelEx.toInt() else fr.struDevInfo.byChannel.toInt()
                if (channel != channelId) return
                // The face picture is preferred, and the background picture is the fallback. If
                // neither buffer is set, no capture is reported.
                val icon = if (fr.pBuffer1 != null && fr.dwFacePicLen >= 0) {
                    fr.pBuffer1.getByteArray(0, fr.dwFacePicLen)
                } else if (fr.pBuffer2 != null && fr.dwBackgroundPicLen >= 0) {
                    fr.pBuffer2.getByteArray(0, fr.dwBackgroundPicLen)
                } else {
                    return
                }
                fr.struFeature.read()
                // Only a byMask value of 1 is treated as no mask; every other value gives false.
                val noMask = fr.struFeature.byMask.toInt() == 1
                Logger.e(TAG, "NET_DVR_SetDVRMessageCallBack_V30: no mask  = $noMask")
                // Extra temperature info is read only when byAddInfo is 1. Otherwise the capture
                // reports not abnormal, unit code 0 and temperature 0.0.
                val (isAlarm, unit, temperature) = if (fr.byAddInfo.toInt() == 1) {
                    val addInfo = HCNetSDKByJNA.NET_VCA_FACESNAP_ADDINFO(fr.pAddInfoBuffer)
                    addInfo.read()
                    val unit = addInfo.byThermometryUnit.toInt()
                    val temperature = addInfo.fFaceTemperature
                    val alarmValue = addInfo.fAlarmTemperature
                    // A positive alarm threshold is compared by the code itself: with 37.3, a face
                    // reading of 37.8 gives true and 37.0 gives false. A threshold of 0 or below
                    // defers to the device's byIsAbnomalTemperature flag.
                    val isAlarm = if (alarmValue <= 0)
                        addInfo.byIsAbnomalTemperature.toInt() == 1
                    else alarmValue < temperature
                    Triple(isAlarm, unit, temperature)
                } else {
                    Triple(false, 0, 0.0f)
                }
                // dwAbsTime 按位打包了年、月、日、时、分、秒
                val year = (fr.dwAbsTime ushr 26) + 2000
                val month = (fr.dwAbsTime ushr 22) and 15
                val day = (fr.dwAbsTime ushr 17) and 31
                val hour = (fr.dwAbsTime ushr 12) and 31
                val minute = (fr.dwAbsTime ushr 6) and 63
                val second = fr.dwAbsTime and 63
                // Calendar.getInstance uses the default time zone, so the unpacked fields are read
                // as local time there.
                val instance = Calendar.getInstance()
                // Calendar 的月份从 0 开始
                instance.set(year,month - 1,day,hour,minute,second)
                val createTime = instance.time
               val capture = FaceCapture(
                    facePicture = icon,
                    isNoMask = noMask,
                    unit = ThermometryUnit.from(unit),
                    isAbnormal = isAlarm,
                    faceTemperature = temperature,
                    time = createTime
                )
                onAlarm(capture)
            }
        }
    }
}
