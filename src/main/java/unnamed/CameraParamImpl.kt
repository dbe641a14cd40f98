/*
 * Adapts a CameraInfoEx to the player's CameraParam contract: most overridden properties read one
 * field of the wrapped camera, often a field whose name differs from the property's. The remaining
 * methods build capture file paths and record finished captures in the database through
 * DatabaseUtil. The Context is read once from LocalInfo when the object is built and is shared by
 * every database and media-scan call. setChannelNo writes to both the wrapped object and its
 * nested camera info before saving the nested one.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.deviceability.ConvertStreamPara
import com.hikvision.hikconnect.sdk.util.DatabaseUtil
import com.hikvision.hikconnect.sdk.util.GenerateFilePath
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayConvertStreamParam
import java.util.Calendar

/**
 * 播放器使用的相机参数实现类
 */
class CameraParamImpl(private val cameraInfoEx: CameraInfoEx) : CameraParam() {
    private val context: Context

    init {
        // Read once from the LocalInfo singleton, so all later DatabaseUtil and FileShareHelper
        // calls use this same context.
        this.context = LocalInfo.getInstance().context
    }

    /**
     * @return 相机ID
     */
    override val serialNo: String get() {
        return cameraInfoEx.cameraID
    }

    /**
     * @return 设备序列号，为空时返回空字符串
     */
    override val accessToken: String get() {
        // A null device serial is turned into an empty string so the non-null String type holds.
        return cameraInfoEx.deviceSerial ?: ""
    }

    /**
     * 取得通道号
     *
     * @return Int
     */
    override val streamType: Int get() {
        return cameraInfoEx.channelNo
    }

    /**
     * 取得清晰度等级
     *
     * @return Int
     */
    override val videoLevel2: Int get() {
        return cameraInfoEx.videoLevel
    }

    /**
     * 设置清晰度等级并保存到数据库
     */
    override fun setChannelNo(channelNo: Int) {
        // The value is stored as the video level, not a channel number. If cameraInfoExt or its
        // cameraInfo is null, only the in-memory cameraInfoEx changes and nothing is saved.
        cameraInfoEx.videoLevel = channelNo
        cameraInfoEx.cameraInfoExt?.cameraInfo?.videoLevel = channelNo
        cameraInfoEx.cameraInfoExt?.cameraInfo?.save()
    }

    /**
     * 取码流类型
     */
    override val channelNo: Int get() {
        return cameraInfoEx.getStreamType(true)
    }

    override val playMode: Int get() {
        return cameraInfoEx.voiceChannelNumber
    }

    override val userName: String? get() {
        return cameraInfoEx.streamBizUrl
    }

    override val password: String? get() {
        // Null when the camera has no vtmInfo.
        return cameraInfoEx.vtmInfo?.externalIp
    }

    override val deviceType: Int? get() {
        // Null when vtmInfo is absent, like password.
        return cameraInfoEx.vtmInfo?.port
    }

    override val isEncrypted: Boolean get() {
        return cameraInfoEx.isForceStreamTypeVtdu
    }

    override val isSupportPtz: Boolean get() {
        return cameraInfoEx.isSharedCamera
    }

    override val isPlayback: Boolean get() {
        return cameraInfoEx!!.isAdded
    }

    override val isLive: Boolean get() {
        return cameraInfoEx!!.isOnline
    }

    /**
     * 流媒体转码
     *
     * @return PlayConvertStreamParam
     */
    override fun getConvertParam(): PlayConvertStreamParam? {
        // Null results at either step give a null return. Otherwise the resolution, frame rate and
        // bit rate are copied into a new PlayConvertStreamParam.
        val ability = cameraInfoEx.cameraAbility
        var convertStreamPara: ConvertStreamPara? = null
        if (ability != null) {
            convertStreamPara = ability.convertStreamPara
        }
        return if (convertStreamPara != null) {
            PlayConvertStreamParam(convertStreamPara.resolution, convertStreamPara.frameRate, convertStreamPara.bitRate)
        } else {
            null
        }
    }

    /**
     * 获取文件保存路径
     */
    override fun getFileNames(time: Long): Array<String?> {
        val filename = arrayOfNulls<String>(2) // file path
        for (i in 0..1) {
            filename[i] = null
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val folder = PreferenceKeys.newAlbumFolderPath.get()
        // The name segment is cameraName for local cameras and cameraID otherwise, combined with
        // the device serial and the calendar set from time. Index 0 holds the file path and index
        // 1 the thumbnail path derived from it.
        filename[0] = GenerateFilePath.buildFilePath(folder, if (cameraInfoEx.isLocal) cameraInfoEx.cameraName else cameraInfoEx.cameraID, cameraInfoEx.deviceSerial, calendar)
        filename[1] = GenerateFilePath.buildThumbnailPath(filename[0])
        return filename
    }

    /**
     * 获取文件保存路径
     */
    override fun getLocalFiles(time: Long): Array<String?> {
        val filename = arrayOfNulls<String>(2) // file path
        for (i in 0..1) {
            filename[i] = null
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val folder = PreferenceKeys.newAlbumFolderPath.get()
        // Builds the same path and thumbnail pair as getFileNames for the same time and camera.
        filename[0] = GenerateFilePath.buildFilePath(folder, if (cameraInfoEx.isLocal) cameraInfoEx.cameraName else cameraInfoEx.cameraID, cameraInfoEx.deviceSerial, calendar)
        filename[1] = GenerateFilePath.buildThumbnailPath(filename[0])
        return filename
    }

    /**
     * 获取文件保存路径
     */
    override fun getRecordNames(time: Long): Array<String?> {
        val filename = arrayOfNulls<String>(2) // file path
        for (i in 0..1) {
            filename[i] = null
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val folder = PreferenceKeys.newAlbumFolderPath.get()
        // Same construction again, so all three path methods agree for a given time.
        filename[0] = GenerateFilePath.buildFilePath(folder, if (cameraInfoEx.isLocal) cameraInfoEx.cameraName else cameraInfoEx.cameraID, cameraInfoEx.deviceSerial, calendar)
        filename[1] = GenerateFilePath.buildThumbnailPath(filename[0])
        return filename
    }

    override fun setCloudRange(imagePath: String, recordTs: String, encryptKey: Long, startTime: Long, endTime: Long) {
        // Stores a record-file row keyed by camera ID, serial and channel, carrying the key, image
        // path, timestamp and the start to end range.
        DatabaseUtil.insertRecordFile(context, cameraInfoEx.cameraID, cameraInfoEx.deviceSerial, cameraInfoEx.channelNo, encryptKey, imagePath, recordTs, startTime, endTime)
    }

    override fun setSecretEnabled(filename: String, flag: Boolean) {
        // false drops the media row for filename. true marks it complete and asks for a media scan
        // as video/mp4.
        if (!flag) {
            DatabaseUtil.deleteMediaFile(context, filename)
        } else {
            DatabaseUtil.completeMediaFile(context, filename)
            FileShareHelper(context).scanFile(filename, "video/mp4")
        }
    }

    override fun setCloudInfo(imagePath: String, recordTs: String, encryptKey: Long) {
        // Identical to setLocalInfo except that the last argument here is 1 instead of 0.
        DatabaseUtil.insertMediaFile(context, cameraInfoEx.cameraID,
                cameraInfoEx.deviceSerial, encryptKey, imagePath, recordTs, 1)
    }

    override fun setMuted(filename: String, flag: Boolean) {
        // Unlike setSecretEnabled, the true branch only scans the file and does not call
        // completeMediaFile.
        if (!flag) {
            DatabaseUtil.deleteMediaFile(context, filename)
        } else {
            FileShareHelper(context).scanFile(filename, "video/mp4")
        }
    }

    override fun setLocalInfo(imagePath: String, recordTs: String, encryptKey: Long) {
        DatabaseUtil.insertMediaFile(context, cameraInfoEx.cameraID,
                cameraInfoEx.deviceSerial, encryptKey, imagePath, recordTs, 0)
    }
}
