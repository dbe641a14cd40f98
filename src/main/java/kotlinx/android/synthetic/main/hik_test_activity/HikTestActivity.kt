// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/hik_test_activity.xml (`import kotlinx.android.synthetic.main.hik_test_activity.*`): each finds its view by id.
package kotlinx.android.synthetic.main.hik_test_activity

import android.app.Activity
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import com.hikvision.hikconnect.R

/**
 * All getters here bind to activity views. Each read performs a fresh findViewById and throws a
 * NullPointerException through !! if the activity's current layout lacks the id.
 */
val Activity.session_tv: TextView get() = findViewById<TextView>(R.id.session_tv)!!
val Activity.rfsession_tv: TextView get() = findViewById<TextView>(R.id.rfsession_tv)!!
val Activity.server_address_tv: TextView get() = findViewById<TextView>(R.id.server_address_tv)!!
/**
 * The many Button properties are independent lookups. Setting listeners on all of them in one pass
 * runs one tree search per button, because these getters share no cache.
 */
val Activity.clear_area_id_btn: Button get() = findViewById<Button>(R.id.clear_area_id_btn)!!
val Activity.clear_session: Button get() = findViewById<Button>(R.id.clear_session)!!
val Activity.clear_rfsession: Button get() = findViewById<Button>(R.id.clear_rfsession)!!
val Activity.invalid_session: Button get() = findViewById<Button>(R.id.invalid_session)!!
val Activity.invalid_rfsession: Button get() = findViewById<Button>(R.id.invalid_rfsession)!!
val Activity.many_request_btn: Button get() = findViewById<Button>(R.id.many_request_btn)!!
val Activity.react_native_bundle_info: Button get() = findViewById<Button>(R.id.react_native_bundle_info)!!
val Activity.play_type_setting: Button get() = findViewById<Button>(R.id.play_type_setting)!!
val Activity.change_api_btn: Button get() = findViewById<Button>(R.id.change_api_btn)!!
val Activity.activate_state: Button get() = findViewById<Button>(R.id.activate_state)!!
val Activity.playback_debug: Button get() = findViewById<Button>(R.id.playback_debug)!!
val Activity.entrance_finger_reset: Button get() = findViewById<Button>(R.id.entrance_finger_reset)!!
val Activity.app_market_evaluate_reset: Button get() = findViewById<Button>(R.id.app_market_evaluate_reset)!!
val Activity.pass_through_is_api_test: Button get() = findViewById<Button>(R.id.pass_through_is_api_test)!!
val Activity.saas_api_test: Button get() = findViewById<Button>(R.id.saas_api_test)!!
val Activity.push_info: Button get() = findViewById<Button>(R.id.push_info)!!
val Activity.stream_save: Button get() = findViewById<Button>(R.id.stream_save)!!
val Activity.push_type_test: Button get() = findViewById<Button>(R.id.push_type_test)!!
/**
 * switch_new_push and switch_rn_page are cast to the platform android.widget.Switch. A layout that
 * declares a switch class not extending android.widget.Switch under these ids makes the cast fail
 * with a ClassCastException.
 */
val Activity.switch_new_push: Switch get() = findViewById<Switch>(R.id.switch_new_push)!!
val Activity.switch_rn_page: Switch get() = findViewById<Switch>(R.id.switch_rn_page)!!
