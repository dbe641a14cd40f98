package com.ez.stream;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the stream library's recording format converter: it turns a recording that the
 * library wrote (a local record, a downloaded cloud record) into an MP4 file. The stand-in's
 * streams carry no media, so the data is carried over as it is.
 */
public class SystemTransformSim {

    /** Error codes of a conversion. */
    public static final int ERROR_SOURCE = 1;
    public static final int ERROR_TARGET = 2;
    public static final int ERROR_STATE = 3;

    private boolean running;
    private boolean released;

    /** Converts src into dest; secretKey opens an encrypted recording (null for a plain one). 0 on success. */
    public int transform(String src, String dest, String secretKey) {
        synchronized (this) {
            if (running || released) {
                return ERROR_STATE;
            }
            running = true;
        }
        try {
            File source = new File(src);
            if (!source.isFile()) {
                return ERROR_SOURCE;
            }
            Files.copy(source.toPath(), new File(dest).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return 0;
        } catch (IOException e) {
            LogUtil.e("SystemTransformSim", "transform to " + dest + ": " + e);
            return ERROR_TARGET;
        } finally {
            synchronized (this) {
                running = false;
            }
        }
    }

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
