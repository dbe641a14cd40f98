package unnamed;

/** Something that has a picture of its own in the image cache: a device's channel. */
public interface ImageSource {

    String getDeviceSerial();

    int getChannelNo();

    int getChannelType();
}
