/*
 * Binds each remote control entry to a list row, showing its card name and sequence string. Unlike
 * CardListAdapter, it does no type-based image choice or width handling.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R as AppResources

class RemoteCtrlListAdapter(list: List<DisplayUserInfo.RemoteCtrlCardInfo>?) :
    BaseRecyclerAdapter<Any?>(
        AppResources.layout.item_user_remote_ctrl_layout_axiom2_component,
        list,
    ) {
    public override fun convert(helper: ItemViewHolder, o: Any?) {
        val remoteCtrlCardInfo = o as DisplayUserInfo.RemoteCtrlCardInfo?
        val tvName: TextView = helper.getView<TextView>(AppResources.id.tv_name)
        helper.getView<View>(AppResources.id.iv_remote_ctrl)
        val tvSeq: TextView = helper.getView<TextView>(AppResources.id.tv_seq)

        // A null item leaves both texts set to null rather than failing.
        tvName.setText(remoteCtrlCardInfo?.cardName)
        tvSeq.setText(remoteCtrlCardInfo?.seq)
    }
}
