package com.hikvision.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.List;

/** Recording through the audio engine's recorder: its start/stop rules and the frames it delivers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioRecoderTest {

    private static final int WRONG_STATE = -2147483634;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void encodesOneFramePerBufferWhileRecording() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return sizeInBytes;
            }
        });
        AudioRecoder recoder = new AudioRecoder(new AudioCodec());
        AudioCodecParam param = new AudioCodecParam();
        param.nCodecType = 1;
        param.nSampleRate = 8000;
        param.nChannel = 1;
        recoder.setAudioPlayParam(param);
        recoder.setAECType(1);
        List<int[]> frames = new ArrayList<>();
        recoder.setAudioDataCallBack((AudioEngineCallBack.RecordDataCallBack) (codec, data, length) ->
                frames.add(new int[]{codec, length}));

        assertEquals(0, recoder.startRecord(0));
        assertEquals(WRONG_STATE, recoder.startRecord(0));
        assertEquals(WRONG_STATE, recoder.setMicroPhone(2));

        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024);
        recoder.onPeriodicNotification(record);
        // 16 ms of 8 kHz 16-bit PCM is 256 bytes, 128 bytes of G711A.
        assertEquals(1, frames.size());
        assertArrayEquals(new int[]{1, 128}, frames.get(0));

        assertEquals(0, recoder.stopRecord());
        recoder.onPeriodicNotification(record);
        assertEquals(1, frames.size());
        assertEquals(0, recoder.closeRecord());
        assertEquals(0, recoder.setMicroPhone(2));
    }
}
