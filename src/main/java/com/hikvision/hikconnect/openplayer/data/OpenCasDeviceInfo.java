/*
 * Keeps one device's serial, operation code, key, encryption type and access token as a Realm
 * model keyed by the serial, and converts it to and from two native device-info structures. One
 * constructor reads the stream SDK structure, whose text fields are fixed-size byte arrays, and
 * another reads the CAS client structure, whose fields are already strings. toSTDevInfo and
 * toEZDevInfoByReference go the other way. Every public getter and setter goes through the
 * realmGet$/realmSet$ accessors. The access token is never filled from a native structure or
 * written into one.
 */
package com.hikvision.hikconnect.openplayer.data;

import com.ez.jna.EZStreamSDKJNA;
import com.google.common.primitives.Bytes;
import com.hc.CASClient.ST_DEV_INFO;
import com.hikvision.hikconnect.sdk.proguard.ProguardFree;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import unnamed.Logger;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface;

@RealmClass
public class OpenCasDeviceInfo implements ProguardFree, com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface, RealmModel {

    private static final String TAG = "OpenCasDeviceInfo";
    /**
     * The serial identifies the row, and OpenCasDeviceInfoDao also uses it as its key field.
     */
    @PrimaryKey
    String deviceSerial;
    String operationCode;
    String key;
    int encryptType;

    /**
     * Only setAccessToken or the DAO copy sets this value; both native constructors leave it null.
     */
    String accessToken;

    /**
     * Each byte array is cut at its first zero byte. The log text comes from toString, so the key
     * appears only as "***".
     */
    public OpenCasDeviceInfo(EZStreamSDKJNA.EZ_DEV_INFO devInfo) {
        // The object context is injected only when this instance is a Realm proxy; a plain object
        // skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setDeviceSerial(convertBytesToString(devInfo.szDevSerial));
        setOperationCode(convertBytesToString(devInfo.szOperationCode));
        setKey(convertBytesToString(devInfo.szKey));
        setEncryptType(devInfo.iEncryptType);
        Logger.log("CasDeviceInfo", ()-> "CasDeviceInfo from StreamSDK "+this);
    }


    /**
     * The CAS structure already holds strings, so the fields are copied as they are, with no byte
     * conversion.
     */
    public OpenCasDeviceInfo(ST_DEV_INFO devInfo) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setDeviceSerial(devInfo.szDevSerial);
        setOperationCode(devInfo.szOperationCode);
        setKey(devInfo.szKey);
        setEncryptType(devInfo.enEncryptType);
        Logger.log("CasDeviceInfo", ()-> "CasDeviceInfo from CAS "+this);
    }

    /**
     * OpenCasDeviceInfoDao's copy uses this no-argument constructor and then fills every field
     * itself.
     */
    public OpenCasDeviceInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getOperationCode() {
        return realmGet$operationCode();
    }

    public void setOperationCode(String operationCode) {
        realmSet$operationCode(operationCode);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public int getEncryptType() {
        return realmGet$encryptType();
    }

    public void setEncryptType(int encryptType) {
        realmSet$encryptType(encryptType);
    }
    /**
     * Copies the four device fields into a new CAS structure; the access token is not carried
     * over.
     */
    public ST_DEV_INFO toSTDevInfo(){
        ST_DEV_INFO devInfo = new ST_DEV_INFO();
        devInfo.szDevSerial = realmGet$deviceSerial();
        devInfo.szOperationCode = realmGet$operationCode();
        devInfo.szKey = realmGet$key();
        devInfo.enEncryptType = realmGet$encryptType();
        return devInfo;
    }

    /**
     * Fills arrays of 128, 64 and 64 bytes, padded with zeros. Each value must be non-null and
     * encode to no more than its array length, or convertStringToBytes throws.
     */
    public EZStreamSDKJNA.EZ_DEV_INFO.ByReference toEZDevInfoByReference(){
        EZStreamSDKJNA.EZ_DEV_INFO.ByReference byReference = new EZStreamSDKJNA.EZ_DEV_INFO.ByReference();
        byReference.szDevSerial = convertStringToBytes(realmGet$deviceSerial(), 128);
        byReference.szOperationCode = convertStringToBytes(realmGet$operationCode(), 64);
        byReference.szKey = convertStringToBytes(realmGet$key(), 64);
        byReference.iEncryptType = realmGet$encryptType();
        return  byReference;
    }

    // The key is masked because this text is written to the log
    @Override
    public String toString() {
        // A null key prints as null and any other key as "***". Both constructors log this text.
        return "[deviceSerial="+ realmGet$deviceSerial() +"; operationCode="+ realmGet$operationCode()
                +"; key="+ (realmGet$key() == null ? null : "***") +"; encryptType="+ realmGet$encryptType() +"]";
    }

    /**
     * Reads up to the first zero byte, using the platform default charset. For example,
     * {'A','B',0,'C'} gives "AB"; with no zero byte present, the whole array is decoded.
     */
    private static String convertBytesToString(byte[] bytes){
        int position = Bytes.indexOf(bytes, (byte) 0);
        if(position >= 0){
            return new String(bytes, 0, position);
        }
        return new String(bytes);
    }

    /**
     * For example, "ABC" with maxLength 64 gives 3 bytes followed by 61 zeros. A null string
     * throws NullPointerException, and a string longer than maxLength bytes makes arraycopy throw
     * IndexOutOfBoundsException.
     */
    private static byte[] convertStringToBytes(String data, int maxLength){
        byte[] bytes = new byte[maxLength];
        byte[] temp = data.getBytes();
        System.arraycopy(temp,0,bytes,0,temp.length);
        return bytes;
    }
    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public void setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
    }

    /**
     * These accessors read and write the fields directly. They are the single route that every
     * public getter and setter above uses.
     */
    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public int realmGet$encryptType() {
        return encryptType;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$operationCode() {
        return operationCode;
    }

    @Override
    public void realmSet$accessToken(String str) {
        accessToken = str;
    }

    @Override
    public void realmSet$deviceSerial(String str) {
        deviceSerial = str;
    }

    @Override
    public void realmSet$encryptType(int i) {
        encryptType = i;
    }

    @Override
    public void realmSet$key(String str) {
        key = str;
    }

    @Override
    public void realmSet$operationCode(String str) {
        operationCode = str;
    }
}
