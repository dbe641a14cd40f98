package com.ez.stream;

/** Stand-in for the stream library's recording format converter; it converts nothing. */
public class SystemTransformSim {

    private boolean running;
    private boolean released;

    public synchronized int stop() {
        running = false;
        return 0;
    }

    public synchronized int release() {
        running = false;
        released = true;
        return 0;
    }
}
