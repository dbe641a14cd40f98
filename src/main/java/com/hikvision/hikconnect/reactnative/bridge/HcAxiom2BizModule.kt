/*
 * Exposes device, account and Axiom operator operations to React Native JavaScript under the
 * module name "HCAX2Bridge", answering through Promises. Device queries look up the local device
 * record by serial and reject when there is none. The four operator-deletion methods follow one
 * pattern: get Axiom2ReactService from ARouter, call reactToAxiom with a single identifying
 * argument filled in, then resolve a map of its three result codes. No state is kept between
 * calls, and every React method settles its Promise directly.
 */
package com.hikvision.hikconnect.reactnative.bridge

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.hikvision.hikconnect.reactnative.common.withInt
import com.hikvision.hikconnect.reactnative.common.withString
import com.hikvision.hikconnect.sdk.arouter.Axiom2ReactService
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import org.greenrobot.eventbus.EventBus
import unnamed.DeviceDeleter
import unnamed.UserManager

class HcAxiom2BizModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * 通过序列号获取设备的一些信息
     */
    @ReactMethod
    fun getDeviceInfoBySerial(deviceSerial: String, promise: Promise) {
        // A null result means no local record exists for this serial; the early return after
        // reject keeps the Promise from also being resolved.
        val device: DeviceInfoExt? = DeviceManager.getDevice(deviceSerial).local()
        if (device == null) {
            promise.reject(Exception("cant not find the device!"))
            return
        }

        // The resolved object has two string keys, deviceCategory and deviceSubCategory, both read
        // from device.deviceInfo; the chained withString calls build it.
        Arguments.createMap().also {
            promise.resolve(
                it.withString("deviceCategory", device.deviceInfo.deviceCategory)
                    .withString("deviceSubCategory", device.deviceInfo.deviceSubCategory)
            )
        }
    }

    /**
     * 通过序列号获取设备是否在线
     */
    @ReactMethod
    fun isOnline(deviceSerial: String, promise: Promise) {
        val device = DeviceManager.getDevice(deviceSerial).local<DeviceInfoExt>()
        if (device == null) {
            promise.reject(Exception("cant not find the device!"))
            return
        }

        // Resolves a plain boolean rather than a map, so JavaScript gets true or false directly.
        promise.resolve(device.isOnline)
    }

    /**
     * 删除AX Pro账号
     */
    @ReactMethod
    fun deleteAX2UserNameOperator(deviceSerial: String, userName: String, promise: Promise) {
        // The service is looked up by its interface type on every call rather than cached in a
        // field.
        val axiomBridge = ARouter.getInstance().navigation(Axiom2ReactService::class.java)
        // reactToAxiom takes serial, user name, role array, phone and email in that order; only
        // the user name slot is set here, and the others are null.
        val res = axiomBridge.reactToAxiom(deviceSerial, userName, null, null, null)
        // The codes are passed through unchecked, so the Promise resolves even when they report
        // failure, and JavaScript must inspect statusCode, resultCode and errorCode itself.
        Arguments.createMap().also {
            promise.resolve(
                it.withInt("statusCode", res.statusCode)
                    .withInt("resultCode", res.resultCode)
                    .withInt("errorCode", res.errorCode)
            )
        }
    }

    /**
     * 根据手机号删除AX Pro手机号用户
     */
    @ReactMethod
    fun deleteAX2PhoneOperator(deviceSerial: String, phone: String, promise: Promise) {
        val axiomBridge = ARouter.getInstance().navigation(Axiom2ReactService::class.java)
        // Same call as the user-name variant, but only the fourth slot (phone) is filled.
        val res = axiomBridge.reactToAxiom(deviceSerial, null, null, phone, null)
        Arguments.createMap().also {
            promise.resolve(
                it.withInt("statusCode", res.statusCode)
                    .withInt("resultCode", res.resultCode)
                    .withInt("errorCode", res.errorCode)
            )
        }
    }

    /**
     * 根据邮箱删除AX Pro邮箱用户
     */
    @ReactMethod
    fun deleteAX2EmailOperator(deviceSerial: String, email: String, promise: Promise) {
        val axiomBridge = ARouter.getInstance().navigation(Axiom2ReactService::class.java)
        // Only the fifth slot (email) is filled; user name, roles and phone stay null.
        val res = axiomBridge.reactToAxiom(deviceSerial, null, null, null, email)
        Arguments.createMap().also {
            promise.resolve(
                it.withInt("statusCode", res.statusCode)
                    .withInt("resultCode", res.resultCode)
                    .withInt("errorCode", res.errorCode)
            )
        }
    }

    /**
     * 删除AX Pro安装商用户
     */
    @ReactMethod
    fun deleteAX2Installer(deviceSerial: String, promise: Promise) {
        val axiomBridge = ARouter.getInstance().navigation(Axiom2ReactService::class.java)
        // Rather than one account, the role array names two roles, "installerAdmin" and
        // "installEmployee", and no user name, phone or email is given.
        val res = axiomBridge.reactToAxiom(
            deviceSerial,
            null,
            arrayOf("installerAdmin", "installEmployee"),
            null,
            null
        )
        Arguments.createMap().also {
            promise.resolve(
                it.withInt("statusCode", res.statusCode)
                    .withInt("resultCode", res.resultCode)
                    .withInt("errorCode", res.errorCode)
            )
        }
    }


    /**
     * 获取账号用户名
     */
    @ReactMethod
    fun getUserName(promise: Promise) {
        // The safe call collapses two cases into one rejection: user info that is null, and a
        // username that is null.
        val userName = UserManager.getUserInfo()?.username
        if (userName == null) {
            promise.reject(Exception("can not find user"))
            return
        }
        promise.resolve(userName)
    }

    /**
     * 删除设备后刷新列表
     */
    @ReactMethod
    fun deleteDeviceInHome(deviceSerial: String, promise: Promise) {
        // The deletion result is not inspected; the list refresh event is posted and the Promise
        // resolves with null either way.
        DeviceDeleter.deleteDevice(deviceSerial).local()
        EventBus.getDefault().post(RefreshChannelListViewEvent())
        promise.resolve(null)
    }

    /**
     * JavaScript finds this module under this name, not under the class name.
     */
    override fun getName(): String = "HCAX2Bridge"
}
