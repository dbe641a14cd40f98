package com.ys.devicemgr.model;

/**
 * A model that stores itself in the device database.
 */
public interface DataModel {

    void save();
}
