/*
 * Checks the about page opened from the More tab, and the terms page. The first test reads the
 * version label, follows the terms row to a CommonWebActivity loaded with the service URL, then
 * taps the version five times for the flavor toast. The second opens ServiceTermActivity without
 * extras for the service terms, and with EXTRA_FLAG false for the privacy URL, then closes it.
 */
package com.hikvision.hikconnect.localmgt.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.discovery.CommonWebActivity;
import com.hikvision.hikconnect.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppTypeUtil;
import unnamed.LocalInfo;
import unnamed.ServiceUrls;

/**
 * The about page, and the terms page: the service terms, or with EXTRA_FLAG false the privacy
 * statement.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPagesTest {

    /** The about page, from the More tab, shows the version; its rows open the terms and the flavor shows on the fifth tap. */
    @Test
    public void aboutPageOpensTheTerms() {
        // The tab is passed as the MORE ordinal, so the tab holding the about row is shown.
        Intent more = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra(MainTabActivity.EXTRA_TAB_TYPE, MainTabActivity.MainMenu.MORE.ordinal());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, more).setup().get();
        main.findViewById(R.id.more_about).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        TextView version = page.findViewById(R.id.version_text);
        assertEquals("V" + LocalInfo.getInstance().versionName, version.getText().toString());

        page.findViewById(R.id.service_terms_layout).performClick();
        // This start is read from the application's shadow, not from the about activity's.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ServiceUrls.INSTANCE.getServiceUrl(), web.getStringExtra("url"));
        // nothing to post: the terms load by GET
        CommonWebActivity terms = Robolectric.buildActivity(CommonWebActivity.class, web).setup().get();
        assertEquals(ServiceUrls.INSTANCE.getServiceUrl(), shadowOf((WebView) terms.findViewById(R.id.common_web_view)).getLastLoadedUrl());

        // Exactly five taps, and the flavor toast is checked only after the loop.
        for (int i = 0; i < 5; i++) {
            version.performClick();
        }
        assertTrue(ShadowToast.showedToast(AppTypeUtil.INSTANCE.getAppFlavor()));
    }

    private ServiceTermActivity open(Intent intent) {
        // setup() runs the page up to resumed, so the web view's last loaded URL can be read right
        // after.
        return Robolectric.buildActivity(ServiceTermActivity.class, intent).setup().get();
    }

    @Test
    public void termsPageShowsServiceTermsOrPrivacy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceTermActivity.class);
        ServiceTermActivity page = open(intent);
        assertEquals(ServiceUrls.INSTANCE.getServiceUrl(), shadowOf((WebView) page.findViewById(R.id.provisiont_wv)).getLastLoadedUrl());
        assertEquals(page.getString(R.string.hc_public_servic_item_text), ((TextView) page.findViewById(R.id.register_tv)).getText().toString());

        // A copy of the first intent with the flag set to false, so only the extra differs.
        page = open(new Intent(intent).putExtra("com.hikvision.hikconnect.EXTRA_FLAG", false));
        assertEquals(ServiceUrls.INSTANCE.getPrivacyUrl(), shadowOf((WebView) page.findViewById(R.id.provisiont_wv)).getLastLoadedUrl());
        // isFinishing is true once finish() has been called, before the activity is destroyed.
        page.findViewById(R.id.close_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
