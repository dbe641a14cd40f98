/*
 * Fetches an access-control device's remote-password and door-magnet state in the background and
 * records the outcome per serial in a shared map. Each of the two checks ends in
 * applyStatusResult, which acts only when both results are known. It then stores the outcome,
 * saves the device's status info and posts an event that refreshes the channel list.
 */
package unnamed

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AcsWorkStatusRes
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.EntraceDoorParamSet
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.ThreadManager
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

object DeviceStatusHelper {

    /**
     * Maps a serial to a state: 0 while a refresh runs, 1 when the device is offline or both
     * checks succeeded, and 2 when either check failed. No entry means the device was never
     * refreshed. Each access in this object locks the map itself.
     */
    @JvmStatic
    val statusCache = HashMap<String, Int>()

    @JvmStatic
    fun refreshStatus(deviceInfoEx: DeviceInfoEx) {
        // An offline device is marked 1 at once and sends no requests.
        if (!deviceInfoEx.isOnline) {
            synchronized(statusCache) { statusCache[deviceInfoEx.deviceSerial] = 1 }
            return
        }

        synchronized(statusCache) {
            val cacheStatus = statusCache[deviceInfoEx.deviceSerial]
            // The read and the write share one lock, so a second call for a serial already at 0
            // returns here instead of sending the same requests twice.
            if(cacheStatus != null && cacheStatus == 0) {
                return
            }
            statusCache[deviceInfoEx.deviceSerial] = 0
        }

        ThreadManager.getThreadPool().execute {
            // -1 means the result of that check is not yet known.
            var passwdStatus = -1
            var doorStatus = -1
            val deviceStatusInfo = deviceInfoEx.statusInfo
            val acsPasswd = deviceStatusInfo?.optionals?.acsPasswd?:-1

            // A cached value other than -1 skips the request and counts as success.
            if (acsPasswd == -1) {
                DeviceRequests.getDoorParam(deviceInfoEx.deviceSerial, 1)
                    .asyncGet(object : AsyncListener<EntraceDoorParamSet, YSNetSDKException>() {
                        override fun onResult(keyRes: EntraceDoorParamSet?, from: From?) {
                            passwdStatus = 1
                            if (deviceStatusInfo != null) {
                                deviceStatusInfo.optionals.acsOpenTime = keyRes!!.openDuration
                                // Example: remoteControlPWStatus true caches acsPasswd 1 and false
                                // caches 0. The password check counts as success either way.
                                deviceStatusInfo.optionals.acsPasswd = if (keyRes.remoteControlPWStatus) 1 else 0
                            }

                            applyStatusResult(deviceInfoEx, passwdStatus, doorStatus)
                        }

                        override fun onError(error: YSNetSDKException?) {
                            super.onError(error)
                            passwdStatus = 2

                            applyStatusResult(deviceInfoEx, passwdStatus, doorStatus)
                        }
                    })
            } else {
                passwdStatus = 1

                applyStatusResult(deviceInfoEx, passwdStatus, doorStatus)
            }

            val acsDoorStatus = deviceStatusInfo?.optionals?.acsDoorStatus?:-1
            if (acsDoorStatus == -1) {
                DeviceRequests.getAcsWorkStatus(deviceInfoEx.deviceSerial, 1)
                    .asyncGet(object : AsyncListener<AcsWorkStatusRes, YSNetSDKException>() {
                        override fun onResult(acsWorkStatusRes: AcsWorkStatusRes?, from: From) {
                            // Example: when status info exists, magneticStatus [1] caches
                            // acsDoorStatus 0 and [0] caches 1, both with doorStatus 1. A null or
                            // empty array gives doorStatus 2.
                            if (acsWorkStatusRes != null && acsWorkStatusRes.magneticStatus != null && acsWorkStatusRes.magneticStatus!!.isNotEmpty()) {
                                doorStatus = 1
                                deviceStatusInfo?.apply {
                                    optionals.acsDoorStatus =
                                        if (acsWorkStatusRes.magneticStatus[0] == 1) 0 else 1
                                }
                            } else {
                                doorStatus = 2
                            }

                            applyStatusResult(deviceInfoEx, passwdStatus, doorStatus)
                        }

                        override fun onError(error: YSNetSDKException?) {
                            super.onError(error)
                            doorStatus = 2

                            applyStatusResult(deviceInfoEx, passwdStatus, doorStatus)
                        }
                    })
            } else {
                doorStatus = 1

                applyStatusResult(deviceInfoEx, passwdStatus, doorStatus)
            }
        }
    }

    private fun applyStatusResult(
        deviceInfoEx: DeviceInfoEx,
        passwdStatus: Int, doorStatus: Int
    ) {
        // A call made while the other check is still -1 does nothing, so only the call that
        // completes the pair writes a result. Example: a cached password (1) and a failing door
        // request (2) store 2.
        if (passwdStatus != -1 && doorStatus != -1) {
            synchronized(statusCache) {
                if(passwdStatus == 1 && doorStatus == 1) {
                    statusCache[deviceInfoEx.deviceSerial] = 1
                } else {
                    statusCache[deviceInfoEx.deviceSerial] = 2
                }
            }

            deviceInfoEx.statusInfo?.save()

            EventBus.getDefault().post(RefreshChannelListViewEvent())
        }
    }
}
