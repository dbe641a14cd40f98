// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/camera_list_search_fragment.xml (`import kotlinx.android.synthetic.main.camera_list_search_fragment.*`): each finds its view by id.
package kotlinx.android.synthetic.main.camera_list_search_fragment

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R

/**
 * Fragment getters go through requireView(), which throws an IllegalStateException when the
 * fragment has no view yet or no longer has one. Read them only between onCreateView returning and
 * onDestroyView.
 */
val Fragment.search_et: EditText get() = requireView().findViewById<EditText>(R.id.search_et)!!
val Fragment.cancel_tv: TextView get() = requireView().findViewById<TextView>(R.id.cancel_tv)!!
val Fragment.search_hint_layout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.search_hint_layout)!!
val Fragment.filter_empty_layout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.filter_empty_layout)!!
/**
 * A missing id inside the fragment's own view gives a NullPointerException from !!. The search
 * covers only the fragment's view subtree, not the hosting activity's other views.
 */
val Fragment.cameralist_rv: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.cameralist_rv)!!
