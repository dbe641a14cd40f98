package unnamed;

/**
 * What a cloud recording download tells: the worker reports start, progress, cover, and its end
 * (complete, stop or error); the download helper adds waiting, pause and finish for the screens.
 * Each method does nothing unless a listener takes it.
 */
public interface DownloadListener {

    /** Queued behind other downloads. */
    default void onWaiting(DownloadTask task) {
    }

    default void onStart(DownloadTask task) {
    }

    default void onProgress(DownloadTask task, long downloaded, long total) {
    }

    /** The cover picture was saved to the task's coverPath. */
    default void onCoverDownloaded(DownloadTask task) {
    }

    /** The worker saved the whole file. */
    default void onComplete(DownloadTask task) {
    }

    /** The worker stopped on request. */
    default void onStop(DownloadTask task) {
    }

    /** Stopped on request; it can be added again. */
    default void onPause(DownloadTask task) {
    }

    default void onError(DownloadTask task, int code) {
    }

    /** The file is in the album. */
    default void onFinish(DownloadTask task) {
    }
}
