/*
 * Reads network and access settings from a single device by sending it GET request lines through
 * the shared UserDeviceApi client and parsing the XML reply into bean classes. Every public method
 * follows the same path: build the request for a serial number, execute it, parse `resp.data`, and
 * pick one field out of the parsed tree. The companion holds the API client and key that all
 * requests share. No method throws to its caller; each logs the failure and returns a fallback
 * value.
 */
package com.hikvision.hikconnect.flow.control.connect.service

import android.util.Log
import com.hikvision.hikconnect.flow.control.bean.AdminAccessProtocolList
import com.hikvision.hikconnect.flow.control.bean.BondList
import com.hikvision.hikconnect.flow.control.bean.NetworkCap
import com.hikvision.hikconnect.flow.control.bean.NetworkInterfaceList
import com.hikvision.hikconnect.flow.control.error.FlowApiException
import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.hikvision.hikconnect.sdk.util.XmlUtils
import kotlin.LazyThreadSafetyMode
import kotlin.collections.first

class FlowDeviceISAPIService {

    companion object {
        /**
         * Built on first access under a lock, so every caller shares one instance; the key and
         * client live in the companion, so even separate instances would share them.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FlowDeviceISAPIService()
        }

        private var apiKey: String = "YOUR_API_KEY"
        /**
         * Created once when the companion initialises and reused by every request below.
         */
        private val deviceAPI: UserDeviceApi = RetrofitFactory.getRetrofit().create(UserDeviceApi::class.java)
    }

    fun getIpAddress(deviceSerialNo: String): String {
        return try {
            // The request is a method and path ended by CRLF; `execute()` is called directly, so
            // the calling thread waits for the reply.
            val resp = deviceAPI.isapi(
                deviceSerialNo,
                apiKey,
                "GET /ISAPI/System/Network/interfaces\r\n"
            ).execute()
            val netIfaceList = XmlUtils.fromXml(resp.data!!, NetworkInterfaceList::class.java)
            // Only the first interface is read: an empty list makes `first()` throw, and any
            // missing field makes `!!` throw; both end in the catch and yield "".
            netIfaceList.networkInterface!!.first().ipAddress!!.ipAddress!!
        } catch(t: Throwable) {
            // Failure is reported to the caller only by the "" return, so callers must treat an
            // empty string as "no address".
            Log.e("FlowDeviceISAPIService", JsonUtils.toJson(FlowApiException.processThrowable(t)))
            ""
        }
    }

    /**
     * 设备管理port。
     */
    fun getDevManagePort(deviceSerialNo: String): Int? {
        return try {
            val resp = deviceAPI.isapi(deviceSerialNo, apiKey, "GET /ISAPI/Security/adminAccesses\r\n")
                .execute()
            XmlUtils.fromXml(resp.data!!, AdminAccessProtocolList::class.java)
                .adminAccessProtocol!!.first {
                    it.protocol == "DEV_MANAGE"
                }.portNo
        } catch(t: Throwable) {
            Log.e("FlowDeviceISAPIService", JsonUtils.toJson(FlowApiException.processThrowable(t)))
            -1
        }
    }

    /*
     * 是否支持channel bond
     * null表示未知（api请求失败）
     */
    fun isBondSupported(deviceSerialNo: String): Boolean? {
        return try {
            val resp = deviceAPI.isapi(
                deviceSerialNo,
                apiKey,
                "GET /ISAPI/System/Network/capabilities\r\n"
            ).execute()
            val bondList = XmlUtils.fromXml(resp.data!!, NetworkCap::class.java)
            bondList.isSupportBond
        } catch(e: Exception) {
            Log.e("FlowDeviceISAPIService", JsonUtils.toJson(e))
            null
        }
    }

    /*
     * bond ip
     */
    fun getBondIpAddress(deviceSerialNo: String): String {
        return try {
            val resp = deviceAPI.isapi(
                deviceSerialNo,
                apiKey,
                "GET /ISAPI/System/Network/Bond\r\n"
            ).execute()
            val bondList = XmlUtils.fromXml(resp.data!!, BondList::class.java)
            // Only the first bond entry is used; an empty list or a missing field falls to the
            // catch and returns "".
            bondList.bondList!!.first().ipAddress!!.ipAddress!!
        } catch(e: Exception) {
            Log.e("FlowDeviceISAPIService", JsonUtils.toJson(e))
            ""
        }
    }
}
