package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Checks a Pyronix panel's entry before it is added to the account: the serial is the panel's
 * letters and digits (at most 8) and the name is given.
 */
public final class PyronixVerifier {
    private static final int MAX_SERIAL_LENGTH = 8;

    private final Context context;

    public PyronixVerifier(Context context) {
        this.context = context;
    }

    public boolean verify(String serial, String name) {
        if (TextUtils.isEmpty(serial) || serial.length() > MAX_SERIAL_LENGTH || TextUtils.isEmpty(name)) {
            return false;
        }
        for (int i = 0; i < serial.length(); i++) {
            if (!Character.isLetterOrDigit(serial.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
