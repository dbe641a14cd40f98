/*
 * Opens a site owner transfer request from a message that carries a phone number. Taps the number
 * and reads the option sheet that appears, which must list that number as its only row. Tapping
 * the row must close the sheet and start a dial intent for that number.
 */
package com.hikvision.hikconnect.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.site.SiteOwnerTransferTest;
import com.hikvision.hikconnect.site.activity.SiteOwnerTransferActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The option sheet, as a site owner transfer request opens it: the installer's number, tapped, is offered and dialled. */
@RunWith(RobolectricTestRunner.class)
public class OptionSheetDialogTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Test
    public void theInstallersNumberIsOfferedAndDialled() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        Map<String, Object> message = server.convergence.addMessage(server.findAccount(StartFlowTest.EMAIL), 3, "Installer Ltd", "ak5");
        message.put("phone", "+442079460000");
        SiteOwnerTransferActivity page = SiteOwnerTransferTest.openRequest(message);

        page.findViewById(R.id.phoneTv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        LinearLayout rows = sheet.findViewById(R.id.listLl);
        // Only one number is on the message, so the sheet must hold exactly one row.
        assertEquals(1, rows.getChildCount());
        assertEquals("+442079460000", ((TextView) rows.getChildAt(0)).getText().toString());
        // This one tap must both dismiss the sheet and start the dialler, as the next checks
        // require.
        rows.getChildAt(0).performClick();

        assertFalse(sheet.isShowing());
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number goes into a tel: URI unchanged, with its leading plus kept.
        assertEquals("tel:+442079460000", dial.getDataString());
    }
}
