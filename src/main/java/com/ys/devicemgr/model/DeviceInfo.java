/*
 * Holds one device record as a Realm model keyed by deviceSerial, with ordinary getters and
 * setters plus realmGet$/realmSet$ accessors over the same fields. Two getters derive a value
 * instead of returning the stored one: getName rewrites some device names through getDisplayName
 * using fullSerial, and getCasIp passes the stored address through
 * DeviceManager.initParam.resolveDomain. save delegates persistence to DeviceRepository. When
 * Realm builds its proxy subclass, the constructor injects the proxy's object context.
 */
package com.ys.devicemgr.model;

import com.google.gson.annotations.Expose;
import com.ys.devicemgr.DeviceManager;
import com.ys.devicemgr.data.datasource.DeviceRepository;
import com.ys.devicemgr.model.camera.ShareInfo;
import unnamed.DeviceInfoRealmAccessor;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class DeviceInfo implements DeviceInfoRealmAccessor, DataModel, RealmModel {
    /**
     * The instanceof check is true only for Realm's generated proxy subclass, so only that
     * subclass gets its context injected; a plain new DeviceInfo() skips this step.
     */
    public DeviceInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

  /**
   * Realm primary key, so two stored records cannot share the same deviceSerial.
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
  @Expose(deserialize = false, serialize = false)
  boolean delete;

  /**
   * Stored as a byte, so an order value must lie in -128 to 127.
   */
  byte order;


  @Override
  public void save() {
    // Calls DeviceRepository.saveDeviceInfo with this object and then local() on its result; the
    // model itself holds no storage logic.
    DeviceRepository.saveDeviceInfo(this).local();
  }

  public String getDeviceSerial() {
    return deviceSerial;
  }

  public void setDeviceSerial(String deviceSerial) {
    this.deviceSerial = deviceSerial;
  }

  public String getName() {
    // Returns the display name, not the raw field; the single stored fullSerial is passed as the
    // varargs, so the array has length 1 and its element may be null. Use realmGet$name for the
    // stored value.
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
    // Only names starting with DS-K or DS_K, in any letter case, are rewritten; a null name or any
    // other name is returned unchanged.
    if (showName != null && (showName.toUpperCase().startsWith("DS-K") || showName.toUpperCase().startsWith("DS_K"))) {
        // The suffix starts at the last "(", so "DS-K1T500(A)(B)" keeps "(B)"; a name with no "("
        // is returned unchanged.
        int firstIndex = showName.lastIndexOf("(");
        if (firstIndex >= 0) {
            // LTK3500S is the default prefix, kept when there are no serials, all are null, or
            // none matches a branch below.
            showName = "LTK3500S" + name.substring(firstIndex);
            if (fullSerial != null && fullSerial.length > 0) {
                // Serials are tried in order and the first non-null one matching any branch
                // decides and ends the loop; a non-null serial matching no branch passes on to the
                // next. Unlike the name check, these contains tests are case-sensitive.
                for (String serial : fullSerial) {
                    if (serial != null) {
                        // K1T500 is tested first, so a serial containing both K1T500 and an SF
                        // marker still gives the LTK3500S prefix.
                        if (serial.contains("K1T500")) {
                            showName = "LTK3500S" + name.substring(firstIndex);
                            break;
                        } else if (serial.contains("K1T501SF") || serial.contains("LTK3500SF")) {
                            // For name "ds-k1t501(12)" and serial "K1T501SF9", the first test
                            // fails and this branch returns "LTK3500SF(12)".
                            showName = "LTK3500SF" + name.substring(firstIndex);
                            break;
                        } else if (serial.contains("DS-K") || serial.contains("DS_K")) {
                            // A DS-K or DS_K serial keeps the default prefix but still ends the
                            // search, so later serials are not consulted.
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
    // Reads the static DeviceManager.initParam, which must be non-null when this runs, and returns
    // the resolved address; getRawCasIp and realmGet$casIp return the stored value.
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

    /**
     * These accessors read and write the fields directly, so realmGet$name and realmGet$casIp skip
     * the display-name mapping in getName and the resolution in getCasIp.
     */
    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$fullSerial() {
        return fullSerial;
    }

    @Override
    public void realmSet$fullSerial(String value) {
        this.fullSerial = value;
    }

    @Override
    public String realmGet$devicePicPrefix() {
        return devicePicPrefix;
    }

    @Override
    public void realmSet$devicePicPrefix(String value) {
        this.devicePicPrefix = value;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String value) {
        this.version = value;
    }

    @Override
    public String realmGet$supportExt() {
        return supportExt;
    }

    @Override
    public void realmSet$supportExt(String value) {
        this.supportExt = value;
    }

    @Override
    public String realmGet$ezDeviceCapability() {
        return ezDeviceCapability;
    }

    @Override
    public void realmSet$ezDeviceCapability(String value) {
        this.ezDeviceCapability = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public String realmGet$userDeviceCreateTime() {
        return userDeviceCreateTime;
    }

    @Override
    public void realmSet$userDeviceCreateTime(String value) {
        this.userDeviceCreateTime = value;
    }

    @Override
    public String realmGet$casIp() {
        return casIp;
    }

    @Override
    public void realmSet$casIp(String value) {
        this.casIp = value;
    }

    @Override
    public int realmGet$casPort() {
        return casPort;
    }

    @Override
    public void realmSet$casPort(int value) {
        this.casPort = value;
    }

    @Override
    public String realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public void realmSet$deviceType(String value) {
        this.deviceType = value;
    }

    @Override
    public String realmGet$customType() {
        return customType;
    }

    @Override
    public void realmSet$customType(String value) {
        this.customType = value;
    }

    @Override
    public String realmGet$deviceCategory() {
        return deviceCategory;
    }

    @Override
    public void realmSet$deviceCategory(String value) {
        this.deviceCategory = value;
    }

    @Override
    public String realmGet$deviceSubCategory() {
        return deviceSubCategory;
    }

    @Override
    public void realmSet$deviceSubCategory(String value) {
        this.deviceSubCategory = value;
    }

    @Override
    public int realmGet$channelNumber() {
        return channelNumber;
    }

    @Override
    public void realmSet$channelNumber(int value) {
        this.channelNumber = value;
    }

    @Override
    public String realmGet$offlineTime() {
        return offlineTime;
    }

    @Override
    public void realmSet$offlineTime(String value) {
        this.offlineTime = value;
    }

    @Override
    public int realmGet$offlineNotify() {
        return offlineNotify;
    }

    @Override
    public void realmSet$offlineNotify(int value) {
        this.offlineNotify = value;
    }

    @Override
    public String realmGet$instructionBook() {
        return instructionBook;
    }

    @Override
    public void realmSet$instructionBook(String value) {
        this.instructionBook = value;
    }

    @Override
    public String realmGet$deviceDomain() {
        return deviceDomain;
    }

    @Override
    public void realmSet$deviceDomain(String value) {
        this.deviceDomain = value;
    }

    @Override
    public ShareInfo realmGet$deviceShareInfo() {
        return deviceShareInfo;
    }

    @Override
    public void realmSet$deviceShareInfo(ShareInfo value) {
        this.deviceShareInfo = value;
    }

    @Override
    public byte realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(byte value) {
        this.order = value;
    }

    @Override
    public boolean realmGet$delete() {
        return delete;
    }

    @Override
    public void realmSet$delete(boolean value) {
        this.delete = value;
    }
}
