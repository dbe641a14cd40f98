/*
 * Carries the user's registration input (email, account, area code, type, verify code) between
 * screens as a Parcelable, rebuilt by CREATOR on the receiving side.
 */
package com.hikvision.hikconnect.account.register.base

import android.os.Parcel
import android.os.Parcelable

class RegisterBean() : Parcelable {

    var email: String? = null
    var account: String? = null
    var areaCode: String? = null
    var type: String? = null
    var verifyCode: String? = null

    /**
     * The fields are read in the exact order writeToParcel writes them; reordering either side
     * alone would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        email = parcel.readString()
        account = parcel.readString()
        areaCode = parcel.readString()
        type = parcel.readString()
        verifyCode = parcel.readString()
    }

    fun isPhoneRegister(): Boolean {
        // This is the same literal as RegisterBaseActivity.phoneType. A null type or any other
        // string gives false.
        return type == "PHONE"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(account)
        parcel.writeString(areaCode)
        parcel.writeString(type)
        parcel.writeString(verifyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegisterBean> {
        override fun createFromParcel(parcel: Parcel): RegisterBean {
            return RegisterBean(parcel)
        }

        override fun newArray(size: Int): Array<RegisterBean?> {
            return arrayOfNulls(size)
        }
    }
}
