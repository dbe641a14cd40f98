/*
 * Renders a switch's front panel as a RecyclerView list of PanelElement items, one cell per
 * element. setElements swaps the list and redraws every cell. getItemViewType turns each element's
 * type, borderType and row into one of eight view-type constants, and onCreateViewHolder inflates
 * the layout for that constant. onBindViewHolder fills only port cells with a label and a state
 * icon; border, gap and empty cells are static layouts with nothing to bind.
 */
package com.hikvision.hikconnect.pm.business.switches.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PanelElement
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PanelPortState
import com.hikvision.hikconnect.R

class PanelViewAdapter : RecyclerView.Adapter<ViewHolder>() {
    private var elements: List<PanelElement> = emptyList()

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; each value must
     * stay distinct, since RecyclerView pools and reuses holders by this id.
     */
    companion object {
        const val LEFT_TOP_BORDER = 1
        const val RIGHT_TOP_BORDER = 2
        const val LEFT_BOTTOM_BORDER = 3
        const val RIGHT_BOTTOM_BORDER = 4
        const val TOP_PORT = 5
        const val BOTTOM_PORT = 6
        const val GAP = 7
        const val BOTTOM_EMPTY = 8
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible cell is rebound
     * with no per-item diff.
     */
    fun setElements(elements: List<PanelElement>) {
        this.elements = elements
        notifyDataSetChanged()
    }

    class LeftTopBorderViewHolder(view: View) : ViewHolder(view)
    class RightTopBorderViewHolder(view: View) : ViewHolder(view)
    class LeftBottomBorderViewHolder(view: View) : ViewHolder(view)
    class RightBottomBorderViewHolder(view: View) : ViewHolder(view)

    /**
     * Port holders look up their label and icon views once at creation, so binding does no
     * repeated findViewById calls.
     */
    class TopPortViewHolder(view: View) : ViewHolder(view) {
        val portIdText: TextView = view.findViewById(R.id.topPortTv)
        val portIcon: ImageView = view.findViewById(R.id.topPortIv)
    }

    class BottomPortViewHolder(view: View) : ViewHolder(view) {
        val portIdText: TextView = view.findViewById(R.id.bottomPortTv)
        val portIcon: ImageView = view.findViewById(R.id.bottomPortIv)
    }

    class GapViewHolder(view: View) : ViewHolder(view)
    class EmptyViewHolder(view: View) : ViewHolder(view)

    /**
     * Any element type other than septalSpace, border or port becomes BOTTOM_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        when (elements[position].type) {
            "septalSpace" -> return GAP
            "border" -> {
                // Border values 1 and 3 share the left-top layout, and 2 and 5 share the right-top
                // layout; an unlisted value such as 0 or 7 also falls back to LEFT_TOP_BORDER.
                return when (elements[position].borderType) {
                    1, 3 -> LEFT_TOP_BORDER
                    2, 5 -> RIGHT_TOP_BORDER
                    4 -> LEFT_BOTTOM_BORDER
                    6 -> RIGHT_BOTTOM_BORDER
                    else -> LEFT_TOP_BORDER
                }
            }
            "port" -> {
                // Only row 1 draws an upward port; every other row value gets the bottom layout.
                return when (elements[position].row) {
                    1 -> TOP_PORT
                    else -> BOTTOM_PORT
                }
            }
            else -> return BOTTOM_EMPTY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Must cover every constant getItemViewType can return; any id not matched here,
        // BOTTOM_EMPTY included, inflates the empty cell.
        return when (viewType) {
            LEFT_TOP_BORDER -> LeftTopBorderViewHolder(inflateItem(parent, R.layout.panel_item_left_top_border))
            RIGHT_TOP_BORDER -> RightTopBorderViewHolder(inflateItem(parent, R.layout.panel_item_right_top_border))
            LEFT_BOTTOM_BORDER -> LeftBottomBorderViewHolder(inflateItem(parent, R.layout.panel_item_left_bottom_border))
            RIGHT_BOTTOM_BORDER -> RightBottomBorderViewHolder(inflateItem(parent, R.layout.panel_item_right_bottom_border))
            TOP_PORT -> TopPortViewHolder(inflateItem(parent, R.layout.panel_item_top_port))
            BOTTOM_PORT -> BottomPortViewHolder(inflateItem(parent, R.layout.panel_item_bottom_port))
            GAP -> GapViewHolder(inflateItem(parent, R.layout.panel_item_gap))
            else -> EmptyViewHolder(inflateItem(parent, R.layout.panel_item_empty))
        }
    }

    override fun getItemCount() = elements.size

    /**
     * Inflates with attachToRoot false so RecyclerView adds the view itself, while the parent's
     * layout params still apply.
     */
    private fun inflateItem(parent: ViewGroup, @LayoutRes id: Int): View {
        return LayoutInflater.from(parent.context)
                .inflate(id, parent, false)
    }

    override fun onBindViewHolder(host: ViewHolder, position: Int) {
        val element = elements[position]
        // Re-derives the view type from the same element, so the casts below match the holder
        // class onCreateViewHolder built for that type; border, gap and empty cells match no
        // branch and are left as inflated.
        when (getItemViewType(position)) {
            TOP_PORT -> {
                host as TopPortViewHolder
                host.portIdText.text = element.portDisplayId
                // The icon depends on medium and state: a portType of exactly "electrical" uses
                // the electrical icons and any other value uses the light ones, while a null
                // portState is drawn as DISCONNECT.
                host.portIcon.setImageResource(
                        if (element.portType == "electrical") {
                            when (element.portState ?: PanelPortState.DISCONNECT) {
                                PanelPortState.CONNECT -> R.drawable.ic_icon_electrical_port_connect
                                PanelPortState.FAULT -> R.drawable.ic_icon_electrical_port_alarm
                                PanelPortState.DISCONNECT -> R.drawable.ic_icon_electrical_port_unconnect
                            }
                        } else {
                            when (element.portState ?: PanelPortState.DISCONNECT) {
                                PanelPortState.CONNECT -> R.drawable.ic_icon_light_port_connect
                                PanelPortState.FAULT -> R.drawable.ic_icon_light_port_alarm
                                PanelPortState.DISCONNECT -> R.drawable.ic_icon_light_port_unconnect
                            }
                        }
                )
            }
            BOTTOM_PORT -> {
                host as BottomPortViewHolder
                host.portIdText.text = element.portDisplayId
                // Bottom electrical ports use the _down icon variants, while bottom light ports
                // reuse the same icons as top light ports.
                host.portIcon.setImageResource(
                        if (element.portType == "electrical") {
                            when (element.portState ?: PanelPortState.DISCONNECT) {
                                PanelPortState.CONNECT -> R.drawable.ic_icon_electrical_port_connect_down
                                PanelPortState.FAULT -> R.drawable.ic_icon_electrical_port_alarm_down
                                PanelPortState.DISCONNECT -> R.drawable.ic_icon_electrical_port_unconnect_down
                            }
                        } else {
                            when (element.portState ?: PanelPortState.DISCONNECT) {
                                PanelPortState.CONNECT -> R.drawable.ic_icon_light_port_connect
                                PanelPortState.FAULT -> R.drawable.ic_icon_light_port_alarm
                                PanelPortState.DISCONNECT -> R.drawable.ic_icon_light_port_unconnect
                            }
                        }
                )
            }
        }
    }
}
