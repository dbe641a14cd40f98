/*
 * Singleton controller that connects a channel's StreamConfig to device SDK calls and handles
 * ability loading, stream-type switching and stream parameter get/set. createStreamConfig gives
 * StreamConfig three callbacks: an ability XML query, a compression config read and a compression
 * config write. Each callback logs into the device, makes one HCNetSDK call and logs out again.
 * The public methods first check network availability and their inputs, record an error code in
 * ErrorReporter and return false when a check fails. The abilityLoaded flag, set by the ability
 * query, gates applying and fetching parameters, so createStreamConfig and an ability load must
 * come before those calls.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.camera.ChannelAbility;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.INT_PTR;
import com.hikvision.netsdk.NET_DVR_COMPRESSIONCFG_V30;
import com.elvoro.iVMS.base.ByteArrayUtil;
import com.elvoro.iVMS.base.NetStatusUtil;
import com.elvoro.iVMS.entity.LocalDevice;
import com.elvoro.iVMS.entity.channel.BaseChannel;
import com.elvoro.iVMS.entity.channel.LocalChannel;
import com.mobile.streamconfig.StreamConfig;
import com.mobile.streamconfig.StreamPara;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CompressionStreamController implements StreamConfigController {
    private static final String TAG = "csm";
    /**
     * Shared instance, created lazily by getInstance under the class lock so concurrent first
     * calls get the same object.
     */
    private static StreamConfigController instance = null;


    private CompressionStreamController() {

    }

    public static synchronized StreamConfigController getInstance() {
        if (instance == null) {
            instance = new CompressionStreamController();
        }

        return instance;
    }


    /**
     * Does nothing when either argument is null or the channel already has a StreamConfig.
     * Otherwise it raises the ref count and builds the config only when the count becomes 1. The
     * lambdas capture mDevice and mChannel, so every later callback from StreamConfig goes to this
     * device and channel.
     */
    @Override
    public final void createStreamConfig(LocalDevice mDevice, LocalChannel mChannel) {
        if (mDevice == null || mChannel == null) {

            return;
        }
        if (mChannel.streamConfig != null) {
            return;
        }

        mChannel.streamConfigRefCount++;
        if (1 == mChannel.streamConfigRefCount) {
            Logger.log(TAG, TAG + " 创建StreamConfig");
            mChannel.streamConfig = StreamConfig.createStreamConfigInstance(mChannel.getChannelNo(),
                    chno -> getChannelAbilityXmlForStream(mDevice, mChannel, chno),
                    (channelno, config) -> getCompressionConfig(mDevice, mChannel, channelno, config),
                    (channelno, config) -> setCompressionConfig(mDevice, mChannel, channelno, config));
        }
    }

    /**
     * The channelno argument is ignored; the query always uses the channel's own number.
     */
    private String getChannelAbilityXmlForStream(final LocalDevice mDevice, final LocalChannel
            mChannel, int channelno) {
        return queryAbilityXml(mDevice, mChannel);
    }

    /**
     * Asks StreamConfig to refresh its ability, then copies main (index 0) and sub (index 1)
     * stream resolutions and sub-stream support into the channel's ChannelAbility. In this file
     * only queryAbilityXml sets abilityLoaded, so the check below fails unless a successful
     * ability query has run for this channel; StreamConfig's own error code is then reported.
     */
    @Override
    public final boolean updateAbility(LocalDevice mDevice, LocalChannel mChannel) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ErrorReporter.getInstance().setLastError(5600);

            return false;
        }

        if (mDevice == null || mChannel == null || mChannel.streamConfig == null) {
            ErrorReporter.getInstance().setLastError(5606);

            return false;
        }

        StreamConfig sc = mChannel.streamConfig;
        ChannelAbility ca = mChannel.channelAbility;

        sc.setNeedtoUpdateAbility();
        sc.isSupportSubStream();

        if (!mChannel.channelAbility.abilityLoaded) {

            ErrorReporter.getInstance().setLastError(sc.getLastError());
            return false;
        }

        ca.setMainStreamResolutions(sc.getSupportedResolutions(0));
        ca.setSubStreamResolutions(sc.getSupportedResolutions(1));
        ca.supportSubStream = sc.isSupportSubStream();

        return true;
    }


    /**
     * Changes the channel's stream type. It rejects a null channel, an unchanged type, and a
     * switch to type 1 on a local channel that lacks sub-stream support or has channel zero. All
     * rejections record 5606.
     */
    @Override
    public final boolean setStreamType(BaseChannel mChannel, int streamType) {
        if (!NetStatusUtil.isNetworkAvailable()) {
            ErrorReporter.getInstance().setLastError(5600);

            return false;
        }
        if (mChannel == null) {
            ErrorReporter.getInstance().setLastError(5606);

            return false;
        }
        if (mChannel.streamType == streamType) {
            ErrorReporter.getInstance().setLastError(5606);

            return false;
        }

        // Example: a LocalChannel whose supportSubStream is false, asked for type 1, fails here
        // and keeps its current type.
        if (mChannel instanceof LocalChannel && 1 == streamType && (!((LocalChannel)
                mChannel).channelAbility.supportSubStream || ((LocalChannel) mChannel).hasChannelZero())) {

            ErrorReporter.getInstance().setLastError(5606);

            return false;
        } else {
            // Both the live and the saved type change, and a local channel is persisted through
            // ChannelManager.
            mChannel.streamType = streamType;
            mChannel.savedStreamType = streamType;
            if (mChannel instanceof LocalChannel) {
                ChannelManager.getInstance().updateChannel((LocalChannel) mChannel);
            }
            return true;
        }
    }


    /**
     * Sends the channel's current streamParaInfo.streamPara through StreamConfig. It needs
     * network, a StreamConfig and loaded ability. When the write fails, StreamConfig's last error
     * is recorded.
     */
    @Override
    public final boolean applyStreamParameter(LocalChannel mChannel) {
        if (!NetStatusUtil.isNetworkAvailable()) {

            ErrorReporter.getInstance().setLastError(5600);

            return false;
        }

        if (mChannel == null || mChannel.streamConfig == null) {

            ErrorReporter.getInstance().setLastError(5606);

            return false;
        }

        if (!mChannel.channelAbility.abilityLoaded) {
            ErrorReporter.getInstance().setLastError(5607);

            return false;
        }

        if (!mChannel.streamConfig.setStreamParameter(mChannel.streamParaInfo.streamPara)) {

            ErrorReporter.getInstance().setLastError(mChannel.streamConfig.getLastError());
            return false;
        } else {
            return true;
        }
    }


    @Override
    public final boolean fetchStreamParameter(LocalChannel mChannel) {
        if (!NetStatusUtil.isNetworkAvailable()) {

            ErrorReporter.getInstance().setLastError(5600);

            return false;
        }

        if (mChannel == null || mChannel.streamConfig == null) {

            ErrorReporter.getInstance().setLastError(5606);

            return false;
        }

        if (!mChannel.channelAbility.abilityLoaded) {

            ErrorReporter.getInstance().setLastError(5607);

            return false;
        }


        // Cleared before the read so a true value left from an earlier fetch cannot hide a
        // failure; getCompressionConfig sets it back to true only after a successful SDK read.
        mChannel.streamParaInfo.fetched = false;

        Logger.log(TAG, TAG + " streamConfig 1 : " + mChannel.streamParaInfo.fetched);
        StreamPara streamPara = mChannel.streamConfig.getStreamParameter();
        Logger.log(TAG, TAG + " streamConfig 3 : " + mChannel.streamParaInfo.fetched);

        // Success needs both the flag set during this read and a non-null result from
        // StreamConfig.
        if (!mChannel.streamParaInfo.fetched || streamPara == null) {

            ErrorReporter.getInstance().setLastError(mChannel.streamConfig.getLastError());
            return false;
        }


        mChannel.streamParaInfo.update(streamPara, mChannel.channelAbility);

        return true;
    }

    /**
     * Logs in, sends a request naming the channel and returns the device's ability XML as a
     * string, or null on any failure. Every failure after the build step logs out before
     * returning.
     */
    private static String queryAbilityXml(LocalDevice mDevice, LocalChannel mChannel) {
        byte[] abilityXmlInput;


        if (!DeviceLoginManager.getInstance().login(mDevice)) {
            return null;
        }


        try {
            String input = buildAbilityXml(mChannel.getChannelNo());
            if (input == null) {
                return null;
            }

            abilityXmlInput = input.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            DeviceLoginManager.getInstance().logout(mDevice);
            return null;
        }

        // 65536 bytes matches the 1024 * 64 length passed to the SDK in the first attempt.
        byte[] abilityXmlOutput = new byte[65536];
        INT_PTR bytesReturned = new INT_PTR();


        // Retry with a larger buffer when the SDK reports error 1001
        if (!HCNetSDK.getInstance().NET_DVR_GetXMLAbility(mDevice.getLoginInfo().loginId, 8,
                abilityXmlInput, abilityXmlInput.length, abilityXmlOutput, 1024 * 64,
                bytesReturned) ){
            if (1001 != HCNetSDK.getInstance().NET_DVR_GetLastError()) {
                DeviceLoginManager.getInstance().logout(mDevice);
                return null;
            }

            abilityXmlOutput = new byte[1024 * 128];
            bytesReturned = new INT_PTR();
            if (!HCNetSDK.getInstance().NET_DVR_GetXMLAbility(mDevice.getLoginInfo().loginId, 8,
                    abilityXmlInput, abilityXmlInput.length, abilityXmlOutput, 1024 * 128,
                    bytesReturned)) {
                DeviceLoginManager.getInstance().logout(mDevice);
                return null;
            }
        }

        // Set only after one of the two attempts succeeds, before the logout.
        mChannel.channelAbility.abilityLoaded = true;
        DeviceLoginManager.getInstance().logout(mDevice);
        // trim cuts the unused buffer tail before decoding with the platform default charset.
        return new String(ByteArrayUtil.trim(abilityXmlOutput));
    }

    /**
     * Builds the request body; for channelno 3 it yields
     * <AudioVideoCompressInfo><VideoChannelNumber>3</VideoChannelNumber></AudioVideoCompressInfo>,
     * without an XML declaration. Returns null if any XML step throws.
     */
    private static String buildAbilityXml(int channelno) {
        try {
            Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = xml.createElement("AudioVideoCompressInfo");

            Element child = xml.createElement("VideoChannelNumber");
            child.setTextContent(String.valueOf(channelno));
            root.appendChild(child);

            xml.appendChild(root);

            TransformerFactory  tf = TransformerFactory.newInstance();
            Transformer   t = tf.newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter sw = new StringWriter();

            t.transform(new DOMSource(xml), new StreamResult(sw));
            return sw.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Write callback for StreamConfig. It returns 0 on success and a nonzero code otherwise. It
     * always uses mChannel.getChannelNo() rather than the channelno argument.
     */
    private int setCompressionConfig(LocalDevice mDevice, LocalChannel mChannel, int channelno,
                                     NET_DVR_COMPRESSIONCFG_V30 config) {
        if (!DeviceLoginManager.getInstance().login(mDevice)) {

            int code = ErrorReporter.getInstance().getLastErrorCode();
            // A zero stored error would look like success to the caller, so it is replaced with
            // -1.
            if (code == 0) {
                code = -1;
            }

            return code;
        }

        if (!HCNetSDK.getInstance().NET_DVR_SetDVRConfig(mDevice.getLoginInfo().loginId, 1041,
                mChannel.getChannelNo(), config)) {

            DeviceLoginManager.getInstance().logout(mDevice);
            return HCNetSDK.getInstance().NET_DVR_GetLastError();
        }

        DeviceLoginManager.getInstance().logout(mDevice);
        return 0;
    }


    /**
     * Read callback with the same return contract as setCompressionConfig. On success it fills
     * config and sets streamParaInfo.fetched, which fetchStreamParameter checks after StreamConfig
     * returns.
     */
    private int getCompressionConfig(LocalDevice mDevice, LocalChannel mChannel, int
            channelno, NET_DVR_COMPRESSIONCFG_V30 config) {
        if (!DeviceLoginManager.getInstance().login(mDevice)) {
            int code = ErrorReporter.getInstance().getLastErrorCode();
            if (code == 0) {
                code = -1;
            }

            return code;
        }

        if (!HCNetSDK.getInstance().NET_DVR_GetDVRConfig(mDevice.getLoginInfo().loginId, 1040,
                mChannel.getChannelNo(), config)) {

            DeviceLoginManager.getInstance().logout(mDevice);
            return HCNetSDK.getInstance().NET_DVR_GetLastError();
        }

        DeviceLoginManager.getInstance().logout(mDevice);
        mChannel.streamParaInfo.fetched = true;

        return 0;
    }
}
