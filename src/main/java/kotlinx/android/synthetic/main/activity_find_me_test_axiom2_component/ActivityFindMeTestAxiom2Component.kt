// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_find_me_test_axiom2_component.xml (`import kotlinx.android.synthetic.main.activity_find_me_test_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_find_me_test_axiom2_component

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.widget.TitleBar

/**
 * A getter without a backing field: each read repeats findViewById, and !! throws
 * NullPointerException when the current content view lacks the id.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.findme_iv: ImageView get() = findViewById<ImageView>(R.id.findme_iv)!!
val Activity.ly_testing: LinearLayout get() = findViewById<LinearLayout>(R.id.ly_testing)!!
/**
 * tv_minute and tv_second are two separate searches on each read; keeping the returned views in
 * locals avoids repeating them when both are updated together.
 */
val Activity.tv_minute: TextView get() = findViewById<TextView>(R.id.tv_minute)!!
val Activity.tv_second: TextView get() = findViewById<TextView>(R.id.tv_second)!!
val Activity.tv_operate: TextView get() = findViewById<TextView>(R.id.tv_operate)!!
