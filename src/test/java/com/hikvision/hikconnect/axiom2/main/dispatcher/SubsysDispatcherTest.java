package com.hikvision.hikconnect.axiom2.main.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hikvision.hikconnect.alarmhost.axiom2.http.BaseAxiomException;
import com.hikvision.hikconnect.axiom2.constant.SubStatusEnum;
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil;
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp;
import com.hikvision.hikconnect.axiom2.http.bean.SubSysListReq;
import com.hikvision.hikconnect.axiom2.http.bean.SubSysStatusResp;
import com.hikvision.hikconnect.axiom2.http.bean.SubSystemResp;
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigItem;
import com.hikvision.hikconnect.axiom2.http.bean.SubsysConfigResp;
import com.hikvision.hikconnect.axiom2.http.bean.constant.ArmWay;
import com.hikvision.hikconnect.isapi.ISAPIException;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;
import com.hikvision.hikconnect.stub.hub.SimulatedHubs;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;
import unnamed.Axiom2DataManager;
import unnamed.LocalInfo;
import unnamed.SubSystemInfo;
import unnamed.YSNetSDK;

/**
 * The hub's areas as the main screen loads them (status and configuration through the cloud's
 * ISAPI pass-through), armed and disarmed.
 */
@RunWith(RobolectricTestRunner.class)
public class SubsysDispatcherTest {

    private static final String SERIAL = "Q87654321";
    private CloudStandInServer server;
    private SimulatedHub hub;

    @Before
    public void setUp() throws Exception {
        server = new CloudStandInServer("GB").start(0);
        hub = SimulatedHubs.add(new SimulatedHub(SERIAL));
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        YSNetSDK.INSTANCE.setSession(server.openSession(server.addAccount("owner", "0")));
        // The data manager is a shared instance, so it is reset here; otherwise area names from an
        // earlier test would still be held.
        Axiom2DataManager.getInstance().reset();
    }

    @After
    public void tearDown() {
        server.stop();
        SimulatedHubs.clear();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
        YSNetSDK.INSTANCE.setSession(null);
    }

    private List<SubSystemInfo> loadAreas() {
        SubsysDispatcherV1 dispatcher = new SubsysDispatcherV1();
        List<SubsysConfigItem.SubsysConfigInfo> config = new ArrayList<>();
        List<SubSysStatusResp> status = new ArrayList<>();
        // merge subscribes to all the status requests, and blockingIterable hands back each
        // response as it arrives. Because of this, the two lists are filled in no fixed order
        // between requests, and responses of any other type are ignored.
        for (BaseResponseStatusResp resp : Observable.merge(dispatcher.buildStatusRequests(SERIAL)).blockingIterable()) {
            if (resp instanceof SubsysConfigResp) {
                for (SubsysConfigItem item : ((SubsysConfigResp) resp).List) {
                    config.add(item.subSys);
                }
            } else if (resp instanceof SubSystemResp) {
                for (SubSystemResp.Item item : ((SubSystemResp) resp).SubSysList) {
                    status.add(item.SubSys);
                }
            }
        }
        List<SubSystemInfo> areas = new ArrayList<>();
        // The dispatcher writes its result into the list passed to it, and the helper returns that
        // list.
        dispatcher.updateSubsystems(config, status, areas);
        return areas;
    }

    @Test
    public void loadsTheEnabledAreasWithTheirArmingState() {
        // Area 1 is armed away through the pass-through before loading, so the away state seen
        // after loading can only come from the hub.
        Axiom2HttpUtil.arm(SERIAL, ArmWay.AWAY, SubSysListReq.Companion.generateReq(1, null)).blockingFirst();

        List<SubSystemInfo> areas = loadAreas();

        // Only the enabled areas load, and there are two of them: the first armed away, the second
        // still disarmed.
        assertEquals(2, areas.size());
        assertEquals(SubStatusEnum.away, areas.get(0).getStatus());
        assertEquals(SubStatusEnum.disarm, areas.get(1).getStatus());
        // Loading also records the area names in the data manager, looked up by area number. The
        // reset in setup ensures the name comes from this load.
        assertEquals("Area 1", Axiom2DataManager.getInstance().getSubsystemName(1));
    }

    @Test
    public void disarmAndClearAlarmReturnTheAreaToRest() {
        hub.addZone(1, "Door", "magneticContact", "DS-PDMC-EG2-WE");
        Axiom2HttpUtil.arm(SERIAL, ArmWay.AWAY, SubSysListReq.Companion.generateReq(1, null)).blockingFirst();
        // Zone 1 is triggered while its area is armed away, which sets the area's alarm, as the
        // next line confirms.
        hub.trigger(1);
        assertTrue(hub.areaAlarm(1));

        Axiom2HttpUtil.disarm(SERIAL, SubSysListReq.Companion.generateReq(1, null)).blockingFirst();
        // Disarm is followed by clear alarm, and the checks below expect the pair to leave the
        // area disarmed with no alarm.
        Axiom2HttpUtil.clearAlarm(SERIAL, SubSysListReq.Companion.generateReq(1, null)).blockingFirst();

        assertEquals("disarm", hub.areaArming(1));
        assertFalse(hub.areaAlarm(1));
    }

    @Test
    public void armingAnAreaNotInUseIsRefusedByTheHub() {
        try {
            // Area 3 is not in use on the hub. The failure is expected to come out of
            // blockingFirst as a RuntimeException whose cause is the hub's refusal.
            Axiom2HttpUtil.arm(SERIAL, ArmWay.AWAY, SubSysListReq.Companion.generateReq(3, null)).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof BaseAxiomException);
        }
        // The refusal leaves area 3 disarmed.
        assertEquals("disarm", hub.areaArming(3));
    }

    @Test
    public void offlineHubFailsAsUnreachable() {
        hub.setOnline(false);
        try {
            Axiom2HttpUtil.getSubsysStatus(SERIAL).blockingFirst();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof ISAPIException);
            // An offline hub is expected to fail with this exact ISAPI error code, not with a hub
            // refusal.
            assertEquals(102003, ((ISAPIException) e.getCause()).getErrorCode());
        }
    }
}
