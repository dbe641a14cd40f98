package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message tab's rows as a phone lays them out: an alarm row shows its time and device within
 * the screen, its check box hidden before the row's start; the tab's menu rows carry their words,
 * and its edit row puts the rows in check mode, which brings the check boxes onto the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRowLayoutTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    @Test
    public void alarmRowFitsThePhoneAndItsMenuEditsTheRows() throws Exception {
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 10:15:30");
        View tab = cloud.openMessageTab();
        RecyclerView list = ((MyPullToRefreshRecyclerView) tab.findViewById(R.id.message_list)).getRefreshableView();
        waitUntil(() -> alarmRow(list) != null);

        View row = alarmRow(list);
        assertEquals("10:15", ((TextView) row.findViewById(R.id.message_time)).getText().toString());
        assertEquals("D100", ((TextView) row.findViewById(R.id.message_from)).getText().toString());
        assertTrue("a row, not the screen: " + row.getHeight(), row.getHeight() > 0 && row.getHeight() < 400);
        View content = row.findViewById(R.id.item_parent_layout);
        assertEquals(0, leftIn(content, row));
        assertEquals(1080, content.getWidth());
        View cell = (View) row.findViewById(R.id.message_check).getParent();
        assertTrue("the check box's cell lies before the screen", leftIn(cell, row) + cell.getWidth() <= 0);

        // the menu: its second row, "edit", is a row of its own and starts check mode
        tab.findViewById(R.id.iv_event_close_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.lv_scanlist);
        layOut(items, 450);
        View edit = items.getChildAt(1);
        assertEquals(tab.getContext().getString(R.string.edit_txt),
                ((TextView) edit.findViewById(R.id.tv_pop_item_name)).getText().toString());
        assertEquals(R.id.pop_window_item_layout, edit.getId());
        edit.performClick();

        waitUntil(() -> alarmRow(list) != null && alarmRow(list).findViewById(R.id.message_check).getVisibility() == View.VISIBLE);
        row = alarmRow(list);
        View check = row.findViewById(R.id.message_check);
        int middle = leftIn(check, row) + check.getWidth() / 2;
        assertTrue("the check box shows on the screen: " + middle, middle > 0 && middle < 1080);
    }

    /** The first row of the list laid out on a phone's screen that shows an alarm, or null. */
    private static View alarmRow(RecyclerView list) {
        layOut(list, 1080);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.message_time) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void layOut(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 1920);
    }

    /** Where the view's left edge shows within the row, its parents' scrolling included. */
    private static int leftIn(View view, View row) {
        int x = 0;
        for (View v = view; v != row; v = (View) v.getParent()) {
            x += v.getLeft() - ((View) v.getParent()).getScrollX();
        }
        return x;
    }
}
