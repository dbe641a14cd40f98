package com.hikvision.hikconnect.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.PromiseImpl;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.convergence.page.share.ShareSiteIdActivity;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.reactnative.bridge.HcAxiom2BizModule;
import com.hikvision.hikconnect.reactnative.bridge.HcConvergedCloudBizModule;
import com.videogo.ezhybridnativesdk.EZReactActivity;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.ys.devicemgr.DeviceManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import unnamed.ConvergenceRepository;

/**
 * The React Native pages' services and the native modules their scripts call: the modules are the
 * ones the app's package gives the host, called as the host calls them, answering from the app's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeBridgeTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    private MainTabActivity main;
    private String userName;

    @Before
    public void setUp() throws Exception {
        main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.SERVICE);
        userName = StartFlowTest.server.findAccount(StartFlowTest.EMAIL).username;
        // the host builds its context, and with it the packages' modules, before a page runs
        EZReactContextManager.getReactContext(RuntimeEnvironment.getApplication());
    }

    /** The services tab's device management entry opens the SaaS page in the host, with the account. */
    @Test
    public void saasPageOpensInTheHostWithTheAccount() throws Exception {
        main.findViewById(R.id.view_device_management).findViewById(R.id.card_view_convergence_service_function).performClick();

        Intent started = StartFlowTest.nextStarted();
        assertEquals(EZReactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("HCOverseaSAAS", started.getStringExtra("biz"));
        assertEquals("TrustedDevicesManagement", started.getStringExtra("entry"));
        assertEquals(userName, started.getStringExtra("userName"));
        assertEquals("[]", started.getStringExtra("deviceList"));
    }

    @Test
    public void axiomBridgeAnswersTheUserName() {
        HcAxiom2BizModule module = (HcAxiom2BizModule) EZReactContextManager.getNativeModule("HCAX2Bridge");
        List<Object> answers = new ArrayList<>();
        module.getUserName(new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        assertEquals("[" + userName + "]", answers.toString());
    }

    /** The home page's deletion forgets the device on the phone and answers the page. */
    @Test
    public void axiomBridgeAnswersTheDeviceDeletion() throws Exception {
        StartFlowTest.server.addDevice(StartFlowTest.server.findAccount(StartFlowTest.EMAIL), "AX0001", "Hub", 1);
        DeviceSettingTestSupport.loadDevice("AX0001");
        HcAxiom2BizModule module = (HcAxiom2BizModule) EZReactContextManager.getNativeModule("HCAX2Bridge");
        List<Object> answers = new ArrayList<>();
        module.deleteDeviceInHome("AX0001", new PromiseImpl(args -> answers.add("resolved"), args -> answers.add("rejected")));
        assertEquals("[resolved]", answers.toString());
        assertNull(DeviceManager.getDevice("AX0001").local());
    }

    /** A device trusted to a site on the page is linked locally; destroying the site unlinks it. */
    @Test
    public void convergedCloudBridgeKeepsTheDeviceSites() throws Exception {
        HcConvergedCloudBizModule module = (HcConvergedCloudBizModule) EZReactContextManager.getNativeModule("ConvergedCloudBridge");

        module.onDeviceAddSiteSuccess("{\"deviceSerial\":\"D001\",\"siteId\":\"S1\",\"trustStatus\":1}");
        assertTrue(ConvergenceRepository.isDeviceTrusted("D001").local());

        module.cancelTrustReserveSite("S1");
        assertEquals("S1", ConvergenceRepository.getSiteIdByDevice("D001").local());
        assertFalse(ConvergenceRepository.isDeviceTrusted("D001").local());

        module.cancelTrustDestroySite("S1");
        assertNull(ConvergenceRepository.getDeviceSiteId("D001").local());
    }

    /** The page's linked records open the sites' list page from the host's current activity. */
    @Test
    public void linkedRecordsOpenTheSiteList() throws Exception {
        EZReactActivity host = Robolectric.buildActivity(EZReactActivity.class).setup().get();
        HcConvergedCloudBizModule module = (HcConvergedCloudBizModule) EZReactContextManager.getNativeModule("ConvergedCloudBridge");

        module.onToLinkageRecordListScreen();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(EZReactActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("overseaSAASlist", started.getStringExtra("entry"));
        assertEquals(userName, started.getStringExtra("userName"));
    }

    /** The page's "share site ID" opens the QR page from the host's current activity. */
    @Test
    public void shareSiteIdOpensTheQrPage() throws Exception {
        EZReactActivity host = Robolectric.buildActivity(EZReactActivity.class).setup().get();
        HcConvergedCloudBizModule module = (HcConvergedCloudBizModule) EZReactContextManager.getNativeModule("ConvergedCloudBridge");

        module.toShareSiteID("S9");

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareSiteIdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("S9", started.getStringExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO_SITE_ID"));
        ShareSiteIdActivity page = StartFlowTest.launch(ShareSiteIdActivity.class, started);
        // the site's QR code shows
        StartFlowTest.waitUntil(() -> ((android.widget.ImageView) page.findViewById(R.id.img_qrcode)).getDrawable() != null);
        // with no retry beside it
        assertFalse(page.findViewById(R.id.retry_layout).isShown());
        // and is shared as a picture that the phone's media store keeps
        ShadowContentResolver media = shadowOf(page.getContentResolver());
        media.setNextDatabaseIdForInserts(1);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        media.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), picture);
        page.findViewById(R.id.share_tv).performClick();
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(picture.size() > 0);
    }
}
