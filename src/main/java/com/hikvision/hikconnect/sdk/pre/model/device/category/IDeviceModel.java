package com.hikvision.hikconnect.sdk.pre.model.device.category;

/**
 * The pictures that show a kind of device: in lists, in the add flow and on its detail page.
 */
public interface IDeviceModel {

    int getDrawable1ResId();

    int getDrawable2ResId();

    int getDetailDrawableResId();
}
