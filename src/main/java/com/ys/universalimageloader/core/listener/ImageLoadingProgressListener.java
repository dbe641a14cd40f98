package com.ys.universalimageloader.core.listener;

import android.view.View;

/** Download progress of one image, in bytes; called on the main thread. */
public interface ImageLoadingProgressListener {
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
