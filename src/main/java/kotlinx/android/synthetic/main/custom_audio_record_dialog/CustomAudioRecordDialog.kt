// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/custom_audio_record_dialog.xml (`import kotlinx.android.synthetic.main.custom_audio_record_dialog.*`): each finds its view by id.
package kotlinx.android.synthetic.main.custom_audio_record_dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.R

val Fragment.iv_custom_audio_recording_icon: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_custom_audio_recording_icon)!!
val Fragment.tv_custom_audio_recording_content: TextView get() = requireView().findViewById<TextView>(R.id.tv_custom_audio_recording_content)!!
val Fragment.view_custom_audio_end_record: TextView get() = requireView().findViewById<TextView>(R.id.view_custom_audio_end_record)!!
