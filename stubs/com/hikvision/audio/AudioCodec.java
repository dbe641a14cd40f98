/*
 * The public calls are synchronized and need open() first: setAudioParam and startRecord give
 * ERR_ORDER before it, and setAudioParam accepts only type 1. The package-private encoder path
 * runs in order. openAudioEncoder sets one bit per codec 0–10 and keeps the last one. preAudioData
 * copies the block into a buffer that only grows. encodeAudioData encodes that block. muxAudioData
 * prefixes a 12-byte RTP header, whose payload type follows the last opened codec and whose
 * timestamp advances by the payload length.
 */
package com.hikvision.audio;

/**
 * Stand-in for the native audio engine's codec object. Recording runs in the engine's own
 * {@link AudioRecoder}; this class does the work the recorder asks of the native codec, in Java:
 * it takes PCM blocks, encodes them as PCM, G711A or G711U (other codecs are not available in the
 * stand-in and encode nothing) and packs them into RTP.
 */
public class AudioCodec {

    /** Error codes, in the engine's own style. */
    public static final int ERR_PARAMETER = -2147483645;
    public static final int ERR_ORDER = -2147483634;

    private static final int RECORD = 1;

    private final AudioRecoder recorder = new AudioRecoder(this);
    private boolean opened;
    private int intercomType;
    private int openEncoders;
    private byte[] block = new byte[0];
    private int blockLength;
    private int lastCodec;
    private int rtpSequence;
    private int rtpTimestamp;

    public synchronized int open() {
        opened = true;
        return 0;
    }

    public synchronized int close() {
        recorder.closeRecord();
        opened = false;
        return 0;
    }

    public synchronized int setMicroPhone(int index) {
        return recorder.setMicroPhone(index);
    }

    public synchronized void setAECType(int type) {
        recorder.setAECType(type);
    }

    public synchronized int setIntercomType(int type) {
        intercomType = type;
        return 0;
    }

    /** Sets the parameters of the recording (type 1). */
    public synchronized int setAudioParam(AudioCodecParam param, int type) {
        if (!opened) {
            return ERR_ORDER;
        }
        if (param == null || type != RECORD) {
            return ERR_PARAMETER;
        }
        recorder.setAudioPlayParam(param);
        return 0;
    }

    public synchronized void setAudioCallBack(AudioEngineCallBack.CaptureDataCallBack callBack) {
        recorder.setAudioDataCallBack(callBack);
    }

    public synchronized int startRecord() {
        if (!opened) {
            return ERR_ORDER;
        }
        return recorder.startRecord(0);
    }

    public synchronized int stopRecord() {
        return recorder.stopRecord();
    }

    int openAudioEncoder(int codecType) {
        if (codecType < 0 || codecType > 10) {
            return ERR_PARAMETER;
        }
        openEncoders |= 1 << codecType;
        lastCodec = codecType;
        return 0;
    }

    int closeAudioEncoder() {
        openEncoders = 0;
        return 0;
    }

    /** Takes the next PCM block to encode. */
    int preAudioData(byte[] data, int length) {
        if (openEncoders == 0) {
            return ERR_ORDER;
        }
        if (data == null || length <= 0 || length > data.length) {
            return ERR_PARAMETER;
        }
        if (block.length < length) {
            block = new byte[length];
        }
        System.arraycopy(data, 0, block, 0, length);
        blockLength = length;
        return 0;
    }

    /** Encodes the current block; returns the encoded length, or a negative error code. */
    int encodeAudioData(byte[] out, int codecType) {
        if ((openEncoders & (1 << codecType)) == 0) {
            return ERR_ORDER;
        }
        return encode(block, blockLength, out, codecType);
    }

    /** Encodes a block with its echo reference; the stand-in has no echo canceller. */
    int encodeAudioDataWithRef(byte[] data, int length, byte[] reference, int referenceLength, byte[] out) {
        int codec = (openEncoders & (1 << 1)) != 0 && (lastCodec == 1 || (openEncoders & (1 << 2)) == 0) ? 1 : 2;
        if ((openEncoders & (1 << codec)) == 0) {
            return ERR_ORDER;
        }
        return encode(data, length, out, codec);
    }

    /** Packs encoded audio into one RTP packet. */
    int muxAudioData(byte[] data, int length, byte[] out) {
        if (data == null || out == null || length < 0 || length + 12 > out.length) {
            return ERR_PARAMETER;
        }
        int payloadType = lastCodec == 1 ? 8 : lastCodec == 2 ? 0 : 96;
        rtpSequence = (rtpSequence + 1) & 0xFFFF;
        out[0] = (byte) 0x80;
        out[1] = (byte) payloadType;
        out[2] = (byte) (rtpSequence >> 8);
        out[3] = (byte) rtpSequence;
        for (int i = 0; i < 4; i++) {
            out[4 + i] = (byte) (rtpTimestamp >>> (24 - 8 * i));
            out[8 + i] = (byte) (intercomType >>> (24 - 8 * i));
        }
        rtpTimestamp += length;
        System.arraycopy(data, 0, out, 12, length);
        return length + 12;
    }

    private static int encode(byte[] pcm, int length, byte[] out, int codecType) {
        switch (codecType) {
            case 0:
                if (out.length < length) {
                    return ERR_PARAMETER;
                }
                System.arraycopy(pcm, 0, out, 0, length);
                return length;
            case 1:
            case 2:
                int samples = length / 2;
                if (out.length < samples) {
                    return ERR_PARAMETER;
                }
                for (int i = 0; i < samples; i++) {
                    short sample = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
                    out[i] = codecType == 1 ? aLaw(sample) : muLaw(sample);
                }
                return samples;
            default:
                return 0;
        }
    }

    private static byte aLaw(short sample) {
        int pcm = sample >> 3;
        int mask = pcm >= 0 ? 0xD5 : 0x55;
        if (pcm < 0) {
            pcm = -pcm - 1;
        }
        int segment = 0;
        while (segment < 8 && pcm > (0x20 << segment) - 1) {
            segment++;
        }
        if (segment >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int value = segment << 4 | (segment < 2 ? (pcm >> 1) & 0x0F : (pcm >> segment) & 0x0F);
        return (byte) (value ^ mask);
    }

    private static byte muLaw(short sample) {
        int pcm = sample >> 2;
        int mask = 0xFF;
        if (pcm < 0) {
            pcm = -pcm;
            mask = 0x7F;
        }
        pcm = Math.min(pcm, 8159) + 33;
        int segment = 0;
        while (segment < 8 && pcm > (0x40 << segment) - 1) {
            segment++;
        }
        if (segment >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int value = segment << 4 | ((pcm >> (segment + 1)) & 0x0F);
        return (byte) (value ^ mask);
    }
}
