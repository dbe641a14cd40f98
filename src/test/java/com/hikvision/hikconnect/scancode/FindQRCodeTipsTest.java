/*
 * Opens the QR code scan from the home tab through the add-device route service and taps the tips
 * entry. It then finds the tips dialog fragment by its tag and lays out its view at phone width.
 * Each tip's text view must show its string resource, be visible and take up height. The close
 * button must fit within the page, and tapping it must remove the fragment.
 */
package com.hikvision.hikconnect.scancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.scancode.activity.ScanCodeActivity;
import com.hikvision.hikconnect.scancode.fragment.FindQRCodeTipsDialogFragment;
import com.hikvision.hikconnect.sdk.arouter.deviceadd.AddModuleNavigateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The QR code scan's "where is the QR code" tips, as a phone shows them: every tip with its words,
 * and the button that closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class FindQRCodeTipsTest {

    @After
    public void stop() {
        DeviceSettingTestSupport.stopCloud();
    }

    @Test
    public void tipsShowEveryPlaceOfTheCodeAndClose() throws Exception {
        MainTabActivity home = DeviceSettingTestSupport.startCloud();
        // Goes through the ARouter navigation service, the way the app opens the scan; the next
        // started activity is then launched as the scan page.
        ARouter.getInstance().navigation(AddModuleNavigateService.class).openQrCodeAdd(home);
        ScanCodeActivity scan = DeviceSettingTestSupport.next(home, ScanCodeActivity.class);
        scan.findViewById(R.id.find_qrcode_tips).performClick();
        // Runs the queued fragment transaction so the dialog exists before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        FindQRCodeTipsDialogFragment tips = (FindQRCodeTipsDialogFragment) scan.getSupportFragmentManager().findFragmentByTag("find_qrcode_tips");
        View page = tips.requireView();
        // The width is exact and the height capped at the screen, so the sheet takes its own
        // height, which layout then uses.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        page.layout(0, 0, 1080, page.getMeasuredHeight());

        // Each row pairs a text view's id with the string resource it must show.
        int[][] shown = {
                {R.id.device_title, R.string.qrcode_tips_device},
                {R.id.mine_code_title, R.string.qrcode_tips_mine},
                {R.id.client_soft_title, R.string.qrcode_tips_client},
                {R.id.client_soft_message, R.string.qrcode_tips_client_message},
                {R.id.dvr_nvr_title, R.string.qrcode_tips_dvr_nvr},
                {R.id.dvr_nvr_message, R.string.qrcode_tips_dvr_nvr_message},
        };
        for (int[] tip : shown) {
            TextView text = page.findViewById(tip[0]);
            assertEquals(scan.getString(tip[1]), text.getText().toString());
            // A zero height would mean the tip takes no space after layout even if marked visible.
            assertTrue(text.getVisibility() == View.VISIBLE && text.getHeight() > 0);
        }
        View close = page.findViewById(R.id.btn_know_in_mask_captrue);
        // The button must have a height and end within the laid-out page, so it is not cut off.
        assertTrue(close.getHeight() > 0 && close.getBottom() <= page.getHeight());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click and the following idle must together remove the fragment.
        assertFalse(tips.isAdded());
    }
}
