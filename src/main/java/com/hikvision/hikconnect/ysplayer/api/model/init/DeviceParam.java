package com.hikvision.hikconnect.ysplayer.api.model.init;

import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;
import com.ys.ezplayer.error.PlayerException;

import java.util.List;

import unnamed.CryptoRequestInfo;
import unnamed.IpPortEndpoint;
import unnamed.NamedCodeProvider;

/**
 * Basic device parameter. The host app adapts its own device models to this (DeviceInfoParam,
 * OpenDeviceParam); the player reads them through these getters.
 */
public abstract class DeviceParam {

    /**
     * Concrete endpoint for building the lists passed to setAddressList.
     */
    public static class Address implements IpPortEndpoint {
        private final String ip;
        private final int port;

        public Address(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }

        @Override
        public String getIp() {
            return ip;
        }

        @Override
        public int getPort() {
            return port;
        }
    }

    public abstract String getTitle();

    public abstract boolean isLoggedIn();

    public abstract boolean isOnline();

    public abstract boolean isPlaying();

    public abstract boolean isRecording();

    public abstract boolean isPaused();

    public abstract boolean isCloudEnabled();

    public abstract int getChannelCount();

    public abstract String getPassword();

    public abstract void setPassword(String password);

    public abstract String getAuthKey();

    public abstract void setAuthKey(String authKey);

    public abstract String getDeviceSerial();

    public abstract int getVideoQuality();

    public abstract int getPort2();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract String getRemark();

    public abstract int getCloudStatus();

    public abstract String getOwner();

    public abstract int getDeviceCount();

    public abstract int getErrorState();

    public abstract int getErrorCode();

    /**
     * A value of 1 here or in subtype makes streamMode 3; otherwise it is 2.
     */
    public abstract int getStreamState();

    public abstract int getSubtype();

    public abstract int getLinkType();

    public abstract int getDecodeMode();

    public abstract int getRenderMode();

    public abstract int getCodecType();

    public abstract int getAudioMode();

    public abstract int getSoundLevel();

    public abstract int getWindowCount();

    public abstract int getTimeout();

    public abstract int getBitrate();

    public abstract String getDeviceName();

    public abstract void setUserName(String userName);

    public abstract String getDeviceId();

    public abstract void setDeviceId(String deviceId);

    public abstract String getSessionId();

    public abstract String getStreamUrl();

    public abstract void setStreamUrl(String streamUrl);

    public abstract String getToken();

    public abstract NamedCodeProvider getChannelInfo();

    public abstract CryptoRequestInfo getNetInfo();

    public abstract void setNetInfo(CryptoRequestInfo netInfo);

    public abstract List<IpPortEndpoint> getAddressList();

    public abstract void setAddressList(List<IpPortEndpoint> addressList);

    public abstract List<Object> getTags();

    /** The play mode the preconnect found; setPlayMode stores it where getErrorCode reads it. */
    public int getPlayMode() {
        return getErrorCode();
    }

    public abstract void setPlayMode(int playMode);

    /**
     * get stream mode by subtype and stream state
     */
    public int getStreamMode() {
        return getSubtype() == 1 || getStreamState() == 1 ? 3 : 2;
    }

    /**
     * try to reconnect if
     *
     * 1. not logged
     * 2. find any device,
     * 3. online
     *
     * @return {@code true} if reconnectable, otherwise {@code false}.
     */
    public boolean isReconnectable() {
        return !isLoggedIn() && getDeviceCount() > 0 && isOnline();
    }

    /**
     * reset parameter
     */
    public abstract void reset();

    /** Logs in to the device and returns the login id. */
    public abstract int getRetryCount() throws PlayerException;

    public abstract void logout();

    public abstract void stopCapture();

    public abstract void release() throws Exception;

    public abstract void setProgress(int channelNo) throws Exception;

    public abstract String getChannelName(int channelNo) throws Exception;

    public abstract List<String> getFileList() throws Exception;

    /**
     * The url may be null, so implementations must handle a missing address.
     */
    public abstract void connect(String url, int channelNo) throws Exception;

    public abstract String buildUrl(String userName);

    public abstract void setLabel(String label);

    public abstract List<PlayCloudFile> queryCloudFiles(int channelNo, String date) throws Exception;

    public abstract int indexOfFile(PlayCloudFile file, int offset);

    /**
     * find exactly channel, or first of enabled channel
     *
     * @param channelNo channel to find
     * @param enabled if true, try to find first of enabled channel
     *
     * @return Found channel
     */
    public abstract int findChannel(int channelNo, boolean enabled);
}
