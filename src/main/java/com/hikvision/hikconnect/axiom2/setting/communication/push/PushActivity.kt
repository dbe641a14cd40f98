/*
 * Shows a screen of three tabbed push settings pages (arc, cloud and phone) and loads their data
 * in one batch of HTTP requests. onCreate merges the requests, skipping capability requests whose
 * results are already cached, and hands them to the presenter with a ResultSubscriber. The
 * presenter's view then receives either showPushInfo, which fills whichever fragments exist, or
 * showLoadButton, which hides the pager. PushPagerAdapter creates the fragments lazily and stores
 * them in this activity's fields, so data reaches a page only after the adapter has created it.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.arc.NewArcPushFragment
import com.hikvision.hikconnect.axiom2.setting.communication.push.cloud.CloudPushFragment
import com.hikvision.hikconnect.axiom2.setting.communication.push.cloud.CloudPushItemListener
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.CommonPushInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.phone.PhonePushFragment

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_push_axiom2_component.*
import kotlinx.android.synthetic.main.fragment_cloud_push_axiom2_component.*
import kotlinx.android.synthetic.main.fragment_phone_push_axiom2_component.*

import com.hikvision.hikconnect.R.layout as LayoutIds
import com.hikvision.hikconnect.R.string as StringIds
import unnamed.Axiom2CacheManager
import unnamed.BaseFragmentPagerAdapter
import unnamed.PushItemAdapter
import unnamed.PhonePushAdapter

class PushActivity : BaseActivity(), PushContract.PushView {

    /**
     * Set only by PushPagerAdapter.getItem and null until the pager first asks for that page;
     * showPushInfo skips a page whose field is still null.
     */
    private var cloudPushFragment: CloudPushFragment? = null
    private var arcPushFragment: NewArcPushFragment? = null
    private var phonePushFragment: PhonePushFragment? = null
    private lateinit var pushAdapter: PushPagerAdapter

    /**
     * The order must match getItem: position 0 is arc, 1 is cloud and 2 is phone.
     */
    private val tabTitleIds = arrayListOf(
            StringIds.arc_center,
            StringIds.ax2_cloud,
            StringIds.ax2_call_message
    )

    private val presenter by lazy { PushPresenter(this) }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_push_axiom2_component)
        title_bar.setTitle(StringIds.later_alarm)
        title_bar.setBack()
        // With three pages, a limit of 3 keeps every page alive, so the fragment fields keep
        // pointing at attached fragments while the user switches tabs.
        view_pager.offscreenPageLimit = 3
        pushAdapter = PushPagerAdapter(supportFragmentManager)
        view_pager.adapter = pushAdapter
        tab_layout.setupWithViewPager(view_pager)
        // The tabs that setupWithViewPager created are replaced by tabs built from tabTitleIds.
        tab_layout.removeAllTabs()
        tabTitleIds.forEach {
            tab_layout.addTab(tab_layout.newTab().setText(it))
        }

        val pushPresenter = presenter
        pushPresenter.view.showWaitingDialog()
        val requestList = ArrayList<Observable<BaseResponseStatusResp>>()
        // Capabilities are only requested when they are not cached yet
        pushPresenter.sendCloudCap = Axiom2CacheManager.getInstance().getSendCloudCap(pushPresenter.deviceId)
        if (pushPresenter.sendCloudCap == null) {
            requestList.add(Axiom2HttpUtil.getSendCloudCap(pushPresenter.deviceId) as Observable<BaseResponseStatusResp>)
        }
        if (Axiom2CacheManager.getInstance().getMessageSendPhoneAdvancedCap(pushPresenter.deviceId) == null) {
            requestList.add(Axiom2HttpUtil.getMessageSendPhoneAdvancedCap(pushPresenter.deviceId) as Observable<BaseResponseStatusResp>)
        }
        // These three configuration reads are requested every time, whatever the cache holds.
        requestList.add(Axiom2HttpUtil.getSendCloud(pushPresenter.deviceId) as Observable<BaseResponseStatusResp>)
        requestList.add(Axiom2HttpUtil.getSendArcList(pushPresenter.deviceId) as Observable<BaseResponseStatusResp>)
        requestList.add(Axiom2HttpUtil.getMessageSendPhoneAdvancedConfig(pushPresenter.deviceId) as Observable<BaseResponseStatusResp>)
        val configCap = Axiom2CacheManager.getInstance().getConfigCap(pushPresenter.deviceId)
        // If the config capability is not cached, the zone alarm time filter requests are skipped
        // as well.
        if (configCap != null && configCap.isSptzoneAlarmTimeFilter) {
            requestList.add(Axiom2HttpUtil.getZoneAlarmTimeFilterCap(pushPresenter.deviceId) as Observable<BaseResponseStatusResp>)
            requestList.add(Axiom2HttpUtil.getZoneAlarmTimeFilterInfo(pushPresenter.deviceId) as Observable<BaseResponseStatusResp>)
        }
        // merge subscribes to all the requests at once and emits their results in the order they
        // complete, not in list order.
        val observable = Observable.merge(requestList)
        pushPresenter.subscribe(observable, PushPresenter.ResultSubscriber(pushPresenter, pushPresenter.view))
    }

    override fun showPushInfo(commonPushInfo: CommonPushInfo, phoneAdvancedList: List<MessageSendPhoneAdvancedInfo>?) {
        tab_layout.visibility = View.VISIBLE
        view_pager.visibility = View.VISIBLE
        btn_load.visibility = View.GONE

        // Clearing and refilling keeps the same list instance that the adapter was built with, so
        // notifyDataSetChanged picks up the new items.
        cloudPushFragment?.apply {
            pushItems.clear()
            pushItems.addAll(commonPushInfo.pushItemList)
            if (adapter == null) {
                adapter = PushItemAdapter(pushItems)
                adapter?.setOnItemClickListener(CloudPushItemListener(this))
                rv_cloud.adapter = adapter
                tv_save.visibility = View.VISIBLE
            } else {
                adapter?.notifyDataSetChanged()
            }
        }

        phonePushFragment?.apply {
            allPhoneList.clear()
            phoneList.clear()
            // For example, three entries of which only one has numbers gives allPhoneList a size
            // of 3 and phoneList a size of 1.
            phoneAdvancedList?.forEach {
                allPhoneList.add(it)
                // Only entries with configured numbers are shown
                if (!it.phoneAdvanced?.numbers.isNullOrEmpty()) {
                    phoneList.add(it)
                }
            }
            // An empty list hides the content and shows the add prompt instead.
            if (phoneList.isEmpty()) {
                ly_content.visibility = View.GONE
                tv_add.visibility = View.VISIBLE
            } else {
                ly_content.visibility = View.VISIBLE
                tv_add.visibility = View.GONE
            }
            if (phoneAdapter == null) {
                // activity!! throws if the fragment is not attached when the data arrives.
                phoneAdapter = PhonePushAdapter(activity!!, phoneList, this, null)
                rv_phone.adapter = phoneAdapter
            } else {
                phoneAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the load button in place of the tabs and the pager.
     */
    override fun showLoadButton() {
        tab_layout.visibility = View.GONE
        view_pager.visibility = View.GONE
        btn_load.visibility = View.VISIBLE
    }

    inner class PushPagerAdapter(fm: FragmentManager) : BaseFragmentPagerAdapter(fm) {

        /**
         * Must stay equal to the size of tabTitleIds.
         */
        override fun getCount() = 3

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // Returns the stored instance when one exists, so the pager and the activity field
                // always refer to the same fragment.
                0 -> arcPushFragment ?: NewArcPushFragment().apply {
                    arcPushFragment = this
                }
                1 -> cloudPushFragment ?: CloudPushFragment().apply {
                    cloudPushFragment = this
                }
                else -> phonePushFragment ?: PhonePushFragment().apply {
                    phonePushFragment = this
                }
            }
        }
    }
}
