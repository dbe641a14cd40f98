package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A plain list of text lines, one row each. */
class CommonLineAdapter(private val context: Context, private val lines: List<String>) :
    RecyclerView.Adapter<CommonLineAdapter.LineHolder>() {

    /** The site request page passes a flag with its device names; the rows look the same either way. */
    constructor(context: Context, lines: List<String>, @Suppress("UNUSED_PARAMETER") flag: Boolean) : this(context, lines)

    class LineHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder {
        val textView = TextView(context)
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return LineHolder(textView)
    }

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        holder.textView.text = lines[position]
    }

    override fun getItemCount(): Int = lines.size
}

/** The name the site request page gives it. */
typealias DeviceNameAdapter = CommonLineAdapter
