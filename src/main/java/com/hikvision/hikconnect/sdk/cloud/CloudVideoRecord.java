/*
 * Holds one Realm record per device serial, channel number and date, keyed by a String primary key
 * built from those three parts. The public setters for the parts rebuild the key after every
 * write, while the realmGet$ and realmSet$ methods at the bottom read and write the raw fields
 * with no side effects. maxCreateTime starts as an empty string and delListHash as zero in every
 * new instance.
 */
package com.hikvision.hikconnect.sdk.cloud;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.RealmClass;
import io.realm.annotations.PrimaryKey;
import unnamed.CloudVideoRecordRealmProxyInterface;

/**
 * 每一条云视频记录代表某一天的全量云视频数据
 *
 */

@RealmClass
public class CloudVideoRecord implements CloudVideoRecordRealmProxyInterface, RealmModel {

    /** 联合主键:deviceSerial+channelNo+date，保证全局唯一性 **/
    @PrimaryKey String key;
    /** 设备序列号 **/
    private String deviceSerial;
    /** 通道号 **/
    private int channelNo;
    /** 云视频日期 **/
    private String date;
    /** 该天视频列表最大createTime **/
    private String maxCreateTime;
    /** 该天视频数据中列表到详情的映射关系表列表hashCode **/
    private int delListHash;

    /**
     * The proxy check runs first so a Realm proxy subclass gets its object context before any
     * setter is used. No key part is set here, so key stays null until setDeviceSerial,
     * setChannelNo or setDate runs.
     */
    public CloudVideoRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$maxCreateTime("");
    }

    public CloudVideoRecord(String deviceSerial, int channelNo, String date) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$maxCreateTime("");
        realmSet$channelNo(channelNo);
        realmSet$deviceSerial(deviceSerial);
        realmSet$date(date);
        // generateKey runs after all three parts are set; for serial S1, channel 2 and date D the
        // key is S1|2|D.
        generateKey();
    }

    private void generateKey() {
        // A null serial or date is joined as the text null, so a fresh record given only channel 3
        // gets key null|3|null.
        realmSet$key(realmGet$deviceSerial() + "|" + realmGet$channelNo() + "|" + realmGet$date());
    }

    public String getKey() {
        return realmGet$key();
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
        generateKey();
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
        generateKey();
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
        generateKey();
    }

    public String getMaxCreateTime() {
        return realmGet$maxCreateTime();
    }

    public void setMaxCreateTime(String maxCreateTime) {
        realmSet$maxCreateTime(maxCreateTime);
    }

    public int getDelListHash() {
        return realmGet$delListHash();
    }

    public void setDelListHash(int delListHash) {
        realmSet$delListHash(delListHash);
    }

    /********************************** Core Methods ************************************/

    @Override
    public String realmGet$key() {
        return key;
    }

    /**
     * Writing key here skips generateKey, so the key can differ from the parts until the next part
     * setter rebuilds it.
     */
    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public String realmGet$maxCreateTime() {
        return maxCreateTime;
    }

    @Override
    public void realmSet$maxCreateTime(String maxCreateTime) {
        this.maxCreateTime = maxCreateTime;
    }

    @Override
    public int realmGet$delListHash() {
        return delListHash;
    }

    @Override
    public void realmSet$delListHash(int delListHash) {
        this.delListHash = delListHash;
    }

    /********************************** Core Methods ************************************/

}
