/*
 * Line home contract on the base tier, without the list-page row actions or refresh controls.
 */
package com.hikvision.hikconnect.cameralist.home.line.page

import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract

/**
 * 首页-列表视图
 */
interface HomeLineChannelListContract {

    interface View : BaseChannelListContract.View

    interface Presenter : BaseChannelListContract.Presenter
}
