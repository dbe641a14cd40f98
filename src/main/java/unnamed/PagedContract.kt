/*
 * MVP contract for a paged screen, whose view shows loading, pages and error codes.
 */
package unnamed

interface PagedContract {
    interface PagedView : MvpContract.View2 {
        fun showLoading()
        fun showPage(page: Int)
        fun hideLoading()
        fun showErrorCode(errorCode: Int)
    }

    interface PagedPresenter : MvpContract.Presenter
}
