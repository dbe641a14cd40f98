/*
 * Holds two capability flags and passes them between Android components as a Parcelable, storing
 * each Boolean as the Int 1 or 0.
 */
package com.hikvision.hikconnect.thermometry.entity

import android.os.Parcel
import android.os.Parcelable

data class ThermometryDeviceCapability(
    val isBrightEyesDevice: Boolean,
    val supportMaskDetection: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ThermometryDeviceCapability> {
        /**
         * Reads the flags in the same order writeToParcel writes them, with the bright-eyes flag
         * first; any non-zero Int counts as true.
         */
        override fun createFromParcel(source: Parcel) =
            ThermometryDeviceCapability(source.readInt() != 0, source.readInt() != 0)

        override fun newArray(size: Int): Array<ThermometryDeviceCapability?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBrightEyesDevice) 1 else 0)
        dest.writeInt(if (supportMaskDetection) 1 else 0)
    }
}
