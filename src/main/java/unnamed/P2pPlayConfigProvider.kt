/*
 * Supplies the player's system config and the P2P settings; the P2P lookup is declared to throw.
 */
package unnamed

import com.hikvision.hikconnect.ysplayer.api.model.init.PlaySystemConfig

interface P2pPlayConfigProvider {
    fun getSystemConfigImpl(): PlaySystemConfig?

    @Throws(Exception::class)
    fun getP2pConfigInfo(): P2pConfigInfo?
}
