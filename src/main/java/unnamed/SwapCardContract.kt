/*
 * Pairs the swipe-card screen's two roles; SwapCardPresenter adds callbacks for the title, the
 * record list and a hint text.
 */
package unnamed

interface SwapCardContract {

    interface SwapCardView: MvpContract.Presenter

    interface SwapCardPresenter: MvpContract.View2 {
        fun showTitle(title: String)

        fun showRecords(records: List<Any>)

        fun showHint(hint: String)
    }
}
