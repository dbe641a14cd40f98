package unnamed

/**
 * Groups the play view contracts, which add nothing to the base MVP types.
 */
interface PlayViewContracts {

    interface View : BaseContract.MvpView

    interface Presenter : BaseContract.MvpPresenter
}
