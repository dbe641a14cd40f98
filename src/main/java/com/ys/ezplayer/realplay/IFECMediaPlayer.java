package com.ys.ezplayer.realplay;

import com.ez.player.EZFECMediaPlayer;

/** Fisheye correction of a play: it is handed the library player once the play creates it. */
public interface IFECMediaPlayer {
    /** type: 1 live view, 2 playback. */
    void setEZFECMediaPlayer(EZFECMediaPlayer player, int type);
}
