/*
 * Abstract FrameLayout base for a pull-to-refresh header or footer. It inflates one content view
 * pinned to an edge chosen by role and scroll direction. It also offers size setters, a
 * content-size query, show and hide, and a one-shot action run after layout. Subclasses supply the
 * refresh-state callbacks. setContentView must run before getContentSize, showContent or
 * hideContent, since those dereference the content view with !!.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase.Orientation
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase.Orientation.VERTICAL

@SuppressLint("ViewConstructor")
abstract class LoadingLayout(context: Context, mHeaderOrFooter: Boolean,
                                                           mScrollDirection: Orientation) : FrameLayout(context) {

    /**
     * When true, content is pinned to the bottom (vertical) or right (horizontal); when false, to
     * the top or left.
     */
    protected val mHeaderOrFooter: Boolean
    protected val mScrollDirection: Orientation

    private var contentView : View? = null

    protected fun setContentView(layoutResID : Int){
        // Inflating with this parent but without attaching gives FrameLayout params that can be
        // adjusted before addView.
        contentView = LayoutInflater.from(this.context).inflate(layoutResID,this,false)
        val lp = contentView!!.layoutParams as FrameLayout.LayoutParams

        if (mHeaderOrFooter) {
            lp.gravity = if (mScrollDirection == VERTICAL) Gravity.BOTTOM else Gravity.RIGHT
        } else {
            lp.gravity = if (mScrollDirection == VERTICAL) Gravity.TOP else Gravity.LEFT
        }
        addView(contentView,lp)
    }

    /**
     * Needs layoutParams already set, so the view must be attached to a parent first.
     */
    fun setHeight(height: Int) {
        val lp = layoutParams as ViewGroup.LayoutParams
        lp.height = height
        requestLayout()
    }

    fun setWidth(width: Int) {
        val lp = layoutParams as ViewGroup.LayoutParams
        lp.width = width
        requestLayout()
    }

    /**
     * @return the size of the content view in the given direction.
     */
    fun getContentSize(orientation: Orientation): Int {
        // Any orientation other than HORIZONTAL uses the height.
        return when (orientation) {
            PullToRefreshBase.Orientation.HORIZONTAL -> contentView!!.width
            PullToRefreshBase.Orientation.VERTICAL -> contentView!!.height
            else -> contentView!!.height
        }
    }


    abstract fun pullToRefresh ()

    abstract fun refreshing ()

    abstract fun releaseToRefresh ()

    abstract fun onLoadComplete ()

    abstract fun reset()

    fun showContent(){
        // Switches only between VISIBLE and INVISIBLE, so the space is kept and a GONE view is
        // left unchanged.
        if (contentView!!.visibility == View.INVISIBLE) {
            contentView!!.visibility = View.VISIBLE
        }
    }

    fun hideContent() {
        if (contentView!!.visibility == View.VISIBLE) {
            contentView!!.visibility = View.INVISIBLE
        }
    }

    init {

        this.mHeaderOrFooter = mHeaderOrFooter
        this.mScrollDirection = mScrollDirection
    }

    /**
     * The setter only stores the value; onLayout consumes it.
     */
    var postLayoutAction : Runnable? = null
        set(value) {
            field = value
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Zero or negative extent in the scroll direction skips the action. For example, a
        // vertical layout with top 0 and bottom 0 keeps the action for a later pass with real
        // height.
        val insideHeigth : Boolean = if (mScrollDirection == VERTICAL) bottom - top <= 0 else right - left <= 0
        if (!insideHeigth){
            // The action runs once and is then cleared, so later layouts do not repeat it.
            postLayoutAction?.run{
                this.run()
                postLayoutAction = null
            }
        }
    }
}

/** The name the thermometry list gives it. */
typealias BaseLoadingLayout = LoadingLayout
