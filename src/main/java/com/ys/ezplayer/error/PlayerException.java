package com.ys.ezplayer.error;

/**
 * A player failure with the app's error code. Codes of the libraries the player drives are moved
 * into the app's ranges by the convert methods: stream library 240000+, NetSDK 330000+,
 * CAS 380000+. Codes of 400000 and above are the player's own.
 */
public class PlayerException extends Exception {

    private final int errorCode;

    public PlayerException(int errorCode) {
        super("player error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** A detail code of the stream library; 0 stays 0 and codes already in the app's range pass. */
    public static int convertSdkError(int sdkError) {
        return sdkError <= 0 || sdkError >= 100000 ? sdkError : 240000 + sdkError;
    }

    public static int convertCasError(int casError) {
        return casError >= 100000 ? casError : 380000 + casError;
    }

    public static int convertNetSdkError(int netSdkError) {
        return netSdkError >= 100000 ? netSdkError : 330000 + netSdkError;
    }
}
