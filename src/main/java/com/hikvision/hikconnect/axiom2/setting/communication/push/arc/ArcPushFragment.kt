/*
 * Fragment that inflates the ARC push layout and gives its RecyclerView a vertical
 * LinearLayoutManager; it attaches no adapter and loads no data itself.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.arc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hikvision.hikconnect.axiom2.base.BaseFragment
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemInfo
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog

import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2DataManager

class ArcPushFragment : BaseFragment() {

    /**
     * Read from the Axiom2DataManager singleton once, when the fragment object is constructed, not
     * on each view creation.
     */
    private val deviceId = Axiom2DataManager.getInstance().deviceId
    private val pushItems = ArrayList<PushItemInfo>()
    private val arcPushItems = HashMap<Int, List<PushItemInfo>>()
    private val itemInfos: ArrayList<ActionSheetListDialog.ItemInfo> = ArrayList<ActionSheetListDialog.ItemInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(AppResources.layout.fragment_arc_push_axiom2_component, container, false)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() returns the root built by onCreateView, so this lookup works only from
        // onViewCreated onward and would throw before the view exists.
        val rvArc = requireView().findViewById<RecyclerView>(AppResources.id.rv_arc)
        rvArc.layoutManager = LinearLayoutManager(activity)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
