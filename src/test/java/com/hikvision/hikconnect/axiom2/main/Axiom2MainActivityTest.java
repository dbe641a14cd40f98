/*
 * Runs the hub's main screen against a simulated hub. Tapping Area 1 arms it away and tapping it
 * again disarms it. A zone's row names its area. The one-key alarm's countdown, started just
 * before the screen goes to the background, still raises the alarm on the hub. Each check on the
 * hub's side comes after a wait, because the hub's state changes only after the click returns.
 */
package com.hikvision.hikconnect.axiom2.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.constant.SubStatusEnum;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hub's main screen, opened from a device card through the alarm-host service: its areas are
 * listed, and tapping one arms it away, tapping it again disarms it.
 */
@RunWith(RobolectricTestRunner.class)
public class Axiom2MainActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q31313131");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void tappingAnAreaArmsAndDisarmsIt() throws Exception {
        Axiom2MainActivity main = support.openMainScreen();
        View area = HubTestSupport.rowWithText(main, "Area 1");
        assertNotNull(area);

        area.performClick();
        // The wait reads the presenter's first area, the one shown as Area 1, until its status
        // becomes away.
        HubTestSupport.waitFor(() -> main.getPresenter().getSubsysList().get(0).getStatus() == SubStatusEnum.away);
        assertEquals("away", support.hub.areaArming(1));
        // Area 2 is still disarmed, so the tap armed only the area that was tapped.
        assertEquals("disarm", support.hub.areaArming(2));
        assertEquals(SubStatusEnum.away, main.getPresenter().getSubsysList().get(0).getStatus());

        HubTestSupport.rowWithText(main, "Area 1").performClick();
        HubTestSupport.waitFor(() -> "disarm".equals(support.hub.areaArming(1)));
        assertEquals("disarm", support.hub.areaArming(1));
    }

    @Test
    public void deviceRowNamesItsArea() throws Exception {
        support.hub.addZone(1, "Front door", "magneticContact", "DS-PDMC-EG2-WE");
        Axiom2MainActivity main = support.openMainScreen();
        HubTestSupport.waitFor(() -> HubTestSupport.rowWithText(main, "Front door") != null);

        TextView area = HubTestSupport.rowWithText(main, "Front door").findViewById(R.id.tv_subsystem_name);
        // The zone added under number 1 is expected to show Area 1 in its row's area-name field.
        assertEquals("Area 1", area.getText().toString());
    }

    @Test
    public void oneKeyAlarmCountdownEndingInTheBackgroundRaisesTheAlarm() throws Exception {
        Axiom2MainActivity main = support.openMainScreen();
        main.findViewById(R.id.btn_one_key_alarm).performClick();
        // Idling the main looper lets the fragment transaction commit, so the fragment can then be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("one_key_alarm"));

        // the app goes to the background before the three seconds are up: the screen stops and its state is saved
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnStop(main);
        // Pause, stop and save-state are called in the order Android uses when an app goes to the
        // background, so the countdown keeps running after the screen's state is saved.
        instrumentation.callActivityOnSaveInstanceState(main, new Bundle());
        // Idling for four seconds moves the looper's clock past the three-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        HubTestSupport.waitFor(() -> support.hub.areaAlarm(1));

        assertTrue(support.hub.areaAlarm(1));
        // Once the countdown ends, the fragment is gone from the manager even though the state had
        // already been saved.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("one_key_alarm"));
    }
}
