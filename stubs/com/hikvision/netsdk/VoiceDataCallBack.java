package com.hikvision.netsdk;

/** Stand-in for the device SDK's voice talk data callback (audio sent by the device). */
public interface VoiceDataCallBack {
    void fVoiceDataCallBack(int iVoiceComHandle, byte[] pRecvDataBuffer, int dwBufSize, int byAudioFlag);
}
