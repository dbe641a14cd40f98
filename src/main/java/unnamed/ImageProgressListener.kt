/*
 * Turns download progress into a percentage on a row's progress bar, logging every update.
 */
package unnamed

import android.view.View
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.widget.ProgressBarHaveText
import com.ys.universalimageloader.core.listener.ImageLoadingProgressListener
import com.hikvision.hikconnect.R

class ImageProgressListener(private val holder: BaseRecycleViewAdapter.ItemViewHolder?) : ImageLoadingProgressListener {
    override fun onProgressUpdate(imageUri: String?, view: View?, current: Int, total: Int) {
        Logger.debug("download pic", "current=$current,total=$total")
        // A zero total would divide by zero, so the bar stays at 0. Example: current 512 and total
        // 2048 give 51200 / 2048 = 25.
        if (total == 0) {
            holder!!.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).setProgress(0)
            return
        }
        holder!!.itemView.findViewById<ProgressBarHaveText>(R.id.message_image_progress).setProgress((current * 100) / total)
    }
}
