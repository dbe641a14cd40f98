package com.hikvision.hikconnect.axiom2.setting.zone

import com.hikvision.hikconnect.axiom2.http.bean.ZoneConfigResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneStatusResp
import unnamed.BaseView
import unnamed.ListItem

/**
 * 防区设置
 */

class DefendZoneSettingListContract {
    interface ZonePresenter : BaseView.MvpPresenter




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

        fun showLoading()

        fun hideLoading()

        fun removeZone(zone: ListItem)

        fun getZoneList(): MutableList<ListItem>

        fun showZoneStatus(status: ZoneStatusResp)

        fun showZoneConfig(zoneConfig: ZoneConfigResp)

        /**
         * Like showZoneConfig, but the config is tied to the given zone item.
         */
        fun showZoneConfigForZone(zoneConfig: ZoneConfigResp, zone: ListItem)

    }
}
