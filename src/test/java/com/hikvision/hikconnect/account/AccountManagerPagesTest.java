package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.widget.EditText;
import android.widget.ImageView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.account.manager.PswSecurityActivity;
import com.hikvision.hikconnect.account.manager.cancellation.AccountCancellationActivity;
import com.hikvision.hikconnect.account.manager.qrcode.DeviceQRCodeActivity;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DeviceRemoteManager;

/**
 * The account manager's pages for a logged-in user: password, share QR code, deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountManagerPagesTest {

    private CloudStandInServer server;

    private CloudStandInServer.Account logIn(String name) throws Exception {
        server = AccountTestSupport.startCloud();
        CloudStandInServer.Account account = server.addAccount(name, MD5Util.md5("Abcd1234"));
        DeviceRemoteManager.login(null, name, "Abcd1234", null).remote();
        return account;
    }

    private static void type(android.app.Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void passwordIsChanged() throws Exception {
        CloudStandInServer.Account account = logIn("pat");
        PswSecurityActivity page = Robolectric.buildActivity(PswSecurityActivity.class).setup().get();
        type(page, R.id.psw_old_et, "wrong123A");
        type(page, R.id.psw_new_et, "Efgh5678");
        type(page, R.id.psw_confirm_et, "Efgh5678");
        page.findViewById(R.id.psw_submit_btn).performClick();
        AccountTestSupport.waitUntil(() -> page.getString(R.string.account_psw_old_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        type(page, R.id.psw_old_et, "Abcd1234");
        page.findViewById(R.id.psw_submit_btn).performClick();
        AccountTestSupport.waitUntil(page::isFinishing);
        assertEquals(MD5Util.md5("Efgh5678"), account.passwordMd5);
    }

    @Test
    public void qrCodeIsShown() throws Exception {
        logIn("quinn");
        DeviceQRCodeActivity page = Robolectric.buildActivity(DeviceQRCodeActivity.class).setup().get();
        ImageView code = page.findViewById(R.id.qrcode_iv);
        AccountTestSupport.waitUntil(() -> code.getDrawable() != null);
    }

    @Test
    public void accountIsDeletedWithTheCode() throws Exception {
        logIn("casey");
        AccountCancellationActivity page = Robolectric.buildActivity(AccountCancellationActivity.class).setup().get();
        page.findViewById(R.id.cancellation_code_btn).performClick();
        AccountTestSupport.waitUntil(() -> server.lastCodeSentTo("casey") != null && !ShadowDialog.getLatestDialog().isShowing());

        type(page, R.id.cancellation_code_et, server.lastCodeSentTo("casey"));
        page.findViewById(R.id.cancellation_submit_btn).performClick();
        AccountTestSupport.waitUntil(page::isFinishing);
        assertNull(server.findAccount("casey"));
    }
}
