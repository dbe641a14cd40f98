// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_zone_test_mod_axiom2_component.xml (`import kotlinx.android.synthetic.main.activity_zone_test_mod_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_zone_test_mod_axiom2_component

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.sdk.widget.CustomIndicator

val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.tv_test_mod: TextView get() = findViewById<TextView>(R.id.tv_test_mod)!!
val Activity.rv_test: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_test)!!
/**
 * indicator uses the sdk CustomIndicator, while title_bar above uses the axiom2 TitleBar. Each
 * type is fixed by its getter's generic argument, and a mismatch with the inflated view throws a
 * ClassCastException.
 */
val Activity.indicator: CustomIndicator get() = findViewById<CustomIndicator>(R.id.indicator)!!
/**
 * testingLl and the two remaining-time TextViews share their names and ids with the
 * repeaters-match package. Star-importing both into one file makes these names ambiguous, so
 * import only the package whose layout the activity sets.
 */
val Activity.testingLl: LinearLayout get() = findViewById<LinearLayout>(R.id.testingLl)!!
val Activity.testRemainingTimeMinuteTv: TextView get() = findViewById<TextView>(R.id.testRemainingTimeMinuteTv)!!
val Activity.testRemainingTimeSecondTv: TextView get() = findViewById<TextView>(R.id.testRemainingTimeSecondTv)!!
val Activity.tv_detection_progress: TextView get() = findViewById<TextView>(R.id.tv_detection_progress)!!
val Activity.tv_operate: TextView get() = findViewById<TextView>(R.id.tv_operate)!!
