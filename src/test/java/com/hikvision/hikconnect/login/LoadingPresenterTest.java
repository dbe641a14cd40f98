package com.hikvision.hikconnect.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RequestCodeMtRespV3;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppManager;
import unnamed.LoadingContract;
import unnamed.LocalInfo;
import unnamed.MvpContract;
import unnamed.UserManager;

/**
 * The launcher's login check: nothing stored, a stored account that logs in again, and a stored
 * password the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingPresenterTest {
    private static final String EMAIL = "kim@home.example";
    private static final String PASSWORD = "Secret#2024";

    /** One server for the class: the app's login source keeps the address it was made with. */
    private static CloudStandInServer server;
    private static boolean registered;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CloudStandInServer("GB").start(0);
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }

    @Before
    public void setUp() throws Exception {
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        UserManager.INSTANCE.logoutLocal();
        if (!registered) {
            UserApi userApi = RetrofitFactory.createV3().create(UserApi.class);
            RequestCodeMtRespV3 code = userApi.requestNotLoginVerifyCodeMt(EMAIL, "USER_REGISTRATION").execute();
            userApi.registerUserV3(MD5Util.md5(PASSWORD), null, EMAIL, server.lastCodeSentTo(EMAIL), null, null, "248",
                    2, null, null, null, code.smsToken).blockingFirst();
            registered = true;
        }
    }

    private static class RecordingView implements LoadingContract.View {
        String result;

        @Override public void registerPresenter(MvpContract.Presenter presenter) { }
        @Override public void showWaitingDialog() { }
        @Override public void showWaitingDialog(String text) { }
        @Override public void dismissWaitingDialog() { }
        @Override public void showToast(String content) { }
        @Override public void showToast(int resId) { }

        @Override public void onEmptyLoginResult() {
            result = "empty";
        }

        @Override public void onLoginSuccess(boolean hadToken) {
            result = "logged in";
        }

        @Override public void onLoginError(int errorCode, boolean hadToken) {
            result = "error " + errorCode;
        }
    }

    private String checkLogin() throws InterruptedException {
        RecordingView view = new RecordingView();
        new LoadingPresenter(view).checkLogin(true);
        for (int i = 0; i < 100 && view.result == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.result;
    }

    @Test
    public void nothingStoredMeansNoLogin() throws Exception {
        assertEquals("empty", checkLogin());
    }

    @Test
    public void storedAccountLogsInAgain() throws Exception {
        UserManager.INSTANCE.recordLogin(2, null, EMAIL, PASSWORD);
        assertEquals("logged in", checkLogin());
    }

    @Test
    public void storedPasswordTheServerRefusesEndsInItsCode() throws Exception {
        UserManager.INSTANCE.recordLogin(2, null, EMAIL, "changed-elsewhere");
        assertEquals("error " + CloudStandInServer.WRONG_PASSWORD, checkLogin());
    }
}
