package com.hikvision.hikconnect.add;

import static com.hikvision.hikconnect.StartFlowTest.server;
import static com.hikvision.hikconnect.StartFlowTest.waitUntil;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.add.localdevice.AddDeviceHomeActivity;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshExpandableListView;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.scancode.activity.QrCodeCaptureActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A device added to the account from the home list's add button: its code scanned, its page's add
 * button adds it with its verification code; the device then shows on the home list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCloudDeviceTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Before
    public void setUp() {
        // the account starts with no device, so the home list offers its add button
        CloudStandInServer.Account account = server.findAccount(StartFlowTest.EMAIL);
        for (CloudStandInServer.Device device : server.devicesOf(account)) {
            server.removeDevice(account, (String) device.info.get("deviceSerial"));
        }
        // the app loads its list anew, as a new process does, not keeping an earlier test's
        DeviceManager.getListLoader().stop();
    }

    @After
    public void tearDown() {
        SimulatedDevices.clear();
    }

    private static SimulatedDevice addCamera(String serial) {
        SimulatedDevice camera = new SimulatedDevice("DS-2CD2143G0-I20200101CCWR" + serial, "192.0.2.81", 8000);
        camera.verifyCode = "ABCDEF";
        camera.model = "DS-2CD2143G0-I";
        SimulatedDevices.add(camera);
        return camera;
    }

    /** The home list's add button, and the code read by the scanner: the device's add page. */
    private static AddDeviceHomeActivity scan(MainTabActivity main, String code) throws Exception {
        View add = main.findViewById(R.id.add_device_iv);
        waitUntil(add::isShown);
        return scan(add::performClick, code);
    }

    private static AddDeviceHomeActivity scan(Runnable openScanner, String code) throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the launch itself started
        }
        openScanner.run();
        QrCodeCaptureActivity scanner = StartFlowTest.launch(QrCodeCaptureActivity.class, StartFlowTest.nextStarted());
        scanner.surfaceCreated(scanner.getSurfaceView().getHolder());
        scanner.captureHandler.obtainMessage(R.id.decode_succeeded, code).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        AddDeviceHomeActivity page = StartFlowTest.launch(AddDeviceHomeActivity.class, StartFlowTest.nextStarted());
        // the title's add button
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Whether the home list, laid out as on a phone, shows a device row of the name. */
    private static boolean listed(MainTabActivity main, String name) {
        PullToRefreshExpandableListView view = main.findViewById(R.id.cameralist_elv);
        ExpandableListView list = view.getRefreshableView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.name_tv);
            if (text != null && name.contentEquals(text.getText())) {
                return true;
            }
        }
        return false;
    }

    /** A finger's pull down the home list, from its top. */
    private static void pullDown(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 50, 0));
        for (int y = 100; y <= 900; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 900, 0));
    }

    /** Two devices added in turn each show on the list, and one pull-down after a load reloads it. */
    @Test
    public void devicesAddedInTurnShowAndAPullReloads() throws Exception {
        addCamera("Q45678901").model = "DS-2CD2347G2-LU";
        addCamera("Q56789012").model = "DS-2CD2087G2-LU";
        MainTabActivity main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.HOME);

        waitUntil(scan(main, "Q45678901\r\nABCDEF\r\nDS-2CD2347G2-LU")::isFinishing);
        waitUntil(() -> listed(main, "DS-2CD2347G2-LU"));
        // with a device listed the list's add button is gone: the scanner opens by the route that button takes
        waitUntil(scan(() -> ARouter.getInstance().build("/device/add/qrCodeCaptureActivity")
                .withString("scan_device_qrcode_type", "scan_device_info").navigation(),
                "Q56789012\r\nABCDEF\r\nDS-2CD2087G2-LU")::isFinishing);
        waitUntil(() -> listed(main, "DS-2CD2087G2-LU"));

        // a device the account got elsewhere shows after the user's first pull
        server.addDevice(server.findAccount(StartFlowTest.EMAIL), "P10000009", "Porch", 1);
        PullToRefreshExpandableListView view = main.findViewById(R.id.cameralist_elv);
        waitUntil(() -> !view.isRefreshing());
        pullDown(view);
        waitUntil(() -> listed(main, "Porch"));
    }

    /** A code without the verification code: it is asked for, and a wrong one is told. */
    @Test
    public void wrongVerificationCodeIsTold() throws Exception {
        addCamera("Q34567890");
        MainTabActivity main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.HOME);

        AddDeviceHomeActivity page = scan(main, "Q34567890");
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText("ZZZZZZ");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> page.getString(R.string.verify_code_incorret).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }
}
