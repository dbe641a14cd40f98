/*
 * Checks that ARouter, started on a plain Application, resolves the web page's route. The page
 * must load its address whether it came as the route's "url" string or as the EXTRA_URL intent
 * extra. The route is navigated from the application context, so the started intent is read from
 * the application's shadow. It is then built as an activity to read what its WebView last loaded.
 */
package com.hikvision.hikconnect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.discovery.CommonWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The routes of the start: its pages are found by their paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartRoutesTest {

    /**
     * ARouter is set up before each test. The plain Application in the config means the app's own
     * application start code does not run here.
     */
    @Before
    public void initRouter() {
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** Callers name the address "url" by route and EXTRA_URL by intent; the page loads either. */
    @Test
    public void webPageLoadsTheAddressGivenByRoute() {
        ARouter.getInstance().build("/main/common/web").withString("url", "https://help.example/a.html")
                .navigation(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), started.getComponent().getClassName());
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.common_web_view);
        assertEquals("https://help.example/a.html", shadowOf(web).getLastLoadedUrl());

        Intent byIntent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra(CommonWebActivity.EXTRA_URL, "https://help.example/b.html");
        // The second page is built directly from an intent, without the router, to cover the other
        // way callers name the address.
        page = Robolectric.buildActivity(CommonWebActivity.class, byIntent).setup().get();
        assertEquals("https://help.example/b.html", shadowOf((WebView) page.findViewById(R.id.common_web_view)).getLastLoadedUrl());
    }
}
