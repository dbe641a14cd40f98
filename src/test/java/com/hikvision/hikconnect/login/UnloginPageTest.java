/*
 * Opens the main activity on the message tab with login mode 0 and lays its window out at 1080 by
 * 1920. It checks that the login button is shown with its text at a button-sized height, and that
 * a click on it starts LoginActivity, read from the application's recorded starts.
 */
package com.hikvision.hikconnect.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceKeys;

/**
 * The message tab of an app used without an account (login mode 0): in place of the messages it
 * shows the login button, which opens the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class UnloginPageTest {

    @Test
    public void messageTabWithoutAccountOffersTheLogin() {
        // The mode is set before the activity is built, so the tab reads 0 when it is created.
        PreferenceKeys.loginMode.set(0);
        Intent messages = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra(MainTabActivity.EXTRA_TAB_TYPE, MainTabActivity.MainMenu.MESSAGE.ordinal());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, messages).setup().get();
        // Idles the main looper so posted work runs before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        TextView login = main.findViewById(R.id.login_button);
        assertEquals(main.getString(R.string.start_login_button), login.getText().toString());
        assertTrue(login.isShown());
        // A height under 400 px tells a button apart from one stretched over the 1920 px screen.
        assertTrue("a button, not the screen: " + login.getHeight(), login.getHeight() > 0 && login.getHeight() < 400);

        // Drains the starts recorded during launch, so the one read after the click is the click's
        // own.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        login.performClick();
        // getNextStartedActivity returns null if the click started nothing, so that case fails
        // with a NullPointerException.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
