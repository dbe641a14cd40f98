/*
 * Supplies the pull-to-refresh list's loading views: a header without the time line when
 * headerLoading is true, otherwise a normal footer.
 */
package com.hikvision.hikconnect.thermometry.list

import android.content.Context
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import unnamed.BaseLoadingLayout

class RefreshLoadingLayoutCreator: PullToRefreshBase.LoadingLayoutCreator() {
    override fun createLoadingLayout(context: Context, headerLoading: Boolean): BaseLoadingLayout {
        // headerLoading selects the header (top, pull-down) view; false builds the footer, which
        // the activity keeps disabled.
        return if (headerLoading) {
            PullToRefreshHeader(context, PullToRefreshHeader.Style.NO_TIME)
        } else {
            PullToRefreshFooter(context, PullToRefreshFooter.Style.NORMAL)
        }
    }
}
