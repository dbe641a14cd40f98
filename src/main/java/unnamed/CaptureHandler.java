/*
 * Drives a barcode scan loop on the UI thread, paired with a background decode thread. The
 * constructor starts that thread and the camera preview, then asks the camera for one frame for
 * the decode thread and one autofocus callback for this handler. Each decode_failed reply requests
 * the next frame, and each auto_focus message re-requests focus while scanning. decode_succeeded
 * hands the text to the activity and stops the loop until restart_preview arrives. The state field
 * gates these steps, and quitSynchronously must run to stop the camera and end the thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.hikvision.hikconnect.scancode.activity.BaseQrCodeActivity;

import java.util.Vector;
import com.hikvision.hikconnect.R;

public final class CaptureHandler extends Handler {
    
    private static final String TAG;
    private final BaseQrCodeActivity activity;
    private final DecodeThread decodeThread;

    /**
     * Holds a DecodeState value: PREVIEW while frames are being requested, SUCCESS after a result
     * and at start (so restartPreviewAndDecode runs), and DONE after quitSynchronously.
     */
    private int state;

    static {
        TAG = "cbj";
    }

    public CaptureHandler(BaseQrCodeActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        this.decodeThread = new DecodeThread(activity, decodeFormats, characterSet, new ViewfinderResultPoints(activity.getViewfinderView()));
        this.decodeThread.start();
        this.state = DecodeState.SUCCESS;
        CameraManager cameraManager = CameraManager.getInstance();
        // Starts the preview only when a camera is open and not yet previewing, and records that
        // in the shared previewing flag.
        if (cameraManager.camera != null && !cameraManager.previewing) {
            cameraManager.camera.startPreview();
            cameraManager.previewing = true;
        }
        restartPreviewAndDecode();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            // Focus is re-requested only while scanning, so after a success or a quit the pending
            // focus callback ends the focus loop.
            if (this.state == DecodeState.PREVIEW) {
                CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            Logger.debug(TAG, "Got restart preview message");
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            Logger.debug(TAG, "Got decode succeeded message");
            // Leaving PREVIEW stops the auto_focus loop, and a later restart_preview can start
            // scanning again.
            this.state = DecodeState.SUCCESS;
            Bundle data = message.getData();
            if (data != null) {
                data.getParcelable("barcode_bitmap");
            }
            // The decode thread sends a zxing Result; a plain String is also accepted, and any
            // other object is ignored.
            if ((message.obj instanceof Result)) {
                activity.handleDecodeResult(((Result) message.obj).getText());
            }
            else {
                if (message.obj instanceof String) {
                    activity.handleDecodeResult((String) message.obj);
                }
            }
        }
        else if (message.what == R.id.decode_failed) {
            // Stays in PREVIEW and asks for the next frame, so scanning repeats one frame at a
            // time until a decode succeeds.
            this.state = DecodeState.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(this.decodeThread.getHandler(), R.id.decode);
        } else if (message.what == R.id.return_scan_result) {
            Logger.debug(TAG, "Got return scan result message");
            this.activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
            this.activity.finish();
        } else if (message.what == R.id.launch_product_query) {
            Logger.debug(TAG, "Got product query message");
            String url = (String) message.obj;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            this.activity.startActivity(intent);
        }
    }

    public final void quitSynchronously() {
        // Set first, so auto_focus and restart_preview messages still in the queue find a state
        // that makes them do nothing.
        this.state = DecodeState.DONE;
        CameraManager cameraManager = CameraManager.getInstance();
        if (cameraManager.camera != null && cameraManager.previewing) {
            if (!cameraManager.useOneShotPreviewCallback) {
                cameraManager.camera.setPreviewCallback(null);
            }
            try {
                // A failing cancelAutoFocus is ignored, so the preview is still stopped and both
                // callbacks are cleared.
                cameraManager.camera.cancelAutoFocus();
            } catch (RuntimeException e) {
            }
            cameraManager.camera.stopPreview();
            cameraManager.previewCallback.setHandler(null, 0);
            cameraManager.autoFocusCallback.setHandler(null, 0);
            cameraManager.previewing = false;
        }
        // Ends the decode thread's looper, and join then waits for the thread to exit, so no new
        // result can be posted. Results already queued are removed below.
        Message.obtain(this.decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            this.decodeThread.join();
        } catch (InterruptedException e) {
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.auto_focus);
    }

    /**
     * Acts only from SUCCESS, so a restart while frames are already being requested does not start
     * a second frame or focus chain.
     */
    private void restartPreviewAndDecode() {
        if (this.state == DecodeState.SUCCESS) {
            this.state = DecodeState.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(this.decodeThread.getHandler(), R.id.decode);
            CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
            this.activity.getViewfinderView().drawViewfinder();
        }
    }

    static final class DecodeState {
        public static final int DONE;
        public static final int PREVIEW;
        private static final int[] VALUES;
        public static final int SUCCESS;

        protected DecodeState() {
        }

        static {
            PREVIEW = 1;
            SUCCESS = 2;
            DONE = 3;
            VALUES = new int[]{ PREVIEW, SUCCESS, DONE };
        }
    }
}
