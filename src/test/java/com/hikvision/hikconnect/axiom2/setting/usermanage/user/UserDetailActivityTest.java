package com.hikvision.hikconnect.axiom2.setting.usermanage.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Axiom2CacheManager;

/**
 * A user's details, opened with the intent the hub's user list (UserListActivity) builds for a row
 * (the hub's settings list lays out no rows under Robolectric, so the list is not tapped).
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    private static final String SERIAL = "Q78787878";
    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport(SERIAL);
        support.hub.addUser("owner", "pw", "Administrator");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void newerHubFindsTheUserBySearch() throws Exception {
        SimulatedHub.User guest = support.hub.addUser("guest", "pw", "Operator");
        // the hub's capabilities, as the user list has read them: the newer protocol
        Axiom2CacheManager.getInstance().saveAlarmHostCap(SERIAL, Axiom2HttpUtil.getAlarmHostCap(SERIAL).blockingFirst());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("user_name_key", "guest")
                .putExtra("user_id_key", guest.id)
                .putExtra("user_type_key", "Operator");
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        HubTestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_name)).length() > 0);

        // the newer hub's detail (UserDetailPresenterV2) finds the user by a search on its name
        assertEquals("guest", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(support.hub.requests().contains("POST /ISAPI/SecurityCP/userManage/cloudUserManage/search?format=json"));
    }
}
