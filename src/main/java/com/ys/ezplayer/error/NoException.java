package com.ys.ezplayer.error;

/** Error type of a Procedure that cannot fail. */
public class NoException extends RuntimeException {
}
