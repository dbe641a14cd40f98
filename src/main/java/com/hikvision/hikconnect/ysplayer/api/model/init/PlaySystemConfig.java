/*
 * Plain holder for player start-up settings: two STUN server address and port pairs plus a TTS
 * host and port, each read and written through its own final getter and setter. Unset ports
 * default to 0 and unset addresses to null. toString joins every field as name=value pairs, each
 * one preceded by a space.
 */
package com.hikvision.hikconnect.ysplayer.api.model.init;

public class PlaySystemConfig {
    String stun1Addr;
    int stun1Port;
    String stun2Addr;
    int stun2Port;
    String ttsIp;
    int ttsPort;

    public final String getStun1Addr() {
        return this.stun1Addr;
    }

    public final void setStun1Addr(String value) {
        this.stun1Addr = value;
    }

    public final int getStun1Port() {
        return this.stun1Port;
    }

    public final void setStun1Port(int value) {
        this.stun1Port = value;
    }

    public final String getStun2Addr() {
        return this.stun2Addr;
    }

    public final void setStun2Addr(String value) {
        this.stun2Addr = value;
    }

    public final int getStun2Port() {
        return this.stun2Port;
    }

    public final void setStun2Port(int value) {
        this.stun2Port = value;
    }

    public final String getTtsIp() {
        return this.ttsIp;
    }

    public final void setTtsIp(String value) {
        this.ttsIp = value;
    }

    public final int getTtsPort() {
        return this.ttsPort;
    }

    public final void setTtsPort(int value) {
        this.ttsPort = value;
    }

    @Override
    public String toString() {
        // A null address prints as the text "null".
        return " stun1Addr=" + this.stun1Addr + " stun1Port=" + this.stun1Port + " stun2Addr="
                + this.stun2Addr + " stun2Port=" + this.stun2Port + " ttsIp=" + this.ttsIp + " ttsPort=" + this.ttsPort;
    }
}
