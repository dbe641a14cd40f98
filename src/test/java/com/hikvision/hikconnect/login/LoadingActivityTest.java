package com.hikvision.hikconnect.login;

import static com.hikvision.hikconnect.StartFlowTest.EMAIL;
import static com.hikvision.hikconnect.StartFlowTest.PASSWORD;
import static com.hikvision.hikconnect.StartFlowTest.launch;
import static com.hikvision.hikconnect.StartFlowTest.logIn;
import static com.hikvision.hikconnect.StartFlowTest.nextStarted;
import static com.hikvision.hikconnect.StartFlowTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The launcher with a stored login that the cloud no longer takes: the login page opens. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** A request to the cloud from another phone logged in to the account. */
    private static void call(String method, String path, String session, String form) throws IOException {
        RequestBody body = form == null ? null : RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form);
        HTTP.newCall(new Request.Builder().url(server.getAddress() + path).header("sessionId", session)
                .method(method, body).build()).execute().close();
    }

    /** The account is deleted on another phone, as its account page does it: asked, a code, the deletion. */
    @Test
    public void anAccountDeletedElsewhereCanNoLongerLogIn() throws Exception {
        MainTabActivity tabs = StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        String other = server.openSession(server.findAccount(EMAIL));
        call("GET", "v3/userdevices/v1/users/annul", other, null);
        call("POST", "v3/sms/login/checkcode", other, "bizType=USER_LOGOUT");
        call("DELETE", "v3/users", other, "checkcode=" + server.lastCodeSentTo(EMAIL));

        EventBus.getDefault().unregister(tabs); // the app starts anew: the old process's tabs are gone
        Robolectric.buildActivity(LoadingActivity.class).setup();
        LoginActivity login = launch(LoginActivity.class, nextStarted());
        logIn(login, EMAIL, PASSWORD);
        assertNull(nextStarted());
        assertEquals(login.getString(R.string.login_fail) + CloudStandInServer.ACCOUNT_NOT_FOUND, ShadowToast.getTextOfLatestToast());
    }
}
