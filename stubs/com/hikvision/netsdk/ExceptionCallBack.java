package com.hikvision.netsdk;

/** Stand-in for the device SDK's exception callback (type, user id, handle). */
public interface ExceptionCallBack {
    void fExceptionCallBack(int iType, int iUserID, int iHandle);
}
