/*
 * The fragment keeps one subsystem list that the adapter reads by reference. showSubsystems
 * replaces the list's contents in place and notifies the adapter only when a view exists. Data
 * given before onCreateView or after onDestroyView is therefore kept and shown when the next view
 * is built.
 */
package com.hikvision.hikconnect.acusence.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.app.BaseFragment
import unnamed.SubsysInfo
import unnamed.SubsysListAdapter

/**
 * The subsystems page of an AcuSense device: each subsystem with its arm state, or alarming.
 */
class SubsysFragment : BaseFragment() {

    private val subsystems = ArrayList<SubsysInfo>()
    private var adapter: SubsysListAdapter? = null

    /** Whether the device's subsystems are set to raise alarms. */
    var subsysAlarmMode = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = SubsysListAdapter(subsystems)
        list.adapter = adapter
        return list
    }

    fun showSubsystems(list: List<SubsysInfo>) {
        subsystems.clear()
        subsystems.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Callers change subsysAlarmMode through this method, since its setter is private; the
     * fragment stores the flag without acting on it.
     */
    fun setSubsysAlarmMode(isSet: Boolean) {
        subsysAlarmMode = isSet
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }
}
