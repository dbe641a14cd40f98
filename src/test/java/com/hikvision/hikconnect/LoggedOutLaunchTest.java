package com.hikvision.hikconnect;

import static com.hikvision.hikconnect.StartFlowTest.launch;
import static com.hikvision.hikconnect.StartFlowTest.logIn;
import static com.hikvision.hikconnect.StartFlowTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.login.LoadingActivity;
import com.hikvision.hikconnect.main.MainTabActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import unnamed.AccountInfo2;

/** Launch while logged out: the login page, then, logged in, the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoggedOutLaunchTest {
    @BeforeClass
    public static void startServer() throws IOException {
        StartFlowTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartFlowTest.stopServer();
    }

    @Test
    public void loggedOutLaunchLogsInAndOpensTheHomeTabs() throws Exception {
        AccountInfo2.setAreaId(248);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        LoginActivity login = launch(LoginActivity.class, nextStarted());
        logIn(login, StartFlowTest.EMAIL, StartFlowTest.PASSWORD);
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
