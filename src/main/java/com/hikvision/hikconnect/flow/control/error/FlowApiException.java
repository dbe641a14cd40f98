/*
 * Wraps errors from passenger-flow API calls in one exception type that carries either the integer
 * code of the base class or a string code. processThrowable turns any Throwable into this type. An
 * existing instance passes through unchanged, and a YSNetSDKException keeps its message and
 * integer code. Anything else becomes the localized network-anomaly message with string code "7".
 * getErrorCodeString and getMessage fall back on the integer code when the string code or the
 * message is missing.
 */
package com.hikvision.hikconnect.flow.control.error;

import android.text.TextUtils;

import com.hikvision.hikconnect.sdk.exception.BaseException;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;

import com.hikvision.hikconnect.R;
import unnamed.LocalInfo;

/**
 * 客流统计api,异常封装
 *
 */
public class FlowApiException extends BaseException {

    public static final String SAAS_NO_ERROR = "0";

    /**
     * Starts at SAAS_NO_ERROR, which getErrorCodeString treats as "no string code". The String
     * constructor passes integer code 0 to the base class.
     */
    private String mErrorCodeString = SAAS_NO_ERROR;

    public FlowApiException(String message, int errorCode){
        super(message, errorCode);
    }

    public FlowApiException(String message, String errorCode){
        super(message, 0);
        mErrorCodeString = errorCode;
    }

    public String getErrorCodeString(){
        // Example: new FlowApiException(msg, 1005) keeps "0" and returns "1005", while new
        // FlowApiException(msg, "7") returns "7".
        if (TextUtils.isEmpty(mErrorCodeString) || mErrorCodeString.equals(SAAS_NO_ERROR)) {
            return String.valueOf(super.getErrorCode());
        }
        return mErrorCodeString;
    }

    @Deprecated
    @Override
    public int getErrorCode() {
        return super.getErrorCode();
    }

    @Override
    public String getMessage(){
        String message = super.getMessage();
        if (TextUtils.isEmpty(message)) {
            // An empty message becomes the prefix plus the code string, e.g. "HCFC0-：7".
            return "HCFC0-：" + getErrorCodeString();
        }
        return message;
    }


    public static FlowApiException processThrowable(Throwable throwable){
        if (throwable instanceof FlowApiException) {
            return (FlowApiException) throwable;
        }

        // Needs LocalInfo's context to be set, because it reads a string resource even when the
        // throwable turns out to be a YSNetSDKException.
        String defaultString = LocalInfo.getInstance().context.getString(R.string.network_anomaly);
        FlowApiException flowApiException = new FlowApiException(defaultString, "7");

        if (throwable instanceof YSNetSDKException) {
            YSNetSDKException ysNetSDKException = (YSNetSDKException) throwable;
            flowApiException = new FlowApiException(ysNetSDKException.getMessage(), ysNetSDKException.getErrorCode());
        }
        return flowApiException;
    }

}
