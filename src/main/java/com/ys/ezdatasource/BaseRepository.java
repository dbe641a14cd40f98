package com.ys.ezdatasource;

/**
 * Base of the repositories: each one hands out the data requests of one area and is the owner of
 * the data sources that answer them.
 */
public abstract class BaseRepository {
}
