/*
 * Tests the account pages reached without a login: the account router service found through
 * ARouter, the terms page and the area selection page. setUp points the app at a server through
 * AccountTestSupport with no user session, and builds a bare host activity to start pages from.
 * Router calls are checked through the intents and request codes they start. The area page tests
 * open the page with a request code, wait for its list to fill from the server, pick an entry by
 * name, then check the stored area id, the result intent and whether the page finished.
 */
package com.hikvision.hikconnect.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.agreement.AgreementActivity;
import com.hikvision.hikconnect.account.area.AreaSelectionActivity;
import com.hikvision.hikconnect.account.arouter.AccountRouterService;
import com.hikvision.hikconnect.account.policy.MigrationActivity;
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.sdk.arouter.account.IAccountRouterService;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AccountInfo;
import unnamed.PreferenceKeys;

/**
 * The account provider's pages, the terms page that leads to the area page, and the area page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountNavigationTest {

    /**
     * Comes from AccountTestSupport, which keeps one server across tests until stopCloud drops it.
     */
    private CloudStandInServer server;
    /**
     * A plain activity used as the starting context, so the intents it starts are recorded on its
     * shadow.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = AccountTestSupport.startCloud();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void providerOpensTheAccountPages() {
        // Looked up by interface; the assertion checks that ARouter maps it to the app's own
        // implementation.
        IAccountRouterService service = ARouter.getInstance().navigation(IAccountRouterService.class);
        assertTrue(service instanceof AccountRouterService);
        ShadowActivity shadow = shadowOf(host);

        // An account page opened with an account goes first to the terms page, which carries the
        // area route to open after agreeing.
        service.openAccountPage(host, "user@example.com", null, false, false, -1);
        Intent agreement = shadow.getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("/account/areaSelection", agreement.getStringExtra(AgreementActivity.NEXT_ROUTER_KEY));
        assertEquals("user@example.com", agreement.getStringExtra("com.hikvision.hikconnect.EXTRA_ACCOUNT"));

        service.openAccountCenter(host, 248);
        // Opened for a result, so the intent and request code are read from the for-result record.
        ShadowActivity.IntentForResult area = shadow.getNextStartedActivityForResult();
        assertEquals(AreaSelectionActivity.class.getName(), area.intent.getComponent().getClassName());
        assertEquals(4098, area.requestCode);
        assertEquals(248, area.intent.getIntExtra(AreaSelectionActivity.EXTRA_AREA_ID, 0));

        service.openRegister(host, "7700900123", "44", "secret");
        // Register also opens its page for a result, here the migration page with request code
        // 4102.
        ShadowActivity.IntentForResult migration = shadow.getNextStartedActivityForResult();
        assertEquals(MigrationActivity.class.getName(), migration.intent.getComponent().getClassName());
        assertEquals(4102, migration.requestCode);
    }

    /** Agree hands every extra on to the area page, which is then told to go on to register. */
    @Test
    public void agreeForwardsToTheAreaPage() {
        Intent intent = new Intent(host, AgreementActivity.class)
                .putExtra(AgreementActivity.NEXT_ROUTER_KEY, "/account/areaSelection")
                .putExtra("com.hikvision.hikconnect.EXTRA_ACCOUNT", "user@example.com");
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        agreement.findViewById(R.id.agree_btn).performClick();

        // the route opens from the application's context
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AreaSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The terms page passes the account extra on and adds the register route and request code
        // 4105 for the area page to use.
        assertEquals("/account/register", next.getStringExtra(AreaSelectionActivity.KEY_NEXT_ROUTER));
        assertEquals(4105, next.getIntExtra("requestCode", 0));
        assertEquals("user@example.com", next.getStringExtra("com.hikvision.hikconnect.EXTRA_ACCOUNT"));
        assertTrue(agreement.isFinishing());
    }

    private AreaSelectionActivity openAreaPage(int requestCode) throws Exception {
        Intent intent = new Intent(host, AreaSelectionActivity.class).putExtra("requestCode", requestCode);
        ActivityController<AreaSelectionActivity> controller = Robolectric.buildActivity(AreaSelectionActivity.class, intent).setup();
        AreaSelectionActivity page = controller.get();
        ListView list = page.findViewById(R.id.area_list);
        // Waits until the adapter is set, since the area list is filled from the server's reply.
        StartFlowTest.waitUntil(() -> list.getAdapter() != null);
        return page;
    }

    /**
     * Matches the start of each item's toString, so "Canada" picks the first entry whose text
     * begins with it; i is passed as both position and id. Throws if no item matches, naming the
     * missing area.
     */
    private static void pick(AreaSelectionActivity page, String name) {
        ListView list = page.findViewById(R.id.area_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(name)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    /** Choosing the account's region sets that region's server and hands the area back. */
    @Test
    public void pickedAreaBecomesTheAccountsRegion() throws Exception {
        // Cleared first, so the later assertion shows that choosing the area set it.
        PreferenceKeys.supportAppUnbindDevice.set(false);
        AreaSelectionActivity page = openAreaPage(4101);
        pick(page, "Canada");
        // With request 4101 the page does not close at once on the pick, so the test waits for it
        // to finish.
        StartFlowTest.waitUntil(page::isFinishing);

        // The picked area's id, 312 here, becomes the stored area and is also returned in the
        // result with RESULT_OK.
        assertEquals(312, AccountInfo.getAreaId());
        assertTrue(PreferenceKeys.supportAppUnbindDevice.get());
        AreaItem area = (AreaItem) shadowOf(page).getResultIntent().getSerializableExtra(AreaSelectionActivity.KEY_CURRENT_AREA);
        assertEquals(312, area.getId());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** A telephone code pick (request 4098) only hands the area back; the region stays. */
    @Test
    public void telephoneCodePickLeavesTheRegion() throws Exception {
        AccountInfo.setAreaId(248);
        AreaSelectionActivity page = openAreaPage(4098);
        pick(page, "France");
        // No wait is needed: with request 4098 the pick finishes the page at once.
        assertTrue(page.isFinishing());
        AreaItem area = (AreaItem) shadowOf(page).getResultIntent().getSerializableExtra(AreaSelectionActivity.KEY_CURRENT_AREA);
        assertEquals("33", area.getTelephoneCode());
        // The stored area is still the 248 set above.
        assertEquals(248, AccountInfo.getAreaId());
    }

    /** Without an answer from the server the page stays, so another area can be tried. */
    @Test
    public void unreachableServerKeepsThePage() throws Exception {
        AccountInfo.setAreaId(248);
        AreaSelectionActivity page = openAreaPage(4101);
        // Stopped after the list has loaded, so only the request the pick makes goes unanswered.
        AccountTestSupport.stopCloud();
        pick(page, "Canada");
        // Waits for the latest dialog to close, showing that the failed request has been handled.
        StartFlowTest.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
        assertEquals(248, AccountInfo.getAreaId());
        // The list is still in place for another pick.
        assertNotNull(page.findViewById(R.id.area_list));
    }
}
