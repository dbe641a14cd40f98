/*
 * Shows a list of photo-taking tips, with each CaptureFaceEnum supplying one image and one
 * description resource for a row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.entrance.convergence.user.CaptureFaceEnum
import com.hikvision.hikconnect.R

/**
 * 拍照提示适配器
 */
class CaptureFaceTipAdapter(
    context: Context,
    private val items: List<CaptureFaceEnum>
) : RecyclerView.Adapter<CaptureFaceTipAdapter.CaptureFaceTipViewHolder>() {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Looks up the image and text views once per inflated row, so binding does no findViewById.
     */
    class CaptureFaceTipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_photo)
        val descView: TextView = view.findViewById(R.id.tv_des)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaptureFaceTipViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // passed so the layout params from the XML apply.
        val view = inflater.inflate(R.layout.item_capture_face_tip_layout, parent, false)
        return CaptureFaceTipViewHolder(view)
    }

    override fun onBindViewHolder(holder: CaptureFaceTipViewHolder, position: Int) {
        val item = items[position]
        holder.imageView.setImageResource(item.imgResId)
        holder.descView.setText(item.descResId)
    }

    override fun getItemCount(): Int = items.size
}
