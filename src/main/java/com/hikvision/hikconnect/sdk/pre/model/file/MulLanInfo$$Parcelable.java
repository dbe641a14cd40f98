/*
 * Carries a MulLanInfo across an Android Parcel using Parceler's identity scheme. write emits an
 * int identity first: an object already in the IdentityCollection is written as that int alone,
 * while a new one gets a fresh key followed by downloadUrl, fileMd5, version and updateType. read
 * mirrors this, returning a cached instance for a known identity or building and registering a new
 * one, so both sides must keep the same field order. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so repeats are only detected within one top-level write or read.
 */
package com.hikvision.hikconnect.sdk.pre.model.file;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;

public class MulLanInfo$$Parcelable implements Parcelable, ParcelWrapper<com.hikvision.hikconnect.sdk.pre.model.file.MulLanInfo> {

    private MulLanInfo mulLanInfo;

    public MulLanInfo$$Parcelable(MulLanInfo info) {
        mulLanInfo = info;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(mulLanInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(MulLanInfo info, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written into this collection.
        int identity = identityCollection.getKey(info);
        if (identity != -1) {
            // already written once: only its identity goes into the parcel
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new key, which read later uses to store the
            // rebuilt instance under the same identity.
            parcel.writeInt(identityCollection.put(info));
            parcel.writeString(info.realmGet$downloadUrl());
            parcel.writeString(info.realmGet$fileMd5());
            parcel.writeString(info.realmGet$version());
            parcel.writeInt(info.realmGet$updateType());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MulLanInfo getParcel() {
        return mulLanInfo;
    }

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<MulLanInfo$$Parcelable> CREATOR
            = new Parcelable.Creator<MulLanInfo$$Parcelable>() {
        @Override
        public MulLanInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new MulLanInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MulLanInfo$$Parcelable[] newArray(int size) {
            return new MulLanInfo$$Parcelable[size];
        }
    };

    public static MulLanInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved identity means that instance is still being filled in, so handing it back
            // would expose a half-built object.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MulLanInfo) identityCollection.get(identity);
        }
        // The slot is reserved before any field is read, so a nested reference back to this
        // identity is recognised instead of recursing.
        int reservation = identityCollection.reserve();
        MulLanInfo info = new MulLanInfo();
        identityCollection.put(reservation, info);
        info.realmSet$downloadUrl(parcel.readString());
        info.realmSet$fileMd5(parcel.readString());
        info.realmSet$version(parcel.readString());
        info.realmSet$updateType(parcel.readInt());
        identityCollection.put(identity, info);
        return info;
    }
}
