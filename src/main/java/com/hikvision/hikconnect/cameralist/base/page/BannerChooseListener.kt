package com.hikvision.hikconnect.cameralist.base.page

import java.text.SimpleDateFormat
import java.util.Date
import unnamed.CacheKeys
import unnamed.Logger

class BannerChooseListener(private val fragment: BaseChannelListFragment) :
        BannerTypeChooseFragmentDialog.OptionSelectedListener {

    /**
     * Option 1 also records the close time; option 2 records only the choice; other values do
     * nothing.
     */
    override fun onOptionSelected(option: Int) {
        when (option) {
            1 -> {
                CacheKeys.SHOW_BANNER_CLICKS.set(1)
                val currentTime = System.currentTimeMillis()
                CacheKeys.BANNER_CLOSE_TIME.set(currentTime)
                val date = Date(currentTime)
                // Logged at day precision only; the stored value keeps milliseconds.
                val time = SimpleDateFormat("yyyy-MM-dd").format(date)
                Logger.info("BaseChannelListFragment", "Banner 关闭时间:$time")
                fragment.refresh()
            }

            2 -> {
                CacheKeys.SHOW_BANNER_CLICKS.set(2)
                fragment.refresh()
            }
        }
    }
}
