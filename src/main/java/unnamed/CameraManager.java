package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera while the scan screen shows: opens it on the preview surface, hands single
 * preview frames to the decode thread and asks for auto focus in a loop. One instance for the app.
 */
public final class CameraManager {
    private static final String TAG = "CameraManager";
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;
    private static final CameraManager instance = new CameraManager();

    public Camera camera;
    public boolean previewing;
    public final boolean useOneShotPreviewCallback = true;
    public final CameraConfig configManager = new CameraConfig();
    public final PreviewCallback previewCallback = new PreviewCallback();
    public final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    public Rect framingRectInPreview;
    private Rect framingRect;

    private CameraManager() {
    }

    public static CameraManager getInstance() {
        return instance;
    }

    /** Opens the camera on the surface; the first opening reads the screen and preview sizes. */
    public synchronized void openDriver(Context context, SurfaceHolder holder) throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
            if (camera == null) {
                throw new IOException("camera unavailable");
            }
        }
        camera.setPreviewDisplay(holder);
        configManager.configure(context, camera);
        framingRect = null;
        framingRectInPreview = null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    /** The centred square of the screen that the viewfinder frames, in screen pixels. */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = configManager.screenResolution;
            int side = Math.min(screen.x, screen.y) * 3 / 5;
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** The next preview frame goes to the handler as a message 'what' (arg1 width, arg2 height). */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.setHandler(handler, what);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public synchronized void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, what);
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                Logger.debug(TAG, "auto focus failed: " + e);
            }
        }
    }

    /** Screen size, the preview size chosen for it and the preview's pixel format. */
    public static final class CameraConfig {
        public Point screenResolution = new Point();
        public Point cameraResolution = new Point();
        public int previewFormat;
        public String previewFormatString;

        void configure(Context context, Camera camera) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
            Camera.Parameters parameters = camera.getParameters();
            // the camera delivers landscape frames: its long side matches the screen's long side
            int longSide = Math.max(screenResolution.x, screenResolution.y);
            int shortSide = Math.min(screenResolution.x, screenResolution.y);
            Camera.Size best = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    if (best == null || Math.abs(size.width - longSide) + Math.abs(size.height - shortSide)
                            < Math.abs(best.width - longSide) + Math.abs(best.height - shortSide)) {
                        best = size;
                    }
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                cameraResolution = new Point(best.width, best.height);
            } else {
                Camera.Size size = parameters.getPreviewSize();
                cameraResolution = new Point(size.width, size.height);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            previewFormat = parameters.getPreviewFormat();
            previewFormatString = parameters.get("preview-format");
        }
    }

    /** Sends one preview frame to the handler set last, then forgets the handler. */
    public final class PreviewCallback implements Camera.PreviewCallback {
        private Handler handler;
        private int what;

        public void setHandler(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Point resolution = configManager.cameraResolution;
            if (!useOneShotPreviewCallback) {
                camera.setPreviewCallback(null);
            }
            if (handler != null) {
                handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
                handler = null;
            }
        }
    }

    /** Tells the handler, a while after each focus, to focus again. */
    public static final class AutoFocusCallback implements Camera.AutoFocusCallback {
        private Handler handler;
        private int what;

        public void setHandler(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (handler != null) {
                Message message = handler.obtainMessage(what, success);
                handler.sendMessageDelayed(message, AUTO_FOCUS_INTERVAL_MS);
                handler = null;
            }
        }
    }
}
