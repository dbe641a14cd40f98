package com.hikvision.hikconnect.cameralist;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The HOME tab's list as the cloud's answers leave it: a failed load keeps its failure view.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListStateTest {

    @Before
    public void setUp() throws Exception {
        DeviceSettingTestSupport.startServer();
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    private static MainTabActivity openHome() throws Exception {
        MainTabActivity main = DeviceSettingTestSupport.launch();
        main.findViewById(MainTabActivity.MainMenu.HOME.getTabId()).performClick();
        return main;
    }

    @Test
    public void aFailedLoadKeepsTheFailureView() throws Exception {
        // The route is set before the home tab opens, so its first load already gets the 500.
        server.route("GET v3/userdevices/v1/devices/pagelist", r -> CloudStandInServer.v3(500));
        MainTabActivity main = openHome();
        String failure = main.getString(R.string.cameralist_getcamera_fail);
        // startsWith allows the toast to carry more text after the failure string.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(failure));
        // Runs the view updates the main looper still holds before the visibilities are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.get_device_fail_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.no_device_login_layout).getVisibility());
    }
}
