/*
 * Shows either the service terms or the privacy statement in a JavaScript-enabled web view, on a
 * portrait-only page with a close button. One boolean intent extra chooses both the heading text
 * and the URL that is loaded, so the two always match.
 */
package com.hikvision.hikconnect.localmgt.about;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hikvision.hikconnect.sdk.main.RootActivity;
import com.hikvision.hikconnect.sdk.widget.WebViewEx;

import com.hikvision.hikconnect.R;
import unnamed.ServiceUrls;

public class ServiceTermActivity extends RootActivity implements View.OnClickListener {

    private WebViewEx webView = null;
    private TextView registerTv;

    // 初始化函数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_term_page);

        Button closeBtn = (Button) findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);

        registerTv = (TextView) findViewById(R.id.register_tv);
        webView = (WebViewEx) findViewById(R.id.provisiont_wv);

        // The default is true, so starting this activity without the extra shows the service
        // terms. Passing false switches to the privacy statement.
        boolean serviceTerm = getIntent().getBooleanExtra("com.hikvision.hikconnect.EXTRA_FLAG", true);
        webView.getSettings().setJavaScriptEnabled(true);

        registerTv.setText(serviceTerm ? R.string.hc_public_servic_item_text : R.string.about_page_privacy_statement);
        webView.loadUrl(serviceTerm ? ServiceUrls.INSTANCE.getServiceUrl() : ServiceUrls.INSTANCE.getPrivacyUrl());
    }

    @Override
    public void onClick(View v) {
        // Only the close button is given this listener in onCreate, and a tap on it just finishes
        // the activity.
        if (v.getId() == R.id.close_btn) {
            finish();
        }
    }
}
