/*
 * Builds HwMessageReceiverActivity from tap intents and checks what it starts. A URL-encoded JSON
 * ext and alert, with or without an id, open ServiceMessageTabActivity, and the receiver finishes.
 * With no extras it only finishes and starts nothing.
 */
package com.hikvision.hikconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.hikvision.hikconnect.msg.page.service.ServiceMessageTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

/** A tapped notification reaches the app through HwMessageReceiverActivity, which opens the screen its push names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    /** Taps a service message push, with the given push id or (null) none, and returns the screen it opens. */
    private static String screenOpenedByTap(String id) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ext and alert are URL-encoded before they go into the extras.
        Intent tap = new Intent(app, HwMessageReceiverActivity.class)
                .putExtra("ext", URLEncoder.encode("{\"pushStatus\":1,\"id\":\"m1\"}", "UTF-8"))
                .putExtra("alert", URLEncoder.encode("Device delivery", "UTF-8"));
        // With a null id the id extra is left out altogether, not put in as null.
        if (id != null) {
            tap.putExtra("id", id);
        }
        HwMessageReceiverActivity page = Robolectric.buildActivity(HwMessageReceiverActivity.class, tap).setup().get();
        // Idles the main looper so that a start posted there is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        // getNextStartedActivity returns and removes the first intent started since it was last
        // read.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void serviceMessageTapOpensTheServiceTab() throws Exception {
        assertEquals(ServiceMessageTabActivity.class.getName(), screenOpenedByTap("p1"));
    }

    @Test
    public void tapWithoutIdStillOpensItsScreen() throws Exception {
        assertEquals(ServiceMessageTabActivity.class.getName(), screenOpenedByTap(null));
    }

    @Test
    public void tapWithoutExtrasOnlyCloses() {
        // Built without an intent, so the activity has no extras at all.
        HwMessageReceiverActivity page = Robolectric.buildActivity(HwMessageReceiverActivity.class).setup().get();
        assertTrue(page.isFinishing());
        // Null here means no activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
