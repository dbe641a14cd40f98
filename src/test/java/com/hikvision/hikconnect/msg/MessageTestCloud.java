package com.hikvision.hikconnect.msg;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;

import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import java.time.Duration;

import org.junit.rules.ExternalResource;

/**
 * The message tests' rule: the cloud stand-in with an account, and the app launched and logged in
 * to it (the home tabs show) before each test; the cloud stops after it.
 */
final class MessageTestCloud extends ExternalResource {

    CloudStandInServer server;
    CloudStandInServer.Account account;
    /** The home tabs that the login ends on. */
    MainTabActivity home;

    @Override
    protected void before() throws Exception {
        DeviceSettingTestSupport.startServer();
        server = DeviceSettingTestSupport.server;
        account = DeviceSettingTestSupport.account;
        home = DeviceSettingTestSupport.launch();
    }

    @Override
    protected void after() {
        DeviceSettingTestSupport.stopCloud();
    }

    /** Taps the home tabs' message tab and returns its page once its requests have run. */
    View openMessageTab() throws InterruptedException {
        home.findViewById(MainTabActivity.MainMenu.MESSAGE.getTabId()).performClick();
        settle();
        return home.getSupportFragmentManager().findFragmentByTag(MainTabActivity.MainMenu.MESSAGE.name()).requireView();
    }

    /** The first kind's tab of the message page's header (the kind with the latest item), laid out. */
    View firstHeaderItem() throws InterruptedException {
        RecyclerView header = openMessageTab().findViewById(R.id.msg_header_recyclerview);
        header.measure(0, 0);
        header.layout(0, 0, 1080, 400);
        return header.getChildAt(0);
    }

    /** Lets the requests (worker threads) and the lists' delayed delivery run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }
}
