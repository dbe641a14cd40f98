package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DeviceSiteInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The sites the user's devices are trusted to, kept in the user's database: the site id and trust
 * that the device screens, messages and thermometry read, and the removal of a site's links.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvergenceRepositoryTest {

    private static DeviceSiteInfo site(String serial, String siteId, int trustStatus) {
        DeviceSiteInfo info = new DeviceSiteInfo();
        info.setDeviceSerial(serial);
        info.setSiteId(siteId);
        info.setTrustStatus(trustStatus);
        return info;
    }

    @Test
    public void deviceSitesReadBackAndGoWithTheirSite() {
        ConvergenceRepository.saveDeviceSites(Arrays.asList(site("C001", "site-A", 1), site("C002", "site-A", 0),
                site("C003", "site-B", 1))).local();

        assertEquals("site-A", ConvergenceRepository.getSiteIdByDevice("C002").local());
        assertTrue(ConvergenceRepository.isDeviceTrusted("C001").local());
        assertFalse(ConvergenceRepository.isDeviceTrusted("C002").local());

        ConvergenceRepository.deleteSiteDevices("site-A").local();

        assertNull(ConvergenceRepository.getDeviceSiteId("C001").local());
        assertFalse(ConvergenceRepository.isDeviceTrusted("C001").local());
        assertEquals(1, ConvergenceRepository.getAllDeviceSites().local().size());
        assertEquals("site-B", ConvergenceRepository.getDeviceSiteInfo("C003").local().getSiteId());
    }
}
