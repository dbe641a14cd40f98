package com.hikvision.hikconnect.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

import java.util.Collections;

/**
 * The received shares and share requests, opened by their route as a share notification's tap opens them;
 * a request's camera permissions open on the share pages' React Native host (/reactnative/share/service).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareReceiveListTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Test
    public void sharesAndRequestsAreListedAShareRejectedAndARequestGranted() throws Exception {
        ListView list = openList("F10001", "F20002");
        assertEquals("my neighbour", ((TextView) row(list, 3).findViewById(R.id.share_item_remark)).getText().toString());
        // a tap on the request opens its camera's permissions on the share pages' host
        row(list, 3).performClick();
        Intent permissions = StartFlowTest.nextStarted();
        assertEquals(EZReactActivity.class.getName(), permissions.getComponent().getClassName());
        assertEquals("singlePermissionSetting", permissions.getStringExtra("entry"));
        assertEquals("1", permissions.getStringExtra("permission"));

        // the share is given back by its id
        row(list, 1).findViewById(R.id.share_item_reject).performClick();
        StartFlowTest.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(server.shares.receivedOf(account).isEmpty());

        // the request is for the account's own camera, as the device list holds it
        DeviceSettingTestSupport.loadDevice("F20002");
        TextView accept = row(list, 1).findViewById(R.id.share_item_accept);
        assertEquals(page.getString(R.string.share_receive_accept), accept.getText().toString());
        accept.performClick();
        StartFlowTest.waitUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(String.valueOf(requestId), String.valueOf(server.shares.granted.get(0).get("shareId")));
    }

    @Test
    public void aShareIsDeletedAndARequestRefused() throws Exception {
        ListView list = openList("F10003", "F20004");
        TextView delete = row(list, 1).findViewById(R.id.share_item_accept);
        assertEquals(page.getString(R.string.share_receive_delete), delete.getText().toString());
        delete.performClick();
        StartFlowTest.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(server.shares.receivedOf(account).isEmpty());

        DeviceSettingTestSupport.loadDevice("F20004");
        row(list, 1).findViewById(R.id.share_item_reject).performClick();
        StartFlowTest.waitUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(Collections.singletonList(requestId), server.shares.refused);
    }

    private CloudStandInServer server;
    private CloudStandInServer.Account account;
    private ShareReceiveListActivity page;
    private int requestId;

    /**
     * The page as a share notification's route opens it, once another user shared a device with
     * the account and another asked for one of the account's own devices.
     */
    private ListView openList(String shared, String requested) throws Exception {
        server = StartFlowTest.server;
        account = server.findAccount(StartFlowTest.EMAIL);
        server.shares.addShare(account, shared);
        requestId = server.shares.addShareRequest(account, requested, 1, "my neighbour", 1);
        server.addDevice(account, requested, "Garage", 1);
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        ARouter.getInstance().build("/share/ShareReceiveListActivity").navigation();
        page = StartFlowTest.launch(ShareReceiveListActivity.class, StartFlowTest.nextStarted());
        ListView list = ((PullToRefreshPinnedSectionListView) page.findViewById(R.id.myPullRefreshListView)).getRefreshableView();
        // a title and the share, a title and the request
        StartFlowTest.waitUntil(() -> list.getAdapter().getCount() == 4);
        return list;
    }

    /** The row at the position, laid out at a phone's size as the page shows it. */
    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
