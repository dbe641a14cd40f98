// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_modify_camera_name.xml (`import kotlinx.android.synthetic.main.activity_modify_camera_name.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_modify_camera_name

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.et_camera_name: EditText get() = findViewById<EditText>(R.id.et_camera_name)!!
val Activity.name_del: ImageView get() = findViewById<ImageView>(R.id.name_del)!!
