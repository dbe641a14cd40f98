package com.hikvision.hikconnect.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.base.BaseMessageListFragment;
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView;
import com.hikvision.hikconnect.msg.page.pyronix.PyronixMessageListActivity;
import com.hikvision.hikconnect.msg.page.pyronix.PyronixMessageListFragment;
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PyroDbManager;

/**
 * The Pyronix panels' messages kept on the phone for the signed-in user: the message tab's header
 * shows the latest, its tab opens the list, newest first, which marks them read.
 */
@RunWith(RobolectricTestRunner.class)
public class PyronixMessageListTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    @Test
    public void headerTabOpensTheStoredMessagesAndMarksThemRead() throws Exception {
        // as the Pyronix push server's messages are stored for the user who fetched them
        PyroDbManager db = PyroDbManager.getInstance(RuntimeEnvironment.getApplication());
        List<PyroMsgInfo> messages = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            PyroMsgInfo msg = new PyroMsgInfo();
            msg.msgId = i;
            msg.time = "2021-04-0" + i + " 08:00:00";
            msg.panelId = "P1";
            msg.eventDetail = "Zone " + i + " alarm";
            msg.userName = "ann";
            messages.add(msg);
        }
        db.saveMessages(messages);

        View pyronix = cloud.firstHeaderItem();
        assertEquals("Zone 2 alarm 2021-04-02 08:00:00", ((TextView) pyronix.findViewById(R.id.msgpush_tab_text)).getText().toString());
        pyronix.performClick();

        PyronixMessageListActivity activity = Robolectric.buildActivity(PyronixMessageListActivity.class,
                shadowOf(cloud.home).getNextStartedActivity()).setup().get();
        MessageTestCloud.settle();
        RecyclerView list = ((MyPullToRefreshRecyclerView) activity.findViewById(R.id.message_list)).getRefreshableView();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, db.getUnreadCount());

        PyronixMessageListFragment fragment = (PyronixMessageListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout);
        fragment.onItemClick(BaseMessageListFragment.MenuItem.READALL.ordinal());
        MessageTestCloud.settle();
        assertEquals(0, db.getUnreadCount());
    }
}
