package com.hikvision.hikconnect.axiom2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.alarmhost.axiom.setting.AxiomSettingActivity;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingActivity;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshExpandableListView;
import com.hikvision.hikconnect.login.LoadingActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;
import com.hikvision.hikconnect.stub.hub.SimulatedHubs;
import com.ys.devicemgr.DeviceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.AccountInfo;
import unnamed.ConvergenceRepository;
import unnamed.Axiom2DataManager;
import unnamed.DeviceItem;
import unnamed.UserManager;
import unnamed.YSNetSDK;

/**
 * An account signed in through the app's login page, with one hub behind the cloud stand-in's ISAPI
 * pass-through; the hub is the hub screens' current hub. The hub's screens open from its row on the
 * home list, as the user opens them.
 */
public final class HubTestSupport {

    /** The account's password, which its user on the hub (user name "owner") signs in with too. */
    private static final String PASSWORD = "pw";
    /** One port for all the tests: the app keeps services made for the address it first used. */
    private static int port;

    public final CloudStandInServer server;
    public final CloudStandInServer.Account account;
    /** The hub whose row the methods below open: the first one, or the one added last. */
    public SimulatedHub hub;
    private final MainTabActivity home;
    private String name;

    public HubTestSupport(String serial) throws Exception {
        server = new CloudStandInServer("GB").start(port);
        port = Integer.parseInt(server.getAddress().replaceAll(".*:(\\d+)/$", "$1"));
        hub = SimulatedHubs.add(new SimulatedHub(serial));
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        account = server.addAccount("owner", MD5Util.md5(PASSWORD));
        try {
            home = logIn();
        } catch (Exception | AssertionError e) {
            server.stop();
            SimulatedHubs.clear();
            throw e;
        }
        // the hub that the hub screens work on, as its row makes it (VerifyDialogFragment)
        Axiom2DataManager.getInstance().reset();
        Axiom2DataManager.getInstance().setDeviceId(serial);
    }

    /**
     * The app's start: its login page, or the sign-in again with the account and password it kept from an
     * earlier login; the home tabs show (on MORE; the hub's row loads the HOME list when it is used).
     */
    private static MainTabActivity logIn() throws Exception {
        AccountInfo.setAreaId(248);
        // Firebase's provider of the manifest, which a new process starts before the app (Robolectric starts none)
        FirebaseApp.clearInstancesForTest();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.hikvision.hikconnect.firebaseinitprovider");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent next = StartFlowTest.nextStarted();
        if (next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            StartFlowTest.logIn(StartFlowTest.launch(LoginActivity.class, next), "owner", PASSWORD);
            next = StartFlowTest.nextStarted();
        }
        MainTabActivity main = StartFlowTest.launch(MainTabActivity.class,
                next.putExtra(MainTabActivity.EXTRA_TAB_TYPE, MainTabActivity.MainMenu.MORE.ordinal()));
        dropStarted();
        return main;
    }

    public void stop() {
        if (name != null) {
            for (CloudStandInServer.Device device : server.devicesOf(account)) {
                // the app forgets the hubs and their sites, as a new process would
                String serial = (String) device.info.get("deviceSerial");
                ConvergenceRepository.deleteSiteDevices(ConvergenceRepository.getSiteIdByDevice(serial).local()).local();
            }
        }
        DeviceManager.clear();
        UserManager.clearCache();
        server.stop();
        SimulatedHubs.clear();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
        YSNetSDK.INSTANCE.setSession(null);
    }

    /** The hub's main screen, opened from its row on the home list by the account's administrator on the hub. */
    public Axiom2MainActivity openMainScreen() throws InterruptedException {
        return openFromRow("Administrator");
    }

    /**
     * The hub's main screen, reached from its row on the home list by an account whose user on the hub has this
     * level: the row's settings item verifies the user on the hub (route /alarmHost/verify), which then opens it.
     */
    public Axiom2MainActivity openFromRow(String userLevel) throws InterruptedException {
        SimulatedHub.User user = hub.user("owner");
        if (user == null) {
            hub.addUser("owner", PASSWORD, userLevel);
        } else {
            user.userLevel = userLevel;
        }
        if (name == null) {
            try {
                addToAccount("Home hub");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        openRowSettings();
        Axiom2MainActivity main = started(Axiom2MainActivity.class);
        waitFor(() -> !main.getPresenter().getSubsysList().isEmpty());
        return main;
    }

    /** The hub's settings menu, opened by the main screen's title bar. */
    public static Axiom2SettingActivity openSettings(Axiom2MainActivity main) throws InterruptedException {
        viewWithText(main, main.getString(R.string.setting)).performClick();
        Axiom2SettingActivity settings = next(main, Axiom2SettingActivity.class);
        waitFor(() -> rowWithText(settings, settings.getString(R.string.axiom_user)) != null);
        return settings;
    }

    /** A 1st-generation hub's card on the home list: the hub, one of the account's devices, as its row holds it. */
    public DeviceItem firstGenerationCard() {
        if (name == null) {
            putOnAccount("Home hub", null, "DS-PWA32-H");
        }
        ExpandableListView list = homeList();
        return (DeviceItem) list.getExpandableListAdapter().getGroup(groupIndex(list, name));
    }

    /** A 1st-generation hub's settings, opened by the settings item of its row on the home list. */
    public AxiomSettingActivity openFirstGenerationSettings() {
        firstGenerationCard();
        openRowSettings();
        return started(AxiomSettingActivity.class);
    }

    /** Another hub becomes one of the account's devices, with this name; the methods above then open its row. */
    public void addHub(SimulatedHub other, String name) throws Exception {
        hub = SimulatedHubs.add(other);
        addToAccount(name);
    }

    /** The hub becomes one of the account's devices (a 2nd-generation hub), loaded as the home list loads them: the devices, then their sites. */
    public void addToAccount(String name) throws Exception {
        putOnAccount(name, "SCPPWA", "DS-PWA96-M-WE");
        DeviceManager.getListLoader().restart();
        waitUntil(() -> DeviceManager.getDevice(hub.serial).local() != null, "the hub was not loaded");
        ConvergenceRepository.getDeviceSiteInfos(Collections.singletonList(hub.serial)).remote();
    }

    private void putOnAccount(String name, String subCategory, String type) {
        CloudStandInServer.Device device = server.addDevice(account, hub.serial, name, 0);
        if (subCategory != null) {
            device.info.put("deviceSubCategory", subCategory);
        }
        device.info.put("deviceType", type);
        this.name = name;
    }

    /** The HOME tab's device list, once it shows the hub's row. */
    private ExpandableListView homeList() {
        home.findViewById(MainTabActivity.MainMenu.HOME.getTabId()).performClick();
        ExpandableListView[] list = new ExpandableListView[1];
        waitUntil(() -> {
            PullToRefreshExpandableListView view = home.findViewById(R.id.cameralist_elv);
            list[0] = view == null ? null : view.getRefreshableView();
            return list[0] != null && groupIndex(list[0], name) >= 0;
        }, "the home list shows no row of the hub");
        return list[0];
    }

    /** Long-presses the hub's row on the home list, laid out on a phone, and picks "settings" of its menu. */
    private void openRowSettings() {
        ExpandableListView list = homeList();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupIndex(list, name)));
        dropStarted();
        list.getChildAt(row - list.getFirstVisiblePosition()).performLongClick();
        ListAdapter menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        for (int i = 0; i < menu.getCount(); i++) {
            if (home.getString(R.string.setting).equals(String.valueOf(menu.getItem(i)))) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
            }
        }
    }

    private static int groupIndex(ExpandableListView list, String name) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            TextView shown = adapter.getGroupView(i, false, null, list).findViewById(R.id.name_tv);
            if (shown != null && name.contentEquals(shown.getText())) {
                return i;
            }
        }
        return -1;
    }

    /** The screen the app starts next (after the hub's requests), created and shown. */
    private static <T extends Activity> T started(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        }, type.getSimpleName() + " was not started");
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** What the home tabs open by themselves (tips, guides) is not under test. */
    private static void dropStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Runs the main looper until the condition holds, within a generous limit. */
    private static void waitUntil(BooleanSupplier condition, String failure) {
        long until = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                throw new AssertionError(failure);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen that the activity started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError(type.getSimpleName() + " was not started: " + started);
        }
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The list row (a RecyclerView's child) holding a view with exactly this text; null when none does. */
    public static View rowWithText(Activity activity, String text) {
        View view = viewWithText(activity, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Taps the text as a finger does: the innermost view around it that listens for taps gets the click. */
    public static void tap(Activity activity, String text) {
        View view = viewWithText(activity, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view showing exactly this text, laid out on a phone-sized screen; null when none does. */
    public static View viewWithText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, text);
    }

    /** The first view of this type in the tree (a dialog's field); null when none is. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the tree showing exactly this text; null when none does. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (hub requests run on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
