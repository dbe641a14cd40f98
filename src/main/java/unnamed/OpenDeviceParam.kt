/*
 * Wraps an OpenDeviceInfoEx as the player's DeviceParam, reading most connection, port, support
 * and login fields straight from it. Verify codes, CAS crypto info, tokens and passwords go
 * through shared stores (VerifyCodeSettings, OpenPlayRepository and DevPwdUtil), keyed by the
 * device ID. CAS info and tokens are fetched with get(), so those getters block the calling thread
 * until a result arrives. Many cloud, V3 and address members return fixed values or do nothing.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils
import com.hikvision.hikconnect.opendevice.OpenDeviceInfoEx
import com.hikvision.hikconnect.openplayer.data.OpenCasDeviceInfo
import com.hikvision.hikconnect.openplayer.data.bean.OpenSessionInfo
import com.hikvision.hikconnect.sdk.exception.HCNetSDKException
import com.hikvision.hikconnect.sdk.util.DevPwdUtil
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile
import com.ys.ezplayer.error.PlayerException

/**
 * Adapts OpenDeviceInfoEx to DeviceParam. Paired accessors share one backing field:
 * getDevicePassword/setDevicePassword use password, getCloudSafeModePasswd/setCloudSafeModePasswd use
 * cloudSafeModePasswd, getLocalSafeModePasswd/setClientSession use localSafeModePasswd, and
 * getVerifyCode/setVerifyCode use the verify-code store.
 */
public class OpenDeviceParam(deviceInfoEx: OpenDeviceInfoEx) : DeviceParam() {
    private val deviceInfoEx: OpenDeviceInfoEx = deviceInfoEx

    override val devicePassword: String get() {
        return this.deviceInfoEx.password
    }

    override fun setDevicePassword(password: String) {
        this.deviceInfoEx.password = password
    }

    override val localCmdPort: Int get() {
        return this.deviceInfoEx.localCmdPort
    }

    override val cmdPort: Int get() {
        return this.deviceInfoEx.cmdPort
    }

    override val deviceSerial: String get() {
        return this.deviceInfoEx.deviceID
    }

    override val streamPort: Int get() {
        return this.deviceInfoEx.streamPort
    }

    /**
     * The setter writes its argument straight into cloudSafeModePasswd.
     */
    override var cloudSafeModePasswd: String? get() {
        return this.deviceInfoEx.cloudSafeModePasswd
    }
    set(deviceId) {
        this.deviceInfoEx.cloudSafeModePasswd = deviceId
    }

    override val localSafeModePasswd: String get() {
        return this.deviceInfoEx.localSafeModePasswd
    }

    override val verifyCode: String? get() {
        // Keyed by deviceID in the shared verify-code store, so a value written through
        // setVerifyCode is seen by every instance for that device.
        return VerifyCodeSettings.localDeviceVerifyCode.get(this.deviceInfoEx.deviceID)
    }

    override fun setVerifyCode(token: String) {
        VerifyCodeSettings.localDeviceVerifyCode.put(this.deviceInfoEx.deviceID, token)
    }

    /**
     * The getter returns the device's access token, or an empty string when that is null. The
     * setter writes localSafeModePasswd instead, so a value set here is not what the getter
     * returns.
     */
    override var clientSession: String get() {
        val url = this.deviceInfoEx.getAccessToken()
        return url ?: ""
    }
    set(sessionId) {
        this.deviceInfoEx.localSafeModePasswd = sessionId
    }

    override val cameraInfos: List<Any> get() {
        return this.deviceInfoEx.cameraInfos
    }

    @Throws(Exception::class)
    override fun refreshDeviceInfos(timeout: Int) {

    }

    override val supportPtzModel: Int get() {
        return this.deviceInfoEx.deviceSupport.supportPtzModel
    }

    override val netType: Int get() {
        return this.deviceInfoEx.netType
    }

    override val v3Sec: Int get() {
        return 0
    }

    /**
     * Reads and writes the same casConnectType field, so setting playMode also changes
     * casConnectType.
     */
    override var playMode: Int get() = casConnectType
    set(playMode) {
        this.deviceInfoEx.casConnectType = playMode
    }

    override val v3Playback: Int get() {
        return 0
    }

    override fun getAddressList(): MutableList<IpPortEndpoint>? {
        return null
    }

    @Throws(Exception::class)
    override fun setQualityMode(deviceId: String, retryCount: Int) {

    }

    /**
     * HCNetSDKException is rethrown as PlayerException carrying the same error code; a null code
     * makes the !! throw NullPointerException instead.
     */
    @Throws(Exception::class)
    override fun loginDevice(): Int {
        try {
            return deviceInfoEx.loginDevice()
        } catch (e: HCNetSDKException) {
            throw PlayerException(e.errorCode!!)
        }

    }

    override fun setAddressList(addressList: List<IpPortEndpoint>?) {
    }

    /**
     * Reports the device's isLocal flag as the logged-in state.
     */
    override val isLoggedIn: Boolean get() {
        return deviceInfoEx.isLocal
    }

    override fun saveCloudPlayPassword(label: String) {
    }

    override fun logout() {
        deviceInfoEx.logoutDevice()
    }

    /**
     * The getter returns fullModel, while the setter saves the password through DevPwdUtil under
     * the device ID with the device's supportChangeSafePasswd flag, so the two sides do not share
     * storage.
     */
    override var authKey: String? get() {
        return deviceInfoEx.fullModel
    }
    set(password) {
        DevPwdUtil.savePassword(this.deviceInfoEx.deviceID, password, this.deviceInfoEx.deviceSupport.supportChangeSafePasswd)
    }

    override val directR: Int get() {
        return 0
    }

    override fun checkLoginDevice() {
        deviceInfoEx.checkLoginDevice()
    }

    /**
     * Null when the device has no KMS info. Otherwise returns a new view whose name and code read
     * secretKey and version from the current kmsInfo on each access.
     */
    override val kmsInfo: NamedCodeProvider? get() {
        return if (deviceInfoEx.kmsInfo != null) object : NamedCodeProvider {
            override val name: String? get() {
                return deviceInfoEx.kmsInfo.secretKey
            }

            override val code: Int get() {
                return deviceInfoEx.kmsInfo.version
            }
        } else null
    }

    /**
     * Null without a CAS IP. Otherwise fetches the device's CAS info from the repository using the
     * access token, IP and port, blocks until the result arrives, and wraps it in
     * CasDeviceInfoAdapter.
     */
    override var casInfo: CryptoRequestInfo? get() {
        if (deviceInfoEx.casIp == null) {
            return null
        }
        var info = OpenPlayRepository.fetchCasInfo(deviceInfoEx.deviceID, deviceInfoEx.getAccessToken(), deviceInfoEx.casIp, deviceInfoEx.casPort).get() as OpenCasDeviceInfo?
        return if (info != null) CasDeviceInfoAdapter(info) else null
    }
    set(cryptoRequestInfo) {
        // Setting null deletes the stored CAS info for this device instead of saving anything.
        if (cryptoRequestInfo == null) {
            OpenPlayRepository.deleteCasInfo(deviceInfoEx.deviceID).local()
            return
        }
        // Only the serial, operation code, key and encryption type are copied, and the serial
        // comes from this device, not from the incoming info.
        val casInfo = OpenCasDeviceInfo()
        casInfo.deviceSerial = deviceInfoEx.deviceID
        casInfo.operationCode = cryptoRequestInfo.operationCode()
        casInfo.key = cryptoRequestInfo.key()
        casInfo.encryptType = cryptoRequestInfo.encryptType()
        OpenPlayRepository.saveCasInfo(casInfo).local()
    }

    override val supportChannelNum: Int get() {
        return 1
    }

    override val isOnline: Boolean get() {
        return deviceInfoEx.isOnline
    }

    override val casConnectType: Int get() {
        return deviceInfoEx.casConnectType
    }

    override val v3: Int get() {
        return 0
    }

    override val supportPreP2p: Int get() {
        return deviceInfoEx.deviceSupport.supportPreP2P
    }

    /**
     * Both login name and password must be non-empty; TextUtils.isEmpty treats null as empty.
     */
    override val isLoginInfoSet: Boolean get() {
        return !TextUtils.isEmpty(deviceInfoEx.loginName) && !TextUtils.isEmpty(deviceInfoEx.loginPassword)
    }

    override val supportTalk: Int get() {
        return deviceInfoEx.deviceSupport.supportTalk
    }

    override val lastLoginStatus: Boolean get() {
        return deviceInfoEx.lastLoginStatus
    }

    override val cloudPlayable: Int get() {
        return 0
    }

    override val loginId: Int get() {
        return deviceInfoEx.loginID
    }

    override fun reset() {
        // Sets loginID to -1, which loginId then returns.
        deviceInfoEx.loginID = -1
    }

    override val localDeviceIp: String get() {
        return deviceInfoEx.localDeviceIp
    }

    override val directPlaybackEndFlag: Int get() {
        return 0
    }

    override val v3Talk: Int get() {
        return 0
    }

    override val casPort: Int get() {
        return deviceInfoEx.casPort
    }

    override val casIp: String get() {
        return deviceInfoEx.casIp
    }

    override val encryptPwd: String get() {
        return deviceInfoEx.deviceInfo.encryptPwd
    }

    override val deviceIp: String get() {
        return deviceInfoEx.deviceIP
    }

    @SuppressLint("CheckResult")
    @Throws(Exception::class)
    override fun queryCloudFiles(channel: Int, paramsMap: String): List<PlayCloudFile> {
        return listOf()
    }

    override val supportNatPass: Int get() {
        return deviceInfoEx.deviceSupport.supportNatPass
    }

    @Throws(Exception::class)
    override fun fetchFileDetail(file: PlayCloudFile, extra: Int): Int {
        return -1
    }

    override val localStreamPort: Int get() {
        return deviceInfoEx.localStreamPort
    }

    /**
     * Only an isEncrypt value of 1 counts as encrypted.
     */
    override val isVideoEncrypted: Boolean get() {
        return deviceInfoEx.deviceInfo.isEncrypt == 1
    }

    /**
     * Returns channelNo unchanged, whatever force is.
     */
    override fun findChannel(channelNo: Int, force: Boolean): Int {
        return channelNo
    }

    override fun getCloudPlayPassword(path: String?): String? {
        return null
    }

    override val isShared: Boolean get() {
        return false
    }

    @Throws(Exception::class)
    override fun getTicket(channelNo: Int): String? {
        return null
    }

    override val isReconnectable: Boolean get() {
        return  false
    }

    @Throws(Exception::class)
    override fun refreshP2pInfo() {
        
    }

    /**
     * Returns null if the access token, app key or domain is null or empty. Otherwise requests
     * tokens for that session and blocks on the result.
     */
    override val tokenList: MutableList<String>? get() {
        val accessToken = deviceInfoEx.getAccessToken()
        val appKey = deviceInfoEx.getAppKey()
        val domain = deviceInfoEx.getDomain()
        return if (accessToken.isNullOrEmpty() || appKey.isNullOrEmpty() || domain.isNullOrEmpty()) null else {
            OpenPlayRepository.fetchTokens(OpenSessionInfo(domain, accessToken, appKey)).get() as MutableList<String>?
        }
    }

    /**
     * Read-only CryptoRequestInfo over a stored OpenCasDeviceInfo; each method returns the
     * matching field as it is at call time.
     */
    class CasDeviceInfoAdapter(private val casDeviceInfo: OpenCasDeviceInfo) : CryptoRequestInfo {

        override fun key(): String {
            return casDeviceInfo.key
        }

        override fun operationCode(): String {
            return casDeviceInfo.operationCode
        }

        override fun deviceSerial(): String {
            return casDeviceInfo.deviceSerial
        }

        override fun encryptType(): Int {
            return casDeviceInfo.encryptType
        }
    }
}
