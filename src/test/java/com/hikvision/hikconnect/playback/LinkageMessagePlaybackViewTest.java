package com.hikvision.hikconnect.playback;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;

import com.hikvision.hikconnect.playback.linkagemessage.playview.LinkageMessagePlaybackView;
import com.hikvision.hikconnect.sdk.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The linked-message playback view on a phone, in the started app (nothing in it shows the view yet):
 * white, its picture inset in portrait and full in landscape.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkageMessagePlaybackViewTest {

    @Test
    public void insetsThePictureInPortraitOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinkageMessagePlaybackView view = new LinkageMessagePlaybackView(activity);
        activity.setContentView(view);
        assertEquals(Color.WHITE, ((ColorDrawable) view.getBackground()).getColor());

        view.onAttach();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getPlayViewLayout().getLayoutParams();
        assertEquals(Utils.INSTANCE.dip2px(activity, 46f), params.topMargin);

        Configuration land = new Configuration(activity.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        view.dispatchConfigurationChanged(land);
        assertEquals(0, params.topMargin);
        assertEquals(0, params.leftMargin);
        view.onDetach();
    }
}
