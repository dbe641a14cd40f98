package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;

import com.google.common.base.Optional;
import com.hikvision.hikconnect.playui.base.playview.PlayView;
import com.hikvision.hikconnect.playui.common.ComponentKey;
import com.hikvision.hikconnect.playui.common.PlayStatus;
import com.hikvision.hikconnect.playui.common.source.PlaySource;

import java.util.Calendar;

import io.reactivex.Observable;

/**
 * The controller of one play window (PlayView): it plays the window's source and holds the
 * components' controllers of that window. Declared in Java so that its callers may use either
 * the getters or the property names.
 */
public interface PlayContext {

    PlayStatus getPlayStatus();

    /**
     * Derived only from playStatus.
     */
    default boolean isPlaying() {
        return getPlayStatus() == PlayStatus.PLAYING;
    }

    boolean isNotInitialized();

    boolean isPlayable();

    boolean isFullscreen();

    /** The view that shows this window's waiting dialogs and toasts. */
    MvpContract.View2 getTimeInfo();

    Calendar getOsdTime();

    String getDeviceSerial();

    /**
     * getSourceInfo reads this for PlaybackSource and LivePlaySource. Any other source gives null.
     */
    PlaySource getPlaySource();

    default DeviceCameraItem getSourceInfo() {
        PlaySource source = getPlaySource();
        return source != null ? source.getDeviceCamera() : null;
    }

    Handler getHandler();

    int getWindowCount();

    int getPlayWindowCount();

    int getCurrentWindowIndex();

    long getPlayTime();

    /** The size of the video the player reported when the play succeeded; 0 before. */
    default int getVideoWidth() {
        return 0;
    }

    default int getVideoHeight() {
        return 0;
    }

    /** The error code of the last failure. */
    int getVideoType();

    Observable<Optional<Bitmap>> getCoverImage();

    <T extends BaseController> T getComponent(ComponentKey key);

    void addComponent(BaseController component);

    void removeComponent(BaseController component);

    void addCallback(PlayCallback callback);

    void removeCallback(PlayCallback callback);

    void setPlayView(PlayView view);

    /**
     * RectZoomController2 passes both rects after a zoom or pan, and null for both on reset.
     */
    void updateRect(RectF contentRect, RectF displayRect);

    /** Keeps the verification code typed for the device; the next play uses it. */
    void setStatusText(String text);

    /** Starts the play unless it runs already; enabled turns its sound on. */
    void setAudioEnabled(boolean enabled);

    boolean isAudioEnabled();

    /** Plays while the window is shown and its page in the foreground, and stops otherwise. */
    void play();

    boolean isWindowReady(int index);

    void enableAudioIfVisible();

    void stop();

    void startStream();

    void stopStream();

    boolean startCapture();

    boolean stopCapture();

    /**
     * SpeedController calls setRecording(false) on the record component before changing speed.
     */
    void setRecording(boolean isRecording);
}
