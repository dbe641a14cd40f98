/*
 * Downloads any full URL through Retrofit; @Streaming leaves the body unbuffered, so the caller
 * reads it.
 */
package com.hikvision.hikconnect.sdk.pre.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
