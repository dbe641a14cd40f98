package com.hikvision.hikconnect.cameralist;

import static com.hikvision.hikconnect.StartFlowTest.EMAIL;
import static com.hikvision.hikconnect.StartFlowTest.PASSWORD;
import static com.hikvision.hikconnect.StartFlowTest.launch;
import static com.hikvision.hikconnect.StartFlowTest.logIn;
import static com.hikvision.hikconnect.StartFlowTest.nextStarted;
import static com.hikvision.hikconnect.StartFlowTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.cameralist.search.line.page.SearchLineChannelListFragment;
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity;
import com.hikvision.hikconnect.entrance.main.EntranceMainActivity;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshExpandableListView;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayActivity;
import com.hikvision.hikconnect.login.LoadingActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.playback.main.MainPlaybackActivity;
import com.hikvision.hikconnect.pm.business.switches.view.SwitchDetailActivity;
import com.hikvision.hikconnect.sdk.arouter.CameraListService;
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.DeviceManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import android.app.AlertDialog;

import unnamed.AccountInfo;
import unnamed.DeviceStatusHelper;
import unnamed.Favorite;
import unnamed.FavoriteManager;
import unnamed.PreferenceKeys;

/** The HOME tab's camera list, opened as the app opens it when a login was made on an earlier launch. */
@RunWith(RobolectricTestRunner.class)
public class HomeCameraListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartFlowTest.startServer();
        CloudStandInServer.Account account = server.findAccount(EMAIL);
        server.addDevice(account, "D10000001", "Depot", 2);
        server.addDevice(account, "C10000002", "Porch", 1).info.put("status", 2);
        CloudStandInServer.Device hub = server.addDevice(account, "H10000003", "Hall hub", 1);
        hub.info.put("deviceSubCategory", "SCP");
        hub.info.put("deviceType", "HUB-SCP01");
        server.addDevice(account, "N10000004", "Vault", 2).info.put("deviceType", "NVR-8-A-Cloud");
        server.addDevice(account, "S10000005", "Rack switch", 0).info.put("deviceType", "DS-3E1326P");
        server.addDevice(account, "K10000006", "Front door", 1).info.put("deviceSubCategory", "DS-K");
    }

    @AfterClass
    public static void stopServer() {
        StartFlowTest.stopServer();
    }

    /** Starts the app with a login made on an earlier launch (made first when no earlier test of the class did). */
    private static MainTabActivity launchLoggedIn() throws Exception {
        AccountInfo.setAreaId(248);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent next = nextStarted();
        if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            logIn(launch(LoginActivity.class, next), EMAIL, PASSWORD);
            nextStarted();
            Robolectric.buildActivity(LoadingActivity.class).setup();
            next = nextStarted();
        }
        return launch(MainTabActivity.class, next);
    }

    /** Waits for the device list and gives the list view once it holds the account's two devices. */
    private static ExpandableListView deviceList(MainTabActivity main) throws Exception {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            PullToRefreshExpandableListView view = main.findViewById(R.id.cameralist_elv);
            if (view != null && groupIndex(view.getRefreshableView(), "Porch") >= 0) {
                return view.getRefreshableView();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the device list did not load");
    }

    /** Lays the list out as a screen would, so that its rows are views. */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    private static View groupRow(ExpandableListView list, int group) {
        return list.getExpandableListAdapter().getGroupView(group, false, null, list);
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static int groupIndex(ExpandableListView list, String name) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            if (name.equals(text(groupRow(list, i), R.id.name_tv))) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> shownTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void homeTabListsTheAccountsCameras() throws Exception {
        MainTabActivity main = launchLoggedIn();
        assertEquals(MainTabActivity.MainMenu.HOME, main.getCurrentMenu());
        ExpandableListView list = deviceList(main);
        layOut(list);

        List<String> shown = shownTexts(list, new ArrayList<>());
        String myDevices = main.getString(R.string.my_device);
        assertTrue(shown.toString(), shown.indexOf(myDevices) >= 0);
        assertTrue(shown.toString(), shown.indexOf(myDevices) < shown.indexOf("Depot"));
        assertTrue(shown.toString(), shown.contains("Porch"));
    }

    /**
     * A recorder's channels are rows under it; a one-channel camera has none. An offline device says
     * so and a tap on it opens nothing, while a tap on an online one opens the live view.
     */
    @Test
    public void devicesGroupTheirChannelsAndOfflineDevicesDoNotPlay() throws Exception {
        MainTabActivity main = launchLoggedIn();
        ExpandableListView list = deviceList(main);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        int depot = groupIndex(list, "Depot");
        int porch = groupIndex(list, "Porch");

        assertEquals(2, adapter.getChildrenCount(depot));
        assertEquals("Depot 2", text(adapter.getChildView(depot, 1, true, null, list), R.id.name_tv));
        assertEquals(0, adapter.getChildrenCount(porch));

        View porchRow = groupRow(list, porch);
        assertEquals(View.VISIBLE, porchRow.findViewById(R.id.share_hint).getVisibility());
        assertEquals(main.getString(R.string.offline_text), text(porchRow, R.id.share_hint));
        assertEquals(View.GONE, groupRow(list, depot).findViewById(R.id.share_hint).getVisibility());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the launch itself started
        }
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(porch)), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a moment later (the list opens one play per 150 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(depot)), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainLivePlayActivity.class.getName(), live.getComponent().getClassName());
    }

    /**
     * A device that its installer's site rents to the account and has disabled (the site device list,
     * fetched once the services tab is open): a tap on its channel row says so and plays nothing.
     */
    @Test
    public void disabledRentedDeviceSaysSoOnATapOfItsChannel() throws Exception {
        MainTabActivity main = launchWithDisabledRentedDevice("R10000007", "Kiosk", 2, "site-7");
        ExpandableListView list = deviceList(main);
        int kiosk = groupIndex(list, "Kiosk");
        list.expandGroup(kiosk);
        layOut(list);
        dropStarted();

        View row = list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(kiosk, 0))
                - list.getFirstVisiblePosition());
        assertEquals("Kiosk 1", text(row, R.id.name_tv));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.tmt_device_disable),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * An entrance door whose device holds no door settings (it answers their request with notSupport): once the
     * list's status request for the door has ended (failed), the HOME list still lists the door.
     */
    @Test
    public void doorWithoutDoorSettingsStaysListed() throws Exception {
        server.addDevice(server.findAccount(EMAIL), "K10000008", "Side door", 1).info.put("deviceType", "DS-K1T331");
        SimulatedDevices.add(new SimulatedDevice("K10000008", "192.0.2.88", 8000));
        MainTabActivity main = launchLoggedIn();
        ExpandableListView list = deviceList(main);
        // a pull of the list loads the account's devices again (an earlier launch may have loaded them without the door)
        ((PullToRefreshBase<?>) main.findViewById(R.id.cameralist_elv)).setRefreshing(true);
        waitUntil(() -> Integer.valueOf(2).equals(DeviceStatusHelper.getStatusCache().get("K10000008"))
                && !DeviceManager.getListLoader().isLoading());
        layOut(list);
        int door = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupIndex(list, "Side door")));
        assertEquals("Side door", text(list.getChildAt(door - list.getFirstVisiblePosition()), R.id.name_tv));
    }

    /**
     * An entrance door whose working state holds no door contact list: the list's status request for the door
     * ends (failed) and the HOME list still lists the door.
     */
    @Test
    public void doorWithoutDoorContactsStaysListed() throws Exception {
        server.addDevice(server.findAccount(EMAIL), "K10000009", "Back door", 1).info.put("deviceType", "DS-K1T331");
        SimulatedDevices.add(new SimulatedDevice("K10000009", "192.0.2.89", 8000))
                .putIsapi("/ISAPI/AccessControl/AcsWorkStatus", "{\"AcsWorkStatus\":{}}");
        MainTabActivity main = launchLoggedIn();
        ExpandableListView list = deviceList(main);
        ((PullToRefreshBase<?>) main.findViewById(R.id.cameralist_elv)).setRefreshing(true);
        waitUntil(() -> Integer.valueOf(2).equals(DeviceStatusHelper.getStatusCache().get("K10000009"))
                && !DeviceManager.getListLoader().isLoading());
        layOut(list);
        int door = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupIndex(list, "Back door")));
        assertEquals("Back door", text(list.getChildAt(door - list.getFirstVisiblePosition()), R.id.name_tv));
    }

    /** Runs the main thread's tasks until the condition holds. */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; !condition.call(); i++) {
            if (i > 3000) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Favourite groups make one row under their own title, above "my devices"; none, no section. */
    @Test
    public void favouritesSectionOnlyWithFavourites() throws Exception {
        MainTabActivity main = launchLoggedIn();
        ExpandableListView list = deviceList(main);
        String favourites = main.getString(R.string.decice_manage_collection);
        layOut(list);
        assertEquals(-1, shownTexts(list, new ArrayList<>()).indexOf(favourites));

        FavoriteManager.getInstance().addFavorite(new Favorite("Night watch"));
        main.findViewById(MainTabActivity.MainMenu.MORE.getTabId()).performClick();
        main.findViewById(MainTabActivity.MainMenu.HOME.getTabId()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);

        List<String> shown = shownTexts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.indexOf(favourites) >= 0);
        assertEquals(shown.indexOf(favourites) + 1, shown.indexOf("Night watch"));
        assertTrue(shown.toString(), shown.indexOf("Night watch") < shown.indexOf(main.getString(R.string.my_device)));
    }

    /**
     * The live view's channel picker (the camera list service's select list) starts with the channels
     * already chosen; a device row drops the device's channels when one is chosen, else takes them all.
     */
    @Test
    public void selectListTogglesWholeDevicesFromTheChosenChannels() throws Exception {
        MainTabActivity main = launchLoggedIn();
        deviceList(main);
        List<List<SimpleDeviceCameraPair>> reported = new ArrayList<>();
        ExpandableListView list = selectList(main, reported::add);
        int depot = groupIndex(list, "Depot");
        View channel2 = list.getExpandableListAdapter().getChildView(depot, 1, true, null, list);
        assertTrue(((CheckBox) channel2.findViewById(R.id.select_cb)).isChecked());

        int depotRow = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(depot));
        list.performItemClick(null, depotRow, 0);
        assertEquals(0, reported.get(reported.size() - 1).size());
        list.performItemClick(null, depotRow, 0);
        List<SimpleDeviceCameraPair> all = reported.get(reported.size() - 1);
        assertEquals(2, all.size());
        assertEquals("D10000001", all.get(0).getDeviceSerial());
    }

    /**
     * The live view's channel picker reuses its rows: a row that showed a channel of a device that its site
     * rents out and has disabled, taken for an ordinary channel, offers that channel's check box; taken back
     * for the disabled channel, a tap on its select area leaves the ordinary channel chosen.
     */
    @Test
    public void selectListRowTakenForAnotherChannelActsOnThatChannel() throws Exception {
        MainTabActivity main = launchWithDisabledRentedDevice("R10000009", "Booth", 1, "site-9");
        waitUntil(() -> ((DeviceInfoExt) DeviceManager.getDevice("R10000009").local()).getDeviceInfoEx().isHosted());
        ExpandableListView list = selectList(main, pairs -> { });
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        int depot = groupIndex(list, "Depot");
        int booth = groupIndex(list, "Booth");

        View row = adapter.getChildView(booth, 0, true, null, list);
        assertFalse(row.findViewById(R.id.select_cb).isEnabled());
        row = adapter.getChildView(depot, 1, true, row, list);
        assertTrue(row.findViewById(R.id.select_cb).isEnabled());
        assertTrue(((CheckBox) row.findViewById(R.id.select_cb)).isChecked());

        row = adapter.getChildView(booth, 0, true, row, list);
        assertFalse(((CheckBox) row.findViewById(R.id.select_cb)).isChecked());
        row.findViewById(R.id.select_layout).performClick();
        View depot2 = adapter.getChildView(depot, 1, true, null, list);
        assertTrue(((CheckBox) depot2.findViewById(R.id.select_cb)).isChecked());
    }

    /**
     * Logs in with a device that its installer's site rents to the account and has disabled, and waits
     * until the device list knows it as rented.
     */
    private static MainTabActivity launchWithDisabledRentedDevice(String serial, String name, int channels, String site)
            throws Exception {
        CloudStandInServer.Account account = server.findAccount(EMAIL);
        server.addDevice(account, serial, name, channels);
        server.convergence.showServiceTab(account);
        server.convergence.trustDevice(serial, site);
        server.convergence.rentDevice(serial, false);
        MainTabActivity main = launchLoggedIn();
        deviceList(main);
        // a pull of the home list: the cloud tells the app that the account has the services tab
        ((PullToRefreshBase<?>) main.findViewById(R.id.cameralist_elv)).setRefreshing(true);
        waitUntil(() -> Boolean.TRUE.equals(PreferenceKeys.convergenceServiceTabOpen.get()) && !DeviceManager.getListLoader().isLoading());
        // with the tab open, the next load of the devices fetches their sites and their SaaS state
        DeviceManager.getListLoader().restart();
        waitUntil(() -> DeviceManager.getDevice(serial).local() != null
                && ((DeviceInfoExt) DeviceManager.getDevice(serial).local()).getDeviceInfoEx().isTenant()
                && !DeviceManager.getListLoader().isLoading());
        return main;
    }

    /** The live view's channel picker over the HOME tab, with Depot's channel 2 already chosen. */
    private static ExpandableListView selectList(MainTabActivity main, CameraListService.SelectionCallback listener) {
        ArrayList<SimpleDeviceCameraPair> chosen = new ArrayList<>();
        chosen.add(new SimpleDeviceCameraPair("D10000001", 2));
        Fragment picker = ARouter.getInstance().navigation(CameraListService.class)
                .createSelectFragment(chosen, listener, null);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        return ((PullToRefreshExpandableListView) picker.requireView()
                .findViewById(R.id.cameralist_elv)).getRefreshableView();
    }

    private static void dropStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the launch itself started
        }
    }

    /** Long-presses the list's row and picks the item of its menu: the screen that the item starts. */
    private static Intent rowMenuItem(ExpandableListView list, int row, int item) {
        list.getChildAt(row - list.getFirstVisiblePosition()).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A long press on a device row offers its menu: "share" shares the device's channels, "settings"
     * opens its settings page. A hub's row opens the hub's panel, a cloud recorder's row plays back.
     */
    @Test
    public void rowActionsShareSetUpOpenTheHubAndPlayBack() throws Exception {
        MainTabActivity main = launchLoggedIn();
        ExpandableListView list = deviceList(main);
        layOut(list);
        int depot = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupIndex(list, "Depot")));
        dropStarted();
        Intent share = rowMenuItem(list, depot, 0);
        assertEquals("[{\"subSerial\":\"D10000001\",\"channels\":[1,2]}]", share.getStringExtra("shares"));
        Intent settings = rowMenuItem(list, depot, 1);
        assertEquals(DeviceSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("D10000001", settings.getStringExtra("key_device_id"));

        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainTabActivity.MainMenu.HOME.name());
        Fragment lines = home.getChildFragmentManager().findFragmentById(R.id.home_channel_list_content);
        groupRow(list, groupIndex(list, "Hall hub")).performClick();
        lines.getChildFragmentManager().executePendingTransactions();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Fragment shown = lines.getChildFragmentManager().findFragmentByTag("dialogFragment");
        assertNotNull(shown);
        Bundle panel = shown.requireArguments();
        assertEquals("H10000003", panel.getString("com.hikvision.hikconnect.EXTRA_DEVICE_ID"));
        assertEquals(6, panel.getInt("com.hikvision.hikconnect.EXTRA_ACTION_TYPE"));

        list.performItemClick(null, list.getFlatListPosition(
                ExpandableListView.getPackedPositionForGroup(groupIndex(list, "Vault"))), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent playback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainPlaybackActivity.class.getName(), playback.getComponent().getClassName());
    }

    /**
     * The list's view made anew while the list itself stays (detached and attached again, as on a return
     * from the back stack): the new view lists the account's devices, and a pull reloads them into it.
     */
    @Test
    public void listViewMadeAnewListsTheDevicesAgain() throws Exception {
        MainTabActivity main = launchLoggedIn();
        deviceList(main);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainTabActivity.MainMenu.HOME.name());
        Fragment lines = home.getChildFragmentManager().findFragmentById(R.id.home_channel_list_content);
        home.getChildFragmentManager().beginTransaction().detach(lines).commitNow();
        home.getChildFragmentManager().beginTransaction().attach(lines).commitNow();

        ExpandableListView list = deviceList(main);
        ((PullToRefreshBase<?>) main.findViewById(R.id.cameralist_elv)).setRefreshing(true);
        waitUntil(() -> !DeviceManager.getListLoader().isLoading());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(groupIndex(list, "Depot") >= 0);
    }

    /** A network switch's row opens the switch page, an access-control device's row its door page. */
    @Test
    public void switchAndDoorRowsOpenTheirOwnPages() throws Exception {
        MainTabActivity main = launchLoggedIn();
        ExpandableListView list = deviceList(main);
        dropStarted();

        groupRow(list, groupIndex(list, "Rack switch")).performClick();
        Intent switchPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SwitchDetailActivity.class.getName(), switchPage.getComponent().getClassName());
        assertEquals("S10000005", switchPage.getStringExtra("KEY_DEVICE_SERIAL"));

        groupRow(list, groupIndex(list, "Front door")).performClick();
        Intent doorPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EntranceMainActivity.class.getName(), doorPage.getComponent().getClassName());
        assertEquals("K10000006", doorPage.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID"));
    }

    /**
     * The search page (which nothing in the tree opens; shown over the HOME tab here) finds devices by
     * name or full serial and channels by theirs; a found device plays live.
     */
    @Test
    public void searchFindsDevicesAndChannelsAndAFoundDevicePlays() throws Exception {
        MainTabActivity main = launchLoggedIn();
        deviceList(main);
        SearchLineChannelListFragment search = new SearchLineChannelListFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        EditText text = search.requireView().findViewById(R.id.search_et);
        RecyclerView results = search.requireView().findViewById(R.id.cameralist_rv);

        // the title, the device, the channel that matched
        text.setText("Depot 2");
        assertEquals(3, results.getAdapter().getItemCount());
        // a channel's name in other letter case matches too
        text.setText(" PORCH ");
        assertEquals(3, results.getAdapter().getItemCount());
        text.setText("Attic");
        assertEquals(View.VISIBLE, search.requireView().findViewById(R.id.filter_empty_layout).getVisibility());

        text.setText("d10000001");
        layOut(results);
        assertEquals("Depot", text(results.getChildAt(1), R.id.name_tv));
        dropStarted();
        results.getChildAt(1).findViewById(R.id.line_adapter_base_layout).performClick();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainLivePlayActivity.class.getName(), live.getComponent().getClassName());
    }
}
