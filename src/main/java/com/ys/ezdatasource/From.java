package com.ys.ezdatasource;

/**
 * Where a result handed to {@link AsyncListener#onResult} came from.
 */
public enum From {
    LOCAL,
    REMOTE
}
