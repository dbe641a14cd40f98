/*
 * Simple XML maps a stream capability document onto these nested classes. The Video element holds
 * option sets for width, height and frame rate, and a range for constant bit rate. strict = false
 * lets the parser skip elements and attributes not declared here. required = false leaves any
 * missing element or attribute null instead of failing the parse.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** The video settings a camera stream allows (XML): resolutions, frame rates, bit rates. */
@Root(name = "StreamingChannel", strict = false)
public class StreamingChannelCap {
    @Element(name = "Video", required = false)
    public Video video;

    @Root(name = "Video", strict = false)
    public static class Video {
        @Element(name = "videoResolutionWidth", required = false)
        public Options videoResolutionWidth;

        @Element(name = "videoResolutionHeight", required = false)
        public Options videoResolutionHeight;

        @Element(name = "maxFrameRate", required = false)
        public Options maxFrameRate;

        @Element(name = "constantBitRate", required = false)
        public Range constantBitRate;
    }

    @Root(strict = false)
    public static class Options {
        /**
         * The allowed values arrive as a single attribute string, not as a list of elements.
         */
        @Attribute(name = "opt", required = false)
        public String opt;
    }

    @Root(strict = false)
    public static class Range {
        /**
         * Boxed so an absent attribute reads as null rather than 0, for both bounds.
         */
        @Attribute(name = "min", required = false)
        public Integer min;

        @Attribute(name = "max", required = false)
        public Integer max;
    }
}
