package com.hikvision.hikconnect.sdk.device;

/** The abilities that a device reported: its ability sets as bit masks, and the full list as text. */
public class DeviceAbility {

    public int primaryAbility;
    public int secondaryAbility;
    public int extraAbility;
    private String abilities;

    public String getAbilities() {
        return abilities;
    }

    public void setAbilities(String abilities) {
        this.abilities = abilities;
    }
}
