/*
 * Tests build the add-user screen, wait until its form shows, fill in a username and a keypad
 * password, and tap save. With six digits, the activity finishes with RESULT_OK, and the simulated
 * hub holds user "guest" with that password and permission XML that mentions localPermission. With
 * two digits, the field shows an error and the hub gets no user.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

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
 * Adding a local user to the hub: the user is created with its keypad password, then given its
 * permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class AddUserActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q12121212");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Built without an intent, then polled until the scroll view is visible, since the form is
     * filled in only after that.
     */
    private AddUserActivity open() throws InterruptedException {
        AddUserActivity activity = Robolectric.buildActivity(AddUserActivity.class).setup().get();
        HubTestSupport.waitFor(() -> activity.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void localUserIsAddedWithItsPermissions() throws Exception {
        AddUserActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_username)).setText("guest");
        ((EditText) activity.findViewById(R.id.et_keypad_pwd)).setText("123456");
        activity.findViewById(R.id.tv_save).performClick();
        // Finishing marks the end of the save, so by now the user exists and its permissions have
        // been written; the permission asserts below rely on this.
        HubTestSupport.waitFor(activity::isFinishing);

        SimulatedHub.User user = support.hub.user("guest");
        assertNotNull(user);
        assertEquals("123456", user.keypadPassword);
        // Non-null permission XML shows that the second step, granting permissions, followed the
        // creation.
        assertNotNull(user.permissionXml);
        assertTrue(user.permissionXml.contains("localPermission"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void tooShortKeypadPasswordIsRefused() throws Exception {
        AddUserActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_username)).setText("guest");
        EditText keypad = activity.findViewById(R.id.et_keypad_pwd);
        keypad.setText("12");
        activity.findViewById(R.id.tv_save).performClick();
        // The error is set as the save is handled, so the test waits for it rather than for the
        // activity to finish.
        HubTestSupport.waitFor(() -> keypad.getError() != null);

        assertNotNull(keypad.getError());
        // Null shows that the refused password stopped the save before any user was created on the
        // hub.
        assertNull(support.hub.user("guest"));
    }
}
