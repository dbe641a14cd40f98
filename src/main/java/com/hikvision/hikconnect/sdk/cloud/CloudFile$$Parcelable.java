/*
 * Wraps a CloudFile so it can travel in an Android Parcel, writing its fields as a flat sequence
 * and rebuilding a new instance from that sequence. writeToParcel and readFromParcel must handle
 * the same fields in the same order and with the same types, because the parcel holds no field
 * names, so a field added to one must be added at the same position in the other. Each record
 * starts with an identity int from an IdentityCollection, which lets the reader reuse an instance
 * it has already rebuilt instead of building a second copy.
 */
package com.hikvision.hikconnect.sdk.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;

import org.parceler.ParcelWrapper;

public class CloudFile$$Parcelable
    implements Parcelable, ParcelWrapper
{

  /**
   * The wrapped instance; getParcel hands it back and writeToParcel reads its fields.
   */
  private CloudFile cloudFile;

  public CloudFile$$Parcelable(CloudFile cloudFile) {
    this.cloudFile = cloudFile;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    CloudFile file = cloudFile;
    IdentityCollection identityCollection = new IdentityCollection();
    // A key other than -1 means the instance is already in this collection, so only its key is
    // written and the reader resolves it to the earlier object.
    int i = identityCollection.getKey(file);
    if (i != -1) {
      parcel.writeInt(i);
    } else {
      i = identityCollection.put(file);
      parcel.writeInt(i);
      // Field order from here is the wire format read back by readFromParcel; labelList is not
      // written, so a rebuilt file carries the empty list its constructor makes.
      parcel.writeString(file.realmGet$fileName());
      parcel.writeInt(file.realmGet$channelNo());
      parcel.writeInt(file.realmGet$crypt());
      parcel.writeString(file.realmGet$startTimeStr());
      parcel.writeString(file.realmGet$ownerId());
      parcel.writeLong(file.startTimeLong);
      // Booleans go out as 1 or 0, and the reader treats only 1 as true.
      if (file.realmGet$isLoad()) {
        i = 1;
      } else {
        i = 0;
      }
      parcel.writeInt(i);
      parcel.writeInt(file.realmGet$cloudType());
      parcel.writeString(file.realmGet$stopTimeStr());
      parcel.writeString(file.realmGet$checksum());
      parcel.writeString(file.realmGet$coverPic());
      parcel.writeInt(file.realmGet$locked());
      parcel.writeString(file.realmGet$key());
      parcel.writeLong(file.realmGet$seqId());
      parcel.writeString(file.realmGet$streamUrl());
      parcel.writeInt(file.realmGet$storageVersion());
      parcel.writeString(file.realmGet$fileIndex());
      if (file.realmGet$isCloud()) {
        i = 1;
      } else {
        i = 0;
      }
      parcel.writeInt(i);
      parcel.writeInt(file.realmGet$videoType());
      if (file.realmGet$isLocalFilter()) {
        i = 1;
      } else {
        i = 0;
      }
      parcel.writeInt(i);
      parcel.writeString(file.realmGet$mCloudDateString());
      parcel.writeLong(file.stopTimeLong);
      parcel.writeString(file.realmGet$deviceSerial());
      parcel.writeInt(file.realmGet$playCount());
      parcel.writeLong(file.realmGet$fileSize());
      parcel.writeString(file.realmGet$createTime());
      parcel.writeLong(file.realmGet$videoLong());
      parcel.writeInt(file.realmGet$fileType());
    }
  }

  /**
   * Zero, because the parcel carries no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public Object getParcel() {
    return cloudFile;
  }

  public static final Creator CREATOR = new Creator() {

    // Each top-level read starts a fresh identity collection, so keys resolve only against objects
    // rebuilt from this same parcel.
    public CloudFile$$Parcelable createFromParcel(Parcel parcel) {
      return new CloudFile$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
    }

    public CloudFile$$Parcelable[] newArray(int size) {
      return new CloudFile$$Parcelable[size];
    }

  };

  /**
   * Reads one record written by writeToParcel from the parcel's current position; callers that
   * pass one IdentityCollection across several reads share instances by key.
   */
  public static CloudFile readFromParcel(Parcel parcel, IdentityCollection identityCollection) {
    int i = parcel.readInt();
    CloudFile file;
    // A known key returns the existing instance, but a key that is reserved and not yet filled
    // means the object refers back to itself while still being built, which this reader rejects
    // with an exception.
    if (identityCollection.containsKey(i)) {
      if (identityCollection.isReserved(i)) {
        throw new ParcelerRuntimeException((new StringBuilder()).append("An instance loop was detected whild building Parcelable and deseralization ").append("cannot continue.  This error is most likely due to using @ParcelConstructor or ").append("@ParcelFactory.").toString());
      }
      file = (CloudFile)identityCollection.get(i);
    } else {
      // reserve an id before the fields are read
      i = identityCollection.reserve();
      file = new CloudFile();
      // Registering the new object before its fields are read lets a nested reference to the same
      // key resolve to it.
      identityCollection.put(i, file);
      file.realmSet$fileName(parcel.readString());
      file.realmSet$channelNo(parcel.readInt());
      file.realmSet$crypt(parcel.readInt());
      file.realmSet$startTimeStr(parcel.readString());
      file.realmSet$ownerId(parcel.readString());
      file.startTimeLong = parcel.readLong();
      boolean flag;
      if (parcel.readInt() == 1) {
        flag = true;
      } else {
        flag = false;
      }
      file.realmSet$isLoad(flag);
      file.realmSet$cloudType(parcel.readInt());
      file.realmSet$stopTimeStr(parcel.readString());
      file.realmSet$checksum(parcel.readString());
      file.realmSet$coverPic(parcel.readString());
      file.realmSet$locked(parcel.readInt());
      file.realmSet$key(parcel.readString());
      file.realmSet$seqId(parcel.readLong());
      file.realmSet$streamUrl(parcel.readString());
      file.realmSet$storageVersion(parcel.readInt());
      file.realmSet$fileIndex(parcel.readString());
      boolean flag1;
      if (parcel.readInt() == 1) {
        flag1 = true;
      } else {
        flag1 = false;
      }
      file.realmSet$isCloud(flag1);
      file.realmSet$videoType(parcel.readInt());
      boolean flag2;
      if (parcel.readInt() == 1) {
        flag2 = true;
      } else {
        flag2 = false;
      }
      file.realmSet$isLocalFilter(flag2);
      file.realmSet$mCloudDateString(parcel.readString());
      // stopTimeLong is read here, after mCloudDateString, because that is where it was written,
      // not where it sits in the class.
      file.stopTimeLong = parcel.readLong();
      file.realmSet$deviceSerial(parcel.readString());
      file.realmSet$playCount(parcel.readInt());
      file.realmSet$fileSize(parcel.readLong());
      file.realmSet$createTime(parcel.readString());
      file.realmSet$videoLong(parcel.readLong());
      file.realmSet$fileType(parcel.readInt());
      identityCollection.put(i, file);
    }
    return file;
  }

}
