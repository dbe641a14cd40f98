package com.hikvision.hikconnect.library.view.extlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ConditionGate

/**
 * A ConstraintLayout whose touch handling a ConditionGate may take over: each touch step asks the
 * gate, handing it the layout's own handling to run or skip.
 */
open class ExtConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var interceptor: ConditionGate? = null

    fun setTouchEventInterceptor(interceptor: ConditionGate?) {
        this.interceptor = interceptor
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val gate = interceptor ?: return super.dispatchTouchEvent(ev)
        return gate.dispatchTouch(ev) { super.dispatchTouchEvent(ev) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val gate = interceptor ?: return super.onInterceptTouchEvent(ev)
        return gate.isBlocked { super.onInterceptTouchEvent(ev) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val gate = interceptor ?: return super.onTouchEvent(event)
        return gate.isAllowed { super.onTouchEvent(event) }
    }
}
