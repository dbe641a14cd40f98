package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * The signed-in state: the session kept by UserManager survives the in-memory cache, is stored
 * encrypted in the secure preference file, and a local sign-out drops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManagerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LocalInfo.init(app);
        AppManager.getInstance().context = app;
    }

    @Test
    public void sessionReadsBackFromTheEncryptedStore() {
        UserManager.saveSession("session-1", "refresh-1");
        UserManager.clearCache();

        assertEquals("session-1", UserManager.getSessionId());
        assertEquals("refresh-1", UserManager.getRefreshSessionId());
        assertTrue(LocalInfo.isLoggedIn());

        Map<String, ?> stored = LocalInfo.getInstance().context.getSharedPreferences("secure_default", Context.MODE_PRIVATE).getAll();
        assertTrue(stored.containsKey("USER_INFO"));
        assertFalse(stored.get("USER_INFO").toString().contains("session-1"));
    }

    @Test
    public void localLogoutDropsTheSession() {
        UserManager.saveSession("session-2", "refresh-2");
        UserManager.logoutLocal();
        UserManager.clearCache();

        assertNull(UserManager.getSessionId());
        assertNull(UserManager.getLoginToken());
        assertFalse(LocalInfo.isLoggedIn());
    }
}
