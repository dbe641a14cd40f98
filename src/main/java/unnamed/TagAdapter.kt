/*
 * Abstract adapter for tags that holds nullable tag data, a set of selected positions and a change
 * listener. Subclasses build each tag's view.
 */
package unnamed

import android.view.View
import com.hikvision.hikconnect.axiom2.widget.tag.FlowLayout

abstract class TagAdapter<T>(var mTagDatas: List<T>?) {
    var mOnDataChangedListener: OnDataChangedListener? = null
    val mSelectedList = HashSet<Int>()

    interface OnDataChangedListener

    /**
     * Throws when the data list is null or the position is out of range.
     */
    fun getItem(position: Int): T = mTagDatas!![position]

    abstract fun getView(parent: FlowLayout, view: Any): View
}
