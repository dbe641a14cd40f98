package com.ys.devicemgr.data.remote;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.HttpCall;

/**
 * The cloud interfaces of the device manager: the user's device list, page by page, and the
 * records of one device.
 */
public interface DeviceMgrApi {

    /** One page of the user's devices with their cameras and records. */
    @GET("v3/userdevices/v1/devices/pagelist")
    HttpCall<DeviceListResp> getDeviceList(@Query("offset") int offset, @Query("limit") int limit);

    /** The devices with the serial (one page), with their cameras and records. */
    @GET("v3/userdevices/v1/devices/pagelist")
    HttpCall<DeviceListResp> getDevice(@Query("deviceSerial") String deviceSerial, @Query("offset") int offset,
                                       @Query("limit") int limit);

    @GET("v3/userdevices/v1/devices/{deviceSerial}/status")
    HttpCall<DeviceListResp> getStatusInfo(@Path("deviceSerial") String deviceSerial);

    @GET("v3/userdevices/v1/devices/{deviceSerial}/p2p")
    HttpCall<DeviceListResp> getP2pInfo(@Path("deviceSerial") String deviceSerial);

    /** Turns a switch of the device (channel 0) or of one of its channels on or off. */
    @FormUrlEncoded
    @PUT("v3/userdevices/v1/devices/{deviceSerial}/switch")
    HttpCall<BaseRespV3> setSwitchStatus(@Path("deviceSerial") String deviceSerial, @Field("channelNo") int channelNo,
                                         @Field("type") int type, @Field("enable") int enable);
}
