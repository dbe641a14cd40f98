/*
 * fetch() turns an address into a local file on a fixed thread pool: reused or downloaded into the
 * disk cache, then decrypted into the decrypt cache when asked. Results are posted to the main
 * thread, where show() has Glide decode the file into the view. Each ImageView maps to its latest
 * task, so a new load cancels the old one and a posted result whose task is no longer current is
 * dropped. init must run first; config() throws until then.
 */
package com.ys.universalimageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.ys.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.ys.universalimageloader.core.assist.FailReason;
import com.ys.universalimageloader.core.download.DecryptFileInfo;
import com.ys.universalimageloader.core.download.ImageDownloader;
import com.ys.universalimageloader.core.listener.ImageLoadingListener;
import com.ys.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.ImageStreamDownloader;

/**
 * The app's image loader. An image is fetched once into the disk cache through the downloader;
 * an encrypted picture is decrypted into the decrypt cache with its DecryptFileInfo. Glide then
 * decodes the file, keeps the bitmap in memory and shows it.
 */
public class ImageLoader {

    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance.
     */
    private static volatile ImageLoader instance;

    private ImageLoaderConfiguration configuration;
    /**
     * Built by init; displayImage and loadImage run their fetches here.
     */
    private ExecutorService executor;
    private ImageDownloader downloader;
    /**
     * Worker results and progress updates reach listeners and views through this main-looper
     * handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Latest task per view, guarded by locking the map; weak keys let a discarded view's entry be
     * collected.
     */
    private final Map<ImageView, Future<?>> tasks = new WeakHashMap<>();

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Calling it again replaces the configuration, pool and downloader.
     */
    public synchronized void init(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
        executor = Executors.newFixedThreadPool(configuration.threadPoolSize);
        // Without a configured downloader, an ImageStreamDownloader on the configuration's context
        // is used.
        downloader = configuration.downloader != null ? configuration.downloader
                : new ImageStreamDownloader(configuration.context);
    }

    /**
     * Loads and cache calls come through here, so use before init fails with
     * IllegalStateException.
     */
    private ImageLoaderConfiguration config() {
        if (configuration == null) {
            throw new IllegalStateException("ImageLoader must be initialised with init() first");
        }
        return configuration;
    }

    public UnlimitedDiscCache getDiskCache() {
        return config().diskCache;
    }

    public void clearDiskCache() {
        config().diskCache.clear();
    }

    public void clearDecryptDiskCache() {
        config().decryptDiskCache.clear();
    }

    public void displayImage(String uri, ImageView view, DisplayImageOptions options, ImageLoadingListener listener) {
        displayImage(uri, view, options, listener, null);
    }

    /** Loads the image into the view; listener and progressListener may be null. */
    public void displayImage(final String uri, final ImageView view, final DisplayImageOptions options,
                             final ImageLoadingListener listener, final ImageLoadingProgressListener progressListener) {
        // Null options mean defaults with caching off, so cacheOnDisk false makes each call
        // download again.
        final DisplayImageOptions opts = options != null ? options : new DisplayImageOptions.Builder().build();
        // Cancelled first so an older load cannot land after this one.
        cancelDisplayTask(view);
        // Null or empty address: no fetch, just the empty-address image and an UNKNOWN failure on
        // the calling thread.
        if (TextUtils.isEmpty(uri)) {
            if (opts.imageForEmptyUri != 0) {
                view.setImageResource(opts.imageForEmptyUri);
            }
            if (listener != null) {
                listener.onLoadingFailed(uri, view, new FailReason(FailReason.FailType.UNKNOWN, null));
            }
            return;
        }
        if (listener != null) {
            listener.onLoadingStarted(uri, view);
        }
        if (opts.imageOnLoading != 0) {
            view.setImageResource(opts.imageOnLoading);
        }
        // Throws here, before submit, if init never ran and executor is still null.
        config();
        // The task needs its own Future to detect staleness, but submit returns it only
        // afterwards; this holder is filled below.
        final Future<?>[] self = new Future<?>[1];
        Future<?> task = executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(uri, opts, view, progressListener);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (tasks) {
                                // Drop the result if the view was cancelled or given a newer task
                                // since.
                                if (tasks.get(view) != self[0]) {
                                    return;
                                }
                            }
                            show(uri, file, view, opts, listener);
                        }
                    });
                } catch (final FetchException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (tasks) {
                                if (tasks.get(view) != self[0]) {
                                    return;
                                }
                            }
                            // Decrypt failures prefer imageOnDecryptFail; otherwise imageOnFail,
                            // and with neither set the view is left as is.
                            if (e.reason.getType() == FailReason.FailType.DECRYPT_CODE_ERROR && opts.imageOnDecryptFail != 0) {
                                view.setImageResource(opts.imageOnDecryptFail);
                            } else if (opts.imageOnFail != 0) {
                                view.setImageResource(opts.imageOnFail);
                            }
                            if (listener != null) {
                                listener.onLoadingFailed(uri, view, e.reason);
                            }
                        }
                    });
                }
            }
        });
        // Set under the same lock the posted callbacks read, so they compare against this task.
        synchronized (tasks) {
            self[0] = task;
            tasks.put(view, task);
        }
    }

    private void show(final String uri, File file, ImageView view, final DisplayImageOptions opts,
                      final ImageLoadingListener listener) {
        // The file is local, so Glide's disk cache is off; keying by lastModified makes a re-saved
        // file decode afresh instead of reusing a memory-cached bitmap.
        Glide.with(config().context).asBitmap().load(file)
                .signature(new ObjectKey(file.lastModified()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(!opts.cacheInMemory)
                .into(new CustomViewTarget<ImageView, Bitmap>(view) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        getView().setImageBitmap(resource);
                        if (listener != null) {
                            listener.onLoadingComplete(uri, getView(), resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Undecodable file: fail image and DECODING_ERROR, never the decrypt
                        // image.
                        if (opts.imageOnFail != 0) {
                            getView().setImageResource(opts.imageOnFail);
                        }
                        if (listener != null) {
                            listener.onLoadingFailed(uri, getView(), new FailReason(FailReason.FailType.DECODING_ERROR, null));
                        }
                    }

                    // Required override; the bitmap was set directly and nothing here resets the
                    // view.
                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                    }
                });
    }

    /** Loads the image without a view; the bitmap comes in onLoadingComplete. */
    public void loadImage(final String uri, DisplayImageOptions options, final ImageLoadingListener listener) {
        // No view: the task is neither tracked nor cancellable here, and listeners get a null
        // view.
        final DisplayImageOptions opts = options != null ? options : new DisplayImageOptions.Builder().build();
        if (listener != null) {
            listener.onLoadingStarted(uri, null);
        }
        config();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(uri, opts, null, null);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Decodes with the same file-age key as show(); onLoadingComplete gets
                            // the bitmap on the main thread.
                            Glide.with(config().context).asBitmap().load(file)
                                    .signature(new ObjectKey(file.lastModified()))
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            if (listener != null) {
                                                listener.onLoadingComplete(uri, null, resource);
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            if (listener != null) {
                                                listener.onLoadingFailed(uri, null, new FailReason(FailReason.FailType.DECODING_ERROR, null));
                                            }
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {
                                        }
                                    });
                        }
                    });
                } catch (final FetchException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onLoadingFailed(uri, null, e.reason);
                            }
                        }
                    });
                }
            }
        });
    }

    /** Loads the image on the calling thread, which must not be the main thread; null when it fails. */
    public Bitmap loadImageSync(String uri, DisplayImageOptions options) {
        // Blocks the calling thread through download and decrypt; any fetch failure returns null.
        try {
            File file = fetch(uri, options != null ? options : new DisplayImageOptions.Builder().build(), null, null);
            // decodeFile also returns null when the file is not a decodable image.
            return BitmapFactory.decodeFile(file.getPath());
        } catch (FetchException e) {
            return null;
        }
    }

    /** Stops the load running for the view, if any. */
    public void cancelDisplayTask(ImageView view) {
        Future<?> task;
        synchronized (tasks) {
            // Removing the entry alone makes the old task's posted result stale, even if cancel
            // comes too late.
            task = tasks.remove(view);
        }
        if (task != null) {
            task.cancel(true);
        }
        // Glide needs the configured context, so before init only the task is cancelled.
        if (configuration != null) {
            Glide.with(configuration.context).clear(view);
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** The file of the image: downloaded into the disk cache, then decrypted when it has to be. */
    private File fetch(final String uri, DisplayImageOptions opts, final View view,
                       final ImageLoadingProgressListener progressListener) throws FetchException {
        ImageLoaderConfiguration config = config();
        Object extra = opts.extraForDownloader;
        File file = config.diskCache.get(uri);
        try {
            // Reuse needs cacheOnDisk and an existing file; cacheOnDisk true with the file present
            // skips the downloader, false rewrites the file every time.
            if (!opts.cacheOnDisk || !file.exists()) {
                InputStream stream = downloader.getStream(uri, extra);
                // A downloader with no stream counts as an IO_ERROR.
                if (stream == null) {
                    throw new FetchException(FailReason.FailType.IO_ERROR, null);
                }
                // available() may be 0 or short of the full size; the Math.max below keeps the
                // reported total no smaller than the bytes read.
                final int total = stream.available();
                InputStream counted = progressListener == null ? stream : new FilterInputStream(stream) {
                    private int current;

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        final int read = super.read(b, off, len);
                        if (read > 0) {
                            current += read;
                            // Copied since current grows before the update runs; with available 0,
                            // after 4096 bytes it reports 4096 of 4096.
                            final int now = current;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    progressListener.onProgressUpdate(uri, view, now, Math.max(total, now));
                                }
                            });
                        }
                        return read;
                    }
                };
                try {
                    // save writes a .tmp file and renames it, so a failed copy never sits under
                    // the final name.
                    file = config.diskCache.save(uri, counted);
                } finally {
                    stream.close();
                }
            }
            // Checked after download, so the encrypted file stays cached even though this load
            // fails with DECRYPT_CODE_ERROR.
            if (opts.needDecrypt && !(extra instanceof DecryptFileInfo)) {
                throw new FetchException(FailReason.FailType.DECRYPT_CODE_ERROR, null);
            }
            if (opts.needDecrypt && extra instanceof DecryptFileInfo) {
                File decrypted = config.decryptDiskCache.get(uri);
                // Decrypt again when no copy exists or it predates the download, e.g. a copy from
                // time 100 against a file re-saved at 200.
                if (!decrypted.exists() || decrypted.lastModified() < file.lastModified()) {
                    // Decryption also goes through the downloader: the cached file's absolute path
                    // in the DECRYPT scheme, with the DecryptFileInfo as extra.
                    InputStream stream = downloader.getStream(ImageDownloader.Scheme.DECRYPT.wrap(file.getAbsolutePath()), extra);
                    if (stream == null) {
                        throw new FetchException(FailReason.FailType.DECRYPT_CODE_ERROR, null);
                    }
                    try {
                        // Stored in the decrypt cache under the same address as the encrypted
                        // copy.
                        decrypted = config.decryptDiskCache.save(uri, stream);
                    } finally {
                        stream.close();
                    }
                }
                file = decrypted;
            }
            return file;
        } catch (IOException e) {
            throw new FetchException(FailReason.FailType.IO_ERROR, e);
        }
    }

    /**
     * Carries a FailReason from fetch to the posted failure callbacks and loadImageSync.
     */
    private static final class FetchException extends Exception {
        final FailReason reason;

        FetchException(FailReason.FailType type, Throwable cause) {
            super(cause);
            reason = new FailReason(type, cause);
        }
    }
}
