/*
 * Adds to IPlayer what device and cloud playback need. The player is given the device, camera,
 * channel and sub-device, then the file to play along with the device and cloud file lists. It can
 * then seek cloud playback, pause, resume and change speed, and those controls report failure as
 * PlayerException.
 */
package com.ys.ezplayer.remoteplayback;

import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;
import com.hikvision.hikconnect.ysplayer.api.model.playback.RemoteFileInfo;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.log.sdk.AppPlaybackMasterEvent;
import com.ys.ezplayer.player.IPlayer;
import com.ys.ezplayer.realplay.IFECMediaPlayer;

import java.util.Calendar;
import java.util.List;

/** The playback player of RemotePlayBackManager: device (SD card) and cloud recordings. */
public interface IMediaPlayback extends IPlayer {
    void setAutoPlayNext(boolean auto);

    /** Whether a surface to show the play on has been set. */
    boolean isSurfaceValid();

    void setDeviceCamera(DeviceParam device, CameraParam camera, int channelNo, DeviceParam subDevice);

    void setFileInfo(RemotePlayBackFile file, List<RemoteFileInfo> fileList, List<PlayCloudFile> cloudList);

    void seekCloudPlayback(Calendar calendar) throws PlayerException;

    void pause() throws PlayerException;

    void resume() throws PlayerException;

    /**
     * A rejected speed comes back as a false result here, while pause, resume and seek throw
     * instead.
     */
    boolean adjustPlaySpeed(int playSpeed);

    int getPlaySpeed();

    int getStartTimeOffset();

    int getStopTimeOffset();

    AppPlaybackMasterEvent getPlayBackReportInfo();

    String getPlayTypeString();

    void setFECMediaPlayer(IFECMediaPlayer player);

    boolean setANRParam(boolean isANR, int level);
}
