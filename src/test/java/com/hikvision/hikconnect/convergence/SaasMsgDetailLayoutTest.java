package com.hikvision.hikconnect.convergence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.convergence.page.detail.SaasMsgDetailActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A site transfer request's detail as a phone shows it: the company's name, and below the page
 * the reject and agree buttons side by side with their words; the password reset button is not
 * among them.
 */
@RunWith(RobolectricTestRunner.class)
public class SaasMsgDetailLayoutTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Test
    public void transferRequestShowsItsAnswerButtonsAtTheBottom() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        server.convergence.addMessage(server.findAccount(StartFlowTest.EMAIL), 1, "Installer Ltd", "ak2");
        SaasMsgDetailActivity detail = StartFlowTest.launch(SaasMsgDetailActivity.class, ConvergenceTest.openNewestMessage());
        View root = detail.getWindow().getDecorView();
        // Measuring the decor view at an exact 1080 by 1920 fixes the window size, so the
        // positions read below are in those pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        assertEquals("Installer Ltd", ((TextView) detail.findViewById(R.id.developer_username_content)).getText().toString());
        TextView reject = detail.findViewById(R.id.rejectTv);
        TextView agree = detail.findViewById(R.id.agreeTv);
        assertTrue(reject.isShown() && agree.isShown());
        assertEquals(detail.getString(R.string.share_receive_reject), reject.getText().toString());
        assertEquals(detail.getString(R.string.saas_agree), agree.getText().toString());
        // 540 is half of 1080, so agree starts at the middle and the two buttons split the width;
        // an equal top puts them in one row.
        assertEquals(540, agree.getLeft());
        assertEquals(reject.getTop(), agree.getTop());
        View bottom = detail.findViewById(R.id.bottom_layout);
        int[] at = new int[2];
        bottom.getLocationInWindow(at);
        // The bottom layout's window y plus its height reaching 1920 means it touches the window's
        // bottom edge.
        assertEquals(1920, at[1] + bottom.getHeight());
        assertFalse(detail.findViewById(R.id.reset_pwd_tv).isShown());
    }

    /** A people-counting notice (pushStatus 9) that names no group shows a dash for the group. */
    @Test
    public void flowNoticeWithoutItsGroupShowsADash() throws Exception {
        CloudStandInServer server = StartFlowTest.server;
        // No groupId is put on this message, unlike the detail tests that set one.
        server.convergence.addMessage(server.findAccount(StartFlowTest.EMAIL), 9, "Installer Ltd", "ak2");
        SaasMsgDetailActivity detail = StartFlowTest.launch(SaasMsgDetailActivity.class, ConvergenceTest.openNewestMessage());
        assertEquals("-", ((TextView) detail.findViewById(R.id.tv_group_name)).getText().toString());
    }
}
