/*
 * Drives the event video settings screen for the device id read once from Axiom2DataManager.
 * loadChannels fetches the input channel list and their statuses together, then shows only
 * channels that have a matching status with a linked streaming channel. loadStreamingConfig
 * fetches four capability and configuration responses for one streaming channel and routes each to
 * its view method by type. saveChannelConfig sends the streaming channel config and the event
 * record config together and reports success with the isForce flag. Each call shows loading first
 * and hides it on completion or error.
 */
package com.hikvision.hikconnect.axiom2.setting.eventvideo

import android.content.Context
import android.text.TextUtils
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.EventRecordCapResp
import com.hikvision.hikconnect.axiom2.http.bean.EventRecordInfo
import com.hikvision.hikconnect.axiom2.http.bean.EventRecordInfo.EventRecord
import com.hikvision.hikconnect.axiom2.http.bean.InputProxyChannelList
import com.hikvision.hikconnect.axiom2.http.bean.InputProxyChannelList.InputProxyChannel
import com.hikvision.hikconnect.axiom2.http.bean.InputProxyChannelStatusList
import com.hikvision.hikconnect.axiom2.http.bean.InputProxyChannelStatusList.InputProxyChannelStatus
import com.hikvision.hikconnect.axiom2.http.bean.StreamingChannel
import com.hikvision.hikconnect.axiom2.http.bean.StreamingChannelCap
import com.hikvision.hikconnect.axiom2.model.ChannelInfo
import io.reactivex.Observable
import java.util.ArrayList
import unnamed.Axiom2DataManager
import unnamed.EventVideoSettingContract

/**
 * 事件录像设置页面presenter
 */
class EventVideoSettingPresenter(private val view: EventVideoSettingContract.View, private val context: Context):BasePresenter(view), EventVideoSettingContract.Presenter{

    /**
     * Read once when the presenter is built, so every request from this presenter targets the same
     * device.
     */
    private val deviceId = Axiom2DataManager.getInstance().getDeviceId()

    /**
     * 通道配置
     */
    private val channelInfos= ArrayList<ChannelInfo>()
    /**
     * 通道列表
     */
    private val inputChannels=ArrayList<InputProxyChannel>()
    /**
     * 通道状态列表
     */
    private val channelStatuses=ArrayList<InputProxyChannelStatus>()

    fun loadChannels() {
        view.showLoading()

        val list = ArrayList<Observable<Any>>()
        val observable = Axiom2HttpUtil.getInputChannelList(deviceId)
        val channelStatusList = Axiom2HttpUtil.getInputChannelStatusList(deviceId)
        // The unchecked casts let differently typed requests share one list; onNext then tells the
        // results apart with is checks.
        list.add(observable as Observable<Any>)
        list.add(channelStatusList as Observable<Any>)

        // With plain merge, the first failing request ends the stream, so the channel pairing in
        // onComplete does not run and onError shows a null list instead.
        val mergeDelayError = Observable.merge(list)
        subscribe(mergeDelayError, object : Axiom2Subscriber<Any>(view) {
            override fun onNext(res: Any?) {
                //通道列表
                if (res is InputProxyChannelList) {
                    // Each response replaces its list rather than appending, so a repeated load
                    // does not duplicate entries.
                    inputChannels.clear()
                    res.channelList?.apply {
                        for (data in this) {
                            inputChannels.add(data)
                        }
                    }
                }
                else if (res is InputProxyChannelStatusList) {
                    //通道列表状态
                    channelStatuses.clear()
                    res.channelStatusList?.apply {
                        for (data in this) {
                            channelStatuses.add(data)
                        }
                    }
                }
            }

            // merge completes only after both requests complete, so both lists are filled before
            // the pairing below.
            override fun onComplete() {
                super.onComplete()
                view.hideLoading()

                // Example: channel id 1 with a status of id 1 whose first streaming proxy id is
                // "3" is kept; channel 2 with no status of id 2, or whose status lists no
                // streaming proxy id, is left out. Only the first linked id is checked.
                channelInfos.clear()
                for (channel in inputChannels){
                    // find takes the first status with the same id; a channel with no such status
                    // is skipped.
                    val channelStatus = channelStatuses.find {
                        channel.id==it.id
                    }
                    if (channelStatus!=null){
                        val channelInfo= ChannelInfo()
                        channelInfo.channeConfig=channel
                        channelInfo.channelStatus=channelStatus
                        val relatedId: String?=channelInfo.channelStatus?.streamingProxyChannelIdList?.firstOrNull()?.streamingProxyChannelId

                        // isEmpty treats null as empty, so a missing list, a missing entry or a
                        // null id all drop the channel.
                        if (!TextUtils.isEmpty(relatedId)){
                            //关联了取流通道的通道才加入列表
                            channelInfos.add(channelInfo)
                        }
                    }

                }

                view.showChannels(channelInfos)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.hideLoading()
                // The view receives null here, whereas a successful load with no linked channels
                // gives it an empty list.
                view.showChannels(null)
            }

        })
    }

    fun loadStreamingConfig(streamingChannelId: Int) {
        view.showLoading()

        val list = ArrayList<Observable<Any>>()

        val streamingChannelCap = Axiom2HttpUtil.getStreamingChannelCap(deviceId, streamingChannelId)
        list.add(streamingChannelCap as Observable<Any>)
        val eventRecordConfig = Axiom2HttpUtil.getEventRecordConfig(deviceId, streamingChannelId)
        list.add(eventRecordConfig as Observable<Any>)
        val streamingChannelConfig = Axiom2HttpUtil.getStreamingChannelConfig(deviceId, streamingChannelId)
        list.add(streamingChannelConfig as Observable<Any>)
        val eventRecordCap = Axiom2HttpUtil.getEventRecordCap(deviceId, streamingChannelId)
        list.add(eventRecordCap as Observable<Any>)

        // mergeDelayError lets all four requests finish and show their results before any error is
        // delivered, so one failed request does not hide the others; responses can arrive in any
        // order.
        val mergeDelayError = Observable.mergeDelayError(list)
        subscribe(mergeDelayError, object : Axiom2Subscriber<Any>() {
            override fun onNext(res: Any?) {
                // A response of none of the four types is ignored.
                if (res is StreamingChannelCap){
                    view.showStreamingChannelCap(res)
                }else if (res is EventRecordCapResp){
                    view.showEventRecordCap(res)
                }else if (res is EventRecordInfo){
                    view.showEventRecordInfo(res)
                }else if (res is StreamingChannel){
                    view.showStreamingChannel(res)
                }
            }

            override fun onComplete() {
                super.onComplete()
                view.hideLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.hideLoading()
            }
        })
    }

    fun saveChannelConfig(
        streamingChannelId: Int,
        eventChannelId: Int,
        config: StreamingChannel,
        eventRecordConfig: EventRecord,
        isForce: Boolean
    ) {
        view.showLoading()
        val list = ArrayList<Observable<Any>>()
        // The event record is wrapped in a new EventRecordInfo, the body type setEventRecordConfig
        // takes.
        var eventRecordInfo= EventRecordInfo()
        eventRecordInfo.eventRecord=eventRecordConfig
        val setStreamingChannelConfig = Axiom2HttpUtil.setStreamingChannelConfig(deviceId, streamingChannelId, config)
        list.add(setStreamingChannelConfig as Observable<Any>)
        // The event record config goes to eventChannelId while the streaming config goes to
        // streamingChannelId; the caller supplies both ids separately.
        val setEventRecordConfig = Axiom2HttpUtil.setEventRecordConfig(deviceId, eventChannelId, eventRecordInfo)
        list.add(setEventRecordConfig as Observable<Any>)
        // Both writes are attempted even if one fails; the failure is delivered only after the
        // other finishes.
        val mergeDelayError = Observable.mergeDelayError(list)
        subscribe(mergeDelayError, object : Axiom2Subscriber<Any>() {
            // The write responses carry nothing used here.
            override fun onNext(res: Any) {

            }

            override fun onComplete() {
                super.onComplete()
                view.hideLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.hideLoading()
            }

            override fun onSuccess() {
                super.onSuccess()
                // isForce is passed to the view unchanged.
                view.onSaveResult(isForce)
            }
        })
    }
}
