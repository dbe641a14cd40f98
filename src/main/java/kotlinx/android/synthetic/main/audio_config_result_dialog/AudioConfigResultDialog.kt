// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/audio_config_result_dialog.xml (`import kotlinx.android.synthetic.main.audio_config_result_dialog.*`): each finds its view by id.
package kotlinx.android.synthetic.main.audio_config_result_dialog

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

val Fragment.rv_audio_config_result: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_audio_config_result)!!
val Fragment.tv_audio_config_result_confirm: TextView get() = requireView().findViewById<TextView>(R.id.tv_audio_config_result_confirm)!!
