package com.hikvision.hikconnect.sdk.pre.model.share;

/**
 * The body of a change of a share: which share, the device and channels, and a remark.
 */
public class RequestModifyShareDevice {
    private String shareId;
    private String remark;
    private ShareDeviceInfo shareDeviceInfo;

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShareDeviceInfo(ShareDeviceInfo shareDeviceInfo) {
        this.shareDeviceInfo = shareDeviceInfo;
    }
}
