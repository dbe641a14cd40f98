/*
 * Base activity built on EasyPermissions. checkAndRequestPermission stores the callback and
 * permissions of the latest request. The system's answer goes through EasyPermissions to
 * onPermissionsGranted, onPermissionsDenied or onRationaleDenied, and these report to the stored
 * callback. One request is tracked at a time, because a new call replaces the stored callback and
 * permissions. The class also shows short toasts and hides the soft keyboard.
 */
package com.hikvision.hikconnect.sdk.main;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import unnamed.PermissionCallback;

/**
 * 根activity: the base of every screen. Requests runtime permissions and reports the result to a
 * PermissionCallback, and hides the soft keyboard.
 */
public class RootActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks {

    /**
     * Static, so request codes keep counting across every activity of the app.
     */
    private static int requestCodeSeed;
    private PermissionCallback permissionCallback;
    /**
     * Kept so that a partial grant can be checked against the whole requested set.
     */
    private String[] pendingPermissions;

    /**
     * Asks for the permissions that are not granted yet. Once all are granted, the callback's
     * onPermissionGranted runs (at once when nothing is missing).
     */
    public final void checkAndRequestPermission(PermissionCallback callback, String... permissions) {
        // A null or empty list returns at once, without calling the callback.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        permissionCallback = callback;
        pendingPermissions = permissions;
        // The modulo keeps codes in 0..254, e.g. a seed of 256 gives 1. The seed moves on even
        // when nothing needs to be requested.
        int requestCode = requestCodeSeed++ % 255;
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (callback != null) {
                callback.onPermissionGranted();
            }
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, requestCode, permissions).build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the result and calls this activity's granted, denied or rationale
        // methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Grants may come for only part of the set; the callback fires only once every pending
        // permission is held.
        if (permissionCallback != null && pendingPermissions != null
                && EasyPermissions.hasPermissions(this, pendingPermissions)) {
            permissionCallback.onPermissionGranted();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (permissionCallback == null) {
            return;
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            permissionCallback.onPermissionPermanentlyDenied();
        } else {
            permissionCallback.onPermissionDenied();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Refusing the rationale dialog is reported to the callback as an ordinary denial.
        if (permissionCallback != null) {
            permissionCallback.onPermissionDenied();
        }
    }

    /**
     * Shows the text in a short toast.
     */
    public void showToast(String text) {
        android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    public void hideInputMethod() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide the keyboard from.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
