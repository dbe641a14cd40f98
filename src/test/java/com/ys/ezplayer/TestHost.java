package com.ys.ezplayer;

import android.app.Application;

import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayConvertStreamParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.PlaySystemConfig;
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayerBuilder;
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppHostCallbacks;
import unnamed.ConfigParam;
import unnamed.CryptoRequestInfo;
import unnamed.IpPortEndpoint;
import unnamed.NamedCodeProvider;
import unnamed.P2pConfigInfo;
import unnamed.P2pPlayConfigProvider;

/** The host side the app gives the player (PlayerInitializer's part), over plain test devices. */
final class TestHost implements AppHostCallbacks, P2pPlayConfigProvider, ConfigParam {
    final List<Object> devices = new CopyOnWriteArrayList<>();
    final List<String> dcLogs = new CopyOnWriteArrayList<>();
    String sessionId = "session";

    static TestHost init(Application application) {
        TestHost host = new TestHost();
        PlayerBuilder builder = new PlayerBuilder();
        builder.decoderFactory = host;
        builder.streamFactory = host;
        builder.sourceFactory = host;
        builder.registerDeviceSource(Device.class, source -> source);
        builder.registerCameraSource(Camera.class, source -> source);
        PlayerManager.initOnApplicationCreate(application, builder);
        return host;
    }

    /** A device of the user, as the app's device adapter shows it to the player. */
    static class Device extends DeviceParam {
        final String serial;
        String localIp;
        boolean online = true;
        boolean local;
        boolean cloudEnabled;
        String verifyCodeMd5;
        String userVerifyCode;
        int playMode = -1;
        final List<Object> cameras = new ArrayList<>();

        Device(String serial, String localIp) {
            this.serial = serial;
            this.localIp = localIp;
        }

        @Override public String getTitle() { return serial; }
        @Override public boolean isLoggedIn() { return local; }
        @Override public boolean isOnline() { return online; }
        @Override public boolean isPlaying() { return false; }
        @Override public boolean isRecording() { return false; }
        @Override public boolean isPaused() { return false; }
        @Override public boolean isCloudEnabled() { return cloudEnabled; }
        @Override public int getChannelCount() { return 1; }
        @Override public String getPassword() { return null; }
        @Override public void setPassword(String password) { }
        @Override public String getAuthKey() { return null; }
        @Override public void setAuthKey(String authKey) { userVerifyCode = authKey; }
        @Override public String getDeviceSerial() { return localIp; }
        @Override public int getVideoQuality() { return 8000; }
        @Override public int getPort2() { return 8000; }
        @Override public int getVideoWidth() { return 0; }
        @Override public int getVideoHeight() { return 0; }
        @Override public String getRemark() { return "127.0.0.1"; }
        @Override public int getCloudStatus() { return 6500; }
        @Override public String getOwner() { return verifyCodeMd5; }
        @Override public int getDeviceCount() { return 1; }
        @Override public int getErrorState() { return 0; }
        @Override public int getErrorCode() { return playMode; }
        @Override public int getStreamState() { return 0; }
        @Override public int getSubtype() { return 0; }
        @Override public int getLinkType() { return 0; }
        @Override public int getDecodeMode() { return 0; }
        @Override public int getRenderMode() { return 0; }
        @Override public int getCodecType() { return 0; }
        @Override public int getAudioMode() { return 1; }
        @Override public int getSoundLevel() { return 0; }
        @Override public int getWindowCount() { return 0; }
        @Override public int getTimeout() { return 0; }
        @Override public int getBitrate() { return -1; }
        @Override public String getDeviceName() { return userVerifyCode; }
        @Override public void setUserName(String userName) { userVerifyCode = userName; }
        @Override public String getDeviceId() { return null; }
        @Override public void setDeviceId(String deviceId) { }
        @Override public String getSessionId() { return null; }
        @Override public String getStreamUrl() { return "session"; }
        @Override public void setStreamUrl(String streamUrl) { }
        @Override public String getToken() { return null; }
        @Override public NamedCodeProvider getChannelInfo() { return null; }
        @Override public CryptoRequestInfo getNetInfo() { return null; }
        @Override public void setNetInfo(CryptoRequestInfo netInfo) { }
        @Override public List<IpPortEndpoint> getAddressList() { return null; }
        @Override public void setAddressList(List<? extends IpPortEndpoint> addressList) { }
        @Override public List<Object> getTags() { return cameras; }
        @Override public int getPlayMode() { return playMode; }
        @Override public void setPlayMode(int playMode) { this.playMode = playMode; }
        @Override public void reset() { }
        @Override public int getRetryCount() { return -1; }
        @Override public void logout() { }
        @Override public void stopCapture() { }
        @Override public void release() { }
        @Override public void setProgress(int channelNo) { }
        @Override public String getChannelName(int channelNo) { return null; }
        @Override public List<String> getFileList() { return Collections.singletonList("token"); }
        @Override public void connect(String url, int channelNo) { }
        @Override public String buildUrl(String userName) { return null; }
        @Override public void setLabel(String label) { }
        @Override public List<PlayCloudFile> queryCloudFiles(int channelNo, String date) { return null; }
        @Override public int indexOfFile(PlayCloudFile file, int offset) { return -1; }
        @Override public int findChannel(int channelNo, boolean enabled) { return channelNo; }
    }

    /** Channel 1 of a device. */
    static class Camera extends CameraParam {
        final String serial;
        int videoLevel = 1;

        Camera(String serial) {
            this.serial = serial;
        }

        @Override public int getChannelNo() { return videoLevel == 2 ? 1 : 2; }
        @Override public void setChannelNo(int videoLevel) { this.videoLevel = videoLevel; }
        @Override public int getStreamType() { return 1; }
        @Override public String getSerialNo() { return serial + "-1"; }
        @Override public String getAccessToken() { return serial; }
        @Override public String getUserName() { return null; }
        @Override public String getPassword() { return null; }
        @Override public Integer getDeviceType() { return 0; }
        @Override public boolean isEncrypted() { return false; }
        @Override public boolean isSupportPtz() { return false; }
        @Override public boolean isPlayback() { return true; }
        @Override public boolean isLive() { return true; }
        @Override public int getVideoLevel2() { return videoLevel; }
        @Override public int getPlayMode() { return 0; }
        @Override public String[] getRecordNames(long time) { return new String[2]; }
        @Override public String[] getFileNames(long time) { return new String[2]; }
        @Override public String[] getLocalFiles(long time) { return new String[2]; }
        @Override public PlayConvertStreamParam getConvertParam() { return null; }
        @Override public void setSecretEnabled(String file, boolean enabled) { }
        @Override public void setCloudInfo(String file, String picture, long time) { }
        @Override public void setCloudRange(String file, String picture, long time, long start, long end) { }
        @Override public void setLocalInfo(String file, String picture, long time) { }
        @Override public void setMuted(String file, boolean muted) { }
    }

    @Override public String getUserId() { return "user"; }
    @Override public String getSessionId() { return sessionId; }
    @Override public String getArea() { return "test"; }
    @Override public int getAppType() { return 322; }
    @Override public List<Object> getAllDeviceImpl() { return devices; }

    @Override
    public Object getDeviceInfoImpl(String deviceSerial) {
        for (Object device : devices) {
            if (((Device) device).serial.equals(deviceSerial)) {
                return device;
            }
        }
        return null;
    }

    @Override public void onTrafficStatistics(long flow) { }
    @Override public String getDcLogLifecycleId() { return "lid"; }
    @Override public String getAppFilePath() { return "/tmp"; }
    @Override public String getHardwareCode() { return "hw"; }

    @Override
    public void dcLog(String[] log) {
        Collections.addAll(dcLogs, log);
    }

    @Override
    public void groupDcLog(String[] log) {
        Collections.addAll(dcLogs, log);
    }

    @Override public PlaySystemConfig getSystemConfigImpl() { return null; }
    @Override public P2pConfigInfo getP2pConfigInfo() { return null; }

    @Override public boolean isLogEnabled() { return false; }
    @Override public boolean isTraceEnabled() { return false; }
    @Override public boolean isStatsEnabled() { return false; }
    @Override public boolean isCryptoEnabled() { return false; }
    @Override public boolean isGrayConfigEnabled() { return false; }
    @Override public String getStreamTimeoutConfig() { return ""; }
}
