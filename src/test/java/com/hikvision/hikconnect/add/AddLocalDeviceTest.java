/*
 * Starts a logged-in cloud session through DeviceSettingTestSupport and registers a simulated
 * recorder on the local network with an admin user and two analog channels. openAddPage asks the
 * add service for the add page, lets the main looper run, finds the first-use prompt fragment,
 * checks its tip and closes it. save types a name, an address and the admin login, then taps the
 * title bar's add button. The test waits until the page shows the channel count that the device
 * reported and checks that the device was stored. A second device is then added with a refused
 * password, and its page is expected to show the password error as a toast. tearDown stops the
 * cloud after each test.
 */
package com.hikvision.hikconnect.add;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvoro.iVMS.entity.LocalDevice;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.add.localdevice.AddDeviceHomeActivity;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.scancode.fragment.AddDevicePromptFragment;
import com.hikvision.hikconnect.sdk.arouter.deviceadd.AddModuleNavigateService;
import com.hikvision.hikconnect.sdk.util.Utils;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChannelManager;

/**
 * Adding a device of the local network by its address, after a logged-in launch, on the page that the
 * add service opens: the first add shows its prompt once; the saved device is logged in and shown
 * with the channels it has.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLocalDeviceTest {
    /**
     * The full serial the simulated recorder reports; the saved device must carry it.
     */
    private static final String SERIAL = "DS-7608NI0120190101CCRR123456789";

    private MainTabActivity home;

    @Before
    public void setUp() throws Exception {
        home = DeviceSettingTestSupport.startCloud();
        // The device answers at this address and port and accepts only this user and password.
        SimulatedDevice nvr = new SimulatedDevice(SERIAL, "192.0.2.64", 8000).addUser("admin", "Abc12345");
        // The channel count that the page must later show, as "2", once the device has been logged
        // in.
        nvr.analogChannels = 2;
        SimulatedDevices.add(nvr);
    }

    @After
    public void tearDown() {
        // Stops the cloud that setUp started, so the next test begins without it.
        DeviceSettingTestSupport.stopCloud();
    }

    private static void type(AddDeviceHomeActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The page that the add service opens; its first-use prompt, read and closed. */
    private AddDeviceHomeActivity openAddPage() {
        // The add service starts the page from the home activity, and next picks that started page
        // up.
        ARouter.getInstance().navigation(AddModuleNavigateService.class).openAddDevice(home);
        AddDeviceHomeActivity page = DeviceSettingTestSupport.next(home, AddDeviceHomeActivity.class);
        // Runs the main looper for 200 ms so that posted work, the prompt fragment included, has
        // run before the fragments are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AddDevicePromptFragment prompt = null;
        // The last prompt fragment found is kept; if none is found, prompt stays null and the next
        // step fails the test.
        for (Fragment shown : page.getSupportFragmentManager().getFragments()) {
            if (shown instanceof AddDevicePromptFragment) {
                prompt = (AddDevicePromptFragment) shown;
            }
        }
        assertEquals(page.getString(R.string.add_device_prompt_tip1),
                ((TextView) prompt.requireView().findViewById(R.id.tv_add_device_prompt_tip1)).getText().toString());
        // Tapping the button closes the prompt, and the idle lets the removal finish before
        // isAdded is checked.
        prompt.requireView().findViewById(R.id.i_know_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!prompt.isAdded());
        return page;
    }

    /** Types the device's name, address and login and taps the title's save button. */
    private static void save(AddDeviceHomeActivity page, String name, String address, String password) {
        type(page, R.id.deviceedit_devicename_editview, name);
        type(page, R.id.deviceedit_ipdomain_address_editview, address);
        // The user name is fixed to admin, the only user the simulated devices accept.
        type(page, R.id.deviceedit_username_editview, "admin");
        type(page, R.id.deviceedit_password_editview, password);
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(2)).getChildAt(0).performClick();
    }

    @Test
    public void addsADeviceByItsAddressAfterTheFirstUsePrompt() throws Exception {
        AddDeviceHomeActivity page = openAddPage();
        save(page, "Shop", "192.0.2.64", "Abc12345");

        // The channel field is filled only after the device answers, so the test waits for it
        // rather than checking at once.
        waitUntil(() -> "2".equals(((EditText) page.findViewById(R.id.deviceedit_channel_count_editview)).getText().toString()));
        LocalDevice saved = AddDeviceHomeActivity.getCurrentDevice();
        assertEquals(SERIAL, saved.getFullSerial());
        assertEquals("Shop", ((EditText) page.findViewById(R.id.deviceedit_devicename_editview)).getText().toString());
        // stored under a new id
        assertEquals(saved, ChannelManager.getInstance().getDeviceByDbId(saved.getDbId()));
        // Once the device is saved, its address can no longer be edited.
        assertTrue(!page.findViewById(R.id.deviceedit_ipdomain_address_editview).isEnabled());

        // a second device, which refuses the password: the page tells the device's error
        SimulatedDevices.add(new SimulatedDevice("DS-2CD2143G0-I20190101CCRR987654321", "192.0.2.65", 8000).addUser("admin", "Abc12345"));
        ARouter.getInstance().navigation(AddModuleNavigateService.class).openAddDevice(home);
        // This page is used without openAddPage because the prompt shows only on the first add.
        AddDeviceHomeActivity second = DeviceSettingTestSupport.next(home, AddDeviceHomeActivity.class);
        save(second, "Yard", "192.0.2.65", "wrong");
        // The expected toast is built with the same error-tip helper and the SDK's password-error
        // code, so it matches whatever the resources word it as.
        String refused = Utils.getErrorTip(second, R.string.data_device_operation_failed, HCNetSDK.NET_DVR_PASSWORD_ERROR);
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
    }
}
