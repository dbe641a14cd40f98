/*
 * Keeps the play sources and the selected one, and makes one PlayView per item. It hands binding,
 * attaching and detaching of each view, plus selection changes, to the PlayFragment of the
 * PlayLayout it is attached to. While it is not attached to a PlayLayout, those calls reach no
 * fragment, though the list and the selection still change.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.playui.base.page.PlayLayout
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.source.PlaySource

/**
 * The sources of a PlayLayout, one PlayView each; one of them is the selected source. The
 * layout's PlayFragment gives each window its controller.
 */
open class PlaySourceAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sources = ArrayList<PlaySource>()
    private var selectedSource: PlaySource? = null
    private var playLayout: PlayLayout? = null

    fun getSources(): List<PlaySource> = sources

    /** Replaces the sources; the selection stays if its source is still there, else the first is selected. */
    fun setSources(list: List<PlaySource>) {
        sources.clear()
        sources.addAll(list)
        notifyDataSetChanged()
        // With A, B, C and B selected: C, B keeps B, D, E selects D, and an empty list selects
        // null.
        selectSource(selectedSource?.takeIf { it in sources } ?: sources.firstOrNull())
    }

    fun selectSource(source: PlaySource?) {
        val old = selectedSource
        // Choosing the current source again notifies nothing.
        if (old != source) {
            selectedSource = source
            playLayout?.playFragment?.onSelectedSourceChanged(old, source)
        }
    }

    fun getSelectedSource(): PlaySource? = selectedSource

    override fun getItemCount(): Int = sources.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlayViewHolder(PlayView(context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes each item view a PlayView.
        playLayout?.playFragment?.bindPlayView(holder.itemView as PlayView, sources[position])
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        playLayout?.playFragment?.onPlayViewAttached(holder.itemView as PlayView)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        playLayout?.playFragment?.onPlayViewDetached(holder.itemView as PlayView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Any other RecyclerView leaves playLayout null, so no fragment is reached.
        playLayout = recyclerView as? PlayLayout
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        playLayout = null
    }

    class PlayViewHolder(val playView: PlayView) : RecyclerView.ViewHolder(playView)
}
