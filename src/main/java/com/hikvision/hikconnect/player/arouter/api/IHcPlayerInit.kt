/*
 * ARouter provider contract whose one method sets up the player from a PlayerBuilder.
 */
package com.hikvision.hikconnect.player.arouter.api

import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.ysplayer.api.model.init.PlayerBuilder

interface IHcPlayerInit : IProvider {
    fun initPlayer(playerBuilder: PlayerBuilder)
}
