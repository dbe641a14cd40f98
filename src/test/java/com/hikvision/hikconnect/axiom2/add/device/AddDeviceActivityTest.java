package com.hikvision.hikconnect.axiom2.add.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.add.qrcode.activity.QrCodeCaptureActivity;
import com.hikvision.hikconnect.axiom2.extdev.KeyPadSettingActivity;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a keypad from the hub's main screen: "+", the manual add (type, model, serial), then
 * enrolment: the hub enrols the keypad and its settings open; an empty serial is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q51515151");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void keypadIsEnrolledAndItsSettingsOpen() throws Exception {
        ManualAddDeviceActivity manual = openManualAdd();
        ((EditText) manual.findViewById(R.id.et_serial)).setText("Q7700001");
        manual.findViewById(R.id.btn_next).performClick();

        Intent enrol = shadowOf(manual).getNextStartedActivity();
        AddDeviceActivity adding = Robolectric.buildActivity(AddDeviceActivity.class, enrol).setup().get();
        HubTestSupport.waitFor(adding::isFinishing);

        JsonObject keypad = support.hub.device(SimulatedHub.KEYPADS, 1);
        assertNotNull(support.hub.requests().toString(), keypad);
        assertEquals("Q7700001", keypad.get("seq").getAsString());
        assertEquals("DS-PK1-E-WE", keypad.get("model").getAsString());
        Intent settings = shadowOf(adding).getNextStartedActivity();
        assertEquals(KeyPadSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(adding.isFinishing());
    }

    @Test
    public void emptySerialIsRefused() throws Exception {
        ManualAddDeviceActivity manual = openManualAdd();
        manual.findViewById(R.id.btn_next).performClick();

        assertEquals(manual.getString(R.string.serial_number_is_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manual).getNextStartedActivity());
        assertFalse(manual.isFinishing());
    }

    /** "+" on the hub's main screen, the scanner's manual add, the keypad picked. */
    private ManualAddDeviceActivity openManualAdd() throws Exception {
        Axiom2MainActivity main = support.openMainScreen();
        main.findViewById(R.id.device_container).findViewById(R.id.iv_add).performClick();
        HubTestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(QrCodeCaptureActivity.class.getName(), scan.getComponent().getClassName());
        QrCodeCaptureActivity scanner = Robolectric.buildActivity(QrCodeCaptureActivity.class, scan).setup().get();
        HubTestSupport.viewWithText(scanner, scanner.getString(R.string.axiom2_manual_add)).performClick();

        ManualAddDeviceActivity manual = Robolectric.buildActivity(ManualAddDeviceActivity.class,
                shadowOf(scanner).getNextStartedActivity()).setup().get();
        manual.findViewById(R.id.tv_type).performClick();
        manual.onItemClick(0); // the keypad
        HubTestSupport.waitFor(() -> manual.findViewById(R.id.btn_next).isEnabled());
        return manual;
    }
}
