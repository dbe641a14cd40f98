/*
 * ARouter provider contract that takes five string settings (P2P mode, a blacklist, local P2P
 * switching and two URLs) and sets up the player from a PlayerBuilder.
 */
package com.hikvision.hikconnect.player.arouter.api

import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayerBuilder

interface IOpenPlayerInit : IProvider {
    fun setPlayerConfig(
        p2pMode: String,
        blacklist: String,
        switchOpenLocalP2p: String,
        evoApiUrl: String,
        tunnelUrlDefault: String
    )

    fun initPlayer(playerBuilder: PlayerBuilder)
}
