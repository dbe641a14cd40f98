/*
 * Loads the cover image of a cloud recording with Glide, resolving its URL from the file and the
 * device serial. With a target view, the bitmap goes into it, using the same drawable as both
 * placeholder and error image. Without a view, the image is only preloaded into Glide's cache, and
 * an empty URL clears any load on the given view.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.hikvision.hikconnect.sdk.cloud.CloudFile;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.R;

public final class CoverLoader {
    private Context context;
    private DeviceInfoEx deviceInfo;

    public CoverLoader(Context context, DeviceInfoEx deviceInfo) {
        this.context = context;
        this.deviceInfo = deviceInfo;
    }

    public final void loadCover(CloudFile file, ImageView imageView) {
        String coverUrl = CoverResolver.getCoverUrl(file, deviceInfo.getDeviceSerial());
        if (!TextUtils.isEmpty(coverUrl)) {
            if (imageView != null) {
                Logger.log("loadCoverPic", coverUrl);
                Glide.with(this.context).asBitmap().apply(RequestOptions.placeholderOf(R.drawable.notify_bg)
                        .error(R.drawable.notify_bg)).load((Object) (new CoverModel(coverUrl))).into((ImageView) imageView);
            } else {
                Glide.with(this.context).asBitmap().apply(RequestOptions.placeholderOf(R.drawable.notify_bg)
                        .error(R.drawable.notify_bg)).load((Object) (new CoverModel(coverUrl))).preload();
            }
        } else if (imageView != null) {
            // Clearing cancels an earlier load, so a reused view is not filled later with a stale
            // cover.
            Glide.with(this.context).clear(imageView);
        }

    }

}
