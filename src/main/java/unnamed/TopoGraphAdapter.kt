/*
 * Binds a topology graph's layout nodes to device cards. getItemViewType picks an empty-slot or
 * device type for each position, and onCreateNodeViewHolder inflates the matching holder.
 * onBindNodeViewHolder fills in name, IP, WLAN icon, descendant count and device icon state from
 * the first node of each layout node. Clicks go out through callbacks: onItemClick gets the bound
 * position and onExpandClick the layout node. notifyDataChanged refreshes through the base adapter
 * and then calls onUpdated.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.hikvision.hikconnect.devicesetting.wifitopo.view.SingleClickListener
import com.hikvision.hikconnect.topo.graph.BaseGraphAdapter
import com.hikvision.hikconnect.topo.graph.Graph
import com.hikvision.hikconnect.R as ResourceIds

class TopoGraphAdapter(private val context: Context, graph: Graph) : BaseGraphAdapter<TopoViewHolder>(graph) {
    private var onUpdated: (() -> Unit)? = null
    /**
     * No-op defaults let clicks fire before a handler is assigned.
     */
    var onItemClick: (position: Int) -> Unit = {}
    var onExpandClick: (node: TopologyLayoutNode) -> Unit = {}
    private var onAttachedCallback: () -> Unit = {}
    /**
     * onUpdated runs only after the base refresh, and only if it is set.
     */
    override fun notifyDataChanged() {
        super.notifyDataChanged()
        onUpdated?.invoke()
    }

    // 0: empty slot, 2: device node
    override fun getItemViewType(position: Int): Int {
        return when (getNodeAt(position)) {
            null -> 0
            else -> 2
        }
    }

    /**
     * Type 2 inflates the device card; every other type, including 0, gets the empty layout.
     */
    override fun onCreateNodeViewHolder(parent: ViewGroup, type: Int): TopoViewHolder {
        return when (type) {
            2 -> RootViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds.layout.business_sw_topo_layout_root_node, parent, false))

            else -> EmptyViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds.layout.business_sw_topo_layout_empty_node, parent, false))
        }
    }

    override fun onBindNodeViewHolder(holder: TopoViewHolder?, node: Any?, position: Int) {
        var count: Int

        val layoutNode = node as TopologyLayoutNode
        // Binding stops when the first node is not a DeviceTopologyNode, and first() throws on an
        // empty nodes list; a collapsed node hides rootView but is still bound.
        val bindNode = layoutNode.nodes.first() as? DeviceTopologyNode ?: return
        (holder as BaseViewHolder).rootView.setVisibility(if (layoutNode.collapsed) View.GONE else View.VISIBLE)


        // Only RootViewHolder gets content; other holders get just the visibility and the click
        // listener.
        when (holder) {
            is RootViewHolder -> {
                holder.deviceNameView.text = bindNode.name
                holder.deviceIpView.text = bindNode.ip
                when {
                    bindNode.wlan -> {
                        holder.wlanIcon.visibility = View.VISIBLE
                    }
                    else -> {

                        holder.wlanIcon.visibility = View.GONE
                    }
                }
                // Sums descendants over all nodes of the layout node; one node with 2 children,
                // one of which has 3 children, gives 2 + 3 = 5.
                count = 0
                layoutNode.nodes.forEach {
                    count += NodeCounter.countDescendants(it)
                }
                // With no descendants, the connector line and the count area are both hidden.
                holder.lineView.visibility = if (count == 0) View.GONE else View.VISIBLE
                holder.numberLayout.visibility = if (count == 0) View.GONE else View.VISIBLE
                // An unselected card shows a dash instead of the count and hides the more and
                // abnormal icons.
                if (layoutNode.selected) {
                    holder.childNumberView.text = count.toString()
                    holder.childMoreIcon.visibility = View.VISIBLE
                } else {
                    holder.childNumberView.text = "—"
                    holder.childMoreIcon.visibility = View.GONE
                    holder.abnormalIcon.visibility = View.GONE
                }
                // Index 0 always gets the virtual-device icon with the normal background; other
                // indexes get the online or gray style.
                when (layoutNode.index) {
                    0 -> {
                        holder.deviceTypeIcon.setImageResource(ResourceIds.drawable.business_sw_device_virtual)
                        holder.deviceTypeLayout.setBackgroundResource(ResourceIds.drawable.business_sw_topology_device_state_normal_bg)
                    }
                    else -> {
                        when {
                            bindNode.online -> {
                                holder.deviceTypeIcon.setImageResource(ResourceIds.drawable.business_sw_device_ipc)
                                holder.deviceTypeLayout.setBackgroundResource(ResourceIds.drawable.business_sw_topology_device_state_normal_bg)
                            }
                            else -> {

                                holder.deviceTypeIcon.setImageResource(ResourceIds.drawable.business_sw_device_ipc_gray)
                                holder.deviceTypeLayout.setBackgroundResource(ResourceIds.drawable.business_sw_topology_device_state_normal_gray_bg)
                            }
                        }
                    }
                }

                // Tapping the count area passes the whole layout node rather than a position.
                holder.numberLayout.setOnClickListener {
                    onExpandClick(layoutNode)
                }

            }
        }

        // The listener is replaced on each bind, so it reports the position from this bind.
        holder.rootView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                onItemClick(position)
            }
        })
    }

    companion object {}




    /**
     * Holds views that both layouts share, so both layouts must contain these ids.
     */
    open inner class BaseViewHolder(view: View) : TopoViewHolder(view) {
        val rootView = view.findViewById<RelativeLayout>(ResourceIds.id.root_view)
        val deviceTypeLayout = view.findViewById<RelativeLayout>(ResourceIds.id.deviceTypeLayout)
        val deviceTypeIcon = view.findViewById<ImageView>(ResourceIds.id.deviceType)
    }

    /**
     * Adds no views of its own; only the shared ones are used.
     */
    inner class EmptyViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Holds views found only in the device-card layout.
     */
    inner class RootViewHolder(view: View) : BaseViewHolder(view) {
        val deviceNameView = view.findViewById<TextView>(ResourceIds.id.deviceName)
        val deviceIpView = view.findViewById<TextView>(ResourceIds.id.deviceIp)
        val lineView = view.findViewById<View>(ResourceIds.id.line)
        val numberLayout = view.findViewById<View>(ResourceIds.id.numberLayout) as LinearLayout
        val childNumberView = view.findViewById<TextView>(ResourceIds.id.childNumberTv)
        val childMoreIcon = view.findViewById<ImageView>(ResourceIds.id.childMoreIv)
        val abnormalIcon = view.findViewById<ImageView>(ResourceIds.id.abnormalIv)
        val wlanIcon = view.findViewById<ImageView>(ResourceIds.id.iv_wlan)
        private val cardView = view.findViewById<ViewGroup>(ResourceIds.id.cardView)
    }

}
