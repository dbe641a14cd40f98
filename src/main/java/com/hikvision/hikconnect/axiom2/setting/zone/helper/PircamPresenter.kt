/*
 * Builds and edits the settings list for one PIR camera zone on top of
 * DefendZoneSettingListPresenter. onRequestsReady queues the per-channel config fetch and, when
 * the cache holds none, the capability fetch. onResultUnhandled stores each response in pircamCap
 * or pircamItem. onItemsReady builds rows from the stored config, each gated by the capability and
 * most by the advanced flag. onDetectorItemSelected saves an edited PircamItem. On success it
 * keeps related rows consistent: a picture ratio change can update the picture count row, and the
 * picture count controls whether the trigger interval row is enabled.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.PircamCapResp
import com.hikvision.hikconnect.axiom2.http.bean.PircamItem
import com.hikvision.hikconnect.axiom2.http.bean.PircamItemResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.SensitivityLevelEnum
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.ListItem

class PircamPresenter(
    private var view: DefendZoneSettingListContract.ZoneListView,
    private val channelNo: Int,
    private val advanced: Boolean
) : DefendZoneSettingListPresenter(view, channelNo, advanced) {

    override fun getView(): DefendZoneSettingListContract.ZoneListView {
        return view
    }

    override fun getZoneId(): Int {
        return channelNo
    }

    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // A cached capability avoids a second request; a null cache entry adds the fetch, whose
        // result is stored and cached by onResultUnhandled.
        pircamCap = Axiom2CacheManager.getInstance().getPircamCap(deviceId)
        if (pircamCap == null) {
            requests.add(Axiom2HttpUtil.getPircamCap(deviceId) as Observable<Any>)
        }
        requests.add(Axiom2HttpUtil.getPircamItemConfig(deviceId, channelNo) as Observable<Any>)
    }

    override fun onItemsReady(list: MutableList<ListItem>) {
        // Without stored config only the divider, test and bypass rows are added.
        pircamItem?.let { item ->
            if (advanced) {
                // 报警灵敏度
                if (null != pircamCap?.sensitivityLevel?.opt && pircamCap?.sensitivityLevel?.opt!!.isNotEmpty()) {
                    val sensitivity = ListItem.create(
                        302,
                        AppResources.string.sensitivity_level_title,
                        getString(SensitivityLevelEnum.getType(item.sensitivityLevel)?.resId)
                    )
                    list.add(sensitivity)
                }

                // 图像比例
                if (null != pircamCap?.picColorResolution?.opt && pircamCap?.picColorResolution?.opt!!.isNotEmpty()) {
                    val pircamPattern = ListItem.create(
                        303,
                        AppResources.string.picture_ratio_title,
                        item.picColorResolution ?: ""
                    )
                    list.add(pircamPattern)
                }

                // 图片张数
                if (pircamCap?.picNum != null) {
                    val item0 = ListItem.create(
                        304,
                        AppResources.string.picture_num_title,
                        item.picNum?.toString() ?: ""
                    )
                    list.add(item0)
                }
                // 触发间隔设置
                if (pircamCap?.triggerTime?.opt != null && pircamCap?.triggerTime?.opt!!.isNotEmpty()) {
                    val triggerInterval = ListItem.create(
                        306,
                        AppResources.string.trigger_interval_title,
                        StringUtils.formatInterval (item.triggerTime ?: 0)
                    )

                    // A picture count of 0 greys out the trigger interval row. onNext applies the
                    // same rule when row 304 is edited.
                    if (item.picNum == 0) {
                        triggerInterval.disabled = true
                    }

                    list.add(triggerInterval)
                }
            }

            // 指示灯
            if (null != pircamCap?.lEDEnable?.opt && pircamCap?.lEDEnable?.opt!!.isNotEmpty()) {
                val ledItem = ListItem.create(
                    307,
                    AppResources.string.led_title,
                    item.lEDEnable
                )
                list.add(ledItem)
            }

            if (advanced) {
                // The trigger count row is keyed on the capability having a max, not an opt list.
                if (pircamCap?.triggerNum?.max != null) {
                    val trigger = ListItem.create(
                        305,
                        AppResources.string.pircam_trigger_num,
                        item.triggerNum?.toString() ?:""
                    )
                    list.add(trigger)
                }

                // 心跳包间隔
                if (pircamCap?.heartBeatInterval?.opt != null && pircamCap?.heartBeatInterval?.opt!!.isNotEmpty()) {
                    val heartBeat = ListItem.create(
                        308,
                        AppResources.string.heart_beat_range_title,
                        StringUtils.formatInterval (item.heartBeatInterval ?: 0)
                    )
                    list.add(heartBeat)
                }
            }

        }
        // The list must be non-empty here, since last() throws on an empty list.
        list.last().divider = true
        pircamCap?.let {
            addTestItems(list,
                it.isSupportSignalTest,
                it.isSupportZoneTest,
                it.isSupportFindMe)
        }
        addBypassItem(list)
    }

    /**
     * Storing the capability also caches it per deviceId; responses of other types are ignored.
     */
    override fun onResultUnhandled(body: Any?) {
        if (body is PircamCapResp) {
            pircamCap = body.pircamCap
            Axiom2CacheManager.getInstance().setPircamCap(deviceId, pircamCap)
        } else if (body is PircamItemResp) {
            pircamItem = body.pircam
        }
    }

    /**
     * Nothing local changes unless the write succeeds, and onFinish always ends with the view's
     * onRequestComplete.
     */
    override fun onDetectorItemSelected(item: PircamItem, listItem: ListItem) {
        view.showLoading()
        val resp = PircamItemResp()
        resp.pircam = item
        subscribe(Axiom2HttpUtil.setPircamItemConfig(deviceId, channelNo, resp), object : Axiom2Subscriber<Any?>(view) {
            override fun onFinish() {
                super.onFinish()
                view.onRequestComplete()
            }

            override fun onNext(result: Any?) {
                listItem.value = listItem.pendingValue.orEmpty()
                // The ids match those given in onItemsReady: 303 is picture ratio, 304 is picture
                // count and 305 is trigger count. Any other id keeps the pendingValue set just
                // above.
                when (listItem.itemId) {
                    303 -> {
                        listItem.value = item.picColorResolution ?: ""
                        // This compares against the config stored before this save, so the picture
                        // count row is rewritten only when the ratio change also changed picNum.
                        // For example, stored 3 and new 1 set row 304 to "1".
                        if (pircamItem?.picNum != item.picNum){
                            for (zoneItem in view.getZoneList()) {
                                if (zoneItem.itemId == 304) {
                                    zoneItem.value = item.picNum.toString()
                                }
                            }
                        }
                    }
                    304 -> {
                        // The new count decides the trigger interval row's state: 0 disables row
                        // 306, and 2 re-enables it.
                        for (zoneItem in view.getZoneList()) {
                            if (zoneItem.itemId == 306) {
                                zoneItem.disabled = item.picNum == 0
                            }
                        }
                    }
                    305 -> {
                        listItem.value = item.triggerNum?.toString() ?: ""
                    }
                }
                // The stored config is replaced only after the when block, because the 303 branch
                // needs the previous picNum for its comparison.
                pircamItem = item
                view.refreshZones()
            }
        })
    }
}
