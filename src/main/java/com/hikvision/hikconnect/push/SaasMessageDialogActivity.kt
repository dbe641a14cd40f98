/*
 * Shows a modal alert for a SaaS service push message on a transparent full-screen window. start
 * puts the SaasMessageInfo and a from-main-page flag into the intent. initView finishes at once if
 * the message extra is missing; otherwise showDialog picks the text from pushStatus. The positive
 * button opens the service message tab. The negative button finishes directly when the dialog was
 * launched from a notification. When it was launched from the main page, it first animates the
 * dialog's decor view shrinking toward the convergence tab button, and finishes once that
 * animation ends.
 */
package com.hikvision.hikconnect.push

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.msg.page.service.ServiceMessageTabActivity
import com.hikvision.hikconnect.sdk.main.RootActivity
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import com.elvoro.iVMS.app.preference.AppPreference
import unnamed.AlertDialog3

@Route(path = "/main/msg/saas")
class SaasMessageDialogActivity : RootActivity() {

    /**
     * Kept in a field so the negative-button handler can reach the dialog's window for the exit
     * animation.
     */
    private var siteRequestDialog: AlertDialog3? = null

    /**
     * 创建
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saas_msg_dialog)
        initView()
    }

    private fun initView() {
        with(window) {
            //把 DecorView 的默认 Padding 取消
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            //宽度设置为屏幕
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Unlike the push banner, the height also fills the screen, so the transparent window
            // covers everything behind the dialog.
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params

            //背景设置为透明
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }

        //解析数据
        val saasMessageInfo = intent.getParcelableExtra<SaasMessageInfo>("com.hikvision.hikconnectEXTRA_MESSAGE_INFO")
            ?: return finish()

        showDialog(saasMessageInfo)
    }

    private fun showDialog(messageInfo: SaasMessageInfo) {
        val fromMainPage = intent.getBooleanExtra("com.hikvision.hikconnectEXTRA_FROM_MAIN_TAB_PAGE", false)
        // Defaults to 1. start does not put this extra, so launches through start use 1.
        val unreadCount = intent.getIntExtra("com.hikvision.hikconnect.EXTRA_UNREAD_COUNT", 1)

        val pushStatus = messageInfo.pushStatus

        // The activity's title property is reused as the dialog message. Only TRANSFER_GROUP
        // formats the unread count; every other branch passes 1, and an unmatched status falls
        // back to a generic unknown-type string.
        title = when (pushStatus) {
            // 设备转让-转给授权用户
            PushStatus.TRANSFER_GROUP.type -> resources.getString(R.string.saas_device_delivery_application_notify, unreadCount)
            // 托管权限-申请通知
            PushStatus.TRUST_RESOURCE.type -> resources.getString(R.string.saas_trust_permission_application_notify, 1)
            // 设备转让-转让申请通知
            PushStatus.TRANSFER_OWNER.type -> resources.getString(R.string.saas_device_transfer_application_notify, 1)
            // 云服务-云服务已开启通知
            PushStatus.ENABLE_CAPABILITIES.type -> resources.getString(R.string.saas_cloud_services_enabled_notify, 1)
            // 云服务-云服务已关闭通知
            PushStatus.DISABLE_CAPABILITIES.type -> resources.getString(R.string.saas_cloud_services_disabled_notify, 1)
            // 云服务-重置设备密码通知
            PushStatus.RESET_DEVICE_PWD.type -> resources.getString(R.string.saas_cloud_services_reset_pwd_notify, 1)
            // 云服务-重置设备密码成功通知
            PushStatus.RESET_DEVICE_PWD_SUCCESSED.type -> resources.getString(R.string.saas_cloud_services_reset_pwd_sucess_notify, 1)
            // 云服务-重置设备密码失败通知
            PushStatus.RESET_DEVICE_PWD_FAILED.type -> resources.getString(R.string.saas_cloud_services_reset_pwd_failed_notify, 1)
            // 体温测量-开启
            PushStatus.TEMP_ENABLE.type -> resources.getString(R.string.saas_temperature_measurement_enabled_notify, 1)
            // 体温测量-关闭
            PushStatus.TEMP_DISABLE.type -> resources.getString(R.string.saas_temperature_measurement_disabled_notify, 1)
            // 客流统计-开启
            PushStatus.FLOW_ENABLE.type -> resources.getString(R.string.saas_passenger_flow_enabled_notify, 1)
            // 客流统计-关闭
            PushStatus.FLOW_DISABLE.type -> resources.getString(R.string.saas_passenger_flow_disabled_notify, 1)
            // 门禁服务-添加员工
            PushStatus.ADD_EMPLOYEE.type -> resources.getString(R.string.saas_access_control_service_notify, 1)
            // 未知类型
            else -> resources.getString(R.string.tmt_unknown_wear_mask)
        }

        siteRequestDialog = AlertDialog3.AlertBuilder(this)
            .setMessage(title)
            .setNegativeButton(R.string.look_after) { di, _ ->
                di.dismiss()
                if (!fromMainPage) {
                    // 直接来自通知栏 直接finish
                    finish()
                } else {
                    // 来自主页跳转，回退动画 即带动画finish
                    siteRequestDialog?.window?.decorView?.run {
                        startAnim(this)
                    }
                }
            }
            .setPositiveButton(R.string.share_go_share_page) { _, _ ->
                val intent = Intent()
                // Opens the service message list and closes this activity in the same step.
                intent.setClass(this, ServiceMessageTabActivity::class.java)
                startActivity(intent)
                finish()
            }
            .create()


        // Neither the back key nor an outside touch closes the dialog, so the user has to choose
        // one of the two buttons.
        siteRequestDialog?.run {
            this.setCanceledOnTouchOutside(false)
            this.setCancelable(false)
            this.show()
        }
    }

    /**
     * Removes the exit transition for every finish path, including the one after the animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * The start point is the window position of the dialog_content_temp frame in this activity's
     * layout. The view that moves is the dialog's decor view.
     */
    private fun startAnim(decorView: View) {
        val startLocation = IntArray(2)
        findViewById<FrameLayout>(R.id.dialog_content_temp).getLocationInWindow(startLocation)
        setAnim(decorView, startLocation)
    }

    private fun setAnim(v: View, startLocation: IntArray) {
        // Adds the dialog's decor view to an overlay layout appended to this activity's decor
        // view, so it draws above the activity content.
        val anim = createAnimLayout()
        anim.addView(v)

        val view = addViewToAnimLayout(v, startLocation)
        val endLocation = IntArray(2)
        val layoutBottomRight = findViewById<ImageView>(R.id.tab_convergence_btn)
        layoutBottomRight.getLocationInWindow(endLocation)// 计算终点的坐标

        // Movement is relative to the start point. For example, a start of (100, 800) and a button
        // at (900, 1700) give a move of (800, 900).
        val endX = endLocation[0] - startLocation[0]// 动画位移的X坐标
        val endY = endLocation[1] - startLocation[1]// 动画位移的y坐标

        // X moves linearly while Y accelerates, so together they trace a path that curves toward
        // the button.
        val translateAnimationX = TranslateAnimation(0f, endX.toFloat(), 0f, 0f)
        translateAnimationX.interpolator = LinearInterpolator()
        translateAnimationX.repeatCount = 0// 动画的重复次数
        translateAnimationX.fillAfter = true

        val translateAnimationY = TranslateAnimation(0f, 0f, 0f, endY.toFloat())
        translateAnimationY.interpolator = AccelerateInterpolator()
        translateAnimationY.repeatCount = 0// 动画的重复次数
        translateAnimationY.fillAfter = true

        // Shrinks the view from 60% to 10% around its top-left corner, because no pivot is given.
        val scaleAnimation = ScaleAnimation(0.6f, 0.1f, 0.6f, 0.1f)
        scaleAnimation.interpolator = AccelerateInterpolator()
        scaleAnimation.repeatCount = 0// 动画的重复次数
        scaleAnimation.fillAfter = true

        // Passing false keeps each child's own interpolator. The 600 ms duration set on the set
        // applies to every child.
        val set = AnimationSet(false)
        set.fillAfter = false
        set.addAnimation(scaleAnimation)
        set.addAnimation(translateAnimationY)
        set.addAnimation(translateAnimationX)
        set.duration = 600// 动画的执行时间
        view.startAnimation(set)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                v.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            // Hides the view and returns RESULT_OK only when the convergence tab is not currently
            // selected, then finishes.
            override fun onAnimationEnd(animation: Animation) {
                v.visibility = View.GONE
                if (!AppPreference.getInstance().isConvergenceTabSelected()) {
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
        })

    }

    /**
     * A full-size transparent LinearLayout, given the id Integer.MAX_VALUE, that hosts the
     * animated view.
     */
    private fun createAnimLayout(): ViewGroup {
        val rootView = window.decorView as ViewGroup
        val animLayout = LinearLayout(this)
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        animLayout.layoutParams = lp
        animLayout.id = Integer.MAX_VALUE
        animLayout.setBackgroundResource(android.R.color.transparent)
        rootView.addView(animLayout)
        return animLayout
    }

    /**
     * Only sets margins so the view sits at the start point. The view returned is the same object
     * that was passed in.
     */
    private fun addViewToAnimLayout(
        view: View,
        location: IntArray
    ): View {
        val x = location[0]
        val y = location[1]
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.leftMargin = x
        lp.topMargin = y
        view.layoutParams = lp
        return view
    }

    companion object {
        private const val TAG = "SaasMessageDialogActivity"

        /**
         * fromMainPage defaults to false, which makes the negative button close without the
         * animation.
         */
        fun start(context: Context, messageInfo: SaasMessageInfo, fromMainPage: Boolean = false) {
            val intent = Intent(context, SaasMessageDialogActivity::class.java)
            intent.putExtra("com.hikvision.hikconnectEXTRA_MESSAGE_INFO", messageInfo)
            intent.putExtra("com.hikvision.hikconnectEXTRA_FROM_MAIN_TAB_PAGE", fromMainPage)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
