/*
 * Adapter component that inflates a device row and fills only its device-name text from a
 * DevicesEntity. createViewHolder builds the NameViewHolder that bindViewHolder expects, and
 * bindViewHolder leaves a holder of any other type untouched.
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

class DeviceNameComponent(private val context: Context, private val isEnable: Boolean) : BaseSaaSDeviceItemComponent() {

    /**
     * Reports itself as unsupported, whereas PolicyAuthItemComponent returns true.
     */
    override fun isSupported(): Boolean {
        return false
    }

    class NameViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val deviceName: TextView = rootView.findViewById(R.id.tv_device_name)
        private val status: TextView = rootView.findViewById(R.id.device_status)
    }

    /**
     * Only the name is bound; the holder's private status view is not written here.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: DevicesEntity) {
        if (holder is NameViewHolder) {
            holder.deviceName.text = data.deviceName
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.saas_site_enable_disable_device_item, parent, false)
        return NameViewHolder(view)
    }
}
