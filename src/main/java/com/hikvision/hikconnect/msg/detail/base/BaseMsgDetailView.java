/*
 * Base FrameLayout for message detail cards that holds the host activity, a shared image loader
 * and a close callback, and offers helpers for subclasses. When an encrypted image needs a device
 * password, showPasswordDialog builds a confirm/cancel dialog. Confirming stores the entered
 * password, then a background check tries to open the cached image through a decrypting stream. A
 * successful check refreshes the given adapter and posts a refresh event, while a failed one
 * offers a retry that reopens the same dialog. handleDeviceClick separately routes entrance-door,
 * VIS and doorbell devices to their own screens.
 */
package com.hikvision.hikconnect.msg.detail.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService;
import com.hikvision.hikconnect.sdk.arouter.IHcCommonService;
import com.hikvision.hikconnect.sdk.arouter.LivePlayService;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.eventbus.RefreshMessageEvent;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel;
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup;
import com.hikvision.hikconnect.sdk.util.DevPwdUtil;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.ys.devicemgr.DeviceManager;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.universalimageloader.core.DisplayImageOptions;
import com.ys.universalimageloader.core.ImageLoader;
import com.ys.universalimageloader.core.download.DecryptFileInfo;
import com.ys.universalimageloader.core.download.ImageDownloader;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

import com.hikvision.hikconnect.R;
import unnamed.ImageStreamDownloader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseMsgDetailView extends FrameLayout {

    /**
     * Must be assigned by the owner before showPasswordDialog is used; while it is null the dialog
     * is never shown, and openDeviceDetail and the failure branch of onPasswordChecked call
     * methods on it directly.
     */
    public AppCompatActivity hostActivity;
    public ImageLoader imageLoader;
    /**
     * Replaced each time showPasswordDialog inflates a new layout, so onPasswordConfirmed always
     * reads the field of the most recently built dialog.
     */
    private EditText passwordInput;
    /**
     * Keeps the dialog last built so the next call can dismiss it first, which means at most one
     * password dialog from this view is showing.
     */
    private Dialog passwordDialog;
    public CloseCallback closeCallback;

    /**
     * Used only by isImageCached, to open a disk-cached file through the decrypt scheme instead of
     * through the image loader's display path.
     */
    private ImageStreamDownloader imageStreamDownloader = new ImageStreamDownloader(getContext());

    public BaseMsgDetailView(@NonNull Context context) {
        this(context, null);
    }

    public BaseMsgDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMsgDetailView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Shared singleton; its disk cache is where isImageCached looks up the image key.
        imageLoader = ImageLoader.getInstance();
    }

    public void setClickCallback(CloseCallback closeCallback) {
        this.closeCallback = closeCallback;
    }

    public interface CloseCallback {
        void close();
    }

    /**
     * A false value maps to GONE rather than INVISIBLE, so the hidden view also gives up its
     * layout space.
     */
    public static void setVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    /**
     * When true, notifyClose skips the callback.
     */
    public boolean closed;

    /**
     * Returns true only when the cached file stored under key can be opened through the decrypt
     * scheme, using options that carry the serial and URL. The stream is closed at once, so only
     * whether it opens is tested, and an IOException counts as false.
     */
    private boolean isImageCached(String deviceSerial, String imgUrl, String key) {
        try {
            // 图片解码配置
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .extraForDownloader(new DecryptFileInfo(deviceSerial, imgUrl))
                    .build();

            // 1.有缓存直接加载
            File imgFile = imageLoader.getDiskCache().get(key);
            // Wrapping the absolute path with the DECRYPT scheme makes the downloader read the
            // local file through its decrypt path, with the DecryptFileInfo extra naming the
            // device serial and image URL.
            InputStream stream = imageStreamDownloader.getStream(ImageDownloader.Scheme.DECRYPT.wrap(imgFile.getAbsolutePath()), options);
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
                // Success is decided by the stream opening; a failure while closing it is only
                // printed and still returns true.
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    // 显示密码输入弹窗
    public final void showPasswordDialog(final String devSerial, final String imgUrl, final String key, final BaseAdapter adapter) {
        // Nothing is shown without a live host activity, since the dialog and keyboard calls below
        // depend on it.
        if (hostActivity == null || hostActivity.isFinishing()) {
            return;
        }
        // The retry path calls this method again, so an older dialog is dismissed before a new one
        // replaces the field.
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
        passwordDialog = null;
        if (hostActivity != null) {
            // Hides the activity's own keyboard; the dialog window asks for the keyboard visible
            // on its own.
            hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // The device may be missing from the local cache; then it stays null and
        // onPasswordConfirmed saves the password by serial instead.
        final DeviceInfoExt device = (DeviceInfoExt) DeviceManager.getDevice(devSerial)
                .local();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.password_error_layout, null);
        passwordInput = (EditText) view.findViewById(R.id.new_password);
        // Input is capped at 16 characters, so a longer paste is truncated.
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        TextView message1 = (TextView) view.findViewById(R.id.message1);
        TextView message2 = (TextView) view.findViewById(R.id.message2);
        TextView forgetPwd = (TextView) view.findViewById(R.id.forget_pwd);
        if (device != null) {
            device.getDeviceSupport().getSupportRemoteAuthRandcode();
        }
        // The forget-password link and both messages start hidden; the click listener only matters
        // if the link is made visible.
        forgetPwd.setVisibility(View.GONE);
        forgetPwd.setOnClickListener(v -> openDeviceDetail(devSerial, v));
        message2.setVisibility(View.GONE);
        message1.setVisibility(View.GONE);

        // A null negative listener just dismisses the dialog. The positive button forwards the
        // device and all arguments to onPasswordConfirmed.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setView(view)
                .setNegativeButton(R.string.hc_public_cancel, null)
                .setPositiveButton(R.string.hc_public_confirm
                        , (dialog, which) ->
                                onPasswordConfirmed(device, devSerial, imgUrl, key, adapter, dialog, which)
                );
        builder.setTitle(R.string.enter_the_live_password);
        passwordDialog = builder.create();
        Window window = passwordDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Checked again right before show, because showing a dialog on a finishing activity's
        // window fails.
        if (hostActivity.isFinishing()) {
            return;
        }
        passwordDialog.show();
        InputMethodManager methodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for the new input field once the dialog is on screen.
        methodManager.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Opens the device verify-code screen through ARouter, then applies a fade transition.
     */
    private void openDeviceDetail(String devSerial, View v) {
        ARouter.getInstance().navigation(IHcCommonService.class).startDeviceVerifyCode(hostActivity, devSerial);
        hostActivity.overridePendingTransition(R.anim.fade_up, R.anim.alpha_fake_fade);
    }

    /**
     * With a device, the login password is saved only if there is no status info, no stored
     * encrypted password, or the stored value equals the MD5 of the input. For example, if the
     * stored value is md5("abc123") and "wrong" is entered, only the safe-mode and image passwords
     * are updated. Without a device, the input is saved by serial alone.
     */
    private void onPasswordConfirmed(DeviceInfoExt device, String devSerial, String imgUrl, String key, BaseAdapter adapter, DialogInterface dialog, int which) {
        String input = passwordInput.getText().toString();
        if (device != null) {
            DeviceInfoEx deviceInfo = device.getDeviceInfoEx();
            DeviceStatusInfo statusInfo = device.getStatusInfo();
            if (statusInfo == null || TextUtils.isEmpty(statusInfo.getEncryptPwd())
                    || TextUtils.equals(statusInfo.getEncryptPwd(), MD5Util.md5(input))) {
                deviceInfo.setPassword(input);
                DevPwdUtil.savePassword(device.getDeviceSerial(), input, device.getDeviceSupport().getSupportChangeSafePasswd());
            }
            deviceInfo.setCloudSafeModePasswd(input);
            deviceInfo.setImagePwd(input);
        } else {
            DevPwdUtil.savePasswordBySerial(devSerial, input);
        }
        // The Boolean result goes to onPasswordChecked. Errors go to onRxError and then count as a
        // failed check.
        Observable.fromCallable(() -> {
            // The check touches the disk cache and decrypts, so it runs on the IO scheduler, and
            // results come back on the main thread because they touch views.
            return checkPassword(devSerial, imgUrl, key);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkResult -> {
                    onPasswordChecked(adapter, devSerial, imgUrl, key, checkResult);
                }, t -> {
                    onRxError(t);
                    onPasswordChecked(adapter, devSerial, imgUrl, key, false);
                });
    }

    private static void onRxError(Throwable t) throws Exception {
    }

    /**
     * Wraps isImageCached so the Observable callable can return a Boolean; the chosen password
     * takes effect only through the values stored before this runs.
     */
    private Boolean checkPassword(String devSerial, String imgUrl, String key) throws Exception {
        return isImageCached(devSerial, imgUrl, key);
    }

    /**
     * On success the adapter is refreshed after 300 ms and the refresh event is posted after 1000
     * ms, so the list redraws before other subscribers reload. The Handlers are created on the
     * main thread, where this runs after observeOn.
     */
    private void onPasswordChecked(BaseAdapter adapter, String devSerial, String imgUrl, String key, Boolean result) throws Exception {
        if (result) {
            new Handler().postDelayed(() -> notifyAdapter(adapter), 300);
            new Handler().postDelayed(() -> postRefreshEvent(), 1000);
            return;
        } else {
            // On failure an error dialog offers a retry, unless the activity is finishing.
            if (hostActivity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.common_passwd_error)
                    .setNegativeButton(R.string.hc_public_cancel, null)
                    .setPositiveButton(R.string.hc_public_retry, (dialog, which) ->
                            onPasswordRetry(devSerial, imgUrl, key, adapter, dialog, which))
                    .show();
        }
    }

    private static void notifyAdapter(BaseAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

    private static void postRefreshEvent() {
        // Posted on the default EventBus so any subscriber to RefreshMessageEvent can reload
        // messages.
        EventBus.getDefault().post(new RefreshMessageEvent());
    }

    private void onPasswordRetry(String devSerial, String imgUrl, String key, BaseAdapter adapter, DialogInterface dialog, int which) {
        // Reopens the password dialog with the same serial, URL, key and adapter, ignoring the
        // dialog and button arguments.
        showPasswordDialog(devSerial, imgUrl, key, adapter);
    }

    /**
     * 点击设备，如果是门禁设备，直接进门禁详情页面
     * 如果是可视对讲设备或门铃，直接进入直播
     * 其他情况返回 false
     */
    public final boolean handleDeviceClick(String deviceSerial) {
        // Returns true when the click was handled here and false for unknown devices or other
        // models. A disabled tenant entrance-door device still returns true after showing only a
        // notice.
        DeviceInfoExt device = (DeviceInfoExt) DeviceManager.getDevice(deviceSerial)
                .local();
        if (device != null) {
            if (DeviceModelGroup.ENTRANCE_DOOR.isBelong(device.getDeviceModel())) {
                // Tenant devices that are not enabled get an informational dialog instead of the
                // entrance-guard page.
                if (device.getDeviceInfoEx().isTenant() && !device.getDeviceInfoEx().isEnable()) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.tmt_device_disable)
                            .setPositiveButton(R.string.i_know, (dialog, which) -> {
                            })
                            .show();
                } else {
                    // 进入门禁详情
                    ARouter.getInstance().navigation(EntranceGuardService.class).openGuardDevice(getContext(), device);
                }
                return true;
            } else if (DeviceModel.VIS == device.getDeviceModel()) {
                // 可视对讲，进直播
                ARouter.getInstance().navigation(LivePlayService.class).openLiveBySerial(getContext(), device.getDeviceSerial(), 1);
                return true;
            } else if (DeviceModelGroup.DOORBELL.isBelong(device.getDeviceModel())) {
                // 门铃，进直播
                ARouter.getInstance().navigation(LivePlayService.class).openLiveBySerial(getContext(), device.getDeviceSerial(), 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Calls the callback only when one is set and closed is false.
     */
    public final void notifyClose() {
        if (closeCallback != null && !closed) {
            closeCallback.close();
        }
    }
}
