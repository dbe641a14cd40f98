/*
 * A camera channel of a device, adding device id and type, power, sharing and online state to
 * ImageSource.
 */
package unnamed;

public interface CameraItem extends ImageSource {
	String getCameraName();
	@Override
	int getChannelNo();
	@Override
	int getChannelType();
	String getDeviceId();
	int getDeviceType();
	int getPowerPrecent();
	int getRemotePlayPermission();
	boolean hasChannelZero();
	boolean isOnline();
	boolean isSharing();
}
