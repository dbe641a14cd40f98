// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/saas_attendance_info_layout.xml (`import kotlinx.android.synthetic.main.saas_attendance_info_layout.*`): each finds its view by id.
package kotlinx.android.synthetic.main.saas_attendance_info_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.attendance_logo: ImageView get() = findViewById<ImageView>(R.id.attendance_logo)!!
val Activity.attendance_system_name: TextView get() = findViewById<TextView>(R.id.attendance_system_name)!!
val Activity.tv_inviter_name: TextView get() = findViewById<TextView>(R.id.tv_inviter_name)!!
val Activity.saas_check_attendance_details_btn: TextView get() = findViewById<TextView>(R.id.saas_check_attendance_details_btn)!!
