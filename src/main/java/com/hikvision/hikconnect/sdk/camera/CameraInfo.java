/*
 * Holds the state of one camera channel (IDs, name, channel numbers, thumbnail, status flags,
 * sharing info) as plain fields with getters and setters. Two accessors do real work:
 * getBigThumbnailUrl turns a relative cover path into a full URL using the server address from
 * LocalInfo, and getCameraName(name, modelName) builds a display name through LTSDisplayNameTools.
 * copy overwrites every instance field from another instance. Subclasses read the protected fields
 * directly, for example CameraInfoEx.isOnline reads status.
 */
package com.hikvision.hikconnect.sdk.camera;

import com.hikvision.hikconnect.sdk.device.LTSDisplayNameTools;

import unnamed.LocalInfo;

public class CameraInfo {
    
    protected int channelType = 0; //通道类型

    protected String mCameraID = ""; //当前通道在云端的唯一标志
    
    protected String mCameraName = ""; //CameraName

    /**
     * Starts at -1 until setChannelNo runs, so CameraInfoEx.hasChannelZero, which tests for 0, is
     * false for an unset channel.
     */
    protected int mChannelNo = -1; //ChannelNo
    
    protected int mVoiceChannelNo = 0; //VoiceChannelNo

    protected String mDeviceID = ""; //DeviceID

    protected String mBigThumbnailUrl = ""; //面板显示用缩略图

    protected boolean mIsAdded = false; //是否判断IsShow为1则添加，为0则不添加

    /**
     * Starts at -1. For local cameras CameraInfoEx.getStreamType returns 1 for levels of 2 or more
     * and 2 otherwise, so the default maps to 2.
     */
    protected int videoLevel = -1;

    protected int defence;

    /**
     * CameraInfoEx.isOnline tests only for 1, so any value other than 1 counts as offline.
     */
    protected int status = 2; //1在线，2离线
    
    private String inviterName;
    
    //是否共享通道
    private int isShared;
    	
    private String streamBizUrl;
    
    private int powerStatus;

    protected static final String TAG = "CameraInfo";


    public int getmVoiceChannelNo() {
        return mVoiceChannelNo;
    }

    public void setmVoiceChannelNo(int mVoiceChannelNo) {
        this.mVoiceChannelNo = mVoiceChannelNo;
    }
    public String getCameraID() {
        return mCameraID;
    }
    public void setCameraID(String cameraID) {
        mCameraID = cameraID;
    }
    public void setCameraName(String cameraName) {
        this.mCameraName = cameraName;
    }

		public String getCameraName() {
        return mCameraName;
    }

    public void setChannelNo(int channelNo) {
        this.mChannelNo = channelNo;
    }

		/**
		 * Unlike the no-argument overload, this passes the stored name together with both
		 * arguments to LTSDisplayNameTools.getDisplayName and returns that result instead of the
		 * raw name.
		 */
		public String getCameraName(String name, String modelName) {
			return LTSDisplayNameTools.getDisplayName(mCameraName, name, modelName);
    }

    public int getChannelNo() {
        return mChannelNo;
    }

    public void setDeviceID(String deviceID) {
        this.mDeviceID = deviceID;
    }

    public String getDeviceID() {
        return mDeviceID;
    }

    public String getBigThumbnailUrl() {
        if (mBigThumbnailUrl == null || mBigThumbnailUrl.startsWith("https://")
                || mBigThumbnailUrl.startsWith("http://")) {
            return mBigThumbnailUrl;
        } else {
            LocalInfo.getInstance();
            return LocalInfo.getServerUrl(false, true) + mBigThumbnailUrl;
        }
    }
    /**
     * Returns the stored value without adding the server prefix. Use this when the raw value must
     * be kept or passed on as it was set.
     */
    public String getBigThumbnailUrl2() {
        return mBigThumbnailUrl;
    }

    public void setBigThumbnailUrl(String mBigThumbnailUrl) {
        this.mBigThumbnailUrl = mBigThumbnailUrl;
    }

    public boolean isAdded() {
        return mIsAdded;
    }

    public void setAdded(boolean mIsAdded) {
        this.mIsAdded = mIsAdded;
    }


    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }

    public int getDefence() {
        return defence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsShared() {
        return isShared;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public String getStreamBizUrl() {
        return streamBizUrl;
    }

    public void setStreamBizUrl(String streamBizUrl) {
        this.streamBizUrl = streamBizUrl;
    }
    public int getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }
    
    public int getChannelType() {
		return channelType;
	}

	public void setChannelType(int channelType) {
		this.channelType = channelType;
	}
	/**
	 * Copies all fifteen instance fields. String fields are assigned by reference, and TAG is
	 * static so it is not involved.
	 */
	public void copy(CameraInfo other) {
        this.mCameraID = other.mCameraID;
        this.mCameraName = other.mCameraName;
        this.mChannelNo = other.mChannelNo;
        this.mDeviceID = other.mDeviceID;
        this.mBigThumbnailUrl = other.mBigThumbnailUrl;
        this.mIsAdded = other.mIsAdded;
        this.videoLevel = other.videoLevel;
        this.defence = other.defence;
        this.status = other.status;
        this.isShared = other.isShared;
        this.inviterName = other.inviterName;
        this.streamBizUrl = other.streamBizUrl;
        this.powerStatus = other.powerStatus;
        this.mVoiceChannelNo = other.mVoiceChannelNo;
        this.channelType = other.channelType;
    }
}
