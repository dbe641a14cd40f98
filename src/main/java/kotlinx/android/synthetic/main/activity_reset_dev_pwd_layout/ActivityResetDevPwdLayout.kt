// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_reset_dev_pwd_layout.xml (`import kotlinx.android.synthetic.main.activity_reset_dev_pwd_layout.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_reset_dev_pwd_layout

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.titleBar: TitleBar get() = findViewById<TitleBar>(R.id.titleBar)!!
val Activity.reset_password_et: EditText get() = findViewById<EditText>(R.id.reset_password_et)!!
val Activity.reset_pwd_status_cb: CheckBox get() = findViewById<CheckBox>(R.id.reset_pwd_status_cb)!!
val Activity.reset_pwd_btn: Button get() = findViewById<Button>(R.id.reset_pwd_btn)!!
