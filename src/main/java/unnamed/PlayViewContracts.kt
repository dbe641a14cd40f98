package unnamed

/**
 * Groups the play view contracts, which add nothing to the base MVP types. The view is also a
 * View2, the view a BasePresenter registers with.
 */
interface PlayViewContracts {

    interface View : BaseContract.MvpView, MvpContract.View2

    interface Presenter : BaseContract.MvpPresenter
}
