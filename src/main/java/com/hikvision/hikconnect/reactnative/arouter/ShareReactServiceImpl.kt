/*
 * Opens the device-sharing pages of the HCShareDevice React Native bundle. Every navigation goes
 * through createReactIntent, which adds the area phone code and an account identifier, after which
 * the caller adds page-specific extras, most often shares: JSON array text holding one object with
 * subSerial and a channels array. Three entry points check their input first and show the
 * none_share_channel toast instead of navigating when there is nothing to share. isReactActivity
 * lets callers tell whether a given activity is the React host.
 */
package com.hikvision.hikconnect.reactnative.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.arouter.reactnative.ShareReactService
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.util.Utils
import com.videogo.ezhybridnativesdk.EZReactActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountInfo
import unnamed.CameraItem
import unnamed.DeviceItem
import unnamed.UserManager

/**
 * Registered with ARouter under this path for lookup by the share service interface.
 */
@Route(path = "/reactnative/share/service")
class ShareReactServiceImpl : ShareReactService {

    /**
     * Nothing to prepare; all data is read when each page is opened.
     */
    override fun init(context: Context) {
    }

    override fun deviceShareByQrCode(context: Context, qrCodeId: String) {
        val reactIntent = createReactIntent(context, "HCShareDevice", "addShare")
        reactIntent.putExtra("qrcodeId", qrCodeId)
        context.startActivity(reactIntent)
    }

    /**
     * Shared base for every page here; if neither email nor phone is available, the accountInfo
     * extra is sent as null.
     */
    private fun createReactIntent(context: Context, bizCode: String, entry: String): Intent {
        val reactIntent = BaseReactIntent.Builder()
                .biz(bizCode)
                .entry(entry)
                .create(context)
        val countryCode = AccountInfo.getAreaPhoneCode()
        // Fall back to the phone number when no email is set
        var accountInfo = UserManager.getUserInfo()?.email
        if (TextUtils.isEmpty(accountInfo)) {
            accountInfo = UserManager.getUserInfo()?.phone
        }
        reactIntent.putExtra("AreaPhoneCode", countryCode)
        reactIntent.putExtra("accountInfo", accountInfo)
        return reactIntent
    }

    override fun gotoShareDevice(context: Context, deviceItem: DeviceItem, shareList: List<CameraItem>) {
        // An empty list is refused except for AXIOM-group devices and DISTRIBUTION_ENTRANCE_DOOR,
        // which are shared as a whole and do not depend on the list.
        if (shareList.isEmpty() && !DeviceModelGroup.AXIOM.isBelong(deviceItem.enumModel)
                && DeviceModel.DISTRIBUTION_ENTRANCE_DOOR != deviceItem.enumModel) {
            Utils.showToast(context, R.string.none_share_channel)
            return
        }
        val reactIntent = createReactIntent(context, "HCShareDevice", "shareUser")
        val params = JSONArray()
        try {
            val shareParam = JSONObject()
            shareParam.put("subSerial", deviceItem.deviceSerial)
            val cameraNoList = JSONArray()
            // Whole-device types send the single channel 0; other devices send each camera's
            // channelNo, e.g. cameras on channels 1 and 3 give shares
            // [{"subSerial":serial,"channels":[1,3]}].
            if (DeviceModelGroup.AXIOM.isBelong(deviceItem.enumModel) || DeviceModel.DISTRIBUTION_ENTRANCE_DOOR == deviceItem.enumModel) {
                cameraNoList.put(0)
            } else {
                for (cameraItem in shareList) {
                    cameraNoList.put(cameraItem.channelNo)
                }
            }
            shareParam.put("channels", cameraNoList)
            params.put(shareParam)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        reactIntent.putExtra("shares", params.toString())
        context.startActivity(reactIntent)
    }

    override fun gotoShareDevice(context: Context, deviceItem: DeviceItem) {
        // Delegates with the item's cameraListNoZero, so the emptiness check and channel rules
        // above apply unchanged.
        gotoShareDevice(context, deviceItem, deviceItem.cameraListNoZero)
    }

    override fun gotoShareCameraList(context: Context, permission: String?, deviceSerial: String?, shareId: Int,
                                     cameraSize: Int) {
        if (cameraSize == 0) {
            Utils.showToast(context, R.string.none_share_channel)
            return
        }
        val bizCode = "HCShareDevice"
        val reactIntent: Intent
        // One camera opens the single-permission page and also gets the permission extra; more
        // than one opens the camera-detail page without it.
        if (cameraSize == 1) {
            reactIntent = createReactIntent(context, bizCode, "singlePermissionSetting")
        } else {
            reactIntent = createReactIntent(context, bizCode, "shareCameraDetail")
        }
        val params = JSONArray()
        try {
            val shareParam = JSONObject()
            shareParam.put("subSerial", deviceSerial)
            val cameraNoList = JSONArray()
            var i = 1
            // Channels are numbered from 1 up to cameraSize, e.g. cameraSize 3 gives channels
            // [1,2,3].
            while (i <= cameraSize) {
                cameraNoList.put(i)
                i++
            }
            shareParam.put("channels", cameraNoList)
            params.put(shareParam)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        reactIntent.putExtra("shares", params.toString())
        // shareId is sent as text, not as an int extra.
        reactIntent.putExtra("shareId", shareId.toString())
        if (cameraSize == 1) {
            reactIntent.putExtra("permission", permission.toString())
        }
        context.startActivity(reactIntent)
    }

    override fun gotoShareDevice(context: Context, shareString: String?) {
        if (shareString.isNullOrEmpty()) {
            Utils.showToast(context, R.string.none_share_channel)
            return
        }
        val reactIntent = createReactIntent(context, "HCShareDevice", "shareUser")
        // The shares JSON arrives already built and is passed through unchanged; only null or
        // empty input is rejected.
        reactIntent.putExtra("shares", shareString)
        context.startActivity(reactIntent)
    }

    override fun gotoMyShare(context: Context, deviceSerials: String) {
        val intent = createReactIntent(context, "HCShareDevice", "myShare")
        // The serial list is passed as one string, unparsed.
        intent.putExtra("forbiddenDevices", deviceSerials)
        context.startActivity(intent)
    }

    override fun isReactActivity(actvity: Activity?): Boolean {
        if (actvity == null) {
            return false
        }
        // Compares exact classes, so an instance of a subclass of EZReactActivity returns false.
        return actvity.javaClass == EZReactActivity::class.java
    }

}
