package com.hikvision.hikconnect.axiom2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.alarmhost.axiom.setting.AxiomSettingActivity;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;
import com.hikvision.hikconnect.stub.hub.SimulatedHubs;
import com.ys.devicemgr.model.DeviceInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import unnamed.AppManager;
import unnamed.Axiom2DataManager;
import unnamed.LocalInfo;
import unnamed.YSNetSDK;

/**
 * A signed-in account with one hub behind the cloud stand-in's ISAPI pass-through; the hub is the
 * hub screens' current hub.
 */
public final class HubTestSupport {

    public final CloudStandInServer server;
    public final SimulatedHub hub;

    public HubTestSupport(String serial) throws Exception {
        server = new CloudStandInServer("GB").start(0);
        hub = SimulatedHubs.add(new SimulatedHub(serial));
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        YSNetSDK.INSTANCE.setSession(server.openSession(server.addAccount("owner", "0")));
        ARouter.init(RuntimeEnvironment.getApplication());
        Axiom2DataManager.getInstance().reset();
        Axiom2DataManager.getInstance().setDeviceId(serial);
    }

    public void stop() {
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

    /** A 1st-generation hub's settings, opened as its device card's settings button opens them: through the alarm-host service. */
    public AxiomSettingActivity openFirstGenerationSettings() {
        Activity deviceList = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceInfo info = new DeviceInfo();
        info.setDeviceSerial(hub.serial);
        ARouter.getInstance().navigation(AlarmHostService.class).stopAlarmWithItem(deviceList, new DeviceInfoExt(info).getDeviceInfoEx());
        return Robolectric.buildActivity(AxiomSettingActivity.class, shadowOf(deviceList).getNextStartedActivity()).setup().get();
    }

    /** The screen that the activity started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The list row (a RecyclerView's child) holding a view with exactly this text; null when none does. */
    public static View rowWithText(Activity activity, String text) {
        View view = viewWithText(activity, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The view showing exactly this text, laid out on a phone-sized screen; null when none does. */
    public static View viewWithText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, text);
    }

    private static View find(View view, String text) {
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
        long until = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
