/*
 * Carries one NAT probe result in public fields, reported under the system name app_get_nat_type.
 * The constructor only copies its arguments.
 */
package com.ys.ezplayer.log.app;

import com.ys.ezplayer.log.PlayerEvent;

/** Result of one NAT type probe. netType: 1 Wi-Fi or other, 2 mobile. */
public class GetNatTypeEvent extends PlayerEvent {
    public int netType;
    public int natType;
    /**
     * The two STUN servers of the probe; their ports are in stun1Port and stun2Port.
     */
    public String stun1;
    public String stun2;
    public int stun1Port;
    public int stun2Port;

    public GetNatTypeEvent(int netType, int natType, String stun1, String stun2, int stun1Port, int stun2Port) {
        super("app_get_nat_type");
        this.netType = netType;
        this.natType = natType;
        this.stun1 = stun1;
        this.stun2 = stun2;
        this.stun1Port = stun1Port;
        this.stun2Port = stun2Port;
    }
}
