/*
 * Shows the agreement text, turns the service and privacy titles inside it into tappable links to
 * web pages, and on agree forwards to the router path it was launched with. The caller passes that
 * path in the intent under NEXT_ROUTER_KEY. navigateNext reuses the same intent's extras as
 * arguments for the next screen, adding registration arguments when the next stop is area
 * selection. The span classes and the click listener call back into the companion functions, so
 * link opening and navigation live in one place.
 */
package com.hikvision.hikconnect.account.agreement

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.account.area.AreaSelectionActivity
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.constant.Config
import com.hikvision.hikconnect.sdk.widget.TitleBar
import unnamed.AccountInfo
import com.hikvision.hikconnect.R
import unnamed.ServiceUrls

/**
 * 协议确认页面
 */
@Route(path = "/account/agreement")
class AgreementActivity : BaseActivity()
{
    // 前往的router
    lateinit var nextRouter : String;

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // 协议界面必须竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        super.onCreate(savedInstanceState)
        setContentView(R.layout.agreement_activity);

        // The intent must carry this extra, since a missing value fails the non-null assignment
        // here.
        nextRouter = intent.getStringExtra(NEXT_ROUTER_KEY);

        // 设置标题栏点击事件
        findViewById<TitleBar>(R.id.title_bar).setBackClickListener(TitleBarClickListener(this));
        // 是否是旅游帐号注册界面
        if (intent.getBooleanExtra("com.hikvision.hikconnectEXTRA_REGISTER_FROM_GUEST", false))
        {
            // Reached only when launched from the guest flow; only the title changes.
            findViewById<TitleBar>(R.id.title_bar).setTitle(R.string.become_official_user);
        }

        // 设置协议描述
        val privacyLabel : String = getString(R.string.about_page_privacy_statement);
        val serviceLabel = getString(R.string.about_page_service_item);
        val isCustomBuild = Config.isCustomBuild;

        findViewById<TextView>(R.id.agreement_message_tv).text =
            getString(R.string.agreement_message_alert , serviceLabel , privacyLabel);
        // 截取字段, 设置为可点击的spannableString
        val spannableString = SpannableString(findViewById<TextView>(R.id.agreement_message_tv).text.toString())
        // Index of the label in the formatted message; a label at position 0, or one not found
        // (-1), gets no span.
        val serviceIndex = spannableString.toString().indexOf(serviceLabel);
        // 服务条款
        if(serviceIndex > 0)
        {
            spannableString.setSpan(
                ServiceSpan(this),
                serviceIndex,
                serviceIndex + serviceLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 隐私权条款
        val privacyIndex = spannableString.toString().indexOf(privacyLabel);
        if(privacyIndex > 0)
        {
            spannableString.setSpan(PrivacySpan(this),
                privacyIndex ,
                privacyIndex + privacyLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick; the
        // transparent highlight avoids a colored box while a link is pressed.
        findViewById<TextView>(R.id.agreement_message_tv).movementMethod = LinkMovementMethod.getInstance();
        findViewById<TextView>(R.id.agreement_message_tv).text = spannableString;
        findViewById<TextView>(R.id.agreement_message_tv).highlightColor = resources.getColor(android.R.color.transparent);
        // 设置点击按钮
        findViewById<Button>(R.id.agree_btn).setOnClickListener(AgreeClickListener(this));
    }

    companion object
    {
        // 前往router的 key
        @JvmField
        var NEXT_ROUTER_KEY = "nextRouter";

        @JvmStatic
        fun openServiceAgreement()
        {
            // Opens the shared web page route with the service URL, back navigation allowed, empty
            // post data and the service item string as a fixed title.
            ARouter.getInstance().build("/main/common/web")
                .withString("url", ServiceUrls.getServiceUrl())
                .withBoolean("cangoBack", true)
                .withString("postData", "")
                .withInt("forceTitleRes" , R.string.about_page_service_item)
                .navigation()
        }

        @JvmStatic
        fun openPrivacyAgreement()
        {
            ARouter.getInstance().build("/main/common/web").withString("url", ServiceUrls.getPrivacyUrl())
                .withBoolean("cangoBack", true).withString("postData", "")
                .withInt("forceTitleRes" , R.string.about_page_privacy_statement)
                .navigation()
        }

        @JvmStatic
        fun navigateNext(activity: AgreementActivity)
        {
            // For area selection the extras are extended so that screen continues to the register
            // route, with request code 4105 and the current account info.
            if (activity.nextRouter == "/account/areaSelection")
            {
                activity.intent.putExtra(AreaSelectionActivity.KEY_NEXT_ROUTER, "/account/register");
                activity.intent.putExtra("requestCode", 4105);
                activity.intent.putExtra(AreaSelectionActivity.KEY_ACCOUNT_INFO, AccountInfo.getInfo());
            }

            // Every extra of this activity's intent, including the additions above, goes to the
            // next route; the agreement screen then closes, so back does not return to it.
            ARouter.getInstance().build(activity.nextRouter)
                .with(activity.intent.extras)
                .navigation();

            activity.finish();
        }
    }
}
