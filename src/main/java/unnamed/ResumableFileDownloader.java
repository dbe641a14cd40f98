/*
 * Each download call wraps a DownloadInfo in a DownloadTask and queues one transfer on a fixed
 * thread pool. The worker checks for Wi-Fi, resumes from the file's current length with a Range
 * request, writes through a RandomAccessFile and reports progress after each buffer. The caller's
 * thread and the worker share the task's cancelled flag and the info's downloadedSize, which is
 * why both are volatile. Once the stream ends, a non-empty MD5 is compared with the file's hash;
 * on a mismatch the file is deleted, so the next attempt starts from zero.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.util.MD5Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files over HTTP on a few worker threads, going on from the part a file already holds,
 * and checks the finished file against its MD5. The listener hears the states: 2 bytes came in,
 * 1 done and checked, 4 waiting for Wi-Fi (a download the user didn't start runs on Wi-Fi only),
 * 5 the network failed, 6 the file can't be written or is not the expected one.
 */
public final class ResumableFileDownloader {

    public static final int STATE_SUCCESS = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_WAIT_WIFI = 4;
    public static final int STATE_NETWORK_ERROR = 5;
    public static final int STATE_ERROR = 6;

    /**
     * Sets the pool size and the HTTP timeouts in milliseconds. The constructor reads threadCount
     * only once, so changing it later does not resize the pool, while the timeouts are read again
     * on each transfer.
     */
    public static class DownloadConfig {
        public final Context context;
        public int threadCount = 3;
        public int connectTimeout = 15000;
        public int readTimeout = 15000;

        public DownloadConfig(Context context) {
            this.context = context;
        }
    }

    public interface DownloadListener {
        void onStateChanged(int state);
    }

    public static class DownloadInfo {
        public final String url;
        public final File file;
        public final String md5;
        /**
         * Starts as the existing file's length and grows as buffers are written. It is reset to 0
         * when the checksum fails.
         */
        public volatile long downloadedSize;

        DownloadInfo(String url, File file, String md5) {
            this.url = url;
            this.file = file;
            this.md5 = md5;
        }
    }

    public static class DownloadTask {
        public final DownloadInfo info;
        /**
         * Checked between buffers and before the final report. Setting it does not close the
         * connection.
         */
        volatile boolean cancelled;

        DownloadTask(DownloadInfo info) {
            this.info = info;
        }
    }

    private final DownloadConfig config;
    private final ExecutorService executor;

    public ResumableFileDownloader(DownloadConfig config) {
        this.config = config;
        // Keeps at least one thread even when threadCount is zero or negative; for example, -2
        // gives a pool of 1.
        this.executor = Executors.newFixedThreadPool(Math.max(1, config.threadCount));
    }

    /**
     * @param userStarted the user asked for it; otherwise it waits while the phone is not on Wi-Fi
     */
    public DownloadTask download(String url, File file, String md5, final DownloadListener listener, final boolean userStarted) {
        final DownloadTask task = new DownloadTask(new DownloadInfo(url, file, md5));
        // Resumes a partial file: a 1000-byte file makes the transfer ask for bytes=1000-.
        task.info.downloadedSize = file.isFile() ? file.length() : 0;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The Wi-Fi check runs on the worker when the task starts, not when it is queued.
                // A task that is told to wait is not retried here.
                if (!userStarted && !NetworkManager.getInstance().isWifi()) {
                    listener.onStateChanged(STATE_WAIT_WIFI);
                    return;
                }
                int state = transfer(task, listener);
                // A cancelled task gets no final state, although it may already have heard
                // STATE_DOWNLOADING. The wait-for-Wi-Fi report above ignores the flag.
                if (!task.cancelled) {
                    listener.onStateChanged(state);
                }
            }
        });
        return task;
    }

    public void cancel(DownloadTask task) {
        task.cancelled = true;
    }

    private int transfer(DownloadTask task, DownloadListener listener) {
        DownloadInfo info = task.info;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            long start = info.downloadedSize;
            if (start > 0) {
                // The open-ended range asks the server for the rest of the file, starting at the
                // first missing byte.
                connection.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                return STATE_NETWORK_ERROR;
            }
            // A 200 reply means the server ignored the range and is sending the whole file, so
            // writing restarts at offset 0.
            if (code == HttpURLConnection.HTTP_OK) {
                start = 0;
            }
            RandomAccessFile out;
            try {
                out = new RandomAccessFile(info.file, "rw");
                // setLength trims any bytes past the start. For example, on a 200 reply it empties
                // a 1000-byte file before the full body is written.
                out.setLength(start);
                out.seek(start);
            } catch (IOException e) {
                return STATE_ERROR;
            }
            try (InputStream in = connection.getInputStream()) {
                info.downloadedSize = start;
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // The check runs after a read, so the buffer just read is dropped. Bytes
                    // already written stay in the file for a later resume.
                    if (task.cancelled) {
                        return STATE_ERROR;
                    }
                    out.write(buffer, 0, read);
                    info.downloadedSize += read;
                    // One report is made per buffer of up to 16 KiB. The state carries no count;
                    // downloadedSize on the task's info holds the running total.
                    listener.onStateChanged(STATE_DOWNLOADING);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Connection and read failures, and write failures inside the copy loop, all end here
            // as the network error state.
            return STATE_NETWORK_ERROR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // A null or empty md5 skips the check. The hash covers the whole file, including bytes
        // kept from an earlier attempt.
        if (!TextUtils.isEmpty(info.md5) && !info.md5.equalsIgnoreCase(MD5Util.getFileMD5(info.file))) {
            info.file.delete();
            info.downloadedSize = 0;
            return STATE_ERROR;
        }
        return STATE_SUCCESS;
    }
}
