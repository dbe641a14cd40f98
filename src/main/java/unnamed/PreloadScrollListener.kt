/*
 * Feeds the visible range of a RecyclerView driven by a LinearLayoutManager into a Glide
 * ListPreloader on each scroll event, so images of up to MAX_PRELOAD rows beyond the visible ones
 * are requested before they appear; the two providers supply each row's model and size.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader

/** Loads the pictures of the rows about to scroll into a list ahead of time, through ListPreloader. */
class PreloadScrollListener<T>(
    fragment: Fragment,
    modelProvider: ListPreloader.PreloadModelProvider<T>,
    sizeProvider: ListPreloader.PreloadSizeProvider<T>
) : RecyclerView.OnScrollListener() {

    private val preloader = ListPreloader(Glide.with(fragment), modelProvider, sizeProvider, MAX_PRELOAD)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // findFirstVisibleItemPosition gives -1 when no row is shown, for example in an empty
        // list, so nothing is preloaded then.
        if (first < 0) {
            return
        }
        // The visible count is inclusive: rows 3 to 7 on screen give 7 - 3 + 1 = 5. A missing
        // adapter reports a total of 0.
        preloader.onScroll(null, first, last - first + 1, recyclerView.adapter?.itemCount ?: 0)
    }

    private companion object {
        const val MAX_PRELOAD = 5
    }
}
