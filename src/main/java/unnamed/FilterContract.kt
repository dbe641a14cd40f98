/*
 * Defines the view and presenter pair for a filtered list screen. The view takes data, error
 * codes, refresh and load-more state and a total count. The presenter applies a filter chosen at a
 * list position. PresenterDelegate gives a default form of applyFilter for callers that have no
 * FilterInfo.
 */
package unnamed

import android.content.Context
import com.hikvision.hikconnect.msg.model.FilterInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException

/**
 * 筛选列表中的contract
 *
 */
interface FilterContract {
    /**
     * 筛选列表中的view
     */
    interface View2<T : Any> : MvpContract.View2{

        val context2: Context?

        fun showError(errorCode: Int, t: YSNetSDKException)

        /**
         * isList and errorCode are passed through as given, so the view chooses how to render each
         * case.
         */
        fun showData(items: List<T>, errorCode: Int, isList: Boolean)

        fun setRefreshing(isRefresh: Boolean, vararg type: String)

        fun onPageLoaded(errorCode: Int)

        fun setLoadMoreEnabled(enable: Boolean, vararg tag: String)

        fun showTotal(total: Int)
    }

    interface Presenter : MvpContract.Presenter {

        fun applyFilter(position: Int, info: FilterInfo?)

        /**
         * 默认方法
         */
        object PresenterDelegate {
            /**
             * 应用筛选
             */
            @JvmStatic
            fun applyFilterDefault(presenter: Presenter, position: Int) {
                // Passes null for the FilterInfo, so a call with only a position still goes
                // through the presenter's one applyFilter path.
                presenter.applyFilter(position, null)
            }
        }
    }
}
