package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

/**
 * The favourites row: a horizontal list of the favourite groups; on the tablet grid, one favourite's
 * card (pad_adapter_collection_item) with up to four channel pictures. Each view is looked up when
 * first used, as each layout holds only its own.
 */
class CollectionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val collectionRv: RecyclerView by find(R.id.collection_rv)

    val titleView: TextView by find(R.id.pad_collection_title_tv)
    val deleteButton: View by find(R.id.pad_collection_delete_btn)
    val shareButton: View by find(R.id.pad_collection_share_btn)
    val cardClickArea: View by find(R.id.pad_collection_click_area)
    val multiImageContainer: View by find(R.id.pad_collection_grid)
    val addPlaceholder: ImageView by find(R.id.pad_collection_single_iv)
    val probeView: ImageView by find(R.id.pad_collection_probe_iv)
    val channel0View: ImageView by find(R.id.pad_collection_channel0_iv)
    val channel1View: ImageView by find(R.id.pad_collection_channel1_iv)
    val channel2View: ImageView by find(R.id.pad_collection_channel2_iv)
    val channel3View: ImageView by find(R.id.pad_collection_channel3_iv)

    private fun <T : View> find(id: Int) = lazy { itemView.findViewById<T>(id) }
}
