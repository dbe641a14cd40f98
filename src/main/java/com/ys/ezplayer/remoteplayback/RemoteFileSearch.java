/*
 * Finds recorded video segments for one day and picks which one to play. The segments come from
 * one of three sources: a paged CAS record search, an HCNetSDK find-file poll, or a cloud query.
 * Device results replace mFileList, and cloud results are appended to mCloudFileList. The day
 * window mStart/mEnd defaults to today at construction, can be changed by setCurrentDate or
 * setCurrentDay, and is used to filter converted files and clamp playback ranges.
 * getFirstRemotePlaybackFile and getRemotePlayBackFile read both lists to choose a file and
 * compute start and stop times. Every search loop checks the volatile abort flag, so callers call
 * resetAbort before searching again after setAbort.
 */
package com.ys.ezplayer.remoteplayback;

import android.text.TextUtils;

import com.ez.stream.LogUtil;
import com.hc.CASClient.ST_FINDFILE_V17;
import com.hc.CASClient.ST_SEARCH_RECORD_INFO;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;
import com.hikvision.hikconnect.ysplayer.api.model.playback.RemoteFileInfo;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_FILECOND;
import com.hikvision.netsdk.NET_DVR_FINDDATA_V30;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.utils.CasUtils;
import com.ys.ezplayer.utils.LogHelper;
import com.ys.ezplayer.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class RemoteFileSearch {
	private static final String TAG = "RemoteFileSearch";
	/**
	 * Device-side files. Later code treats the first entry as the earliest and the last entry's
	 * end as the latest recorded time.
	 */
	private List<RemoteFileInfo> mFileList;
	private List<PlayCloudFile> mCloudFileList;
	/**
	 * Both objects are handed out by reference through the getters and the playback results, so
	 * any change to them is seen by every holder.
	 */
	private Calendar mStart, mEnd;
	/**
	 * Volatile so that setAbort called from another thread stops the search loops on their next
	 * check.
	 */
	private volatile boolean mAbort;
	/**
	 * Only changed through setSearchDone; none of the searches here update it.
	 */
	private boolean mSearchDone;

	public RemoteFileSearch() {
		mFileList = new LinkedList<>();
		mCloudFileList = new ArrayList<>();
		mStart = null;
		mEnd = null;
		mAbort = false;
		mSearchDone = false;
		initStartEndTime();
	}

	public List<PlayCloudFile> getCloudFileList() {
		return mCloudFileList;
	}

	/**
	 * A null list is ignored and the previous list is kept. Otherwise the caller's list itself is
	 * stored, so a later searchCloudFiles appends into it.
	 */
	public void setCloudFiles(List<PlayCloudFile> files) {
		if (files == null) {
			return;
		}
		mCloudFileList = files;
	}

	public void setAbort() {
		mAbort = true;
	}

	public void resetAbort() {
		mAbort = false;
	}

	public boolean isAbort() {
		return mAbort;
	}

	public boolean getSearchDone() {
		return mSearchDone;
	}

	public void setSearchDone(boolean mSearchDone) {
		this.mSearchDone = mSearchDone;
	}

	/**
	 * Sets the fields of the existing mStart/mEnd objects in place, so references handed out
	 * earlier move to the new day too. A null argument leaves the window unchanged.
	 */
	public void setCurrentDate(Calendar cal) {
		if (cal != null) {
			mStart.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			mEnd.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
		}
	}

	/**
	 * Clones the arguments so later edits to the caller's calendars don't shift the window. If
	 * either argument is null, nothing changes.
	 */
	public void setCurrentDay(Calendar start, Calendar stop) {
		if (start != null && stop != null) {
			mStart = (Calendar) start.clone();
			mEnd = (Calendar) stop.clone();
		}
	}

	/**
	 * 用新历史平台录像接口查询
	 */
	public void searchFileNew(DeviceParam deviceParam, int channelNo, Calendar start, Calendar end, String deviceSerial) throws PlayerException {
		// Pages through the CAS record search, asking for up to 100 records per round. The loop
		// ends when the client returns -1 (the callback returns false), when it returns 1 (the
		// callback returns true), or when the abort flag is set.
		final String startStr = CasUtils.convertCasTime(start);
		final String endStr = CasUtils.convertCasTime(end);
		final List<ST_FINDFILE_V17> newFiles = new LinkedList<ST_FINDFILE_V17>();
		CasUtils.doCasCommand(deviceParam, (client, devInfo, userID, serverInfo, session) -> {
			String queryTime = startStr;
			ST_SEARCH_RECORD_INFO searchInfo = new ST_SEARCH_RECORD_INFO();
			searchInfo.iChannelNo = channelNo;
			searchInfo.szDevSerial = deviceSerial;
			searchInfo.iRecordType = 0xFF;
			searchInfo.szRes = "";
			searchInfo.iSearchType = 1;
			while (!mAbort) {
				List<ST_FINDFILE_V17> retrieveList = new ArrayList<ST_FINDFILE_V17>();
				// The first round starts at start. Each later round restarts at the stop time of
				// the last kept record, so pages continue from where the previous one ended.
				if(newFiles.size()!=0){
					queryTime = newFiles.get(newFiles.size()-1).szStopTime;
				}
				searchInfo.szStartTime = queryTime;
				searchInfo.szStopTime = endStr;

				int result = client.serchRecordFileEx(serverInfo, userID, devInfo, searchInfo, 100,
						retrieveList, session);
				if(result == -1){
					return false;
				}
				if (retrieveList.size() > 0) {
					Iterator<ST_FINDFILE_V17> iterator = retrieveList.iterator();
					while(iterator.hasNext()){
						ST_FINDFILE_V17 record = iterator.next();
						// Drops zero-length records whose start and stop strings are equal, so
						// they never reach mFileList.
						if(record.szStartTime.equals(record.szStopTime)){
							iterator.remove();
						}
					}

					newFiles.addAll(retrieveList);
				}
				// Any result other than -1 or 1 means more pages remain, so the loop runs again.
				// When result 1 comes with no records kept, mFileList is left as it was rather
				// than cleared.
				if (result == 1) {
					if (newFiles.size() != 0) {
						convertCalendarFiles(newFiles);
					}
					LogHelper.d(TAG, "mNewFiles size-> " + newFiles.size());
					return true;
				}
			}

			// Reached only when the abort flag stops the loop.
			return false;
		});
	}

	/**
	 * Logs in and returns false if the login id is -1. It then opens a find handle for the range
	 * and polls it into fileList. It throws PlayerException if the open fails or the poll returns
	 * an unlisted code.
	 */
	public boolean searchFileNetSDK(DeviceParam deviceParam, int lChannel, Calendar start, Calendar end) throws Exception {
		deviceParam.loginDevice();
		try {
			int userId = deviceParam.getLoginId();
			if(-1 == userId){
				return false;
			}

			final List<NET_DVR_FINDDATA_V30> fileList = new LinkedList<NET_DVR_FINDDATA_V30>();

			NET_DVR_FILECOND fileInfo = new NET_DVR_FILECOND();
			fileInfo.lChannel = lChannel;

			fileInfo.dwFileType = 0xFF;
			fileInfo.dwIsLocked = 0xFF;
			fileInfo.dwUseCardNo = 0;

			fileInfo.struStartTime.dwYear = start.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, while the SDK field is one-based: March gives MONTH 2,
			// which is sent as 3. netSDKTimeToCalendar undoes this.
			fileInfo.struStartTime.dwMonth = start.get(Calendar.MONTH) + 1;
			fileInfo.struStartTime.dwDay = start.get(Calendar.DAY_OF_MONTH);
			fileInfo.struStartTime.dwHour = start.get(Calendar.HOUR_OF_DAY);
			fileInfo.struStartTime.dwMinute = start.get(Calendar.MINUTE);
			fileInfo.struStartTime.dwSecond = start.get(Calendar.SECOND);
			fileInfo.struStopTime.dwYear = end.get(Calendar.YEAR);
			fileInfo.struStopTime.dwMonth = end.get(Calendar.MONTH) + 1;
			fileInfo.struStopTime.dwDay = end.get(Calendar.DAY_OF_MONTH);
			fileInfo.struStopTime.dwHour = end.get(Calendar.HOUR_OF_DAY);
			fileInfo.struStopTime.dwMinute = end.get(Calendar.MINUTE);
			fileInfo.struStopTime.dwSecond = end.get(Calendar.SECOND);
			int handle = HCNetSDK.getInstance().NET_DVR_FindFile_V30(userId, fileInfo);
			if(-1 == handle){
				throw new PlayerException(PlayerException.convertNetSdkError(
						HCNetSDK.getInstance().NET_DVR_GetLastError()));
			}

			loop:
			while (!mAbort){
				NET_DVR_FINDDATA_V30 fileData = new NET_DVR_FINDDATA_V30();
				int result = HCNetSDK.getInstance().NET_DVR_FindNextFile_V30(handle, fileData);
				// Result codes: 1000 adds the filled record; 1001 closes the handle and returns
				// true at once; 1002 waits 10 ms and polls again; 1003 leaves the loop to close
				// and convert. Any other value closes the handle and throws with the SDK's last
				// error.
				switch (result) {
					case 1000:
						fileList.add(fileData);
						break;
					case 1001:
						HCNetSDK.getInstance().NET_DVR_FindClose_V30(handle);
						return true;
					case 1002:// 正在获取文件信息
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
							// Restores the interrupt flag so callers can still see it, then stops
							// polling and goes on to close the handle and convert what was
							// collected.
							Thread.currentThread().interrupt();
							break loop;
						}
						break;
					case 1003:
						break loop;
					default:
						int error = HCNetSDK.getInstance().NET_DVR_GetLastError();
						HCNetSDK.getInstance().NET_DVR_FindClose_V30(handle);
						throw new PlayerException(PlayerException.convertNetSdkError(error));
				}
			}

			// 查询结束
			HCNetSDK.getInstance().NET_DVR_FindClose_V30(handle);

			// An empty result leaves mFileList untouched instead of clearing it.
			if(!fileList.isEmpty()){
				convertSDKFiles(fileList);
			}
		} finally {
			// Runs on every exit, including the early false return and thrown exceptions.
			deviceParam.refreshP2pInfo();
		}

		return true;
	}

	/**
	 * Rebuilds mFileList and keeps records whose end is at or after mStart. A record from 23:50 of
	 * the previous day to 00:10 is kept with its original start, while one ending at 23:59 of the
	 * previous day is dropped.
	 */
	private void convertCalendarFiles(List<ST_FINDFILE_V17> files) {
		mFileList.clear();
		for (int i = 0; i < files.size(); i++) {
			ST_FINDFILE_V17 file = files.get(i);
			Calendar startTime = CasUtils.casTimeToCalendar(file.szStartTime);
			Calendar endTime = CasUtils.casTimeToCalendar(file.szStopTime);
			if(endTime.getTimeInMillis() >= mStart.getTimeInMillis()) {
				RemoteFileInfo info = new RemoteFileInfo();
				info.size = file.iFileSize;
				info.index = file.iFileType;
				info.path = file.szFileName;
				info.startTime = startTime;
				info.endTime = endTime;
				info.channelNo = file.iIsCrypt;
				info.storageId = file.szCheckSum;
				mFileList.add(info);
			}
		}
	}

	/**
	 * Uses the same mStart filter as convertCalendarFiles. byFileType 0 becomes index 1 and any
	 * other value becomes index 0. path, channelNo and storageId are left unset.
	 */
	private void convertSDKFiles(List<NET_DVR_FINDDATA_V30> netFiles){
		mFileList.clear();
		for (int i = 0; i < netFiles.size(); i++) {
			NET_DVR_FINDDATA_V30 file = netFiles.get(i);
			Calendar startTime = netSDKTimeToCalendar(file.struStartTime);
			Calendar endTime = netSDKTimeToCalendar(file.struStopTime);
			if(endTime.getTimeInMillis() >= mStart.getTimeInMillis()) {
				RemoteFileInfo info = new RemoteFileInfo();
				info.size = file.dwFileSize;
				if (file.byFileType == 0) {
					info.index = 1;
				} else {
					info.index = 0;
				}
				info.startTime = startTime;
				info.endTime = endTime;
				mFileList.add(info);
			}
		}
	}

	public List<RemoteFileInfo> getFileList() {
		return mFileList;
	}

	public void setFileList(List<RemoteFileInfo> files) {
		if (files == null) {
			return;
		}
		mFileList = files;
	}

	/**
	 * Builds the calendar in the default time zone with milliseconds at 0, subtracting 1 from the
	 * SDK month for the zero-based Calendar month.
	 */
	private Calendar netSDKTimeToCalendar(NET_DVR_TIME time){
		return new GregorianCalendar(time.dwYear, time.dwMonth - 1, time.dwDay, time.dwHour, time.dwMinute, time.dwSecond);
	}

	/**
	 * Queries only by start's date, formatted yyyy-MM-dd in the US locale. The returned files are
	 * sorted by ascending start and appended to mCloudFileList rather than replacing it. An abort
	 * before success returns quietly with nothing added.
	 */
	public void searchCloudFiles(Calendar start, Calendar end, DeviceParam deviceParam, int channelNo) throws Exception {
		int retryCount = 0;
		while (!mAbort) {
			retryCount++;
			try {
				String queryTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(start.getTime());
				List<PlayCloudFile> files = deviceParam.queryCloudFiles(channelNo, queryTime);
				Collections.sort(files, new Comparator<PlayCloudFile>() {
					@Override
					public int compare(PlayCloudFile t1, PlayCloudFile t2) {
						// A positive difference means t1 starts earlier and sorts first. Comparing
						// by sign avoids casting a long difference to int.
						long stamp = t2.getStartTimeMillis() - t1.getStartTimeMillis();
						if (stamp > 0) {
							return -1;
						}
						if (stamp == 0) {
							return 0;
						}
						return 1;
					}
				});
				mCloudFileList.addAll(files);
				LogUtil.d(TAG, "mCloudFiles size-> " + mCloudFileList.size());
				return;
			} catch (Exception exception) {
				exception.printStackTrace();
				// The first two failures are printed and retried, and the third is rethrown to the
				// caller.
				if (retryCount >= 3) {
					throw exception;
				}
			}
		}
	}

	private String calendar2String(Calendar cal){
		java.text.SimpleDateFormat format=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		return format.format(cal.getTime());
	}

	public boolean hasRecordFile() {
		return hasCloudFile() || hasRemoteFile();
	}

	public boolean hasCloudFile() {
		if (mCloudFileList.size() > 0) {
			return true;
		}
		return false;
	}

	public boolean hasRemoteFile() {
		if (mFileList.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * The start is the first device file's start, or the first cloud file's start when there are
	 * no device files. The stop is the later of the two lists' last end times, and both are then
	 * clamped to the day window. For example, device files 01:00–05:00 and cloud files 00:30–06:00
	 * give 01:00–06:00. Callers need hasRecordFile() to be true, because the clamps read the start
	 * and stop times.
	 */
	public RemotePlayBackFile getFirstRemotePlaybackFile() {
		RemotePlayBackFile file = new RemotePlayBackFile();
		Calendar cloudStartTime = null;
		Calendar cloudStopTime = null;
		Calendar remoteStartTime = null;
		Calendar remoteStopTime = null;
		Calendar stopTime = null;
		RemoteFileInfo remoteFileInfo = null;
		PlayCloudFile cloudPlayFile = null;
		if (hasCloudFile()) {
			cloudPlayFile = mCloudFileList.get(0);
			cloudStartTime = Utils.convertTimeMillisToCalendar(cloudPlayFile.getStartTimeMillis());
			cloudStopTime = Utils.convertTimeMillisToCalendar(mCloudFileList.get(mCloudFileList.size() - 1).getEndTimeMillis());
		}

		if (hasRemoteFile()) {
			remoteFileInfo = mFileList.get(0);
			remoteStartTime = remoteFileInfo.startTime;
			remoteStopTime = mFileList.get(mFileList.size() - 1).endTime;
		}

		if (cloudStopTime != null && remoteStopTime != null) {
			if (cloudStopTime.getTimeInMillis() < remoteStopTime.getTimeInMillis()) {
				stopTime = remoteStopTime;
			} else {
				stopTime = cloudStopTime;
			}
		} else if (cloudStopTime == null) {
			if (remoteStopTime == null) {
				stopTime = null;
			} else {
				stopTime = remoteStopTime;
			}
		} else {
			stopTime = cloudStopTime;
		}

		//设置点播时间
		file.setStartTime(remoteFileInfo != null ? remoteFileInfo.startTime : cloudStartTime);
		file.setRemoteFileInfo(remoteFileInfo);
		file.setStopTime(stopTime);

		// The clamp stores mStart and mEnd themselves, not copies, so the result shares the window
		// objects.
		if (mStart != null && file.getStartTime().getTimeInMillis() <= mStart.getTimeInMillis()) {
			file.setStartTime(mStart);
		}

		if (mEnd != null && file.getStopTime().getTimeInMillis() >= mEnd.getTimeInMillis()) {
			file.setStopTime(mEnd);
		}
		return file;
	}

	/**
	 * Starts from the current time in the default zone and sets today's 00:00:00 and 23:59:59.
	 */
	private void initStartEndTime() {
		mStart = Calendar.getInstance();
		mStart.set(Calendar.AM_PM, 0);
		mStart.set(Calendar.HOUR_OF_DAY, 0);
		mStart.set(Calendar.MINUTE, 0);
		mStart.set(Calendar.SECOND, 0);

		mEnd = Calendar.getInstance();
		mEnd.set(Calendar.AM_PM, 0);
		mEnd.set(Calendar.HOUR_OF_DAY, 23);
		mEnd.set(Calendar.MINUTE, 59);
		mEnd.set(Calendar.SECOND, 59);
	}

	/**
	 * 获取历史录像段的结束时间，如果同一个时间中返回云存储文件和本地文件都有，优先取云存储的文件
	 *
	 * @param startTime 必须大于该时间
	 * @param stopTime  必须小于该时间
	 * @return 返回历史录像段的结束时间
	 */
	private Calendar getRemotePlayBackStopTime(Calendar startTime, Calendar stopTime) {
		Calendar cloudStopTime = null;
		Calendar remoteStopTime = null;

		//取最后一个文件的结束时间，不超过当天的结束时间
		if (hasCloudFile()) {
			cloudStopTime = Utils.convertTimeMillisToCalendar(mCloudFileList.get(mCloudFileList.size() - 1).getEndTimeMillis());
			if (mEnd != null && cloudStopTime.getTimeInMillis() >= mEnd.getTimeInMillis()) {
				cloudStopTime = mEnd;
			}
		}

		if (hasRemoteFile()) {
			remoteStopTime = mFileList.get(mFileList.size() - 1).endTime;
			if (mEnd != null && remoteStopTime.getTimeInMillis() >= mEnd.getTimeInMillis()) {
				remoteStopTime = mEnd;
			}
		}

		/**
		 * cloudStopTime:云存储的文件结束时间
		 * remoteStopTime:本地存储的文件结束时间
		 * fileStopTime:两者中较晚的结束时间
		 */
		Calendar fileStopTime = null;

		// Takes the later of the two clamped end times. Either one alone is used when the other
		// list is empty.
		if (cloudStopTime != null && remoteStopTime != null) {
			if (cloudStopTime.getTimeInMillis() < remoteStopTime.getTimeInMillis()) {
				fileStopTime = remoteStopTime;
			} else {
				fileStopTime = cloudStopTime;
			}
		} else if (cloudStopTime == null) {
			if (remoteStopTime == null) {
				fileStopTime = null;
			} else {
				fileStopTime = remoteStopTime;
			}
		} else {
			fileStopTime = cloudStopTime;
		}
		/**
		 * 上层未传入结束时间
		 */
		if (stopTime == null) {
			if (fileStopTime == null) {
				fileStopTime = mEnd;
			}
			return fileStopTime;
		}
		/**
		 * 本地和云上都无文件
		 */
		if (fileStopTime == null) {
			if (stopTime == null) {
				stopTime = mEnd;
			}
			return stopTime;
		}
		/**
		 * 当上层传入的结束时间stopTime 大于云端与本地文件的结束时间fileStopTime
		 */
		if (stopTime.getTimeInMillis() > fileStopTime.getTimeInMillis()) {
			if (fileStopTime.getTimeInMillis() > startTime.getTimeInMillis()) {
				stopTime = fileStopTime;
				return stopTime;
			}
		} else {
			/**
			 * 上层传入的stopTime不晚于文件结束时间，在云存储文件中查找结束时间
			 */
			if (hasCloudFile()) {
				// Walks the cloud files in order. If a file ends after stopTime, the stop falls
				// inside it, so stopTime is kept. If the next file starts after stopTime, the stop
				// falls in a gap, so it is cut to this file's end. For example, with files
				// 08:00–09:00 and 10:00–11:00 and a stop of 09:30, the result is 09:00.
				for (int i = 0; i < mCloudFileList.size(); i++) {
					PlayCloudFile cloudFile = mCloudFileList.get(i);
					PlayCloudFile nextCloudFile = null;
					if (i + 1 < mCloudFileList.size()) {
						nextCloudFile = mCloudFileList.get(i + 1);
					}
					if (Utils.convertTimeMillisToCalendar(cloudFile.getEndTimeMillis()).getTimeInMillis() > stopTime.getTimeInMillis()) {
						return stopTime;
					} else if (nextCloudFile != null && Utils.convertTimeMillisToCalendar(nextCloudFile.getStartTimeMillis()).getTimeInMillis() > stopTime.getTimeInMillis()) {
						stopTime = Utils.convertTimeMillisToCalendar(cloudFile.getEndTimeMillis());
						return stopTime;
					}
				}
			}
			/**
			 * 在本地文件中查找结束时间
			 */
			if (hasRemoteFile()) {
				// Only device files ending between startTime and stopTime are considered. With no
				// next file, or a next file starting after stopTime, the stop is cut to this
				// file's end. A next file spanning stopTime keeps the requested stop.
				for (int i = 0; i < mFileList.size(); i++) {
					RemoteFileInfo remoteFileInfo = mFileList.get(i);
					RemoteFileInfo nextRemoteFileInfo = null;
					if (i + 1 < mFileList.size()) {
						nextRemoteFileInfo = mFileList.get(i + 1);
					}
					if (remoteFileInfo.endTime.getTimeInMillis() < stopTime.getTimeInMillis() && remoteFileInfo.endTime.getTimeInMillis() > startTime.getTimeInMillis()) {
						if (nextRemoteFileInfo == null || nextRemoteFileInfo.startTime.getTimeInMillis() > stopTime.getTimeInMillis()) {
							stopTime = remoteFileInfo.endTime;
							return stopTime;
						} else if (nextRemoteFileInfo.endTime.getTimeInMillis() > stopTime.getTimeInMillis() && nextRemoteFileInfo.startTime.getTimeInMillis() < stopTime.getTimeInMillis()) {
							return stopTime;
						} else {
							continue;
						}
					}
				}
			}
		}

		// Falls back to the requested stop when no rule above decided.
		return stopTime;
	}

	/**
	 * 参数需要的点播时间
	 */
	public RemotePlayBackFile getRemotePlayBackFile(Calendar startTime, Calendar stopTime) {
		// Checks in order: a cloud file containing startTime, then a device file containing it.
		// Next, if startTime lies in a gap inside the overall cloud span, it uses the next cloud
		// file; otherwise the same check runs on the device span. Failing all these, it takes the
		// first cloud file, else the first device file. The index is the position in the chosen
		// list, and callers need hasRecordFile() to be true.
		RemotePlayBackFile RemotePlayBackFile = new RemotePlayBackFile();
		//检查数组
		if (hasCloudFile()) {
			for (int i = 0; i < mCloudFileList.size(); i++) {
				PlayCloudFile cloudFile = mCloudFileList.get(i);
				// The interval is half-open, so a startTime equal to a file's end belongs to the
				// following file.
				if (Utils.convertTimeMillisToCalendar(cloudFile.getStartTimeMillis()).getTimeInMillis() <= startTime.getTimeInMillis() && startTime.getTimeInMillis() < Utils.convertTimeMillisToCalendar(cloudFile.getEndTimeMillis()).getTimeInMillis()) {
					RemotePlayBackFile.setStartTime(startTime);
					RemotePlayBackFile.setStopTime(getRemotePlayBackStopTime(startTime, stopTime));
					RemotePlayBackFile.setCloudFile(cloudFile);
					RemotePlayBackFile.setIndex(i);
					return RemotePlayBackFile;
				}
			}
		}

		if (hasRemoteFile()) {
			for (int i = 0; i < mFileList.size(); i++) {
				RemoteFileInfo remoteFileInfo = mFileList.get(i);
				if (remoteFileInfo.startTime.getTimeInMillis() <= startTime.getTimeInMillis() && startTime.getTimeInMillis() < remoteFileInfo.endTime.getTimeInMillis()) {
					RemotePlayBackFile.setStartTime(startTime);
					RemotePlayBackFile.setRemoteFileInfo(remoteFileInfo);
					RemotePlayBackFile.setStopTime(getRemotePlayBackStopTime(startTime, stopTime));
					RemotePlayBackFile.setIndex(i);
					return RemotePlayBackFile;
				}
			}
		}

		// These flags mark a startTime that falls between the first file's start and the last
		// file's end without being inside any single file.
		boolean hasCloudFile = false;
		boolean hasRemoteFile = false;
		if (hasCloudFile()) {
			Calendar cloudStartFile = Utils.convertTimeMillisToCalendar(mCloudFileList.get(0).getStartTimeMillis());
			Calendar cloudEndFile = Utils.convertTimeMillisToCalendar(mCloudFileList.get(mCloudFileList.size() - 1).getEndTimeMillis());
			if (cloudStartFile.getTimeInMillis() <= startTime.getTimeInMillis() && cloudEndFile.getTimeInMillis() > startTime.getTimeInMillis()) {
				hasCloudFile = true;
			}
		}

		if (hasRemoteFile()) {
			Calendar remoteStartFile = mFileList.get(0).startTime;
			Calendar remoteEndFile = mFileList.get(mFileList.size() - 1).endTime;
			if (remoteStartFile.getTimeInMillis() <= startTime.getTimeInMillis() && remoteEndFile.getTimeInMillis() > startTime.getTimeInMillis()) {
				hasRemoteFile = true;
			}
		}

		/**
		 * 在cloud和本地文件时间之内，但是没有查询到任何录像文件
		 */
		if (hasCloudFile) {
			for (int i = 0; i < mCloudFileList.size(); i++) {
				PlayCloudFile cloudFile = mCloudFileList.get(i);
				Calendar cloudStartTime = Utils.convertTimeMillisToCalendar(cloudFile.getStartTimeMillis());
				if (startTime.getTimeInMillis() <= cloudStartTime.getTimeInMillis()) {
					RemotePlayBackFile.setStartTime(cloudStartTime);
					RemotePlayBackFile.setCloudFile(cloudFile);
					RemotePlayBackFile.setStopTime(getRemotePlayBackStopTime(cloudStartTime, stopTime));
					RemotePlayBackFile.setIndex(i);
					return RemotePlayBackFile;
				}
			}
		} else if (hasRemoteFile) {
			for (int i = 0; i < mFileList.size(); i++) {
				RemoteFileInfo remoteFileInfo = mFileList.get(i);
				if (startTime.getTimeInMillis() <= remoteFileInfo.startTime.getTimeInMillis()) {
					RemotePlayBackFile.setStartTime(remoteFileInfo.startTime);
					RemotePlayBackFile.setRemoteFileInfo(remoteFileInfo);
					RemotePlayBackFile.setStopTime(getRemotePlayBackStopTime(remoteFileInfo.startTime, stopTime));
					RemotePlayBackFile.setIndex(i);
					return RemotePlayBackFile;
				}
			}
		}

		/**
		 * 其余情况取第一个文件
		 */
		if (hasCloudFile()) {
			RemotePlayBackFile.setStartTime(Utils.convertTimeMillisToCalendar(mCloudFileList.get(0).getStartTimeMillis()));
			RemotePlayBackFile.setCloudFile(mCloudFileList.get(0));
			RemotePlayBackFile.setStopTime(getRemotePlayBackStopTime(Utils.convertTimeMillisToCalendar(mCloudFileList.get(0).getStartTimeMillis()), stopTime));
			RemotePlayBackFile.setIndex(0);
		} else {
			RemotePlayBackFile.setStartTime(mFileList.get(0).startTime);
			RemotePlayBackFile.setRemoteFileInfo(mFileList.get(0));
			RemotePlayBackFile.setStopTime(getRemotePlayBackStopTime(mFileList.get(0).startTime, stopTime));
			RemotePlayBackFile.setIndex(0);
		}
		return RemotePlayBackFile;
	}


	/**
	 * 返回响应录像时间刻度的列表坐标
	 *
	 * @param time 毫秒形式的时间
	 * @return 横坐标
	 */
	public float getScrollPosByPlayTime(long time, int width, float controllerTimeWidth) {
		//控件宽度，去掉两边
		return ((float) (time - mStart.getTimeInMillis())) * (width - controllerTimeWidth) / (24 * 3600 * 1000f);
	}

	/**
	 * 返回相应滚动坐标的日历形式时间
	 *
	 * @param pos 刻度尺的横坐标
	 * @return 共享时间
	 */
	public Calendar pos2Calendar(int pos, float width, float controllerTimeWidth) {
		// Inverse of getScrollPosByPlayTime: width minus controllerTimeWidth spans 24 hours from
		// mStart. With width 1000 and controllerTimeWidth 40, pos 480 maps to 480 × 86,400,000 /
		// 960 = 43,200,000 ms, which is 12 hours after mStart.
		long time = (long) (pos * (24 * 3600 * 1000L) / (width - controllerTimeWidth)) + mStart.getTimeInMillis();
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return calendar;
	}

	/**
	 * Returns the live window object, which setCurrentDate changes in place.
	 */
	public Calendar getCurrentDayStart() {
		return mStart;
	}

	public Calendar getCurrentDayEnd() {
		return mEnd;
	}

	public void setInvalidCache(String parity, int retryCount) {
		if(TextUtils.isEmpty(parity) || retryCount > 0) {

		}
	}
}
