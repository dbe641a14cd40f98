/*
 * Hosts one child fragment in the event container and picks it from the stored login mode. Mode 0
 * gets the not-logged-in fragment from ActivityUtilsService through ARouter, and any other value
 * or null gets EventMessageListFragment. The first onResume after the view is built always
 * chooses. Later resumes swap only when the mode and showingEventList disagree.
 */
package com.hikvision.hikconnect.msg.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.msg.page.event.EventMessageListFragment
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.R
import unnamed.PreferenceKeys

class MainMessageFragment : BaseFragment() {
    /**
     * Set in onViewCreated, and while it is null the childCount checks below are false, so no
     * fragment is committed.
     */
    private var eventContainer: ViewGroup? = null
    private var initialized: Boolean = false
    /**
     * True while EventMessageListFragment is the child, which lets later resumes notice a change
     * of mode.
     */
    private var showingEventList: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.main_msg_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventContainer = view.findViewById<ViewGroup>(R.id.event_container_layout)
    }

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            val loginMode = PreferenceKeys.loginMode.get()
            if (loginMode == null || loginMode != 0) {
                // Clearing the container first makes the childCount check that follows pass.
                eventContainer?.removeAllViews()

                if (eventContainer?.childCount == 0) {
                    val fragment = EventMessageListFragment()
                    // replace swaps out whatever fragment the container held before.
                    childFragmentManager.beginTransaction().replace(R.id.event_container_layout, fragment).commit()
                    showingEventList = true
                }
            } else {
                eventContainer?.removeAllViews()
                if (eventContainer?.childCount == 0) {
                    val fragment = ARouter.getInstance().navigation(ActivityUtilsService::class.java).createUnloginFragment()
                    childFragmentManager.beginTransaction().replace(R.id.event_container_layout, fragment).commit()
                    showingEventList = false
                }
            }
            initialized = true
            return
        }

        val loginMode = PreferenceKeys.loginMode.get()
        // The mode is logged out while the event list is showing, so switch to the not-logged-in
        // fragment.
        if (loginMode != null && loginMode == 0 && showingEventList) {
            eventContainer?.removeAllViews()
            if (eventContainer?.childCount == 0) {
                val fragment = ARouter.getInstance().navigation(ActivityUtilsService::class.java).createUnloginFragment()
                childFragmentManager.beginTransaction().replace(R.id.event_container_layout, fragment).commit()
                showingEventList = false
            }
            return
        }

        // Reads the mode again, and a missing or non-zero mode while the not-logged-in fragment
        // shows brings the event list back.
        val currentLoginMode = PreferenceKeys.loginMode.get()
        if ((currentLoginMode == null || currentLoginMode != 0) && !showingEventList) {
            eventContainer?.removeAllViews()
            if (eventContainer?.childCount == 0) {
                val fragment = EventMessageListFragment()
                childFragmentManager.beginTransaction().replace(R.id.event_container_layout, fragment).commit()
                showingEventList = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onResume treats the recreated view as new and picks a fragment again.
        initialized = false
    }
}
