/*
 * Downloads one cloud-stored recording at a time on its own thread and turns it into a local MP4
 * file, then sleeps until it is given the next job. run() checks storage and network, fills in
 * missing server details for the file, saves an optional cover image, and calls startDownload,
 * which opens a CAS client session and polls every 200 ms until the task status leaves the
 * downloading state. The CAS callback streams header and data chunks through writeChunk into a
 * buffered ".tmp" file and updates progress; onReceiveEnd or onDownloadError set the final status
 * that ends the poll. After each job, stopDownload releases the session and sink, the listener
 * outcome is posted to a thread pool, and the thread blocks until recover() wakes it.
 */
package com.hikvision.hikconnect.sdk.localmgt.download;

import android.os.Environment;
import android.text.TextUtils;

import com.ez.stream.SystemTransformSim;
import com.hc.CASClient.CASClient;
import com.hc.CASClient.CASClientCallback;
import com.hc.CASClient.ST_CLOUDREPLAY_INFO;
import com.hc.CASClient.ST_SERVER_INFO;
import com.hikvision.hikconnect.sdk.cloud.CloudFile;
import com.hikvision.hikconnect.sdk.cloud.CloudPlayPasswordRepository;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException;
import com.hikvision.hikconnect.sdk.util.BitmapUtils;
import com.hikvision.hikconnect.sdk.util.DatabaseUtil;
import com.hikvision.hikconnect.sdk.util.EZDateFormat;
import com.hikvision.hikconnect.sdk.util.MemoryUtil;
import com.hikvision.hikconnect.sdk.util.ThreadManager;
import com.hikvision.hikconnect.sdk.util.Utils;
import com.ys.ezplayer.PlayerManager;
import com.ys.universalimageloader.core.DisplayImageOptions;
import com.ys.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okio.BufferedSink;
import okio.Okio;

import unnamed.CloudFileQuery;
import unnamed.CoverResolver;
import unnamed.DownloadWorker;
import unnamed.DownloadListener;
import unnamed.DownloadTask;
import unnamed.AppManager;
import unnamed.DeviceRefreshHelper;
import unnamed.HostResolver;
import unnamed.LocalInfo;
import unnamed.Logger;

public class Downloader extends Thread implements DownloadWorker {

    /**
     * Static, so one value applies to every Downloader; its negation is passed to transToMp4 as
     * the last argument in onReceiveEnd.
     */
    public static boolean transcodeFlag = true;
    protected DownloadTask task;
    DownloadListener listener;
    /**
     * True between jobs; set false by assignTask and run, and set back to true once a job's
     * cleanup is done.
     */
    private boolean idle = true;
    /**
     * Keeps the run loop, the polling loop and the resume wait going; nothing in this class sets
     * it false.
     */
    protected boolean isAlive = true;
    /**
     * Collects the failure code for the current job; reset to 0 at the start of run and reported
     * through listener.onError.
     */
    protected int errorCode = 0;
    /**
     * -1 means no open CAS session; stopDownload uses this to skip teardown and restores it
     * afterwards.
     */
    private int sessionId = -1;
    /**
     * Guarded by this object's monitor; recover sets it and the wait at the end of run consumes
     * it, so a recover that comes before the thread waits is not lost.
     */
    private boolean resumed = false;
    /**
     * Whole percentage last reported, so onProgress fires only when progress grows by at least one
     * point.
     */
    private int lastPercent;
    private ImageLoader imageLoader = null;
    private DisplayImageOptions coverOptions = null;
    protected AppManager manager = null;

    @Override
    public final boolean isRunning() {
        return this.isAlive;
    }

    @Override
    public final void assignTask(DownloadTask iLocalFile, DownloadListener TDownloadCallback) {
        // Only stores the job; for a thread that is already waiting, recover must follow so the
        // loop picks up the new task.
        this.task = iLocalFile;
        this.listener = TDownloadCallback;
        this.idle = false;
        Logger.debug("Downloader", iLocalFile.cloudFile.getFileId() + " assignTask");
    }

    @Override
    public final void recover() {
        Logger.debug("Downloader", this.task.cloudFile.getFileId() + " recovery");
        // Status is set before the notify so that the resumed loop finds the task marked as
        // downloading.
        this.task.status = DownloadTask.STATUS_DOWNLOADING;
        synchronized (this) {
            this.resumed = true;
            notify();
        }
    }

    @Override
    public final boolean isIdle() {
        return this.idle;
    }

    public Downloader() {
        this.manager = AppManager.getInstance();
        this.casClient = this.manager.casClient;
        this.imageLoader = ImageLoader.getInstance();
        // Cover images are cached in memory and on disk, so a repeated cover URL can be served
        // without a new fetch.
        this.coverOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).needDecrypt(false).considerExifParams(true).method(false).build();
    }

    @Override
    public void start() {
        DownloadTask task = this.task;
        // Logs the file id, or just " start" when no task has been assigned yet.
        Logger.debug("Downloader", task != null ? task.cloudFile.getFileId() : " start");
        super.start();
    }

    @Override
    public void run() {
        this.idle = false;
        Logger.debug("Downloader", this.task.cloudFile.getFileId() + " isIdle: " + this.idle);
        this.errorCode = 0;
        // Each pass handles one job; at the end of a pass the thread waits for recover instead of
        // exiting.
        while (this.isAlive) {
            try {
                Logger.info("Downloader", "Downloader : Thread start!");
                this.task.status = DownloadTask.STATUS_DOWNLOADING;
                if (Environment.getExternalStorageState().equals("mounted")) {
                    if (NetworkManager.getInstance().getNetworkInfo().available) {
                        String downLoadPath = this.task.cloudFile.getDownLoadPath();
                        // An empty download path means the server location is unknown, so the file
                        // record is looked up again by device serial and channel.
                        if (TextUtils.isEmpty(downLoadPath) && this.task.cloudFile != null) {
                            List<CloudFile> queryCloudFiles = null;
                            try {
                                List<CloudFile> cloudFiles = new ArrayList<CloudFile>();
                                cloudFiles.add(this.task.cloudFile);
                                queryCloudFiles = CloudFileQuery.queryCloudFiles(this.task.cloudFile.getDeviceSerial(), this.task.channelNo, cloudFiles).get();
                            } catch (YSNetSDKException e) {
                                this.errorCode = e.getErrorCode();
                                Logger.debug("Downloader", "获得云存储信息失败...");
                                throw e;
                            } catch (Exception e) {
                                Logger.error("Downloader", "获得云存储信息失败...");
                            }
                            if (queryCloudFiles == null || queryCloudFiles.size() <= 0) {
                                this.errorCode = 10003;
                                throw new IOException("云存储文件不存在..." + this.errorCode);
                            }
                            CloudFile file = new CloudFile();
                            // Server data comes from the first query result, while size and
                            // start/stop times (and their formatted strings) are kept from the
                            // task's own record.
                            file.copy(queryCloudFiles.get(0));
                            file.setFileSize(this.task.cloudFile.getFileSize());
                            file.setStartTime(this.task.cloudFile.getStartTime());
                            file.setStartTimeStr(EZDateFormat.format("yyyy-MM-dd HH:mm:ss", this.task.cloudFile.getStartTime()));
                            file.setStopTime(this.task.cloudFile.getStopTime());
                            file.setStopTimeStr(EZDateFormat.format("yyyy-MM-dd HH:mm:ss", this.task.cloudFile.getStopTime()));
                            if (this.task.cloudFile != null) {
                                this.task.cloudFile.copy(file);
                            }
                            this.task.cloudFile = file;
                        }
                        // Cover fetching is best effort: a missing URL, missing path or failed
                        // save is only logged and does not stop the video download.
                        String coverUrl = CoverResolver.getCoverUrl(this.task.cloudFile, this.task.device.getDeviceSerial());
                        boolean flag = false;
                        if (!TextUtils.isEmpty(coverUrl)) {
                            String coverPath = this.task.coverPath;
                            if (TextUtils.isEmpty(coverPath) || TextUtils.isEmpty(coverUrl)) {
                                Logger.debug("Downloader", "coverDownload .. failed.path or url 为空");
                            } else {
                                Logger.debug("Downloader", "coverDownload.path：" + coverPath);
                                Logger.debug("Downloader", "coverDownload.coverUrl：" + coverUrl);
                                flag = BitmapUtils.saveBitmap(this.imageLoader.loadImageSync(coverUrl, this.coverOptions), coverPath);
                            }
                            if (flag) {
                                Logger.debug("Downloader", "图片封面下载成功...");
                                this.listener.onCoverDownloaded(this.task);
                            } else {
                                Logger.debug("Downloader", "图片封面下载失败...");
                            }
                        } else {
                            Logger.debug("Downloader", "该视频无封面图片..." + this.task.cloudFile.getFileName());
                        }
                        if (TextUtils.isEmpty(this.task.localPath)) {
                            this.errorCode = 10001;
                            throw new IOException("本地文件创建失败..." + this.errorCode);
                        }
                        // The whole remote file size must fit; free space equal to the size is
                        // already rejected.
                        if (MemoryUtil.getAvailableSize() <= this.task.cloudFile.getFileSize()) {
                            this.errorCode = 10002;
                            throw new IOException("内存卡未加载或者内存空间不足 " + this.errorCode);
                        }
                        File localFile = new File(this.task.localPath);
                        File parentFile = new File(localFile.getParent());
                        if (!parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        this.listener.onStart(this.task);
                        // The local downLoadPath can still be empty after the lookup above;
                        // startDownload uses its argument only for logging and rereads the path
                        // from task.cloudFile.
                        startDownload(downLoadPath);
                        // When the thread was told to stop while still marked downloading, the job
                        // ends as stopped rather than error.
                        if (!this.isAlive && this.task.status == DownloadTask.STATUS_DOWNLOADING) {
                            this.task.status = DownloadTask.STATUS_STOPPED;
                        }
                    } else {
                        this.errorCode = 10004;
                        throw new IOException("当前无可用网络.." + this.errorCode);
                    }
                } else {
                    this.errorCode = 10002;
                    throw new IOException("无内存卡 或内存卡未加载 " + this.errorCode);
                }
            } catch (IOException e) {
                this.task.status = DownloadTask.STATUS_ERROR;
                Logger.error("Downloader", e.toString());
            } catch (YSNetSDKException e) {
                e.printStackTrace();
                this.errorCode = e.getErrorCode();
                this.task.status = DownloadTask.STATUS_ERROR;
                Logger.error("Downloader", e.toString());
            }
            // Cleanup runs after every pass, success or failure, so no session or open sink
            // carries into the next job.
            stopDownload();
            this.idle = true;
            Logger.debug("Downloader", this.task.cloudFile.getFileId() + " isIdle: " + this.idle);
            // The listener is called on a pool thread, and the status it reads is the one present
            // when that runnable runs.
            ThreadManager.getDefaultPool().execute(new Runnable() {
                @Override
                public final void run() {
                    if (Downloader.this.listener != null && Downloader.this.task != null) {
                        Logger.debug("Downloader", Downloader.this.task.cloudFile.getFileId() + " downloadEnd: " + Downloader.this.task.status);
                        if (Downloader.this.task.status == DownloadTask.STATUS_COMPLETE) {
                            Downloader.this.listener.onComplete(Downloader.this.task);
                        } else if (Downloader.this.task.status == DownloadTask.STATUS_STOPPED) {
                            Downloader.this.listener.onStop(Downloader.this.task);
                        } else {
                            Downloader.this.listener.onError(Downloader.this.task, Downloader.this.errorCode);
                            Logger.debug("Downloader", "下载错误 " + Downloader.this.errorCode);
                        }
                    }
                }
            });
            Logger.debug("Downloader", "wait isAlive:" + this.isAlive);
            if (this.isAlive) {
                synchronized (this) {
                    try {
                        // Loops to guard against spurious wakeups; resumed is cleared so the next
                        // job needs another recover.
                        while (this.isAlive && !this.resumed) {
                            wait();
                        }
                        this.resumed = false;
                    } catch (InterruptedException e) {
                        Logger.error("Downloader", e.toString());
                    }
                }
            }
        }
        Logger.info("Downloader", "Downloader : Thread exist!");
    }

    private CASClientCallback casCallback = new CASClientCallback() {
        @Override
        public final void onMessageCallBack(int session, int type, int subType, int code, int extra1, int extra2) {
            // Only these message codes of type 30 count as download failures; they are reported
            // offset by 381000.
            if (type == 30 && (code == 101 || code == 103 || code == 102)) {
                Downloader.this.onDownloadError(code + 381000);
            }
        }

        @Override
        public final void onP2PStatus(int session, int status) {
        }

        // Type 1 carries the stream header, 2 the stream data, 100 and 200 mark the end.
        @Override
        public final void onDataCallBack(int session, int userData, int dataType, byte[] buffer, int length) {
            if (1 == dataType) {
                Downloader.this.onHeaderData(buffer, length);
            } else if (2 == dataType) {
                Downloader.this.onStreamData(buffer, length);
            } else if (dataType == 100 || dataType == 200) {
                Downloader.this.onReceiveEnd();
            }
        }
    };

    /**
     * Blocks the calling thread for the whole transfer; returns quietly, without starting, when
     * the worker is no longer alive or the task is no longer downloading.
     */
    protected void startDownload(String path) throws IOException {
        Logger.info("Downloader", this.task.cloudFile.getFileId() + " startDownload:" + path);
        this.sessionId = this.casClient.createSession(this.casCallback);
        // On a failed session the client's last error is reported offset by 380000.
        if (this.sessionId == -1) {
            this.errorCode = this.casClient.getLastError() + 380000;
            throw new IOException("mCASClient.createSession(mCASClientCallback)  失败..." + this.errorCode);
        }
        ST_SERVER_INFO serverInfo = null;
        String downLoadPath = this.task.cloudFile.getDownLoadPath();
        // The path must be exactly "host:port"; any other shape leaves serverInfo null and ends in
        // the 389996 error below.
        if (downLoadPath != null && !downLoadPath.equals("")) {
            String[] split = downLoadPath.split(":");
            if (split.length == 2) {
                serverInfo = new ST_SERVER_INFO();
                // A host name is resolved to an IP through HostResolver; a port that is not
                // numeric leaves nServerPort at its default.
                if (!Utils.isIpAddress(split[0])) {
                    serverInfo.szServerIP = HostResolver.getIpByHost(split[0]);
                } else {
                    serverInfo.szServerIP = split[0];
                }
                if (Utils.isNumeric(split[1])) {
                    serverInfo.nServerPort = Integer.parseInt(split[1]);
                }
            }
        }
        if (serverInfo != null && serverInfo.szServerIP != null) {
            Logger.debug("Downloader", serverInfo.szServerIP + ":" + serverInfo.nServerPort);
            // Start and stop times are read in the default time zone before formatTime renders
            // them.
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(this.task.cloudFile.getStartTime());
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(this.task.cloudFile.getStopTime());
            ST_CLOUDREPLAY_INFO replayInfo = new ST_CLOUDREPLAY_INFO();
            replayInfo.iFileType = 1;
            replayInfo.iStreamType = 0;
            replayInfo.iPlayType = 1;
            replayInfo.szAuthorization = "";
            replayInfo.szFileID = this.task.cloudFile.getFileId();
            replayInfo.szOffsetTime = "";
            replayInfo.iFrontType = 2;
            replayInfo.szBeginTime = formatTime(instance);
            replayInfo.szEndTime = formatTime(instance2);
            // Camera id is the device id and channel number joined by an underscore.
            replayInfo.szCamera = this.task.device.getDeviceID() + "_" + this.task.channelNo;
            DeviceRefreshHelper.getInstance();
            replayInfo.szClientSession = "hik$shipin7#1#USK#" + DeviceRefreshHelper.getSessionId();
            replayInfo.szTicketToken = "";
            Logger.debug("Downloader", replayInfo.szBeginTime + "  " + replayInfo.szEndTime + "  " + replayInfo.szCamera + "   " + replayInfo.szClientSession);
            if (this.isAlive && this.task.status == DownloadTask.STATUS_DOWNLOADING) {
                // The temp file and sink must exist before the transfer starts, or incoming chunks
                // are dropped by writeBytes.
                prepareOutputFile();
                if (!this.casClient.cloudDownloadStart(this.sessionId, serverInfo, replayInfo)) {
                    this.errorCode = this.casClient.getLastError() + 380000;
                    throw new IOException("启动云存储下载失败..." + this.errorCode);
                }
                // Block until the download ends or the task leaves the running state
                while (this.isAlive && this.task.status == DownloadTask.STATUS_DOWNLOADING) {
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        Logger.error("Downloader", e.toString());
                    }
                }
            }
            return;
        }
        this.errorCode = 389996;
        throw new IOException("cas 服务器信息为空" + this.errorCode);
    }

    // Formats as yyyyMMddTHHmmssZ
    static String formatTime(Calendar cal) {
        // The literals T and Z cannot appear unquoted in a SimpleDateFormat pattern (T is not a
        // pattern letter and Z means zone offset), so a comma and a dot stand in and are swapped
        // afterwards; ENGLISH keeps the digits Western.
        return new SimpleDateFormat("yyyyMMdd,HHmmss.", Locale.ENGLISH).format(cal.getTime()).replace(',', 'T').replace('.', 'Z');
    }

    protected void stopDownload() {
        if (this.sessionId != -1) {
            if (!this.casClient.cloudDownloadStop(this.sessionId)) {
                // An earlier, more specific error is kept; only 0 or the bare 380000 offset is
                // replaced by the client's last error.
                if (this.errorCode == 380000 || this.errorCode == 0) {
                    this.errorCode = this.casClient.getLastError() + 380000;
                }
                Logger.debug("Downloader", "mCASClient.cloudDownloadStop 失败... " + this.errorCode);
            } else {
                Logger.debug("Downloader", "mCASClient.cloudDownloadStop 成功..");
            }
            if (!this.casClient.destroySession(this.sessionId)) {
                if (this.errorCode == 380000 || this.errorCode == 0) {
                    this.errorCode = this.casClient.getLastError() + 380000;
                }
                Logger.debug("Downloader", "mCASClient.destroySession 失败... " + this.errorCode);
            } else {
                Logger.debug("Downloader", "mCASClient.destroySession 成功... ");
            }
            this.sessionId = -1;
        }
        // Closing here also covers jobs that ended before onReceiveEnd closed the sink.
        if (this.sink != null) {
            try {
                this.sink.close();
            } catch (IOException e) {
                Logger.error("Downloader", e.toString());
            }
        }
    }

    protected final void onHeaderData(byte[] data, int len) {
        Logger.debug("Downloader", this.task.cloudFile.getFileId() + " data head");
        // The header starts a new stream, so progress counting restarts at 0 percent.
        this.lastPercent = 0;
        // Header bytes go through Utils.convertHeader before being written, while len still counts
        // the original chunk length.
        writeChunk(Utils.convertHeader(data), len);
        this.task.completeSize += len;
        // Example: file size 1000, 25 bytes received gives 2.5, minus 0 is at least 1, so
        // lastPercent becomes 2 and onProgress fires; at 28 bytes 2.8 minus 2 is 0.8 and nothing
        // is reported.
        if ((1.0f * ((float) this.task.completeSize) * 100.0f) / ((float) this.task.cloudFile.getFileSize()) - this.lastPercent >= 1.0f) {
            this.lastPercent = (int) ((1.0f * ((float) this.task.completeSize) * 100.0f) / ((float) this.task.cloudFile.getFileSize()));
            this.listener.onProgress(this.task, this.task.completeSize, this.task.cloudFile.getFileSize());
            Logger.debug("Downloader", this.task.cloudFile.getFileId() + " percent:" + this.lastPercent + "%");
        }
    }

    protected final void onStreamData(byte[] data, int len) {
        writeChunk(data, len);
        this.task.completeSize += len;
        // Same one-point step rule as onHeaderData, applied to every data chunk.
        if ((1.0f * ((float) this.task.completeSize) * 100.0f) / ((float) this.task.cloudFile.getFileSize()) - this.lastPercent >= 1.0f) {
            this.lastPercent = (int) ((1.0f * ((float) this.task.completeSize) * 100.0f) / ((float) this.task.cloudFile.getFileSize()));
            this.listener.onProgress(this.task, this.task.completeSize, this.task.cloudFile.getFileSize());
            Logger.debug("Downloader", this.task.cloudFile.getFileId() + " percent:" + this.lastPercent + "%,complete " + this.task.completeSize + "/" + this.task.cloudFile.getFileSize());
        }
    }

    protected final void onReceiveEnd() {
        // The buffered data must be flushed and the file closed before conversion reads the temp
        // file; a failure here ends the job as an error without converting.
        if (this.sink != null) {
            try {
                this.sink.flush();
                this.sink.close();
            } catch (IOException e) {
                e.printStackTrace();
                this.task.status = DownloadTask.STATUS_ERROR;
                releaseTransformer();
                return;
            }
        }
        String password = null;
        String keyChecksum = this.task.cloudFile.getKeyChecksum();
        // A password is looked up only for encrypted files with a key checksum; if none is found,
        // conversion still runs with an empty password.
        if (this.task.cloudFile.getCrypt() != 0 && !TextUtils.isEmpty(keyChecksum)) {
            password = CloudPlayPasswordRepository.getInstance().getValidPassword(this.task.cloudFile.getDeviceSerial(), this.task.cloudFile.getChecksum());
            if (TextUtils.isEmpty(password)) {
                Logger.debug("Downloader", this.task.cloudFile.getSeqId() + " 下载云存储 startSave 错误...");
                Logger.debug("Downloader", this.task.cloudFile.getSeqId() + " 未解密 云存储下载...");
                password = "";
            }
        }
        // mp4File is remembered so the next prepareOutputFile can delete a leftover output from an
        // earlier attempt.
        this.mp4File = new File(this.task.localPath);
        if (!this.tmpFile.getParentFile().exists()) {
            this.tmpFile.getParentFile().mkdirs();
        }
        // Converts the raw temp stream into the MP4 at task.localPath.
        PlayerManager.transToMp4(this.tmpFile.getPath(), this.mp4File.getPath(), password, !transcodeFlag);
        Logger.debug("Downloader", this.task.cloudFile.getFileId() + " receiveEnd ..");
        // More than 10 percent of the expected size counts as complete; example: 100 of 1000 bytes
        // gives exactly 10.0, which fails and marks the job as error.
        if ((1.0f * ((float) this.task.completeSize) * 100.0f) / ((float) this.task.cloudFile.getFileSize()) > 10.0f) {
            // Only a completed download updates the local file record in the database.
            Logger.debug("Downloader", "update .." + DatabaseUtil.updateLocalFile(LocalInfo.getInstance().dbHelper, this.task.localPath));
            this.task.status = DownloadTask.STATUS_COMPLETE;
        } else {
            Logger.debug("Downloader", "云文件下载完成，但是数据长度不对 CompleteSize " + this.task.completeSize + ",toatal " + this.task.cloudFile.getFileSize());
            this.errorCode = this.casClient.getLastError() + 380000;
            this.task.status = DownloadTask.STATUS_ERROR;
        }
        releaseTransformer();
    }

    protected final void onDownloadError(int nErroCode) {
        // Setting the error status here also ends the polling loop in startDownload.
        this.errorCode = nErroCode;
        this.task.status = DownloadTask.STATUS_ERROR;
        Logger.error("Downloader", this.task.cloudFile.getFileId() + " onMessageCallBack 云存储下载出错.. " + nErroCode);
        releaseTransformer();
    }

    private File tmpFile = null;
    private File mp4File = null;

    protected final void prepareOutputFile()
            throws IOException {
        // The stream is written beside the final path with a ".tmp" suffix and converted only at
        // the end.
        tmpFile = new File(this.task.localPath + ".tmp");
        if (tmpFile.exists()) {
            // A leftover temp file is removed first, so the appending sink below starts from an
            // empty file.
            this.tmpFile.delete();
        }
        if (!tmpFile.getParentFile().exists()) {
            this.tmpFile.getParentFile().mkdirs();
        }

        if ((this.mp4File != null) && (this.mp4File.exists())) {
            this.mp4File.delete();
        }

        // Any sink still open from an earlier job is closed before a new one replaces it.
        if (this.sink != null) {
            this.sink.close();
        }
        this.sink = Okio.buffer(Okio.appendingSink(this.tmpFile));
    }

    private BufferedSink sink = null;

    private boolean writeChunk(byte[] data, int dataLen) {
        // Null or zero-length chunks are skipped and reported as not written.
        if ((data == null) || (dataLen == 0)) {
            Logger.debug("Downloader", "startSave, hikHeader is null or headerLen is " + dataLen);

            return false;
        }

        return writeBytes(data);
    }

    private boolean writeBytes(byte[] data) {
        // Writes are dropped until prepareOutputFile has set tmpFile. Write failures mark the
        // task failed and return false.
        if (this.tmpFile != null) {
            try {
                this.sink.write(data);
            } catch (IOException e) {
                e.printStackTrace();
                this.task.status = DownloadTask.STATUS_ERROR;
                return false;
            }

        }
        return true;
    }

    /**
     * Always returns true; does nothing when no transformer is set.
     */
    private boolean releaseTransformer() {
        if (this.transformer != null) {
            this.transformer.stop();
            this.transformer.release();
            this.transformer = null;
        }
        return true;
    }

    private SystemTransformSim transformer = null;
    private CASClient casClient;
}
