/*
 * Shows and hides a row's image progress bar in step with an image load. The start of a load
 * resets the bar to 0 and shows it, while failure, completion or cancellation hide it. The holder
 * is the row the load was started for, and each callback asserts it is non-null.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.widget.ProgressBarHaveText
import com.ys.universalimageloader.core.assist.FailReason
import com.ys.universalimageloader.core.listener.ImageLoadingListener
import com.hikvision.hikconnect.R

class ImageLoadListener(private val holder: BaseRecycleViewAdapter.ItemViewHolder?) : ImageLoadingListener {
    override fun onLoadingStarted(imageUri: String?, view: View?) {
        holder!!.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).setProgress(0)
        holder.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility = View.VISIBLE
    }

    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
        holder!!.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility = View.GONE
    }

    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        holder!!.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility = View.GONE
    }

    override fun onLoadingCancelled(imageUri: String?, view: View?) {
        holder!!.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).visibility = View.GONE
    }
}
