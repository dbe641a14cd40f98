package com.hikvision.hikconnect.sdk.pre.http.bean;

/**
 * A SaaS reply whose payload sits in "data".
 */
public class BaseSaasResponse<T> extends BaseRespSaaS {

    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
