/*
 * Base for child fragments that hand their page state to an owning ComponentFragment: page
 * controller, play source, device info and visibility are all read from or written to the fragment
 * returned by getComponentFragment. When that fragment is null, the getters return null or false
 * and the setters do nothing. It also records whether it was rebuilt from saved state, and
 * isPageControllerMissing reports that case together with a missing controller.
 */
package com.hikvision.hikconnect.playback.timebar.component.main_v2

import android.os.Bundle
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.common.source.PlaySource
import com.hikvision.hikconnect.sdk.app.BaseCacheFragment
import unnamed.PlayComponent
import unnamed.ChildComponent
import unnamed.DeviceCameraItem

abstract class SubComponentFragment : BaseCacheFragment(), ChildComponent {

    // true when this fragment was recreated from a saved instance state
    private var wasRestored = false

    companion object {
        private const val invalidFragmentKey = "KEY_INVALID_FRAGMENT"
    }

    /**
     * Subclasses decide where the owning component comes from, and every delegating member below
     * depends on it.
     */
    abstract fun getComponentFragment(): ComponentFragment?

    fun getPageController(): PlayComponent? {
        return getComponentFragment()?.pageController
    }

    override fun setPageController(component: PlayComponent) {
        getComponentFragment()?.setPageController(component)
    }

    fun getPlaySource(): PlaySource? {
        return getComponentFragment()?.playSource
    }

    fun getDeviceInfo(): DeviceCameraItem? {
        return getComponentFragment()?.deviceInfo
    }

    fun isComponentVisible(): Boolean {
        // Comparing with true maps a missing component to false.
        return getComponentFragment()?.componentVisible == true
    }

    override fun setComponentVisible(visible: Boolean) {
        getComponentFragment()?.componentVisible = visible
    }

    override fun isFragmentAdded(): Boolean = isAdded

    override fun onPageReady() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSaveInstanceState always writes true under this key, so any fragment recreated from a
        // saved bundle is marked restored, and a fresh fragment with a null bundle is not.
        wasRestored = savedInstanceState?.getBoolean(invalidFragmentKey, false) == true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(invalidFragmentKey, true)
    }

    /**
     * True when there is no component or controller, or after a restore. Subclasses finish the
     * activity when this is true.
     */
    fun isPageControllerMissing(): Boolean {
        val controller = getComponentFragment()?.pageController
        return  controller == null || wasRestored
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
