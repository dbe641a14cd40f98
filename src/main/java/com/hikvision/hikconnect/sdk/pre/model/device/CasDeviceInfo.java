/*
 * Realm entity that keeps a device's serial, operation code, key and encrypt type, and converts
 * them to and from two native structures: the JNA EZ_DEV_INFO, whose text fields are fixed byte
 * arrays, and ST_DEV_INFO, whose fields are already strings. Each conversion constructor fills the
 * fields through the realmSet$ accessors and then logs the serial. The to... methods build a fresh
 * structure from the stored values. Byte-array fields are decoded up to the first zero byte and
 * encoded into zero-padded 64-byte buffers, both with the platform default charset.
 */
package com.hikvision.hikconnect.sdk.pre.model.device;

import com.ez.jna.EZStreamSDKJNA;
import com.google.common.primitives.Bytes;
import com.hc.CASClient.ST_DEV_INFO;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import unnamed.com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface;
import unnamed.Logger;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class CasDeviceInfo implements com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface, RealmModel {
    private static final String TAG = "CasDeviceInfo";

    /**
     * Primary key: one stored row per device serial.
     */
    @PrimaryKey
    String deviceSerial;
    String operationCode;
    String key;
    int encryptType;

    public CasDeviceInfo() {
        // Realm proxy subclasses bind their object context before any field is written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CasDeviceInfo(EZStreamSDKJNA.EZ_DEV_INFO stDevInfo) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each byte array is cut at its first zero byte, so trailing padding never reaches the
        // stored strings.
        realmSet$deviceSerial(convertBytesToString(stDevInfo.szDevSerial));
        realmSet$operationCode(convertBytesToString(stDevInfo.szOperationCode));
        realmSet$key(convertBytesToString(stDevInfo.szKey));
        realmSet$encryptType(stDevInfo.iEncryptType);

        Logger.d(TAG, () -> "CasDeviceInfo from StreamSDK deviceSerial=" + getDeviceSerial());
    }

    public CasDeviceInfo(ST_DEV_INFO stDevInfo) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // ST_DEV_INFO fields are strings already and are copied as they are, with no trimming.
        realmSet$deviceSerial(stDevInfo.szDevSerial);
        realmSet$operationCode(stDevInfo.szOperationCode);
        realmSet$key(stDevInfo.szKey);
        realmSet$encryptType(stDevInfo.enEncryptType);

        Logger.d(TAG, () -> "CasDeviceInfo from CAS deviceSerial=" + getDeviceSerial());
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

    public ST_DEV_INFO toSTDevInfo() {
        ST_DEV_INFO stDevInfo = new ST_DEV_INFO();
        stDevInfo.szDevSerial = realmGet$deviceSerial();
        stDevInfo.szOperationCode = realmGet$operationCode();
        stDevInfo.szKey = realmGet$key();
        stDevInfo.enEncryptType = realmGet$encryptType();

        return stDevInfo;
    }

    /**
     * Each text field goes into a new 64-byte array; a value shorter than that leaves zero bytes
     * after it, which convertBytesToString later treats as the end of the string.
     */
    public EZStreamSDKJNA.EZ_DEV_INFO.ByReference toEZDevInfoByReference() {
        EZStreamSDKJNA.EZ_DEV_INFO.ByReference byReference = new EZStreamSDKJNA.EZ_DEV_INFO.ByReference();
        byReference.szDevSerial = convertStringToBytes(realmGet$deviceSerial(), 64);
        byReference.szOperationCode = convertStringToBytes(realmGet$operationCode(), 64);
        byReference.szKey = convertStringToBytes(realmGet$key(), 64);
        byReference.iEncryptType = realmGet$encryptType();

        return byReference;
    }

    @Override
    public String toString() {
        return "deviceSerial=" + getDeviceSerial() + "; operationCode=" + getOperationCode() + "; key=" + getKey()
                + "; encryptType=" + getEncryptType();
    }

    // Reads a NUL-terminated C string out of a fixed-size buffer
    private static String convertBytesToString(byte[] bytes) {
        // Example: bytes 'A','B',0,'C' give index 2 and the string "AB"; everything after the
        // first zero is ignored.
        int index = Bytes.indexOf(bytes, (byte) 0);
        if (index >= 0) {
            return new String(bytes, 0, index);
        }
        // With no zero byte at all, the whole array is decoded, so a full buffer yields all of its
        // bytes as text.
        return new String(bytes);
    }

    private static byte[] convertStringToBytes(String string, int maxLength) {
        byte[] array = new byte[maxLength];
        // Uses the platform default charset, matching the decoding in convertBytesToString.
        byte[] stringBytes = string.getBytes();
        // Precondition: the encoded string must fit in maxLength bytes; longer input makes
        // System.arraycopy throw IndexOutOfBoundsException, and a null string throws
        // NullPointerException at getBytes.
        System.arraycopy(stringBytes, 0, array, 0, stringBytes.length);
        return array;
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
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$encryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$operationCode(String operationCode) {
        this.operationCode = operationCode;
    }
}
