package com.elvoro.iVMS.app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvoro.iVMS.app.CustomApplication;

/**
 * The app's own settings, kept in its shared preferences.
 */
public final class AppPreference {
    private static final String NAME = "app_preference";
    private static final String KEY_CONVERGENCE_TAB_SELECTED = "convergence_tab_selected";
    private static final AppPreference INSTANCE = new AppPreference();

    private AppPreference() {
    }

    public static AppPreference getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return CustomApplication.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Whether the main screen shows the convergence (sites) tab. */
    public boolean isConvergenceTabSelected() {
        return preferences().getBoolean(KEY_CONVERGENCE_TAB_SELECTED, false);
    }
}
