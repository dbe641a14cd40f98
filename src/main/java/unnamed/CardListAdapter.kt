/*
 * Binds remote-control card entries into a list item layout. convert casts each item to
 * DisplayUserInfo.RemoteCtrlCardInfo and fills in the name, the type label and a formatted
 * sequence id. It forces the content row to a width computed once per adapter and picks one of two
 * card images by type.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.hikvision.hikconnect.axiom2.constant.CardTypeEnum
import com.hikvision.hikconnect.axiom2.util.Utils
import com.hikvision.hikconnect.R as AppResources

class CardListAdapter(list: List<DisplayUserInfo.RemoteCtrlCardInfo>?, private val context: Context) :
    BaseRecyclerAdapter<Any?>(
        AppResources.layout.item_user_card_layout_axiom2_component, list,
    ) {
    /**
     * Computed once as the screen width less 25dp. For example, 1080px minus 75px at density 3
     * gives 1005px, applied to every item's content row.
     */
    private var cardWidth: Int = Utils.screenWidth(context) - Utils.dp2px(context, 25f).toInt()

    public override fun convert(helper: ItemViewHolder, o: Any?) {
        val remoteCtrlCardInfo = o as DisplayUserInfo.RemoteCtrlCardInfo?

        val tvName: TextView = helper.getView<TextView>(AppResources.id.tv_name)
        val tvCardType: TextView = helper.getView<TextView>(AppResources.id.tv_card_type)
        val tvId: TextView = helper.getView<TextView>(AppResources.id.tv_id)
        val ivCard: ImageView = helper.getView<ImageView>(AppResources.id.iv_card)
        val lyContent: LinearLayout = helper.getView<LinearLayout>(AppResources.id.ly_content)

        tvName.setText(remoteCtrlCardInfo?.cardName)

        // Requires a non-null item and cardType, because the !! throws otherwise. Past this line
        // the item is treated as non-null.
        tvCardType.setText(remoteCtrlCardInfo?.cardType?.resId!!)
        tvId.setText(context.getString(AppResources.string.card_id_format, remoteCtrlCardInfo.seq))
        var params: ViewGroup.LayoutParams = lyContent.getLayoutParams()
        params.width = cardWidth
        lyContent.setLayoutParams(params)

        // Only operateCard gets the operate image, and every other type uses the other drawable.
        if (remoteCtrlCardInfo.cardType == CardTypeEnum.operateCard) {
            ivCard.setImageResource(AppResources.drawable.user_card_operate)
        } else {
            ivCard.setImageResource(AppResources.drawable.user_card_patral)
        }
    }
}
