// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/activity_site_owner_transfer.xml (`import kotlinx.android.synthetic.main.activity_site_owner_transfer.*`): each finds its view by id.
package kotlinx.android.synthetic.main.activity_site_owner_transfer

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

/**
 * This TitleBar is the sdk widget type. findViewById casts whatever view carries R.id.title_bar to
 * it, so calling this on an activity whose layout holds the axiom2 TitleBar under that id fails
 * with a ClassCastException.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
/**
 * The !! turns a missing id into a NullPointerException instead of a null result. That happens,
 * for example, when the property is read before setContentView or from an activity that inflated a
 * different layout.
 */
val Activity.cousumed_status_detail_tv: TextView get() = findViewById<TextView>(R.id.cousumed_status_detail_tv)!!
val Activity.label_mask: TextView get() = findViewById<TextView>(R.id.label_mask)!!
val Activity.site_info_management_authority: LinearLayout get() = findViewById<LinearLayout>(R.id.site_info_management_authority)!!
val Activity.siteTv: TextView get() = findViewById<TextView>(R.id.siteTv)!!
val Activity.siteIdTv: TextView get() = findViewById<TextView>(R.id.siteIdTv)!!
val Activity.originatorLl: LinearLayout get() = findViewById<LinearLayout>(R.id.originatorLl)!!
val Activity.originatorTv: TextView get() = findViewById<TextView>(R.id.originatorTv)!!
val Activity.emailLl: LinearLayout get() = findViewById<LinearLayout>(R.id.emailLl)!!
val Activity.emailAddressTv: TextView get() = findViewById<TextView>(R.id.emailAddressTv)!!
val Activity.phoneLl: LinearLayout get() = findViewById<LinearLayout>(R.id.phoneLl)!!
val Activity.site_detail_remarks_textview: TextView get() = findViewById<TextView>(R.id.site_detail_remarks_textview)!!
val Activity.site_detail_rental_mode_desc: TextView get() = findViewById<TextView>(R.id.site_detail_rental_mode_desc)!!
val Activity.site_enable_disable_group_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.site_enable_disable_group_layout)!!
val Activity.tv_group_name: TextView get() = findViewById<TextView>(R.id.tv_group_name)!!
val Activity.tv_group_des: TextView get() = findViewById<TextView>(R.id.tv_group_des)!!
/**
 * site_device_recyclerview and device_name_recyclerview are separate views with separate ids, so
 * an adapter or layout manager attached through one getter stays on that view only.
 */
val Activity.site_device_recyclerview: RecyclerView get() = findViewById<RecyclerView>(R.id.site_device_recyclerview)!!
val Activity.device_name_recyclerview: RecyclerView get() = findViewById<RecyclerView>(R.id.device_name_recyclerview)!!
val Activity.site_manage_other_device_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.site_manage_other_device_layout)!!
/**
 * The checkbox, its layout and its help icon are looked up independently of one another. Hiding
 * the layout does not change what this getter returns, because findViewById also finds views that
 * are invisible or gone.
 */
val Activity.site_manage_other_device: CheckBox get() = findViewById<CheckBox>(R.id.site_manage_other_device)!!
val Activity.site_manage_other_device_help: ImageView get() = findViewById<ImageView>(R.id.site_manage_other_device_help)!!
/**
 * allPermissionCb and agreementCb are distinct CheckBox instances. Reading isChecked through these
 * getters reflects the view's state at the moment of the call, since each read goes back to the
 * view tree.
 */
val Activity.allPermissionCb: CheckBox get() = findViewById<CheckBox>(R.id.allPermissionCb)!!
val Activity.agreementLl: LinearLayout get() = findViewById<LinearLayout>(R.id.agreementLl)!!
val Activity.agreementCb: CheckBox get() = findViewById<CheckBox>(R.id.agreementCb)!!
val Activity.agreementTv: TextView get() = findViewById<TextView>(R.id.agreementTv)!!
val Activity.loadingFailLl: LinearLayout get() = findViewById<LinearLayout>(R.id.loadingFailLl)!!
val Activity.operationLl: LinearLayout get() = findViewById<LinearLayout>(R.id.operationLl)!!
/**
 * company_logo, company_description_tv, the site remarks views, rejectTv, agreeTv and several
 * other names here also appear, with the same ids, in the base_saas_msg_info_layout package.
 * Star-importing both packages into one file makes those names ambiguous.
 */
val Activity.company_logo: ImageView get() = findViewById<ImageView>(R.id.company_logo)!!
val Activity.developerUserNameTv: TextView get() = findViewById<TextView>(R.id.developerUserNameTv)!!
val Activity.company_description_tv: TextView get() = findViewById<TextView>(R.id.company_description_tv)!!
val Activity.siteIdCopyIv: ImageView get() = findViewById<ImageView>(R.id.siteIdCopyIv)!!
val Activity.phoneTv: TextView get() = findViewById<TextView>(R.id.phoneTv)!!
val Activity.site_remarks_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.site_remarks_layout)!!
val Activity.site_detail_remarks_more_imageview: ImageView get() = findViewById<ImageView>(R.id.site_detail_remarks_more_imageview)!!
/**
 * rejectTv and agreeTv are declared as TextView, so only TextView members are available through
 * them without a cast.
 */
val Activity.rejectTv: TextView get() = findViewById<TextView>(R.id.rejectTv)!!
val Activity.agreeTv: TextView get() = findViewById<TextView>(R.id.agreeTv)!!
