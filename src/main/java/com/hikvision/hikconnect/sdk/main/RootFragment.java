/*
 * Base fragment that keeps a scroll view's position across pause and resume, falls back to a
 * shared context for strings and activity launches when it is not attached, and runs the
 * runtime-permission flow through EasyPermissions. checkAndRequestPermissions stores the callback
 * and permission group, then either reports success at once or asks the system. The system's
 * answer passes through onRequestPermissionsResult to EasyPermissions, which calls
 * onPermissionsGranted or onPermissionsDenied here. Without a callback, a denial asks again, and a
 * permanent denial shows the settings dialog once per resume. Returning with code 16061 checks the
 * stored group again.
 */
package com.hikvision.hikconnect.sdk.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import com.hikvision.hikconnect.R;
import unnamed.LocalInfo;
import unnamed.PermissionResultListener;

/**
 *根fragment
 */
public class RootFragment extends Fragment implements EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks {
    /**
     * Optional scroll view: its vertical offset is saved in onPause and restored in onResume, and
     * both steps are skipped while it is null.
     */
    private ScrollView scrollView;
    private int scrollPosition;
    /**
     * Read from the LocalInfo singleton when the fragment object is created, and used for every
     * string lookup or launch made while the fragment is not added.
     */
    private Context fallbackContext = LocalInfo.getInstance().context;
    /**
     * Static, so every instance draws request codes from one shared counter.
     */
    private static int requestCodeSeed;
    /**
     * Each checkAndRequestPermissions call replaces the callback and the permission group, so the
     * permission callbacks below always act on the most recent request only.
     */
    private PermissionResultListener permissionCallback;//回调的结果
    private String[] pendingPermissions;//权限组
    private AppSettingsDialog settingsDialog;//应用设置的dialog
    /**
     * Keeps a permanent denial from showing the settings dialog more than once between two
     * resumes.
     */
    private boolean settingsDialogShown = false;
    @Override
    public void onPause() {
        super.onPause();//调用父类中的onpause方法
        if (null != this.scrollView) {
            this.scrollPosition = this.scrollView.getScrollY();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != this.scrollView) {
            this.scrollView.smoothScrollTo(0, this.scrollPosition);
        }
        this.settingsDialogShown = false;//重置设置dialog的显示标志
    }

    /**
     * Fragment's own getText and getString need an attached context and throw
     * IllegalStateException otherwise, so a detached fragment reads from the fallback context
     * instead.
     */
    public final CharSequence getTextSafely(int resId) {
        return this.isAdded() ? super.getText(resId) : fallbackContext.getText(resId);
    }

    public final String getStringSafely(int resId) {
        return this.isAdded() ? super.getString(resId) : fallbackContext.getString(resId);
    }

    public final String getFormattedStringSafely(int resId, Object... formatArgs) {
        return this.isAdded() ? super.getString(resId, formatArgs) : fallbackContext.getString(resId, formatArgs);
    }

    /**
     * When the fragment is not added, all four launch overrides route through the fallback
     * context, which may not be an activity, so FLAG_ACTIVITY_NEW_TASK is added because Android
     * requires it for such launches.
     */
    @Override
    public void startActivity(Intent intent) {
        //如果fragmet已经被添加
        if (this.isAdded()) {
            super.startActivity(intent);
        } else {
            //未添加时追加标志，以新的task任务栈启动
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            fallbackContext.startActivity(intent);
        }
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        if (this.isAdded()) {
            super.startActivity(intent, options);
        } else {
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            fallbackContext.startActivity(intent, options);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (this.isAdded()) {
            super.startActivityForResult(intent, requestCode);
        } else {
            // The detached branch drops the request code and starts a plain activity, so no result
            // is delivered to onActivityResult.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            fallbackContext.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (this.isAdded()) {
            super.startActivityForResult(intent, requestCode, options);
        } else {
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            fallbackContext.startActivity(intent, options);
        }
    }

    /**
     *
     * @param requestCode 请求码,只有请求码是16061的时候才会去检查&& 申请权限
     * @param resultCode 结果码
     * @param data 数据意图
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16061) {
            this.checkAndRequestPermissions(null, this.pendingPermissions);//重新检查并请求权限组pendingPermissions,不设置回调
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the grant results and calls back into onPermissionsGranted,
        // onPermissionsDenied or the rationale methods on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Success is reported only when the whole group is held. For example, if camera and
        // microphone are requested and only camera is granted, this call sees camera alone,
        // hasPermissions is false, and the denial path handles the microphone.
        if (null != this.permissionCallback && null != this.pendingPermissions && this.getContext() != null
                && EasyPermissions.hasPermissions(this.getContext(), this.pendingPermissions)) {
            this.permissionCallback.onGranted();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //如果有权限被永久拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // With a callback, the caller decides what to do, and no settings dialog is shown.
            if (null != this.permissionCallback) {//回调不为空
                this.permissionCallback.onDenied();//权限被拒绝
                return;
            }

            // Built lazily once and reused on later permanent denials.
            if (null == this.settingsDialog) {//设置dialog为空
                this.settingsDialog = (new AppSettingsDialog.Builder(this)).build();
            }

            if (!this.settingsDialogShown) {
                this.settingsDialog.show();
                this.settingsDialogShown = true;
            }
        } else if (null != this.permissionCallback) {
            this.permissionCallback.onDenied();
        } else {
            // With no callback, only the permissions just denied are asked for again, so the
            // prompt repeats until they are granted or permanently denied.
            this.checkAndRequestPermissions(null, (String[])perms.toArray(new String[perms.size()]));
        }

    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        if (null != this.permissionCallback) {
            this.permissionCallback.onRationaleDenied();
        } else {
            // With no callback, refusing the rationale asks again for the whole stored group.
            this.checkAndRequestPermissions(null, this.pendingPermissions);
        }

    }

    /**
     * 用来检查以及请求动态权限
     */
    public final void checkAndRequestPermissions(PermissionResultListener callback, String... permissions) {
        if (null != permissions && permissions.length != 0 && this.getContext() != null) {
            this.permissionCallback = callback;//更新权限回调
            this.pendingPermissions = permissions;//更新权限组
            // Codes cycle from 0 to 254: a seed of 256 gives 1. Once the int counter passes
            // Integer.MAX_VALUE, the remainder becomes negative.
            int requestCode = requestCodeSeed++ % 255;//请求码取模255
            if (!EasyPermissions.hasPermissions(this.getContext(), this.pendingPermissions)) {//如果权限不足
                //请求权限
                EasyPermissions.requestPermissions((new PermissionRequest.Builder(this, requestCode,
                        this.pendingPermissions)).setPositiveButtonText(
                        R.string.permission_granted).
                        setNegativeButtonText(R.string.
                                hc_public_permission_not_yet).build());
            } else {
                // When everything is already held, onGranted runs immediately on the calling
                // thread and no system prompt appears.
                if (null != callback) {
                    List<String> permissionArray = Arrays.asList(permissions);
                    callback.onGranted();
                }

            }
        }
    }

    public final void launchActivity(Class<?> clazz) {
        // The intent goes through the startActivity override above, so the attached or detached
        // rules apply.
        this.startActivity(new Intent(this.getActivity(), clazz));//启动指定的activity
    }
}
