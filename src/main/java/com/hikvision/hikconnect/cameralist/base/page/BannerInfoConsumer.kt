/*
 * Handles an operations response: each entry of type "6" is recorded through ActivityLifecycle,
 * logged as an event, and triggers a list refresh.
 */
package com.hikvision.hikconnect.cameralist.base.page

import com.google.common.base.Optional
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasOperationResp
import com.ys.yslog.YsLog
import unnamed.ActivityLifecycle
import unnamed.LogEvent
import unnamed.Logger
import io.reactivex.functions.Consumer

internal class BannerInfoConsumer(private val fragment: BaseChannelListFragment) : Consumer<Optional<SaasOperationResp>> {
    override fun accept(t: Optional<SaasOperationResp>) {
        val infos = t.get().data
        Logger.error("BaseChannelListFragment", "getBannerInfo response size:" + infos.size)
        if (infos.isNotEmpty()) {
            // Refresh runs once per matching entry, so several type "6" entries refresh the list
            // several times; other types are ignored.
            for (bannerItem in infos) {
                // operation type "6" is the banner
                if (bannerItem.type == "6") {
                    ActivityLifecycle.record(bannerItem)
                    YsLog.log(LogEvent(100038))
                    fragment.refresh()
                }
            }
        }
    }

}
