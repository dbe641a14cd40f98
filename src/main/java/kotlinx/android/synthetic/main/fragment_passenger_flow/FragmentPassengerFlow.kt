// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/fragment_passenger_flow.xml (`import kotlinx.android.synthetic.main.fragment_passenger_flow.*`): each finds its view by id.
package kotlinx.android.synthetic.main.fragment_passenger_flow

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.LoadingContentLayout
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.widget.TitleBar

/**
 * Reading any of these before the fragment's view exists, or after it is destroyed, throws an
 * IllegalStateException from requireView() rather than returning null.
 */
val Fragment.title_bar: TitleBar get() = requireView().findViewById<TitleBar>(R.id.title_bar)!!
val Fragment.rv_select: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_select)!!
val Fragment.tv_list_tip: TextView get() = requireView().findViewById<TextView>(R.id.tv_list_tip)!!
/**
 * ll_loading_content also exists in another synthetic package as an Activity extension. These are
 * Fragment extensions, so the receiver decides which one applies, and inside a Fragment the two do
 * not clash.
 */
val Fragment.ll_loading_content: LoadingContentLayout get() = requireView().findViewById<LoadingContentLayout>(R.id.ll_loading_content)!!
val Fragment.rv_passanger_flow: PullToRefreshRecyclerView get() = requireView().findViewById<PullToRefreshRecyclerView>(R.id.rv_passanger_flow)!!
