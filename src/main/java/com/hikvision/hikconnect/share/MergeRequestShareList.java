package com.hikvision.hikconnect.share;

import com.hikvision.hikconnect.sdk.pre.model.share.RequestShareReceiveInfo;
import com.hikvision.hikconnect.sdk.pre.model.share.ShareReceiveInfo;

import java.util.List;

/**
 * The received-shares page's two lists: the devices others shared with the user, and the others'
 * requests for the user's devices.
 */
public class MergeRequestShareList {

    public List<ShareReceiveInfo> shareInfos;

    public List<RequestShareReceiveInfo> requestInfos;
}
