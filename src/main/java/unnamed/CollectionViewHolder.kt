package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R as AppResources2

/**
 * The favourites row: a horizontal list of the favourite groups.
 */
class CollectionViewHolder(itemView: View) : BaseViewHolder2(itemView) {
    val collectionRv: RecyclerView = itemView.findViewById(AppResources2.id.collection_rv)
}
