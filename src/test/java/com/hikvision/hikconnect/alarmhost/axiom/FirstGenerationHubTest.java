/*
 * Opens the first-generation hub's screens as the device card does, through the AlarmHostService
 * that ARouter resolves, called from a plain activity that plays the device list. It checks each
 * screen against the SimulatedHub: arming an area, verifying the user, pairing a key fob or a
 * scanned siren, listing wireless devices, and handing a time value back. Each test calls one
 * service method, picks up the started activity with HubTestSupport.next, and waits for the hub
 * exchange. It then asserts on both the views and the hub's state. setUp seeds one zone, and tests
 * add the users or devices they need before opening their screen.
 */
package com.hikvision.hikconnect.alarmhost.axiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.alarmhost.axiom.main.AxiomMainNewActivity;
import com.hikvision.hikconnect.alarmhost.axiom.view.AddCardKeyfobActivity;
import com.hikvision.hikconnect.alarmhost.axiom.view.AddWirelessDeviceActivity;
import com.hikvision.hikconnect.alarmhost.axiom.view.UserVerifyActivity;
import com.hikvision.hikconnect.alarmhost.axiom.view.WirelessRecvListActivity;
import com.hikvision.hikconnect.alarmhost.scp.activity.AlarmTimeSettingActivity;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.add.device.AddDeviceActivity;
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LocalInfo;

/**
 * The 1st-generation hub's screens, from its card on the home list (through the alarm-host
 * service the card calls): its main screen, the user check before arming, adding devices, and
 * the wireless devices it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstGenerationHubTest {

    private HubTestSupport support;
    /**
     * Plain Robolectric activity that acts as the caller of every service method; the activities
     * it starts are read back from it.
     */
    private Activity deviceList;
    /**
     * Resolved from ARouter in setUp, the same service interface the device card calls.
     */
    private AlarmHostService service;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q67676767");
        support.hub.addZone(1, "Front door", "magneticContact", "DS-PDMC-EG2-WE");
        deviceList = Robolectric.buildActivity(Activity.class).setup().get();
        service = ARouter.getInstance().navigation(AlarmHostService.class);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Builds an area row's text from the app's own format and state strings, so the lookup matches
     * the resources in use; for example, areaRow(R.string.host_disarming) fills
     * axiom2_status_format with "Area 1" and the disarmed state's text.
     */
    private String areaRow(int state) {
        return deviceList.getString(R.string.axiom2_status_format, "Area 1", deviceList.getString(state));
    }

    @Test
    public void mainScreenArmsAnArea() throws Exception {
        service.openAxiomMainWithItem(deviceList, support.firstGenerationCard());
        AxiomMainNewActivity main = HubTestSupport.next(deviceList, AxiomMainNewActivity.class);
        // Waits for both the disarmed area row and the zone, that is, until the main screen has
        // loaded both areas and zones from the hub.
        HubTestSupport.waitFor(() -> HubTestSupport.viewWithText(main, areaRow(R.string.host_disarming)) != null
                && HubTestSupport.viewWithText(main, "Front door") != null);
        assertNotNull(HubTestSupport.viewWithText(main, "Front door"));

        HubTestSupport.viewWithText(main, areaRow(R.string.host_disarming)).performClick();
        // Tapping the area row opens a choice dialog; item 0 is the choice that the assertions
        // below show arms away.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        HubTestSupport.waitFor(() -> HubTestSupport.viewWithText(main, areaRow(R.string.host_out_organizedefence)) != null);

        assertEquals("away", support.hub.areaArming(1));
        // Only area 1 was chosen, so area 2 must stay disarmed.
        assertEquals("disarm", support.hub.areaArming(2));
        assertNotNull(HubTestSupport.viewWithText(main, areaRow(R.string.host_out_organizedefence)));
    }

    @Test
    public void defenceButtonChecksTheUserBeforeTheHubOpens() throws Exception {
        // The user is added before the verify screen opens, whose user name field then comes
        // pre-filled with "owner".
        support.hub.addUser("owner", "pw", "Administrator");
        service.openAxiomEnUserVerify(deviceList, support.firstGenerationCard());
        UserVerifyActivity verify = HubTestSupport.next(deviceList, UserVerifyActivity.class);
        assertEquals("owner", ((EditText) verify.findViewById(R.id.et_user_name)).getText().toString());

        ((EditText) verify.findViewById(R.id.et_password)).setText("wrong");
        verify.findViewById(R.id.btn_verify).performClick();
        // A wrong password shows the name-or-password error toast and starts nothing.
        HubTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(verify.getString(R.string.user_name_password_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).getNextStartedActivity());

        ((EditText) verify.findViewById(R.id.et_password)).setText("pw");
        verify.findViewById(R.id.btn_verify).performClick();
        // peek waits without consuming the started intent, so getNextStartedActivity can still
        // read it in the assertion below.
        HubTestSupport.waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(AxiomMainNewActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyFobIsPairedToTheHub() throws Exception {
        service.openAddCardKeyfob(deviceList);
        AddCardKeyfobActivity add = HubTestSupport.next(deviceList, AddCardKeyfobActivity.class);
        // The key fob screen passes on to AddDeviceActivity, and the pairing then shows up on the
        // hub as remote control 1.
        HubTestSupport.next(add, AddDeviceActivity.class);
        HubTestSupport.waitFor(() -> support.hub.device(SimulatedHub.REMOTE_CTRLS, 1) != null);

        assertNotNull(support.hub.device(SimulatedHub.REMOTE_CTRLS, 1));
    }

    @Test
    public void scannedDeviceIsPairedUnderItsSerial() throws Exception {
        // The scanned serial is handed in here; the test expects it as the seq of the paired
        // siren.
        service.openAddWirelessDevice(deviceList, "Q7770001");
        AddWirelessDeviceActivity add = HubTestSupport.next(deviceList, AddWirelessDeviceActivity.class);
        ListView kinds = add.findViewById(R.id.lv_device_kinds);
        View siren = HubTestSupport.viewWithText(add, add.getString(R.string.radio_alarm));
        // performItemClick needs the row's position, which getPositionForView takes from the list.
        kinds.performItemClick(siren, kinds.getPositionForView(siren), 0);
        HubTestSupport.next(add, AddDeviceActivity.class);
        HubTestSupport.waitFor(() -> support.hub.device(SimulatedHub.SIRENS, 1) != null);

        assertEquals("Q7770001", support.hub.device(SimulatedHub.SIRENS, 1).get("seq").getAsString());
    }

    @Test
    public void wirelessListShowsWhatTheDeviceReceives() throws Exception {
        support.hub.addDevice(SimulatedHub.SIRENS, 1, "Hall siren", "DS-PS1-E-WE");
        // The list is opened with no serial argument, so the test sets LocalInfo's
        // currentAlarmDevice to the hub's serial beforehand.
        LocalInfo.getInstance().currentAlarmDevice = support.hub.serial;
        service.openWirelessRecvList(deviceList);
        WirelessRecvListActivity list = HubTestSupport.next(deviceList, WirelessRecvListActivity.class);
        ListView rows = list.findViewById(R.id.lv_wireless_devices);
        HubTestSupport.waitFor(() -> rows.getAdapter() != null);

        assertEquals(2, rows.getAdapter().getCount());
        // The siren row uses the same status format as the area rows: its name, then its kind
        // joined with ", online".
        assertNotNull(HubTestSupport.viewWithText(list, list.getString(R.string.axiom2_status_format, "Hall siren",
                list.getString(R.string.radio_alarm) + ", online")));
    }

    @Test
    public void timeSettingHandsTheTimeBack() {
        // 30 is handed in, and the screen pre-fills its field with it.
        service.openScpAlarmTimeSetting(deviceList, 30);
        AlarmTimeSettingActivity setting = HubTestSupport.next(deviceList, AlarmTimeSettingActivity.class);
        assertEquals("30", ((EditText) setting.findViewById(R.id.et_time_value)).getText().toString());

        ((EditText) setting.findViewById(R.id.et_time_value)).setText("45");
        setting.findViewById(R.id.btn_time_confirm).performClick();

        // The confirm tap alone sets this result, which carries the edited 45 under
        // key_origin_value and 3 under key_des_type.
        Intent result = shadowOf(setting).getResultIntent();
        assertEquals(45, result.getIntExtra("key_origin_value", 0));
        assertEquals(3, result.getIntExtra("key_des_type", 0));
    }
}
