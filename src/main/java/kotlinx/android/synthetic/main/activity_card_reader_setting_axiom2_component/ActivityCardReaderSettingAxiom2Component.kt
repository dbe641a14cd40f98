// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_card_reader_setting_axiom2_component.xml (`import kotlinx.android.synthetic.main.activity_card_reader_setting_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_card_reader_setting_axiom2_component

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.view.SwitchItemLayout
import com.hikvision.hikconnect.axiom2.widget.TitleBar

/**
 * Each property is a getter with no backing field, so every read searches the view tree again; the
 * !! turns a missing id into a NullPointerException, as when read before setContentView has set
 * this layout.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.iv_photo: ImageView get() = findViewById<ImageView>(R.id.iv_photo)!!
val Activity.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)!!
val Activity.tv_seq: TextView get() = findViewById<TextView>(R.id.tv_seq)!!
/**
 * findViewById<SwitchItemLayout> casts whatever view carries sub_system_item, so another view
 * class under that id makes the read throw ClassCastException instead of returning null.
 */
val Activity.sub_system_item: SwitchItemLayout get() = findViewById<SwitchItemLayout>(R.id.sub_system_item)!!
val Activity.card_reader_buzzer_item: SwitchItemLayout get() = findViewById<SwitchItemLayout>(R.id.card_reader_buzzer_item)!!
val Activity.heart_item: SwitchItemLayout get() = findViewById<SwitchItemLayout>(R.id.heart_item)!!
val Activity.rly_lock: LinearLayout get() = findViewById<LinearLayout>(R.id.rly_lock)!!
val Activity.locked_time_item: SwitchItemLayout get() = findViewById<SwitchItemLayout>(R.id.locked_time_item)!!
val Activity.most_tries_times_item: SwitchItemLayout get() = findViewById<SwitchItemLayout>(R.id.most_tries_times_item)!!
val Activity.tv_unlock: TextView get() = findViewById<TextView>(R.id.tv_unlock)!!
val Activity.signal_test: TextView get() = findViewById<TextView>(R.id.signal_test)!!
val Activity.findme_test: TextView get() = findViewById<TextView>(R.id.findme_test)!!
val Activity.user_guide: TextView get() = findViewById<TextView>(R.id.user_guide)!!
/**
 * As an extension on every Activity, btn_del can be called from an Activity showing another
 * layout; it then returns that layout's view with this id, or throws if there is none.
 */
val Activity.btn_del: Button get() = findViewById<Button>(R.id.btn_del)!!
