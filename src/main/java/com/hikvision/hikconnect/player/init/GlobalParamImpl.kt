/*
 * Supplies the player with host-app context: identity values from account, user and preference
 * stores, file paths from LocalInfo, device data, logging hooks and traffic accounting. Device
 * lookups consult DeviceManager first and then the IOpenDeviceProvider found through ARouter, so
 * locally managed devices take precedence. Traffic reports update running totals kept in
 * LocalInfo. The stored date decides whether the month and day counters continue or restart.
 */
package com.hikvision.hikconnect.player.init

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.player.arouter.api.IOpenDeviceProvider
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import com.ys.yslog.YsLog

import java.util.Calendar
import java.util.Locale

import unnamed.AccountInfo
import unnamed.AppHostCallbacks
import unnamed.LocalInfo
import unnamed.PreferenceKeys
import unnamed.UserManager

class GlobalParamImpl : AppHostCallbacks {

    private val localInfo = LocalInfo.getInstance()

    override fun getAppType(): Int = 322

    override fun getArea(): String? = AccountInfo.area().areaName

    override fun getSessionId(): String? = UserManager.sessionId()

    override fun getUserId(): String? = PreferenceKeys.userId.get()

    override fun getHardwareCode(): String = localInfo.getHardwareCode()

    override fun getAppFilePath(): String = localInfo.getFilePath()

    override fun getDcLogLifecycleId(): String {
        return YsLog.getLifecycleId()
    }

    /**
     * Returns the local device's extended info when DeviceManager has it, and otherwise asks the
     * routed provider. The result is null when neither yields a device or no provider is
     * registered.
     */
    override fun getDeviceInfoImpl(deviceSerial: String): Any? {
        return (DeviceManager.getDevice(deviceSerial).local() as DeviceInfoExt?)?.getDeviceInfoEx()
            ?: ARouter.getInstance().navigation(IOpenDeviceProvider::class.java)
                ?.getDeviceBySerial(deviceSerial)
    }

    /**
     * Local devices come first, then the provider's. A device known to both appears twice, since
     * nothing removes duplicates.
     */
    override fun getAllDeviceImpl(): List<Any> {
        val allDeviceList: MutableList<Any> = mutableListOf()
        val iterator: Iterator<Any?> = DeviceManager.getDevice().iterator()
        while (iterator.hasNext()) {
            // Every element must be a DeviceInfoExt, or the cast throws ClassCastException.
            allDeviceList.add((iterator.next() as DeviceInfoExt).getDeviceInfoEx())
        }
        ARouter.getInstance().navigation(IOpenDeviceProvider::class.java)
            ?.getAllDevices()?.let {
                allDeviceList.addAll(it)
            }
        return allDeviceList
    }


    override fun dcLog(log: Array<out String>) {
        YsLog.log(*log)
    }

    override fun groupDcLog(log: Array<out String?>) {
        YsLog.group(*log)
    }

    override fun onTrafficStatistics(flow: Long) {
        // 获取上次日期
        val lastDate: String = localInfo.getDate()

        // 获取当前日期
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so the middle field runs 00 to 11 and March formats as 02.
        // Stored dates are written in this same form, so comparisons against them stay consistent.
        val currentDate: String = String.format(
            Locale.getDefault(), "%04d%02d%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // 总流量累加
        localInfo.setTotalFlow(localInfo.getTotalFlow() + flow)
        // 设置当前流量
        localInfo.setCurrentFlow(flow)

        // The stored date needs at least six characters, or substring throws. The first six
        // characters are the year and month.
        val lastMonth: String = lastDate.substring(0, 6)
        val currentMonth: String = currentDate.substring(0, 6)
        if (lastMonth.equals(currentMonth, ignoreCase = true)) {
            localInfo.setMonthFlow(localInfo.getMonthFlow() + flow)
        } else {
            localInfo.setMonthFlow(flow)
        }

        if (lastDate.equals(currentDate, ignoreCase = true)) {
            localInfo.setDayFlow(localInfo.getDayFlow() + flow)
        } else {
            localInfo.setDayFlow(flow)
        }

        // Saved last so the next call compares against today.
        localInfo.setDate(currentDate)
    }
}
