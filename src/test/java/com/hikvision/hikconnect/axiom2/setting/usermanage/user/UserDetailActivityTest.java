package com.hikvision.hikconnect.axiom2.setting.usermanage.user;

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
 * administrator changes two operators' permissions and linked areas on a hub of the newer firmware and on an older
 * one; the hub keeps them, and the page shows them when the user is opened again.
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
        support.hub.addUser("op1", "pw", "Operator");
        support.hub.addUser("op2", "pw", "Operator");
        // the firmware's protocol, the permission taken away (its text and element) and the area unlinked
        String[][] rounds = {{"2.0", "Zone bypass", "zoneBypass", "2"}, {null, "Arm", "subSysOrZoneArm", "3"}};
        for (String[] round : rounds) {
            support.hub.protocolVersion = round[0];
            Axiom2SettingActivity settings = HubTestSupport.openSettings(support.openFromRow("Administrator"));
            HubTestSupport.rowWithText(settings, settings.getString(R.string.axiom_user)).performClick();
            UserListActivity users = HubTestSupport.next(settings, UserListActivity.class);
            for (String name : new String[]{"op1", "op2"}) {
                SimulatedHub.User user = support.hub.user(name);
                UserDetailActivity detail = open(users, name);
                detail.findViewById(R.id.iv_edit).performClick();
                untickAndConfirm(round[1]);
                HubTestSupport.waitFor(() -> String.valueOf(user.permissionXml).contains("<" + round[2] + ">false<"));
                assertTrue(name, String.valueOf(user.permissionXml).contains("<" + round[2] + ">false<"));
                detail.findViewById(R.id.iv_edit_subsys).performClick();
                untickAndConfirm("Area " + round[3]);
                HubTestSupport.waitFor(() -> !user.permissionXml.contains("<subSystem>" + round[3] + "<"));

                UserDetailActivity again = open(users, name);
                View permissions = again.findViewById(R.id.tag_permission);
                View areas = again.findViewById(R.id.subsys_tag_layout);
                assertNull(name, HubTestSupport.find(permissions, round[1]));
                assertNotNull(name, HubTestSupport.find(permissions, again.getString(R.string.host_disarming)));
                assertNull(name, HubTestSupport.find(areas, "Area " + round[3]));
                assertNotNull(name, HubTestSupport.find(areas, "Area 1"));
            }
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
