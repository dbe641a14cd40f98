/*
 * Holds one optional email address and passes it between Android components as a Parcelable; the
 * single string is written and read back, so a null email comes back as null.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The extra contact details of a SaaS message's company.
 */
public class ExtEntity implements Parcelable {
    private String email;

    public ExtEntity() {
    }

    protected ExtEntity(Parcel in) {
        email = in.readString();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds entities from a parcel through this creator, so the field must stay public,
     * static and named CREATOR.
     */
    public static final Creator<ExtEntity> CREATOR = new Creator<ExtEntity>() {
        @Override
        public ExtEntity createFromParcel(Parcel in) {
            return new ExtEntity(in);
        }

        @Override
        public ExtEntity[] newArray(int size) {
            return new ExtEntity[size];
        }
    };
}
