package com.hikvision.hikconnect.axiom2.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/**
 * A settings row, labelled by its layout's android:text, that shows either a value (setContent) or
 * a switch (setSwitchState). Tapping the
 * switch does not flip it: the listener gets the wanted state, and the screen sets the state once
 * the hub took it.
 */
class SwitchItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnSwitchListener {
        fun onSwitch(view: SwitchItemLayout, isOpen: Boolean)
    }

    private val contentView = TextView(context)
    private val switchView = Switch(context)
    private var listener: OnSwitchListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
        // The row's label is the layout's android:text; the value shows at its end.
        val label = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            getText(0).also { recycle() }
        }
        if (label != null) {
            addView(TextView(context).apply { text = label })
            contentView.gravity = Gravity.END
        }
        addView(contentView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        switchView.visibility = GONE
        switchView.isClickable = false
        addView(switchView)
        setOnClickListener {
            if (switchView.visibility == VISIBLE) {
                listener?.onSwitch(this, !switchView.isChecked)
            }
        }
    }

    fun setContent(content: CharSequence?) {
        contentView.text = content
    }

    fun getContent(): CharSequence = contentView.text

    fun setSwitchState(open: Boolean) {
        switchView.visibility = VISIBLE
        switchView.isChecked = open
    }

    fun isSwitchOn(): Boolean = switchView.isChecked

    fun setOnSwitchListener(listener: OnSwitchListener?) {
        this.listener = listener
    }

    fun setOnSwitchListener(listener: (Boolean) -> Unit) {
        this.listener = object : OnSwitchListener {
            override fun onSwitch(view: SwitchItemLayout, isOpen: Boolean) = listener(isOpen)
        }
    }
}
