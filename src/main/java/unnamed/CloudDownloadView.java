/*
 * Shows a floating download indicator for cloud playback recordings and starts their downloads
 * through the shared DownloadHelper. A caller sets deviceInfo, then passes the selected files to
 * startDownloadFiles. Encrypted files with no stored password go through a password dialog first,
 * and each file is then checked against free external storage before it is queued. The helper's
 * downloading count drives the popup anchored near the bottom end of anchorView, its number badge
 * and a frame animation. These are refreshed after each queued file and, through the registered
 * listener, whenever the helper reports an update. Tapping the indicator refreshes it and opens
 * the album list route.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.sdk.cloud.CloudFile;
import com.hikvision.hikconnect.sdk.cloud.CloudPlayPasswordRepository;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.localmgt.download.DownloadHelper;
import com.hikvision.hikconnect.sdk.util.DevPwdUtil;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.sdk.util.MemoryUtil;
import com.hikvision.hikconnect.sdk.util.Utils;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;

import java.util.ArrayList;
import java.util.List;
import com.hikvision.hikconnect.R;

public class CloudDownloadView extends DownloadHelper.CloundDownloadListener {
    /**
     * Inflated indicator layout; it becomes the content of the popup window, so it is created once
     * and reused for every show.
     */
    public View rootView;

    /**
     * 下载布局
     */
    private RelativeLayout downloadLayout;
    /**
     * 下载提示动画
     */
    private ImageView downloadingIcon;
    /**
     * 下载数量显示
     */
    private TextView downloadingCount;

    /**
     * Shared singleton; the constructor registers this object as one of its listeners and every
     * count shown here is read from it.
     */
    public DownloadHelper downloadHelper;

    private static final String TAG = "bvu";

    private Activity activity;

    private PopupWindow popupWindow;

    private View anchorView;

    /**
     * Reset by startDownloadFiles, so the storage warning appears at most once per batch even when
     * several files in that batch fail the space check.
     */
    private boolean spaceAlertShown;
    /**
     * Must be assigned before startDownloadFiles is called, because the encryption check, password
     * saving and task queuing all dereference it.
     */
    public DeviceInfoEx deviceInfo;
    private Animation shakeAnimation;
    /**
     * Re-read from the icon background after every swap, since setBackgroundResource installs a
     * new drawable and the old reference would no longer be the one on screen.
     */
    private AnimationDrawable downloadAnimation;

    public CloudDownloadView(Activity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
        rootView = LayoutInflater.from(activity).inflate(R.layout.playback_cloud_video_down_load, null, false);
        downloadLayout = rootView.findViewById(R.id.cloud_video_down_layout);
        downloadingIcon = rootView.findViewById(R.id.downloading);
        downloadingCount = rootView.findViewById(R.id.downloading_number);
        // Refreshing before navigating makes the badge and popup match the helper's current count
        // when the user returns.
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CloudDownloadView.this.activity != null) {
                    refreshDownloadState();
                    ARouter.getInstance().build("/album/list").navigation();
                }
            }
        });

        downloadHelper = DownloadHelper.getInstance();
        // Without an activity nothing more is set up: no animations are loaded and the view is
        // never registered to receive helper updates.
        if (this.activity != null) {
            //下载过程中的shake效果
            shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.button_shake);
            // Resetting and turning off fill-after lets each shake end at the indicator's original
            // position, so repeated shakes do not drift.
            shakeAnimation.reset();
            shakeAnimation.setFillAfter(false);
            //下载过程中的动画效果
            downloadAnimation = (AnimationDrawable) downloadingIcon.getBackground();
            int downloadCount = downloadHelper.getDownloadingCount();
            // The initial state mirrors the helper's count, so a screen opened while downloads are
            // running shows the popup and number at once.
            if (downloadCount <= 0) {
                hideDownloadPopup();
                downloadLayout.clearAnimation();
                downloadingCount.setText("");
                downloadingCount.setVisibility(View.INVISIBLE);
            } else {
                downloadingCount.setText(String.valueOf(downloadCount));
                startDownloadAnimation();
                showDownloadPopup();
            }
            // 注册下载监听器
            downloadHelper.downloadListeners.add(this);
        }
    }

    /**
     * 下载过程中的动画效果
     */
    private void startDownloadAnimation() {
        // The guard keeps a running animation from restarting at its first frame; otherwise the
        // animated selector is installed again and started from its new drawable.
        if (!downloadAnimation.isRunning()) {
            downloadingIcon.setBackgroundResource(R.drawable.downback_ani_selector);
            downloadAnimation = (AnimationDrawable) downloadingIcon.getBackground();
            downloadAnimation.start();
        }
    }

    /**
     * 取消下载过程中的动画效果
     */
    private void stopDownloadAnimation() {
        // Both selector resources must inflate to an AnimationDrawable, because the background is
        // cast to that type after each swap.
        downloadAnimation.stop();
        downloadingIcon.setBackgroundResource(R.drawable.downback_anitem_selector);
        downloadAnimation = (AnimationDrawable) downloadingIcon.getBackground();
    }

    /**
     * 开始下载文件
     */
    public void startDownloadFiles(List<CloudFile> cloudFileList) {
        // An empty list returns before the alert flag is reset.
        if (cloudFileList.size() <= 0) {
            return;
        }
        spaceAlertShown = false;
        checkEncryptedFiles(cloudFileList);
    }

    /**
     * 检查是否有加密文件
     */
    public void checkEncryptedFiles(final List<CloudFile> files) {
        // A file needs a password only when its crypt value is nonzero, its checksum is non-empty
        // and the repository holds no valid password for the device serial and that checksum.
        // Files start only as a whole batch: if any file needs a password, none of them starts
        // until the dialog flow finishes.
        if (files == null || files.size() <= 0) {
            return;
        }
        boolean all = true;
        List<CloudFile> encryptFiles = new ArrayList<CloudFile>();
        for (CloudFile f : files) {
            if (f.getCrypt() != 0 && !TextUtils.isEmpty(f.getChecksum())) {
                String savePsw = CloudPlayPasswordRepository.getInstance().
                        getValidPassword(deviceInfo.getDeviceSerial(), f.getChecksum());
                if (TextUtils.isEmpty(savePsw)) {
                    all = false;
                    encryptFiles.add(f);
                }
            }
        }
        if (all) {
            for (CloudFile f : files) {
                startDownloadFile(f);
            }
        } else {
            showPasswordDialog(encryptFiles, files);
        }
    }

    /**
     * Receives only the files still lacking a password, plus the full batch so that it can be
     * checked again once they are all unlocked.
     */
    private void showPasswordDialog(final List<CloudFile> encryptFiles, final List<CloudFile> files) {
        if (activity == null) {
            return;
        }
        if (encryptFiles == null) {
            return;
        }
        View passwdView = LayoutInflater.from(activity).inflate(R.layout.safepwd_dialog, null);
        final EditText passwdEditText = passwdView.findViewById(R.id.safepwd_et);
        AppAlertDialog.PasswordDialogBuilder builder = new AppAlertDialog.PasswordDialogBuilder(activity);
        builder.setTitle(R.string.realplay_encrypt_password_error_title);
        builder.customView = passwdView;
        builder.setPositiveButton(R.string.localmgt_affirm_txt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (activity == null) {
                            return;
                        }
                        boolean matched = false;
                        String password = passwdEditText.getText().toString();
                        // The entry is hashed with MD5 twice and compared case-insensitively
                        // against each remaining checksum, so one entry can unlock several files
                        // that share a checksum.
                        String encryptPwd = MD5Util.md5(MD5Util.md5(password));
                        // A matched file is removed and i is stepped back, so the element that
                        // moves into slot i is still checked. For example, with [A, B] and A
                        // matching, A is removed, i drops to -1, then the loop raises it to 0 and
                        // checks B.
                        for (int i = 0; i < encryptFiles.size(); i++) {
                            String checksum = encryptFiles.get(i).getChecksum();
                            if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(checksum)
                                    && encryptPwd.equalsIgnoreCase(checksum)) {
                                DeviceStatusInfo statusInfo = deviceInfo.getStatusInfo();
                                String encryptPwdStatus = statusInfo == null ? null : statusInfo.getEncryptPwd();
                                // A hash equal to the device's stored encrypt password is kept as
                                // the device password and saved through DevPwdUtil; any other
                                // match becomes the cloud safe-mode password. In both cases the
                                // repository save lets getValidPassword find it on the next check.
                                if (encryptPwd.equalsIgnoreCase(encryptPwdStatus)) {
                                    deviceInfo.setPassword(password);
                                    DevPwdUtil.savePassword(deviceInfo.getDeviceSerial(), password,
                                            deviceInfo.getDeviceSupport().getSupportChangeSafePasswd());
                                } else {
                                    deviceInfo.setCloudSafeModePasswd(password);
                                }
                                CloudPlayPasswordRepository.getInstance().savePassword(deviceInfo.getDeviceSerial(), password);
                                encryptFiles.remove(i);
                                i--;
                                matched = true;
                            }
                        }

                        // With no match, the user can retry, which reopens the same dialog with
                        // unchanged lists, or cancel, which drops the whole batch.
                        if (!matched) {
                            AppAlertDialog.PasswordDialogBuilder builder = new AppAlertDialog.PasswordDialogBuilder(activity);
                            builder.setTitle(R.string.kPrompt);
                            builder.setMessage(R.string.common_passwd_error);
                            builder.setPositiveButton(R.string.kTryAgain, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    showPasswordDialog(encryptFiles, files);
                                }
                            });
                            builder.setNegativeButton(R.string.kCancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.cancelable = false;
                            builder.canceledOnTouchOutside = false;
                            builder.create().show();
                        } else {
                            // Files still locked prompt again. Once none remain, the full list is
                            // checked again, finds the stored passwords and starts every file.
                            if (encryptFiles.size() > 0) {
                                showPasswordDialog(encryptFiles, files);
                            } else {
                                checkEncryptedFiles(files);
                            }
                        }
                    }
                }).setNegativeButton(R.string.localmgt_cancel_txt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so only the two buttons can close it.
        builder.cancelable = false;
        builder.show();
    }

    /**
     * 开始下载单个文件
     */
    private void startDownloadFile(CloudFile cloudFile) {
        // Queuing needs mounted external storage with more free space than twice the file size
        // plus 102400, in the units shared by MemoryUtil and getFileSize. For a file size of 1000,
        // the free space must exceed 2000 + 102400 = 104400.
        if (activity == null) {
            return;
        }
        // 判断当前内存卡是否可用并且剩余空间足够
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) &&
                MemoryUtil.getAvailableExternalSize() > (cloudFile.getFileSize() + cloudFile.getFileSize()) + 102400L) {
            int result = downloadHelper.addDownloadTask(deviceInfo.getDeviceInfoExt(), cloudFile);
            // The helper's result decides the feedback: 1002 shows the already-downloading toast,
            // 1001 shows the maximum-count toast with 9, and any other value is treated as queued.
            if (result == 1002) {
                Utils.showToast(activity, R.string.already_downloading);
            } else if (result == 1001) {
                Utils.showToast(activity, activity.getString(R.string.downcount_max, "9"));
            } else {
                // In portrait a queued file shakes the indicator and refreshes the count and
                // popup; in landscape the popup is hidden and its animation stopped instead.
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    downloadLayout.startAnimation(shakeAnimation);
                    refreshDownloadState();
                } else {
                    hideDownloadPopup();
                }
            }
        } else {
            // 内存卡不可用或空间不足，弹出提示
            Logger.debug(TAG, "startDownAnimation 内存卡未加载或者内存空间不足");
            // The flag is set even when the alert is skipped, so only the first file in a batch
            // that lacks space raises the dialog.
            if (!spaceAlertShown) {
                new AlertDialog.Builder(activity).setMessage(R.string.download_failed_space)
                        .setPositiveButton(R.string.localmgt_affirm_txt, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).create().show();
            }
            spaceAlertShown = true;
        }
    }

    /**
     * 刷新当前下载状态：刷新下载计数，根据下载数量显示或隐藏下载弹窗
     */
    private void refreshDownloadState() {
        // Used on tap and after a file is queued in portrait. Zero or below hides the badge and
        // popup; any positive count shows both.
        int count = downloadHelper.getDownloadingCount();
        if (count <= 0) {
            downloadingCount.setText("");
            downloadingCount.setVisibility(View.INVISIBLE);
            hideDownloadPopup();
        } else {
            downloadingCount.setText(String.valueOf(count));
            downloadingCount.setVisibility(View.VISIBLE);
            showDownloadPopup();
        }
    }

    /**
     * 显示下载弹窗并开始动画
     */
    private void showDownloadPopup() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Created lazily on first show and kept, so later calls reuse the same window around
        // rootView.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The show call is queued on the anchor's message queue and runs later on the UI thread,
        // while the animation below starts immediately.
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(false);
                // API level 24 places the popup 130dp above the bottom edge and every other level
                // 90dp; both are inset 5dp from the end.
                if (Build.VERSION.SDK_INT == 24) {
                    popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.END,
                            Utils.dip2px(activity, 5f),
                            Utils.dip2px(activity, 130f));
                } else {
                    popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.END,
                            Utils.dip2px(activity, 5f),
                            Utils.dip2px(activity, 90f));
                }
            }
        });
        startDownloadAnimation();
    }

    /**
     * 隐藏下载弹窗并停止动画
     */
    private void hideDownloadPopup() {
        // The popup is dismissed only if it is showing, but the animation is stopped in every
        // case.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        stopDownloadAnimation();
    }

    @Override
    public void onDownloadUpdated() {
        if (activity != null) {
            // The view updates are posted to the UI thread, whichever thread the helper reports
            // from.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshDownloadCount();
                }
            });
        }
    }

    /**
     * 刷新下载计数
     */
    public void refreshDownloadCount() {
        if (activity == null) {
            return;
        }
        // At zero this clears the badge, stops the animation and cancels the shake, but it does
        // not dismiss the popup; a positive count shows the popup and the number.
        int count = downloadHelper.getDownloadingCount();
        if (count <= 0) {
            stopDownloadAnimation();
            downloadingCount.setText("");
            downloadingCount.setVisibility(View.INVISIBLE);
            downloadLayout.clearAnimation();
        } else {
            showDownloadPopup();
            downloadingCount.setText(String.format("%d", count));
            downloadingCount.setVisibility(View.VISIBLE);
        }
    }
}
