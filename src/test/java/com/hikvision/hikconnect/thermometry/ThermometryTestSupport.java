package com.hikvision.hikconnect.thermometry;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.thermometry.list.PersonThermometryActivity;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.DeviceManager;

import unnamed.ConvergenceRepository;
import unnamed.PreferenceKeys;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;

/**
 * The temperature screening's tests: the stand-in cloud with the registered account
 * (StartFlowTest's), a face temperature device of the account, and the app started, logged in, its
 * home list pulled (which gives the device its site) and led from the services tab's temperature
 * entry to the device list, from which the app opens the live view, the settings and the records.
 */
final class ThermometryTestSupport {
    private static int devices;
    static String serial;
    static SimulatedDevice device;

    private ThermometryTestSupport() {
    }

    /**
     * For a class: StartFlowTest's cloud, in an area whose services include the temperature
     * screening, and an account to which the cloud gives the services tab.
     */
    static TestRule cloud() {
        return RuleChain.outerRule(StartFlowTest.cloud()).around(new ExternalResource() {
            @Override
            protected void before() {
                StartFlowTest.server.convergence.setCountryAbilities(248, 11, 13);
                StartFlowTest.server.convergence.showServiceTab(account());
            }
        });
    }

    static CloudStandInServer.Account account() {
        return StartFlowTest.server.findAccount(StartFlowTest.EMAIL);
    }

    /** Runs the main thread's tasks (and frames) until the condition holds. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A one-camera temperature device of the account, on the LAN at 192.0.2.40:8000 (in place of an earlier test's). */
    static void addDevice(String storedPassword) {
        addDevice(storedPassword, 1);
    }

    /** The same device with that many temperature cameras, named "Gate 1", "Gate 2"... when more than one. */
    static void addDevice(String storedPassword, int cameras) {
        CloudStandInServer server = StartFlowTest.server;
        SimulatedDevices.clear();
        if (serial != null) {
            server.removeDevice(account(), serial);
        }
        serial = "TM000010" + ++devices;
        server.addDevice(account(), serial, "Gate", cameras);
        for (int channel = 1; channel <= cameras; channel++) {
            server.convergence.openCameraServices(serial, channel, false, true);
        }
        server.convergence.trustDevice(serial, "site-1");
        if (storedPassword != null) {
            server.flow.storeLogin(account(), serial, "admin", storedPassword);
        }
        device = SimulatedDevices.add(new SimulatedDevice(serial, "192.0.2.40", 8000).addUser("admin", "pass12345"));
        device.putIsapi("/ISAPI/System/Network/capabilities", "<NetworkCap><isSupportBond>false</isSupportBond></NetworkCap>");
        device.putIsapi("/ISAPI/System/Network/interfaces", "<NetworkInterfaceList><NetworkInterface><id>1</id>"
                + "<IPAddress><ipAddress>192.0.2.40</ipAddress></IPAddress></NetworkInterface></NetworkInterfaceList>");
        // a face temperature terminal: it detects masks, and alarms above its high and below its low threshold
        device.putIsapi("/ISAPI/AccessControl/maskDetection/capabilities", "{\"MaskDetectionCap\":{\"enable\":{\"@opt\":[true,false]}}}");
        device.putIsapi("/ISAPI/AccessControl/maskDetection", "{\"MaskDetection\":{\"enable\":true,\"noMaskStrategy\":\"tipsAndOpenDoor\"}}");
        device.putIsapi("/ISAPI/AccessControl/AcsCfg/capabilities", "{\"AcsCfg\":{\"highestThermalThreshold\":{\"min\":30.0,\"max\":45.0},"
                + "\"lowestThermalThreshold\":{\"min\":30.0,\"max\":40.0}}}");
        device.putIsapi("/ISAPI/AccessControl/AcsCfg", "{\"AcsCfg\":{\"thermalEnabled\":true,\"thermalMode\":true,"
                + "\"highestThermalThreshold\":37.3,\"lowestThermalThreshold\":35.0}}");
        device.putIsapi("/ISAPI/Security/adminAccesses", "<AdminAccessProtocolList><AdminAccessProtocol><id>1</id>"
                + "<protocol>DEV_MANAGE</protocol><portNo>8000</portNo></AdminAccessProtocol></AdminAccessProtocolList>");
    }

    /** The services tab's temperature entry, as a user reaches it after logging in. */
    static PersonThermometryActivity openList() throws Exception {
        MainTabActivity main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.HOME);
        waitUntil(() -> main.findViewById(R.id.cameralist_elv) != null);
        // a pull of the home list: the cloud tells the app that the account has the services tab
        ((PullToRefreshBase<?>) main.findViewById(R.id.cameralist_elv)).setRefreshing(true);
        waitUntil(() -> Boolean.TRUE.equals(PreferenceKeys.convergenceServiceTabOpen.get()) && !DeviceManager.getListLoader().isLoading());
        // with the tab open, the home list's next load of the devices fetches their services and sites
        DeviceManager.getListLoader().restart();
        waitUntil(() -> ConvergenceRepository.getSiteIdByDevice(serial).local() != null && DeviceManager.getDevice(serial).local() != null
                && ((DeviceInfoExt) DeviceManager.getDevice(serial).local()).getDeviceInfoEx().isOpenTempService());
        main.findViewById(MainTabActivity.MainMenu.SERVICE.getTabId()).performClick();
        // what the home tabs opened by themselves (tips, guides) is not under test
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        View entry = main.findViewById(R.id.view_temperature_entrance);
        waitUntil(() -> entry.getVisibility() == View.VISIBLE);
        entry.findViewById(R.id.card_view_convergence_service_function).performClick();
        return StartFlowTest.launch(PersonThermometryActivity.class, StartFlowTest.nextStarted());
    }

    /** The list's first row that holds the view, once the list shows it. */
    static View row(PersonThermometryActivity list, int viewId) throws Exception {
        RecyclerView rows = ((PullToRefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRefreshableView();
        View[] row = new View[1];
        waitUntil(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 4000);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i).findViewById(viewId) != null) {
                    row[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** What the device row's settings icon opens: the screen started after the list logged into the device. */
    static Intent settingsOfTheDevice() throws Exception {
        addDevice("pass12345");
        PersonThermometryActivity list = openList();
        row(list, R.id.card_operate_layout).findViewById(R.id.settingIv).performClick();
        return StartFlowTest.nextStarted();
    }
}
