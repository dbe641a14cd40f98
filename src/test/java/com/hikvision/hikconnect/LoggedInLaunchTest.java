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

import unnamed.AccountInfo;
import unnamed.UserManager;

/**
 * Launch while logged out: the login page, then, logged in, the home tabs; a later launch, which
 * reads the login from the phone's store, goes straight to the home tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggedInLaunchTest {
    @BeforeClass
    public static void startServer() throws IOException {
        StartFlowTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartFlowTest.stopServer();
    }

    @Test
    public void loggedOutLaunchLogsInAndTheNextLaunchOpensTheHomeTabs() throws Exception {
        AccountInfo.setAreaId(248);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        LoginActivity login = launch(LoginActivity.class, nextStarted());
        logIn(login, StartFlowTest.EMAIL, StartFlowTest.PASSWORD);
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // a new process keeps nothing in memory
        UserManager.clearCache();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
