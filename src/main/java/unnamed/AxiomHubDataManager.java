package unnamed;

import com.hikvision.hikconnect.axiom2.http.bean.SubSysStatusResp;
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The session with the current 1st-generation hub: which hub the device list opened (its id,
 * model, sharing, EN state), what its screens learnt of it (serial, auth code, bind and activation
 * state) and its areas. One instance per process.
 */
public final class AxiomHubDataManager {

    private static final AxiomHubDataManager INSTANCE = new AxiomHubDataManager();

    private boolean en;
    private String deviceId;
    private DeviceModel deviceModel;
    private String serialNumber;
    private String authCode;
    private boolean bindFlag;
    private boolean active;
    private boolean shared;
    private final List<SubSysStatusResp> subsysList = new ArrayList<>();

    private AxiomHubDataManager() {
    }

    public static AxiomHubDataManager getInstance() {
        return INSTANCE;
    }

    public void setEN(boolean en) {
        this.en = en;
    }

    public boolean isEN() {
        return en;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** The serial of the hub whose screens are open, to tell its alarms from others'. */
    public String getCurrentDeviceSerial() {
        return deviceId;
    }

    public void setEnumModel(DeviceModel model) {
        this.deviceModel = model;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setIsBindFlag(boolean bindFlag) {
        this.bindFlag = bindFlag;
    }

    public void setIsActive(boolean active) {
        this.active = active;
    }

    public void setIsShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isShared() {
        return shared;
    }

    /** The hub's areas as last loaded. */
    public synchronized List<SubSysStatusResp> getSubsysList() {
        return new ArrayList<>(subsysList);
    }

    public synchronized void setSubsysList(List<SubSysStatusResp> list) {
        subsysList.clear();
        subsysList.addAll(list);
    }
}
