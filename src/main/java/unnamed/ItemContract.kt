/*
 * An MVP contract whose view shows a dialog, updates its progress and dismisses it.
 */
package unnamed

interface ItemContract {

    interface ItemPresenter : MvpContract.Presenter

    interface ItemView : MvpContract.View2 {

        fun showDialog()

        fun showProgress(progress: Int)

        fun dismissDialog()
    }
}
