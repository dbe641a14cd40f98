package com.hikvision.hikconnect.localmgt.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.hikvision.hikconnect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LocalInfo;
import unnamed.ServiceUrls;

/**
 * The terms page shows the service terms, or with EXTRA_FLAG false the privacy statement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutPagesTest {

    @Before
    public void setUp() {
        LocalInfo.init(RuntimeEnvironment.getApplication());
    }

    private ServiceTermActivity open(Intent intent) {
        return Robolectric.buildActivity(ServiceTermActivity.class, intent).setup().get();
    }

    @Test
    public void termsPageShowsServiceTermsOrPrivacy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceTermActivity.class);
        ServiceTermActivity page = open(intent);
        assertEquals(ServiceUrls.INSTANCE.getServiceUrl(), shadowOf((WebView) page.findViewById(R.id.provisiont_wv)).getLastLoadedUrl());
        assertEquals(page.getString(R.string.hc_public_servic_item_text), ((TextView) page.findViewById(R.id.register_tv)).getText().toString());

        page = open(new Intent(intent).putExtra("com.hikvision.hikconnect.EXTRA_FLAG", false));
        assertEquals(ServiceUrls.INSTANCE.getPrivacyUrl(), shadowOf((WebView) page.findViewById(R.id.provisiont_wv)).getLastLoadedUrl());
        page.findViewById(R.id.close_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
