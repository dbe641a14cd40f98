/*
 * Describes a device for login, LAN access, sharing and camera listing. DeviceUpgradeManager uses
 * isLocal to choose a task map and the serial as the key. It treats a login id of -1 as not logged
 * in and an HTTP port of -1 as unknown until requestHttpPort succeeds. It wraps each device update
 * check in login and logout.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel;

import java.util.List;

public interface DeviceItem {
	boolean isHealthCheckEnable();

	boolean isHosted();

	boolean isIPCDevice();

	boolean isTenant();
	
	String getDeviceSerial();

	String getDeviceID();
	String getFullSerial();
	int getHttpPort();
	String getLocalDeviceIp();
	/**
	 * 本地局域网端口
	 */
	int getLocalHttpPort();

	/**
	 * 主要是获取登入设备的id
	 */
	int getLoginID();

	int getCameraListSize();
	List<? extends CameraItem> getCameraListNoZero();
	List<? extends CameraItem> getCameraListObj();

	/**
	 * 设备名称
	 */
	String getDeviceName();
	long getDeviceDbID();
	String getDeviceIP();

	/**
	 * 支持的通道数
	 */
	int getSupportChannelNum();
	boolean isSameLan();

	boolean isEnable();

	boolean isOnline();

	/**
	 * 是否被分享
	 */
	boolean isShared();

	/**
	 * 是否分享设备
	 */
	boolean isSharing();
	String getShareOwner();

	boolean isTempEnable();

	boolean isShowRedDot();

	DeviceModel getEnumModel();
	int login();
	
	void logout();
	boolean requestHttpPort();
	boolean isEN();
	boolean isLocal();
    boolean supportShare();

}
