/*
 * Contract of the search list page: the base view plus result display, header and footer clicks,
 * and flags for whether rows select or play; the presenter adds nothing.
 */
package com.hikvision.hikconnect.cameralist.search.line.page

import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract

/**
 * 搜索设备、通道和收藏分组
 */
interface SearchLineChannelListContract {

    interface View : BaseChannelListContract.View {
        fun getBasePresenter(): BaseChannelListContract.Presenter
        fun showSearchResult(hasResult: Boolean)
        fun onDataLoaded()
        fun onHeaderClick(view: android.view.View)
        fun onFooterClick(view: android.view.View)
        fun isSelectEnabled(): Boolean
        fun isPlayEnabled(): Boolean
    }

    interface Presenter : BaseChannelListContract.Presenter
}
