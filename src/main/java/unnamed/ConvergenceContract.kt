package unnamed

/** The value-added services tab and its presenter. */
interface ConvergenceContract {

    interface ConvergenceView : MvpContract.View2

    interface ConvergencePresenter : MvpContract.Presenter
}
