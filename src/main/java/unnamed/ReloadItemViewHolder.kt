/*
 * Holder for a reload row, exposing only its reload image.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.hikvision.hikconnect.R

class ReloadItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val reloadImage: ImageView = itemView.findViewById(R.id.reloadIv)

}
