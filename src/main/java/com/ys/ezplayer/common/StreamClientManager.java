package com.ys.ezplayer.common;

import com.ez.stream.EZStreamClient;
import com.ez.stream.EZStreamClientManager;
import com.ys.ezplayer.data.datasource.GlobalRepository;
import com.ys.ezplayer.param.model.PlayP2pConfigInfo;
import com.ys.ezplayer.utils.LogHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player's one stream client manager of the stream library, with what the player keeps
 * beside it: the P2P config in use, the NAT type, the reverse-direct state and the cameras that
 * are previewed over P2P. Preconnect results of the library reach the registered listeners.
 */
public class StreamClientManager {

    /** Events of the stream library that concern every player. */
    public interface GlobalListener {
        void onP2PPreConnectStatistics(String szDevSerial, String cmd);

        void onDirectPreConnectStatistics(String szDevSerial, String cmd);

        void onPreconnectResult(String szDevSerial, int iClientType, boolean success);

        void onEvent(String szDevSerial, int iEventType, String szInfo);
    }

    private static final StreamClientManager INSTANCE = new StreamClientManager();

    private final EZStreamClientManager ezStreamClientManager = new EZStreamClientManager();
    private final List<GlobalListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> p2pPreviews = new HashSet<>();
    private volatile PlayP2pConfigInfo p2pConfigInfo;
    private volatile int natType;
    private volatile int sslTryCount;
    private volatile boolean reverseDirectStarted;

    private StreamClientManager() {
        ezStreamClientManager.setGlobalCallback((deviceSerial, clientType, success) -> {
            for (GlobalListener listener : listeners) {
                listener.onPreconnectResult(deviceSerial, clientType, success);
            }
        });
    }

    public static StreamClientManager getInstance() {
        return INSTANCE;
    }

    public EZStreamClientManager getEzStreamClientManager() {
        return ezStreamClientManager;
    }

    public void registerListener(GlobalListener listener) {
        listeners.add(listener);
    }

    public EZStreamClient createCASClient() {
        return new EZStreamClient();
    }

    public void destroyClient(EZStreamClient client) {
        LogHelper.d("PlayerComponent", "destroyClient " + client);
    }

    public void setSSLTryCount(int count) {
        sslTryCount = count;
    }

    public int getSSLTryCount() {
        return sslTryCount;
    }

    /**
     * Takes the stored P2P config into use. False when there is none, or it has no secret, or it
     * has expired: new P2P can't be used then.
     */
    public boolean setP2PConfigInfo() {
        PlayP2pConfigInfo info = p2pConfigInfo;
        if (info == null) {
            info = GlobalRepository.getP2pConfigInfo().local();
            p2pConfigInfo = info;
        }
        return info != null && info.getSecret() != null
                && (info.getExpireTime() <= 0 || info.getExpireTime() > System.currentTimeMillis());
    }

    public void clearP2PConfigInfo() {
        p2pConfigInfo = null;
    }

    /** The stored config changed: the next play takes it into use. */
    public void onP2PConfigInfoChanged() {
        p2pConfigInfo = null;
        setP2PConfigInfo();
    }

    public int clearTokens() {
        return ezStreamClientManager.clearTokens();
    }

    public int fillTokens(String[] tokens) {
        return ezStreamClientManager.setTokens(tokens);
    }

    public int getCurrentNatType() {
        return natType;
    }

    /** Takes a NAT type of 1 to 5; returns whether it was taken. */
    public boolean setNatType(int natType) {
        if (natType < 1 || natType > 5) {
            return false;
        }
        this.natType = natType;
        return true;
    }

    public void startReverseDirect() {
        reverseDirectStarted = true;
    }

    public boolean isReverseDirectStarted() {
        return reverseDirectStarted;
    }

    /** A player of the camera goes over P2P (true) or stops (false). */
    public synchronized void setP2PPreviewing(String deviceSerial, int channelNo, boolean previewing) {
        if (previewing) {
            p2pPreviews.add(deviceSerial + ":" + channelNo);
        } else {
            p2pPreviews.remove(deviceSerial + ":" + channelNo);
        }
    }

    public synchronized boolean isP2PPreviewing(String deviceSerial, int channelNo) {
        return p2pPreviews.contains(deviceSerial + ":" + channelNo);
    }
}
