package unnamed

import android.view.View

/**
 * Receives the choice of a ListPicker: the selected index of each column (0 for a column the
 * picker does not have) and the view that opened the picker, if any.
 */
fun interface OnOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?)
}

/** The same listener under the name some screens use. */
typealias OptionsSelectListener = OnOptionsSelectListener

/**
 * The picker's listener without the view argument.
 */
interface SimpleOptionsSelectListener {
    fun onOptionsSelect(options1: Int, options2: Int, options3: Int)
}
