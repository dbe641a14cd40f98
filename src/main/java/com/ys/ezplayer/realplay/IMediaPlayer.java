/*
 * Adds to IPlayer what live view needs: a fisheye player holder, a play-path label, the live
 * report event, play mode and window, and noise-reduction settings.
 */
package com.ys.ezplayer.realplay;

import com.ys.ezplayer.log.sdk.AppLivePlayMasterEvent;
import com.ys.ezplayer.player.IPlayer;

/** The live view player of RealPlayerManager. */
public interface IMediaPlayer extends IPlayer {
    void setFECMediaPlayer(IFECMediaPlayer fecMediaPlayer);

    String getPlayTypeString();

    AppLivePlayMasterEvent getRealPlayReportInfo();

    void setPlayModeAndWindow(int playMode, int playWindow);

    boolean setANRParam(boolean enableANR, int level);
}
