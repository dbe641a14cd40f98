package com.hikvision.hikconnect.axiom2.setting.usermanage.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingActivity;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A user's details, from the Users line of the hub's settings (reached from the hub's row on the home list): the
 * administrator changes two operators' permissions and linked areas on a hub of the newer firmware and on another
 * hub of the account, of an older one; the hub keeps them, and the page shows them when the user is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q78787878");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void permissionsAndLinkedAreasAreSavedOnNewerAndOlderHubs() throws Exception {
        changeOperators("Zone bypass", "zoneBypass", "2");
        // a second hub on the account, whose capabilities announce no protocol: an older firmware
        SimulatedHub older = new SimulatedHub("Q78787879");
        older.protocolVersion = null;
        support.addHub(older, "Cabin hub");
        changeOperators("Arm", "subSysOrZoneArm", "3");
    }

    /**
     * On the hub's two operators, from its row on the home list: the permission taken away (its text and element)
     * and the area unlinked.
     */
    private void changeOperators(String permission, String element, String area) throws Exception {
        SimulatedHub hub = support.hub;
        hub.addUser("op1", "pw", "Operator");
        hub.addUser("op2", "pw", "Operator");
        Axiom2SettingActivity settings = HubTestSupport.openSettings(support.openFromRow("Administrator"));
        // the settings of a newer hub (Axiom2SettingPresenterV2) search the hub's users for the signed-in one
        boolean searched = hub.requests().stream().anyMatch(r -> r.contains("/cloudUserManage/search"));
        assertEquals(hub.requests().toString(), hub.protocolVersion != null, searched);
        HubTestSupport.rowWithText(settings, settings.getString(R.string.axiom_user)).performClick();
        UserListActivity users = HubTestSupport.next(settings, UserListActivity.class);
        for (String name : new String[]{"op1", "op2"}) {
            SimulatedHub.User user = hub.user(name);
            UserDetailActivity detail = open(users, name);
            detail.findViewById(R.id.iv_edit).performClick();
            untickAndConfirm(permission);
            HubTestSupport.waitFor(() -> String.valueOf(user.permissionXml).contains("<" + element + ">false<"));
            assertTrue(name, String.valueOf(user.permissionXml).contains("<" + element + ">false<"));
            detail.findViewById(R.id.iv_edit_subsys).performClick();
            untickAndConfirm("Area " + area);
            HubTestSupport.waitFor(() -> !user.permissionXml.contains("<subSystem>" + area + "<"));

            UserDetailActivity again = open(users, name);
            View permissions = again.findViewById(R.id.tag_permission);
            View areas = again.findViewById(R.id.subsys_tag_layout);
            assertNull(name, HubTestSupport.find(permissions, permission));
            assertNotNull(name, HubTestSupport.find(permissions, again.getString(R.string.host_disarming)));
            assertNull(name, HubTestSupport.find(areas, "Area " + area));
            assertNotNull(name, HubTestSupport.find(areas, "Area 1"));
        }
    }

    /** The user's row of the list, tapped: the user's details, once loaded. */
    private static UserDetailActivity open(UserListActivity users, String name) throws InterruptedException {
        HubTestSupport.waitFor(() -> HubTestSupport.rowWithText(users, name) != null);
        HubTestSupport.rowWithText(users, name).performClick();
        UserDetailActivity detail = HubTestSupport.next(users, UserDetailActivity.class);
        TextView areaCount = detail.findViewById(R.id.tv_subsys_count);
        HubTestSupport.waitFor(() -> areaCount.length() > 0);
        assertTrue(HubTestSupport.viewWithText(detail, name).isShown());
        return detail;
    }

    /** The open picker: the item unticked, then OK. */
    private static void untickAndConfirm(String item) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        HubTestSupport.find(picker, item).performClick();
        HubTestSupport.find(picker, "OK").performClick();
    }
}
