/*
 * Pairs an MVP presenter with a view that is told which index was selected.
 */
package unnamed

interface IndexSelectContract {

    interface IndexSelectPresenter : MvpContract.Presenter

    interface IndexSelectView : MvpContract.View2 {
        fun onIndexSelected(index: Int)
    }

}
