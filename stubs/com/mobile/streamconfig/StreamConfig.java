/*
 * Caches the main and sub stream resolution lists parsed from the ability XML until
 * setNeedtoUpdateAbility is called, and keeps a failed read uncached so the next call retries.
 * Reading maps the get callback's compression config into StreamPara, with struNormHighRecordPara
 * as the main stream and struNetPara as the sub stream. Writing first checks the resolutions,
 * where an empty list accepts any value and an unreadable ability skips the check. It then reads
 * the current config through the get callback, overwrites those eight fields and hands the config
 * to the set callback. Each failure records its code in lastError.
 */
package com.mobile.streamconfig;

import com.hikvision.netsdk.NET_DVR_COMPRESSIONCFG_V30;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the stream configuration library: it reads a channel's stream ability and
 * compression configuration through the app's callbacks and converts them to and from
 * {@link StreamPara}. The ability XML lists the resolutions of each stream:
 * {@code <AudioVideoCompressInfo><MainStream><Resolution>19</Resolution>...</MainStream>
 * <SubStream><Resolution>6</Resolution></SubStream></AudioVideoCompressInfo>}; a channel whose
 * SubStream lists none has no sub stream.
 */
public class StreamConfig {

    public static final int ERR_ABILITY = 1;
    public static final int ERR_PARAMETER = 2;

    public interface AbilityCallback {
        String getAbility(int channelNo);
    }

    public interface ConfigCallback {
        /** Returns 0 on success, else an error code. */
        int onConfig(int channelNo, NET_DVR_COMPRESSIONCFG_V30 config);
    }

    private final int channelNo;
    private final AbilityCallback abilityCallback;
    private final ConfigCallback getCallback;
    private final ConfigCallback setCallback;
    private boolean needUpdateAbility = true;
    private final List<List<Integer>> resolutions = new ArrayList<>();
    private int lastError;

    private StreamConfig(int channelNo, AbilityCallback abilityCallback, ConfigCallback getCallback,
                         ConfigCallback setCallback) {
        this.channelNo = channelNo;
        this.abilityCallback = abilityCallback;
        this.getCallback = getCallback;
        this.setCallback = setCallback;
    }

    public static StreamConfig createStreamConfigInstance(int channelNo, AbilityCallback abilityCallback,
                                                          ConfigCallback getCallback, ConfigCallback setCallback) {
        return new StreamConfig(channelNo, abilityCallback, getCallback, setCallback);
    }

    public synchronized int getLastError() {
        return lastError;
    }

    /** The next ability read asks the device again. */
    public synchronized void setNeedtoUpdateAbility() {
        needUpdateAbility = true;
    }

    public synchronized boolean isSupportSubStream() {
        return loadAbility() && !resolutions.get(1).isEmpty();
    }

    /** Resolutions of the main (0) or sub (1) stream; empty when the ability cannot be read. */
    public synchronized List<Integer> getSupportedResolutions(int stream) {
        if (!loadAbility() || stream < 0 || stream > 1) {
            return new ArrayList<>();
        }
        return new ArrayList<>(resolutions.get(stream));
    }

    public synchronized StreamPara getStreamParameter() {
        NET_DVR_COMPRESSIONCFG_V30 config = new NET_DVR_COMPRESSIONCFG_V30();
        int code = getCallback.onConfig(channelNo, config);
        if (code != 0) {
            lastError = code;
            return null;
        }
        StreamPara para = new StreamPara();
        para.mainResolution = config.struNormHighRecordPara.byResolution & 0xFF;
        para.mainBitrateType = config.struNormHighRecordPara.byBitrateType;
        para.mainVideoBitrate = config.struNormHighRecordPara.dwVideoBitrate;
        para.mainFrameRate = config.struNormHighRecordPara.dwVideoFrameRate;
        para.subResolution = config.struNetPara.byResolution & 0xFF;
        para.subBitrateType = config.struNetPara.byBitrateType;
        para.subVideoBitrate = config.struNetPara.dwVideoBitrate;
        para.subFrameRate = config.struNetPara.dwVideoFrameRate;
        return para;
    }

    /** Writes the parameters; a resolution the ability does not list is refused. */
    public synchronized boolean setStreamParameter(StreamPara para) {
        if (para == null || (loadAbility() && (!supports(0, para.mainResolution)
                || (!resolutions.get(1).isEmpty() && !supports(1, para.subResolution))))) {
            lastError = ERR_PARAMETER;
            return false;
        }
        NET_DVR_COMPRESSIONCFG_V30 config = new NET_DVR_COMPRESSIONCFG_V30();
        int code = getCallback.onConfig(channelNo, config);
        if (code == 0) {
            config.struNormHighRecordPara.byResolution = (byte) para.mainResolution;
            config.struNormHighRecordPara.byBitrateType = (byte) para.mainBitrateType;
            config.struNormHighRecordPara.dwVideoBitrate = para.mainVideoBitrate;
            config.struNormHighRecordPara.dwVideoFrameRate = para.mainFrameRate;
            config.struNetPara.byResolution = (byte) para.subResolution;
            config.struNetPara.byBitrateType = (byte) para.subBitrateType;
            config.struNetPara.dwVideoBitrate = para.subVideoBitrate;
            config.struNetPara.dwVideoFrameRate = para.subFrameRate;
            code = setCallback.onConfig(channelNo, config);
        }
        if (code != 0) {
            lastError = code;
            return false;
        }
        return true;
    }

    private boolean supports(int stream, int resolution) {
        List<Integer> list = resolutions.get(stream);
        return list.isEmpty() || list.contains(resolution);
    }

    private boolean loadAbility() {
        if (!needUpdateAbility) {
            return true;
        }
        String xml = abilityCallback.getAbility(channelNo);
        if (xml == null) {
            lastError = ERR_ABILITY;
            return false;
        }
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            resolutions.clear();
            resolutions.add(readResolutions(document, "MainStream"));
            resolutions.add(readResolutions(document, "SubStream"));
        } catch (Exception e) {
            lastError = ERR_ABILITY;
            return false;
        }
        needUpdateAbility = false;
        return true;
    }

    private static List<Integer> readResolutions(Document document, String stream) {
        List<Integer> list = new ArrayList<>();
        NodeList streams = document.getElementsByTagName(stream);
        if (streams.getLength() > 0) {
            NodeList entries = ((Element) streams.item(0)).getElementsByTagName("Resolution");
            for (int i = 0; i < entries.getLength(); i++) {
                list.add(Integer.parseInt(entries.item(i).getTextContent().trim()));
            }
        }
        return list;
    }
}
