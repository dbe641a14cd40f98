/*
 * Runs on the decode thread and turns each camera preview frame into a decode_succeeded or
 * decode_failed message for the activity's capture handler. A decode message carries the frame
 * bytes in obj, with the width and height in arg1 and arg2. The frame is rotated a quarter turn
 * and cropped to the framing rectangle mapped into preview coordinates. It is then binarized and
 * passed to the zxing reader. A quit message stops this thread's looper.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.hikvision.hikconnect.scancode.activity.BaseQrCodeActivity;

import java.util.Hashtable;
import com.hikvision.hikconnect.R;

final class DecodeHandler extends Handler {
    private static final String TAG;
    private final BaseQrCodeActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();

    static {
        TAG = "cbl";
    }

    DecodeHandler(BaseQrCodeActivity capActivity, Hashtable<DecodeHintType, Object> hints) {
        this.reader.setHints(hints);
        this.activity = capActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            byte[] data = (byte[]) message.obj;
            int width = message.arg1;
            int height = message.arg2;
            byte[] rotatedData = new byte[data.length];
            // rotate the preview frame by 90 degrees
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // Rotates clockwise. The pixel at row i, column j moves to row j, column
                    // height-1-i, so the result is height wide and width tall. With width 4 and
                    // height 2, source index 0 lands at index 1. Only the first width*height bytes
                    // are copied, and the rest of rotatedData stays zero.
                    rotatedData[(((j * height) + height) - i) - 1] = data[(i * width) + j];
                }
            }
            long start = System.currentTimeMillis();
            PlanarLuminanceSource source;
            CameraManager instance = CameraManager.getInstance();
            // Computed once and cached on the shared CameraManager, so later frames reuse it; it
            // maps screen pixels to rotated-preview pixels. Horizontal edges scale by camera
            // height over screen width, and vertical edges by camera width over screen height.
            // With a 1280x720 camera and a 1080x1920 screen, left 240 becomes 240*720/1080 = 160
            // and top 600 becomes 600*1280/1920 = 400. Integer division truncates.
            if (instance.framingRectInPreview == null) {
                Rect rect = new Rect(instance.getFramingRect());
                Point cameraResolution = instance.configManager.cameraResolution;
                Point screenResolution = instance.configManager.screenResolution;
                rect.left = rect.left * cameraResolution.y / screenResolution.x;
                rect.right = rect.right * cameraResolution.y / screenResolution.x;
                rect.top = rect.top * cameraResolution.x / screenResolution.y;
                rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
                instance.framingRectInPreview = rect;
            }
            Rect framingRectInPreview = instance.framingRectInPreview;
            int format = instance.configManager.previewFormat;
            String previewFormatString = instance.configManager.previewFormatString;
            // Formats 16 and 17, or a format string of yuv420p, are decoded the same way; any
            // other preview format throws on this thread.
            if (format != 16 && format != 17) {
                if ("yuv420p".equals(previewFormatString)) {
                    source = new PlanarLuminanceSource(rotatedData, height, width, framingRectInPreview.left,
                            framingRectInPreview.top, framingRectInPreview.width(), framingRectInPreview.height());
                } else {
                    throw new IllegalArgumentException("Unsupported picture format: " + format + '/' + previewFormatString);
                }
            } else {
                // Height and width are passed swapped to describe the rotated image, which is
                // height wide and width tall.
                source = new PlanarLuminanceSource(rotatedData, height, width, framingRectInPreview.left, framingRectInPreview.top, framingRectInPreview.width(), framingRectInPreview.height());
            }
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = null;
            try {
                result = this.reader.decodeWithState(binaryBitmap);
            } catch (ReaderException e) {
            } finally {
                // Reset runs whether or not decoding threw, so no reader state carries over to the
                // next frame.
                this.reader.reset();
            }
            // A ReaderException leaves result null, which falls through to decode_failed and makes
            // the capture handler ask for another frame.
            if (result != null) {
                long end = System.currentTimeMillis();
                Logger.debug(TAG, "Found barcode (" + (end - start) + " ms):\n" + result
                        .toString());
                Message successMessage = Message.obtain(this.activity.captureHandler, R.id.decode_succeeded, result);
                Bundle bundle = new Bundle();
                // Attaches a bitmap made from the cropped luminance source under barcode_bitmap,
                // alongside the Result in obj.
                bundle.putParcelable("barcode_bitmap", source.toBitmap());
                successMessage.setData(bundle);
                successMessage.sendToTarget();
                return;
            }
            Message.obtain(this.activity.captureHandler, R.id.decode_failed).sendToTarget();
        } else if (message.what == R.id.quit) {
            // Ends Looper.loop in DecodeThread.run, letting the thread finish so the join in
            // CaptureHandler.quitSynchronously returns.
            Looper.myLooper().quit();
        }
    }
}
