/*
 * Custom FrameLayout that acts as an MVP view, forwarding dialogs and toasts to a
 * WaitingDialogView. It observes its host's lifecycle so subclasses can override the annotated
 * lifecycle hooks. The lifecycle is taken from the context only when that context is a
 * ComponentActivity. Otherwise no observer is added, and none of the hooks, including onDestroy's
 * cleanup, run on their own.
 */
package com.hikvision.hikconnect.sdk.app

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import unnamed.MvpContract
import unnamed.WaitingDialogView

/**
 * RestrictedApi is suppressed because the lifecycle getter refers to
 * androidx.core.app.ComponentActivity.
 */
@SuppressLint("RestrictedApi")
open class BaseLayout : FrameLayout, MvpContract.View2, LifecycleObserver {

    protected lateinit var baseView: WaitingDialogView
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : this(context,null)

    constructor(context: Context,attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The WaitingDialogView receives the host lifecycle, which is null when the context is not
        // a ComponentActivity.
        baseView = WaitingDialogView(context, lifecycle)
        lifecycle?.addObserver(this)
    }

    override fun registerPresenter(presenter: MvpContract.Presenter) {
        // Unlike the other base screens this does not throw, because baseView is assigned in the
        // constructor.
        baseView?.registerPresenter(presenter)
    }

    override fun showWaitingDialog()  {
        baseView?.showWaitingDialog(null)
    }

    override fun showWaitingDialog(text: String?) {
        baseView?.showWaitingDialog(text)
    }

    override fun dismissWaitingDialog() {
        baseView?.dismissWaitingDialog()
    }

    override fun showToast(content: String?) {
        baseView?.showToast(content)
    }

    override fun showToast(resId: Int) {
        baseView?.showToast(resId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // Releases the dialog helper and stops observing, so the host lifecycle no longer calls
        // back into this view.
        baseView?.onDestroy()
        lifecycle?.removeObserver(this)
    }

    // Only hosts that are a ComponentActivity provide a lifecycle
    val lifecycle:Lifecycle? get(){
        val context = context
        return if (context is ComponentActivity) {
            context.lifecycle
        } else {
            null
        }
    }


    open fun findView(id: Int): View? {
        var cache = viewCache
        if(cache==null){
            cache = hashMapOf()
            viewCache = cache
        }

        var view = cache[id]
        if(view == null) {
            // Searches this layout's own subtree. A null result is cached but searched again on
            // the next call.
            view = findViewById(id)
            cache[id] = view
        }

        return view
    }


}
