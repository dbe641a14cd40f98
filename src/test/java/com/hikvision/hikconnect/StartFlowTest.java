/*
 * Shared harness and tests for the app's start under Robolectric. startServer runs a
 * CloudStandInServer, points the app at it through a system property, and registers one account
 * over HTTP the way the register page would. cloud() wraps the same start and stop as a class rule
 * for other test classes. nextStarted, launch and logIn then walk the app from screen to screen:
 * idling the main looper lets posted background results arrive, and each next started intent is
 * checked against the expected class and built as an activity. The tests here cover the
 * application's setup, the first-run area pick, the tab switches and the login page's local and
 * server checks.
 */
package com.hikvision.hikconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.login.LoadingActivity;
import com.hikvision.hikconnect.login.selectcountry.LoginAutoSelectCountryActivity;
import com.hikvision.hikconnect.main.CustomApplication;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.main.NetworkChangeListener;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import unnamed.AccountInfo;
import unnamed.CommonInfo;

/**
 * The app's start: the Application, the launcher screen on the first run, the home tabs, the login
 * page's checks. The launches that log in are in LoggedInLaunchTest and LoadingActivityTest: the
 * app keeps its user in memory, so each login state gets a process (a test class) of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    public static final String EMAIL = "owner@home.example";
    public static final String PASSWORD = "Secret#2024";

    /**
     * Set by startServer and read by other test classes, for example to look accounts up; each
     * class that starts the server replaces it with a new instance.
     */
    public static CloudStandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Runs in a class-level hook, so the address property is in place before any test builds
        // an activity.
        server = new CloudStandInServer("GB").start(0);
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        register(EMAIL, PASSWORD);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Registers an account on the stand-in as a user would: a code to the mail address, then the form. */
    static void register(String email, String password) throws IOException {
        // The regex pulls the smsToken value out of the JSON reply; (?s) lets the dots cross line
        // breaks. For a reply containing "smsToken":"abc", the token becomes abc. If the field is
        // absent, nothing matches and the whole reply is kept.
        String token = post("v3/sms/nologin/checkcode", "from=" + enc(email) + "&bizType=USER_REGISTRATION")
                .replaceAll("(?s).*\"smsToken\":\"([^\"]+)\".*", "$1");
        // The password is sent as its MD5 hash. The code is taken from the server's record of what
        // it sent to the address, so no mail is read.
        post("v3/users/regist/v2", "email=" + enc(email) + "&password=" + MD5Util.md5(password)
                + "&smsToken=" + enc(token) + "&smsCode=" + server.lastCodeSentTo(email) + "&areaId=248");
    }

    private static String post(String path, String form) throws IOException {
        // A reply with an error status makes getInputStream throw, so a failed call surfaces as an
        // IOException from register.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getAddress() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // With \A as the delimiter, next() returns the whole remaining body as one token.
            return in.useDelimiter("\\A").next();
        }
    }

    private static String enc(String value) throws IOException {
        // Encoding keeps characters such as @ and + intact inside the form body.
        return URLEncoder.encode(value, "UTF-8");
    }

    /** The stand-in cloud with the registered account, for a class: {@code @ClassRule public static TestRule cloud = StartFlowTest.cloud();} */
    public static TestRule cloud() {
        // Runs the same start and stop as the BeforeClass and AfterClass hooks here, around all
        // tests of the class that declares the rule.
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                startServer();
            }

            @Override
            protected void after() {
                stopServer();
            }
        };
    }

    /** Runs the main thread's tasks until the condition holds (background requests post there). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Polls up to 3000 times with a 20 ms sleep each, roughly a minute. The main looper is
        // idled between checks so callbacks posted by background requests can run. The final
        // assertion fails if the condition never held.
        for (int i = 0; i < 3000 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets the main looper and the background requests run until a screen is started. */
    public static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Up to 400 rounds with a 50 ms sleep each, about 20 seconds. The looper is idled first so
        // posted work can start an activity, then the start is checked. Returns null when nothing
        // started, which tests use to assert that a screen stayed.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        assertNotNull("no screen was started", intent);
        // The intent must name the expected class, so a flow that branches to another screen fails
        // here rather than later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Fills both fields and taps the button. Any result arrives later, so callers follow with
     * nextStarted or a toast check.
     */
    public static void logIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /**
     * Launches the app, logs in with the registered account unless a login of an earlier test of
     * the class still holds, and opens the home tabs on the tab given.
     */
    public static MainTabActivity logInToTab(MainTabActivity.MainMenu menu) throws InterruptedException {
        AccountInfo.setAreaId(248);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent home = nextStarted();
        // If a login from an earlier test of the same class is still held in memory, loading goes
        // straight on. The login is done only when the login page is the screen started.
        if (LoginActivity.class.getName().equals(home.getComponent().getClassName())) {
            logIn(launch(LoginActivity.class, home), EMAIL, PASSWORD);
            home = nextStarted();
        }
        // The home tabs always open on More first. The requested tab is then chosen by clicking
        // it, so the tab's click handling is what selects it.
        MainTabActivity main = launch(MainTabActivity.class,
                home.putExtra(MainTabActivity.EXTRA_TAB_TYPE, MainTabActivity.MainMenu.MORE.ordinal()));
        main.findViewById(menu.getTabId()).performClick();
        return main;
    }

    @Test
    public void applicationStartCompletes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
        assertEquals("322", CommonInfo.getInstance().clientType);
        boolean listening = false;
        // Passes if any registered listener is the app's NetworkChangeListener; the number and
        // order of listeners are not checked.
        for (NetworkManager.OnNetworkChangeListener listener : NetworkManager.getInstance().listeners) {
            listening |= listener instanceof NetworkChangeListener;
        }
        assertTrue(listening);
    }

    @Test
    public void firstRunOpensTheAreaPick() throws Exception {
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // On a first run, loading starts the automatic country pick rather than the login page.
        assertEquals(LoginAutoSelectCountryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachTabOpens() {
        Intent more = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra(MainTabActivity.EXTRA_TAB_TYPE, MainTabActivity.MainMenu.MORE.ordinal());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, more).setup().get();
        assertEquals(MainTabActivity.MainMenu.MORE, main.getCurrentMenu());
        // The clicks run through all four tabs and end back on More. Each tab must become current
        // and show the fragment tagged with the enum constant's name.
        for (MainTabActivity.MainMenu menu : new MainTabActivity.MainMenu[] {
                MainTabActivity.MainMenu.HOME, MainTabActivity.MainMenu.MESSAGE, MainTabActivity.MainMenu.SERVICE, MainTabActivity.MainMenu.MORE}) {
            main.findViewById(menu.getTabId()).performClick();
            assertEquals(menu, main.getCurrentMenu());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(menu.name()).isVisible());
        }
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, EMAIL, "not-the-password");
        // Null means no screen started within the wait, so the login page stayed.
        assertNull(nextStarted());
        // The toast joins the app's login-fail text with the error code the server returned.
        assertEquals(login.getString(R.string.login_fail) + CloudStandInServer.WRONG_PASSWORD, ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void emptyFieldIsNotSent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, EMAIL, "");
        // The password-empty message comes first here, then an account of a single space gets the
        // account-empty message.
        assertEquals(login.getString(R.string.start_login_password_empty), ShadowToast.getTextOfLatestToast());
        logIn(login, " ", PASSWORD);
        assertEquals(login.getString(R.string.start_login_account_empty), ShadowToast.getTextOfLatestToast());
        // Neither rejected form started a screen.
        assertNull(nextStarted());
    }
}
