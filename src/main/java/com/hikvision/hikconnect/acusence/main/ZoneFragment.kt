package com.hikvision.hikconnect.acusence.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.acusence.main.model.ZoneInfo
import com.hikvision.hikconnect.sdk.app.BaseFragment
import unnamed.SubsysInfo
import unnamed.ZoneListAdapter
import unnamed.ZoneListContract

/**
 * The zones page of an AcuSense device: the zones of the current subsystem (-1: all), each with
 * its state and a play button for the zone's camera.
 */
class ZoneFragment : BaseFragment(), ZoneListContract.View2, ZoneListAdapter.ZoneActionListener {

    private val zones = ArrayList<ZoneInfo>()
    private val subsystems = ArrayList<SubsysInfo>()
    private var adapter: ZoneListAdapter? = null
    private var currentSubsystemId = -1

    /** Whether the device's subsystems are set to raise alarms. */
    var subsysAlarmMode = false
        private set

    /** Told the zone id when a zone's play button is tapped. */
    var zoneActionListener: ZoneListAdapter.ZoneActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = ZoneListAdapter(zones, this)
        list.adapter = adapter
        return list
    }

    fun setSubsysAlarmMode(isSet: Boolean) {
        subsysAlarmMode = isSet
    }

    override fun onPlayClicked(id: Int) {
        zoneActionListener?.onPlayClicked(id)
    }

    override fun refreshList() {
        adapter?.notifyDataSetChanged()
    }

    override fun showZones(list: List<ZoneInfo>) {
        dismissWaitingDialog()
        zones.clear()
        zones.addAll(list)
        refreshList()
    }

    override fun showOperationWaiting() {
        showWaitingDialog()
    }

    override fun showZoneRefreshFailed(errorCode: String) {
        dismissWaitingDialog()
        showToast(getString(R.string.hc_public_operational_fail) + " (" + errorCode + ")")
    }

    override fun showSubsystems(list: List<SubsysInfo>) {
        subsystems.clear()
        subsystems.addAll(list)
        // The current subsystem stays chosen only while the device still has it.
        if (subsystems.none { it.id == currentSubsystemId }) {
            currentSubsystemId = -1
        }
    }

    override fun getCurrentSubsystemId(): Int = currentSubsystemId

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }
}
