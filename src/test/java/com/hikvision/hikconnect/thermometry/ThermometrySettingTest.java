/*
 * Drives the temperature settings screen of a one-channel face temperature terminal under
 * Robolectric and checks what it writes back to the device's access control and mask detection
 * configuration. Each test builds the settings intent with the shared support code and launches
 * the activity. It waits until the list shows its single channel row, then lays the list out by
 * hand so that row can be read and tapped. Threshold changes go through a dialog whose positive
 * button either writes to the device or refuses with a toast and stays open. The device's stored
 * configuration bodies are read back as strings and checked with contains or startsWith.
 */
package com.hikvision.hikconnect.thermometry;

import static com.hikvision.hikconnect.thermometry.ThermometryTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton;
import com.hikvision.hikconnect.thermometry.set.ThermometrySettingActivity;
import com.hikvision.hikconnect.thermometry.set.ThermometrySettingViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceKeys;

/**
 * The temperature settings of a face temperature terminal, opened from the device list's settings
 * icon after the list logged into the device: the channel's low and high thresholds are read from
 * the device's access control configuration, changed in the dialogs and written back to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ThermometrySettingTest {
    /**
     * Device configuration paths whose stored bodies the tests read, and in one case clear,
     * through the device object.
     */
    private static final String CONFIG = "/ISAPI/AccessControl/AcsCfg";
    private static final String MASK = "/ISAPI/AccessControl/maskDetection";

    @ClassRule
    public static TestRule cloud = ThermometryTestSupport.cloud();

    /** The settings' list, once it shows the device's channel. */
    private static RecyclerView openSettings() throws Exception {
        ThermometrySettingActivity page = StartFlowTest.launch(ThermometrySettingActivity.class, settingsOfTheDevice());
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The device has one channel, so a single adapter item means its settings have been read.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    /**
     * Measures and lays the list out before every read, so row 0 reflects the latest data. Several
     * callers use it only for that layout, to make row 0 exist before tapping.
     */
    private static String text(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * Types the value and taps the positive button. A refused value leaves the dialog open, so the
     * same dialog can be confirmed again.
     */
    private static void confirm(Dialog dialog, String temperature) {
        ((EditText) dialog.findViewById(R.id.temperatureEt)).setText(temperature);
        dialog.findViewById(R.id.coreframe_alert_positive).performClick();
    }

    private static Dialog lowThresholdDialog(RecyclerView list) {
        text(list, R.id.low_temperature_tv);
        list.getChildAt(0).findViewById(R.id.low_threshold_layout).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theThresholdsAreReadChangedAndSavedOnTheDevice() throws Exception {
        RecyclerView list = openSettings();
        // 37.3 and 35.0 are the high and low thresholds read from the device's configuration.
        assertEquals("37.3", text(list, R.id.alarm_temperature_tv));
        assertEquals("35.0", text(list, R.id.low_temperature_tv));

        confirm(lowThresholdDialog(list), "36.5");
        // The new low threshold is written while the high one is kept, so the written
        // configuration holds both 36.5 and 37.3.
        waitUntil(() -> device.isapi(CONFIG).contains("36.5"));
        assertTrue(device.isapi(CONFIG).contains("37.3"));
        waitUntil(() -> "36.5".equals(text(list, R.id.low_temperature_tv)));

        // the high threshold, within the device's 30.0 to 45.0
        list.getChildAt(0).findViewById(R.id.alarm_threshold_layout).performClick();
        confirm(ShadowDialog.getLatestDialog(), "38.0");
        // After the second change the configuration must hold the new high 38.0 together with the
        // earlier low 36.5.
        waitUntil(() -> device.isapi(CONFIG).contains("38.0") && device.isapi(CONFIG).contains("36.5"));
        waitUntil(() -> "38.0".equals(text(list, R.id.alarm_temperature_tv)));
    }

    /** The country's alarm threshold replaces the device's, the low one moves below it, and both are written once. */
    @Test
    public void aCountryThresholdIsWrittenOnceWithTheLowOneMovedBelowIt() throws Exception {
        Intent settings = settingsOfTheDevice();
        // The country threshold of 34.0 is below the device's low of 35.0, so the low one must
        // move below it, to 33.9.
        PreferenceKeys.countryTemperatureThreshold.set("34.0");
        try {
            ThermometrySettingActivity page = StartFlowTest.launch(ThermometrySettingActivity.class, settings);
            List<Object> published = new ArrayList<>();
            // Every value the view model publishes for its items is recorded, to count how often
            // the list is rebuilt.
            new ViewModelProvider(page).get(ThermometrySettingViewModel.class).getItemsData().observeForever(published::add);
            waitUntil(() -> !published.isEmpty());
            // After the first publish the test waits a further second, so a late second publish
            // would still be caught; exactly one must have happened.
            long settled = System.currentTimeMillis() + 1000;
            waitUntil(() -> System.currentTimeMillis() > settled);
            assertEquals(1, published.size());
            assertTrue(device.isapi(CONFIG).contains("34.0"));
            assertTrue(device.isapi(CONFIG).contains("33.9"));
        } finally {
            // The finally block clears the country threshold even when an assertion fails, so
            // later tests in the class do not inherit it.
            PreferenceKeys.countryTemperatureThreshold.set("");
        }
    }

    @Test
    public void theMaskDetectionSwitchIsSavedOnTheDeviceAndShownOnReopening() throws Exception {
        Intent settings = settingsOfTheDevice();
        RecyclerView list = StartFlowTest.launch(ThermometrySettingActivity.class, settings).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        text(list, R.id.low_temperature_tv);
        HikSwitchButton mask = list.getChildAt(0).findViewById(R.id.mask_detection_switch);
        assertTrue(mask.isChecked());
        mask.performClick();
        // Turning the switch off writes enable false inside a MaskDetection object to the device.
        waitUntil(() -> device.isapi(MASK).contains("\"enable\":false"));
        assertTrue(device.isapi(MASK).startsWith("{\"MaskDetection\":{"));

        // Reopening with the same intent reads the mask setting back from the device, so the
        // switch now shows off.
        ThermometrySettingActivity reopened = StartFlowTest.launch(ThermometrySettingActivity.class, settings);
        RecyclerView again = reopened.findViewById(R.id.recyclerView);
        waitUntil(() -> again.getAdapter().getItemCount() == 1);
        text(again, R.id.low_temperature_tv);
        assertFalse(((HikSwitchButton) again.getChildAt(0).findViewById(R.id.mask_detection_switch)).isChecked());
    }

    @Test
    public void aSecondTapBeforeTheRefreshedListIsLaidOutIsIgnored() throws Exception {
        RecyclerView list = openSettings();
        text(list, R.id.low_temperature_tv);
        HikSwitchButton realTime = list.getChildAt(0).findViewById(R.id.real_time_switch);
        boolean wasOn = realTime.isChecked();
        // Two taps come before the refreshed list is laid out again. The switch must end up
        // flipped once, so the second tap has no effect.
        realTime.performClick();
        realTime.performClick();
        text(list, R.id.low_temperature_tv);
        assertEquals(!wasOn, ((HikSwitchButton) list.getChildAt(0).findViewById(R.id.real_time_switch)).isChecked());
    }

    @Test
    public void aLowThresholdOutsideTheDeviceRangeOrNotBelowTheHighOneIsRefused() throws Exception {
        RecyclerView list = openSettings();
        Dialog dialog = lowThresholdDialog(list);
        // the device takes 30.0 to 40.0
        confirm(dialog, "40.5");
        // A value outside the device's range is refused with the limit toast and the dialog stays
        // open.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.temp_not_in_limit), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // in range, but not below the high threshold 37.3
        confirm(dialog, "37.3");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tmt_low_temperature_less_high_temperature),
                ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Neither refused value reaches the device, which still holds its low threshold of 35.0.
        assertTrue(device.isapi(CONFIG).contains("35.0"));
    }

    @Test
    public void settingsThatCannotBeReadShowTheFaultPage() throws Exception {
        Intent settings = settingsOfTheDevice();
        // the terminal stops answering its access control configuration
        device.putIsapi(CONFIG, null);
        ThermometrySettingActivity page = StartFlowTest.launch(ThermometrySettingActivity.class, settings);
        waitUntil(() -> page.findViewById(R.id.page_fault_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
    }
}
