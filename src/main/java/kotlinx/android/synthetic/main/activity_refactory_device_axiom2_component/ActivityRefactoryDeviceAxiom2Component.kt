// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_refactory_device_axiom2_component.xml (`import kotlinx.android.synthetic.main.activity_refactory_device_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_refactory_device_axiom2_component

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.iv_device: ImageView get() = findViewById<ImageView>(R.id.iv_device)!!
val Activity.tv_tip: TextView get() = findViewById<TextView>(R.id.tv_tip)!!
val Activity.btn: Button get() = findViewById<Button>(R.id.btn)!!
