package com.hikvision.hikconnect.sdk.camera;

import java.util.ArrayList;
import java.util.List;

/** What a channel can stream, read from the device: its resolutions and whether it has a sub stream. */
public class ChannelAbility {

    /** The device answered the ability query. */
    public boolean abilityLoaded;
    public boolean supportSubStream;
    private List<Integer> mainStreamResolutions = new ArrayList<>();
    private List<Integer> subStreamResolutions = new ArrayList<>();

    public List<Integer> getMainStreamResolutions() {
        return mainStreamResolutions;
    }

    public void setMainStreamResolutions(List<Integer> resolutions) {
        mainStreamResolutions = resolutions != null ? resolutions : new ArrayList<>();
    }

    public List<Integer> getSubStreamResolutions() {
        return subStreamResolutions;
    }

    public void setSubStreamResolutions(List<Integer> resolutions) {
        subStreamResolutions = resolutions != null ? resolutions : new ArrayList<>();
    }
}
