// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_reset_password.xml (`import kotlinx.android.synthetic.main.activity_reset_password.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_reset_password

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.tv_old_verification_code: TextView get() = findViewById<TextView>(R.id.tv_old_verification_code)!!
val Activity.edit_device_password: EditText get() = findViewById<EditText>(R.id.edit_device_password)!!
val Activity.pwd_status_cb: CheckBox get() = findViewById<CheckBox>(R.id.pwd_status_cb)!!
val Activity.ensure_btn: Button get() = findViewById<Button>(R.id.ensure_btn)!!
