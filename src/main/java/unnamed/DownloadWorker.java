package unnamed;

/** A thread that downloads one task at a time and then waits for the next one. */
public interface DownloadWorker {

    /** False once the worker was told to end. */
    boolean isRunning();

    /** Gives the worker its next task; {@link #recover()} starts it on a waiting worker. */
    void assignTask(DownloadTask task, DownloadListener listener);

    /** Wakes the waiting worker to run the assigned task. */
    void recover();

    /** True when no task runs. */
    boolean isIdle();
}
