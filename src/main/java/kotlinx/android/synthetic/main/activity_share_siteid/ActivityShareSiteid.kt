// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_share_siteid.xml (`import kotlinx.android.synthetic.main.activity_share_siteid.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_share_siteid

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.content_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.content_layout)!!
val Activity.img_qrcode: ImageView get() = findViewById<ImageView>(R.id.img_qrcode)!!
val Activity.share_tv: TextView get() = findViewById<TextView>(R.id.share_tv)!!
val Activity.retry_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.retry_layout)!!
val Activity.retry_iv: ImageView get() = findViewById<ImageView>(R.id.retry_iv)!!
