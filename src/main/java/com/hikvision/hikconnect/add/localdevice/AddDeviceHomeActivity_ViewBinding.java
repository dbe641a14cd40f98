/*
 * The constructor looks up each view by id inside the given source view, assigns it to the
 * matching activity field, and keeps a reference to the activity. unbind drops that reference
 * first and then nulls each of the six fields.
 */
package com.hikvision.hikconnect.add.localdevice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.hikvision.hikconnect.R.id;
import butterknife.internal.Utils;

/**
 * Copies the views of add_device_home_page into the @BindView fields of an AddDeviceHomeActivity,
 * and clears them again on unbind. Each instance serves one activity and can be unbound only once.
 */
public class AddDeviceHomeActivity_ViewBinding implements Unbinder {
    private AddDeviceHomeActivity activity;

    public AddDeviceHomeActivity_ViewBinding(final AddDeviceHomeActivity activity, View source) {
        this.activity = activity;
        // findRequiredView and findRequiredViewAsType throw when the id is absent or, in the typed
        // form, when the view has another class. The quoted field name is used in that error
        // message.
        activity.mDeviceEncryptionPwdEdt = Utils.findRequiredViewAsType(source, id.deviceedit_devicecode_editview, "field 'mDeviceEncryptionPwdEdt'", EditText.class);
        activity.mDeviceEncryptionPwdRow = Utils.findRequiredView(source, id.deviceedit_devicecode_row, "field 'mDeviceEncryptionPwdRow'");
        activity.mDeviceeditDevicenameRow = Utils.findRequiredView(source, id.deviceedit_devicename_row, "field 'mDeviceeditDevicenameRow'");
        activity.mDeviceeditUsernameRow = Utils.findRequiredView(source, id.deviceedit_username_row, "field 'mDeviceeditUsernameRow'");
        activity.mDeviceeditPasswordRow = Utils.findRequiredView(source, id.deviceedit_password_row, "field 'mDeviceeditPasswordRow'");
        activity.mUpdateDotIv = Utils.findRequiredViewAsType(source, id.version_dot_imageview, "field 'mUpdateDotIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddDeviceHomeActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later call to unbind finds it null
        // and throws above.
        this.activity = null;
        target.mDeviceEncryptionPwdEdt = null;
        target.mDeviceEncryptionPwdRow = null;
        target.mDeviceeditDevicenameRow = null;
        target.mDeviceeditUsernameRow = null;
        target.mDeviceeditPasswordRow = null;
        target.mUpdateDotIv = null;
    }
}
