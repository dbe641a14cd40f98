/*
 * Configures the shared channel list presenter for the line home page: filtering off, every
 * section on, four cameras, and the favourite groups collapsed into a single row.
 */
package com.hikvision.hikconnect.cameralist.home.line.page

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListPresenter
import unnamed.CollectionItem
import unnamed.DeviceItem
import unnamed.FavoriteManager

/**
 * 首页-列表视图：banner、推荐、最近访问、收藏（一行）、我的设备（含无通道的设备）。
 */
class HomeLineChannelListPresenter(view: HomeLineChannelListContract.View) :
    BaseChannelListPresenter(view), HomeLineChannelListContract.Presenter {

    override val isFilterEnabled: Boolean
        get() = false

    /** The floating player shows up to four windows. */
    override val cameraLimit: Int
        get() = 4

    override val isShowFavorites: Boolean
        get() = true

    override val isShowMyDevices: Boolean
        get() = true

    override val isShowRecentSection: Boolean
        get() = true

    override val isShowBannerSection: Boolean
        get() = true

    /** The favourite groups make one row, under their title. */
    override fun addFavoriteSection(itemList: MutableList<Any>, deviceList: List<DeviceItem>) {
        val favorites = FavoriteManager.getInstance().getFavorites()
        // Both lists must be non-empty: with three favourite groups but no devices, the title and
        // the row are both skipped.
        if (deviceList.isNotEmpty() && favorites.size > 0) {
            // Without a context nothing is added, not even the title.
            val context = view.getContext() ?: return
            addHeader(itemList, context.getString(R.string.decice_manage_collection))
            // One CollectionItem wraps the whole favourites list rather than one item per group.
            itemList.add(CollectionItem(favorites))
        }
    }
}
