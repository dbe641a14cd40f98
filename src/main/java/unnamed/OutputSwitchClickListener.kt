/*
 * Turns a switch click into switchOutput, requesting open only when the captured status is OFF;
 * outputId must be non-null or the click throws.
 */
package unnamed

import android.view.View
import com.hikvision.hikconnect.axiom2.constant.WirelessDeviceStatus
import com.hikvision.hikconnect.axiom2.main.model.DeviceInfo

internal class OutputSwitchClickListener(private val adapter: DeviceAxiom2Adapter, private val info: DeviceInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.switchOutput(info.outputId!!, info.outputStatus == WirelessDeviceStatus.OFF.status)
    }

}
