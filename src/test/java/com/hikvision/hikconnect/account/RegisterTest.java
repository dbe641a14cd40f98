/*
 * Opens the second registration page directly, with a RegisterBean built the way the first page
 * builds one, against a new cloud for each test. The resend button makes the server send a code,
 * and the helper waits until that code is recorded and the progress dialog has closed. Submitting
 * the recorded code registers the account, sets RESULT_OK, and hands over to a login page that
 * must then reach the home tabs. Submitting any other code leaves the page open with the
 * incorrect-code toast.
 */
package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.account.register.RegisterVerificationCodeActivity;
import com.hikvision.hikconnect.account.register.base.RegisterBean;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountInfo;

/**
 * Registration's second step: the code sent to the mail address, the check, the registration on
 * the cloud; the new account then logs in on the login page.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String MAIL = "new.user@example.com";
    private static final String PASSWORD = "Abcd1234";

    private CloudStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.startCloud();
        // Set before the page is built; the registered account must later carry this same area id.
        AccountInfo.setAreaId(248);
    }

    /** The code page as the register page opens it: the bean carries the password. */
    private RegisterVerificationCodeActivity openCodePage() throws Exception {
        RegisterBean bean = new RegisterBean();
        bean.setType("EMAIL");
        bean.setEmail(MAIL);
        // The password goes in the verify-code field, just as the first page puts it there.
        bean.setVerifyCode(PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterVerificationCodeActivity.class)
                .putExtra("KEY_REGISTER_BEAN", bean);
        RegisterVerificationCodeActivity page = Robolectric.buildActivity(RegisterVerificationCodeActivity.class, intent).setup().get();
        page.findViewById(R.id.ver_code_resend_btn).performClick();
        // Both conditions are needed: the code must be on record before a test reads it, and the
        // dialog must be closed so a later submit is not hidden behind it.
        StartFlowTest.waitUntil(() -> server.lastCodeSentTo(MAIL) != null && !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    private static void submit(RegisterVerificationCodeActivity page, String code) {
        ((EditText) page.findViewById(R.id.ver_code_et)).setText(code);
        page.findViewById(R.id.ver_code_submit_btn).performClick();
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        RegisterVerificationCodeActivity page = openCodePage();
        submit(page, server.lastCodeSentTo(MAIL));
        // The page finishes only after the server has accepted the code.
        StartFlowTest.waitUntil(page::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The area id set in setUp has to reach the new account on the server.
        assertEquals(248, server.findAccount(MAIL).areaId);
        // the code page hands over to the login page
        StartFlowTest.logIn(StartFlowTest.launch(LoginActivity.class, StartFlowTest.nextStarted()), MAIL, PASSWORD);
        assertEquals(MainTabActivity.class.getName(), StartFlowTest.nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongCodeKeepsThePage() throws Exception {
        RegisterVerificationCodeActivity page = openCodePage();
        // One character that differs from the real code's first character, so it can never equal
        // that code: a code starting "0" gets "1", and any other code gets "0".
        String wrong = "0".equals(server.lastCodeSentTo(MAIL).substring(0, 1)) ? "1" : "0";
        submit(page, wrong);
        // The toast appears only after the request returns and its dialog closes, so the
        // assertions wait for that.
        StartFlowTest.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertFalse(page.isFinishing());
        assertEquals(page.getString(R.string.verify_code_incorret), ShadowToast.getTextOfLatestToast());
    }
}
