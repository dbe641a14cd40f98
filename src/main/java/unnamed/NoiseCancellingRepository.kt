package unnamed

import com.ys.ezdatasource.DataRequest
import com.ys.ezdatasource.Null

/** The noise cancelling level kept for each channel (0, off, until one is set). */
object NoiseCancellingRepository {

    @JvmStatic
    fun getLevel(deviceSerial: String, channelNo: Int): DataRequest<Int, Exception> =
        CasDeviceRepository.getNoiseCancellingLevel(deviceSerial, channelNo)

    @JvmStatic
    fun saveLevel(deviceSerial: String, channelNo: Int, level: Int): DataRequest<Null, Exception> =
        CasDeviceRepository.saveNoiseCancellingLevel(deviceSerial, channelNo, level)
}
