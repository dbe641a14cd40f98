package unnamed

import android.content.Context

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

/** A hub's row: a tap opens the hub (as a hub found by the search does), not the live view. */
class AlarmHostDeviceViewManager(listener: CameraListListener, filter: CameraFilter) : DefaultDeviceViewManager(listener, filter) {

    override fun bindGroupViewHolder(viewHolder: SelectDeviceViewHolderBase, device: DeviceItem, context: Context, isExpandable: Boolean, groupPosition: Int) {
        super.bindGroupViewHolder(viewHolder, device, context, isExpandable, groupPosition)
        viewHolder.rootLayout.setOnClickListener { listener.onDeviceOpen(device) }
    }
}

/** The device rows of the other models show as the default row. */
typealias PyronixDeviceViewManager = DefaultDeviceViewManager
typealias EntranceDoorDeviceViewManager = DefaultDeviceViewManager
typealias AxiomDeviceViewManager = AlarmHostDeviceViewManager
typealias VisDeviceViewManager = DefaultDeviceViewManager
typealias DoorbellDeviceViewManager = DefaultDeviceViewManager
typealias ReservedDeviceViewManager = DefaultDeviceViewManager
typealias CloudNetSwitchDeviceViewManager = DefaultDeviceViewManager
