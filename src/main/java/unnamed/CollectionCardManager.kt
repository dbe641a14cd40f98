/*
 * Binds a collection row to a horizontally scrolling RecyclerView. The adapter and layout manager
 * are created on the first bind and reused on later binds of the same holder. The adapter is
 * stored in the RecyclerView's tag, and that tag is what marks the view as already set up.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import com.hikvision.hikconnect.R.layout as LayoutRes

class CollectionCardManager(
        private val context: Context, private val callback: CameraListListener) : BaseViewHolderManager() {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return CollectionViewHolder(createItemView(parent))
    }

    override fun bindViewHolder(t: Any, holder: BaseViewHolder) {
        val item = t as CollectionItem
        val vh = holder as CollectionViewHolder
        val collectionRv = vh.collectionRv
        // The tag holds the adapter from an earlier bind. When it is present, only the items are
        // swapped, so the layout manager and adapter are not rebuilt each time the holder is
        // recycled.
        val tempStore = collectionRv.tag
        if (tempStore != null && tempStore is CollectionAdapter) {
            tempStore.items = item.items
            return
        }
        val collectionAdapter = CollectionAdapter(context, callback)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        collectionRv.layoutManager = layoutManager
        collectionRv.adapter = collectionAdapter
        collectionRv.tag = collectionAdapter
        collectionAdapter.items = item.items
    }

    override fun getLayoutId(): Int {
        return LayoutRes.home_phone_adapter_collection
    }
}
