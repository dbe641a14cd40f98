package com.hikvision.hikconnect.msg;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.base.BaseMessageListFragment;
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView;
import com.hikvision.hikconnect.msg.page.pyronix.PyronixMessageListActivity;
import com.hikvision.hikconnect.msg.page.pyronix.PyronixMessageListFragment;
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PyroDbManager;

/** The Pyronix panels' messages kept on the phone: listed newest first and marked read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PyronixMessageListTest {

    private MessageTestCloud cloud;
    private PyroDbManager db;

    @Before
    public void setUp() throws Exception {
        cloud = new MessageTestCloud(false);
        db = PyroDbManager.getInstance(RuntimeEnvironment.getApplication());
        List<PyroMsgInfo> messages = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            PyroMsgInfo msg = new PyroMsgInfo();
            msg.msgId = i;
            msg.time = "2021-04-0" + i + " 08:00:00";
            msg.panelId = "P1";
            msg.eventDetail = "Zone " + i + " alarm";
            msg.userName = "";
            messages.add(msg);
        }
        db.saveMessages(messages);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    @Test
    public void storedMessagesAreListedAndMarkedRead() throws Exception {
        PyronixMessageListActivity activity = Robolectric.buildActivity(PyronixMessageListActivity.class).setup().get();
        CallingMessageListTest.settle();

        MyPullToRefreshRecyclerView list = activity.findViewById(R.id.message_list);
        RecyclerView recycler = list.getRefreshableView();
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(2L, db.getAllMessages().get(0).msgId);
        assertEquals(2, db.getUnreadCount());

        PyronixMessageListFragment fragment = (PyronixMessageListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_layout);
        fragment.onItemClick(BaseMessageListFragment.MenuItem.READALL.ordinal());
        CallingMessageListTest.settle();
        assertEquals(0, db.getUnreadCount());
    }
}
