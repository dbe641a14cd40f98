package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.zijunlin.Zxing.Demo.view.ViewfinderView;

/**
 * Hands the points the decoder finds on to the viewfinder overlay, which marks them.
 */
final class ViewfinderResultPoints implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    ViewfinderResultPoints(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
