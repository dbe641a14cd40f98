package com.hikvision.hikconnect.sdk.pre.http.bean.account;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.account.terminalbind.TerminalBindDeviceInfo;

import java.util.List;

public class TerminalBindListRespV3 extends BaseRespV3 {

    public List<TerminalBindDeviceInfo> terminals;
}
