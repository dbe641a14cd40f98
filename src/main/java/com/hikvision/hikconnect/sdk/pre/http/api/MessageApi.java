package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.message.AlarmListRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.message.CallingListResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.message.FilterListResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.message.UnreadCountResp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import unnamed.HttpCall;

/**
 * Alarm messages and call logs of the user.
 */
public interface MessageApi {

    /** The unread alarm messages and call logs. */
    @GET("/v3/messages/unread/count")
    HttpCall<UnreadCountResp> getUnreadCount();

    /** A page of alarm messages older than lastTime ("" for the newest), newest first. */
    @GET("/v3/alarms/v2/list")
    HttpCall<AlarmListRespV3> getAlarmList(@Query("lastTime") String lastTime, @Query("pageSize") int pageSize);

    /** A page of the alarm messages of a device ("" for all) between two times ("" for no bound). */
    @GET("/v3/alarms/v2/filter")
    HttpCall<FilterListResp> getFilterAlarmList(@Query("deviceSerial") String deviceSerial,
                                                @Query("startTime") String startTime,
                                                @Query("endTime") String endTime,
                                                @Query("pageSize") int pageSize);

    /** Deletes the alarm messages (comma-separated ids; none: all). */
    @FormUrlEncoded
    @POST("/v3/alarms/v2/delete")
    HttpCall<BaseRespV3> deleteAlarms(@Field("alarmLogIds") String alarmLogIds);

    /** Marks the alarm messages read (comma-separated ids; none: all). */
    @FormUrlEncoded
    @POST("/v3/alarms/v2/read")
    HttpCall<BaseRespV3> readAlarms(@Field("alarmLogIds") String alarmLogIds);

    /** A page of the door stations' calls older than endTime ("" for the newest), of one device ("" for all). */
    @GET("/v3/calling/list")
    HttpCall<CallingListResp> getCallingList(@Query("endTime") String endTime, @Query("pageSize") int pageSize,
                                             @Query("deviceSerial") String deviceSerial);

    /** Type 1 marks the calls (comma-separated ids) read, type 2 deletes them. */
    @FormUrlEncoded
    @POST("/v3/calling/handle")
    HttpCall<BaseRespV3> handleCallings(@Field("type") int type, @Field("callingIds") String callingIds);

    /** Type 1 marks every call read, type 2 deletes every call. */
    @FormUrlEncoded
    @POST("/v3/calling/handle/all")
    HttpCall<BaseRespV3> handleAllCallings(@Field("type") int type);
}
