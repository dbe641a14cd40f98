package unnamed;

import java.util.List;

/**
 * Values and hooks supplied by the host app. Nullable getters may return null, but the file path
 * and hardware code cannot.
 */
public interface AppHostCallbacks {
    String getUserId();

    String getSessionId();

    String getArea();

    int getAppType();

    List<Object> getAllDeviceImpl();

    Object getDeviceInfoImpl(String deviceSerial);

    void onTrafficStatistics(long flow);

    String getDcLogLifecycleId();

    String getAppFilePath();

    String getHardwareCode();

    void dcLog(String[] log);

    void groupDcLog(String[] log);
}
