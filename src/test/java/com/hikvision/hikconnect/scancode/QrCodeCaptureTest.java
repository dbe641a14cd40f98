package com.hikvision.hikconnect.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.alarmhost.axiom.view.AddWirelessDeviceActivity;
import com.hikvision.hikconnect.scancode.activity.QrCodeCaptureActivity;
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The code scanner that the alarm host service opens to add a detector to the hub
 * (/device/add/qrCodeCaptureActivity): its tip tells where the code is; the serial of the code
 * read goes on to adding that wireless device to the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeCaptureTest {

    @Test
    public void scannedDetectorGoesOnToTheHubsAdd() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(AlarmHostService.class).openDetectorQrCodeCapture(host, 1, true);
        Intent opened = shadowOf(host).getNextStartedActivity();
        QrCodeCaptureActivity page = Robolectric.buildActivity(QrCodeCaptureActivity.class, opened).setup().get();

        // its tip, tapped, tells where a device's code is
        TextView tip = page.findViewById(R.id.find_qrcode_tips);
        assertTrue(tip.isShown());
        assertEquals(page.getString(R.string.scan_find_qrcode_tips), tip.getText().toString());
        tip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tips = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("find_qrcode_tips")).requireView();
        assertTrue(tips.findViewById(R.id.device_title).isShown());
        assertFalse(tips.findViewById(R.id.mine_code_title).isShown());

        // the camera's surface comes up and the decoder reads a code from a frame
        page.surfaceCreated(page.getSurfaceView().getHolder());
        page.captureHandler.obtainMessage(R.id.decode_succeeded, "Q12345678\nDS-PDMC-EG2-WE").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        Intent next = shadowOf(page).getNextStartedActivity();
        AddWirelessDeviceActivity add = Robolectric.buildActivity(AddWirelessDeviceActivity.class, next).setup().get();
        assertEquals("Q12345678", ((EditText) add.findViewById(R.id.et_serial)).getText().toString());
    }
}
