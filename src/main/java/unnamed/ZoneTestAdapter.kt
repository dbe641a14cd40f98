/*
 * Shows one image page per ZoneTestItem, with left and right arrows that ask the listener to move
 * to the neighbouring position. The adapter never changes position itself; the caller handles
 * onPositionSelected, for example by scrolling the list. Arrow visibility depends on the item's
 * scrollable flag and on whether it is the first or last item.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R as AppResources

class ZoneTestAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * All four are set in the constructor, so they are initialized before any RecyclerView
     * callback runs.
     */
    private lateinit var items: List<ZoneTestItem>
    private lateinit var listener: OnPositionSelectedListener
    private lateinit var context: Context
    private lateinit var inflater: LayoutInflater

    interface OnPositionSelectedListener {
        fun onPositionSelected(position: Int)
    }

    constructor(items: List<ZoneTestItem>, context: Context, listener: OnPositionSelectedListener) {
        this.items = items
        this.context = context
        this.inflater = LayoutInflater.from(context)
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contentView = inflater.inflate(AppResources.layout.item_zone_test_axiom2_component, parent, false)
        return ZoneTestViewHolder(contentView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ZoneTestViewHolder
        val item = items[position]
        // testMod must be non-null here; !! throws for an item without one.
        holder.deviceImage.setImageResource(item.testMod!!.testImgResId)
        // The left arrow is hidden on the first item, so it can never report position -1, and it
        // is also hidden on non-scrollable items.
        holder.leftView.visibility = if (position == 0) {
            View.INVISIBLE
        } else {
            if (item.scrollable) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        // The right arrow is hidden on the last item or on a non-scrollable item; with 3 items,
        // position 2 has no right arrow.
        holder.rightView.visibility = if (position == items.size - 1 || !item.scrollable) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        holder.leftView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // position is captured at bind time, so from position 2 the arrows report 1 and 3.
                listener.onPositionSelected(position - 1)
            }
        })
        holder.rightView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                listener.onPositionSelected(position + 1)
            }
        })
    }

    /**
     * Looks up the image and both arrows once per inflated row, so binding does no findViewById
     * calls.
     */
    class ZoneTestViewHolder : RecyclerView.ViewHolder {
        private var rootView: View
        var deviceImage: ImageView
        var leftView: ImageView
        var rightView: ImageView

        constructor(view: View) : super(view) {
            rootView = view
            deviceImage = itemView.findViewById(AppResources.id.iv_device)
            leftView = itemView.findViewById(AppResources.id.view_left)
            rightView = itemView.findViewById(AppResources.id.view_right)
        }
    }


}
