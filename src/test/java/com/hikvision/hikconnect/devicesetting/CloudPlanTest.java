package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.cloud.DeviceCloudPlanActivity;
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity;
import com.hikvision.hikconnect.stub.cloud.CloudPlanStandIn;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CloudManager;
import unnamed.DeviceDeleter;

/**
 * The cloud storage plans of an NVR's channels: each channel's plans and its recording switch,
 * which turns the channel's cloud recording off or on in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPlanTest {
    private Activity home;
    private static final String NVR = "N22222222";
    /**
     * One day in milliseconds, 86,400,000; as a long, products such as 30 * DAY (2,592,000,000) do
     * not overflow as they would in int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void setUp() throws Exception {
        // Only the server is started here, so the service switch can be set before the app
        // launches.
        DeviceSettingTestSupport.startServer();
        // the user's cloud service is on; the NVR supports the cloud
        server.cloudPlans.serviceSwitch = "0";
        home = DeviceSettingTestSupport.launch();
        server.addDevice(DeviceSettingTestSupport.account, NVR, "Depot", 2)
                .info.put("supportExt", "{\"support_cloud\":\"1\",\"support_cloud_version\":\"1\"}");
        loadDevice(NVR);
        // Waits so no test opens the plan page before the app reports the user's cloud as
        // available.
        waitUntil(() -> CloudManager.INSTANCE.isUserCloudAvailable());
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    /** Opened by the cloud row of the NVR's settings page. */
    private DeviceCloudPlanActivity open() throws Exception {
        DeviceSettingActivity settings = DeviceSettingTestSupport.openSettings(home, NVR);
        DeviceSettingTestSupport.clickRow(settings, R.string.cloud_statement);
        return DeviceSettingTestSupport.next(settings, DeviceCloudPlanActivity.class);
    }

    private static RecyclerView laidOut(DeviceCloudPlanActivity page) {
        // Measuring and laying out creates the item views, so getChildAt can reach the rows.
        RecyclerView list = page.findViewById(R.id.channel_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void showsEachChannelsPlanAndTurnsItsRecordingOff() throws Exception {
        CloudPlanStandIn.Plan hall = server.cloudPlans.plan(NVR, 1);
        hall.name = "Hall";
        hall.status = CloudPlanStandIn.ENABLED;
        long start = System.currentTimeMillis() - DAY;
        // Hall's 30-day service began a day ago, so it is still running.
        hall.addService(30, start, start + 30 * DAY);
        // the yard's week ended yesterday
        server.cloudPlans.plan(NVR, 2).addService(7, start - 7 * DAY, start).name = "Yard";

        DeviceCloudPlanActivity page = open();
        RecyclerView shown = page.findViewById(R.id.channel_list);
        // each channel: its header (with the first plan) and its switch
        waitUntil(() -> shown.getAdapter().getItemCount() == 4);
        RecyclerView list = laidOut(page);
        // Rows alternate header and switch for each channel: rows 0 and 1 are Hall's, rows 2 and 3
        // the yard's.
        assertEquals("Hall", ((TextView) list.getChildAt(0).findViewById(R.id.tv_channel_name)).getText().toString());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The plan's range is shown as two yyyy-MM-dd dates joined by " ~ ".
        assertEquals(day.format(start) + " ~ " + day.format(start + 30 * DAY),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_expired_tip).getVisibility());
        // a channel whose plan ended says so, and has no switch
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_expired_tip).getVisibility());
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.container).getVisibility());

        // Hall's switch is row 1; turning it off moves the server plan from ENABLED to DISABLED.
        list.getChildAt(1).findViewById(R.id.switch_button).performClick();
        waitUntil(() -> hall.status == CloudPlanStandIn.DISABLED);
    }

    @Test
    public void aFailedLoadShowsTheRetry() throws Exception {
        // The device-info call now answers with resultCode 500, so the page's load fails.
        server.route("POST api/cloud/deviceInfo", r -> java.util.Collections.singletonMap("resultCode", 500));
        DeviceCloudPlanActivity page = open();
        // After the failure the page hides the channel list and shows the failure layout.
        waitUntil(() -> page.findViewById(R.id.channel_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.load_failed_layout).getVisibility());
    }

    /** The NVR is forgotten on the phone while its settings are open: the page closes instead of crashing. */
    @Test
    public void aDeviceNoLongerOnThePhoneClosesThePage() throws Exception {
        DeviceSettingActivity settings = DeviceSettingTestSupport.openSettings(home, NVR);
        DeviceSettingTestSupport.clickRow(settings, R.string.cloud_statement);
        // The NVR is removed from the phone only, between the row click and the building of the
        // page it started, so that page is created for a serial the phone no longer holds.
        DeviceDeleter.deleteDevice(NVR).local();
        DeviceCloudPlanActivity page = DeviceSettingTestSupport.next(settings, DeviceCloudPlanActivity.class);
        assertTrue(page.isFinishing());
    }
}
