package unnamed

import android.content.Context
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract.ChannelListView

/**
 * A device row of the home line list. The row of the device the floating player plays is
 * marked (activated).
 */
open class DefaultDeviceViewManager(listener: CameraListListener, private val filter: CameraFilter) :
    DeviceGroupItemManager<SelectDeviceViewHolderBase>(listener) {

    override fun bindGroupViewHolder(viewHolder: SelectDeviceViewHolderBase, device: DeviceItem, context: Context, isExpandable: Boolean, groupPosition: Int) {
        super.bindGroupViewHolder(viewHolder, device, context, isExpandable, groupPosition)
        viewHolder.rootLayout.isActivated = filter.isDeviceSelectable(device)
    }
}

/** A row whose tap does its model's own action, as the model's card on the card list does, not the live view. */
open class DeviceActionViewManager(listener: CameraListListener, filter: CameraFilter, private val action: (DeviceItem) -> Unit) :
    DefaultDeviceViewManager(listener, filter) {

    override fun bindGroupViewHolder(viewHolder: SelectDeviceViewHolderBase, device: DeviceItem, context: Context, isExpandable: Boolean, groupPosition: Int) {
        super.bindGroupViewHolder(viewHolder, device, context, isExpandable, groupPosition)
        viewHolder.rootLayout.setOnClickListener { action(device) }
    }
}

/** A hub's row: a tap opens the hub (as a hub found by the search does). */
class AlarmHostDeviceViewManager(listener: CameraListListener, filter: CameraFilter) :
    DeviceActionViewManager(listener, filter, { listener.onDeviceOpen(it) })

/** A Pyronix panel's row opens its user verification page. */
class PyronixDeviceViewManager(listener: CameraListListener, filter: CameraFilter) :
    DeviceActionViewManager(listener, filter, { (listener as? ChannelListView)?.onDeviceVerifyClick(it) })

/** An access-control device's row opens its door page. */
class EntranceDoorDeviceViewManager(listener: CameraListListener, filter: CameraFilter) :
    DeviceActionViewManager(listener, filter, { (listener as? ChannelListView)?.onEntranceGuardDeviceClick(it) })

/** An indoor station's row selects the device: its first channel plays. */
class VisDeviceViewManager(listener: CameraListListener, filter: CameraFilter) :
    DeviceActionViewManager(listener, filter, { listener.onDeviceSelected(it) })

/** A doorbell's row selects the device: its first channel plays. */
class DoorbellDeviceViewManager(listener: CameraListListener, filter: CameraFilter) :
    DeviceActionViewManager(listener, filter, { listener.onDeviceSelected(it) })

/** A network switch's row opens the switch page through the switch provider. */
class CloudNetSwitchDeviceViewManager(listener: CameraListListener, filter: CameraFilter) :
    DeviceActionViewManager(listener, filter, { (listener as? ChannelListView)?.onSwitchClick(it) })

/** The axiom hubs' rows are the hubs' rows; the reserved model's row is the plain row. */
typealias AxiomDeviceViewManager = AlarmHostDeviceViewManager
typealias ReservedDeviceViewManager = DefaultDeviceViewManager
