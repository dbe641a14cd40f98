/*
 * Lets the player layer read and drive one device record. Plain properties read the wrapped
 * DeviceInfoEx directly, and their setters change it in place, so anything else holding that
 * object sees the change. Addresses, encryption details, verify codes and cloud play passwords
 * instead go through repositories or settings keyed by the serial. Login, logout and quality
 * changes call into the device SDK, and its exceptions come back as PlayerException with the same
 * error code. The ticket, cloud-file and cover queries block the calling thread until they return.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils

import com.google.common.base.Optional
import com.hikvision.hikconnect.sdk.cloud.CloudFile
import com.hikvision.hikconnect.sdk.cloud.CloudPlayPasswordRepository
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.exception.HCNetSDKException
import com.hikvision.hikconnect.sdk.pre.http.api.CameraApi
import com.hikvision.hikconnect.sdk.pre.http.bean.camera.TicketInfoResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.CasDeviceInfo
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.DevPwdUtil
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile
import com.ys.devicemgr.data.datasource.DeviceRepository
import com.ys.devicemgr.data.datasource.P2pInfoRepository
import com.ys.devicemgr.model.filter.P2pInfo
import com.ys.ezplayer.error.PlayerException

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

/**
 * Adapts a DeviceInfoEx to DeviceParam. Most members read or write one DeviceInfoEx field, and
 * some do so under a name unlike the field's. deviceSerial is deviceID and is the key for every
 * repository and settings call here.
 */
class DeviceInfoParam(private val deviceInfo: DeviceInfoEx) : DeviceParam() {

    override val deviceSerial: String get() {
        return deviceInfo.deviceID
    }

    override val isLoggedIn: Boolean get() {
        return deviceInfo.isLocal
    }

    override val netType: Int get() {
        return deviceInfo.netType
    }

    override val deviceIp: String? get() {
        return deviceInfo.deviceIP
    }

    override var authKey: String? get() {
        return deviceInfo.fullModel
    }
    set(authKey) {
        // The password is stored by DevPwdUtil under this device's serial, with the device's
        // supportChangeSafePasswd flag passed along.
        DevPwdUtil.savePassword(deviceSerial, authKey, deviceInfo.deviceSupport.supportChangeSafePasswd)
    }

    override val localDeviceIp: String? get() {
        return deviceInfo.localDeviceIp
    }

    override val cmdPort: Int get() {
        return deviceInfo.cmdPort
    }

    override val localCmdPort: Int get() {
        return deviceInfo.localCmdPort
    }

    override val streamPort: Int get() {
        return deviceInfo.streamPort
    }

    override val localStreamPort: Int get() {
        return deviceInfo.localStreamPort
    }

    override val casIp: String? get() {
        return deviceInfo.casIp
    }

    override val casPort: Int get() {
        return deviceInfo.casPort
    }

    /**
     * Gives false when no status info is loaded, and true only when isEncrypt is exactly 1.
     */
    override val isVideoEncrypted: Boolean get() {
        val statusInfo = deviceInfo.statusInfo
        return statusInfo != null && statusInfo.isEncrypt == 1
    }

    override val encryptPwd: String? get() {
        val statusInfo = deviceInfo.statusInfo
        return if (statusInfo != null) statusInfo.encryptPwd else null
    }

    override val supportChannelNum: Int get() {
        return deviceInfo.supportChannelNum
    }

    override val supportPreP2p: Int get() {
        return deviceInfo.deviceSupport.supportPreP2P
    }

    override val v3: Int get() {
        return deviceInfo.deviceCapability.v3
    }

    override val v3Sec: Int get() {
        return deviceInfo.deviceCapability.v3Sec
    }

    override val v3Playback: Int get() {
        return deviceInfo.deviceCapability.v3Playback
    }

    override val v3Talk: Int get() {
        return deviceInfo.deviceCapability.v3Talk
    }

    override val directPlaybackEndFlag: Int get() {
        return deviceInfo.deviceCapability.directPlaybackEndFlag
    }

    override val supportNatPass: Int get() {
        return deviceInfo.deviceSupport.supportNatPass
    }

    override val supportTalk: Int get() {
        // A device whose model is VIS always reports talk support as 1, whatever its support flags
        // say.
        return if (DeviceModel.VIS === deviceInfo.enumModel) 1 else deviceInfo.deviceSupport.supportTalk
    }

    override val directR: Int get() {
        return deviceInfo.deviceCapability.directR
    }

    override val supportPtzModel: Int get() {
        return deviceInfo.deviceSupport.supportPtzModel
    }

    override val cloudPlayable: Int get() {
        return if (CloudManager.isCloudPlayable(deviceInfo)) 1 else 0
    }

    /**
     * Gives null when the device has no KMS info. The returned object does not copy secretKey and
     * version: it reads deviceInfo.kmsInfo again on each access.
     */
    override val kmsInfo: NamedCodeProvider? get() {
        return if (deviceInfo.kmsInfo != null) object :
            NamedCodeProvider {
            override val name: String? get() {
                return deviceInfo.kmsInfo.secretKey
            }

            override val code: Int get() {
                return deviceInfo.kmsInfo.version
            }
        } else null
    }

    override fun getAddressList(): List<IpPortEndpoint>? {
        // Reads only the locally stored P2P entries. A null result gives null, and an empty stored
        // list gives an empty list.
        val p2pInfos = P2pInfoRepository.getP2pInfo(deviceSerial).local() as List<P2pInfo>?
        if (p2pInfos != null) {
            val addresses = ArrayList<IpPortEndpoint>()
            for (p2pInfo in p2pInfos) {
                val ip = p2pInfo.ip
                val port = p2pInfo.port
                // Each stored entry becomes one Address, in stored order. For example, entries (ip
                // A, 6000) and (ip B, 6001) give two addresses with those ports.
                addresses.add(DeviceParam.Address(ip, port))
            }
            return addresses
        }
        return null
    }

    override fun setAddressList(addresses: List<IpPortEndpoint>?) {
        val p2pInfos = ArrayList<P2pInfo>()
        // The list must not be null, because the !! throws on null. An empty list saves an empty
        // entry list for this serial.
        for (address in addresses!!) {
            val p2pInfo = P2pInfo()
            p2pInfo.ip = address.ip
            p2pInfo.port = address.port
            p2pInfos.add(p2pInfo)
        }
        P2pInfoRepository.saveP2pInfo(deviceSerial, p2pInfos).local()
    }

    override var casInfo: CryptoRequestInfo? get() {
        // Gives null when no CAS record is stored locally for this serial. Otherwise the returned
        // object answers from the record fetched at this call.
        val casDeviceInfo = CasDeviceRepository.getByDeviceSerial(deviceSerial).local() as CasDeviceInfo? ?: return null
        return object : CryptoRequestInfo {
            override fun deviceSerial(): String {
                return casDeviceInfo.deviceSerial
            }

            override fun operationCode(): String {
                return casDeviceInfo.operationCode
            }

            override fun key(): String {
                return casDeviceInfo.key
            }

            override fun encryptType(): Int {
                return casDeviceInfo.encryptType
            }
        }
    }
    set(cryptoInfo) {
        // Setting null deletes the stored CAS record for this device instead of saving an empty
        // one.
        if (cryptoInfo == null) {
            CasDeviceRepository.deleteByDeviceSerial(deviceSerial).local()
            return
        }
        val casDeviceInfo = CasDeviceInfo()
        // The record is keyed by this device's serial, and cryptoInfo.deviceSerial() is not read.
        casDeviceInfo.deviceSerial = deviceSerial
        casDeviceInfo.operationCode = cryptoInfo.operationCode()
        casDeviceInfo.key = cryptoInfo.key()
        casDeviceInfo.encryptType = cryptoInfo.encryptType()
        CasDeviceRepository.saveDeviceInfo(casDeviceInfo).local()
    }

    override val isOnline: Boolean get() {
        return deviceInfo.isOnline
    }

    override val casConnectType: Int get() {
        return deviceInfo.casConnectType
    }

    override var playMode: Int get() = casConnectType
    set(mode) {
        deviceInfo.casConnectType = mode
    }

    override val isShared: Boolean get() {
        return deviceInfo.isShared
    }

    override val isLoginInfoSet: Boolean get() {
        // True only when both the login name and the login password are non-empty. A null value
        // counts as empty.
        return !TextUtils.isEmpty(deviceInfo.loginName) && !TextUtils.isEmpty(deviceInfo.loginPassword)
    }

    override val loginId: Int get() {
        return deviceInfo.loginID
    }

    override fun reset() {
        // This sets loginID to -1, the value loginId then returns.
        deviceInfo.loginID = -1
    }

    override val lastLoginStatus: Boolean get() {
        return deviceInfo.lastLoginStatus
    }

    override val devicePassword: String? get() {
        return deviceInfo.password
    }

    override fun setDevicePassword(password: String) {
        deviceInfo.password = password
    }

    override var cloudSafeModePasswd: String? get() {
        return deviceInfo.cloudSafeModePasswd
    }
    set(id) {
        deviceInfo.cloudSafeModePasswd = id
    }

    override val localSafeModePasswd: String? get() {
        return deviceInfo.localSafeModePasswd
    }

    override val verifyCode: String? get() {
        return VerifyCodeSettings.localDeviceVerifyCode.get(deviceSerial)
    }

    override fun setVerifyCode(password: String) {
        VerifyCodeSettings.localDeviceVerifyCode.put(deviceSerial, password)
    }

    override var clientSession: String get() {
        // A signed-out user has no name: "" then, as the other devices give.
        return UserManager.getCurrentUserName() ?: ""
    }
    set(streamUrl) {
        deviceInfo.localSafeModePasswd = streamUrl
    }

    override val cameraInfos: List<Any>? get() {
        return deviceInfo.cameraInfos
    }

    /**
     * Only HCNetSDKException is converted, keeping its error code. Any other exception passes
     * through unchanged.
     */
    override fun loginDevice(): Int {
        try {
            return deviceInfo.loginDevice()
        } catch (e: HCNetSDKException) {
            throw PlayerException(e.errorCode)
        }

    }

    override fun logout() {
        deviceInfo.logoutDevice()
    }

    override fun checkLoginDevice() {
        deviceInfo.checkLoginDevice()
    }

    override val isReconnectable: Boolean get() {
        // Starts from the base class decision and always gives false for models in the alarm host
        // group.
        return super.isReconnectable && !DeviceModelGroup.ALARM_HOST.isBelong(deviceInfo.getEnumModel())
    }

    override fun refreshP2pInfo() {
        // Starts a remote fetch of the P2P info. Its result is not read here, and getAddressList
        // reads only the local store.
        P2pInfoRepository.getP2pInfo(deviceSerial).remote()
    }

    override fun refreshDeviceInfos(cacheMode: Int) {
        DeviceRepository.getRemoteDeviceInfos(deviceSerial).remote()
    }

    /**
     * execute() is a synchronous Retrofit call, so this blocks the calling thread until the
     * response arrives.
     */
    override fun getTicket(channelNo: Int): String? {
        // Channel 0 is requested as channel 1
        val ticketInfo = (RetrofitFactory.getRetrofit().create(CameraApi::class.java)
            .getTicketInfo(deviceSerial, if (channelNo == 0) 1 else channelNo).execute() as TicketInfoResp).ticketInfo
        // Gives null when the response carries no ticket info.
        return ticketInfo?.ticket
    }

    override val tokenList: List<String>? get() {
        return TokenRepository.getRecentTokens().get() as List<String>?
    }

    override fun setQualityMode(cameraId: String, videoLevel: Int) {
        try {
            // The quality change goes through DeviceRefreshHelper. A YSNetSDKException is rethrown
            // as PlayerException with the same error code, and other exceptions pass through.
            DeviceRefreshHelper.getInstance().refreshDevice(cameraId, null, 0, videoLevel)
        } catch (e: YSNetSDKException) {
            throw PlayerException(e.errorCode)
        }

    }

    override fun getCloudPlayPassword(url: String?): String? {
        // A null url gives null without calling the repository.
        return url?.let { CloudPlayPasswordRepository.instance.getValidPassword(deviceSerial, it) }
    }

    override fun saveCloudPlayPassword(label: String) {
        CloudPlayPasswordRepository.instance.savePassword(deviceSerial, label)
    }

    /**
     * Loads the cloud files of video type 2, newest first, and fetches the cover
     * pictures of files that have a key but no cover yet.
     */
    @SuppressLint("CheckResult")
    override fun queryCloudFiles(channelNo: Int, date: String): List<PlayCloudFile>? {
        // The whole chain runs on the calling thread and ends in blockingFirst. An error from the
        // query or from the cover fetch is therefore thrown to the caller instead of being
        // returned.
        return Observable.create(ObservableOnSubscribe<Optional<List<CloudFile>>> { emitter ->
            if (!emitter.isDisposed()) {
                try {
                    emitter.onNext(Optional.fromNullable(CloudFileQuery.query(deviceSerial, channelNo, date).get()))
                    emitter.onComplete()
                } catch (t: Throwable) {
                    emitter.onError(t)
                }

            }
        }).flatMap({ files ->
            val sharedDesFiles = ArrayList<CloudFile>()
            // Only video type 2 is kept. A null query result becomes an absent Optional, and get()
            // on it throws.
            for (file in files!!.get()) {
                if (file.getVideoType() == 2) {
                    sharedDesFiles.add(file)
                }
            }
            // The next step sorts the kept files by comparing the second file's start time with
            // the first's, so later start times come first.
            Observable.just<ArrayList<CloudFile>>(sharedDesFiles)
        }, false).map({ files ->
            files.sortWith(Comparator { cloudFile, t1 -> t1.getStartTime().compareTo(cloudFile.getStartTime()) })
            files
        }).map({ files ->
            val waitCover = ArrayList<CloudFile>()
            val withCover = ArrayList<CloudFile>()
            for (file in files) {
                if (TextUtils.isEmpty(file.getCoverPic()) && !TextUtils.isEmpty(file.getKey())) {
                    waitCover.add(file)
                } else {
                    withCover.add(file)
                }
            }
            if (waitCover.size != 0) {
                // If the fetch gives null or an empty list, the waiting files are not part of the
                // result.
                val coverFiles = CloudFileQuery.fetchCoverPics(deviceSerial, channelNo, waitCover).get()
                if (coverFiles != null && !coverFiles.isEmpty()) {
                    withCover.addAll(coverFiles)
                }
            }
            // Fetched files are appended after the rest, so the order is newest first only within
            // each group. For example, A (newest, with key, no cover), B (with cover) and C (no
            // key, no cover) come out as B, C, A.
            withCover
        }).blockingFirst().map<CloudFile, PlayCloudFile> { it.transferPlayCloudFile() }
    }

    /**
     * Fetches the cover data for one file by wrapping it as a CloudFile. It gives -1 when nothing
     * comes back, and otherwise copies the first result into file and gives 0.
     */
    override fun fetchFileDetail(file: PlayCloudFile, videoType: Int): Int {
        val coverFiles = CloudFileQuery.fetchCoverPics(deviceSerial, videoType, listOf(CloudFile.wrap(file))).get()
        if (coverFiles == null || coverFiles.isEmpty()) {
            return -1
        }
        file.copyFrom(coverFiles[0].transferPlayCloudFile())
        return 0
    }

    /**
     * Converts a channel number into the device's own channel number using the
     * analog and IP channel layout reported by the device.
     */
    override fun findChannel(channel: Int, isMotionVehicle: Boolean): Int {
        // Any negative channel maps to 1, whatever the device layout.
        if (channel < 0) {
            return 1
        }
        var c = channel
        // Without a net device info, the channel is returned unchanged.
        if (deviceInfo.netDeviceInfo != null) {
            if (isMotionVehicle) {
                // For motion-vehicle devices, IP channels are numbered first. For example, with 8
                // IP channels, 4 analog channels, byStartDChan 33 and byStartChan 1, channel 3
                // gives 3+33-1 = 35 and channel 10 gives 10+1-8-1 = 2.
                if (c > deviceInfo.netDeviceInfo!!.byIPChanNum) {
                    if (c > deviceInfo.netDeviceInfo!!.byChanNum + deviceInfo.netDeviceInfo!!.byIPChanNum) {
                        // Channels past both ranges, such as 13 in that example, are returned as
                        // given, without the final subtraction.
                        return channel
                    }
                    c = channel + deviceInfo.netDeviceInfo!!.byStartChan
                    c -= deviceInfo.netDeviceInfo!!.byIPChanNum
                } else {
                    c = channel + deviceInfo.netDeviceInfo!!.byStartDChan
                }
            } else {
                // For other devices, analog channels come first. For example, with 4 analog
                // channels, 8 IP channels, byStartChan 1 and byStartDChan 33, channel 2 gives
                // 2+1-1 = 2 and channel 6 gives 6+33-4-1 = 34.
                if (c > deviceInfo.netDeviceInfo!!.byChanNum) {
                    if (c > deviceInfo.netDeviceInfo!!.byIPChanNum + deviceInfo.netDeviceInfo!!.byChanNum) {
                        return channel
                    }
                    c = channel + deviceInfo.netDeviceInfo!!.byStartDChan
                    c -= deviceInfo.netDeviceInfo!!.byChanNum
                } else {
                    c = channel + deviceInfo.netDeviceInfo!!.byStartChan
                }
            }
            // The mapped channels are one-based, so one is subtracted here. With byStartChan 1,
            // channel 0 becomes 0 in the analog branch.
            return c - 1
        }
        return c
    }
}
