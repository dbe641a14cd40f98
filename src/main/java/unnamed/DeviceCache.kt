/*
 * Keeps cloud device info grouped by serial and then by channel number, loaded once from the cloud
 * API. Reading isCacheLoaded performs that load on the calling thread behind a double-checked
 * lock, so it blocks. checkCacheAsync runs the load on an I/O thread and reports on the main
 * thread. getChannelMap reads without the lock. clearCache or clearInBackground drop the map, so
 * the next check loads again.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import com.hikvision.hikconnect.sdk.pre.http.api.CloudApiEx
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.CloudDeviceListResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.bean.resp.CloudDeviceInfo
import io.reactivex.Observable

object DeviceCache {
    val lock = Any()
    /**
     * Volatile so that the unlocked reads in loadCache and getChannelMap see the map fillCache
     * assigns only after building it.
     */
    @Volatile
    var cache: HashMap<String, HashMap<Int, CloudDeviceInfo>>? = null

    val isCacheLoaded: Boolean
        get() = loadCache()


    @SuppressLint("CheckResult")
    fun checkCacheAsync(callback: ((Boolean) -> Unit)?) {
        Observable.create(CacheStateSubscriber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { aBoolean -> callback?.invoke(aBoolean!!) }, Consumer<Throwable> {
                // Any error in the chain is reported to the callback as false.
                callback?.invoke(false)
            })
    }

    private fun loadCache(): Boolean {
        // Fast path without taking the lock once a map exists.
        if (DeviceCache.cache != null) {
            return true
        }
        synchronized(lock) {
            if (DeviceCache.cache == null) {
                var record: CloudDeviceListResp? = null
                try {
                    val cloudApiEx = RetrofitFactory.createRetrofit().create(
                        CloudApiEx::class.java
                    )
                    // Any exception, a network failure included, leaves record null, so the call
                    // returns false, the cache stays null and the next check retries.
                    record = cloudApiEx.getAllCloudDeviceInfo("0").execute() as CloudDeviceListResp
                } catch (ignored: Exception) {
                }
                if (record != null) {
                    // fillCache builds the map and assigns it to this.cache only once it is
                    // complete.
                    val deviceInfoList: List<CloudDeviceInfo> = record.getCloudDevices()
                    fillCache(deviceInfoList)
                }
                // True whenever a response arrived, even one with no devices, which leaves an
                // empty map.
                return record != null
            }
            return true
        }
    }

    fun clearInBackground() {
        Thread(CacheClearTask).start()
    }

    private fun fillCache(devices: List<CloudDeviceInfo>) {
        val cache: HashMap<String, HashMap<Int, CloudDeviceInfo>> =
            HashMap()
        for (device in devices) {
            // Entries with an empty serial are skipped. For example, serial A with channels 1 and
            // 2 gives cache[A] = {1, 2}; a repeated serial and channel keeps the later entry.
            if (device.serial.length > 0) {
                var deviceMap: HashMap<Int, CloudDeviceInfo>? = cache[device.serial]
                if (deviceMap == null) {
                    deviceMap = HashMap()
                    cache[device.serial] = deviceMap
                }
                deviceMap!![device.channelNo] = device
            }
        }
        this.cache = cache
    }

    fun getChannelMap(
        cs: String,
    ): HashMap<Int, CloudDeviceInfo>? {

        return if (cache == null) {
            null
        } else cache!!.get(cs)
    }

    fun clearCache() {
        cache = null
    }
}
