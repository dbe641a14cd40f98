/*
 * Parceler wrapper that lets a LocalDeviceMapInfo travel through an Android Parcel. write emits an
 * identity number, followed by the device serial string and the local device id long only for an
 * instance not yet seen in the IdentityCollection. read consumes the same sequence in the same
 * order and either rebuilds the instance or reuses one it already built. CREATOR and writeToParcel
 * each start a fresh IdentityCollection for every top-level call.
 */
package com.hikvision.hikconnect.sdk.pre.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;

public class LocalDeviceMapInfo$$Parcelable implements Parcelable, ParcelWrapper<LocalDeviceMapInfo> {
    private LocalDeviceMapInfo localDeviceMapInfo;

    public static final Creator<LocalDeviceMapInfo$$Parcelable> CREATOR = new Creator<LocalDeviceMapInfo$$Parcelable>() {

        @Override
		public LocalDeviceMapInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new LocalDeviceMapInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
		public LocalDeviceMapInfo$$Parcelable[] newArray(int size) {
            return new LocalDeviceMapInfo$$Parcelable[size];
        }
    };

    public LocalDeviceMapInfo$$Parcelable(LocalDeviceMapInfo info) {
        localDeviceMapInfo = info;
    }

    @Override
	public int describeContents() {
        return 0;
    }

    @Override
	public void writeToParcel(Parcel parcel, int flags) {
        write(localDeviceMapInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(LocalDeviceMapInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already written is referenced by its identity only
        int identity = identityMap.getKey(info);
        // getKey returns -1 for an unseen instance; any other value means the object was already
        // written to this parcel, so only its number is written and read returns the instance it
        // already built.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(info));
            parcel.writeString(info.realmGet$deviceSerial());
            parcel.writeLong(info.realmGet$localDeviceId());
        }
    }

    @Override
	public LocalDeviceMapInfo getParcel() {
        return localDeviceMapInfo;
    }

    public static LocalDeviceMapInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LocalDeviceMapInfo) identityMap.get(identity);
        }
        // A fresh slot is reserved and filled with the new object before its fields are read, and
        // the object is then stored under the identity read from the parcel, so a later reference
        // to that identity returns this same instance.
        int key = identityMap.reserve();

        LocalDeviceMapInfo info = new LocalDeviceMapInfo();
        identityMap.put(key, info);
        info.realmSet$deviceSerial(parcel.readString());
        info.realmSet$localDeviceId(parcel.readLong());
        identityMap.put(identity, info);
        return info;
    }

}
