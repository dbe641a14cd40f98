/*
 * Static navigation helpers that start the app's pages: the login page through the ARouter path
 * "/account/login" with quick-add and auto-fill extras, the main tab page with optional CLEAR_TOP,
 * help pages in CommonWebActivity, the store page, and the about and account pages. Many helpers
 * delegate to one another; for example navigateToLogin(Context), launchLogin and launchWithFlag
 * all end in navigateToLoginWithQuickAdd. Pages are closed through the shared ActivityStack
 * singleton: restartToLogin finishes its activityMap and rootActivity directly, while clearTasks
 * delegates to finishAllActivity. Login state is read from UserManager and LocalInfo.
 */
package com.hikvision.hikconnect.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.discovery.CommonWebActivity;
import com.hikvision.hikconnect.localmgt.about.AboutActivity;
import com.hikvision.hikconnect.login.VerifyHardwareSignatresActivity;
import com.hikvision.hikconnect.main.CustomApplication;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.arouter.CameraListService;
import com.hikvision.hikconnect.sdk.arouter.qrcode.QrCodeAddBizService;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;

import java.util.Map;

import unnamed.ActivityStack;
import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.UserManager;

public class ActivityUtils {

    /**
     * 重启回到登录页面
     *
     * @param context context
     */
    public static void restartToLogin(final Activity context) {
        // The page on top of the shared ActivityStack is checked first, so when the login page is
        // already showing the method returns before it reads any user state.
        Class<? extends Activity> topClass = ActivityStack.getInstance().getCurrentActivity().getClass();
        // 如果现在在登录页，就不必启动登录页
        if (topClass == LoginActivity.class) {
            return;
        }
        UserManager userManager = UserManager.INSTANCE;
        UserInfo userInfo = UserManager.getUserInfo();
        LocalInfo localInfo = LocalInfo.getInstance();

        // With no logged-in user the method does nothing at all and leaves every page open.
        if (userInfo == null) {
            return;
        }

        // 判断是否需要展示一键添加
        String phoneNum = localInfo.phoneNum;
        // With no stored phone number the user goes to the login page with the quick-add entry,
        // and this branch returns without finishing any open page or the calling activity.
        if (TextUtils.isEmpty(phoneNum)) {
            navigateToLoginWithQuickAdd(context);
            return;
        }

        // 关闭所有页面
        ActivityStack activityStack = ActivityStack.getInstance();
        // Each tracked page is finished, and the entries are dropped only after the loop, so the
        // entry set is not changed while it is being walked.
        for (Map.Entry<String, Activity> entry : activityStack.activityMap.entrySet()) {
            Activity activity = entry.getValue();
            if (activity != null) {
                activity.finish();
            }
        }
        activityStack.activityMap.clear();
        // The root page is kept apart from activityMap, so it needs its own finish call.
        if (activityStack.rootActivity != null) {
            activityStack.rootActivity.finish();
        }
        // 跳转选择登陆页面
        ARouter.getInstance().build("/account/login").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(context);
        // The calling page is finished last, after it has been used to start the login page.
        context.finish();
    }

    /**
     * 跳登录
     *
     * @param context 上下文
     */
    public static void navigateToLogin(Context context) {
        // Every login path that takes only a Context ends here, so it shows quick add, turns off
        // password auto-fill and uses CLEAR_TOP.
        navigateToLoginWithQuickAdd(context);
    }

    public static void navigateToLoginWithQuickAdd(Context context) {
        ARouter.getInstance().build("/account/login")
                .withBoolean("com.hikvision.hikconnect.EXTRA_SHOW_QUICK_ADD", true)
                .withBoolean("com.hikvision.hikconnect.EXTRA_AUTO_FILL_PASSWORD", false).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(context);
    }

    /**
     * Unlike the Context variant, quick add follows the argument, no auto-fill extra is set and no
     * CLEAR_TOP flag is added.
     */
    public static void navigateToLogin(Activity context, boolean isShowQuickAdd) {
        ARouter.getInstance().build("/account/login")
                .withBoolean("com.hikvision.hikconnect.EXTRA_SHOW_QUICK_ADD", isShowQuickAdd)
                .navigation(context);
    }

    /**
     * 打开验签页面
     *
     * @param context context
     */
    public static void openVerifySignature(Context context) {
        // The context must be an Activity, because it is cast to one to set the fade-up enter
        // animation and the alpha exit animation.
        Intent intent = new Intent(context, VerifyHardwareSignatresActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.fade_up,
                R.anim.alpha_fake_fade);
    }

    public static void startMainTab(Activity activity) {
        startMainTab(activity, false);
    }

    public static void startMainTab(Activity activity, boolean clearTask) {
        // A failure to start the page is caught and only printed, so the caller never sees it.
        try {
            final Intent intent = new Intent(activity, MainTabActivity.class);
            if (clearTask) {
                // setFlags replaces every flag on the intent, and with CLEAR_TOP an existing main
                // tab page is brought forward and the pages above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the Activity variant but has no try/catch, so a failure to start reaches the
     * caller.
     */
    public static void startMainTab(Context context, boolean clearTask) {
        final Intent intent = new Intent(context, MainTabActivity.class);
        if (clearTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    public static void startMainTabNewTask() {
        Intent intent = new Intent(CustomApplication.getInstance(), MainTabActivity.class);

        // setFlags comes first because it overwrites the flag set; addFlags then adds NEW_TASK,
        // which Android requires when a page is started from the application context instead of an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CustomApplication.getInstance().startActivity(intent);
    }

    /**
     * 打开首页
     *
     * @param activity activity
     */
    public static void openHomeTab(Activity activity) {
        try {
            final Intent intent = new Intent(activity, MainTabActivity.class);
            // The tab is sent as the ordinal of MainTabActivity.MainMenu, so reordering that enum
            // changes the number sent.
            intent.putExtra("intent_tab_type", MainTabActivity.MainMenu.HOME.ordinal());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开更多首页
     *
     * @param activity activity
     */
    public static void openMoreTab(Activity activity) {
        try {
            final Intent intent = new Intent(activity, MainTabActivity.class);
            // MORE is sent by ordinal in the same extra as the home tab.
            intent.putExtra("intent_tab_type", MainTabActivity.MainMenu.MORE.ordinal());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 实时预览按键说明
     *
     * @param activity activity
     */
    public static void openKeyDescWeb(Activity activity) {
        Intent intent = new Intent(activity, CommonWebActivity.class);
        // The help URL is the server address from LocalInfo with a fixed docs path added to the
        // end.
        intent.putExtra("com.hikvision.hikconnect.EXTRA_URL", LocalInfo.getInstance().getServerUrl() + "/views/terms/docs/index.html?page=liveViewKeyDesc");
        intent.putExtra("com.hikvision.hikconnect.EXTRA_WEBVIEW_GOBACK", true);
        activity.startActivity(intent);
    }

    /**
     * 端口配置说明
     *
     * @param activity activity
     */
    public static void openPortConfigWeb(Activity activity) {

        Intent intent = new Intent(activity, CommonWebActivity.class);
        // Follows the same pattern as openKeyDescWeb, using the port configuration page path.
        intent.putExtra("com.hikvision.hikconnect.EXTRA_URL",
                LocalInfo.getInstance().getServerUrl() + "/views/terms/docs/basic/portConfigureDesc.html");
        intent.putExtra("com.hikvision.hikconnect.EXTRA_WEBVIEW_GOBACK", true);
        activity.startActivity(intent);
    }

    /**
     * 跳二维码界面
     */
    public static void openQrCodeAdd() {
        // The QR-code add flow is reached through a service that ARouter provides, not through an
        // intent.
        ARouter.getInstance().navigation(QrCodeAddBizService.class).startQrCodeAdd("", true, "");
    }

    public static void openHome(Activity activity) {
        openHomeTab(activity);
    }

    /**
     * The app's page in the store, where the new version is had.
     */
    public static void openUpdate(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearTasks() {
        // Closing is left to ActivityStack.finishAllActivity, whereas restartToLogin finishes the
        // stack's entries itself.
        ActivityStack.getInstance().finishAllActivity();
    }

    public static void openAbout(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    public static void openSettings(Activity activity) {
        ARouter.getInstance().build("/account/manager").navigation(activity);
    }

    /**
     * The account page when a user is logged in, otherwise the login page.
     */
    public static void openAccount(Activity activity) {
        // The account page needs both user info and a non-empty session id; if either is missing
        // the user goes to the quick-add login page.
        if (UserManager.getUserInfo() != null && !TextUtils.isEmpty(UserManager.getSessionId())) {
            ARouter.getInstance().build("/account/manager").navigation(activity);
        } else {
            navigateToLogin(activity);
        }
    }

    /**
     * From the settings the login page opens without the quick-add entry.
     */
    public static void openAccountWithFlag(Activity activity, boolean fromSetting) {
        // fromSetting true gives isShowQuickAdd false, and fromSetting false gives true.
        navigateToLogin(activity, !fromSetting);
    }

    /**
     * The feedback form of the user's area, which the camera list provider names.
     */
    public static void openFeedback(Activity activity) {
        Intent intent = new Intent(activity, CommonWebActivity.class);
        // The URL is whatever CameraListService.getTitle() returns from the ARouter service.
        intent.putExtra("com.hikvision.hikconnect.EXTRA_URL", ARouter.getInstance().navigation(CameraListService.class).getTitle());
        intent.putExtra("com.hikvision.hikconnect.EXTRA_WEBVIEW_GOBACK", true);
        activity.startActivity(intent);
    }

    public static void launchLogin(Context context) {
        navigateToLogin(context);
    }

    /**
     * With forceExit every open page is closed before the login page opens.
     */
    public static void launchWithFlag(Context context, boolean forceExit) {
        // The order matters: the existing pages are finished first and the login page is started
        // afterwards, so the clear does not close it.
        if (forceExit) {
            clearTasks();
        }
        navigateToLogin(context);
    }

    /**
     * A door station's call that could not be looked up: the user is told, no ring page opens.
     */
    public static void handleCallFailure() {
        // The application context from AppManager is used, so the toast can show without an
        // activity.
        Toast.makeText(AppManager.getInstance().context, R.string.hc_public_operational_fail, Toast.LENGTH_SHORT).show();
    }

    /**
     * Back to the home tabs, closing the pages above them.
     */
    public static void openWithFlag(Activity activity, boolean toCloudSpace) {
        // Always opens with CLEAR_TOP, through the Activity variant that catches exceptions.
        startMainTab(activity, true);
    }
}
