/*
 * Stores cloud availability as true only for a non-null response with resultCode 0 and
 * switchStatus "0"; anything else stores false.
 */
package unnamed

import io.reactivex.functions.Consumer
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.CloudServiceSwitch

object SwitchCallback : Consumer<CloudServiceSwitch> {
    override fun accept(aBoolean: CloudServiceSwitch?) {
        CloudManager.setUserCloudAvailable(
            aBoolean != null && aBoolean.resultCode == 0 && "0" == aBoolean.switchStatus
        )
    }
}
