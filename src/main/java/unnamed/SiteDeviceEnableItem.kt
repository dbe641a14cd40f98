/*
 * Renders one row of a device list by inflating the enable/disable layout and binding only the
 * device name. isSupported returns false, so DeviceListAdapter will not store a devices-changed
 * listener on this component.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.convergence.page.model.BaseSaaSDeviceItemComponent
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.R

/**
 * 站点定义设备组件
 *
 */
class SiteDeviceEnableItem(private val context: Context, private val isEnable : Boolean) : BaseSaaSDeviceItemComponent() {

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EnableDeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.saas_site_enable_disable_device_item,parent,false))
    }

    /**
     * Sets only the name; the status view is not touched here, and holders of any other type are
     * ignored.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: DevicesEntity) {
        if(holder is EnableDeviceViewHolder){
            holder.deviceName.text = data.deviceName
        }
    }

    /**
     * Makes DeviceListAdapter.setOnDevicesChangedListener a no-op for this component.
     */
    override fun isSupported(): Boolean {
        return false;
    }

    /**
     * 站点定义设备可用/不可用列表
     *
     * @param view
     */
    class EnableDeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once, when the holder is created, and reused on every bind.
         */
        val deviceName: TextView = view.findViewById(R.id.tv_device_name)
        /**
         * 设备是否是可用
         */
        private val statusView : TextView = view.findViewById(R.id.device_status)

    }

}
