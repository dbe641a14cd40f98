package com.hikvision.hikconnect.reactnative.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.arouter.reactnative.MessageFilterService
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import org.json.JSONArray
import org.json.JSONObject

/**
 * Opens the React page where the message list's filter is chosen: the devices to pick from, and
 * the device and day chosen now ("-1" for none). The page answers with a CallingFilterEvent.
 */
@Route(path = "/reactnative/messagefilter")
class MessageFilterServiceImpl : MessageFilterService {

    override fun init(context: Context) {
    }

    override fun goToMessageFilter(context: Context?, devices: List<Any?>, firstValue: String, secondValue: String) {
        context ?: return
        val deviceList = JSONArray()
        for (device in devices.filterIsInstance<DeviceInfoExt>()) {
            deviceList.put(JSONObject().put("serialNo", device.deviceSerial).put("deviceName", device.deviceInfo.name))
        }
        val reactIntent = BaseReactIntent.Builder()
            .biz("HCMessageFilter")
            .entry("messageFilter")
            .create(context)
        reactIntent.putExtra("deviceList", deviceList.toString())
        reactIntent.putExtra("deviceSerial", firstValue)
        reactIntent.putExtra("date", secondValue)
        context.startActivity(reactIntent)
    }
}
