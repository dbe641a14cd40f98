/*
 * Opens the home tabs straight on the More tab under two area ids and checks the feedback row:
 * with 248 it is gone, with 314 it is shown, and a tap on it starts CommonWebActivity with the
 * form's URL.
 */
package com.hikvision.hikconnect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hikvision.hikconnect.discovery.CommonWebActivity;
import com.hikvision.hikconnect.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountInfo;

/** The More tab offers the feedback form only in the areas that have one. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    private static MainTabActivity openMore() {
        // The tab is picked by the ordinal of MainMenu.MORE in the EXTRA_TAB_TYPE extra.
        Intent more = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra(MainTabActivity.EXTRA_TAB_TYPE, MainTabActivity.MainMenu.MORE.ordinal());
        return Robolectric.buildActivity(MainTabActivity.class, more).setup().get();
    }

    @Test
    public void feedbackRowOnlyWhereTheAreaHasAForm() {
        AccountInfo.setAreaId(248);
        // A new activity is built after each area change, so each check sees a screen set up under
        // that area.
        assertEquals(View.GONE, openMore().findViewById(R.id.more_feedback).getVisibility());

        AccountInfo.setAreaId(314);
        MainTabActivity main = openMore();
        View feedback = main.findViewById(R.id.more_feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        feedback.performClick();
        // The intent the click started is taken from the shadow, and its EXTRA_URL is compared
        // with the expected form address.
        assertEquals("https://forms.example/feedback5", shadowOf(main).getNextStartedActivity().getStringExtra(CommonWebActivity.EXTRA_URL));
    }
}
