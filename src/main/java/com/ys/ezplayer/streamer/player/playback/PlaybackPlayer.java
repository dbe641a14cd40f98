/*
 * Extends Player with what recorded-video playback adds: start and stop time offsets, file
 * selection, cloud seeking, pause and resume, and speed control. Seek, pause and resume return a
 * Procedure that can fail with PlayerException, while the speed change returns a Procedure with a
 * Boolean result and NoException as its error type.
 */
package com.ys.ezplayer.streamer.player.playback;

import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;
import com.hikvision.hikconnect.ysplayer.api.model.playback.RemoteFileInfo;
import com.ys.ezplayer.error.NoException;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.log.sdk.AppPlaybackMasterEvent;
import com.ys.ezplayer.procedure.Procedure;
import com.ys.ezplayer.remoteplayback.RemotePlayBackFile;
import com.ys.ezplayer.streamer.player.Player;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

public interface PlaybackPlayer extends Player {

    int getStartTimeOffset();

    int getStopTimeOffset();

    String getPlayTypeString();

    AppPlaybackMasterEvent getPlayBackReportInfo();

    Procedure<Unit,PlayerException> seekCloudPlayback(Calendar time);

    /**
     * Takes both a device file list and a cloud file list next to the chosen file.
     */
    void setFileInfo(RemotePlayBackFile fileInfo, List<RemoteFileInfo> listFile, List<PlayCloudFile> cloudVideoFileList);

    Procedure<Unit,PlayerException> pause();

    Procedure<Unit,PlayerException> resume();

    Procedure<Boolean,NoException> adjustPlaySpeed(int speed);

    int getPlaySpeed();

    void setDeviceCamera(DeviceParam deviceInfo, CameraParam cameraInfo);

}
