package com.hikvision.hikconnect.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.scancode.activity.QrCodeCaptureActivity;
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The code scanner that the alarm host service opens (/device/add/qrCodeCaptureActivity): the text
 * of the code read hands back to the caller, with what the caller opened it for.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeCaptureTest {

    @Test
    public void scannedTextGoesBackToTheCaller() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().navigation(AlarmHostService.class).startAlarm(host);
        Intent opened = shadowOf(host).getNextStartedActivity();
        QrCodeCaptureActivity page = Robolectric.buildActivity(QrCodeCaptureActivity.class, opened).setup().get();

        // the camera's surface comes up and the decoder reads a code from a frame
        page.surfaceCreated(page.getSurfaceView().getHolder());
        page.captureHandler.obtainMessage(R.id.decode_succeeded, "SERIAL:Q12345678").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("SERIAL:Q12345678", result.getStringExtra(QrCodeCaptureActivity.EXTRA_SCAN_RESULT));
        assertTrue(result.getBooleanExtra("com.hikvision.hikconnectEXTRA_FROM_AXIOM", false));
    }
}
