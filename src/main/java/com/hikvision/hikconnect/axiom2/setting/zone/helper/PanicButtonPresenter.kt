/*
 * Builds the settings rows for a panic-button zone and saves edits to them. Loading matches the
 * magnetic-contact flow: a capability request only when none is cached, plus the zone config, both
 * stored through onResultUnhandled. onItemsReady finds the capability entry for the button's type,
 * and that entry decides which rows appear: work mode, linked relay, accidental-press protection,
 * tests and bypass. After a successful save, onDetectorItemSelected edits the rows in place for
 * the polling toggle. For a work-mode change it calls onItemsReady again on the live list.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.constant.PanicButtonModeEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonCapResp
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonItem
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonItemResp
import com.hikvision.hikconnect.axiom2.http.bean.PanicButtonTypeCap
import com.hikvision.hikconnect.axiom2.http.bean.constant.AccidentalPressProtectionEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.PanicButtonTypeEnum
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.ListItem

class PanicButtonPresenter(private val view: DefendZoneSettingListContract.ZoneListView, private val zoneId: Int, private val showDetails: Boolean) : DefendZoneSettingListPresenter(view, zoneId, showDetails) {

    override fun getView(): DefendZoneSettingListContract.ZoneListView {
        return view
    }

    override fun getZoneId(): Int {
        return zoneId
    }

    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // If nothing is cached, the capability is fetched and then cached in onResultUnhandled.
        panicButtonCap = Axiom2CacheManager.getInstance().getPanicButtonCap(deviceId)
        if (panicButtonCap == null) {
            requests.add(Axiom2HttpUtil.getPanicButtonCap(deviceId) as Observable<Any>)
        }
        requests.add(Axiom2HttpUtil.getPanicButtonItemConfig(deviceId, zoneId) as Observable<Any>)
    }

    override fun onItemsReady(items: MutableList<ListItem>) {
        val cap = panicButtonCap
        // typeCap stays null when there is no capability, no type list or no matching type. That
        // hides the work-mode, accidental-press, test and bypass rows.
        var typeCap: PanicButtonTypeCap? = null
        if (cap != null && cap.panicButtonTypeList != null) {
            for (item in cap.panicButtonTypeList!!) {
                if (item.panicButtonType == panicButtonItem?.panicButtonType) {
                    typeCap = item
                    break
                }
            }
        }

        // work mode
        if (showDetails && panicButtonItem != null) {
            // The rows are inserted just after the zone-number row. If that row is at 3, row 404
            // goes to 4 and row 405 to 5. If it is missing, indexOfFirst gives -1, so the
            // insertion starts at 0.
            var inserted = items.indexOfFirst { it.titleRes == AppResources.string.zone_number_label }
            if (typeCap?.workMode != null) {
                items.add(++inserted, ListItem.build(404, AppResources.string.ax2_panic_button_mode, getString(PanicButtonModeEnum.fromType(panicButtonItem?.workMode)?.nameResId)))
                if (panicButtonItem?.workMode == PanicButtonModeEnum.AutoControl.type) {
                    // The subtitle is the name of the relay whose id equals the first
                    // associateRelayCfg entry. It is null when no relay matches or the list is
                    // empty.
                    items.add(++inserted, ListItem.build(405, AppResources.string.ax2_panic_button_linked_delay, Axiom2DataManager.getInstance().getRelays()?.find { it.id == panicButtonItem?.associateRelayCfg?.firstOrNull() }?.getName()))
                }
            }
        }

        // Only buttons whose type equals PanicButtonTypeEnum.PORATBLE get this row, and only when
        // the type capability offers options.
        if (typeCap?.accidentalPressProtection?.opt != null && panicButtonItem?.panicButtonType == PanicButtonTypeEnum.PORATBLE.value) {
            items.add(ListItem.build(402, AppResources.string.accidental_press_protection_left, getString(AccidentalPressProtectionEnum.getType(panicButtonItem?.accidentalPressProtection)?.resId)))
        }
        if (showDetails) {
            if (panicButtonItem != null) {
                // A known polling flag shows heartbeat row 403 only while polling is on. A null
                // flag always shows the heartbeat row.
                if (panicButtonItem?.pollingOptionEnable != null) {
                    items.add(ListItem.build(401, AppResources.string.detector_polling_option, panicButtonItem?.pollingOptionEnable, panicButtonItem?.pollingOptionEnable != true))
                    if (panicButtonItem?.pollingOptionEnable == true) {
                        items.add(ListItem.build(403, AppResources.string.heart_beat_range_title, StringUtils.formatInterval(panicButtonItem?.heartBeatInterval
                                ?: 0)))
                    }
                } else {
                    items.add(ListItem.build(403, AppResources.string.heart_beat_range_title, StringUtils.formatInterval(panicButtonItem?.heartBeatInterval
                            ?: 0)))
                }
            }
        }
        // last() throws on an empty list.
        items.last().hasDivider = true
        typeCap?.also { addTestItems(items, it.isSupportSignalTest, it.isSupportZoneTest, it.isSupportFindMe) }
        // Bypass is offered only when a type capability exists and explicitly allows it. A null
        // typeCap skips it.
        if (typeCap?.isNotSupportByPass == false) {
            addBypassItem(items)
        }
    }

    override fun onDetectorItemSelected(contact: PanicButtonItem, item: ListItem) {
        view.showSaving()
        val zoneResp = PanicButtonItemResp()
        zoneResp.setPanicButton(contact)
        onSubscribe(Axiom2HttpUtil.setPanicButtonItemConfig(deviceId, zoneId, zoneResp), object : Axiom2Subscriber<Any>(view) {
            override fun complete() {
                super.complete()
                this@PanicButtonPresenter.view.hideSaving()
            }

            override fun onNext(o: Any) {
                // The field is updated first, so rows built below read the saved values, such as
                // the heartbeat interval.
                panicButtonItem = contact
                item.subtitle = item.pendingValue ?: ""
                val items = this@PanicButtonPresenter.view.getZoneList()
                val itemPosition = items.indexOf(item)
                when (item.id) {
                    // Turning polling on inserts row 403 directly under the toggle: a toggle at 5
                    // puts 403 at 6. Turning it off removes the row at the next position, which is
                    // taken to be 403.
                    401 -> {
                        item.hasDivider = !item.isChecked()
                        if (item.isChecked()) {
                            items.add(itemPosition + 1, ListItem.build(403, AppResources.string.heart_beat_range_title, StringUtils.formatInterval(panicButtonItem?.heartBeatInterval ?: 0), true))
                        } else {
                            items.removeAt(itemPosition + 1)
                        }
                    }
                    // A work-mode change calls showZoneConfig and then onItemsReady on the current
                    // list, so the linked-relay row follows the new mode.
                    404 -> {
                        this@PanicButtonPresenter.view.showZoneConfig(zoneConfig)
                        onItemsReady(items)
                        this@PanicButtonPresenter.view.showLoading()
                    }
                }
                this@PanicButtonPresenter.view.refreshZones()
            }
        })
    }

    override fun onResultUnhandled(result: Any?) {
        when (result) {
            is PanicButtonCapResp -> {
                panicButtonCap = result.getPanicButtonCap()
                // Caching lets later loads for this device skip the capability request.
                Axiom2CacheManager.getInstance().setPanicButtonCap(deviceId, panicButtonCap)
            }
            is PanicButtonItemResp -> {
                panicButtonItem = result.getPanicButton()
            }
        }
    }
}
