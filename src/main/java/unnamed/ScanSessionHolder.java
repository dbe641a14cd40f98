/*
 * Lazily creates one shared instance on the first getInstance call, which stores
 * DeviceRefreshHelper.getInstance() in its public config field.
 */
package unnamed;

public final class ScanSessionHolder {
    private static ScanSessionHolder instance;
    public DeviceRefreshHelper config = null;

    private ScanSessionHolder() {
        this.config = DeviceRefreshHelper.getInstance();
    }

    public static ScanSessionHolder getInstance() {
        if (instance == null) {
            instance = new ScanSessionHolder();
        }
        return instance;
    }
}
