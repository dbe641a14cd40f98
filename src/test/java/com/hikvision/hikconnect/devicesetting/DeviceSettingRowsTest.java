package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.deviceupgrade.UpgradeOneDeviceActivity;
import com.hikvision.hikconnect.devicesetting.line.LineSwitchActivity;
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity;
import com.hikvision.hikconnect.devicesetting.timezone.ChooseTimeZoneActivity;
import com.hikvision.hikconnect.devicesetting.transfer.DeviceTransferActivity;
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.DeviceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountInfo;

/**
 * The rows of a device's settings page, each offered when the device reports the setting, showing
 * its value and setting it on the device or the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingRowsTest {
    private static final String SERIAL = "C55555555";

    private CloudStandInServer.Device device;
    private SimulatedDevice simulated;
    private Activity opener;

    @Before
    public void setUp() throws Exception {
        opener = DeviceSettingTestSupport.startCloud();
        device = server.addDevice(account, SERIAL, "Porch", 1);
        simulated = SimulatedDevices.add(new SimulatedDevice(SERIAL, "192.0.2.20", 8000));
        // The code the simulated device accepts; the encryption and transfer tests type it, and a
        // different code is refused.
        simulated.verifyCode = "ABCDEF";
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    private DeviceSettingActivity open() throws Exception {
        // Loading here rather than in setUp lets each test change the server record first.
        loadDevice(SERIAL);
        return DeviceSettingTestSupport.openSettings(opener, SERIAL);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> optionals() {
        // computeIfAbsent returns the map kept in the status and creates it when it is absent, so
        // puts reach the device's status.
        return (Map<String, Object>) device.status.computeIfAbsent("optionals", k -> new LinkedHashMap<String, Object>());
    }

    /** The page's row named by the title. */
    static View row(Activity page, int title) {
        // findViewsWithText matches case-insensitive substrings, so the loop keeps only a row
        // title whose text equals the title exactly and returns its parent, the row; null means
        // the page offers no such row.
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, page.getString(title), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == R.id.setting_row_title && ((TextView) view).getText().toString().equals(page.getString(title))) {
                return (View) view.getParent();
            }
        }
        return null;
    }

    static String value(View row) {
        // Throws when the row has no value view, or when row() gave null.
        return ((TextView) row.findViewById(R.id.setting_row_value)).getText().toString();
    }

    static boolean checked(View row) {
        return ((HikSwitchButton) row.findViewById(R.id.setting_row_switch)).isChecked();
    }

    /** Picks the choice of the dialog the row opened. */
    static void choose(int index) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Types into the dialog the row opened and confirms. */
    static void enter(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private boolean switchOn(int type) {
        // True when any switch entry of this type has enable set to TRUE.
        return device.switches.stream().anyMatch(s -> s.get("type").equals(type) && Boolean.TRUE.equals(s.get("enable")));
    }

    @Test
    public void aReportedSwitchIsOfferedAndTurned() throws Exception {
        Map<String, Object> light = new LinkedHashMap<>();
        light.put("channelNo", 0);
        light.put("type", 3);
        light.put("enable", false);
        // A type 3 switch, off, reported for channel 0; the indicator light row is driven by it.
        device.switches.add(light);
        DeviceSettingActivity page = open();
        // the device reports no infrared switch: no row
        assertNull(row(page, R.string.devicesetting_infrared));

        View row = row(page, R.string.devicesetting_indicator_light);
        assertFalse(checked(row));
        row.performClick();
        waitUntil(() -> checked(row));
        // Turning the row on set the server's type 3 switch.
        assertTrue(switchOn(3));
    }

    @Test
    public void theAlarmNotificationFollowsTheDisturbMode() throws Exception {
        // Disturb mode support together with globalStatus 1 shows the alarm reminder as on.
        device.info.put("supportExt", "{\"support_disturb_mode\":\"1\"}");
        device.status.put("globalStatus", 1);
        View row = row(open(), R.string.devicesetting_alarm_remind);
        assertTrue(checked(row));

        row.performClick();
        waitUntil(() -> !checked(row));
        // Turning it off writes push 0 for channel 1 and globalStatus 0 in the record.
        assertEquals(0, (int) server.deviceSettings.pushes.get(SERIAL + "/1"));
        assertEquals(0, device.status.get("globalStatus"));
    }

    @Test
    public void theTimeZoneIsChosenOnItsPageAndSetOnTheDevice() throws Exception {
        optionals().put("timeZone", "UTC+00:00");
        // tzCode is the zone's index in the chooser's zone list.
        optionals().put("tzCode", ChooseTimeZoneActivity.zones().indexOf("UTC+00:00"));
        DeviceSettingActivity page = open();
        // setting_first is the time zone row.
        View zone = page.findViewById(R.id.setting_first);
        assertEquals("UTC+00:00", value(zone));

        zone.performClick();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        ChooseTimeZoneActivity chooser = Robolectric.buildActivity(ChooseTimeZoneActivity.class, started.intent).setup().get();
        ListView list = chooser.findViewById(R.id.setting_page_list);
        // The chooser opens at the current zone.
        assertEquals(ChooseTimeZoneActivity.zones().indexOf("UTC+00:00"), list.getCheckedItemPosition());
        int eight = ChooseTimeZoneActivity.zones().indexOf("UTC+08:00");
        list.performItemClick(list.getAdapter().getView(eight, null, list), eight, eight);
        // Robolectric does not deliver the chooser's result by itself, so it is passed back to the
        // page by hand.
        shadowOf(page).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        waitUntil(() -> "UTC+08:00".equals(value(zone)));
        // The new zone reaches the simulated device's time document.
        assertTrue(simulated.isapi("/ISAPI/System/time").contains("\"timeZone\":\"UTC+08:00\""));
    }

    @Test
    public void turningTheEncryptionOffTakesTheVerificationCode() throws Exception {
        // Encryption is reported on, so the row's switch starts checked.
        device.status.put("isEncrypt", 1);
        View row = row(open(), R.string.devicesetting_video_encrypt);
        assertTrue(checked(row));

        row.performClick();
        // A code other than verifyCode is refused: a failure toast appears and the switch stays
        // on.
        enter("WRONG1");
        String failed = row.getContext().getString(R.string.hc_public_operational_fail);
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(checked(row));

        row.performClick();
        // The matching code turns encryption off in the server record.
        enter("ABCDEF");
        waitUntil(() -> !checked(row));
        assertEquals(0, device.status.get("isEncrypt"));
    }

    @Test
    public void aDoorsOpenTimeAndPasswordAreSetOnTheDevice() throws Exception {
        // an access-control device (its own serial: the app keeps each serial's model)
        String door = "K55555555";
        // This sub category brings the door rows.
        server.addDevice(account, door, "Gate", 1).info.put("deviceSubCategory", "DS-K");
        SimulatedDevice simulated = SimulatedDevices.add(new SimulatedDevice(door, "192.0.2.21", 8000));
        // Door 1 is seeded with a 5-second open time and no remote password.
        simulated.putIsapi("/ISAPI/AccessControl/Door/param/1", "{\"DoorParam\":{\"openDuration\":5,\"remoteControlPWStatus\":false}}");
        loadDevice(door);
        DeviceSettingActivity page = DeviceSettingTestSupport.openSettings(opener, door);
        View open = row(page, R.string.devicesetting_door_open);
        waitUntil(() -> value(open).equals(page.getString(R.string.devicesetting_seconds, 5)));

        open.performClick();
        // 1, 3, 5, 10 ... seconds
        choose(3);
        // Index 3 picks 10 seconds, which is written to the door document.
        waitUntil(() -> value(open).equals(page.getString(R.string.devicesetting_seconds, 10)));
        assertTrue(simulated.isapi("/ISAPI/AccessControl/Door/param/1").contains("\"openDuration\":10"));

        View password = row(page, R.string.entrance_password_open_door);
        // With remoteControlPWStatus false, the row says no password is set.
        assertEquals(page.getString(R.string.devicesetting_password_not_set), value(password));
        password.performClick();
        enter("2468");
        waitUntil(() -> value(password).equals(page.getString(R.string.devicesetting_password_set)));
        // The password reaches the door document, and the row then says a password is set.
        assertTrue(simulated.isapi("/ISAPI/AccessControl/Door/param/1").contains("\"remoteControlPassword\":\"2468\""));
    }

    @Test
    public void choicesGoToTheDeviceOrTheCloud() throws Exception {
        optionals().put("language", "English");
        // Language and alarm light are reported as optionals; the light is held as a string.
        optionals().put("alarmLight", "40");
        DeviceSettingActivity page = open();

        View language = row(page, R.string.devicesetting_device_language);
        assertEquals("English", value(language));
        language.performClick();
        choose(1);
        waitUntil(() -> "German".equals(value(language)));
        // Index 1 is German, written to the device's language document.
        assertTrue(simulated.isapi("/ISAPI/System/DeviceLanguage").contains("German"));

        View light = row(page, R.string.devicesetting_light_setting);
        // The light is shown as a percentage.
        assertEquals("40%", value(light));
        light.performClick();
        // 0, 20 ... 100
        choose(4);
        // Index 4 of that list is 80; it is stored on the server as the string "80" and is not
        // sent to the device.
        waitUntil(() -> "80%".equals(value(light)));
        assertEquals("80", optionals().get("alarmLight"));
    }

    @Test
    public void theSpeakerVolumeIsReadAndSet() throws Exception {
        device.info.put("supportExt", "{\"support_talk\":\"1\"}");
        // support_talk brings the volume rows, which are read from channel 1's two-way audio
        // document.
        simulated.putIsapi("/ISAPI/System/TwoWayAudio/channels/1", "{\"TwoWayAudioChannel\":{\"speakerVolume\":50,\"microphoneVolume\":40}}");
        DeviceSettingActivity page = open();
        View speaker = row(page, R.string.devicesetting_speaker_volume);
        waitUntil(() -> "50".equals(value(speaker)));
        assertEquals("40", value(row(page, R.string.devicesetting_microphone_volume)));

        speaker.performClick();
        // The test pairs index 8 with volume 80.
        choose(8);
        waitUntil(() -> "80".equals(value(speaker)));
        assertTrue(simulated.isapi("/ISAPI/System/TwoWayAudio/channels/1").contains("\"speakerVolume\":80"));
    }

    /** A value the device can't give (it can't be reached): the page says the read failed, and the row stays empty. */
    @Test
    public void aValueTheDeviceCantGiveIsReportedAsFailed() throws Exception {
        device.info.put("supportExt", "{\"support_talk\":\"1\"}");
        // The device is offline, so the volume read fails.
        simulated.setOnline(false);
        DeviceSettingActivity page = open();
        waitUntil(() -> page.getString(R.string.hc_public_operational_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The row is still offered, but its value stays empty.
        assertEquals("", value(row(page, R.string.devicesetting_speaker_volume)));
    }

    @Test
    public void theAlarmLineIsSwitchedOnTheLinePage() throws Exception {
        // The line switch row is expected once the account's area id is this value.
        AccountInfo.setAreaId(232);
        DeviceSettingActivity page = open();
        View line = row(page, R.string.devicesetting_line_switch);
        // The row shows off before the line page has written any switch record.
        waitUntil(() -> page.getString(R.string.devicesetting_off).equals(value(line)));

        line.performClick();
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        LineSwitchActivity switchPage = Robolectric.buildActivity(LineSwitchActivity.class, started.intent).setup().get();
        View toggle = row(switchPage, R.string.devicesetting_line_switch);
        toggle.performClick();
        waitUntil(() -> checked(toggle));
        // The line page writes 1 for this serial on the server.
        assertEquals(1, (int) server.deviceSettings.lineSwitches.get(SERIAL));

        // Handing back the line page's result updates the settings row to on.
        shadowOf(page).receiveResult(started.intent, shadowOf(switchPage).getResultCode(), shadowOf(switchPage).getResultIntent());
        assertEquals(page.getString(R.string.devicesetting_on), value(line));
    }

    @Test
    public void aTransferMovesTheDeviceToTheOtherAccount() throws Exception {
        // A second account, to receive the device.
        CloudStandInServer.Account bob = server.addAccount("bob", "x");
        DeviceSettingActivity page = open();
        row(page, R.string.devicesetting_transfer).performClick();
        DeviceTransferActivity transfer = DeviceSettingTestSupport.next(page, DeviceTransferActivity.class);
        ((EditText) transfer.findViewById(R.id.transfer_account)).setText("bob");
        ((EditText) transfer.findViewById(R.id.transfer_verify_code)).setText("ABCDEF");
        transfer.findViewById(R.id.transfer_button).performClick();

        waitUntil(transfer::isFinishing);
        // The device has left the first account and the phone's store, and now belongs to the
        // second account.
        assertEquals(1, server.devicesOf(bob).size());
        assertTrue(server.devicesOf(account).isEmpty());
        assertNull(DeviceManager.getDevice(SERIAL).local());
    }

    @Test
    public void theVersionRowOpensTheUpgradePage() throws Exception {
        DeviceSettingActivity page = open();
        View version = page.findViewById(R.id.setting_third);
        // No time zone is reported here, so the first row is gone; setting_third is the version
        // row.
        assertEquals(View.GONE, page.findViewById(R.id.setting_first).getVisibility());
        version.performClick();
        // The click starts the upgrade page.
        assertEquals(UpgradeOneDeviceActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOfflineDeviceIsAskedForAgain() throws Exception {
        device.info.put("status", 0);
        // The record says offline, with a last-offline time that the row shows as given.
        device.info.put("offlineTime", "2026-12-14 08:00:00");
        DeviceSettingActivity page = open();
        assertEquals("2026-12-14 08:00:00", value(row(page, R.string.devicesetting_offline_time)));

        row(page, R.string.devicesetting_net_repair).performClick();
        // A repair while the record still says offline gives this toast.
        String still = page.getString(R.string.devicesetting_still_offline);
        waitUntil(() -> still.equals(ShadowToast.getTextOfLatestToast()));

        // Once the server reports the device online, a repair click removes both the repair row
        // and the offline-time row.
        device.info.put("status", 1);
        row(page, R.string.devicesetting_net_repair).performClick();
        waitUntil(() -> row(page, R.string.devicesetting_net_repair) == null);
        assertNull(row(page, R.string.devicesetting_offline_time));
    }

    @Test
    public void theDomainAndLanAddressAreSet() throws Exception {
        // DDNS and ISAPI support bring the domain and LAN address rows; the address is read from
        // the device.
        device.info.put("supportExt", "{\"support_ddns\":\"1\",\"support_isapi\":\"1\"}");
        device.info.put("deviceDomain", "porch");
        simulated.putIsapi("/ISAPI/System/Network/interfaces/1/ipAddress", "{\"IPAddress\":{\"ipAddress\":\"192.0.2.20\"}}");
        DeviceSettingActivity page = open();

        View domain = row(page, R.string.devicesetting_device_domain);
        domain.performClick();
        // The new domain is stored in the server record.
        enter("porch2");
        waitUntil(() -> "porch2".equals(value(domain)));
        assertEquals("porch2", device.info.get("deviceDomain"));

        // shown once the device answers with its address
        waitUntil(() -> row(page, R.string.devicesetting_lan_address) != null);
        View lan = row(page, R.string.devicesetting_lan_address);
        assertEquals("192.0.2.20", value(lan));
        lan.performClick();
        // The new address is written to the device's interface document.
        enter("192.0.2.21");
        waitUntil(() -> "192.0.2.21".equals(value(lan)));
        assertTrue(simulated.isapi("/ISAPI/System/Network/interfaces/1/ipAddress").contains("192.0.2.21"));
        // the device keeps no Wi-Fi: that row stays hidden
        assertNull(row(page, R.string.devicesetting_wifi));
    }
}
