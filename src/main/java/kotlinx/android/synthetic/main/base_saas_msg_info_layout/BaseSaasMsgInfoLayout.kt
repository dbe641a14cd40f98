// The view properties that the kotlin-android-extensions compiler plugin generates for
// res/layout/base_saas_msg_info_layout.xml (`import kotlinx.android.synthetic.main.base_saas_msg_info_layout.*`): each finds its view by id.
package kotlinx.android.synthetic.main.base_saas_msg_info_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.widget.TitleBar

/**
 * Each getter searches the activity's window view tree on every read. Through !!, it throws a
 * NullPointerException if the id is absent, for instance before setContentView has run.
 */
val Activity.title_bar: TitleBar get() = findViewById<TitleBar>(R.id.title_bar)!!
val Activity.cousumed_status_detail_tv: TextView get() = findViewById<TextView>(R.id.cousumed_status_detail_tv)!!
val Activity.saas_msg_header_permission_statement: TextView get() = findViewById<TextView>(R.id.saas_msg_header_permission_statement)!!
/**
 * layout_company_detail is the container, but company_logo, developer_username_content and
 * company_description_tv are looked up from the activity, not from inside it. Hiding the container
 * does not stop those getters from finding the children, since findViewById also returns invisible
 * and gone views.
 */
val Activity.layout_company_detail: LinearLayout get() = findViewById<LinearLayout>(R.id.layout_company_detail)!!
val Activity.company_logo: ImageView get() = findViewById<ImageView>(R.id.company_logo)!!
val Activity.developer_username_content: TextView get() = findViewById<TextView>(R.id.developer_username_content)!!
val Activity.company_description_tv: TextView get() = findViewById<TextView>(R.id.company_description_tv)!!
/**
 * open_contact_button and close_contact_button are declared as TextView, so only TextView members
 * are available through them without a cast.
 */
val Activity.open_contact_button: TextView get() = findViewById<TextView>(R.id.open_contact_button)!!
val Activity.close_contact_button: TextView get() = findViewById<TextView>(R.id.close_contact_button)!!
val Activity.web_site_content: TextView get() = findViewById<TextView>(R.id.web_site_content)!!
val Activity.email_address_content: TextView get() = findViewById<TextView>(R.id.email_address_content)!!
val Activity.company_phone_info_content: TextView get() = findViewById<TextView>(R.id.company_phone_info_content)!!
val Activity.company_contact_address_content: TextView get() = findViewById<TextView>(R.id.company_contact_address_content)!!
/**
 * site_remarks_layout, the remarks text view and its more-icon share their names and ids with the
 * site-owner-transfer package, as do company_logo, company_description_tv, agreeTv and rejectTv.
 * Importing both packages with a star makes those references ambiguous.
 */
val Activity.site_remarks_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.site_remarks_layout)!!
val Activity.site_detail_remarks_textview: TextView get() = findViewById<TextView>(R.id.site_detail_remarks_textview)!!
val Activity.site_detail_remarks_more_imageview: ImageView get() = findViewById<ImageView>(R.id.site_detail_remarks_more_imageview)!!
val Activity.site_detail_rental_mode_desc: TextView get() = findViewById<TextView>(R.id.site_detail_rental_mode_desc)!!
val Activity.saas_device_notify_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.saas_device_notify_layout)!!
val Activity.device_list_label: TextView get() = findViewById<TextView>(R.id.device_list_label)!!
val Activity.all_permission_selected_button: TextView get() = findViewById<TextView>(R.id.all_permission_selected_button)!!
val Activity.tv_group_name: TextView get() = findViewById<TextView>(R.id.tv_group_name)!!
/**
 * site_device_recyclerview and device_name_recyclerview are two separate RecyclerViews, so an
 * adapter or layout manager attached through one getter stays on that view only.
 */
val Activity.site_device_recyclerview: RecyclerView get() = findViewById<RecyclerView>(R.id.site_device_recyclerview)!!
val Activity.device_name_recyclerview: RecyclerView get() = findViewById<RecyclerView>(R.id.device_name_recyclerview)!!
val Activity.reset_pwd_tv: TextView get() = findViewById<TextView>(R.id.reset_pwd_tv)!!
val Activity.bottom_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.bottom_layout)!!
val Activity.operate_layout: LinearLayout get() = findViewById<LinearLayout>(R.id.operate_layout)!!
val Activity.agreeTv: TextView get() = findViewById<TextView>(R.id.agreeTv)!!
val Activity.rejectTv: TextView get() = findViewById<TextView>(R.id.rejectTv)!!
