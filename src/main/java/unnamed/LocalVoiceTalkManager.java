/*
 * Singleton that runs a two-way voice talk session between the phone and a device through HCNetSDK
 * and an AudioEngine. startVoiceTalk reads the device's audio compression and accepts only certain
 * encoder, sample-rate and bit-rate codes. It then opens the engine and starts playback, opens the
 * SDK voice channel whose callback passes received data to the engine, and starts recording, whose
 * callback sends captured data to the device. A failure at any step undoes the steps already done
 * and records an error in ErrorReporter. The talking flag, voiceComHandle and audioEngine are
 * shared between start, stop and both callbacks.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_AUDIO_CHANNEL;
import com.hikvision.netsdk.NET_DVR_COMPRESSION_AUDIO;
import com.hikvision.netsdk.VoiceDataCallBack;
import com.elvoro.iVMS.app.CustomApplication;
import com.mediaplayer.audio.AudioCodecParam;
import com.mediaplayer.audio.AudioEngine;
import com.mediaplayer.audio.AudioEngineCallBack;

import java.math.BigInteger;

public final class LocalVoiceTalkManager {
    private static LocalVoiceTalkManager mInstance = null;
    /**
     * Created anew for each session in startVoiceTalk; the SDK voice callback reads it and skips
     * input while it is null.
     */
    AudioEngine audioEngine = null;
    private int userId;
    private boolean talking = false;




    /**
     * A value of -1 means no voice channel is open; the record callback drops captured data while
     * it is -1.
     */
    private int voiceComHandle = -1;
    private AudioRouteListenerRegistry.AudioRouteListener audioStateListener = null;
    private VoiceStateCallback callback = null;

    private AudioManager audioManager = null;
    /**
     * A value of -2 means no mode was saved. startVoiceTalk stores the mode here before changing
     * it, and stopVoiceTalk restores it only when it is not -2.
     */
    int savedAudioMode = -2;


    private LocalVoiceTalkManager() {
        // Registered with AudioRouteListenerRegistry when a talk starts and removed in
        // stopVoiceTalk.
        audioStateListener = new AudioRouteListenerRegistry.AudioRouteListener() {
            @Override
            public final void onAudioRouteEvent(int event) {
                if (null != callback && 32769 == event) {
                }
            }
        };

        audioManager = (AudioManager) CustomApplication.getInstance().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
    }


    public static synchronized LocalVoiceTalkManager getInstance() {
        if (mInstance == null) {
            mInstance = new LocalVoiceTalkManager();
        }

        return mInstance;
    }

    /**
     * iMode 0 reads compression with NET_DVR_GetCurrentAudioCompress. Any other value uses the
     * _V50 call with dwChannelNum. A second start while talking fails with 5607.
     */
    public final boolean startVoiceTalk(int loginUserId, int dwChannelNum, int iMode) {
        userId = loginUserId;

        if (talking) {
            ErrorReporter.getInstance().setLastError(5607);
            return false;
        }


        final NET_DVR_COMPRESSION_AUDIO  audiocompress = new NET_DVR_COMPRESSION_AUDIO();

        boolean bGet = false;
        if (iMode == 0) {
            bGet = HCNetSDK.getInstance().NET_DVR_GetCurrentAudioCompress(userId,
                    audiocompress);
        } else {
            NET_DVR_AUDIO_CHANNEL strAudioChan = new NET_DVR_AUDIO_CHANNEL();
            strAudioChan.dwChannelNum = dwChannelNum;
            bGet = HCNetSDK.getInstance().NET_DVR_GetCurrentAudioCompress_V50(userId,
                    strAudioChan, audiocompress);
        }

        if (!bGet) {
            ErrorReporter.getInstance().setLastError(HCNetSDK.getInstance().NET_DVR_GetLastError());
            return false;
        }

        boolean bFormat = false;
        // Encoder types 0, 1, 2 and 6 pass outright. Types 5 and 7 pass only when iMode is not 1,
        // the sampling code is 0 to 5 and the bit-rate code is 0 to 14. Example: type 7, sampling
        // 3, bit rate 9 passes with iMode 0 but fails with iMode 1. Anything that does not pass
        // yields 5204.
        switch(audiocompress.byAudioEncType) {
            case 0:
            case 1:
            case 2:
            case 6:
                bFormat = true;
                break;
            case 5:
            case 7:
                 if (iMode != 1) {
                         switch(audiocompress.byAudioSamplingRate) {
                             case 0:
                             case 1:
                             case 2:
                             case 3:
                             case 4:
                             case 5:
                                 switch(audiocompress.byAudioBitRate) {
                                     case 3:
                                     case 4:
                                     case 5:
                                     case 6:
                                     case 7:
                                     case 8:
                                     case 9:
                                     case 10:
                                     case 11:
                                     case 12:
                                     case 13:
                                     case 14:
                                     case 0:
                                     case 1:
                                     case 2:
                                         bFormat = true;
                                     default:
                                         break;
                                 }
                             default:
                         }
                 }
                 break;
            default:
                break;
        }

        if(!bFormat) {
            ErrorReporter.getInstance().setLastError(5204);
            return false;
        } else {
            audioEngine = new AudioEngine(3);
            final int openret = audioEngine.open();
            if (!checkErrorCode(openret)) {
                return false;
            } else {
                // Reached only when openret is 0, so the logged code is always 0.
                Logger.log("VoiceTalkManager", "VoiceTalkManager open AudioEngine errorCode: "
                        + Integer.toHexString(openret));
                // Playback starts before the SDK voice channel opens, so data arriving in
                // fVoiceDataCallBack reaches an engine that is already playing.
                if (!startAudioEngine(audiocompress, 1)) {
                    voiceComHandle = -1;
                    audioEngine.close();
                    return false;
                }


                int user = userId;
                VoiceDataCallBack voicedatacallback = new VoiceDataCallBack() {
                    @Override
                    public final void fVoiceDataCallBack(int iHandleNum, byte[] pData, int nSize,
                                                         int type) {
                        Logger.log("VoiceTalkManager",
                                "VoiceTalkManager   fVoiceDataCallBack, length: "
                                        + String.valueOf(nSize));
                        if(audioEngine != null) {
                            audioEngine.inputData(pData, nSize);
                        }
                    }
                };

                boolean bSuccess = true;
                // A handle of 0 or more means a channel is still open from before; this is treated
                // as error 5607, not reused.
                if(voiceComHandle  >= 0) {
                    bSuccess = false;
                    ErrorReporter.getInstance().setLastError(5607);
                } else {
                    voiceComHandle = HCNetSDK.getInstance().NET_DVR_StartVoiceCom_MR_V30(user,
                            dwChannelNum, voicedatacallback);
                    if(-1 == voiceComHandle) {
                        bSuccess = false;
                        ErrorReporter.getInstance().setLastError(HCNetSDK.getInstance().NET_DVR_GetLastError());
                    }
                }
                if(!bSuccess) {
                    // Undoes the playback started above before closing the engine.
                    stopRecordOrPlay(1);
                    audioEngine.close();
                    return false;
                } else {
                    // The record callback only logs send failures. It does not stop the session or
                    // change voiceComHandle.
                    AudioEngineCallBack.RecordDataCallBack recordDataCallBack = new AudioEngineCallBack.RecordDataCallBack() {
                        @Override
                        public final void onRecordDataCallBack(byte[] sData, int nSize) {
                            Logger.log("VoiceTalkManager",
                                    "VoiceTalkManager   onRecordDataCallBack, length: "
                                            + String.valueOf(nSize));
                            if(-1 == voiceComHandle) {
                                Logger.log("VoiceTalkManager",
                                        "startVoiceCom order error");
                                return;
                            }

                            if(!HCNetSDK.getInstance().NET_DVR_VoiceComSendData(voiceComHandle,
                                    sData, nSize)) {
                                int error = HCNetSDK.getInstance().NET_DVR_GetLastError();


                                Logger.log("VoiceTalkManager",
                                        "NET_DVR_VoiceComSendData failed! SDK error: " + String
                                                .valueOf(error));
                                return;
                            }
                        }
                    };
                    // The callback is attached before recording starts, so the first captured
                    // buffer is already routed to the device.
                    audioEngine.setAudioCallBack(recordDataCallBack, 2);
                    if(!startAudioEngine(audiocompress, 0)) {
                        // Undoes the steps in reverse order: voice channel, then playback, then
                        // engine.
                        HCNetSDK.getInstance().NET_DVR_StopVoiceCom(voiceComHandle);
                        voiceComHandle = -1;
                        stopRecordOrPlay(1);
                        audioEngine.close();
                        return false;
                    } else {
                        AudioRouteListenerRegistry.getInstance().addListener(audioStateListener);
                        talking = true;
                        // The current mode is saved before switching to 3
                        // (AudioManager.MODE_IN_COMMUNICATION) and turning on the speakerphone.
                        savedAudioMode = audioManager.getMode();
                        audioManager.setMode(3);
                        audioManager.setSpeakerphoneOn(true);
                        return true;
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless a talk is active. Recording stops first so the record callback stops
     * sending before the voice channel closes. Playback stops after the channel so no incoming
     * data goes to a stopped player.
     */
    public final void stopVoiceTalk() {
        if (!talking) {
            return;
        } else {
            stopRecordOrPlay(0);
            if (voiceComHandle >= 0) {
                HCNetSDK.getInstance().NET_DVR_StopVoiceCom(voiceComHandle);
                voiceComHandle = -1;
            }

            stopRecordOrPlay(1);
            audioEngine.close();
            // Reset so the next startVoiceTalk must supply a login id again.
            userId = -1;

            if(savedAudioMode != -2 && audioManager != null) {
                audioManager.setMode(savedAudioMode);
            }

            AudioRouteListenerRegistry.getInstance().removeListener(audioStateListener);
            talking = false;
        }
    }

    /**
     * iMode 0 applies the codec parameters with type 1 and starts recording. Any other value
     * applies them with type 2 and starts playback. The result returns false at the first nonzero
     * engine code, which checkErrorCode records.
     */
    private boolean startAudioEngine(NET_DVR_COMPRESSION_AUDIO audiocompress, int iMode) {

        if (this.audioEngine == null) {
            ErrorReporter.getInstance().setLastError(5607);
            return false;
        } else {
            AudioCodecParam param = new AudioCodecParam();
            fillCodecParam(audiocompress, param);

            int opResultCode;


            if (iMode == 0) {
                opResultCode = this.audioEngine.setAudioParam(param, 1);
                Logger.log("VoiceTalkManager",
                        "VoiceTalkManager  setAudioParam  errorCode:  " +
                                Integer.toHexString(opResultCode));
                if (!checkErrorCode(opResultCode)) {
                    return false;
                }

                opResultCode = this.audioEngine.startRecord();

                Logger.log("VoiceTalkManager", "VoiceTalkManager startRecord  errorCode: " +
                        Integer.toHexString(opResultCode));
            } else {
                opResultCode = this.audioEngine.setAudioParam(param, 2);
                if (!checkErrorCode(opResultCode)) {
                    return false;
                }

                opResultCode = this.audioEngine.startPlay();
                Logger.log("VoiceTalkManager", "VoiceTalkManager startPlay  errorCode: " +
                        Integer.toHexString(opResultCode));
            }

            if (!checkErrorCode(opResultCode)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Zero means success. Any other code is recorded as the last error; the BigInteger round trip
     * gives back the same int, so the stored code equals errorCode.
     */
    private static boolean checkErrorCode(int errorCode) {
        if (errorCode != 0) {

            ErrorReporter.getInstance().setLastError(new BigInteger(String.valueOf(errorCode)).intValue());
            return false;
        }

        return true;
    }

    /**
     * Synchronized and a no-op without an engine. iMode 0 stops recording; any other value stops
     * playback.
     */
    private synchronized void stopRecordOrPlay(int  iMode) {
        if (this.audioEngine == null) {
            return;
        }

        if (iMode == 0) {
            this.audioEngine.stopRecord();
        } else {
            this.audioEngine.stopPlay();
        }

    }

    /**
     * Maps the device encoder type to engine codec settings. Types 0, 1, 2 and 6 get fixed rates.
     * Types 5 and 7 derive their rates from the device codes; for example, type 5 with sampling
     * code 4 and bit-rate code 5 gives codec 5, 44100 Hz and 128000 bps. Types 3, 4 and other
     * values leave the codec and rate fields unchanged. Case 2 reaches the shared break after
     * setting its values. Every type gets bit width 2 and one channel.
     */
    private static void fillCodecParam(NET_DVR_COMPRESSION_AUDIO audiocompress,
                                       AudioCodecParam param) {
        switch(audiocompress.byAudioEncType) {
            case 0:
                param.nCodecType = 3;
                param.nSampleRate = 16000;
                param.nBitRate = 16000;
                break;
            case 1:
                param.nCodecType = 2;
                param.nSampleRate = 8000;
                param.nBitRate = 64000;
                break;
            case 2:
                param.nCodecType = 1;
                param.nSampleRate = 8000;
                param.nBitRate = 64000;
            case 3:
            case 4:
            default:
                break;
            case 5:
                param.nCodecType = 5;
                param.nSampleRate = toSampleRate(audiocompress.byAudioSamplingRate);
                param.nBitRate = toBitRate(audiocompress.byAudioBitRate);
                Logger.log("VoiceTalkManager",
                        "VoiceTalkManagerMP2L2 param.nBitRate:" + param.nBitRate);
                Logger.log("VoiceTalkManager",
                        "VoiceTalkManagerMP2L2 param.nSampleRate:" + param.nSampleRate);
                break;
            case 6:
                param.nCodecType = 4;
                param.nSampleRate = 8000;
                param.nBitRate = 16000;
                break;
            case 7:
                param.nCodecType = 6;
                param.nSampleRate = toSampleRate(audiocompress.byAudioSamplingRate);
                param.nBitRate = toBitRate(audiocompress.byAudioBitRate);
                Logger.log("VoiceTalkManager",
                        "VoiceTalkManagerAAC param.nBitRate:" + param.nBitRate);
                Logger.log("VoiceTalkManager",
                        "VoiceTalkManagerAAC param.nSampleRate:" + param.nSampleRate);
        }

        param.nBitWidth = 2;
        param.nChannel = 1;
    }


    /**
     * Codes 1 and 3 to 14 map to fixed rates; for example, 10 gives 80000. Codes 0, 2 and any
     * other value fall to the 16000 default.
     */
    private static int toBitRate(int code) {
        int bitRate;
        switch(code) {
            case 1:
                bitRate = 8000;
                break;
            case 7:
                bitRate = 40000;
                break;
            case 8:
                bitRate = 48000;
                break;
            case 9:
                bitRate = 56000;
                break;
            case 10:
                bitRate = 80000;
                break;
            case 11:
                bitRate = 96000;
                break;
            case 12:
                bitRate = 112000;
                break;
            case 13:
                bitRate = 144000;
                break;
            case 14:
                bitRate = 160000;
                break;
            default:
                bitRate = 16000;
                break;
            case 3:
                bitRate = 32000;
                break;
            case 4:
                bitRate = 64000;
                break;
            case 5:
                bitRate = 128000;
                break;
            case 6:
                bitRate = 192000;
        }

        return bitRate;
    }

    /**
     * Codes 2 to 5 map to fixed rates; for example, 4 gives 44100. Codes 0, 1 and any other value
     * give 16000.
     */
    private static int toSampleRate(int code) {
        int sampleRate;
        switch(code) {
            case 3:
                sampleRate = 48000;
                break;
            case 4:
                sampleRate = 44100;
                break;
            case 5:
                sampleRate = 8000;
                break;
            default:
                sampleRate = 16000;
                break;
            case 2:
                sampleRate = 32000;
        }

        return sampleRate;
    }

    /**
     * Declares no methods; the callback field of this type is only compared with null inside the
     * route listener.
     */
    public interface VoiceStateCallback {
    }
}
