package unnamed

import android.content.Context

/**
 * A camera row of the home line list. The row of a camera the floating player shows is marked
 * (activated).
 */
class CameraChildViewManager(listener: CameraListListener, private val filter: CameraFilter) :
    CameraChildItemManager<BaseSelectViewHolder>(listener) {

    override fun bindChildViewHolder(viewHolder: BaseSelectViewHolder, cameraChildItem: CameraChildItem, context: Context, isLastChild: Boolean, childPosition: Int) {
        super.bindChildViewHolder(viewHolder, cameraChildItem, context, isLastChild, childPosition)
        viewHolder.rootLayout.isActivated = filter.isCameraVisible(cameraChildItem.camera)
    }
}
