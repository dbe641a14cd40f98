package com.hc.CASClient;

/** Stand-in for the cloud access server client's session callback. */
public interface CASClientCallback {
    void onMessageCallBack(int session, int type, int subType, int code, int extra1, int extra2);

    void onP2PStatus(int session, int status);

    /** dataType 1 is the stream header, 2 stream data, 100 the end of the stream. */
    void onDataCallBack(int session, int userData, int dataType, byte[] buffer, int length);
}
