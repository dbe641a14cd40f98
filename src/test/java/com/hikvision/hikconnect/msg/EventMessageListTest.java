package com.hikvision.hikconnect.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView;
import com.hikvision.hikconnect.msg.page.calling.CallingMessageListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The message tab of the home page: the account's alarms, deleting all of them at once, and the
 * header's tab of the latest call, which opens the call log.
 */
@RunWith(RobolectricTestRunner.class)
public class EventMessageListTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    @Test
    public void messageTabListsTheAlarmsAndDeletesThemAll() throws Exception {
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-08 10:00:00");
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 10:00:00");
        View tab = cloud.openMessageTab();
        RecyclerView list = ((MyPullToRefreshRecyclerView) tab.findViewById(R.id.message_list)).getRefreshableView();
        assertTrue(list.getAdapter().getItemCount() >= 2);

        // edit, select all, delete: the cloud drops every alarm
        tab.findViewById(R.id.iv_event_open_edit).performClick();
        tab.findViewById(R.id.iv_event_close_selectall).performClick();
        tab.findViewById(R.id.del_text_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MessageTestCloud.settle();
        assertTrue(cloud.server.messages.alarmsOf(cloud.account).isEmpty());
    }

    @Test
    public void headerShowsTheLatestCallAndOpensTheCallLog() throws Exception {
        cloud.server.messages.addCall(cloud.account, "D100", "2021-04-09 10:00:00");
        View call = cloud.firstHeaderItem();
        assertEquals("D100 2021-04-09 10:00:00", ((TextView) call.findViewById(R.id.msgpush_tab_text)).getText().toString());
        call.performClick();
        assertEquals(CallingMessageListActivity.class.getName(),
                shadowOf(cloud.home).getNextStartedActivity().getComponent().getClassName());
    }
}
