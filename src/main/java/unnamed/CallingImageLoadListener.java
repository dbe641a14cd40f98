/*
 * Handles the callbacks for loading the call picture: it shows or hides the progress view and
 * writes results back into the owning view's shared fields. A start empties loadedImageUri; a
 * completion stores the URI and clears needsPassword. A decrypt code failure on the selected item,
 * when no retry is pending, sets needsPassword and decryptRetrying and opens the password dialog
 * with the same serial, checksum and URL.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.ys.universalimageloader.core.assist.FailReason;
import com.ys.universalimageloader.core.listener.ImageLoadingListener;
import com.hikvision.hikconnect.R;

final class CallingImageLoadListener implements ImageLoadingListener {
    final CallingDetailOpenView owner;
    final CallingDetailOpenView.CallingImageAdapter.ViewHolder holder;
    final String deviceSerial;
    final String checksum;
    final String picUrl;
    final boolean needsDecrypt;

    CallingImageLoadListener(CallingDetailOpenView owner, CallingDetailOpenView.CallingImageAdapter.ViewHolder holder, String deviceSerial, String checksum, String picUrl, boolean needsDecrypt) {
        this.owner = owner;
        this.holder = holder;
        this.deviceSerial = deviceSerial;
        this.checksum = checksum;
        this.picUrl = picUrl;
        this.needsDecrypt = needsDecrypt;
    }

    public final void onLoadingStarted(String str, View view) {
        holder.progress.setVisibility(View.VISIBLE);
        owner.loadedImageUri = "";
    }

    public final void onLoadingFailed(String str, View view, FailReason failReason) {
        int position = (Integer) view.getTag(R.id.tag_key_position);
        Logger.d("CallingDetailOpenView", "position为" + position);
        // The dialog appears once per selection, only for decrypt code errors, and only when the
        // failed view is the selected gallery item. Other failures just hide the progress view.
        if (!owner.decryptRetrying && failReason.getType() == FailReason.FailType.DECRYPT_CODE_ERROR && position == owner.zoomGallery.getSelectedItemPosition()) {
            owner.needsPassword = true;
            owner.decryptRetrying = true;
            owner.showPasswordDialog(deviceSerial, checksum, picUrl, owner.imageAdapter);
        }
        holder.progress.setVisibility(View.GONE);
    }

    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        // An encrypted picture that loads successfully triggers a broadcast with a fixed action.
        if (needsDecrypt) {
            Intent intent = new Intent();
            intent.setAction("com.vedeogo.action.ALARM_MESSAGE_DISPLAY_PASSWORD_UPDATE");
            owner.getContext().sendBroadcast(intent);
        }
        holder.progress.setVisibility(View.GONE);
        // The decoded bitmap is stored as the view's plain tag.
        view.setTag(bitmap);
        owner.loadedImageUri = str;
        owner.needsPassword = false;
    }

    public final void onLoadingCancelled(String str, View view) {
        holder.progress.setVisibility(View.GONE);
    }
}
