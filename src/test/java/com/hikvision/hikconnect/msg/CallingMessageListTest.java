package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.base.BaseMessageListFragment;
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView;
import com.hikvision.hikconnect.msg.detail.calling.CallingLogDetailV2Activity;
import com.hikvision.hikconnect.msg.page.calling.CallingMessageListActivity;
import com.hikvision.hikconnect.msg.page.calling.CallingMessageListFragment;
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo;

import com.google.gson.Gson;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The call log: the door stations' calls from the cloud, marked read, deleted, and one call's card. */
@RunWith(RobolectricTestRunner.class)
public class CallingMessageListTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    @Before
    public void setUp() {
        // i runs from 1 to 3 and gives "2021-04-01 10:00:00" through "2021-04-03 10:00:00"; the
        // single-digit day keeps the built date valid.
        for (int i = 1; i <= 3; i++) {
            cloud.server.messages.addCall(cloud.account, "D100", "2021-04-0" + i + " 10:00:00");
        }
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so it still reads 0 once the
     * data is gone, whatever is still drawn.
     */
    private static int shown(CallingMessageListActivity activity) {
        MyPullToRefreshRecyclerView list = activity.findViewById(R.id.message_list);
        RecyclerView recycler = list.getRefreshableView();
        return recycler.getAdapter().getItemCount();
    }

    @Test
    public void callLogShowsMarksReadAndDeletes() throws Exception {
        // opened from the message tab's header, as the user does
        cloud.firstHeaderItem("D100 2021-04-03").performClick();
        // The activity is built from the intent the header click recorded on the home's shadow.
        CallingMessageListActivity activity = Robolectric.buildActivity(CallingMessageListActivity.class,
                shadowOf(cloud.home).getNextStartedActivity()).setup().get();
        View page = activity.getWindow().getDecorView();
        // Three rows are expected, one for each seeded call.
        waitUntil(() -> MessageTestCloud.rows(page).getChildCount() == 3);
        RecyclerView list = MessageTestCloud.rows(page);
        assertEquals("D100", MessageTestCloud.text(list.getChildAt(0), R.id.message_from));
        // A row shows only hours and minutes, so "10:00:00" reads as "10:00".
        assertEquals("10:00", MessageTestCloud.text(list.getChildAt(0), R.id.message_time));

        // a tap opens the call's card in its row
        list.getChildAt(0).findViewById(R.id.message_layout).performClick();
        // The row is looked up again after the tap rather than reusing the earlier reference.
        View card = MessageTestCloud.rows(page).getChildAt(0).findViewById(R.id.call_detail_layout);
        assertTrue(card.isShown());
        assertEquals(activity.getString(R.string.someone_is_visiting), MessageTestCloud.text(card, R.id.message_type));

        // Menu actions are sent straight to the fragment as a MenuItem ordinal, without opening
        // the popup.
        CallingMessageListFragment fragment = (CallingMessageListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout);
        fragment.onItemClick(BaseMessageListFragment.MenuItem.READALL.ordinal());
        // Integer.valueOf(1).equals reads a missing msgStatus as unread, so the wait holds only
        // once the server has set every call to 1.
        waitUntil(() -> cloud.server.messages.callsOf(cloud.account).stream().allMatch(call -> Integer.valueOf(1).equals(call.get("msgStatus"))));

        // edit, select all, delete: the cloud drops every call
        fragment.onItemClick(BaseMessageListFragment.MenuItem.EDIT.ordinal());
        activity.findViewById(R.id.iv_event_close_selectall).performClick();
        activity.findViewById(R.id.del_text_button).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both must hold: the server has dropped every call, and the adapter is empty.
        waitUntil(() -> cloud.server.messages.callsOf(cloud.account).isEmpty() && shown(activity) == 0);
    }

    /** Recreated by the system (a process restore), the call log comes back with its calls. */
    @Test
    public void callLogComesBackWhenRecreated() throws Exception {
        cloud.firstHeaderItem("D100 2021-04-03").performClick();
        ActivityController<CallingMessageListActivity> controller = Robolectric.buildActivity(
                CallingMessageListActivity.class, shadowOf(cloud.home).getNextStartedActivity()).setup();
        waitUntil(() -> MessageTestCloud.rows(controller.get().getWindow().getDecorView()).getChildCount() == 3);

        // Destroys the activity and builds a new instance; controller.get() now returns the new
        // one.
        controller.recreate();
        // The decor view is taken after recreate, because the old one belongs to the destroyed
        // instance.
        View page = controller.get().getWindow().getDecorView();
        waitUntil(() -> MessageTestCloud.rows(page).getChildCount() == 3);
    }

    @Test
    public void callCardOpensByItsRoute() throws Exception {
        // A Gson round trip turns the server's stored map into a CallingInfo, so the map's keys
        // must match that class's fields.
        CallingInfo call = new Gson().fromJson(new Gson().toJson(cloud.server.messages.callsOf(cloud.account).get(0)), CallingInfo.class);
        ARouter.getInstance().build("/msg/calling").withParcelable("com.hikvision.hikconnect.EXTRA_ALARM_INFO", call)
                .navigation(RuntimeEnvironment.getApplication());
        // The navigation used the application context, so the started intent is recorded on the
        // application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CallingLogDetailV2Activity card = Robolectric.buildActivity(CallingLogDetailV2Activity.class, started).setup().get();

        TextView type = card.findViewById(R.id.message_type);
        assertEquals(card.getString(R.string.someone_is_visiting), type.getText().toString());
        // The close icon is expected to finish the card.
        card.findViewById(R.id.iv_calling_detail_close).performClick();
        assertTrue(card.isFinishing());
    }
}
