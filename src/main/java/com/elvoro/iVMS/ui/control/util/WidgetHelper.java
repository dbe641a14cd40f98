package com.elvoro.iVMS.ui.control.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.sdk.util.Utils;

/**
 * Messages and dialogs of the local-device screens.
 */
public final class WidgetHelper {

    /** Deletes the local device with the database id. */
    public interface OnDeleteListener {
        void onDelete(long dbDeviceId);
    }

    private WidgetHelper() {
    }

    /** Tells that a device operation failed, with the device's error code. */
    public static void showError(Context context, int errorCode) {
        showMessage(context, Utils.getErrorTip(context, R.string.data_device_operation_failed, errorCode));
    }

    public static void showMessage(Context context, String message) {
        Utils.showToast(context, message);
    }

    /** Asks whether to delete the device; the listener deletes it when the user confirms. */
    public static Dialog createDeleteDialog(final OnDeleteListener listener, Context context, final long dbDeviceId) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.delete_confirm)
                .setPositiveButton(R.string.delete, (dialog, which) -> listener.onDelete(dbDeviceId))
                .setNegativeButton(R.string.kCancel, null)
                .create();
    }
}
