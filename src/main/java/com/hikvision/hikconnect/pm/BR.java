package com.hikvision.hikconnect.pm;

/**
 * The data-binding ids of the network-switch screens' variables (what the data-binding compiler
 * writes for the module): _all stands for every property of an observable.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
