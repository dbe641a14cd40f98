// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_user_detail_axiom2_component.xml (`import kotlinx.android.synthetic.main.activity_user_detail_axiom2_component.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_user_detail_axiom2_component

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.axiom2.widget.tag.TagFlowLayout

/**
 * This title_bar is typed as the axiom2 TitleBar, while the same property name in other synthetic
 * packages uses the sdk TitleBar. Import the package that matches the layout actually set, or the
 * cast fails at runtime.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.ly_content: LinearLayout get() = findViewById<LinearLayout>(R.id.ly_content)!!
val Activity.tv_name: TextView get() = findViewById<TextView>(R.id.tv_name)!!
val Activity.tv_type: TextView get() = findViewById<TextView>(R.id.tv_type)!!
val Activity.ly_keypad: LinearLayout get() = findViewById<LinearLayout>(R.id.ly_keypad)!!
val Activity.tv_keypad_pwd_invalid: TextView get() = findViewById<TextView>(R.id.tv_keypad_pwd_invalid)!!
val Activity.tv_duress: TextView get() = findViewById<TextView>(R.id.tv_duress)!!
val Activity.ly_card: LinearLayout get() = findViewById<LinearLayout>(R.id.ly_card)!!
/**
 * The card and remote-control sections each pair a count TextView with a RecyclerView:
 * tv_card_count with rv_card, and tv_remote_ctrl_count with rv_remote_ctrl. The getters do not
 * link them, so updating one does not update the other.
 */
val Activity.tv_card_count: TextView get() = findViewById<TextView>(R.id.tv_card_count)!!
val Activity.iv_edit: ImageView get() = findViewById<ImageView>(R.id.iv_edit)!!
val Activity.rv_card: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_card)!!
val Activity.ly_remote_ctrl: LinearLayout get() = findViewById<LinearLayout>(R.id.ly_remote_ctrl)!!
val Activity.tv_remote_ctrl_count: TextView get() = findViewById<TextView>(R.id.tv_remote_ctrl_count)!!
val Activity.rv_remote_ctrl: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_remote_ctrl)!!
/**
 * tag_permission and subsys_tag_layout are both TagFlowLayout views under different ids. Each
 * getter repeats the tree search on every read, so hold the result in a local when configuring
 * several of its properties.
 */
val Activity.tag_permission: TagFlowLayout get() = findViewById<TagFlowLayout>(R.id.tag_permission)!!
val Activity.ly_subsys: LinearLayout get() = findViewById<LinearLayout>(R.id.ly_subsys)!!
val Activity.tv_subsys_count: TextView get() = findViewById<TextView>(R.id.tv_subsys_count)!!
val Activity.iv_edit_subsys: ImageView get() = findViewById<ImageView>(R.id.iv_edit_subsys)!!
val Activity.subsys_tag_layout: TagFlowLayout get() = findViewById<TagFlowLayout>(R.id.subsys_tag_layout)!!
