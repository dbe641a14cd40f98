/*
 * Stores one cloud recording of a camera as a Realm record. It holds the device serial and
 * channel, the file type and name, and the start, stop and create times, each kept both as a
 * number and as a string. It also holds the size, cloud type, index, owner, lock and crypt values,
 * the checksum, the length, the cover picture, the stream URL and two flags. The class has no
 * getters or setters of its own; callers use the realmGet$ and realmSet$ pairs of
 * CloudVideoRealmInterface. On a managed proxy those pairs go to the database, and here they go to
 * the fields.
 */
package com.hikvision.hikconnect.sdk.restful.bean.resp;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.CloudVideoRealmInterface;

/**
 * Realm model CloudVideo: a cloud recording of a camera, with the fields its generated proxy
 * com_hikvision_hikconnect_sdk_restful_bean_resp_CloudVideoRealmProxy stores.
 */
@RealmClass
public class CloudVideo implements CloudVideoRealmInterface, RealmModel {
    /**
     * Storage for an unmanaged instance; on a managed proxy the values live in the database, so
     * these fields must be read only through the accessors.
     */
    long seqId;
    String deviceSerial;
    int channelNo;
    int fileType;
    String fileName;
    long startTime;
    String startTimeStr;
    long stopTime;
    String stopTimeStr;
    long fileSize;
    long createTime;
    String createTimeStr;
    int cloudType;
    String fileIndex;
    String ownerId;
    int locked;
    int crypt;
    String checksum;
    long videoLong;
    String coverPic;
    String streamUrl;
    boolean isCloud;
    boolean isLoad;

    /**
     * True only for Realm's proxy subclass, which is attached to its Realm context before use; a
     * plain new CloudVideo() starts with nulls, zeros and false.
     */
    public CloudVideo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every accessor pair below reads or writes just its own field, with no check or conversion.
     */
    @Override
    public long realmGet$seqId() {
        return seqId;
    }

    @Override
    public void realmSet$seqId(long value) {
        this.seqId = value;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public void realmSet$channelNo(int value) {
        this.channelNo = value;
    }

    @Override
    public int realmGet$fileType() {
        return fileType;
    }

    @Override
    public void realmSet$fileType(int value) {
        this.fileType = value;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public void realmSet$fileName(String value) {
        this.fileName = value;
    }

    /**
     * startTime and startTimeStr are set independently: writing one does not change the other, so
     * a caller that updates the time must set both.
     */
    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(long value) {
        this.startTime = value;
    }

    @Override
    public String realmGet$startTimeStr() {
        return startTimeStr;
    }

    @Override
    public void realmSet$startTimeStr(String value) {
        this.startTimeStr = value;
    }

    /**
     * stopTime and stopTimeStr, like the start pair, are not kept in step by this class.
     */
    @Override
    public long realmGet$stopTime() {
        return stopTime;
    }

    @Override
    public void realmSet$stopTime(long value) {
        this.stopTime = value;
    }

    @Override
    public String realmGet$stopTimeStr() {
        return stopTimeStr;
    }

    @Override
    public void realmSet$stopTimeStr(String value) {
        this.stopTimeStr = value;
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public void realmSet$fileSize(long value) {
        this.fileSize = value;
    }

    /**
     * createTime and createTimeStr are likewise two separate values.
     */
    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long value) {
        this.createTime = value;
    }

    @Override
    public String realmGet$createTimeStr() {
        return createTimeStr;
    }

    @Override
    public void realmSet$createTimeStr(String value) {
        this.createTimeStr = value;
    }

    @Override
    public int realmGet$cloudType() {
        return cloudType;
    }

    @Override
    public void realmSet$cloudType(int value) {
        this.cloudType = value;
    }

    @Override
    public String realmGet$fileIndex() {
        return fileIndex;
    }

    @Override
    public void realmSet$fileIndex(String value) {
        this.fileIndex = value;
    }

    @Override
    public String realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public void realmSet$ownerId(String value) {
        this.ownerId = value;
    }

    /**
     * locked and crypt take any int as given; nothing here limits them to a range.
     */
    @Override
    public int realmGet$locked() {
        return locked;
    }

    @Override
    public void realmSet$locked(int value) {
        this.locked = value;
    }

    @Override
    public int realmGet$crypt() {
        return crypt;
    }

    @Override
    public void realmSet$crypt(int value) {
        this.crypt = value;
    }

    @Override
    public String realmGet$checksum() {
        return checksum;
    }

    @Override
    public void realmSet$checksum(String value) {
        this.checksum = value;
    }

    @Override
    public long realmGet$videoLong() {
        return videoLong;
    }

    @Override
    public void realmSet$videoLong(long value) {
        this.videoLong = value;
    }

    @Override
    public String realmGet$coverPic() {
        return coverPic;
    }

    @Override
    public void realmSet$coverPic(String value) {
        this.coverPic = value;
    }

    @Override
    public String realmGet$streamUrl() {
        return streamUrl;
    }

    @Override
    public void realmSet$streamUrl(String value) {
        this.streamUrl = value;
    }

    /**
     * isCloud and isLoad default to false on an unmanaged object until set.
     */
    @Override
    public boolean realmGet$isCloud() {
        return isCloud;
    }

    @Override
    public void realmSet$isCloud(boolean value) {
        this.isCloud = value;
    }

    @Override
    public boolean realmGet$isLoad() {
        return isLoad;
    }

    @Override
    public void realmSet$isLoad(boolean value) {
        this.isLoad = value;
    }
}
