package com.hikvision.hikconnect.sdk.pre.model.qrcode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A share request read from another phone's share QR code (see {@link QRDeviceShare}): the
 * temporary user id of the user who asks for the devices.
 */
public class QRRequestDeviceShare implements Parcelable {
    private String u;

    public QRRequestDeviceShare() {
    }

    protected QRRequestDeviceShare(Parcel in) {
        u = in.readString();
    }

    public String getU() {
        return u;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(u);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QRRequestDeviceShare> CREATOR = new Creator<QRRequestDeviceShare>() {
        @Override
        public QRRequestDeviceShare createFromParcel(Parcel in) {
            return new QRRequestDeviceShare(in);
        }

        @Override
        public QRRequestDeviceShare[] newArray(int size) {
            return new QRRequestDeviceShare[size];
        }
    };
}
