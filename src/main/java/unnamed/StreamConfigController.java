package unnamed;

import com.elvoro.iVMS.entity.LocalDevice;
import com.elvoro.iVMS.entity.channel.BaseChannel;
import com.elvoro.iVMS.entity.channel.LocalChannel;

/**
 * Reads and changes the stream settings of a local-network device's channel through the device
 * SDK. A false return means failure; its code is in ErrorReporter.
 */
public interface StreamConfigController {

    void createStreamConfig(LocalDevice device, LocalChannel channel);

    boolean updateAbility(LocalDevice device, LocalChannel channel);

    boolean setStreamType(BaseChannel channel, int streamType);

    boolean applyStreamParameter(LocalChannel channel);

    boolean fetchStreamParameter(LocalChannel channel);
}
