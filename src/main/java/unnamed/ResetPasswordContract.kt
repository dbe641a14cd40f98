package unnamed

import com.hikvision.hikconnect.sdk.restful.bean.resp.DeviceConfigRequest

/**
 * Checking a device's password in safe mode: the page learns the device's cloud settings once the
 * password is right.
 */
interface ResetPasswordContract {

    interface View2 : MvpContract.View2 {
        fun onDeviceConfigReceived(deviceConfigRequest: DeviceConfigRequest)
    }

    interface Presenter : MvpContract.Presenter
}
