/*
 * Holds the MVP contracts of a player. PlayerCallback is the view side, which gets open, data,
 * frame, play, finish, stop and close events, while PlayerListener adds nothing to the base
 * presenter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public interface PlayerView {
    interface PlayerCallback extends BaseContract.MvpView {
        Context getContext();

        void onOpened();

        void onDataReceived(byte[] buf, int offset, int length);

        void onFrameCaptured(Bitmap bitmap);

        void onPlay();

        void onFinished();

        void onStop2();

        void onClosed();
    }

    interface PlayerListener extends BaseContract.MvpPresenter {

    }
}
