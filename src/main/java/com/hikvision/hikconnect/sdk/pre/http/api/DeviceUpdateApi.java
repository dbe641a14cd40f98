package com.hikvision.hikconnect.sdk.pre.http.api;

import com.google.gson.JsonObject;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.update.DeviceUpdatePackageResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.HttpCall;

/**
 * Firmware upgrades.
 */
public interface DeviceUpdateApi {

    /**
     * The device models that upgrades are offered for: {"list": [["model", ...], ...]}.
     */
    @GET("v3/upgrade/models")
    HttpCall<JsonObject> getDeviceUpdateInfo();

    /**
     * The newest package for a firmware code and model.
     */
    @GET("v3/upgrade/package")
    HttpCall<DeviceUpdatePackageResp> getDeviceUpdatePackage(@Query("fwCode") String fwCode, @Query("models") String models);
}
