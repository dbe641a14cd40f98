package com.hikvision.hikconnect.push.api;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.hikvision.hikconnect.push.bean.PushReceiverInfo;
import com.hikvision.hikconnect.push.bean.PushType;
import com.hikvision.hikconnect.push.callback.HcMsgReceiverListener;
import com.hikvision.hikconnect.push.callback.IPushOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One push channel (long link, FCM, ...), found by its route path in {@link PushType}.
 */
public interface IPushClient extends IProvider {

    PushType getType();

    /** Keeps the options and the listener that the channel's messages, tokens and events go to. */
    void initialize(Context context, IPushOptions pushOptions, HcMsgReceiverListener listener);

    /** Whether the channel can run on this phone. */
    boolean isSupport(Context context);

    void turnOnPush();

    void turnOffPush();

    String getTokenSync();

    void getTokenAsync(Function1<String, Unit> successCallback, Function1<Exception, Unit> failedCallback);

    /** The push that a tap on one of the channel's notifications carries, or null. */
    PushReceiverInfo parseIntentFromClick(Intent intent);
}
