/*
 * Opens the nickname page for the logged-in test account before each test, going through the More
 * tab and the account manager, with the cloud account's nickname first set back to "bob". One test
 * checks that a single character keeps both the save button and the keyboard's Done from sending
 * anything. Another checks that special characters roll the text back and that a save reaches both
 * the cloud account and the local user info. A third checks that a save under an expired session
 * fails. NAME_ASCENDING runs the tests in the order of their names, a, n, s, which keeps the
 * session test last.
 */
package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.manager.AccountManagerActivity;
import com.hikvision.hikconnect.account.manager.nikename.ModifyNikeNameActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

/**
 * The nickname page of the logged-in user, from the account manager: 2 to 50 characters, saved on
 * the cloud and in the user info. The expired session goes last: it stays for the class.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NicknameTest {
    /**
     * A single server serves the whole class, so a saved nickname survives into the next test;
     * setUp resets it for that reason.
     */
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    /**
     * The server's own account record, whose nickname field shows directly what the cloud stored.
     */
    private CloudStandInServer.Account account;
    private ModifyNikeNameActivity page;
    private EditText name;

    @Before
    public void setUp() throws Exception {
        account = StartFlowTest.server.findAccount(StartFlowTest.EMAIL);
        // Set back to "bob" because an earlier test may have saved "Robert" on this same account.
        account.nickname = "bob";
        // Each nextStarted below returns the intent started by the click just before it.
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE).findViewById(R.id.more_account).performClick();
        AccountManagerActivity manager = StartFlowTest.launch(AccountManagerActivity.class, StartFlowTest.nextStarted());
        manager.findViewById(R.id.modify_nike_name).performClick();
        page = StartFlowTest.launch(ModifyNikeNameActivity.class, StartFlowTest.nextStarted());
        name = page.findViewById(R.id.et_nike_name);
    }

    @Test
    public void aOneCharacterNameIsNotSent() throws Exception {
        name.setText("R");
        // a rolled-back character leaves one character, so save stays off
        name.setText("R/");
        // The text falls back to "R", the last accepted value, so the field still holds only one
        // character.
        assertEquals("R", name.getText().toString());
        assertFalse(page.findViewById(R.id.title_bar_right_save).isEnabled());
        // nor does the keyboard's Done send it
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // getLatestDialog is null if no dialog has ever opened, so either no dialog or a closed
        // one counts as nothing having been sent.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void nameRulesThenSaveOnTheCloud() throws Exception {
        name.setText("R");
        assertFalse(page.findViewById(R.id.title_bar_right_save).isEnabled());
        // special characters roll the text back to the last accepted one
        name.setText("Ro");
        name.setText("Ro/b");
        assertEquals("Ro", name.getText().toString());

        name.setText("Robert");
        page.findViewById(R.id.title_bar_right_save).performClick();
        StartFlowTest.waitUntil(page::isFinishing);
        assertEquals("Robert", account.nickname);
        // The new name must reach both the server and the locally kept user info.
        assertEquals("Robert", UserManager.getUserInfo().getNikeName());
        assertEquals(page.getString(R.string.kModifySucc), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingWithAnExpiredSessionFails() throws Exception {
        // Replaces the saved session for the rest of the class, which is why this test has to run
        // last.
        UserManager.saveSession("expired", null);
        name.setText("Robert");
        // With save enabled, a failure can only come from the cloud's answer, not from the name
        // rule.
        assertTrue(page.findViewById(R.id.title_bar_right_save).isEnabled());
        page.findViewById(R.id.title_bar_right_save).performClick();
        StartFlowTest.waitUntil(() -> page.getString(R.string.kModifyFail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // The cloud account keeps the name set in setUp.
        assertEquals("bob", account.nickname);
    }
}
