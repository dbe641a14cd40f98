/*
 * Drives the home tab through three logins against StartFlowTest's cloud server and reads its rows
 * after each one: with two devices, after one device is removed from the account, and while the
 * device page request answers 500. Stopping the list loader before each new login makes that login
 * load the list again.
 */
package com.ys.devicemgr.loader;

import static com.hikvision.hikconnect.StartFlowTest.EMAIL;
import static com.hikvision.hikconnect.StartFlowTest.server;
import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshExpandableListView;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.ys.devicemgr.DeviceManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home list as each launch loads it from the cloud: a device taken from the account leaves the
 * list, and when the cloud fails the devices kept on the phone stay in it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListLoaderTest {
    /**
     * Set up once around the whole class, so the account found below and the devices added to it
     * live on one server for every step of the test.
     */
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    /** The names of the device rows that the home tab shows. */
    private static List<String> rows(MainTabActivity main) {
        List<String> names = new ArrayList<>();
        ExpandableListView list = ((PullToRefreshExpandableListView) main.findViewById(R.id.cameralist_elv)).getRefreshableView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // A null adapter yields an empty list, so callers that wait on the rows keep polling
        // rather than failing.
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            // Each group's view is built from the adapter with no view to reuse, so the names come
            // from its data without the list laying out rows; a group lacking name_tv is skipped.
            TextView name = adapter.getGroupView(i, false, null, list).findViewById(R.id.name_tv);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void aRemovedDeviceLeavesTheListAndAFailedLoadKeepsTheOthers() throws Exception {
        CloudStandInServer.Account account = server.findAccount(EMAIL);
        server.addDevice(account, "D10000001", "Depot", 1);
        server.addDevice(account, "C10000002", "Porch", 1);
        MainTabActivity main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.HOME);
        StartFlowTest.waitUntil(() -> rows(main).equals(Arrays.asList("Depot", "Porch")));

        server.removeDevice(account, "C10000002");
        // a new process: the phone keeps the devices, not a loaded list
        DeviceManager.getListLoader().stop();
        MainTabActivity next = StartFlowTest.logInToTab(MainTabActivity.MainMenu.HOME);
        StartFlowTest.waitUntil(() -> rows(next).equals(Arrays.asList("Depot")));

        // Every later device page request answers 500, so the third login's load fails.
        server.route("GET v3/userdevices/v1/devices/pagelist", r -> CloudStandInServer.v3(500));
        DeviceManager.getListLoader().stop();
        MainTabActivity failed = StartFlowTest.logInToTab(MainTabActivity.MainMenu.HOME);
        String failure = failed.getString(R.string.cameralist_getcamera_fail);
        // String.valueOf turns a missing toast into "null", which keeps the wait polling;
        // startsWith lets the toast carry more text after the failure string.
        StartFlowTest.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(failure));
        assertEquals(Arrays.asList("Depot"), rows(failed));
    }
}
