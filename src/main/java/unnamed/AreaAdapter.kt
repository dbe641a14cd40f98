/*
 * Binds a list of areas to rows that show the area name, an optional phone code and a check mark
 * on the selected area. Each setter that changes the data, the selection or the check mode redraws
 * the whole list. Clicks are handed on through the listener. Search highlighting and the section
 * index are worked out from the same list.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.util.Utils

/**
 * 说明：区域列表适配器
 */
class AreaAdapter(context: Context) : RecyclerView.Adapter<AreaAdapter.ViewHolder>(), SectionIndexer {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The adapter owns this list. setAreas copies into it rather than keeping the caller's list.
     */
    private val areas: MutableList<AreaItem> = mutableListOf()

    private val highlightColor: Int = Color.parseColor("#ff5353")

    private var selectedArea: AreaItem? = null

    /**
     * The whole list is redrawn only when the value actually changes.
     */
    var showCheck: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var showPhoneCode = false
    var phoneCodeMarginEnabled = true
    var listener: OnAreaSelectedListener? = null

    /**
     * The keyword is read only while rows are being bound. Setting it does not redraw the list on
     * its own.
     */
    var keyword: String? = null

    /**
     * This is another name for listener. Both read and write the same field.
     */
    var onItemClickListener: OnAreaSelectedListener?
        get() = listener
        set(value) {
            listener = value
        }

    /** This list shows no header or footer rows; the flags are kept for the screens that set them. */
    var isHeaderVisible = false
    var isFooterVisible = false

    var selectedItem: AreaItem?
        get() = selectedArea
        set(value) = setSelectedArea(value)

    /** In search mode the typed keyword is highlighted in the rows. */
    fun setSearchMode(searching: Boolean) {
        showCheck = searching
    }

    fun setData(areaItems: List<AreaItem>) = setAreas(areaItems)

    override fun getItemCount(): Int {
        return areas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.area_selection_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val area = areas[position] ?: return
        if (this.showCheck) {
            // A keyword that is null or only whitespace turns off highlighting, and the plain name
            // and code are shown.
            if (keyword?.isNotBlank() == true) {
                viewHolder.nameView.text = HighlightUtils.highlight(highlightColor, area.name, keyword)
                viewHolder.phoneCodeView.text = HighlightUtils.highlight(highlightColor, area.telephoneCode, keyword)
            } else {
                viewHolder.nameView.text = area.name
                viewHolder.phoneCodeView.text = area.telephoneCode
            }
        } else {
            viewHolder.nameView.text = area.name
            viewHolder.phoneCodeView.text = area.telephoneCode
        }
        if (selectedArea != null) {
            // The check mark is hidden only when both the id and the name differ from the selected
            // area. A match on either one shows it.
            if (selectedArea!!.id != area.id && selectedArea!!.name != area.name) {
                viewHolder.checkIcon.visibility = View.GONE
            } else {
                viewHolder.checkIcon.visibility = View.VISIBLE
            }
        } else {
            viewHolder.checkIcon.visibility = View.GONE
        }
        // A new click handler is attached on every bind, so the handler always carries the area
        // currently bound to this row.
        viewHolder.itemView.setOnClickListener(AreaClickListener(this, viewHolder, area))
        if (this.showPhoneCode) {
            viewHolder.phoneCodeView.visibility = View.VISIBLE
            // The margin is set in both branches because rows are reused. Without that, a margin
            // left by one binding would carry over to the next.
            if (this.phoneCodeMarginEnabled) {
                val layoutParams = viewHolder.phoneCodeView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.rightMargin = Utils.dip2px(viewHolder.phoneCodeView.context, 10f)
                }
            } else {
                val layoutParams = viewHolder.phoneCodeView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.rightMargin = Utils.dip2px(viewHolder.phoneCodeView.context, 0f)
                }
            }
        } else {
            viewHolder.phoneCodeView.visibility = View.GONE
        }
    }

    fun setSelectedArea(area: AreaItem?) {
        // The comparison uses the equality of AreaItem. Setting the same area again does not
        // redraw the list.
        if (selectedArea != area) {
            this.selectedArea = area
            notifyDataSetChanged()
        }
    }

    fun setAreas(areaItems: List<AreaItem>) {
        areas.clear()
        areas.addAll(areaItems)
        notifyDataSetChanged()
    }


    override fun getSections(): Array<Any>? {
        return null
    }

    /**
     * The scan finds the first row whose upper-cased name starts with the character whose code
     * equals sectionIndex. For example, 65 matches a name starting with "A". It returns 0 when no
     * row matches.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        val size = areas.size
        for (i in 0 until size) {
            val item = areas[i]
            val sortLetters = item.name.toUpperCase()[0]
            if (sortLetters.toInt() == sectionIndex) {
                return i
            }
        }
        return 0
    }

    /**
     * Every position is reported as section 0.
     */
    override fun getSectionForPosition(sectionIndex: Int): Int {
        return 0
    }


    /**
     * The row's views are looked up once here and reused on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkIcon: ImageView = itemView.findViewById(R.id.item_check)
        val nameView: TextView = itemView.findViewById(R.id.item_name)
        val phoneCodeView: TextView = itemView.findViewById(R.id.phone_code)
    }


    interface OnAreaSelectedListener {
        fun onAreaSelected(area: AreaItem)
    }

    /**
     * This interface adds no methods to OnAreaSelectedListener.
     */
    interface OnItemClickListener : OnAreaSelectedListener

}
