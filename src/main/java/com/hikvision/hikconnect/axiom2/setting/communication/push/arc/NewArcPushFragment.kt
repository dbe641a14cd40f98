/*
 * Shows two fixed ARC rows and sends each tap to ArcPushActivity through the matching click
 * listener, which passes 1 or 2. The layout is inflated without attaching it to the container. The
 * rows are wired and titled in onViewCreated, once the view exists.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.arc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseFragment
import com.hikvision.hikconnect.R as AppResources

class NewArcPushFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(AppResources.layout.fragment_new_arc_push_axiom2_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener keeps this fragment and reads its activity only when tapped, so the number
        // it passes is fixed per row.
        requireView().findViewById<LinearLayout>(AppResources.id.ly_arc_1)
            .setOnClickListener(ArcOneClickListener(fragment = this))
        requireView().findViewById<LinearLayout>(AppResources.id.ly_arc_2)
            .setOnClickListener(ArcTwoClickListener(fragment = this))
        val itemTitle = requireView().findViewById<TextView>(AppResources.id.tv_arc_1)
        // arc_name_format is filled with the row number, 1 here and 2 below, which matches the
        // index that row's listener passes.
        itemTitle.text = getString(AppResources.string.arc_name_format, 1)
        val tv2ItemTitle = requireView().findViewById<TextView>(AppResources.id.tv_arc_2)
        tv2ItemTitle.text = getString(AppResources.string.arc_name_format, 2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
