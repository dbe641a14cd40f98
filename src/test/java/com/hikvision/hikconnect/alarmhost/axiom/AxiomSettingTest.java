/*
 * Drives the first-generation hub's settings screens under Robolectric against the SimulatedHub
 * that HubTestSupport holds, and checks both what the screens show and what they write back to the
 * hub. Each test starts from the settings list opened in setUp. It taps a row by its visible text,
 * takes the started activity with HubTestSupport.next and waits for that screen's asynchronous
 * load. It then acts and asserts on the hub's recorded state. The hub is seeded before the
 * settings screen opens, and tearDown stops the support after every test.
 */
package com.hikvision.hikconnect.alarmhost.axiom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.alarmhost.axiom.setting.AxiomSettingActivity;
import com.hikvision.hikconnect.alarmhost.axiom.setting.account.UserSettingActivity;
import com.hikvision.hikconnect.alarmhost.axiom.view.DefendZoneSettingActivity;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 1st-generation hub's settings, from its device card: a user's permissions (seen and changed
 * by the signed-in administrator) and a zone's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AxiomSettingTest {

    /**
     * Gives each test its own seeded hub (support.hub) and the helpers that open screens and wait;
     * a new one is made per test and stopped in tearDown.
     */
    private HubTestSupport support;
    private AxiomSettingActivity settings;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q56565656");
        // Users and the zone are added before the settings screen is opened, so its first load
        // from the hub already finds them.
        support.hub.addUser("owner", "pw", "Administrator");
        support.hub.addUser("guest", "pw", "Operator");
        support.hub.addZone(1, "Front door", "magneticContact", "DS-PDMC-EG2-WE");
        settings = support.openFirstGenerationSettings();
        // The list fills asynchronously; waiting for both the zone's and the operator's names
        // ensures that later lookups by text find their rows.
        HubTestSupport.waitFor(() -> HubTestSupport.viewWithText(settings, "Front door") != null
                && HubTestSupport.viewWithText(settings, "guest") != null);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void administratorTakesAnOperatorsArmPermission() throws Exception {
        HubTestSupport.viewWithText(settings, "guest").performClick();
        UserSettingActivity screen = HubTestSupport.next(settings, UserSettingActivity.class);
        LinearLayout rows = screen.findViewById(R.id.ly_permissions);
        // Permission rows appear only after the user's permissions come back from the hub, so the
        // row count is checked only once any row exists.
        HubTestSupport.waitFor(() -> rows.getChildCount() > 0);

        // an operator's rows: log and state check, zone bypass, arm, disarm; the hub lets an
        // operator have all but the first
        assertEquals(4, rows.getChildCount());
        assertFalse(rows.getChildAt(0).isEnabled());
        // Index 2 is the arm row in the order given above; for this operator it starts enabled and
        // checked.
        CheckBox arm = (CheckBox) rows.getChildAt(2);
        assertTrue(arm.isEnabled() && arm.isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_operator_hint).getVisibility());

        // Only the arm flag is unchecked before saving, so the XML sent to the hub should differ
        // in that flag alone while disarm stays true.
        arm.setChecked(false);
        screen.findViewById(R.id.btn_save).performClick();
        SimulatedHub.User guest = support.hub.user("guest");
        // permissionXml stays null until the save reaches the hub, so this wait both syncs with
        // the request and shows that one was sent.
        HubTestSupport.waitFor(() -> guest.permissionXml != null);
        // The XML is passed as the assertion message, so a failure prints the whole body sent.
        assertTrue(guest.permissionXml, guest.permissionXml.contains("<subSysOrZoneArm>false</subSysOrZoneArm>"));
        assertTrue(guest.permissionXml.contains("<subSysOrZoneDisarm>true</subSysOrZoneDisarm>"));
    }

    @Test
    public void zoneIsShownAndItsSilentAlarmSwitched() throws Exception {
        HubTestSupport.viewWithText(settings, "Front door").performClick();
        DefendZoneSettingActivity screen = HubTestSupport.next(settings, DefendZoneSettingActivity.class);
        // The main content turns visible only once the zone's settings have loaded from the hub.
        HubTestSupport.waitFor(() -> screen.findViewById(R.id.main_content_layout).getVisibility() == View.VISIBLE);
        assertEquals("Front door", ((TextView) screen.findViewById(R.id.defend_name)).getText().toString());
        // The serial field shows Q100001, which differs from the hub serial given to
        // HubTestSupport.
        assertEquals("Q100001", ((TextView) screen.findViewById(R.id.serial_num_tv)).getText().toString());
        assertFalse(screen.findViewById(R.id.iv_defend_silent).isSelected());

        // Tapping the silent row sends the change; the icon turns selected only after that, and by
        // then the hub's zone record holds silentEnabled as true.
        screen.findViewById(R.id.gl_silent).performClick();
        HubTestSupport.waitFor(() -> screen.findViewById(R.id.iv_defend_silent).isSelected());
        assertTrue(support.hub.zone(1).get("silentEnabled").getAsBoolean());
    }
}
