/*
 * Tests the share-request page that the camera-list service opens from a scanned search key. The
 * first test logs in, gives the account a device named Porch and creates an asking account. It
 * then hands the key to the service and launches the page from the intent that call started. It
 * lays out the device list, ticks the row, presses the submit button and checks the server's share
 * record. The second test sends an id no account is given here, and checks the error line, the
 * missing button and the empty list.
 */
package com.hikvision.hikconnect.share;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.arouter.CameraListService;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Another user's share QR code, read by the camera list provider: the page names that user and
 * lists the own devices; the ticked one is shared to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestShareDeviceListTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Test
    public void tickedDeviceIsSharedToTheCodesUser() throws Exception {
        // The class rule starts this server once for the whole class, so both tests share it.
        CloudStandInServer server = StartFlowTest.server;
        server.addDevice(server.findAccount(StartFlowTest.EMAIL), "F30003", "Porch", 1);
        // The server keeps the MD5 of the password text; this account is the one the code's id
        // will name.
        CloudStandInServer.Account asker = server.addAccount("asker", MD5Util.md5("Asker#2024"));
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        // Puts F30003 into the app's device list before the page is opened, so the page has it to
        // show.
        DeviceSettingTestSupport.loadDevice("F30003");

        // The key is a fixed 16-character prefix followed by JSON whose "u" field holds the
        // temporary id the server gave the asker.
        ARouter.getInstance().navigation(CameraListService.class)
                .setSearchKey("0123456789abcdef{\"u\":\"" + server.tempIdOf(asker) + "\"}");
        RequestShareDeviceListActivity page = StartFlowTest.launch(RequestShareDeviceListActivity.class, StartFlowTest.nextStarted());
        TextView user = page.findViewById(R.id.share_request_user_tv);
        // The user's line is filled in only after the page's lookup answers, so the test waits for
        // the formatted text rather than reading it at once.
        StartFlowTest.waitUntil(() -> page.getString(R.string.share_request_user, "asker").contentEquals(user.getText()));
        assertEquals("Share devices", ((TextView) ((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(0)).getText().toString());
        ListView list = page.findViewById(R.id.share_request_device_list);
        // A ListView creates its row views only when laid out, so without this getChildAt(0) would
        // return null; the width is exact at 1080, and the height may be at most 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Porch", ((TextView) list.getChildAt(0)).getText().toString());
        // Position 0 with id 0 ticks the Porch row.
        list.performItemClick(list.getChildAt(0), 0, 0);

        ArrayList<View> share = new ArrayList<>();
        // Text matching is by substring and ignores case, so more than one view can match.
        page.getWindow().getDecorView().findViewsWithText(share, page.getString(R.string.share_request_submit), View.FIND_VIEWS_WITH_TEXT);
        // the title bar's button (the title and the user's line hold the word too)
        share.removeIf(found -> !(found instanceof Button));
        share.get(0).performClick();
        // The page finishes once the share call succeeds, so the server's record is there by then.
        StartFlowTest.waitUntil(page::isFinishing);
        assertEquals("F30003", server.shares.receivedOf(asker).get(0).get("subSerial"));
    }

    @Test
    public void unknownCodeShowsTheLookupErrorAndOffersNoShare() throws Exception {
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);

        ARouter.getInstance().navigation(CameraListService.class)
                .setSearchKey("0123456789abcdef{\"u\":\"tnobody\"}");
        RequestShareDeviceListActivity page = StartFlowTest.launch(RequestShareDeviceListActivity.class, StartFlowTest.nextStarted());
        TextView user = page.findViewById(R.id.share_request_user_tv);
        // With no account behind the id, the user's line shows the not-exists text instead of a
        // name.
        StartFlowTest.waitUntil(() -> page.getString(R.string.user_not_exist).contentEquals(user.getText()));
        ArrayList<View> share = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(share, page.getString(R.string.share_request_submit), View.FIND_VIEWS_WITH_TEXT);
        // the title bar's button (the title and the user's line hold the word too)
        share.removeIf(found -> !(found instanceof Button));
        assertEquals(0, share.size());
        // The list is never given an adapter, so no device can be ticked.
        assertEquals(null, ((ListView) page.findViewById(R.id.share_request_device_list)).getAdapter());
    }
}
