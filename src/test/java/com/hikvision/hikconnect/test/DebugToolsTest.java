package com.hikvision.hikconnect.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvoro.iVMS.base.constant.DeviceConstant;
import com.elvoro.iVMS.entity.LocalDevice;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.push.bean.PushType;
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService;
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton;
import com.hikvision.hikconnect.test.push.HikNewPushActivity;
import com.hikvision.hikconnect.test.saas.SaaSTestActivity;
import com.hikvision.hikconnect.test.stream.SaveRawStreamActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import unnamed.ChannelManager;
import unnamed.Preference;
import unnamed.PreferenceKeys;

/**
 * The developer tools: the push platform switch, the raw-stream toggles, the LAN devices'
 * activation state, the ISAPI pass-through and the players' debug configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugToolsTest {

    /** The test menu, as the app's page service opens it. */
    private static HikTestActivity openMenu() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(ActivityUtilsService.class).openHikTest(home);
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(HikTestActivity.class.getName(), menu.getComponent().getClassName());
        return Robolectric.buildActivity(HikTestActivity.class, menu).setup().get();
    }

    /** One of the menu's tools, from its row. */
    private static <T extends Activity> T openTool(int row, Class<T> tool) {
        HikTestActivity page = openMenu();
        page.findViewById(row).performClick();
        return Robolectric.buildActivity(tool, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    /** Waits for the dialog that shows a tool's answer, and returns its text. */
    private static String answer(String title) throws Exception {
        DeviceSettingTestSupport.waitUntil(() -> message(title) != null);
        return message(title);
    }

    /** The text of the shown dialog with the title; a tool's form (no text) is passed over. */
    private static String message(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            CharSequence message = dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getMessage() : null;
            if (title.equals(String.valueOf(shadowOf(dialog).getTitle())) && message != null && message.length() > 0) {
                return message.toString();
            }
        }
        return null;
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the click on through the main thread
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pushPlatformIsChosenAndReset() {
        HikNewPushActivity page = openTool(R.id.push_type_test, HikNewPushActivity.class);
        ListView list = page.findViewById(R.id.address_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("FCM 推送".equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
            }
        }
        confirmLatestDialog();
        assertEquals(PushType.Fcm.getValue(), (int) PreferenceKeys.newPushPlatform.get());

        page.findViewById(R.id.btn_reset).performClick();
        confirmLatestDialog();
        assertEquals(-1, (int) PreferenceKeys.newPushPlatform.get());
    }

    /** A raw-stream switch keeps what it was set to: the page shows it again when it opens again. */
    @Test
    public void rawStreamSwitchIsKept() {
        SaveRawStreamActivity page = openTool(R.id.stream_save, SaveRawStreamActivity.class);
        page.findViewById(R.id.switch_live_play).performClick();
        assertTrue(((HikSwitchButton) page.findViewById(R.id.switch_live_play)).isChecked());

        page = openTool(R.id.stream_save, SaveRawStreamActivity.class);
        assertTrue(((HikSwitchButton) page.findViewById(R.id.switch_live_play)).isChecked());
        assertFalse(((HikSwitchButton) page.findViewById(R.id.switch_cloud_download)).isChecked());
    }

    /** The LAN devices' activation state, as each answers a login: one line a device. */
    @Test
    public void activateStateTellsTheLanDevicesApart() throws Exception {
        SimulatedDevice fresh = new SimulatedDevice("DS-2CD2000000000000AAAA00000071", "192.0.2.71", 8000);
        fresh.activated = false;
        SimulatedDevices.add(fresh);
        SimulatedDevices.add(new SimulatedDevice("DS-2CD2000000000000AAAA00000072", "192.0.2.72", 8000).addUser("admin", "Abc12345"));
        SimulatedDevices.add(new SimulatedDevice("DS-2CD2000000000000AAAA00000074", "192.0.2.74", 8000).addUser("admin", "Other123"));
        for (String address : new String[] {"192.0.2.71", "192.0.2.72", "192.0.2.74"}) {
            LocalDevice device = new LocalDevice();
            device.setName("Cam " + address.substring(8));
            device.regModeType = DeviceConstant.REG_MODE_TYPE_ENUM.IP_DOMAIN;
            device.ipAddress = address;
            device.setLoginName("admin");
            device.setLoginPassword("Abc12345");
            ChannelManager.getInstance().addDevice(device);
        }
        try {
            HikTestActivity menu = openMenu();
            menu.findViewById(R.id.activate_state).performClick();
            DeviceSettingTestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && "Activate state".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
            ListView rows = ShadowAlertDialog.getLatestAlertDialog().getListView();
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, 1920);
            assertEquals(3, rows.getChildCount());
            assertEquals("Cam 71 (192.0.2.71): " + menu.getString(R.string.kNotActivate), ((TextView) rows.getChildAt(0)).getText().toString());
            assertEquals("Cam 72 (192.0.2.72): " + menu.getString(R.string.kAlreadyActivate), ((TextView) rows.getChildAt(1)).getText().toString());
            assertEquals("Cam 74 (192.0.2.74): " + menu.getString(R.string.kAlreadyActivate), ((TextView) rows.getChildAt(2)).getText().toString());
        } finally {
            SimulatedDevices.clear();
        }
    }

    /** An ISAPI request typed on the pass-through tool reaches the device through the cloud; its answer shows. */
    @Test
    public void passThroughShowsTheDevicesAnswer() throws Exception {
        DeviceSettingTestSupport.startCloud();
        SimulatedDevices.add(new SimulatedDevice("Q10001", "192.0.2.73", 8000)
                .putIsapi("/ISAPI/System/deviceInfo", "<DeviceInfo><model>DS-2CD2143G0-I</model></DeviceInfo>"));
        try {
            openMenu().findViewById(R.id.pass_through_is_api_test).performClick();
            AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) form.findViewById(R.id.pass_through_serial_et)).setText("Q10001");
            form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("<DeviceInfo><model>DS-2CD2143G0-I</model></DeviceInfo>", answer("ISAPI pass-through"));
        } finally {
            DeviceSettingTestSupport.stopCloud();
        }
    }

    /** Playback debug switches the players' configuration to the debug one and back. */
    @Test
    public void playbackDebugSwitchesOnAndOff() {
        HikTestActivity menu = openMenu();
        menu.findViewById(R.id.playback_debug).performClick();
        assertEquals("Playback debug: on", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.playback_debug).performClick();
        assertEquals("Playback debug: off", ShadowToast.getTextOfLatestToast());
    }

    /** The React Native page switch is kept on its own: the retry time that an excel export left stays as it was. */
    @Test
    public void rnPageSwitchIsKeptApartFromTheExportRetryTime() throws Exception {
        // as in a new process, each preference opens the file of this test's app
        for (Field key : PreferenceKeys.class.getFields()) {
            if (key.get(null) instanceof Preference) {
                ((Preference<?>) key.get(null)).reset();
            }
        }
        // an export left its next allowed time
        PreferenceKeys.excelExportRetryTime.set(2000000000);
        openMenu().findViewById(R.id.switch_rn_page).performClick();
        assertEquals(2000000000, (int) PreferenceKeys.excelExportRetryTime.get());
        assertTrue(((Switch) openMenu().findViewById(R.id.switch_rn_page)).isChecked());
    }

    /** The environment typed on the SaaS tool (proxy path words dropped) is kept and shown when it opens again. */
    @Test
    public void saasEnvironmentIsKept() {
        SaaSTestActivity page = openTool(R.id.saas_api_test, SaaSTestActivity.class);
        ((EditText) page.findViewById(R.id.et_custom)).setText("customer/proxy/abc");
        page.findViewById(R.id.btn_test4).performClick();
        assertTrue(page.isFinishing());

        page = openTool(R.id.saas_api_test, SaaSTestActivity.class);
        assertEquals("当前环境： customer/proxy/abc", ((TextView) page.findViewById(R.id.tv_current)).getText().toString());
    }
}
