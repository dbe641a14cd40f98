package com.ys.ezdatasource;

/**
 * The result type of a request that answers nothing.
 */
public final class Null {
    private Null() {
    }
}
