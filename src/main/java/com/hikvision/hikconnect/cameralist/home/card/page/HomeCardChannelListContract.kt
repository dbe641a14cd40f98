/*
 * Card home contract: adds nothing to the list-page view and presenter, and inherits their row
 * actions.
 */
package com.hikvision.hikconnect.cameralist.home.card.page

import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract

/**
 * 首页-卡片视图
 */
interface HomeCardChannelListContract {

    interface View : BaseChannelListContract.ChannelListView

    interface Presenter : BaseChannelListContract.ChannelListPresenter
}
