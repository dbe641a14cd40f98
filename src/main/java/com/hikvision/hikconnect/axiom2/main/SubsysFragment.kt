/*
 * Shows the subsystem grid and lets the user add a subsystem. onCreateView inflates the layout
 * only once and keeps it in rootView, so later calls return the same views, grid layout manager
 * and add button from the footer layout. The add button opens a name dialog that is built once per
 * fragment and then reused. A confirmed name enables the first cached subsystem that is not yet
 * enabled, through a config request that the activity's presenter subscribes to. Item taps also go
 * to the presenter: an alarming subsystem has its alarm cleared, an arming one only shows a toast,
 * and any other tap toggles between disarm and away arm.
 */
package com.hikvision.hikconnect.axiom2.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.axiom2.base.BaseFragment
import com.hikvision.hikconnect.axiom2.constant.SubStatusEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigItem
import com.hikvision.hikconnect.axiom2.http.bean.constant.ArmWay
import com.hikvision.hikconnect.axiom2.widget.GridLayoutManagerForScrollable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.Axiom2MainContract
import unnamed.BaseRecyclerAdapter
import unnamed.NameInputDialog
import unnamed.SpaceItemDecoration
import unnamed.SubsysAddResult
import unnamed.SubsystemAdapter

/**
 * Description: 子系统Fragment
 */
class SubsysFragment: BaseFragment() {

    var recyclerView: RecyclerView? = null
    var addButton: ImageView? = null
    var adapter: SubsystemAdapter? = null
    var footerView: View? = null

    /**
     * Read once when the fragment instance is constructed; showAddDialog uses it to look up the
     * cached name-length capability.
     */
    val deviceId: String = Axiom2DataManager.getInstance().getDeviceId()
    private var rootView: View? = null
    /**
     * Created lazily by showAddDialog and kept, so later taps reopen the same dialog instead of
     * building a new one.
     */
    private var addDialog: NameInputDialog? = null
    private var layoutManager: GridLayoutManagerForScrollable? = null
    private var scrollable = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only on the first call; if the view is created again, the cached rootView and
        // its listeners are returned as they are.
        if (null == rootView) {
            rootView = inflater.inflate(AppResources.layout.fragment_subsys_axiom2_axiom2_component, container, false)
            footerView = inflater.inflate(AppResources.layout.sub_sys_dev_footer_layout_axiom2_component, null)
            recyclerView = rootView?.findViewById(AppResources.id.rv_subsys)

            // Requires the fragment to be attached; activity!! throws otherwise.
            val context = activity!!
            val lm=GridLayoutManagerForScrollable(context)
            this.layoutManager = lm
            recyclerView?.layoutManager = lm
            recyclerView?.addItemDecoration(SpaceItemDecoration(context))

            addButton = footerView?.findViewById(AppResources.id.iv_add)
            addButton?.setOnClickListener {
                showAddDialog(this)
            }
        }
        return rootView
    }

    /**
     * Sets the layout manager's scroll flag and nested scrolling together; before onCreateView the
     * layout manager is null and only nested scrolling on a null view is skipped.
     */
    fun setScrollingEnabled(enabled: Boolean){
        this.layoutManager?.let {
            it.scrollEnabled = enabled
        }
        recyclerView?.isNestedScrollingEnabled = enabled

    }

    companion object {

        /**
         * Takes the fragment explicitly and calls itself again to reopen the dialog after a
         * validation error.
         */
        fun showAddDialog(fragment: SubsysFragment) {
            if (null == fragment.addDialog) {
                val cap= Axiom2CacheManager.getInstance().getSubsysCap(fragment.deviceId)
                // Falls back to 32 characters when the device has no cached subsystem capability
                // or no name limit.
                val max = cap?.name?.max?:32
                fragment.addDialog = NameInputDialog(fragment.activity!!, object : NameInputDialog.PwdInputCallback {
                    override fun onPwdInput(pwd: String?) {
                        // Empty input shows an error and re-shows the dialog through a recursive
                        // call, which reuses the existing addDialog.
                        if (null == pwd || pwd.isEmpty()) {
                            fragment.showToast(AppResources.string.kErrorDeviceNameNull)
                            showAddDialog(fragment)
                        } else {
                            // 第一个未启用的子系统作为新增子系统
                            val result: SubsysAddResult? = Axiom2DataManager.getInstance().getSubSysCacheList().firstOrNull { it?.enabled != true }
                            // With no unused slot, nothing is sent and the dialog is not reopened.
                            if (result == null) {
                                return
                            }
                            // The duplicate check skips the target slot itself, so the slot's own
                            // prefilled name is accepted. Example: slot 1 'A' enabled and slot 2
                            // 'B' disabled; entering 'B' targets slot 2 and passes, while entering
                            // 'A' is rejected.
                            if (Axiom2DataManager.getInstance().getSubSysCacheList().firstOrNull { it.name==pwd && result.id!=it.id }!=null) {
                                fragment.showToast(AppResources.string.kErrorDeviceNameExist)
                                showAddDialog(fragment)
                            } else {
                                // Requires the host activity to be Axiom2MainActivity, or the cast
                                // throws.
                                val presenter = (fragment.activity as Axiom2MainActivity).presenter
                                val item = SubsysConfigItem()
                                item.subSys = SubsysConfigItem.SubsysConfigInfo()
                                item.subSys!!.id = result.id
                                item.subSys!!.enabled = true
                                item.subSys!!.name = pwd
                                // The waiting dialog is shown before subscribing;
                                // SubsysConfigObserver receives the result of the config request.
                                presenter.mView.showWaitingDialog()
                                presenter.subscribe(
                                        Axiom2HttpUtil.setSubsystemConfig(presenter.mDeviceId, item.subSys!!.id!!, item),
                                        Axiom2MainPresenter.SubsysConfigObserver(presenter, presenter.mView as Axiom2MainContract.View)
                                )
                            }
                        }
                    }
                }).setNegativeText(AppResources.string.hc_public_cancel)
                        .setPositiveText(AppResources.string.hc_public_confirm)
                        .setTitle(AppResources.string.add_sub_sys)
                        .setMaxLength(max)
                        .apply { builder.setMessage(AppResources.string.axiom2_setting_alias_for_verify) }
                        .setHint(AppResources.string.hint_input_name)
                        .build()
            }
            // Looked up again on every show, so the prefilled text follows the current first
            // unused slot even when the dialog is reused; the prefill is null when no slot is
            // left.
            val result: SubsysAddResult? = Axiom2DataManager.getInstance().getSubSysCacheList().firstOrNull { it?.enabled != true }
            fragment.addDialog?.show(result?.name)
        }
    }

    /**
     * Maps a tapped position to presenter.subsysList and picks exactly one action; an alarm takes
     * priority over the arming state.
     */
    internal class ItemClickListener(private val fragment: SubsysFragment) : BaseRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            val presenter = (fragment.activity as Axiom2MainActivity).presenter
            val data = presenter.subsysList.get(position)
            presenter.currentSubsysId = data.id
            if (data.alarmStatus) {
                presenter.currentSubsysId = data.id
                presenter.clearAlarm()
                return
            }
            // An arming subsystem only gets a toast; no request is sent.
            if (data.status == SubStatusEnum.arming) {
                presenter.mView.showToast(AppResources.string.arming)
                return
            }
            // Any state other than disarm is disarmed, and a disarmed subsystem is armed in away
            // mode.
            if (data.status != SubStatusEnum.disarm) {
                presenter.disarm()
            } else {
                presenter.arm(ArmWay.AWAY)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
