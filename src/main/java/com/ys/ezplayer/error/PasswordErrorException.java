package com.ys.ezplayer.error;

/** The verification code given for an encrypted recording does not match it. */
public class PasswordErrorException extends PlayerException {

    public PasswordErrorException() {
        super(400035);
    }
}
