package com.hikvision.hikconnect.sdk.pre.http;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's cloud calls when the cloud does not answer: the page that made the call tells a network
 * failure (a refusal reaching the page with the server's code is StartFlowTest's).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Test
    public void anUnreachableCloudIsToldAsANetworkFailure() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StartFlowTest.server.stop();

        StartFlowTest.logIn(login, StartFlowTest.EMAIL, StartFlowTest.PASSWORD);

        StartFlowTest.waitUntil(() -> login.getString(R.string.login_fail_network_exception).equals(ShadowToast.getTextOfLatestToast()));
    }
}
