package com.hikvision.hikconnect.playui.base.component.base.page

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.hikvision.hikconnect.playback.timebar.component.main_v2.page.TouchHandler
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.common.source.PlaySource
import unnamed.BaseComponent
import unnamed.BaseContract
import unnamed.BaseController
import unnamed.ComponentListener
import unnamed.DeviceCameraItem
import unnamed.MvpContract
import unnamed.PlayComponent
import unnamed.PlayContext
import unnamed.PlaybackPresenterImpl
import unnamed.WaitingDialogView

/**
 * A page of a play component: it works on the component's controller of the selected play
 * window. It is a plain fragment inside the play page's layout unless shown as a dialog
 * (ComponentDialog, or BaseComponent.showFragment).
 */
open class ComponentFragment : DialogFragment(), MvpContract.View2, BaseContract.MvpView {

    /** Set by the component that created this page. */
    var component: BaseComponent? = null

    private val registeredCallbacks = ArrayList<Any>()
    private var waitingDialogView: WaitingDialogView? = null

    init {
        showsDialog = false
    }

    open val controller: BaseController?
        get() = component?.controller

    val playFragment: PlayFragment?
        get() = component?.fragment

    val playSource: PlaySource?
        get() = controller?.playSource ?: playFragment?.selectedSource

    fun getPlayDeviceInfo(): DeviceCameraItem? = playSource?.deviceCamera

    val deviceInfo: DeviceCameraItem?
        get() = getPlayDeviceInfo()

    /** The play of the selected window. */
    val playController: PlayContext?
        get() = playFragment?.selectedPlayContext

    /** The component the page's parts (ChildComponent) work on. */
    val pageController: PlayComponent?
        get() = component as? PlayComponent

    fun setPageController(component: PlayComponent) {
        this.component = component
    }

    /** Whether a part of this page covers the play page (see PlayComponent.componentVisible). */
    var componentVisible: Boolean
        get() = pageController?.componentVisible == true
        set(visible) {
            pageController?.setComponentVisible(visible)
        }

    val uiHandler = Handler(Looper.getMainLooper())

    /** The play page this page belongs to. */
    fun getHostFragment(): PlayFragment? = playFragment

    /** The page's component: its time listeners, and the play page's components. */
    val componentConfig: PlayComponent?
        get() = pageController

    /** The selected window's playback. */
    fun getController(): PlaybackPresenterImpl? = playController as? PlaybackPresenterImpl

    fun getCurrentSource(): PlaySource? = playSource

    /** The older frame's name of registerCallback. */
    fun addComponentListener(listener: ComponentListener) = registerCallback(listener)

    private var touchHandler: TouchHandler? = null

    /** A part of the page takes the touches on the play window (null gives them back). */
    fun setTouchHandler(handler: TouchHandler?) {
        touchHandler = handler
    }

    /** The play page selected another source (also told once the page's first source is selected). */
    open fun onPlaySourceChanged(old: PlaySource?, now: PlaySource?) {
    }

    /** Listens to the controller until this page's view is destroyed. */
    fun registerCallback(callback: Any) {
        controller?.addCallback(callback)
        registeredCallbacks += callback
    }

    /**
     * The controller this page listens to through addCallback, set when the page's view is made;
     * a page may override it to move its listeners along.
     */
    open var presenter: BaseController? = null

    /** Listens to the presenter until this page's view is destroyed. */
    fun addCallback(callback: Any) {
        presenter?.addCallback(callback)
        registeredCallbacks += callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = controller
    }

    /** The component has a new controller (its window was bound or selected): the page's listeners move to it. */
    fun onControllerChanged() {
        val now = controller ?: return
        if (now === presenter || view == null) {
            return
        }
        for (callback in ArrayList(registeredCallbacks)) {
            presenter?.removeCallback(callback)
            now.addCallback(callback)
        }
        presenter = now
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        waitingDialogView = WaitingDialogView(context, lifecycle)
    }

    override fun onDestroyView() {
        for (callback in registeredCallbacks) {
            controller?.removeCallback(callback)
            presenter?.removeCallback(callback)
        }
        registeredCallbacks.clear()
        super.onDestroyView()
    }

    override fun registerPresenter(presenter: MvpContract.Presenter) {
        waitingDialogView?.registerPresenter(presenter)
    }

    override fun registerPresenter(presenter: BaseContract.MvpPresenter) {
        waitingDialogView?.registerPresenter(presenter)
    }

    override fun showWaitingDialog() {
        waitingDialogView?.showWaitingDialog()
    }

    override fun showWaitingDialog(text: String?) {
        waitingDialogView?.showWaitingDialog(text)
    }

    override fun dismissWaitingDialog() {
        waitingDialogView?.dismissWaitingDialog()
    }

    override fun showToast(content: String?) {
        waitingDialogView?.showToast(content)
    }

    override fun showToast(resId: Int) {
        waitingDialogView?.showToast(resId)
    }
}
