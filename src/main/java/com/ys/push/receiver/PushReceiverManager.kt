/*
 * Receives push payloads, parses their comma-separated ext field into an EzUpdateInfo summary for
 * logging, then forwards the raw payload to registered listeners. onReceiver first calls
 * analyzeMessage, which picks a parser by the first ext field (1 alarm, 3 device message, 14
 * cat-eye); a parse failure yields null and only skips logging. Listener dispatch runs whatever
 * the parse result, but only while YSPush.isOpen() returns true. The listener list is state of the
 * single instance handed out by the companion's lazily created instance.
 */
package com.ys.push.receiver

import android.text.TextUtils
import com.ys.push.YSPush
import com.ys.push.log.AppPushFbReceiverEvent
import com.ys.push.log.AppPushReceiverEvent
import com.ys.yslog.LogType
import com.ys.yslog.YsLog
import java.util.Objects

class PushReceiverManager {


    /**
     * Kept in registration order; adding the same listener twice makes it called twice, and
     * removal drops only the first match. Listeners should not register or remove during dispatch,
     * since onReceiver iterates this list directly.
     */
    private val pushReceiverListenerList = ArrayList<PushReceiverListener>()

    fun registerReceiverListener(pushReceiverListener: PushReceiverListener) {
        pushReceiverListenerList.add(pushReceiverListener)
    }

    fun removeReceiverListener(pushReceiverListener: PushReceiverListener) {
        pushReceiverListenerList.remove(pushReceiverListener)
    }

    fun onReceiver(ezPushReceiverInfo: EzPushReceiverInfo) {
        val updateInfo = analyzeMessage(ezPushReceiverInfo)
        if (Objects.nonNull(updateInfo)) {
            // mt 4 or 5 also gets an instant feedback log besides the regular one below; e.g. a
            // cat-eye event 1 or a device server type 3 both end as mt 4.
            if (updateInfo!!.mt == 4 || updateInfo.mt == 5) {
                YsLog.log(
                    AppPushFbReceiverEvent(
                        updateInfo.mid,
                        updateInfo.mt,
                        updateInfo.serverTime,
                        updateInfo.serverVersion,
                        updateInfo.serverUserName
                    ), LogType.INSTANT
                )
            }

            YsLog.log(
                AppPushReceiverEvent(
                    updateInfo.mid,
                    updateInfo.mt,
                    updateInfo.serverTime,
                    updateInfo.serverVersion,
                    updateInfo.serverUserName
                )
            )

        }
        // Dispatch does not depend on analyzeMessage, so payloads with empty, unknown or malformed
        // ext still reach listeners.
        if (YSPush.isOpen()) {
            for (receiverListener in pushReceiverListenerList) {
                receiverListener.onReceiver(ezPushReceiverInfo)
            }
        }
    }

    /**
     * 解析推送
     */
    private fun analyzeMessage(ezPushReceiverInfo: EzPushReceiverInfo): EzUpdateInfo? {
        // ext "3,2,a,b,c," becomes five fields because trailing empty strings are dropped; a null
        // or empty ext leaves the array empty and returns null.
        var info: Array<String> = arrayOf()
        val ext = ezPushReceiverInfo.ext
        if (!TextUtils.isEmpty(ext)) {
            info = ext!!.split(",")
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
        }

        if (info.isEmpty())
            return null

        var values: Int
        try {
            // A non-numeric first field such as "x" or " 3" throws NumberFormatException, which is
            // caught to return null.
            values = Integer.valueOf(info[0])
        } catch (e: Exception) {
            return null
        }

        return when (values) {
            1 -> analyzeAlarm(ezPushReceiverInfo, info)
            3 -> analyzeDeviceMsg(ezPushReceiverInfo, info)
            14 -> analyzeCatEyeMsg(ezPushReceiverInfo, info)
            else -> null
        }
    }

    /**
     * 猫眼电子消息
     */
    @Suppress("UNUSED_PARAMETER")
    private fun analyzeCatEyeMsg(
        ezPushReceiverInfo: EzPushReceiverInfo,
        info: Array<String>
    ): EzUpdateInfo? {
        // The event type is read from index 6, so at least seven fields are needed.
        if (info.size <= 6) {
            return null
        }
        val serverValues = info[6]
        var eventTypes: Int = serverValues.toIntOrNull() ?: return null
        //doorbell: 3.门铃事件， 4. 模拟门铃
        //cateye: 1. 门铃事件, 2. 猫眼呼叫
        when (eventTypes) {
            // Cat-eye codes are mapped onto doorbell codes: 1 to 3, 3 to 4, 2 to 100; other values
            // pass unchanged, so a raw 4 stays 4 and is accepted.
            1 -> eventTypes = 3
            3 -> eventTypes = 4
            2 -> eventTypes = 100
        }

        // Only doorbell events survive; raw 2 becomes 100 and is dropped, raw 1 becomes 3.
        if (eventTypes != 3 && eventTypes != 4) {
            return null
        }
        val ezUpdateInfo = EzUpdateInfo()
        ezUpdateInfo.mid = ezPushReceiverInfo.id
        ezUpdateInfo.serverTime = ezPushReceiverInfo.serverTime
        ezUpdateInfo.serverVersion = ezPushReceiverInfo.serverVersion
        ezUpdateInfo.serverUserName = ezPushReceiverInfo.serverUserName
        // The shift gives mt 4 or 5, so every accepted cat-eye event also triggers the instant
        // feedback log.
        ezUpdateInfo.mt = eventTypes + 1
        return ezUpdateInfo
    }

    /**
     * 设备通用消息
     */
    @Suppress("UNUSED_PARAMETER")
    private fun analyzeDeviceMsg(
        ezPushReceiverInfo: EzPushReceiverInfo,
        info: Array<String>
    ): EzUpdateInfo? {
        // At least five fields are required although only index 1 is read.
        if (info.size < 5) {
            return null
        }
        val serverMessageTypes = info[1]
        val deviceSerial = ezPushReceiverInfo.id
        //服务器type 0：设备信息 1：信道信息 2.cspStatus信息 3. 删除元素  4. 添加元素 5. 状态值
        return EzUpdateInfo().apply {
            mid = deviceSerial
            serverTime = ezPushReceiverInfo.serverTime
            serverVersion = ezPushReceiverInfo.serverVersion
            serverUserName = ezPushReceiverInfo.serverUserName
            // Server type 3 gives mt 4 and type 4 gives mt 5, the two values onReceiver logs
            // instantly; a non-numeric type returns null from the whole function through the
            // non-local return inside apply.
            mt =
                (serverMessageTypes.toIntOrNull() ?: return null) + 1 // 0：设备信息 1：信道信息 2.cspStatus信息 3. 删除元素  4. 添加元素 5. 状态值
        }
    }


    private fun analyzeAlarm(
        ezPushReceiverInfo: EzPushReceiverInfo,
        info: Array<String>
    ): EzUpdateInfo {
        val ezUpdateInfo = EzUpdateInfo()
        // Alarms always map to mt 1 and read no extra fields, so an ext of just "1" is enough.
        ezUpdateInfo.mt = 1
        ezUpdateInfo.mid = ezPushReceiverInfo.id
        ezUpdateInfo.serverTime = ezPushReceiverInfo.serverTime
        ezUpdateInfo.serverVersion = ezPushReceiverInfo.serverVersion
        ezUpdateInfo.serverUserName = ezPushReceiverInfo.serverUserName
        return ezUpdateInfo
    }


    companion object {
        private var pushReceiverManager: PushReceiverManager? = null

        /**
         * Created on first access and reused afterwards, so all callers share one listener list.
         */
        val instance: PushReceiverManager
            get() {
                if (Objects.isNull(pushReceiverManager)) {
                    pushReceiverManager = PushReceiverManager()
                }
                return pushReceiverManager!!
            }
    }
}
