package com.ys.ezdatasource;

/**
 * The result type of a request that answers nothing.
 */
public final class Null {
    public static final Null INSTANCE = new Null();

    private Null() {
    }
}
