/*
 * Base fragment that forwards waiting dialogs, toasts and presenter registration to a
 * WaitingDialogView created in onCreate. It adds helpers to find views by id through a cache, to
 * remove itself from its manager and to list disabled device serials. The view cache is cleared in
 * onDestroyView. The WaitingDialogView teardown and disposal of the CompositeDisposable happen
 * later, in onDestroy.
 */
package com.hikvision.hikconnect.sdk.app

import android.os.Bundle
import android.view.View
import com.hikvision.hikconnect.sdk.main.RootFragment
import com.ys.devicemgr.DeviceManager
import io.reactivex.disposables.CompositeDisposable
import unnamed.MvpContract
import unnamed.WaitingDialogView

open class BaseFragment : RootFragment(), MvpContract.View2 {

    override fun registerPresenter(presenter: MvpContract.Presenter) {
        // Throws IllegalStateException before onCreate has set baseView.
        baseView?.registerPresenter(presenter) ?: throw IllegalStateException()
    }

    /**
     * Collects the serials of devices whose extended info reports them as not enabled, skipping
     * devices without that info and null or empty serials, then joins them with commas. For
     * example, two disabled devices A1 and B2 give "A1,B2", and none give an empty string.
     */
    fun getDisabledDeviceSerials(): String {
        val deviceList = DeviceManager.getDevice()
        val serialList = mutableListOf<String>()
        deviceList.forEach {
            if(it.deviceInfoEx != null && !it.deviceInfoEx.isEnable()) {
                val serial = it.deviceInfoEx.deviceSerial
                if(!serial.isNullOrEmpty()) {
                    serialList.add(serial)
                }
            }
        }
        return serialList.joinToString(separator = ",")
    }

    fun isPad(): Boolean {
        // Fails with a NullPointerException if called before onCreate.
        return baseView!!.isPad
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // activity!! requires the fragment to be attached when onCreate runs.
        baseView = WaitingDialogView(activity!! ,  lifecycle)
        super.onCreate(savedInstanceState)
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

    open fun removeSelf() {
        // A child fragment is removed through its parent's childFragmentManager; otherwise the
        // host activity's manager is used. If the fragment is detached, nothing happens.
        val parentFragment = parentFragment
        if(parentFragment != null) {
            parentFragment.childFragmentManager.beginTransaction().remove(this).commit()
        } else {
            val manager = activity?.supportFragmentManager
            manager?.beginTransaction()?.remove(this)?.commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        baseView?.onDestroy()
        disposables.dispose()
    }

    fun getStringById(id:Int):String{
        // Returns an empty string instead of throwing when the fragment has no context.
        val context = context?:return ""
        return context.getString(id)
    }

    open fun findView(id: Int): View? {
        var cache = viewCache
        if(cache==null){
            cache = hashMapOf<Int,View?>()
            viewCache = cache
        }

        var view = cache[id]
        if(view == null) {
            val v = this.view ?: return null
            view = v.findViewById(id)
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
    private val disposables = CompositeDisposable()


}
