/*
 * Checks that turning on a keypad's arm-by-key switch in its settings screen writes the change to
 * the simulated hub. The hub starts with one keypad whose property is off. The screen is started
 * through its own start helper from a bare host activity, and the intent that helper records is
 * then used to build the real screen, so the screen gets exactly the extras the helper puts in.
 */
package com.hikvision.hikconnect.axiom2.extdev;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A keypad's settings, opened the way its status page opens them: flipping a switch changes the
 * keypad on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyPadSettingActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q61616161");
        // The property starts false, so the test can only pass if the click changes it on the hub.
        support.hub.addDevice(SimulatedHub.KEYPADS, 1, "Hall keypad", "DS-PK1-E-WE").addProperty("armByKeyEnabled", false);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void armByKeySwitchIsSavedOnTheHub() throws Exception {
        // A bare Activity serves only as the caller: Robolectric records the intent that start
        // builds instead of launching it.
        Activity status = Robolectric.buildActivity(Activity.class).setup().get();
        KeyPadSettingActivity.start(1, status, "DS-PK1-E-WE", "Hall keypad", null, 1, 70);
        Intent intent = shadowOf(status).getNextStartedActivity();
        KeyPadSettingActivity activity = Robolectric.buildActivity(KeyPadSettingActivity.class, intent).setup().get();
        View armByKey = activity.findViewById(R.id.arm_key_item);
        // The row stays hidden until the screen has loaded the keypad, and the wait keeps the
        // click from landing before it shows.
        HubTestSupport.waitFor(() -> armByKey.getVisibility() == View.VISIBLE);

        armByKey.performClick();
        HubTestSupport.waitFor(() -> support.hub.device(SimulatedHub.KEYPADS, 1).get("armByKeyEnabled").getAsBoolean());

        // The hub's request log is the failure message, so a failed run shows what the screen
        // sent.
        assertEquals(support.hub.requests().toString(), true,
                support.hub.device(SimulatedHub.KEYPADS, 1).get("armByKeyEnabled").getAsBoolean());
    }
}
