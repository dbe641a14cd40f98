/*
 * Builds the JSON config that a web app gets for a local device, and relays that web app's HTTP
 * requests back as JSON. buildConfigJson first refreshes the device through ChannelManager.
 * buildAppInfo then gathers the language, a skin colour, login details, a renumbered channel list
 * and a fixed capability map, and JsonHelper serializes the result. executeRequest parses a
 * RequestInfo, sends it through HttpCredential and wraps the status and body in a ResponseInfo.
 * The singleton owns the capability map, which is passed to every AppInfo it builds.
 */
package unnamed;

import com.elvoro.iVMS.app.CustomApplication;
import com.elvoro.iVMS.entity.LocalDevice;
import com.elvoro.iVMS.entity.channel.LocalChannel;
import com.elvoro.iVMS.ui.control.devices.config.HttpCredential;
import com.elvoro.iVMS.ui.control.devices.config.entity.AppInfo;
import com.elvoro.iVMS.ui.control.devices.config.entity.RequestInfo;
import com.elvoro.iVMS.ui.control.devices.config.entity.ResponseInfo;
import com.elvoro.iVMS.ui.control.devices.config.entity.WebAppChannel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.apache.http.HttpResponse;
import com.hikvision.hikconnect.R;

public final class WebAppDeviceConfigBusiness {

    private static WebAppDeviceConfigBusiness instance = null;
    /**
     * Filled once in the constructor and never changed afterwards, then handed to each AppInfo.
     */
    private HashMap<String, Boolean> capabilities = null;

    private WebAppDeviceConfigBusiness() {
        capabilities = new HashMap<>();
        capabilities.put("motionDetect", true);
        capabilities.put("videoTamper", true);
        capabilities.put("videoLoss", true);
        capabilities.put("alarmPir", true);
        capabilities.put("audioDetect", true);
        capabilities.put("virtualFocus", true);
        capabilities.put("sceneChange", true);
        capabilities.put("faceDetect", true);
        capabilities.put("fieldDetect", true);
        capabilities.put("lineDetect", true);
        capabilities.put("regionEntrance", true);
        capabilities.put("regionExiting", true);
        capabilities.put("temperatureDetect", true);
        capabilities.put("shipDetect", true);
        capabilities.put("fireDetect", true);

        // These features are listed but reported as unsupported.
        capabilities.put("alarmInput", false);
        capabilities.put("alarmWireless", false);
        capabilities.put("alarmCallHelp", false);
        capabilities.put("loiterDetect", false);
        capabilities.put("groupDetect", false);
        capabilities.put("fastMoveDetect", false);
        capabilities.put("parkDetect", false);
        capabilities.put("legacyDetect", false);
        capabilities.put("packDetect", false);
    }

    /**
     * Being synchronized stops two racing threads from each creating an instance.
     */
    public static synchronized WebAppDeviceConfigBusiness getInstance() {
        if (instance == null) {
            instance = new WebAppDeviceConfigBusiness();
        }
        return instance;
    }

    private AppInfo buildAppInfo(LocalDevice localDevice) {
        AppInfo appInfo = new AppInfo();

        // The language stays en unless the locale's language starts with zh and its country
        // contains CN, so zh_TW still gives en.
        String language = "en";
        Locale locale = CustomApplication.getInstance().appContext.context
                .getResources().getConfiguration().locale;
        if (null != locale && locale.getLanguage().startsWith("zh")
                && locale.getCountry().contains("CN")) {
            language = "zh";
        }

        appInfo.setLanguage(language);
        // The mask drops the alpha byte, so 0xFF3366CC becomes 3366cc. Leading zeros are not
        // padded, so 0xFF0000FF becomes just ff.
        appInfo.setSkin(Integer.toHexString(CustomApplication.getInstance().appContext.context
                .getResources().getColor(R.color.bg_title_color)
                & 0x00ffffff));
        appInfo.setHostName(localDevice.ipAddress);
        appInfo.setDevicePort(localDevice.httpPort);
        appInfo.setUserName(localDevice.getUserName());
        appInfo.setPassword(localDevice.getLoginPassword());

        appInfo.setAnalogChannelNum(localDevice.channelNum);
        appInfo.setAnalogAlarmInputNum(localDevice.serverIndex);
        // The analog channel count is the base for numbering digital channels.
        int num = localDevice.channelNum;
        ArrayList<LocalChannel> localChannelList = localDevice.getChannels();
        ArrayList<WebAppChannel> webAppChannelList = new ArrayList<>();
        int digtalNum = 0;

        for (int i = 0; i < localChannelList.size(); i++) {
            LocalChannel localChannel = localChannelList.get(i);
            // Channels of type 3 are left out entirely and do not advance the digital counter.
            if (3 == localChannel.getChannelType()) {
                continue;
            }

            WebAppChannel webAppChannel = new WebAppChannel();

            if (1 == localChannel.getChannelType()) {
                // 模拟通道
                webAppChannel.setChannelNo(localChannel.getChannelNo());
            } else {
                // 数字通道，从（最大模拟通道 + 1）开始编号
                digtalNum++;
                // With channelNum 4, digital channels become 5, 6 and so on in list order,
                // whatever their own channel numbers are.
                webAppChannel.setChannelNo(num + digtalNum);
            }

            webAppChannel.setName(localChannel.name);
            webAppChannel.setEnable(localChannel.enabled);
            webAppChannelList.add(webAppChannel);
        }
        appInfo.setChannelList(webAppChannelList);

        appInfo.setCapabilities(capabilities);

        return appInfo;
    }

    /**
     * 构造配置文件json
     *
     * @param localDevice LocalDevice
     * @return String
     */
    public final String buildConfigJson(LocalDevice localDevice) {
        // The device is updated before buildAppInfo reads its channels.
        ChannelManager.getInstance().updateDevice(localDevice);
        AppInfo appInfo = buildAppInfo(localDevice);

        return JsonHelper.INSTANCE.toJson(appInfo);
    }

    /**
     * 执行http请求
     *
     * @param jsonRequest String
     * @return String
     */
    public static String executeRequest(String jsonRequest) {
        ResponseInfo info = new ResponseInfo();

        try {
            RequestInfo requestInfo = JsonHelper.INSTANCE.fromJson(jsonRequest, RequestInfo.class);
            HttpResponse response = HttpCredential.request(requestInfo);

            // The request id is echoed so the caller can match this reply to its request.
            info.setRequestId(requestInfo.getRequestId());

            if (null != response) {
                info.setStatusCode(response.getStatusLine().getStatusCode());
                // OK is set whenever any response arrives, even for an HTTP error code, and
                // statusCode carries the real code.
                info.setStatusString("OK");

                StringBuilder builder = new StringBuilder();
                // readLine strips line endings, so a multi-line body is joined onto one line.
                // Try-with-resources closes the stream.
                try (BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity()
                        .getContent()))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        builder.append(line);
                    }
                }
                info.setData(builder.toString());
            } else {
                // A null response is reported as TIMEOUT, and statusCode and data keep their
                // ResponseInfo defaults.
                info.setStatusString("TIMEOUT");
            }
        } catch (IOException e) {
            // The error is only logged, and info is still serialized with whatever was set before
            // the failure, such as a requestId but no data.
            Logger.error("WebAppDeviceConfigBusiness", "WebAppDeviceConfigBusiness   " + e.getMessage());
        }

        // JSON is returned on every path, including after an IOException.
        return JsonHelper.INSTANCE.toJson(info);
    }
}
