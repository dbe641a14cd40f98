package com.videogo.ezhybridnativesdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the hybrid SDK's React Native host activity. The JavaScript engine and the
 * bundles are not part of this build, so the page shows which bundle entry it was opened for.
 * Like the host, it is the current activity of the React context while it is in front, so the
 * native modules the page would call open their screens from it.
 */
public class EZReactActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle extras = getIntent().getExtras();
        StringBuilder page = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                page.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        text.setText(page);
        setContentView(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EZReactContextManager.getReactContext(this).onHostResume(this);
    }

    @Override
    protected void onDestroy() {
        if (EZReactContextManager.getReactContext(this).getCurrentActivity() == this) {
            EZReactContextManager.getReactContext(this).onHostDestroy();
        }
        super.onDestroy();
    }
}
