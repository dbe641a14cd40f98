package com.hikvision.hikconnect.devicesetting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity;
import com.hikvision.hikconnect.login.LoadingActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevices;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.ys.devicemgr.DeviceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import unnamed.AccountInfo;
import unnamed.UserManager;

/**
 * The device-setting tests' cloud (the stand-in server) and the app started on it as a phone does:
 * the launcher, the login page, the home tabs; then the device list and the screens the app opens.
 */
public final class DeviceSettingTestSupport {

    private DeviceSettingTestSupport() {
    }

    private static final String PASSWORD = "Secret#2024";

    public static CloudStandInServer server;
    public static CloudStandInServer.Account account;
    /** One port for all the tests: the app keeps services made for the address it first used. */
    private static int port;

    /** Starts the cloud with an account, then launches the app and logs in: the home tabs show. */
    public static MainTabActivity startCloud() throws Exception {
        startServer();
        return launch();
    }

    /** Starts the cloud with an account, which the test may set up further before the launch. */
    public static void startServer() throws Exception {
        server = new CloudStandInServer("GB").start(port);
        port = Integer.parseInt(server.getAddress().replaceAll(".*:(\\d+)/$", "$1"));
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        account = server.addAccount("ann", MD5Util.md5(PASSWORD));
    }

    /** Launches the app and logs in to the account: the home tabs show. */
    public static MainTabActivity launch() throws Exception {
        AccountInfo.setAreaId(248);
        // what the phone starts with the process, before the app: Firebase's provider of the manifest (Robolectric
        // starts no provider); a new process has no Firebase app of an earlier one
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.hikvision.hikconnect.firebaseinitprovider");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        StartFlowTest.logIn(StartFlowTest.launch(LoginActivity.class, StartFlowTest.nextStarted()), "ann", PASSWORD);
        // opened on MORE: the tests load the devices themselves (loadDevice), not through the HOME tab's list
        MainTabActivity home = StartFlowTest.launch(MainTabActivity.class, StartFlowTest.nextStarted()
                .putExtra(MainTabActivity.EXTRA_TAB_TYPE, MainTabActivity.MainMenu.MORE.ordinal()));
        // what the home tabs open by themselves (tips, guides) is not under test
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return home;
    }

    /** The server stops; the app's memory of the login and devices goes, as with a new process. */
    public static void stopCloud() {
        SimulatedDevices.clear();
        DeviceManager.clear();
        UserManager.clearCache();
        server.stop();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }

    /** Loads the account's device list from the cloud, as the home page does, until the device is stored. */
    public static DeviceInfoExt loadDevice(String serial) throws Exception {
        DeviceManager.getListLoader().restart();
        waitUntil(() -> DeviceManager.getDevice(serial).local() != null);
        return DeviceManager.getDevice(serial).local();
    }

    /** The device's settings page, opened through the device-setting service as a row of the device list does. */
    public static DeviceSettingActivity openSettings(Activity from, String serial) throws Exception {
        ARouter.getInstance().navigation(DeviceSettingService.class).openDeviceSetting(serial);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(DeviceSettingActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Taps the settings page's row that shows the text. */
    public static void clickRow(Activity page, int textId) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, page.getString(textId), android.view.View.FIND_VIEWS_WITH_TEXT);
        ((android.view.View) found.get(0).getParent()).performClick();
    }

    /** The screen that the activity started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return StartFlowTest.launch(type, started);
    }

    /** Runs the main thread's tasks (and frames) until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
