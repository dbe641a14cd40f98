// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_face_capture_entrance_component.xml (`import kotlinx.android.synthetic.main.activity_face_capture_entrance_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_face_capture_entrance_component

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.tv_example: TextView get() = findViewById<TextView>(R.id.tv_example)!!
val Activity.rv_capture: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_capture)!!
val Activity.btn_start: Button get() = findViewById<Button>(R.id.btn_start)!!
