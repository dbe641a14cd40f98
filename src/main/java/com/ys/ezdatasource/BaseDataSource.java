package com.ys.ezdatasource;

/**
 * Base of the data sources, each one working for a repository.
 */
public abstract class BaseDataSource {
    private final BaseRepository repository;

    public BaseDataSource(BaseRepository repository) {
        this.repository = repository;
    }

    public BaseRepository getRepository() {
        return repository;
    }
}
