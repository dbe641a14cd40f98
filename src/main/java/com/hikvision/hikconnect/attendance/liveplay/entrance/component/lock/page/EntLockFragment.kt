/*
 * Fragment for the lock area of the entrance live-play page. It embeds an
 * AttendanceEntranceOperateFragment in its own container and passes it the device serial and
 * attendance id read from the parent EntLivePlayFragment. A Playable listener is moved from one
 * presenter to the next whenever presenter changes. Only the show and hide callbacks act, and they
 * toggle the root layout's visibility. Found views are cached by id and the cache is cleared in
 * onDestroyView.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.component.lock.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.hikvision.hikconnect.attendance.liveplay.entrance.page.EntLivePlayFragment
import com.hikvision.hikconnect.attendance.page.operate.AttendanceEntranceOperateFragment
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import unnamed.BaseController
import unnamed.Playable
import com.hikvision.hikconnect.R

class EntLockFragment : ComponentFragment() {

    private var viewCache: HashMap<Int, View>? = null
    /**
     * The cast is non-null, so reading this when there is no view, or when the layout has no
     * root_layout, throws.
     */
    val rootLayout: ViewGroup
        get() = findViewCached(R.id.root_layout) as RelativeLayout

    /**
     * Assigning a different presenter removes the listener from the old one before storing the new
     * one, then registers the listener again through addCallback. Assigning the same instance
     * changes nothing, so the listener is never added twice for it.
     */
    override var presenter: BaseController? = null
        set(value) {
            if (value != field) {
                field?.removeCallback(listener)
                field = value
                super.presenter = value
                addCallback(listener)
            }
        }

        get() {
            return super.presenter
        }

    /**
     * Every callback except onShow and onHide is empty. Those two run only while the fragment is
     * added.
     */
    private val listener = object : Playable {

        override fun onPlaySuccess() {

        }

        override fun onPlayFailure(value: Int) {

        }

        override fun onPlayCancel() {

        }

        override fun onPlayStart() {

        }

        override fun onPlayStop() {

        }

        override fun onPlayResume() {

        }

        override fun onPlayInfoChanged(errorValue: Int) {

        }

        override fun onShow() {
            if (isAdded) {
                rootLayout.visibility = View.VISIBLE
            }
        }

        override fun onHide() {
            if (isAdded) {
                rootLayout.visibility = View.GONE
            }
        }

        override fun showPasswordError(errorValue: Boolean) {

        }

        override fun showLoading(value: Int) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.ent_lock_fragment, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the parent is not an EntLivePlayFragment, both the serial and the attendance id
        // become empty strings.
        val deviceSerial = (playFragment as? EntLivePlayFragment)?.deviceSerial ?: ""
        val attendanceId = (playFragment as? EntLivePlayFragment)?.attendanceId ?: ""
        // A new operate fragment is built on every view creation but added only when the container
        // is empty. After recreation the child restored by childFragmentManager is kept and this
        // instance is dropped.
        val fragment = AttendanceEntranceOperateFragment()
        fragment.arguments = Bundle().apply {
            putString("KEY_DEVICE_SERIAL", deviceSerial)
            putString("KEY_ATTENDANCE_ID", attendanceId)
        }
        // The operate fragment goes into this page's own container.
        if (childFragmentManager.findFragmentById(R.id.internal_lock_fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.internal_lock_fragment_container,
                    fragment
                )
                .commit()
        }
    }

    /**
     * Searches the fragment's current view. Before onCreateView and after onDestroyView the result
     * is null, and nulls are not cached.
     */
    fun findViewCached(id: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache?.get(id)
            ?: view?.findViewById<View?>(id)?.also {
                viewCache?.put(id, it)
            }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Clearing the cache keeps views from a destroyed view tree from being returned once a new
     * view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
