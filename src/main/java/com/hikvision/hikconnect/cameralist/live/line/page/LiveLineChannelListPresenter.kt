/*
 * Presenter settings for the selection lists: filtering on, only the my-devices section, and a
 * camera limit taken from the constructor, which LiveLineChannelListFragment sets to CAMERA_LIMIT.
 */
package com.hikvision.hikconnect.cameralist.live.line.page

import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListContract
import com.hikvision.hikconnect.cameralist.base.page.BaseChannelListPresenter

/**
 * 通道选择列表：只有"我的设备"，且只列出有通道的设备。
 */
class LiveLineChannelListPresenter(view: BaseChannelListContract.View, override val cameraLimit: Int) :
    BaseChannelListPresenter(view) {

    override val isFilterEnabled: Boolean
        get() = true

    override val isShowFavorites: Boolean
        get() = false

    override val isShowMyDevices: Boolean
        get() = true

    override val isShowRecentSection: Boolean
        get() = false

    override val isShowBannerSection: Boolean
        get() = false
}
