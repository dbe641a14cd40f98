package unnamed

/** The alarm hub screens' MVP contract, under the name their files give it; see BaseContract.PresenterView. */
interface BaseView {

    interface PresenterView : MvpContract.PresenterView

    interface MvpPresenter : MvpContract.MvpPresenter
}
