/*
 * Tests of the network switch page that check what it shows once the switch has answered. Before
 * each test, the cloud gets a switch-type device, the app loads it, and a simulated device with
 * the same serial is registered. Each test then stores ISAPI answers on that device and opens the
 * page through the router's switch provider. It waits for the page to settle and then checks what
 * it shows. One test checks the figures and port panel derived from a full set of answers. The
 * other tests check that a missing panel answer, an offline switch, or a refused panel each leave
 * the load failure showing and the header hidden.
 */
package com.hikvision.hikconnect.pm;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.pm.business.switches.view.SwitchDetailActivity;
import com.hikvision.hikconnect.sdk.arouter.SwitchService;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.RunningTimeFormatter;


/**
 * The network switch page, opened through the switch provider: it reads the switch's panel, state
 * and ports over ISAPI through the cloud, which hands the requests to the simulated switch.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchDetailTest {
    /**
     * The serial is shared by the cloud record, the simulated device and the router call, so the
     * page's requests reach this device.
     */
    private static final String SERIAL = "SW0000001";

    private CloudStandInServer server;
    private SimulatedDevice device;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // The returned activity is the caller for the router in open() and the source of the
        // intent it reads back.
        home = DeviceSettingTestSupport.startCloud();
        server = DeviceSettingTestSupport.server;
        // Registers the switch in the cloud under the test account with a switch model as its
        // deviceType, then loads it on the app side.
        server.addDevice(DeviceSettingTestSupport.account, SERIAL, "Rack switch", 1).info.put("deviceType", "DS-3E0510P");
        DeviceSettingTestSupport.loadDevice(SERIAL);
        // The reference is kept so that tests can store ISAPI answers on the device and take it
        // offline.
        device = SimulatedDevices.add(new SimulatedDevice(SERIAL, "10.0.0.9", 8000));
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    /**
     * Stores answers for four ISAPI paths: status, work state and basic info in XML, and the panel
     * layout in JSON. A test that skips this call leaves the switch with no panel answer.
     */
    private void holdSwitchState() {
        device.putIsapi("/ISAPI/System/status", "<DeviceStatus><deviceUpTime>90061</deviceUpTime>"
                + "<deviceStatus>normal</deviceStatus><CPUList><CPU><cpuUtilization>37</cpuUtilization></CPU></CPUList>"
                + "<MemoryList><Memory><memoryUsage>256</memoryUsage><memoryAvailable>768</memoryAvailable></Memory>"
                + "</MemoryList><POEPowerList><POEPower><usedPower>12.5</usedPower><fullPower>60</fullPower>"
                + "<weekPOECrest>30</weekPOECrest></POEPower></POEPowerList></DeviceStatus>");
        // Port 1 is reported as connected with no failure, and port 2 as disconnected with a PoE
        // failure.
        device.putIsapi("/ISAPI/Transfers/Switches/workState", "<SwitchesWorkState><panelPortType>portNO1</panelPortType>"
                + "<PortStateList>" + port(1, "connected", "") + port(2, "disconnected", "portLostPOE")
                + "</PortStateList></SwitchesWorkState>");
        device.putIsapi("/ISAPI/Transfers/Switches/basicInfo", "<SwitchesBasicInfo><PortInfoList>"
                + "<PortInfo><id>1</id><portName>Uplink</portName><portType>electrical</portType></PortInfo>"
                + "<PortInfo><id>2</id><portName>Camera</portName><portType>electrical</portType></PortInfo>"
                + "</PortInfoList></SwitchesBasicInfo>");
        // The panel is one row of four elements: border, port 1, port 2, border. This puts port 1
        // at index 1 of the page's port list.
        device.putIsapi("/ISAPI/Transfers/Switches/slotInfo/1/panelStatus", "{\"PanelStatus\":{\"row\":1,\"column\":4,"
                + "\"PanelInfo\":[{\"row\":1,\"column\":4,\"Element\":[{\"type\":\"border\"},"
                + "{\"type\":\"port\",\"portType\":\"electrical\",\"portId\":1,\"portDisplayId\":\"1\"},"
                + "{\"type\":\"port\",\"portType\":\"electrical\",\"portId\":2,\"portDisplayId\":\"2\"},"
                + "{\"type\":\"border\"}]}]}}");
    }

    /**
     * Builds one enabled electrical port entry; an empty failure string yields an empty
     * portFailure element.
     */
    private static String port(int id, String linkState, String failure) {
        return "<SwitchPortState><id>" + id + "</id><enabled>true</enabled><linkState>" + linkState
                + "</linkState><portRunType>electrical</portRunType><portFailure>" + failure + "</portFailure></SwitchPortState>";
    }

    /**
     * Opening the page takes three steps: call the provider, take the intent it started from home,
     * and build that activity through setup(), which creates, starts and resumes it.
     */
    private SwitchDetailActivity open() {
        // the device list calls it from its page
        ARouter.getInstance().navigation(SwitchService.class).switchTo(home, SERIAL);
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SwitchDetailActivity.class, started).setup().get();
    }

    @Test
    public void showsTheSwitchsStateAndPanel() throws Exception {
        holdSwitchState();
        SwitchDetailActivity page = open();
        View panel = page.findViewById(R.id.panelView);
        TextView cpu = page.findViewById(R.id.devicesetting_text_6);
        // The panel and the CPU text are both waited on, because the answers reach the page after
        // it opens.
        waitUntil(() -> panel.getVisibility() == View.VISIBLE && "37%".contentEquals(cpu.getText()));

        // The expected 25% matches 256 used out of 256 + 768 in total.
        assertEquals("25%", ((TextView) page.findViewById(R.id.devicesetting_text_9)).getText().toString());
        // Used power and full power are shown as watts, with the full value printed to one decimal
        // place (60 becomes 60.0).
        assertEquals("12.5W/60.0W", ((TextView) page.findViewById(R.id.devicesetting_text_12)).getText().toString());
        // the switch's up time (90061 s) as days, hours and minutes
        ArrayList<View> upTime = new ArrayList<>();
        // The expected text comes from the app's own formatter and is trimmed; exactly one shown
        // view must carry it.
        page.getWindow().getDecorView().findViewsWithText(upTime,
                RunningTimeFormatter.INSTANCE.formatRunningTime(page, 90061).trim(), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(upTime.size() == 1 && upTime.get(0).isShown());
        // the panel laid out on a phone: border, port 1, port 2, border
        RecyclerView ports = panel.findViewById(R.id.recyclerView);
        // Measuring and laying out the list within 1080 by 1920 bounds makes it bind its children
        // before they are read.
        ports.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        ports.layout(0, 0, ports.getMeasuredWidth(), ports.getMeasuredHeight());
        TextView port = ports.getChildAt(1).findViewById(R.id.topPortTv);
        // The label of port 1 may sit in either the top or the bottom text view of the item;
        // whichever exists must read "1".
        assertEquals("1", (port != null ? port : (TextView) ports.getChildAt(1).findViewById(R.id.bottomPortTv)).getText().toString());
    }

    /** The failure text that the loading layout shows, when it shows. */
    private static boolean showsLoadFailure(SwitchDetailActivity page) {
        // Only direct children of the loading layout are searched; the first one whose text equals
        // the load-failed string decides the result by its visibility. If none matches, the result
        // is false.
        ViewGroup content = page.findViewById(R.id.switch_loading_content_layout);
        String failed = page.getString(R.string.coreframe_load_failed);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && failed.contentEquals(((TextView) child).getText())) {
                return child.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    @Test
    public void unsupportingOrOfflineSwitchShowsTheLoadFailure() throws Exception {
        // the switch holds no panel: it answers notSupport
        SwitchDetailActivity page = open();
        // With no answers stored, the panel request gets no answer from the switch, so the page
        // should show the failure.
        waitUntil(() -> showsLoadFailure(page));
        // The header stays hidden when loading fails.
        assertEquals(View.GONE, page.findViewById(R.id.headLayout).getVisibility());

        // The full state is now stored, but the switch is taken offline before a second page is
        // opened.
        holdSwitchState();
        device.setOnline(false);
        SwitchDetailActivity offline = open();
        waitUntil(() -> showsLoadFailure(offline));
        assertEquals(View.GONE, offline.findViewById(R.id.headLayout).getVisibility());
    }

    @Test
    public void panelRefusalThatBeginsWithTheRequestShowsTheLoadFailure() throws Exception {
        // the switch answers its state, but refuses the panel as a device does, the request's address first
        holdSwitchState();
        // The refusal body begins with the request's address, then a status code of 4 with the
        // notSupport sub-status, as the page's panel request receives it.
        device.putIsapi("/ISAPI/Transfers/Switches/slotInfo/1/panelStatus", "{\"requestURL\":"
                + "\"/ISAPI/Transfers/Switches/slotInfo/1/panelStatus?format=json\",\"statusCode\":4,"
                + "\"statusString\":\"Invalid Operation\",\"subStatusCode\":\"notSupport\"}");
        SwitchDetailActivity page = open();
        waitUntil(() -> showsLoadFailure(page));
        assertEquals(View.GONE, page.findViewById(R.id.headLayout).getVisibility());
    }
}
