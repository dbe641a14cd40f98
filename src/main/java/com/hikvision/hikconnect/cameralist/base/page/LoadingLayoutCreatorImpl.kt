/*
 * Supplies the pull-to-refresh loading views, choosing a header or a footer by the flag passed in.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.content.Context
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import unnamed.LoadingLayout

class LoadingLayoutCreatorImpl : PullToRefreshBase.LoadingLayoutCreator() {
    override fun createLoadingLayout(context: Context, headerLoadingLayout: Boolean): LoadingLayout =
            if (headerLoadingLayout) {
                // The header uses the style without a time display, and the footer uses its normal
                // style.
                PullToRefreshHeader(context, PullToRefreshHeader.Style.NO_TIME)
            } else {
                PullToRefreshFooter(context, PullToRefreshFooter.Style.NORMAL)
            }
}
