/*
 * Manages one preconnect session per device serial. Public start and stop requests run on a
 * background executor. The internal start compares the stored session's status and the retry mode
 * to decide whether to keep, replace or create the session, then records a PreconnectInfo and asks
 * the stream client to preconnect. The listener registered in init receives results, updates
 * status and play mode under the same per-serial lock, restarts sessions on some events and
 * replaces a device's address list on another.
 */
package com.ys.ezplayer.preconnect

import android.text.TextUtils
import com.ez.stream.EZStreamClientManager
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.ys.ezplayer.common.GlobalHolder
import com.ys.ezplayer.common.InitParamConverter
import com.ys.ezplayer.common.NetworkHelper
import com.ys.ezplayer.common.StreamClientManager
import com.ys.ezplayer.param.model.PlayP2pInfo
import com.ys.ezplayer.utils.LogHelper
import unnamed.IpPortEndpoint
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.ReentrantLock

internal class PreconnectCore private constructor(){

    companion object{
        private const val TAG = "PlayerComponent"

        /**
         * Lazy creation with SYNCHRONIZED mode builds one instance, so the listener in init is
         * registered only once per process.
         */
        @JvmStatic
        val instance: PreconnectCore by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            PreconnectCore()
        }

        /**
         * Returns the first converted camera that supports both playback and live and is not
         * encrypted. Returns null if conversion yields null or no camera matches, and the start
         * then aborts.
         */
        private fun getCameraInfo(deviceInfo: DeviceParam): CameraParam? {
            var cameras = GlobalHolder.convertCamera(deviceInfo.cameraInfos)
            var cameraInfo: CameraParam? = null
            if(cameras != null){
                for (camera in cameras!!){
                    if(camera.isPlayback && camera.isLive && !camera.isEncrypted ){
                        cameraInfo = camera
                        break
                    }
                }
            }
            return cameraInfo
        }
    }
    private val streamClientManager: StreamClientManager = StreamClientManager.getInstance()
    private val ezStreamClientManager: EZStreamClientManager = streamClientManager.ezStreamClientManager
    /**
     * Start and stop requests and event-driven restarts all run here, off the caller's thread.
     */
    private val preExecutor: ExecutorService = GlobalHolder.preExecutor
    // preconnect status: 0 connecting, 1 success, 2 failed
    private val preconnectInfos = ConcurrentHashMap<String, PreconnectInfo>()
    /**
     * A plain HashMap, so it is touched only inside synchronized(this) in lock(). Entries are
     * never removed, so each serial ever seen keeps its lock.
     */
    private val preconnectLocks = HashMap<String, ReentrantLock>()

    /**
     * Returns the serial's lock already held, and the caller must unlock it. Lookup or creation
     * happens under the monitor so two threads get the same lock. The lock itself is taken outside
     * the monitor, so waiting on one device does not block other serials. Because the lock is
     * reentrant, startPreconnectInternal can call stopPreconnectInternal while holding it.
     */
    internal fun lock(deviceSerial: String): ReentrantLock{
        val lock = synchronized(this) {
            preconnectLocks.getOrPut(deviceSerial){
                ReentrantLock()
            }
        }
        lock.lock()
        return lock
    }

    init {
        streamClientManager.registerListener(object : StreamClientManager.GlobalListener{
            override fun onP2PPreConnectStatistics(
                szDevSerial: String?,
                cmd: String?
            ) {
                // Statistics callbacks are only logged, and the logging is handed off to
                // localExecutor.
                GlobalHolder.localExecutor.execute {
                    LogHelper.d(TAG) {"onP2PPreConnectStatistics ${szDevSerial} ${cmd}"}
                }
            }

            override fun onDirectPreConnectStatistics(
                szDevSerial: String?,
                cmd: String?
            ) {
                GlobalHolder.localExecutor.execute {
                    LogHelper.d(TAG) {"onDirectPreConnectStatistics ${szDevSerial} ${cmd}"}
                }
            }

            override fun onPreconnectResult(
                szDevSerial: String?, iClientType: Int,
                success: Boolean
            ) {
                LogHelper.d(TAG) {"onPreconnectResult ${szDevSerial} ${iClientType} ${success}"}
                // A failed result marks the status failed and leaves playMode as it was.
                if(!success){
                    // A failure with a null serial is ignored.
                    if(szDevSerial != null){
                        val failLock = lock(szDevSerial)
                        // If a stop already removed the entry, the failure is dropped.
                        preconnectInfos[szDevSerial]?.status = 2
                        failLock.unlock()
                    }
                    return
                }
                // Example: iClientType 2 gives status 1 and playMode 1, 3 gives status 1 and
                // playMode 2, and 0 gives status 2 and playMode 0. If no entry exists, nothing
                // changes.
                val lock = lock(szDevSerial!!)
                var preconnectInfo = preconnectInfos[szDevSerial]
                // client type 0 counts as failed, any other as success
                preconnectInfo?.status = if(iClientType != 0) 1 else 2
                // map the client type to the device's play mode
                preconnectInfo?.device?.playMode = when(iClientType){
                    2->
                        1
                    3->
                        2
                    else->
                        0
                }
                lock.unlock()
            }

            override fun onEvent(szDevSerial: String?, iEventType: Int, szInfo: String?) {
                when(iEventType){
                    // These three events force a restart with ALL, using the device param
                    // currently stored for the serial. ALL stops the existing session first,
                    // unless the device is playing through it.
                    19002, 19003, 19004 -> preExecutor.execute {
                        if(szDevSerial != null){
                            startPreconnectInternal(szDevSerial, RetryMode.ALL)
                        }
                    }
                    // szInfo holds "ip:port" entries separated by commas
                    19100 -> if(!TextUtils.isEmpty(szDevSerial) && !TextUtils.isEmpty(szInfo)){
                        // Each entry is split on ':'. An entry without a colon, or with a
                        // non-integer port, throws. The exception is logged and that entry is
                        // skipped.
                        var addressInfoStrings = szInfo!!.split(',')
                        if(!addressInfoStrings.isNullOrEmpty()){
                            var addressInfos = ArrayList<IpPortEndpoint>()
                            for (addressInfoString in addressInfoStrings){
                                try{
                                    var addressInfoParts = addressInfoString.split(':')
                                    var addressInfo = PlayP2pInfo()
                                    addressInfo.ip = addressInfoParts[0]
                                    addressInfo.port = addressInfoParts[1].toInt()
                                    addressInfos.add(addressInfo)
                                }catch (ex: Exception){
                                    LogHelper.w(TAG, ex)
                                }
                            }
                            // If no entry parsed, the device's existing address list is left as it
                            // was.
                            if(addressInfos.isNullOrEmpty()){
                                return@onEvent
                            }
                            // An unknown serial gives null, and the parsed list is discarded.
                            var deviceInfo = GlobalHolder.globalParam.getDeviceInfo(szDevSerial!!)
                            deviceInfo?.setAddressList(addressInfos)
                        }
                    }
                }
            }
        })
    }

    @JvmOverloads
    fun startPreconnect(deviceInfo: DeviceParam, retryMode: Int = RetryMode.IDLE){
        if(!deviceInfo.isReconnectable){
            return
        }
        preExecutor.execute{
            startPreconnectInternal(deviceInfo, retryMode)
        }
    }

    private fun startPreconnectInternal(deviceInfo: DeviceParam, retryMode: Int = RetryMode.IDLE){
        LogHelper.d(TAG) {"startPreconnectInternal begin ${deviceInfo.deviceSerial} ${retryMode}"}
        // The network and online checks run before the lock is taken, so such calls leave any
        // existing session untouched.
        if(!NetworkHelper.getInstance().isAvailable())
        {
            LogHelper.d(TAG) {"startPreconnectInternal no network ${deviceInfo.deviceSerial}"}
            return
        }
        if(!deviceInfo.isOnline){
            LogHelper.d(TAG) {"startPreconnectInternal device offline ${deviceInfo.deviceSerial}"}
            return
        }
        var lock = lock(deviceInfo.deviceSerial)
        try {
            var preconnectInfo = preconnectInfos[deviceInfo.deviceSerial]
            if(preconnectInfo != null){
                // Branch order matters: ALL always tries to stop, and a successful session (status
                // 1) is kept for every other mode. Example: status 2 with IDLE falls to else. If
                // compare finds the params unchanged, it returns, and a failed session is not
                // retried.
                var stop = when{
                    retryMode == RetryMode.ALL->{
                        LogHelper.d(TAG) {"startPreconnectInternal mode all ${deviceInfo.deviceSerial}"}
                        stopPreconnectInternal(deviceInfo.deviceSerial)
                    }
                    preconnectInfo.status == 1 ->{
                        LogHelper.d(TAG) {"startPreconnectInternal success ${deviceInfo.deviceSerial}"}
                        return
                    }
                    preconnectInfo.status == 2 && (retryMode == RetryMode.SUCCESS || retryMode == RetryMode.FAILED) ->{
                        LogHelper.d(TAG) {"startPreconnectInternal failed ${deviceInfo.deviceSerial}"}
                        stopPreconnectInternal(deviceInfo.deviceSerial)
                    }
                    preconnectInfo.status == 0 && retryMode == RetryMode.SUCCESS ->{
                        LogHelper.d(TAG) {"startPreconnectInternal connect ${deviceInfo.deviceSerial}"}
                        stopPreconnectInternal(deviceInfo.deviceSerial)
                    }
                    else ->
                        if(preconnectInfo.deviceInfo.compare(deviceInfo))
                        {
                            LogHelper.d(TAG) {"startPreconnectInternal no change ${deviceInfo.deviceSerial}"}
                            return
                        }
                        else{
                            LogHelper.d(TAG) {"startPreconnectInternal changed ${deviceInfo.deviceSerial}"}
                            if(retryMode == RetryMode.IDLE || retryMode == RetryMode.FAILED){
                                LogHelper.d(TAG) {"startPreconnectInternal changed mode ${deviceInfo.deviceSerial}"}
                                stopPreconnectInternal(deviceInfo.deviceSerial)
                            }else{
                                return
                            }
                        }
                }
                // False means the device is playing through the preconnect, so the existing
                // session is kept and no new one starts.
                if(!stop){
                    return
                }
            }

            // If this or the init-param step fails after a stop, the device is left with no entry.
            var cameraParam = getCameraInfo(deviceInfo)
            if(cameraParam == null){
                LogHelper.d(TAG) {"startPreconnectInternal no camera ${deviceInfo.deviceSerial}"}
                return
            }
            var initParam = InitParamConverter.convertPreconnectInitParam(deviceInfo, cameraParam)
            if(initParam == null){
                LogHelper.d(TAG) {"startPreconnectInternal initParam null ${deviceInfo.deviceSerial}"}
                return
            }
            // The entry is stored before the native start while the lock is held.
            // onPreconnectResult takes the same lock, so it can only update the entry after it
            // exists.
            preconnectInfos[deviceInfo.deviceSerial] = PreconnectInfo(deviceInfo, initParam)
            LogHelper.d(TAG) {"startPreconnectInternal core start ${deviceInfo.deviceSerial}"}
            ezStreamClientManager.startPreconnect(initParam)
        }finally {
            // Runs on every early return inside the try, so the per-serial lock is never left
            // held.
            lock.unlock()
        }
        LogHelper.d(TAG) {"startPreconnectInternal finish ${deviceInfo.deviceSerial}"}
    }
    /**
     * Looks up the current device param by serial. An unknown serial does nothing.
     */
    private fun startPreconnectInternal(deviceSerial: String, retryMode: Int = RetryMode.IDLE){
        var deviceInfo = GlobalHolder.globalParam.getDeviceInfo(deviceSerial)
        if(deviceInfo != null){
            startPreconnectInternal(deviceInfo, retryMode)
        }
    }

    fun stopPreconnect(deviceSerial: String){
        preExecutor.execute{
            stopPreconnectInternal(deviceSerial)
        }
    }
    private fun stopPreconnectInternal(deviceSerial: String): Boolean{
        LogHelper.d(TAG) {"stopPreconnectInternal begin ${deviceSerial}"}
        // Checked before taking the lock. Returning false tells startPreconnectInternal to keep
        // the session.
        if(ezStreamClientManager.isPlayingWithPreconnect(deviceSerial))
        {
            return false
        }
        var lock = lock(deviceSerial)
        // Removal happens under the device's lock, so a concurrent result callback either updates
        // the entry before this or finds nothing afterwards.
        val preconnectInfo = preconnectInfos.remove(deviceSerial)
        if(preconnectInfo != null){
            LogHelper.d(TAG) {"stopPreconnectInternal remove ${deviceSerial}"}
            ezStreamClientManager.clearPreconnectInfo(deviceSerial)
            // -1 marks the device as having no preconnect, distinct from the 0–2 set by
            // onPreconnectResult.
            preconnectInfo.device.playMode = -1
        }
        lock.unlock()
        LogHelper.d(TAG) {"stopPreconnectInternal finish ${deviceSerial}"}
        return true
    }

    /**
     * Compared against in startPreconnectInternal's branch table. IDLE is the default for both
     * start entry points.
     */
    internal object RetryMode{
        const val IDLE = 0
        const val FAILED = 1
        const val SUCCESS = 2
        const val ALL = 3
    }
}
