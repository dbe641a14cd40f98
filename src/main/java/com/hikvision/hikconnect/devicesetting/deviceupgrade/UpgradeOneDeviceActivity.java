/*
 * Shows one device's current and latest version and drives its cloud upgrade from this screen.
 * onCreate resolves the device from the serial extra. When the network is up, loadVersionInfo
 * fetches version data and device status on a worker thread and posts message 100 to
 * upgradeHandler. The handler, the progress timer and startUpgrade's result message all end in
 * refreshUpgradeView, which chooses the progress, up-to-date, idle or failure screen from
 * deviceInfoEx's upgrade status. deviceInfoEx, latestVersion, channelUpdateInfos and the
 * upgradeLoading flag are shared between the main thread and the workers; onDestroy clears
 * upgradeLoading so late worker results are dropped.
 */
package com.hikvision.hikconnect.devicesetting.deviceupgrade;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.sdk.app.BaseActivity;
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent;
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.ChanelUpdateInfo;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel;
import com.hikvision.hikconnect.sdk.restful.bean.resp.VersionItem;
import com.hikvision.hikconnect.sdk.util.CollectionUtil;
import com.hikvision.hikconnect.sdk.util.Utils;
import com.hikvision.hikconnect.sdk.widget.GroupLayout;
import com.hikvision.hikconnect.sdk.widget.TitleBar;
import com.ys.devicemgr.DeviceManager;
import com.ys.devicemgr.data.datasource.StatusInfoRepository;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import unnamed.ChannelUpdateRepository;
import unnamed.CloudUpgradeManager;
import unnamed.Logger;
import org.parceler.Parcels;
import com.hikvision.hikconnect.R;

/**
 * A screen for upgrading a single device: it reacts to storage mount changes, its own buttons, the
 * password screen's result and its handler messages, and keeps deviceInfoEx as the one source of
 * upgrade status, progress and error code.
 */
public class UpgradeOneDeviceActivity extends BaseActivity implements View.OnClickListener {

    static final String LOG_TAG = "UpgradeOneDeviceActivity";
    /**
     * Per-channel upgrade results; only W2S devices use them to build the per-channel failure
     * list. It may be null if the intent carried no channel extra.
     */
    List<ChanelUpdateInfo> channelUpdateInfos;
    DeviceInfoEx deviceInfoEx = null;
    private VersionItem latestVersion = null;
    /**
     * True while external storage is not mounted; it blocks the one-key upgrade. It is set in
     * onCreate and then kept current by mediaReceiver.
     */
    boolean unmounted;
    /**
     * Volatile because the main thread clears it in onDestroy while the loadVersionInfo worker
     * polls it to decide whether to still post its result.
     */
    volatile boolean upgradeLoading = false;
    private TitleBar titleBar = null;
    private TextView deviceNameText = null;
    private TextView currentVersionText = null;
    private TextView newestVersionText = null;
    private TextView upgradeContentText = null;
    private RelativeLayout oneKeyUpgradeLayout = null;
    private TextView oneKeyUpgradeButton = null;
    private TextView progressText = null;
    private TextView progressDesText = null;
    private LinearLayout upgradeFailLayout = null;
    private Button retryButton = null;
    private ViewGroup versionInfoLayout = null;
    private GroupLayout latestVersionLayout;
    private ImageView animationForegroundView = null;
    private ImageView animationView = null;
    private Thread upgradeThread = null;
    private BroadcastReceiver mediaReceiver = null;
    private CloudUpgradeManager upgradeManager = null;
    private AlertDialog alertDialog;
    private Timer upgradeTimer = null;
    private TimerTask progressTimerTask = null;
    /**
     * Set from the intent and forced to true by the retry button; it enables the password prompt
     * and the error-code reset in loadVersionInfo.
     */
    private boolean fromDeviceInfo = false;
    /**
     * When false, the latest-version row is hidden, a missing version list is not treated as an
     * error, and reaching the newest version closes this screen.
     */
    private boolean showUpgradeVersion;
    /**
     * Stops startInputPwdIfNeeded from opening the password screen again after the user has
     * returned from it once.
     */
    private boolean pwdEntered = false;
    /**
     * Runs on the main thread and turns worker and timer events into view updates. 100 means
     * version loading finished, 101 means the upgrade request returned, 102 is a progress timer
     * tick, and 103 refreshes the view and stops the timer.
     */
    @SuppressLint("HandlerLeak")
    final Handler upgradeHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            Logger.debug(LOG_TAG, "handleMessage:" + msg.what);
            switch (msg.what) {
                case 100:
                    upgradeThread = null;
                    upgradeLoading = false;
                    dismissWaitDialog();
                    // A positive arg1 is an error code that loadVersionInfo sets when no version
                    // data could be fetched; it is mapped to a string resource and shown in the
                    // retry dialog instead of the view.
                    if (msg.arg1 > 0) {
                        showFailDialog(DeviceUpgradeUtils.getUpgradeErrorRes(msg.arg1), null);
                        return;
                    }
                    // A password error opens the password screen first; the view is refreshed
                    // later, when onActivityResult reloads.
                    if (startInputPwdIfNeeded()) {
                        break;
                    }
                    refreshUpgradeView();
                    break;
                // The upgrade request finished, successfully or not; startUpgrade has already
                // stored the outcome on deviceInfoEx.
                case 101:
                    dismissWaitDialog();
                    refreshUpgradeView();
                    return;
                case 102:
                    refreshUpgradeView();
                    break;
                case 103:
                    refreshUpgradeView();
                    cancelProgressTimer();
                    break;
                default:
                    return;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Orientation is fixed before super.onCreate so the activity is not laid out in landscape
        // first.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upgrade_one_device_page);

        channelUpdateInfos = new ArrayList<>();
        Intent intent = getIntent();
        String deviceSerial = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID");

        // Only the locally cached device is read; without a cached entry the screen cannot show
        // anything and closes.
        DeviceInfoExt deviceInfoExt = (DeviceInfoExt) DeviceManager.getDevice(deviceSerial).local();
        if (deviceInfoExt == null) {
            showToast(R.string.upgrade_device_not_found);
            finish();
            return;
        } else {
            deviceInfoEx = deviceInfoExt.getDeviceInfoEx();
            fromDeviceInfo = intent.getBooleanExtra("deviceInfo", false);
            // Channel results come from the caller as a parcel and may be replaced later by
            // loadChannelUpdateInfo.
            channelUpdateInfos = (List<ChanelUpdateInfo>) Parcels.unwrap(
                    intent.getParcelableExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_INFO"));
            upgradeManager = CloudUpgradeManager.getInstance(getApplication());
            String status = Environment.getExternalStorageState();
            // Initial storage state; after this the broadcast receiver updates the flag.
            unmounted = !status.equals(Environment.MEDIA_MOUNTED);
            Logger.info(LOG_TAG, "onCreate mUnmounted:" + unmounted);
            showUpgradeVersion = intent.getBooleanExtra("com.hikvision.hikconnectEXTRA_SHOW_UPGRADE_VERSION", true);
        }

        titleBar = findViewById(R.id.title_bar);

        deviceNameText = findViewById(R.id.device_name_tv);
        currentVersionText = findViewById(R.id.device_current_version_tv);

        deviceNameText.setText(deviceInfoEx.getDeviceName());
        currentVersionText.setText(deviceInfoEx.getVersion());

        newestVersionText = findViewById(R.id.device_newest_version_tv);
        upgradeContentText = findViewById(R.id.device_upgrade_content_tv);

        oneKeyUpgradeLayout = findViewById(R.id.one_key_upgrade_ly);
        oneKeyUpgradeButton = findViewById(R.id.one_key_upgrade_btn);

        progressText = findViewById(R.id.one_upgrade_status_progress_tv);
        progressDesText = findViewById(R.id.one_upgrade_status_progress_des);

        upgradeFailLayout = findViewById(R.id.device_upgrade_fail_ly);

        retryButton = findViewById(R.id.upgrade_retry_btn);
        versionInfoLayout = findViewById(R.id.version_info_layout);
        latestVersionLayout = findViewById(R.id.ly_latest);
        // The latest-version row stays hidden when the caller asked not to show upgrade versions.
        if (!showUpgradeVersion) {
            latestVersionLayout.setVisibility(View.GONE);
        }
        animationForegroundView = findViewById(R.id.animation_foreground_view);
        animationView = findViewById(R.id.update_animation_view);
        titleBar.setTitle(R.string.detail_version);
        titleBar.addBackButton();
        this.oneKeyUpgradeButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        // Tracks storage availability: MOUNTED clears the flag, and UNMOUNTED, REMOVED,
        // BAD_REMOVAL and EJECT set it. Any other action, such as the connectivity broadcast,
        // leaves it unchanged.
        mediaReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                String action = arg1.getAction();
                Logger.info(LOG_TAG, "mediaReceiver:" + action);
                if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
                    unmounted = false;
                    return;
                }
                if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
                    unmounted = true;
                    return;
                }
                if (action.equals(Intent.ACTION_MEDIA_REMOVED)) {
                    unmounted = true;
                } else if (action.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)) {
                    unmounted = true;
                } else if (action.equals(Intent.ACTION_MEDIA_EJECT)) {
                    unmounted = true;
                }
            }
        };
        // Offline at start: the retry dialog is shown and version loading is deferred to its retry
        // button.
        if (!NetworkManager.getInstance().getNetworkState().connected) {
            showFailDialog(R.string.offline_warn_text, null);
            return;
        }
        loadVersionInfo();
    }

    /**
     * Registers the storage receiver for the visible lifetime; onStop unregisters it, so each
     * start needs this matching registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addDataScheme("file");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.setPriority(1000);
        registerReceiver(mediaReceiver, filter);

        // The view is refreshed here only when no version load is running and the channel list
        // exists but is empty. Otherwise the view is left to the handler or to the failure flow.
        if (upgradeLoading || channelUpdateInfos == null ||
            channelUpdateInfos.size() > 0) {
            return;
        }
        refreshUpgradeView();
    }

    /**
     * Abandons any pending version load, stops the progress timer and drops every queued handler
     * message so no view update runs after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(LOG_TAG, "onDestroy");
        if (upgradeThread != null) {
            Logger.info(LOG_TAG, "abortLoadingUpgrade start");
            // Clearing the flag makes the still-running worker in loadVersionInfo return without
            // posting.
            upgradeLoading = false;
            dismissWaitDialog();
            upgradeThread = null;
            upgradeHandler.removeMessages(0);
            Logger.info(LOG_TAG, "abortLoadingUpgrade done");
        }
        cancelProgressTimer();
        upgradeHandler.removeCallbacksAndMessages(null);
        // For upgrade statuses -1 and 3, the device session is logged out on a background thread
        // so the network call does not block the main thread.
        if (deviceInfoEx != null
            && (deviceInfoEx.getUpgradeStatus() == -1 || deviceInfoEx.getUpgradeStatus() == 3)) {
            new Thread() {
                @Override
                public void run() {
                    UpgradeOneDeviceActivity.this.deviceInfoEx.logoutDevice();
                }
            }.start();
        }
    }

    /**
     * Paired with the registration in onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(mediaReceiver);
    }

    /**
     * Shows the in-progress screen with the given percent and status text, starts the frame
     * animation, and restarts the polling timer.
     */
    private void showUpgradingProgress(int progress, int text) {
        upgradeFailLayout.setVisibility(View.GONE);
        oneKeyUpgradeLayout.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        versionInfoLayout.setVisibility(View.VISIBLE);
        deviceNameText.setVisibility(View.VISIBLE);

        progressText.setText(progress + "%");
        progressDesText.setText(text);

        animationView.setBackgroundResource(R.drawable.update_frame_bg);
        animationForegroundView.setBackgroundResource(R.drawable.device_upgrade_blue_circle);

        Drawable background = animationView.getBackground();
        if (background instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) background;
            if (!anim.isRunning()) {
                anim.start();
            }
        }
        // Any previous timer is cancelled first, so only one timer ever posts ticks.
        cancelProgressTimer();
        upgradeTimer = new Timer();
        progressTimerTask = new TimerTask() {
            @Override
            public final void run() {
                Logger.info(LOG_TAG, "onProgressTimer");
                UpgradeOneDeviceActivity.this.upgradeHandler.sendEmptyMessage(102);
            }
        };
        // The first tick comes after 10 s and then every 6 s. Each tick refreshes the view, and
        // while the status stays in progress that refresh calls this method again, which restarts
        // the timer. In practice the ticks come about every 10 s.
        upgradeTimer.schedule(progressTimerTask, 10000, 6000);
    }

    /**
     * Only W2S devices fetch per-channel results before the failure screen is drawn; other models
     * go straight to it.
     */
    private void loadChannelUpdateInfo() {
        if (deviceInfoEx.getEnumModel() == DeviceModel.W2S) {
            showWaitDialog();
            Logger.debug(LOG_TAG, "getChannelUpdateInfo");
            // The fetch is asynchronous, so the wait dialog covers it. Both callbacks dismiss the
            // dialog and then draw the failure screen.
            ChannelUpdateRepository.getChannelUpdateInfo(deviceInfoEx.getDeviceSerial()).asyncGet(new Callback<List<ChanelUpdateInfo>>() {

                @Override
                public void onSuccess(List<ChanelUpdateInfo> channelUpdateInfos) {
                    UpgradeOneDeviceActivity.this.dismissWaitDialog();
                    // On success the fetched list replaces the one from the intent, so
                    // showUpgradeFailure counts channels from the latest data.
                    UpgradeOneDeviceActivity.this.channelUpdateInfos = channelUpdateInfos;
                    UpgradeOneDeviceActivity.this.showUpgradeFailure();
                }

                @Override
                public void onError(ExtException e) {
                    UpgradeOneDeviceActivity.this.dismissWaitDialog();
                    UpgradeOneDeviceActivity.this.showUpgradeFailure();
                }
            });
        } else {
            showUpgradeFailure();
        }
    }

    /**
     * Draws the failure screen. The per-channel list is used when the error is neither the offline
     * code nor 380032 and the W2S channel list holds at least one nonzero code. Otherwise a single
     * message for the device-level error is shown.
     */
    final void showUpgradeFailure() {
        if (deviceInfoEx.getUpgradeErrorCode() != DeviceUpgradeUtils.ERROR_DEVICE_OFFLINE
            && deviceInfoEx.getUpgradeErrorCode() != 380032
            && CollectionUtil.isNotEmpty(channelUpdateInfos)
            && hasChannelUpdateError()) {
            upgradeFailLayout.removeAllViews();
            // Counts failing channels for the title. Example: codes [0, 3, 7] add two rows and
            // produce a title built with "2".
            int i = 0;
            for (ChanelUpdateInfo channelUpdateInfo : channelUpdateInfos) {
                if (channelUpdateInfo.getCode() != 0) {
                    String errMsg = getChannelErrorMessage(channelUpdateInfo);
                    View itemView = createFailItemView(errMsg);
                    i++;
                    upgradeFailLayout.addView(itemView);
                }
            }
            oneKeyUpgradeLayout.setVisibility(View.GONE);
            upgradeContentText.setVisibility(View.GONE);
            upgradeFailLayout.setVisibility(View.VISIBLE);
            progressText.setText("");
            versionInfoLayout.setVisibility(View.GONE);
            if (i > 0) {
                deviceNameText.setVisibility(View.VISIBLE);
                deviceNameText.setText(getString(R.string.w2s_updatefailed_title, String.valueOf(i)));
            } else {
                deviceNameText.setVisibility(View.GONE);
            }
            progressDesText.setText(getString(R.string.device_upgrade_fail));
            animationView.setBackgroundResource(R.drawable.update_bg_android_grey);
            animationForegroundView.setBackgroundResource(R.drawable.device_upgrade_grey_circle);
        } else {
            upgradeFailLayout.removeAllViews();
            oneKeyUpgradeLayout.setVisibility(View.GONE);
            upgradeContentText.setVisibility(View.GONE);
            upgradeFailLayout.setVisibility(View.VISIBLE);
            progressText.setText("");
            progressDesText.setText(getString(R.string.device_upgrade_fail));
            animationView.setBackgroundResource(R.drawable.update_bg_android_grey);
            animationForegroundView.setBackgroundResource(R.drawable.device_upgrade_grey_circle);
            versionInfoLayout.setVisibility(View.GONE);
            deviceNameText.setVisibility(View.GONE);

            String errorDesc;
            // Status 17 gets a fixed status-error text regardless of the stored error code.
            if (deviceInfoEx.getUpgradeStatus() == 17) {
                errorDesc = getString(R.string.upgrade_status_error);
            } else {
                int errorDescId = DeviceUpgradeUtils.getUpgradeErrorRes(deviceInfoEx.getUpgradeErrorCode());
                // When the code maps to the generic failure text, the raw code is appended so that
                // unmapped codes stay visible. Example: code 12345 shows the generic text followed
                // by 12345.
                if (errorDescId == R.string.device_upgrade_fail_desc) {
                    errorDesc = getString(R.string.device_upgrade_fail_desc) + deviceInfoEx.getUpgradeErrorCode();
                } else {
                    errorDesc = getString(errorDescId);
                }
            }
            View itemView = createFailItemView(errorDesc);
            upgradeFailLayout.addView(itemView);
        }
        // Retrying makes no sense while the device is offline, so the retry button is hidden only
        // for that error.
        if (deviceInfoEx.getUpgradeErrorCode() == DeviceUpgradeUtils.ERROR_DEVICE_OFFLINE) {
            retryButton.setVisibility(View.GONE);
        } else {
            retryButton.setVisibility(View.VISIBLE);
        }
        // A failure ends polling, so no timer tick redraws the progress screen over this one.
        cancelProgressTimer();
    }

    /**
     * Chooses the screen from deviceInfoEx's status and progress. Status 2 shows the up-to-date
     * screen; 0, 1, 14 and 15 show progress; 3 and 17 show failure. Any other status shows failure
     * when an error code is set and the idle screen with the one-key upgrade button when none is
     * set.
     */
    private void refreshUpgradeView() {
        int status = deviceInfoEx.getUpgradeStatus();
        int progress = deviceInfoEx.getUpgradeProgress();
        Logger.debug(LOG_TAG, "updateView status : " + String.valueOf(status));
        // A device whose current version already equals the latest one is treated as status 2
        // whatever it reports. The check ignores case, so "V2.1" and "v2.1" match.
        if (latestVersion != null && deviceInfoEx.getVersion().equalsIgnoreCase(latestVersion.getVersion())) {
            status = 2;
        }
        if (status == 2) {
            currentVersionText.setText(deviceInfoEx.getVersion());
            newestVersionText.setText(" ");
            upgradeContentText.setVisibility(View.GONE);
            oneKeyUpgradeLayout.setVisibility(View.GONE);
            upgradeFailLayout.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            progressText.setText("100%");
            progressDesText.setText(getString(R.string.device_upgrade_newest_version));
            latestVersionLayout.setVisibility(View.GONE);
            deviceNameText.setVisibility(View.VISIBLE);
            animationView.setBackgroundResource(R.drawable.update_frame_bg);
            animationForegroundView.setBackgroundResource(R.drawable.device_upgrade_blue_circle);
            Drawable background = animationView.getBackground();
            if (background instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) background;
                if (!anim.isRunning()) {
                    anim.start();
                }
            }
            cancelProgressTimer();
            // When opened without version display, reaching the newest version means the upgrade
            // succeeded. The screen then posts a channel list refresh event, opens the next screen
            // through the router service and closes itself.
            if (!showUpgradeVersion) {
                showToast(R.string.upgraded_success);
                EventBus.getDefault().post(new RefreshChannelListViewEvent(4));
                ARouter.getInstance().navigation(ActivityUtilsService.class).openWithFlag(this, true);
                finish();
                return;
            }
            return;
        }
        // The latest version number and HTML change notes are filled in for every non-up-to-date
        // state; empty notes leave the content text hidden.
        if (latestVersion != null) {
            newestVersionText.setText(latestVersion.getVersion());
            String html = latestVersion.getDesc();
            if (html != null && !html.isEmpty()) {
                upgradeContentText.setVisibility(View.VISIBLE);
                upgradeContentText.setText(Html.fromHtml(html));
            }
        }
        switch (status) {
            case 0:
                showUpgradingProgress(progress, R.string.upgrade_status_upgrading);
                return;
            case 1:
                showUpgradingProgress(progress, R.string.upgrade_status_rebooting);
                return;
            case 3:
            case 17:
                loadChannelUpdateInfo();
                return;
            // Waiting has no progress yet, so 0% is shown whatever the stored progress is.
            case 14:
                showUpgradingProgress(0, R.string.upgrade_status_waiting);
                return;
            // Downloading is shown on a halved scale. Example: a progress of 80 displays 40%.
            case 15:
                showUpgradingProgress(progress / 2, R.string.upgrade_status_downloading);
                return;
            // Any other status with a nonzero error code is treated as a failure; with no error
            // code the device is idle and may be upgraded.
            default:
                if (deviceInfoEx.getUpgradeErrorCode() != 0) {
                    loadChannelUpdateInfo();
                    return;
                }

                progressText.setText("");
                progressDesText.setText("");
                animationView.setBackgroundResource(R.drawable.update_bg_android_grey);
                animationForegroundView.setBackgroundResource(R.drawable.device_upgrade_grey_circle);
                upgradeFailLayout.setVisibility(View.GONE);
                oneKeyUpgradeLayout.setVisibility(View.VISIBLE);
                deviceNameText.setVisibility(View.VISIBLE);
                cancelProgressTimer();
        }
    }

    /**
     * The retry button restarts the upgrade, prompting for a password first if needed. The one-key
     * button checks storage, network and device support and then asks for confirmation through
     * showFailDialog.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.upgrade_retry_btn) {
            // Retry always allows one more password prompt and turns on fromDeviceInfo, so a
            // password error is caught again.
            pwdEntered = false;
            fromDeviceInfo = true;
            if (startInputPwdIfNeeded()) {
                return;
            }
            // For a network error the connection is checked first, so an offline retry shows the
            // offline dialog instead of starting a request.
            if (deviceInfoEx.getUpgradeErrorCode() == DeviceUpgradeUtils.ERROR_NETWORK) {
                if (!NetworkManager.getInstance().getNetworkState().connected) {
                    showFailDialog(R.string.offline_warn_text, null);
                    return;
                } else {
                    startUpgrade();
                    return;
                }
            } else {
                startUpgrade();
                return;
            }
        } else if (view.getId() == R.id.one_key_upgrade_btn) {
            // Storage must be mounted before the upgrade may start; the same check is repeated in
            // the confirmation dialog.
            if (unmounted) {
                showToast(R.string.images_manager_no_SDCard);
                return;
            }
            if (!canUpgrade()) {
                showToast(!NetworkManager.getInstance().getNetworkState().connected ? R.string.offline_warn_text
                        : R.string.device_upgrade_restrict);
                return;
            }
            // Only devices that support V17 get the confirmation dialog; for other devices the
            // click has no further effect.
            if (deviceInfoEx.isSupportV17()) {
                showFailDialog(0, getString(R.string.device_upgrade_ask_new));
            }
        }
    }

    /**
     * True if the device supports V17 and any network is connected, or if the phone is on Wi-Fi.
     * Example: a non-V17 device on mobile data returns false.
     */
    private boolean canUpgrade() {
        return (deviceInfoEx.isSupportV17() && NetworkManager.getInstance().getNetworkState().connected)
               || NetworkManager.getInstance().isWifi();
    }

    /**
     * Shows one non-cancelable dialog in one of two modes. A nonzero message resource gives an
     * error dialog whose buttons close the screen or reload versions. A null message of 0 with a
     * non-null text gives an upgrade confirmation. With 0 and null, no buttons are added.
     */
    private void showFailDialog(int message, String dialog) {
        // Only one dialog is kept in alertDialog, so the previous one is closed before a new one
        // replaces it.
        dismissFailDialog();
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        ViewGroup dialogView = (ViewGroup) mInflater.inflate(R.layout.upgrade_one_fail_dialog, null, true);
        ((LinearLayout) dialogView.findViewById(R.id.upgrade_certain_dailog_ly)).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                // Back on the dialog content closes both the dialog and the activity; returning
                // false still lets the key be handled further.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    Logger.info(LOG_TAG, "KEYCODE_BACK DOWN");
                    UpgradeOneDeviceActivity.this.dismissFailDialog();
                    UpgradeOneDeviceActivity.this.finish();
                }
                return false;
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Non-cancelable, so outside taps cannot dismiss it; back is handled by the key listener
        // above.
        builder.setCancelable(false);
        TextView tv = dialogView.findViewById(R.id.status_tv);
        if (message != 0) {
            tv.setText(message);
            builder.setPositiveButton(R.string.hc_public_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UpgradeOneDeviceActivity.this.dismissFailDialog();
                    UpgradeOneDeviceActivity.this.finish();
                }
            });
            // Retry checks the network again and either reopens this dialog in offline mode or
            // reloads the version info.
            builder.setNegativeButton(R.string.hc_public_retry, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UpgradeOneDeviceActivity.this.dismissFailDialog();
                    if (!NetworkManager.getInstance().getNetworkState().connected) {
                        showFailDialog(R.string.offline_warn_text, null);
                        return;
                    } else {
                        UpgradeOneDeviceActivity.this.loadVersionInfo();
                        return;
                    }
                }
            });
        } else if (dialog != null) {
            builder.setTitle(R.string.upgrade_now_title);
            tv.setText(dialog);
            builder.setPositiveButton(R.string.hc_public_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UpgradeOneDeviceActivity.this.dismissFailDialog();
                }
            });
            // The confirm button rechecks storage and upgrade conditions, because they may have
            // changed while the dialog was open.
            builder.setNegativeButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UpgradeOneDeviceActivity.this.dismissFailDialog();
                    if (unmounted) {
                        showToast(R.string.images_manager_no_SDCard);
                    } else if (!canUpgrade()) {
                        showToast(!NetworkManager.getInstance().getNetworkState().connected ? R.string.offline_warn_text
                                : R.string.device_upgrade_restrict);
                    } else {
                        startUpgrade();
                    }
                }
            });
        }
        // Showing a dialog for a finishing activity, or one whose window token is no longer valid,
        // throws BadTokenException; that case is caught so the screen does not crash.
        if (!isFinishing()) {
            try {
                alertDialog = builder.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses only a dialog that is actually showing while the activity is not finishing. Errors
     * from dismiss are swallowed.
     */
    private void dismissFailDialog() {
        try {
            if (alertDialog != null && alertDialog.isShowing() && alertDialog.getWindow() != null
                && !isFinishing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reference is cleared even when dismiss was skipped, so a later call never touches
        // the old dialog.
        alertDialog = null;
    }

    /**
     * Sends the upgrade request off the main thread, because upgradeDevice blocks. In every branch
     * message 101 is posted, which dismisses the wait dialog and redraws from deviceInfoEx.
     */
    private void startUpgrade() {
        showWaitDialog();
        Thread thread = new Thread() {
            @Override
            public final void run() {
                if (deviceInfoEx.isSupportV17()) {
                    int errorCode = upgradeManager.upgradeDevice(deviceInfoEx);
                    // A nonzero result is stored on the device as its upgrade error before the
                    // view refresh, so the refresh shows the failure path instead of progress.
                    if (errorCode != 0) {
                        CloudUpgradeManager.setUpgradeError(deviceInfoEx, errorCode);
                        upgradeHandler.sendEmptyMessage(101);
                        return;
                    }
                    CloudUpgradeManager.setUpgradeStarted(deviceInfoEx);
                    upgradeHandler.sendEmptyMessage(101);
                } else {
                    // Devices without V17 support start nothing; the message only clears the wait
                    // dialog and redraws.
                    upgradeHandler.sendEmptyMessage(101);
                }
            }
        };
        thread.start();
    }

    /**
     * Loads version data and device status on a worker thread and always reports through message
     * 100, unless upgradeLoading was cleared meanwhile. Cached version info on upgradeManager is
     * reused, so the request runs only when none is cached yet.
     */
    final void loadVersionInfo() {
        // Set before the thread starts so onStart skips its own refresh and onDestroy can cancel
        // this load.
        upgradeLoading = true;
        dismissFailDialog();
        showWaitDialog();
        upgradeThread = new Thread() {
            @Override
            public final void run() {
                // 设备升级信息，为空表示不可以升级
                if (upgradeManager.versionInfo == null) {
                    upgradeManager.requestVersionInfo(deviceInfoEx);
                }
                // 取出最新版本信息
                List<VersionItem> versionItems;
                // The first version item is taken as the latest; a missing or empty list leaves
                // latestVersion null, which turns off the version-equality check in
                // refreshUpgradeView.
                if (upgradeManager.versionInfo != null
                        && (versionItems = upgradeManager.versionInfo.getVersionItems()) != null
                        && versionItems.size() > 0) {
                    latestVersion = versionItems.get(0);
                } else {
                    latestVersion = null;
                }

                // The version request can take long; if the screen was destroyed meanwhile, the
                // result is dropped here and again after the status refresh.
                if (!upgradeLoading) {
                    return;
                }
                refreshDeviceStatus(true);
                // Without version data, a W2S channel error still leads to the failure screen
                // through a normal 100. Otherwise error code 400023 is sent in arg1 so the handler
                // shows it in the retry dialog.
                if (upgradeManager.versionInfo == null && showUpgradeVersion) {
                    if (hasChannelUpdateError()) {
                        upgradeHandler.sendEmptyMessage(100);
                        return;
                    }
                    Logger.debug(LOG_TAG, "deviceVersionArray is null,return");
                    Message msg = upgradeHandler.obtainMessage();
                    msg.what = 100;
                    msg.arg1 = 400023;
                    upgradeHandler.sendMessage(msg);
                    return;
                } else if (!upgradeLoading) {
                    return;
                } else {
                    // Opened from device info with status -1, any stale error code is cleared; a
                    // V17 device that is offline gets the offline error instead, which also hides
                    // the retry button.
                    if (fromDeviceInfo && deviceInfoEx.getUpgradeStatus() == -1) {
                        deviceInfoEx.setUpgradeErrorCode(0);
                        if (deviceInfoEx.isSupportV17() && !deviceInfoEx.isOnline()) {
                            deviceInfoEx.setUpgradeErrorCode(DeviceUpgradeUtils.ERROR_DEVICE_OFFLINE);
                        }
                    }
                    upgradeHandler.sendEmptyMessage(100);
                }
            }
        };
        upgradeThread.start();
    }

    /**
     * Cancels both the Timer and its task and nulls them, so calling it repeatedly, or when no
     * timer exists, has no effect.
     */
    private void cancelProgressTimer() {
        if (upgradeTimer != null) {
            upgradeTimer.cancel();
            upgradeTimer = null;
        }
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
    }

    /**
     * Opens the password list screen with request code 1 only when the flow came from device info,
     * no password has been entered yet and the stored error is the password error. Returns whether
     * it was opened.
     */
    private boolean startInputPwdIfNeeded() {
        boolean found = false;
        if (fromDeviceInfo && !pwdEntered) {
            int errorCode = deviceInfoEx.getUpgradeErrorCode();
            if (errorCode == DeviceUpgradeUtils.ERROR_PASSWORD) {
                Intent pwdIntent = new Intent(this, DeviceInputPwdListActivity.class);
                pwdIntent.putExtra("inputPwdSerials", deviceInfoEx.getDeviceID());
                found = true;
                pwdIntent.putExtra("deviceInfo", true);
                startActivityForResult(pwdIntent, 1);
            }
        }
        return found;
    }

    /**
     * Request code 1 marks the password step as done whatever the result code is, then reloads
     * versions, or shows the offline dialog when there is no network.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            pwdEntered = true;
            if (!NetworkManager.getInstance().getNetworkState().connected) {
                showFailDialog(R.string.offline_warn_text, null);
            } else {
                loadVersionInfo();
            }
        }
    }

    /**
     * Refreshes status only for V17 devices, and only on the first load or while status is 0, 1,
     * 14 or 17. The remote status fetch is best effort: its failure is logged and the upgrade
     * status is still recomputed. The result uses the status read before the refresh.
     */
    private boolean refreshDeviceStatus(boolean first) {
        int status = deviceInfoEx.getUpgradeStatus();
        if (deviceInfoEx.isSupportV17()) {
            if (first || status == 0
                || status == 1
                || status == 17
                || status == 14) {
                try {
                    DeviceStatusInfo statusInfo = (DeviceStatusInfo) StatusInfoRepository
                            .getStatusInfo(deviceInfoEx.getDeviceSerial()).remote();
                    if (statusInfo != null) {
                        deviceInfoEx.setStatusInfo(statusInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Recomputes status, progress and error on deviceInfoEx from the fetched status
                // and latestVersion; refreshUpgradeView reads these values afterwards.
                CloudUpgradeManager.refreshUpgradeStatus(deviceInfoEx, latestVersion, first);
                Logger.debug(LOG_TAG,
                        "进度:" + deviceInfoEx.getUpgradeProgress() + "状态：" + deviceInfoEx.getUpgradeStatus()
                        + " online:" + deviceInfoEx.isOnline() + " loading:" + first);
                Logger.debug(LOG_TAG, "version： DeviceInfoEx" + deviceInfoEx.getVersion()
                        + " DeviceVersionInfo:" + (latestVersion == null ? "null" : latestVersion.getVersion()));
            }
        }
        return status != 2;
    }

    /**
     * True only for W2S devices whose channel list has at least one entry with a nonzero code.
     * Example: codes [0, 0] give false and [0, 4] give true.
     */
    private boolean hasChannelUpdateError() {
        if (deviceInfoEx.getEnumModel() != DeviceModel.W2S || channelUpdateInfos == null) {
            return false;
        }

        for (ChanelUpdateInfo info : channelUpdateInfos) {
            if (info.getCode() != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Inflates one failure row without a parent and adds a top gap of 16 dp converted to pixels
     * for this screen's density.
     */
    private ViewGroup createFailItemView(String errMsg) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(this)
                .inflate(R.layout.chanel_update_fail_item, null);
        int paddingTop = Utils.dip2px(this, 16.0F);
        itemView.setPadding(0, paddingTop, 0, 0);
        TextView content = itemView.findViewById(R.id.content);
        content.setText(errMsg);
        return itemView;
    }

    /**
     * Channel 0 is reported under the device name. Other channels use the cached camera name and
     * fall back to the entry's sub serial when no camera is cached.
     */
    private String getChannelErrorMessage(ChanelUpdateInfo info) {
        if (info.getChannel() == 0) {
            return getUpdateErrorMessage(info.getCode(), deviceInfoEx.getDeviceName());
        }
        CameraInfoExt localCameraInfoEx = (CameraInfoExt) DeviceManager
                .getCamera(deviceInfoEx.getDeviceID(), info.getChannel()).local();

        String cameraName = info.getSubSerial();
        if (localCameraInfoEx != null) {
            cameraName = localCameraInfoEx.getCameraInfo().getCameraName();
        }

        return getUpdateErrorMessage(info.getCode(), cameraName);
    }

    /**
     * Maps a channel result code to a message with the given name. Codes 1, 2 and 5 share one
     * text, as do 7 and 8. Codes 128 and 129 ignore the name. Any unknown code reuses the 7/8
     * text.
     */
    private String getUpdateErrorMessage(int code, String name) {
        switch (code) {
            case 1:
            case 2:
            case 5:
                return getString(R.string.w2s_update_error_1_2_5, name);
            case 3:
                return getString(R.string.w2s_update_error_3, name);
            case 4:
                return getString(R.string.w2s_update_error_4, name);
            case 6:
                return getString(R.string.w2s_update_error_6, name);
            case 7:
            case 8:
                return getString(R.string.w2s_update_error_7_8, name);
            case 128:
                return getString(R.string.w2s_updatefailed_title);
            case 129:
                return getString(R.string.w2s_update_error_129);
            case 130:
                return getString(R.string.w2s_update_error_130, name);
            default:
                return getString(R.string.w2s_update_error_7_8, name);
        }
    }
}
