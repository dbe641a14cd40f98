/*
 * Shows the page for a user who is not logged in, registered with ARouter at "/main/unlogin". Its
 * only action is a login button that opens the account screen through the `ActivityUtilsService`
 * router service.
 */
package com.hikvision.hikconnect.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService

@Route(path = "/main/unlogin")

class UnloginFragment : BaseFragment(){


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.unlogin_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached here rather than in `onCreateView`, because `requireView()`
        // only returns the view once `onCreateView` has produced it.
        requireView().findViewById<TextView>(R.id.login_button).setOnClickListener {
            ARouter.getInstance().navigation(ActivityUtilsService::class.java).apply {
                // Passes the host activity, which must be attached when the button is clicked,
                // along with the flag value true.
                openAccountWithFlag(activity!!, true)
            }
        }


    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
