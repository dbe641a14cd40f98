package com.hikvision.hikconnect.axiom2.external

import android.content.Context
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import unnamed.LoadingLayout

/**
 * A simple LoadingLayoutCreator implementation for adding a refresh header and a load more footer.
 *
 * @see [PullToRefreshHeader.Style.NO_TIME]
 */
class LoadingLayoutFactory : PullToRefreshBase.LoadingLayoutCreator() {

    /**
     * Headers use the NO_TIME style. Any other position gets a footer, so isHeader is the only
     * switch.
     */
    override fun createLoadingLayout(context: Context, isHeader: Boolean): LoadingLayout {
        return if (isHeader) {
            PullToRefreshHeader(context, PullToRefreshHeader.Style.NO_TIME)
        } else {
            PullToRefreshFooter(context)
        }
    }
}
