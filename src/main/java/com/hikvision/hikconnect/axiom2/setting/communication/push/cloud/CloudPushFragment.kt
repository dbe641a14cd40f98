/*
 * Lets the user edit which cloud push categories are on and saves them to the panel in one
 * request. Taps change items in pushItems in place. Save turns the whole list into a SendCloudResp
 * through CommonMessageSend.generateReq and posts it with Axiom2HttpUtil.setSendCloud. The call
 * runs on the IO scheduler, and its result comes back on the main thread to SaveSubscriber, which
 * commits or rolls back the flags and hides the loading indicator.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.cloud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.axiom2.base.BaseFragment
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CommonMessageSend
import com.hikvision.hikconnect.axiom2.http.bean.SendCloudResp
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemInfo
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2DataManager
import unnamed.PushItemAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Selections are edited locally in each item's enabled flag and sent only when save is tapped.
 * SaveSubscriber then settles checked and enabled.
 */
class CloudPushFragment : BaseFragment() {
    /**
     * Read once when the fragment is constructed, so every save from this instance targets the
     * same device.
     */
    private val deviceId = Axiom2DataManager.getInstance().deviceId
    /**
     * CloudPushItemListener and SaveSubscriber change items inside this list, so it must stay the
     * same list object.
     */
    val pushItems = arrayListOf<PushItemInfo>()
    var adapter: PushItemAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(AppResources.layout.fragment_cloud_push_axiom2_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = requireView().findViewById<RecyclerView>(AppResources.id.rv_cloud)
        rv.layoutManager = LinearLayoutManager(activity)

        requireView().findViewById<TextView>(AppResources.id.tv_save).setOnClickListener { save() }
    }

    private fun save() {
        val req = SendCloudResp()
        req.cloud= CommonMessageSend.generateReq(pushItems)
        val observable = Axiom2HttpUtil.setSendCloud(deviceId,req)
        // Loading is shown before subscribing, and SaveSubscriber's onFinish hides it again.
        baseShowLoading()
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveSubscriber(fragment = this, view = this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
