/*
 * Stores the banner choice made in the type dialog in cached keys, then refreshes the owning
 * channel list.
 */
package com.hikvision.hikconnect.cameralist.base.page

import java.text.SimpleDateFormat
import java.util.Date
import unnamed.CacheKeys
import unnamed.Logger

class BannerChooseListener(private val fragment: BaseChannelListFragment) :
        BannerTypeChooseFragmentDialog.OptionSelectedListener {

    override fun onOptionSelected(option: Int) {
        when (option) {
            1 -> {
                CacheKeys.bannerCloseType.set(1)
                // Option 1 also caches the full millisecond timestamp, though only its day is
                // logged.
                val currentTime = System.currentTimeMillis()
                CacheKeys.bannerCloseTime.set(currentTime)
                val date = Date(currentTime)
                val time = SimpleDateFormat("yyyy-MM-dd").format(date)
                Logger.info("BaseChannelListFragment", "Banner 关闭时间:$time")
                fragment.refresh()
            }

            // Option 2 caches no time; other options change nothing and skip the refresh.
            2 -> {
                CacheKeys.bannerCloseType.set(2)
                fragment.refresh()
            }
        }
    }
}
