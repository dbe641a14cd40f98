package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingRowsTest.row;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingRowsTest.value;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvoro.iVMS.entity.LocalDevice;
import com.elvoro.iVMS.entity.channel.LocalChannel;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.add.localdevice.AddDeviceHomeActivity;
import com.hikvision.hikconnect.devicesetting.localdevice.LocalDeviceConfigActivity;
import com.hikvision.hikconnect.devicesetting.localdevice.RemoteControlActivity;
import com.hikvision.hikconnect.devicesetting.netupdate.NetUpdateActivity;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayActivity;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayFragment;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.playui.base.component.livequality.page.QualityFragment;
import com.hikvision.hikconnect.scancode.fragment.AddDevicePromptFragment;
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService;
import com.hikvision.hikconnect.sdk.arouter.deviceadd.AddModuleNavigateService;
import com.hikvision.hikconnect.sdk.device.DeviceLoginInfo;
import com.hikvision.hikconnect.sdk.util.StorageUtils;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * The pages of a device of the local network that its add page opens through the device-setting
 * service: the online upgrade (its version row) and the web configuration (its config action); and
 * its live view (its start live button), whose Custom quality asks the device for the channel's streams.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDeviceSettingTest {
    private static final String SERIAL = "DS-7608NI0120190101CCRR987654321";

    private SimulatedDevice nvr;
    private AddDeviceHomeActivity page;
    private LocalDevice saved;

    /** The app makes its services at its start, for the cloud address it has then: the address is set before. */
    @BeforeClass
    public static void setCloudAddress() throws Exception {
        DeviceSettingTestSupport.startServer();
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        MainTabActivity home = DeviceSettingTestSupport.startCloud();
        nvr = new SimulatedDevice(SERIAL, "192.0.2.65", 8000).addUser("admin", "Abc12345");
        nvr.analogChannels = 1;
        SimulatedDevices.add(nvr);
        // the device added by its address, as the add page saves it
        ARouter.getInstance().navigation(AddModuleNavigateService.class).openAddDevice(home);
        page = DeviceSettingTestSupport.next(home, AddDeviceHomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
            if (shown instanceof AddDevicePromptFragment) {
                shown.requireView().findViewById(R.id.i_know_btn).performClick();
            }
        }
        ((EditText) page.findViewById(R.id.deviceedit_devicename_editview)).setText("Shop");
        ((EditText) page.findViewById(R.id.deviceedit_ipdomain_address_editview)).setText("192.0.2.65");
        ((EditText) page.findViewById(R.id.deviceedit_username_editview)).setText("admin");
        ((EditText) page.findViewById(R.id.deviceedit_password_editview)).setText("Abc12345");
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(0).performClick();
        // stored and logged in: the page says so (its channel count shows 1 from the start)
        waitUntil(() -> page.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
        saved = AddDeviceHomeActivity.getCurrentDevice();
        // what the add page opened by itself is not under test
        while (shadowOf(page).getNextStartedActivity() != null) {
            continue;
        }
    }

    @After
    public void tearDown() {
        // the app's memory of the device goes with the process
        unnamed.ChannelManager.getInstance().deleteDevice(saved.getDbId());
        unnamed.DeviceUpgradeManager.getInstance().removeDevice(saved);
        DeviceLoginInfo login = DeviceLoginInfo.obtain(saved.getIpAddress(), saved.port);
        login.loginId = -1;
        login.refCount = 0;
        DeviceSettingTestSupport.stopCloud();
    }

    @Test
    public void theOnlineUpgradeGetsTheDeviceOnItsNewFirmware() throws Exception {
        // the phone's free space, as a phone has it (4 GB)
        ShadowStatFs.registerStats(new File(StorageUtils.getRootPath()), 1000000, 1000000, 1000000);
        nvr.firmwareCode = "FW-7608";
        nvr.shortSerial = "7608NI";
        server.upgrades.offerPackage("FW-7608", "7608NI", "firmware".getBytes(StandardCharsets.UTF_8));
        // the call that the page's version row makes
        ARouter.getInstance().navigation(DeviceSettingService.class).openNetUpdate(page, saved.getDeviceID());
        NetUpdateActivity upgrade = DeviceSettingTestSupport.next(page, NetUpdateActivity.class);
        View state = row(upgrade, R.string.devicesetting_upgrade_state);
        // the row shows once the check found the package
        waitUntil(() -> row(upgrade, R.string.devicesetting_upgrade) != null);
        View upgradeNow = row(upgrade, R.string.devicesetting_upgrade);
        assertEquals(upgrade.getString(R.string.devicesetting_upgrade_available), value(state));
        upgradeNow.performClick();
        // the page may go from upgrading straight to done (the reboot wait can end before it shows)
        waitUntil(() -> upgrade.getString(R.string.devicesetting_upgrade_done).equals(value(state)));
    }

    @Test
    public void theConfigurationShowsTheDevicesWebPages() throws Exception {
        nvr.httpPort = 8081;
        ARouter.getInstance().navigation(DeviceSettingService.class).openLocalDeviceConfig(page, saved.getDbId());
        LocalDeviceConfigActivity config = Robolectric.buildActivity(LocalDeviceConfigActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        // the device is asked for its web port first
        waitUntil(() -> shadowOf(config.webView).getLastLoadedUrl() != null);
        assertEquals("http://192.0.2.65:8081/", shadowOf(config.webView).getLastLoadedUrl());
        // the bridge hands the pages the device and its channel
        assertTrue(config.new Bridge().getConfig().contains("\"hostName\":\"192.0.2.65\""));
    }

    /** The live view's Custom quality reads the channel's streams from the device and keeps the channel's level. */
    @Test
    public void customQualityReadsTheChannelsStreams() throws Exception {
        QualityFragment quality = openCustomQuality();
        LocalChannel channel = (LocalChannel) quality.getPlayDeviceInfo().getChannel();
        int level = quality.getPlayDeviceInfo().getCameraInfoEx().getVideoLevel();
        int toasts = ShadowToast.shownToastCount();

        custom(quality).performClick();

        // the device's main stream is 1920x1080 (resolution 27), its sub stream 640x480 (16)
        waitUntil(() -> channel.streamParaInfo.streamPara.mainResolution == 27 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(16, channel.streamParaInfo.streamPara.subResolution);
        assertEquals(level, quality.getPlayDeviceInfo().getCameraInfoEx().getVideoLevel());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void customQualityOfADeviceOffLineShowsTheError() throws Exception {
        QualityFragment quality = openCustomQuality();
        nvr.setOnline(false);

        custom(quality).performClick();

        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Shop-"));
    }

    /** The add page's live view of the device, with its quality page open. */
    private QualityFragment openCustomQuality() throws Exception {
        page.findViewById(R.id.deviceedit_startlive_button).performClick();
        MainLivePlayActivity live = DeviceSettingTestSupport.next(page, MainLivePlayActivity.class);
        MainLivePlayFragment view = (MainLivePlayFragment) live.getSupportFragmentManager().findFragmentById(R.id.live_play_fragment);
        waitUntil(() -> view.getSelectedPlayContext() != null);
        view.requireView().findViewById(R.id.live_quality_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (QualityFragment) view.getChildFragmentManager().findFragmentByTag("QUALITY");
    }

    private static View custom(QualityFragment quality) {
        ViewGroup options = quality.requireView().findViewById(R.id.option_layout);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (quality.getString(R.string.kQualityCustom).equals(((TextView) options.getChildAt(i)).getText().toString())) {
                return options.getChildAt(i);
            }
        }
        throw new AssertionError("no Custom option");
    }

    @Test
    public void theConfigurationOfAnUnreachableDeviceSaysItFailed() throws Exception {
        nvr.setOnline(false);
        ARouter.getInstance().navigation(DeviceSettingService.class).openLocalDeviceConfig(page, saved.getDbId());
        LocalDeviceConfigActivity config = Robolectric.buildActivity(LocalDeviceConfigActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        // the port request fails: the page says so as it closes
        waitUntil(config::isFinishing);
        assertEquals(config.getString(R.string.data_device_operation_failed) + " (1999)", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(config.webView).getLastLoadedUrl());
    }

    @Test
    public void theRemoteControlRebootsTheDevice() throws Exception {
        page.findViewById(R.id.more_imageview).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.remote_control_layout).performClick();
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        RemoteControlActivity control = DeviceSettingTestSupport.next(page, RemoteControlActivity.class);
        DeviceSettingTestSupport.clickRow(control, R.string.device_setting_reboot);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView value = control.findViewById(R.id.setting_row_value);
        waitUntil(() -> control.getString(R.string.devicesetting_upgrade_rebooting).equals(value.getText().toString()));
        assertEquals(1, nvr.reboots);
    }
}
