package com.hikvision.hikconnect.sdk.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hikvision.hikconnect.R

/**
 * The screens' title bar: a centred title, a back button on the left and buttons on the right.
 * The back button goes back in the host activity unless a listener of its own is given.
 */
open class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val leftLayout = LinearLayout(context)
    private val rightLayout = LinearLayout(context)
    private var backButton: Button? = null

    init {
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.coreframe_title_bg))
        }
        minimumHeight = dp(48f)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.coreframe_text_light))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setSingleLine()
        titleView.gravity = Gravity.CENTER
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
            leftMargin = dp(64f)
            rightMargin = dp(64f)
        })
        leftLayout.gravity = Gravity.CENTER_VERTICAL
        addView(leftLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_LEFT)
            addRule(CENTER_VERTICAL)
        })
        rightLayout.gravity = Gravity.CENTER_VERTICAL
        addView(rightLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_RIGHT)
            addRule(CENTER_VERTICAL)
        })
    }

    fun setTitle(resId: Int) {
        titleView.setText(resId)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /** Adds the back button; a tap goes back in the host activity. */
    fun addBackButton() {
        addBackButton(null)
    }

    /** Adds the back button, which runs the given listener, or goes back when it is null. */
    fun addBackButton(listener: View.OnClickListener?) {
        val button = backButton ?: newButton(leftLayout, dp(12f)).also {
            it.setText(R.string.coreframe_back)
            backButton = it
        }
        button.setOnClickListener(listener ?: View.OnClickListener { (context as? Activity)?.onBackPressed() })
    }

    fun setBackClickListener(listener: View.OnClickListener?) {
        addBackButton(listener)
    }

    fun setOnBackClickListener(listener: View.OnClickListener?) {
        addBackButton(listener)
    }

    /** Adds a right button drawn by the given drawable. */
    fun addRightButton(backgroundRes: Int, listener: View.OnClickListener?): Button =
        addRightButton(backgroundRes, dp(12f), listener)

    /** Adds a right button drawn by the given drawable, with the given margin to its right. */
    fun addRightButton(backgroundRes: Int, rightMargin: Int, listener: View.OnClickListener?): Button {
        val button = newButton(rightLayout, rightMargin)
        button.setBackgroundResource(backgroundRes)
        button.setOnClickListener(listener)
        return button
    }

    /** Adds a right button that shows the given text. */
    fun addRightTextButton(text: CharSequence?, listener: View.OnClickListener?): Button {
        val button = newButton(rightLayout, dp(12f))
        button.setBackgroundColor(0)
        button.text = text
        button.setOnClickListener(listener)
        return button
    }

    private fun newButton(parent: LinearLayout, margin: Int): Button {
        val button = LayoutInflater.from(context).inflate(R.layout.coreframe_title_bar_button, parent, false) as Button
        if (parent === leftLayout) {
            button.setBackgroundColor(0)
            button.id = View.NO_ID
        }
        val lp = button.layoutParams as LinearLayout.LayoutParams
        if (parent === leftLayout) lp.leftMargin = margin else lp.rightMargin = margin
        parent.addView(button, lp)
        return button
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
