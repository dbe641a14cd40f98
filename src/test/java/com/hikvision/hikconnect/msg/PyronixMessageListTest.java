package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.base.BaseMessageListFragment;
import com.hikvision.hikconnect.msg.page.pyronix.PyronixMessageListActivity;
import com.hikvision.hikconnect.msg.page.pyronix.PyronixMessageListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PyroDbManager;

/**
 * The Pyronix panels' messages kept on the phone for the signed-in user: a panel's push is kept,
 * the message tab's header shows the latest, its tab opens the list, where the messages are marked
 * read and one is deleted on the Pyronix push server, then on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PyronixMessageListTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    /** A panel's push is kept, and its tab in the message tab's header opens the list. */
    private PyronixMessageListActivity openListOfAPush(PyroDbManager db) throws Exception {
        cloud.pushData("pyxid", "7", "message", "Zone 2 alarm");
        waitUntil(() -> db.getUnreadCount() == 1);

        View pyronix = cloud.firstHeaderItem("Zone 2 alarm ");
        pyronix.performClick();
        return Robolectric.buildActivity(PyronixMessageListActivity.class,
                shadowOf(cloud.home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void panelPushIsKeptListedAndDeleted() throws Exception {
        PyroDbManager db = PyroDbManager.getInstance(RuntimeEnvironment.getApplication());
        PyronixMessageListActivity activity = openListOfAPush(db);
        View page = activity.getWindow().getDecorView();
        waitUntil(() -> MessageTestCloud.rows(page).getChildCount() == 1);
        RecyclerView list = MessageTestCloud.rows(page);
        assertEquals("Zone 2 alarm", MessageTestCloud.text(list.getChildAt(0), R.id.message_type));
        PyronixMessageListFragment fragment = (PyronixMessageListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout);
        fragment.onItemClick(BaseMessageListFragment.MenuItem.READALL.ordinal());
        waitUntil(() -> db.getUnreadCount() == 0);

        // a long press deletes it: on the push server, then on the phone
        MessageTestCloud.rows(page).getChildAt(0).findViewById(R.id.message_layout).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> MessageTestCloud.rows(page).getChildCount() == 0 && db.getAllMessages().isEmpty());

        // clearing the now empty list sends nothing
        fragment.onItemClick(BaseMessageListFragment.MenuItem.EDIT.ordinal());
        activity.findViewById(R.id.del_text_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MessageTestCloud.rows(page).getChildCount());
    }

    /** The list's view made again, as on a return from the back stack, lists the messages again. */
    @Test
    public void aListViewMadeAgainListsTheMessages() throws Exception {
        PyronixMessageListActivity activity = openListOfAPush(PyroDbManager.getInstance(RuntimeEnvironment.getApplication()));
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        View page = activity.getWindow().getDecorView();
        waitUntil(() -> MessageTestCloud.rows(page).getChildCount() == 1);
        assertEquals("Zone 2 alarm", MessageTestCloud.text(MessageTestCloud.rows(page).getChildAt(0), R.id.message_type));
    }
}
