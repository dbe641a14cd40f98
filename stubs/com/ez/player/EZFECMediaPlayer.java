package com.ez.player;

import com.ez.stream.EZStreamClientManager;
import com.ez.stream.InitParam;

/**
 * Stand-in for the stream library's player for fisheye (FEC) cameras. The correction is a
 * rendering step, which the stand-in does not do, so it plays as {@link EZMediaPlayer}.
 */
public class EZFECMediaPlayer extends EZMediaPlayer {

    public EZFECMediaPlayer(EZStreamClientManager clientManager, InitParam initParam) {
        super(clientManager, initParam);
    }
}
