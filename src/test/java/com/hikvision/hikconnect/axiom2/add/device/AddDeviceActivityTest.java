package com.hikvision.hikconnect.axiom2.add.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.add.qrcode.activity.QrCodeCaptureActivity;
import com.hikvision.hikconnect.axiom2.extdev.CardReaderSettingActivity;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListActivity;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding peripherals from the hub's main screen ("+", reached from the hub's row on the home list): a detector and
 * a card reader by the manual add (type, model, serial), a detector by scanning its code. The hub enrols each under
 * its serial, its settings open, and the hub's device list shows it; an empty serial is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {

    /** The manual add's types: the detector first, the card reader last. */
    private static final int DETECTOR = 0;
    private static final int CARD_READER = 6;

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
    public void detectorsAndCardReaderAreEnrolledAndListed() throws Exception {
        Intent settings = enrol(typed(DETECTOR, "Q7700001"));
        assertEquals(DefendZoneSettingListActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("magneticContact", settings.getStringExtra("extra_detector_type"));
        assertEquals("Q7700001", support.hub.zone(1).get("detectorSeq").getAsString());

        settings = enrol(typed(CARD_READER, "Q7700002"));
        assertEquals(CardReaderSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Q7700002", support.hub.device(SimulatedHub.CARD_READERS, 1).get("seq").getAsString());

        QrCodeCaptureActivity scanner = openScanner();
        assertTrue(HubTestSupport.viewWithText(scanner, scanner.getString(R.string.scan_find_qrcode_tips)).isShown());
        assertTrue(HubTestSupport.viewWithText(scanner, scanner.getString(R.string.kAddDevice)).isShown());
        scanner.surfaceCreated(scanner.getSurfaceView().getHolder());
        scanner.captureHandler.obtainMessage(R.id.decode_succeeded, "Q7700003\nDS-PDP15P-EG2-WE").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        enrol(shadowOf(scanner).getNextStartedActivity());
        assertEquals("Q7700003", support.hub.zone(2).get("detectorSeq").getAsString());
        assertEquals("passiveInfraredDetector", support.hub.zone(2).get("detectorType").getAsString());

        Axiom2MainActivity main = support.openMainScreen();
        HubTestSupport.waitFor(() -> HubTestSupport.rowWithText(main, "Zone 2") != null);
        for (String name : new String[]{"Zone 1", "CardReader 1", "Zone 2"}) {
            assertNotNull(name, HubTestSupport.rowWithText(main, name));
        }
    }

    @Test
    public void emptySerialIsRefused() throws Exception {
        ManualAddDeviceActivity manual = manualAdd(DETECTOR);
        manual.findViewById(R.id.btn_next).performClick();

        assertEquals(manual.getString(R.string.serial_number_is_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manual).getNextStartedActivity());
        assertFalse(manual.isFinishing());
    }

    /** The add screen enrols the device and closes; the settings page it opened. */
    private Intent enrol(Intent add) throws InterruptedException {
        AddDeviceActivity adding = Robolectric.buildActivity(AddDeviceActivity.class, add).setup().get();
        HubTestSupport.waitFor(adding::isFinishing);
        assertTrue(support.hub.requests().toString(), adding.isFinishing());
        return shadowOf(adding).getNextStartedActivity();
    }

    /** The manual add of the type, with the serial typed; the add screen it opens. */
    private Intent typed(int type, String serial) throws Exception {
        ManualAddDeviceActivity manual = manualAdd(type);
        ((EditText) manual.findViewById(R.id.et_serial)).setText(serial);
        manual.findViewById(R.id.btn_next).performClick();
        return shadowOf(manual).getNextStartedActivity();
    }

    /** "+" on the hub's main screen: the hub's scan page. */
    private QrCodeCaptureActivity openScanner() throws Exception {
        Axiom2MainActivity main = support.openMainScreen();
        main.findViewById(R.id.device_container).findViewById(R.id.iv_add).performClick();
        HubTestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return HubTestSupport.next(main, QrCodeCaptureActivity.class);
    }

    /** The scan page's manual add, the type picked from its sheet (by its position). */
    private ManualAddDeviceActivity manualAdd(int type) throws Exception {
        QrCodeCaptureActivity scanner = openScanner();
        HubTestSupport.viewWithText(scanner, scanner.getString(R.string.axiom2_manual_add)).performClick();
        ManualAddDeviceActivity manual = HubTestSupport.next(scanner, ManualAddDeviceActivity.class);
        manual.findViewById(R.id.tv_type).performClick();
        manual.onItemClick(type); // the type's row of the sheet
        HubTestSupport.waitFor(() -> manual.findViewById(R.id.btn_next).isEnabled());
        return manual;
    }
}
