/*
 * Turns a load result into a channel map: on true it passes DeviceCache's map for the serial,
 * possibly null, and on false it passes null.
 */
package unnamed

import com.hikvision.hikconnect.sdk.restful.bean.resp.CloudDeviceInfo

class CloudDeviceInfoFetchCallback constructor(
    private val callback: (HashMap<Int, CloudDeviceInfo>?) -> Unit,
    private val serial: String
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {

        if (result) {
            callback.invoke(DeviceCache.getChannelMap(serial))


        } else {
            callback.invoke(null)
        }
    }
}
