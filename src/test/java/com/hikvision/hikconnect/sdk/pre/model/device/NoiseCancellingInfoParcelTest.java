package com.hikvision.hikconnect.sdk.pre.model.device;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Parceler wrapper writes through org.parceler.IdentityCollection; a round trip through a real
 * Parcel must give back every field, the stored key included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NoiseCancellingInfoParcelTest {

    @Test
    public void parcelRoundTripKeepsFieldsAndStoredKey() {
        NoiseCancellingInfo info = new NoiseCancellingInfo("ABC123", 2, 5);
        info.setKey("stored-key");
        Parcel parcel = Parcel.obtain();
        new NoiseCancellingInfo$$Parcelable(info).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        NoiseCancellingInfo copy = NoiseCancellingInfo$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();

        assertEquals("ABC123", copy.getDeviceSerial());
        assertEquals(2, copy.getChannelNo());
        assertEquals(5, copy.getLevel());
        assertEquals("stored-key", copy.getKey());
        parcel.recycle();
    }
}
