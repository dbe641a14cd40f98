package unnamed

import com.hikvision.hikconnect.sdk.cloud.CloudFile
import com.hikvision.hikconnect.sdk.pre.http.api.CloudApiEx
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.bean.req.CloudDetailBean
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The cloud recordings of a device, read from the cloud: the recordings of a day, and the details
 * of given recordings (their stream address for a download, their cover).
 */
object CloudFileQuery {

    /** The channel asked when a query names none. */
    private const val DEFAULT_CHANNEL = 1

    /** The recordings that the playback shows (of the whole day, not the event clips). */
    private const val RECORD_VIDEO_TYPE = 2

    private const val TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

    private fun api(): CloudApiEx = RetrofitFactory.getRetrofit().create(CloudApiEx::class.java)

    /** The cloud gives the times as text: they are read into the files' times too. */
    private fun remote(step: () -> List<CloudFile>?): DataRequest<List<CloudFile>, YSNetSDKException> =
        object : BaseDataRequest<List<CloudFile>, YSNetSDKException>() {
            override fun rawRemote(data: List<CloudFile>?): List<CloudFile> = step().orEmpty().onEach { file ->
                parseTime(file.startTimeStr)?.let { file.startTime = it }
                parseTime(file.stopTimeStr)?.let { file.stopTime = it }
            }
        }

    private fun parseTime(text: String?): Long? = text?.let {
        try {
            SimpleDateFormat(TIME_FORMAT, Locale.US).parse(it)?.time
        } catch (e: ParseException) {
            null
        }
    }

    /** The channel's recordings on the day (yyyy-MM-dd). */
    @JvmStatic
    fun query(deviceSerial: String, channelNo: Int, date: String): DataRequest<List<CloudFile>, YSNetSDKException> =
        remote { api().getCloudLabelVideoList(deviceSerial, channelNo, RECORD_VIDEO_TYPE, date).execute().videos }

    /** The recordings as the cloud has them now, with their stream addresses and covers. */
    @JvmStatic
    fun queryDetails(deviceSerial: String, channelNo: Int, files: List<CloudFile>): DataRequest<List<CloudFile>, YSNetSDKException> =
        remote {
            if (files.isEmpty()) emptyList()
            else api().getCloudVideoDetailList(CloudDetailBean(deviceSerial, channelNo, files.map { it.fileId })).execute().videos
        }

    /** The recordings to download, with the addresses to download them from. */
    @JvmStatic
    fun queryCloudFiles(deviceSerial: String, channelNo: Int, files: List<CloudFile>): DataRequest<List<CloudFile>, YSNetSDKException> =
        queryDetails(deviceSerial, channelNo, files)

    /** The recordings again, now with their cover pictures. */
    @JvmStatic
    fun fetchCoverPics(deviceSerial: String, videoType: Int, files: List<CloudFile>): DataRequest<List<CloudFile>, YSNetSDKException> =
        queryDetails(deviceSerial, files.firstOrNull()?.channelNo ?: DEFAULT_CHANNEL, files)
}
