package com.hikvision.hikconnect.sdk.pre.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory;
import com.hikvision.hikconnect.sdk.pre.biz.areaSupport.IAreaSupportAbilityBiz;
import com.hikvision.hikconnect.sdk.pre.biz.device.IDeviceBiz;
import com.hikvision.hikconnect.sdk.pre.http.api.CustomAudioApi;
import com.hikvision.hikconnect.sdk.pre.http.api.GetDomainApi;
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi;
import com.hikvision.hikconnect.sdk.pre.http.bean.domain.AreaDomainResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigRequest;
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RegisterRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RequestCodeMtRespV3;
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.cloud.IsapiStandIn;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.data.remote.DeviceListResp;
import com.ys.devicemgr.data.remote.DeviceMgrApi;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.ResponseCallback;
import unnamed.YSNetSDK;

/**
 * The cloud interfaces through RetrofitFactory and HttpCall, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudApiTest {

    private CloudStandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new CloudStandInServer("GB").start(0);
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        YSNetSDK.getInstance().setSession(null);
    }

    @After
    public void stopServer() {
        SimulatedDevices.clear();
        server.stop();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }

    private UserApi userApi() {
        return RetrofitFactory.createV3().create(UserApi.class);
    }

    private void register(String email, String password) throws YSNetSDKException {
        RequestCodeMtRespV3 code = userApi().requestNotLoginVerifyCodeMt(email, "USER_REGISTRATION").execute();
        RegisterRespV3 registered = userApi().registerUserV3(MD5Util.md5(password), null, email,
                server.lastCodeSentTo(email), null, null, "248", 2, null, null, null, code.smsToken).blockingFirst();
        assertNotNull(registered.loginSession.sessionId);
    }

    private LoginRespV3 login(String account, String password) throws YSNetSDKException {
        return userApi().login(account, MD5Util.md5(password), null, null, null, null, "", "", null, null, "", "")
                .execute();
    }

    @Test
    public void registeredAccountLogsIn() throws Exception {
        register("ann@example.com", "Secret123");

        LoginRespV3 login = login("ann@example.com", "Secret123");

        assertEquals(200, login.meta.code);
        assertEquals("ann@example.com", login.loginUser.email);
        assertNotNull(login.loginSession.sessionId);
        assertEquals(248, login.loginArea.getAreaId());
    }

    @Test
    public void callsCarryTheSessionOfTheSignedInUser() throws Exception {
        register("sue@example.com", "Secret123");
        try {
            userApi().getUserInfo().execute();
            fail();
        } catch (YSNetSDKException e) {
            assertEquals(CloudStandInServer.SESSION_INVALID, e.getErrorCode());
        }

        YSNetSDK.getInstance().setSession(login("sue@example.com", "Secret123").loginSession.sessionId);

        assertEquals("sue@example.com", userApi().getUserInfo().execute().userInfo.email);
    }

    @Test
    public void metaErrorCodesReachTheCallerAsTheException() throws Exception {
        register("bob@example.com", "Secret123");
        try {
            login("bob@example.com", "wrong");
            fail();
        } catch (YSNetSDKException e) {
            assertEquals(CloudStandInServer.WRONG_PASSWORD, e.getErrorCode());
            assertTrue(e.getObject() instanceof LoginRespV3);
        }
        try {
            login("nobody@example.com", "Secret123");
            fail();
        } catch (YSNetSDKException e) {
            assertEquals(CloudStandInServer.ACCOUNT_NOT_FOUND, e.getErrorCode());
        }
    }

    @Test
    public void observableRepliesFailTheSameWay() {
        try {
            userApi().registerUserV3(MD5Util.md5("x"), null, "eve@example.com", "000000", null, null, "248", 2,
                    null, null, null, "no-token").blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertEquals(CloudStandInServer.WRONG_CODE, ((YSNetSDKException) e.getCause()).getErrorCode());
        }
    }

    @Test
    public void areaDomainNamesTheAreaServer() {
        AreaDomainResp resp = RetrofitFactory.getDefaultRetrofit().create(GetDomainApi.class)
                .getAreaDomain(314).blockingFirst();

        assertEquals("United States", resp.areaDomain.getAreaName());
        assertEquals(server.getAddress(), resp.areaDomain.getApiDomain());
    }

    @Test
    public void noAnswerIsANetworkError() {
        UserApi api = userApi();
        server.stop();
        try {
            api.login("a", "b", null, null, null, null, "", "", null, null, "", "").execute();
            fail();
        } catch (YSNetSDKException e) {
            assertEquals(YSNetSDKException.NETWORK_ERROR, e.getErrorCode());
        }
    }

    @Test
    public void enqueueAnswersOnTheMainThread() throws Exception {
        AtomicReference<Throwable> error = new AtomicReference<>();
        userApi().login("nobody", "x", null, null, null, null, "", "", null, null, "", "")
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        assertEquals(Looper.getMainLooper(), Looper.myLooper());
                        error.set(e);
                    }
                });
        for (int i = 0; i < 100 && error.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(CloudStandInServer.ACCOUNT_NOT_FOUND, ((YSNetSDKException) error.get()).getErrorCode());
    }

    @Test
    public void aRenamedDeviceListsUnderItsNewName() throws Exception {
        CloudStandInServer.Account account = server.addAccount("gus", MD5Util.md5("Secret123"));
        server.addDevice(account, "C11111111", "Hall", 2);
        YSNetSDK.getInstance().setSession(server.openSession(account));

        BizFactory.create(IDeviceBiz.class).batchUpdateName("Porch", "C11111111", "1#Door,2#Gate").blockingFirst();

        DeviceListResp list = RetrofitFactory.getRetrofit().create(DeviceMgrApi.class).getDeviceList(0, 10).execute();
        assertEquals("Porch", list.deviceInfos.get(0).getName());
        assertEquals("Gate", list.cameraInfos.get("C11111111").get(1).getCameraName());
    }

    private CustomAudioConfigRequest soundOnChannel(int channel) {
        CustomAudioConfigRequest request = new CustomAudioConfigRequest();
        CustomAudioConfigRequest.CustomAudioConfigReqParam sound = new CustomAudioConfigRequest.CustomAudioConfigReqParam();
        sound.customAudioName = "door";
        sound.customAudioURL = "http://127.0.0.1/door.pcm";
        sound.channels = Collections.singletonList(channel);
        request.CustomAudioInfoList.add(sound);
        return request;
    }

    @Test
    public void isapiRequestsPassThroughTheCloudToTheDevice() throws Exception {
        register("dan@example.com", "Secret123");
        YSNetSDK.getInstance().setSession(login("dan@example.com", "Secret123").loginSession.sessionId);
        SimulatedDevices.add(new SimulatedDevice("D12345678", "10.0.0.8", 8000));
        CustomAudioApi api = RetrofitFactory.retrofit().create(CustomAudioApi.class);

        CustomAudioConfigResp result = api.configCustomAudio("D12345678", 0x4D01, soundOnChannel(1));

        assertEquals("1", result.CustomAudioResult.get(0).channelStatus);
        assertEquals("0", api.getAudioConfigStatus("D12345678", 19713).CustomAudioInfoList.get(0).audioStatus);
    }

    @Test
    public void aRefusedIsapiRequestReachesTheCallerWithTheCloudsCode() throws Exception {
        register("fay@example.com", "Secret123");
        YSNetSDK.getInstance().setSession(login("fay@example.com", "Secret123").loginSession.sessionId);
        SimulatedDevices.add(new SimulatedDevice("D87654321", "10.0.0.9", 8000)).setOnline(false);
        try {
            RetrofitFactory.retrofit().create(CustomAudioApi.class).getAlarmHostCap("D87654321", 19713);
            fail();
        } catch (YSNetSDKException e) {
            assertEquals(IsapiStandIn.DEVICE_OFFLINE, e.getErrorCode());
        }
    }

    @Test
    public void bizFactoryHandsOutTheAreaAbility() {
        assertTrue(BizFactory.create(IAreaSupportAbilityBiz.class).isSupportUnbindDevice().blockingFirst());
    }
}
