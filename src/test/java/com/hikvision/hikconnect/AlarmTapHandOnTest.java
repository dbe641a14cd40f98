/*
 * Follows an alarm push from the tap to its card: HwMessageReceiverActivity takes the tap, then
 * the loading screen, the login (signed in with StartFlowTest's account) and the home tabs are
 * each launched from the intent the step before started. The test passes when the message detail
 * card shows the motion detection type.
 */
package com.hikvision.hikconnect;

import static com.hikvision.hikconnect.StartFlowTest.launch;
import static com.hikvision.hikconnect.StartFlowTest.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.login.LoadingActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.msg.detail.event.MessageDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import unnamed.AccountInfo;

/**
 * An alarm's notification tapped while the app has no login: the launcher takes the alarm along
 * through the login to the home tabs, which open its card.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTapHandOnTest {
    /**
     * A JUnit class rule, applied once around all of the class's tests.
     */
    @ClassRule
    public static TestRule cloud = StartFlowTest.cloud();

    @Test
    public void alarmOpensAfterTheLogin() throws Exception {
        AccountInfo.setAreaId(248);
        // A push id, a URL-encoded comma-separated ext and the alert text go in as the tap's
        // extras.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), HwMessageReceiverActivity.class)
                .putExtra("id", "N1")
                .putExtra("ext", URLEncoder.encode("1,1,2021-04-09 10:00:00,D100,1,A1", "UTF-8"))
                .putExtra("alert", "Motion");
        // Only set up; the screen it starts is taken by nextStarted on the next line.
        Robolectric.buildActivity(HwMessageReceiverActivity.class, tap).setup();
        // Each launch builds the screen that the previous step started, in order.
        launch(LoadingActivity.class, nextStarted());
        StartFlowTest.logIn(launch(LoginActivity.class, nextStarted()), StartFlowTest.EMAIL, StartFlowTest.PASSWORD);
        launch(MainTabActivity.class, nextStarted());

        MessageDetailActivity card = launch(MessageDetailActivity.class, nextStarted());
        // The card's message_type text must equal the motion detection string, so the alarm
        // reached the card.
        assertEquals(card.getString(R.string.event_motion_detection),
                ((TextView) card.findViewById(R.id.message_type)).getText().toString());
    }
}
