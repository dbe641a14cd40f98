package unnamed;

import com.hik.mobileutility.MobileUtility;

/**
 * Checks the password typed for a scanned LAN-device QR code: it is right when it opens the
 * device list of the last scanned code.
 */
public final class PasswordVerifier {
    private static final PasswordVerifier instance = new PasswordVerifier();

    private PasswordVerifier() {
    }

    public static PasswordVerifier getInstance() {
        return instance;
    }

    public boolean verify(String userName, String password) {
        return MobileUtility.getInstance().getDeviceListEx(userName, password) != null;
    }
}
