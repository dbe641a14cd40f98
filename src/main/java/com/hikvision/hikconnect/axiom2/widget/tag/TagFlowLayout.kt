/*
 * Rebuilds its children whenever an adapter is set, one view per tag datum in order, through the
 * adapter's getView.
 */
package com.hikvision.hikconnect.axiom2.widget.tag

import android.content.Context
import android.util.AttributeSet
import unnamed.TagAdapter

/** A flow of tags, one view per item of its adapter. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            // A null adapter leaves the layout empty.
            val items = value?.mTagDatas ?: return
            for (i in items.indices) {
                addView(value.getView(this, value.getItem(i) as Any))
            }
        }
}
