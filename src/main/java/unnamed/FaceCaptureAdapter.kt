/*
 * Shows face captures in a RecyclerView where each row takes a third of the parent's height, so
 * three rows fill the view. The list starts with three copies of one shared placeholder.
 * getItemViewType maps any item equal to that placeholder to type 1, which onCreateViewHolder
 * builds as a grey icon tile. Other items use type 0 and the inflated alarm layout. Callers edit
 * the public pictures list directly and must notify the adapter themselves.
 */
package unnamed

import com.bumptech.glide.Glide
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.thermometry.entity.FaceCapture
import com.hikvision.hikconnect.thermometry.entity.ThermometryUnit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import com.hikvision.hikconnect.R

/**
 * 人脸抓拍适配器
 * 用于显示人脸抓拍信息的RecyclerView适配器
 */
class FaceCaptureAdapter(private val faceEnabled: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Every empty slot holds this one instance, and equality with it, as FaceCapture.equals
         * defines it, decides the view type.
         */
        private val placeholderCapture = FaceCapture(
            null,
            false,
            ThermometryUnit.CELSIUS,
            false,
            0f,
            Date()
        )
    }
    
    val pictures = LinkedList<FaceCapture>()

    init {
        pictures.add(placeholderCapture)
        pictures.add(placeholderCapture)
        pictures.add(placeholderCapture)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val context = viewGroup.context
            // Height is read from the parent when the holder is created: a parent 600 px tall
            // gives rows of 200 px, and before the parent is measured the height is 0.
            val height = viewGroup.getHeight() / 3
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER
            imageView.setBackgroundColor(Color.parseColor("#FFD8D8D8"))
            imageView.setImageResource(R.drawable.icon_user_w)
            // -1 is MATCH_PARENT width; the 1 px bottom margin leaves a thin gap between tiles.
            val layoutParams = RecyclerView.LayoutParams(-1, height)
            layoutParams.bottomMargin = 1
            imageView.layoutParams = layoutParams
            PlaceholderViewHolder(imageView)
        } else {
            val inflate = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.alarm_item_view, viewGroup, false)
            inflate.layoutParams = RecyclerView.LayoutParams(
                -1,
                viewGroup.getHeight() / 3
            )
            CaptureViewHolder(inflate)
        }
    }

    override fun getItemCount(): Int {
        return pictures.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // Placeholder holders need no binding, because their look is fixed in onCreateViewHolder.
        if (viewHolder is CaptureViewHolder) {
            val faceCapture = pictures[i]
            viewHolder.timeText.text = SimpleDateFormat(
                "HH:mm",
                Locale.getDefault()
            ).format(faceCapture.time)
            
            // With faces disabled, no picture is loaded and the row shows a fixed icon on a dark
            // background instead.
            if (faceEnabled) {
                Glide.with(viewHolder.pictureView).load(faceCapture.facePicture)
                    .into(viewHolder.pictureView)
            } else {
                viewHolder.pictureView.scaleType = ImageView.ScaleType.CENTER
                viewHolder.pictureView.setBackgroundColor(Color.parseColor("#FF4C4C4C"))
                viewHolder.pictureView.setImageResource(R.drawable.icon_user_w_off)
            }
            
            // An abnormal reading takes priority, so a capture that is both abnormal and without a
            // mask gets the abnormal bar, while the no-mask icon below still shows.
            if (faceCapture.isAbnormal) {
                viewHolder.alarmColorBar.setBackgroundResource(R.drawable.background_alarm_gradient)
            } else if (faceCapture.isNoMask) {
                viewHolder.alarmColorBar.setBackgroundResource(R.drawable.background_alarm_without_mask_gradient)
            } else {
                viewHolder.alarmColorBar.setBackgroundResource(R.drawable.background_alarm_mask_gradient)
            }
            
            viewHolder.stateIcon.visibility = if (faceCapture.isNoMask) View.VISIBLE else View.GONE
            // One decimal place plus the unit's symbol, e.g. 36.54 formats as 36.5 followed by
            // that symbol.
            viewHolder.temperatureText.text = String.format(
                "%.1f%s",
                faceCapture.faceTemperature,
                faceCapture.unit.symbol
            )
        }
    }

    override fun getItemViewType(i: Int): Int {
        return if (pictures[i] == placeholderCapture) 1 else 0
    }

    /**
     * The alarm_item_view children are looked up once per holder, so binding needs no further
     * lookups.
     */
    class CaptureViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        val timeText: TextView = view!!.findViewById(R.id.time)
        val pictureView: ImageView = view!!.findViewById(R.id.imageView)
        val temperatureText: TextView = view!!.findViewById(R.id.temperature)
        val stateIcon: ImageView = view!!.findViewById(R.id.state)
        val alarmColorBar: View = view!!.findViewById(R.id.alarmTypeColor)
    }

    class PlaceholderViewHolder(view: View?) : RecyclerView.ViewHolder(view!!)
}
