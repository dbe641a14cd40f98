/*
 * Shows the title bar of the thermometry preview as a component fragment. onCreateView inflates
 * the layout, and onViewCreated wires the bar's back button before handing on to the base class,
 * so a back tap asks the hosting activity to go back.
 */
package com.hikvision.hikconnect.thermometry.perview.component.title.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.hikvision.hikconnect.R

class ThermometryTitleFragment : ComponentFragment(){

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.thermometry_title_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleBar = view.findViewById<TitleBar>(R.id.title_bar)
        titleBar.setBackClickListener(BackClickListener())
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class BackClickListener : View.OnClickListener{
        override fun onClick(v: View?) {
            // Does nothing once the fragment is detached, because activity is then null.
            activity?.onBackPressed()
        }
    }
}
