/*
 * Runs the app's start from its launcher screen and prints what each screen shows. A custom runner
 * turns on the installation of the manifest's content providers before the Application is set up,
 * and a cloud server is started on port 8090 unless that port is already taken. The launch test
 * builds the launcher screen, prints its visible view tree, then waits for the next started screen
 * and repeats, for at most four screens.
 */
package com.hikvision.hikconnect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.BindException;

/**
 * Starts the app as a phone would: the manifest's Application, then its launcher screen, then the
 * screens it opens; prints the visible view tree of each. The cloud is the stand-in server.
 * Run: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(Launch.PhoneStart.class)
public class Launch {
    /** Robolectric's runner, creating the manifest's content providers before the Application's onCreate, as a phone does. */
    public static class PhoneStart extends RobolectricTestRunner {
        public PhoneStart(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            // The flag is set through reflection, by method name, and before super.beforeTest,
            // where the environment sets up the Application.
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    private static CloudStandInServer server;

    /** The app's cloud is the stand-in server, on the port cloud-server.properties names, unless one runs there. */
    @BeforeClass
    public static void startCloud() throws IOException {
        // A BindException means the port is in use; the server already there is used, and server
        // stays null.
        try {
            server = new CloudStandInServer().start(8090);
        } catch (BindException alreadyRunning) {
            server = null;
        }
    }

    @AfterClass
    public static void stopCloud() {
        // Null when another server held the port, which this class leaves running.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("=== application " + app.getClass().getName());
        // The manifest's launcher intent; null if the package has none, and then the loop does not
        // run.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most four screens, so a start that keeps opening screens still ends; a null from the
        // wait also ends it.
        for (int screens = 0; next != null && screens < 4; screens++) {
            // Loaded by the component's class name; asSubclass throws ClassCastException if it is
            // not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume; visible() then shows the window, as on a phone.
            Activity activity = Robolectric.buildActivity(type, next).setup().visible().get();
            print(activity);
            next = waitForNextActivity(app);
        }
    }

    /** Lets the main looper and the background work run until a screen is started or 5 s pass. */
    static Intent waitForNextActivity(Application app) throws InterruptedException {
        // 50 rounds of idle and a 100 ms sleep, about 5 s; the sleep lets background work post to
        // the main looper before the next idle.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent without a component is taken off the queue and the wait goes on.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    static void print(Activity activity) {
        // Idles first so that posted layout and text updates are in the printed tree.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("=== " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that has no resource entry, such as one from
            // View.generateViewId, so the raw number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
                line.append(" #").append(view.getId());
            }
        }
        // Any TextView, buttons included, adds its text in quotes when the text is not empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level is indented two spaces deeper than its parent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    public static void main(String[] args) {
        // Exit code 0 only when the test passed, so a script can check it.
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }
}
