// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/playback_calendar_component.xml (`import kotlinx.android.synthetic.main.playback_calendar_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.playback_calendar_component

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hikvision.hikconnect.R

val Fragment.select_date: TextView get() = requireView().findViewById<TextView>(R.id.select_date)!!
val Fragment.select_date_left: ImageView get() = requireView().findViewById<ImageView>(R.id.select_date_left)!!
val Fragment.select_date_right: ImageView get() = requireView().findViewById<ImageView>(R.id.select_date_right)!!
