/*
 * Lays pages out at a fixed phone screen size and checks where their views end up. titleOnTop
 * measures and lays out the page's content at 1080 by 1920 pixels, then checks that the title bar
 * sits at the top with a bar-like height. top adds up each view's offset within its parents, up to
 * the content view, so positions in nested layouts can be compared. One test checks that the
 * nickname field sits below the title, level with its clear button, and to its left. The other
 * checks that the shared list starts at the title's bottom and reaches the screen's bottom.
 */
package com.hikvision.hikconnect.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.manager.AccountManagerActivity;
import com.hikvision.hikconnect.account.manager.nikename.ModifyNikeNameActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.share.ShareReceiveListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pages as a phone lays them out: the title bar on top, about 48dp high, the page below it, and a
 * field beside the button that clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @Test
    public void nicknamePageHasItsTitleOnTopAndTheFieldBesideItsClearButton() throws Exception {
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE).findViewById(R.id.more_account).performClick();
        AccountManagerActivity manager = StartFlowTest.launch(AccountManagerActivity.class, StartFlowTest.nextStarted());
        manager.findViewById(R.id.modify_nike_name).performClick();
        ModifyNikeNameActivity page = StartFlowTest.launch(ModifyNikeNameActivity.class, StartFlowTest.nextStarted());
        View title = titleOnTop(page);

        View name = page.findViewById(R.id.et_nike_name);
        View clear = page.findViewById(R.id.name_del);
        assertTrue(top(name) >= title.getBottom());
        // The third argument is a tolerance: the two centres may differ by up to half the field's
        // height. A 100 px field at top 300 has its centre at 350, so the button's centre must
        // fall between 300 and 400.
        assertEquals(top(name) + name.getHeight() / 2, top(clear) + clear.getHeight() / 2, name.getHeight() / 2);
        assertTrue(clear.getLeft() >= name.getRight());
    }

    @Test
    public void sharedWithMeListSitsBelowItsTitle() throws Exception {
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        ARouter.getInstance().build("/share/ShareReceiveListActivity").navigation();
        ShareReceiveListActivity page = StartFlowTest.launch(ShareReceiveListActivity.class, StartFlowTest.nextStarted());
        View title = titleOnTop(page);
        View list = page.findViewById(R.id.myPullRefreshListView);
        // Exact equality: no gap or overlap between title and list.
        assertEquals(title.getBottom(), top(list));
        // 1920 is the screen height used in titleOnTop, so the list must fill the page down to its
        // bottom.
        assertEquals(1920, top(list) + list.getHeight());
    }

    /** Lays the page out on a phone's screen; its title bar is on top, a bar and not the screen. */
    private static View titleOnTop(Activity page) {
        View root = page.findViewById(android.R.id.content);
        // Position and height reads are only meaningful after measure and layout; the exact 1080
        // by 1920 specs fix the sizes the later checks compare against.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View title = page.findViewById(R.id.title_bar);
        assertEquals(0, top(title));
        // The 400 px upper bound rejects a title bar that has stretched to fill the screen.
        assertTrue("a title bar, not the screen: " + title.getHeight(), title.getHeight() > 0 && title.getHeight() < 400);
        return title;
    }

    /** The view's top in the page's content. */
    private static int top(View view) {
        int top = 0;
        // The view must lie inside the content view, since the loop climbs parents until it
        // reaches it. The content view's own top is not added, so the result is relative to it: a
        // field at top 20 inside a row at top 150 gives 170.
        for (View v = view; v.getId() != android.R.id.content; v = (View) v.getParent()) {
            top += v.getTop();
        }
        return top;
    }
}
