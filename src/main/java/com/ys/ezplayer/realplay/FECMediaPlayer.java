package com.ys.ezplayer.realplay;

import com.ez.player.EZFECMediaPlayer;

/** Holds the fisheye player of the current play of a manager. */
public class FECMediaPlayer implements IFECMediaPlayer {
    private EZFECMediaPlayer player;
    private int type;

    @Override
    public synchronized void setEZFECMediaPlayer(EZFECMediaPlayer player, int type) {
        this.player = player;
        this.type = type;
    }

    public synchronized EZFECMediaPlayer getEZFECMediaPlayer() {
        return player;
    }

    public synchronized int getType() {
        return type;
    }
}
