package com.hikvision.hikconnect.cameralist;

import static com.hikvision.hikconnect.StartFlowTest.EMAIL;
import static com.hikvision.hikconnect.StartFlowTest.PASSWORD;
import static com.hikvision.hikconnect.StartFlowTest.launch;
import static com.hikvision.hikconnect.StartFlowTest.logIn;
import static com.hikvision.hikconnect.StartFlowTest.nextStarted;
import static com.hikvision.hikconnect.StartFlowTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.BaseMultiItemAdapter;
import com.hikvision.hikconnect.cameralist.home.card.adapter.model.CardDeviceDividerModel;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayActivity;
import com.hikvision.hikconnect.login.LoadingActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.cloud.IsapiStandIn;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountInfo;
import unnamed.CameraSelectionHolder;
import unnamed.DeviceAlarmHolder;
import unnamed.DeviceEnabledHolder;
import unnamed.DeviceHostedHolder;
import unnamed.DeviceItem;
import unnamed.DeviceOnlineHolder;
import unnamed.DeviceSettingsHolder;
import unnamed.DeviceSharingHolder;
import unnamed.PreferenceKeys;

/**
 * The home card list (each device of the account as its card), logged in against the cloud stand-in:
 * the HOME tab shows it in the tablet version (PAD_VERSION), as on a tablet.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCardListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The StartFlowTest server must run first, since findAccount below looks up the account it
        // holds for EMAIL.
        StartFlowTest.startServer();
        CloudStandInServer.Account account = server.findAccount(EMAIL);
        server.addDevice(account, "D20000001", "Depot", 2);
        server.addDevice(account, "C20000002", "Porch", 1);
        // These info entries decide the card kind that theDeviceKindPicksTheCard expects: SCP
        // gives Hub a DeviceSettingsHolder, DoorBell gives Bell a DeviceSharingHolder, and the
        // deviceType put on Cloud below gives it a DeviceAlarmHolder.
        server.addDevice(account, "A20000003", "Hub", 0).info.put("deviceSubCategory", "SCP");
        server.addDevice(account, "B20000004", "Bell", 1).info.put("deviceSubCategory", "DoorBell");
        server.addDevice(account, "H20000006", "Cloud", 2).info.put("deviceType", "NVR-8-A-Cloud");
        // two door stations, of one lock and of two
        SimulatedDevices.add(new SimulatedDevice("V20000007", "192.0.2.77", 8000));
        // V20000007 keeps the default lock count while this one gets two, so Entry shows one lock
        // button and Gate shows two; each simulated station shares its serial with a cloud device
        // added below.
        SimulatedDevices.add(new SimulatedDevice("V20000008", "192.0.2.78", 8000)).locks = 2;
        server.addDevice(account, "V20000007", "Entry", 1).info.put("deviceSubCategory", "VIS");
        server.addDevice(account, "V20000008", "Gate", 1).info.put("deviceSubCategory", "VIS");
    }

    @AfterClass
    public static void stopServer() {
        StartFlowTest.stopServer();
        SimulatedDevices.clear();
    }

    private static RecyclerView openCardList() throws Exception {
        AccountInfo.setAreaId(248);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // LoadingActivity starts either LoginActivity or the home screen; after a login the next
        // started intent is the home one, so both paths leave home holding the screen to launch.
        Intent home = nextStarted();
        if (LoginActivity.class.getName().equals(home.getComponent().getClassName())) {
            logIn(launch(LoginActivity.class, home), EMAIL, PASSWORD);
            home = nextStarted();
        }
        // Set before MainTabActivity launches, so the HOME tab is built in the tablet version that
        // shows the card list.
        PreferenceKeys.padVersion.set(true);
        MainTabActivity main = launch(MainTabActivity.class, home);
        // Polls up to 1500 rounds, each advancing the main looper by 20 ms and sleeping 20 ms so
        // background loads can post back, about 30 s of looper time in all; early rounds may not
        // find the view yet.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            PullToRefreshRecyclerView view = main.findViewById(R.id.cameralist_rv);
            // Seven is the number of devices added in startServer, so a device added there needs
            // this count changed too.
            if (view != null && cards(view.getRefreshableView()).size() == 7) {
                return lay(view.getRefreshableView());
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the card list did not load");
    }

    /** Lays the list out tall enough to hold every row. */
    private static RecyclerView lay(RecyclerView list) {
        // An exact 4000 px height lets the RecyclerView bind a holder for each row, which row
        // needs, since findViewHolderForAdapterPosition returns null for positions not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static List<Object> items(RecyclerView list) {
        // The items exclude the adapter's header items, which is why row adds their count to an
        // item's index.
        return ((BaseMultiItemAdapter) list.getAdapter()).getItems();
    }

    /** The card item of each device, by device name. */
    private static Map<String, Object> cards(RecyclerView list) throws Exception {
        // A LinkedHashMap keeps the list's order; two devices of one name would leave only the
        // later item.
        Map<String, Object> cards = new LinkedHashMap<>();
        for (Object item : list.getAdapter() == null ? List.of() : items(list)) {
            DeviceItem device = device(item);
            if (device != null) {
                cards.put(device.getDeviceName(), item);
            }
        }
        return cards;
    }

    private static DeviceItem device(Object item) throws Exception {
        // Channel rows and footers are skipped so that only cards are keyed by device name.
        if (item instanceof CameraSelectionHolder || item instanceof DeviceEnabledHolder) {
            return null;
        }
        // Otherwise the item's first public no-argument method returning a DeviceItem supplies the
        // device; an item with no such method is not a card and yields null.
        for (Method method : item.getClass().getMethods()) {
            if (method.getParameterCount() == 0 && DeviceItem.class.isAssignableFrom(method.getReturnType())) {
                return (DeviceItem) method.invoke(item);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, Object item) {
        // The position is the header count plus the item's index in items; with one header, the
        // item at index 2 sits at position 3. The item must be in items, since indexOf gives -1
        // otherwise.
        int position = ((BaseMultiItemAdapter) list.getAdapter()).getHeaderItems().size() + items(list).indexOf(item);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each device shows as its card; a tap on the camera's channel opens the live view. */
    @Test
    public void eachDeviceShowsAsItsCard() throws Exception {
        RecyclerView list = openCardList();
        Map<String, Object> cards = cards(list);
        for (String name : cards.keySet()) {
            assertEquals(name, text(row(list, cards.get(name)), R.id.device_name_tv));
        }
        // After the click, the looper is idled so that the started activity is recorded before it
        // is read.
        row(list, cards.get("Porch")).findViewById(R.id.base_channel_item1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainLivePlayActivity.class.getName(), live.getComponent().getClassName());
    }

    /** A door station's card has a button for each of its locks; the second one opens the station's second door. */
    @Test
    public void doorStationsShowTheirLockButtons() throws Exception {
        RecyclerView list = openCardList();
        View entry = row(list, cards(list).get("Entry"));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.vis_lock1_iv).getVisibility());
        assertEquals(View.GONE, entry.findViewById(R.id.vis_lock2_iv).getVisibility());
        View gate = row(list, cards(list).get("Gate"));
        assertEquals(View.VISIBLE, gate.findViewById(R.id.vis_lock1_iv).getVisibility());
        assertEquals(View.VISIBLE, gate.findViewById(R.id.vis_lock2_iv).getVisibility());

        // Tapping the second lock asks for confirmation in an AlertDialog; its positive button
        // sends the open, and the wait ends when the station's ACS work status reports
        // magneticStatus [0,1], its second entry set.
        gate.findViewById(R.id.vis_lock2_iv).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DeviceSettingTestSupport.waitUntil(() -> String.valueOf(SimulatedDevices.findBySerial("V20000008")
                .isapi(IsapiStandIn.ACS_WORK_STATUS)).contains("\"magneticStatus\":[0,1]"));
    }

    /**
     * The device kind picks the card: recorder, camera, alarm host, doorbell, cloud host. A card is
     * followed by a divider, except a cloud host's, whose channel rows end it.
     */
    @Test
    public void theDeviceKindPicksTheCard() throws Exception {
        RecyclerView list = openCardList();
        Map<String, Object> cards = cards(list);
        assertTrue(cards.get("Depot") instanceof DeviceHostedHolder);
        assertTrue(cards.get("Porch") instanceof DeviceOnlineHolder);
        assertTrue(cards.get("Hub") instanceof DeviceSettingsHolder);
        assertTrue(cards.get("Bell") instanceof DeviceSharingHolder);
        assertTrue(cards.get("Cloud") instanceof DeviceAlarmHolder);

        List<Object> items = items(list);
        assertTrue(items.get(items.indexOf(cards.get("Porch")) + 1) instanceof CardDeviceDividerModel);
        Object afterCloud = items.get(items.indexOf(cards.get("Cloud")) + 1);
        // The Cloud card is followed by a DeviceEnabledHolder row, and the item after that is
        // either the end of the list or something other than a divider.
        assertTrue(afterCloud instanceof DeviceEnabledHolder);
        int next = items.indexOf(afterCloud) + 1;
        assertTrue(next == items.size() || !(items.get(next) instanceof CardDeviceDividerModel));
    }

    /**
     * A recorder's channels start collapsed under its card: only the footer, which expands them in
     * rows of two; a second tap collapses them again.
     */
    @Test
    public void recorderChannelsExpandAndCollapse() throws Exception {
        RecyclerView list = openCardList();
        Object depot = cards(list).get("Depot");
        DeviceEnabledHolder footer = (DeviceEnabledHolder) items(list).get(items(list).indexOf(depot) + 1);
        // TRUE here is the collapsed state, in which the footer offers to expand.
        assertEquals(Boolean.TRUE, footer.getEnabled());

        row(list, footer).findViewById(R.id.multi_bottom_layout).performClick();
        // The expansion reaches the list only after a refresh, so afterDepot waits for the new
        // item instead of reading the list at once.
        Object below = afterDepot(list, CameraSelectionHolder.class);
        CameraSelectionHolder channels = (CameraSelectionHolder) below;
        // One CameraSelectionHolder carries both of Depot's channels, which is the row of two.
        assertEquals("Depot 1", channels.getCamera().getCameraName());
        assertEquals("Depot 2", channels.getSelectedCamera().getCameraName());
        footer = (DeviceEnabledHolder) items(list).get(items(list).indexOf(channels) + 1);
        // The footer after the channel row now reads FALSE, the expanded state.
        assertEquals(Boolean.FALSE, footer.getEnabled());

        // The list is laid out again because the footer's row moved down under the new channel row
        // and may not be bound yet.
        row(lay(list), footer).findViewById(R.id.multi_bottom_layout).performClick();
        assertEquals(Boolean.TRUE, ((DeviceEnabledHolder) afterDepot(list, DeviceEnabledHolder.class)).getEnabled());
    }

    /** The item below the recorder's card once the list refreshed to show one of the type given. */
    private static Object afterDepot(RecyclerView list, Class<?> type) throws Exception {
        // Same polling as openCardList; the items and the Depot card are read anew each round
        // because the refresh may replace them.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            List<Object> items = items(list);
            Object below = items.get(items.indexOf(cards(list).get("Depot")) + 1);
            if (type.isInstance(below)) {
                return below;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the list did not refresh");
    }
}
