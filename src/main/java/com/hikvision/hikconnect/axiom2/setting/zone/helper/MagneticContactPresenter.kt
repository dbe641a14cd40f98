/*
 * Builds the settings rows for a magnetic-contact zone and saves edits to them. onRequestsReady
 * queues a capability request, only when no capability is cached for the device, plus a request
 * for this zone's contact config. onResultUnhandled stores those responses in magneticContactCap
 * and magneticContactItem. onItemsReady reads both fields to add rows, so they must be set before
 * it runs. onDetectorItemSelected sends an edited contact to the device and updates the shared
 * field and the affected rows only after the device accepts it.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactCapResp
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactItem
import com.hikvision.hikconnect.axiom2.http.bean.MagneticContactItemResp
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.ListItem

class MagneticContactPresenter(private val view: DefendZoneSettingListContract.ZoneListView, private val zoneId: Int, private val showDetails: Boolean) : DefendZoneSettingListPresenter(view, zoneId, showDetails) {

    override fun getView(): DefendZoneSettingListContract.ZoneListView {
        return view
    }

    override fun getZoneId(): Int {
        return zoneId
    }

    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // A cached capability skips its request. When it is null, the request is queued and the
        // response is cached in onResultUnhandled.
        magneticContactCap = Axiom2CacheManager.getInstance().getMagneticContactCap(deviceId)
        if (magneticContactCap == null) {
            requests.add(Axiom2HttpUtil.getMagneticContactCap(deviceId) as Observable<Any>)
        }
        // The zone's contact config is requested on every load, whether or not the capability was
        // cached.
        requests.add(Axiom2HttpUtil.getMagneticContactItemConfig(deviceId, zoneId) as Observable<Any>)
    }

    override fun onItemsReady(items: MutableList<ListItem>) {
        val contact = magneticContactItem
        if (contact != null) {
            // showDetails controls the primary-contact row, the external-input rows and the
            // heartbeat row. The LED row further down does not depend on it.
            if (showDetails) {
                items.add(ListItem.build(212, AppResources.string.ax2_setting_label_primary_contact, contact.getMagneticEnabled() ?: false))
                val inputList = contact.getInputList()
                if (inputList != null) {
                    for (input in inputList) {
                        // indexOf returns the position in the input list. Index 0 becomes row 201
                        // and index 1 becomes row 206. Inputs past the second get no row.
                        if (contact.getInputList()!!.indexOf(input) == 0) {
                            items.add(ListItem.build(201, AppResources.string.magnetic_external_contact_one, input.getInput()?.enabled))
                            // items.size - 1 is the position of the row just added, which
                            // refreshInputItem receives along with that row's id.
                            refreshInputItem(items, items.size - 1, input.getInput(), 201)
                        } else if (contact.getInputList()!!.indexOf(input) == 1) {
                            items.add(ListItem.build(206, AppResources.string.magnetic_external_contact_two, input.getInput()?.enabled))
                            refreshInputItem(items, items.size - 1, input.getInput(), 206)
                        }
                    }
                }
            }

            val cap = magneticContactCap
            // The LED row appears only when the capability lists at least one LED option.
            if (cap != null && cap.LEDEnabled != null && cap.LEDEnabled!!.opt != null && !cap.LEDEnabled!!.opt!!.isEmpty()) {
                items.add(ListItem.build(210, AppResources.string.led_title, contact.LEDEnabled))
            }
            if (showDetails) {
                // The capability decides whether the heartbeat row is shown. A missing interval on
                // the contact is formatted as 0.
                if ((cap?.heartBeatInterval) != null) {
                    items.add(ListItem.build(211,
                            AppResources.string.heart_beat_range_title, StringUtils.formatInterval(contact.heartBeatInterval
                            ?: 0)))
                }
            }
        }
        // last() throws on an empty list, so the base rows must already be present.
        items.last().hasDivider = true
        // Test rows need a known capability. Bypass is added in every case.
        magneticContactCap?.also { addTestItems(items, it.isSupportSignalTest, it.isSupportZoneTest, it.isSupportFindMe) }
        addBypassItem(items)
    }

    override fun onDetectorItemSelected(contact: MagneticContactItem, item: ListItem) {
        // The saving indicator is cleared in complete(), which runs whether the call succeeds or
        // not.
        view.showSaving()
        val zoneResp = MagneticContactItemResp()
        zoneResp.setMagneticContact(contact)
        onSubscribe(Axiom2HttpUtil.setMagneticContactItemConfig(deviceId, zoneId, zoneResp), object : Axiom2Subscriber<Any>(view) {
            override fun complete() {
                super.complete()
                this@MagneticContactPresenter.view.hideSaving()
            }


            override fun onNext(o: Any) {
                // A null pendingValue leaves an empty subtitle.
                item.subtitle = item.pendingValue ?: ""
                // Local state changes only after the device accepts the config, so a failed save
                // keeps the old values.
                magneticContactItem = contact
                val items = this@MagneticContactPresenter.view.getZoneList()
                // Returns -1 when the row is no longer in the list.
                val itemPosition = items.indexOf(item)
                // 202 and 207 sit one row below the contact one and contact two switches
                when (item.id) {
                    201 -> refreshInputItem(items, itemPosition, magneticContactItem?.getInputList()?.get(0)?.getInput(), 201)
                    206 -> refreshInputItem(items, itemPosition, magneticContactItem?.getInputList()?.get(1)?.getInput(), 206)
                    // For example, row 202 at position 7 refreshes the row at position 6 with
                    // input 0's data under id 201.
                    202 -> refreshInputItem(items, itemPosition - 1, magneticContactItem?.getInputList()?.get(0)?.getInput(), 201)
                    207 -> refreshInputItem(items, itemPosition - 1, magneticContactItem?.getInputList()?.get(1)?.getInput(), 206)
                }
                this@MagneticContactPresenter.view.refreshZones()
            }
        })
    }

    override fun onResultUnhandled(result: Any?) {
        when (result) {
            is MagneticContactCapResp -> {
                // Caching the capability lets later loads for the same device skip its request.
                magneticContactCap = result.getMagneticContactCap()
                Axiom2CacheManager.getInstance().setMagneticContactCap(deviceId, magneticContactCap)
            }
            is MagneticContactItemResp -> {
                magneticContactItem = result.getMagneticContact()
            }
        }
    }
}
