/*
 * Binds each DisplayUserInfo to a user row: a type label, counts of remote controls and cards, a
 * display name, and permission tags in a single-line and a multi-line TagFlowLayout. The type
 * label comes from userOperateType, singleKeypad or userLevel, and the display name depends on the
 * logged-in account from Axiom2Service. Expand and collapse listeners flip between the two tag
 * layouts. The expand arrow appears only when the measured tag widths exceed the space left in the
 * row.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.util.Utils
import com.hikvision.hikconnect.axiom2.widget.tag.TagFlowLayout
import com.hikvision.hikconnect.R as AppResources

class UserListAdapter(list: List<DisplayUserInfo>?, private val context: Context) :
    BaseRecyclerAdapter<Any?>(AppResources.layout.item_user_list_axiom2_component, list) {

    public override fun convert(helper: ItemViewHolder, o: Any?) {
        val userInfo = o as DisplayUserInfo?
        val tvName: TextView = helper.getView(AppResources.id.tv_name)
        val tvType: TextView = helper.getView(AppResources.id.tv_type)
        val lyRemoteCtrlCard: LinearLayout =
            helper.getView(AppResources.id.ly_remote_ctrl_card)
        val tvRemoteCtrl: TextView = helper.getView(AppResources.id.tv_remote_ctrl)
        val tvCard: TextView = helper.getView(AppResources.id.tv_card)
        val tagPermission: TagFlowLayout =
            helper.getView(AppResources.id.tag_permission)
        val lyPermission: LinearLayout = helper.getView(AppResources.id.ly_permission)
        val tagPermissionSingle: TagFlowLayout =
            helper.getView(AppResources.id.tag_permission_single_line)
        val lyPermissionSingle: LinearLayout =
            helper.getView(AppResources.id.ly_permission_single)
        val ivDown: ImageView = helper.getView(AppResources.id.iv_down)
        val ivUp: ImageView = helper.getView(AppResources.id.iv_up)


        // Operate type 2 shows a single or local user label, and for singleKeypad it also hides
        // the remote control and card counts. Any other type shows the userLevel label.
        if (userInfo != null && userInfo.userOperateType == 2) {
            if (userInfo.singleKeypad) {
                tvType.setText(AppResources.string.ax2_single_user)
                lyRemoteCtrlCard.visibility = View.GONE
            } else {
                tvType.setText(AppResources.string.ax2_localuser)
                lyRemoteCtrlCard.visibility = View.VISIBLE
            }
        } else {
            // A null item or null userLevel makes the !! throw. So after this if/else, userInfo is
            // non-null in both branches and is used below without checks.
            tvType.setText(userInfo?.userLevel?.resId!!)
            lyRemoteCtrlCard.visibility = View.VISIBLE
        }
        // A null list counts as 0.
        val remoteCtrlSize = if (userInfo.remoteCtrlList == null) 0 else userInfo.remoteCtrlList!!.size
        tvRemoteCtrl.setText(remoteCtrlSize.toString())
        val cardSize = if (userInfo.cardList == null) 0 else userInfo.cardList!!.size
        tvCard.setText(cardSize.toString())
        val axiom2Service =
            ARouter.getInstance().navigation(Axiom2Service::class.java)
        // When the row is the account logged in through Axiom2Service, the login mode is 2 and an
        // email exists, the name shown is nickName, or email if nickName is null.
        if (userInfo.username == axiom2Service.getHCUserInfo()?.userName
            && axiom2Service.getLoginMode() == 2
            && userInfo.email != null
        ) {
            if (userInfo.nickName != null) {
                tvName.setText(userInfo.nickName)
            } else {
                tvName.setText(userInfo.email)
            }
        } else {
            // Otherwise Axiom2Utils.pickNonEmpty decides the name from username, phone, email and
            // nickName, passed in that order.
            tvName.setText(Axiom2Utils.pickNonEmpty(userInfo.username, userInfo.phone, userInfo.email, userInfo.nickName))
        }
        // New listeners on each bind replace the previous ones. They only toggle visibility and do
        // not write permissionSingleLine, so the next bind restores the model's state.
        ivUp.setOnClickListener(CollapseClickListener(lyPermission, lyPermissionSingle))
        ivDown.setOnClickListener(ExpandClickListener(lyPermission, lyPermissionSingle))
        // With no permissions both tag layouts stay hidden, and the expand arrow is hidden
        // too.
        if (userInfo.permissions == null || userInfo.permissions!!.isEmpty()) {
            lyPermission.visibility = View.GONE
            lyPermissionSingle.visibility = View.GONE
            ivDown.visibility = View.GONE
        } else {
            if (userInfo.permissionSingleLine) {
                lyPermissionSingle.visibility = View.VISIBLE
                lyPermission.visibility = View.GONE
            } else {
                lyPermissionSingle.visibility = View.GONE
                lyPermission.visibility = View.VISIBLE
            }
            // Each TagFlowLayout gets its own adapter over the same permission list.
            tagPermission.adapter = PermissionTagAdapter(context, userInfo.permissions!!)
            tagPermissionSingle.adapter = PermissionTagAdapter(context, userInfo.permissions!!)

            // Space for tags is the screen width less 130dp. For example, 1080px minus 390px at
            // density 3 leaves 690px.
            val contentWidth: Int =
                Utils.screenWidth(context) - Utils.dp2px(context, 130f).toInt()
            var totalWidth = 0f
            // The Paint is given Utils.tagTextSize so measureText reports widths at that text
            // size.
            val paint = Paint()
            paint.textSize = Utils.tagTextSize(context).toFloat()
            // Each tag adds its measured text plus a fixed Utils.dp2px(context, 26f) margin. For
            // example, three tags of 200px with a 60px margin total 780.
            for (permission in userInfo.permissions!!) {
                totalWidth += paint.measureText(permission) + Utils.dp2px(context, 26f)
            }

            // With the 780px total from the loop example against 690px, the arrow shows. A total
            // of 690px or less hides it.
            if (totalWidth <= contentWidth) {
                ivDown.visibility = View.GONE
            } else {
                ivDown.visibility = View.VISIBLE
            }
        }
    }
}
