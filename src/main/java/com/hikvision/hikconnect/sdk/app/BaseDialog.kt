/*
 * Gives dialog fragments the same MVP view behaviour as the other base screens, forwarding waiting
 * dialogs, toasts and presenter registration to a WaitingDialogView created in onCreate. Size,
 * gravity and horizontal padding are kept in fields set by the protected setters and applied to
 * the dialog window in onActivityCreated. The setters therefore only take effect if called before
 * that point. findView memoizes lookups by id until onDestroyView empties the cache.
 */
package com.hikvision.hikconnect.sdk.app

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import unnamed.MvpContract
import unnamed.WaitingDialogView

open class BaseDialog : DialogFragment(), MvpContract.View2 {

    override fun registerPresenter(presenter: MvpContract.Presenter) {
        // Throws IllegalStateException while baseView is still null, that is, before onCreate.
        baseView?.registerPresenter(presenter) ?: throw IllegalStateException()
    }

    protected fun setSize(width:Int, height:Int){
        this.width = width
        this.height = height
    }

    protected fun setSizeAndGravity(width:Int,height:Int,gravity:Int){
        this.width = width
        this.height = height
        this.gravity = gravity
    }

    protected fun setPadding(leftPadding:Int,rightPadding:Int){
        // Top and bottom padding are always reset to zero; only the left and right values come
        // from the arguments.
        paddingLeft = leftPadding
        paddingTop = 0
        paddingRight = rightPadding
        paddingBottom = 0
    }
    protected fun setCancelableOnTouchOutside(set:Boolean){
        // Acts on the current dialog only, so nothing happens if the dialog does not exist yet.
        dialog?.setCanceledOnTouchOutside(set)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // activity!! throws if the fragment is not attached when onCreate runs.
        baseView = WaitingDialogView(activity!! , lifecycle)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With the field defaults the window is WRAP_CONTENT and centered, with no decor padding.
        // For example, setSize(MATCH_PARENT, WRAP_CONTENT) gives a full-width dialog.
        dialog?.window?.decorView
            ?.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)
        val lp = dialog?.window?.attributes
        lp?.gravity = gravity
        lp?.width = width
        lp?.height = height
        // The attributes are assigned back so the window applies the changed layout params.
        dialog?.window?.attributes = (lp)
    }

    override fun showWaitingDialog() {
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

    open fun dismissDialog() {
        dismiss()
    }


    override fun onDestroy() {
        super.onDestroy()
        baseView?.onDestroy()
    }


    open fun findView(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = hashMapOf()
            viewCache = cache
        }

        var view = cache[id]
        if(view == null) {
            val v = this.view ?: return null
            view = v.findViewById(id)
            // A null lookup result is cached but still treated as a miss on the next call.
            cache[id] = view
        }

        return view
    }

    open fun clearViewCache() {
       viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var baseView: WaitingDialogView? = null
    private var viewCache: HashMap<Int, View?>? = null

    private var width = WindowManager.LayoutParams.WRAP_CONTENT
    private var height = WindowManager.LayoutParams.WRAP_CONTENT
    private var gravity = Gravity.CENTER
    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingTop = 0
    private var paddingBottom = 0
}
