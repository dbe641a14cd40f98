// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/register_account_activity.xml (`import kotlinx.android.synthetic.main.register_account_activity.*`): each finds its view by id.
package kotlinx.android.synthetic.main.register_account_activity

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.hikvision.ys.pub.widget.EditTextLayout

/**
 * Each property searches the view tree again with findViewById on every read; nothing is cached.
 * The !! turns a missing id into a NullPointerException, for example when the activity's content
 * view is not this layout or is not set yet.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.get_ver_code_btn: Button get() = findViewById<Button>(R.id.get_ver_code_btn)!!
val Activity.switch_register_type_btn: Button get() = findViewById<Button>(R.id.switch_register_type_btn)!!
/**
 * title_bar here has the same name and receiver as the one in the saas_attendance_info_layout
 * package, so wildcard-importing both packages in one file makes the name ambiguous.
 */
val Activity.area_code_tv: TextView get() = findViewById<TextView>(R.id.area_code_tv)!!
val Activity.title_alert_tv: TextView get() = findViewById<TextView>(R.id.title_alert_tv)!!
val Activity.register_phone_input_tip_tv: TextView get() = findViewById<TextView>(R.id.register_phone_input_tip_tv)!!
val Activity.register_phone_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.register_phone_layout)!!
val Activity.phone_et_layout: EditTextLayout get() = findViewById<EditTextLayout>(R.id.phone_et_layout)!!
/**
 * phone_et and email_et are separate lookups, so both ids must exist in the inflated layout even
 * when only one of phone or email is used.
 */
val Activity.phone_et: EditText get() = findViewById<EditText>(R.id.phone_et)!!
val Activity.register_email_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.register_email_layout)!!
val Activity.email_et_layout: EditTextLayout get() = findViewById<EditTextLayout>(R.id.email_et_layout)!!
val Activity.email_et: EditText get() = findViewById<EditText>(R.id.email_et)!!
val Activity.password_et_layout: EditTextLayout get() = findViewById<EditTextLayout>(R.id.password_et_layout)!!
val Activity.password_et: EditText get() = findViewById<EditText>(R.id.password_et)!!
