package com.hikvision.hikconnect.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshPinnedSectionListView;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.videogo.ezhybridnativesdk.EZReactActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The received shares and share requests, opened by their route as a share notification's tap opens them;
 * a request's camera permissions open on the share pages' React Native host (/reactnative/share/service).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiveListTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Test
    public void sharesAndRequestsAreListedAShareDeletedAndARequestGranted() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        CloudStandInServer.Account account = server.findAccount(StartFlowTest.EMAIL);
        server.shares.addShare(account, "F10001");
        int requestId = server.shares.addShareRequest(account, "F20002", 1, "my neighbour", 1);
        server.addDevice(account, "F20002", "Garage", 1);

        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        ARouter.getInstance().build("/share/ShareReceiveListActivity").navigation();
        ShareReceiveListActivity page = StartFlowTest.launch(ShareReceiveListActivity.class, StartFlowTest.nextStarted());
        ListView list = ((PullToRefreshPinnedSectionListView) page.findViewById(R.id.myPullRefreshListView)).getRefreshableView();
        // a title and the share, a title and the request
        StartFlowTest.waitUntil(() -> list.getAdapter().getCount() == 4);
        TextView request = (TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.share_item_remark);
        assertEquals("my neighbour", request.getText().toString());
        // a tap on the request opens its camera's permissions on the share pages' host
        list.getAdapter().getView(3, null, list).performClick();
        Intent permissions = StartFlowTest.nextStarted();
        assertEquals(EZReactActivity.class.getName(), permissions.getComponent().getClassName());
        assertEquals("singlePermissionSetting", permissions.getStringExtra("entry"));
        assertEquals("1", permissions.getStringExtra("permission"));

        list.getAdapter().getView(1, null, list).findViewById(R.id.share_item_reject).performClick();
        StartFlowTest.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(server.shares.receivedOf(account).isEmpty());

        // the request is for the account's own camera, as the device list holds it
        DeviceSettingTestSupport.loadDevice("F20002");
        list.getAdapter().getView(1, null, list).findViewById(R.id.share_item_accept).performClick();
        StartFlowTest.waitUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(String.valueOf(requestId), String.valueOf(server.shares.granted.get(0).get("shareId")));
    }
}
