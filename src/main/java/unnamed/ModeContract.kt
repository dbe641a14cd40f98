package unnamed

/**
 * Pairs a view that shows or hides, whole or at an int location, with its presenter.
 */
interface ModeContract {
    interface ModeView : BaseContract.MvpView {
        fun show()
        fun showAt(location: Int)
        fun hide()
        fun hideAt(location: Int)
    }

    interface ModePresenter : BaseContract.MvpPresenter
}
