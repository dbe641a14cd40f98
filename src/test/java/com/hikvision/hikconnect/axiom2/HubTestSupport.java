package com.hikvision.hikconnect.axiom2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.alarmhost.axiom.setting.AxiomSettingActivity;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingActivity;
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;
import com.hikvision.hikconnect.stub.hub.SimulatedHubs;
import com.ys.devicemgr.DeviceManager;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.ezdatasource.db.DbManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.AppManager;
import unnamed.ConvergenceRepository;
import unnamed.Axiom2DataManager;
import unnamed.DeviceItem;
import unnamed.LocalInfo;
import unnamed.UserManager;
import unnamed.YSNetSDK;

/**
 * A signed-in account with one hub behind the cloud stand-in's ISAPI pass-through; the hub is the
 * hub screens' current hub.
 */
public final class HubTestSupport {

    public final CloudStandInServer server;
    public final CloudStandInServer.Account account;
    public final SimulatedHub hub;
    private boolean onAccount;

    public HubTestSupport(String serial) throws Exception {
        server = new CloudStandInServer("GB").start(0);
        hub = SimulatedHubs.add(new SimulatedHub(serial));
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        account = server.addAccount("owner", "0");
        YSNetSDK.INSTANCE.setSession(server.openSession(account));
        ARouter.init(RuntimeEnvironment.getApplication());
        Axiom2DataManager.getInstance().reset();
        Axiom2DataManager.getInstance().setDeviceId(serial);
    }

    public void stop() {
        if (onAccount) {
            // the app forgets the hub and its site, as a new process would
            ConvergenceRepository.deleteSiteDevices(ConvergenceRepository.getSiteIdByDevice(hub.serial).local()).local();
            DeviceManager.clear();
        }
        server.stop();
        SimulatedHubs.clear();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
        YSNetSDK.INSTANCE.setSession(null);
    }

    /** The hub's main screen, opened as a device card opens it: through the alarm-host service. */
    public Axiom2MainActivity openMainScreen() throws InterruptedException {
        Activity deviceList = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(AlarmHostService.class).refreshAlarm(deviceList);
        Intent intent = shadowOf(deviceList).getNextStartedActivity();
        Axiom2MainActivity main = Robolectric.buildActivity(Axiom2MainActivity.class, intent).setup().get();
        waitFor(() -> !main.getPresenter().getSubsysList().isEmpty());
        return main;
    }

    /**
     * The hub's main screen, reached from its row on the home list by an account whose user on the hub has this
     * level: the row's settings button verifies the user on the hub (route /alarmHost/verify), which then opens it.
     */
    public Axiom2MainActivity openFromRow(String userLevel) throws InterruptedException {
        UserInfo account = new UserInfo();
        account.setUsername("owner");
        account.setPassword("pw");
        UserManager.saveUserInfo(account);
        hub.addUser("owner", "pw", userLevel);
        FragmentActivity deviceList = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().navigation(AlarmHostService.class)
                .showAlarmFragment(deviceList.getSupportFragmentManager(), hub.serial, 2, false, true, 0);
        waitFor(() -> shadowOf(deviceList).peekNextStartedActivity() != null);
        Axiom2MainActivity main = next(deviceList, Axiom2MainActivity.class);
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

    /** A 1st-generation hub's card on the home list. */
    public DeviceItem firstGenerationCard() {
        DeviceInfo info = new DeviceInfo();
        info.setDeviceSerial(hub.serial);
        return new DeviceInfoExt(info).getDeviceInfoEx();
    }

    /** A 1st-generation hub's settings, opened as its device card's settings button opens them: through the alarm-host service. */
    public AxiomSettingActivity openFirstGenerationSettings() {
        Activity deviceList = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(AlarmHostService.class).stopAlarmWithItem(deviceList, firstGenerationCard());
        return Robolectric.buildActivity(AxiomSettingActivity.class, shadowOf(deviceList).getNextStartedActivity()).setup().get();
    }

    /** The hub becomes one of the account's devices, loaded as the home list loads them: the devices, then their sites. */
    public void addToAccount(String name) throws Exception {
        server.addDevice(account, hub.serial, name, 0);
        onAccount = true;
        DbManager.init(RuntimeEnvironment.getApplication());
        DeviceManager.getListLoader().restart();
        waitFor(() -> DeviceManager.getDevice(hub.serial).local() != null);
        ConvergenceRepository.getDeviceSiteInfos(Collections.singletonList(hub.serial)).remote();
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
