package com.ys.ezplayer.streamer.player

import com.ez.player.EZMediaPlayer
import java.util.concurrent.ExecutorService

/** What a player's functions reach of it: the library player and the executor it plays on. */
interface PlayerInternal {
    val ezMediaPlayer: EZMediaPlayer?
    val playExecutor: ExecutorService
}
