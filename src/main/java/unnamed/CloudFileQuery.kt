package unnamed

import com.hikvision.hikconnect.sdk.cloud.CloudFile
import com.hikvision.hikconnect.sdk.pre.http.api.CloudApiEx
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.bean.req.CloudDetailBean
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/**
 * The cloud recordings of a device, read from the cloud: the recordings of a day, and the details
 * of given recordings (their stream address for a download, their cover).
 */
object CloudFileQuery {

    /** The channel asked when a query names none. */
    private const val DEFAULT_CHANNEL = 1

    private fun api(): CloudApiEx = RetrofitFactory.getRetrofit().create(CloudApiEx::class.java)

    private fun remote(step: () -> List<CloudFile>?): DataRequest<List<CloudFile>, YSNetSDKException> =
        object : BaseDataRequest<List<CloudFile>, YSNetSDKException>() {
            override fun rawRemote(data: List<CloudFile>?): List<CloudFile> = step().orEmpty()
        }

    /** The device's recordings of the type on the day (yyyyMMdd). */
    @JvmStatic
    fun query(deviceSerial: String, videoType: Int, date: String): DataRequest<List<CloudFile>, YSNetSDKException> =
        remote { api().getCloudLabelVideoList(deviceSerial, DEFAULT_CHANNEL, videoType, date).execute().videos }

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
