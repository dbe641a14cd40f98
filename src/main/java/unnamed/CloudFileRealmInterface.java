/*
 * Declares a getter and a setter for each persisted field of CloudFile, and the generated Realm
 * proxy implements them. Each pair uses the same type for the read and the write.
 */
package unnamed;

/**
 * Field accessors of the Realm model CloudFile, as its generated proxy com_hikvision_hikconnect_sdk_cloud_CloudFileRealmProxy reads and writes them.
 */
public interface CloudFileRealmInterface {
    /**
     * The key is plain text, and no accessor here builds it from the other fields.
     */
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$mCloudDateString();
    void realmSet$mCloudDateString(String value);
    long realmGet$seqId();
    void realmSet$seqId(long value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$channelNo();
    void realmSet$channelNo(int value);
    int realmGet$fileType();
    void realmSet$fileType(int value);
    String realmGet$fileName();
    void realmSet$fileName(String value);
    /**
     * Start and stop times exist here only as text. Unlike CloudVideo, this interface has no
     * numeric time accessors.
     */
    String realmGet$startTimeStr();
    void realmSet$startTimeStr(String value);
    String realmGet$stopTimeStr();
    void realmSet$stopTimeStr(String value);
    long realmGet$fileSize();
    void realmSet$fileSize(long value);
    /**
     * createTime is a String here, while CloudVideo keeps it as a long plus a separate
     * createTimeStr.
     */
    String realmGet$createTime();
    void realmSet$createTime(String value);
    int realmGet$cloudType();
    void realmSet$cloudType(int value);
    String realmGet$fileIndex();
    void realmSet$fileIndex(String value);
    String realmGet$ownerId();
    void realmSet$ownerId(String value);
    int realmGet$locked();
    void realmSet$locked(int value);
    int realmGet$crypt();
    void realmSet$crypt(int value);
    String realmGet$checksum();
    void realmSet$checksum(String value);
    long realmGet$videoLong();
    void realmSet$videoLong(long value);
    String realmGet$coverPic();
    void realmSet$coverPic(String value);
    String realmGet$streamUrl();
    void realmSet$streamUrl(String value);
    /**
     * isCloud and isLoad are booleans shared with CloudVideo, so the two models can carry the same
     * flags.
     */
    boolean realmGet$isCloud();
    void realmSet$isCloud(boolean value);
    boolean realmGet$isLoad();
    void realmSet$isLoad(boolean value);
    /**
     * storageVersion, videoType, playCount and isLocalFilter have no counterpart in CloudVideo.
     */
    int realmGet$storageVersion();
    void realmSet$storageVersion(int value);
    int realmGet$videoType();
    void realmSet$videoType(int value);
    int realmGet$playCount();
    void realmSet$playCount(int value);
    boolean realmGet$isLocalFilter();
    void realmSet$isLocalFilter(boolean value);
}
