/*
 * Opens the service message tab through its ARouter route from the application and builds the
 * recorded activity with Robolectric. One test gives the account a single SaaS message on the
 * cloud, waits for it to be listed, taps it and checks both the local read mark and the read
 * status on the cloud. The other leaves the account empty and checks the empty page.
 */
package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.convergence.page.detail.SaasMsgDetailActivity;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView;
import com.hikvision.hikconnect.msg.page.service.ServiceMessageTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The service message tab ("/msg/serviceTab"): the account's SaaS messages from the cloud, a tap
 * marks one read and opens its detail; an empty account shows the empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceMessageTabTest {
    /**
     * Starts the cloud and logs in before each test; open() relies on the account being signed in
     * to fetch its messages.
     */
    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    /**
     * The route is navigated from the application, and Robolectric only records the started
     * intent, so the activity is built here from that intent.
     */
    private static ServiceMessageTabActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/msg/serviceTab").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Fails early if the route leads anywhere but the service message tab.
        assertEquals(ServiceMessageTabActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ServiceMessageTabActivity.class, started).setup().get();
    }

    @Test
    public void messagesAreListedAndATapOpensTheDetail() throws Exception {
        // The returned map is the cloud's own entry for the message, and the test later reads its
        // readStatus to see the app's read mark arrive.
        Map<String, Object> message = cloud.server.convergence.addMessage(cloud.account, 1, "Acme Security", "k1");
        ServiceMessageTabActivity page = open();
        // The list sits inside a pull-to-refresh wrapper, and getRefreshableView gives the inner
        // RecyclerView that holds the rows.
        RecyclerView list = ((PullToRefreshRecyclerView) page.findViewById(R.id.system_message_lv)).getRefreshableView();

        // The rows fill only after the cloud answers the fetch, hence the wait.
        waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Acme Security", ((TextView) row.findViewById(R.id.founder_tv)).getText().toString());

        row.findViewById(R.id.message_item_container_layout).performClick();
        // Checked straight after the click with no wait, so the red dot must hide at once on the
        // tap.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.red_dot_iv).getVisibility());
        assertEquals(SaasMsgDetailActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The read mark reaches the cloud later, so the test waits; Integer.valueOf(1).equals also
        // copes with a null readStatus while none is set yet.
        waitUntil(() -> Integer.valueOf(1).equals(message.get("readStatus")));
    }

    @Test
    public void accountWithoutMessagesShowsTheEmptyPage() throws Exception {
        // No message is added, so the cloud lists nothing for this account.
        ServiceMessageTabActivity page = open();
        waitUntil(() -> page.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
        // Only "not VISIBLE" is required, so the list may be either INVISIBLE or GONE.
        assertTrue(page.findViewById(R.id.refresh_layout).getVisibility() != View.VISIBLE);
    }
}
