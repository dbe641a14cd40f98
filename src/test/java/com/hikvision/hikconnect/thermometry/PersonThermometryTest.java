/*
 * Drives the temperature-screening list and live view through the helpers of
 * ThermometryTestSupport and the simulated LAN device. openLiveView adds the device with a stored
 * password, taps its camera card, and launches the live view from the intent that tap started, in
 * landscape. raiseFaceTemperature packs a face-temperature event as JSON with a four-byte picture
 * into the SDK's ISAPI alarm structures and raises it on the device. The tests then wait for the
 * counters and capture colours to follow. Other tests cover the password prompt for a device with
 * no stored login, the settings icon, and the tip shown for a camera whose service is off.
 */
package com.hikvision.hikconnect.thermometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.hikvision.hikconnect.thermometry.ThermometryTestSupport.*;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hcnetsdk.jna.HCNetSDKByJNA;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.thermometry.list.PersonThermometryActivity;
import com.hikvision.hikconnect.thermometry.perview.ThermometryLivePlayActivity;
import com.hikvision.hikconnect.thermometry.set.ThermometrySettingActivity;
import com.hikvision.netsdk.SimulatedDevices;
import com.sun.jna.Memory;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.CameraSelectionCache;

/**
 * The temperature screening from the services tab: its entry opens the device list (the provider
 * /thermometry/service), a camera of the list logs into its device over the LAN (address and login
 * from the cloud) and opens the live view, whose statistics count the face temperatures the device
 * reports.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonThermometryTest {
    /**
     * The rule brings the cloud up once for the class; all tests here use the same server.
     */
    @ClassRule
    public static TestRule cloud = ThermometryTestSupport.cloud();

    /** The device reports a face temperature on its alarm channel, with the face picture. */
    private int raiseFaceTemperature(float temperature, boolean abnormal, boolean mask) {
        // The temperature goes in as Java prints a float (38.6f becomes 38.6), abnormal as true or
        // false, and the mask as "yes" or "no".
        String json = "{\"channelID\":1,\"dateTime\":\"2026-12-15T10:00:00+0000\",\"eventType\":\"FaceTemperatureMeasurementEvent\","
                + "\"FaceTemperatureMeasurementEvent\":{\"thermometryUnit\":\"celsius\",\"currTemperature\":" + temperature
                + ",\"isAbnomalTemperature\":" + abnormal + ",\"mask\":\"" + (mask ? "yes" : "no") + "\"}}";
        // One byte more than the text for the terminating zero that setString writes; the JSON is
        // plain ASCII, so its char count equals its byte count.
        Memory data = new Memory(json.length() + 1);
        data.setString(0, json);
        Memory face = new Memory(4);
        face.write(0, new byte[] {1, 2, 3, 4}, 0, 4);
        HCNetSDKByJNA.NET_DVR_ALARM_ISAPI_PICDATA picture = new HCNetSDKByJNA.NET_DVR_ALARM_ISAPI_PICDATA();
        // The length must match the four bytes written into the face buffer.
        picture.dwPicLen = 4;
        picture.pPicData = face;
        // Copies the Java fields into native memory, so the pointer taken below leads to the
        // filled structure.
        picture.write();
        HCNetSDKByJNA.NET_DVR_ALARM_ISAPI_INFO info = new HCNetSDKByJNA.NET_DVR_ALARM_ISAPI_INFO();
        info.pAlarmData = data;
        // The data length leaves out the terminating zero.
        info.dwAlarmDataLen = json.length();
        info.byPicturesNumber = 1;
        info.pPicPackData = picture.getPointer();
        // The callers treat a positive result as the alarm having been taken up, and retry until
        // it is.
        return SimulatedDevices.raiseAlarm(device, 0x6009, info);
    }

    /** The live view that the list opens on a tap on the device's camera, after logging into the device. */
    private static ThermometryLivePlayActivity openLiveView() throws Exception {
        // With a stored password the card's tap logs in without a prompt; compare addDevice(null)
        // below.
        addDevice("pass12345");
        PersonThermometryActivity list = openList();
        row(list, R.id.card_operate_layout).findViewById(R.id.card_operate_layout).performClick();
        Intent live = StartFlowTest.nextStarted();
        assertNotNull("the live view was not opened", live);
        // Landscape is added to the configuration before launch, so the live view is created in
        // landscape.
        RuntimeEnvironment.setQualifiers("+land");
        ThermometryLivePlayActivity page = StartFlowTest.launch(ThermometryLivePlayActivity.class, live);
        // The two views can come up after the launch returns, so the test waits for both.
        waitUntil(() -> page.findViewById(R.id.totalView) != null && page.findViewById(R.id.title_bar) != null);
        return page;
    }

    @Test
    public void aCameraOfTheListOpensTheLiveViewWithItsTitleAndStatistics() throws Exception {
        ThermometryLivePlayActivity page = openLiveView();
        assertTrue(page.findViewById(R.id.title_bar).isShown());
        assertTrue(page.findViewById(R.id.totalView).isShown());
    }

    @Test
    public void theLiveViewCountsTheFaceTemperaturesTheDeviceReports() throws Exception {
        ThermometryLivePlayActivity page = openLiveView();
        // the statistics arm the device's alarms once the video plays
        waitUntil(() -> raiseFaceTemperature(38.6f, true, false) > 0);
        // First event, 38.6 abnormal and without a mask: total 1, abnormal 1, no-mask 1.
        waitUntil(() -> "1".contentEquals(((TextView) page.findViewById(R.id.totalView)).getText()));
        assertEquals("1", ((TextView) page.findViewById(R.id.abnormalView)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.noMaskView)).getText().toString());

        // Then 36.4, normal and masked: total 2, normal 1, and no-mask stays at 1.
        raiseFaceTemperature(36.4f, false, true);
        waitUntil(() -> "2".contentEquals(((TextView) page.findViewById(R.id.totalView)).getText()));
        assertEquals("1", ((TextView) page.findViewById(R.id.normalView)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.noMaskView)).getText().toString());

        // three faces in a row, before the screen updates: each is counted
        raiseFaceTemperature(36.5f, false, true);
        raiseFaceTemperature(36.6f, false, true);
        raiseFaceTemperature(38.9f, true, false);
        // The three add two normal faces and one abnormal face: total 5, normal 1+2=3, abnormal
        // 1+1=2.
        waitUntil(() -> "5".contentEquals(((TextView) page.findViewById(R.id.totalView)).getText()));
        assertEquals("3", ((TextView) page.findViewById(R.id.normalView)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.abnormalView)).getText().toString());
    }

    /** The state of the colour bar over the live view's capture at the position (the newest first). */
    private static Drawable.ConstantState colourBar(ThermometryLivePlayActivity page, int position) {
        // A new holder is bound for the position instead of reading a laid-out child, so the
        // result does not depend on which captures are on screen.
        RecyclerView captures = page.findViewById(R.id.alarmLayout);
        RecyclerView.Adapter adapter = captures.getAdapter();
        RecyclerView.ViewHolder capture = adapter.createViewHolder(captures, adapter.getItemViewType(position));
        adapter.bindViewHolder(capture, position);
        // The ConstantState is compared by identity; the test relies on drawables loaded from one
        // resource sharing it.
        return capture.itemView.findViewById(R.id.alarmTypeColor).getBackground().getConstantState();
    }

    @Test
    public void theLiveViewMarksAFeverAndAMissingMaskEachWithItsOwnColour() throws Exception {
        ThermometryLivePlayActivity page = openLiveView();
        // a fever with a mask on, then a normal temperature without a mask
        waitUntil(() -> raiseFaceTemperature(38.6f, true, true) > 0);
        waitUntil(() -> "1".contentEquals(((TextView) page.findViewById(R.id.totalView)).getText()));
        raiseFaceTemperature(36.4f, false, false);
        waitUntil(() -> "2".contentEquals(((TextView) page.findViewById(R.id.totalView)).getText()));

        // The newest capture is at position 0: the normal face without a mask gets the no-mask
        // gradient, and the earlier fever with a mask gets the alarm gradient.
        assertSame(page.getDrawable(R.drawable.background_alarm_without_mask_gradient).getConstantState(), colourBar(page, 0));
        assertSame(page.getDrawable(R.drawable.background_alarm_gradient).getConstantState(), colourBar(page, 1));
    }

    @Test
    public void aDeviceWithoutAStoredLoginAsksForThePasswordAndKeepsIt() throws Exception {
        // Without a stored password, the card's tap has to ask for one.
        addDevice(null);
        PersonThermometryActivity list = openList();
        row(list, R.id.card_operate_layout).findViewById(R.id.card_operate_layout).performClick();

        // Waits until the showing dialog is the one with the password field, not some other
        // dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.passwordEt) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.passwordEt)).setText("pass12345");
        dialog.findViewById(R.id.coreframe_alert_positive).performClick();

        CloudStandInServer.Account account = account();
        // The server records the login for the account and serial once the app has stored it; only
        // then is the password read back.
        waitUntil(() -> StartFlowTest.server.flow.login(account, serial) != null);
        assertEquals("pass12345", StartFlowTest.server.flow.login(account, serial).get("password"));
        assertEquals(ThermometryLivePlayActivity.class.getName(), StartFlowTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theSettingsIconLogsIntoTheDeviceAndOpensItsTemperatureSettings() throws Exception {
        Intent settings = settingsOfTheDevice();
        assertNotNull("the settings were not opened", settings);
        assertEquals(ThermometrySettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(serial, settings.getStringExtra("deviceSerial"));
        // -1 is only the default for an absent extra, so a value of 0 or more proves the device
        // login's user id was passed on.
        assertTrue(settings.getIntExtra("user_id", -1) >= 0);
        // the settings work on the device's temperature cameras the list chose
        assertEquals(1, CameraSelectionCache.INSTANCE.getCache().get(serial).size());
    }

    @Test
    public void aTapOnTheChannelOfACameraWhoseServiceIsOffSaysSo() throws Exception {
        addDevice("pass12345");
        // Marks the device's service as off on the server, so the list shows its disable overlay.
        StartFlowTest.server.convergence.rentDevice(serial, false);
        PersonThermometryActivity list = openList();
        View row = row(list, R.id.card_operate_layout);
        waitUntil(() -> row.findViewById(R.id.disable_layout).getVisibility() == View.VISIBLE);

        // the user's finger on the first channel, where the overlay covers it
        View channel = row.findViewById(R.id.base_channel_item1);
        // Events go in at the RecyclerView, so the overlay gets them as a real touch would, not by
        // calling the channel's click.
        RecyclerView rows = (RecyclerView) row.getParent();
        // Starts at the channel's centre and adds each ancestor's left and top up to the list. For
        // example, a 200-wide channel at left 40 in a row at left 0 gives x = 100 + 40 = 140.
        float x = channel.getWidth() / 2f;
        float y = channel.getHeight() / 2f;
        for (View v = channel; v != rows; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        // A down and then an up at the same point, 100 ms apart, make a single tap.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog's message is the service-disabled tip.
        assertEquals(list.getString(R.string.tmt_service_disable_tip),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
