package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView;
import com.hikvision.hikconnect.msg.page.linkage.LinkageRecordListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The records of the account's automations that ran, newest first, with the event that triggered
 * each; pulling down shows one that ran since. Nothing in the app opens the list, so the test adds
 * it over the home tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkageRecordListTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    /**
     * Without a measure and layout pass the RecyclerView has no child views; here it is laid out
     * as a 1080x1800 screen before each read.
     */
    private static String text(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void recordsAreListedNewestFirstAndRefreshed() throws Exception {
        // Times are in milliseconds: "Night" at 1_617_100_000_000 is 100,000,000 ms later than
        // "Lights on", so "Night" is row 0 and "Lights on" row 1.
        cloud.server.messages.addLinkageRecord(cloud.account, "Lights on", 10000, 1_617_000_000_000L);
        cloud.server.messages.addLinkageRecord(cloud.account, "Night", 10007, 1_617_100_000_000L);
        LinkageRecordListFragment fragment = new LinkageRecordListFragment();
        // commitNow adds the fragment at once, so requireView on the next line already has its
        // view.
        cloud.home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        MyPullToRefreshRecyclerView pull = fragment.requireView().findViewById(R.id.linkage_record_list);
        RecyclerView list = pull.getRefreshableView();
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Night", text(list, 0, R.id.msgpush_linkage_name));
        // Row 1 is "Lights on", whose event code 10000 is expected to read as event_switch_on.
        assertEquals(cloud.home.getString(R.string.event_switch_on), text(list, 1, R.id.msgpush_linkage_event));

        cloud.server.messages.addLinkageRecord(cloud.account, "Away", 10000, 1_617_200_000_000L);
        // Stands in for the user's pull-down.
        pull.setRefreshing(true);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // "Away" at 1_617_200_000_000 is the newest record, so it takes row 0.
        assertEquals("Away", text(list, 0, R.id.msgpush_linkage_name));
    }
}
