/*
 * A bottom sheet dialog that shows tappable text options above a cancel button. The init block
 * sets bottom gravity, loads the layout and stretches the window to the display width. setItems
 * then appends one TextView per string to listLl, and a tap reports that option's index to
 * listener.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.Display
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R as CommonR

class OptionSheetDialog(private val context: Context) : Dialog(context, CommonR.style.OptionDialog) {
    private val display: Display
    var listener: OnItemClickListener? = null

    fun setItems(strList: List<String>) {
        val len = strList.size
        // An empty list adds nothing.
        if (len <= 0) {
            return
        }
        // Each call appends, so calling setItems twice shows both lists.
        for (i in 0 until len) {
            val text = strList[i]
            val optionView = TextView(getContext())
            optionView.text = text
            optionView.textSize = 18.0f
            optionView.gravity = Gravity.CENTER
            optionView.setTextColor(Color.parseColor("#2c85f4"))
            val res = getContext().resources
            // Converts 45 dp to pixels, rounded; at density 1.5 this gives 45*1.5+0.5 = 68.
            val height = (45 * res.displayMetrics.density + 0.5f).toInt()
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
            )
            optionView.layoutParams = lp
            // The listener is read at tap time, so it may be set after setItems; while it is null,
            // taps do nothing. The captured index i is the option's position in strList.
            optionView.setOnClickListener { listener?.onItemClick(this@OptionSheetDialog, i) }
            val listLayout = findViewById<LinearLayout>(CommonR.id.listLl)
            listLayout!!.addView(optionView)
        }
    }

    fun interface OnItemClickListener {
        fun onItemClick(dialog: Dialog, position: Int)
    }

    init {
        // Throws if the dialog has no window.
        window!!.setGravity(Gravity.BOTTOM)
        setContentView(CommonR.layout.dialog_option_sheet)
        val wlp = window!!.attributes
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        // Uses the full display width in pixels, so the sheet spans the screen edge to edge.
        wlp.width = point.x
        window!!.attributes = wlp

        findViewById<Button>(CommonR.id.dialog_cancel).setOnClickListener { dismiss() }
    }
}
