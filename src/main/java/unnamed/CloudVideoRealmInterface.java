/*
 * Declares a getter and a setter for each persisted field of CloudVideo, and its generated Realm
 * proxy implements them. The field set overlaps CloudFile's but differs in how times are stored.
 */
package unnamed;

/**
 * Field accessors of the Realm model CloudVideo, as its generated proxy com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy reads and writes them.
 */
public interface CloudVideoRealmInterface {
    /**
     * seqId is a long, as in CloudFile.
     */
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
     * Each time is kept twice, as a long here and as text in startTimeStr. The two have separate
     * setters, so a writer has to set both to keep them consistent.
     */
    long realmGet$startTime();
    void realmSet$startTime(long value);
    String realmGet$startTimeStr();
    void realmSet$startTimeStr(String value);
    long realmGet$stopTime();
    void realmSet$stopTime(long value);
    String realmGet$stopTimeStr();
    void realmSet$stopTimeStr(String value);
    long realmGet$fileSize();
    void realmSet$fileSize(long value);
    /**
     * createTime is numeric in this model and has its text twin in createTimeStr, whereas
     * CloudFile has only a String createTime.
     */
    long realmGet$createTime();
    void realmSet$createTime(long value);
    String realmGet$createTimeStr();
    void realmSet$createTimeStr(String value);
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
    boolean realmGet$isCloud();
    void realmSet$isCloud(boolean value);
    boolean realmGet$isLoad();
    void realmSet$isLoad(boolean value);
}
