/*
 * Shows a text prompt below an anchor view, centred horizontally on it, with a top arrow aimed at
 * the anchor's centre. The init block inflates the layout against the activity's decor view or the
 * fragment's view. It then fills in the Builder's text and makes the popup focusable and
 * dismissible by outside touches. Every inherited showAsDropDown and showAtLocation overload
 * throws, so showWithOffset is the only way to display it. Internally it calls the superclass
 * showAtLocation.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hikvision.hikconnect.R

class TooltipPopup(builder: Builder) :
    PopupWindow(builder.context), ViewFinder {
    private val context: Context
    private val rootView: ViewGroup
    private val arrowWidth: Int

    override fun getContainerView(): View? = contentView

    override fun showAsDropDown(anchor: View) {
        throw UnsupportedOperationException("use show()")
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        throw UnsupportedOperationException("use show()")
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        throw UnsupportedOperationException("use show()")
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        throw UnsupportedOperationException("use show()")
    }

    /**
     * Example: an anchor at x=100 and 200 wide, content 120 wide, xOffset 0 gives x = 100+100-60 =
     * 140. With a 24-pixel arrow, the margin is 100+100-12-140 = 48, so the arrow spans 188 to
     * 212, centred on 200.
     */
    fun showWithOffset(view: View, xOffset: Int, yOffset: Int) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The content is measured before it is shown, so its width is known when centring.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val x =
            location[0] + view.measuredWidth / 2 - contentView.measuredWidth / 2 + xOffset
        val top = contentView.findViewById<ImageView>(R.id.indicator_top)
        val bottom = contentView.findViewById<ImageView>(R.id.indicator_bottom)
        // The popup always sits below the anchor, so only the top arrow is visible.
        bottom.visibility = View.GONE
        top.visibility = View.VISIBLE
        // The top edge is the anchor's bottom plus yOffset.
        val y = location[1] + view.measuredHeight + yOffset
        // Keeps the arrow pointing at the centre of the anchor view.
        val targetMargin = location[0] + view.measuredWidth / 2 - arrowWidth / 2 - Math.max(x, 0)
        (top.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = targetMargin
        (bottom.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = targetMargin
        super.showAtLocation(view, Gravity.NO_GRAVITY, x, y)
    }

    /**
     * The only public constructor takes a fragment; activity and text are set through their
     * properties.
     */
    class Builder private constructor(val context: Context) {
        var activity: FragmentActivity? = null
        var fragment: Fragment? = null
        var text: CharSequence? = null

        constructor(context: Context, fragment: Fragment) : this(context) {
            this.fragment = fragment
        }

    }

    init {
        context = builder.context
        // Converts 12 dp to pixels, rounded: at density 2 this gives 24.
        arrowWidth = (12 * context.resources.displayMetrics.density + 0.5f).toInt()
        // An activity takes precedence; without one, the fragment and its view must be non-null,
        // and the view must be a ViewGroup, or this throws.
        rootView = if (builder.activity != null) {
            builder.activity!!.window.decorView as ViewGroup
        } else {
            builder.fragment!!.view as ViewGroup
        }
        // A non-null background together with isOutsideTouchable lets taps outside the popup
        // dismiss it.
        setBackgroundDrawable(BitmapDrawable())
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // Inflating with rootView as the parent but not attaching resolves the layout params
        // without adding the view to rootView.
        contentView = LayoutInflater.from(context).inflate(
            R.layout.new_function_prompt_layout,
            rootView,
            false
        )
        val tv = contentView.findViewById<TextView>(R.id.prompt_text)
        tv.text = builder.text
    }
}
