/*
 * Stores a site device's serial, name, type, version, status values and access policy as a Realm
 * model keyed by deviceSerial. The policy lives in one int, policyId, which is tested against two
 * masks. hasRealPolicy and hasConfigPolicy need every bit of their mask to be set, and
 * getPolicyStr turns the result into a comma-separated list. setRealPolicy and setConfigPolicy
 * rewrite policyId through four private helpers. All public accessors go through realmGet$ and
 * realmSet$, so a Realm proxy can replace the plain field access.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.SiteDeviceInfoRealmInterface;

@RealmClass
public class SiteDeviceInfo implements SiteDeviceInfoRealmInterface, RealmModel {
    @PrimaryKey
    String deviceSerial;
    String deviceName;
    String deviceType;
    int status;
    int defence;
    String deviceVersion;
    /**
     * Stored beside policyId, but never read by the mask checks or by getPolicyStr.
     */
    int expectPolicyId;

    int policyId;

    public int getExpectPolicyId() {
        return realmGet$expectPolicyId();
    }

    public void setExpectPolicyId(int expectPolicyId) {
        realmSet$expectPolicyId(expectPolicyId);
    }

    public SiteDeviceInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getDeviceName() {
        return realmGet$deviceName();
    }

    public void setDeviceName(String deviceName) {
        realmSet$deviceName(deviceName);
    }

    public String getDeviceType() {
        return realmGet$deviceType();
    }

    public void setDeviceType(String deviceType) {
        realmSet$deviceType(deviceType);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public int getDefence() {
        return realmGet$defence();
    }

    public void setDefence(int defence) {
        realmSet$defence(defence);
    }

    public String getDeviceVersion() {
        return realmGet$deviceVersion();
    }

    public void setDeviceVersion(String deviceVersion) {
        realmSet$deviceVersion(deviceVersion);
    }

    // policy bit masks (0x128 and 0x6888)
    private final static int REAL_POLICY = 296;
    /**
     * The two masks share the bit with value 8, so 296 & 26760 = 8. A policyId of 296 therefore
     * passes hasRealPolicy but fails hasConfigPolicy, and 26760 likewise passes only
     * hasConfigPolicy.
     */
    private final static int CONFIG_POLICY = 26760;


    public int getPolicyId() {
        return realmGet$policyId();
    }

    public void setPolicyId(int policyId) {
        realmSet$policyId(policyId);
    }

    /**
     * Needs all of the mask's bits to be present, not just any of them: 288, which is 296 without
     * the 8 bit, returns false.
     */
    public boolean hasRealPolicy() {
        return (realmGet$policyId() & REAL_POLICY) == REAL_POLICY;
    }

    public boolean hasConfigPolicy() {
        return (realmGet$policyId() & CONFIG_POLICY) == CONFIG_POLICY;
    }


    /**
     * Builds the list from both checks. 296 gives "Get,Real,Capture" and 26760 gives
     * "Get,Alarm,Upgrade,Pipe,Config". -1 gives both joined, with Get appearing only once, and a
     * value that passes neither check gives an empty string rather than null.
     */
    public String getPolicyStr() {
        StringBuilder buffer = null;
        if (hasRealPolicy()) {
            buffer = new StringBuilder();
            buffer.append("Get,Real,Capture");
        }
        if (hasConfigPolicy()) {
            if (buffer == null) {
                buffer = new StringBuilder("Get,Alarm,Upgrade,Pipe,Config");
            } else {
                buffer.append(",Alarm,Upgrade,Pipe,Config");
            }
        }
        if (buffer == null) {
            return "";
        }
        return buffer.toString();
    }


    /**
     * Replaces the whole policyId rather than toggling bits, so afterwards it is one of 0, 296,
     * 26760 or -1 and any other bits are dropped; for example, 8 with true becomes 296.
     */
    public void setRealPolicy(boolean hasPolicy) {
        if (hasPolicy) {
            selectReal();
        } else {
            unselectReal();
        }
    }

    public void setConfigPolicy(boolean hasPolicy) {
        if (hasPolicy) {
            selectConfig();
        } else {
            unselectConfig();
        }
    }


    // with both policies selected every bit is set
    private void selectReal() {
        if (hasConfigPolicy()) {
            realmSet$policyId(-1);
        } else {
            realmSet$policyId(REAL_POLICY);
        }
    }

    /**
     * Keeps the configuration mask only if it was fully set before; from -1 this yields 26760, and
     * from 296 it yields 0.
     */
    private void unselectReal() {
        if (hasConfigPolicy()) {
            realmSet$policyId(CONFIG_POLICY);
        } else {
            realmSet$policyId(0);
        }
    }

    private void selectConfig() {
        if (hasRealPolicy()) {
            realmSet$policyId(-1);
        } else {
            realmSet$policyId(CONFIG_POLICY);
        }
    }

    /**
     * Mirror of unselectReal: from -1 it leaves 296, and from 26760 it leaves 0.
     */
    private void unselectConfig() {
        if (hasRealPolicy()) {
            realmSet$policyId(REAL_POLICY);
        } else {
            realmSet$policyId(0);
        }
    }

    @Override
    public int realmGet$defence() {
        return defence;
    }

    @Override
    public String realmGet$deviceName() {
        return deviceName;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public String realmGet$deviceVersion() {
        return deviceVersion;
    }

    @Override
    public int realmGet$expectPolicyId() {
        return expectPolicyId;
    }

    @Override
    public int realmGet$policyId() {
        return policyId;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$defence(int defence) {
        this.defence = defence;
    }

    @Override
    public void realmSet$deviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$deviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public void realmSet$deviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    @Override
    public void realmSet$expectPolicyId(int expectPolicyId) {
        this.expectPolicyId = expectPolicyId;
    }

    @Override
    public void realmSet$policyId(int policyId) {
        this.policyId = policyId;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

}
