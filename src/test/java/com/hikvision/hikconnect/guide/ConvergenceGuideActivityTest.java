/*
 * Starts the guide page with an alert text in its intent extra, then checks that the content view
 * shows that text and that a click on the finish view finishes the activity.
 */
package com.hikvision.hikconnect.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hikvision.hikconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvergenceGuideActivityTest {

    @Test
    public void showsTheAlertAndClosesOnFinish() {
        Intent intent = new Intent().putExtra("com.hikvision.hikconnect.EXTRA_ALERT_CONTENT", "Services moved here");
        // setup() runs create, start and resume, so the layout is inflated and filled from the
        // extra before the views are looked up.
        ConvergenceGuideActivity activity = Robolectric.buildActivity(ConvergenceGuideActivity.class, intent).setup().get();
        assertEquals("Services moved here", ((TextView) activity.findViewById(R.id.alertContentTv)).getText().toString());
        activity.findViewById(R.id.finish_tv).performClick();
        assertTrue(activity.isFinishing());
    }
}
