package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.hikvision.hikconnect.sdk.cloud.CloudFile;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;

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
                GlideUtils.with(this.context).a().a(RequestOptions.d(AppResourceIds3.DrawableRes.notify_bg)
                        .b(AppResourceIds3.DrawableRes.notify_bg)).a((Object) (new CoverModel(coverUrl))).a((ImageView) imageView);
            } else {
                GlideUtils.with(this.context).a().a(RequestOptions.d(AppResourceIds3.DrawableRes.notify_bg)
                        .b(AppResourceIds3.DrawableRes.notify_bg)).a((Object) (new CoverModel(coverUrl))).c();
            }
        } else if (imageView != null) {
            GlideUtils.with(this.context).a(imageView);
        }

    }

}
