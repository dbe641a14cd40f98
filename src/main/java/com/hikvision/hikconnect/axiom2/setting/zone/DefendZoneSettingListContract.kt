package com.hikvision.hikconnect.axiom2.setting.zone

import com.hikvision.hikconnect.axiom2.http.bean.constant.DetectorType
import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import unnamed.BaseView
import unnamed.ListItem

/**
 * 防区设置
 */

class DefendZoneSettingListContract {
    interface ZonePresenter : BaseView.MvpPresenter {
        /** Reads the zone's config (and its status when needStatus) and shows it. */
        fun loadZoneSettings(detectorType: DetectorType?, needStatus: Boolean)

        /** Sends the changed config; the row shows the new value once the hub accepts it. */
        fun saveZoneConfig(zoneConfig: ZoneConfigResp, item: ListItem?)

        /** Fills the rows of the zone's settings. */
        fun buildItems(items: MutableList<ListItem>)
    }




    /**
     * View side of the zone settings list.
     */
    interface ZoneListView : BaseView.PresenterView {

        fun refreshZones()

        fun showZone(zone: ListItem)

        /**
         * Nullable, so callers must handle null apart from true and false.
         */
        fun isEditable(): Boolean?

        override fun showLoading()

        override fun hideLoading()

        /** The waiting dialog while a zone setting is read or saved. */
        fun showProgress() = showWaitingDialog()

        fun hideProgress() = dismissWaitingDialog()

        fun showMessage(message: String?) = showToast(message)

        fun showMessage(resId: Int) = showToast(resId)

        fun showSaving() = showWaitingDialog()

        fun hideSaving() = dismissWaitingDialog()

        fun onRequestComplete() = dismissWaitingDialog()

        fun onRequestFinished() = dismissWaitingDialog()

        /** Redraws the rows after one of them changed. */
        fun refreshList() = refreshZones()

        fun removeZone(zone: ListItem)

        fun getZoneList(): MutableList<ListItem>

        /** The zone's status, as the hub reports it (its bypass state). */
        fun updateZoneStatus(status: ZoneStatusResp?)

        fun getBypassStatus(): Boolean?

        fun showZoneConfig(zoneConfig: ZoneConfigResp?)

        /**
         * Like showZoneConfig, but the config is tied to the given zone item.
         */
        fun showZoneConfigForZone(zoneConfig: ZoneConfigResp, zone: ListItem?)

        /** A saved setting changed the zone's config. */
        fun onZoneConfigChanged(zoneConfig: ZoneConfigResp, zone: ListItem?) = showZoneConfigForZone(zoneConfig, zone)

    }
}
