/*
 * Holds one cloud-stored video record that Realm persists, Gson fills from JSON, the Parceler
 * wrapper passes between Android components, and the code converts to and from the player's
 * PlayCloudFile. Every persisted field is read and written through a realmGet$/realmSet$ pair, and
 * the public getters, the copy methods and the converters all route through these pairs so that a
 * Realm proxy subclass can intercept each access. The two long times and the label list stay in
 * memory only: Realm does not store them, and the longs are set through setStartTime and
 * setStopTime rather than derived from the time strings. Instances sort by their in-memory start
 * time.
 */
package com.hikvision.hikconnect.sdk.cloud;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.hikvision.hikconnect.sdk.util.EZDateFormat;
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.CloudFileRealmInterface;

/**
 * 云文件Bean
 */
@Parcel
@RealmClass
@Keep
public class CloudFile implements CloudFileRealmInterface, RealmModel, Comparable<CloudFile> {

    /**
     * 主键
     */
    @PrimaryKey
    String key;

    /**
     * 关联视频标签
     */
    @Ignore
    transient List<CloudLabel> labelList;

    /**
     * 本地过滤标签显示
     */
    boolean isLocalFilter;

    /**
     * 拥有者id
     */
    String ownerId;

    /**
     * 校验值字段
     */
    @SerializedName("keyChecksum")
    String checksum;

    /**
     * 视频封面图片
     */
    String coverPic;
    /**
     * 开始时间
     */
    @SerializedName("startTime")
    String startTimeStr;

    /**
     * 结束时间
     */
    @SerializedName("stopTime")
    String stopTimeStr;

    /**
     * 文件索引
     */
    String fileIndex;

    /**
     * 云存储类型
     */
    int cloudType;
    /**
     * 是否加密
     */
    int crypt;
    /**
     * 视频序列号
     */
    long seqId;
    /**
     * 设备序列号
     */
    @SerializedName("devSerial")
    String deviceSerial;

    /**
     * 通道号
     */
    int channelNo;
    /**
     * 文件类型
     */
    int fileType;
    /**
     * 文件名称
     */
    String fileName;

    /**
     * 文件大小
     */
    long fileSize;

    /**
     * 是否有锁
     */
    int locked;

    /**
     * 创建时间
     */
    String createTime;

    /**
     * 取流地址
     */
    String streamUrl;

    /**
     * 录像文件时长
     */
    long videoLong;

    /**
     * 存储版本
     */
    int storageVersion;

    /**
     * 视频类型
     */
    int videoType;

    /**
     * 播放次数
     */
    int playCount;

    /**
     * 是否已加载
     */
    boolean isLoad;
    /**
     * 是否是云录像文件
     */
    boolean isCloud;

    //开始时间 long
    @Ignore
    long startTimeLong;
    //结束时间 long
    @Ignore
    long stopTimeLong;

    /**
     * 云录像日期
     */
    String mCloudDateString;


    /**
     * New instances start with crypt 0, local filter off and an empty, mutable label list, so
     * addCloudLabel works without a prior setLabelList.
     */
    public CloudFile() {
        // When the instance is a Realm proxy subclass its context is injected first, because the
        // realmSet$ calls below may then go to that proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$crypt(0);
        realmSet$isLocalFilter(false);
        // The parcel wrapper does not carry labelList, so a file rebuilt from a parcel has exactly
        // this empty list.
        labelList = new ArrayList<>();
    }

    /**
     * Appends to whatever list is current; after setLabelList(null) this call and addCloudLabels
     * throw NullPointerException, and addCloudLabels also throws when given a null list.
     */
    public void addCloudLabel(CloudLabel cloudLabel) {
        labelList.add(cloudLabel);
    }

    public void addCloudLabels(List<CloudLabel> cloudLabelList) {
        labelList.addAll(cloudLabelList);
    }

    public List<CloudLabel> getLabelList() {
        return labelList;
    }

    /**
     * Keeps the caller's list as it is, so later changes the caller makes to it show through
     * getLabelList.
     */
    public void setLabelList(List<CloudLabel> labelList) {
        this.labelList = labelList;
    }

    public void setLocalFilter(boolean localFilter) {
        realmSet$isLocalFilter(localFilter);
    }

    public boolean getLocalFilter() {
        return realmGet$isLocalFilter();
    }

    /**
     * The download path is the stream URL itself; there is no separate field for it.
     */
    public String getDownLoadPath() {
        return getStreamUrl();
    }

    /**
     * 覆盖原数据,copy方法 ，不包含标签字段
     */
    public void copy(CloudFile cloudFile) {
        // Overwrites every persisted field except isLocalFilter and mCloudDateString, and also
        // takes both in-memory times; labelList keeps its current contents.
        realmSet$key(cloudFile.realmGet$key());
        realmSet$checksum(cloudFile.realmGet$checksum());
        realmSet$seqId(cloudFile.realmGet$seqId());
        realmSet$channelNo(cloudFile.realmGet$channelNo());
        realmSet$cloudType(cloudFile.realmGet$cloudType());
        realmSet$coverPic(cloudFile.realmGet$coverPic());
        realmSet$createTime(cloudFile.realmGet$createTime());
        realmSet$crypt(cloudFile.realmGet$crypt());
        // The long times are @Ignore, so they are copied field to field rather than through
        // realm accessors.
        this.startTimeLong = cloudFile.startTimeLong;
        this.stopTimeLong = cloudFile.stopTimeLong;
        realmSet$startTimeStr(cloudFile.realmGet$startTimeStr());
        realmSet$stopTimeStr(cloudFile.realmGet$stopTimeStr());
        realmSet$deviceSerial(cloudFile.realmGet$deviceSerial());
        realmSet$fileType(cloudFile.realmGet$fileType());
        realmSet$fileName(cloudFile.realmGet$fileName());
        realmSet$fileSize(cloudFile.realmGet$fileSize());
        realmSet$fileIndex(cloudFile.realmGet$fileIndex());
        realmSet$ownerId(cloudFile.realmGet$ownerId());
        realmSet$locked(cloudFile.realmGet$locked());
        realmSet$videoLong(cloudFile.realmGet$videoLong());
        realmSet$isCloud(cloudFile.realmGet$isCloud());
        realmSet$streamUrl(cloudFile.realmGet$streamUrl());
        realmSet$isLoad(cloudFile.realmGet$isLoad());
        realmSet$storageVersion(cloudFile.realmGet$storageVersion());
        realmSet$videoType(cloudFile.realmGet$videoType());
        realmSet$playCount(cloudFile.realmGet$playCount());
    }

    /**
     * Same as copy, but also takes isLocalFilter and the label list; mCloudDateString is still not
     * copied.
     */
    public void copyWithLabel(CloudFile cloudFile) {
        realmSet$key(cloudFile.realmGet$key());
        realmSet$checksum(cloudFile.realmGet$checksum());
        realmSet$seqId(cloudFile.realmGet$seqId());
        realmSet$channelNo(cloudFile.realmGet$channelNo());
        realmSet$cloudType(cloudFile.realmGet$cloudType());
        realmSet$coverPic(cloudFile.realmGet$coverPic());
        realmSet$createTime(cloudFile.realmGet$createTime());
        realmSet$crypt(cloudFile.realmGet$crypt());
        this.startTimeLong = cloudFile.startTimeLong;
        this.stopTimeLong = cloudFile.stopTimeLong;
        realmSet$startTimeStr(cloudFile.realmGet$startTimeStr());
        realmSet$stopTimeStr(cloudFile.realmGet$stopTimeStr());
        realmSet$deviceSerial(cloudFile.realmGet$deviceSerial());
        realmSet$fileType(cloudFile.realmGet$fileType());
        realmSet$fileName(cloudFile.realmGet$fileName());
        realmSet$fileSize(cloudFile.realmGet$fileSize());
        realmSet$fileIndex(cloudFile.realmGet$fileIndex());
        realmSet$ownerId(cloudFile.realmGet$ownerId());
        realmSet$locked(cloudFile.realmGet$locked());
        realmSet$videoLong(cloudFile.realmGet$videoLong());
        realmSet$isCloud(cloudFile.realmGet$isCloud());
        realmSet$streamUrl(cloudFile.realmGet$streamUrl());
        realmSet$isLoad(cloudFile.realmGet$isLoad());
        realmSet$storageVersion(cloudFile.realmGet$storageVersion());
        realmSet$videoType(cloudFile.realmGet$videoType());
        realmSet$playCount(cloudFile.realmGet$playCount());
        // Reference assignment, so both objects share one list afterwards and a label added to
        // either shows up in both.
        this.labelList = cloudFile.labelList;
        realmSet$isLocalFilter(cloudFile.realmGet$isLocalFilter());
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public int getStorageVersion() {
        return realmGet$storageVersion();
    }

    public void setStorageVersion(int storageVersion) {
        realmSet$storageVersion(storageVersion);
    }

    public int getVideoType() {
        return realmGet$videoType();
    }

    public void setVideoType(int videoType) {
        realmSet$videoType(videoType);
    }

    /**
     * The cloud date string is set only here or by the parcel wrapper; neither copy method nor
     * wrap or transferPlayCloudFile touches it.
     */
    public String getCloudDateString() {
        return realmGet$mCloudDateString();
    }

    public void setCloudDateString(String cloudDateString) {
        realmSet$mCloudDateString(cloudDateString);
    }

    /**
     * The file id is seqId in decimal, so seqId 42 gives "42".
     */
    public String getFileId() {
        return String.valueOf(getSeqId());
    }

    public void setFileId(String fileId) {
        // A null or non-numeric id such as "abc" makes Long.valueOf throw; the exception is
        // swallowed and seqId keeps its old value.
        try {
            setSeqId(Long.valueOf(fileId));
        } catch (Exception e) {
            //ignore ..
        }
    }

    /**
     * Builds a new CloudFile from a PlayCloudFile; isLoad, playCount, isLocalFilter,
     * mCloudDateString and labelList are not taken from it, so they keep the constructor's values
     * (false, 0, false, null, empty list).
     */
    public static CloudFile wrap(PlayCloudFile playCloudFile) {
        CloudFile cloudFile = new CloudFile();

        cloudFile.realmSet$key(playCloudFile.key);
        cloudFile.realmSet$checksum(playCloudFile.checksum);
        // The player holds seqId as a string; Long.valueOf throws NumberFormatException when it is
        // not a decimal long, and that exception propagates out of wrap.
        cloudFile.realmSet$seqId(Long.valueOf(playCloudFile.seqId));
        cloudFile.realmSet$channelNo(playCloudFile.channelNo);
        cloudFile.realmSet$cloudType(playCloudFile.cloudType);
        cloudFile.realmSet$coverPic(playCloudFile.coverPic);
        cloudFile.realmSet$createTime(playCloudFile.createTime);
        cloudFile.realmSet$crypt(playCloudFile.crypt);
        // The long times come from the player's getters, while the strings below come straight
        // from its fields, so neither pair is computed from the other here.
        cloudFile.setStartTime(playCloudFile.getStartTime());
        cloudFile.setStopTime(playCloudFile.getStopTime());
        cloudFile.realmSet$startTimeStr(playCloudFile.startTimeStr);
        cloudFile.realmSet$stopTimeStr(playCloudFile.stopTimeStr);
        cloudFile.realmSet$deviceSerial(playCloudFile.deviceSerial);
        cloudFile.realmSet$fileType(playCloudFile.fileType);
        cloudFile.realmSet$fileName(playCloudFile.fileName);
        cloudFile.realmSet$fileSize(playCloudFile.fileSize);
        // The player's index is numeric, so 5 becomes "5"; toFileIndex performs the reverse.
        cloudFile.realmSet$fileIndex(String.valueOf(playCloudFile.fileIndex));
        cloudFile.realmSet$ownerId(playCloudFile.ownerId);
        cloudFile.realmSet$locked(playCloudFile.locked);
        cloudFile.realmSet$videoLong(playCloudFile.videoLong);
        cloudFile.realmSet$isCloud(playCloudFile.isCloud);
        cloudFile.realmSet$streamUrl(playCloudFile.streamUrl);
        cloudFile.realmSet$storageVersion(playCloudFile.storageVersion);
        cloudFile.realmSet$videoType(playCloudFile.videoType);


        return cloudFile;
    }

    /**
     * Converts this record into a new PlayCloudFile for playback, the reverse of wrap; playCount,
     * isLoad, isLocalFilter, the cloud date string and the labels are not carried over.
     */
    public PlayCloudFile transferPlayCloudFile() {
        PlayCloudFile playCloudFile = new PlayCloudFile();
        playCloudFile.key = realmGet$key();
        playCloudFile.checksum = realmGet$checksum();
        // seqId goes out as a decimal string, so 42 becomes "42", which wrap parses back.
        playCloudFile.seqId = String.valueOf(realmGet$seqId());
        playCloudFile.channelNo = realmGet$channelNo();
        playCloudFile.cloudType = realmGet$cloudType();
        playCloudFile.coverPic = realmGet$coverPic();
        playCloudFile.createTime = realmGet$createTime();
        playCloudFile.crypt = realmGet$crypt();
        // Both the in-memory longs and the stored strings are handed over as they stand, so the
        // player gets both forms even if they disagree.
        playCloudFile.startTimeLong = startTimeLong;
        playCloudFile.stopTimeLong = stopTimeLong;
        // the player reads a file's times from these (the cloud's yyyy-MM-dd HH:mm:ss)
        playCloudFile.setStartTime(realmGet$startTimeStr());
        playCloudFile.setEndTime(realmGet$stopTimeStr());
        playCloudFile.setStartTimeStr(realmGet$startTimeStr());
        playCloudFile.setStopTimeStr(realmGet$stopTimeStr());
        playCloudFile.deviceSerial = realmGet$deviceSerial();
        playCloudFile.fileType = realmGet$fileType();
        playCloudFile.fileName = realmGet$fileName();
        playCloudFile.fileSize = realmGet$fileSize();
        // The player numbers files; a stored index that is no number gives 0.
        playCloudFile.fileIndex = toFileIndex(realmGet$fileIndex());
        playCloudFile.ownerId = realmGet$ownerId();
        playCloudFile.locked = realmGet$locked();
        // The player holds the duration as an int, and the cast keeps only the low 32 bits of the
        // long.
        playCloudFile.videoLong = (int) realmGet$videoLong();
        playCloudFile.isCloud = realmGet$isCloud();
        playCloudFile.streamUrl = realmGet$streamUrl();
        playCloudFile.storageVersion = realmGet$storageVersion();
        playCloudFile.videoType = realmGet$videoType();
        return playCloudFile;
    }

    /**
     * Parses a decimal index; null, empty or non-numeric text such as "a1" gives 0 instead of
     * throwing, so 0 also results from a missing index.
     */
    private static int toFileIndex(String fileIndex) {
        try {
            return Integer.parseInt(fileIndex);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    /**
     * Joins seqId and both time strings with underscores, so seqId 7, start "s" and stop "e" give
     * "7_s_e"; a null string appears as "null".
     */
    public String getFileSingleId() {
        return getSeqId() + "_" + getStartTimeStr() + "_" + getStopTimeStr();
    }

    public long getSeqId() {
        return realmGet$seqId();
    }

    public void setSeqId(long seqId) {
        realmSet$seqId(seqId);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    /**
     * Returns the in-memory start time, which stays 0 unless setStartTime, a copy method, wrap or
     * the parcel wrapper sets it; it is never parsed from startTimeStr.
     */
    public long getStartTime() {
        return startTimeLong;
    }

    public String getStartTimeStr() {
        return realmGet$startTimeStr();
    }

    public String getStopTimeStr() {
        return realmGet$stopTimeStr();
    }

    public void setStartTime(long startTime) {
        this.startTimeLong = startTime;
    }

    public long getStopTime() {
        return stopTimeLong;
    }

    public void setStopTime(long stopTime) {
        this.stopTimeLong = stopTime;
    }

    public void setStartTimeStr(String startTimeStr) {
        realmSet$startTimeStr(startTimeStr);
    }

    public void setStopTimeStr(String stopTimeStr) {
        realmSet$stopTimeStr(stopTimeStr);
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    /**
     * Parses the stored creation text with the pattern yyyy-MM-dd HH:mm:ss through EZDateFormat; a
     * null or empty string returns 0 without parsing.
     */
    public long getCreateTime() {
        long createTime = 0L;
        if (!TextUtils.isEmpty(realmGet$createTime())) {
            createTime = EZDateFormat.parse("yyyy-MM-dd HH:mm:ss", realmGet$createTime());
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public int getFileType() {
        return realmGet$fileType();
    }

    public void setFileType(int fileType) {
        realmSet$fileType(fileType);
    }

    public int getCloudType() {
        return realmGet$cloudType();
    }

    public void setCloudType(int cloudType) {
        realmSet$cloudType(cloudType);
    }

    /**
     * 获取文件索引
     */
    public String getFileIndex() {
        return realmGet$fileIndex();
    }

    /**
     * 设置文件索引
     */
    public void setFileIndex(String fileIndex) {
        realmSet$fileIndex(fileIndex);
    }

    /**
     * 获取拥有者id
     */
    public String getOwnerId() {
        return realmGet$ownerId();
    }

    /**
     * 设置拥有者id
     */
    public void setOwnerId(String ownerId) {
        realmSet$ownerId(ownerId);
    }

    public int getLocked() {
        return realmGet$locked();
    }

    public void setLocked(int locked) {
        realmSet$locked(locked);
    }

    public int getCrypt() {
        return realmGet$crypt();
    }

    public void setCrypt(int crypt) {
        realmSet$crypt(crypt);
    }

    /**
     * 视频校验码
     */
    public String getKeyChecksum() {
        // Alias for the checksum, which Gson fills from the JSON name keyChecksum.
        return getChecksum();
    }

    /**
     * 校验和
     */
    public String getChecksum() {
        return realmGet$checksum();
    }

    public void setChecksum(String checksum) {
        realmSet$checksum(checksum);
    }

    /**
     * 视频时长
     */
    public long getVideoLong() {
        return realmGet$videoLong();
    }

    public void setVideoLong(long videoLong) {
        realmSet$videoLong(videoLong);
    }

    public String getCoverPic() {
        return realmGet$coverPic();
    }

    public void setCoverPic(String coverPic) {
        realmSet$coverPic(coverPic);
    }

    public String getStreamUrl() {
        return realmGet$streamUrl();
    }

    public void setStreamUrl(String streamUrl) {
        realmSet$streamUrl(streamUrl);
    }

    public boolean hasDetail() {
        // A file counts as detailed once fileIndex is non-null, so an empty string still counts.
        return realmGet$fileIndex() != null;
    }

    public boolean isCloud() {
        return realmGet$isCloud();
    }

    public void setCloud(boolean cloud) {
        realmSet$isCloud(cloud);
    }

    public boolean isLoad() {
        return realmGet$isLoad();
    }

    public void setLoad(boolean load) {
        realmSet$isLoad(load);
    }

    public int getPlayCount() {
        return realmGet$playCount();
    }

    public void setPlayCount(int playCount) {
        realmSet$playCount(playCount);
    }

    /**
     * Orders by in-memory start time ascending, so 100 against 200 gives -1; equal times give 0
     * even for different files, and a null argument gives -1, which places this before it.
     */
    @Override
    public int compareTo(CloudFile another) {
        //同一引用，视为相等
        if (this == another) return 0;
        if (another != null) {
            if (this.getStartTime() < another.getStartTime()) {
                return -1;
            }
            if (this.getStartTime() > another.getStartTime()) {
                return 1;
            }
            return 0;
        }
        return -1;
    }

    public boolean isCloudV3() {
        // Returns true for every instance; no field affects the result.
        return true;
    }

    public void generateKey() {
        // Key is seqId, a bar, then the start string, so seqId 7 and start "s" give "7|s" and a
        // null start gives "7|null"; two files with the same seqId and start string get the same
        // primary key.
        realmSet$key(String.valueOf(realmGet$seqId() + "|" + realmGet$startTimeStr()));
    }

    /**
     * On a plain instance these accessors just read the backing fields; every other method goes
     * through them so that a Realm-managed proxy, which overrides them, sees each access.
     */
    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$checksum() {
        return checksum;
    }

    @Override
    public int realmGet$cloudType() {
        return cloudType;
    }

    @Override
    public String realmGet$coverPic() {
        return coverPic;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$crypt() {
        return crypt;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$fileIndex() {
        return fileIndex;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public int realmGet$fileType() {
        return fileType;
    }

    @Override
    public boolean realmGet$isCloud() {
        return isCloud;
    }

    @Override
    public boolean realmGet$isLoad() {
        return isLoad;
    }

    @Override
    public boolean realmGet$isLocalFilter() {
        return isLocalFilter;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$locked() {
        return locked;
    }

    @Override
    public String realmGet$mCloudDateString() {
        return mCloudDateString;
    }

    @Override
    public String realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public int realmGet$playCount() {
        return playCount;
    }

    @Override
    public long realmGet$seqId() {
        return seqId;
    }

    @Override
    public String realmGet$startTimeStr() {
        return startTimeStr;
    }

    @Override
    public String realmGet$stopTimeStr() {
        return stopTimeStr;
    }

    @Override
    public int realmGet$storageVersion() {
        return storageVersion;
    }

    @Override
    public String realmGet$streamUrl() {
        return streamUrl;
    }

    @Override
    public long realmGet$videoLong() {
        return videoLong;
    }

    @Override
    public int realmGet$videoType() {
        return videoType;
    }

    /**
     * Setters assign the raw value with no checks, so null strings and any int or long value are
     * accepted.
     */
    @Override
    public void realmSet$channelNo(int value) {
        this.channelNo = value;
    }

    @Override
    public void realmSet$checksum(String value) {
        this.checksum = value;
    }

    @Override
    public void realmSet$cloudType(int value) {
        this.cloudType = value;
    }

    @Override
    public void realmSet$coverPic(String value) {
        this.coverPic = value;
    }

    @Override
    public void realmSet$createTime(String value) {
        this.createTime = value;
    }

    @Override
    public void realmSet$crypt(int value) {
        this.crypt = value;
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
    }

    @Override
    public void realmSet$fileIndex(String value) {
        this.fileIndex = value;
    }

    @Override
    public void realmSet$fileName(String value) {
        this.fileName = value;
    }

    @Override
    public void realmSet$fileSize(long value) {
        this.fileSize = value;
    }

    @Override
    public void realmSet$fileType(int value) {
        this.fileType = value;
    }

    @Override
    public void realmSet$isCloud(boolean value) {
        this.isCloud = value;
    }

    @Override
    public void realmSet$isLoad(boolean value) {
        this.isLoad = value;
    }

    @Override
    public void realmSet$isLocalFilter(boolean value) {
        this.isLocalFilter = value;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
    }

    @Override
    public void realmSet$locked(int value) {
        this.locked = value;
    }

    @Override
    public void realmSet$mCloudDateString(String value) {
        this.mCloudDateString = value;
    }

    @Override
    public void realmSet$ownerId(String value) {
        this.ownerId = value;
    }

    @Override
    public void realmSet$playCount(int value) {
        this.playCount = value;
    }

    /**
     * seqId feeds getFileId, getFileSingleId and generateKey, but setting it does not refresh key;
     * generateKey must be called again for that.
     */
    @Override
    public void realmSet$seqId(long value) {
        this.seqId = value;
    }

    /**
     * Changing the start string updates neither startTimeLong nor key; callers must set those
     * separately.
     */
    @Override
    public void realmSet$startTimeStr(String value) {
        this.startTimeStr = value;
    }

    @Override
    public void realmSet$stopTimeStr(String value) {
        this.stopTimeStr = value;
    }

    @Override
    public void realmSet$storageVersion(int value) {
        this.storageVersion = value;
    }

    @Override
    public void realmSet$streamUrl(String value) {
        this.streamUrl = value;
    }

    @Override
    public void realmSet$videoLong(long value) {
        this.videoLong = value;
    }

    @Override
    public void realmSet$videoType(int value) {
        this.videoType = value;
    }

}
