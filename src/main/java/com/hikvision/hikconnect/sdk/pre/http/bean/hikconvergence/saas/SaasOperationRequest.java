package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * Asks for the SaaS operation information.
 */
public class SaasOperationRequest {
    /** The number of the user's devices; the contents offered depend on it. */
    public int deviceCount;

    public SaasOperationRequest(int deviceCount) {
        this.deviceCount = deviceCount;
    }
}
