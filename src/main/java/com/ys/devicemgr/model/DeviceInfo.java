package com.ys.devicemgr.model;

import com.google.gson.annotations.Expose;
import com.ys.devicemgr.DeviceManager;
import com.ys.devicemgr.data.datasource.DeviceRepository;
import com.ys.devicemgr.model.camera.ShareInfo;
import unnamed.DeviceInfoRealmAccessor;

import io.realm.RealmModel;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class DeviceInfo implements DeviceInfoRealmAccessor, DataModel, RealmModel {
  /**
   * Realm primary key, so the store keeps one DeviceInfo per serial.
   */
  @PrimaryKey
  String deviceSerial;
  String name;
  String fullSerial;
  String devicePicPrefix;
  String version;
  String supportExt;
  String ezDeviceCapability;
  int status;
  String userDeviceCreateTime;
  String casIp;
  int casPort;
  String deviceType;
  String customType;
  String deviceCategory;
  String deviceSubCategory;
  int channelNumber;
  String offlineTime;
  int offlineNotify;
  String instructionBook;
  String deviceDomain;

  ShareInfo deviceShareInfo;
  /**
   * Gson applies this only when built with excludeFieldsWithoutExposeAnnotation(). In that case
   * the flag is neither written to nor read from JSON.
   */
  @Expose(deserialize = false, serialize = false)
  boolean delete;

  /**
   * A byte, so order values run from -128 to 127.
   */
  byte order;


  @Override
  public void save() {
    DeviceRepository.saveDeviceInfo(this).local();
  }

  public String getDeviceSerial() {
    return deviceSerial;
  }

  public void setDeviceSerial(String deviceSerial) {
    this.deviceSerial = deviceSerial;
  }

  public String getName() {
    // The shown name is derived from the stored name and fullSerial, while setName keeps the raw
    // value.
    return getDisplayName(name, fullSerial);
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Maps "DS-K"/"DS_K" device names to an LTK3500 model name, keeping the
   * part from the last "(" on; the model is chosen from the given serials.
   */
  public String getDisplayName(String name, String... fullSerial){
    String showName = name;
    // The prefix test ignores case, but the suffix is cut from the original name, so its case is
    // kept.
    if (showName != null && (showName.toUpperCase().startsWith("DS-K") || showName.toUpperCase().startsWith("DS_K"))) {
        // Despite its name, this holds the last "(". If the name has none, it is returned
        // unchanged.
        int firstIndex = showName.lastIndexOf("(");
        if (firstIndex >= 0) {
            // This is the default when no serial matches. For example, "DS-K1T(A1)" with no
            // serials gives "LTK3500S(A1)".
            showName = "LTK3500S" + name.substring(firstIndex);
            if (fullSerial != null && fullSerial.length > 0) {
                // The first serial that matches any branch decides and later serials are ignored,
                // so their order matters.
                for (String serial : fullSerial) {
                    if (serial != null) {
                        if (serial.contains("K1T500")) {
                            showName = "LTK3500S" + name.substring(firstIndex);
                            break;
                        } else if (serial.contains("K1T501SF") || serial.contains("LTK3500SF")) {
                            // Example: "DS-K1T501SF(A1)" with serial "K1T501SF-X" gives
                            // "LTK3500SF(A1)".
                            showName = "LTK3500SF" + name.substring(firstIndex);
                            break;
                        } else if (serial.contains("DS-K") || serial.contains("DS_K")) {
                            showName = "LTK3500S" + name.substring(firstIndex);
                            break;
                        }
                    }
                }
            }
        }
    }
    return showName;
  }

  public String getFullSerial() {
    return fullSerial;
  }

  public void setFullSerial(String fullSerial) {
    this.fullSerial = fullSerial;
  }

  public String getDevicePicPrefix() {
    return devicePicPrefix;
  }

  public void setDevicePicPrefix(String devicePicPrefix) {
    this.devicePicPrefix = devicePicPrefix;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public String getSupportExt() {
    return supportExt;
  }

  public void setSupportExt(String supportExt) {
    this.supportExt = supportExt;
  }

  public String getEzDeviceCapability() {
    return ezDeviceCapability;
  }

  public void setEzDeviceCapability(String ezDeviceCapability) {
    this.ezDeviceCapability = ezDeviceCapability;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getUserDeviceCreateTime() {
    return userDeviceCreateTime;
  }

  public void setUserDeviceCreateTime(String userDeviceCreateTime) {
    this.userDeviceCreateTime = userDeviceCreateTime;
  }

  public String getCasIp() {
    // Passes the stored value through resolveDomain. Use getRawCasIp for the value as stored.
    return DeviceManager.initParam.resolveDomain(casIp);
  }

  public String getRawCasIp() {
    return casIp;
  }

  public void setCasIp(String casIp) {
    this.casIp = casIp;
  }

  public int getCasPort() {
    return casPort;
  }

  public void setCasPort(int casPort) {
    this.casPort = casPort;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public String getCustomType() {
    return customType;
  }

  public void setCustomType(String customType) {
    this.customType = customType;
  }

  public String getDeviceCategory() {
    return deviceCategory;
  }

  public void setDeviceCategory(String deviceCategory) {
    this.deviceCategory = deviceCategory;
  }

  public String getDeviceSubCategory() {
    return deviceSubCategory;
  }

  public void setDeviceSubCategory(String deviceSubCategory) {
    this.deviceSubCategory = deviceSubCategory;
  }

  public int getChannelNumber() {
    return channelNumber;
  }

  public void setChannelNumber(int channelNumber) {
    this.channelNumber = channelNumber;
  }

  public String getOfflineTime() {
    return offlineTime;
  }

  public void setOfflineTime(String offlineTime) {
    this.offlineTime = offlineTime;
  }

  public int getOfflineNotify() {
    return offlineNotify;
  }

  public void setOfflineNotify(int offlineNotify) {
    this.offlineNotify = offlineNotify;
  }

  public String getInstructionBook() {
    return instructionBook;
  }

  public void setInstructionBook(String instructionBook) {
    this.instructionBook = instructionBook;
  }

  public String getDeviceDomain() {
    return deviceDomain;
  }

  public void setDeviceDomain(String deviceDomain) {
    this.deviceDomain = deviceDomain;
  }

  public ShareInfo getDeviceShareInfo() {
    return deviceShareInfo;
  }

  public void setDeviceShareInfo(ShareInfo deviceShareInfo) {
    this.deviceShareInfo = deviceShareInfo;
  }

  public boolean isDelete() {
    return delete;
  }

  public void setDelete(boolean delete) {
    this.delete = delete;
  }

  /**
   * Getter order.
   */
  public byte getOrder() {
    return order;
  }

  /**
   * Setter order.
   */
  public void setOrder(byte order) {
    this.order = order;
  }
}
