package com.ys.ezplayer.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.ez.stream.InitParam
import com.ez.stream.MD5Util
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.ys.ezplayer.common.GlobalHolder
import org.json.JSONObject
import java.util.Calendar

object Utils {
    private val ipV4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")

    /** MD5 of the MD5 of the text, as lower-case hex; null for null. */
    @JvmStatic
    fun md5md5(text: String?): String? {
        if (text == null) {
            return null
        }
        return MD5Util.getMD5String(MD5Util.getMD5String(text))
    }

    @JvmStatic
    fun isIpV4(address: String?): Boolean = address != null && ipV4.matches(address)

    /** Clips rect to bounds, edge by edge. */
    @JvmStatic
    fun judgeRect(bounds: Rect, rect: Rect) {
        rect.left = rect.left.coerceIn(bounds.left, bounds.right)
        rect.right = rect.right.coerceIn(bounds.left, bounds.right)
        rect.top = rect.top.coerceIn(bounds.top, bounds.bottom)
        rect.bottom = rect.bottom.coerceIn(bounds.top, bounds.bottom)
    }

    @JvmStatic
    fun convertTimeMillisToCalendar(timeMillis: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        return calendar
    }

    /** The path of a play for the debug info: the play type, and for a LAN login the NetSDK. */
    @JvmStatic
    fun getPlayTypeString(playType: Int, initParam: InitParam?): String {
        val type = when (playType) {
            0 -> "私有中转"
            1 -> "P2P"
            2 -> "内网直连"
            3 -> "外网直连"
            6 -> "反向直连"
            7 -> "NetSDK"
            else -> "未知"
        }
        return if (initParam != null && initParam.iNetSDKUserId >= 0) "$type(${initParam.iNetSDKUserId})" else type
    }

    /**
     * Reports a failed path of a play to the DC log: the statistics entry of that path when its
     * result ("r") is not 0.
     */
    @JvmStatic
    fun reportStreamError(business: String, function: String, statistics: JSONObject,
                          deviceInfo: DeviceParam?, initParam: InitParam?) {
        val result = statistics.optInt("r")
        if (result == 0) {
            return
        }
        val event = JSONObject()
        event.put("systemName", "app_stream_error")
        event.put("business", business)
        event.put("function", function)
        event.put("errorCode", result)
        event.put("sn", deviceInfo?.deviceSerial ?: initParam?.szDevSerial)
        event.put("cn", initParam?.iChannelNumber ?: 0)
        GlobalHolder.globalParam.onDcLog(event.toString())
    }

    /** Shows the text as a toast in a debuggable build only. */
    @JvmStatic
    fun debugToast(context: Context, text: () -> String) {
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) {
            return
        }
        val message = text()
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }
}
