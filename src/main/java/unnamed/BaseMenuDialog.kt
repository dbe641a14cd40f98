/*
 * Shows a bottom-anchored dialog with a list of selectable menu rows supplied by a MenuProvider.
 * The init block inflates the layout at full screen width. It then asks the provider for the
 * layout manager, the items and the title, and hands the items to the nested adapter. Tapping a
 * row updates the selected flags in that shared list and requests a refresh. About 100 ms later it
 * calls provider.onSelect with this dialog and the row position. The dialog does not close itself
 * on selection, only through the cancel text.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

class BaseMenuDialog private constructor(
    context: Context,
    provider: MenuProvider,
    theme: Int
) : Dialog(context, theme) {

    /**
     * Public entry point; always uses the R.style.BottomDialog theme.
     */
    constructor(
        context: Context,
        provider: MenuProvider
    ) : this(context, provider, R.style.BottomDialog)

    /**
     * Works directly on the provider's list and passes the owning dialog to onSelect, so the
     * provider can close it.
     */
    class MenuAdapter(
        private val context: Context,
        private val items: List<MenuItemBean>,
        private val provider: MenuProvider,
        private val dialog: Dialog
    ) : RecyclerView.Adapter<MenuAdapter.MenuItemViewHolder>() {
        class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView = itemView.findViewById(R.id.item_menu_textview)
            val radioView: ImageView = itemView.findViewById(R.id.item_menu_radio_imageview)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
            val inflated = LayoutInflater.from(context).inflate(
                R.layout.layout_base_menu_item,
                parent,
                false
            )
            return MenuItemViewHolder(inflated)
        }

        override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
            val item = items[position]
            holder.titleView.text = item.title
            holder.titleView.gravity = Gravity.CENTER_VERTICAL
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            // Equality here is MenuItemBean.equals, which compares title, icon and flag rather
            // than identity.
            holder.itemView.setOnClickListener { view ->
                for (entry in items) {
                    entry.selected = entry == item
                    notifyDataSetChanged()
                }
                // Uses the position captured at bind time and runs 100 ms after the tap, once the
                // refresh has been requested.
                view.postDelayed({ provider.onSelect(dialog, position) }, 100L)
            }

            // INVISIBLE rather than GONE keeps the radio's space, so row text stays aligned
            // whether or not a row is selected.
            if (item.selected) {
                holder.radioView.visibility = View.VISIBLE
            } else {
                holder.radioView.visibility = View.INVISIBLE
            }
        }

        override fun getItemCount(): Int = items.size
    }

    init {
        // The window can be null, in which case the bottom gravity is skipped.
        val gravity = window
        gravity?.setGravity(Gravity.BOTTOM)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_base_menu_dialog, null)
        val res: Resources = getContext().resources
        // The width is the full display width in pixels, for example 1080 on a 1080-pixel-wide
        // screen; the height wraps the content.
        val params = ViewGroup.LayoutParams(
            res.displayMetrics.widthPixels,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setContentView(view, params)
        val recycler = findViewById<RecyclerView>(R.id.base_menu_dialog_recyclerview)
        // The layout manager is set before the adapter, so the list can lay out as soon as it has
        // data.
        recycler.layoutManager = provider.createLayoutManager(context)
        val list = findViewById<RecyclerView>(R.id.base_menu_dialog_recyclerview)
        // The adapter changes these MenuItemBean objects in place when a selection is made.
        val menuItems = provider.getMenuItems(context)
        list.adapter = MenuAdapter(context, menuItems, provider, this)
        val cancel = findViewById<TextView>(R.id.menu_cancel_textview)
        // Cancel only dismisses and never calls provider.onSelect.
        cancel.setOnClickListener { dismiss() }
        val title = findViewById<TextView>(R.id.base_menu_title_textview)
        title.text = provider.getTitle(context)
    }
}
