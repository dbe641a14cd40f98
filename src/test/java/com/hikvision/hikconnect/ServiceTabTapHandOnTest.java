/*
 * Drives a tap on a news notification through a cold start. The receiver activity is built with
 * the tap's extras, then each screen it leads to is launched in turn: loading, then login with the
 * registered account, then the home tabs. The home tabs must open with the service tab selected
 * and its fragment visible. The class rule starts the local CloudStandInServer and registers the
 * account before the test runs.
 */
package com.hikvision.hikconnect;

import static com.hikvision.hikconnect.StartFlowTest.launch;
import static com.hikvision.hikconnect.StartFlowTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.login.LoadingActivity;
import com.hikvision.hikconnect.main.MainTabActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountInfo;

/**
 * A notification that is no alarm nor service message, tapped while the app is not running: the
 * app starts from its launcher and the home tabs open on the service tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTapHandOnTest {
    /**
     * Starts the server and registers the account once for this class, so the login step below has
     * an account to match.
     */
    @ClassRule
    public static TestRule cloud = StartFlowTest.cloud();

    @Test
    public void unreadableTapEndsOnTheServiceTab() throws Exception {
        // Uses the same area id that registration sends, so the login is made in the account's
        // area.
        AccountInfo.setAreaId(248);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), HwMessageReceiverActivity.class)
                .putExtra("id", "N2").putExtra("ext", "news").putExtra("alert", "Hello");
        Robolectric.buildActivity(HwMessageReceiverActivity.class, tap).setup();
        // Each launch asserts that the next started screen is of the expected class, so these
        // lines fix the order the app must hand screens on: receiver, then loading, then login,
        // then home tabs.
        launch(LoadingActivity.class, nextStarted());
        StartFlowTest.logIn(launch(LoginActivity.class, nextStarted()), StartFlowTest.EMAIL, StartFlowTest.PASSWORD);

        MainTabActivity main = launch(MainTabActivity.class, nextStarted());
        assertEquals(MainTabActivity.MainMenu.SERVICE, main.getCurrentMenu());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("SERVICE").isVisible());
    }
}
