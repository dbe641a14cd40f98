package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.data.datasource.DeviceRepository
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/**
 * Deletes a device of the user: local() forgets it on the phone only (after the cloud has deleted
 * it elsewhere); get() and remote() take it off the account on the cloud, then forget it.
 */
object DeviceDeleter {

    @JvmStatic
    fun deleteDevice(deviceSerial: String?): DataRequest<Boolean, YSNetSDKException> =
        object : BaseDataRequest<Boolean, YSNetSDKException>() {
            override fun rawLocal(data: Boolean?): Boolean? {
                if (deviceSerial != null) {
                    DeviceRepository.deleteDevices(deviceSerial).local()
                    DeviceInfoExt.deviceInfoExMap.remove(deviceSerial)
                }
                // nothing to hand on: get() goes on to the cloud
                return data
            }

            // the cloud first: a device the cloud keeps stays on the phone
            override fun get(): Boolean = remote()

            override fun rawRemote(data: Boolean?): Boolean {
                RetrofitFactory.getRetrofit().create(DeviceApi::class.java).deleteDevice(deviceSerial).execute()
                rawLocal(null)
                return true
            }
        }
}
