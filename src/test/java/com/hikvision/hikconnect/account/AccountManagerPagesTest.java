/*
 * Walks one logged-in session through three pages opened from the account manager: the share QR
 * code, the password change and the account deletion. Each step is checked against the server's
 * record of the account. The steps share state and must run in order: the password check relies on
 * the registered password, and deletion comes last because it removes the account the earlier
 * steps use. open clicks a row of the manager and launches the screen that row starts, asserting
 * it is of the given class.
 */
package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.ImageView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.manager.AccountManagerActivity;
import com.hikvision.hikconnect.account.manager.PswSecurityActivity;
import com.hikvision.hikconnect.account.manager.cancellation.AccountCancellationActivity;
import com.hikvision.hikconnect.account.manager.qrcode.DeviceQRCodeActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account manager's pages for the logged-in user, opened from it: share QR code, password,
 * deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerPagesTest {
    /**
     * A server of this class's own, so the deletion done here does not reach other test classes.
     */
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    private static void type(android.app.Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static <T extends android.app.Activity> T open(AccountManagerActivity manager, int row, Class<T> type)
            throws InterruptedException {
        manager.findViewById(row).performClick();
        return StartFlowTest.launch(type, StartFlowTest.nextStarted());
    }

    @Test
    public void qrCodePasswordAndDeletion() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        // Fetched before the password change; the same object is later expected to hold the new
        // hash.
        CloudStandInServer.Account account = server.findAccount(StartFlowTest.EMAIL);
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE).findViewById(R.id.more_account).performClick();
        AccountManagerActivity manager = StartFlowTest.launch(AccountManagerActivity.class, StartFlowTest.nextStarted());

        ImageView code = open(manager, R.id.my_qrcode_layout, DeviceQRCodeActivity.class).findViewById(R.id.qrcode_iv);
        // The code image is filled in after a background request, so the test waits for a drawable
        // rather than checking at once.
        StartFlowTest.waitUntil(() -> code.getDrawable() != null);

        PswSecurityActivity password = open(manager, R.id.modify_psw_ryt, PswSecurityActivity.class);
        // A wrong old password with a matching new pair must be refused with the old-password
        // message, and the page must stay open.
        type(password, R.id.psw_old_et, "wrong123A");
        type(password, R.id.psw_new_et, "Efgh5678");
        type(password, R.id.psw_confirm_et, "Efgh5678");
        password.findViewById(R.id.psw_submit_btn).performClick();
        StartFlowTest.waitUntil(() -> password.getString(R.string.account_psw_old_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing());
        // Only the old-password field changes; the new and confirm fields keep their values for
        // the second submit.
        type(password, R.id.psw_old_et, StartFlowTest.PASSWORD);
        password.findViewById(R.id.psw_submit_btn).performClick();
        StartFlowTest.waitUntil(password::isFinishing);
        // The server stores the MD5 of the new password, the same form registration sends.
        assertEquals(MD5Util.md5("Efgh5678"), account.passwordMd5);

        AccountCancellationActivity cancellation = open(manager, R.id.account_cancellation_layout, AccountCancellationActivity.class);
        // The last code sent so far is the registration's; a change in it shows the deletion page
        // asked for a new one.
        String registrationCode = server.lastCodeSentTo(StartFlowTest.EMAIL);
        cancellation.findViewById(R.id.cancellation_code_btn).performClick();
        // Also waits for the latest dialog to close, so the request has finished before the code
        // is typed.
        StartFlowTest.waitUntil(() -> !server.lastCodeSentTo(StartFlowTest.EMAIL).equals(registrationCode)
                && !ShadowDialog.getLatestDialog().isShowing());
        type(cancellation, R.id.cancellation_code_et, server.lastCodeSentTo(StartFlowTest.EMAIL));
        cancellation.findViewById(R.id.cancellation_submit_btn).performClick();
        StartFlowTest.waitUntil(cancellation::isFinishing);
        // Deletion removes the account from the server's records.
        assertNull(server.findAccount(StartFlowTest.EMAIL));
    }
}
