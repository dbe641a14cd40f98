package unnamed;

/**
 * How the account confirms binding a phone (terminal): validateWay "PHONE" sends the code to the
 * account's phone, any other way to its mail.
 */
public class BindConfig {

    private static final BindConfig INSTANCE = new BindConfig();

    public String validateWay = "PHONE";

    public static BindConfig getInstance() {
        return INSTANCE;
    }
}
