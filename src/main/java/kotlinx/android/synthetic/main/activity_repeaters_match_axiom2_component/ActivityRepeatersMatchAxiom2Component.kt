// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_repeaters_match_axiom2_component.xml (`import kotlinx.android.synthetic.main.activity_repeaters_match_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_repeaters_match_axiom2_component

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.widget.TitleBar

/**
 * Every read of these properties runs a fresh lookup through the activity's current content view
 * and nothing is cached, so keep the result in a local when it is used many times in a loop or a
 * frequent callback.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.signalTestBgIv: ImageView get() = findViewById<ImageView>(R.id.signalTestBgIv)!!
val Activity.matchDevSizeLl: LinearLayout get() = findViewById<LinearLayout>(R.id.matchDevSizeLl)!!
val Activity.matchDevSizeTv: TextView get() = findViewById<TextView>(R.id.matchDevSizeTv)!!
val Activity.testingLl: LinearLayout get() = findViewById<LinearLayout>(R.id.testingLl)!!
/**
 * The remaining time is split over two views, minutes here and seconds next. The same property
 * names also exist in the zone-test package, so star-importing both packages into one file makes
 * these references ambiguous to the compiler.
 */
val Activity.testRemainingTimeMinuteTv: TextView get() = findViewById<TextView>(R.id.testRemainingTimeMinuteTv)!!
val Activity.testRemainingTimeSecondTv: TextView get() = findViewById<TextView>(R.id.testRemainingTimeSecondTv)!!
val Activity.testSwitchBtn: Button get() = findViewById<Button>(R.id.testSwitchBtn)!!
