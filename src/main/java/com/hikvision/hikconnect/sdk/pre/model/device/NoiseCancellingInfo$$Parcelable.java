/*
 * Parceler wrapper that writes a NoiseCancellingInfo into an Android Parcel and rebuilds it. For a
 * new instance the stream holds its identity number, device serial, channel number, level and key,
 * in that order. read must consume exactly that order, so adding a field means changing both
 * methods alike. A repeated instance is written as its identity number alone, and read hands back
 * the object it already built for that number.
 */
package com.hikvision.hikconnect.sdk.pre.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;

public class NoiseCancellingInfo$$Parcelable implements Parcelable, ParcelWrapper<NoiseCancellingInfo> {

    private NoiseCancellingInfo noiseCancellingInfo;
    public static final Creator<NoiseCancellingInfo$$Parcelable> CREATOR = new Creator<NoiseCancellingInfo$$Parcelable>() {
        @Override
        public NoiseCancellingInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new NoiseCancellingInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NoiseCancellingInfo$$Parcelable[] newArray(int size) {
            return new NoiseCancellingInfo$$Parcelable[size];
        }
    };

    public NoiseCancellingInfo$$Parcelable(NoiseCancellingInfo info) {
        noiseCancellingInfo = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(noiseCancellingInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(NoiseCancellingInfo info, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // An instance already written is referenced by its identity only
        int identity = identityCollection.getKey(info);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns the number under which later references to it
            // are written.
            identity = identityCollection.put(info);
            parcel.writeInt(identity);
            parcel.writeString(info.realmGet$deviceSerial());
            parcel.writeInt(info.realmGet$channelNo());
            parcel.writeInt(info.realmGet$level());
            parcel.writeString(info.realmGet$key());
        }
    }

    @Override
    public NoiseCancellingInfo getParcel() {
        return noiseCancellingInfo;
    }

    public static NoiseCancellingInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int reservation = parcel.readInt();
        if (identityCollection.containsKey(reservation)) {
            // A reserved identity belongs to an object that is still being filled in, so meeting
            // it again means a reference cycle that cannot be resolved; the exception is thrown
            // instead of returning a half-built object.
            if (identityCollection.isReserved(reservation)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NoiseCancellingInfo) identityCollection.get(reservation);
        }
        int identity = identityCollection.reserve();
        NoiseCancellingInfo realmNoiseCancellingInfo = new NoiseCancellingInfo();
        identityCollection.put(identity, realmNoiseCancellingInfo);
        realmNoiseCancellingInfo.realmSet$deviceSerial(parcel.readString());
        realmNoiseCancellingInfo.realmSet$channelNo(parcel.readInt());
        realmNoiseCancellingInfo.realmSet$level(parcel.readInt());
        // The key is restored directly from the parcel rather than recomputed by generateKey, so
        // it matches the writer's key even if that key differed from serial plus channel.
        realmNoiseCancellingInfo.realmSet$key(parcel.readString());
        identityCollection.put(reservation, realmNoiseCancellingInfo);
        return realmNoiseCancellingInfo;
    }

}
