package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * Asks for the SaaS operation information.
 */
public class SaasOperationRequest {
}
