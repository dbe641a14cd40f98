package com.elvoro.iVMS.app;

import android.app.Application;

import unnamed.AppManager;

/**
 * The application base: holds the running application for code that has no Context of its own.
 */
public class CustomApplication extends Application {
    private static CustomApplication application;

    /**
     * The app-wide manager; its context field is set by the subclass once the managers are up.
     */
    public AppManager appContext;

    public CustomApplication() {
        application = this;
    }

    public static CustomApplication getInstance() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        appContext = AppManager.getInstance();
    }
}
