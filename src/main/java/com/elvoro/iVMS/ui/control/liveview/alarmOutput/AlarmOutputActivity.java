/*
 * Lists a local device's alarm outputs as a multiple-choice list, each row checked when its output
 * is enabled, and sends a tapped row's new state to the device. onCreate finds the device from the
 * "device_db_id" extra, and closes the page if there is none. switchOutput runs setAlarmOut on an
 * IO thread, which logs in, sets the output and logs out. On success the new state is stored in
 * the output's config; on failure the row's check goes back and the error is shown. Rows and the
 * outputs list share indices.
 */
package com.elvoro.iVMS.ui.control.liveview.alarmOutput;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvoro.iVMS.entity.LocalDevice;
import com.elvoro.iVMS.ui.control.util.WidgetHelper;
import com.hikvision.hikconnect.sdk.app.BaseActivity;
import com.hikvision.netsdk.HCNetSDK;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ChannelManager;
import unnamed.DeviceLoginManager;

/**
 * The alarm outputs of a local device (extra "device_db_id"), each with its state; a tap turns
 * the output on or off on the device.
 */
public class AlarmOutputActivity extends BaseActivity {
    private LocalDevice device;
    /**
     * Holds the device's output configs in row order, so a row position indexes this list
     * directly.
     */
    private final List<LocalDevice.OutputAlarmConfig> outputs = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra passes -1 to the lookup.
        device = ChannelManager.getInstance().getDeviceByDbId(getIntent().getLongExtra("device_db_id", -1));
        // Finishing before setContentView leaves no list, so switchOutput never runs without a
        // device.
        if (device == null) {
            finish();
            return;
        }
        outputs.addAll(device.getAlarmOutputs());
        List<String> names = new ArrayList<>();
        for (LocalDevice.OutputAlarmConfig output : outputs) {
            names.add(output.name);
        }
        listView = new ListView(this);
        // Multiple-choice mode lets each row keep its own check, independent of the other rows.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // The first checks come from each output's enabled flag.
        for (int i = 0; i < outputs.size(); i++) {
            listView.setItemChecked(i, outputs.get(i).enabled);
        }
        // In multiple-choice mode the ListView toggles the row's check before this listener runs,
        // so switchOutput sees the requested state.
        listView.setOnItemClickListener((parent, view, position, id) -> switchOutput(position));
        setContentView(listView);
    }

    private void switchOutput(final int position) {
        final LocalDevice.OutputAlarmConfig output = outputs.get(position);
        // The already toggled check is the state to send.
        final boolean on = listView.isItemChecked(position);
        showWaitingDialog();
        addDisposable(Single.fromCallable(() -> setAlarmOut(output.outputNo, on))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorCode -> {
                    dismissWaitingDialog();
                    if (errorCode == 0) {
                        output.enabled = on;
                    } else {
                        // Restores the last confirmed state. For example, checking a disabled
                        // output that fails unchecks the row again.
                        listView.setItemChecked(position, output.enabled);
                        WidgetHelper.showError(this, errorCode);
                    }
                }));
    }

    /** Sets the output on the device; 0, or the device's error code. */
    private int setAlarmOut(int outputNo, boolean on) {
        // Each call makes its own login and logout. A failed login returns before the try, so no
        // logout follows it.
        if (!DeviceLoginManager.getInstance().login(device)) {
            // Offsets the SDK's last error so it never collides with 0. For example, an SDK error
            // of 7 becomes 330007.
            return HCNetSDK.getInstance().NET_DVR_GetLastError() + 330000;
        }
        try {
            // 1 turns the output on and 0 turns it off.
            if (!HCNetSDK.getInstance().NET_DVR_SetAlarmOut(device.getLoginInfo().loginId, outputNo, on ? 1 : 0)) {
                return HCNetSDK.getInstance().NET_DVR_GetLastError() + 330000;
            }
            return 0;
        } finally {
            // Runs after both a failed and a successful set, once the login has succeeded.
            DeviceLoginManager.getInstance().logout(device);
        }
    }
}
