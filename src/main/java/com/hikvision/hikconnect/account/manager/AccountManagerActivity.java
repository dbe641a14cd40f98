/*
 * Shows the signed-in account's settings page and lets the user change them. onCreate reads the
 * cached user info once, fills the rows through refreshView and sends row taps to onClick, which
 * opens other screens or confirmation dialogs. A main-thread Handler takes message codes 3, 4 and
 * 5, so work done off the main thread, such as the pool task in onNewIntent, can refresh the page
 * or close the waiting dialog. Remote calls for line-binding status, line unbinding and logout
 * report back through AsyncListener callbacks, which close the waiting dialog and update the
 * views. Fingerprint login is switched by writing CacheKeys.fingerprintsEnable and swapping the
 * button drawable.
 */
package com.hikvision.hikconnect.account.manager;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.account.manager.cancellation.AccountCancellationActivity;
import com.hikvision.hikconnect.account.manager.nikename.ModifyNikeNameActivity;
import com.hikvision.hikconnect.account.manager.qrcode.DeviceQRCodeActivity;
import com.hikvision.hikconnect.sdk.app.BaseActivity;
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService;
import com.hikvision.hikconnect.sdk.constant.Config;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.LineBindStatusResp;
import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.hikvision.hikconnect.sdk.util.ThreadManager;
import com.hikvision.hikconnect.sdk.widget.TitleBar;
import com.ys.ezdatasource.AsyncListener;
import com.ys.ezdatasource.From;
import com.ys.yslog.YsLog;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountInfo;
import unnamed.AccountState;
import unnamed.AlertDialog3;
import unnamed.CacheKeys;
import unnamed.ConfigStore;
import unnamed.DeviceControlRequest;
import unnamed.DeviceRemoteManager;
import unnamed.FeatureFlags;
import unnamed.FingerprintAuthHelper;
import unnamed.FingerprintHelper;
import unnamed.LogEvent;
import unnamed.Logger;
import unnamed.PreferenceKeys;
import com.hikvision.hikconnect.R;
import unnamed.ShareCountEvent;
import unnamed.UserManager;

@Route(path = "/account/manager")
public class AccountManagerActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private final String avatarFileName = "avater.jpg";

    /**
     * Filled by findViewById in onCreate and null before that, so no method that touches them may
     * run before onCreate has found them.
     */
    private LinearLayout familyUserLayout = null;
    private LinearLayout familyEmailLayout = null;
    private TextView userNameValueTv = null;
    private TextView familyEmailTv = null;
    private TextView familyEmailValueTv = null;
    private LinearLayout modifyPswLayout = null;
    private LinearLayout myQrCodeLayout = null;
    private LinearLayout telphoneLayout = null;
    private TextView telphoneTv;
    private TextView modifyEmailOrMobileTips;

    private LinearLayout accountCancellationGroup = null;
    private ViewGroup accountCancellationLayout = null;
    /**
     * These BindView fields are set by ButterKnife.bind in onCreate, through
     * AccountManagerActivity_ViewBinding, and are cleared again by that binding's unbind.
     */
    @BindView(R.id.fingerprint_verify_layout)
    ViewGroup mFingerprintVerifyLayout;
    @BindView(R.id.fingerprint_verify_button)
    ImageButton mFingerprintVerifyButton;
    @BindView(R.id.fingerprint_verify_prompt)
    TextView mFingerprintVerifyPrompt;
    @BindView(R.id.account_area_tv)
    TextView mAccountAreaTv;
    @BindView(R.id.unbind_line)
    LinearLayout mLyLine;
    @BindView(R.id.modify_nike_name)
    ViewGroup mModifyNikeNameLayout;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.fingerprint_layout)
    LinearLayout mFingerprintLayout;
    @BindView(R.id.logout_button)
    Button mLogoutBtn;

    /**
     * Created in onCreate on the main thread, so handleMessage runs there too, even for messages
     * sent from pool threads as in onNewIntent.
     */
    private Handler handler = null;

    /**
     * The cached user from UserManager, read in onCreate and read again in onNewIntent. While it
     * is null, refreshView and refreshNikeName do nothing and the password screen will not open.
     */
    private UserInfo userInfo = null;

    private Intent intent = null;

    /**
     * Built on the first unbind tap and then shown again on each later tap, so its message is
     * formatted only once.
     */
    private AlertDialog3 unbindLineDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is requested before super.onCreate, so the page is set to portrait
        // before the base class does its own setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.account_manage_activity);
        // This must follow setContentView, because the binding looks up every BindView id in the
        // inflated layout.
        ButterKnife.bind(this);

        handler = new Handler() {
            @Override
            public final void handleMessage(Message msg) {
                switch (msg.what) {

                    // Code 3 means the user info is ready: close the waiting dialog and redraw
                    // every row from userInfo.
                    case 3:
                        dismissWaitingDialog();
                        refreshView();
                        // got account info
                        break;

                    // Code 4 carries an error code in arg1. Four codes get their own handling: two
                    // toast messages, a jump to the home screen or a relaunch of login. Any other
                    // code shows the generic failure toast with the code and logs it.
                    case 4:
                        dismissWaitingDialog();
                        int code = msg.arg1;
                        switch (code) {
                            case 99999:
                                showToast(R.string.set_user_info_fail_server_exception, msg.arg1);
                                break;
                            case 99997:
                                ARouter.getInstance().navigation(ActivityUtilsService.class).openHome(AccountManagerActivity.this);
                                break;
                            case 106002:
                                ARouter.getInstance().navigation(ActivityUtilsService.class).launchLogin(AccountManagerActivity.this);
                                break;
                            case 99991:
                                showToast(R.string.get_user_info_fail_network_exception);
                                break;
                            default:
                                showToast(R.string.set_user_info_fail, code);
                                Logger.d("AccountManagerActivity", "addUnaddedCameraFail-> unkown error, errCode:" + String.valueOf(code));
                        }

                        break;

                    // Code 5 only closes the waiting dialog.
                    case 5:
                        dismissWaitingDialog();
                        break;

                    default:
                        break;
                }
            }
        };
        userInfo = UserManager.INSTANCE.getUserInfo();

        TitleBar titleBar = this.findViewById(R.id.title_bar);
        titleBar.addBackButton();

        this.modifyPswLayout = (LinearLayout) this.findViewById(R.id.modify_psw_ryt);
        this.userNameValueTv = (TextView) this.findViewById(R.id.tv_userName_account_value);
        this.familyUserLayout = (LinearLayout) this.findViewById(R.id.familyUserLyt);
        this.familyEmailLayout = (LinearLayout) this.findViewById(R.id.familyEmailRyt);
        this.familyEmailTv = (TextView) this.findViewById(R.id.familyEmailTv);
        this.familyEmailValueTv = (TextView) this.findViewById(R.id.familyEmailValueTv);
        telphoneTv = this.findViewById(R.id.telphone_tv);
        this.findViewById(R.id.familyEmailArrow).setVisibility(View.GONE);
        this.myQrCodeLayout = (LinearLayout) this.findViewById(R.id.my_qrcode_layout);
        this.telphoneLayout = (LinearLayout) this.findViewById(R.id.telphone_layout);
        this.modifyEmailOrMobileTips =  this.findViewById(R.id.modify_email_or_mobile_tips);

        this.accountCancellationGroup = (LinearLayout) this.findViewById(R.id.account_cancellation_group);
        this.accountCancellationLayout = (ViewGroup) this.findViewById(R.id.account_cancellation_layout);
        // The tips are hidden only when HIDE_ACCOUNT_TIPS is true and FORCE_ACCOUNT_TIPS is false.
        // For example, HIDE=true with FORCE=true still shows them.
        if (!(Config.HIDE_ACCOUNT_TIPS && !Config.FORCE_ACCOUNT_TIPS)) {
            modifyEmailOrMobileTips.setVisibility(View.VISIBLE);
        }else {
            modifyEmailOrMobileTips.setVisibility(View.GONE);
        }
        // The fingerprint switch appears only when loginMode is 1 and FingerprintHelper reports
        // the hardware as available. Otherwise both the switch row and its prompt are hidden.
        if (PreferenceKeys.loginMode.get() == 1
                && FingerprintHelper.isAvailable()) {
            mFingerprintVerifyLayout.setVisibility(View.VISIBLE);
            mFingerprintVerifyPrompt.setVisibility(View.VISIBLE);
            Boolean fingerprintsEnabled = CacheKeys.fingerprintsEnable.get();
            // A null cached flag fails the comparison with Boolean.TRUE, so an unset value shows
            // the off drawable.
            mFingerprintVerifyButton.setBackgroundResource(
                    fingerprintsEnabled == Boolean.TRUE
                            ? R.drawable.autologin_on
                            : R.drawable.autologin_off);
        } else {

            mFingerprintVerifyLayout.setVisibility(View.GONE);
            mFingerprintVerifyPrompt.setVisibility(View.GONE);
        }


        mLyLine.setOnClickListener(this);

        FeatureFlags.getInstance();
        modifyPswLayout.setOnClickListener(this);

        // The email row has no touch listener and is not clickable, so tapping it does nothing.
        this.familyEmailLayout.setOnTouchListener(null);
        this.familyEmailLayout.setClickable(false);
        this.myQrCodeLayout.setOnClickListener(this);
        this.accountCancellationLayout.setOnClickListener(this);
        mModifyNikeNameLayout.setOnClickListener(this);
        mLogoutBtn.setOnClickListener(this);
        // Without a user or a username, the user row is hidden and refreshView is skipped, so the
        // other rows keep their layout defaults.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getUsername())) {
            familyUserLayout.setVisibility(View.GONE);
            showToast(R.string.get_user_info_fail);
        } else {
            // refreshView writes into the views found above, so it has to come after all the
            // findViewById calls.
            refreshView();
        }
        // The binding status is requested only when line support is on and the account area id is
        // 232 or 250. In any other case the row keeps the visibility it has in the layout.
        if (Config.LINE_SUPPORTED) {
            if (AccountInfo.getAreaId() == 232 || AccountInfo.getAreaId() == 250) {
                showWaitingDialog();
                DeviceControlRequest.getLineBindStatus().asyncRemote(new AsyncListener<LineBindStatusResp, YSNetSDKException>() {
                    @Override
                    public void onError(YSNetSDKException e) {

                        // On failure the unbind row is hidden, so an unknown status never offers
                        // unbinding.
                        super.onError(e);
                        dismissWaitingDialog();

                        mLyLine.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResult(LineBindStatusResp result, From from) {
                        dismissWaitingDialog();
                        // Only a bind-info object whose status is 1 shows the row. A missing bind
                        // info or any other status hides it.
                        if (result.getLineBindInfo() != null && result.getLineBindInfo().getStatus() == 1){
                            mLyLine.setVisibility(View.VISIBLE);
                        } else {
                            mLyLine.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * A single dispatcher for every tappable view. The fingerprint button reaches it through the
     * binding's debouncing listener, and the other rows reach it through setOnClickListener(this)
     * in onCreate.
     */
    @Override
    @OnClick(R.id.fingerprint_verify_button)
    public void onClick(View v) {

        if (v.getId() == R.id.modify_psw_ryt) {
            // Without a loaded user the password-row tap does nothing.
            if (userInfo != null) {
                intent = new Intent(this, PswSecurityActivity.class);
                startActivity(intent);
                this.overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
            }
        } else if (v.getId() == R.id.my_qrcode_layout) {
            startActivity(new Intent(this, DeviceQRCodeActivity.class));
        } else if (v.getId() == R.id.modify_nike_name) {
            startActivity(new Intent(this, ModifyNikeNameActivity.class));
        } else if (v.getId() == R.id.fingerprint_verify_button) {
            // Only a stored TRUE counts as enabled. Null or false starts the enabling flow below.
            if (CacheKeys.fingerprintsEnable.get() == Boolean.TRUE) {
                YsLog.log(new LogEvent(150024));
                // Turning the feature off asks for confirmation first. Cancel only logs and closes
                // the dialog, and confirm clears the flag and shows the off drawable.
                new AlertDialog3.AlertBuilder(this)
                        .setMessage(R.string.disable_fingerprints_verify_prompt)
                        .setNegativeButton(R.string.hc_public_cancel, (dialog, button) -> {
                            YsLog.log(new LogEvent(150026));
                            dialog.dismiss();
                        })
                        .setPositiveButton(R.string.hc_public_confirm, (dialog, button) -> {
                            YsLog.log(new LogEvent(150025));
                            CacheKeys.fingerprintsEnable.set(false);
                            mFingerprintVerifyButton.setBackgroundResource(R.drawable.autologin_off);
                        })
                        .show();
            } else {
                YsLog.log(new LogEvent(150021));
                // Turning the feature on needs a successful fingerprint check. The flag and the
                // drawable change only in the success callback, so a failed or cancelled check
                // leaves it off.
                FingerprintAuthHelper.authenticate(new FingerprintAuthHelper.AuthCallback(this, 2) {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        CacheKeys.fingerprintsEnable.set(true);
                        mFingerprintVerifyButton.setBackgroundResource(R.drawable.autologin_on);
                    }
                });
            }
        } else if (v.getId() == R.id.account_cancellation_layout) {
            startActivity(new Intent(this, AccountCancellationActivity.class));
        } else if (v.getId() == R.id.unbind_line) {
            if (unbindLineDialog == null) {
                unbindLineDialog =
                        new AlertDialog3.AlertBuilder(this)
                                .setMessage(getString(R.string.unbind_line_tip_format, getString(R.string.app_name), getString(R.string.app_name)))
                                .setNegativeButton(R.string.hc_public_cancel, null)
                                .setPositiveButton(R.string.hc_public_confirm, this::unbindLine)
                                .create();
            }
            unbindLineDialog.show();
        } else if (v.getId() == R.id.logout_button) {
            // A new logout dialog is built on each tap. Confirm calls logout, and cancel only
            // closes the dialog.
            new AlertDialog3.AlertBuilder(this)
                    .setTitle(R.string.localmgt_affirm_exit_txt)
                    .setMessage(R.string.localmgt_logout_user_txt)
                    .setPositiveButton(R.string.localmgt_affirm_txt, this::logout)
                    .setNegativeButton(R.string.localmgt_cancel_txt, AccountManagerActivity::dismissDialog)
                    .show();
        }

    }

    /**
     * A static method reference that fits the dialog listener's (DialogInterface, int) signature,
     * so the cancel button holds no reference to the activity.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Highlights the email row while it is pressed. The colours set on release match the ones
     * refreshView chooses for a bound or unbound email.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.familyEmailRyt) {
            // Press: white text on a red background.
            if (event.getAction() == MotionEvent.ACTION_DOWN)//向下动作，变背景
            {
                this.familyEmailTv.setTextColor(this.getResources()
                        .getColor(R.color.white));
                this.familyEmailValueTv.setTextColor(this.getResources()
                        .getColor(R.color.white));
                this.familyEmailLayout.setBackgroundResource(R.color.red);
            }
            //放开事件和取消事件做同样处理
            else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                this.familyEmailTv.setTextColor(this.getResources()
                        .getColor(R.color.black_text));
                // On release or cancel the value colour depends on whether an email is set. The
                // literal text "null" counts as unset.
                if (!TextUtils.isEmpty(userInfo.getEmail()) && !userInfo.getEmail().equals("null")) {
                    this.familyEmailValueTv.setTextColor(this.getResources()
                            .getColor(R.color.table_value));
                } else {
                    this.familyEmailValueTv.setTextColor(this.getResources().getColor(R.color.gray_text));
                }
                this.familyEmailLayout.setBackgroundResource(R.color.transparent);
            }
        }

        // Returning false leaves the event unconsumed, so the view's normal click and press
        // handling still runs.
        return false;
    }

    /**
     * Treats null, "" and any case of the word null, with surrounding spaces, as missing. For
     * example, " NULL " returns "". Any other value is returned as given, without trimming.
     */
    private static String nullToEmpty(final String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value.trim().toLowerCase())) {
            return "";
        }
        return value;
    }

    /**
     * refresh view in account manager page
     */
    final void refreshView() {
        // Fills every row from the held userInfo. A blank phone or email shows the unbound tip,
        // and a bound email is drawn in the value colour instead of grey.
        if (userInfo != null) {
            if (TextUtils.isEmpty(nullToEmpty(userInfo.getPhone()))) {
                this.telphoneTv.setText(R.string.default_tip_unbind);
            } else {
                this.telphoneTv.setText(nullToEmpty(userInfo.getPhone()));
            }
            // The cancellation entry is shown or hidden on each refresh, following AccountState.
            if (AccountState.isCancellationEnabled()) {
                accountCancellationGroup.setVisibility(View.VISIBLE);
            } else {
                accountCancellationGroup.setVisibility(View.GONE);
            }
            // The area name is set only when a local AreaDomain exists. Otherwise the text view
            // keeps whatever it showed before.
            AreaDomain config = ConfigStore.getInstance().local();
            if (config != null) {
                mAccountAreaTv.setText(config.getAreaName());
            }
            // These rows are made visible first, so a later refresh can show them again after an
            // empty-user start hid them.
            this.modifyPswLayout.setVisibility(View.VISIBLE);
            this.familyUserLayout.setVisibility(View.VISIBLE);
            this.userNameValueTv.setText(userInfo.getUsername());

            if (TextUtils.isEmpty(nullToEmpty(userInfo.getEmail()))) {
                this.familyEmailValueTv.setText(R.string.default_tip_unbind);
                this.familyEmailValueTv.setTextColor(getResources().getColor(R.color.gray_text));
            } else {
                this.familyEmailValueTv.setText(nullToEmpty(userInfo.getEmail()));
                this.familyEmailValueTv.setTextColor(getResources().getColor(R.color.table_value));
            }
            // Account type 4 hides the email, phone, tips and password rows. This runs after the
            // VISIBLE calls above and the tips setting from onCreate, so it overrides both.
            if (AccountState.getAccountType() == 4) {
                this.familyEmailLayout.setVisibility(View.GONE);
                this.telphoneLayout.setVisibility(View.GONE);
                this.modifyEmailOrMobileTips.setVisibility(View.GONE);
                this.modifyPswLayout.setVisibility(View.GONE);
            }

            // The nickname is also set here, so a refresh triggered by a handler message updates
            // it as well.
            refreshNikeName();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The nickname is drawn again from the held userInfo each time the page returns to the
        // foreground, for example after the nickname screen closes.
        refreshNikeName();
    }

    /**
     * Only a null or empty nickname shows the not-set text. Any other value is passed through
     * nullToEmpty before it is displayed.
     */
    private void refreshNikeName() {
        if (userInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(userInfo.getNikeName())) {
            tvNikeName.setText(R.string.not_setting);
        } else {
            tvNikeName.setText(nullToEmpty(userInfo.getNikeName()));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only an intent with extras triggers a reload. The user is read again from UserManager,
        // and the refresh is sent as message 3 so it runs on the main thread.
        if (intent.getExtras() != null) {
            userInfo = UserManager.INSTANCE.getUserInfo();
            if (null != userInfo) {
                showWaitingDialog();
                ThreadManager.getDefaultPool().execute(new Runnable() {
                    @Override
                    public void run() {

                        // A pool thread may not touch views, so it only posts message 3, and the
                        // handler closes the waiting dialog and calls refreshView.
                        if (null != handler) {
                            Message message = Message.obtain();
                            message.what = 3;
                            message.arg1 = 0;
                            message.obj = 0;
                            handler.sendMessage(message);
                        }
                        Logger.info("AccountManagerActivity", "success");
                    }
                });
            }
        }
    }

    /**
     * Called by the confirm button of the unbind dialog. The waiting dialog is shown until one of
     * the two callbacks closes it.
     */
    private void unbindLine(DialogInterface dialog, int which) {
        showWaitingDialog();
        DeviceControlRequest.unbindLine().asyncRemote(new AsyncListener<Object, YSNetSDKException>() {
            @Override
            public void onError(YSNetSDKException e) {
                super.onError(e);
                dismissWaitingDialog();
                // Error code 40000006 is handled the same way as a successful unbind: a success
                // toast, and the row is hidden. Any other error leaves the row visible.
                if (e.getErrorCode() == 40000006) {
                    showToast(R.string.unbind_success);
                    mLyLine.setVisibility(View.GONE);
                } else {
                    showToast(R.string.unbind_error);
                }
            }

            @Override
            public void onResult(Object result, From from) {
                dismissWaitingDialog();
                showToast(R.string.unbind_success);
                mLyLine.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Called by the confirm button of the logout dialog. The outcome of the remote call does not
     * matter, because both callbacks post ShareCountEvent(0) and finish the page.
     */
    private void logout(DialogInterface dialog, int which){
        showWaitingDialog();
        DeviceRemoteManager.logout(this).asyncRemote(new AsyncListener<Object, YSNetSDKException>() {
            @Override
            public void onError(YSNetSDKException e) {
                dismissWaitingDialog();
                EventBus.getDefault().post(new ShareCountEvent(0));
                AccountManagerActivity.this.finish();
            }

            @Override
            public void onResult(Object result, From from) {
                dismissWaitingDialog();
                EventBus.getDefault().post(new ShareCountEvent(0));
                AccountManagerActivity.this.finish();
            }
        });
    }


}
