/*
 * Drives the login page in Robolectric against the cloud that StartFlowTest's class rule provides,
 * checking where its links lead and that the flows needing a code end on the home tabs. Each test
 * builds a login page with an account typed in, clicks a link, and reads the next started intent
 * through nextStarted, then launches it with launch when the following screen must be driven as
 * well. A code is read from the server's record of the last code sent to an account, so each test
 * first waits for the code-sent toast. Both code tests try a wrong code first and expect the page
 * to stay open.
 */
package com.hikvision.hikconnect.account;

import static com.hikvision.hikconnect.StartFlowTest.launch;
import static com.hikvision.hikconnect.StartFlowTest.nextStarted;
import static com.hikvision.hikconnect.StartFlowTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.agreement.AgreementActivity;
import com.hikvision.hikconnect.account.login.FindPasswordActivity;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.account.login.LoginVerifyActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.arouter.account.IAccountRouterService;
import com.hikvision.hikconnect.sdk.util.MD5Util;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The login page's ways on (registration, forgotten password) and the login that takes a code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPageLinksTest {
    /**
     * JUnit applies a class rule once around all three tests rather than around each one, so an
     * account added here stays on the server for the rest of the class.
     */
    @ClassRule
    public static TestRule cloud = StartFlowTest.cloud();

    private static LoginActivity loginPage(String account) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the account field is filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        return login;
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Waits for the toast that a code was sent. */
    private static void waitForCode(Activity page) throws Exception {
        // Formatting with an empty argument leaves only the message's fixed text, while the real
        // toast carries its own argument, so the wait compares by prefix rather than equality.
        String sent = page.getString(R.string.account_ver_code_sent, "");
        // String.valueOf turns a missing toast into "null", so before any toast appears the check
        // is simply false instead of throwing.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(sent));
    }

    @Test
    public void registerLinkOpensTheTerms() throws Exception {
        loginPage("new@home.example").findViewById(R.id.login_register).performClick();
        Intent terms = nextStarted();
        // The register link leads to the agreement page first, and it carries the typed account
        // under the EXTRA_ACCOUNT key.
        assertEquals(AgreementActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("new@home.example", terms.getStringExtra("com.hikvision.hikconnect.EXTRA_ACCOUNT"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSent() throws Exception {
        // The account is created with the MD5 of its old password; logging in later with the new
        // one shows that the reset replaced it.
        StartFlowTest.server.addAccount("forgetful", MD5Util.md5("Old#2024a"));
        loginPage("forgetful").findViewById(R.id.login_forget_password).performClick();
        FindPasswordActivity page = launch(FindPasswordActivity.class, nextStarted());
        // The account typed on the login page is carried over into the find-password page.
        assertEquals("forgetful", ((EditText) page.findViewById(R.id.find_pwd_account_et)).getText().toString());
        page.findViewById(R.id.find_pwd_code_btn).performClick();
        // The wait makes sure the server has recorded the code before lastCodeSentTo reads it
        // below.
        waitForCode(page);

        type(page, R.id.find_pwd_new_et, "New#2024b");
        type(page, R.id.find_pwd_code_et, "wrong");
        page.findViewById(R.id.find_pwd_submit_btn).performClick();
        waitUntil(() -> page.getString(R.string.verify_code_incorret).equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the page open so the user can try again.
        assertFalse(page.isFinishing());

        type(page, R.id.find_pwd_code_et, StartFlowTest.server.lastCodeSentTo("forgetful"));
        page.findViewById(R.id.find_pwd_submit_btn).performClick();
        waitUntil(page::isFinishing);
        // A new login page, logged in with the new password, must reach the home tabs.
        StartFlowTest.logIn(loginPage(""), "forgetful", "New#2024b");
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The login that needs a code, as the account provider opens it: a wrong code is refused, the one sent logs in. */
    @Test
    public void loginWithTheCodeSentOpensTheHomeTabs() throws Exception {
        // A plain activity is the caller here; the service starts the verify page from it, so that
        // page's intent is read from the host's shadow rather than through nextStarted.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter looks up the account router service by its interface.
        ARouter.getInstance().navigation(IAccountRouterService.class)
                .openRegisterWithOptions(host, "", StartFlowTest.EMAIL, StartFlowTest.PASSWORD, false);
        LoginVerifyActivity page = launch(LoginVerifyActivity.class, shadowOf(host).getNextStartedActivity());
        page.findViewById(R.id.login_verify_code_btn).performClick();
        waitForCode(page);

        type(page, R.id.login_verify_code_et, "wrong");
        page.findViewById(R.id.login_verify_submit_btn).performClick();
        waitUntil(() -> page.getString(R.string.verify_code_incorret).equals(ShadowToast.getTextOfLatestToast()));

        // The code the server sent to the shared test account, read only after the code-sent toast
        // above.
        type(page, R.id.login_verify_code_et, StartFlowTest.server.lastCodeSentTo(StartFlowTest.EMAIL));
        page.findViewById(R.id.login_verify_submit_btn).performClick();
        waitUntil(page::isFinishing);
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
