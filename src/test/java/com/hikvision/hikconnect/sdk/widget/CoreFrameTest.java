package com.hikvision.hikconnect.sdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AlertDialog2;
import unnamed.AlertDialog3;
import unnamed.BaseRecyclerAdapter;
import unnamed.ItemViewHolder;

/** The rules of the base screens' title bar, alert dialogs, pull-to-refresh and list adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CoreFrameTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void titleBarShowsTitleAndBackGoesBackUnlessGivenAListener() {
        TitleBar titleBar = new TitleBar(activity);
        activity.setContentView(titleBar);
        titleBar.setTitle("Devices");
        assertTrue(hasText(titleBar, "Devices"));

        final int[] clicks = {0};
        titleBar.setBackClickListener(v -> clicks[0]++);
        backButton(titleBar).performClick();
        assertEquals(1, clicks[0]);
        assertFalse(activity.isFinishing());

        titleBar.addBackButton();
        backButton(titleBar).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alertButtonsCloseTheDialogExceptAConfirmedInputItsListenerKeeps() {
        final int[] confirmed = {0};
        AlertDialog3 alert = new AlertDialog3.AlertBuilder(activity).setMessage("Delete?")
                .setPositiveButton("OK", (d, which) -> confirmed[0]++).show();
        alert.findViewById(R.id.coreframe_alert_positive).performClick();
        assertEquals(1, confirmed[0]);
        assertFalse(alert.isShowing());

        AlertDialog2.Builder builder = new AlertDialog2.Builder(activity);
        builder.setView(new EditText(activity));
        AlertDialog2 input = builder.setPositiveButton("OK", (d, which) -> confirmed[0]++)
                .setNegativeButton("Cancel", null).show();
        input.findViewById(R.id.coreframe_alert_positive).performClick();
        assertEquals(2, confirmed[0]);
        assertTrue(input.isShowing());
        input.findViewById(R.id.coreframe_alert_negative).performClick();
        assertFalse(input.isShowing());
    }

    @Test
    public void manualRefreshShowsTheHeaderAndAsksTheListenerOnce() {
        PullToRefreshRecyclerView list = new PullToRefreshRecyclerView(activity);
        activity.setContentView(list);
        final int[] refreshes = {0};
        list.setOnRefreshListener((view, header) -> refreshes[0]++);
        list.setMode(IPullToRefresh.Mode.BOTH);

        list.setRefreshing(true);
        ShadowLooper.idleMainLooper();
        assertTrue(list.isRefreshing());
        assertEquals(1, refreshes[0]);

        list.onRefreshComplete();
        ShadowLooper.idleMainLooper();
        assertEquals(IPullToRefresh.State.RESET, list.getState());
    }

    @Test
    public void rowClicksReportDataPositionsBelowTheHeaders() {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        List<String> data = new ArrayList<>(Arrays.asList("a", "b"));
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(R.layout.coreframe_title_bar_button, data) {
            @Override
            protected void convert(ItemViewHolder holder, String item) {
                holder.setText(R.id.title_bar_right_save, item);
            }
        };
        adapter.addHeaderView(new TextView(activity));
        final int[] clicked = {-1};
        adapter.setOnItemClickListener(position -> clicked[0] = position);
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);

        assertEquals(3, adapter.getItemCount());
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, clicked[0]);
    }

    private static View backButton(TitleBar titleBar) {
        android.view.ViewGroup left = (android.view.ViewGroup) titleBar.getChildAt(1);
        return left.getChildAt(0);
    }

    private static boolean hasText(android.view.ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return true;
            }
        }
        return false;
    }
}
