/*
 * Holds one device's connection and credential settings for QR code exchange and converts between
 * them and the mobile utility's QrDeviceInfo. Instances come from a decoded QrDeviceInfo or from a
 * LocalDevice, whose registration mode decides which address fields are used. The static
 * switchToQrDeviceInfos turns a list into the array form, the instance variant also produces the
 * QR string and caches it for getQRCodeInfoString, and switchToLocalDeviceQRCodeInfos goes the
 * other way.
 */
package com.elvoro.iVMS.entity;

import com.hik.mobileutility.MobileUtility;
import com.hik.mobileutility.QrDeviceInfo;
import com.hik.mobileutility.QrHeaderInfo;
import com.elvoro.iVMS.base.CustomLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalDeviceQRCodeInfo implements Serializable {
    /**
     * Registration-type codes stored in mRegType and passed on to QrDeviceInfo; the LocalDevice
     * constructor maps registration modes onto them.
     */
    public static final int IP_Address = 0;
    public static final int IP_Server = 2;
    public static final int HIDDNS = 3;

    private static final long serialVersionUID = 1L;

    private String mDeviceName = "";
    private int mRegType = 0;
    private String mAddress = "";
    private int mPort = 0;
    private String mDomain = "";
    private String mUser = "";
    private String mPassword = "";
    /**
     * Selection flag only; it is not carried into QrDeviceInfo.
     */
    private boolean mIsSelected = false;

    /**
     * Last string produced by the instance switchToQrDeviceInfos; null until that runs, and null
     * again if generation returns null.
     */
    private String mQRCodeInfoStrFromJNI = null;

    /**
     * An empty device name falls back to the address, so every entry gets a display name.
     */
    public LocalDeviceQRCodeInfo(QrDeviceInfo info) {
        if (info.getDeviceName().length() > 0) {
            mDeviceName = info.getDeviceName();
        } else {
            mDeviceName = info.getaddress();
        }
        mRegType = info.getRegType();
        mAddress = info.getaddress();
        mPort = info.getport();
        mDomain = info.getDomainName();
        mUser = info.getUserName();
        mPassword = info.getPassword();
    }

    public LocalDeviceQRCodeInfo(LocalDevice localDevice) {
        super();
        mDeviceName = localDevice.getName();
        // IP_DOMAIN uses the raw ipAddress and the device port, while DDNS and IPSERVER use
        // address, serverPort and domain; any other mode leaves type 0, an empty address and
        // domain, and port 0.
        switch (localDevice.regModeType) {
            case IP_DOMAIN:
                mRegType = IP_Address;
                mAddress = localDevice.ipAddress;
                mPort = localDevice.port;
                break;
            case DDNS:
                mRegType = HIDDNS;
                mAddress = localDevice.address;
                mPort = localDevice.serverPort;
                mDomain = localDevice.domain;
                break;
            case IPSERVER:
                mRegType = IP_Server;
                mAddress = localDevice.address;
                mPort = localDevice.serverPort;
                mDomain = localDevice.domain;
                break;
            default:
                break;
        }
        // Takes the login password, not the verify code returned by getPassword.
        mUser = localDevice.getLoginName();
        mPassword = localDevice.getLoginPassword();
    }

    public String getDeviceName() {
        return mDeviceName;
    }


    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }


    public int getRegType() {
        return mRegType;
    }


    public void setRegType(int mRegType) {
        this.mRegType = mRegType;
    }


    public String getAddress() {
        return mAddress;
    }


    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }


    public int getPort() {
        return mPort;
    }


    public void setPort(int port) {
        this.mPort = port;
    }


    public String getDomain() {
        return mDomain;
    }


    public void setDomain(String domain) {
        this.mDomain = domain;
    }


    public String getUser() {
        return mUser;
    }


    public void setUser(String mUser) {
        this.mUser = mUser;
    }


    public String getPassword() {
        return mPassword;
    }


    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }


    public boolean getIsSelected() {
        return mIsSelected;
    }


    public void setIsSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }


    private QrDeviceInfo switchToQrDeviceInfo() {
        return new QrDeviceInfo(mDeviceName, mRegType, mAddress, mPort, mDomain, mUser, mPassword);
    }

    /**
     * Returns null for a null or empty list, otherwise an array in list order.
     */
    public static QrDeviceInfo[] switchToQrDeviceInfos(List<LocalDeviceQRCodeInfo> localDeviceList) {
        if (localDeviceList == null || localDeviceList.isEmpty()) {
            return null;
        }
        QrDeviceInfo[] qrDeviceInfos = new QrDeviceInfo[localDeviceList.size()];
        for (int i = 0; i < localDeviceList.size(); i++) {
            qrDeviceInfos[i] = localDeviceList.get(i).switchToQrDeviceInfo();
        }
        return qrDeviceInfos;
    }


    public String switchToQrDeviceInfos(List<LocalDeviceQRCodeInfo> localDeviceList, String pwd) {
        if (localDeviceList == null || localDeviceList.isEmpty()) {
            return null;
        }
        // Converts the list with the static method, then asks MobileUtility for the QR string,
        // passing pwd and 3 unchanged.
        String qrCodeStr = MobileUtility.getInstance().getDeviceQRStringEx(switchToQrDeviceInfos(localDeviceList), pwd, 3);
        setQRCodeInfoStrFromJNI(qrCodeStr);
        // the QR string carries device credentials, so only its presence is logged
        CustomLog.log("", "qrCodeStr0:" + (qrCodeStr != null ? "<generated>" : "null"));
        return qrCodeStr;
    }

    public String getQRCodeInfoString() {
        return mQRCodeInfoStrFromJNI;
    }

    private void setQRCodeInfoStrFromJNI(String strFromJNI) {
        mQRCodeInfoStrFromJNI = strFromJNI;
    }

    /**
     * Never returns null: a null or empty array yields an empty list.
     */
    public static List<LocalDeviceQRCodeInfo> switchToLocalDeviceQRCodeInfos(QrDeviceInfo[] qrDeviceInfos) {
        List<LocalDeviceQRCodeInfo> localDeviceList = new ArrayList<LocalDeviceQRCodeInfo>();
        if (qrDeviceInfos == null || qrDeviceInfos.length <= 0) {
            return localDeviceList;
        }
        for (int i = 0; i < qrDeviceInfos.length; i++) {
            localDeviceList.add(new LocalDeviceQRCodeInfo(qrDeviceInfos[i]));
        }

        return localDeviceList;
    }

    public static QrHeaderInfo getQRCodeHeader(String qrString) {
        return MobileUtility.getInstance().getQRHeaderInfo(qrString);
    }

}
