/*
 * Robolectric tests that drive a zone's walk test and a peripheral's find-me test against the hub
 * held by HubTestSupport. setUp builds a new support object for each test, with one
 * magnetic-contact zone numbered 1, and tearDown stops it. Both walk-test cases share
 * startWalkTest, which goes from the main screen to the device page, then the zone settings, then
 * the test screen, and presses start; each case then checks how the test ends. The find-me case
 * opens its screen through the companion start method instead. Assertions read the hub's recorded
 * request strings, such as "PUT …/detection/zones/1".
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.external.ExternalDeviceActivity;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A zone's walk test, from the zone's row on the hub's main screen, and a peripheral's find-me
 * test, started the way the zone settings open them.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneTestsTest {

    private static final String SERIAL = "Q55667788";
    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport(SERIAL);
        // Zone 1 named "Door" is the row startWalkTest looks for, and 1 is the id that trigger and
        // the PUT filters below use.
        support.hub.addZone(1, "Door", "magneticContact", "DS-PDMC-EG2-WE");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void walkTestEndsWhenTheDetectorIsTriggered() throws Exception {
        ZoneTestModActivity activity = startWalkTest();
        TextView operate = activity.findViewById(R.id.tv_operate);
        support.hub.trigger(1);
        // Toasts are cleared after the trigger so the loop waits for a toast raised from now on,
        // not one left over from starting the test.
        ShadowToast.reset();
        // Up to 10 rounds, each moving the main looper's clock on by 1 s and then waiting in real
        // time, give the hub about 10 s of app time to report the detection.
        for (int i = 0; i < 10 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            HubTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        }
        assertEquals(activity.getString(R.string.ax2_test_detector_success), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.zone_test_start), operate.getText().toString());
    }

    @Test
    public void walkTestStoppedEarlyEnds() throws Exception {
        ZoneTestModActivity activity = startWalkTest();
        TextView operate = activity.findViewById(R.id.tv_operate);
        operate.performClick();
        String start = activity.getString(R.string.zone_test_start);
        HubTestSupport.waitFor(() -> start.equals(operate.getText().toString()));

        // The recorded requests are the failure message, so a wrong button label shows what the
        // hub was sent.
        assertEquals(support.hub.requests().toString(), start, operate.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Exactly two PUTs to zone 1 are expected: one from the start click in startWalkTest and
        // one from the stop click above.
        assertEquals(2, support.hub.requests().stream().filter(r -> r.startsWith("PUT") && r.contains("/detection/zones/1")).count());
    }

    /** The zone's row on the hub's main screen, its page's settings, the zone test line, its start button. */
    private ZoneTestModActivity startWalkTest() throws Exception {
        Axiom2MainActivity main = support.openMainScreen();
        HubTestSupport.waitFor(() -> HubTestSupport.rowWithText(main, "Door") != null);
        HubTestSupport.rowWithText(main, "Door").performClick();
        ExternalDeviceActivity page = HubTestSupport.next(main, ExternalDeviceActivity.class);
        page.findViewById(R.id.title_bar_right_save).performClick();
        DefendZoneSettingListActivity settings = HubTestSupport.next(page, DefendZoneSettingListActivity.class);
        String line = settings.getString(R.string.detection_zone_test_label);
        HubTestSupport.waitFor(() -> HubTestSupport.rowWithText(settings, line) != null);
        HubTestSupport.tap(settings, line);
        ZoneTestModActivity activity = HubTestSupport.next(settings, ZoneTestModActivity.class);
        TextView operate = activity.findViewById(R.id.tv_operate);
        // The start button is only pressed once it is enabled and the screen has sent at least one
        // request to the hub.
        HubTestSupport.waitFor(() -> operate.isEnabled() && support.hub.requests().size() >= 1);

        operate.performClick();
        String stop = activity.getString(R.string.realplay_stop);
        HubTestSupport.waitFor(() -> stop.equals(operate.getText().toString()));
        // On failure the message shows the requests and the latest toast, which may hold an error
        // from the start attempt.
        assertEquals(support.hub.requests() + " " + ShadowToast.getTextOfLatestToast(), stop, operate.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.testingLl).getVisibility());
        return activity;
    }

    @Test
    public void findMeTestCountsDownTheHubsTime() throws Exception {
        // A bare Activity is the caller; start records its intent on that activity, and the intent
        // is then used to build the real screen.
        Activity zoneSettings = Robolectric.buildActivity(Activity.class).setup().get();
        FindMeTestActivity.Companion.start(zoneSettings, "zone", 1);
        Intent intent = shadowOf(zoneSettings).getNextStartedActivity();
        FindMeTestActivity activity = Robolectric.buildActivity(FindMeTestActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_operate).performClick();
        TextView seconds = activity.findViewById(R.id.tv_second);
        HubTestSupport.waitFor(() -> seconds.getText().length() > 0);

        // the countdown starts from the hub's 30 s (a tick may have passed meanwhile)
        int left = Integer.parseInt(seconds.getText().toString());
        assertTrue(support.hub.requests() + " " + left, left > 25 && left <= 30);
        assertEquals(activity.getString(R.string.realplay_stop), ((TextView) activity.findViewById(R.id.tv_operate)).getText().toString());
        // A countdown alone does not show the hub was asked, so a PUT to the findMe path must also
        // have been sent.
        assertTrue(support.hub.requests().stream().anyMatch(r -> r.startsWith("PUT") && r.contains("/detection/findMe")));
    }
}
