/*
 * An MVP contract whose view receives a timestamp, a name, an enabled flag and an index.
 */
package unnamed

interface ValueContract {

    interface ValuePresenter : MvpContract.Presenter

    interface ValueView : MvpContract.View2 {

        companion object

        fun setTimestamp(timestamp: Long)

        fun setName(name: String)

        fun setEnabled(enabled: Boolean)

        fun setIndex(index: Int)
    }
}
