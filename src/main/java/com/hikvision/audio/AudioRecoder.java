/*
 * Captures audio through an Android AudioRecord, splits stereo frames into left and right
 * channels, and hands the PCM to an AudioCodec to encode into every format enabled by
 * setAudioPlayParam, optionally muxed, before delivery to registered listeners. Callers first
 * configure it with setAudioPlayParam, setMicroPhone, setAECType, setRTPType and the listener
 * setters; startRecord then builds the recorder and buffers, opens one encoder per enabled format
 * and arms a periodic position notification. Each notification runs onPeriodicNotification, which
 * reads one period of samples and walks it in fixed-size chunks, encoding and calling back once
 * per enabled codec. A three-value state field (RELEASE, STOP, START) gates every entry point:
 * stopRecord returns to STOP and keeps the recorder, while closeRecord returns to RELEASE and
 * drops it. The session id and the merge listener are static, so all instances share them.
 */
package com.hikvision.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.os.Build;
import android.util.Log;

import com.hikvision.audio.AudioEngineCallBack.AMerDataCallBack;
import com.hikvision.audio.AudioEngineCallBack.CaptureDataCallBack;
import com.hikvision.audio.AudioEngineCallBack.CaptureDataCallBackEx;
import com.hikvision.audio.AudioEngineCallBack.RecordDataCallBack;

import java.io.FileOutputStream;
import java.io.IOException;

/**************************************************************
 *
 *Function:       录音操作类
 **************************************************************/
class AudioRecoder implements AudioRecord.OnRecordPositionUpdateListener {

    private final String TAG = "AudioRecoder";

    /**
     * Every buffer size computed below assumes 2 bytes per sample, which matches this 16-bit PCM
     * encoding.
     */
    private final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * Lifecycle states: RELEASE means no recorder exists, STOP means a recorder exists but nothing
     * is encoded, START means notifications are read and encoded. The numbers do not follow the
     * lifecycle order, and they are only ever compared for equality.
     */
    private final int RECORD_STATUS_START = 0;
    private final int RECORD_STATUS_STOP = 1;
    private final int RECORD_STATUS_RELEASE = 2;

    // record data callback
    private RecordDataCallBack mDataCallBack = null;
    // capture data callback
    private CaptureDataCallBack mCapDataCallBack = null;
    // capture data callback ex
    private CaptureDataCallBackEx mCapDataCallBackEx = null;
    // audio merge callback
    private static AMerDataCallBack mAMerDataCallBack = null;

    /**
     * Holds one notification period of raw interleaved PCM, sized to mBuffLen in startRecord and
     * reused by every read, so its contents are valid only until the next notification.
     */
    private byte[] mAudioBuffer = null;
    /**
     * Each codec has its own output array, allocated in startRecord only when that codec's flag is
     * set and nulled in closeRecord; encodeAudioData fills it and returns the valid length.
     */
    private byte[] mEncPCMOutBuffer = null; // PCM encode out buffer
    private byte[] mEncG711AOutBuffer = null; // G711A encode out buffer
    private byte[] mEncG711UOutBuffer = null; // G711U encode out buffer
    private byte[] mEncG722OutBuffer = null; // G722 encode out buffer
    private byte[] mEncG723OutBuffer = null; // G723 encode out buffer
    private byte[] mEncG726OutBuffer = null; // G726 encode out buffer
    private byte[] mEncG729OutBuffer = null; // G729 encode out buffer
    private byte[] mEncAACOutBuffer = null; // AAC encode out buffer
    private byte[] mEncAACLDOutBuffer = null; // AAC_LD encode out buffer
    private byte[] mEncOPUSOutBuffer = null; // OPUS encode out buffer
    private byte[] mEncMPEG2OutBuffer = null; // MPEG2 encode out buffer
    /**
     * Receives muxAudioData output whenever mbRTPType is set and is shared by every codec in one
     * pass, so a listener that keeps the bytes must copy them before the next codec overwrites the
     * array.
     */
    private byte[] mMuxOutBuffer = null; // PS encode out buffer

    /**
     * Per-channel halves filled by stereo2mono, each mBuffLen / 2 bytes; the right half is passed
     * as the reference input to encodeAudioDataWithRef.
     */
    private byte[] mLeftAudioBuffer = null; // left channel
    private byte[] mRightAudioBuffer = null; // right channle

    /**
     * Set from AudioCodecParam.nChannel in setAudioPlayParam; startRecord later overwrites
     * mChannelNum with the recorder's real channel count, and that count selects the mono or
     * stereo branch in onPeriodicNotification.
     */
    private int mChannelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO; // audio channel
    private int mChannelNum = 1;    // channel number
    /**
     * True only after the platform echo canceller was enabled successfully in startRecord;
     * getAECType reads it and closeRecord resets it.
     */
    private boolean mbSystemAEC = false;   // using system aec ?
    /**
     * Recording source picked by setMicroPhone; it is used only when mAECTYpe is nonzero, because
     * AEC type 0 always records from VOICE_COMMUNICATION.
     */
    private int mMic = MediaRecorder.AudioSource.MIC; // microphone source

    // PCM audio data buffer len
    private int mSampleRateInHz = 8000; // audio sample rate, default 8000
    /**
     * These initial values follow the default of 8000 Hz (320, 640 and 256), but initAudioFormat
     * recomputes all three in startRecord before any buffer is sized, so only its formulas decide
     * the real sizes.
     */
    private int mPeriodInFrames = (mSampleRateInHz / 25) * 1;
    private int mBuffLen = mPeriodInFrames * 2;
    private int mReadDataLen = (mSampleRateInHz * 16 * 2) / 1000;

    /**
     * Starts at RELEASE; it becomes STOP once the recorder runs, START after the encoders open,
     * STOP again in stopRecord and RELEASE in closeRecord.
     */
    private int mRecordState = RECORD_STATUS_RELEASE;   //record status
    /**
     * Must be non-null before startRecord opens an encoder or a notification encodes, since those
     * calls dereference it directly.
     */
    private AudioCodec mAudioCodec = null; // audio codec object
    private AudioRecord mAudioRecorder = null; // record object
    /**
     * Read on every encoded chunk, so toggling it takes effect from the next notification without
     * a restart.
     */
    private boolean mbRTPType = false;  // is need rtp type
    /**
     * Zero selects the VOICE_COMMUNICATION source plus an attempt at the platform echo canceller;
     * any other value records from mMic and creates no platform effect.
     */
    private int mAECTYpe = 0;   // AEC method
    /**
     * Static, so it holds the session of the most recent AEC-type-0 recorder created by any
     * instance; it is -1 below API 16 and untouched when a nonzero AEC type is used.
     */
    private static int mID = 0; // session id
    private AcousticEchoCanceler mAec = null;   // AEC object
    private AutomaticGainControl mAgc = null;   // AGC object

    /**
     * Platform minimum for the current rate and channel layout, used as the recorder's internal
     * buffer size; it is separate from mBuffLen, which is the size of each read.
     */
    private int mMinBufferSize = 0; // record minimal buffer size

    /**
     * When true, each notification also appends raw PCM to files under /sdcard; the streams open
     * lazily on first write and close in closeRecord.
     */
    private boolean mbDebug = false;    // for debug, write audio data to file

    private FileOutputStream fos_Ori = null;    // original audio data
    private FileOutputStream fos_L = null;      // left channel data
    private FileOutputStream fos_R = null;      // right channel data
    private FileOutputStream fos_pcm = null;      // mono pcm data

    // audio param
    private boolean mbRecordParam = false;  // record param already set
    /**
     * Each flag is set by its codec type number in setAudioPlayParam, opens an encoder in
     * startRecord and enables a branch in onPeriodicNotification; clearCodecFlags resets them all
     * on stop and close.
     */
    private boolean mbPCM = false;  // PCM encode
    private boolean mbG711A = false; // G711A encode
    private boolean mbG711U = false; // G711U encode
    private boolean mbG722 = false; // G722 encode
    private boolean mbG726 = false; // G726 encode
    private boolean mbMPEG2 = false; // MPEG2 encode

    private boolean mbAAC = false; // AAC encode
    private boolean mbG723 = false; // G723 encode
    private boolean mbG729 = false; // G729 encode
    private boolean mbOPUS = false; // OPUS encode
    private boolean mbAACLD = false; // AAC_LD encode

    /**************************************************************************
     * @Function: AudioRecoder
     * @Description: 构造函数
     * @Input: AudioCodec引擎对象
     * @Output: None
     * @Return: None
     * @Remark: None
     **************************************************************************/
    public AudioRecoder(AudioCodec objectCodec) {
        // Only stores the codec; no recorder, buffer or encoder exists until startRecord.
        mAudioCodec = objectCodec;
    }

    /**************************************************************************
     * @Function: getSessionID
     * @Description: get AudioRecord object session ID
     * @Input: None
     * @Output: None
     * @Return: session ID
     * @Remark: None
     **************************************************************************/
    public static int getSessionID() {
        // Static and never reset by closeRecord, so after the recorder is released it keeps
        // returning the last session id that was read.
        return mID;
    }

    /**
     * @Function: setAudioPlayParam
     * @Description: set audio param
     * @Input: param--audio param
     * @Output: None
     * @Return: None
     * @Remark: None
     */
    public void setAudioPlayParam(AudioCodecParam param) {
        // Rate and channel layout come only from the first call after construction or after
        // clearCodecFlags; later calls only add codecs, so calling with type 1 and then type 2
        // enables both G711A and G711U at the first call's rate.
        if (!mbRecordParam) {
            // 使用设置的采样率
            mSampleRateInHz = param.nSampleRate;
            // Only 2 means stereo; 0, 1 or any other count falls back to mono.
            if (param.nChannel != 2) {
                mChannelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
                mChannelNum = 1;
            } else {
                mChannelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
                mChannelNum = 2;
            }
            mbRecordParam = true;
        }

        // These codec type numbers double as the index passed to openAudioEncoder and
        // encodeAudioData and as the first argument of onRecordDataCallBack.
        switch (param.nCodecType) {
            case 1: {
                mbG711A = true;
                break;
            }
            case 2: {
                mbG711U = true;
                break;
            }
            case 3:
                mbG722 = true;
                break;
            case 4:
                mbG726 = true;
                break;
            case 5:
                mbMPEG2 = true;
                break;
            case 6:
                mbAAC = true;
                break;
            case 10:
                mbAACLD = true;
                break;

            case 0:
                mbPCM = true;
                break;
            case 7:
                mbG723 = true;
                break;
            case 8:
                mbG729 = true;
                break;
            case 9:
                mbOPUS = true;
                break;
            // An unknown type is only logged; if this was the first call, its rate and channel
            // layout were already applied above.
            default: {
                Log.e(TAG, "setAudioParam param err");
            }
            break;
        }
        return;
    }

    /**************************************************************************
     * @Function: setMicroPhone
     * @Description: select microphone
     * @Input: index:
     * 							0: the default microphone
     * 							1: the audio mircro
     * 							2: the camcorder microphone
     * @Output: None
     * @Return: 0 Success
     * 		其他:Failure
     * @Remark: None
     **************************************************************************/
    int setMicroPhone(int iMicroIndex) {
        // The source is read only when a recorder is created, so once one exists the change is
        // refused with the same code that startRecord and stopRecord return for a call in the
        // wrong state.
        if (mRecordState != RECORD_STATUS_RELEASE) {
            return -2147483634;
        }

        // The choice only matters when setAECType was given a nonzero value.
        switch (iMicroIndex) {
            // 0: 手机的话筒
            case 0:
                mMic = MediaRecorder.AudioSource.DEFAULT;
                break;
            // 1: 外接摄像头的话筒
            case 1:
                mMic = MediaRecorder.AudioSource.MIC;
                break;
            // camcorder microphone
            case 2:
                mMic = MediaRecorder.AudioSource.CAMCORDER;
                break;
            default:
                // Any index outside 0 to 2 leaves mMic unchanged.
                return -2147483645;
        }

        return 0;
    }

    /**************************************************************************
     * @Function: startRecord
     * @Description: start to record
     * @Input: iSessionId:Session ID
     * @Output: None
     * @Return: 0 Success
     * 		其他:Failure
     * @Remark: None
     **************************************************************************/
    public int startRecord(int iSessionId) {

        // A second call while encoding is refused; from STOP the block below is skipped and the
        // existing recorder, buffers and notification period are restarted as they are.
        if (mRecordState == RECORD_STATUS_START) {
            return -2147483634;
        }
        try {
            // create record object
            if (mRecordState == RECORD_STATUS_RELEASE) {
                mMinBufferSize = AudioRecord.getMinBufferSize(mSampleRateInHz,
                        mChannelConfig, AUDIO_FORMAT);

                // hik AEC
                if (0 == mAECTYpe) {
                    // AEC type 0 ignores mMic and always records from the voice communication
                    // source.
                    mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                            mSampleRateInHz, mChannelConfig,
                            AUDIO_FORMAT, mMinBufferSize);

                    if (null == mAudioRecorder) {
                        return Integer.MIN_VALUE;
                    }

                    // system AEC
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The recorder's session id both feeds the static mID and binds the echo
                        // canceller to this recorder.
                        mID = mAudioRecorder.getAudioSessionId();
                        // 创建AcousticEchoCanceler 实例
                        if (AcousticEchoCanceler.isAvailable()) {
                            mAec = AcousticEchoCanceler.create(mID);
                            if (null != mAec) {
                                // setEnabled returns 0 (AudioEffect.SUCCESS) on success, and only
                                // then is the codec switched to intercom type 0, which the log
                                // reports as closing the codec-side AEC. If create returns null,
                                // mbSystemAEC keeps its previous value.
                                if (0 == mAec.setEnabled(true)) {
                                    mbSystemAEC = true;
                                    // 先关闭 hik AEC
                                    if (null != mAudioCodec) {
                                        mAudioCodec.setIntercomType(0);
                                    }
                                    Log.e(TAG, "system aec set succ,close hik aec");
                                } else {
                                    mbSystemAEC = false;
                                    Log.e(TAG, "system aec set fail");
                                }
                            }
                        } else {
                            mbSystemAEC = false;
                            Log.e(TAG, "system aec unsupportable");
                        }
                    } else {
                        // Below API 16 no session id is read, so getSessionID reports -1.
                        mID = -1;
                    }
                }
                // only hik AEC
                else {
                    // A nonzero AEC type records from the source picked by setMicroPhone and never
                    // creates a platform effect here.
                    mAudioRecorder = new AudioRecord(mMic, mSampleRateInHz,
                            mChannelConfig, AUDIO_FORMAT, mMinBufferSize);

                    if (null == mAudioRecorder) {
                        return Integer.MIN_VALUE;
                    }
                }

                // start record
                if (mAudioRecorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
                    // On an uninitialized recorder the method returns with the state still RELEASE
                    // and the recorder object still assigned, not released.
                    Log.i(TAG, "AudioRecord STATE_UNINITIALIZED");
                    return Integer.MIN_VALUE;
                }

                // 初始化音频编解码数据格式，使用默认值
                initAudioFormat();

                // 双通道PCM数据是存在一起的，这里 * 2
                if (2 == mChannelNum) {
                    // initAudioFormat just above set the mono sizes, e.g. 256 bytes and 128
                    // samples at 8000 Hz. Stereo frames are 4 bytes, so the read doubles to 512
                    // bytes and mPeriodInFrames becomes 256 samples across both channels, which is
                    // halved again below to 128 frames.
                    mBuffLen *= 2;
                    mPeriodInFrames = mBuffLen / 2;
                }
                // One read per notification fills exactly one period: 128 frames times 2 bytes is
                // 256 in mono, and times 4 bytes is 512 in stereo at 8000 Hz.
                mAudioBuffer = new byte[mBuffLen];
                if (null == mAudioBuffer) {
                    mAudioRecorder = null;
                    return -2147483646;
                }

                // apply double channel memory
                if (2 == mChannelNum) {
                    // Each channel buffer holds half the stereo read, which is exactly what
                    // stereo2mono writes for a full read, 256 bytes per channel at 8000 Hz.
                    mLeftAudioBuffer = new byte[mBuffLen / 2];
                    mRightAudioBuffer = new byte[mBuffLen / 2];
                    if ((null == mLeftAudioBuffer) ||
                            (null == mRightAudioBuffer)) {
                        mAudioRecorder = null;
                        return -2147483646;
                    }
                }

                // The notification period counts frames, so in stereo the sample count in
                // mPeriodInFrames is halved back to frames per channel, keeping notifications
                // every 16 ms at the standard rates.
                int iNotificationPeriod = mPeriodInFrames;
                // 如果是双通道，回调单通道长度，因为单通道的数据长度为双通道的一半
                if (2 == mChannelNum) {
                    iNotificationPeriod = mPeriodInFrames / 2;
                }

                // 设置回调
                mAudioRecorder.setRecordPositionUpdateListener(this);

                // A negative return means the period was rejected; the method returns with the
                // recorder kept and the state still RELEASE.
                if (mAudioRecorder.setPositionNotificationPeriod(iNotificationPeriod) < 0) {
                    return Integer.MIN_VALUE;
                }

                // 申请PS封装区域
                mMuxOutBuffer = new byte[2048];
                if (null == mMuxOutBuffer) {
                    mMuxOutBuffer = null;
                    return -2147483646;
                }
            }
            // Taken from the recorder rather than the parameter, so the branch chosen in
            // onPeriodicNotification matches the real interleaving; on a restart from STOP it also
            // overrides any channel count set by setAudioPlayParam since the last start.
            mChannelNum = mAudioRecorder.getChannelCount();
            mAudioRecorder.startRecording();
            // STOP rather than START, so notifications that fire while the encoders below are
            // opening return early.
            mRecordState = RECORD_STATUS_STOP;
        } catch (Exception e) {
            Log.i(TAG, "AudioRecord record exception: " + e.toString());
            // Any exception during setup frees the recorder and echo canceller through
            // releaseRecorder; the state field is not changed, so a failed first start stays in
            // RELEASE.
            releaseRecorder();
            return -2147483632;
        }

        // PCM audio codec
        if (mbPCM) {
            // Encoders open in codec-type order. The first failure returns its code at once, with
            // the recorder still capturing, the state still STOP and any encoders opened before it
            // left open until closeRecord.
            int iRet = mAudioCodec.openAudioEncoder(0);
            if (iRet != 0) {
                Log.e(TAG, "pcm openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            // Output array sizes are fixed per codec and do not scale with the sample rate.
            mEncPCMOutBuffer = new byte[1536];
            if (null == mEncPCMOutBuffer) {
                mEncPCMOutBuffer = null;
                return -2147483646;
            }
        }
        // G711A audio codec
        if (mbG711A) {
            int iRet = mAudioCodec.openAudioEncoder(1);
            if (iRet != 0) {
                Log.e(TAG, "G711A openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncG711AOutBuffer = new byte[160];
            if (null == mEncG711AOutBuffer) {
                mEncG711AOutBuffer = null;
                return -2147483646;
            }
        }

        // G711U audio codec
        if (mbG711U) {
            int iRet = mAudioCodec.openAudioEncoder(2);
            if (iRet != 0) {
                Log.e(TAG, "G711U openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncG711UOutBuffer = new byte[160];
            if (null == mEncG711UOutBuffer) {
                mEncG711UOutBuffer = null;
                return -2147483646;
            }
        }
        // G722 audio codec
        if (mbG722) {
            int iRet = mAudioCodec.openAudioEncoder(3);
            if (iRet != 0) {
                Log.e(TAG, "G722 openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncG722OutBuffer = new byte[640];
            if (null == mEncG722OutBuffer) {
                mEncG722OutBuffer = null;
                return -2147483646;
            }
        }
        // G726 audio codec
        if (mbG726) {
            int iRet = mAudioCodec.openAudioEncoder(4);
            if (iRet != 0) {
                Log.e(TAG, "G726 openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncG726OutBuffer = new byte[640];
            if (null == mEncG726OutBuffer) {
                mEncG726OutBuffer = null;
                return -2147483646;
            }
        }
        // MPEG2 audio codec
        if (mbMPEG2) {
            int iRet = mAudioCodec.openAudioEncoder(5);
            if (iRet != 0) {
                Log.e(TAG, "MPEG2 openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncMPEG2OutBuffer = new byte[2048];
            if (null == mEncMPEG2OutBuffer) {
                mEncMPEG2OutBuffer = null;
                return -2147483646;
            }
        }
        // AAC audio codec
        if (mbAAC) {
            int iRet = mAudioCodec.openAudioEncoder(6);
            if (iRet != 0) {
                Log.e(TAG, "AAC openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncAACOutBuffer = new byte[2048];
            if (null == mEncAACOutBuffer) {
                mEncAACOutBuffer = null;
                return -2147483646;
            }
        }
        // G723 audio codec
        if (mbG723) {
            int iRet = mAudioCodec.openAudioEncoder(7);
            if (iRet != 0) {
                Log.e(TAG, "G73 openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncG723OutBuffer = new byte[640];
            if (null == mEncG723OutBuffer) {
                mEncG723OutBuffer = null;
                return -2147483646;
            }
        }

        // G729 audio codec
        if (mbG729) {
            int iRet = mAudioCodec.openAudioEncoder(8);
            if (iRet != 0) {
                Log.e(TAG, "G729 openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncG729OutBuffer = new byte[640];
            if (null == mEncG729OutBuffer) {
                mEncG729OutBuffer = null;
                return -2147483646;
            }
        }

        // OPUS audio codec
        if (mbOPUS) {
            int iRet = mAudioCodec.openAudioEncoder(9);
            if (iRet != 0) {
                Log.e(TAG, "OPUS openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncOPUSOutBuffer = new byte[1280];
            if (null == mEncOPUSOutBuffer) {
                mEncOPUSOutBuffer = null;
                return -2147483646;
            }
        }
        // AACLD audio codec
        if (mbAACLD) {
            int iRet = mAudioCodec.openAudioEncoder(10);
            if (iRet != 0) {
                Log.e(TAG, "AACLD openAudioEncoder ERR:" + iRet);
                return iRet;
            }
            mEncAACLDOutBuffer = new byte[2048];
            if (null == mEncAACLDOutBuffer) {
                mEncAACLDOutBuffer = null;
                return -2147483646;
            }
        }

        // This first buffer is read and dropped before encoding starts; only a negative result
        // counts as failure, and the method then returns with the state still STOP.
        if (mAudioRecorder.read(mAudioBuffer, 0, mAudioBuffer.length) < 0) {
            return -2147483632;
        }

        // From this point notifications are read and encoded.
        mRecordState = RECORD_STATUS_START;

        // 判断获取采集状态
        if (mAudioRecorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // If the device did not actually start capturing, closeRecord tears everything down to
            // RELEASE before the error code is returned.
            closeRecord();
            Log.e(TAG, "AudioRecord RECORDSTATE_STOPPED");
            return -2147483632;
        }

        return 0;
    }

    /**************************************************************************
     * @Function: stopRecord
     * @Description: stop to record
     * @Input: None
     * @Output: None
     * @Return: 0 Success
     * 		其他:Failure
     * @Remark: None
     **************************************************************************/
    public synchronized int stopRecord() {
        // Only a fully started session can stop; the recorder, buffers and mux array are kept, so
        // a later startRecord resumes from STOP without rebuilding them.
        if (mRecordState != RECORD_STATUS_START) {
            return -2147483634;
        }

        if (mAudioRecorder != null) {
            mAudioRecorder.stop();
        }

        // close audio codec
        if (null != mAudioCodec) {
            // All encoders close together. clearCodecFlags also clears mbRecordParam, so
            // setAudioPlayParam must be called again before a restart, or no encoder opens and
            // notifications deliver only the raw capture callbacks.
            mAudioCodec.closeAudioEncoder();
        }

        mRecordState = RECORD_STATUS_STOP;
        clearCodecFlags();

        Log.i(TAG, "stop record");
        return 0;
    }

    /**************************************************************************
     * @Function: closeRecord
     * @Description: 关闭录音操作
     * @Input: None
     * @Output: None
     * @Return: 0:Success
     * 		其他:Failure
     * @Remark: None
     **************************************************************************/
    public synchronized int closeRecord() {
        // Repeated calls are harmless: once released, it returns 0 at once.
        if (mRecordState == RECORD_STATUS_RELEASE) {
            return 0;
        }

        // stop record
        if (mAudioRecorder != null) {
            // The listener is removed before release so no further position notifications reach
            // this object; this method shares the instance lock with onPeriodicNotification, so a
            // notification never runs midway through this teardown.
            mAudioRecorder.stop();
            mAudioRecorder.setRecordPositionUpdateListener(null);
            mAudioRecorder.release();
            mAudioRecorder = null;
        }

        // close audio codec
        if (null != mAudioCodec) {
            mAudioCodec.closeAudioEncoder();
        }
        clearCodecFlags();

        // destroy system AEC
        if (null != mAec) {
            mAec.release();
            mAec = null;
        }
        // Reset here so getAECType and the next start do not see the previous session's platform
        // AEC.
        mbSystemAEC = false;

        // destroy system AGC
        if (null != mAgc) {
            mAgc.release();
            mAgc = null;
        }

        // if for debug
        if (mbDebug) {
            // Each stream is nulled after closing, so the next session's first debug write opens a
            // fresh file.
            try {
                if (fos_Ori != null) {
                    fos_Ori.close();
                    fos_Ori = null;
                }

                if (fos_L != null) {
                    fos_L.close();
                    fos_L = null;
                }

                if (fos_R != null) {
                    fos_R.close();
                    fos_R = null;
                }

                if (fos_pcm != null) {
                    fos_pcm.close();
                    fos_pcm = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Only the encoded-data listener is dropped; the two capture listeners and the static
        // merge listener stay registered for the next session.
        mDataCallBack = null;

        // startRecord reallocates these arrays only for the codecs enabled at that time.
        mEncPCMOutBuffer = null; // PCM encode out buffer
        mEncG711AOutBuffer = null; // G711A encode out buffer
        mEncG711UOutBuffer = null; // G711U encode out buffer
        mEncG722OutBuffer = null; // G722 encode out buffer

        mEncG723OutBuffer = null; // G723 encode out buffer
        mEncG726OutBuffer = null; // G726 encode out buffer
        mEncG729OutBuffer = null; // G729 encode out buffer
        mEncAACOutBuffer = null; // AAC encode out buffer
        mEncAACLDOutBuffer = null; // AACLD encode out buffer
        mEncOPUSOutBuffer = null; // OPUS encode out buffer

        mEncMPEG2OutBuffer = null; // MPEG2 encode out buffer
        mMuxOutBuffer = null; // PS encode out buffer

        Log.i(TAG, "close record");
        mRecordState = RECORD_STATUS_RELEASE;

        return 0;
    }

    /**
     * Resets the first-call latch and every encoder flag, so the next setAudioPlayParam again sets
     * the rate and channels; stopRecord and closeRecord both call it after closing the encoders.
     */
    private void clearCodecFlags() {
        mbRecordParam = false;

        mbPCM = false;
        mbG711A = false;
        mbG711U = false;
        mbG722 = false;
        mbG726 = false;
        mbMPEG2 = false;

        mbAAC = false;
        mbG723 = false;
        mbG729 = false;
        mbOPUS = false;
        mbAACLD = false;
    }

    /**
     * Cleanup for startRecord's exception handler: frees the echo canceller and recorder but
     * leaves the state field, encoders, buffers and flags as they are.
     */
    private void releaseRecorder() {
        if (null != mAec) {
            mAec.release();
            mAec = null;
        }
        if (null != mAudioRecorder) {
            mAudioRecorder.release();
            mAudioRecorder = null;
        }
    }

    /**************************************************************************
     * @Function: onPeriodicNotification
     * @Description: 录音到了一定数据时触发的回调
     * @Input: record
     * @Output: None
     * @Return: None
     * @Remark: None
     **************************************************************************/
    @Override
    synchronized public void onPeriodicNotification(AudioRecord record) {

        // Skips notifications unless fully started, which covers the gap in startRecord between
        // startRecording and the encoders opening, and any callback that arrives after stopRecord.
        if (mRecordState != RECORD_STATUS_START) {
            return;
        }

        if (record == null) {
            Log.i(TAG, "record obj is null");
            return;
        }

        // Reads at most one period into the shared buffer; iLeftRet is the byte count, and it
        // drives both branches below.
        int iLeftRet = record.read(mAudioBuffer, 0, mAudioBuffer.length);

        // Zero, or a negative error code from read, skips this period with no callbacks at all.
        if (iLeftRet <= 0) {
            Log.i(TAG, "read bytes is 0");
            return;
        }

        // 单通道
        if (mChannelNum == 1) {
            // 单通道PCM数据回调
            if (mCapDataCallBack != null) {
                // Raw mono PCM goes out before encoding; the same array is reused by the next
                // read, so a listener must copy anything it keeps.
                mCapDataCallBack.onCaptureDataCallBack(mAudioBuffer, iLeftRet);
            }

            if (mbDebug) {
                try {
                    if (fos_pcm == null) {
                        // FileOutputStream without append truncates, so the first write of each
                        // session starts the file afresh.
                        fos_pcm = new FileOutputStream("/sdcard/Pcm.pcm");
                    }

                    if (fos_pcm != null) {
                        fos_pcm.write(mAudioBuffer, 0, iLeftRet);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Each pass hands preAudioData the first mReadDataLen bytes, and the loop continues
            // only while it returns 0. In mono mBuffLen equals mReadDataLen, so a full read is
            // exactly one chunk: at 8000 Hz 256 minus 256 leaves 0 and the loop ends after one
            // pass.
            int iRet = 0;
            // 分批进行编码
            while (0 == mAudioCodec.preAudioData(mAudioBuffer, mReadDataLen)) {
                int iLen = 0;
                // pcm encode
                if (mbPCM) {
                    // Every enabled codec encodes the same prepared chunk in turn; the second
                    // argument is the codec type number, and a result of zero or less means there
                    // is nothing to deliver this pass.
                    iLen = mAudioCodec.encodeAudioData(mEncPCMOutBuffer,
                            0);
                    if (iLen > 0) {
                        // With mbRTPType set, the encoded bytes are muxed into the shared
                        // mMuxOutBuffer and the listener gets muxAudioData's return as the length;
                        // otherwise it gets the codec's own output array and encoded length.
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncPCMOutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                0,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                0,
                                                mEncPCMOutBuffer,
                                                iLen);
                            }
                        }
                    }
                }
                if (mbG711A) {
                    iLen = mAudioCodec.encodeAudioData(mEncG711AOutBuffer,
                            1);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncG711AOutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                1,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                1,
                                                mEncG711AOutBuffer, iLen);
                            }
                        }
                    }
                }

                if (mbG711U) {
                    iLen = mAudioCodec.encodeAudioData(mEncG711UOutBuffer,
                            2);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncG711UOutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                2,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                2,
                                                mEncG711UOutBuffer, iLen);
                            }
                        }
                    }
                }

                if (mbG722) {
                    iLen = mAudioCodec.encodeAudioData(mEncG722OutBuffer,
                            3);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncG722OutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                3,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                3,
                                                mEncG722OutBuffer, iLen);
                            }
                        }
                    }
                }

                if (mbG726) {
                    iLen = mAudioCodec.encodeAudioData(mEncG726OutBuffer,
                            4);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncG726OutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                4,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                4,
                                                mEncG726OutBuffer, iLen);
                            }
                        }
                    }
                }

                if (mbMPEG2) {
                    iLen = mAudioCodec.encodeAudioData(mEncMPEG2OutBuffer,
                            5);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncMPEG2OutBuffer,
                                    iLen, mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                5,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                5,
                                                mEncMPEG2OutBuffer, iLen);
                            }
                        }
                    }
                }

                // G723 uses type 7 both for encoding and in the callback, matching
                // setAudioPlayParam's numbering even though it runs after MPEG2 here.
                if (mbG723) {
                    iLen = mAudioCodec.encodeAudioData(mEncG723OutBuffer,
                            7);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncG723OutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                7,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                7,
                                                mEncG723OutBuffer, iLen);
                            }
                        }
                    }
                }

                if (mbG729) {
                    iLen = mAudioCodec.encodeAudioData(mEncG729OutBuffer,
                            8);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncG729OutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                8,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                8,
                                                mEncG729OutBuffer, iLen);
                            }
                        }
                    }
                }

                if (mbOPUS) {
                    iLen = mAudioCodec.encodeAudioData(mEncOPUSOutBuffer,
                            9);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncOPUSOutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                9,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                9,
                                                mEncOPUSOutBuffer, iLen);
                            }
                        }
                    }
                }

                if (mbAACLD) {
                    iLen = mAudioCodec.encodeAudioData(mEncAACLDOutBuffer,
                            10);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncAACLDOutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                10,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                10,
                                                mEncAACLDOutBuffer, iLen);
                            }
                        }
                    }
                }

                // AAC, type 6, is encoded last in each pass, after AAC_LD, so listeners see codec
                // types out of numeric order when several are enabled.
                if (mbAAC) {
                    iLen = mAudioCodec.encodeAudioData(mEncAACOutBuffer,
                            6);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncAACOutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                6,
                                                mMuxOutBuffer,
                                                iRet);
                            }
                        } else {
                            if (mDataCallBack != null) {
                                mDataCallBack
                                        .onRecordDataCallBack(
                                                6,
                                                mEncAACOutBuffer, iLen);
                            }
                        }
                    }
                }

                // Consumes one chunk; any remainder is moved to the front so the next preAudioData
                // call sees it at offset 0.
                iLeftRet -= mReadDataLen;
                if (iLeftRet <= 0) {
                    break;
                }

                // not final pkg
                // move data
                System.arraycopy(mAudioBuffer, mReadDataLen, mAudioBuffer,
                        0, iLeftRet);
            }
        }
        // 双通道
        else if (mChannelNum == 2) {
            // 分左右通道PCM数据回调
            int iReadRet = stereo2mono(mAudioBuffer, iLeftRet,
                    mLeftAudioBuffer, mRightAudioBuffer, 16);
            // iReadRet is the byte count per channel, half the interleaved read for whole frames:
            // 512 bytes read at 8000 Hz gives 256 per channel. Zero means stereo2mono rejected the
            // input, and nothing is delivered.
            if (iReadRet <= 0) {
                return;
            }

            // The left channel goes to the capture listener and the right channel to the Ex
            // listener, both with the same per-channel length.
            if (mCapDataCallBack != null) {
                mCapDataCallBack.onCaptureDataCallBack(mLeftAudioBuffer,
                        iReadRet);
            }

            if (mCapDataCallBackEx != null) {
                mCapDataCallBackEx.onCaptureDataCallBackEx(mRightAudioBuffer, iReadRet);
            }

            // if for debug
            if (mbDebug) {
                try {
                    // All three debug files open lazily on the first stereo notification with
                    // debug enabled; the interleaved file gets the full read, the channel files
                    // get iReadRet bytes each.
                    if (fos_Ori == null) {
                        fos_Ori = new FileOutputStream("/sdcard/original.pcm");
                    }

                    if (fos_Ori != null) {
                        fos_Ori.write(mAudioBuffer, 0, iLeftRet);
                    }

                    if (fos_L == null) {
                        fos_L = new FileOutputStream("/sdcard/mono_left.pcm");
                    }

                    if (fos_L != null) {
                        fos_L.write(mLeftAudioBuffer, 0, iReadRet);
                    }

                    if (fos_R == null) {
                        fos_R = new FileOutputStream("/sdcard/mono_right.pcm");
                    }

                    if (fos_R != null) {
                        fos_R.write(mRightAudioBuffer, 0, iReadRet);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // 采用新的接口调用
            int iLeftDataLen = 256; // 256 bytes: 128 short
            // Chunks are a fixed 256 bytes per channel, whatever the rate: at 16000 Hz stereo each
            // channel holds 512 bytes, so the loop runs twice, moving the second half forward
            // after the first pass.
            int iRightDataLen = 256; // 256 bytes: 128 short
            int iLen = 0;
            int iRet = 0;
            int iTmpLen = iReadRet;
            // Only G711A and G711U are encoded in stereo mode; any other enabled codec produces no
            // output on this path.
            while (true) {
                // G711A encode
                if (mbG711A) {
                    // encodeAudioDataWithRef takes the left chunk as input and the right chunk as
                    // reference, writes into the codec's output array and returns its length;
                    // callback types 1 and 2 match the mono path.
                    iLen = mAudioCodec.encodeAudioDataWithRef(mLeftAudioBuffer, iLeftDataLen,
                            mRightAudioBuffer, iRightDataLen, mEncG711AOutBuffer);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncG711AOutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (null != mDataCallBack) {
                                mDataCallBack.onRecordDataCallBack(1,
                                        mMuxOutBuffer, iRet);
                            }
                        } else {
                            if (null != mDataCallBack) {
                                mDataCallBack.onRecordDataCallBack(1,
                                        mEncG711AOutBuffer, iLen);
                            }
                        }
                    }
                }
                // G711U encode
                if (mbG711U) {
                    iLen = mAudioCodec.encodeAudioDataWithRef(mLeftAudioBuffer, iLeftDataLen,
                            mRightAudioBuffer, iRightDataLen, mEncG711UOutBuffer);
                    if (iLen > 0) {
                        if (mbRTPType) {
                            iRet = mAudioCodec.muxAudioData(mEncG711UOutBuffer, iLen,
                                    mMuxOutBuffer);
                            if (null != mDataCallBack) {
                                mDataCallBack.onRecordDataCallBack(2,
                                        mMuxOutBuffer, iRet);
                            }
                        } else {
                            if (null != mDataCallBack) {
                                mDataCallBack.onRecordDataCallBack(2,
                                        mEncG711UOutBuffer, iLen);
                            }
                        }
                    }
                }

                // The loop ends once all per-channel bytes are counted as consumed.
                iTmpLen -= iLeftDataLen;
                if (iTmpLen <= 0) {
                    break;
                }
                // move data
                System.arraycopy(mLeftAudioBuffer, iLeftDataLen, mLeftAudioBuffer,
                        0, iTmpLen);
                // The right channel shifts by the same amount as the left just above, so input and
                // reference samples stay aligned for the next pass.
                System.arraycopy(mRightAudioBuffer, iRightDataLen, mRightAudioBuffer,
                        0, iTmpLen);
            }// end while true
        }
    }// end onPeriodicNotification

    /***********************************************************************
     * @Function: stereo2mono
     * @Description: 双通道转单通道
     * @Input: pSrcData, 源数据
     * srcLen, 数据长度
     * bitsPerSample，一个采样的数据宽度
     * @Output: pLeftData, 左声道pcm数据
     * pRightData, 右声道pcm数据
     * @Return: 转单声道后每个声道数据的大小
     * @Remark:
     ***********************************************************************/
    public int stereo2mono(byte[] pSrcData, int srcLen, byte[] pLeftData,
                           byte[] pRightData, int bitsPerSample) {
        // Null arrays or a non-positive length yield 0, which onPeriodicNotification treats as
        // nothing to deliver.
        if (null == pSrcData || srcLen <= 0 || null == pLeftData
                || null == pRightData)
            return 0;

        // bitsPerSample shifted right by 3 must equal 2, so 16 passes while 8 (giving 1) and 24
        // (giving 3) are rejected; only 16-bit samples in 4-byte stereo frames are handled.
        if (bitsPerSample >> 3 != 2) {
            Log.e(TAG, "stereo2mono: unsupport bits per sample:"
                    + bitsPerSample);
            return 0;
        }

        // Each stereo frame is 4 bytes: the left sample in bytes 0 and 1, the right in bytes 2 and
        // 3, copied as byte pairs so their order is kept.
        int cnt = 4;

        int iLeftIndex = 0;
        int iRightIndex = 0;

        // For srcLen 8 the loop runs at s = 0 and s = 4, writing 4 bytes into each channel array.
        for (int s = 0; s < srcLen; s += cnt) {

            pLeftData[iLeftIndex++] = pSrcData[s];
            pLeftData[iLeftIndex++] = pSrcData[s + 1];

            pRightData[iRightIndex++] = pSrcData[s + 2];
            pRightData[iRightIndex++] = pSrcData[s + 3];

        }

        // iLeftIndex differs from srcLen / 2 only when srcLen is not a multiple of 4, because the
        // last partial frame is still copied as four bytes; srcLen 6 gives iLeftIndex 4 against 3,
        // and 4 is returned.
        if (iLeftIndex != (srcLen / 2)) {
            return iLeftIndex;
        }

        return srcLen / 2;
    }

    /**************************************************************************
     * @Function: setAudioDataCallBack
     * @Description: 设置语音数据回调
     * @Input: listener:数据回调
     * @Output: None
     * @Return: None
     * @Remark: None
     **************************************************************************/
    public synchronized void setAudioDataCallBack(RecordDataCallBack listener) {
        // Replaced under the instance lock, so a swap never lands midway through a notification's
        // callbacks.
        mDataCallBack = listener;
    }

    /**************************************************************************
     * @Function: setAudioDataCallBack
     * @Description: 设置语音数据回调
     * @Input: listener:数据回调
     * @Output: None
     * @Return: None
     * @Remark: None
     **************************************************************************/
    public synchronized void setAudioDataCallBack(CaptureDataCallBack listener) {
        // Receives raw mono PCM, or the left channel in stereo, before any encoding.
        mCapDataCallBack = listener;
    }

    /**************************************************************************
     * @Function: setAudioDataCallBack
     * @Description: 设置语音数据回调
     * @Input: listener:数据回调
     * @Output: None
     * @Return: None
     * @Remark: None
     **************************************************************************/
    public synchronized void setAudioDataCallBack(CaptureDataCallBackEx listener) {
        // Called only in stereo mode, with the right channel.
        mCapDataCallBackEx = listener;
    }

    /**************************************************************************
     * @Function: setAudioDataCallBack
     * @Description: 设置语音数据回调
     * @Input: listener:数据回调
     * @Output: None
     * @Return: None
     * @Remark: None
     **************************************************************************/
    public synchronized void setAudioDataCallBack(AMerDataCallBack listener) {
        // Stored in a static field, so the latest call from any instance replaces the merge
        // listener for all of them.
        mAMerDataCallBack = listener;
    }

    /**************************************************************
     *
     *Function:       initAudioFormat
     *Description:    初始化音频格式
     *Input:          None
     *Output:         None
     *Return:         true:success
     *                false:failure
     **************************************************************/
    protected boolean initAudioFormat() {
        // 设置音频数据大小
        if (mSampleRateInHz != 8000 && mSampleRateInHz != 16000
                && mSampleRateInHz != 32000 && mSampleRateInHz != 48000) {
            // Rates other than 8, 16, 32 and 48 kHz fall back to 320-byte reads and 160-frame
            // periods, which are not tied to the rate: at 44100 Hz that is about 3.6 ms per
            // notification.
            mBuffLen = 320; // 默认回调长度
            mPeriodInFrames = mBuffLen / 2;
            mReadDataLen = mBuffLen;
        } else {
            // 8K 16bits ~ 48K 16bits
            mBuffLen = (mSampleRateInHz / 1000/*单位，毫秒*/) * 2 * 16;
            // periodInFrames 每16毫秒回调一次
            mPeriodInFrames = mBuffLen / 2;

            // For the standard rates each read holds 16 ms of 16-bit mono, e.g. 8 * 2 * 16 = 256
            // bytes at 8000 Hz or 1536 bytes at 48000 Hz. The encoder chunk equals the whole read,
            // so each mono notification is encoded in a single preAudioData pass.
            mReadDataLen = mBuffLen;
        }
        // Always returns true, and startRecord ignores the result.
        return true;
    }

    /**
     * @param data byte数组 PCM
     * @param len  byte数组有效长度
     * @Function: mixAudio
     * @Description: 音频混音处理
     * @Input: data byte数组 PCM
     * len byte数组有效长度
     * @Output: None
     * @Return: None
     * @Remark: None
     */
    private void mixAudio(byte[] data, int len) {
        // Returns without forwarding when data is null and len is not positive; otherwise the data
        // goes to the static merge listener if one is set.
        if ((data == null) && (len <= 0)) {
            return;
        }

        if (mAMerDataCallBack != null) {
            mAMerDataCallBack.onAMerDataCallBack(data, len);
        }
    }

    /**
     * @param data byte数组 PCM
     * @param len  byte数组有效长度
     * @Function: rtpAudio
     * @Description: 音频混音处理
     * @Input: data byte数组 PCM
     * len byte数组有效长度
     * @Output: None
     * @Return: None
     * @Remark: None
     */
    private void rtpAudio(byte[] data, int len) {
        // Same forwarding as mixAudio, to the same static merge listener.
        if ((data == null) && (len <= 0)) {
            return;
        }

        if (mAMerDataCallBack != null) {
            mAMerDataCallBack.onAMerDataCallBack(data, len);
        }
    }

    /**************************************************************************
     * @Function: setRTPType
     * @Description: 设置是否RTP封包数据
     * @Input: mEnable : true or false
     * @Output: None
     * @Return: None
     * @Remark: None
     **************************************************************************/
    public void setRTPType(boolean mEnable) {
        // Not synchronized and read per chunk by onPeriodicNotification, so a change applies from
        // the next encoded chunk.
        mbRTPType = mEnable;
    }

    /**
     * @param AECType
     * @Function: setAECType
     * @Description: set AEC type
     * @Input: index:
     * 		0:AEC 开
     * 		1:AEC 关
     */
    public void setAECType(int AECType) {
        // Read only when startRecord creates a recorder from RELEASE, so a change during a session
        // has no effect until closeRecord and a new start.
        mAECTYpe = AECType;
    }

    /**
     * @return iRet
     * @Function: getAECType
     * @Description: get AEC type
     * @Input: None
     * @Output: None
     * @Return:
     * 	    -1: not to recording
     * 		0: system AEC
     * 		1: hikAEC
     * @Remark: None
     */
    public int getAECType() {
        int iRet = -1;
        // In both STOP and START it reports 0 only if the platform echo canceller was enabled, and
        // 1 otherwise; after closeRecord it reports -1.
        if (mRecordState != RECORD_STATUS_RELEASE) {
            if (mbSystemAEC) {
                iRet = 0;
            } else {
                iRet = 1;
            }
        }
        return iRet;
    }

    /**
     * @param mbEnable
     * @Function: setWriteFile
     * @Description: enable writing audio data to file for debug
     * @Input: mbEnable: enable for debug flag
     * @Output: None
     * @Return: None
     * @Remark: None
     */
    public void setWriteFile(boolean mbEnable) {
        // Takes effect at the next notification, where the debug files open lazily.
        mbDebug = mbEnable;
    }

    /**
     * Callback for when the marker flag is reached on an AudioRecord.
     */
    @Override
    public void onMarkerReached(AudioRecord recorder) {
    }
}
