package com.ys.ezplayer.streamer.player.function

import com.ez.player.EZMediaPlayer
import com.ys.ezplayer.streamer.player.PlayerInternal
import java.util.concurrent.ExecutorService

/** A function of a player (zoom, ...), working on the player's library player. */
abstract class PlayerFunction(private val player: PlayerInternal) {
    protected val ezMediaPlayer: EZMediaPlayer?
        get() = player.ezMediaPlayer

    protected val playExecutor: ExecutorService
        get() = player.playExecutor
}
