package unnamed;

import com.hikvision.hikconnect.ysplayer.api.model.init.PlaySystemConfig;

public interface P2pPlayConfigProvider {
    PlaySystemConfig getSystemConfigImpl();

    /**
     * Declares a checked Exception for Java callers, who must catch or rethrow it.
     */
    P2pConfigInfo getP2pConfigInfo() throws Exception;
}
