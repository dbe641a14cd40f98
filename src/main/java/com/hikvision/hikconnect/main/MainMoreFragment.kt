/*
 * Inflates the More tab and wires its three rows to the ActivityUtilsService found through
 * ARouter. Each row opens its page from the hosting activity.
 */
package com.hikvision.hikconnect.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.arouter.CameraListService

/**
 * The More tab: the account, the feedback form and the about page.
 */
class MainMoreFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main_more, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched once per view; all three click handlers share it.
        val service = ARouter.getInstance().navigation(ActivityUtilsService::class.java)
        // requireActivity() runs at click time and throws if the fragment is not attached then.
        view.findViewById<View>(R.id.more_account).setOnClickListener { service.openAccount(requireActivity()) }
        // This row's visibility is set on the next statement: CameraListService.isEmpty()
        // returning true shows it, and false makes it GONE, so it takes no space and gets no
        // clicks.
        view.findViewById<View>(R.id.more_feedback).setOnClickListener { service.openFeedback(requireActivity()) }
        // the feedback form exists in some areas only (the camera list provider's "isEmpty" names them)
        view.findViewById<View>(R.id.more_feedback).visibility =
            if (ARouter.getInstance().navigation(CameraListService::class.java).isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.more_about).setOnClickListener { service.openAbout(requireActivity()) }
    }
}
