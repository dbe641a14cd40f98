/*
 * Keeps a per-box cache of which source device channels each cloud box records, and answers
 * lookups from it. A database listener pushes changed cloud-box devices into a processor. Its
 * subscriber, on an io thread, fetches the channel list either from the SaaS endpoint or through
 * an ISAPI request to the box, then swaps it into that box's HostChannels entry. A deleted box
 * loses its entry. The lookup methods only read this cache, and wherever both locks are held, the
 * map lock is taken first and the box lock second.
 */
package unnamed

import com.hikvision.hikconnect.playback.cloud.EncryptType
import com.hikvision.hikconnect.sdk.pre.http.api.CloudApiEx
import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.CloudBoxChannelReq
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.CloudBoxChannelResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.UserDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.InputProxyChannelList
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.util.XmlUtils
import com.ys.devicemgr.DeviceManager
import com.ys.devicemgr.model.DeviceInfo
import com.ys.ezdatasource.db.DbListener
import com.ys.ezdatasource.db.DbManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

object CloudHostManager {
    /**
     * It is null until the first changed cloud box arrives, and the listener creates it again
     * whenever it is missing or disposed.
     */
    private var subscription: Disposable? = null

    /**
     * Keyed by box serial and guarded by its own monitor. The channel list inside each value is
     * guarded by that value's monitor.
     */
    private val hostChannelMap = HashMap<String, HostChannels>()
    /**
     * Items sent while nothing is subscribed are dropped, which is why the listener subscribes
     * before it calls onNext.
     */
    private val deviceInfoSubject = PublishProcessor.create<DeviceInfo>()
    private var logTag: String = "CloudHost"

    @JvmStatic
    fun registerDeviceListener() {
        DbManager.addListener(DeviceInfo::class.java, object : DbListener<Any> {
            override fun onChanged(list: MutableList<Any>) {
                // Each changed item is cast to DeviceInfo, and only cloud boxes go on to trigger a
                // channel refresh.
                list.map { it as DeviceInfo }
                    .filter { DeviceModel.getDeviceModel(it) == DeviceModel.CLOUD_HOST }
                    .forEach {
                        if (subscription == null || subscription?.isDisposed == true) {
                            subscribeDeviceInfo()
                        }
                        deviceInfoSubject.onNext(it)
                    }
            }

            override fun onDeleted(list: MutableList<Any>) {
                // Only boxes already in the cache are removed. The key check runs outside the lock
                // and the removal runs inside it.
                list.map { it as DeviceInfo }
                    .filter { DeviceModel.getDeviceModel(it) == DeviceModel.CLOUD_HOST && hostChannelMap.keys.contains(it.deviceSerial) }
                    .map { it.deviceSerial }
                    .forEach {
                        synchronized(hostChannelMap) { hostChannelMap.remove(it) }
                        Logger.log(logTag, "刪除設備")
                    }
            }
        })
    }

    /**
     * Scans every box for an entry whose encryption type matches the flag. With CHANNEL, the
     * serial must equal the entry's serial. With HOST, the given serial need only contain it, so
     * "AB-SN1" matches an entry for "SN1". The channel number must also match. The first hit, in
     * HashMap order, returns its box serial and box channel; with no hit the result is null.
     */
    fun findChannelPair(serial: String, channelNo: Int, isHostEncrypt: Boolean): Pair<String, Int>? {
        synchronized(hostChannelMap) {
        for (hostChannels in hostChannelMap.values) {
            val type = if (isHostEncrypt) EncryptType.HOST else EncryptType.CHANNEL
            synchronized(hostChannels) {
            for (cloudHostChannel in hostChannels.channels) {
                if (type == EncryptType.CHANNEL && cloudHostChannel.serial == serial
                    || type == EncryptType.HOST && serial.contains(cloudHostChannel.serial)
                ) {
                    if (cloudHostChannel.channel == channelNo && cloudHostChannel.encryptType == type) {
                        return Pair(cloudHostChannel.hostSerial, cloudHostChannel.hostChannel)
                    }
                }
            }
            }
        }
        }
        return null
    }

    fun getHostChannels(deviceSerial: String): List<CloudHostChannel> {
        // Returns a copy taken under the box's lock, so callers can iterate it while a refresh
        // replaces the list. An unknown serial gives an empty list.
        val hostChannels = synchronized(hostChannelMap) { hostChannelMap[deviceSerial] } ?: return emptyList()
        return synchronized(hostChannels) { hostChannels.channels.toList() }
    }

    fun buildDeviceMap(deviceSerial: String): HashMap<CloudHostChannel, DeviceItem>? {
        val channelList = getHostChannels(deviceSerial)
        // A null result means no cached channels. A non-empty cache can still give an empty map
        // when no matching device is found.
        if (channelList.isEmpty()) return null

        val localDeviceList = ChannelManager.getInstance().getLocalDevices()
        val map = hashMapOf<CloudHostChannel, DeviceItem>()
        channelList.forEach {
            // HOST entries are matched against local devices by the serial parsed from the full
            // serial, and a parse failure counts as no match.
            val deviceInfo: DeviceItem? = if (it.encryptType == EncryptType.HOST) {
                // the last local device whose parsed serial matches wins
                localDeviceList.lastOrNull { device ->
                    val sn = try {
                        Utils.parseSerial(device.fullSerial)
                    } catch (e: Exception) {
                        null
                    }
                    return@lastOrNull !sn.isNullOrEmpty() && sn == it.serial
                } as DeviceItem?
            } else {
                // CHANNEL entries look the device up directly by serial and use its DeviceInfoEx.
                val deviceInfoEz = DeviceManager.getDevice(it.serial)
                val device = deviceInfoEz.local() as DeviceInfoExt?
                device?.deviceInfoEx as DeviceItem?
            }
            // Channels with no matching device are left out of the map.
            deviceInfo?.also { info ->
                map[it] = info
            }
        }
        return map
    }

    fun subscribeDeviceInfo() {
        // subscribed at once (the lookups run on io), so the item sent right after is not lost
        subscription = deviceInfoSubject
            .observeOn(Schedulers.io())
            .map ChannelMapper@{
                // The entry is created the first time a box is seen, so it exists with an empty
                // list even if the fetch below fails.
                val hostChannels = synchronized(hostChannelMap) {
                    hostChannelMap[it.deviceSerial]
                        ?: HostChannels(it.deviceSerial).also { created ->
                            hostChannelMap[it.deviceSerial] = created
                        }
                }
                val ext = DeviceManager.getDevice(hostChannels.deviceSerial).local() as DeviceInfoExt?
                Logger.log(logTag, "请求盒子通道信息，并且转换成CloudBoxChannel >>> ${hostChannels.deviceSerial}")
                // A box with no local record is not fetched. A status other than 1, or a shared
                // box, goes to the SaaS endpoint; otherwise the box itself is asked over ISAPI.
                val channels = if (ext == null) null else when {
                    ext.deviceInfo.status != 1 || ext.isShared -> hostChannels.fetchSaasChannels()
                    else -> hostChannels.fetchIsapiChannels()
                }
                // Both fetchers return null when the request fails, so a failed request keeps
                // them. Clear and addAll run under this host's lock so the list is never seen
                // half refilled by another holder of the lock.
                if (channels != null) {
                    synchronized(hostChannels) {
                        hostChannels.channels.clear()
                        hostChannels.channels.addAll(channels)
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Cache for one box; callers lock this object around any access to channels.
     */
    class HostChannels(val deviceSerial: String) {
        val channels = arrayListOf<CloudHostChannel>()

        /**
         * ISAPI 請求設備通道
         */
        fun fetchIsapiChannels(): List<CloudHostChannel>? {
            var response: InputProxyChannelList? = null
            // Any request or parse error leaves response null and yields null.
            try {
                val userDeviceResp = RetrofitFactory.createV3().create(UserDeviceApi::class.java)
                    .isapi(deviceSerial, "19713", "GET /ISAPI/ContentMgmt/InputProxy/channels\r\n")
                    .execute() as UserDeviceResp
                response = XmlUtils.parseXml(userDeviceResp.data, InputProxyChannelList::class.java)
            } catch (_: Exception) {
            }
            if (response == null) return null
            // Entries with no source descriptor, or with an empty serial, are skipped.
            val arrayList = arrayListOf<CloudHostChannel>()
            response?.channelList?.forEach {
                val sourceInputPortDescriptor = it.sourceInputPortDescriptor
                if (sourceInputPortDescriptor != null) {
                    val serialNumber = sourceInputPortDescriptor.serialNumber
                    if (!serialNumber.isNullOrEmpty()) {
                        // An encryption method of "HPB" marks box-level encryption; any other
                        // value, null included, is treated as channel-level.
                        val encryptType = if ("HPB" == sourceInputPortDescriptor.encryptionMethod) {
                            EncryptType.HOST
                        } else {
                            EncryptType.CHANNEL
                        }
                        // Missing IDs default to 1. For example, an entry with no channelID and
                        // srcInputPort 3 gives box channel 1 mapped to source channel 3.
                        val globalChannel = it.channelID ?: 1
                        val srcInputPort = sourceInputPortDescriptor.srcInputPort ?: 1
                        arrayList.add(CloudHostChannel(deviceSerial, globalChannel, serialNumber,  srcInputPort, encryptType))
                    }
                }
            }
            Logger.log(logTag, "ISAPI 请求盒子通道信息，成功 >>> ${arrayList.joinToString()}")
            return arrayList
        }

        /**
         * SAAS 請求設備通道
         */
        fun fetchSaasChannels(): List<CloudHostChannel>? {
            var response: CloudBoxChannelResp? = null
            try {
                response = RetrofitFactory.createV3().create(CloudApiEx::class.java)
                    .getCloudBoxChannelInfo(CloudBoxChannelReq(arrayListOf(deviceSerial)))
                    .execute() as? CloudBoxChannelResp
            } catch (_: Exception) {
                // A request that throws returns null, so the caller keeps the cached list.
                return null
            }
            val arrayList = arrayListOf<CloudHostChannel>()
            // A response that is not a CloudBoxChannelResp, or that has no channel list, gives an
            // empty list rather than null, so the caller then clears this box's channels.
            if (response != null && response.data?.channelList != null) {
                response.data.channelList.forEach {
                    // "channel" maps to CHANNEL and "box" maps to HOST. Any other method drops the
                    // entry, and so does a missing box serial or access serial.
                    val encryptType = when (it.encryptionMethod) {
                        "channel" -> EncryptType.CHANNEL
                        "box" -> EncryptType.HOST
                        else -> null
                    }
                    val boxSerial = it.boxSerial
                    val accessDeviceSerial = it.accessDeviceSerial
                    if (encryptType != null && boxSerial != null && accessDeviceSerial != null) {
                        // The box serial here comes from each response item, not from
                        // deviceSerial.
                        arrayList.add(CloudHostChannel(boxSerial, it.boxChannelld, accessDeviceSerial, it.accessChannelNum, encryptType))
                    }
                }
            }
            Logger.log(logTag, "SaaS 请求盒子通道信息，成功 >>> ${arrayList.joinToString()}")
            return arrayList
        }
    }
}
