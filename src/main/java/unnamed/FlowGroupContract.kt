/*
 * Declares the MVP contract for the flow group screen: view callbacks for refresh start and end,
 * two-count updates, the refreshing and loading states, and a presenter type with no added
 * members.
 */
package unnamed

interface FlowGroupContract {

    interface View2 : MvpContract.View2 {
        fun onRefreshStart()
        fun onCountUpdated(firstCount: Int, secondCount: Int)
        fun setRefreshing(refreshing: Boolean)
        fun onRefreshEnd()
        fun setLoadingVisible(visible: Boolean)
    }

    interface Presenter : MvpContract.Presenter
}
