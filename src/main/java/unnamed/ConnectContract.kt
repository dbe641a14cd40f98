/*
 * Pairs the connect screen's two roles; ConnectPresenter adds the callback that receives the
 * loaded FlowDeviceConnectEntity list.
 */
package unnamed

import com.hikvision.hikconnect.flow.control.connect.model.FlowDeviceConnectEntity

interface ConnectContract {

    interface ConnectView: MvpContract.Presenter

    interface ConnectPresenter: MvpContract.View2 {
        fun onDevicesLoaded(devices: List<FlowDeviceConnectEntity>)
    }
}
