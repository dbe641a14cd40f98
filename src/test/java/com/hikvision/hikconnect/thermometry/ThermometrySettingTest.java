package com.hikvision.hikconnect.thermometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.thermometry.entity.ThermometryDeviceCapability;
import com.hikvision.hikconnect.thermometry.set.ThermometrySettingActivity;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.DeviceManager;
import com.ys.ezdatasource.db.DbManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CameraItem;
import unnamed.CameraSelectionCache;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.UserManager;
import unnamed.YSNetSDK;

/**
 * The per-channel temperature settings, opened by their route as the device list opens them after
 * logging into the device: the channel's alarm threshold is read from the device's face
 * thermometry region, changed in the dialog and written back to the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThermometrySettingTest {
    private static final String SERIAL = "TM0000001";
    private static final String REGION = "<Region><RegionCoordinatesList><RegionCoordinates><positionX>10</positionX>"
            + "<positionY>10</positionY></RegionCoordinates></RegionCoordinatesList></Region>";

    /** One cloud for the class: the app's services keep the address they were first made with. */
    private static CloudStandInServer server;
    private static int accounts;
    private CloudStandInServer.Account account;
    private SimulatedDevice device;

    @Before
    public void setUp() throws Exception {
        // until the app's start is in the manifest: what its Application sets up
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        NetworkManager.init(RuntimeEnvironment.getApplication());
        DbManager.init(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
        if (server == null) {
            server = new CloudStandInServer("GB").start(0);
        }
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        DeviceManager.clear();
        account = server.addAccount("ann" + ++accounts, "md5");
        YSNetSDK.getInstance().setSession(server.openSession(account));
        UserInfo user = new UserInfo();
        user.setUserId(account.userId);
        user.setUsername(account.username);
        UserManager.saveUserInfo(user);
        device = SimulatedDevices.add(new SimulatedDevice(SERIAL, "192.0.2.30", 8000).addUser("admin", "pass12345"));
        server.addDevice(account, SERIAL, "Entrance", 1);
        DeviceManager.getListLoader().restart();
        waitUntil(() -> DeviceManager.getDevice(SERIAL).local() != null);
        device.putIsapi("/ISAPI/Thermal/channels/1/faceThermometry/capabilities",
                "<FaceThermometry><FaceThermometryRegionList><ThermometryRegion>"
                        + "<alarmTemperature min=\"30.0\" max=\"45.0\"/></ThermometryRegion></FaceThermometryRegionList></FaceThermometry>");
        device.putIsapi("/ISAPI/Thermal/channels/1/faceThermometry/regions",
                "<FaceThermometryRegionList><ThermometryRegion><id>1</id><name>face</name><sensitivity>50</sensitivity>"
                        + "<MaxPupilParam>" + REGION + "</MaxPupilParam><targetSpeed>5</targetSpeed>"
                        + "<alarmTemperature>37.3</alarmTemperature><type>region</type>" + REGION
                        + "<alert>37.0</alert></ThermometryRegion></FaceThermometryRegionList>");
        // the device list keeps the device's temperature cameras for the settings it opens
        CameraInfoExt camera = DeviceManager.getCamera(SERIAL, 1).local();
        CameraSelectionCache.INSTANCE.getCache().put(SERIAL, new ArrayList<>(Collections.<CameraItem>singletonList(camera.getCameraInfoEx())));
    }

    @After
    public void tearDown() {
        SimulatedDevices.clear();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private ThermometrySettingActivity open(int loginId) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/thermometry/setting")
                .withString("deviceSerial", SERIAL)
                .withInt("user_id", loginId)
                .withParcelable("thermometry_capability", new ThermometryDeviceCapability(false, false))
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ThermometrySettingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ThermometrySettingActivity.class, started).setup().get();
    }

    private static TextView alarmTemperature(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0).findViewById(R.id.alarm_temperature_tv);
    }

    @Test
    public void alarmThresholdIsReadChangedAndSaved() throws Exception {
        int loginId = SimulatedDevices.login("192.0.2.30", 8000, "admin", "pass12345");
        ThermometrySettingActivity page = open(loginId);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("37.3", alarmTemperature(list).getText().toString());

        list.getChildAt(0).findViewById(R.id.alarm_threshold_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.temperatureEt)).setText("38.5");
        dialog.findViewById(R.id.coreframe_alert_positive).performClick();

        waitUntil(() -> device.isapi("/ISAPI/Thermal/channels/1/faceThermometry/regions").contains("38.5"));
        waitUntil(() -> "38.5".equals(alarmTemperature(list).getText().toString()));
    }

    @Test
    public void thresholdOutsideTheDeviceRangeIsRefused() throws Exception {
        int loginId = SimulatedDevices.login("192.0.2.30", 8000, "admin", "pass12345");
        ThermometrySettingActivity page = open(loginId);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        alarmTemperature(list);
        list.getChildAt(0).findViewById(R.id.alarm_threshold_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.temperatureEt)).setText("50");
        dialog.findViewById(R.id.coreframe_alert_positive).performClick();

        assertTrue(dialog.isShowing());
        assertTrue(device.isapi("/ISAPI/Thermal/channels/1/faceThermometry/regions").contains("37.3"));
    }

    @Test
    public void channelThatCannotBeReadShowsTheFaultPage() throws Exception {
        // a login the device no longer knows: the SDK refuses every request
        ThermometrySettingActivity page = open(12345);
        waitUntil(() -> page.findViewById(R.id.page_fault_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
    }
}
