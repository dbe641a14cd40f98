/*
 * Adapter that delegates row creation and binding to one BaseSaaSDeviceItemComponent, chosen by
 * ComponentFactory from messageInfo. Every row uses that same component, so viewType is ignored.
 * Rows come from messageInfo.devices, read once at construction.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.convergence.page.model.BaseSaaSDeviceItemComponent
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo

/**
 * 设备列表Adapter
 *
 */
open class DeviceListAdapter(private val context: Context, messageInfo: SaasMessageInfo?, onCheckedChanged : () -> Unit)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed for the adapter's lifetime; every row is built and bound by it.
     */
    private val component : BaseSaaSDeviceItemComponent

    private var devices: List<DevicesEntity>? = null

    init {
        // The factory receives messageInfo before a null device list is replaced with an empty
        // one.
        this.component = ComponentFactory.createComponent(context,messageInfo)
        // A null messageInfo leaves devices null, which getItemCount treats as zero rows.
        if(messageInfo != null && messageInfo.devices == null){
            messageInfo.devices = ArrayList()
        }
        val policyAuthItemComponent = this.component
        // Only a PolicyAuthItemComponent receives the onCheckedChanged callback; for any other
        // component it is dropped.
        if(policyAuthItemComponent is PolicyAuthItemComponent){
            policyAuthItemComponent.onCheckedChanged = onCheckedChanged
        }
        devices = messageInfo?.devices
    }

    interface DevicesChangeListener{
        fun onDevicesChanged()
    }

    /**
     * The listener is stored only when the component says it is supported. It is kept for
     * AuthReleaseItem and ignored for SiteDeviceEnableItem.
     */
    fun setOnDevicesChangedListener(listener : DevicesChangeListener){
        if(this.component.isSupported()){
            this.component.listener = listener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return component.createViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return devices?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If devices is null, the row is left unbound instead of failing.
        val device : DevicesEntity = devices?.get(position) ?: return
        component.bindViewHolder(holder,device)
    }

}
