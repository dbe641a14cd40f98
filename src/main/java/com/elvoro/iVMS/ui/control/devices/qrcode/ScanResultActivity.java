/*
 * Lists the devices decoded from a scanned QR code, all ticked at first. The add button turns each
 * ticked entry into a LocalDevice and hands it to ChannelManager.addDevice. The entries and the
 * ListView rows share positions, so row i shows and adds devices.get(i). After the adds the screen
 * finishes, and the channel list is told to refresh only when at least one device was added.
 */
package com.elvoro.iVMS.ui.control.devices.qrcode;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvoro.iVMS.base.constant.DeviceConstant;
import com.elvoro.iVMS.entity.LocalDevice;
import com.elvoro.iVMS.entity.LocalDeviceQRCodeInfo;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.sdk.app.BaseActivity;
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelManager;

/**
 * The devices read from a scanned device QR code (extra "scanlist"): the user ticks the ones to
 * add, and they are added as local devices.
 */
public class ScanResultActivity extends BaseActivity {
    /**
     * Starts empty, so a missing or non-list extra shows an empty list and adds nothing.
     */
    private List<LocalDeviceQRCodeInfo> devices = new ArrayList<>();
    private ListView listView;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_scan_result_activity);
        Object list = getIntent().getSerializableExtra("scanlist");
        if (list instanceof List) {
            // The cast checks no elements; they are first used as LocalDeviceQRCodeInfo in the
            // loop below.
            devices = (List<LocalDeviceQRCodeInfo>) list;
        }
        List<String> names = new ArrayList<>();
        for (LocalDeviceQRCodeInfo info : devices) {
            names.add(info.getDeviceName());
        }
        listView = findViewById(R.id.data_scan_result_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Every row starts ticked, so the add button adds all scanned devices unless the user
        // unticks some.
        for (int i = 0; i < devices.size(); i++) {
            listView.setItemChecked(i, true);
        }
        findViewById(R.id.data_scan_result_add).setOnClickListener(v -> addSelected());
    }

    private void addSelected() {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        int added = 0;
        for (int i = 0; i < devices.size(); i++) {
            // checked.get(i) is false for a row never ticked, and && then skips addDevice. Only
            // adds that addDevice reports as true are counted: three ticked rows with one refused
            // give 2.
            if (checked.get(i) && ChannelManager.getInstance().addDevice(toLocalDevice(devices.get(i)))) {
                added++;
            }
        }
        // One refresh event covers the whole batch; none is posted when nothing was ticked or
        // every add failed.
        if (added > 0) {
            EventBus.getDefault().post(new RefreshChannelListViewEvent());
        }
        finish();
    }

    /** The device as the code describes it: reached by address, by IP server or by HiDDNS name. */
    private static LocalDevice toLocalDevice(LocalDeviceQRCodeInfo info) {
        LocalDevice device = new LocalDevice();
        device.setName(info.getDeviceName());
        // HiDDNS and IP server codes fill address, serverPort and domain. Any other type,
        // including an unknown one, is treated as IP/domain and fills ipAddress and port instead.
        switch (info.getRegType()) {
            case LocalDeviceQRCodeInfo.HIDDNS:
                device.regModeType = DeviceConstant.REG_MODE_TYPE_ENUM.DDNS;
                device.address = info.getAddress();
                device.serverPort = info.getPort();
                device.domain = info.getDomain();
                break;
            case LocalDeviceQRCodeInfo.IP_Server:
                device.regModeType = DeviceConstant.REG_MODE_TYPE_ENUM.IPSERVER;
                device.address = info.getAddress();
                device.serverPort = info.getPort();
                device.domain = info.getDomain();
                break;
            default:
                device.regModeType = DeviceConstant.REG_MODE_TYPE_ENUM.IP_DOMAIN;
                device.ipAddress = info.getAddress();
                device.port = info.getPort();
                break;
        }
        // The user and password are copied whatever the reach mode.
        device.setLoginName(info.getUser());
        device.setLoginPassword(info.getPassword());
        return device;
    }
}
