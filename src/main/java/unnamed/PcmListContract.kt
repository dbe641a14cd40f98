/*
 * Pairs an MVP presenter with a list view that can show loading, show an error or take a new list
 * of items.
 */
package unnamed

interface PcmListContract {

    interface PcmListPresenter : MvpContract.Presenter

    interface PcmListView : MvpContract.View2 {
        fun showLoading()
        fun showError()
        fun setItems(list: MutableList<Any>)
    }

}
