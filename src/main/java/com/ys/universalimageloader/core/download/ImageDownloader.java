package com.ys.universalimageloader.core.download;

import java.io.IOException;
import java.io.InputStream;

/** Opens the stream of an image address. */
public interface ImageDownloader {

    /** extra is what DisplayImageOptions.extraForDownloader gave, or the options themselves. */
    InputStream getStream(String imageUri, Object extra) throws IOException;

    /** The kinds of image address, told apart by their prefix. */
    enum Scheme {
        HTTP("http"), HTTPS("https"), FILE("file"), DECRYPT("decrypt"), UNKNOWN("");

        private final String prefix;

        Scheme(String scheme) {
            prefix = scheme + "://";
        }

        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s != UNKNOWN && uri.toLowerCase().startsWith(s.prefix)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }

        public String wrap(String path) {
            return prefix + path;
        }

        public String crop(String uri) {
            return uri.substring(prefix.length());
        }
    }
}
