/*
 * Adapts an OpenCameraInfoEx to the player's CameraParam. The getters map player fields onto
 * camera and device fields, and the callbacks record captured files in the local database.
 * Snapshot and recording paths are built under the album folder preference from the capture time,
 * and each path is paired with its thumbnail path. The Android context is taken once from the
 * LocalInfo singleton at construction and is reused by every database and media-scan call.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.opendevice.OpenCameraInfoEx
import com.hikvision.hikconnect.sdk.util.DatabaseUtil
import com.hikvision.hikconnect.sdk.util.GenerateFilePath
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayConvertStreamParam
import java.util.Calendar

public class OpenCameraParam(cameraInfoInfo: OpenCameraInfoEx) : CameraParam() {
    private val cameraInfoEx: OpenCameraInfoEx = cameraInfoInfo
    private val context: Context

    init {
        context = LocalInfo.getInstance().getContext()
    }

    /**
     * Returns the camera's stream type, not its channel number. setChannelNo writes videoLevel
     * instead, so a value set there is read back through videoLevel2.
     */
    override val channelNo: Int get() {
        return cameraInfoEx.getStreamType()
    }

    override fun setChannelNo(channelNo: Int) {
        cameraInfoEx.cameraInfo.videoLevel = channelNo
        cameraInfoEx.cameraInfo.save()
    }

    override val serialNo: String get() {
        return cameraInfoEx.cameraInfo.cameraId
    }

    /**
     * Reports the camera's device serial under the accessToken name.
     */
    override val accessToken: String get() {
        return cameraInfoEx.cameraInfo.deviceSerial
    }

    /**
     * Builds a query-style string: for example, streamBiz "x" and hardware code "h" give
     * "biz=x&hardwarecode=h".
     */
    override val userName: String get() {
        return StringBuffer()
                .append("biz=")
                .append(cameraInfoEx.cameraInfo.streamBiz)
                .append("&")
                .append("hardwarecode=")
                .append(LocalInfo.getInstance().getHardwareCode())
                .toString()
    }

    /**
     * Null when the camera has no device info or that info has no deviceInfo; otherwise the
     * device's vtmIp.
     */
    override val password: String? get() {
        return cameraInfoEx.deviceInfoEx?.deviceInfo?.vtmIp
    }

    override val streamType: Int get() {
        return cameraInfoEx.channelNo
    }

    override val isSupportPtz: Boolean get() {
        return true
    }

    /**
     * Falls back to 0 when any link in deviceInfoEx?.deviceInfo is null, so null is never returned
     * despite the nullable type.
     */
    override val deviceType: Int? get() {
        return cameraInfoEx.deviceInfoEx?.deviceInfo?.vtmPort ?: 0
    }

    /**
     * True only when forceStreamType is exactly 3; every other value counts as unencrypted.
     */
    override val isEncrypted: Boolean get() {
        return cameraInfoEx.cameraInfo.forceStreamType == 3
    }

    override val isLive: Boolean get() {
        return cameraInfoEx.isOnline
    }

    override val isPlayback: Boolean get() {
        return true
    }

    override val videoLevel2: Int get() {
        return cameraInfoEx.cameraInfo.videoLevel
    }

    override val playMode: Int get() {
        return 0
    }

    /**
     * Index 0 is the file path for the capture time and index 1 is its thumbnail path; unlike
     * getLocalFiles, this always names the folder by cameraId.
     */
    override fun getFileNames(time: Long): Array<String?> {
        val fileNames = arrayOfNulls<String>(2)
        for (i in 0..1) {
            fileNames[i] = null
        }
        val c = Calendar.getInstance()
        c.setTimeInMillis(time)
        // The album folder preference must hold a String; a null value or another type fails the
        // cast and throws.
        val root = PreferenceKeys.newAlbumFolderPath.get() as String
        val base = GenerateFilePath.getFilePath(root, cameraInfoEx.cameraInfo.cameraId, cameraInfoEx.deviceSerial, c)
        fileNames[0] = base
        fileNames[1] = GenerateFilePath.getThumbnailPath(base)
        return fileNames
    }

    override fun getLocalFiles(time: Long): Array<String?> {
        val fileNames = arrayOfNulls<String>(2)
        for (i in 0..1) {
            fileNames[i] = null
        }
        val c = Calendar.getInstance()
        c.setTimeInMillis(time)
        val root = PreferenceKeys.newAlbumFolderPath.get() as String
        // Local cameras are filed under their display name and others under cameraID, so the same
        // time yields different paths for the two kinds.
        val deviceName = if (cameraInfoEx.isLocal) cameraInfoEx.cameraName else cameraInfoEx.cameraID
        fileNames[0] = GenerateFilePath.getFilePath(root, deviceName, cameraInfoEx.deviceSerial, c)
        fileNames[1] = GenerateFilePath.getThumbnailPath(fileNames[0])
        return fileNames
    }

    /**
     * Builds the same path and thumbnail pair as getLocalFiles, for recordings.
     */
    override fun getRecordNames(time: Long): Array<String?> {
        val fileNames = arrayOfNulls<String>(2)
        for (i in 0..1) {
            fileNames[i] = null
        }
        val c = Calendar.getInstance()
        c.setTimeInMillis(time)
        val root = PreferenceKeys.newAlbumFolderPath.get() as String
        val deviceName = if (cameraInfoEx.isLocal) cameraInfoEx.cameraName else cameraInfoEx.cameraID
        fileNames[0] = GenerateFilePath.getFilePath(root, deviceName, cameraInfoEx.deviceSerial, c)
        fileNames[1] = GenerateFilePath.getThumbnailPath(fileNames[0])
        return fileNames
    }

    override fun getConvertParam(): PlayConvertStreamParam? {
        return null
    }

    /**
     * Stores a video record spanning from to to, with the channel number and packet size, keyed by
     * camera ID and device serial.
     */
    override fun setCloudRange(localFile: String, startTimeStr: String, from: Long, to: Long, packetSize: Long) {
        DatabaseUtil.addVideoRecord(context, cameraInfoEx.cameraID, cameraInfoEx.deviceSerial, cameraInfoEx.channelNo, from, localFile, startTimeStr, to, packetSize)
    }

    /**
     * A false flag removes the file's record; true marks the record complete and asks the media
     * scanner to index the file as MP4.
     */
    override fun setSecretEnabled(localFile: String, encrypt: Boolean) {
        if (!encrypt) {
            DatabaseUtil.deleteFileRecord(context, localFile)
        } else {
            DatabaseUtil.completeFileRecord(context, localFile)
            FileShareHelper(context)
                    .scanFile(localFile, "video/mp4")
        }
    }

    /**
     * Adds a file record with type flag 1, where setLocalInfo passes 0 for the same fields.
     */
    override fun setCloudInfo(localFile: String, startTimeStr: String, from: Long) {
        DatabaseUtil.addFileRecord(context, cameraInfoEx.cameraID, cameraInfoEx.deviceSerial, from, localFile, startTimeStr, 1)
    }

    /**
     * Unlike setSecretEnabled, a true flag only triggers the media scan and leaves the record as
     * it is.
     */
    override fun setMuted(localFile: String, muted: Boolean) {
        if (!muted) {
            DatabaseUtil.deleteFileRecord(context, localFile)
            return
        }
        FileShareHelper(context)
                .scanFile(localFile, "video/mp4")
    }

    override fun setLocalInfo(localFile: String, startTimeStr: String, from: Long) {
        DatabaseUtil.addFileRecord(context, cameraInfoEx.cameraID, cameraInfoEx.deviceSerial, from, localFile, startTimeStr, 0)
    }

}
