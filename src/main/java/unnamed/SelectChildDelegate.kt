/*
 * Binds a camera child row in a selection list. After the base CameraChildItemManager binding, it
 * shows the hint text only for cameras the CameraListListener reports as selectable.
 * createViewHolder builds SelectHintViewHolder, which bindChildViewHolder casts back to.
 */
package unnamed

import android.content.Context
import android.view.View
import com.hikvision.hikconnect.R

class SelectChildDelegate(listener: CameraListListener) :
    CameraChildItemManager<BaseSelectViewHolder>(listener) {

    override fun getLayoutRes() = R.layout.line_adapter_select_child_item

    override fun createViewHolder(view: View): BaseSelectViewHolder {
        return newHolder(view)
    }

    override fun bindChildViewHolder(vh: BaseSelectViewHolder, item: CameraChildItem, context: Context, checked: Boolean, position: Int) {
        bindChildItem(vh as SelectHintViewHolder, item, context, checked, position)
    }

    private fun newHolder(view: View): SelectHintViewHolder {
        return SelectHintViewHolder(view)
    }


    private fun bindChildItem(vh: SelectHintViewHolder, item: CameraChildItem?, context: Context, checked: Boolean, position: Int) {
        super.bindChildViewHolder(vh, item!!, context, checked, position)
        if (listener.isCameraSelectable(item!!.camera)) {
            // Both branches set the visibility because a recycled holder keeps whatever the
            // previous row left.
            vh.hintText.visibility = View.VISIBLE
        } else {
            vh.hintText.visibility = View.GONE
        }
    }
}
