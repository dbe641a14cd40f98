/*
 * Binds a Favorite entry into the same base row layout and CameraItemViewHolder that camera rows
 * use. It restyles the row with a white background, a fixed favourite icon and 14sp text, and
 * tapping the row passes the Favorite to the DeviceActionListener's onGroupItemClick.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.holder.ViewHolderManager
import com.hikvision.hikconnect.R

class FavouriteItemManager(private val context: Context, val listener: DeviceActionListener) : ViewHolderManager() {

    override fun getLayoutId(): Int =
        R.layout.line_adapter_base_item

    override fun createViewHolder(group: ViewGroup): BaseViewHolder {
        return CameraItemViewHolder(createView(group))
    }

    override fun bindViewHolder(data: Any, vh: BaseViewHolder) {
        val favourite = data as Favorite
        val itemVh = vh as CameraItemViewHolder
        //更改背景颜色样式
        itemVh.baseLayout.setBackgroundColor(context.resources.getColor(R.color.white))
        itemVh.deviceImage.setBackgroundResource(R.drawable.home_favourite)
        itemVh.deviceImage.setVisibility(View.VISIBLE)
        itemVh.nameText.setTextColor(context.resources.getColor(R.color.c4))
        // The single-float setTextSize treats the value as scaled pixels (sp).
        itemVh.nameText.setTextSize(14f)
        itemVh.nameText.setVisibility(View.VISIBLE)
        itemVh.nameText.setText(favourite.name)
        itemVh.baseLayout.setOnClickListener { listener.onGroupItemClick(favourite) }
    }
}
